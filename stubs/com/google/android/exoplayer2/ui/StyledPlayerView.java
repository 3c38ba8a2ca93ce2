// Stand-in for ExoPlayer's StyledPlayerView (a plain frame that holds the player surface).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StyledPlayerView extends FrameLayout {
    public StyledPlayerView(Context context) {
        super(context);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int resizeMode;
    /**
     * Starts false here, while StyledPlayerView shows its controller by default.
     */
    public boolean useController;
    public boolean showPreviousButton = true;
    public boolean showNextButton = true;
    public boolean showSubtitleButton;
    public Object player;

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setShowPreviousButton(boolean show) {
        this.showPreviousButton = show;
    }

    public void setShowNextButton(boolean show) {
        this.showNextButton = show;
    }

    public void setShowSubtitleButton(boolean show) {
        this.showSubtitleButton = show;
    }

    /**
     * Only stores the player, while ExoPlayer's view attaches it to its surface and controller.
     */
    public void setPlayer(Object player) {
        this.player = player;
    }
}
