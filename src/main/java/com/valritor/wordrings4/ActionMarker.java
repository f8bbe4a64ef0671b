package com.valritor.wordrings4;

/**
 * A display mode as the platform lists them (Platform.getDisplayModes, getDesktopMode);
 * Android lists none.
 */
class ActionMarker {
}
