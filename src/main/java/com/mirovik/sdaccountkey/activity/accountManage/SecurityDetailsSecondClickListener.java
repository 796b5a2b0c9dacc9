package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.View;

/**
 * Click handler that ends the security-details activity through finishWithResult, whichever view
 * was clicked.
 */
class SecurityDetailsSecondClickListener implements View.OnClickListener
{
    final TXZAccountSecurityDetailsActivity_ activity;

    SecurityDetailsSecondClickListener(TXZAccountSecurityDetailsActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finishWithResult();
    }
}
