/*
 * Receives the outcome of a bind attempt, with the sub-account's identifiers.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

public interface BindResultCallback {
    void onBindResult(int errorCode, String errorDetail, String subSndaId, String subDisplayAccount, String subPt);
}
