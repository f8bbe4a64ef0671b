/*
 * Eases out along a circular curve: start at time 0, start plus range at time equal to duration.
 */
package com.valritor.wordrings4;

//* transitions
class CircularEase implements Easing2
{

@Override

public final float ease(float time, float start, float range, float duration)
{

	float t = time / duration - 1.0f;
	
	return range * (float)Math.sqrt(1.0f - t * t) + start;
}

public final CircularEase self()
{

	return this;
}

}
