/*
 * Sensor listener that copies the first two axis values of each event into Code2xScan's lastX and
 * lastY. It then sets the static flags isLandscape, isReversed and isStable on Code2xInfo, which
 * every reader of Code2xInfo shares.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.quararex.qrcode.Code2xInfo;

class ScanOrientationListener implements SensorEventListener {
    final Code2xScan scan;

    ScanOrientationListener(Code2xScan scan) {
        this.scan = scan;
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        scan.lastX = event.values[0];
        scan.lastY = event.values[1];

        /**
         * 判断是否为横屏还是竖屏
         */
        if (scan.absoluteValue(scan.lastX) < scan.absoluteValue(scan.lastY)) {
            Code2xInfo.isLandscape = false;
            // The sign test uses the raw reading: for example lastY = -9 in this branch sets
            // isReversed to true, and a value of 0 also counts as reversed.
            if (scan.lastY > 0) {
                Code2xInfo.isReversed = false;
            } else {
                Code2xInfo.isReversed = true;
            }
        } else {
            Code2xInfo.isLandscape = true;
            // The same rule applies to lastX here: only a strictly positive value counts as not
            // reversed.
            if (scan.lastX > 0) {
                Code2xInfo.isReversed = false;
            } else {
                Code2xInfo.isReversed = true;
            }
        }
        // isStable is true only when the difference between the two axis values, as measured by
        // absoluteValue, exceeds 3. Readings close together leave the flag false.
        if (scan.absoluteValue(scan.absoluteValue(scan.lastX) - scan.absoluteValue(scan.lastY)) > 3) {
            Code2xInfo.isStable = true;
        } else {
            Code2xInfo.isStable = false;
        }
    }
}
