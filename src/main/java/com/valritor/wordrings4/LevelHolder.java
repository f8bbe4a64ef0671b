package com.valritor.wordrings4;

/**
 * Static holder for one shared AdManager reference; it is null until something assigns it.
 */
abstract class LevelHolder {
    static AdManager manager;
}
