/*
 * Handles errors without any dialog or toast: only code 0, with a status listener set, notifies
 * that listener with false; every other code is ignored.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import com.mirovik.sdaccountkey.net.ErrorCallback;

class LoginLogSilentErrorCallback
  implements ErrorCallback
{
	final LoginLogFragment fragment;
	LoginLogSilentErrorCallback(LoginLogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onError(int paramInt, String paramString)
  {
    if ((paramInt == 0) && (this.fragment.statusListener != null))
      this.fragment.statusListener.onStatusChanged(false);
  }
}
