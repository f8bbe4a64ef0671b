/*
 * Minimal JSON codec. parseDocument reads one value through a JsonTokenizer and accepts only
 * message types 1 or 2 as the root. parseValue sends each token type to a scalar message or to one
 * of the two container readers, which call back into parseValue for nested values. Punctuation
 * comes back as type 9 NonDataMessage markers that the readers inspect: 0 comma, 6 colon, 2 and 4
 * closers. Type -1 errors are passed up unchanged. escape and unescape convert string contents,
 * using toHex4 and parseHex4 for four-digit hex codes.
 */
package com.valritor.wordrings4;

abstract class JsonCodec {
    static boolean strictMode = false;
    static int depth = 0;
    /**
     * When set, escape writes each char above 127 as a backslash, the letter u and four hex
     * digits. Otherwise such chars are copied unchanged.
     */
    static boolean escapeNonAscii = false;
    /**
     * When set, escape writes a forward slash with a backslash before it. Otherwise slashes are
     * copied as they are.
     */
    static boolean escapeSlash = false;

    public static Message newNumber(int newValue) {
        return new IntValue().setValue(newValue);
    }

    public static Message newString(String newValue) {
        // Passes true to initString, where parseValue passes false for strings read from input.
        return new QuotedString().initString(newValue, true);
    }

    public static Message newBoolean(boolean newValue) {
        return new JsonBoolean().setValue(newValue);
    }

    public static String escape(String escaped) {
        // mark is the start of the run not yet copied. Plain runs are copied in one slice just
        // before each escaped char, so a"b becomes a, then an escaped quote, then b.
        int mark = 0;
        TextBuilder builder = new TextBuilder().withCapacity(escaped.length());

        String write;
        for(int i = 0; i < escaped.length(); ++i) {
            char c = escaped.charAt(i);
            // Control chars below space, backslash and double quote are always escaped. Chars
            // above 127 and slashes are escaped only when their flag is set.
            if (c > 127 && escapeNonAscii || c < ' ' || c == '\\' || c == '"' || c == '/' && escapeSlash) {

                builder.append(Util.slice(escaped, mark, i));
                if (c == '"') {
                    write = "\\\"";
                } else if (c == '\n') {
                    write = "\\n";
                } else if (c == '\r') {
                    write = "\\r";
                } else if (c == '\\') {
                    write = "\\\\";
                } else if (c == '/') {
                    write = "\\/";
                } else if (c > 127) {
                    // Writes the backslash and u prefix here; the four hex digits from toHex4 are
                    // appended after the chain, as for other control chars.
                    write = "\\u";
                    builder.append(write);
                    write = toHex4((int)c);
                } else if (c == '\b') {
                    write = "\\b";
                } else if (c == '\f') {
                    write = "\\f";
                } else if (c == '\t') {
                    write = "\\t";
                } else {
                    // any other control character is written as a unicode escape
                    builder.append("\\u");
                    write = toHex4((int)c);
                }

                builder.append(write);
                // The run after this char starts at i + 1, so the char itself is never copied raw.
                mark = i + 1;
            }
        }

        // Copies the tail after the last escape. If nothing was escaped, this is the whole input.
        write = Util.sliceFrom(escaped, mark);
        builder.append(write);
        return builder.build();
    }

    // Reads the elements of a JSON array up to the closing ']'.
    public static Message parseObject(JsonTokenizer parser) {
        // An immediate type-4 marker gives an empty array. After that, values must alternate with
        // comma markers until a type-4 marker.
        JsonArray result = new JsonArray().asArray();
        Message item = parseValue(parser);
        if (item.type == 9) {
            NonDataMessage marker = Util.cast(NonDataMessage.class, item);
            JsonToken token = marker.payload;
            if (token.type == 4) {
                return result;
            }
        }

        String message;
        while(true) {
            // A marker where a value belongs is an error. For example, after the comma in [1,] the
            // next token is the closer, so parsing fails with Expected data value.
            if (item.type == 9) {
                message = "Expected data value, got " + item.toDisplayString();
                break;
            }

            if (item.type == -1) {
                // An error from a nested value is returned as it is, dropping the partly built
                // array.
                return item;
            }

            result.add(item);
            item = parseValue(parser);
            if (item.type == 9) {
                JsonToken token = Util.cast(NonDataMessage.class, item).payload;
                if (token.type == 0) {
                    item = parseValue(parser);
                    continue;
                }
                if (token.type == 4) {
                    return result;
                }
                message = "Expected ',' or '], got " + token.describe();
                break;
            }
            message = "Expected ',' or '], got " + item.toDisplayString();
            break;
        }

        JsonError error = new JsonError();
        return error.setError(message, parser.excerpt(20, 20));
    }

    public static Message parseValue(JsonTokenizer parser) {
        JsonToken v = parser.nextToken();
        // Token 1 opens the name/value reader, and token 3 opens the element reader.
        if (v.type == 1) {
            return parseArray(parser);
        } else if (v.type == 3) {
            return parseObject(parser);
        } else if (v.type == 10) {
            JsonString stringToken = Util.cast(JsonString.class, v.value);
            String vstring = stringToken.getValue();
            return new QuotedString().initString(vstring, false);
        } else if (v.type == 11) {
            new LazyFloatValue();
            Conversions.Boxed.toText(Util.cast(EmptyBase.class, v.value));
            throw null;
        } else if (v.type == 12) {
            JsonString numberToken = Util.cast(JsonString.class, v.value);

            String vstring = numberToken.getValue();

           // Number text is kept as a string in LazyFloatValue, while integer tokens (13) become
           // IntValue right away.
           return new LazyFloatValue().setText(vstring);
        } else if (v.type == 13) {
            IntHolder intToken = Util.cast(IntHolder.class, v.value);
            int i = intToken.getValue();
            return new IntValue().setValue(i);
        } else if (v.type == 7) {
            return new JsonBoolean().setValue(true);
        } else if (v.type == 8) {
            return new JsonBoolean().setValue(false);
        } else if (v.type == 9) {
            return new JsonNull().asNull();
        } else {
            // Any other token, including punctuation and closers, is wrapped as a type-9 marker
            // for the calling reader to check.
            return new NonDataMessage().setToken(v);
        }
    }

    // Reads the name/value pairs of a JSON object up to the closing '}'.
    public static Message parseArray(JsonTokenizer parser) {
        JsonObject result = new JsonObject().asObject();
        // An immediate type-2 marker gives an empty object. Otherwise each pair must be a type-5
        // name, a colon marker (6), then a value, followed by a comma (0) or closer (2).
        Message name = parseValue(parser);
        if (name.type == 9) {
            NonDataMessage marker = Util.cast(NonDataMessage.class, name);
            JsonToken token = marker.payload;
            if (token.type == 2) {
                return result;
            }
        }

        String message;
        while(true) {
            if (name.type != 5) {
                message = "Expected item name, got " + name.toDisplayString();
                break;
            }

            Message val = parseValue(parser);
            if (val.type != 9) {
                message = "Expected ':', got " + val.toDisplayString();
                break;
            }

            if (Util.cast(NonDataMessage.class, val).payload.type != 6) {
                message = "Expected ':', got " + Util.cast(NonDataMessage.class, val).payload.describe();
                break;
            }

            val = parseValue(parser);
            if (val.type == -1) {
                return val;
            }

            if (val.type == 9) {
                message = "Expected item value, got " + Util.cast(NonDataMessage.class, val).payload.describe();
                break;
            }

            QuotedString key = Util.cast(QuotedString.class, name);
            // putValue is called once per pair in input order, so how a repeated name is handled
            // depends on putValue.
            result.putValue(key.text, val);

            name = parseValue(parser);
            if (name.type != 9) {
                message = "Expected ',' or '}', got " + name.toDisplayString();
                break;
            }

            if (Util.cast(NonDataMessage.class, name).payload.type == 2) {
                return result;
            }

            if (Util.cast(NonDataMessage.class, name).payload.type == 0) {
                name = parseValue(parser);
                continue;
            }

            message = "Expected ',' or '}', got " + Util.cast(NonDataMessage.class, name).payload.describe();
            break;
        }

        JsonError error = new JsonError();
        return error.setError(message, parser.excerpt(20, 20));
    }

    public static int hexValue(int val) {
       int i;

        // Maps ASCII 0-9 to 0-9, A-F to 10-15 and a-f to 10-15. Any other char gives 0 with no
        // error.
        if (val >= 48 && val <= 57) {
          i = val - 48 ;
          return i;

        } else if ( val >= 65 && val <= 70) {
          i = val - 55 ;
          return i;

        } else if (val >= 97 && val <= 102) {

          i = val - 87;
          return i;
        }

       return 0;
    }

    public static String toHex4(int val) {
       String[] digits = Util.newStringArray(4);
       int i = 3;
       // Digits fill from the right in uppercase. For 233, the low digit 9 goes in slot 3 and E in
       // slot 2, the loop stops at 0, and the padding gives 00E9. Input 0 gives 0000.
       for (; val > 0; val >>= 4) {
          int digit = val & 15;
          if (digit < 10) {
             digit += 48;
             digits[i] = String.valueOf((char)digit);
          } else {
             digit += 55;
             digits[i] = String.valueOf((char)digit);
          }
          i--;
       }
       for (; i >= 0; i--) {
          digits[i] = "0";
       }
       return Util.join("", digits);
    }

    /**
     * A null root gets a generic error. A type -1 error is logged and returned. Any scalar or
     * marker at the root becomes an error with parser.excerpt(20, 20) attached.
     */
    public static Message parseDocument(String json) {
        JsonTokenizer parser = new JsonTokenizer().setInput(json, false);
        Message root = parseValue(parser);
        String message;
        if (root == null) {
            JsonError error = new JsonError();
            message = "Unknown JSON error.";
            return error.setError(message, parser.excerpt(20, 20));
        } else {
            if (root.type == -1) {
                Util.log(root.toDisplayString());
                return root;
            } else if (root.type == 1 || root.type == 2) {
                return root;
            } else {
                JsonError error = new JsonError();
                message = "JSON Document malformed. Root node is not an object or an array";
                return error.setError(message, parser.excerpt(20, 20));
            }
        }
    }

    public static String unescape(String json) {
        // Without a backslash, the input is returned as the same string.
        int backslash = json.indexOf("\\", 0);
        if (backslash == -1) {
           return json;
        } else {
            int mark = 0;
            TextBuilder builder = new TextBuilder().withCapacity(json.length());
            String write;
            while(backslash != -1) {
                builder.append(Util.slice(json, mark, backslash));
                // Each escape is two chars, except the u form, which is six. A letter not listed
                // here drops both the backslash and the letter.
                char c = json.charAt(backslash + 1);
                if (c == 'n') {
                    write = "\n";
                    builder.append(write);
                } else if (c == '"') {
                   write = "\"";
                    builder.append(write);
                } else if (c == 't') {
                   write = "\t";
                    builder.append(write);
                } else if (c == '\\') {
                   write = "\\";
                   builder.append(write);
                } else if (c == '/') {
                  write = "/";
                  builder.append(write);
                } else if (c == 'r') {
                  write = "\r";
                   builder.append(write);
                } else if (c == 'f') {
                   builder.append(String.valueOf((char)12));
                } else if (c == 'b') {
                    builder.append(String.valueOf((char)8));
                } else if (c == 'u') {
                    String hex = Util.slice(json, backslash + 2, backslash + 6);
                    String decoded = parseHex4(hex);
                    builder.append(decoded);
                    // The extra 4 plus the usual 2 from mark puts copying right after the four hex
                    // digits.
                    backslash += 4;
                }

                mark = backslash + 2;
                backslash = json.indexOf("\\", mark);
            }

            // Copies whatever follows the last escape.
            if (mark < json.length()) {
                String rest = Util.sliceFrom(json, mark);
                builder.append(rest);
            }

            return builder.build();
        }
    }

    public static String parseHex4(String hex) {
        int ival = 0;

        // Reads exactly four chars, so hex must have at least four. For example, 00e9 builds 0, 0,
        // 14, then 233, and returns the single char with code 233.
        for(int i = 0; i < 4; ++i) {
           int shifted = ival << 4;
           int val = hexValue(hex.charAt(i)) + shifted;
           ival = val;
        }

        char result = (char)ival;
        return String.valueOf(result);
    }
}
