/*
 * Abstract base whose single member, self(), returns the receiver for chained calls.
 */
package com.valritor.wordrings4;

abstract class ChainableBase2 {
	public final ChainableBase2 self() {
		return this;
	}
}
