/*
 * Animation listener holding a fragment and one tab. When the animation ends, it calls updateTab
 * on that tab with false, true, false, the same flags as listener D; start and repeat are ignored.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.animation.Animation;

class TopTabsAnimationListenerC
    implements android.view.animation.Animation.AnimationListener
{

    TopTabsAnimationListenerC(HomeBaseTopTabsFragment homebasetoptabsfragment, TabIconHolder tabiconholder)
    {
        fragment = homebasetoptabsfragment;
        tab = tabiconholder;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        fragment.updateTab(tab, false, true, false);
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
