package theme_engine.script;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import theme_engine.script.CommandParser.Command;
import theme_engine.script.CommandParser.ParameterObject;

/**
 * What a parsed theme's script holds: its functions, by model name and action, its global
 * variables and its function providers.
 */
public class ScriptContext {
    private final FunctionRegistry functionRegistry = new FunctionRegistry();
    private final Map<String, ParameterObject> globalVars = new HashMap<String, ParameterObject>();
    private final Map<String, List<Command>> functions = new HashMap<String, List<Command>>();
    private final Map<String, String> functionArgs = new HashMap<String, String>();

    public FunctionRegistry getFunctionRegistry() {
        return functionRegistry;
    }

    /**
     * A second function for the same model and action replaces the first.
     */
    public void registerFunction(String model, String action, String args, List commands) {
        functions.put(key(model, action), new ArrayList<Command>(commands));
        functionArgs.put(key(model, action), args);
    }

    /**
     * The commands registered for the model and action, in order; empty when there are none.
     */
    public List<Command> getFunction(String model, String action) {
        List<Command> commands = functions.get(key(model, action));
        return commands == null ? Collections.<Command>emptyList() : commands;
    }

    public String getFunctionArgs(String model, String action) {
        return functionArgs.get(key(model, action));
    }

    public void addGlobalVar(String name, ParameterObject value) {
        globalVars.put(name, value);
    }

    public ParameterObject getGlobalVar(String name) {
        return globalVars.get(name);
    }

    private static String key(String model, String action) {
        return model + "\n" + action;
    }
}
