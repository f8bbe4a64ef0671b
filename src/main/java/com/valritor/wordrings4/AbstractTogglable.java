/*
 * AbstractStatement subtype adding a count and an enabled flag; reset calls self() and returns
 * this.
 */
package com.valritor.wordrings4;

abstract class AbstractTogglable extends AbstractStatement{
int count=0;
boolean enabled=false;

public final AbstractTogglable reset(){
	super.self();
	return this;
}
}
