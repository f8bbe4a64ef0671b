/*
 * Runs the play area of a round: four PuzzleView slots in a two-by-two grid above a
 * TextEntryPanel, acting as the WordProvider that sends typed letters to the panel and checks
 * entered words against each slot's clue. A matched or fully hinted word is marked found and
 * reported to the parent, which must be a GameScreen because solveWord and updateInput are reached
 * by casting getParent(). updateMaxLength then caps the panel at the longest word still unfound.
 * init must run first, since every other method reads slots and keyboard.
 */
package com.valritor.wordrings4;

class LetterBoard extends Container implements Interactive, WordProvider {

    TextEntryPanel keyboard = null;
    PuzzleView[] slots = new PuzzleView[4];

    @Override
    public final WordSet revealHint(boolean fullReveal) {

        int currentSlot, bestBeginningSlot, bestRevealedSlot;
        int currentWordSet;
        int currentMeaning;

        bestBeginningSlot = -1;
        bestRevealedSlot = -1;
        currentSlot = -1;

        // Find first empty slot
        WordSet nextWord = null;
        // The scan begins at a random slot and visits four positions, wrapping the index within 0
        // to 3, so a tie goes to whichever qualifying slot comes first from that start.
        currentWordSet = (int)RandomUtil.nextFloatUpTo(4);
        for (int i=0;i<4;i++) {

            nextWord = slots[currentWordSet]._currentClue;
            if (nextWord != null) {

                // First check is to guarantee 1st letter
                if ((currentSlot < 0) && nextWord.found[0] == 0 && nextWord.shown[0] == 0)
                    currentSlot = currentWordSet;

                // Second check looks for a word with some, but not all, letters shown
                else if (bestBeginningSlot < 0)
                {
                    // Partly hinted means unfound, with at least one but not every letter of word
                    // 0 shown; only the first such slot in scan order is kept.
                    if (nextWord.found[0] == 0 && (nextWord.shown[0] > 0 && nextWord.shown[0] < nextWord.letters[0].size()))
                        bestBeginningSlot = currentWordSet;
                }
            }

            // Advance to next slot
            currentWordSet = MathUtils.wrap(currentWordSet + 1, 0, 3);
        }


        // Select first empty slot or search for another slot to reveal a letter
        if (fullReveal) {
            // A full reveal prefers a word with nothing shown yet, while a one-letter hint prefers
            // finishing a partly shown word; each falls back to the other choice.
            currentSlot = (currentSlot >= 0) ? currentSlot: (bestBeginningSlot >= 0) ? bestBeginningSlot : bestRevealedSlot;
        } else {
            currentSlot = (bestBeginningSlot >= 0) ? bestBeginningSlot : (currentSlot >= 0) ? currentSlot : bestRevealedSlot;
        }

        if (currentSlot < 0)
            return null;

        // Assign slot
        nextWord = slots[currentSlot]._currentClue;
        currentMeaning = 0;

        // A full reveal shows every letter still hidden, so a five-letter word with two shown gets
        // three reveals; otherwise one letter is shown.
        int number = (fullReveal) ? nextWord.letters[currentMeaning].size() - nextWord.shown[currentMeaning] : 1;
        for (int i = 0; i < number; i++)
            nextWord.revealLetter(currentMeaning);

        slots[currentSlot].updateCursor();

        // Commit the word if it is now fully revealed
        commitWord(nextWord.wordPrefix(currentMeaning), nextWord, currentMeaning, true);

        return nextWord;
    }

    @Override
    public final void addLetter(String str) {
        keyboard.appendText(str);
    }

    @Override
    public final void removeLetter(String str) {
        keyboard.removeLetter(str);
    }

    @Override
    public final void setInputText(String str) {
        for (int i = 0; i < Util.length(slots); i++) {
            // checkGuess gives a non-negative index on a match, which solveWord receives as the
            // word index; the break means only the first matching slot is solved.
            int checkedGuess = slots[i].checkGuess(str);
            if (checkedGuess >= 0)
            {
                GameScreen gameScreen = Util.cast(GameScreen.class, getParent());
                gameScreen.solveWord(slots[i]._currentClue, checkedGuess, false);

                keyboard.clear();
                updateMaxLength();
                break;
            }
        }
    }

    @Override
    public final boolean isInteractive() {
        // Set to false once an open word view has been closed. This stops further views from
        // closing and makes the method report the back press as handled.
        boolean allPuzzlesReady = true;

        // Back key closes an open word view
        if (Input.keyHit(27) != 0 ||
                Input.buttonHit(6, 0) != 0 || GameState.activeScreen.isBackPressed(true)) {

            for (int i = 0; i < Util.length(slots); i++) {
                if (allPuzzlesReady) {
                    RoundButton wordView = slots[i]._wordView;
                    if (wordView.isEnabled() && wordView.state > 0) {
                        wordView.toggle();

                        GameState.activeScreen.clearBack();
                        allPuzzlesReady = false;
                    }
                }
            }

            return !allPuzzlesReady;
        }

        // Touch
        if (Input.touchHit(0) != 0)
        {
            // An open word view takes the touch
            for (int i=0;i<Util.length(slots);i++) {
                RoundButton wordView = slots[i]._wordView;
                if (wordView != null && wordView.isEnabled() && wordView.state > 0) {
                    if(wordView.containsPoint(Input.touchX(0), Input.touchY(0)))
                        wordView.toggle();
                    // The touch is consumed while any view is open, even when it lands outside
                    // that view; only a hit inside the view toggles it.
                    return true;
                }
            }

            // Turn on new words
            for (int i=0;i<Util.length(slots);i++) {
                WordSet tempWord = slots[i]._currentClue;
                if (tempWord != null && !tempWord.allFound()) {
                    RoundButton wordView = slots[i]._wordView;
                    if (wordView != null && wordView.isEnabled() && wordView.state == 0) {
                        if (wordView.containsPoint(Input.touchX(0), Input.touchY(0))) {
                            wordView.toggle();
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean canAddLetter(String word) {
        return keyboard.canAppend(word);
    }

    @Override
    public final boolean tryAdd(WordSet wordSet) {
        for (int i = 0; i < Util.length(slots); i++) {
            // The first slot that accepts the word takes it; false means every slot refused it.
            if (slots[i].setClue(wordSet) == true)
            {
                updateMaxLength();
                return true;
            }
        }
        return false;
    }

    public final LetterBoard init(float width, float height) {
        super.init();

        setSize(width, height, true, true);
        // The panel is 12% of the board height. The grid's top padding is 5% and the panel's
        // bottom margin is 2%.
        float keyboardHeight = getHeight() * 0.12f;
        float heightTopPadding = getHeight() * 0.05f;
        float marginTopPadding = getHeight() * 0.02f;


        keyboard = new TextEntryPanel().init(getWidth() * 0.5f, keyboardHeight);
        keyboard.setOrigin(0.5f, 1);
        keyboard.setPosition(getWidth() * 0.5f, getHeight() - marginTopPadding);
        addChild(keyboard);

        Container gridBox = new Container().init();
        gridBox.setSize(getWidth(), (keyboard.getBottom() - heightTopPadding), true, true);
        gridBox.setOrigin(0.5f, 0);
        gridBox.setPosition(getWidth() * 0.5f, heightTopPadding);
        addChild(gridBox);

        float paddingY = gridBox.getHeight() * 0.03f;
        float paddingX = gridBox.getHeight() * 0.15f;
        // Two rows share one vertical gap: a grid box 500 high gives paddingY 15 and rows of (500
        // - 15) / 2 = 242.5. paddingX also comes from the height, not the width.
        float gridHeight = (gridBox.getHeight() - (2 - 1) * paddingY) / 2;


        float x, gridPosX = 0, gridPosY = 0;


        for (int i = 0; i < 4; i++) {
            slots[i] = new PuzzleView().layout(gridHeight);
            // x centres the two columns: the width left after two slots and one gap is split
            // evenly on both sides.
            x = (gridBox.getWidth() - slots[i].getWidth() * 2 - paddingX) / 2;
            slots[i].setOrigin(0, 0);
            slots[i].setPosition(x + (gridPosX * (slots[i].getWidth() + paddingX)), gridPosY * (gridHeight + paddingY));
            gridBox.addChild(slots[i]);

            gridPosX++;
            if (gridPosX >= 2) {
                gridPosY++;
                gridPosX = 0;
            }
        }

        return this;
    }

    @Override
    public final boolean containsLetter(String str)
    {
        return keyboard.containsLetter(str);
    }

    public final void commitWord(String text, WordSet word, int letters, boolean delayed)
    {
        // Commits only when the text matches the whole word at index letters and that word is not
        // yet found, so a partial hint prefix does nothing.
        if (text.compareTo(word.words[letters]) == 0)
        {
            if (word.found[letters] != 1)
            {
                int currentSlot = 0;
                boolean stop = false;
                // Finds the slot that holds this exact WordSet instance; a word that is not on the
                // board is left unmarked.
                while (currentSlot < 4 && !stop) {
                    if (slots[currentSlot]._currentClue == word)
                        stop = true;
                    else
                        currentSlot++;
                }

                if (currentSlot >= 4)
                    return;

                word.found[letters] = 1;

                // The full clue in the slot is revealed before the GameScreen is told, and the
                // delayed flag is passed on unchanged.
                slots[currentSlot]._clueLabel.revealChars(word.words[letters].length());
                Util.cast(GameScreen.class, getParent()).solveWord(word, letters, delayed);
                keyboard.clear();
                updateMaxLength();
            }
        }
    }

    @Override
    public final boolean isIdle()
    {
        // The board is idle when no slot holds a word with anything unfound, so an empty board
        // counts as idle.
        for (int i = 0; i < Util.length(slots); i++) {
            WordSet current = slots[i]._currentClue;
            if (current != null && !current.allFound())
                return false;
        }
        return true;
    }

    public final void updateMaxLength()
    {
        int max = 0;
        WordSet current;
        for (int i = 0; i < 4; i++) {
            current = slots[i]._currentClue;
            // Only word 0 counts: with HORSE unfound and ELEPHANT found the cap is 5, and with
            // nothing unfound it is 0.
            if (current != null && current.found[0] != 1 && current.words[0].length() > max)
                max = current.words[0].length();
        }
        keyboard.maxLength = max;
    }

    @Override
    public final void advance()
    {
        WordSet next;
        // updateInput is called once for each empty or finished slot. That means up to four calls
        // per advance, and none when every slot is still in play.
        for (int i = 0; i < 4; i++) {
            next = slots[i]._currentClue;
            if (next == null || next.allFound())
            {
                Util.cast(GameScreen.class, getParent()).updateInput();
            }
        }
    }
}
