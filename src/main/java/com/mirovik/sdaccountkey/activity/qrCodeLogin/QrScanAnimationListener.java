/*
 * Chains the help-banner animations on QrScanningFragment. While the first animation runs, the
 * help layout shows but its text is hidden. When it ends, the text appears with showAnimation and
 * the heart image starts nextAnimation.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.view.View;
import android.view.animation.Animation;

class QrScanAnimationListener implements Animation.AnimationListener {
    final QrScanningFragment fragment;
    final Animation showAnimation;
    final Animation nextAnimation;

    QrScanAnimationListener(QrScanningFragment fragment, Animation showAnimation, Animation nextAnimation) {
        this.fragment = fragment;
        this.showAnimation = showAnimation;
        this.nextAnimation = nextAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The text stays invisible until the end callback makes it visible again.
        fragment.helpText.setVisibility(View.INVISIBLE);
        fragment.helpLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.helpText.setVisibility(View.VISIBLE);
        fragment.helpText.startAnimation(showAnimation);
        // Both follow-up animations start at once, when the first animation ends.
        fragment.heartImage.startAnimation(nextAnimation);
    }

    /**
     * Repeats need no handling; the chaining happens only in the end callback.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
