package com.almevia.engine.core.emitter.action;

public class AlphaBy extends TimedAction{
	
	private float alphaDelta;
	
	public AlphaBy(float delta, int frames, int repeatCount){
		super();
		alphaDelta = delta;
		duration = frames;
		this.repeatCount = repeatCount;
	}
	
	@Override
	public void update(){
		// Example: fadeOut over 10 frames steps by -25.5.
		float newAlpha = target.getAlpha() + alphaDelta;
		if(newAlpha < 0) newAlpha = 0;
		if(newAlpha > 255) newAlpha = 255;
		target.setAlpha(newAlpha);		
		super.update();
	}

}
