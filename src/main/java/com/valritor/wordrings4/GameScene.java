package com.valritor.wordrings4;

/**
 * Level title screen; clears input only after onAnimationEnd sets ready.
 */
class GameScene extends LayeredScene implements Theme, ActionListener, ResultListener
{
	SpriteActor background = null;
	TiledBackground overlay = null;
	ColoredText wordLabel = null;
	ColoredText resetLabel = null;
	ChoiceDialog resetDialog = null;
	SoundButton soundButton = null;

	SceneNode panel = null;
	SpriteActor globeIcon = null;
	TextLabel languageLabel = null;
	DayNightToggle dayNightToggle = null;
	boolean resetOffered = false;

	PopupDialog popup = null;
	boolean ready = false;
	
	public final GameScene buildScene()
	{
		super.initScene();
		//tint background in dark theme
		background = (new SpriteActor()).setTexture(Assets.loadImage("bg_tile_white.png", 1));
		if (Assets.nightMode)
		{
			background.setTintFromArray(Colors.dark);
		}
		background.setSize(getWidth(), getHeight(), true, true);
		background.setOrigin(0, 0);
		addChild(background);

		//dimming overlay, hidden until needed
		overlay = (new TiledBackground()).initTiled(true);
		overlay.setSize(getWidth(), getHeight(), true, true);
		overlay.setPosition(getWidth()*.5f, getHeight()*.5f);
		addChildAt(overlay, 10);
		overlay.setEnabled(false);
		
		//initialize level title; scale to fit
		wordLabel = (new ColoredText()).setLabelText(LevelNames.playLabels[PuzzleState.languageIndex].toLowerCase(), false);
		// Smaller of two ratios, so the title fits both 10% of content height and 80% of width.
		// Example: content 1000, label 50 high gives 2; width 720, label 400 wide gives 1.44; 1.44
		// wins.
		float textScale1 = MathUtil.min(getContentHeight()*.1f / wordLabel.getHeight(), getWidth()*.8f / wordLabel.getWidth());
		wordLabel.setUniformSize(textScale1, true, true);
		wordLabel.setPosition(getWidth()*.5f, getMarginHeight() + getContentHeight()*.35f);
		addChild(wordLabel);

		//reset label scaled from the title; tapping it opens the reset dialog
		resetLabel = (new ColoredText()).setLabelText(LevelNames.resetLabels[PuzzleState.languageIndex].toLowerCase(), true);
		// Scaled from the title's already scaled height, so the title must be sized first.
		float textScale2 = MathUtil.min(wordLabel.getHeight()*.6f / resetLabel.getHeight(), getWidth()*.8f / resetLabel.getWidth());
		resetLabel.setUniformSize(textScale2, true, true);
		resetLabel.setPosition(getWidth()*.5f, getMarginHeight() + getContentHeight()*.6f);
		addChild(resetLabel);
		
		//reset dialog; its first button resets the progress
		resetDialog = (new ChoiceDialog()).layout(getContentHeight()*.40f, getContentHeight()*.40f,
				LevelNames.resetLabels[PuzzleState.languageIndex]+"?", this);
		resetDialog.setPosition(this.getCenterX(), getMarginHeight() + getContentHeight()*.45f);
		resetDialog.setEnabled(false);
		addChildAt(resetDialog, 11);
		
		soundButton = (new SoundButton()).init2();
		soundButton.setOrigin(0, .5f);
		soundButton.setUniformSize(getContentHeight()*.065f / soundButton.getHeight(), true, true);
		addChild(soundButton);
		
		//create language selector; add button on top of text label
		panel = (new SceneNode()).init();
		globeIcon = (new SpriteActor()).setTexture(Gl.loadTexture("images/globe.png", 1, SpriteSheet.loadFlags));
		globeIcon.setUniformSize(soundButton.getHeight() / globeIcon.getHeight(), true, true);
		globeIcon.setOrigin(1, 0);
		languageLabel = (new TextLabel()).init(LevelNames.languageNames[PuzzleState.languageIndex].toLowerCase(),
				Fonts.defaultFont, 1, 1, false, false, 0, 0, "");
		if (Assets.nightMode)
		{
			languageLabel.setTintArray(Colors.blueGray);
		}
		else
		{
			languageLabel.setTintArray(Colors.gray);
		}
		languageLabel.setUniformSize(globeIcon.getHeight()*.6f / languageLabel.getHeight(), true, true);
		languageLabel.setOrigin(0, 0.5f);
		// Label width plus globe width plus a 10% gap; both must be scaled before this line.
		panel.setSize(languageLabel.getWidth() +globeIcon.getWidth()*1.1f, globeIcon.getHeight(), true, true);
		// Globe origin is its right edge, so this pins it to the panel's right edge.
		globeIcon.setPosition(panel.getWidth(), 0);
		if (Assets.nightMode)
		{
			globeIcon.setTintFromArray(Colors.white);
		}
		else
		{
			globeIcon.setTintFromArray(Colors.midGray);
		}
		globeIcon.setAlpha(0.8f, true);
		panel.addChild(globeIcon);
		languageLabel.setPosition(0, panel.getHeight()*.5f);
		panel.addChild(languageLabel);
		panel.setOrigin(1, 1);
		// Origin (1,1) puts the panel's bottom right at 98% of width, 2% of width above the
		// available height.
		panel.setPosition(getWidth() *.98f, getAvailableHeight() - getWidth()*.02f);
		addChild(panel);
		
		//align with the sound button
		soundButton.setPosition(getWidth()*.02f, panel.getCenterY());

		//day/night toggle
		dayNightToggle = (new DayNightToggle()).create();
		dayNightToggle.setOrigin(0, 0.5f);
		dayNightToggle.setUniformSize(getContentHeight()*.06f / dayNightToggle.getHeight(), true, true);
		// Needs the sound button placed first, since it starts after the button's right edge.
		dayNightToggle.setPosition(soundButton.getRight() + getWidth()*.02f, panel.getCenterY());
		addChild(dayNightToggle);
		
		//disable buttons till animation finished
		setButtonsEnabled(false);

		return this;
	}
	
	public final void setButtonsEnabled(boolean state)
	{
		//set enabled state for buttons
		panel.setEnabled(state);
		soundButton.setEnabled(state);
		wordLabel.setEnabled(state);
		dayNightToggle.setEnabled(state);
		//reset label only when offered
		resetLabel.setEnabled(state ? resetOffered : false);
	}
	
	@Override
	public final void setOverlayShown(boolean state)
	{
		overlay.fade(state);
	}
	
	public final void showPopup(String title, String body)
	{
		// Created once, on the first call; later calls only swap the text.
		if (popup != null)
		{
			popup.setText(title, body);
		}
		else
		{
			popup = (new PopupDialog()).layout(getContentHeight()*.40f, getContentHeight()*.35f, title, body, this, 0.15f);
			popup.setPosition(getWidth()*.5f, getMarginHeight() + getContentHeight()*.5f);
			popup.setEnabled(false);
			addChildAt(popup, 11);
		}
		popup.setOpen(true);		
	}
	
	@Override
	public final boolean isInteractive()
	{
		// Open layers come first. Otherwise touches are handled only while key 27 and button 6 are
		// up and the screen is not busy.
		if (super.isInteractive())
		{
			return true;
		}
		else if (Input.keyState(27) == 0 && Input.buttonState(6, 0) == 0 &&
				!GameState.activeScreen.isBackPressed(true))
		{
			//ignore touches till animation finished
			if (ready)
			{
				if (Input.touchState(0) != 0)
				{
					// An open reset or popup dialog gets the touch ahead of the scene's own
					// controls.
					if (resetDialog != null && resetDialog.isEnabled())
					{
						return resetDialog.isInteractive();
					}
					else if (popup != null && popup.isEnabled())
					{
						return popup.isInteractive();
					}
					else
					{
						if (wordLabel.isEnabled() && wordLabel.containsPoint(Input.touchX(0), Input.touchY(0)))
						{
							GameState.soundManager.playSound(0, -1, 1);
							GameState.setScreen((new LevelSelectScreen()).buildLayout(), true, true);
						}
						else
						{
							// Opening the reset dialog does not return; the checks below still run
							// for the same touch.
							if (resetLabel != null && resetLabel.isEnabled() && resetLabel.containsPoint(Input.touchX(0), Input.touchY(0)))
							{
								//open reset dialog
								GameState.soundManager.playSound(0, -1, 1);
								if (resetDialog != null)
								{
									resetDialog.setOpen(true);
								}
							}
							if (soundButton.isInteractive())
							{
								return true;
							}
							else if (dayNightToggle.isInteractive())
							{
								return true;
							}
							else if (panel.containsPoint(Input.touchX(0), Input.touchY(0)))
							{
								GameState.soundManager.playSound(0, -1, 1);
								//switch language
								GameState.setScreen((new GameScene2()).buildLayout(), true, true);
							}
							else
							{
								return false;
							}
						}
						// Reached after a screen switch or the reset tap.
						return true;
					}
				}
				else
				{
					return false;
				}
			}
			else
			{
				return true;
			}
		}
		else
		{
			//block input if a dialog is active
			if (resetDialog != null && resetDialog.isEnabled())
			{
				return resetDialog.isInteractive();
			}
			else if (popup != null && popup.isEnabled())
			{
				return popup.isInteractive();
			}
			//back on the title leaves the app
			if (GameState.activeScreen.isBackPressed(false))
			{
				GameState.activeScreen.update();
			}
			return true;
		}
	}
	
	@Override
	public final void onEnter()
	{
		//notify this scene after a delay
		addAction((new DelayAction()).configure(200, 0, this, false));
	}
	
	@Override
	public final void onDialogClosed(DialogPanel dialog, int button)
	{
		// Only the reset dialog is handled here; closing the popup does nothing.
		if (dialog == resetDialog)
		{
			//first button resets the level
			if (button == 0)
			{
				PuzzleState.resetLevelState();
				// Stays off until the next onAnimationEnd checks the rings again.
				resetOffered = false;
			}
			resetDialog.setOpen(false);
			setButtonsEnabled(true);
		}
	}

	@Override
	public final void onBatch(int type, Level[] batch){}

	@Override
	public final void onItem(int type, Level item, int result, String sender)
	{
		// Type 0 uses message 0, types 2 and 3 their own index, every other type message 4;
		// message 1 is never shown.
		if (type == 0)
		{
			showPopup(LevelNames.successLabels[PuzzleState.languageIndex], LevelNames.purchaseMessages[PuzzleState.languageIndex][0]);
		}
		else if (type == 3)
		{
			showPopup(LevelNames.cancelledLabels[PuzzleState.languageIndex], LevelNames.purchaseMessages[PuzzleState.languageIndex][3]);
		}
		else if (type == 2)
		{
			showPopup(LevelNames.cancelledLabels[PuzzleState.languageIndex], LevelNames.purchaseMessages[PuzzleState.languageIndex][2]);
		}
		else
		{
			showPopup(LevelNames.errorLabels[PuzzleState.languageIndex], LevelNames.purchaseMessages[PuzzleState.languageIndex][4]);
		}
	}
	
	@Override
	public final void onAnimationEnd(Motion source, SceneNode parent)
	{
		//enable reset label if offered
		resetOffered = PuzzleState.allRingsUnlocked();
		setButtonsEnabled(true);
		// Set last, so touches are still ignored while buttons are enabled.
		ready = true;
	}
	
	public final void applyTheme()
	{
		if (Assets.nightMode)
		{
			//use dark background
			background.setTintFromArray(Colors.dark);
			
			//selector colors for dark theme
			languageLabel.setTintArray(Colors.blueGray);
			globeIcon.setTintFromArray(Colors.white);
			// Switched before the refresh calls below.
			Colors.currentPalette = Colors.nightPalette;
		}
		else
		{
			//revert to light tint background
			background.clearTint();
			
			//selector colors for light theme
			languageLabel.setTintArray(Colors.gray);
			globeIcon.setTintFromArray(Colors.midGray);
			Colors.currentPalette = Colors.dayPalette;
		}
		//update interactive colors
		wordLabel.refreshColors();
		soundButton.updateStyle();
		dayNightToggle.updateColor();
	}
}
