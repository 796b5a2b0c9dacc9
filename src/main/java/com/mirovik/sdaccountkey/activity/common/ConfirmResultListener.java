/*
 * A dialog callback: it opens the transfer page for the stored target only when both flags are
 * true; any other combination finishes the activity.
 */
package com.mirovik.sdaccountkey.activity.common;

class ConfirmResultListener implements DialogActionCallback {

    ConfirmResultListener(CommonNavigationActivity activity, String target) { this.activity = activity; this.target = target; }
    final CommonNavigationActivity activity;
    final String target;

    public void onAction(boolean flag1, boolean flag2) {
        if (flag1 && flag2) {
            activity.openTransferPage(target);
        } else {
            activity.finish();
        }
    }
}
