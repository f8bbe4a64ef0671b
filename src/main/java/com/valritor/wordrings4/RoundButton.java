/*
 * Round button that shows a WordSet either as a text label on a tinted disc or as an image under a
 * mask. toggle lifts it out of its parent onto the screen at stage coordinates, fades in the
 * screen's leftPanel, and tweens it to the centre while scaling it up; a second toggle tweens it
 * back. The position tween reports to onAnimationEnd, which advances state and, after shrinking,
 * returns the button to its old parent at its old local position and size.
 */
package com.valritor.wordrings4;

//round button showing a word set as text or image
class RoundButton extends SceneNode implements ActionListener
{
	float size = 0;
	SpriteActor background = null;
	float fontScale = 0;
	TextLabel label = null;
	SpriteActor mask = null;
	SpriteActor ring = null;
	/**
	 * 0 at rest, 2 growing, 1 grown, 3 shrinking; toggle acts only in 0 and 1, and onAnimationEnd
	 * only in 2 and 3.
	 */
	int state = 0;
	
	/**
	 * Position in the old parent's coordinates, restored when the button is put back.
	 */
	float startX = 0;
	float startY = 0;
	/**
	 * The same point in stage coordinates; the shrink tween ends there, just before the button
	 * moves back to startX, startY.
	 */
	float targetX = 0;
	float targetY = 0;
	SceneNode previousParent = null;
	WordSet option = null;
	SpriteActor icon = null;
	
	@Override
	public final void onAnimationEnd(Motion source, SceneNode parent)
	{
		if (state == 2)
		{
			state = 1;
		}
		else if (state == 3)
		{
			//move back to origin
			state = 0;
			// The screen must be a GameScreen, since its leftPanel is faded back.
			GameScreen screen = Util.cast(GameScreen.class, getScreen());
			screen.removeChild(this);
			previousParent.addChildAt(this, 0);
			previousParent = null;
			setPosition(startX, startY);
			setSize(size, size, true, true);
			//re-enable screen
			screen.leftPanel.fade(false);
			ring.setEnabled(false);
			// Undo the black tint that toggle set: use the screen colours, or no tint when
			// Prefs.contains finds white among them.
			if (!Prefs.contains(GameScreen.bgColors, Colors.white))
			{
				mask.setTintFromArray(GameScreen.bgColors);
			}
			else
			{
				mask.clearTint();
			}
		}
	}
	
	public final RoundButton initButton(float uniformDim)
	{
		super.init();
		
		//set size
		size = uniformDim;
		setSize(size, size, true, true);
		
		//create background
		background = (new SpriteActor()).setTexture(Assets.loadImage("button_round_filled.png", 1));
		//scale to size
		background.setUniformSize(uniformDim / background.getWidth(), true, true);
		//center on parent
		background.setPosition(this.getWidth()*.5f, this.getHeight()*.5f);
		addChild(background);

		//create label used for word option
		float textMultiplier = .18f;
		// Scale so the space width is 18% of the disc height, e.g. height 100 with space width 9
		// gives 2.
		fontScale = background.getHeight()*textMultiplier / Fonts.defaultFont.getSpaceWidth();
		label = (new TextLabel()).init("", Fonts.defaultFont, fontScale, 1,
				false, false, 0, 0, "");
		label.setPosition(background.getWidth()*.5f, background.getHeight()*.5f);
		background.addChild(label);
		
		//apply the colors to bg
		if (Assets.nightMode)
		{
			background.setTintFromArray(Colors.white);
		}
		
		//create mask: set mask tint to bg color
		mask = (new SpriteActor()).setTexture(Assets.loadImage("mask.png", 1));
		if (!Prefs.contains(GameScreen.bgColors, Colors.white))
		{
			mask.setTintFromArray(GameScreen.bgColors);
		}
		// Two units larger than the button and centred, so it reaches one unit past each edge.
		mask.setSize(this.getWidth()+2, this.getHeight()+2, true, true);
		mask.setPosition(this.getWidth()*.5f, this.getHeight()*.5f);
		addChildAt(mask, 2);
		
		ring = (new SpriteActor()).setTexture(Assets.loadImage("ring.png", 1));
		ring.setSize(this.getWidth(), this.getHeight(), true, true);
		ring.setPosition(this.getWidth()*.5f, this.getHeight()*.5f);
		addChildAt(ring, 3);
		ring.setEnabled(false);
		
		return this;
	}

	public final void toggle()
	{
		if (state == 0)
		{
			//click : move to front, fill screen behind, expand
			state = 2;
			
			//show the screen overlay
			GameScreen screen = Util.cast(GameScreen.class, getScreen());
			screen.leftPanel.fade(true);
			
			//move to front, on screen layer
			startX = getX();
			startY = getY();
			// Converted before detaching, while the parent still places the button on stage.
			Vector2 tmpPos = getParent().toStageLocal(getX(), getY());
			targetX = tmpPos.x;
			targetY = tmpPos.y;
			previousParent = getParent();
			getParent().removeChild(this);
			getScreen().addChildAt(this, 6);
			setPosition(tmpPos.x, tmpPos.y);
			
			mask.setTintFromArray(Colors.black);
			ring.setEnabled(true);
			this.addAction((new PositionTween()).configure(screen.getWidth()*.5f, screen.getHeight()*.5f, 500, this, 23, -1));
			// Scale factor is 80% of screen width over current width, e.g. 800 / 100 = 8.
			this.addAction((new SlideAction()).configure((screen.getWidth()*.8f) / getWidth(), 500, null, 23));
		}
		//shrink back to original position
		else if (state == 1)
		{
			state = 3;
			this.addAction((new PositionTween()).configure(targetX, targetY, 500, this, 22, -1));
			this.addAction((new SlideAction()).configure(size / getWidth(), 500, null, 22));
		}
	}

	public final void setOption(WordSet newOption)
	{
		option = newOption;
		
		String mode = option.mode;
		boolean isText = mode.compareTo("t") == 0;
		
		if (isText)
		{
			label.resizeUniform(fontScale);
			label.setText(option.group, "");
			//resize to fit background image
			label.wrapToHeight(background.getWidth()*.85f);
			//change image color to preset values
			background.setTintFromArray(Colors.currentPalette[ToggleButton.imageIndex]);
			// Step the shared image index so the next text button takes the next palette colour.
			ToggleButton.advanceImage();
		}
		else
		{
			//lookup word texture
			SpriteSheet tex = Gl.loadTexture(option.lastWord, 1, SpriteSheet.loadFlags);
			//create sprite on demand
			if (icon == null)
			{
				icon = (new SpriteActor()).setTexture(tex);
				icon.setPosition(getWidth()*.5f, getHeight()*.5f);
				addChild(icon);
			}
			else
			{
				icon.setTextureAndSize(tex, true, true);
			}
			icon.setSize(getWidth(), getHeight(), true, true);
		}
		// Only one of disc or icon shows, and the mask shows only over images.
		background.setEnabled(isText);
		if (icon != null)
		{
			icon.setEnabled(!isText);
		}
		mask.setEnabled(!isText);
	}
}
