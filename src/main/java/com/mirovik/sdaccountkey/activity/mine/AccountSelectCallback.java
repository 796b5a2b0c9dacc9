/*
 * Receives the id, name and type of the account picked in the selection popup.
 */
package com.mirovik.sdaccountkey.activity.mine;

public interface AccountSelectCallback{

  public void onAccountSelected(String sndId, String accountName, String accountType);
}
