package com.almevia.engine.core.emitter.action;

import com.almevia.emitter.Node;

public abstract class Action {
	protected Node target;

	public abstract void update();

	public Node getTarget() {
		return target;
	}

	public abstract void onStart();

	public abstract void resume();

	public abstract void pause();

	/**
	 * TimedAction stores this -1 in its counters to mark itself done.
	 */
	public int detach() {
		if (target != null)
			target.removeAction(this);
		return -1;
	}

	public void setTarget(Node target) {
		this.target = target;
	}

}
