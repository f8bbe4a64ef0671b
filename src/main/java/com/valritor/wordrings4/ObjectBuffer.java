/*
 * Growable array list of WordSet items that bumps the inherited counter on every change, growth
 * included. Items occupy elements[0..size). addAll stages a Task's contents through the reusable
 * buffer via its fillArray. get, first and removeAt range-check the index only when the inherited
 * checkBounds flag is set.
 */
package com.valritor.wordrings4;

class ObjectBuffer extends ResettableBase3{
Object[] elements=new Object[]{};
int size=0;
Object[] buffer=new Object[128];

@Override
public final int fillArray(Object[] array){
	// Copies items 0 to size-1 into array and returns size; later slots of array are untouched.
	Errors.check(Util.length(array), size, "ArrayList.FillArray: Array too small:");
	for(int i=0;i<size;++i) array[i]=elements[i];
	return size;

}

@Override
public final boolean isEmpty(){
	return size==0;
}

@Override
public final int size(){
	return size;
}


/**
 * Runs the inherited reset, then swaps in a fresh 10-slot array for elements.
 */
public final ObjectBuffer reset() {
	super.reset();
	elements=new Object[10];
	return this;
}

public final boolean add(WordSet k){
	if(size+1>Util.length(elements))ensureCapacity(size+1);
	elements[size++]=k;
	counter++;
	return true;
}

public final boolean addAll(Task q){
	// An empty source adds nothing, and the return is false.
	if(q.isEmpty())return false;
	int num=q.size();
	if(size+num>Util.length(elements))ensureCapacity(size+num);
	// The staging buffer grows to exactly num when it is smaller, and it is kept for later calls.
	if(Util.length(buffer)<num) buffer=(Object[])Util.resize(buffer, num, Object.class);
	int copied=q.fillArray(buffer);
	// Appends only what fillArray reports as copied, yet the result only reflects whether num was
	// nonzero.
	for(int i=0;i<copied;++i){
		elements[size++]=buffer[i];
	}
	counter++;
	return num!=0;
}
public final void ensureCapacity(int minCapacity){
	int oldCapacity=Util.length(elements);
	if(minCapacity>oldCapacity){
		// Grows by half plus one, or to minCapacity if that is larger: 10 slots give 16, 0 gives
		// 1.
		int newCapacity=(oldCapacity*3/2)+1;
		if(newCapacity<minCapacity)newCapacity=minCapacity;
		elements=(Object[])Util.resize(elements, newCapacity, Object.class);
		counter++;
	}
}

public final WordSet get(int index) {
	if(checkBounds)checkIndex(index);
	return Util.cast(WordSet.class,elements[index]);
}

public final WordSet first() {
	return get(0);
}

public final void checkIndex(int index){
	if(index<0 || index>=size)Errors.fail("ArrayList.RangeCheck: Index out of bounds: "+index+" is not 0<=index<"+size);
}

public final WordSet removeAt(int index){
	if(checkBounds)checkIndex(index);
	WordSet item=Util.cast(WordSet.class,elements[index]);
	// Shifts every later item down one place and nulls the vacated last slot.
	for(int i=index;i<size-1;++i){
		elements[i]=elements[i+1];
	}
	elements[size-1]=null;
	--size;
	counter++;
	return item;
}

public final WordSet removeFirst() {
	return removeAt(0);
}

}
