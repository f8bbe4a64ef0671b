/*
 * Runs the play screen for one ring level. buildLayout creates the backgrounds, progress bar, two
 * input panels, board, star emitters and the hint and coin dialogs, and it must run before
 * setLevel. setLevel loads the level's word sets, builds the letter bag and picks the input panel.
 * updateInput hands queued word sets to the active panel until one is refused, and shows the bonus
 * screen once the queue is empty and the panel is idle. Dialog choices come back through
 * onDialogClosed and purchase results through onItem. isInteractive sends each frame's touches and
 * back keys to the first enabled dialog.
 */
package com.valritor.wordrings4;

class GameScreen extends LayeredScene implements Theme, ResultListener {
    /**
     * Background tint chosen by buildLayout: dark in night mode, white otherwise. The field is
     * static, so the most recently built screen sets it.
     */
    static int[] bgColors;
    TiledBackground leftPanel = null;
    TiledBackground rightPanel = null;
    ResultPanel progressBar = null;
    LetterBoard normalInput = null;
    GameBoard board = null;
    GameScreen2 quickInput = null;
    /**
     * Six star emitters. showBonus repositions every one except index 0.
     */
    ParticleEmitter[] stars = new ParticleEmitter[6];
    ButtonRow hintMenu = null;
    LevelSelectScreen2 coinWarning = null;
    int currentLevel = 0;
    boolean bonusMode = false;
    /**
     * Queue of word sets not yet handed to the active input; updateInput removes each set the
     * input accepts.
     */
    ObjectBuffer words = new ObjectBuffer().reset();
    /**
     * Words solved on this level. In normal mode it is loaded from saved progress; in bonus mode
     * it is left as it is.
     */
    int solvedCount = 0;
    /**
     * Letters of every unfound word in the level; setInputMode hands this list to the board.
     */
    StringList letterBag = null;
    /**
     * Either normalInput or quickInput, whichever setInputMode enabled last.
     */
    WordProvider activeInput = null;
    TextPanel rulesPanel = null;
    TextLabel bonusLabel = null;
    LabelPanel skipButton = null;
    TextPanel infoDialog = null;
    ConfirmDialog rateDialog = null;
    ChoiceDialog2 promoDialog = null;

    /**
     * Sends the word name for index i to the purchase call; the coin warning dialog passes its
     * chosen button index here.
     */
    public final void speakWord(int i) {
        ScreenHolder.textures.purchase(PuzzleState.getWordName(i));
    }

    public final void setLevel(int i, boolean z) {
        int i2;
        this.currentLevel = i;
        this.bonusMode = z;
        this.words = PuzzleState.buildRingClues(i, z);
        // Bonus mode replays a level without reading saved progress here or writing it in
        // solveWord.
        if (!z) {
            this.solvedCount = PuzzleState.getRingProgress(i);
        }
        this.progressBar.showStatus(i, this.solvedCount);
        this.letterBag = new StringList().init();
        // Only words whose found flag is 0 add their letters to the bag.
        for (i2 = 0; i2 < this.words.size(); i2++) {
            WordSet wordSet = this.words.get(i2);
            for (int i3 = 0; i3 < Util.length(wordSet.words); i3++) {
                if (wordSet.found[i3] == 0) {
                    this.letterBag.addAll(wordSet.letters[i3]);
                }
            }
        }
        // If the first word set is in mode "q", the level starts on the quick input panel; any
        // other mode starts it on the letter board.
        i2 = this.words.first().mode.compareTo("q") == 0 ? 1 : 0;
        if (i2 != 0) {
            setInputMode(true);
        } else {
            setInputMode(false);
        }
        // Hint prices: entry 0 comes from ringFlags and entry 1 from ringSizes. Each is indexed by
        // level but clamped to the last entry, so with 5 ringFlags, level 8 reads ringFlags[4].
        // onDialogClosed charges these same values.
        this.hintMenu.setValues(new int[]{PuzzleState.ringFlags[MathUtil.min(Util.length(PuzzleState.ringFlags) - 1, i)], PuzzleState.ringSizes[MathUtil.min(Util.length(PuzzleState.ringSizes) - 1, i)], 0});
        this.hintMenu.refreshButtons();
        // The rules panel appears only on level 0 with at most one word solved, and at most
        // once per screen.
        if (i == 0 && this.solvedCount <= 1 && this.rulesPanel == null) {
            TextPanel textPanel = new TextPanel();
            this.rulesPanel = textPanel.layout(getContentHeight() * 0.42f, getContentHeight() * 0.5f, LevelNames.rulesLabels[PuzzleState.languageIndex], LevelNames.rulesTexts[PuzzleState.languageIndex], null, 0.07f);
            this.rulesPanel.setPosition(getWidth() * 0.5f, getMarginHeight() + (getContentHeight() * 0.5f));
            this.rulesPanel.setEnabled(true);
            addChildAt(this.rulesPanel, 9);
            this.rulesPanel.setOpen(true);
        }
        // Hands the first word sets to the chosen input panel.
        updateInput();
    }

    public final void showRateOffer() {
        // Returns to the menu instead of offering the reward unless ratingMode is below 2, both
        // store strings are non-empty and nothing is revealed yet.
        if (GameBootstrap.ratingMode >= 2 || GameBootstrap.storeUrlPrefixes[1].length() <= 0 || GameBootstrap.storeAppIds[1].length() <= 0 || PuzzleState.isRevealed()) {
            showMainMenu(true);
            return;
        }
        // The player's choice comes back through onDialogClosed, where option 0 grants the reveal
        // and 100 coins.
        this.rateDialog = new ConfirmDialog().layout(getContentHeight() * 0.42f, getContentHeight() * 0.5f, LevelNames.bonusLabels[PuzzleState.languageIndex], this);
        this.rateDialog.setPosition(getWidth() * 0.5f, getMarginHeight() + (getContentHeight() * 0.5f));
        this.rateDialog.setEnabled(false);
        addChildAt(this.rateDialog, 9);
        this.rateDialog.setOpen(true);
    }

    /**
     * Records word i of the set as found. z true skips the coin award; bonus mode skips awarding,
     * saving and unlocking entirely.
     */
    public final void solveWord(WordSet wordSet, int i, boolean z) {
        this.board.submitWord(wordSet.letters[i]);
        this.solvedCount++;
        this.progressBar.showScore(this.solvedCount);
        if (!this.bonusMode) {
            PuzzleState.saveWordSlot(wordSet.id, i, 1, wordSet.shown[i]);
            if (!z) {
                addPoints(PuzzleState.ringOffsets[MathUtil.min(Util.length(PuzzleState.ringOffsets) - 1, this.currentLevel)]);
            }
            // Past the end of ringTotals the allowance is 0, so the next ring unlocks only when
            // every letter is solved.
            int ringTotal = this.currentLevel < Util.length(PuzzleState.ringTotals) ? PuzzleState.ringTotals[this.currentLevel] : 0;
            // Unlocks the next ring once the unsolved remainder fits the allowance: 30 letters, 25
            // solved and an allowance of 5 gives 5 <= 5.
            if (PuzzleState.getRingLetterCount(this.currentLevel) - this.solvedCount <= ringTotal) {
                PuzzleState.unlockRing(this.currentLevel + 1);
                this.board.titleLabel.setEnabled(true);
            }
            PuzzleState.saveProgress();
        }
    }

    /**
     * Enables exactly one of the two input panels. setLevel must build letterBag first, because
     * the board takes that reference here.
     */
    public final void setInputMode(boolean z) {
        LetterBoard letterBoard = this.normalInput;
        letterBoard.setEnabled(!z);
        GameScreen2 gameScreen2 = this.quickInput;
        gameScreen2.setEnabled(z);
        WordProvider wordProvider = z ? this.quickInput : this.normalInput;
        this.activeInput = wordProvider;
        this.board.letterBag = this.letterBag;
    }

    /**
     * Returns false when the promotion loader has no ad ready, which lets showMainMenu fall
     * through to level select.
     */
    public final boolean showPromoOffer() {
        if (!GameBootstrap.adLoader.pickAd()) {
            return false;
        }
        String stringBuffer;
        StringBuilder append;
        String message = GameBootstrap.adLoader.getText();
        // With a reward, the message gains a second line: bonus label, colon, amount and coins
        // label.
        if (GameBootstrap.adLoader.getReward() > 0) {
            append = new StringBuilder();
            append.append(message);
            append.append("\n");
            append.append(LevelNames.bonusLabels[PuzzleState.languageIndex]);
            append.append(": ");
            append.append(String.valueOf(GameBootstrap.adLoader.getReward()));
            append.append(" ");
            append.append(LevelNames.coinsLabels[PuzzleState.languageIndex]);
            stringBuffer = append.toString();
        } else {
            append = new StringBuilder();
            append.append(message);
            stringBuffer = append.toString();
        }
        // The buttons come back through onDialogClosed, where 0 marks the ad watched and 1 marks
        // it skipped.
        this.promoDialog = new ChoiceDialog2().layoutButtons(getContentHeight() * 0.42f, getContentHeight() * 0.48f, GameBootstrap.adLoader.getTitle(), stringBuffer, this);
        this.promoDialog.setPosition(getWidth() * 0.5f, getMarginHeight() + (getContentHeight() * 0.5f));
        addChildAt(this.promoDialog, 9);
        this.promoDialog.setOpen(true);
        return true;
    }

    /**
     * Reuses a single info dialog and replaces its text when it already exists. Closing it reopens
     * the hint menu in onDialogClosed.
     */
    public final void showMessage(String str, String str2) {
        if (this.infoDialog != null) {
            this.infoDialog.setText(str, str2);
        } else {
            this.infoDialog = new TextPanel().layout(getContentHeight() * 0.42f, getContentHeight() * 0.35f, str, str2, this, 0.15f);
            this.infoDialog.setPosition(getWidth() * 0.5f, getMarginHeight() + (getContentHeight() * 0.5f));
            this.infoDialog.setEnabled(false);
            addChildAt(this.infoDialog, 9);
        }
        this.infoDialog.setOpen(true);
        this.board.interactive = true;
    }

    /**
     * Moves queued word sets into the active input, then advances the rewarded-ad countdown.
     */
    public final void updateInput() {
        if (this.words.size() > 0) {
            // The switch to quick input waits until the letter board is idle, so a "q" set never
            // interrupts a word in progress.
            if (this.activeInput == this.normalInput && this.words.first().mode.compareTo("q") == 0 && this.activeInput.isIdle()) {
                setInputMode(true);
            }
            this.board.distributeLetters();
            // Each accepted set leaves the queue. The loop stops at the first refusal, at a "q"
            // set while the letter board is active, or when the queue empties.
            do {
                WordSet wordSet = this.words.first();
                if (this.activeInput == this.normalInput && wordSet.mode.compareTo("q") == 0 || !this.activeInput.tryAdd(wordSet)) {
                    break;
                }
                this.words.removeFirst();
            } while (this.words.size() != 0);
        } else if (this.activeInput.isIdle()) {
            showBonus();
        } else {
            this.board.distributeLetters();
        }
        // startLevel counts down by one per call; at 0 it shows the rewarded ad and resets to
        // initialCoins, so with initialCoins 3 an ad shows on every fourth call. If no ad is
        // loaded, it requests one and returns with the counter still at 0, so the next call tries
        // again.
        if (GameBootstrap.initialCoins > 0 && !GameBootstrap.loaded) {
            int countdown = GameBootstrap.startLevel;
            int next;
            if (countdown <= 0) {
                if (!LevelHolder.manager.isLoaded()) {
                    LevelHolder.manager.loadRewardedAd();
                    return;
                }
                LevelHolder.manager.showRewardedAd();
                next = GameBootstrap.initialCoins;
            } else {
                next = countdown - 1;
            }
            GameBootstrap.startLevel = next;
        }
    }

    @Override
    public final void setOverlayShown(boolean z) {
        this.rightPanel.fade(z);
    }

    @Override
    public final void onBatch(int i, Level[] levelArr) {
    }

    /**
     * Purchase result codes: 0 means success and refreshes the coin counter from saved coins and
     * the hint buttons. 1 only re-enables the board. 2 and 3 show a cancelled message with their
     * own text. Any other code shows the error label with text entry 4.
     */
    @Override
    public final void onItem(int i, Level level, int i2, String str) {
        if (i == 0) {
            showMessage(LevelNames.successLabels[PuzzleState.languageIndex], LevelNames.purchaseMessages[PuzzleState.languageIndex][i]);
            this.progressBar.coinCounter.setCount(PuzzleState.getCoins());
            this.hintMenu.refreshButtons();
        } else if (i == 3) {
            showMessage(LevelNames.cancelledLabels[PuzzleState.languageIndex], LevelNames.purchaseMessages[PuzzleState.languageIndex][i]);
        } else if (i == 1) {
            this.board.interactive = true;
        } else if (i == 2) {
            showMessage(LevelNames.cancelledLabels[PuzzleState.languageIndex], LevelNames.purchaseMessages[PuzzleState.languageIndex][i]);
        } else {
            showMessage(LevelNames.errorLabels[PuzzleState.languageIndex], LevelNames.purchaseMessages[PuzzleState.languageIndex][4]);
        }
    }

    /**
     * The first enabled dialog, in the order checked below, takes the input alone even when it
     * returns false, so panels behind it get nothing.
     */
    @Override
    public final boolean isInteractive() {
        if (super.isInteractive()) {
            return true;
        }
        if (this.infoDialog != null && this.infoDialog.isEnabled()) {
            return this.infoDialog.isInteractive();
        }
        if (this.rulesPanel != null && this.rulesPanel.isEnabled()) {
            return this.rulesPanel.isInteractive();
        }
        if (this.hintMenu.isEnabled()) {
            return this.hintMenu.isInteractive();
        }
        if (this.coinWarning != null && this.coinWarning.isEnabled()) {
            return this.coinWarning.isInteractive();
        }
        if (this.rateDialog != null && this.rateDialog.isEnabled()) {
            return this.rateDialog.isInteractive();
        }
        if (this.promoDialog != null && this.promoDialog.isEnabled()) {
            return this.promoDialog.isInteractive();
        }
        if (this.normalInput.isEnabled() && this.normalInput.isInteractive()) {
            return true;
        }
        if (this.quickInput.isEnabled() && this.quickInput.isInteractive()) {
            return true;
        }
        // Escape, controller button 6 or a back request leaves for the main menu, possibly through
        // a promo first.
        if (Input.keyHit(27) == 0 && Input.buttonHit(6, 0) == 0 && !GameState.activeScreen.isBackPressed(false)) {
            // While the skip button shows after a level, only touches on it count. Otherwise the
            // board gets the touch first, then the progress bar.
            if (Input.touchHit(0) != 0) {
                if (this.skipButton != null && this.skipButton.isEnabled()) {
                    if (this.skipButton.containsPoint(Input.touchX(0), Input.touchY(0))) {
                        GameState.soundManager.playSound(0, -1, 1.0f);
                        showRateOffer();
                        return true;
                    }
                } else if (!this.board.isInteractive()) {
                    if (this.progressBar.isInteractive()) {
                        return true;
                    }
                } else {
                    return true;
                }
            }
            return false;
        }
        showMainMenu(true);
        return true;
    }

    /**
     * Handles each dialog's result by comparing the dialog's identity. Index -1 from the hint menu
     * means it closed without a choice, which simply re-enables the board.
     */
    @Override
    public final void onDialogClosed(DialogPanel dialogPanel, int i) {
        int cost;
        if (dialogPanel == this.hintMenu) {
            if (i != -1) {
                int i2;
                WordSet wordSet;
                int i3;
                if (i == 0) {
                    i2 = PuzzleState.getCoins();
                    cost = PuzzleState.ringFlags[MathUtil.min(Util.length(PuzzleState.ringFlags) - 1, this.currentLevel)];
                    // Bonus mode makes hints free and unsaved. When the player is short of coins,
                    // for example 40 against a cost of 50, the coin warning opens and the board
                    // stays non-interactive.
                    if (i2 >= cost || this.bonusMode) {
                        wordSet = this.activeInput.revealHint(false);
                        if (wordSet != null && !this.bonusMode) {
                            addPoints(-cost);
                            // lastIndex selects the slot whose found and shown values are saved.
                            i3 = wordSet.lastIndex;
                            PuzzleState.saveWordSlot(wordSet.id, i3, wordSet.found[i3], wordSet.shown[i3]);
                            PuzzleState.saveProgress();
                        }
                    } else {
                        this.coinWarning.setOpen(true);
                        return;
                    }
                } else if (i == 1) {
                    i2 = PuzzleState.getCoins();
                    cost = PuzzleState.ringSizes[MathUtil.min(Util.length(PuzzleState.ringSizes) - 1, this.currentLevel)];
                    if (i2 >= cost || this.bonusMode) {
                        wordSet = this.activeInput.revealHint(true);
                        if (wordSet != null && !this.bonusMode) {
                            addPoints(-cost);
                            i3 = wordSet.lastIndex;
                            PuzzleState.saveWordSlot(wordSet.id, i3, wordSet.found[i3], wordSet.shown[i3]);
                            PuzzleState.saveProgress();
                        }
                    } else {
                        this.coinWarning.setOpen(true);
                        return;
                    }
                } else if (i != 2) {
                    return;
                } else {
                    this.board.shuffleRings();
                }
            }
            this.board.interactive = true;
        } else if (dialogPanel == this.rateDialog) {
            // Accepting the rating offer turns on reveal, adds 100 coins, opens the store page
            // when both strings are set, and skips the promo on the way to level select.
            if (i == 0) {
                PuzzleState.setRevealEnabled(true);
                addPoints(100);
                PuzzleState.saveProgress();
                if (GameBootstrap.storeUrlPrefixes[1].length() > 0 && GameBootstrap.storeAppIds[1].length() > 0) {
                    MathUtils.openUrl(GameBootstrap.storeUrlPrefixes[1] + GameBootstrap.storeAppIds[1]);
                }
                showMainMenu(false);
            } else {
                showMainMenu(true);
            }
        } else if (dialogPanel == this.promoDialog) {
            // Every promo result leads to level select without offering another promo.
            if (i == 0) {
                GameBootstrap.adLoader.markAdWatched();
                if (GameBootstrap.adLoader.getReward() > 0) {
                    addPoints(GameBootstrap.adLoader.getReward());
                    PuzzleState.saveProgress();
                }
                MathUtils.openUrl(GameBootstrap.storeUrlPrefixes[1] + GameBootstrap.adLoader.getAppId());
            } else if (i == 1) {
                GameBootstrap.adLoader.markAdSkipped();
            }
            showMainMenu(false);
        } else if (dialogPanel == this.coinWarning) {
            // A chosen coin option goes to speakWord; closing without a choice re-enables the
            // board.
            if (i >= 0) {
                speakWord(i);
            } else {
                this.board.interactive = true;
            }
        } else if (dialogPanel == this.infoDialog) {
            this.hintMenu.setOpen(true);
        }
    }

    /**
     * Layer indexes: 5 is the progress bar, 6 and 8 the tiled panels, 7 the stars and 9 the
     * dialogs. The progress bar sits at margin height, both input panels share the spot above it,
     * and the board takes the rest: with content height 1000 that is 65, 480 and 455.
     */
    public final GameScreen buildLayout() {
        super.initScene();
        SpriteActor spriteActor = new SpriteActor().setTexture(Assets.loadImage("bg_tile_white.png", 1));
        // Night mode tints the white tile with the dark palette; day mode leaves it untinted.
        if (Assets.nightMode) {
            spriteActor.setTintFromArray(bgColors = Colors.dark);
        } else {
            bgColors = Colors.white;
            spriteActor.clearTint();
        }
        spriteActor.setSize(getWidth(), getHeight(), true, true);
        spriteActor.setOrigin(0.0f, 0.0f);
        addChild(spriteActor);
        this.leftPanel = new TiledBackground().initTiled(false);
        this.leftPanel.setSize(getWidth(), getHeight(), true, true);
        this.leftPanel.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
        addChildAt(this.leftPanel, 6);
        this.leftPanel.setEnabled(false);
        this.rightPanel = new TiledBackground().initTiled(true);
        this.rightPanel.setSize(getWidth(), getHeight(), true, true);
        this.rightPanel.setPosition(getWidth() * 0.5f, getHeight() * 0.5f);
        addChildAt(this.rightPanel, 8);
        this.rightPanel.setEnabled(false);
        this.progressBar = new ResultPanel().layout(getWidth(), getContentHeight() * 0.065f);
        this.progressBar.setOrigin(0.0f, 0.0f);
        this.progressBar.setPosition(0.0f, getMarginHeight());
        addChildAt(this.progressBar, 5);
        this.normalInput = new LetterBoard().init(getWidth(), getContentHeight() * 0.48f);
        this.normalInput.setOrigin(0.0f, 0.0f);
        this.normalInput.setPosition(0.0f, this.progressBar.getTop());
        addChild(this.normalInput);
        this.board = new GameBoard().layout(getWidth(), (getContentHeight() - this.progressBar.getHeight()) - this.normalInput.getHeight(), getHeight() * 0.01f);
        this.board.setOrigin(0.0f, 0.0f);
        this.board.setPosition(0.0f, this.normalInput.getTop());
        addChild(this.board);
        this.quickInput = new GameScreen2().layout(getWidth(), getContentHeight() * 0.48f);
        this.quickInput.setOrigin(0.0f, 0.0f);
        this.quickInput.setPosition(0.0f, this.progressBar.getTop());
        addChild(this.quickInput);
        // Each emitter fires a 15-star burst at build time, capped at 20 per run.
        for (int i = 0; i < Util.length(this.stars); i++) {
            this.stars[i] = new ParticleEmitter().init(Assets.loadImage("star.png", 1), null, null, true);
            this.stars[i].setScaleRange(getHeight() * 0.03f, 0.25f);
            this.stars[i].setRotation(-0.5f, 0.1f);
            this.stars[i].setEmitRate(2000.0f, 0.0f);
            this.stars[i].maxTotal = 20;
            this.stars[i].angleVariance = 180.0f;
            this.stars[i].setSpeed(getHeight() * 0.3f, getHeight() * 0.01f);
            this.stars[i].setFriction(0.9f);
            this.stars[i].setSpin(0.0f, 90.0f);
            this.stars[i].setSquareSize(-(getHeight() * 0.02f));
            this.stars[i].setLife(2.0f, 0.0f);
            this.stars[i].directionVariance = 180.0f;
            addChildAt(this.stars[i], 7);
            this.stars[i].emitBurst(15);
        }
        this.hintMenu = new ButtonRow().layoutButtons(getContentHeight() * 0.42f, getContentHeight() * 0.45f, LevelNames.helpLabels[PuzzleState.languageIndex], this);
        this.hintMenu.setPosition(getWidth() * 0.5f, getMarginHeight() + (getContentHeight() * 0.5f));
        this.hintMenu.setEnabled(false);
        addChildAt(this.hintMenu, 9);
        this.coinWarning = new LevelSelectScreen2().layoutButtons(getContentHeight() * 0.42f, getContentHeight() * 0.45f, LevelNames.getCoinsLabels[PuzzleState.languageIndex], this);
        this.coinWarning.setPosition(getWidth() * 0.5f, getMarginHeight() + (getContentHeight() * 0.5f));
        this.coinWarning.setEnabled(false);
        addChildAt(this.coinWarning, 9);
        return this;
    }

    /**
     * i changes the saved coins and i2 the displayed counter; negative values spend coins.
     */
    public final void addScore(int i, int i2) {
        PuzzleState.addCoins(i);
        CoinCounter coinCounter = this.progressBar.coinCounter;
        coinCounter.setCount(coinCounter.getCount() + i2);
        this.hintMenu.refreshButtons();
    }

    public final void addPoints(int i) {
        addScore(i, i);
    }

    /**
     * With z true, a promo is offered first, and level select opens only after the promo closes.
     * With z false, the screen goes straight to level select.
     */
    public final void showMainMenu(boolean z) {
        if (!z || !showPromoOffer()) {
            GameState.setScreen(new LevelSelectScreen().buildLayout(), true, true);
        }
    }

    /**
     * Shows the level-complete screen: disables the board, scatters stars, and shows a random
     * congratulation plus the skip button that leads to showRateOffer.
     */
    public final void showBonus() {
        this.board.setEnabled(false);
        for (int i = 1; i < Util.length(this.stars); i++) {
            placeStar(i, RandomUtil.nextFloatUpTo(getWidth()), RandomUtil.nextFloatUpTo(getHeight()));
        }
        GameState.soundManager.playSound(1, -1, 1.0f);
        // Picks one of the four congratulation texts by truncating a random float up to 4.
        String str = LevelNames.congratsLabels[PuzzleState.languageIndex][(int) RandomUtil.nextFloatUpTo(4.0f)];
        if (this.bonusLabel == null) {
            this.bonusLabel = new TextLabel().init(str, Fonts.smallFont, 1.0f, 2, false, false, 0.0f, 0.0f, "");
            addChild(this.bonusLabel);
        } else {
            this.bonusLabel.setEnabled(true);
            this.bonusLabel.setText(str, "");
        }
        // Scales the label to fit both 8% of content height and 80% of width, taking the smaller
        // factor: a 100x20 label with content height 1000 and width 600 gives min(4, 4.8) = 4.
        this.bonusLabel.setUniformSize(MathUtil.min((getContentHeight() * 0.08f) / this.bonusLabel.getHeight(), (getWidth() * 0.8f) / this.bonusLabel.getWidth()), true, true);
        this.bonusLabel.setPosition(getWidth() * 0.5f, this.board.getBottom() + (this.bonusLabel.getHeight() * 1.5f));
        if (!Assets.nightMode) {
            this.bonusLabel.setTintArray(Colors.orange2);
        }
        if (this.skipButton == null) {
            // Button height is 8% of content height; width is five heights, but at most half the
            // screen.
            float contentHeight = getContentHeight() * 0.08f;
            float buttonWidth = MathUtil.min(5.0f * contentHeight, getWidth() * 0.5f);
            if (Assets.nightMode) {
                this.skipButton = new LabelPanel().setup(buttonWidth, contentHeight, LevelNames.nextLabels[PuzzleState.languageIndex], Fonts.smallFont, Colors.white, Colors.orange2);
            } else {
                this.skipButton = new LabelPanel().setup(buttonWidth, contentHeight, LevelNames.nextLabels[PuzzleState.languageIndex], Fonts.smallFont, Colors.white, Colors.orange2);
            }
            addChild(this.skipButton);
        } else {
            this.skipButton.setEnabled(true);
        }
        this.skipButton.setPosition(getWidth() * 0.5f, this.bonusLabel.getTop() + this.skipButton.getHeight());
    }

    /**
     * Resetting totalEmitted and setting active makes the emitter fire again at the new spot until
     * it reaches maxTotal.
     */
    public final void placeStar(int i, float f, float f2) {
        this.stars[i].setPosition(f, f2);
        ParticleEmitter particleEmitter = this.stars[i];
        particleEmitter.totalEmitted = 0;
        particleEmitter.active = true;
    }
}
