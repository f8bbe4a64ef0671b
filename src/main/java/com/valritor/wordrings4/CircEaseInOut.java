/*
 * Circular ease-in-out curve from b at t=0 to b+c at t=d; for example, d=1, c=10, b=0 and t=0.5
 * give 5.
 */
package com.valritor.wordrings4;

class CircEaseInOut implements Easing2{




@Override
public final float ease(float t, float b, float c, float d){
	float v;
	t/=d/2;
	if(t<1){
		return -c/2*(((float)Math.sqrt(1-t*t))-1)+b;
	}
	else{
		t-=2;
		v=c/2*(((float)Math.sqrt(1-t*t))+1)+b;
		return v;
	}
}


public final CircEaseInOut self() {
	return this;
}
}
