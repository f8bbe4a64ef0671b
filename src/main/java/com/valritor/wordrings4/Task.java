package com.valritor.wordrings4;

abstract class Task {
	public final Task self() {
		return this;
	}

	/**
	 * isFinished reports completion, and getResultCode gives its integer outcome.
	 */
	abstract public int getResultCode();
	abstract public int execute(Object[] inputs);
	abstract public boolean isFinished();
}
