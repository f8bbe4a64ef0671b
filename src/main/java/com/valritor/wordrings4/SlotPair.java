package com.valritor.wordrings4;

/**
 * Mutable start and end Vec2 points plus a weight. Each pair gets its own vectors.
 */
class SlotPair {
    Vec2 start;
    Vec2 end;
    float weight = 0;

    public SlotPair(){
        start = new Vec2().getInstance();
        end = new Vec2().getInstance();
    }

    public final SlotPair chain() { return this; }

}
