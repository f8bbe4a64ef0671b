/*
 * Places ToggleButton tiles evenly around a circle and manages them by state: 2 marks an idle,
 * disabled slot, and state 1 tiles are the ones checkWord and resetSelection treat as selected.
 * startSpin rotates the ring until a random non-idle tile sits at the angle of a target tile in
 * another ring. onEvent then slides the tile there, restores its own position, swaps it with the
 * target, and calls board.advanceRing, which may start the next spin.
 */
package com.valritor.wordrings4;

class TileRing extends SceneNode implements Interactive,ActionListener
{
	float radius;
	float tileSize;
	float angleStep;
	ToggleButton[] tiles;
	ToggleButton targetTile;
	ToggleButton movingTile;
	int savedX;
	int savedY;
	TileRing()
	{
		this.radius/*={0}*/=0.0f;
		this.tileSize/*={0}*/=0.0f;
		this.angleStep/*={0}*/=0.0f;
		tiles=new ToggleButton[0];
		this.targetTile/*={null}*/=null;
		this.movingTile/*={null}*/=null;
		this.savedX/*={0}*/=0;
		this.savedY/*={0}*/=0;
	}

	@Override
	final public void setRotation(float p_angle)
	{
		// Each tile gets the opposite angle, cancelling the ring's rotation so the letters keep
		// their orientation.
		super.setRotation(p_angle);
		for(int t_i=0;t_i<Util.length(tiles);t_i++)
		{
			tiles[t_i].setRotation(-p_angle);
		}
	}
	@Override
	final public void onEvent(Motion p_source,SceneNode p_other)
	{
		if(Util.cast(RotationTween.class,p_source)!=null)
		{
			if(movingTile!=null && targetTile!=null)
			{
				// The target belongs to another ring, so its position goes through stage
				// coordinates into this ring's local space before the tween is aimed.
				Vector2 t_localPos=targetTile.getParent().toStageLocal(targetTile.getX(),targetTile.getY());
				Vector2 t_tilePos=hitTestLocal(t_localPos.x,t_localPos.y);
				savedX=(int)(movingTile.getX());
				savedY=(int)(movingTile.getY());
				movingTile.addAction(new PositionTween().configure(t_tilePos.x,t_tilePos.y,500,this,26,-1));
				GameState.soundManager.playSound(2,-1,1.0f);
			}
			return;
		}
		if(Util.cast(PositionTween.class,p_source)!=null)
		{
			// The moving tile goes back to its saved slot before the swap, so the tiles keep their
			// ring positions.
			movingTile.setPosition(savedX,savedY);
			targetTile.swapWith(movingTile);
			targetTile=null;
			movingTile=null;
			Util.cast(GameScreen.class,getScreen()).board.advanceRing();
		}
	}
	@Override
	final public boolean isInteractive()
	{
		if(Input.touchHit(0)!=0)
		{
			for(int t_i=0;t_i<Util.length(tiles);t_i++)
			{
				ToggleButton t_b=tiles[t_i];
				if(t_b.state==2){ continue; }
				if(t_b.isInteractive()){ return true; }
			}
		}
		return false;
	}
	public final TileRing layout(float p_radius,float p_tileSize)
	{
		super.init();
		radius=p_radius;
		tileSize=p_tileSize;
		float t_size=2.0f*radius+tileSize;
		setSize(t_size,t_size,true,true);
		// t_ang2 is half the angle taken by a tile 1.02 times tileSize wide, and 180 divided by
		// that gives how many tiles fit around the circle. With radius 87.5 and tileSize 67.5 the
		// ratio is 0.393, asin is about 23.2 degrees, 180/23.2 is 7.77, so 7 tiles 51.43 degrees
		// apart.
		double t_ang2=Math.asin(0.510000f*tileSize/radius);
		int t_count=(int)(180.0f/((float)(t_ang2*Util.RAD_TO_DEG)));
		angleStep=360.0f/((float)(t_count));
		tiles=new ToggleButton[t_count];
		for(int t_i=0;t_i<Util.length(tiles);t_i++)
		{
			tiles[t_i]=new ToggleButton().layout(tileSize);
			// Angles run counterclockwise from the right, hence the subtracted sine for a downward
			// y axis.
			tiles[t_i].setPosition(getWidth()*0.500000f+((float)(Math.cos(angleStep*((float)(t_i))*Util.DEG_TO_RAD)))*radius,getHeight()*0.500000f-((float)(Math.sin(((float)(t_i))*angleStep*Util.DEG_TO_RAD)))*radius);
			addChild(tiles[t_i]);
			tiles[t_i].setEnabled(false);
			tiles[t_i].setState(2);
		}
		return this;
	}
	public final boolean addLetter(String p_letter)
	{
		// The scan starts at a random index and wraps once around, so letters land in random free
		// slots; it returns false only when every tile is enabled.
		int t_i=(int)(RandomUtil.nextFloatUpTo(((float)(Util.length(tiles)))));
		int t_start=t_i;
		do
		{
			if(!tiles[t_i].isEnabled())
			{
				tiles[t_i].setText(p_letter);
				tiles[t_i].setEnabled(true);
				tiles[t_i].setState(0);
				tiles[t_i].animateIn();
				return true;
			}
			t_i+=1;
			t_i=MathUtils.wrap(t_i,0,Util.length(tiles)-1);
		}while(t_i!=t_start);
		return false;
	}
	public final void startSpin(ToggleButton p_toTile,float p_offset)
	{
		targetTile=p_toTile;
		int t_i=(int)(RandomUtil.nextFloatUpTo(((float)(Util.length(tiles)))));
		int t_j=t_i;
		while(tiles[t_j].state==2)
		{
			t_j+=1;
			t_j=MathUtils.wrap(t_j,0,Util.length(tiles)-1);
			if(t_i==t_j){ t_j=-1; break; }
		}
		if(t_j<0)
		{
			Util.warn("no source tile. this shouldn't happen!");
			return;
		}
		movingTile=tiles[t_j];
		// A tile's angle is getRotation()+j*angleStep, as in getTileOffset, so turning to
		// p_offset-j*angleStep puts tile j exactly at p_offset. The sound plays when the turn
		// exceeds 30 degrees after normalising.
		float t_destRot=p_offset-((float)(t_j))*angleStep;
		addAction(new RotationTween().configure(t_destRot,120.0f,this,23));
		t_destRot=MathUtils.normalizeDegrees(getRotation()-t_destRot);
		if(MathUtil.abs(t_destRot)>30.0f){ GameState.soundManager.playSound(3,-1,1.0f); }
	}
	public final float getTileOffset(ToggleButton p_t)
	{
		for(int t_i=0;t_i<Util.length(tiles);t_i++)
		{
			// Returns 0 when the tile is not in this ring.
			if(p_t==tiles[t_i]){ return MathUtils.normalizeDegrees(getRotation()+((float)(t_i))*angleStep); }
		}
		return 0.0f;
	}
	public final int countIdle()
	{
		int t_count=0;
		for(int t_i=0;t_i<Util.length(tiles);t_i++)
		{
			if(tiles[t_i].state==2){ t_count+=1; }
		}
		return t_count;
	}
	public final ToggleButton getIdleTile()
	{
		for(int t_i=0;t_i<Util.length(tiles);t_i++)
		{
			ToggleButton t_b=tiles[t_i];
			if(t_b.state==2){ return t_b; }
		}
		return null;
	}
	public final ObjectArrayList getActiveTiles()
	{
		ObjectArrayList t_result=new ObjectArrayList().initialize();
		for(int t_i=0;t_i<Util.length(tiles);t_i++)
		{
			ToggleButton t_b=tiles[t_i];
			if(t_b.state!=2)
			{
				t_result.add(t_b);
			}
		}
		return t_result;
	}
	public final boolean hasActiveTiles()
	{
		for(int t_i=0;t_i<Util.length(tiles);t_i++)
		{
			if(tiles[t_i].state!=2){ return true; }
		}
		return false;
	}
	public final StringList checkWord(StringList p_word)
	{
		// Only selected tiles count: a match removes its letter from the list, and a selected tile
		// with no match goes back to state 0. The same list is returned, changed.
		for(int t_i=0;t_i<Util.length(tiles);t_i++)
		{
			if(!tiles[t_i].isEnabled()){ continue; }
			if(tiles[t_i].state!=1){ continue; }
			if(p_word.contains(tiles[t_i].text))
			{
				p_word.remove(tiles[t_i].text);
			}else
			{
				tiles[t_i].setState(0);
			}
		}
		return p_word;
	}
	public final void resetSelection()
	{
		for(int t_i=0;t_i<Util.length(tiles);t_i++)
		{
			if(!tiles[t_i].isEnabled()){ continue; }
			if(tiles[t_i].state!=1){ continue; }
			// Matched tiles become idle, disabled and unflipped, so addLetter and advanceRing can
			// refill them.
			tiles[t_i].setState(2);
			tiles[t_i].setEnabled(false);
			tiles[t_i].setFlipped(false);
		}
	}
	public final StringList gatherLetters(StringList p_word,int p_flipAction)
	{
		for(int t_i=0;t_i<Util.length(tiles);t_i++)
		{
			ToggleButton t_b=tiles[t_i];
			if(t_b.state==2){ continue; }
			p_word=t_b.findAndSetState(p_word,p_flipAction);
		}
		return p_word;
	}
	public final void rotateBy(float p_amount)
	{
		flushPending();
		// The tween target is measured from the current rotation, so repeated calls add up.
		addAction(new RotationTween().configure(getRotation()+p_amount,60.0f,null,23));
		p_amount=MathUtils.normalizeDegrees(p_amount);
		if(MathUtil.abs(p_amount)>30.0f){ GameState.soundManager.playSound(3,-1,1.0f); }
	}
}
