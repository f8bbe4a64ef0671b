/*
 * Builds a modal dialog from a background tile, a slightly larger half-transparent tile added
 * through addChildAt(-1), a title bar with a fitted label, and a round close button. setOpen
 * drives opening and closing with one SlideAction at a time and tells the Theme listener to show
 * or hide its overlay. isInteractive is polled while the panel is open and calls close() on any of
 * its close triggers. close() starts the closing tween and reports -1 to the listener.
 * onTweenFinished disables the panel and restores its recorded size once the current tween ends.
 */
package com.valritor.wordrings4;

abstract class DialogPanel extends SceneNode implements Interactive, ActionListener {
    /**
     * May be null; every use below is null-checked.
     */
    Theme listener = null;
    float panelWidth = 0f;
    float panelHeight = 0f;
    SpriteActor background = null;
    SpriteActor titleBar = null;
    TextLabel titleLabel = null;
    SpriteActor closeButton = null;
    boolean closed = false;

    /**
     * The title bar is 98% of the width wide and 10% of the width tall, with origin (0.5, 0),
     * placed 1% of the width down. For example, width 500 gives a 490x50 bar at y = 5.
     */
    public final DialogPanel init(float width, float height, String title, Theme listener) {
        super.init();
        this.listener = listener;
        this.setSize(width, height, true, true);
        panelWidth = width;
        panelHeight = height;
        background = new SpriteActor().setTexture(Assets.loadImage("bg_tile_white.png", 1));
        background.setSize(width, height, true, true);

        background.setPosition(width * .5f, height * .5f);
        background.setTintFromArray(Colors.cream);
        addChild(background);
        SpriteActor panelBg = new SpriteActor().setTexture(Assets.loadImage("bg_tile_white.png", 1));
        panelBg.setSize(width + 2, height + 2, true, true);

        panelBg.setPosition(width * .5f, height * .5f);
        panelBg.setAlpha(0.5f, true);
        panelBg.setTintFromArray(Colors.gray);
        addChildAt(panelBg, -1);
        titleBar = new SpriteActor().setTexture(Assets.loadImage("bg_tile_white.png", 1));
        titleBar.setSize((width * (.98f)), (width * (.1f)), true, true);

        titleBar.setOrigin(0.5f, 0.f);

        titleBar.setPosition(width * .5f, (width * .01f));
        addChild(titleBar);
        titleLabel = new TextLabel().init(title, Fonts.smallFont, 1f, 1, false, false, 0f, 0f, "");
        // The label takes the smaller of two factors, one fitting 90% of the bar height and one
        // fitting 70% of the bar width, so it fits both. For example, a 490x50 bar and a 100x20
        // label give min(2.25, 3.43) = 2.25.
        titleLabel.setUniformSize(MathUtil.min((titleBar.getHeight() * (0.9f) / titleLabel.getHeight()), titleBar.getWidth() * (0.7f) / titleLabel.getWidth()), true, true);
        if (Assets.nightMode)
            titleLabel.setTintArray(Colors.gray);
        else
            titleLabel.setTintArray(Colors.dark);
        // The label is a child of titleBar, so these coordinates are inside the bar.
        titleLabel.setPosition((titleBar.getWidth() * (.5f)), (titleBar.getHeight() * (.5f)));
        titleBar.addChild(titleLabel);
        closeButton = new SpriteActor().setTexture(Assets.loadImage("button_round_filled.png", 1));
        if (Assets.nightMode)
            closeButton.setTintFromArray(Colors.gray);
        else
            closeButton.setTintFromArray(Colors.dark);
        SceneNode crossSprite = new SpriteActor().setTexture(Assets.loadImage("cross.png", 1));

        // The cross is sized from the button's texture height before the button itself is scaled,
        // so it keeps 40% of the button's height.
        crossSprite.setUniformSize(closeButton.getHeight() * (0.4f) / crossSprite.getHeight(), true, true);

        crossSprite.setPosition((closeButton.getWidth() * (.5f)), (closeButton.getHeight() * (.5f)));
        closeButton.addChild(crossSprite);
        // The button becomes 1.7 times the title bar height and sits half a bar height from the
        // left, at the bar's vertical centre.
        closeButton.setUniformSize(titleBar.getHeight() * (1.7f) / closeButton.getHeight(), true, true);

        closeButton.setPosition((titleBar.getHeight() * (.5f)), titleBar.getCenterY());
        addChild(closeButton);
        return this;
    }

    /**
     * Holds the current open or close animation, so setOpen can remove it before starting another
     * and onTweenFinished can tell it from stale tweens.
     */
    SlideAction tween = null;

    public final void setOpen(boolean open) {
        if (this.tween != null) {
            removeAction(this.tween);
        }

        // closed is set before the tween runs, so isInteractive stops polling as soon as closing
        // begins.
        this.closed = !open;

        // Opening re-enables the node and starts from uniform size 0.1. Only the closing
        // SlideAction receives this panel as its third argument; the opening one gets null.
        if (open) {
            setEnabled(true);
            setUniformSize(0.1f, true, true);
            this.tween = new SlideAction().configure(10.0f, 250, null, 23);
            addAction(this.tween);
            if (this.listener != null) {
                this.listener.setOverlayShown(true);
            }
        } else {
            this.tween = new SlideAction().configure(0.1f, 250, this, 22);
            addAction(this.tween);
            if (this.listener != null) {
                this.listener.setOverlayShown(false);
            }
        }
    }

    public final void close() {
        // Plays the click, begins the closing tween, then notifies the listener with -1.
        GameState.soundManager.playSound(0, -1, 1.0f);
        this.setOpen(false);
        if (this.listener != null)
            this.listener.onDialogClosed(this, -1);
    }

    /**
     * Any tween other than the current one is ignored. Disabling the panel and resetting it to
     * panelWidth x panelHeight undoes the scaling left by the animation.
     */
    @Override
    public final void onTweenFinished(Motion source, SceneNode target) {
        if (source == this.tween)
        {
            this.setEnabled(false);
            this.setSize(this.panelWidth, this.panelHeight, true, true);
        }
    }

    /**
     * Returns true while the panel is closed or when this call closed it. It returns false only
     * when the panel stays open and no trigger fired.
     */
    @Override
    public boolean isInteractive() {
        if (this.closed) {
            return true;
        }

        // Key 27, pad 0 button 6, or a pending back request closes the panel.
        if ((Input.keyState(27) != 0) || (Input.buttonState(6, 0) != 0) || GameState.activeScreen.isBackPressed(false)) {
            this.close();
            return true;
        }

        // Only pointer 0 is tested, and only against the close button's bounds.
        if ((Input.touchState(0) != 0) && closeButton.containsPoint(Input.touchX(0), Input.touchY(0))) {
            this.close();
            return true;
        }

        return false;
    }
}
