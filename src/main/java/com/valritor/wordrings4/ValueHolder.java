package com.valritor.wordrings4;

// wraps a sound handle
class ValueHolder
{

	SoundHandle value = null;

	/**
	 * Stores the handle and returns this for chaining.
	 */
	public ValueHolder setValue(SoundHandle value)
	{
		this.value = value;
		return this;
	}
}
