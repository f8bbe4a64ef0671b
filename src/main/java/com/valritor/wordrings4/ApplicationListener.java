package com.valritor.wordrings4;

/**
 * Platform calls each of these while holding a lock on the listener.
 */
abstract class ApplicationListener
{
	abstract void onPause();
	abstract void onResume();
	
   abstract void onBack();
	
	abstract void onTap(int x, int y);
	abstract void onTouchDown(int source, int modifier, float ptrX, float ptrY);	
	abstract void onTouchUp();
	abstract void onTouchHold(int source, int modifier, float ptrX, float ptrY, float lastTick);	
	abstract void onStart();
	abstract void onStop();
}
