/*
 * Mutable int box with a chaining setter, a getter and a decimal text form.
 */
package com.valritor.wordrings4;

class IntHolder{
int value=0;

public final IntHolder setValue(int v){
	value=v;
	return this;
}
public final int getValue(){
	return value;
}
public final String toText(){
	return String.valueOf(value);
}


}
