/*
 * Receives a touch as a source code, the node hit and pointer coordinates.
 */
package com.valritor.wordrings4;

interface TouchListener
{
	void onTouch(int source, SceneNode hit, float ptrX, float ptrY);
}
