/*
 * End-to-end test of theme scripts. It writes a theme whose star model defines onIconStartDrag and
 * onIconEndDrag functions and parses it into the view's ScriptContext. It then creates elements
 * named star and moon, fires the drag events, and checks that each command reached the node named
 * by its target.
 */
package com.almevia.emitter;

import static org.junit.Assert.assertEquals;

import com.almevia.theme.scene.ParticleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import theme_engine.ThemeFiles;
import theme_engine.ThemeXmlParser;

@RunWith(RobolectricTestRunner.class)
public class IconDragScriptTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void iconDragsRunTheThemesScriptOnTheNamedNodes() throws Exception {
        ParticleView view = new ParticleView(RuntimeEnvironment.getApplication(), folder.getRoot());
        // The third command targets a name no element has; the test expects it to pass without an
        // exception.
        String path = ThemeFiles.write(folder.getRoot(), "theme", "<Theme name=\"t\">"
                + "<Model name=\"star\"><Script>"
                + "<Function action=\"onIconStartDrag\">"
                + "<Command target=\"star\" action=\"texture\" args=\"drag.png\" argsType=\"string\"/>"
                + "<Command target=\"moon\" action=\"runAction\" args=\"MoveBy,10,0,0,1\" argsType=\"string\"/>"
                + "<Command target=\"nobody\" action=\"texture\" args=\"x.png\" argsType=\"string\"/>"
                + "</Function>"
                + "<Function action=\"onIconEndDrag\">"
                + "<Command target=\"star\" action=\"texture\" args=\"rest.png\" argsType=\"string\"/>"
                + "</Function></Script></Model></Theme>");
        new ThemeXmlParser(view.getScriptContext(), new ThemeFiles()).parseThemeFile(path, null);
        TexturedElement star = TexturedElement.applyParams(Collections.singletonMap("name", "star"), new TexturedElement(view));
        TexturedElement moon = TexturedElement.applyParams(Collections.singletonMap("name", "moon"), new TexturedElement(view));

        view.onIconStartDrag();
        assertEquals("drag.png", star.textureName);
        // moon's texture stays empty, and its runAction moves it only when a frame is drawn, by 10
        // in x.
        assertEquals("", moon.textureName);
        view.drawFrame();
        assertEquals(10, moon.getPosition().x, 1e-4);

        view.onIconEndDrag();
        assertEquals("rest.png", star.textureName);
    }
}
