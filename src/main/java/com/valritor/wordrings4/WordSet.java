package com.valritor.wordrings4;

class WordSet {
    //
    // word set identifier
    String id = "";

    //
    // mode, e.g. "p" or "q"
    String mode = "";

    //
    // group id
    String group = "";

    // last word
    String lastWord = "";

    // source of a quote
    String source = "";

    //
    // word to guess in this set
    //
    String[] words = Util.newStringArray(1);

    //
    // letters of each word
    //
    StringList[] letters = new StringList[1];

    //
    // 1 if the word is found
    //
    int[] found = new int[1];

    // how many letters are shown for each word
    int[] shown = new int[1];

    //
    // construct empty list
    public final WordSet getInstance() {
        return this;
    }

    //
    // hint text
    //
    String hint = "";

    //
    // grow arrays for this puzzle
    //
    public final void growArrays() {
        // All four arrays grow together, so index i refers to the same word in each.
        words = Util.copyOf(words, Util.length(words) + 1);
        letters = (StringList[]) Util.resize(letters, Util.length(letters) + 1, StringList.class);
        found = (int[]) Util.resize(found, Util.length(found) + 1, int.class);
        shown = (int[]) Util.resize(shown, Util.length(shown) + 1, int.class);
    }

    //
    // set a new word at a given index
    //
    public final void addWord(String word) {
        // The first word fills slot 0. The arrays grow only when the last slot already holds a
        // word.
        if (words[Util.length(words) - 1].length() > 0) {
            // more than one word is only expected in mode "q"
            if (mode.compareTo("q") != 0) {
                Util.log("WARNING! Multiple words in mode " + mode + " for id " + id);
            }

            // grow arrays to store another puzzle item
            growArrays();
        }

        int index = Util.length(words) - 1;

        words[index] = word;
        // The original casing is kept in words; only the letter symbols are lowercased.
        word = word.toLowerCase();

        // each two letters are one symbol
        letters[index] = new StringList().init();
        // Letters are split into pairs, e.g. "abcde" becomes "ab", "cd", "e".
        for (int i = 0; i < word.length(); i += 2) {
            if (i + 1 < word.length()) {
                letters[index].add(new JsonString().setValue(Util.slice(word, i, i + 2)));
            } else {
                letters[index].add(new JsonString().setValue(Util.slice(word, i, i + 1)));
            }
        }
    }

    //
    // reset solution state
    //
    public final void resetFound() {
        for (int i = 0; i < Util.length(found); i++) {
            found[i] = 0;
            shown[i] = 0;
        }
    }

    //
    // match a word to the solution, return index
    //
    public final int matchWord(String word) {
        // The stored word is lowercased but the argument is not, so callers must pass lowercase.
        // Each call marks at most one unfound slot.
        for (int i = 0; i < Util.length(found); i++) {
            if (found[i] == 1) {
                continue;
            }
            if (words[i].toLowerCase().compareTo(word) == 0) {
                found[i] = 1;
                return i;
            }
        }
        return -1;
    }

    //
    // calculate max len of all words not found yet
    //
    public final int maxLength() {
        int len = 0;
        for (int i = 0; i < Util.length(words); i++) {
            if (found[i] == 1) {
                continue;
            }
            if (words[i].length() > len) {
                len = words[i].length();
            }
        }
        return len;
    }

    //
    // calculate characters shown for the current word
    public final int letterCount(int idx) {
        // Counts characters, not symbols. For example, showing 2 of "ab", "cd", "e" gives 4.
        int count = 0;
        for (int i = 0; i < shown[idx]; i++) {
            count += letters[idx].getString(i).length();
        }
        return count;
    }

    //
    // get already shown letters for a line
    //
    public final String wordPrefix(int idx) {
        String word = "";
        for (int i = 0; i < shown[idx]; i++) {
            word += letters[idx].getString(i);
        }
        return word;
    }

    //
    // reveal one more letter at a given index
    //
    public final void revealLetter(int idx) {
        // Stops at the symbol count, but lastIndex is updated even when nothing more is revealed.
        if (shown[idx] < letters[idx].size()) {
            shown[idx]++;
        }
        lastIndex = idx;
    }

    //
    // last word given as a hint
    int lastIndex = -1;

    //
    // we can hint words for some modes
    public final boolean isSolvable() {
        // Mode "p" is never solvable; other modes are solvable only without a group.
        if (mode.compareTo("p") == 0) return false;
        return group.length() == 0;
    }

    //
    // true if any word slot is empty
    public final boolean hasEmptySlot() {
        for (int i = 0; i < Util.length(words); i++) {
            if (words[i].length() == 0) {
                return true;
            }
        }
        return false;
    }

    //
    // check if the set of words is found
    //
    public final boolean allFound() {
        for (int i = 0; i < Util.length(found); i++) {
            if (found[i] != 1) {
                return false;
            }
        }
        return true;
    }
}
