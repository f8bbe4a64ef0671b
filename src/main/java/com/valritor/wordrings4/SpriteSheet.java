package com.valritor.wordrings4;

/**
 * Frames sit side by side in one image: each is frameWidth wide and the full image height. Frame i
 * starts at x = frameWidth * i.
 */
class SpriteSheet {
	public final SpriteSheet self() {
		return this;
	}

	Bitmap2 image = null;
	int frameWidth = 0;
	int imageHeight = 0;
	Position[] frames = new Position[0];
	int flags = 0;
	float originX = 0;
	float originY = 0;
	SpriteSheet linkedSheet = null;
	static int loadFlags;
	public final int applyFlags(final int flags2) {
		flags = flags2;
		// bit 2: trim one pixel on the left and right of every frame
		if ((flags & 2) != 0) {
			final Position[] frameList = frames;
			int i = 0;
			while (i < Util.length(frameList)) {
				final Position frame = frameList[i];
				frame.x += 1;
				++i;
			}
			frameWidth -= 2;
		}
		// bit 4: trim one pixel at the top and bottom of every frame
		if ((flags & 4) != 0) {
			final Position[] frameList = frames;
			int i = 0;
			while (i < Util.length(frameList)) {
				final Position frame = frameList[i];
				frame.y += 1;
				++i;
			}
			imageHeight -= 2;
		}
		// bit 1: center the origin
		if ((flags & 1) != 0) {
			// This runs after the trims, so the centre uses the trimmed size. setOrigin then
			// clears bit 1 in flags.
			setOrigin(frameWidth / 2.0f, imageHeight / 2.0f);
		}
		// mark a single frame that covers the whole image
		if (Util.length(frames) == 1 && frames[0].x == 0 && frames[0].y == 0 && frameWidth == image.getWidth() && imageHeight == image.getHeight()) {
			flags = flags | 65536;
		}
		return 0;
	}
	public final int setOrigin(final float originX, final float originY) {
		this.originX = originX;
		this.originY = originY;
		// Clearing bit 1 means an explicit origin replaces the centred one.
		flags &= -2;
		return 0;
	}
	public final int getFrameWidth() {
		return frameWidth;
	}
	public final int getImageHeight() {
		return imageHeight;
	}
	public final SpriteSheet init(final Bitmap2 image, final int numFrames, final int flags) {
		if (this.image != null) {
			Util.warn("Image already initialized");
		}
		this.image = image;
		// Integer division: a 100-pixel image with 3 frames gives 33-pixel frames, and the last
		// pixel is unused. A numFrames of zero throws ArithmeticException.
		frameWidth = image.getWidth() / numFrames;
		imageHeight = this.image.getHeight();
		frames = new Position[numFrames];
		for (int i = 0; i < numFrames; i++) {
			frames[i] = new Position().setPosition(frameWidth * i, 0);
		}
		applyFlags(flags);
		return this;
	}
}
