/*
 * Shared colour arrays and the image cache, all null until initConfig assigns them.
 * Assets.applyNightMode switches currentPalette.
 */
package com.valritor.wordrings4;

/**
 * The colours (red, green, blue in 0..255) and palettes that initConfig sets, read as tints by the
 * scenes. currentPalette is the day palette dayPalette, or the night palette nightPalette while
 * night mode is on.
 */
abstract class Colors {
	static int[][] nightPalette;
	static int[][] dayPalette;
	static int[][] currentPalette;
	static int[] pink, yellow, lightGreen, teal, purple;
	static int[] rose, orange, yellow2, green, teal2, mauve;
	/**
	 * The cache behind Assets.loadImage.
	 */
	static ImageCache imageCache;
	static int[] dark, white, gray, cream, midGray, blueGray, darkGray, black;
	static int[] lightGray, orange2, paleGray, offWhite, yellow3, pink3;
}
