/*
 * Builds the Intent that opens LoginCityCountryListActivity_. It carries the account id under
 * "sndaId" and the permitted cities under "permitLoginCityList", and each setter returns the
 * builder for chaining.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import java.io.Serializable;
import java.util.List;

public class LoginCityCountryListIntentBuilder extends ActivityIntentBuilder {

    private Fragment fragment;

    public LoginCityCountryListIntentBuilder(Context context) {
        super(context, LoginCityCountryListActivity_.class);
    }

    public LoginCityCountryListIntentBuilder setSndaId(String sndaId) {
        return (LoginCityCountryListIntentBuilder)super.extra("sndaId", sndaId);
    }

    public LoginCityCountryListIntentBuilder setPermitLoginCityList(List permitLoginCityList) {
        // The list is cast to Serializable, so a list type that is not Serializable throws
        // ClassCastException here.
        return (LoginCityCountryListIntentBuilder)super.extra("permitLoginCityList", (Serializable)permitLoginCityList);
    }

    @Override public void startForResult(int requestCode) {
        // With no fragment set, the request goes through the base builder's context.
        if(fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
