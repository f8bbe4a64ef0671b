package com.valritor.wordrings4;

/**
 * A display mode as the platform lists them (Platform.getPointers, getTouchInput); Android lists
 * none.
 */
class ActionMarker {
}
