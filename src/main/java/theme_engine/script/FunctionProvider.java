package theme_engine.script;

import theme_engine.script.CommandParser.ParameterObject;

/**
 * A named set of functions that scripts call. A function the provider lacks gives null.
 */
public interface FunctionProvider {
    ParameterObject callFunction(String function, ParameterObject... params);
}
