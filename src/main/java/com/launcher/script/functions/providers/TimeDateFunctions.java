/*
 * Returns one part of the current time or date as text in mSValue, calling the matching
 * ThemeCommonUtils getter anew on each call. Parameters are ignored, and unknown names give null.
 */
package com.launcher.script.functions.providers;

import theme_engine.ThemeCommonUtils;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.FunctionProvider;

/**
 * "TimeDate": the parts of the current time and date as text, by ThemeCommonUtils' getters.
 */
public class TimeDateFunctions implements FunctionProvider {
    @Override
    public ParameterObject callFunction(String function, ParameterObject... params) {
        if ("getYear".equals(function)) {
            // Results are strings, not numbers, so a script that reads mFValue from them finds 0.
            return new ParameterObject(ThemeCommonUtils.getYearString());
        } else if ("getMonth".equals(function)) {
            return new ParameterObject(ThemeCommonUtils.getMonthString());
        } else if ("getDay".equals(function)) {
            return new ParameterObject(ThemeCommonUtils.getDayString());
        } else if ("getHour".equals(function)) {
            return new ParameterObject(ThemeCommonUtils.getHourString());
        } else if ("getMinute".equals(function)) {
            return new ParameterObject(ThemeCommonUtils.getMinuteString());
        } else if ("getSecond".equals(function)) {
            return new ParameterObject(ThemeCommonUtils.getSecondString());
        }
        // Null follows the FunctionProvider rule for a function this provider lacks.
        return null;
    }
}
