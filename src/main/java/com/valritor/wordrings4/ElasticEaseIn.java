/*
 * Elastic easing from value at time 0 to value+span at time duration_. A sine wobble is added
 * whose size grows toward the midpoint and shrinks after it. Period and amplitude are static
 * fields on Easing, so every caller reads and writes the same pair.
 */
package com.valritor.wordrings4;

class ElasticEaseIn implements Easing2{



@Override
public final float ease(float time, float value, float span, float duration_) {
	if(time==0) return value;
	// ratio runs from 0 to 2 over the duration; exactly 2 returns the end value without computing
	// the wave.
	float ratio=time/(duration_/2f);
	if(ratio==2) return value + span;
	// the period and amplitude are shared and set on first use
	if(Easing.elasticPeriod == 0) Easing.elasticPeriod=0.3f*duration_*1.5f;
	float startAngleOffset=0f;
	// When the amplitude is unset or smaller than the magnitude of span, it is replaced by span
	// itself, and the phase offset becomes a quarter period.
	if(Easing.elasticAmplitude == 0 || Easing.elasticAmplitude < MathUtil.abs(span)){
		Easing.elasticAmplitude=span;
		startAngleOffset=Easing.elasticPeriod/4f;
	}
	else{
       startAngleOffset = Easing.elasticPeriod /6.2831855f * (float)(Math.asin (span/Easing.elasticAmplitude) * Util.RAD_TO_DEG);
	}

	if(ratio<1){
		ratio-=1;
		return -0.5f*(Easing.elasticAmplitude*(float)Math.pow(2, 10*ratio)*(float)Math.sin((ratio*duration_-startAngleOffset)*6.2831855f/Easing.elasticPeriod* Util.DEG_TO_RAD)) + value;
	}
	ratio-=1;
	return Easing.elasticAmplitude*(float)Math.pow(2,-10*ratio)*(float)Math.sin((ratio*duration_-startAngleOffset)*6.2831855f/Easing.elasticPeriod* Util.DEG_TO_RAD)*0.5f + span + value;
}

public final ElasticEaseIn self() {
	return this;
}
}
