// Stand-in for the GL engine's grid mesh (the engine is a renderer and is not rebuilt): a
// width x height plane centred on the origin, cols x rows cells, its (cols + 1) x (rows + 1)
// vertices row by row from the bottom right corner: up the rows, leftwards along each row.
package com.cmcm.gl.engine.c3dengine.objects;

public class GridPlane extends SceneObject {
    private final VertexBuffer points;
    private boolean vbo = true;
    private boolean doubleSided;
    private boolean flippedUV;

    public GridPlane(float width, float height, int cols, int rows) {
        points = new VertexBuffer((cols + 1) * (rows + 1));
        for (int row = 0; row <= rows; row++) {
            for (int col = 0; col <= cols; col++) {
                points.buffer().put(width / 2 - width * col / cols);
                points.buffer().put(-height / 2 + height * row / rows);
                points.buffer().put(0);
            }
        }
        points.buffer().position(0);
    }

    public VertexBuffer points() {
        return points;
    }

    public void useVBO(Boolean value) {
        vbo = value;
    }

    public void doubleSidedEnabled(boolean value) {
        doubleSided = value;
    }

    public void flipVerticalUV() {
        flippedUV = !flippedUV;
    }
}
