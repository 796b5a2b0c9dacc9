/*
 * Shows the outcome of a ResultListener operation in a one-button dialog with a fixed title. Its
 * OK button, a ResultDialogOkListener, hides the dialog.
 */
package com.mirovik.sdaccountkey.activity;

import com.mirovik.sdaccountkey.b.g.account.ResultListener;

/**
 * 下线结果回调
 *
 */
class ResultDialogCallback
    implements ResultListener
{

    ResultDialogCallback(BaseWebviewActivity basewebviewactivity)
    {
        activity = basewebviewactivity;
    }

    @Override
    public void onResult(int i, String s)
    {
        String s1;
        // Code 0 selects a fixed message. Any other code builds one from fixed text plus the code
        // and s, so code 7 with s timeout shows both 7 and timeout.
        if(i == 0)
            s1 = "\u5DF2\u6267\u884C\u4E0B\u7EBF\u547D\u4EE4\uFF0C\u8D26\u53F7\u5C06\u4E8E1\u5206\u949F\u5185\u4E0B\u7EBF\u3002";
        else
            s1 = (new StringBuilder("\u8E22\u4EBA\u5931\u8D25\uFF0C\u9519\u8BEF\u7801\uFF1A")).append(i).append("\uFF0C\u9519\u8BEF\u4FE1\u606F\uFF1A").append(s).toString();
        activity.showOneBtnDialog("\u63D0\u793A", s1, new ResultDialogOkListener(this));
    }

    final BaseWebviewActivity activity;
}
