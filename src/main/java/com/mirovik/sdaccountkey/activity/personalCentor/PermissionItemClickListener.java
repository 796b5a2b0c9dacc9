/*
 * Toggles whether a game in the permission list is visible when its row is tapped, then redraws
 * the list and saves the choice.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.mirovik.sdaccountkey.community.AppInfo;

class PermissionItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {
    final TXZPersonalGamePermissionActivity activity;

    PermissionItemClickListener(
            TXZPersonalGamePermissionActivity txzpersonalgamepermissionactivity) {
        activity = txzpersonalgamepermissionactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        AppInfo apk = (AppInfo) activity.gameAdapter
                .getItem(i);

        boolean flag;
        if (!apk.isVisible())
            flag = true;
        else
            flag = false;
        apk.setVisible(flag);
        Log.d(TXZPersonalGamePermissionActivity.logTag, apk.getName());
        // Redraws so PersonalGameAdapter shows or hides this row's select icon for the new flag,
        // and only then persists the list through the activity.
        activity.gameAdapter.notifyDataSetChanged();
        activity.saveGamePermission();
    }
}
