/*
 * Animation listener holding a fragment and one tab. When the animation ends, it calls updateTab
 * on that tab with true, false, false, the same flags as listener A; start and repeat are ignored.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.animation.Animation;

class TopTabsAnimationListenerE
    implements android.view.animation.Animation.AnimationListener
{

    TopTabsAnimationListenerE(HomeBaseTopTabsFragment homebasetoptabsfragment, TabIconHolder tabiconholder)
    {
        fragment = homebasetoptabsfragment;
        tab = tabiconholder;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        fragment.updateTab(tab, true, false, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    final HomeBaseTopTabsFragment fragment;
    final TabIconHolder tab;
}
