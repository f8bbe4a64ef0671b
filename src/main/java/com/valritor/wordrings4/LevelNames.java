/*
 * Localised interface texts in static tables. The index of a language in languageNames picks the
 * same slot in every other table, so every table needs at least as many entries as languageNames.
 */
package com.valritor.wordrings4;

/**
 * Interface texts, one entry per language in the order of languageNames (two-dimensional tables
 * hold one row per language). initConfig sets every field.
 */
abstract class LevelNames {
    /**
     * Its order fixes the language index used by every other table here.
     */
    static String[] languageNames;
    static String[] playLabels;
    static String[] resetLabels;
    static String[] resetMessages;
    static String[] cancelLabels;
    static String[] languageKey;
    static String[] chooseLevelLabels;
    static String[] levelLabels;
    static String[] nextLevelUnlocked;
    static String[] famousQuotesLabels;
    static String[] helpLabels;
    static String[][] revealShuffleLabels;
    static String[][] hintLabels;
    static String[] freeLabels;
    static String[] getLabels;
    static String[] getCoinsLabels;
    static String[][] coinPackLabels;
    static String[] forLabels;
    static String[] solvedLabels;
    static String[] ofLabels;
    static String[] rulesLabels;
    static String[] rulesTexts;
    static String[] okLabels;
    static String[][] congratsLabels;
    static String[] nextLabels;
    static String[] bonusLabels;
    static String[] coinsLabels;
    static String[] installLabels;
    static String[] remindLabels;
    static String[] rateMessages;
    static String[] rateExtras;
    static String[] rateOpinions;
    static String[] rateLabels;
    static String[] closeLabels;
    static String[] successLabels;
    static String[][] purchaseMessages;
    static String[] cancelledLabels;
    static String[] errorLabels;
}
