package com.valritor.wordrings4;

class QuotedString extends Message
{
	String text = "";
	String literal = "";
	
	@Override
	public final String getLiteral()
	{
		// Built from text on first use when empty; initString fills it directly for non-literal
		// input.
		if (literal.compareTo("") == 0)
		{
			literal = "\""+JsonCodec.escape(text)+"\"";
		}
		return literal;
	}

	@Override
	public final String getText()
	{
		return text;
	}

	public final QuotedString initString(String newValue, boolean isLiteral)
	{
		super.initMessage();
		kind = 5;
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
