/*
 * Growable array list of JsonString items that bumps the inherited stateIndex on every change,
 * growth included. Items sit in elements[0..size). addAll stages another collection's contents
 * through the reusable buffer via its fillArray. get and removeAt range-check the index only when
 * the inherited dirty flag is set.
 */
package com.valritor.wordrings4;

abstract class AbstractObjectList extends ResettableBase2{
Object[] elements=new Object[]{};
int size=0;
Object[] buffer=new Object[128];

@Override
public final int fillArray(Object[] array){
	// Copies the first size items into array and returns size; slots of array past size are left
	// as they were.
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


public final AbstractObjectList reset3() {
	super.reset();
	elements=new Object[10];
	return this;
}

public final boolean add(JsonString k){
	if(size+1>Util.length(elements))ensureCapacity(size+1);
	elements[size++]=k;
	stateIndex++;
	return true;
}

public final boolean addAll(Evaluator q){
	if(q.isEmpty())return false;
	int num=q.size();
	if(size+num>Util.length(elements))ensureCapacity(size+num);
	// The staging buffer grows to exactly num when it is smaller, and it is kept for later calls.
	if(Util.length(buffer)<num) buffer=(Object[])Util.resize(buffer, num, Object.class);
	int copied=q.fillArray(buffer);
	for(int i=0;i<copied;++i){
		elements[size++]=buffer[i];
	}
	stateIndex++;
	return num!=0;
}

public final void clear(){
	for(int i=0;i<size;++i){
		elements[i]=null;
	}
	stateIndex++;
	size=0;
}

public final void ensureCapacity(int minCapacity){
	int oldCapacity=Util.length(elements);
	if(minCapacity>oldCapacity){
		// Grows by half plus one, or straight to minCapacity if that is larger: 10 slots become
		// 16, an empty array becomes 1, and 10 asked for 30 becomes 30.
		int newCapacity=(oldCapacity*3/2)+1;
		if(newCapacity<minCapacity)newCapacity=minCapacity;
		elements=(Object[])Util.resize(elements, newCapacity, Object.class);
		stateIndex++;
	}
}

public final JsonString get(int index) {
	if(dirty)checkIndex(index);
	return Util.cast(JsonString.class,elements[index]);
}

public final void checkIndex(int index){
	if(index<0 || index>=size)Errors.fail("ArrayList.RangeCheck: Index out of bounds: "+index+" is not 0<=index<"+size);
}

public final JsonString removeAt(int index){
	if(dirty)checkIndex(index);
	JsonString item=Util.cast(JsonString.class,elements[index]);
	// Shifts every later item down one place and nulls the freed last slot, so the list keeps no
	// reference to the removed item.
	for(int i=index;i<size-1;++i){
		elements[i]=elements[i+1];
	}
	elements[size-1]=null;
	--size;
	stateIndex++;
	return item;
}

public final JsonString removeFirst() {
	return removeAt(0);
}

}
