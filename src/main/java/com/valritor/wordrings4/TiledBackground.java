/*
 * Sprite that shows or hides a black tile image. When tiled, it fades to 0.85 or to 0; when not
 * tiled, it only switches its enabled state.
 */
package com.valritor.wordrings4;

class TiledBackground extends SpriteActor implements ActionListener
{
	boolean tiled = false;

	@Override
	public final void onAnimationEnd(Motion source, SceneNode parent)
	{
		setEnabled(false);
	}
	
	public final TiledBackground initTiled(boolean isTiled)
	{
		setTexture(Assets.loadImage("bg_tile_black.png", 1));
		tiled = isTiled;
		if (isTiled)
		{
			// Starts transparent, so the first reveal fades up from 0.
			setAlpha(0, true);
		}
		return this;
	}
	
	public final void fade(boolean reveal)
	{
		FadeTween tween;
		
		//stop running tweens
		cancelTweens();
		if (reveal)
		{
			setEnabled(true);
			if (!tiled)
			{
				return;
			}
			else
			{
				tween = (new FadeTween()).configure(
						0.85f, 0.25f, null);
			}
		}
		else
		{
			if (!tiled)
			{
				setEnabled(false);
				return;
			}
			else
			{
				// Passing this means onAnimationEnd disables the sprite once it is faded out.
				tween = (new FadeTween()).configure(0, 0.25f, this);
			}
		}
		//fade as requested
		addAction(tween);
	}
}
