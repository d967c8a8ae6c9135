/*
 * Applies add, sub, mul or div to the mFValue of the first two parameters, in that order, and
 * wraps the float result; other names give null. Fewer than two params throw
 * ArrayIndexOutOfBoundsException.
 */
package com.launcher.script.functions.providers;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.FunctionProvider;

/**
 * "Calculate": the four arithmetic operations on two numbers.
 */
public class CalculateFunctions implements FunctionProvider {
    @Override
    public ParameterObject callFunction(String function, ParameterObject... params) {
        if ("add".equals(function)) {
            return new ParameterObject(params[0].mFValue + params[1].mFValue);
        } else if ("sub".equals(function)) {
            return new ParameterObject(params[0].mFValue - params[1].mFValue);
        } else if ("mul".equals(function)) {
            return new ParameterObject(params[0].mFValue * params[1].mFValue);
        } else if ("div".equals(function)) {
            // Float division throws no exception on a zero divisor: 1/0 gives Infinity and 0/0
            // gives NaN.
            return new ParameterObject(params[0].mFValue / params[1].mFValue);
        }
        return null;
    }
}
