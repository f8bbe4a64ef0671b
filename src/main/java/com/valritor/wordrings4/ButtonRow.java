/*
 * A dialog panel with three tiles stacked under its title bar. A tap on a visible tile plays a
 * sound, closes the panel and passes the tile's index to Navigator.onButton. layoutButtons must
 * run before the other methods, because they all read the tiles it creates.
 */
package com.valritor.wordrings4;

class ButtonRow extends DialogPanel {


	PuzzleTile[] buttons = new PuzzleTile[3];
	int[] values = { 0, 0, 0 };

  @Override
	public final boolean isInteractive() {
		// The base panel's own handling comes first; the tiles are checked only when it reports
		// nothing.
		if (super.isInteractive())
			return true;

		// Wait for a tap on one of the buttons.

		if (Input.touchHit(0) != 0) {
			for (int i = 0; i < Util.length(buttons); i++) {
				PuzzleTile pt = buttons[i];

				if (pt.visible && pt.containsPoint(Input.touchX(0), Input.touchY(0))) {
					GameState.soundManager.playSound(0, -1, 1f);
					setOpen(false);
					Navigator.onButton(this, i);
					return true;
				}
			}
		}

		return false;
	}

	public final ButtonRow layoutButtons(float panelWidth, float panelHeight, String title,
								   Theme theme) {
		super.init(panelWidth, panelHeight, title, theme);
		background.clearTint();
		titleBar.setTintFromArray(Colors.cream);
		float buttonHeight = panelHeight - titleBar.getTop();

		float buttonWidth = panelWidth * 0.85f;
		float spacing = buttonWidth * 0.25f;
		// The height left under the title is split into four tile heights and three gaps. For
		// panelWidth 200 and 360 left, width is 170, spacing 42.5 and each height is (360 - 127.5)
		// / 4 = 58.125.
		buttonHeight = (buttonHeight - (spacing * 3)) / 4;

		float y = titleBar.getTop() + buttonHeight;

		for (int i = 0; i < 3; i++) {
			buttons[i] =
					new PuzzleTile().layout(i, buttonWidth, spacing, LevelNames.revealShuffleLabels[PuzzleState.languageIndex][i], LevelNames.hintLabels[PuzzleState.languageIndex][i], values[i], false, "");
			buttons[i].setOrigin(0.5f, 0f);
			buttons[i].setPosition(panelWidth * 0.5f, y);
			y += buttonHeight + spacing;
			addChild(buttons[i]);
		}

		return this;
	}

	public final void setValues(int[] newValues) {
		// The array is kept by reference and must hold at least three counts.
		values = newValues;
		for (int i = 0; i < Util.length(buttons); i++) {
			buttons[i].updateCount(values[i], true, "");
		}
	}

	public final void refreshButtons() {
		PuzzleState.getCoins();
		for (int i = 0; i < Util.length(buttons); i++) {
			buttons[i].updateCount(values[i], true, "");
		}
	}
}
