/*
 * Passes the content to the account store's event log under a fixed label.
 */
package com.mirovik.sdaccountkey.logupload;

import android.content.Context;

import com.mirovik.sdaccountkey.AkApplication;

public class ProtectionEventReporter {

    public static void report(Context cx, String type, String content) {
        AkApplication.getAccountStore().logEvent("老技保事件", content);
    }
}
