/*
 * Inflates the scan tab layout and binds its views into QrScanningFragment. onCreate swaps in
 * helper_, registers the listener and creates loader and accountInfo, then restores the previous
 * notifier. onCreateView inflates txz_qr_scan unless the parent already returned a view, and
 * onViewCreated notifies the listener. onViewChanged then looks up views through the
 * rootView_-based findViewById, attaches click listeners and calls showHelp.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.keyapp.main.R;
import com.mirovik.sdaccountkey.model.loginhelp.LoginHelpLoader;
import com.mirovik.sdaccountkey.help.HelpLoaderImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QrScanningFragment_ extends QrScanningFragment
    implements HasViews, OnViewChangedListener
{

    public QrScanningFragment_()
    {
        helper_ = new OnViewChangedNotifier();
    }

    private void registerHelper(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		// loader and accountInfo are created in onCreate, before any view exists, so they are
		// ready when onViewChanged calls showHelp and when openHelpPage reads accountInfo.
		loader = HelpLoaderImpl.create(getActivity());
		accountInfo = LoginHelpLoader.create(getActivity());
    }

    public View findViewById(int i)
    {
        // This returns null before onCreateView and after onDestroyView, so view lookups outside
        // that window give null fields.
        return rootView_ != null ? rootView_.findViewById(i) : null;
    }

    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier activityinjector = OnViewChangedNotifier.replaceNotifier(helper_);
        registerHelper(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(activityinjector);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        // The layout is inflated with attachToRoot set to false, because the fragment's container
        // adds the returned view itself.
        if(rootView_ == null)
            rootView_ = layoutinflater.inflate(R.layout.txz_qr_scan, viewgroup, false);
        return rootView_;
    }

    public void onDestroyView()
    {
        // Clearing the root first makes findViewById return null once the view hierarchy is gone.
        rootView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews onviewinjectedlistener)
    {
        scanButton = (Button)onviewinjectedlistener.findViewById(R.id.scan_btn);
        helpLayout = (RelativeLayout)onviewinjectedlistener.findViewById(R.id.rlQrHelp);
        heartImage = (ImageView)onviewinjectedlistener.findViewById(R.id.ivHeartInsideSurface);
        helpText = (TextView)onviewinjectedlistener.findViewById(R.id.tvQrTextDialog);
        helpImage = (ImageView)onviewinjectedlistener.findViewById(R.id.help_imageview);
        // Each listener is attached only if its view exists in the layout; showHelp runs in either
        // case.
        if(null != helpText)
            helpText.setOnClickListener(new ScanRetryListener(this));
        if(null != helpLayout)
            helpLayout.setOnClickListener(new ScanRestartListener(this));
        if(null != scanButton)
            scanButton.setOnClickListener(new ScanToggleListener(this));
        showHelp();
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);        
        helper_.notifyViewChanged((HasViews) this);
    }

    private final OnViewChangedNotifier helper_;
    private View rootView_;
}
