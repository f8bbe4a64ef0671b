/*
 * Mirrors every matrix change to the SpriteBatch, so drawing calls pass only local coordinates. A
 * frame runs beginRender, then any nesting of pushMatrix, transforms and popMatrix, then
 * endRender, and each pop must follow a push. Transforms compose so that the last one called acts
 * on a point first; this is how drawTexture scales, then rotates, then places a frame.
 */
package com.valritor.wordrings4;

/**
 * Static drawing front over the SpriteBatch device: keeps the current 2D matrix and its stack and
 * hands the matrix, colour and alpha to the device. Rotation is in degrees and a positive angle
 * turns counter-clockwise on screen: x' = cos*x + sin*y, y' = -sin*x + cos*y.
 */
abstract class Gl {
	/** The device set by setDevice; null until GameListener.onStart. */
	static SpriteBatch context;
	static GraphicsFactory factory;
	/** Set to null by initConfig and read by no present class. */
	static ImageCache textures;

	// Current matrix: x' = x*ix + y*jx + tx, y' = x*iy + y*jy + ty
	static float ix = 1, iy, jx, jy = 1, tx, ty;
	/**
	 * Six floats per saved matrix, room for 32 levels at first; pushMatrix doubles the array when
	 * it is full.
	 */
	static float[] matrixStack = new float[6 * 32];
	static int stackTop;

	static void setDevice(SpriteBatch device) {
		context = device;
	}

	/** Labels draw with their own BitmapFont, so no default font is kept. */
	static void setFont(BitmapFont newFont, int firstChar) {
	}

	/** Starts a frame with the identity matrix, white colour and full alpha. */
	static void beginRender() {
		// Clearing the stack here starts every frame from an empty stack.
		stackTop = 0;
		ix = jy = 1;
		iy = jx = tx = ty = 0;
		context.setTransform(1, 0, 0, 1, 0, 0);
		context.setColor(255, 255, 255);
		context.setAlpha(1);
	}

	static void endRender() {
		stackTop = 0;
	}

	static void pushMatrix() {
		if (stackTop + 6 > matrixStack.length)
			matrixStack = java.util.Arrays.copyOf(matrixStack, matrixStack.length * 2);
		float[] s = matrixStack;
		s[stackTop] = ix;
		s[stackTop + 1] = iy;
		s[stackTop + 2] = jx;
		s[stackTop + 3] = jy;
		s[stackTop + 4] = tx;
		s[stackTop + 5] = ty;
		stackTop += 6;
	}

	static void popMatrix() {
		stackTop -= 6;
		float[] s = matrixStack;
		ix = s[stackTop];
		iy = s[stackTop + 1];
		jx = s[stackTop + 2];
		jy = s[stackTop + 3];
		tx = s[stackTop + 4];
		ty = s[stackTop + 5];
		// Only pop sends the matrix to the device, since push leaves it unchanged.
		context.setTransform(ix, iy, jx, jy, tx, ty);
	}

	/** Multiplies the current matrix by (a, b, c, d, e, f): the new one maps a point through it first. */
	static void multiplyMatrix(float a, float b, float c, float d, float e, float f) {
		// Example: translate(10, 20) then scale(2, 2) leaves ix = jy = 2 and tx, ty = 10, 20, so
		// the point (1, 1) goes to (12, 22): it is scaled first, then moved.
		float nix = a * ix + b * jx;
		float niy = a * iy + b * jy;
		float njx = c * ix + d * jx;
		float njy = c * iy + d * jy;
		float ntx = e * ix + f * jx + tx;
		float nty = e * iy + f * jy + ty;
		ix = nix;
		iy = niy;
		jx = njx;
		jy = njy;
		tx = ntx;
		ty = nty;
		context.setTransform(ix, iy, jx, jy, tx, ty);
	}

	static void translate(float x, float y) {
		multiplyMatrix(1, 0, 0, 1, x, y);
	}

	static void rotate(float degrees) {
		float r = degrees * (float) Math.PI / 180;
		float c = (float) Math.cos(r), s = (float) Math.sin(r);
		// Example: 90 degrees sends (1, 0) to about (0, -1).
		multiplyMatrix(c, -s, s, c, 0, 0);
	}

	static void scale(float x, float y) {
		multiplyMatrix(x, 0, 0, y, 0, 0);
	}

	/** Red, green and blue in 0..255. */
	static void setColor(float red, float green, float blue) {
		context.setColor(red, green, blue);
	}

	static void setAlpha(float alpha) {
		context.setAlpha(alpha);
	}

	static float getAlpha() {
		return context.alpha;
	}

	/** Draws a frame with its origin at (x, y). */
	static void drawTexture(SpriteSheet sheet, float x, float y, int frame) {
		Position p = sheet.frames[frame];
		// The frame's origin is subtracted so that the origin lands on (x, y); p.x and p.y give
		// where the frame starts in the image.
		context.drawRegion(sheet.image, x - sheet.originX, y - sheet.originY, p.x, p.y, sheet.frameWidth, sheet.imageHeight);
	}

	/** Draws a frame turned by rotation and scaled about its origin, which lands at (x, y). */
	static void drawTexture(SpriteSheet sheet, float x, float y, float rotation, float scaleX, float scaleY, int frame) {
		// Pushed and popped around the draw, so the caller's matrix is the same afterwards.
		pushMatrix();
		translate(x, y);
		rotate(rotation);
		scale(scaleX, scaleY);
		drawTexture(sheet, 0, 0, frame);
		popMatrix();
	}

	/** Draws the part (srcX, srcY, srcWidth, srcHeight) of a frame with its top left at (x, y). */
	static void drawTextureRegion(SpriteSheet sheet, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight, int frame) {
		Position p = sheet.frames[frame];
		// Unlike drawTexture, no origin is subtracted, so (x, y) is the region's top left.
		context.drawRegion(sheet.image, x, y, p.x + srcX, p.y + srcY, srcWidth, srcHeight);
	}

	/** Loads an image file (a path under assets) as a sheet of frames side by side; null if absent. */
	static SpriteSheet loadTexture(String path, int frames, int flags) {
		Bitmap2 image = context.loadTexture(path);
		// A sheet is made only when the device has loaded the image.
		if (image == null)
			return null;
		return new SpriteSheet().init(image, frames, flags);
	}
}
