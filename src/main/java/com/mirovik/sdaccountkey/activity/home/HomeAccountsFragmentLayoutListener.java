/*
 * Global layout listener that, on every layout pass it receives, has the accounts fragment's
 * pullUpLayout initialise itself with the content layout and itself.
 */
package com.mirovik.sdaccountkey.activity.home;

class HomeAccountsFragmentLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    HomeAccountsFragmentLayoutListener(HomeAccountsFragment homeaccountsfragment)
    {
        fragment = homeaccountsfragment;
    }

    @Override
    public void onGlobalLayout()
    {
        fragment.pullUpLayout.init(fragment.contentLayout, fragment.pullUpLayout);
    }

    final HomeAccountsFragment fragment;
}
