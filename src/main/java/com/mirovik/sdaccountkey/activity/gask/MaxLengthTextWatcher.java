/*
 * Watches the benefits message text and shows a short toast once it holds 25 or more characters.
 * All three TextWatcher callbacks make the same check against one shared timestamp.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

// Warns at most once every two seconds when the text reaches 25 characters.
class MaxLengthTextWatcher
  implements TextWatcher
{
  /**
   * Time of the last toast in milliseconds. It starts at 0, so the first long text always passes
   * the two-second check.
   */
  long lastToastTime;
  final GaskGiveBenefitsActivity activity;

  MaxLengthTextWatcher(GaskGiveBenefitsActivity paramGaskGiveBenefitsActivity)
  {
    this.activity = paramGaskGiveBenefitsActivity;
  }

  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    // All three callbacks share lastToastTime, so one edit raises at most one toast.
    if ((paramEditable.toString().length() >= 25) && (System.currentTimeMillis() - this.lastToastTime > 2000L))
    {
      // Example: text reaching 25 at t=5000 shows a toast and stores 5000. A keystroke at 6500 is
      // only 1500 ms later, so it is skipped.
      this.lastToastTime = System.currentTimeMillis();
      Toast.makeText(this.activity, "最多输入25字", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // This callback checks the text before the change, so deleting from a 25-character text can
    // also trigger the toast.
    if ((paramCharSequence.toString().length() >= 25) && (System.currentTimeMillis() - this.lastToastTime > 2000L))
    {
      this.lastToastTime = System.currentTimeMillis();
      Toast.makeText(this.activity, "最多输入25字", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Length counts UTF-16 units, so a character outside the Basic Multilingual Plane counts as
    // two toward 25.
    if ((paramCharSequence.toString().length() >= 25) && (System.currentTimeMillis() - this.lastToastTime > 2000L))
    {
      this.lastToastTime = System.currentTimeMillis();
      Toast.makeText(this.activity, "最多输入25字", Toast.LENGTH_SHORT).show();
    }
  }
}
