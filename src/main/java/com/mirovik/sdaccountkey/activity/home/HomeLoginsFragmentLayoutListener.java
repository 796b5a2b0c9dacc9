/*
 * Global layout listener that, on every layout pass it receives, initialises the logins fragment's
 * pullUpLayout with the content layout and itself.
 */
package com.mirovik.sdaccountkey.activity.home;

class HomeLoginsFragmentLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    HomeLoginsFragmentLayoutListener(HomeLoginsFragment homeloginsfragment)
    {
        fragment = homeloginsfragment;
    }

    @Override
    public void onGlobalLayout()
    {
        fragment.pullUpLayout.init(fragment.contentLayout, fragment.pullUpLayout);
    }

    final HomeLoginsFragment fragment;
}
