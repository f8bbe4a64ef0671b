/*
 * Builds a row of single-character RoundButton2 children from a string and tints them. Letters are
 * laid out left to right with a one-unit gap, and the node's size grows to cover them. Colour
 * depends on the highlighted flag, night mode and whether the letter is first. refreshColors
 * re-runs the same tinting over existing children.
 */
package com.valritor.wordrings4;

class ColoredText extends SceneNode {
    boolean highlighted = false;

    public final ColoredText setLabelText(String str, boolean highlighted2) {
        super.init2();
        highlighted = highlighted2;
        float xOffset2 = 0.0f;
        int i = 0;
        while (i < str.length()) {
            RoundButton2 cell = new RoundButton2();
            int wIdx = i++;
            RoundButton2 letter = cell.setup(Util.slice(str, wIdx, i), new int[]{255, 255, 255}, new int[]{255, 255, 255});
            letter.setOrigin(0.0f, 0.0f);
            letter.setPosition(xOffset2, 0.0f);
            addChild(letter);
            // The width reaches the right edge of the newest letter, so three letters 10 wide sit
            // at x 0, 11 and 22 and end at width 32; the height comes from the last letter.
            setSize(xOffset2 + letter.getWidth(), letter.getHeight(), false, false);
            xOffset2 += letter.getWidth() + 1.0f;
            applyColors(letter, wIdx == 0);
        }
        return this;
    }

    public final void refreshColors() {
        for (int i = 0; i < children.size(); i++) {
            final RoundButton2 letter = Util.cast(RoundButton2.class, children.get(i));
            if (letter != null) {
                applyColors(letter, i == 0);
            }
        }
    }

    /**
     * Highlighted rows tint every letter teal or gray regardless of position. Otherwise only the
     * first letter gets pink or orange, and the rest are gray. Labels are always white.
     */
    public final void applyColors(RoundButton2 btn, boolean isFirst) {
        String unused = Util.defaultText;
        int[] colors, colors2;
        if (highlighted) {
            colors = Assets.nightMode ? Colors.teal : Colors.gray;
            colors2 = Colors.white;
        } else {
            colors2 = Colors.white;
            colors = isFirst ? Assets.nightMode ? Colors.pink : Colors.orange : Colors.gray;
        }
        btn.setTintFromArray(colors);
        btn.label.setTintArray(colors2);
    }
}
