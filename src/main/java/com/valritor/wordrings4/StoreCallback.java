/*
 * When a purchase is reported, multiplies the product's score from PuzzleState by the amount
 * bought, adds that many coins and saves progress, then stores and saves the hadIAP flag; list
 * changes do nothing.
 */
package com.valritor.wordrings4;

/**
 * Credits a bought coin pack to the progress and remembers that a purchase was made, which turns
 * the rewarded ads off.
 */
class StoreCallback implements TileListener {
    public final StoreCallback init() {
        return this;
    }

    @Override
    public final void onTileSelected(Level tile, int amount) {
        PuzzleState.addCoins(PuzzleState.getWordScore(tile.productId) * amount);
        PuzzleState.saveProgress();
        GameState.saveData.putBool("hadIAP", true);
        GameState.saveData.save(false);
        GameBootstrap.loaded = true;
    }

    @Override
    public final void onTilesChanged(Level[] tiles) {
    }
}
