/*
 * Single-method callback receiving a success flag, a reason and an array of values.
 */
package com.telbenex.base.config;

public interface ConfigCallback {
    void onResult(boolean succ, String reason, String[] value);
}
