/*
 * Checks the TimedAction factories on a bare Node, where each drawn frame runs one step of every
 * action on the node. The frame counts in each test trace how long an action takes and where its
 * value ends. Several actions run side by side on one node.
 */
package com.almevia.engine.core.emitter.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.almevia.emitter.Node;
import com.almevia.theme.scene.ParticleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TimedActionTest {
    private final ParticleView view = new ParticleView(RuntimeEnvironment.getApplication(), new File("."));
    private final Node node = new Node(view);

    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            view.drawFrame();
        }
    }

    @Test
    public void moveByRunsOneStepAFrameAndLeavesTheNodeWhenDone() {
        // 100 over 50 frames is 2 a frame, so x is 50 after 25 frames. Once done, the action stops
        // moving the node.
        TimedAction move = TimedAction.moveBy(100, 0, 0, 50);
        node.runAction(move);
        frames(25);
        assertEquals(50, node.getPosition().x, 1e-3);
        frames(25);
        assertEquals(100, node.getPosition().x, 1e-3);
        assertTrue(move.isDone());
        frames(5);
        assertEquals(100, node.getPosition().x, 1e-3);
    }

    @Test
    public void toActionsEndAtTheGivenValue() {
        // The start values of 20 and 30 show that the "to" actions end at the target whatever the
        // node held before.
        node.getPosition().x = 20;
        node.getRotation().z = 30;
        node.runAction(TimedAction.moveTo(100, 0, 0, 50));
        node.runAction(TimedAction.rotateTo(0, 0, 90, 50));
        node.runAction(TimedAction.scaleTo(2, 2, 2, 50));
        frames(50);
        assertEquals(100, node.getPosition().x, 1e-3);
        assertEquals(90, node.getRotation().z, 1e-3);
        assertEquals(2, node.getScale().y, 1e-3);
    }

    @Test
    public void byActionsAddToTheValue() {
        // 90 is added to 30, giving 120. A scale step of 1 on the default scale gives 2, so the
        // default scale is 1.
        node.getRotation().z = 30;
        node.runAction(TimedAction.rotateBy(0, 0, 90, 10));
        node.runAction(TimedAction.scaleBy(1, 0, 0, 10));
        frames(10);
        assertEquals(120, node.getRotation().z, 1e-3);
        assertEquals(2, node.getScale().x, 1e-3);
    }

    @Test
    public void fadesStayWithinTheAlphaRange() {
        // Fade-in ends at 255. Fading out over 51 frames steps 5 a frame, so alpha is 250 after
        // one frame. Fading out again from 0 stays at 0.
        node.runAction(TimedAction.fadeIn(10));
        frames(10);
        assertEquals(255, node.getAlpha(), 0);
        node.runAction(TimedAction.fadeOut(51));
        frames(1);
        assertEquals(250, node.getAlpha(), 1e-3);
        frames(50);
        assertEquals(0, node.getAlpha(), 0);
        node.runAction(TimedAction.fadeOut(10));
        frames(10);
        assertEquals(0, node.getAlpha(), 0);
    }

    @Test
    public void blinkFadesOutThenIn() {
        TimedAction blink = TimedAction.blink(20);
        node.runAction(blink);
        // each part starts on the frame after the one before it ends
        frames(11);
        assertEquals(0, node.getAlpha(), 1e-3);
        frames(11);
        assertEquals(255, node.getAlpha(), 1e-3);
        frames(1);
        assertTrue(blink.isDone());
    }

    @Test
    public void repeatCountsPlayMorePassesAndMinusOneForEver() {
        // A repeat count of 2 plays 3 passes of 10, so x ends at 30. With -1, ten passes of 5
        // frames give 100, and the total duration is -1.
        node.runAction(TimedAction.repeatMoveBy(10, 0, 0, 5, 2));
        frames(30);
        assertEquals(30, node.getPosition().x, 1e-3);
        TimedAction forever = TimedAction.repeatRotateBy(0, 0, 10, 5, -1);
        node.runAction(forever);
        frames(50);
        assertEquals(100, node.getRotation().z, 1e-3);
        assertEquals(-1, forever.getTotalDuration());
        // One repeat plays two blinks. Alpha is 0 after 4 frames and back at 255, with the action
        // done, after 14.
        TimedAction blinks = TimedAction.repeatBlink(4, 1);
        node.runAction(blinks);
        frames(4);
        assertEquals(0, node.getAlpha(), 1e-3);
        frames(10);
        assertEquals(255, node.getAlpha(), 1e-3);
        assertTrue(blinks.isDone());
    }

    @Test
    public void accMoveByWaitAndShake() {
        // A step of 2 over 4 frames is expected to move x by 12 in total.
        node.runAction(TimedAction.accMoveBy(2, 0, 0, 4));
        frames(4);
        assertEquals(12, node.getPosition().x, 1e-3);
        // A wait of 3 is not done after 2 frames and is done after the third.
        TimedAction wait = TimedAction.wait(3f);
        node.runAction(wait);
        frames(2);
        assertTrue(!wait.isDone());
        frames(1);
        assertTrue(wait.isDone());
        node.getPosition().y = 0;
        // The shake has an amplitude of 4 on y. The test only bounds y to at most 8 either way on
        // each frame.
        node.runAction(TimedAction.shake(0, 4, 0, 20));
        for (int i = 0; i < 20; i++) {
            frames(1);
            assertTrue(Math.abs(node.getPosition().y) <= 8);
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void fromStringBuildsTheNamedActionAndTurnsDpToPixels() {
        // "10dp" is turned into 20 pixels at xhdpi, a plain 4 is taken as pixels, and the last
        // value is the duration in frames.
        TimedAction move = TimedAction.fromString("MoveBy", "10dp,4,0,2");
        node.runAction(move);
        frames(2);
        // xhdpi: 2 pixels a dp
        assertEquals(20, node.getPosition().x, 1e-3);
        assertEquals(4, node.getPosition().y, 1e-3);
        assertTrue(TimedAction.fromString("Blink", "10") instanceof Sequence);
        assertTrue(TimedAction.fromString("RepeatBlink", "10,2") instanceof Sequence);
        assertEquals(30, TimedAction.fromString("Wait", "30").getDuration());
        // A duration of 30 with repeat count 2 gives a total of 90, 30 times 3 passes. An unknown
        // name such as "Jump" gives null.
        assertEquals(90, TimedAction.fromString("RepeatScaleBy", "1,1,1,30,2").getTotalDuration());
        assertNull(TimedAction.fromString("Jump", "1,2,3,4"));
    }
}
