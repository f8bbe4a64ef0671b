package com.valritor.wordrings4;

/**
 * One glyph of a BitmapFont: its offset, size and advance (metrics), and either a region of a
 * font page or an image of its own, loaded on first use.
 */
class WordInput {
    String pendingImage = "";
    SlotPair metrics = new SlotPair().chain();
    String loadedImage = "";
    Vec2 sourcePos = new Vec2().getInstance();
    Vec2 sourceSize = new Vec2().getInstance();
    SpriteSheet image = null;
    int page = 0;

    public final WordInput chain() {
        return this;
    }

    /**
     * True once the image exists or no image is pending; loadImage only acts when this is false.
     */
    public final boolean isLoaded() {
        return this.image != null || this.pendingImage.compareTo("") == 0;
    }

    public final int setPendingImage(String newImage) {
        this.pendingImage = newImage;
        return 0;
    }

    /**
     * Once the image exists, isLoaded stays true, so later calls do nothing.
     */
    public final int loadImage() {
        if (!isLoaded()) {
            this.image = Gl.loadTexture(this.pendingImage, 1, SpriteSheet.loadFlags);
            this.image.setOrigin(-this.metrics.start.x, -this.metrics.start.y);
            this.loadedImage = this.pendingImage;
            this.pendingImage = "";
        }
        return 0;
    }
}
