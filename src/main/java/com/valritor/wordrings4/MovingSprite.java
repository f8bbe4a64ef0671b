/*
 * Particle sprite owned by a ParticleEmitter: each update ages it, applies growth, spin, fade,
 * acceleration and drag, moves it, and kills it on expiry, zero size, zero alpha or leaving its
 * bounds.
 */
package com.valritor.wordrings4;

class MovingSprite extends SpriteActor {
	ParticleEmitter owner = null;
	boolean unbounded = true;
	float minY = 0;
	float maxY = 0;
	float minX = 0;
	float maxX = 0;
	float growX = 0;
	float growY = 0;
	int elapsed = 0;
	int lifetime = 0;
	float alphaRate = 0;
	float velocityX = 0;
	float velocityY = 0;
	float drag = 0;
	float spinRate = 0;
	@Override
	public final void updateActions(final int deltaTime) {
		super.updateActions(deltaTime);
		if (!isEnabled()) {
			return;
		}
		this.elapsed += deltaTime;
		// A sprite whose elapsed equals lifetime still updates once more; it dies only once
		// elapsed exceeds lifetime.
		if (this.elapsed > lifetime) {
			kill();
			return;
		}
		if (growX != 0 || growY != 0) {
			final float size = getWidth() + growX * deltaTime;
			final float sizeY = getHeight() + growY * deltaTime;
			if (size <= 0 || sizeY <= 0) {
				kill();
				return;
			}
			setSize(size, sizeY, true, true);
		}
		if (spinRate != 0) {
			setRotation(getRotation() + spinRate * deltaTime);
		}
		if (alphaRate != 0) {
			final float alpha = getAlpha() + alphaRate * deltaTime;
			if (alpha <= 0) {
				kill();
				return;
			}
			setAlpha(alpha, true);
		}
		final Vector2 velocity = this.velocity;
		// velocityX and velocityY act as accelerations added to the inherited velocity vector on
		// each update.
		velocity.x += velocityX * deltaTime;
		velocity.y += velocityY * deltaTime;
		if (drag > 0) {
			// Drag removes a share of velocity proportional to deltaTime: drag 0.01 over 16 units
			// keeps 84% of it.
			this.velocity.x -= drag * this.velocity.x * deltaTime;
			this.velocity.y -= drag * this.velocity.y * deltaTime;
		}
		this.setPosition(this.getX() + this.velocity.x * deltaTime, this.getY() + this.velocity.y * deltaTime);
		if (!unbounded && (getX() < minX || getX() > maxX || getY() < minY || getY() > maxY)) {
			kill();
		}
	}
	public final MovingSprite init(final SpriteSheet texture, final ParticleEmitter owner) {
		super.setTexture(texture);
		this.owner = owner;
		return this;
	}
	/**
	 * The particle shows the first frame of the list it was given.
	 */
	public final void setFrames(final int[] frameList) {
		drawMode = frameList[0];
	}
	/**
	 * owner must have been set by init before this is called.
	 */
	public final void kill() {
		setEnabled(false);
		owner.recycleParticle(this);
	}
	/**
	 * Arguments run y range first, then x range.
	 */
	public final void setBounds(final float minY, final float maxY, final float minX, final float maxX) {
		unbounded = false;
		this.minY = minY;
		this.maxY = maxY;
		this.minX = minX;
		this.maxX = maxX;
	}
}
