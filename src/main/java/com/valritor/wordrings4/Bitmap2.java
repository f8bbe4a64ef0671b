/*
 * Keeps a bitmap and its GL texture in step across context losses. The shared generation is
 * compared on every bind, so after invalidateAll each texture uploads again the next time it is
 * used, with no list of textures kept. setBitmap must run before the first bind.
 */
package com.valritor.wordrings4;

import android.graphics.Bitmap;
import android.opengl.GLES10;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A GL texture made from a bitmap. The pixels go to GL on the first bind of each context
 * generation, padded to a power-of-two size; uScale and vScale turn pixel coordinates into
 * texture coordinates. Without GL (ids of 0) binding and uploading do nothing harmful.
 */
class Bitmap2 {
	/** Bumped by invalidateAll, so every texture uploads again in the new GL context. */
	static int generation = 1;

	Bitmap bitmap;
	int width;
	int height;
	float uScale;
	float vScale;
	boolean translucent;
	int textureId;
	/**
	 * Starts at 0 while generation starts at 1, so the first bind always uploads.
	 */
	int uploadedGeneration;

	/** Called when the GL context is lost; its textures went with it, so nothing is deleted. */
	static void invalidateAll(boolean deleteTextures) {
		generation++;
	}

	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		// Example: a 100 by 60 bitmap sits in a 128 by 64 texture, so uScale is 1/128 and pixel x
		// 100 maps to u 0.78125.
		uScale = 1.0f / powerOfTwo(width);
		vScale = 1.0f / powerOfTwo(height);
		translucent = bitmap.hasAlpha();
	}

	static int powerOfTwo(int n) {
		int p = 1;
		// Finds the smallest power of two not below n: 128 gives 128, 129 gives 256, and 0 or 1
		// give 1.
		while (p < n)
			p *= 2;
		return p;
	}

	public final void bind() {
		if (uploadedGeneration != generation) {
			uploadedGeneration = generation;
			upload();
		}
		GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, textureId);
	}

	/** Sends the pixels as premultiplied RGBA bytes, which the batch's blend function expects. */
	void upload() {
		int[] ids = new int[1];
		GLES10.glGenTextures(1, ids, 0);
		textureId = ids[0];
		int texWidth = powerOfTwo(width), texHeight = powerOfTwo(height);
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		ByteBuffer bytes = ByteBuffer.allocateDirect(texWidth * texHeight * 4).order(ByteOrder.nativeOrder());
		for (int i = 0; i < texWidth * texHeight; i++) {
			int x = i % texWidth, y = i / texWidth;
			// Walks the padded texture row by row; texels to the right of or below the image are
			// 0, which is transparent black.
			int argb = x < width && y < height ? pixels[y * width + x] : 0;
			// The unsigned shift keeps alpha in 0..255 instead of making it negative.
			int a = argb >>> 24;
			// Each colour channel is scaled by alpha: red 200 with alpha 128 is stored as 200 *
			// 128 / 255 = 100.
			bytes.put((byte) (((argb >> 16) & 255) * a / 255));
			bytes.put((byte) (((argb >> 8) & 255) * a / 255));
			bytes.put((byte) ((argb & 255) * a / 255));
			bytes.put((byte) a);
		}
		bytes.position(0);
		GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, textureId);
		GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MIN_FILTER, GLES10.GL_LINEAR);
		GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MAG_FILTER, GLES10.GL_LINEAR);
		// Clamping stops filtering from pulling in texels from the opposite edge.
		GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_WRAP_S, GLES10.GL_CLAMP_TO_EDGE);
		GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_WRAP_T, GLES10.GL_CLAMP_TO_EDGE);
		GLES10.glTexImage2D(GLES10.GL_TEXTURE_2D, 0, GLES10.GL_RGBA, texWidth, texHeight, 0, GLES10.GL_RGBA, GLES10.GL_UNSIGNED_BYTE, bytes);
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}
}
