package com.valritor.wordrings4;

class ElasticEaseOut2 implements Interpolator {

	@Override
	public final float ease(float t, float b, float c, float d) {
		if (t == 0)
			return b;
		// t is turned into a 0..1 fraction in place; later lines rely on that.
		if ((t /= d) == 1.0f)
			return (b + c);
		// Period and amplitude live in shared static fields on Easing and persist across calls and
		// instances.
		if (Easing.scratchB == 0.0f)
			Easing.scratchB = d * 0.3f;
		float s;
		if (Easing.scratchC == 0.0f || Easing.scratchC < MathUtil.abs(c)) {
			Easing.scratchC = c;
			s = Easing.scratchB / 4.0f;
		} else {
			s = Easing.scratchB / 6.2831855f * (float) (Math.asin(c / Easing.scratchC) * Util.RAD_TO_DEG);
		}
		return -(Easing.scratchC * (float) Math.pow(2.0, 10.0f * --t) * (float) Math.sin((t * d - s) * 6.2831855f / Easing.scratchB * Util.DEG_TO_RAD)) + b;
	}

	public final ElasticEaseOut2 self() {
		return this;
	}

}
