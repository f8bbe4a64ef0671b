package com.valritor.wordrings4;

/**
 * Static holder for one shared StoreManager reference; it is null until something assigns it.
 */
abstract class ScreenHolder {
    static StoreManager textures;
}
