package com.mirovik.sdaccountkey.activity.home;

import android.view.View;
import android.view.animation.Animation;

class KeyVerificationAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    KeyVerificationAnimationListener(KeyVerificationFragment keyverificationfragment, Animation animation, Animation animation1)
    {
        fragment = keyverificationfragment;
        inAnimation = animation;
        outAnimation = animation1;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // At the end the tip is shown and animated in, while the content layout animates out.
        fragment.tipText.setVisibility(View.VISIBLE);
        fragment.tipText.startAnimation(inAnimation);
        fragment.contentLayout.startAnimation(outAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        // At the start the tip is hidden but keeps its space, and the status layout is shown.
        fragment.tipText.setVisibility(View.INVISIBLE);
        fragment.statusLayout.setVisibility(View.VISIBLE);
    }

    final KeyVerificationFragment fragment;
    final Animation inAnimation;
    final Animation outAnimation;
}
