/*
 * Callback interface that receives the HttpRequestTask once loading completes.
 */
package com.valritor.wordrings4;

interface LoadListener {

    void onLoaded(HttpRequestTask result);
}
