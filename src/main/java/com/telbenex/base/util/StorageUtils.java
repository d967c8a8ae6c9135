/*
 * Static helpers for finding external storage volumes and holding an install id. On
 * ICE_CREAM_SANDWICH and later, volume paths and states come from StorageManager's getVolumePaths
 * and getVolumeState, reached through ReflectUtils.invoke, while older releases fall back to
 * Environment's single external storage directory. getExternalCacheSubdir creates a subfolder on
 * demand, and hasApkFile looks there for launcher.apk. installId stays null until
 * generateInstallId runs and lives only in memory.
 */
package com.telbenex.base.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

public class StorageUtils {
    private static UUID installId;

    public static String getApkFileName() {
        return "launcher.apk";
    }

    public static String getDownloadDirName() {
        return "DownloadedApk";
    }

    /**
     * A null path gives false, and an IllegalArgumentException from the reflective call also gives
     * false. Any state other than MEDIA_MOUNTED, including null, counts as not mounted, because
     * equals is called on the constant.
     */
    public static boolean isVolumeMounted(Context context, String volumePath) {
        boolean result = false;
        if (volumePath == null) {
            return false;
        }
        if (getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            try {
                String state = (String) ReflectUtils.invoke("getVolumeState", sm, String.class, new Class[]{String.class}, new Object[]{volumePath});
                result = Environment.MEDIA_MOUNTED.equals(state);
            } catch (IllegalArgumentException e) {
                result = false;
            }
        } else {
            // On older releases volumePath is ignored and only the single external storage state
            // is checked.
            result = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        }
        return result;
    }

    public static File getExternalCacheSubdir(Context context, String subdir) {
        if (context == null || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }
        String prefix = context.getExternalCacheDir().getAbsolutePath();
        if (TextUtils.isEmpty(prefix)) {
            return null;
        }
        // subdir is appended with no separator, so it must start with one: /x/cache with /apk
        // gives /x/cache/apk.
        File file = new File(prefix + subdir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The result of mkdirs is not used, and this second exists check decides instead, so a
        // directory that could not be created yields null.
        if (file.exists()) {
            return file;
        }
        return null;
    }

    public static String getInstallId() {
        if (installId != null) {
            return installId.toString();
        }
        return null;
    }

    public static String getSecondaryStoragePath(Context context) {
        if (getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            String[] paths = (String[]) ReflectUtils.invoke("getVolumePaths", sm, String[].class, null, null);
            // A second volume path is needed, so for paths [a, b] the method returns b only when b
            // is mounted.
            if (paths == null || paths.length < 2) {
                return null;
            }
            if (isVolumeMounted(context, paths[1])) {
                return paths[1];
            }
            return null;
        }
        // Before ICE_CREAM_SANDWICH this returns the same directory as getPrimaryStoragePath.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getPrimaryStoragePath(Context context) {
        if (getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            String[] paths = (String[]) ReflectUtils.invoke("getVolumePaths", sm, String[].class, null, null);
            if (paths == null || paths.length < 1) {
                return null;
            }
            if (isVolumeMounted(context, paths[0])) {
                return paths[0];
            }
            return null;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Each call replaces the previous id with a new random UUID.
     */
    public static void generateInstallId() {
        installId = UUID.randomUUID();
    }

    public static boolean hasApkFile(Context context, String subdir) {
        File dir = getExternalCacheSubdir(context, subdir);
        // If the cache subdir is null, File(null, name) resolves launcher.apk against the working
        // directory.
        File file = new File(dir, getApkFileName());
        return file.exists();
    }

    private static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
