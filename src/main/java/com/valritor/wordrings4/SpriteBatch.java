/*
 * Queues 2D drawing for OpenGL ES 1.1 and groups consecutive draws that share a primitive and
 * texture into one Batch. Each draw writes interleaved positions and texture coordinates into
 * vertices, plus one packed color per vertex. flush uploads both arrays to one buffer and issues
 * one GL call per batch; quads go through a prebuilt index buffer. beginFrame must run each frame
 * before drawing, and it rebuilds the buffers after invalidate.
 */
package com.valritor.wordrings4;

import android.graphics.Bitmap;
import android.opengl.GLES10;
import android.opengl.GLES11;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

class SpriteBatch {
	/**
	 * Vertex capacity per flush: vertices holds four floats per vertex (3276 * 4 = 13104) and
	 * colors holds one int per vertex.
	 */
	private static final int MAX_VERTICES = 3276;
	private static final int MAX_BATCHES = 1638;

	/**
	 * Four quad index sets, each of 3276 / 4 = 819 quads with six indices per quad: 4 * 819 * 6 =
	 * 19656.
	 */
	private static final int QUAD_INDICES_COUNT = 19656;
	private static final int VERTICES_COUNT = 13104;
	private static final int COLOR_COUNT = 3276;
	// Batch primitive drawn as indexed triangle pairs
	private static final int GL_QUADS = 4;
	private static final int BLEND_ADDITIVE = 1;

	/**
	 * A run of queued vertices that share one primitive and texture; count is in vertices. color
	 * is the bitwise AND of every packed color added, so its top byte is 0xff only if all of them
	 * were fully opaque.
	 */
	static class Batch {
		int primitive;
		int count;
		Bitmap2 texture;
		int color;
	}

	Batch[] batches = new Batch[MAX_BATCHES];
	/**
	 * Its primitive of -1 matches no real primitive, so after reset the first draw always opens a
	 * new batch.
	 */
	Batch defaultBatch;
	Batch currentBatch;
	int batchCount;

	float[] vertices = new float[VERTICES_COUNT];
	int[] colors = new int[COLOR_COUNT];

	/**
	 * vertexOffset is the float index of the current draw's first vertex, indexOffset is that
	 * vertex's number used to index colors, and vertexCount is the number of vertices queued.
	 */
	int vertexOffset;
	int indexOffset;
	int vertexCount;

	int vertexBufferId;
	int indexBufferId;
	FloatBuffer vertexBuffer;
	IntBuffer colorBuffer;

	App app;
	/**
	 * It starts at 0 while contextGeneration starts at 1, so the first beginFrame creates the GL
	 * buffers.
	 */
	int loadedGeneration;
	int screenWidth;
	int screenHeight;
	static int contextGeneration = 1;
	boolean contextLost = false;

	/**
	 * 2x3 affine transform applied on the CPU: x' = m00*x + m01*y + m02 and y' = m10*x + m11*y +
	 * m12.
	 */
	float m00, m01, m02;
	float m10, m11, m12;
	boolean transformed;

	int blendMode;
	/**
	 * Current color as premultiplied bytes, with alpha in the top byte and red in the bottom byte;
	 * it stays zero until setColor or setAlpha runs.
	 */
	int packedColor;
	float red, green, blue, alpha;

	SpriteBatch() {
		for (int n = 0; n < MAX_BATCHES; n++)
			batches[n] = new Batch();
		defaultBatch = new Batch();
		defaultBatch.primitive = -1;

		app = App.getInstance();
		screenWidth = app.getView().getWidth();
		screenHeight = app.getView().getHeight();

		// wrap shares the arrays, so whatever is written into vertices and colors is what flush
		// uploads.
		vertexBuffer = FloatBuffer.wrap(vertices, 0, VERTICES_COUNT);
		colorBuffer = IntBuffer.wrap(colors, 0, COLOR_COUNT);
	}

	int beginFrame() {
		screenWidth = app.getView().getWidth();
		screenHeight = app.getView().getHeight();
		if (contextLost) {
			return 0;
		}

		if (loadedGeneration != contextGeneration) {
			loadedGeneration = contextGeneration;

			int[] buffers = new int[2];
			GLES11.glGenBuffers(2, buffers, 0);

			vertexBufferId = buffers[0];
			indexBufferId = buffers[1];

			// Vertex buffer: positions and texture coordinates, followed by colors
			GLES11.glBindBuffer(GLES11.GL_ARRAY_BUFFER, vertexBufferId);
			// Reserves room for every vertex float followed by every color: 13104 * 4 + 3276 * 4 =
			// 65520 bytes.
			GLES11.glBufferData(GLES11.GL_ARRAY_BUFFER, VERTICES_COUNT * 4 + COLOR_COUNT * 4, null, GLES11.GL_DYNAMIC_DRAW);

			// Index buffer: one set of quad indices for each start vertex modulo 4
			short[] indices = new short[QUAD_INDICES_COUNT];
			// Quads need not start on a multiple of four, because points, lines or triangles may
			// come first. Set m holds quads starting at vertices m, m + 4 and so on, from index m
			// * 4914, each drawn as triangles (0,1,2) and (0,2,3).
			for (int m = 0; m < 4; m++) {
				int indexOffset = m * MAX_VERTICES / 4 * 6;
				for (int i = 0; i < MAX_VERTICES / 4; i++) {
					int indexIndex = indexOffset + i * 6;
					int vertexIndex = m + i * 4;

					indices[indexIndex + 0] = (short) (vertexIndex + 0);
					indices[indexIndex + 1] = (short) (vertexIndex + 1);
					indices[indexIndex + 2] = (short) (vertexIndex + 2);
					indices[indexIndex + 3] = (short) (vertexIndex + 0);
					indices[indexIndex + 4] = (short) (vertexIndex + 2);
					indices[indexIndex + 5] = (short) (vertexIndex + 3);
				}
			}

			ShortBuffer buffer = ShortBuffer.wrap(indices, 0, indices.length);

			GLES11.glBindBuffer(GLES11.GL_ELEMENT_ARRAY_BUFFER, indexBufferId);
			GLES11.glBufferData(GLES11.GL_ELEMENT_ARRAY_BUFFER, QUAD_INDICES_COUNT * 2, buffer, GLES11.GL_STATIC_DRAW);
		}

		GLES10.glViewport(0, 0, getScreenWidth(), getScreenHeight());
		GLES10.glMatrixMode(GLES10.GL_PROJECTION);
		GLES10.glLoadIdentity();

		// Puts y = 0 at the top with y growing downward, so coordinates are pixels from the
		// top-left corner.
		GLES10.glOrthof(0, getScreenWidth(), getScreenHeight(), 0.0f, -1, 1);
		GLES10.glMatrixMode(GLES10.GL_MODELVIEW);
		GLES10.glLoadIdentity();
		GLES10.glEnable(GLES11.GL_BLEND);
		GLES10.glBlendFunc(GLES11.GL_ONE, GLES11.GL_ONE_MINUS_SRC_ALPHA);

		GLES11.glBindBuffer(GLES11.GL_ARRAY_BUFFER, vertexBufferId);
		GLES11.glBindBuffer(GLES11.GL_ELEMENT_ARRAY_BUFFER, indexBufferId);
		GLES10.glEnableClientState(GLES10.GL_VERTEX_ARRAY);
		GLES10.glEnableClientState(GLES10.GL_TEXTURE_COORD_ARRAY);
		GLES10.glEnableClientState(GLES10.GL_COLOR_ARRAY);
		// Each vertex is 16 bytes: x and y at byte 0, u and v at byte 8. Colors sit as packed
		// bytes after the vertex floats, and flush moves this pointer.
		GLES11.glVertexPointer(2, GLES10.GL_FLOAT, 16, 0);
		GLES11.glTexCoordPointer(2, GLES10.GL_FLOAT, 16, 8);
		GLES11.glColorPointer(4, GLES10.GL_UNSIGNED_BYTE, 0, COLOR_COUNT * 4 * 4);

		reset();

		return 1;
	}

	void invalidate() {
		Bitmap2.invalidateAll(false);
		contextGeneration++;
	}

	Bitmap2 loadTexture(String filename) {
		Bitmap2 texture = new Bitmap2();

		if (!loadTextureInto(texture, filename))
			return null;

		return texture;
	}

	boolean loadTextureInto(Bitmap2 texture, String filename) {
		Bitmap bitmap = app.loadBitmap(filename);

		if (bitmap == null)
			return false;

		texture.setBitmap(bitmap);
		return true;
	}

	int drawQuad(Bitmap2 image, float x, float y) {
		float w = image.width;
		float h = image.height;
		float u = image.uScale * w;
		// The texture coordinates run from 0 to the image size times its per-pixel scale, so the
		// whole image is drawn at its own size.
		float v = image.vScale * h;
		float x0, y0, x1, y1, x2, y2, x3, y3;

		x0 = x;
		y0 = y;
		x2 = x + w;
		y2 = y + h;
		x1 = x2;
		y1 = y0;
		x3 = x0;
		// The corners are top-left, top-right, bottom-right and bottom-left, the order the quad
		// indices expect.
		y3 = y2;

		if (transformed) {
			float tx0 = x0 * m00 + y0 * m01 + m02;
			float ty0 = x0 * m10 + y0 * m11 + m12;
			float tx1 = x1 * m00 + y1 * m01 + m02;
			float ty1 = x1 * m10 + y1 * m11 + m12;
			float tx2 = x2 * m00 + y2 * m01 + m02;
			float ty2 = x2 * m10 + y2 * m11 + m12;
			float tx3 = x3 * m00 + y3 * m01 + m02;
			float ty3 = x3 * m10 + y3 * m11 + m12;

			x0 = tx0;
			y0 = ty0;
			x1 = tx1;
			y1 = ty1;
			x2 = tx2;
			y2 = ty2;
			x3 = tx3;
			y3 = ty3;
		}

		// This must come before the writes: it may flush, which restarts vertexCount at 0, and it
		// sets vertexOffset and indexOffset for this quad.
		prepareBatch(GL_QUADS, 4, image);

		int vertexIndex = vertexOffset;
		vertices[vertexIndex++] = x0;
		vertices[vertexIndex++] = y0;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = 0;

		vertices[vertexIndex++] = x1;
		vertices[vertexIndex++] = y1;
		vertices[vertexIndex++] = u;
		vertices[vertexIndex++] = 0;

		vertices[vertexIndex++] = x2;
		vertices[vertexIndex++] = y2;
		vertices[vertexIndex++] = u;
		vertices[vertexIndex++] = v;

		vertices[vertexIndex++] = x3;
		vertices[vertexIndex++] = y3;
		vertices[vertexIndex++] = 0;
		vertices[vertexIndex++] = v;

		int colorIndex = indexOffset;
		colors[colorIndex++] = packedColor;
		colors[colorIndex++] = packedColor;
		colors[colorIndex++] = packedColor;
		colors[colorIndex++] = packedColor;

		return 0;
	}

	int drawRegion(Bitmap2 image, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight) {
		float w = srcWidth;
		float h = srcHeight;
		float u0 = srcX * image.uScale;
		float v0 = srcY * image.vScale;
		float u1 = (srcX + srcWidth) * image.uScale;
		// Example: srcX 32 and srcWidth 16 give u from 32 * uScale to 48 * uScale, drawn 16 pixels
		// wide.
		float v1 = (srcY + srcHeight) * image.vScale;
		float x0, y0, x1, y1, x2, y2, x3, y3;

		x0 = x;
		y0 = y;
		x2 = x + w;
		y2 = y + h;
		x1 = x2;
		y1 = y0;
		x3 = x0;
		y3 = y2;

		if (transformed) {
			float tx0 = x0 * m00 + y0 * m01 + m02;
			float ty0 = x0 * m10 + y0 * m11 + m12;
			float tx1 = x1 * m00 + y1 * m01 + m02;
			float ty1 = x1 * m10 + y1 * m11 + m12;
			float tx2 = x2 * m00 + y2 * m01 + m02;
			float ty2 = x2 * m10 + y2 * m11 + m12;
			float tx3 = x3 * m00 + y3 * m01 + m02;
			float ty3 = x3 * m10 + y3 * m11 + m12;

			x0 = tx0;
			y0 = ty0;
			x1 = tx1;
			y1 = ty1;
			x2 = tx2;
			y2 = ty2;
			x3 = tx3;
			y3 = ty3;
		}

		prepareBatch(GL_QUADS, 4, image);

		int vertexIndex = vertexOffset;
		vertices[vertexIndex++] = x0;
		vertices[vertexIndex++] = y0;
		vertices[vertexIndex++] = u0;
		vertices[vertexIndex++] = v0;

		vertices[vertexIndex++] = x1;
		vertices[vertexIndex++] = y1;
		vertices[vertexIndex++] = u1;
		vertices[vertexIndex++] = v0;

		vertices[vertexIndex++] = x2;
		vertices[vertexIndex++] = y2;
		vertices[vertexIndex++] = u1;
		vertices[vertexIndex++] = v1;

		vertices[vertexIndex++] = x3;
		vertices[vertexIndex++] = y3;
		vertices[vertexIndex++] = u0;
		vertices[vertexIndex++] = v1;

		int colorIndex = indexOffset;
		colors[colorIndex++] = packedColor;
		colors[colorIndex++] = packedColor;
		colors[colorIndex++] = packedColor;
		colors[colorIndex++] = packedColor;

		return 0;
	}

	int setColor(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		// Example: red 255 with alpha 0.5 gives a red byte of 127 and an alpha byte of 127.
		packedColor = (((int) (255 * alpha) << 24) | ((int) (blue * alpha) << 16) | ((int) (green * alpha) << 8) | ((int) (red * alpha)));

		return 0;
	}

	int setAlpha(float alpha) {
		this.alpha = alpha;
		packedColor = (((int) (255 * alpha) << 24) | ((int) (blue * alpha) << 16) | ((int) (green * alpha) << 8) | ((int) (red * alpha)));

		return 0;
	}

	int setBlendMode(int blendMode) {
		// An unchanged mode keeps the queue. Otherwise the queued geometry is flushed first,
		// because flush reads blendMode for every batch.
		if (blendMode == this.blendMode)
			return 0;

		flush();

		this.blendMode = blendMode;

		if (blendMode == BLEND_ADDITIVE)
			GLES10.glBlendFunc(GLES11.GL_ONE, GLES11.GL_ONE);
		else
			GLES10.glBlendFunc(GLES11.GL_ONE, GLES11.GL_ONE_MINUS_SRC_ALPHA);

		return 0;
	}

	int setTransform(float m00, float m10, float m01, float m11, float m02, float m12) {
		// transformed is false only for the identity, which lets draws skip the multiplication. No
		// flush is needed, because each vertex is transformed as it is queued.
		transformed = (m00 != 1) || (m10 != 0) || (m01 != 0) || (m11 != 1) || (m02 != 0) || (m12 != 0);
		this.m00 = m00;
		this.m01 = m01;
		this.m02 = m02;
		this.m10 = m10;
		this.m11 = m11;
		this.m12 = m12;

		return 0;
	}

	int setClip(int x, int y, int width, int height) {
		flush();

		if (x == 0 && y == 0 && width == getScreenWidth() && height == getScreenHeight()) {
			GLES10.glDisable(GLES10.GL_SCISSOR_TEST);
		} else {
			GLES10.glEnable(GLES10.GL_SCISSOR_TEST);
			// GL scissor y counts from the bottom: with a screen height of 800, y 100 and height
			// 200, the box starts at 800 - 100 - 200 = 500.
			GLES10.glScissor(x, getScreenHeight() - y - height, width, height);
		}

		return 0;
	}

	void prepareBatch(int primitive, int vertexCount, Bitmap2 texture) {
		// Example: 3274 vertices queued plus 4 exceeds 3276, so the queue is flushed and this quad
		// starts at vertex 0.
		if (this.vertexCount + vertexCount > MAX_VERTICES)
			flush();

		if (primitive != currentBatch.primitive || texture != currentBatch.texture) {
			if (batchCount == MAX_BATCHES)
				flush();

			currentBatch = batches[batchCount++];
			currentBatch.primitive = primitive;
			currentBatch.texture = texture;
			currentBatch.count = 0;
			currentBatch.color = 0xffffffff;
		}

		currentBatch.color &= packedColor;
		currentBatch.count += vertexCount;
		// With 5 vertices already queued, the next draw writes floats from index 20 and colors
		// from index 5.
		vertexOffset = this.vertexCount * 4;
		indexOffset = this.vertexCount;
		this.vertexCount += vertexCount;
	}

	void flushIfValid() {
		if (contextLost)
			return;

		flush();
	}

	void flush() {
		if (vertexCount == 0)
			return;

		// Passing null reallocates the store before the new data goes in. Only the queued vertices
		// are uploaded, with colors right after them: 100 vertices put the colors at byte 1600,
		// where the color pointer is moved.
		GLES11.glBufferData(GLES11.GL_ARRAY_BUFFER, VERTICES_COUNT * 4 + COLOR_COUNT * 4, null, GLES11.GL_DYNAMIC_DRAW);
		GLES11.glBufferSubData(GLES11.GL_ARRAY_BUFFER, 0, vertexCount * 4 * 4, vertexBuffer);
		GLES11.glBufferSubData(GLES11.GL_ARRAY_BUFFER, vertexCount * 4 * 4, vertexCount * 4, colorBuffer);

		GLES11.glColorPointer(4, GLES10.GL_UNSIGNED_BYTE, 0, vertexCount * 4 * 4);
		// Texture and blending start off, so the checks below change GL state only when a batch
		// needs it.
		GLES10.glDisable(GLES10.GL_TEXTURE_2D);
		GLES10.glDisable(GLES10.GL_BLEND);

		int vertexOffset = 0;
		boolean blendEnabled = false;
		Bitmap2 boundTexture = null;
		int index;

		for (int i = 0; i < batchCount; i++) {
			Batch batch = batches[i];

			if (batch.texture != null) {
				if (batch.texture != boundTexture) {
					if (boundTexture == null)
						GLES10.glEnable(GLES10.GL_TEXTURE_2D);

					boundTexture = batch.texture;
					boundTexture.bind();
				}
			} else {
				if (boundTexture != null) {
					GLES10.glDisable(GLES10.GL_TEXTURE_2D);
					boundTexture = null;
				}
			}

			// Blending is on for additive mode, for any vertex below full alpha or for a
			// translucent texture, and off otherwise.
			if (blendMode == BLEND_ADDITIVE || (batch.color >>> 24) < 0xff || (batch.texture != null && batch.texture.translucent)) {
				if (!blendEnabled) {
					GLES10.glEnable(GLES11.GL_BLEND);
					blendEnabled = true;
				}
			} else {
				if (blendEnabled) {
					GLES10.glDisable(GLES11.GL_BLEND);
					blendEnabled = false;
				}
			}

			// Codes 1 to 4 are points, lines, triangles and quads. Any other value n draws
			// separate triangle fans of n vertices each, for example two fans for n = 5 and count
			// = 10.
			switch (batch.primitive) {
			case 1:
				GLES10.glDrawArrays(GLES10.GL_POINTS, vertexOffset, batch.count);
				break;

			case 2:
				GLES10.glDrawArrays(GLES10.GL_LINES, vertexOffset, batch.count);
				break;

			case 3:
				GLES10.glDrawArrays(GLES10.GL_TRIANGLES, vertexOffset, batch.count);
				break;

			// The offset is in bytes: for a batch starting at vertex 6, set 6 & 3 = 2 begins at
			// index 9828, and quad 6 / 4 = 1 adds 6, so index 9834 is vertex 6; this is then
			// doubled for shorts.
			case GL_QUADS:
				// Picks the index set matching the start vertex modulo 4
				GLES11.glDrawElements(GLES10.GL_TRIANGLES, (batch.count / 4) * 6, GLES10.GL_UNSIGNED_SHORT, (vertexOffset / 4
						* 6 + (vertexOffset & 3) * MAX_VERTICES / 4 * 6) * 2);
				break;

			default:
				for (index = 0; index < batch.count; index += batch.primitive)
					GLES10.glDrawArrays(GLES10.GL_TRIANGLE_FAN, vertexOffset + index, batch.primitive);
			}

			// Counted in vertices, because batches sit back to back in queue order.
			vertexOffset += batch.count;
		}

		reset();
	}

	void reset() {
		currentBatch = defaultBatch;
		batchCount = 0;
		vertexCount = 0;
	}

	int getScreenWidth() {
		return screenWidth;
	}

	int getScreenHeight() {
		return screenHeight;
	}
}
