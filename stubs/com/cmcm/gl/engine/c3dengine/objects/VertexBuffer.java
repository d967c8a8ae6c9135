// Stand-in for the GL engine's vertex list (the engine is a renderer and is not rebuilt):
// 3 floats a vertex.
package com.cmcm.gl.engine.c3dengine.objects;

import java.nio.FloatBuffer;

public class VertexBuffer {
    private final FloatBuffer buffer;

    VertexBuffer(int count) {
        buffer = FloatBuffer.allocate(count * 3);
    }

    public int count() {
        return buffer.capacity() / 3;
    }

    public FloatBuffer buffer() {
        return buffer;
    }
}
