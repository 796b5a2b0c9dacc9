/*
 * Flips the card activity's switch on click, using the activity's own switchOn flag. If the flag
 * is set it calls turnOff, otherwise turnOn.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.view.View;

class CardToggleListener implements View.OnClickListener {

    final TXZPersonalInfoCardActivity activity;

    CardToggleListener(TXZPersonalInfoCardActivity act){
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        if (activity.switchOn) {
            activity.turnOff();
        } else{
            activity.turnOn();
        }
    }

}
