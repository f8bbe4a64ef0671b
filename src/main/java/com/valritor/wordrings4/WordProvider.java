package com.valritor.wordrings4;

//
// provider of words for a puzzle session
interface WordProvider {
    //
    // get the current word set
    WordSet getWordSet(boolean hasBullets);

    //
    // check if a given word matches a puzzle answer, if needed
    boolean matchesWord(String word);

    //
    // if the word set has more items
    boolean hasMore();

    //
    // check if a puzzle has been fully found
    boolean isComplete(WordSet wordSet);

    //
    // сбросить режим в начальное состояние
    void reset();

    //
    // add a word to the set
    void addWord(String currentWord);

    //
    // reformat the current word
    void setCurrentWord(String newCurrentWord);

    //
    // check if a word is contained
    boolean containsWord(String word);

    //
    // сообщить, что конкретное слово найдено
    void markFound(String lastNews);
}
