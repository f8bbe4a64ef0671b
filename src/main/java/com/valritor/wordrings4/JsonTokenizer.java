package com.valritor.wordrings4;

/**
 * Splits JSON text into tokens with one character of lookahead: current holds the character just
 * read, position indexes the next one, and 0 stands for the end of the text. setInput loads
 * current, then each nextToken skips whitespace and comments, builds a token from current and
 * leaves current on the character after it. Errors give type -1 and, unless lenient is set, are
 * logged and move position to the end. Strings come back as raw slices without unescaping.
 */
class JsonTokenizer {

    String text;
    int position;
    int current;
    boolean lenient;

    JsonTokenizer() {
        /**
         * Whether to warn about invalid syntax or just ignore
         */
        lenient = false;
        /**
         * The source json data
         */
        text = "";
        /**
         * The index in the text where we're currently scanning
         */
        position = 0;
        /**
         * The ascii value of the character at index
         */
        current = 0;
    }

    public final JsonTokenizer setInput(String jsonText, boolean useLenientMode) {

        this.lenient = useLenientMode;
        this.text = jsonText;
        advance();

        return this;
    }

    public final String excerpt(int linesBefore, int linesAfter) {

        // The arguments are counts of characters on each side of position, not lines.
        return "Section: " + Util.slice(this.text, MathUtil.max(this.position - linesBefore, 0), MathUtil.min(this.position + linesAfter, this.text.length()));
    }

    public final boolean isDigit(int ch) {
        return (ch >= 48) && (ch <= 58);
    }

    public final int advance() {

        // At the end of the text, position is left unchanged and current becomes 0, so later calls
        // keep returning 0.
        if (this.position >= this.text.length()) {

            this.current = 0;

            return this.current;
        }

        this.current = this.text.charAt(this.position);
        this.position = (this.position + 1);

        return this.current;
    }

    public final JsonToken nextToken() {

        JsonToken token = null;

        skipWhitespaceAndComments();

        int ch = this.current;

        if (ch == '{') {
            token = JsonToken.ofString(1, "{");
        } else if (ch == '}') {
            token = JsonToken.ofString(2, "}");
        } else if (ch == '[') {
            token = JsonToken.ofString(3, "[");
        } else if (ch == ']') {
            token = JsonToken.ofString(4, "]");
        } else if (ch == ',') {
            token = JsonToken.ofString(0, ",");
        } else if (ch == ':') {
            token = JsonToken.ofString(6, ":");
        } else if (ch == 't') {
            // position already points past the t, so the slice holds the next three characters; if
            // they do not match, token stays null and the unknown-token error follows.
            String maybe = Util.slice(this.text, this.position, this.position + 3);

            if (maybe.compareTo("rue") == 0) {

                // Skipping the letters leaves position on the character after the literal, which
                // the advance at the end reads into current.
                this.position = (this.position + 3);
                token = JsonToken.ofString(7, "true");
            }
        } else if (ch == 'f') {

            String maybe = Util.slice(this.text, this.position, this.position + 4);

            if (maybe.compareTo("alse") == 0) {
                this.position = (this.position + 4);
                token = JsonToken.ofString(8, "false");
            }
        } else if (ch == 'n') {

            String maybe = Util.slice(this.text, this.position, this.position + 3);

            if (maybe.compareTo("ull") == 0) {
                this.position = (this.position + 3);
                token = JsonToken.ofString(9, "null");
            }
        } else if (ch == '\"') {

            // Example: for "ab" at index 0, current is the quote and position is 1; the closing
            // quote is found at 3, the token holds ab, and position moves to 4.
            int start = this.position;
            int i = this.text.indexOf("\"", start);

            // A quote with a backslash just before it counts as escaped, and the search goes on
            // past it.
            while ((i != -1) && (this.text.charAt(i - 1) == '\\')) {
                i = this.text.indexOf("\"", i + 1);
            }

            if (i == -1) {
                error("Unterminated string");
                return JsonToken.of(-1, null);
            }

            token = JsonToken.ofString(10, Util.slice(this.text, start, i));
            this.position = (i + 1);
        } else if ((ch == '-') || (isDigit(ch))) {
            // Returns at once because readNumber leaves current on the character that ended the
            // number.
            return readNumber(this.current);
        }

        if (token == null) {

            error("Unknown token, char: " + String.valueOf((char) this.current) + " code: " + this.current);
            token = JsonToken.of(-1, null);
            return token;
        }
        advance();


        return token;
    }

    public final void error(String message) {

        if (this.lenient) {
            return;
        }

        Util.log("JSON parse error at index: " + this.position);
        Util.log(message);
        Util.log(excerpt(20, 20));

        this.position = this.text.length();
    }

    public final int parseInt(String str) {

        return Integer.parseInt(str.trim());
    }

    public final JsonToken readNumber(int ch) {

        // position is one past current, so start is the index of the number's first character.
        int start = this.position - 1;

        do {
            ch = this.current;
            // Only a space, comma, closing brace, closing bracket or the end of the text ends a
            // number.
            if ((ch == 32) || (ch == 44) || (ch == 125) || (ch == 93) || (this.current == 0)) {
                break;
            }

            advance();

        } while (true);

        if (ch == 0) {

            error("Unterminated Number");

            return JsonToken.of(-1, null);
        }
        // Example: in "12," the loop stops with the comma at position - 1, so the slice from 0 to
        // 2 is 12.
        String numText = Util.slice(this.text, start, this.position - 1);

        // A dot, e or E makes a text token of type 12. Otherwise Integer.parseInt is used, which
        // throws NumberFormatException for values outside the int range.
        if ((numText.indexOf(".", 0) != -1) || (numText.indexOf("e", 0) != -1) || (numText.indexOf("E", 0) != -1)) {

            return JsonToken.ofString(12, numText);
        }

        int n = parseInt(numText);

        return JsonToken.ofInt(13, n);
    }

    public final int skipComment() {
        int start = this.position;

        // Acts only when current is a slash. The last advance consumes the line break or the
        // closing slash, and the return value is the number of characters consumed, or zero when
        // no comment starts here.
        if (this.current == '/') {
            advance();

            if (this.current == '/') {
                do {
                    int ch = this.current;
                    if ((ch == '\r') || (ch == '\n') || (this.current == 0)) {
                        break;
                    }
                    advance();
                }
                while (true);
            } else if (this.current == '*') {
                comment:
                do {
                    advance();
                    while (this.current == '*') {
                        advance();
                        if (this.current == '/') {
                            break comment;
                        }
                    }
                } while (this.current != 0);

                if (this.current == 0) {
                    error("Unterminated comment");
                }
            } else {
                error("Unrecognised comment opening");
            }
            advance();
        }
        return this.position - start;
    }

    public final void skipWhitespaceAndComments() {
        int spaceChars = 0;

        do {
            // Repeats until a pass consumes nothing, so whitespace and comments can alternate in
            // any order.
            spaceChars = skipWhitespace() + skipComment();
        }
        while (spaceChars != 0);
    }

    public final int skipWhitespace() {
        int firstPos = this.position;

        // Every code at or below 32, other than 0, counts as whitespace.
        while (this.current <= 32) {
            if (this.current == 0) {
                break;
            }
            advance();
        }

        return this.position - firstPos;
    }
}
