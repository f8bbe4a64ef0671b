/*
 * Returns b + c·(1 − √(1 − u²)) with u = t/d, changing slowly at first and steeply near u = 1.
 */
package com.valritor.wordrings4;

class EaseOutCirc implements Easing2 {
	public final EaseOutCirc self() {
		return this;
	}

	@Override
	public final float ease(float t, final float b, final float c, final float d) {
		return -c * ((float) Math.sqrt(1 - (t /= d) * t) - 1) + b;
	}
}
