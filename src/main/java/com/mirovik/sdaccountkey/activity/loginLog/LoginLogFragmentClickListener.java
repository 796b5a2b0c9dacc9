/*
 * Routes clicks on the view it is set on to the fragment's handleClick method.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.view.View;

class LoginLogFragmentClickListener
  implements View.OnClickListener
{
 
	final LoginLogFragment_ fragment;
	LoginLogFragmentClickListener(LoginLogFragment_ fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View paramView)
  {
    this.fragment.handleClick();
  }
}
