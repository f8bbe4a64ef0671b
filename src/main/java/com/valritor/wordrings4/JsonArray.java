/*
 * JSON array value that keeps its child Message nodes in a NodeRing and renders them in iterator
 * order, either as JSON or as display text. Both renderers share the static JsonCodec.depth
 * counter for indentation. They raise it before the children and lower it after, so each nested
 * array indents one tab deeper.
 */
package com.valritor.wordrings4;

class JsonArray extends Message{

NodeRing items=new NodeRing().self();

public final JsonArray asArray() {
	super.init();
	type=2;
	return this;
}
@Override
public final String toJson(){
	TextBuilder sb=new TextBuilder().withCapacity(items.size()*2+5);
	sb.append("[");
	// In strict mode each item goes on its own tab-indented line: with depth 0 and items 1 and 2,
	// the output is "[\n\t1,\n\t2\n]".
	if(JsonCodec.strictMode){
		sb.append("\n");
		JsonCodec.depth++;
	}

	boolean first=true;
	NodeIterator it=items.iterator();
	while(it.hasNext()){
		Message i=it.next();
		if(first) first=false;
		else{
			sb.append(",");
			if(JsonCodec.strictMode)sb.append("\n");
		}
		if(JsonCodec.strictMode)for(int t=0;t<JsonCodec.depth;++t)sb.append("\t");
		sb.append(i.toJson());
	}
	if(JsonCodec.strictMode){
		sb.append("\n");
		JsonCodec.depth--;
		for(int t=0;t<JsonCodec.depth;++t)sb.append("\t");
	}
	sb.append("]");
	return sb.build();

}
@Override
public final String toDisplayString(){
	TextBuilder sb=new TextBuilder().withCapacity(items.size()*2+5);
	sb.append("[");
	if(JsonCodec.strictMode){
		sb.append("\n");
		JsonCodec.depth++;
	}

	boolean first=true;
	NodeIterator it=items.iterator();
	while(it.hasNext()){
		Message i=it.next();
		if(first) first=false;
		else{
			sb.append(",");
			if(JsonCodec.strictMode)sb.append("\n");
		}
		if(JsonCodec.strictMode)
			for(int t=0;t<JsonCodec.depth;++t)
				sb.append("\t");
		sb.append(i.toDisplayString());
	}

	if(JsonCodec.strictMode){
		sb.append("\n");
		JsonCodec.depth--;
		for(int t=0;t<JsonCodec.depth;++t)sb.append("\t");
	}
	sb.append("]");
	return sb.build();

}

public final void add(Message z){
	items.insertNode(z);
}

}
