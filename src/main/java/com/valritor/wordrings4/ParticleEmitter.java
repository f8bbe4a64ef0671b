/*
 * Spawns MovingSprite particles as siblings of the emitter, inserted into its parent at the
 * emitter's z-order, and reuses sprites from a pool that several emitters can share. Each
 * updateActions call waits out the delay, enforces the live cap maxEmissions and the lifetime cap
 * maxTotal, and turns accumulated delta into a burst count. configureParticle randomises each
 * sprite, and recycleParticle returns it to the pool and frees a live slot. Most setters multiply
 * by 0.001, and setLife by 1000, converting between units per 1000 ticks of delta and per tick.
 */
package com.valritor.wordrings4;

// -----------------------------------------------------------------------------
// ParticleEmitter — node-based particle emitter. Each emitter keeps a pool of
// recycled sprites that are reused for new particles.
// -----------------------------------------------------------------------------
class ParticleEmitter extends SceneNode {
    boolean detached = false;
    /**
     * Starts disabled and with active false, so nothing is emitted until active is set. Base width
     * comes from the frame width and base height from the image height. A non-null reserve is used
     * as the shared pool. A detached emitter does not track its live particles in recorder.
     */
    public final ParticleEmitter init(SpriteSheet texture, ObjectList reserve, SceneNode parent, boolean detach) {
        super.init();
        detached = detach;
        setEnabled(false);
        this.texture = texture;
        startWidth = this.texture.getFrameWidth();
        startHeight = this.texture.getImageHeight();
        life = 10000;
        startScale = 1.0f;
        emitRate = 0.01f;

        if (reserve != null)
            particlePool = reserve;
        else
            particlePool = new ObjectList().reset4();

        this.parent2 = parent;
        recorder = new ActorList().self();
        return this;
    }

    // Pre-fills the pool with disabled sprites without emitting.
    public final void emitBurst(int count) {
        for (int index = 0; index < count; index++) {
            MovingSprite newSprite = new MovingSprite().init(texture, this);

            if (useColor) newSprite.setBounds(colorR, colorG, colorB, colorA);
            newSprite.setEnabled(false);
            getParent().addChildAt(newSprite, getZOrder());
            particlePool.add(newSprite);
        }
    }

    ObjectList particlePool = null;
    SceneNode parent2 = null;
    SpriteSheet texture = null;

    // Applies randomised initial parameters to an emitted sprite.
    public final void configureParticle(MovingSprite sprite) {
        // randomOffset gives plus or minus scaleVariance, so the scale falls in roughly [1 - v, 1
        // + v]. For example, v = 0.2 and a width of 32 give widths from 25.6 to 38.4.
        float scale = randomOffset(scaleVariance) + 1.0f;
        sprite.setSize(startWidth * scale, startHeight * scale, true, true);
        sprite.growX = sizeX;
        sprite.growY = sizeY;
        sprite.elapsed = 0;
        sprite.lifetime = (int) ((float) life + randomOffset((float) lifeVariance));

        // startScale is applied as the sprite's starting alpha.
        sprite.setAlpha(startScale + randomOffset(startScaleVariance), true);
        sprite.rotationSpeed = (rotation3 + randomOffset(rotationVariance));

        // Angles are in degrees: the emitter's rotation plus angle, plus or minus the variance.
        // The sine term is negated, so 90 degrees at speed 0.1 gives a velocity of (0, -0.1).
        float angle2 = getRotation() + angle + randomOffset(angleVariance);
        float velocity = speed + randomOffset(speedVariance);
        sprite.velocity.x = velocity * (float) Math.cos(angle2 * Util.DEG_TO_RAD);
        sprite.velocity.y = -(velocity * (float) Math.sin(angle2 * Util.DEG_TO_RAD));
        // The sprite's velocityX and velocityY fields receive the acceleration sums.
        sprite.velocityX = accelX + accelXOffset + randomOffset(accelXVariance);
        sprite.velocityY = accelY + accelYOffset + randomOffset(accelYVariance);
        sprite.drag = friction;

        // With absoluteDirection the sprite faces its launch angle and does not spin. Otherwise
        // rotation and spin come from directionOffset and spin, each with its own variance.
        if (absoluteDirection) {
            sprite.setRotation(angle2);
            sprite.spinRate = 0.0f;
        } else {
            sprite.setRotation(getRotation() + directionOffset + randomOffset(directionVariance));
            sprite.spinRate = (spin + randomOffset(spinVariance));
        }

        // An empty frames array leaves the sprite's frames unchanged. Otherwise one frame set is
        // picked by truncating a random float up to the array length.
        if (Util.length(frames) != 0) {
            sprite.setFrames(frames[(int) RandomUtil.nextFloatUpTo(Util.length(frames))]);
        }

        if (!detached) {
            recorder.insert(sprite);
        }

    }

    // Returns the sprite to the pool and detaches it from the emitter
    public final void recycleParticle(MovingSprite sprite) {
        // Decrementing emissionCount frees a slot under maxEmissions. The sprite stays a child of
        // the parent and is re-enabled when it is reused.
        if (!detached)
            recorder.remove(sprite);
        particlePool.add(sprite);
        emissionCount--;
        sprite.owner = null;
    }

    ActorList recorder = null;

    @Override
    public final void updateActions(int delta) {
        // Runs first, so the emitter's own actions still run while it is inactive.
        super.updateActions(delta);
        if (!active) return;

        // Counts down while delayRemaining is at least 0, so even a delay of 0 uses up one update.
        // For example, 0 minus a delta of 16 gives -16 and returns, and the next update emits.
        if (delayRemaining >= 0) {
            delayRemaining -= delta;
            return;
        }
        // maxEmissions pauses emission while that many particles are live, without deactivating.
        // maxTotal deactivates the emitter for good.
        if (maxEmissions > 0 && emissionCount >= maxEmissions)
            return;
        if (maxTotal > 0 && totalEmitted >= maxTotal) {
            active = false;
            return;
        }

        // Delta accumulates until at least one particle is due, then resets to 0, so the
        // fractional remainder is discarded. For example, rate 0.01 with a delta of 16 needs 7
        // updates (112 * 0.01 = 1.12) to emit one. The rate variance is drawn again on every
        // update.
        pendingEmits += delta;
        int burst = (int) ((pendingEmits) * (emitRate + randomOffset(emitRateVariance)));

        if (burst > 0) {
            pendingEmits = 0;

            for (int t = 0; t < burst; t++) {
                MovingSprite particle;

                if (particlePool.size() > 0) {
                    particle = particlePool.removeLast();
                    particle.owner = this;
                    particle.setEnabled(true);
                } else {
                    particle = new MovingSprite().init(texture, this);

                    if (useColor)
                        particle.setBounds(colorR, colorG, colorB, colorA);

                    getParent().addChildAt(particle, getZOrder());
                }

                configureParticle(particle);
                // Spawn points are uniform in a spreadX by spreadY rectangle centred on the
                // emitter's position.
                float particleX = getX() - 0.5f * spreadX + RandomUtil.nextFloatUpTo(spreadX);
                float particleY = getY() - 0.5f * spreadY + RandomUtil.nextFloatUpTo(spreadY);

                // The orbit offset uses angle plus its own random variance draw, without the
                // emitter's rotation, and subtracts the sine term to match the velocity's y sign.
                if (orbitRadius != 0) {
                    float radius2 = orbitRadius + randomOffset(orbitRadiusVariance);
                    float theta2 = angle + randomOffset(angleVariance);
                    particleX += radius2 * (float) Math.cos(theta2 * Util.DEG_TO_RAD);
                    particleY -= radius2 * (float) Math.sin(theta2 * Util.DEG_TO_RAD);
                }

                particle.setPosition(particleX, particleY);

                // The particle that reaches maxTotal deactivates the emitter and ends the burst
                // before emissionCount is incremented.
                if (maxTotal > 0 && ++totalEmitted >= maxTotal) {
                    active = false;
                    return;
                }

                emissionCount++;
                if (maxEmissions > 0 && emissionCount >= maxEmissions) return;
            }
        }
    }

    /**
     * value * (1 - r) with r up to 2 gives roughly -value to +value. For example, value 5 gives an
     * offset between -5 and 5.
     */
    public static float randomOffset(float value) {
        return (value) * (1 - (RandomUtil.nextFloatUpTo(2)));
    }

    @Override
    public final void setParentNode(SceneNode parentNode3) {
        if (getParent() != null) {
            for (int i = 0; i < getParent().children.size(); i++) {
                MovingSprite child = Util.cast(MovingSprite.class, getParent().children.get(i));
                if ((child != null && child.owner == this)) {
                    getParent().removeChild(child);
                    particlePool.removeItem(child);
                    child.owner = null;
                    i--;
                }
            }
        }
        super.setParentNode(parentNode3);
    }

    @Override
    public final SceneNode getParent() {
        return super.getParent();
    }

    int totalEmitted = 0;
    boolean active = false;
    int delayRemaining = 0;
    int maxEmissions = 0;
    int emissionCount = 0;
    int pendingEmits = 0;

    public final void setEmitRate(float rate3, float rateVariance) {
        // Takes particles per 1000 ticks of delta. For example, 10 becomes 0.01 per tick.
        emitRate = rate3 * 0.001f;
        emitRateVariance = rateVariance * 0.001f;
    }

    float startWidth = 0.0f;
    float startHeight = 0.0f;
    float rotation3 = 0.0f;
    float rotationVariance = 0.0f;
    float emitRateVariance = 0.0f;

    /**
     * Sets the particles' rotationSpeed, not the emitter's own rotation, which getRotation reads.
     */
    public final void setRotation(float rotation4, float rotationVariance2) {
        rotation3 = rotation4 * 0.001f;
        rotationVariance = rotationVariance2 * 0.001f;
    }

    public final void setFriction(float friction2) {
        friction = friction2 * 0.001f;
    }

    float friction = 0.0f;

    public final void setSpin(float spin1, float spin2) {
        spin = spin1 * 0.001f;
        spinVariance = spin2 * 0.001f;
    }

    float spin = 0.0f;
    float spinVariance = 0.0f;
    boolean useColor = false;
    int maxTotal = 0;
    float startScale = 0.0f;
    float startScaleVariance = 0.0f;
    float emitRate = 0.0f;
    float speed = 0.0f;
    float speedVariance = 0.0f;
    int life = 0;
    int lifeVariance = 0;
    float colorR = 0.0f;
    float colorG = 0.0f;
    float colorB = 0.0f;
    float colorA = 0.0f;

    /**
     * Sets the particles' growth per tick (growX and growY), not this node's size.
     */
    public final void setSize(float startWidth1, float startHeight1) {
        sizeX = (startWidth1 * 0.001f);
        sizeY = (startHeight1 * 0.001f);
    }

    public final void setSquareSize(float size) {
        setSize(size, size);
    }

    public final void setLife(float life2, float lifeVariance2) {
        // For example, 1.5 becomes a lifetime of 1500 ticks.
        life = (int) (life2 * 1000f);
        lifeVariance = (int) (lifeVariance2 * 1000f);
    }

    public final void setSpeed(float velocity3, float velocitySpread3) {
        speed = velocity3 * 0.001f;
        speedVariance = velocitySpread3 * 0.001f;
    }

    float sizeX = 0.0f;
    float sizeY = 0.0f;

    /**
     * scaleMin replaces both base dimensions, and scaleMax becomes the relative scale variance.
     */
    public final void setScaleRange(float scaleMin, float scaleMax) {
        startWidth = scaleMin;
        startHeight = scaleMin;
        scaleVariance = scaleMax;
    }

    float scaleVariance = 0.0f;
    float directionOffset = 0.0f;

    float angle = 0.0f;
    float angleVariance = 0.0f;

    float accelX = 0.0f;
    float accelXOffset = 0.0f;
    float accelXVariance = 0.0f;
    float accelY = 0.0f;
    float accelYOffset = 0.0f;
    float accelYVariance = 0.0f;

    boolean absoluteDirection = false;
    float directionVariance = 0.0f;
    int[][] frames = new int[0][];

    // Width and height of the spawn rectangle centred on the emitter.
    float spreadX = 0.0f;
    float spreadY = 0.0f;

    // When non-zero, particles spawn at this distance from the emitter along the emission angle.
    float orbitRadius = 0.0f;
    float orbitRadiusVariance = 0.0f;
}
