/*
 * Fills the benefits screen's message field with a randomly chosen message when a message-list
 * request completes, hiding the progress dialog first.
 */
package com.mirovik.sdaccountkey.activity.gask;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;
import java.util.Random;

class RandomMessageCallback
  implements ListCallback
{
  final GaskGiveBenefitsActivity activity;

  RandomMessageCallback(GaskGiveBenefitsActivity paramGaskGiveBenefitsActivity)
  {
    this.activity = paramGaskGiveBenefitsActivity;
  }

  // Picks a random message from the server list, or from the bundled messages when none came back.
  @Override
  public void onResponse(int paramInt, String paramString, List paramList)
  {
    this.activity.hideProgressDialog();
    // A nonzero code, a null list or an empty list all count as failure, so nextInt never receives
    // a zero bound from the server list.
    if ((paramInt != 0) || (paramList == null) || (paramList.size() <= 0))
    {
      String[] arrayOfString = this.activity.getResources().getStringArray(R.array.gask_sarry_msg);
      Random localRandom2 = new Random();
      // nextInt(length) returns 0 to length-1; with five bundled messages it returns 0 to 4. The
      // bundled array must not be empty, or nextInt throws.
      this.activity.randomMessage = arrayOfString[localRandom2.nextInt(arrayOfString.length)];
      this.activity.viewFinder.find(R.id.edtMessage).text(this.activity.randomMessage);
      return;
    }
    Random localRandom1 = new Random();
    // The chosen text is kept in randomMessage and also written into edtMessage.
    this.activity.randomMessage = ((String)paramList.get(localRandom1.nextInt(paramList.size())));
    this.activity.viewFinder.find(R.id.edtMessage).text(this.activity.randomMessage);
  }
}
