/*
 * Reads a theme XML file into a tree of model elements and, in the same pass, collects script
 * globals and functions into the ScriptContext. parseThemeFile opens the file, and
 * parseThemeStream's pull loop sends tags in the configured model key set to reflective model
 * creation and all other tags to the script handlers. One ParseState carries the current and
 * previous models and the pending function between handlers.
 */
package theme_engine;

import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import theme_engine.model.ModelElement;
import theme_engine.model.ModelRoot;
import theme_engine.script.CommandParser.Command;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptContext;
import theme_engine.script.ScriptStreamLoader;

public class ThemeXmlParser extends AbstractScriptParser {
    private ThemeParserConfig modelProvider;
    private static String logTag="ThemeXMLParser";
    private static boolean debugEnabled =false;

    public ThemeXmlParser(ScriptContext scriptContext,ThemeParserConfig modelProvider){
        super(scriptContext);
        this.modelProvider=modelProvider;
    }

    /**
     * Expects state.currentModel to be back at the ModelRoot once every model end tag has been
     * popped. The root's first child is taken as the document's top element and unlinked from the
     * root before it is returned.
     */
    private ModelElement detachRootElement(ParseState state, ParseListener parseListener) {
        ModelElement root = (ModelElement) state.currentModel.getChildren().get(0);
        root.setParent(null);
        if (parseListener != null) {
            parseListener.onDocumentEnd();
        }
        return root;
    }

    /**
     * Called for every non-model end tag, but it acts only on a closing Function tag. The commands
     * are copied because the same list is cleared and refilled when the next Function opens. The
     * model name comes from the most recent Script tag.
     */
    private void registerFunction(XmlPullParser parser, ParseState state, List commands) {
        if (ElementNames.functionKey.equals(parser.getName())) {
            ArrayList<Command> copiedCommands = new ArrayList<Command>();
            copiedCommands.addAll(commands);
            if (debugEnabled) {
                Log.d(logTag,"engine register (name:" + state.modelName + " ,action:" + state.functionAction + " ,command count:" + copiedCommands.size() + ")");
            }
            this.scriptContext.registerFunction(state.modelName, state.functionAction, state.functionArgs, copiedCommands);
        }
    }

    private String getCommandClassSuffix(String elementName){
        return (String) commandClassSuffixes.get(elementName);
    }

    /**
     * Each event is dispatched and then parser.next() advances. Model tags build the element tree,
     * other start tags go to the script handlers, and other end tags may close a function.
     * Reflection and XML errors propagate up to parseThemeFile.
     */
    private ModelElement parseThemeStream(InputStream themeStream, ParseListener listener) throws IOException, ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(themeStream, "UTF-8");
        int eventType = parser.getEventType();
        ParseState state = new ParseState(this, null);
        // One list serves the whole document: command tags append to it, and each Function start
        // tag clears it.
        ArrayList commands = new ArrayList();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType){
                case XmlPullParser.START_DOCUMENT:
                    beginModelScope(state, listener);
                    break;
                case XmlPullParser.START_TAG:
                    if (this.modelProvider.getModelKeySet().contains(parser.getName())) {
                        createModelElement(parser, state, listener);
                    } else {
                        handleStartTag(parser, state, commands);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (this.modelProvider.getModelKeySet().contains(parser.getName())) {
                        popModelScope(listener, state);
                    } else {
                        registerFunction(parser, state, commands);
                    }
                    break;
                default:
                    break;
            }
            eventType = parser.next();
        }
        return detachRootElement(state, listener);
    }

    private ModelElement beginModelScope(ParseState state, ParseListener listener) {
        ModelElement root = new ModelRoot();
        state.previousModel = state.currentModel;
        state.currentModel = root;
        if (listener != null) {
            listener.onDocumentStart();
        }
        return root;
    }

    private void handleStartTag(XmlPullParser parser, ParseState state, List commands) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (commandTags.contains(parser.getName())) {
            // Loads theme_engine.script.CommandParser plus the mapped suffix and invokes its
            // static create(XmlPullParser, int). The list's current size is passed as the
            // command's index, so a function's first command gets 0.
            commands.add((Command) ((Class.forName("theme_engine.script.CommandParser." + getCommandClassSuffix(parser.getName()))).getMethod("create", XmlPullParser.class, Integer.TYPE)).invoke(null, parser, commands.size()));
        } else if (ElementNames.scriptKey.equals(parser.getName())) {
            // Records the owning model for the functions that follow. It stays in effect until the
            // next Script tag.
            state.modelName = state.currentModel.getName();
            if (debugEnabled) {
                Log.d(logTag,"set model name:" + state.modelName);
            }
        } else if (ElementNames.GlobalVar.equals(parser.getName())) {
            String varName = parser.getAttributeValue(null, "name");
            // Built from the raw type and value attribute strings; getAttributeValue returns null
            // for an attribute that is absent.
            ParameterObject varObj = new ParameterObject(parser.getAttributeValue(null, "type"), parser.getAttributeValue(null, "value"));
            if (debugEnabled) {
                Log.d(logTag,"engine add global (name:" + varName  + " ,type:" + parser.getAttributeValue(null, "type") + " ,value:" + parser.getAttributeValue(null, "value") + ")");
            }
            this.scriptContext.addGlobalVar(varName, varObj);
        } else if (ElementNames.functionKey.equals(parser.getName())) {
            commands.clear();
            state.functionAction = parser.getAttributeValue(null, "action");
            state.functionArgs = parser.getAttributeValue(null, "args");
        }
    }

    private void createModelElement(XmlPullParser parser, ParseState state, ParseListener listener) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The class named by the configured prefix plus the tag name must have a static
        // create(XmlPullParser, ModelElement). The current model is passed to it as the parent.
        ModelElement modelElement = (ModelElement) (Class.forName(modelProvider.getEntityFullClassnamePrefix() + parser.getName()).getMethod("create", XmlPullParser.class, ModelElement.class)).invoke(null, parser, state.currentModel);
        if (listener != null) {
            listener.onElementStart(modelElement);
        }
        state.previousModel = state.currentModel;
        state.currentModel = modelElement;
    }

    /**
     * ParseState keeps only one level of history, so after restoring the enclosing element,
     * previousModel is recomputed from that element's parent. For Theme > Group > Icon, closing
     * Icon makes Group current and Theme previous.
     */
    private void popModelScope(ParseListener listener, ParseState state) {
        ModelElement element = state.currentModel;
        if (listener != null) {
            listener.onElementEnd(element);
        }
        state.currentModel = state.previousModel;
        state.previousModel = state.currentModel.getParent();
    }

    public ModelElement parseThemeFile(String path, ParseListener listener) {
        ModelElement root=null;
        // The config's suffix is appended to the path as given, while the bare path is what the
        // stream loader receives.
        String entityXmlFileName=path+modelProvider.getPathSuffix();
        File entityXmlFile = new File(entityXmlFileName);
        // A missing file returns null without notifying the listener.
        if (entityXmlFile.exists()) {
            InputStream themeStream = null;
            try {
                themeStream = new FileInputStream(entityXmlFile);
                themeStream = ScriptStreamLoader.INSTANCE.wrapStream(themeStream, path);
                root=parseThemeStream(themeStream, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (themeStream!=null) {
                    try {
                        themeStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return root;
    }

}
