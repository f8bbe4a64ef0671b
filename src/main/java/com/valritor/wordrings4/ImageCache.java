/*
 * Name-keyed cache of SpriteSheet textures built on AbstractStringComparator's map: getOrLoad
 * returns a cached entry or loads one through Gl.loadTexture.
 */
package com.valritor.wordrings4;

class ImageCache extends AbstractStringComparator {
	public final ImageCache reset2() {
		super.reset();
		return this;
	}
	public final SpriteSheet getOrLoad(final String name, final String filename, final int imageCount, final int flags) {
		if (containsKey(name)) {
			return get(name);
		}
		return loadImage(name, filename, imageCount, flags);
	}
	public final SpriteSheet loadImage(final String name, String filename, final int frames, final int flags) {
		if (filename.length() == 0) {
			filename = name;
		}
		final SpriteSheet image = Gl.loadTexture(filename, frames, flags);
		// Only successful loads are stored, so a missing file is retried and logged on every
		// request.
		if (image != null) {
			put(name, image);
			return image;
		}
		Util.logError("ERROR: image not found " + filename);
		return null;
	}
}
