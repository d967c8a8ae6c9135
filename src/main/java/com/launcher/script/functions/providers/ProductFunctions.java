/*
 * Reports the device model as text and the platform SDK level as a number, both read from
 * android.os.Build; parameters are ignored and other names give null.
 */
package com.launcher.script.functions.providers;

import android.os.Build;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.FunctionProvider;

/**
 * "Product": what device the theme runs on.
 */
public class ProductFunctions implements FunctionProvider {
    @Override
    public ParameterObject callFunction(String function, ParameterObject... params) {
        if ("getModel".equals(function)) {
            return new ParameterObject(Build.MODEL);
        } else if ("getSdkVersion".equals(function)) {
            // Cast to float so scripts read the level from mFValue like other numbers.
            return new ParameterObject((float) Build.VERSION.SDK_INT);
        }
        return null;
    }
}
