/*
 * JSON boolean message with type 6, written as lowercase true or false in JSON and capitalised for
 * display.
 */
package com.valritor.wordrings4;

class JsonBoolean extends Message {
	boolean value = false;

	@Override
	public final boolean getValue() {
		return value;
	}

	@Override
    public final String toJson()
    {
    	String str = "false";
    	if(this.value)
    	{
    		str = "true";
    	}
    	return str;
    }

	@Override
    public final String toDisplayString()
    {
    	String str = "False";
    	if(this.value)
    	{
    		str = "True";
    	}
    	return str;
    }

    public final JsonBoolean setValue(boolean newValue) {
    	// setValue acts as the initializer: it runs the base init, then sets type 6 and the value.
    	// Instances are built through it, as in JsonCodec.
    	super.init();
        this.type = 6;
        this.value = newValue;
        return this;
    }
}
