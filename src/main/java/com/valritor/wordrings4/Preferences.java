/*
 * Static loaded flag, launch count, and sound and music switches.
 */
package com.valritor.wordrings4;

/**
 * Only assigned (initConfig).
 */
abstract class Preferences {
    static boolean loaded;
    static int launchCount;
    static boolean soundOn;
    static boolean musicOn;
}
