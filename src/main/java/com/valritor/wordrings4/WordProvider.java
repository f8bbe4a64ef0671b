package com.valritor.wordrings4;

//
// provider of words for a puzzle session
interface WordProvider {
    //
    // reveal a hint: one more letter, or the whole of a word; the changed set, or null
    WordSet revealHint(boolean wholeWord);

    //
    // check if the entry holds a letter, so that its tile may be deselected
    boolean containsLetter(String letter);

    //
    // check if every slot is empty or solved
    boolean isIdle();

    //
    // take a word set if there is room for it
    boolean tryAdd(WordSet wordSet);

    //
    // move on once the rings have settled
    void advance();

    //
    // append the letter of a selected tile to the entry
    void addLetter(String letter);

    //
    // test the changed entry text as a guess
    void setInputText(String text);

    //
    // check if a letter still fits in the entry
    boolean canAddLetter(String letter);

    //
    // remove the letter of a deselected tile from the entry
    void removeLetter(String letter);
}
