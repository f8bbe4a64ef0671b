/*
 * Static pseudo-random helpers that share one int seed; every value is drawn through nextFloat.
 */
package com.valritor.wordrings4;

abstract class RandomUtil
{
	// Linear congruential generator; returns a value in [0,1).
	static public float nextFloat()
	{
		seed=seed*1664525+1013904223;
		// int overflow wraps the seed. The top 24 bits after the shift are masked to 0..16777215
		// and divided by 16777216.
		return (float)(seed>>8 & 16777215)/1.6777216e+07f;
	}
	static public float nextFloatInRange(float p_a,float p_b)
	{
		return RandomUtil.nextFloatUpTo(p_b-p_a)+p_a;
	}
	static public float nextFloatUpTo(float p_a)
	{
		return RandomUtil.nextFloat()*p_a;
	}
	static int seed;
}
