/*
 * Linear interpolation: b + c·t/d, so t = d/4 gives b + c/4.
 */
package com.valritor.wordrings4;

class Linear implements Easing2 {
	public final Linear self() {
		return this;
	}

	@Override
	public final float ease(final float t, final float b, final float c, final float d) {
		return c * t / d + b;
	}
}
