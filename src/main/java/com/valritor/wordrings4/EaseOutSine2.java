package com.valritor.wordrings4;

class EaseOutSine2 implements Easing2 {
	public final EaseOutSine2 self() {
		return this;
	}
	@Override
	public final float ease(final float t, final float b, final float c, final float d) {
		// quarter turn converted to degrees, then scaled back for Math.sin
		return c * (float) Math.sin(t / d * 1.5707964f * Util.RAD_TO_DEG * Util.DEG_TO_RAD) + b;
	}
}
