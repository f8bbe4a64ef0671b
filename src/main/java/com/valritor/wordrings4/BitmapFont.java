package com.valritor.wordrings4;

class BitmapFont {
    WordInput[] borders = new WordInput[0];
    WordInput[] glyphs = new WordInput[0];
    WordInput[] shadows = new WordInput[0];
    SpriteSheet[] pages = new SpriteSheet[0];
    Vec2 spacing = null;
    boolean shadowsEnabled = true;
    boolean bordersEnabled = true;

    public static BitmapFont createFont(String path, boolean flag) {
        return new BitmapFont().load(path, flag);
    }

    public final BitmapFont load(String path, boolean deferTextureLoad) {
        String data = GameContext.translate(path);
        if (data.compareTo("") == 0) {
            Util.logError("FONT " + path + " WAS NOT FOUND!!!");
        }
        loadLegacy(data, path, deferTextureLoad);
        return this;
    }

    public final boolean getShadowsEnabled() {
        return shadowsEnabled;
    }

    public final int setShadowsEnabled(boolean flag) {
        shadowsEnabled = flag;
        return 0;
    }

    public final int drawRun(String text, float x, float y, WordInput[] layer, int align, int startIndex, int endIndex) {
        if (endIndex == -1 || endIndex > text.length()) endIndex = text.length();
        int offset = 0;
        if (align != 1) {
            int lineEnd;
            if (endIndex != -1) lineEnd = endIndex;
            else lineEnd = text.indexOf("\n", startIndex);

            if (lineEnd < 0 || lineEnd > endIndex) lineEnd = endIndex;

            // 2 centres the line, 3 aligns it to the right
            if (align == 2)
                offset = (int) (measureLine(text, startIndex, lineEnd, true) / 2.0f);
            else if (align == 3)
                offset = (int) measureLine(text, startIndex, lineEnd, true);
        }
        float x2 = x;
        for (int i = startIndex; i <= endIndex; i++) {
            final char ch = text.charAt(i - 1);
            if (ch < '\u0000' || ch >= Util.length(layer)) continue;
            if (ch == '\n') {
                drawRun(text, x, (((glyphs[32].metrics.end.y + getSpacing().y) + y)), layer, align, i + 1, endIndex);
                return 0;
            }
            if (layer[ch] != null) {
                if (!layer[ch].isLoaded()) layer[ch].loadImage();
                if (layer[ch].image != null) Gl.drawTexture(layer[ch].image, (x2 - offset), y, 0);
                else if (layer[ch].page >= 0)
                    Gl.drawTextureRegion(pages[layer[ch].page], ((x2 + (-offset)) + layer[ch].metrics.start.x), (y + layer[ch].metrics.start.y), (int) layer[ch].sourcePos.x, (int) layer[ch].sourcePos.y, (int) layer[ch].sourceSize.x, (int) layer[ch].sourceSize.y, 0);
                x2 += glyphs[ch].metrics.weight + getSpacing().x;
            }
        }
        return 0;
    }

    public final int drawLayer(String text, float x, float y, int layer, int align, int startIndex, int endIndex) {
        if (layer == 1)
            drawRun(text, x, y, borders, align, startIndex, endIndex);
        else if (layer == 0)
            drawRun(text, x, y, glyphs, align, startIndex, endIndex);
        else
            drawRun(text, x, y, shadows, align, startIndex, endIndex);
        return 0;
    }

    public final boolean getBordersEnabled() {
        return bordersEnabled;
    }

    public final int setBordersEnabled(boolean flag) {
        bordersEnabled = flag;
        return 0;
    }

    public final int drawText(String text, float x, float y, int align, int startIndex, int endIndex) {
        if (getShadowsEnabled()) {
            drawLayer(text, x, y, 2, align, startIndex, endIndex);
        }
        if (getBordersEnabled()) {
            drawLayer(text, x, y, 1, align, startIndex, endIndex);
        }
        drawLayer(text, x, y, 0, align, startIndex, endIndex);
        return 0;
    }

    public final int draw(String text, float x, float y, int align) {
        drawText(text, x, y, align, 1, -1);
        return 0;
    }

    public final int getSpaceWidth() {
        if (glyphs[32] == null) return 0;
        return (int) glyphs[32].metrics.end.y;
    }

    public final float getTextHeight(String str) {
        int lines = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '\n') {
                lines++;
            }
        }
        return (lines * (glyphs[32].metrics.end.y + getSpacing().y)) + getSpaceWidth();
    }

    public final float measureLine(String str, int startIndex, int endIndex, boolean singleLine) {
        char prevChar = '\0';
        float totalWidth = 0.0f;
        float prevLineWidth = 0.0f;

        for (int i = startIndex; i <= endIndex; i++) {
            final char ch = str.charAt(i - 1);
            if (ch >= '\u0000' && ch < Util.length(glyphs) && ch != '\n' && ch != '\r') {
                if (glyphs[ch] != null) {
                    totalWidth = totalWidth + glyphs[ch].metrics.weight + getSpacing().x;
                    prevChar = ch;
                }
            } else if (ch == '\n') {
                if (MathUtil.abs(prevLineWidth) < MathUtil.abs(totalWidth))
                    prevLineWidth = (totalWidth - getSpacing().x)
                            - glyphs[prevChar].metrics.weight + glyphs[prevChar].metrics.end.x;
                if (singleLine) return prevLineWidth;
                prevChar = ch;
                totalWidth = 0.0f;
            }
        }
        if (prevChar >= '\u0000' && prevChar < Util.length(glyphs) && prevChar != ' ' && glyphs[prevChar] != null)
            totalWidth = totalWidth - glyphs[prevChar].metrics.weight + glyphs[prevChar].metrics.end.x;
        if (MathUtil.abs(prevLineWidth) < MathUtil.abs(totalWidth)) {
            return totalWidth - getSpacing().x;
        }
        return prevLineWidth;
    }

    public final float measureText(String text) {
        return measureLine(text, 1, text.length(), false);
    }

    public final Vec2 getSpacing() {
        if (spacing == null) spacing = new Vec2().getInstance();
        return spacing;
    }

    public final void setSpacing(Vec2 value) {
        spacing = value;
    }

    @SuppressWarnings("ReassignedVariable")
    public final int loadLegacy(String data, String n, boolean isPack) {
        if (data.startsWith("P1")) {
            loadPackedFormat(data, n, isPack);
            return 0;
        }
        String[] parts = Util.split(data, ",");

        borders = new WordInput[65536];
        glyphs = new WordInput[65536];
        shadows = new WordInput[65536];
        String baseName;
        if (n.toLowerCase().endsWith(".txt"))
            baseName = Util.slice(n, 0, -4);
        else
            baseName = n;
        int charCode = 0, maxCode = 0;
        int index = 0;
        // Entry: char code, kind tag, three unused fields, five metrics, one trailing field
        while (index < Util.length(parts) && parts[index].trim().compareTo("") != 0) {
            charCode = Integer.parseInt(parts[index].trim());
            if (maxCode < charCode) maxCode = charCode;
            ++index;
            String kind = parts[index];
            ++index;
            if (kind.compareTo("{BR") == 0) {
                index += 3;
                borders[charCode] = new WordInput().chain();
                borders[charCode].metrics.start.x = Integer.parseInt(parts[index].trim());
                borders[charCode].metrics.start.y = Integer.parseInt(parts[index + 1].trim());
                borders[charCode].metrics.end.x = Integer.parseInt(parts[index + 2].trim());
                borders[charCode].metrics.end.y = Integer.parseInt(parts[index + 3].trim());
                borders[charCode].metrics.weight = Integer.parseInt(parts[index + 4].trim());
                if (isPack)
                    borders[charCode].setPendingImage(baseName + "_BORDER_" + charCode + ".png");
                else {
                    borders[charCode].image = Gl.loadTexture(baseName + "_BORDER_" + charCode + ".png", 1, SpriteSheet.loadFlags);
                    borders[charCode].image.setOrigin(-borders[charCode].metrics.start.x, -borders[charCode].metrics.start.y);
                }
            } else if (kind.compareTo("{SH") == 0) {
                index += 3;
                shadows[charCode] = new WordInput().chain();
                shadows[charCode].metrics.start.x = Integer.parseInt(parts[index].trim());
                shadows[charCode].metrics.start.y = Integer.parseInt(parts[index + 1].trim());
                shadows[charCode].metrics.end.x = Integer.parseInt(parts[index + 2].trim());
                shadows[charCode].metrics.end.y = Integer.parseInt(parts[index + 3].trim());
                shadows[charCode].metrics.weight = Integer.parseInt(parts[index + 4].trim());
                String file = baseName + "_SHADOW_" + charCode + ".png";
                if (isPack)
                    shadows[charCode].setPendingImage(file);
                else {
                    shadows[charCode].image = Gl.loadTexture(file, 1, SpriteSheet.loadFlags);
                    shadows[charCode].image.setOrigin(-shadows[charCode].metrics.start.x, -shadows[charCode].metrics.start.y);
                }
            } else if (kind.compareTo("{FC") == 0) {
                index += 3;
                glyphs[charCode] = new WordInput().chain();
                glyphs[charCode].metrics.start.x = Integer.parseInt(parts[index].trim());
                glyphs[charCode].metrics.start.y = Integer.parseInt(parts[index + 1].trim());
                glyphs[charCode].metrics.end.x = Integer.parseInt(parts[index + 2].trim());
                glyphs[charCode].metrics.end.y = Integer.parseInt(parts[index + 3].trim());
                glyphs[charCode].metrics.weight = Integer.parseInt(parts[index + 4].trim());
                String file = baseName + "_" + charCode + ".png";
                if (isPack)
                    glyphs[charCode].setPendingImage(file);
                else {
                    glyphs[charCode].image = Gl.loadTexture(file, 1, SpriteSheet.loadFlags);
                    glyphs[charCode].image.setOrigin(-glyphs[charCode].metrics.start.x, -glyphs[charCode].metrics.start.y);
                }
            } else {
                Util.logError("Error loading font! Char = " + charCode);
                continue;
            }
            index += 5;
            ++index;
        }
        borders = Util.copyOfRange(borders, 0, maxCode + 1);
        glyphs = Util.copyOfRange(glyphs, 0, maxCode + 1);
        shadows = Util.copyOfRange(shadows, 0, maxCode + 1);
        return 0;
    }

    public final int loadPackedFormat(final String sheetData, final String baseName, boolean pack) {
        String name;
        String version = Util.slice(sheetData, 0, sheetData.indexOf(",", 0));
        boolean isV1 = (version.compareTo("P1") == 0), notV101 = true;
        if (!isV1)
            notV101 = !(version.compareTo("P1.01") == 0);
        // Separator between base name and page number depends on the format version
        if (isV1)
            name = ".";
        else if (!notV101)
            name = "_P_";
        else
            name = "";
        String rest = Util.sliceFrom(sheetData, sheetData.indexOf(",", 0) + 1);

        borders = new WordInput[65536];
        glyphs = new WordInput[65536];
        shadows = new WordInput[65536];
        pages = new SpriteSheet[256];
        String baseName2;
        if (baseName.toLowerCase().endsWith(".txt"))
            baseName2 = Util.slice(baseName, 0, -4);
        else
            baseName2 = baseName;
        String[] entries = Util.split(rest, ";");
        int maxChar = 0, maxPage = 0;

        for (int i = 0; i < Util.length(entries); i++) {
            String s = entries[i];
            String[] fields = Util.split(s, ",");
            if (Util.length(fields) < 2) break;

            int code = Integer.parseInt(fields[0].trim());
            if (maxChar < code) maxChar = code;

            String str = fields[1];
            WordInput cr;
            if (str.compareTo("B") == 0) {
                borders[code] = new WordInput().chain();
                cr = borders[code];
            } else if (str.compareTo("F") == 0) {
                glyphs[code] = new WordInput().chain();
                cr = glyphs[code];
            } else if (str.compareTo("S") == 0) {
                shadows[code] = new WordInput().chain();
                cr = shadows[code];
            } else
                cr = null;

            cr.page = Integer.parseInt(fields[2].trim());
            if (pages[cr.page] == null) {
                pages[cr.page] = Gl.loadTexture(baseName2 + name + cr.page + ".png", 1, SpriteSheet.loadFlags);
                if (maxPage < cr.page) maxPage = cr.page;
            }
            cr.sourcePos.x = Integer.parseInt(fields[3].trim());
            cr.sourcePos.y = Integer.parseInt(fields[4].trim());
            cr.sourceSize.x = Integer.parseInt(fields[5].trim());
            cr.sourceSize.y = Integer.parseInt(fields[6].trim()) - 1;
            cr.metrics.start.x = Integer.parseInt(fields[8].trim());
            cr.metrics.start.y = Integer.parseInt(fields[9].trim());
            cr.metrics.end.x = Integer.parseInt(fields[10].trim());
            cr.metrics.end.y = Integer.parseInt(fields[11].trim());
            cr.metrics.weight = Integer.parseInt(fields[12].trim());
        }
        borders = Util.copyOfRange(borders, 0, maxChar + 1);
        glyphs = Util.copyOfRange(glyphs, 0, maxChar + 1);
        shadows = Util.copyOfRange(shadows, 0, maxChar + 1);
        pages = (SpriteSheet[]) Util.copyOfRange(pages, 0, maxPage + 1);
        return 0;
    }
}
