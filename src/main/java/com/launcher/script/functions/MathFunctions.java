/*
 * Answers the script functions sin, cos, abs, min and max on the mFValue of its parameters. It
 * returns each result in a new ParameterObject, and null for any other function name.
 */
package com.launcher.script.functions;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.FunctionProvider;

/**
 * "Math": sin and cos of an angle in degrees, abs, min and max.
 */
public class MathFunctions implements FunctionProvider {
    @Override
    public ParameterObject callFunction(String function, ParameterObject... params) {
        if ("sin".equals(function)) {
            // Degrees become radians before the double-precision sine, and the result is narrowed
            // back to float, so 90 gives 1.0.
            return new ParameterObject((float) Math.sin(Math.toRadians(params[0].mFValue)));
        } else if ("cos".equals(function)) {
            return new ParameterObject((float) Math.cos(Math.toRadians(params[0].mFValue)));
        } else if ("abs".equals(function)) {
            return new ParameterObject(Math.abs(params[0].mFValue));
        } else if ("min".equals(function)) {
            // min and max read two parameters, so params must hold at least two entries; only
            // mFValue is compared.
            return new ParameterObject(Math.min(params[0].mFValue, params[1].mFValue));
        } else if ("max".equals(function)) {
            return new ParameterObject(Math.max(params[0].mFValue, params[1].mFValue));
        }
        return null;
    }
}
