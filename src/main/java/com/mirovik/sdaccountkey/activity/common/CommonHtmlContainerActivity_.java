/*
 * Fills the parent screen's fields from intent extras and runs the parent's init once a layout is
 * set, using AndroidAnnotations helpers. onCreate swaps in its own notifier, reads the extras and
 * registers itself, restores the previous notifier, then sets the container layout. Every
 * setContentView override tells annotationHelper, whose listener callback calls init, so the
 * extras are read before the views are set up. setIntent reads the extras again for a new intent.
 * Static builder methods return an intent builder for starting this screen from a context or a
 * support fragment.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommonHtmlContainerActivity_ extends CommonHtmlContainerActivity implements HasViews, OnViewChangedListener {

    /**
     * Receives the registration made during onCreate and is notified on each setContentView call,
     * which in turn calls onViewChanged.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    public static CommonHtmlContainerIntentBuilder builder(Context context) {
        return new CommonHtmlContainerIntentBuilder(context);
    }

    public static CommonHtmlContainerIntentBuilder builder(Fragment supportFragment) {
        return new CommonHtmlContainerIntentBuilder(supportFragment);
    }

    /**
     * Only keys present in the extras overwrite a field, so absent keys keep the parent's
     * defaults, for example appId 293 and accountType 0. Key names map to fields as plugin_url to
     * url, plugin_name to name, flag_need_dlg to flagNeedDlg and flag_button_type to buttonType.
     */
    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("close_dlg_content")) {
                closeDlgContent = extras_.getString("close_dlg_content");
            }
            if (extras_.containsKey("appId")) {
                appId = extras_.getInt("appId");
            }
            if (extras_.containsKey("accountType")) {
                accountType = extras_.getInt("accountType");
            }
            if (extras_.containsKey("flag_need_dlg")) {
                flagNeedDlg = extras_.getInt("flag_need_dlg");
            }
            if (extras_.containsKey("flag_button_type")) {
                buttonType = extras_.getInt("flag_button_type");
            }
            if (extras_.containsKey("close_dlg_title")) {
                closeDlgTitle = extras_.getString("close_dlg_title");
            }
            if (extras_.containsKey("plugin_url")) {
                url = extras_.getString("plugin_url");
            }
            if (extras_.containsKey("plugin_name")) {
                name = extras_.getString("plugin_name");
            }
        }
    }

    private void initInjection(Bundle savedInstanceState) {
        injectExtras();
        // Registers with whichever notifier is current, which onCreate has just replaced with
        // annotationHelper.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    /**
     * Runs init each time a content view is set, so setting another layout later would run init
     * again.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate, so only registrations made
        // during this setup go to annotationHelper.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Setting the layout after the restore still reaches annotationHelper directly, so init
        // runs here with the views in place.
        setContentView(R.layout.txz_plugin_html_container);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On SDK levels below ECLAIR the first back key press, not a repeat, also goes to
		// onBackPressed; on newer levels only the parent's key handling applies.
		if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				this.onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View viewId) {
        super.setContentView(viewId);
        annotationHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View viewId, ViewGroup.LayoutParams params) {
        super.setContentView(viewId, params);
        annotationHelper.notifyViewChanged((HasViews) this);
    }

    /**
     * A new intent's extras replace the matching fields, but init is not run again here, so the
     * page already loaded stays as it was.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

}
