package com.almevia.emitter;

import static org.junit.Assert.assertEquals;

import com.cmcm.gl.engine.math.Vector3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.FloatBuffer;

@RunWith(RobolectricTestRunner.class)
public class ClothMeshTest {

    @Test
    public void theTopRowFollowsTheOffsetAndLowerRowsTrail() {
        ClothMesh mesh = new ClothMesh();
        assertEquals(18, mesh.points().count());
        FloatBuffer vertices = mesh.points().buffer();
        // 40dp at density 1: rows of -20..20, 5 apart downwards
        assertEquals(-20, vertices.get(0), 1e-4);
        assertEquals(20, vertices.get(3), 1e-4);
        assertEquals(-5, vertices.get(7), 1e-4);

        mesh.updateChain(new Vector3(100, 50, 0), 0, 90);
        // halfWidth 20 turned a quarter turn: (0, -20) and (0, 20), then moved by the offset
        assertEquals(100, vertices.get(0), 1e-4);
        assertEquals(30, vertices.get(1), 1e-4);
        assertEquals(100, vertices.get(3), 1e-4);
        assertEquals(70, vertices.get(4), 1e-4);
        // row 1 (left was -20, -5) moves 12% toward the new top left (100, 30)
        assertEquals(-20 + 120 * 0.12f, vertices.get(6), 1e-3);
        assertEquals(-5 + 35 * 0.12f, vertices.get(7), 1e-3);
        assertEquals(0, vertices.get(8), 0);
    }
}
