/*
 * Checks ThemeXmlParser on theme files written into a temporary folder through ThemeFiles. Model
 * tags must become a tree of ModelElement, and the ParseListener must hear document and element
 * starts and ends in document order. A missing or malformed file must give null and leave no file
 * descriptor open in the folder. Script blocks must fill the ScriptContext with functions, their
 * commands and global variables. JUnit makes a new test object for each test, so the parser,
 * context and event list are fresh every time.
 */
package theme_engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import theme_engine.model.ModelElement;
import theme_engine.script.CommandParser.Command;
import theme_engine.script.ScriptContext;

@RunWith(RobolectricTestRunner.class)
public class ThemeXmlParserTest {
    /**
     * TemporaryFolder makes a fresh directory before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ScriptContext context = new ScriptContext();
    /**
     * The parser writes functions and global variables into context, which is where the script
     * tests read them back.
     */
    private final ThemeXmlParser parser = new ThemeXmlParser(context, new ThemeFiles());
    private final List<String> events = new ArrayList<String>();
    private final ParseListener listener = new ParseListener() {
        public void onDocumentStart() {
            events.add("start");
        }

        public void onDocumentEnd() {
            events.add("end");
        }

        public void onElementStart(ModelElement element) {
            // Events use the element's name attribute, not its tag, so "<t" is the Theme named t.
            events.add("<" + element.getName());
        }

        public void onElementEnd(ModelElement element) {
            events.add(element.getName() + ">");
        }
    };

    private ModelElement parse(String xml) throws Exception {
        return parser.parseThemeFile(ThemeFiles.write(folder.getRoot(), "theme", xml), listener);
    }

    @Test
    public void modelTagsBecomeATreeAndTheListenerHearsTheParse() throws Exception {
        ModelElement root = parse("<Theme name=\"t\"><Model name=\"a\"><Model name=\"a1\"/></Model>"
                + "<Script/><Model name=\"b\"/></Theme>");
        // Script is not a model tag, so it adds no event and no child. Each element's end comes
        // after its children's ends, depth first.
        assertEquals(Arrays.asList("start", "<t", "<a", "<a1", "a1>", "a>", "<b", "b>", "t>", "end"), events);
        assertEquals("t", root.getName());
        assertNull(root.getParent());
        // Only a and b are children of root; a1 sits under a.
        assertEquals(2, root.getChildren().size());
        ModelElement a = (ModelElement) root.getChildren().get(0);
        ModelElement a1 = (ModelElement) a.getChildren().get(0);
        assertSame(root, a.getParent());
        assertSame(a, a1.getParent());
        assertEquals("b", ((ModelElement) root.getChildren().get(1)).getName());
    }

    @Test
    public void aMissingFileOrMalformedXmlGivesNullAndLeavesNoFileOpen() throws Exception {
        // A missing file gives null without calling the listener at all, not even onDocumentStart.
        assertNull(parser.parseThemeFile(new File(folder.getRoot(), "none").getPath(), listener));
        assertTrue(events.isEmpty());
        // The unclosed Model makes the XML malformed, so the parse must return null and must not
        // leave a descriptor open in the folder.
        assertNull(parse("<Theme name=\"t\"><Model name=\"a\"></Theme>"));
        assertEquals(0, filesOpenIn(folder.getRoot()));
    }

    /** The files that this process holds open in the folder. */
    private static int filesOpenIn(File folder) throws Exception {
        int count = 0;
        // Each entry of /proc/self/fd is a link to what that descriptor has open, and toRealPath
        // follows it. The folder is resolved too, so both sides compare in the same form even when
        // its path runs through a symlink. This needs a system that provides /proc.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                if (fd.toPath().toRealPath().startsWith(folder.toPath().toRealPath())) {
                    count++;
                }
            } catch (IOException closedMeanwhile) {
                // another thread's descriptor, closed since the folder was listed
            }
        }
        return count;
    }

    @Test
    public void functionsRegisterTheirCommandsUnderTheirModelActionAndArgs() throws Exception {
        parse("<Theme name=\"t\"><Script>"
                + "<GlobalVar name=\"speed\" type=\"float\" value=\"2.5\"/>"
                + "<Command target=\"x\" action=\"stray\"/>"
                + "<Function action=\"onTap\" args=\"i\">"
                + "<Command target=\"a\" action=\"texture\" args=\"b.png\" argsType=\"string\"/>"
                + "<Command target=\"a\" action=\"move\" args=\"1, 2\" argsType=\"float\"/>"
                + "</Function>"
                + "<Command target=\"x\" action=\"stray\"/>"
                + "<Function action=\"onDrag\"><Command target=\"t\" action=\"pause\"/></Function>"
                + "</Script>"
                + "<Model name=\"a\"><Script><Function action=\"onTap\">"
                + "<Command target=\"a\" action=\"show\" args=\"true\" argsType=\"boolean\"/>"
                + "</Function></Script></Model></Theme>");
        // Commands are grouped by the model that owns the Script (t for the Theme's, a for the
        // Model's) and by the Function's action. The two stray Commands outside any Function must
        // not end up in onTap, which holds only its own two.
        List<Command> tap = context.getFunction("t", "onTap");
        assertEquals(2, tap.size());
        assertEquals("i", context.getFunctionArgs("t", "onTap"));
        // index is the command's position within its function, counting from 0.
        assertEquals(0, tap.get(0).index);
        assertEquals("a", tap.get(0).target);
        assertEquals("texture", tap.get(0).action);
        // argsType string keeps b.png as text in mSValue.
        assertEquals("b.png", tap.get(0).args[0].mSValue);
        assertEquals(1, tap.get(1).index);
        // args "1, 2" with argsType float is split on the comma into two numbers, the second being
        // 2.
        assertEquals(2, tap.get(1).args[1].mFValue, 0);
        List<Command> drag = context.getFunction("t", "onDrag");
        assertEquals(1, drag.size());
        assertEquals("pause", drag.get(0).action);
        // A Command with no args gives an empty array, not null.
        assertEquals(0, drag.get(0).args.length);
        List<Command> inner = context.getFunction("a", "onTap");
        assertEquals(1, inner.size());
        // argsType boolean turns "true" into mBValue true.
        assertTrue(inner.get(0).args[0].mBValue);
        // A function that the model never declared gives an empty list rather than null.
        assertTrue(context.getFunction("a", "onDrag").isEmpty());
        assertEquals(2.5f, context.getGlobalVar("speed").mFValue, 0);
        // A float global keeps its text form in mSValue as well as the parsed number.
        assertEquals("2.5", context.getGlobalVar("speed").mSValue);
    }

    @Test
    public void globalVarsAreParsedByTheirType() throws Exception {
        parse("<Theme name=\"t\"><Script>"
                + "<GlobalVar name=\"on\" type=\"boolean\" value=\"true\"/>"
                + "<GlobalVar name=\"list\" type=\"array\" value=\"1,2.5\"/>"
                + "<GlobalVar name=\"text\" type=\"string\" value=\"7\"/>"
                + "<GlobalVar name=\"bare\"/>"
                + "</Script></Theme>");
        assertTrue(context.getGlobalVar("on").mBValue);
        // An array var splits "1,2.5" on the comma into mFAValue, with 2.5 at index 1.
        assertEquals(2.5f, context.getGlobalVar("list").mFAValue[1], 0);
        // For a string-typed var the numeric text "7" is not parsed into mFValue or mBValue.
        assertEquals(0, context.getGlobalVar("text").mFValue, 0);
        assertFalse(context.getGlobalVar("text").mBValue);
        // A GlobalVar with neither type nor value is still registered, with mSValue left null.
        assertNull(context.getGlobalVar("bare").mSValue);
    }
}
