/*
 * Callback that AdoptCallback invokes after a successful adopt, if one is registered.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

public interface OnAdoptedListener {
    void onAdopted();
}
