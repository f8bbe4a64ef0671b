/*
 * Holds game progress and puzzle tables as static state. loadProgress reads the saved "data"
 * string into the progress JsonObject, selects the language and loads its quotes. Per-language
 * progress lives in "lp_<index>" objects holding ring unlock flags "l_<ring>" and per-word slot
 * states "w_<id>". buildClue and buildRingClues turn ringWords entries into WordSet clues, taking
 * quotes from quoteStore and other entries from text files, then restore saved slots. Changes stay
 * in memory until saveProgress writes them.
 */
package com.valritor.wordrings4;

abstract class PuzzleState
{

static String[] wordNames;
/**
 * Indexed [ring][word]; entries starting with "q" are quote IDs, and buildClue maps every other
 * entry to mode "t" or "p".
 */
static String[][] ringWords;
static int[] wordScores;
static int[] wordLengths;
static String[] languageCodes;
static String[] clueLabels;
static int[] ringFlags;
static int[] ringSizes;
static int[] ringOffsets;
static int[] ringTotals;
static JsonObject progress;
static int languageIndex;
static JsonObject languageState;
static QuoteStore quoteStore;
/**
 * Language whose quotes quoteStore currently holds.
 */
static int cachedLanguage;

public static JsonObject getCurrentLanguageState()
{
	return getLanguageState(languageIndex);
}

/**
 * Creates and stores an empty object on first access, so the result is never null and later writes
 * to it land inside progress.
 */
public static JsonObject getLanguageState(int index)
{
	String key = "lp_" + index;

	if (progress.properties.containsKey(key))
		return Util.cast(JsonObject.class, progress.getValue(key));

	JsonObject v = new JsonObject().asObject();
	progress.putValue(key, v);

	return v;
}
public static void loadProgress()
{
	String minifiedJson, jsonText = Util.bytesToString(IntArrayXor.decodeInts(Base64Codec.decode(GameState.saveData.getString("data", ""))));

	// Empty text parses as "{}", so a first run has no "l" key and languageIndex stays -1.
	if (jsonText.length() == 0){
		minifiedJson = "{}";
	}else{
		minifiedJson = jsonText;
	}

	progress = Util.cast(JsonObject.class, JsonCodec.parseDocument(minifiedJson));
	languageIndex = progress.getInt("l", -1);

	// languageCodes is indexed by languageIndex, so -1 must never reach loadLevelData.
	if (languageIndex >= 0)
	{
		languageState = getCurrentLanguageState();
		loadLevelData();
	}
}
/**
 * A line starting with a digit opens a quote, "12: group" giving id "q12" and group "group"; a
 * line starting with "(" sets the source; any other line adds comma-separated words. Each quote is
 * stored when the next begins, and the last after the loop.
 */
public static void loadLevelData()
{
	// quotes of the current level are already loaded
	if (quoteStore.count() > 0 && cachedLanguage == languageIndex)
		return;

	String[] lines = Util.split(GameContext.translate("words/q/data_" + languageCodes[languageIndex] + ".txt"), "\n");
	WordSet data = null;

	for (int i = 0; i < Util.length(lines); i++)
	{

		String line = lines[i].trim();

		if (line.length() == 0)
			continue;

		// a numbered line starts a new quote
		if (line.charAt(0) >= '0' && line.charAt(0) <= '9')
		{
			if (data != null)
				quoteStore.put(data.id, data);

			data = new WordSet().getInstance();
			data.mode = "q";

			int indexOf = line.indexOf(":", 0);

			if (indexOf < 0)
			{
				Util.logError("ERROR: malformed data: " + line);
			}
			else
			{
				data.id = "q" + Util.slice(line, 0, indexOf).trim();
				indexOf++;
				data.group = Util.slice(line, indexOf, line.length()).trim();
			}
		}
		else if (Util.slice(line, 0, 1).compareTo("(") == 0)
		{
			// Example: "(Author)" becomes "Author", since the slice stops one character short of
			// the closing bracket.
			data.source = Util.slice(line, 1, line.length() - 1).trim();
		}
		else
		{
			String[] words = Util.split(line, ",");

			for (int j = 0; j < Util.length(words); j++)
				data.addWord(words[j].trim());
		}
	}

	if (data != null)
		quoteStore.put(data.id, data);

	cachedLanguage = languageIndex;
}
public static void saveProgress()
{
	// Writes under the same "data" key that loadProgress reads.
	String data = Base64Codec.encode(IntArrayXor.decodeWithKey(Util.stringToBytes(progress.toJson())));

	GameState.saveData.putString("data", data);
	GameState.saveData.save(false);
}
public static void setRevealEnabled(boolean enabled)
{
	progress.putBool("r", enabled);
}
public static boolean isRevealed()
{
return progress.getBool("r", false);
}

public static int getCoins()
{
return progress.getInt("c", 0);
}

/**
 * Discards every unlock and word state of the current language and saves at once, unlike the other
 * setters.
 */
public static void resetLevelState()
{
	languageState = new JsonObject().asObject();
	progress.putValue("lp_" + languageIndex, languageState);
	saveProgress();
}
public static void addCoins(int turnScore)
{
	progress.putInt("c", getCoins() + turnScore);
}

public static JsonObject getWordState(String id)
{

	String key = "w_" + id;

	if (languageState.properties.containsKey(key))
		return Util.cast(JsonObject.class, languageState.getValue(key));

	return null;
}
public static String getWordName(int wordOffset)
{

	return wordNames[wordOffset];
}
public static int getWordScore(String id)
{

	int index = indexOfWord(id);

	// An unknown id (index -1) scores 0.
	return (index >= 0) ? wordScores[index] : 0;
}

public static int indexOfWord(String id)
{

	for (int i = 0; i < Util.length(wordNames); i++)
		if (wordNames[i].compareTo(id) == 0)
			return i;

	return -1;
}
public static String[] getWordNames()
{

	// Sized by wordScores, so wordNames needs at least that many entries.
	String[] names = Util.newStringArray(Util.length(wordScores));

	for (int i = 0; i < Util.length(wordScores); i++)
		names[i] = getWordName(i);

	return names;
}
/**
 * Missing "s<i>" keys count as unsolved. Example: s0=1, s2=1 and numOfSlots 3 give 2.
 */
public static int countSolved(JsonObject wordData, int numOfSlots)
{
	int count = 0;

	for (int i = 0; i < numOfSlots; i++)
	{

		if (getSlotValue(wordData, i) == 1)
			count++;
	}

	return count;
}

/**
 * Quotes need one slot per word, every other entry one slot; a quote missing from quoteStore
 * counts 0.
 */
public static int getClueLength(int ringNumber, int charOffset)
{

	if (Util.slice(ringWords[ringNumber][charOffset], 0, 1).compareTo("q") == 0)
	{

		WordSet data = quoteStore.findQuote(ringWords[ringNumber][charOffset]);

		if (data != null)
			return Util.length(data.words);

		Util.logError("ERROR: empty quote data for " + ringWords[ringNumber][charOffset]);
		return 0;
	}

return 1;
}

/**
 * Returns true only when the flag changes; ring 0 always reads as unlocked, so it always returns
 * false.
 */
public static boolean unlockRing(int ringIndex)
{

	if (isRingUnlocked(ringIndex) == 1)
		return false;

	languageState.putInt("l_" + ringIndex, 1);
	return true;
}
			
/**
 * Indexes outside 0 to 6 are ignored; a valid one is stored under "l" and switches languageState
 * and the loaded quotes.
 */
public static void setLanguage(int languageIndex)
{

	if (languageIndex >= 0 && languageIndex <= 6)
	{
		PuzzleState.languageIndex = languageIndex;
		progress.putInt("l", languageIndex);
		languageState = getCurrentLanguageState();
		loadLevelData();
	}
}
public static int getSlotValue(JsonObject wordData, int slotOffset)
{

	return wordData.getInt("s" + slotOffset, 0);
}

/**
 * Quote entries return the WordSet found in quoteStore; other entries get a new WordSet, where a
 * leading "t" or "p" sets the mode and is stripped from the path, and any other id is mode "p"
 * with the whole id as path. Saved "s" and "o" slot values are then copied into found and shown.
 */
public static WordSet buildClue(int ringOffset, int wordOffset)
{

	WordSet data;

	// quote entries come from the preloaded quote store
	if (Util.slice(ringWords[ringOffset][wordOffset], 0, 1).compareTo("q") == 0)
	{

		data = quoteStore.findQuote(ringWords[ringOffset][wordOffset]);

		if (data == null)
		{
			Util.logError("ERROR: not data found for " + ringWords[ringOffset][wordOffset]);
			return null;
		}
	}
	else
	{

		data = new WordSet().getInstance();
		data.id = ringWords[ringOffset][wordOffset];

		String path;

		if (Util.slice(data.id, 0, 1).compareTo("t") == 0 || Util.slice(data.id, 0, 1).compareTo("p") == 0)
		{
			data.mode = Util.slice(data.id, 0, 1);
			path = Util.sliceFrom(data.id, 1);
		}
		else
		{
			data.mode = "p";
			path = data.id;
		}

		if (data.mode.compareTo("p") == 0)
		{
			// The answer is the first "code:word" line whose code matches the current language,
			// lowercased; a line "xx: Apple" under language code "xx" adds "apple".
			String folderPath = "words/p/" + path + "/";
			data.lastWord = folderPath + "1.jpg";

			String textFile = GameContext.translate(folderPath + "data.txt");
			String[] lines = Util.split(textFile, "\n");

			for (int i = 0; i < Util.length(lines); i++)
			{

				String line = lines[i].trim();

				// Lines shorter than two characters cannot hold a "code:word" pair.
				if (line.length() < 2)
					continue;

				String[] pair = Util.split(line, ":");

				if (Util.length(pair) == 2 && pair[0].trim().toLowerCase().compareTo(languageCodes[languageIndex]) == 0)
				{
					data.addWord(pair[1].trim().toLowerCase());
					break;
				}
			}
		}
		else
		{
			// The first matching line sets group, the second adds the word and stops; later
			// matches are ignored.
			boolean firstPage = false;

			String textFile = GameContext.translate("words/t/" + path + ".txt");
			String[] lines = Util.split(textFile, "\n");

			for (int i = 0; i < Util.length(lines); i++)
			{

				String line = lines[i].trim();

				if (line.length() == 0)
					continue;

				String[] pair = Util.split(line, ":");

				if (Util.length(pair) == 2 && pair[0].trim().toLowerCase().compareTo(languageCodes[languageIndex]) == 0)
				{

					if (firstPage == false)
					{
						data.group = pair[1].trim().toLowerCase();
						firstPage = true;
					}
					else
					{

						data.addWord(pair[1].trim().toLowerCase());
						break;
					}
				}
			}
		}
	}

	if (data.isSolvable())
		Util.logError("missing the clue in " + ringWords[ringOffset][wordOffset]);

	if (data.hasEmptySlot())
		Util.logError("missing a word in " + ringWords[ringOffset][wordOffset]);

	JsonObject wordData = getWordState(data.id);

		if (wordData != null)
		{
			for (int j = 0; j < Util.length(data.found); j++)
			{
				data.found[j] = wordData.getInt("s" + j, 0);
				data.shown[j] = wordData.getInt("o" + j, 0);
			}
		}

		return data;
	}
	
	public static int getRingCount()
	{

		return Util.length(ringWords);
	}

/**
 * A locked ring reports 0 even if slots were saved for it.
 */
public static int getRingProgress(int ringOffset)
{
	int progress = 0;

	if (isRingUnlocked(ringOffset) == 0)
		return progress;

	for (int i = 0; i < Util.length(ringWords[ringOffset]); i++)
	{
		JsonObject wordData = getWordState(ringWords[ringOffset][i]);

		if (wordData != null)
			progress += countSolved(wordData, getClueLength(ringOffset, i));
	}

	return progress;
}

/**
 * Total slots of the ring, the most getRingProgress can return.
 */
public static int getRingLetterCount(int ringNumber)
{

	int letterCount = 0;

	for (int i = 0; i < Util.length(ringWords[ringNumber]); i++)
		letterCount += getClueLength(ringNumber, i);

	return letterCount;
}

/**
 * Collects clues that are not fully solved, or every clue when resetWords is true, with non-quote
 * clues first and quotes appended at the end.
 */
public static ObjectBuffer buildRingClues(int ringNumber, boolean resetWords)
{
	ObjectBuffer output = new ObjectBuffer().reset();
	ObjectBuffer quotes = new ObjectBuffer().reset();

	for (int i = 0; i < Util.length(ringWords[ringNumber]); i++)
	{

		JsonObject wordData = getWordState(ringWords[ringNumber][i]);
		int number = getClueLength(ringNumber, i);

		if (resetWords || wordData == null || countSolved(wordData, number) != number)
		{
			WordSet set = buildClue(ringNumber, i);

			// A quote missing from the store has no clue, as getClueLength counts it 0.
			if (set == null)
				continue;

			if (resetWords)
				set.resetFound();

			if (set.mode.compareTo("q") == 0)
				quotes.add(set);
			else
				output.add(set);
		}
	}

	output.addAll(quotes);

	return output;
}

public static boolean allRingsUnlocked()
{

	for (int i = 0; i < Util.length(ringWords); i++)
	{

		if (isRingUnlocked(i) == 0)
			return false;
	}

	return true;
}

public static int getLevelFlag(int offset, JsonObject file)
{
	// Ring 0 is always unlocked, whatever the stored flags say.
	if (offset == 0)
		return 1;

	return file.getInt("l_" + offset, 0);
}
public static int isRingUnlocked(int offset)
{
	return getLevelFlag(offset, languageState);
}
/**
 * found always overwrites, but shown is written only when positive, so 0 never clears an earlier
 * "o" value.
 */
public static void saveWordSlot(String wordId, int charOffset, int found, int shown)
{
	JsonObject wordData = getWordState(wordId);
	
	if (wordData == null)
		wordData = new JsonObject().asObject();

	wordData.putInt("s" + charOffset, found);

	if (shown > 0)
		wordData.putInt("o" + charOffset, shown);

	languageState.putValue("w_" + wordId, wordData);
}
}
