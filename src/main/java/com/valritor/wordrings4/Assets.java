/*
 * Keeps the theme flag and its palette in step, and gives image loads a shared cache. Change the
 * theme through applyNightMode, because setting nightMode alone leaves the old palette current.
 */
package com.valritor.wordrings4;

/**
 * The day/night theme flag and the image loader. Tints and palettes are read from Colors.
 */
abstract class Assets {
	/** Night mode: navy backgrounds and the night palette. Saved as "nightMode". */
	static boolean nightMode;

	/** Sets the flag and makes the matching palette the current one (Colors.currentPalette). */
	static void applyNightMode(boolean on) {
		nightMode = on;
		Colors.currentPalette = on ? Colors.nightPalette : Colors.dayPalette;
	}

	/** Loads images/name once (frames side by side) and returns the cached sheet after. */
	static SpriteSheet loadImage(String name, int frames) {
		return Colors.imageCache.getOrLoad(name, "images/" + name, frames, SpriteSheet.loadFlags);
	}
}
