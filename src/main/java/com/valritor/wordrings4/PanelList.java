/*
 * Growable array of LabelPanels; add reallocates when full, and count marks the used prefix.
 */
package com.valritor.wordrings4;

// Growable array of the language tiles on GameScene2.
class PanelList {
    LabelPanel[] items = new LabelPanel[0];
    int count = 0;

    public final PanelList init() {
        return this;
    }

    public final int size() {
        return count;
    }

    public final LabelPanel get(int index) {
        return items[index];
    }

    public final void add(LabelPanel p) {
        // Grows to count * 2 + 10 slots: 0 becomes 10, then 30, then 70.
        if (count == Util.length(items))
            items = (LabelPanel[]) Util.resize(items, count * 2 + 10, LabelPanel.class);
        items[count] = p;
        count++;
    }
}
