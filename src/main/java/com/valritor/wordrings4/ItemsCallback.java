/*
 * Receives a status code together with an array of Levels.
 */
package com.valritor.wordrings4;

interface ItemsCallback
{

	void onResult(int statusCode, Level[] items);
}
