package com.launcher.script.functions.providers;

import java.util.HashMap;
import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.FunctionProvider;

/**
 * "Settings": named values that every script shares, so there is one instance.
 */
public class SettingsFunctions implements FunctionProvider {
    private static final SettingsFunctions instance = new SettingsFunctions();
    private final Map<String, ParameterObject> values = new HashMap<String, ParameterObject>();

    public static SettingsFunctions getInstance() {
        return instance;
    }

    /**
     * set(name, value) keeps value and gives it back; get(name) gives it, null if never set.
     */
    @Override
    public synchronized ParameterObject callFunction(String function, ParameterObject... params) {
        if ("set".equals(function)) {
            values.put(params[0].mSValue, params[1]);
            return params[1];
        } else if ("get".equals(function)) {
            return values.get(params[0].mSValue);
        }
        return null;
    }
}
