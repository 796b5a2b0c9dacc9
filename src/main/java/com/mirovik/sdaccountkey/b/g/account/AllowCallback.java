package com.mirovik.sdaccountkey.b.g.account;

/**
 * Whether a high-security operation may go on without verifying the phone again.
 */
public interface AllowCallback {
    void onAllowed(boolean allow);
}
