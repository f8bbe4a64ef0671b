/*
 * Callbacks for a tile picked at an index and for the tile array changing.
 */
package com.valritor.wordrings4;

interface TileListener {
    void onTileSelected(Level tile, int index);

    void onTilesChanged(Level[] tiles);
}
