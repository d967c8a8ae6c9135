package com.almevia.engine.core.emitter.action;

public class MoveBy extends TimedAction{
	
	protected float deltaX;
	protected float deltaY;
	protected float deltaZ;
	
	public MoveBy(float deltaX, float deltaY, float deltaZ, int frames, int repeatCount, boolean relative){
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
		target.getPosition().x += deltaX;
		target.getPosition().y += deltaY;
		target.getPosition().z += deltaZ;
		super.update();
	}
	
	@Override
	public void reset(){
		super.reset();
		// For moveTo the delta starts as x/duration, and subtracting position/duration turns it
		// into (x - pos)/duration. For example, x=100, pos=40 over 10 frames gives 10-4=6 per
		// frame and ends at 100. Clearing relative keeps later resets from shifting it again.
		if(relative){
			deltaX -= target.getPosition().x / duration;
			deltaY -= target.getPosition().y / duration;
			deltaZ -= target.getPosition().z / duration;
			relative = false;
		}
	}
}
