package com.valritor.wordrings4;

/**
 * Scene whose children draw shifted by the root container's position; non-empty layers make it
 * take input before anything else.
 */
abstract class LayeredScene extends SceneNode implements Interactive
{
	//open dialogs; the last one handles input first
	ActionList layers = (new ActionList()).reset();
	BoundedNode root = null;
	
	//scroll bounds
	float minX = -999999, maxX = 999999;
	float minY = -999999, maxY = 999999;
	
	public void onEnter()
	{
	}
	public final void onLeave()
	{
	}
	
	public final boolean isInteractive2()
	{
		return true;
	}
	public final boolean isTransparent()
	{
		return true;
	}

	@Override
	public final void draw()
	{
		//offset drawing by the root container's position
		Gl.translate(-root.getX(), -root.getY());
		// Undo the shift afterwards so drawing that follows this scene is not offset.
		super.draw();
		Gl.translate(root.getX(), root.getY());
	}
	public final void onResize()
	{
	}
	
	public final float getAvailableHeight()
	{
		// Root height minus screen height.
		return root.getHeight() - ScreenBounds.getHeight();
	}
	public final float getContentHeight()
	{
		return getAvailableHeight() - getMarginHeight();
	}
	public final float getMarginHeight()
	{
		return ScreenBounds.getWidth();
	}
	
	@Override
	public boolean isInteractive()
	{
		//block input if a dialog is active
		if (layers.getCount() > 0)
		{
			Interactive dialog = layers.last();
			if (dialog != null)
			{
				dialog.isInteractive();
			}
			return true;
		}
		return false;
	}
	
	public final LayeredScene initScene()
	{
		super.init();
		
		//fill screen; origin at top left
		setSize(GameContext.getWidth(), GameContext.getHeight(), false, true);
		setOrigin(0, 0);
		setPosition(0, 0);

		setScreen(this);
		
		//create the main container
		addChildAt((root = (new BoundedNode()).setup()), 999999);
		root.setPosition(0, 0);
		return this;
	}
}
