/*
 * Builds and drives a play area of two concentric TileRings around a round "?" button, feeding
 * letters from letterBag into idle tiles and processing submitted words. submitWord sets busy,
 * lets each ring strike matched letters from a copy of the word, idles the selected tiles, and
 * calls advanceRing. advanceRing starts one tile move from the outer ring into an idle slot of the
 * inner one. When that move finishes, TileRing calls advanceRing again, until no move is possible;
 * then letters are redistributed and busy is cleared. layout must run before anything else,
 * because the constructor leaves the button, label, timer and shake null.
 */
package com.valritor.wordrings4;

class GameBoard extends SceneNode implements Interactive,ActionListener
{
	SpriteActor shuffleButton;
	float buttonSize;
	TileRing[] rings;
	TextLabel titleLabel;
	DelayAction timer;
	SlideAction shakeTween;
	StringList letterBag;
	boolean busy;
	boolean interactive;
	
	GameBoard()
	{
		shuffleButton=null;
		this.buttonSize/*={0}*/=0.0f;
		rings=new TileRing[2];
		titleLabel=null;
		timer=null;
		shakeTween=null;
		letterBag=new StringList().init();
		this.busy/*={false}*/=false;
		this.interactive/*={true}*/=true;
	}

	@Override
	final public void onEvent(Motion p_source,SceneNode p_other)
	{
		// The timer calls back here. The shake is added only when it is not already running, so
		// repeated timer events never stack shakes, and nothing happens while a word is being
		// processed.
		if(p_source==timer && interactive)
		{
			shuffleButton.setUniformSize(0.200000f*buttonSize/shuffleButton.getWidth(),true,true);
			shakeTween.configureUniform(5.0f,250,null,23);
			if(!shuffleButton.hasAction(shakeTween)){ shuffleButton.addAction(shakeTween); }
		}
	}
	@Override
	final public boolean isInteractive()
	{
		// busy spans submitWord and the whole chain of ring moves that follows, so touches are
		// ignored until advanceRing clears it.
		if(busy){ return false; }
		if(Input.touchHit(0)!=0)
		{
			if(shuffleButton.isEnabled())
			{
				// The button position is converted with toStageLocal before being compared with
				// the raw touch. A touch closer than half the button width counts as a hit and
				// opens the hint menu instead of reaching the rings.
				Vector2 t_buttonPos=toStageLocal(shuffleButton.getX(),shuffleButton.getY());
				float t_buttonDist=MathUtils.distance(Input.touchX(0),Input.touchY(0),t_buttonPos.x,t_buttonPos.y);
				if(t_buttonDist<shuffleButton.getWidth()*0.500000f)
				{
					Util.cast(GameScreen.class,getScreen()).hintMenu.setOpen(true);
					return true;
				}
			}
			for(int t_i=0;t_i<Util.length(rings);t_i++)
			{
				TileRing t_r=rings[t_i];
				if(t_r.isInteractive()){ return true; }
			}
		}
		return false;
	}
	public final GameBoard layout(float p_width,float p_height,float p_buttonHeight)
	{
		super.init();
		setSize(p_width,p_height,true,true);
		// Worked example with width 400, height 500 and button height 100: the board height is
		// min(400,400)=400, t_sizeRef=100, t_ringSize=75, t_radSpace=67.5, the button side is
		// 100-7.5=92.5, and the centre y is (500-100)/2=200.
		float t_boardHeight=p_height-p_buttonHeight;
		t_boardHeight=MathUtil.min(p_width,t_boardHeight);
		float t_sizeRef=t_boardHeight/4.0f;
		float t_ringSize=(t_boardHeight-t_sizeRef)/4.0f;
		float t_radSpace=t_ringSize*0.900000f;
		float t_cy=(getHeight()-p_buttonHeight)*0.500000f;
		shuffleButton=new SpriteActor().setTexture(Assets.loadImage("button_round_filled.png",1));
		buttonSize=t_sizeRef-0.100000f*t_ringSize;
		shuffleButton.setSize(buttonSize,buttonSize,true,true);
		shuffleButton.setPosition(getWidth()*0.500000f,t_cy);
		addChildAt(shuffleButton,1);
		shuffleButton.setTintFromArray(Colors.currentPalette[MathUtils.wrap(ToggleButton.imageIndex+1,0,Util.length(Colors.currentPalette)-1)]);
		TextLabel t_hintText=new TextLabel().init("?",Fonts.smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		t_hintText.setUniformSize(0.900000f*shuffleButton.getHeight()/t_hintText.getHeight(),true,true);
		t_hintText.setPosition(shuffleButton.getWidth()*0.530000f,shuffleButton.getHeight()*0.550000f);
		shuffleButton.addChild(t_hintText);
		for(int t_i=0;t_i<Util.length(rings);t_i++)
		{
			float t_spc=t_sizeRef+t_ringSize;
			// The radius grows by t_ringSize per ring from half of t_spc, so with the numbers
			// above ring 0 sits at 87.5 and ring 1 at 162.5.
			float t_radp=t_i*t_ringSize+t_spc*0.500000f;
			rings[t_i]=new TileRing().layout(t_radp,t_radSpace);
			rings[t_i].setPosition(getWidth()*0.500000f,t_cy);
			addChild(rings[t_i]);
		}
		titleLabel=new TextLabel().init(LevelNames.nextLevelUnlocked[PuzzleState.languageIndex],Fonts.defaultFont,1.0f,1,false,false,0.0f,0.0f,"");
		titleLabel.setUniformSize(MathUtil.min(t_boardHeight/titleLabel.getWidth(),0.050000f*getHeight()/titleLabel.getHeight()),true,true);
		titleLabel.setOrigin(0.500000f,1.000000f);
		titleLabel.setPosition(getWidth(),t_cy);
		titleLabel.setRotation(90.0f);
		titleLabel.setTintArray(Colors.orange2);
		titleLabel.setEnabled(false);
		addChild(titleLabel);
		timer=new DelayAction().configure(10000,0,this,true);
		addAction(timer);
		shakeTween=new SlideAction().configure(1.000000f,250,null,0);
		return this;
	}
	public final void distributeLetters()
	{
		int t_available=0;
		for(int t_i=0;t_i<Util.length(rings);t_i++)
		{
			t_available+=rings[t_i].countIdle();
		}
		// At most as many letters as there are idle tiles leave the bag, taken from its front;
		// e.g. 5 and 3 idle tiles with 6 letters in the bag take 6 letters.
		int t_numLetters=MathUtil.min(t_available,letterBag.size());
		StringList t_letters=new StringList().init();
		for(int t_i2=0;t_i2<t_numLetters;t_i2++)
		{
			t_letters.add(letterBag.removeFirst());
		}
		for(int t_i3=0;t_i3<Util.length(rings);t_i3++)
		{
			int t_ok=1;
			// A ring keeps receiving randomly picked letters until addLetter finds no free tile or
			// the letters run out, then the next ring takes the rest, so ring 0 is filled first.
			while(t_ok!=0 && t_letters.size()>0)
			{
				t_ok=0;
				int t_j=(int)(RandomUtil.nextFloatUpTo(((float)(t_letters.size()))));
				if(rings[t_i3].addLetter(t_letters.get(t_j).getValue()))
				{
					t_ok=1;
					t_letters.removeAt(t_j);
				}
			}
		}
	}
	public final void submitWord(StringList p_word)
	{
		busy=true;
		interactive=false;
		StringList t_errors=new StringList().init();
		// The word is copied because checkWord removes letters from the list it is given. The
		// letters left after every ring has had its turn are the ones no selected tile matched,
		// and they are passed to propagateWord with action 1.
		t_errors.addAll(p_word);
		for(int t_i=0;t_i<Util.length(rings);t_i++)
		{
			t_errors=rings[t_i].checkWord(t_errors);
		}
		if(t_errors.size()>0){ propagateWord(t_errors,1); }
		for(int t_i2=0;t_i2<Util.length(rings);t_i2++)
		{
			// Reset runs after checking so that only still-selected tiles, those whose letters
			// matched, become idle slots for advanceRing to fill.
			rings[t_i2].resetSelection();
		}
		advanceRing();
	}
	public final void propagateWord(StringList p_word,int p_action)
	{
		StringList t_spell=new StringList().init();
		t_spell.addAll(p_word);
		for(int t_i=0;t_i<Util.length(rings);t_i++)
		{
			// Each ring receives the list the previous ring returned, so the rings work through
			// the spelled letters in ring order.
			t_spell=rings[t_i].gatherLetters(t_spell,p_action);
		}
	}
	public final void shuffleRings()
	{
		// All rings turn by one random angle from 90 to 180 with alternating sign, e.g. 120 gives
		// ring 0 +120 and ring 1 -120.
		float t_rot=RandomUtil.nextFloatInRange(90.0f,180.0f);
		int t_sgn=1;
		for(int t_i=0;t_i<Util.length(rings);t_i++)
		{
			rings[t_i].rotateBy(((float)(t_sgn))*t_rot);
			t_sgn*=-1;
		}
		ObjectArrayList t_swapTiles=new ObjectArrayList().initialize();
		for(int t_i2=0;t_i2<Util.length(rings);t_i2++)
		{
			t_swapTiles.addAll(rings[t_i2].getActiveTiles());
		}
		// Active tiles from both rings are swapped in random pairs, so letters can change rings;
		// with an odd count one tile stays put.
		while(t_swapTiles.size()>1)
		{
			ToggleButton t_t1=t_swapTiles.removeAt((int)(RandomUtil.nextFloatUpTo(((float)(t_swapTiles.size())))));
			ToggleButton t_t2=t_swapTiles.removeAt((int)(RandomUtil.nextFloatUpTo(((float)(t_swapTiles.size())))));
			t_t1.swapWith(t_t2);
		}
	}
	public final void advanceRing()
	{
		// Only adjacent pairs are checked, and at most one move starts per call: the first idle
		// tile of ring i is filled from ring i+1, aimed at that tile's current angle. The return
		// leaves busy set until a later call finds nothing to move.
		for(int t_i=0;t_i<Util.length(rings)-1;t_i++)
		{
			ToggleButton t_idle=rings[t_i].getIdleTile();
			if(t_idle!=null && rings[t_i+1].hasActiveTiles())
			{
				rings[t_i+1].startSpin(t_idle,rings[t_i].getTileOffset(t_idle));
				return;
			}
		}
		interactive=true;
		distributeLetters();
		Util.cast(GameScreen.class,getScreen()).activeInput.advance();
		ToggleButton.advanceImage();
		// The tint index is imageIndex+1 wrapped over the palette, so the button colour follows
		// the image that ToggleButton.advanceImage just selected.
		shuffleButton.setTintFromArray(Colors.currentPalette[MathUtils.wrap(ToggleButton.imageIndex+1,0,Util.length(Colors.currentPalette)-1)]);
		busy=false;
	}
}
