/*
 * Moves a node with constant acceleration: on frame n it adds acceleration times n-1, the frames
 * already counted, so speed grows linearly and the offset quadratically.
 */
package com.almevia.engine.core.emitter.action;

public class AccMoveBy extends MoveBy {

	private float accelerationX;
	private float accelerationY;
	private float accelerationZ;
	
	public AccMoveBy(int frames, float accX, float accY, float accZ) {
		// Zero deltas and no repeats leave MoveBy adding nothing itself.
		super(0, 0, 0, frames, 0, false);
		accelerationX = accX;
		accelerationY = accY;
		accelerationZ = accZ;
		
	}
	
	@Override
	public void update(){
		target.getPosition().x += accelerationX * elapsed;
		target.getPosition().y += accelerationY * elapsed;
		target.getPosition().z += accelerationZ * elapsed;
		super.update();
	}
}
