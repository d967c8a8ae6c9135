package com.almevia.engine.core.emitter.action;

import java.util.ArrayList;

public class Sequence extends TimedAction{

	private TimedAction current;
	/**
	 * Next list position; -1, taken from advanceRepeat, means the whole sequence is done.
	 */
	private int index;
	private ArrayList actions;
	
	public Sequence(ArrayList actions){
		super();
		this.actions = actions;
		reset();
	}
	
	public Sequence(ArrayList actions, int repeatCount){
		this(actions);
		this.repeatCount = repeatCount;
	}
	
	public ArrayList getActions(){
		return actions;
	}
	
	// Starts the next action on the target once the current one has finished
	@Override
	public void update(){
		if(paused) return;
		if(isDone()) return;
		// A new action is picked only on a frame after the previous one reports done; elapsed is
		// not used here.
		if(current == null || current.isDone()){
			if(index < actions.size()){
				current = (TimedAction)actions.get(index);
				index++;
				if(target == null) return;
				target.runAction(current);
			}else{
				index = advanceRepeat();
			}
		}
	}	
	
	@Override
	public boolean isDone(){
		if(index == -1) return true;
		else return false;
	}
	
	@Override
	public void reset(){
		super.reset();
		current = null;
		index = 0;
	}

	public void prependDelay(int duration) {
		if(duration <= 0) return;
		// Inserts into the list passed to the constructor, so the caller sees the wait too.
		actions.add(0, TimedAction.wait((float)duration));
	}
	
}
