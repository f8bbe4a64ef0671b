/*
 * Orders strings by natural compareTo on top of RedBlackTree2; reset re-runs the inherited init
 * and returns this.
 */
package com.valritor.wordrings4;

abstract class AbstractStringComparator extends RedBlackTree2{



@Override
public final int compare(String o1, String o2){
	return o1.compareTo(o2);
}

public final AbstractStringComparator reset(){
	super.init();
	return this;
}

}
