/*
 * Continuation invoked when a dialog step or prompt lets a flow proceed.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

public interface ActionCallback {
    public void onComplete();
}
