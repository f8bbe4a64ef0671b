/*
 * A scene node showing a ring image with a round button on it and a clue label box. layout builds
 * and scales the sprites; setClue, checkGuess and updateCursor then keep the label's revealed
 * characters in step with the first word of the current WordSet. layout must run first, since the
 * other methods use the fields it creates.
 */
package com.valritor.wordrings4;

class PuzzleView extends SceneNode
{
	SpriteActor _checkmark = null;
	RoundButton _wordView = null;
	TypewriterLabel _clueLabel = null;
	WordSet _currentClue = null;

	/**
	 * Scales ring and box together so ring height plus half the box height equals sideLength; a
	 * 400 tall ring and a 100 tall box with sideLength 225 give scale 225 / 450 = 0.5.
	 */
	public final PuzzleView layout(float sideLength)
	{
		super.init();

		SpriteActor baseRing = new SpriteActor().setTexture(Assets.loadImage("ring.png", 1));

		SpriteActor textBox = new SpriteActor().setTexture(Assets.loadImage("lbl_bg.png", 1));
		// Matches the box width to the ring before both are scaled.
		textBox.setUniformSize(baseRing.getWidth() / textBox.getWidth(), true, true);

		float totalHeight = baseRing.getHeight() + textBox.getHeight() * 0.5f;
		float newScale = sideLength / totalHeight;

		baseRing.setUniformSize(newScale, true, true);
		textBox.setUniformSize(newScale, true, true);

		this.setSize(baseRing.getWidth(), sideLength, true, true);
		baseRing.setPosition(this.getWidth() * 0.5f, baseRing.getHeight() * 0.5f);
		textBox.setPosition(this.getWidth() * 0.5f, baseRing.getHeight());
		this.addChildAt(baseRing, 1);
		this.addChildAt(textBox, 3);

		SpriteActor shadowBox = new SpriteActor().setTexture(Assets.loadImage("lbl_bg.png", 1));

		shadowBox.setSize(textBox.getWidth(), textBox.getHeight(), true, true);
		shadowBox.setPosition(textBox.getX(), textBox.getY() + textBox.getHeight() * 0.05f);
		this.addChildAt(shadowBox, 2);

		_checkmark = new SpriteActor().setTexture(Assets.loadImage("checkmark.png", 1));

		float markerScale = baseRing.getHeight() * 0.35f / _checkmark.getHeight();

		_checkmark.setUniformSize(markerScale, true, true);
		_checkmark.setPosition(baseRing.getWidth() * 0.53f, baseRing.getHeight() * 0.47f);
		this.addChildAt(_checkmark, 1);

		float diameter = baseRing.getWidth() * 0.97f;

		this._wordView = new RoundButton().initButton(diameter);
		this._wordView.setPosition(baseRing.getX(), baseRing.getY());
		this.addChild(this._wordView);

		this._clueLabel = new TypewriterLabel().setup(textBox.getWidth() * 0.9f, textBox.getHeight() * 0.8f);
		this._clueLabel.setPosition(textBox.getWidth() * 0.5f, textBox.getHeight() * 0.5f);

		textBox.addChild(this._clueLabel);

		if (Assets.nightMode)
		{
			baseRing.setEnabled(false);

			textBox.setTintFromArray(Colors.gray);
			shadowBox.setTintFromArray(Colors.black);
			_checkmark.setTintFromArray(Colors.white);
		}
		else
		{
			shadowBox.setTintFromArray(Colors.paleGray);

			textBox.setTintFromArray(Colors.offWhite);
			baseRing.setTintFromArray(Colors.offWhite);
			_checkmark.setTintFromArray(Colors.offWhite);
		}

		return this;
	}
	/**
	 * Returns false and keeps the old clue while it still has unfound words; with no current clue
	 * any clue is accepted.
	 */
	public final boolean setClue(WordSet wordSet)
	{

		if (this._currentClue != null && !this._currentClue.allFound())
			return false;

		this._currentClue = wordSet;
		this._wordView.setOption(wordSet);
		this._clueLabel.setText(wordSet.words[0], wordSet.letterCount(0));

		// set cursor to the end
		if (wordSet.found[0] == 1)
			this._clueLabel.revealChars(wordSet.words[0].length());

		this._checkmark.setEnabled(false);

		return true;
	}
	/**
	 * -1 when no clue is set; otherwise the index from matchWord.
	 */
	public final int checkGuess(String guess)
	{

		if (this._currentClue == null)
			return -1;

		int index = this._currentClue.matchWord(guess);

		// The label shows only the first word.
		if (index == 0)
			this._clueLabel.revealChars(guess.length());

		return index;
	}
	/**
	 * Needs a clue set through setClue first.
	 */
	public final void updateCursor()
	{

		WordSet set = this._currentClue;
		TypewriterLabel label = this._clueLabel;

		if (set.found[0] == 1)
			label.revealChars(set.words[0].length());
		else
			label.revealChars(set.letterCount(0));
	}
}
