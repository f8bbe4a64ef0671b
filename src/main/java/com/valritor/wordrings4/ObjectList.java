/*
 * Growable array list of MovingSprite items that bumps the inherited counter on every change.
 * Items can be removed by index, from the end, or by reference identity.
 */
package com.valritor.wordrings4;

class ObjectList extends ResettableBase{
Object[] elements=new Object[]{};
int size=0;


public final ObjectList reset4() {
	reset();
	elements=new Object[10];
	return this;
}

public final boolean add(MovingSprite o){
	if(size+1>Util.length(elements))ensureCapacity(size+1);
	elements[size++]=o;
	counter++;
	return true;
}

public final void ensureCapacity(int minCapacity){
	int oldCapacity=Util.length(elements);
	if(minCapacity>oldCapacity){
		// For example, 10 slots grow to 16, and an empty array grows to 1.
		int newCapacity=(oldCapacity*3/2)+1;
		if(newCapacity<minCapacity)newCapacity=minCapacity;
		elements=(Object[])Util.resize(elements, newCapacity, Object.class);
		counter++;
	}
}
public final void checkIndex(int index){
	if(index<0 || index>=size)Errors.fail("ArrayList.RangeCheck: Index out of bounds: "+index+" is not 0<=index<"+size);
}

/**
 * Matches by ==, not equals, and removes only the first match; counter rises inside removeAt and
 * once more here.
 */
public final boolean removeItem(MovingSprite o){
	for(int i=0;i<size;++i){
		if(elements[i]==o){
			removeAt(i);
			counter++;
			return true;
		}
	}
	return false;
}

public final MovingSprite removeAt(int index) {
	// The range check runs only when the inherited finished flag is set.
	if(finished)checkIndex(index);
	MovingSprite item=Util.cast(MovingSprite.class,elements[index]);
	for(int i=index;i<size-1;++i){
		elements[i]=elements[i+1];
	}
	elements[size-1]=null;
	--size;
	counter++;
	return item;
}

public final MovingSprite removeLast() {
	return removeAt(size-1);
}

public final int size(){
	return size;
}

}
