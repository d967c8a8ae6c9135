package com.almevia.engine.core.emitter.action;

public class ScaleBy extends TimedAction{
	
	protected float deltaX;
	protected float deltaY;
	protected float deltaZ;
	
	public ScaleBy(float deltaX, float deltaY, float deltaZ, int frames, int repeatCount, boolean relative){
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
		target.getScale().x += deltaX;
		target.getScale().y += deltaY;
		target.getScale().z += deltaZ;
		super.update();
	}
	
	@Override
	public void reset(){
		super.reset();
		// For scaleTo the delta starts as target/duration, and subtracting current/duration makes
		// it (target - current)/duration. For example, 3 from 1 over 4 frames gives 0.75-0.25=0.5
		// per frame. Clearing relative makes the conversion happen once only.
		if(relative){
			deltaX -= target.getScale().x / duration;
			deltaY -= target.getScale().y / duration;
			deltaZ -= target.getScale().z / duration;
			relative = false;
		}
	}
}
