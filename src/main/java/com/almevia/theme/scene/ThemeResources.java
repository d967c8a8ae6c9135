package com.almevia.theme.scene;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * The image files of one theme folder.
 */
public class ThemeResources {
    private final File folder;

    public ThemeResources(File folder) {
        this.folder = folder;
    }

    /**
     * The named image of the folder; null when there is no such image.
     */
    public Bitmap loadBitmap(String name) {
        return BitmapFactory.decodeFile(new File(folder, name).getPath());
    }
}
