/*
 * Quintic ease-out: returns b + c·((t/d − 1)⁵ + 1), so t = d/2 gives b + 31c/32.
 */
package com.valritor.wordrings4;

class EaseOutQuint implements Easing2 {
	public final EaseOutQuint self() {
		return this;
	}

	@Override
	public final float ease(float t, final float b, final float c, final float d) {
		return c * ((t = t / d - 1) * t * t * t * t + 1) + b;
	}
}
