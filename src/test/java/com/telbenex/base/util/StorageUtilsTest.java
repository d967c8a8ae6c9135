/*
 * Checks StorageUtils against storage volumes and external storage states set up through
 * Robolectric's shadows. The volume tests add volumes to the shadow StorageManager. They expect
 * the primary path from the primary volume, and a secondary path only from a second volume that is
 * mounted. isVolumeMounted must be true only for a known mounted path. The cache test toggles the
 * external storage state, has the download subdirectory made under the external cache dir and
 * looks for an apk in it. The last test checks that each generateInstallId call gives a new
 * 36-character id.
 */
package com.telbenex.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Adds a volume owned by the current user in the given state, using the id as its description
     * as well.
     */
    private void addVolume(String id, String path, String state, boolean primary) {
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        shadowOf(sm).addStorageVolume(new StorageVolumeBuilder(id, new File(path), id,
                Process.myUserHandle(), state).setIsPrimary(primary).build());
    }

    @Test
    public void storagePathsComeFromTheMountedVolumes() {
        // With no volume added, the primary path must be null.
        assertNull(StorageUtils.getPrimaryStoragePath(context));
        addVolume("internal", "/storage/emulated/0", Environment.MEDIA_MOUNTED, true);
        addVolume("sdcard", "/storage/sdcard1", Environment.MEDIA_UNMOUNTED, false);
        assertEquals("/storage/emulated/0", StorageUtils.getPrimaryStoragePath(context));
        // The second volume is unmounted, so there must be no secondary path yet.
        assertNull(StorageUtils.getSecondaryStoragePath(context));
        assertTrue(StorageUtils.isVolumeMounted(context, "/storage/emulated/0"));
        assertFalse(StorageUtils.isVolumeMounted(context, "/storage/sdcard1"));
        assertFalse(StorageUtils.isVolumeMounted(context, "/no/such/volume"));
        // A path matching no volume and a null path must both be answered false rather than
        // throwing.
        assertFalse(StorageUtils.isVolumeMounted(context, null));
    }

    @Test
    public void secondaryPathIsTheSecondVolumeWhenMounted() {
        addVolume("internal", "/storage/emulated/0", Environment.MEDIA_MOUNTED, true);
        // One volume alone gives no secondary path.
        assertNull(StorageUtils.getSecondaryStoragePath(context));
        addVolume("sdcard", "/storage/sdcard1", Environment.MEDIA_MOUNTED, false);
        assertEquals("/storage/sdcard1", StorageUtils.getSecondaryStoragePath(context));
    }

    @Test
    public void cacheSubdirIsMadeAndTheApkIsFoundInIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // While external storage is unmounted, no subdirectory is given.
        assertNull(StorageUtils.getExternalCacheSubdir(context, "/DownloadedApk"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The name returned by getDownloadDirName() must be DownloadedApk. With the leading slash
        // added, the call passes the same path string the later calls pass directly.
        File dir = StorageUtils.getExternalCacheSubdir(context, "/" + StorageUtils.getDownloadDirName());
        assertNotNull(dir);
        assertTrue(dir.isDirectory());
        assertEquals(new File(context.getExternalCacheDir(), "DownloadedApk"), dir);
        // The freshly made folder holds no apk yet. Creating launcher.apk in it must turn the
        // answer true.
        assertFalse(StorageUtils.hasApkFile(context, "/DownloadedApk"));
        assertTrue(new File(dir, "launcher.apk").createNewFile());
        assertTrue(StorageUtils.hasApkFile(context, "/DownloadedApk"));
        // A null context gives null rather than an exception.
        assertNull(StorageUtils.getExternalCacheSubdir(null, "/x"));
    }

    @Test
    public void installIdIsMadeOnDemand() {
        StorageUtils.generateInstallId();
        String first = StorageUtils.getInstallId();
        // 36 characters matches the length of UUID.toString(). The second call must give a
        // different id, so the value is not kept from the first call.
        assertEquals(36, first.length());
        StorageUtils.generateInstallId();
        assertFalse(first.equals(StorageUtils.getInstallId()));
    }
}
