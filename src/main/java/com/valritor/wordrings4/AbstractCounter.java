/*
 * Base type adding an enabled flag and a count; reset calls the inherited self() and returns this.
 */
package com.valritor.wordrings4;

abstract class AbstractCounter extends BaseBuilder{

boolean enabled=false;
int count=0;

public final AbstractCounter reset(){
	super.self();
	return this;
}
}
