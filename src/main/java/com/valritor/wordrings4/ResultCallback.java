/*
 * Callback interface that receives a status value and an array of Level objects.
 */
package com.valritor.wordrings4;

interface ResultCallback {

    void onResult2(int status, Level[] levels);
}
