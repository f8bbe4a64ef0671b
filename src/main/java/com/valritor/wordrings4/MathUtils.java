package com.valritor.wordrings4;

abstract class MathUtils
{
	public static void openUrl(String url)
	{
		GameContext.openUrl(url);
	}
	
	//return distance between two points
	public static float distance(float x1, float y1, float x2, float y2)
	{
		float dX = (x2-x1);
		float dY = (y2-y1);
		return (float)Math.sqrt(dX*dX + dY*dY);
	}
	
	//adjust rotation to be within 0 to 360 range
	public static float normalizeDegrees(float angle)
	{
		// % keeps the sign, so -30 stays -30 and then becomes 330; 720 becomes 0.
		float modResult = (MathUtil.abs(angle) >= 360) ? angle % 360 : angle;
		return (modResult < 0) ? modResult + 360 : modResult;
	}
	
	public static int roundToInt(float value)
	{
		// Rounds half away from zero: 2.5 gives 3, -2.5 gives -3.
		return (int)((value < 0) ? value - 0.5f : value + 0.5f);
	}
	
	//wrap within range : below min gives max, above max gives min
	public static int wrap(int value, int min, int max)
	{
		return (value < min) ? max : ((value > max) ? min : value);
	}
}
