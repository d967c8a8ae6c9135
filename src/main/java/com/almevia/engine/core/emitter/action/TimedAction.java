/*
 * Frame-counted base action that also builds all the concrete actions. Factory methods turn total
 * amounts into per-frame steps, and fromString maps a name and number list onto those factories.
 * update counts frames and uses advanceRepeat either to start another run or to detach. The
 * moving, rotating, scaling and fading subclasses change the node first and then call
 * super.update, so a run of duration d applies d steps. Attaching through setTarget resets the
 * counters.
 */
package com.almevia.engine.core.emitter.action;

import com.almevia.emitter.Node;
import com.almevia.engine.core.util.DensityUtil;

import java.util.ArrayList;

public class TimedAction extends Action{
	/**
	 * Names accepted by fromString; each maps to one factory below.
	 */
	private final static String SCALE_BY_NAME = "ScaleBy";
	private final static String ROTATE_BY_NAME = "RotateBy";
	private final static String REPEAT_ROTATE_BY_NAME = "RepeatRotateBy";
	private final static String FADE_IN_NAME = "FadeIn";
	private final static String REPEAT_SCALE_BY_NAME = "RepeatScaleBy";
	private final static String REPEAT_BLINK_NAME = "RepeatBlink";
	private final static String MOVE_BY_NAME = "MoveBy";
	private final static String ROTATE_TO_NAME = "RotateTo";
	private final static String ACC_MOVE_BY_NAME = "AccMoveBy";
	private final static String BLINK_NAME = "Blink";
	private final static String SHAKING_NAME = "Shaking";
	private final static String MOVE_TO_NAME = "MoveTo";
	private final static String WAIT_NAME = "Wait";
	private final static String SCALE_TO_NAME = "ScaleTo";
	private final static String FADE_OUT_NAME = "FadeOut";
	private final static String REPEAT_MOVE_BY_NAME = "RepeatMoveBy";
	/**
	 * Frames counted in the current run; -1 once finished.
	 */
	protected int elapsed;
	/**
	 * Frames per run.
	 */
	protected int duration;
	protected int repeatIndex;
	/**
	 * Extra runs after the first; -1 repeats forever.
	 */
	protected int repeatCount;
	/**
	 * When set, a subclass reset converts the stored deltas once, from target-per-frame into
	 * change-per-frame.
	 */
	protected boolean relative;
	protected boolean paused;
		
	/**
	 * Defaults to one 60-frame run with no repeats.
	 */
	public TimedAction(){
		elapsed = 0;
		duration = 60;
		repeatIndex = 0;
		repeatCount = 0;
		relative = false;
		paused = false;
	}
	
	public TimedAction(int duration){
		this();
		this.duration = duration;
	}
	
	/**
	 * An action with no effect, only a frame count; Sequence uses it as a delay.
	 */
	public static TimedAction wait(float frames){
		return new TimedAction((int)frames);
	}
	
	/**
	 * Frame counts are truncated by the int cast, while steps divide by the untruncated value:
	 * 10.5 frames gives 10 steps of x/10.5.
	 */
	public static TimedAction rotateTo(float x, float y, float z, float frames){
		return new RotateBy(x / frames, y / frames, z / frames, (int)frames, 0, true);
	}
	
	public static TimedAction shake(float vx, float vy, float vz, float frames){
		return new Shake(vx, vy, vz, (int)frames, 0, false);
	}
	
	public static TimedAction accMoveBy(float accX, float accY, float accZ, float frames){
		return new AccMoveBy((int)frames, accX, accY, accZ);
	}
	
	public static TimedAction scaleTo(float dx, float dy, float dz, float frames){
		return new ScaleBy(dx / frames, dy / frames, dz / frames, (int)frames, 0, true);
	}
	
	public static TimedAction blink(float frames){
		// The cast binds before the division, so blink(7) gives two 3-frame halves, 6 frames in
		// total.
		int inFadeDelay = (int)frames/2;
		ArrayList actions = new ArrayList();
		actions.add(fadeOut(inFadeDelay));
		actions.add(fadeIn(inFadeDelay));
		return new Sequence(actions);
	}

	public static TimedAction rotateBy(float x, float y, float z, float frames){
		return new RotateBy(x / frames, y / frames, z / frames, (int)frames, 0, false);
	}
	
	public static TimedAction repeatScaleBy(float x, float y, float z, float frames, float count){
		return new ScaleBy(x / frames, y / frames, z / frames, (int)frames, (int)count, false);
	}
	
	public static TimedAction fadeOut(float frames){
		// -255 spread over the frames empties full opacity, with AlphaBy clamping the result.
		return new AlphaBy(-255 / frames, (int)frames, 0);
	}
	
	public static TimedAction moveTo(float x, float y, float z, float frames){
		return new MoveBy(x / frames, y / frames, z / frames, (int)frames, 0, true);
	}
	
	public static TimedAction repeatRotateBy(float x, float y, float z, float frames, float count){
		return new RotateBy(x / frames, y / frames, z / frames, (int)frames, (int)count, false);
	}
	
	public static TimedAction fadeIn(float frames){
		return new AlphaBy(255 / frames, (int)frames, 0);
	}
	
	public static TimedAction repeatBlink(float frames, float count){
		int inFadeDelay = (int)frames/2;
		ArrayList actions = new ArrayList();
		actions.add(fadeOut(inFadeDelay));
		actions.add(fadeIn(inFadeDelay));
		return new Sequence(actions, (int)count);
	}

	/**
	 * Example: moveBy(30,0,0,10) moves 3 units per frame for 10 frames.
	 */
	public static TimedAction moveBy(float x, float y, float z, float frames){
		 return new MoveBy(x / frames, y / frames, z / frames, (int)frames, 0, false);
	 }
	 
	/**
	 * count is extra runs, so count 2 moves the full amount three times.
	 */
	public static TimedAction repeatMoveBy(float x, float y, float z, float frames, float count){
		 return new MoveBy(x / frames, y / frames, z / frames, (int)frames, (int)count, false);
	}
	 
	// Builds an action from its name and a comma-separated list of numbers; values ending in "dp" are converted to pixels
	public static TimedAction fromString(String name, String str){
		// Each entry is parsed with Float.parseFloat, which throws on non-numeric text. A name
		// needing more numbers than given throws ArrayIndexOutOfBoundsException.
		String[] numbersStr = str.split(",");
		float[] numbers = new float[numbersStr.length];
		for(int i=0; i<numbers.length; i++){
			// A dp suffix is stripped and the number is converted with DensityUtil.dpToPx, e.g.
			// "100dp,0,0,30" under MoveBy.
			if(numbersStr[i].indexOf("dp")>-1){
				numbersStr[i] = numbersStr[i].replace("dp", "");
				numbers[i] = DensityUtil.dpToPx(Float.parseFloat(numbersStr[i]));
			}else numbers[i] = Float.parseFloat(numbersStr[i]);
		}
		// Stays null when the name matches none of the constants.
		TimedAction r = null;
		if(name.equals(MOVE_BY_NAME)) 
			r = TimedAction.moveBy(numbers[0],numbers[1],numbers[2],numbers[3]);
		else if(name.equals(MOVE_TO_NAME))
			r = TimedAction.moveTo(numbers[0],numbers[1],numbers[2],numbers[3]);
		else if(name.equals(REPEAT_MOVE_BY_NAME)) 
			r = TimedAction.repeatMoveBy(numbers[0],numbers[1],numbers[2],numbers[3],numbers[4]);
		else if(name.equals(ROTATE_BY_NAME)) 
			r = TimedAction.rotateBy(numbers[0],numbers[1],numbers[2],numbers[3]);
		else if(name.equals(ROTATE_TO_NAME)) 
			r = TimedAction.rotateTo(numbers[0],numbers[1],numbers[2],numbers[3]);
		else if(name.equals(REPEAT_ROTATE_BY_NAME)) 
			r = TimedAction.repeatRotateBy(numbers[0],numbers[1],numbers[2],numbers[3],numbers[4]);
		else if(name.equals(SCALE_BY_NAME)) 
			r = TimedAction.scaleBy(numbers[0],numbers[1],numbers[2],numbers[3]);
		else if(name.equals(SCALE_TO_NAME)) 
			r = TimedAction.scaleTo(numbers[0],numbers[1],numbers[2],numbers[3]);
		else if(name.equals(REPEAT_SCALE_BY_NAME)) 
			r = TimedAction.repeatScaleBy(numbers[0],numbers[1],numbers[2],numbers[3],numbers[4]);
		else if(name.equals(FADE_IN_NAME)) 
			r = TimedAction.fadeIn(numbers[0]);
		else if(name.equals(FADE_OUT_NAME)) 
			r = TimedAction.fadeOut(numbers[0]);
		else if(name.equals(BLINK_NAME))
			r = TimedAction.blink(numbers[0]);
		else if(name.equals(REPEAT_BLINK_NAME)) 
			r = TimedAction.repeatBlink(numbers[0], numbers[1]);
		else if(name.equals(WAIT_NAME)) 
			r = TimedAction.wait(numbers[0]);
		else if(name.equals(ACC_MOVE_BY_NAME)) 
			r = TimedAction.accMoveBy(numbers[0],numbers[1],numbers[2],numbers[3]);
		else if(name.equals(SHAKING_NAME)) 
			r = TimedAction.shake(numbers[0],numbers[1],numbers[2],numbers[3]);
		return r;
	}

	 
	public static TimedAction scaleBy(float x, float y, float z, float frames){
		 return new ScaleBy(x / frames, y / frames, z / frames, (int)frames, 0, false);
	 }

	 @Override
	 public void update(){
		 // Paused or finished actions neither count nor change state.
		 if(paused) return;
		 if(isDone()) return;
		 elapsed++;
		 // Example: with duration 3 and repeatCount 1, elapsed reaches 3 and advanceRepeat sets
		 // repeatIndex 1 and returns 0. Three more frames then detach, giving 6 frames, as
		 // getTotalDuration reports.
		 if(elapsed >= duration){
			 elapsed = advanceRepeat();
		 }
	 }
	 
	 public void setRepeatCount(int value){
		 repeatCount = value;
	 }
	 
	 // -1 when the action repeats forever
	 public int getTotalDuration(){
		 // Example: 10 frames with repeatCount 2 gives 30.
		 if(repeatCount != -1) return duration * (repeatCount+1);
		 else return -1;
	 }
	 
	 public int getDuration(){
		 return this.duration;
	 }
	 
	 // elapsed is set to -1 once the action has been detached
	 public boolean isDone(){
		 if(elapsed == -1) return true;
		 else return false;
	 }
	 
	 @Override
	 public void onStart(){
		 
	 }
	 
	 @Override
	 public void resume(){
		 paused = false;
	 }
	 
	 public int getRepeatIndex(){
		 return this.repeatIndex;
	 }
	 public int getElapsed(){
		 return this.elapsed;
	 }
	 
	 public void setRepeatIndex(int value){
		 repeatIndex = value;
	 }
	 
	 public int advanceRepeat(){
		 // Returns the value that update stores in elapsed: 0 starts another run, and -1 from
		 // detach ends it; with repeatCount -1 it never ends.
		 if(repeatIndex >= repeatCount && repeatCount != -1) return detach();
		 else {
			 repeatIndex++;
			 return 0;
		 }
	 }
	 
	 public void setDuration(int value){
		 this.duration = value;
	 }
	 
	 /**
	  * paused is left as it is.
	  */
	 public void reset(){
		 elapsed = 0;
		 repeatIndex = 0;
	 }
	 
	 public void setElapsed(int value){
		 elapsed = value;
	 }
	 
	 @Override
	 public void setTarget(Node target){
		 // Resetting here restarts counting on each attach and lets relative subclasses read the
		 // new target's state.
		 super.setTarget(target);
		 reset();
	 }
	 
	 @Override
	 public void pause(){
		 // Blocks update until resume; the counters are kept.
		 paused = true;
	 }
	 
	 public int getRepeatCount(){
		 return this.repeatCount;
	 }
}
