/*
 * Drives a cloth simulation over a grid mesh from script commands. The constructor splits the size
 * into grid cells, hands the mesh to a ClothSimulation with one ClothModel, and pins two vertices;
 * setLockDirection later moves that pin. Forces reach the model in two ways: a fixed value set at
 * once through setForceX/Y/Z, or a range held in an ArrayForce whose pending value update copies
 * into the model on each frame, before the parent update runs. execute maps command names onto
 * these setters.
 */
package com.almevia.emitter;

import com.cmcm.gl.engine.c3dengine.effects.cloth.ClothSimulation;
import com.cmcm.gl.engine.c3dengine.effects.cloth.model.ClothModel;
import com.cmcm.gl.engine.c3dengine.effects.cloth.particle.ClothParticle;
import com.cmcm.gl.engine.c3dengine.objects.GridPlane;
import com.almevia.theme.scene.ParticleView;

import java.util.ArrayList;

import theme_engine.script.CommandParser.ParameterObject;

public class ClothEffect extends TexturedElement {
    /**
     * These are the range sources for the three force axes. setForceRangeX/Y/Z fill them, and
     * update reads them while isPending reports a value.
     */
    private ArrayForce xForce;
    private GridPlane mesh;
    private int gridCols;
    /**
     * The two vertices pinned by the last setLockDirection call. They are null only until the
     * constructor's first call.
     */
    private ClothParticle firstVertex;
    private ClothParticle secondVertex;
    private int gridRows;
    ClothSimulation simulation;
    private ClothModel model;
    private ArrayForce yForce;
    private ArrayForce zForce;
    public static final String forceX = "forceX";
    public static final String forceY = "forceY";
    public static final String forceZ = "forceZ";
    public static final String forceRangeX = "forceRangeX";
    public static final String forceRangeY = "forceRangeY";
    public static final String forceRangeZ = "forceRangeZ";
    public static final String lockDirection = "lockDirection";
    public static final String rigidity = "rigidity";
    public static final String friction = "friction";
    public static final String left = "left";
    public static final String top = "top";
    public static final String right = "right";
    public static final String bottom = "bottom";

    public ClothEffect(ParticleView view, float width, float height, int gridSize) {
        super(view, null);
        xForce = new ArrayForce(this);
        yForce = new ArrayForce(this);
        zForce = new ArrayForce(this);

        // Cell counts truncate, so a width of 300 with gridSize 40 gives 7 columns, and a height
        // of 200 gives 5 rows.
        gridCols = (int) (width / gridSize);
        gridRows = (int) (height / gridSize);
        mesh = new ClothPlane(this, width, height, gridCols, gridRows);
        mesh.useVBO(false);
        // Both faces are drawn, so the cloth stays visible from behind.
        mesh.doubleSidedEnabled(true);
        simulation = new ClothSimulation(mesh);
        model = new ClothModel(0.7F, 2.0F);
        // Starting X force; update and the setters overwrite it later.
        model.setForceX(0.1F);
        simulation.addModel(model);
        addChild(mesh);
        // Must come after the model is created and added, because it reads
        // model.getParticles().
        setLockDirection(left);
    }

    public void setForceRangeX(float from, float to) {
        xForce.setRange(from, to);
    }

    // Frees the previously pinned vertices and pins the two vertices of the given side.
    public void setLockDirection(String dir) {
        ArrayList vertices;
        // The old pins get full movement back before new ones are chosen, so only the two new
        // vertices end up fixed.
        if (firstVertex != null) {
            firstVertex.movableX = true;
            firstVertex.movableY = true;
            firstVertex.movableZ = true;
        }
        if (secondVertex != null) {
            secondVertex.movableX = true;
            secondVertex.movableY = true;
            secondVertex.movableZ = true;
        }

        int vertexIndex1;
        int vertexIndex2;

        // Indices assume gridCols + 1 vertices per row in row-major order, so gridRows * (gridCols
        // + 1) starts the last row and adding gridCols ends it. With 7 columns and 5 rows, left
        // pins 47 and 7, top pins 40 and 47, right pins 40 and 0, and bottom pins 0 and 7. A null
        // dir throws NullPointerException.
        if (dir.equals(left)) {
            vertexIndex1 = gridRows * (gridCols + 1);
            vertexIndex2 = gridCols;
            vertexIndex1 += gridCols;
        } else {
            if (dir.equals(top)) {
                vertexIndex1 = gridRows * (gridCols + 1);
                vertexIndex2 = gridCols + vertexIndex1;
            } else {
                if (dir.equals(right)) {
                    vertexIndex1 = gridRows * (gridCols + 1);
                    vertexIndex2 = 0;
                } else {
                    if (dir.equals(bottom)) {
                        vertexIndex1 = 0;
                        vertexIndex2 = gridCols;
                    } else {
                        // Any other name pins vertex 0 twice, so only one vertex is fixed.
                        vertexIndex1 = 0;
                        vertexIndex2 = 0;
                    }
                }
            }
        }
        vertices = model.getParticles();
        firstVertex = (ClothParticle) vertices.get(vertexIndex1);
        firstVertex.movableX = false;
        firstVertex.movableY = false;
        firstVertex.movableZ = false;
        secondVertex = (ClothParticle) vertices.get(vertexIndex2);
        secondVertex.movableX = false;
        secondVertex.movableY = false;
        secondVertex.movableZ = false;
    }

    @Override
    public void update() {
        // Each axis is written only when its range source reports a pending value; otherwise the
        // model keeps its last force for that axis.
        if (xForce.isPending()) {
            model.setForceX(xForce.getValue());
        }
        if (yForce.isPending()) {
            model.setForceY(yForce.getValue());
        }
        if (zForce.isPending()) {
            model.setForceZ(zForce.getValue());
        }
        super.update();
    }

    public void setForceY(float force) {
        // The fixed value goes to the model at once and the Y range source is reset. The X and Z
        // setters follow the same pattern.
        model.setForceY(force);
        yForce.reset();
    }

    public void setForceX(float force) {
        model.setForceX(force);
        xForce.reset();
    }

    public void setForceRangeZ(float from, float to) {
        zForce.setRange(from, to);
    }

    public void setFriction(float friction) {
        model.setFriction(friction);
    }

    public void setForceRangeY(float from, float to) {
        yForce.setRange(from, to);
    }

    @Override
    public ParameterObject execute(String cmd, ParameterObject... args) {
        // Single-value commands read args[0]. The range commands read args[0] as from and args[1]
        // as to, so they need two arguments.
        if (lockDirection.equals(cmd)) {
            setLockDirection(args[0].mSValue);
        } else if (rigidity.equals(cmd)) {
            setRigidity(args[0].mFValue);
        } else if (friction.equals(cmd)) {
            setFriction(args[0].mFValue);
        } else if (forceX.equals(cmd)) {
            setForceX(args[0].mFValue);
        } else if (forceY.equals(cmd)) {
            setForceY(args[0].mFValue);
        } else if (forceZ.equals(cmd)) {
            setForceZ(args[0].mFValue);
        } else if (forceRangeX.equals(cmd)) {
            setForceRangeX(args[0].mFValue, args[1].mFValue);
        } else if (forceRangeY.equals(cmd)) {
            setForceRangeY(args[0].mFValue, args[1].mFValue);
        } else if (forceRangeZ.equals(cmd)) {
            setForceRangeZ(args[0].mFValue, args[1].mFValue);
        }
        // Runs for every command, handled or not.
        return super.execute(cmd, args);
    }

    public void setRigidity(float rigidity) {
        model.setRigidity(rigidity);
    }

    public void setForceZ(float force) {
        model.setForceZ(force);
        zForce.reset();
    }
}
