package com.valritor.wordrings4;

/**
 * Shared shape for easing curves such as EaseOutSine.
 */
interface Easing2
{
	//t=elapsed value, b=start value, c=change in value, d=duration
	float ease(float t, float b, float c, float d);
}
