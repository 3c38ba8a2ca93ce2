// Stand-in for AndroidViewAnimations' YoYo: plays a technique on a view and reports its end.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public final class YoYo {
    public interface AnimatorCallback {
        void call(Animator animator);
    }

    final Techniques technique;
    AnimatorCallback onEnd;

    YoYo(Techniques technique) {
        this.technique = technique;
    }

    public static YoYo with(Techniques technique) {
        return new YoYo(technique);
    }

    public YoYo onEnd(AnimatorCallback callback) {
        onEnd = callback;
        return this;
    }

    /** Fades the view out over the library's default second. */
    public void playOn(View view) {
        // Fades whatever the technique; the library's FadeOut starts from alpha 1, not the view's
        // current alpha.
        Animator animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f).setDuration(1000);
        AnimatorCallback callback = onEnd;
        if (callback != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    callback.call(a);
                }
            });
        }
        animator.start();
    }
}
