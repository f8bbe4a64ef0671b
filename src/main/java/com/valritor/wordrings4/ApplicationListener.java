/*
 * Callbacks that Platform's dispatch methods call for lifecycle, input, update, render and
 * graphics-loss events, each while holding a lock on the listener.
 */
package com.valritor.wordrings4;

abstract class ApplicationListener
{
	abstract void onPause();
	abstract void onResume();
	
   abstract void onDiscardGraphics();
	
	abstract void onKey(int kind, int code);
	abstract void onTouch(int kind, int pointer, float x, float y);	
	abstract void onUpdate();
	abstract void onMotion(int kind, int id, float x, float y, float z);	
	abstract void onStart();
	abstract void onRender();
}
