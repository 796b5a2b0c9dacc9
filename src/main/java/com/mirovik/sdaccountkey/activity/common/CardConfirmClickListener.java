/*
 * Confirm button of the SIM card picker: it finds the first SimCardInfo marked selected
 * (SingleChoiceItemClickListener sets that flag), closes the dialog through SmsVerifyHelper and
 * passes the card's position and IMSI to the callback.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.app.Activity;
import android.view.View;

import com.mirovik.sdaccountkey.settings.CommonUtils;

import java.util.List;

final class CardConfirmClickListener implements View.OnClickListener
{
    final List items;

    final Activity activity;

    final CardSelectedCallback callback;

    CardConfirmClickListener(List items, Activity activity,
            CardSelectedCallback callback)
    {
        this.items = items;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        int selectIndex = -1;
        SimCardInfo item = null;
        // Null entries are skipped; with items [a, b (selected), c] the loop stops at index 1.
        for (int i = 0; i < items.size(); i++)
        {
            item = (SimCardInfo) items.get(i);
            if ((item != null) && (item.isSelected()))
            {
                selectIndex = i;
                break;
            }
        }
        // No selection, including an empty list, keeps the dialog open and shows a toast asking
        // the user to choose a card.
        if (selectIndex < 0)
        {
            CommonUtils.showToast(activity, "请选择一个卡");
        }
        else
        {
            SmsVerifyHelper.dismissDialog();
            callback.onCardSelected(selectIndex, item.getImsi());
        }
    }
}
