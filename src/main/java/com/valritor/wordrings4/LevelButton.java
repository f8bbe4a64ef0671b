/*
 * Builds a level-select row for one level index. The row is a tinted strip holding a round image
 * badge on the left, a progress bar split into completed and remaining parts, a title, and a lock
 * or arrow icon. Unlock state, progress and letter counts come from PuzzleState. After layout, the
 * fields record where text starts and how many letters fit.
 */
package com.valritor.wordrings4;

class LevelButton extends SceneNode {
	int levelIndex = 0;
	boolean locked = false;
	SpriteActor background = null;
	boolean completed = false;
	TextLabel title = null;
	float contentX = 0;
	float titleY = 0;
	float titleHeight = 0;
	int maxLetters = 0;
	public final LevelButton setup(final int levelIndex2, final float width, final float height, final int[] tintColor) {
		super.init();
		levelIndex = levelIndex2;
		setSize(width, height, true, true);
		// The button is locked whenever isRingUnlocked returns 0 for this index.
		locked = (PuzzleState.isRingUnlocked(levelIndex) == 0);
		background = new SpriteActor().setTexture(Assets.loadImage("bg_tile_white.png", 1));
		background.setTintFromArray(tintColor);
		// The strip is 90% of the row height and centred in the row; the sizes below are measured
		// from this strip.
		background.setSize(width, 0.9f * height, true, true);
		background.setPosition(width * 0.5f, height * 0.5f);
		addChild(background);
		final SpriteActor buttonBg = new SpriteActor().setTexture(Assets.loadImage("button_round_filled.png", 1));
		buttonBg.setTintFromArray(Colors.black);
		buttonBg.setAlpha(0.1f, true);
		// The badge is a square 85% of the strip height, centred in the strip's left square area.
		buttonBg.setSize(background.getHeight() * 0.85f, background.getHeight() * 0.85f, true, true);
		buttonBg.setPosition(background.getHeight() * 0.5f, background.getHeight() * 0.5f);
		background.addChild(buttonBg);
		// Thumbnails cycle every twelve levels: index 13 loads t2.png.
		final SpriteActor image = new SpriteActor().setTexture(Gl.loadTexture("images/t" + String.valueOf(levelIndex % 12 + 1) + ".png", 1, SpriteSheet.loadFlags));
		image.setSize(buttonBg.getWidth() * 0.8f, buttonBg.getHeight() * 0.8f, true, true);
		image.setPosition(buttonBg.getX(), buttonBg.getY());
		background.addChild(image);
		final int score = PuzzleState.getRingProgress(levelIndex);
		completed = (score >= PuzzleState.getRingLetterCount(levelIndex));
		final float progressBarY = background.getHeight() * 0.1f;
		// The bar starts one strip height in, past the badge, and stops a tenth of the strip
		// height short of the right edge.
		final float progressBarWidth = background.getWidth() - background.getHeight() - progressBarY;
		final float progressBarHeight = MathUtil.max((int) (background.getHeight() * 0.02f), 1);
		final float progressBarX = background.getHeight();
		final float progressBarTop = background.getHeight() * 0.1f;
		// Example: 3 of 12 letters over a 200-wide bar gives a 50-wide completed part.
		final float completedWidth = (float) score / PuzzleState.getRingLetterCount(levelIndex) * progressBarWidth;
		if (completedWidth > 0) {
			final SpriteActor completedBar = new SpriteActor().setTexture(Assets.loadImage("bg_tile_white.png", 1));
			completedBar.setSize(completedWidth, progressBarHeight, true, true);
			completedBar.setOrigin(0, 1);
			completedBar.setPosition(progressBarX, background.getHeight() - progressBarTop);
			background.addChild(completedBar);
		}
		final SpriteActor remainingBar = new SpriteActor().setTexture(Assets.loadImage("bg_tile_black.png", 1));
		// The remaining part starts where the completed part ends, so together they cover the
		// bar's width.
		remainingBar.setSize(progressBarWidth - completedWidth, progressBarHeight, true, true);
		remainingBar.setOrigin(0, 1);
		remainingBar.setPosition(progressBarX + completedWidth, background.getHeight() - progressBarTop);
		remainingBar.setAlpha(0.3f, true);
		background.addChild(remainingBar);
		final float titleY = remainingBar.getBottom();
		// These locals shadow the fields of the same name; the fields are assigned only at the
		// end, from the title's final placement.
		final float titleHeight = titleY - progressBarTop;
		// The name comes from the static PuzzleState.languageIndex, while the number is this button's
		// own index plus one.
		title = new TextLabel().init(LevelNames.levelLabels[PuzzleState.languageIndex] + " " + String.valueOf(levelIndex + 1), Fonts.defaultFont, 1.0f, 1, false, false, 0, 0, "");
		title.setUniformSize(titleHeight * 0.5f / title.getHeight(), true, true);
		title.setOrigin(0, 0.4f);
		title.setPosition(progressBarX, titleHeight * 0.55f + progressBarTop);
		background.addChild(title);
		final String icon = locked ? "lock.png" : "arrow_right.png";
		final float iconPadding = locked ? 0.4f : 0.5f;
		final float iconY = titleHeight * 0.5f + progressBarTop;
		final SpriteActor iconImage = new SpriteActor().setTexture(Assets.loadImage(icon, 1));
		// The icon height is 40% of the strip height when locked and 50% otherwise, and the icon
		// is right-aligned to the bar's end.
		iconImage.setUniformSize(background.getHeight() * iconPadding / iconImage.getHeight(), true, true);
		iconImage.setOrigin(1, 0.5f);
		iconImage.setPosition(remainingBar.getRight(), iconY);
		background.addChild(iconImage);
		this.titleHeight = this.title.getBottom() - progressBarTop;
		// Letter cells are 1.05 × titleHeight wide: a 300-wide bar, a 40-wide icon and titleHeight
		// 20 give 260 / 21, truncated to 12.
		maxLetters = (int) ((progressBarWidth - iconImage.getWidth()) / (this.titleHeight * 1.05f));
		contentX = progressBarX;
		this.titleY = this.title.getBottom();
		return this;
	}
}
