/*
 * Forwards any click on the view it is attached to into the detail activity's handleClick.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.view.View;

class LoginLogDetailClickListener
  implements View.OnClickListener
{
   
	final LoginLogDetailActivity_ activity;;
	 LoginLogDetailClickListener(LoginLogDetailActivity_ activity)
	  {
	    this.activity = activity;
	   
	  }

  @Override
  public void onClick(View paramView)
  {
	 activity.handleClick();
  }
}
