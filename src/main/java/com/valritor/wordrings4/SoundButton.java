/*
 * Sound on/off control. A touch on it while enabled flips the sound manager's flag and swaps
 * between sound_on.png and sound_off.png. It is tinted white in night mode and mid grey otherwise.
 */
package com.valritor.wordrings4;

class SoundButton extends SpriteActor implements Interactive {

    public final SoundButton init2() {
        super.reset();
        updateStyle();
        updateIcon();
        return this;
    }


    @Override
    public final boolean isInteractive() {
        if (!isEnabled() || Input.touchHit(0) == 0 || !containsPoint(Input.touchX(0), Input.touchY(0)))
            return false;

        // The click plays before the flag changes.
        GameState.soundManager.playSound(0, -1, 1);
        SoundManager sound = GameState.soundManager;
        sound.setSoundEnabled(!sound.isSoundEnabled());
        toggle();
        return true;
    }

    public final void updateIcon()
    {
        setTextureAndSize(Assets.loadImage((GameState.soundManager.isSoundEnabled() ? "sound_on.png" : "sound_off.png"), 1), true, true);
    }

    public final void toggle()
    {
        // Keeps the on-screen height: the new texture sets its own size, then a uniform scale
        // restores the old height.
        float height = getHeight();
        updateIcon();
        setUniformSize(height / getHeight(), true, true);
    }

    public final void updateStyle()
    {
        if (Assets.nightMode)
            setTintFromArray(Colors.white);
        else
            setTintFromArray(Colors.midGray);
    }
}
