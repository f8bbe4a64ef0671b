package com.valritor.wordrings4;

/**
 * Button that switches between day and night themes when tapped, saving the choice and redrawing
 * the current GameScene in the new theme. Its icon shows the mode a tap switches to.
 */
class DayNightToggle extends SpriteActor implements Interactive {

    DayNightToggle() {
    }

    @Override
    public final boolean isInteractive() {

        // Only a new hit of the first touch inside the sprite, while enabled, counts; true is
        // returned when the tap was used.
        if ((isEnabled()) && ((Input.touchHit(0) != 0) && (containsPoint(Input.touchX(0), Input.touchY(0))))) {
            GameState.soundManager.playSound(0, -1, 1.0f);

            Assets.applyNightMode(!Assets.nightMode);
            GameState.saveData.putBool("nightMode", Assets.nightMode);

            GameState.saveData.save(false);

            refreshIcon();
            Util.cast(GameScene.class, getScreen()).applyTheme();

            // Keeps ToggleButton's image index inside the palette that has just become active.
            if (ToggleButton.imageIndex >= Util.length(Colors.currentPalette)) {
                ToggleButton.advanceImage();
            }
            return true;
        }
        return false;
    }

    public final DayNightToggle create() {
        super.reset();
        updateColor();
        updateIcon();

        return this;
    }

    public final void updateIcon() {

        String icon = Assets.nightMode ? "mode_day.png" : "mode_night.png";

        setTextureAndSize(Assets.loadImage(icon, 1), true, true);
    }

    public final void refreshIcon() {

        // Keeps the shown height: a 60-high button that loads a 120-high texture is scaled by 0.5.
        float originalHeight = getHeight();

        updateIcon();

        setUniformSize(originalHeight / getHeight(), true, true);
    }

    public final void updateColor() {
        if (Assets.nightMode) {
            setTintFromArray(Colors.white);
        } else {
            setTintFromArray(Colors.midGray);
        }
    }
}
