/*
 * Cubic ease-in: returns b + c·(t/d)³, so t = d/2 gives b + c/8.
 */
package com.valritor.wordrings4;

class EaseInCubic implements Easing2 {
	public final EaseInCubic self() {
		return this;
	}

	@Override
	public final float ease(float t, final float b, final float c, final float d) {
		return c * (t /= d) * t * t + b;
	}
}
