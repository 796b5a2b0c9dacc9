package com.quararex.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;

import com.quararex.qrcode.view.ViewfinderView;

/**
 * The scanning screen, as the decoder sees it: CaptureHandler hands it each decoded code and asks
 * it to redraw the viewfinder.
 */
public interface CaptureHost {

    /**
     * A code was decoded; barcode is a grey thumbnail of the decoded frame area, or null.
     */
    void handleDecode(Result result, Bitmap barcode);

    ViewfinderView getViewfinderView();

    Handler getHandler();

    void drawViewfinder();

    Context getContext();

    void setResultWithIntent(int resultCode, Intent intent);
}
