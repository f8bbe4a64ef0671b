package com.valritor.wordrings4;

class ColoredText extends SceneNode {
    boolean highlighted = false;

    public final ColoredText setLabelText(String str, boolean highlighted2) {
        super.init2();
        highlighted = highlighted2;
        float xOffset2 = 0.0f;
        int i = 0;
        while (i < str.length()) {
            WidthCache cell = new WidthCache();
            // wIdx is the letter's own index. Advancing i first makes the substring exactly one
            // character.
            int wIdx = i++;
            WidthCache letter = cell.setup(Util.substring(str, wIdx, i), new int[]{255, 255, 255}, new int[]{255, 255, 255});
            letter.setOrigin(0.0f, 0.0f);
            letter.setPosition(xOffset2, 0.0f);
            addChild(letter);
            // The width covers up to the latest letter, without the trailing 1-pixel gap. Two
            // 20-wide letters give 20, then 41.
            setSize(xOffset2 + letter.getWidth(), letter.getHeight(), false, false);
            xOffset2 += letter.getWidth() + 1.0f;
            // When not highlighted, only the first letter gets the "first" colours.
            applyColors(letter, wIdx == 0);
        }
        return this;
    }

    public final void refreshColors() {
        for (int i = 0; i < children.size(); i++) {
            final WidthCache letter = (WidthCache) Util.find(WidthCache.class, children.get(i));
            if (letter != null) {
                // Child position stands in for letter position, so children must stay in letter
                // order.
                applyColors(letter, i == 0);
            }
        }
    }

    public final void applyColors(WidthCache btn, boolean isFirst) {
        String unused = Util.defaultText;
        int[] colors, colors2;
        // Highlighting ignores isFirst and uses the highlight text colours.
        if (highlighted) {
            colors = Assets.darkTheme ? Assets.darkHighlight : Assets.darkNormal;
            colors2 = Assets.highlightText;
        } else {
            colors2 = Assets.normalText;
            colors = isFirst ? Assets.darkTheme ? Assets.darkFirst : Assets.lightFirst :
                    Assets.darkTheme ? Assets.darkHighlight : Assets.lightNormal;
        }
        btn.setFillColors(colors);
        btn.label.setTextColors(colors2);
    }
}
