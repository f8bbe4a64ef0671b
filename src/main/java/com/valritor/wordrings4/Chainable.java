package com.valritor.wordrings4;

// terminal method, can be called last in the chain
abstract class Chainable
{

	/**
	 * Returns this typed as Chainable, so a chain can end here.
	 */
	public final Chainable self()
	{

		return this;
	}
}
