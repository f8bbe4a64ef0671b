/*
 * Two shared static font slots; RoundButton.initButton needs defaultFont set first.
 */
package com.valritor.wordrings4;

abstract class Fonts
{
	static BitmapFont defaultFont = null;

	static BitmapFont smallFont = null;
}
