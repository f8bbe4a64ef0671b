package com.valritor.wordrings4;

class WordInput {
    String pendingWord = "";
    SlotPair path = new SlotPair().chain();
    String lastWord = "";
    Vec2 startPoint = new Vec2().getInstance();
    Vec2 endPoint = new Vec2().getInstance();
    SpriteSheet wordRoute = null;
    int wordIndex = 0;

    public final WordInput chain() {
        return this;
    }

    /**
     * True once a route texture exists or no word is pending; submitWord only acts when this is
     * false.
     */
    public final boolean isIdle() {
        return this.wordRoute != null || this.pendingWord.compareTo("") == 0;
    }

    public final int setPendingWord(String newWord) {
        this.pendingWord = newWord;
        return 0;
    }

    /**
     * Once a texture exists, isIdle stays true while wordRoute is non-null, so later calls do
     * nothing.
     */
    public final int submitWord() {
        if (!isIdle()) {
            this.wordRoute = Gl.loadTexture(this.pendingWord, 1, SpriteSheet.loadFlags);
            this.wordRoute.setOrigin(-this.path.start.x, -this.path.start.y);
            this.lastWord = this.pendingWord;
            this.pendingWord = "";
        }
        return 0;
    }
}
