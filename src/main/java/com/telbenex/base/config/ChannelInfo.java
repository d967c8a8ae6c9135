/*
 * Compile-time constants for the channel code and a debug switch set to false.
 */
package com.telbenex.base.config;

public class ChannelInfo {
    public final static String channelCode = "0024025";
    public final static boolean debugFlag = false;
}
