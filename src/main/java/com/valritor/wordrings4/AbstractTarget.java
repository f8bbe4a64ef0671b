/*
 * Abstract base holding one Marker target, null until set, with a self() that returns this.
 */
package com.valritor.wordrings4;

abstract class AbstractTarget{
Marker target=null;


public final AbstractTarget self() {
	return this;
}
}
