package com.valritor.wordrings4;

class EaseOutSine implements Easing2
{
	@Override
	public final float ease(float t, float b, float c, float d)
	{
		// 1.5707964 × 57.29578 is 90, so the argument is 90·t/d times Util.easeScale.
		return -c * (float)Math.cos(t/d * 1.5707964f * 57.29578f * Util.easeScale) + c + b;
	}
	
	public final EaseOutSine getInstance()
	{
		return this;
	}
}
