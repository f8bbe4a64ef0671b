/*
 * Elastic easing from b by change c over duration d: it returns b at t = 0 and b + c at t = d,
 * with a sine swing scaled by 2^(10(t/d - 1)) in between.
 */
package com.valritor.wordrings4;

class ElasticEaseOut2 implements Interpolator {

	@Override
	public final float ease(float t, float b, float c, float d) {
		if (t == 0)
			return b;
		if ((t /= d) == 1.0f)
			return (b + c);
		// A zero period or amplitude is filled in and stored in shared Easing fields, so later
		// calls reuse that value.
		if (Easing.elasticPeriod == 0.0f)
			Easing.elasticPeriod = d * 0.3f;
		float s;
		if (Easing.elasticAmplitude == 0.0f || Easing.elasticAmplitude < MathUtil.abs(c)) {
			Easing.elasticAmplitude = c;
			s = Easing.elasticPeriod / 4.0f;
		} else {
			s = Easing.elasticPeriod / 6.2831855f * (float) (Math.asin(c / Easing.elasticAmplitude) * Util.RAD_TO_DEG);
		}
		return -(Easing.elasticAmplitude * (float) Math.pow(2.0, 10.0f * --t) * (float) Math.sin((t * d - s) * 6.2831855f / Easing.elasticPeriod * Util.DEG_TO_RAD)) + b;
	}

	public final ElasticEaseOut2 self() {
		return this;
	}

}
