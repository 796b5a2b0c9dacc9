package com.quararex.woa;

import android.content.Context;

import org.json.JSONObject;

/**
 * Builds the header of an analytics upload; null when it cannot.
 */
interface HeaderProvider {

    JSONObject buildHeader(Context context);
}
