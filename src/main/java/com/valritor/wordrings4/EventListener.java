/*
 * Receives an event as an integer source code and a Level.
 */
package com.valritor.wordrings4;

interface EventListener
{
	void onEvent(int source, Level info);
}
