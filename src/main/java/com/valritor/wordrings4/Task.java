package com.valritor.wordrings4;

abstract class Task {
	public final Task self() {
		return this;
	}

	/**
	 * A collection of WordSets: its size, a copy into an array, and whether it is empty.
	 */
	abstract public int size();
	abstract public int fillArray(Object[] array);
	abstract public boolean isEmpty();
}
