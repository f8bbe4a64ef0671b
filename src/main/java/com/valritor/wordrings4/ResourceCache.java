/*
 * Static holder for one shared ImageCache reference.
 */
package com.valritor.wordrings4;

/**
 * Holds cache, which initConfig sets to null and no present class reads.
 */
abstract class ResourceCache {
	static ImageCache cache;
}
