/*
 * ComparatorBase subtype ordering strings by natural compareTo; reset re-runs init and returns
 * this.
 */
package com.valritor.wordrings4;

class StringComparator extends ComparatorBase{


@Override
public final int compare(String o1, String o2){
	return o1.compareTo(o2);
}

public final StringComparator reset(){
	super.init();
	return this;
}

}
