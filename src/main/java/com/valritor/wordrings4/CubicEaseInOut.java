/*
 * Cubic ease-in-out curve from b at t=0 to b+c at t=d; for example, d=1, c=10, b=0 and t=0.25 give
 * 0.625.
 */
package com.valritor.wordrings4;

class CubicEaseInOut implements Easing2{

@Override
public final float ease(float t, float b, float c, float d){
	float v;
	t/=d/2;
	if(t<1){
		v=c/2*t*t*t+b;
		return v;
	}
	else{
		t-=2;
		v=c/2*(t*t*t+2)+b;
		return v;
	}

}

public final CubicEaseInOut self() {
	return this;
}
}
