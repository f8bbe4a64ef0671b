/*
 * Lays out and draws a string with a bitmap font in one of three modes: wrapping at wrapWidth,
 * single-line truncation with "..." at truncateWidth, or re-flowing into a circle with
 * wrapToHeight. setText rebuilds text, maxLineWidth and totalHeight in unscaled font units.
 * setSize then turns a target size into the separate x and y scales that draw applies. draw sets
 * tint and the font's shadow and border flags for the text and resets them afterwards.
 */
package com.valritor.wordrings4;

class TextLabel extends Container {

    BitmapFont font = null;
    /**
     * The horizontal drawing scale. setSize derives it from the width, or copies fitScale when the
     * width or maxLineWidth is zero.
     */
    float scale2 = 0;
    /**
     * The vertical scale: the set height divided by totalHeight.
     */
    float fitScale = 0;
    boolean shadow = false, outline = false;
    float wrapWidth = 0, truncateWidth = 0;
    String text = "", truncatedText = "";
    /**
     * Unscaled text extents; the on-screen size is these multiplied by scale2 and fitScale.
     */
    float maxLineWidth = 0, totalHeight = 0;
    int align = 0;
    float alignOffset = 0;
    boolean hasTint = false;
    int[] tintRgb = new int[3];

    @Override
    public final void draw() {
        if (isEnabled()) {
            Gl.pushMatrix();

            float lastAlpha = Gl.getAlpha();
            Gl.setAlpha(getAlpha());
            Gl.translate(getX(), getY());

            // Text and children are drawn in this scaled, rotated frame, so position stays in
            // parent units while glyphs use font units.
            Gl.scale(scale2, fitScale);
            Gl.rotate(getRotation());


            Gl.pushMatrix();
            // Shifts the text so its origin point lands at the position; with align 2 and origin
            // 0.5 the x shift is zero, because alignOffset cancels the origin.
            Gl.translate(-maxLineWidth * (getOriginX() - alignOffset), -totalHeight * getOriginY());

            // The shadow and border flags are set on the font object for this draw and restored
            // below, so other labels using it keep their own settings.
            boolean prevShadows = font.getShadowsEnabled(), prevBorders = font.getBordersEnabled();
            font.setShadowsEnabled(shadow);
            font.setBordersEnabled(outline);
            if (hasTint)
                Gl.setColor(tintRgb[0], tintRgb[1], tintRgb[2]);

            // truncateWidth is set only by init when wrapWidth is 0, so wrapped labels draw text.
            font.draw((truncateWidth > 0) ? truncatedText : text, 0, 0, align);

            if (hasTint)
                Gl.setColor(255, 255, 255);

            font.setShadowsEnabled(prevShadows);
            font.setBordersEnabled(prevBorders);

            Gl.popMatrix();
            Gl.translate(-getWidth() * getOriginX(), -getHeight() * getOriginY());
            for (int i = 0; i < children.size(); i++)
                children.get(i).draw();
            Gl.setAlpha(lastAlpha);


            Gl.popMatrix();
        }
    }

    @Override
    public final void setSize(float fw, float fh, boolean b, boolean b2) {
        super.setSize(fw, fh, b, b2);
        // Example: totalHeight 40 and fh 80 give fitScale 2; with maxLineWidth 100 and fw 300,
        // scale2 is 3.
        fitScale = fh / totalHeight;
        if (fw != 0 && maxLineWidth != 0)
            scale2 = fw / maxLineWidth;
        else
            scale2 = fitScale;
    }

    /**
     * Fields are set before setText because it reads font, scale2, fitScale, wrapWidth and
     * truncateWidth. Wrapping wins: truncate is used only when wrapWidth is 0.
     */
    public final TextLabel init(String s, BitmapFont font, float scale, int align, boolean shadow, boolean border, float wrapWidth, float truncate, String rhslanguage) {
        super.init();
        this.font = font;
        scale2 = scale;
        fitScale = scale;
        this.shadow = shadow;
        this.outline = border;
        this.wrapWidth = wrapWidth;
        if (wrapWidth == 0)
            truncateWidth = truncate;
        setText(s, rhslanguage);
        setAlign(align);

        return this;
    }

    /**
     * Appends the wrapped form of one paragraph to text and grows totalHeight and maxLineWidth, so
     * the caller must reset them first, as setText does. Breaks compare the scaled width against
     * wrapWidth while maxLineWidth stays unscaled. No break is made before the first piece of a
     * line, so an over-wide piece keeps a line of its own.
     */
    public final void wrapText(String str, float characterWidth, String language) {
        int start = 0, end;

        if (language.compareTo("zh") == 0) {
            String currentLine = "";
            String previousCharacter = "";
            start = 0;
            while (start < str.length()) {
                end = start + 1;

                String character = Util.slice(str, start, end);
                int prevLength = currentLine.length();
                currentLine += character;

                float lineWidth = font.measureText(currentLine);
                // Text for zh is scanned one UTF-16 unit at a time. A break is refused when the
                // previous character is in the first set or the current one is in the second set,
                // which lets the line run past wrapWidth.
                if ((lineWidth * scale2) > wrapWidth && (prevLength != 0) && !("$(\u00a3\u00a5\u00b7\u2018\"\u3008\u300a\u300c\u300e\u3010\u3014\u3016\u301d\ufe59\ufe5b\uff04\uff08\uff0e\uff3b\uff5b\uffe1\uffe5".indexOf(previousCharacter) >= 0) && !("!%),.:;?]}\u00a2\u00b0\u00b7\u2019\"\u2020\u2021\u203a\u2103\u2236\u3001\u3002\u3003\u3006\u3015\u3017\u301e\ufe5a\ufe5c\uff01\uff02\uff05\uff07\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff01\uff3d\uff5d\uff5e".indexOf(character) >= 0))
                {
                    currentLine = character;
                    text += ("\n" + character);
                    // Each break adds one line height, the characterWidth passed in by the caller.
                    totalHeight += characterWidth;
                    lineWidth = font.measureText(currentLine);
                }
                else {
                    text += character;
                }
                if (lineWidth > maxLineWidth)
                    maxLineWidth = lineWidth;

                start = end;
                previousCharacter = character;
            }
        }
        else if (language.compareTo("ja") == 0) {
            String currentLine = "";
            String previousCharacter = "";
            start = 0;
            while (start < str.length()) {
                end = start + 1;
                String character = Util.slice(str, start, end);
                int prevLength = currentLine.length();
                currentLine += character;

                float lineWidth = font.measureText(currentLine);
                // Same per-unit scan as for zh, with its own pair of sets for the previous and
                // current character.
                if ((lineWidth * scale2) > wrapWidth && prevLength != 0 &&
                        !("([\uff5b\u3014\u3008\u300a\u300c\u300e\u3010\u3018\u3016\u301d\u2018\"\uff5f\u00ab".indexOf(previousCharacter) >= 0) &&
                        !(")]\uff5d\u3015\u3009\u300b\u300d\u300f\u3011\u3019\u3017\u301f\u2019\"\uff60\u00bb\u30fd\u30fe\u30fc\u30a1\u30a3\u30a5\u30a7\u30a9\u30c3\u30e3\u30e5\u30e7\u30ee\u30f5\u30f6\u3041\u3043\u3045\u3047\u3049\u3063\u3083\u3085\u3087\u308e\u3095\u3096\u31f0\u31f1\u31f2\u31f3\u31f4\u31f5\u31f6\u31f7\u31f8\u31f9\u31fa\u31fb\u31fc\u31fd\u31fe\u31ff\u3005\u303b\u2010\u30a0\u2013\u301c ?!\u203c\u2047\u2048\u2049\u30fb\u3001:;,\u3002.".indexOf(character) >= 0)) {
                    currentLine = character;
                    text += ("\n" + character);
                    totalHeight += characterWidth;
                    lineWidth = font.measureText(currentLine);
                } else {
                    text += character;
                }
                if (lineWidth > maxLineWidth)
                    maxLineWidth = lineWidth;

                start = end;
                previousCharacter = character;
            }
        }
        else {
            // Other languages break only at spaces. With a wrap width of 100, words of width 30
            // and a space of 10, "aa bb" measures 70 and "aa bb cc" measures 110, so cc starts a
            // new line.
            String[] splitStr = Util.split(str, " ");
            String currentLine = "";
            start = 0;
            while (start < Util.length(splitStr)) {
                String word = splitStr[start];
                // The first word of the paragraph gets no leading space, and neither does a word
                // that opens a new line, because the break path appends only a newline and the
                // word.
                String separator = (start > 0) ? " " : "";
                int prevLength = currentLine.length();
                currentLine += (separator + word);

                float lineWidth = font.measureText(currentLine);
                if ((lineWidth * scale2) > wrapWidth && prevLength != 0)
                {
                    currentLine = word;
                    text += ("\n" + word);
                    totalHeight += characterWidth;
                    lineWidth = font.measureText(currentLine);
                }
                else {
                    text += (separator + word);
                }
                if (lineWidth > maxLineWidth)
                    maxLineWidth = lineWidth;
                start++;
            }
        }
    }

    public final void setTint(int i, int i2, int i3) {
        // A redraw is requested only while the label is enabled; a disabled label just stores the
        // colour.
        hasTint = true;
        tintRgb[0] = i;
        tintRgb[1] = i2;
        tintRgb[2] = i3;
        if (isEnabled())
            GameState.needsRedraw = true;
    }

    public final void clearTint() {
        hasTint = false;
        if (isEnabled())
            GameState.needsRedraw = true;
    }

    /**
     * Re-flows the text into a circle of diameter fw. It tries 1, 2, 3 lines while they fit in
     * height, gives each line a share of the characters in proportion to its chord, and accepts
     * the first layout no wider than fw. If none fits, fitScale is cut by 10% and the search
     * repeats.
     */
    public final void wrapToHeight(float fw) {
        // 0.9 / 1.8 is 0.5, so fw * padding is the circle's radius.
        float padding = 0.9f / 1.8f;
        float characterWidth;
        float xDist, yDist, perimetersDist;

        String blankWrappedText = Util.replace(text, "\n", " ");
        boolean success = false;
        setAlign(2);

        do {
            characterWidth = font.getSpaceWidth() * fitScale;
            int numberOfLines = 1;
            boolean checkingLinesNumber = true;
            while (checkingLinesNumber && numberOfLines * characterWidth <= fw) {
                float[] linesWidth = new float[numberOfLines];

                // Each line width is the chord of a circle of diameter fw at the line's height
                perimetersDist = 0;
                for (int i = 0; i < (Util.length(linesWidth)); i++) {
                    // Lines sit one line height apart around the centre: for three lines, xDist is
                    // one line height, then 0, then one line height again.
                    xDist = (characterWidth * MathUtil.abs(i - ((Util.length(linesWidth) - 1) * 0.5f)));
                    // Chord length is 2 * sqrt(r² - x²): with fw 200 (r 100) and a line height of
                    // 20, three lines get 195.96, 200 and 195.96.
                    yDist = ((float)Math.sqrt((fw * padding) * (fw * padding) - (xDist * xDist)) * 2);
                    perimetersDist += yDist;
                    linesWidth[i] = yDist;
                }

                String newText = blankWrappedText;
                String lineText = "";
                int k = 0;
                boolean checkingStringSplitting = true;
                while (checkingStringSplitting && k < Util.length(linesWidth)) {
                    // The target length is the line's share of the total chord length; with 60
                    // characters, the first of those three lines gets round(195.96 / 591.92 * 60)
                    // = 20.
                    int numberOfCharactersPerRow = MathUtils.roundToInt((linesWidth[k] / perimetersDist) *
                            blankWrappedText.length());
                    if (k == (Util.length(linesWidth) - 1)) {
                        // The last line takes all remaining text
                        if (newText.length() != 0) {
                            if (lineText.length() != 0)
                                lineText += "\n";
                            lineText += newText.trim();
                        }
                    }
                    else {
                        int prevIndex = Util.slice(newText, 0, numberOfCharactersPerRow).lastIndexOf(" ");
                        int nextIndex = newText.indexOf(" ", numberOfCharactersPerRow);

                        int index;
                        // Cuts at the space nearest the target: the only space found, or the
                        // closer of two with ties going to the earlier one. With no space at all,
                        // it takes all remaining text.
                        if (prevIndex >= 0 && nextIndex < 0) {
                            index = prevIndex;
                        }
                        else if (nextIndex >= 0 && prevIndex < 0) {
                            index = nextIndex;
                        }
                        else if (prevIndex < 0 && nextIndex < 0) {
                            index = newText.length();
                        }
                        else {
                            index = ((numberOfCharactersPerRow - prevIndex) > (nextIndex - numberOfCharactersPerRow)) ? nextIndex : prevIndex;
                        }

                        String line = Util.slice(newText, 0, index).trim();
                        lineText += ((lineText.length() > 0) ? "\n" : "") + line;
                        newText = Util.sliceFrom(newText, index).trim();
                        if (newText.length() == 0) {
                            checkingStringSplitting = false;
                        }
                    }
                    k++;
                }
                // An empty language selects the space-splitting path whenever this label wraps.
                setText(lineText, "");
                if (getWidth() <= fw) {
                    success = true;
                    checkingLinesNumber = false;
                }
                numberOfLines++;
            }

            if (!success) {
                // resizeUniform sets fitScale to the given factor, so each failed round shrinks it
                // by 10%, and the next round's line height with it.
                resizeUniform(getFitScale() * 0.9f);
            }
        }
        while(!success);
    }

    public final float getFitScale() {
        return fitScale;
    }

    public final void setAlign(int intalign)
    {
        align = intalign;
        // Values 1, 2 and 3 map to offsets 0, 0.5 and 1; any other value is stored in align but
        // keeps the previous offset.
        if (align == 1) alignOffset = 0;
        else if (align == 2) alignOffset = 0.5f;
        else if (align == 3) alignOffset = 1;

        if (isEnabled())
            GameState.needsRedraw = true;
    }

    public final void resize(float scaleX, float scaleY) {
        // Scales relative to the unscaled extents: resize(2, 1) gives scale2 2 and fitScale 1.
        setSize(maxLineWidth * scaleX, totalHeight * scaleY, true, true);
    }

    public final void resizeUniform(float scale) {
        resize(scale, scale);
    }

    public final void setText(String str, String language) {
        if (wrapWidth > 0) {
            text = "";
            maxLineWidth = 0;
            // In wrap mode a line is the space width plus the font's vertical spacing. totalHeight
            // starts at one line and gains one per break and per newline.
            float characterWidth = font.getSpaceWidth() + font.getSpacing().y;
            totalHeight = characterWidth;

            String[] splitStrings = Util.split(str, "\n");
            int i = 0;
            while (i < (Util.length(splitStrings))) {
                String trimmedStr = splitStrings[i].trim();
                wrapText(trimmedStr, characterWidth, language);
                if (i < (Util.length(splitStrings) - 1)) {
                    text += "\n";
                    totalHeight += characterWidth;
                }
                i++;
            }
            // The last line needs no trailing spacing, so one spacing is taken off.
            totalHeight -= font.getSpacing().y;
        }
        else {
            text = str;
            float strWidth = font.measureText(text);
            totalHeight = font.getTextHeight(text);
            if (truncateWidth == 0 || ((strWidth * scale2) <= truncateWidth)) {
                truncatedText = text;
            }
            else {
                int index = text.length() - 1;
                boolean found = false;
                // Drops one character at a time and appends "...". For "Hello" it tries "Hell...",
                // then "Hel...", down to "H...", keeping the last try even if it still does not
                // fit.
                while (!found && index > 0) {
                    truncatedText = Util.slice(text, 0, index) + "...";
                    strWidth = font.measureText(truncatedText);
                    if ((strWidth * scale2) <= truncateWidth)
                        found = true;
                    index--;
                }
            }
            // maxLineWidth is the width of what will be drawn: the truncated form when truncation
            // happened.
            maxLineWidth = strWidth;
        }
        // Sizes both axes by fitScale, which makes scale2 equal fitScale and drops any horizontal
        // stretch set by an earlier resize.
        setSize(maxLineWidth * fitScale, totalHeight * fitScale, true, true);
    }

    public final String getText() {
        return text;
    }

    public final void setTintArray(int[] color) {
        if (Util.length(color) == 3) {
            setTint(color[0], color[1], color[2]);
        }
        else {
            clearTint();
        }
    }
}
