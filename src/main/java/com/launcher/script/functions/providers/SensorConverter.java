/*
 * Converts the first parameter's mFValue between radians and degrees with Math's double routines
 * and narrows the result to float; other names give null.
 */
package com.launcher.script.functions.providers;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.FunctionProvider;

/**
 * "SensorConverter": turns orientation sensor angles (radians) into degrees and back.
 */
public class SensorConverter implements FunctionProvider {
    @Override
    public ParameterObject callFunction(String function, ParameterObject... params) {
        if ("toDegrees".equals(function)) {
            // For example, 3.1415927 radians becomes about 180.0.
            return new ParameterObject((float) Math.toDegrees(params[0].mFValue));
        } else if ("toRadians".equals(function)) {
            return new ParameterObject((float) Math.toRadians(params[0].mFValue));
        }
        return null;
    }
}
