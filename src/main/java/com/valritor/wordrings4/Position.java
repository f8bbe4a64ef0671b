/*
 * Mutable integer x/y pair with a chaining setter that assigns both.
 */
package com.valritor.wordrings4;

class Position{
int x=0;
int y=0;


public final Position setPosition(int x, int y) {
	this.x=x;
	this.y=y;
	return this;
}


}
