/*
 * Animation listener holding a fragment and one tab. When the animation ends, it calls updateTab
 * on that tab with false, false, true, the same flags as listener B; start and repeat are ignored.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.animation.Animation;

class TopTabsAnimationListenerF
    implements android.view.animation.Animation.AnimationListener
{

    TopTabsAnimationListenerF(HomeBaseTopTabsFragment homebasetoptabsfragment, TabIconHolder tabiconholder)
    {
        fragment = homebasetoptabsfragment;
        tab = tabiconholder;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        fragment.updateTab(tab, false, false, true);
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
