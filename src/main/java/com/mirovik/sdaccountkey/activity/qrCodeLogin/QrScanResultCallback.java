/*
 * Fills the scanning fragment's help text from loaded help data. On error code 0 it stores the
 * model found under map key 3 in accountInfo and shows its text. Any other code shows a fixed
 * fallback prompt.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import com.mirovik.sdaccountkey.help.HelpCallback;
import com.mirovik.sdaccountkey.model.loginhelp.LoginHelpModel;

import java.util.Map;

class QrScanResultCallback implements HelpCallback {
    final QrScanningFragment fragment;

    QrScanResultCallback(QrScanningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHelpLoaded(int errorCode, String msg, Map json) {
        if (errorCode == 0) {

            // The lookup uses the Integer key 3. If that entry is absent, accountInfo becomes null
            // and the help text is left unchanged.
            fragment.accountInfo = (LoginHelpModel)json.get(3);
            if (null != fragment.accountInfo) {
                fragment.helpText.setText(fragment.accountInfo.getContent().getText());
            }
        } else {
            fragment.helpText.setText("怎么使用扫一扫？\r\n戳我！！");
        }
    }
}
