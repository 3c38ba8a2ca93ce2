// Stands in for Material's StateListAnimator listener: a finished animator stops being the running one.
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import app.util.CoreHelper;

public final class PendingTask extends AnimatorListenerAdapter {
    public final int kind;
    public final CoreHelper owner;

    public PendingTask(int kind, CoreHelper owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (owner.tertiary == animator) {
            owner.tertiary = null;
        }
    }
}
