/*
 * Builds a ribbon with two vertices per row over nine rows and moves it on the CPU, writing
 * positions straight into the mesh's vertex buffer. The constructor lays the rows out flat from y
 * = 0 downward and uploads them. updateChain then places the top row at a rotated, offset
 * position, lets each lower row ease toward the row above, and uploads again. Particles keep their
 * positions between calls, so the easing builds up over successive updateChain calls.
 */
package com.almevia.emitter;

import com.cmcm.gl.engine.c3dengine.objects.GridPlane;
import com.cmcm.gl.engine.c3dengine.util.DisplayUtils;
import com.cmcm.gl.engine.math.Vector3;

import java.nio.Buffer;
import java.util.ArrayList;

public class ClothMesh extends GridPlane {
    private static final int segments = 8;
    private Vector3 scratch = new Vector3();
    private final float damping = 0.12F;
    private float[] vertexData;
    private ArrayList particles;
    private float width;
    private float cellHeight;
    private int pointCount;
    private float halfWidth;
    private float height;

    public ClothMesh() {
        // One column and eight segments give 2 by 9 = 18 points, which matches the 54 floats (18 *
        // 3) of vertexData. Particle i * 2 is the left vertex of row i and i * 2 + 1 is the right
        // one.
        super(200.0F, 200.0F, 1, segments);
        useVBO(false);
        vertexData = new float[54];
        particles = new ArrayList();
        width = DisplayUtils.dpToPx(40.0F);
        height = DisplayUtils.dpToPx(40.0F);
        halfWidth = width / 2.0F;
        // For example, where 40 dp is 80 px, halfWidth is 40 and each row sits 10 px below the row
        // before it.
        cellHeight = height / segments;
        flipVerticalUV();
        pointCount = points().count();

        for (int i = 0; i < pointCount; ++i) {
            particles.add(new Vector3());
        }

        resetPositions();
    }

    private void uploadVertices() {
        for (int i = 0; i < particles.size(); ++i) {
            Vector3 particle = (Vector3) particles.get(i);
            int idx = i * 3;
            // Only x and y are copied here; the z slots of vertexData are never written and stay
            // 0.
            vertexData[idx] = particle.x;
            vertexData[idx + 1] = particle.y;
        }
        ((Buffer) points().buffer()).position(0);
        points().buffer().put(vertexData);
    }

    private void resetPositions() {
        float y = 0.0F;
        for (int i = 0; i < segments + 1; ++i) {
            Vector3 left = (Vector3) particles.get(i * 2);
            left.x = -halfWidth;
            left.y = y;
            Vector3 right = (Vector3) particles.get(i * 2 + 1);
            right.x = halfWidth;
            right.y = y;
            y -= cellHeight;
        }
        uploadVertices();
    }

    // Places the top row at the offset and lets every lower row follow the row above it.
    public void updateChain(Vector3 offset, double tilt, double pivot) {
        Vector3 firstLeft = (Vector3) particles.get(0);
        scratch.reset();
        scratch.x = -halfWidth;
        // Each top vertex starts at plus or minus halfWidth on the x axis, is rotated by pivot,
        // and is then shifted by offset.
        scratch.rotate((float) pivot);
        firstLeft.x = scratch.x + offset.x;
        firstLeft.y = scratch.y + offset.y;
        firstLeft.z = scratch.z + offset.z;
        Vector3 firstRight = (Vector3) particles.get(1);
        scratch.reset();
        scratch.x = halfWidth;
        scratch.rotate((float) pivot);
        firstRight.x = scratch.x + offset.x;
        firstRight.y = scratch.y + offset.y;
        firstRight.z = scratch.z + offset.z;

        // Rows go from top to bottom, so each row eases toward the row above as already moved in
        // this call. A row moves 12% of the gap: a row at y = -50 below a row at y = 0 lands at
        // -44.
        for (int i = 1; i < segments + 1; ++i) {
            Vector3 leftCurrent = (Vector3) particles.get(i * 2);
            Vector3 rightCurrent = (Vector3) particles.get(i * 2 + 1);
            Vector3 leftPrev = (Vector3) particles.get((i - 1) * 2);
            Vector3 rightPrev = (Vector3) particles.get((i - 1) * 2 + 1);
            leftCurrent.x += (leftPrev.x - leftCurrent.x) * damping;
            leftCurrent.y += (leftPrev.y - leftCurrent.y) * damping;
            leftCurrent.z += (leftPrev.z - leftCurrent.z) * damping;
            rightCurrent.x += (rightPrev.x - rightCurrent.x) * damping;
            rightCurrent.y += (rightPrev.y - rightCurrent.y) * damping;
            rightCurrent.z += (rightPrev.z - rightCurrent.z) * damping;
        }

        uploadVertices();
    }
}
