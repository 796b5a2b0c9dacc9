/*
 * Runnable that scrolls the activity's scroll view vertically to an offset equal to the view's own
 * height, with x held at 0.
 */
package com.mirovik.sdaccountkey.activity.login;

class ScrollToBottomRunnable implements Runnable {
    final TXZWoaPhoneRegisterActivity activity;

    ScrollToBottomRunnable(TXZWoaPhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.scrollView.scrollTo(0, this.activity.scrollView.getHeight());
    }
}
