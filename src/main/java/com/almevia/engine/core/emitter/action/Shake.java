package com.almevia.engine.core.emitter.action;

import com.almevia.engine.core.emitter.ease.Ease;

public class Shake extends MoveBy{

	/**
	 * Per-axis step sizes kept apart because deltaX..Z are overwritten every frame.
	 */
	private float rangeX;
	private float rangeY;
	private float rangeZ;
	private float sumX;
	private float sumY;
	private float sumZ;
	
	public Shake(float vx, float vy, float vz, int duration, int repeatCount, boolean relative) {
		super(vx, vy, vz, duration, repeatCount, relative);
		rangeX = vx;
		rangeY = vy;
		rangeZ = vz;
		sumX = 0;
		sumY = 0;
		sumZ = 0;
	}
	
	// Steps back towards the origin: negative while the accumulated offset is positive, positive otherwise
	private static float shakeStep(float sum, float range){
		// Example: range 10 with sum 3 gives a step in [-10, -5]; with sum 0 it gives [5, 10].
		if(sum > 0) return Ease.random(-range, -range / 2);
		else return Ease.random(range / 2, range);

	}
	
	@Override
	public void update(){
		deltaX = shakeStep(sumX, rangeX);
		deltaY = shakeStep(sumY, rangeY);
		deltaZ = shakeStep(sumZ, rangeZ);
		super.update();
		sumX += deltaX;
		sumY += deltaY;
		sumZ += deltaZ;
	}
	
	@Override
	public void reset(){
		super.reset();
		deltaX -= sumX;
		deltaY -= sumY;
		deltaZ -= sumZ;
		// Clearing the sums restarts the steering from a zero offset.
		sumX = 0;
		sumY = 0;
		sumZ = 0;
	}
}
