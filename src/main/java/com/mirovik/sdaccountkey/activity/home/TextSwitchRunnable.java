/*
 * Moves the fragment's name and code texts through accountItems, one step per run. The entry at
 * itemIndex becomes the name text, and after the increment the next entry becomes the code text;
 * then both texts animate in. When the index runs past the list, a single-item list with a live
 * polling thread sets that thread waiting. In every other case the sequence finishes.
 */
package com.mirovik.sdaccountkey.activity.home;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;

class TextSwitchRunnable implements Runnable {
   final DelayedAnimationEndListener holder;

   TextSwitchRunnable(DelayedAnimationEndListener holder) {
      this.holder = holder;
   }

   @Override
   public void run() {
      this.holder.fragment.nameText.clearAnimation();
      this.holder.fragment.codeText.clearAnimation();
      String currentName = "";
      // The size is read before the null check below, so accountItems has to be non-null by this
      // point.
      int totalItems = this.holder.fragment.accountItems.size();
      if(this.holder.fragment.itemIndex >= totalItems) {
         if(this.holder.fragment.accountItems != null && this.holder.fragment.accountItems.size() == 1 && this.holder.fragment.pollingThread != null) {
            this.holder.fragment.pollingThread.setWaiting(true);
         } else {
            this.holder.fragment.finishSequence();
         }

      } else {
         GameDownloadInfo currentItem = (GameDownloadInfo)this.holder.fragment.accountItems.get(this.holder.fragment.itemIndex);
         if(currentItem != null) {
            currentName = currentItem.getDisplayName();
         }

         String nextName = "";
         ++this.holder.fragment.itemIndex;
         // Example: with 3 items and itemIndex 1, item 1 becomes the name, the index turns 2 and
         // item 2 becomes the code. The next run reads item 2, reaches 3 and ends without changing
         // the texts.
         if(this.holder.fragment.itemIndex >= totalItems) {
            if(this.holder.fragment.accountItems != null && this.holder.fragment.accountItems.size() == 1 && this.holder.fragment.pollingThread != null) {
               this.holder.fragment.pollingThread.setWaiting(true);
            } else {
               this.holder.fragment.finishSequence();
            }

         } else {
            GameDownloadInfo nextItem = (GameDownloadInfo)this.holder.fragment.accountItems.get(this.holder.fragment.itemIndex);
            if(nextItem != null) {
               nextName = nextItem.getDisplayName();
            }

            this.holder.fragment.codeText.setText(nextName);
            this.holder.fragment.nameText.setText(currentName);
            this.holder.fragment.nameText.startAnimation(this.holder.fragment.nameInAnimation);
            this.holder.fragment.codeText.startAnimation(this.holder.fragment.codeInAnimation);
         }
      }
   }
}
