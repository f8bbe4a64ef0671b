/*
 * Word-puzzle scene node that shows one WordSet in a BoardView, with a text entry panel below and
 * a language-dependent title above. Letters go straight to the keyboard panel. setInputText checks
 * the typed text against the board and, on a match, asks the enclosing GameScreen to solve that
 * word, then clears the panel. A new board is accepted through tryAdd only once every word on the
 * current one is found. updateBoardInfo keeps the panel's maxLength in step with the board. layout
 * must run before the other methods, because it creates the keyboard and board view they use.
 */
package com.valritor.wordrings4;

class GameScreen2 extends SceneNode implements Interactive, WordProvider {
    TextEntryPanel keyboard = null;
    BoardView boardView = null;
    WordSet board = null;


    // Starting at a random word, reveals the whole of an untouched word (needWord)
    // or one more letter of a partly shown word.
    @Override
    public final WordSet revealHint(boolean needWord) {
        // The random float is truncated to the index of the word where the scan starts.
        int index = (int) RandomUtil.nextFloatUpTo(Util.length(this.board.words));
        int unsolved = -1;
        int partial = -1;

        int remaining = Util.length(this.board.words);
        // remaining starts at the word count, so each word is visited exactly once. With 4 words
        // and a start of 2, the order is 2, 3, 0, 1, and the first matching word in that order is
        // kept for each category.
        while (remaining > 0) {
            if (unsolved < 0 && this.board.found[index] == 0 && this.board.shown[index] == 0) {
                unsolved = index;
            }

            if (partial < 0 && this.board.found[index] == 0
                    && this.board.shown[index] > 0 && this.board.shown[index] < this.board.letters[index].size()) {
                partial = index;
            }

            index = index + 1;
            // MathUtils.wrap goes past the last word back to 0.
            index = MathUtils.wrap(index, 0, Util.length(this.board.words) - 1);
            remaining = remaining - 1;
        }

        // A whole-word hint prefers an untouched word and falls back to a partly shown one. A
        // letter hint prefers the reverse.
        int target;
        if (needWord) {
            if (unsolved >= 0) target = unsolved;
            else if (partial >= 0) target = partial;
            else target = -1;
        } else {
            if (partial >= 0) target = partial;
            else if (unsolved >= 0) target = unsolved;
            else target = -1;
        }

        // null means every word is either found or fully shown, so there is nothing left to
        // reveal.
        if (target < 0) return null;

        // A whole-word hint reveals every letter still hidden. For a 5-letter word with 2 already
        // shown, that is 3 calls to revealLetter. A letter hint reveals exactly one.
        int letterCount = needWord ? this.board.letters[target].size() - this.board.shown[target] : 1;
        int step = 0;
        while (step < letterCount) {
            this.board.revealLetter(target);
            step = step + 1;
        }

        boardView.showBoard(this.board);
        // markSolved acts only if wordPrefix(target) now equals the lower-cased word. A hint that
        // does not complete the word leaves it unsolved.
        markSolved(this.board.wordPrefix(target), this.board, target, true);
        return this.board;
    }

    @Override
    public final void addLetter(String text) {
        keyboard.appendText(text);
    }

    @Override
    public final void removeLetter(String text) {
        keyboard.removeLetter(text);
    }

    @Override
    public final void setInputText(String text) {
        // Typing before any board exists is ignored.
        if (this.board == null) {
            return;
        }

        // A non-negative result is the index of the matched word. The word is solved without
        // animation, and the panel is cleared and resized for the board.
        int matchIndex = this.board.matchWord(text);
        if (matchIndex >= 0) {
            boardView.showBoard(this.board);
            GameScreen r = Util.cast(GameScreen.class, getScreen());
            r.solveWord(this.board, matchIndex, false);
            this.keyboard.clear();
            this.updateBoardInfo();
        }
    }

    @Override
    public final boolean isInteractive() {
        // Besides returning false, this call switches Input to mode 0 on every query.
        Input.setInputMode(0);
		return false;
    }

    @Override
    public final boolean canAddLetter(String text) {
        return keyboard.canAppend(text);
    }

    @Override
    public final boolean tryAdd(WordSet nextSet) {
        // A board is replaced only when there is none yet or all its words are found. Otherwise
        // tryAdd refuses and returns false, leaving the current board in place.
        if (this.board != null) {
            if (!this.board.allFound()) {
                return false;
            }
        }

        this.board = nextSet;
        this.boardView.showBoard(nextSet);
        this.updateBoardInfo();
        return true;
    }

    public final GameScreen2 layout(float originX, float originY) {
        super.init();
        setSize(originX, originY, true, true);

        // Top margin is 5% of the height and bottom margin 2%. On a 1000-high node that gives 50
        // and 20, which leaves 930 for title, board and keyboard.
        float margin = this.getHeight() * 0.05f;
        float bottomMargin = this.getHeight() * 0.02f;
        float contentHeight = this.getHeight() - margin - bottomMargin;

        TextLabel title = new TextLabel().init(LevelNames.famousQuotesLabels[PuzzleState.languageIndex], Fonts.smallFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        // The title is scaled by the smaller of two factors: the one that makes it 8% of the
        // height, or the one that makes it half the width. This keeps both limits.
        title.setUniformSize(
            MathUtil.min(this.getHeight() * 0.08f / title.getHeight(), this.getWidth() * 0.5f / title.getWidth()),
            true,
            true);
        title.setOrigin(0.5f, 0.0f);
        title.setPosition(this.getWidth() * 0.5f, margin);
        addChild(title);

        title.setTintArray(Assets.nightMode ? Colors.yellow3 : Colors.pink3);

        // The keyboard is half the width and 12% of the height. Its origin is at its bottom
        // centre, pinned just above the bottom margin.
        this.keyboard = new TextEntryPanel().init(this.getWidth() * 0.5f, this.getHeight() * 0.12f);
        this.keyboard.setOrigin(0.5f, 1.0f);
        this.keyboard.setPosition(this.getWidth() * 0.5f, this.getHeight() - bottomMargin);
        addChild(this.keyboard);

        // The board gets the height left between title and keyboard, and its width is capped at
        // 1.2 times that height or 75% of the node width. Its top edge sits at the title's top.
        float availableHeight = contentHeight - title.getHeight() - this.keyboard.getHeight();
        this.boardView = new BoardView().create(MathUtil.min(this.getWidth() * 0.75f, 1.2f * availableHeight), availableHeight);
        this.boardView.setOrigin(0.5f, 0.0f);
        this.boardView.setPosition(this.getWidth() * 0.5f, title.getTop());
        addChild(this.boardView);
        return this;
    }

    @Override
    public final boolean containsLetter(String text) {
        return this.keyboard.containsLetter(text);
    }

    /**
     * Does nothing unless text is the full word and it isn't already found, so repeat calls never
     * re-run solveWord. The view is redrawn only when nextSet is the board shown.
     */
    public final void markSolved(String text, WordSet nextSet, int solveIndex, boolean animate) {
        // Both a text match and found not being 1 are required. Setting found to 1 before
        // solveWord runs makes a second call with the same word do nothing.
        if (text.compareTo(nextSet.words[solveIndex].toLowerCase()) == 0 && nextSet.found[solveIndex] != 1) {
            nextSet.found[solveIndex] = 1;
            if (nextSet == this.board) {
                this.boardView.showBoard(nextSet);
            }

            GameScreen r = Util.cast(GameScreen.class, getScreen());
            r.solveWord(nextSet, solveIndex, animate);
            this.keyboard.clear();
            this.updateBoardInfo();
        }
    }

    @Override
    public final boolean isIdle() {
        if (this.board == null || this.board.allFound()) {
            return true;
        }
        return false;
    }

    public final void updateBoardInfo() {
        if (this.board != null) {
            // The keyboard's length limit follows the board's maxLength, so it has to be refreshed
            // whenever the board or its found words change.
            this.keyboard.maxLength = this.board.maxLength();
        }
    }

    @Override
    public final void advance() {
        // Only a fully solved board asks the GameScreen to update input; otherwise advance does
        // nothing.
        if (this.board != null && this.board.allFound()) {
            GameScreen r = Util.cast(GameScreen.class, getScreen());
            r.updateInput();
        }
    }
}
