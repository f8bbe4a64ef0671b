/*
 * A type 5 Message that keeps a string both as plain text and as a quoted JSON literal.
 */
package com.valritor.wordrings4;

class QuotedString extends Message
{
	String text = "";
	String literal = "";
	
	@Override
	public final String toJson()
	{
		// An empty literal means none is built yet, so text is escaped once and the result cached.
		if (literal.compareTo("") == 0)
		{
			literal = "\""+JsonCodec.escape(text)+"\"";
		}
		return literal;
	}

	@Override
	public final String toDisplayString()
	{
		return text;
	}

	public final QuotedString initString(String newValue, boolean isLiteral)
	{
		super.init();
		type = 5;
		if (!isLiteral)
		{
			text = JsonCodec.unescape(newValue);
			literal = "\""+newValue+"\"";
		}
		else
		{
			text = newValue;
		}
		return this;
	}
}
