/*
 * Level-select dialog: layoutButtons builds a column of tiles, one for each PuzzleState.wordScores
 * entry, and isInteractive opens the level of a touched tile.
 */
package com.valritor.wordrings4;

class LevelSelectScreen2 extends DialogPanel{
PuzzleTile[] buttons=new PuzzleTile[]{};


@Override
public final boolean isInteractive(){
	if(super.isInteractive()){
		return true;
	}
	// This runs only when the base panel does not take the input. The first visible tile under
	// touch 0 plays sound 0, closes this panel and opens that tile's level.
	if(Input.touchState(0)!=0){
		for(int i=0;i<Util.length(buttons);++i){
			PuzzleTile b=buttons[i];
			if(b.visible && b.containsPoint(Input.touchX(0), Input.touchY(0))){
				GameState.soundManager.playSound(0, -1, 1);
				setOpen(false);
				Navigator.openLevel(this, buttons[i].level);
				return true;
			}
		}
	}
	return false;
}




public final LevelSelectScreen2 layoutButtons(float w, float h, String id, Theme theme) {
	init(w, h, id, theme);
	buttons=new PuzzleTile[Util.length(PuzzleState.wordScores)];

	float bx, by;
	bx=w*0.5f;
	float buttonWidth=w*0.95f;
	float dy=buttonWidth*0.2f;

	// The space below the title bar is split into equal gaps above, between and below the tiles.
	// For example, w=100, h=500, a title top of 100 and 4 tiles give dy=19, gaps of 64.8, a first
	// tile at 164.8 and a step of 83.8.
	float availableHeight=h-titleBar.getTop();
	availableHeight-=Util.length(buttons)*dy;
	by=(titleBar.getTop()+availableHeight/(Util.length(buttons)+1));
	float yInc=availableHeight/(Util.length(buttons)+1)+dy;

	//load word labels
	String[] labels=Util.newStringArray(Util.length(PuzzleState.clueLabels));

	// use the level title, or else the clue label prefixed with $
	for(int i=0;i<Util.length(labels);++i){

		//look up the level record
		Level level=ScreenHolder.textures.getProduct(PuzzleState.getWordName(i));
		if(level!=null && level.getTitle().length()>0){
			labels[i]=level.getTitle();
		}
		else labels[i]="$" + PuzzleState.clueLabels[i];
	}

	for(int i=0;i<Util.length(buttons);++i){
		buttons[i]=new PuzzleTile().layout(
				i,
				buttonWidth,
				dy,
				LevelNames.coinPackLabels[PuzzleState.languageIndex][i],
				LevelNames.forLabels[PuzzleState.languageIndex] + " " + labels[i],
				PuzzleState.wordScores[i],
				true,
				""
				);
		buttons[i].setOrigin(0.5f, 0);
		buttons[i].setPosition(bx, by);
		by+=yInc;

		addChild(buttons[i]);
	}
	return this;

}


}
