package com.valritor.wordrings4;

class EaseOutSine implements Easing2
{
	@Override
	public final float ease(float t, float b, float c, float d)
	{
		// 1.5707964 × RAD_TO_DEG is 90, so the argument is 90·t/d times Util.DEG_TO_RAD.
		return -c * (float)Math.cos(t/d * 1.5707964f * Util.RAD_TO_DEG * Util.DEG_TO_RAD) + c + b;
	}
	
	public final EaseOutSine getInstance()
	{
		return this;
	}
}
