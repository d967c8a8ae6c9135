/*
 * Checks how TexturedElement loads, caches, replaces and draws texture handles, and how
 * ZOrderComparator sorts handles. Before each test, two 4x2 red PNGs are written into a temporary
 * folder. That folder is given to the view, so texture names resolve to these files. The render
 * context records drawn and bound texture ids, and the tests compare those lists.
 */
package com.almevia.emitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.almevia.theme.scene.ParticleView;
import com.cmcm.gl.engine.c3dengine.objects.RenderContext;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

@RunWith(RobolectricTestRunner.class)
public class TexturedElementTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ParticleView view;
    private RenderContext render;

    @Before
    public void setUp() throws Exception {
        for (String name : new String[]{"a.png", "b.png"}) {
            // The 4x2 size lets a test tell from the width that the bitmap came from these files.
            Bitmap image = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), name))) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        view = new ParticleView(RuntimeEnvironment.getApplication(), folder.getRoot());
        render = view.getRenderContext();
    }

    @Test
    public void textureComesFromParamsAndScriptAndIsDrawnAndRendered() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", "star");
        params.put("texture", "a.png");
        params.put("textureType", "repeat");
        // applyParams returns the element it was given, with name, texture and a "repeat" type
        // that sets repeatEnabled.
        TexturedElement element = TexturedElement.applyParams(params, new TexturedElement(view));
        assertEquals("star", element.targetId);
        assertTrue(element.repeatEnabled);
        // The texture is loaded while the frame is drawn, not when it is set.
        view.drawFrame();
        TextureHandle first = element.textureRef;
        assertEquals(4, first.getBitmap().getWidth());
        assertEquals(first.getTextureId(), element.sprite.texture());
        assertEquals(Arrays.asList(first.getTextureId()), render.drawnTextures);
        // The bound list ends with 0, so the texture is unbound after the element is drawn.
        assertEquals(Arrays.asList(first.getTextureId(), 0), render.boundTextures);

        // A second frame with nothing changed keeps the same handle.
        view.drawFrame();
        assertSame(first, element.textureRef);

        // Changing the texture type or the file gives a new handle on the next frame. The cache
        // key joins the type and the file name with a colon.
        element.execute("textureType", new ParameterObject("standard"));
        view.drawFrame();
        assertNotSame(first, element.textureRef);
        TextureHandle standard = element.textureRef;

        element.execute("texture", new ParameterObject("b.png"));
        view.drawFrame();
        assertNotSame(standard, element.textureRef);
        assertSame(element.textureRef, view.textureCache().get("standard:b.png"));

        // With the cache disabled, the handle is kept out of the cache. When it is replaced its
        // bitmap is recycled, while the cached standard handle's bitmap is left alone.
        element.disableCache();
        view.drawFrame();
        assertTrue(!view.textureCache().containsValue(element.textureRef));
        Bitmap uncached = element.textureRef.getBitmap();
        element.setTexture("a.png");
        view.drawFrame();
        assertTrue(uncached.isRecycled());
        assertFalse(standard.getBitmap().isRecycled());
    }

    @Test
    public void nothingIsDrawnWhenHiddenOrTransparentOrWithoutTexture() {
        TexturedElement element = new TexturedElement(view);
        view.drawFrame();
        assertNull(element.textureRef);
        element.setTexture("a.png");
        element.setAlpha(0);
        view.drawFrame();
        element.setAlpha(255);
        element.sprite.visible(false);
        view.drawFrame();
        assertTrue(render.drawnTextures.isEmpty());
        assertTrue(render.boundTextures.isEmpty());
    }

    @Test
    public void cacheableHandlesAreSharedAndRecycleReleasesThem() {
        // Two elements with the same file and default type share one cached handle. Recycling one
        // recycles the bitmap and removes the cache entry, so a later obtain makes a new handle.
        TexturedElement one = new TexturedElement(view);
        TexturedElement two = new TexturedElement(view);
        one.setTexture("a.png");
        two.setTexture("a.png");
        view.drawFrame();
        assertSame(one.textureRef, two.textureRef);
        TextureHandle handle = one.textureRef;
        Bitmap bitmap = handle.getBitmap();
        one.recycle();
        assertTrue(bitmap.isRecycled());
        assertNull(view.textureCache().get("standard:a.png"));
        assertNotSame(handle, TextureHandle.obtain(view, "a.png", true, false));
    }

    @Test
    public void zOrderComparatorOrdersByZOrderWithNullAsZero() {
        List<TextureHandle> handles = new ArrayList<TextureHandle>();
        for (int z : new int[]{3, -1, 1}) {
            // Uncached handles are used so each one is distinct and can carry its own zOrder.
            TextureHandle handle = TextureHandle.obtain(view, "a.png", false, false);
            handle.zOrder = z;
            handles.add(handle);
        }
        // A null handle sorts as zOrder 0, between -1 and 1.
        handles.add(null);
        Collections.sort(handles, new ZOrderComparator());
        assertEquals(-1, handles.get(0).zOrder);
        assertNull(handles.get(1));
        assertEquals(1, handles.get(2).zOrder);
        assertEquals(3, handles.get(3).zOrder);
    }
}
