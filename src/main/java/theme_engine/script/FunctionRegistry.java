package theme_engine.script;

import java.util.HashMap;

/**
 * The function providers of a script context, by the name scripts call them by.
 */
public class FunctionRegistry extends HashMap<String, FunctionProvider> {
    public void registerProvider(String name, FunctionProvider provider) {
        put(name, provider);
    }
}
