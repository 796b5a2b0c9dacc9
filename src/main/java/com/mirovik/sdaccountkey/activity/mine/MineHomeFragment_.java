/*
 * Binds the layout to MineHomeFragment. It inflates mine_main when the parent class supplies no
 * view, assigns the view fields, attaches click listeners that forward each tap to the matching
 * handler, and then calls initViews. The binding is triggered through an OnViewChangedNotifier:
 * onCreate registers this fragment on annotationHelper, and onViewCreated fires it, which calls
 * onViewChanged. After onDestroyView, findViewById returns null until a new view is created.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovik.sdaccountkey.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineHomeFragment_
    extends MineHomeFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    /**
     * This is the notifier onViewCreated fires, and therefore the one this fragment must be
     * registered on.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    public MineHomeFragment_() {
    }

    private void injectDependencies(Bundle bundle) {
        // Registers on whichever notifier is current, so it must run while annotationHelper is
        // installed, as onCreate arranges.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through this class's findViewById, which searches rootView. Any id missing
        // from the layout leaves its field null.
        crmPhoneLayout = (RelativeLayout) hasViews.findViewById(R.id.layoutCrmPhone);
        rootLayout = (RelativeLayout) hasViews.findViewById(R.id.layoutRoot);
        bankCardLayout = (RelativeLayout) hasViews.findViewById(R.id.layoutBankCard);
        userNameView = (TextView) hasViews.findViewById(R.id.tvName);
        newMsgCountView = (TextView) hasViews.findViewById(R.id.tvNewMsgCount);
        privilegeLayout = (RelativeLayout) hasViews.findViewById(R.id.layoutPrivilege);
        accountView = (TextView) hasViews.findViewById(R.id.tvAccount);
        settingInfoView = (ImageView) hasViews.findViewById(R.id.ivSettingInfo);
        avatarView = (ImageView) hasViews.findViewById(R.id.avatarImageview);
        gaskLayout = (RelativeLayout) hasViews.findViewById(R.id.layoutGask);
        // The null checks let a layout that lacks a given view skip its listener. initViews still
        // dereferences the four row layouts, so those ids must exist.
        if (crmPhoneLayout != null)
            crmPhoneLayout.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view) {
                	onCrmPhoneClick();
                }

            }
);
        if (privilegeLayout != null)
            privilegeLayout.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view) {
                	onPrivilegeClick();
                }

            }
);
        if (avatarView != null)
            avatarView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view) {
                	onAvatarClick();
                }

            }
);
        View view = hasViews.findViewById(R.id.ivSettingBtn);
        if (view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view1) {
                    onSettingsClick();
                }

            }
);
        if (gaskLayout != null)
            gaskLayout.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view) {
                    onGaskClick();
                }

            }
);
        View view1 = hasViews.findViewById(R.id.ivMsgBtn);
        if (view1 != null)
            view1.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view2) {
                    onMessageCenterClick();
                }

            }
);
        if (bankCardLayout != null)
            bankCardLayout.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view) {
                    onBankCardClick();
                }

            }
);
        if (userNameView != null)
            userNameView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view) {
                    onNicknameClick();
                }

            }
);
        // Runs last so that initViews sees every field assigned above.
        initViews();
    }

    @Override
    public View findViewById(int i) {
        if (rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // replaceNotifier returns the notifier that was current before, which is put back once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        injectDependencies(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        // When the parent class builds no view, mine_main is inflated without attaching it to the
        // container, as onCreateView requires.
        if (rootView == null)
            rootView = layoutinflater.inflate(R.layout.mine_main, viewgroup, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing rootView makes later findViewById calls return null instead of searching a
        // discarded hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Fires onViewChanged after super has handled the new view. rootView is already set by
        // onCreateView at this point.
        annotationHelper.notifyViewChanged(this);
    }

}
