package com.almevia.engine.core.emitter.action;

public class RotateBy extends TimedAction{
	
	protected float deltaX;
	protected float deltaY;
	protected float deltaZ;
	
	public RotateBy(float deltaX, float deltaY, float deltaZ, int frames, int repeatCount, boolean relative){
		super();
		this.deltaX = deltaX;
		this.deltaY = deltaY;
		this.deltaZ = deltaZ;
		duration = frames;
		this.repeatCount = repeatCount;
		this.relative = relative;
	}
	
	@Override
	public void update(){
		target.getRotation().x += deltaX;
		target.getRotation().y += deltaY;
		target.getRotation().z += deltaZ;
		super.update();
	}
	
	@Override
	public void reset(){
		super.reset();
		// For rotateTo the delta starts as target/duration, and subtracting current/duration makes
		// it (target - current)/duration. For example, 90 from 30 over 6 frames gives 15-5=10 per
		// frame. Clearing relative stops repeat conversions on later resets.
		if(relative){
			deltaX -= target.getRotation().x / duration;
			deltaY -= target.getRotation().y / duration;
			deltaZ -= target.getRotation().z / duration;
			relative = false;
		}
	}
}
