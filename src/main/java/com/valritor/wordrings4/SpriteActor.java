/*
 * Scene node that draws one texture frame with its own alpha, rotation, optional mirroring and
 * tint, then draws its children; its size is kept as a scale over the texture's frame size.
 */
package com.valritor.wordrings4;

class SpriteActor extends SceneNode {
	SpriteSheet texture = null;
	float scaleX = 1;
	float scaleY = 1;
	int layer = 0;
	float rotation2 = 0;
	boolean visible = true;
	boolean clipped = false;
	boolean tinted = false;
	int[] tintColor = new int[3];
	boolean flipX = false;
	boolean flipY = false;
	int drawMode = 0;
	@Override
	public final void draw() {
		if (!isEnabled()) {
			return;
		}
		Gl.pushMatrix();
		// The local named scale holds the current global alpha, which is restored after drawing so
		// siblings are unaffected.
		final float scale = Gl.getAlpha();
		Gl.setAlpha(getAlpha());
		Gl.translate(getX(), getY());
		Gl.rotate(getRotation());
		if (flipX || flipY) {
			Gl.pushMatrix();
			// The mirror pivots on the sprite's centre: for width 100 and originX 0, dx is 50.
			final float dx = getWidth() * (0.5f - getOriginX());
			final float dy = getHeight() * (0.5f - getOriginY());
			Gl.translate(dx, dy);
			if (flipX) {
				Gl.multiplyMatrix(-1, 0, 0, 1, 0, 0);
			}
			if (flipY) {
				Gl.multiplyMatrix(1, 0, 0, -1, 0, 0);
			}
			Gl.translate(-dx, -dy);
		}
		texture.setOrigin(texture.getFrameWidth() * getOriginX(), texture.getImageHeight() * getOriginY());
		if (tinted) {
			Gl.setColor(tintColor[0], tintColor[1], tintColor[2]);
		}
		Gl.drawTexture(texture, 0, 0, 0, scaleX, scaleY, drawMode);
		if (tinted) {
			Gl.setColor(255, 255, 255);
		}
		if (flipX || flipY) {
			Gl.popMatrix();
		}
		// Children are drawn in coordinates measured from the sprite's corner, not from its
		// origin.
		Gl.translate(-getWidth() * getOriginX(), -getHeight() * getOriginY());
		for (int i = 0; i < children.size(); i++) {
			children.get(i).draw();
		}
		Gl.setAlpha(scale);
		Gl.popMatrix();
	}
	@Override
	public final void setSize(final float width, final float height, final boolean relativeScale, final boolean relativeOrigin) {
		super.setSize(width, height, relativeScale, relativeOrigin);
		if (texture != null) {
			// Example: a 64-wide frame set to width 128 gives scaleX 2; before a texture is set,
			// only the base size changes.
			scaleX = width / texture.getFrameWidth();
			scaleY = height / texture.getImageHeight();
		}
	}
	public final SpriteActor setTexture(final SpriteSheet texture) {
		super.init();
		setTextureAndSize(texture, true, true);
		return this;
	}
	public final SpriteActor reset() {
		super.init();
		return this;
	}
	public final void clearTint() {
		setTint(255, 255, 255);
		// tinted is cleared after setTint, which sets it to true.
		tinted = false;
		if (isEnabled()) {
			GameState.needsRedraw = true;
		}
	}
	public final void setTint(final int r, final int g, final int b) {
		tinted = true;
		tintColor[0] = r;
		tintColor[1] = g;
		tintColor[2] = b;
		if (isEnabled()) {
			GameState.needsRedraw = true;
		}
	}
	public final void setTintFromArray(final int[] rgbValues) {
		// Any array whose length is not exactly 3 clears the tint instead.
		if (Util.length(rgbValues) == 3) {
			setTint(rgbValues[0], rgbValues[1], rgbValues[2]);
		}
		else {
			clearTint();
		}
	}
	public final void setTextureAndSize(final SpriteSheet tex, final boolean relativeScale, final boolean relativeOrigin) {
		texture = tex;
		setSize(tex.getFrameWidth(), tex.getImageHeight(), relativeScale, relativeOrigin);
	}
}
