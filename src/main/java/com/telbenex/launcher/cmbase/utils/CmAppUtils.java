package com.telbenex.launcher.cmbase.utils;

import android.content.Context;

import com.telbenex.base.config.ChannelInfo;

public class CmAppUtils {
    /**
     * The channel this build was made for; the context is not needed to read it.
     */
    public static String getChannelId(Context context) {
        return ChannelInfo.channelCode;
    }
}
