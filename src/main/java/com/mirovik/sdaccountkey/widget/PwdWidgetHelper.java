/*
 * Maps password characters to letter drawables and password positions to the six image-view ids of
 * the widget layout, and computes when the next 30-second password period begins. One lazily
 * created instance is kept statically and holds the context from its first creation.
 * AkWidgetProvider calls getLetterDrawable and getAreaId for each position while drawing, and
 * calls getMillisToNextPeriod when it schedules its alarm.
 */
package com.mirovik.sdaccountkey.widget;

import android.content.Context;
import android.util.Log;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.settings.CommonUtils;

import java.util.Calendar;

public class PwdWidgetHelper {

    private static final String TAG = PwdWidgetHelper.class.getSimpleName();

    private static PwdWidgetHelper instance = null;

    /**
     * Not synchronized; the context passed on the first call is kept, and contexts passed on later
     * calls are ignored.
     */
    public static PwdWidgetHelper getInstance(Context ctx) {
        if (null == instance) {
            instance = new PwdWidgetHelper(ctx);
        }

        return instance;
    }

    int[] letterDrawables = { R.drawable.txz_dm_a, R.drawable.txz_dm_b, R.drawable.txz_dm_c,
            R.drawable.txz_dm_d, R.drawable.txz_dm_e, R.drawable.txz_dm_f, R.drawable.txz_dm_g,
            R.drawable.txz_dm_h, 0, R.drawable.txz_dm_j, R.drawable.txz_dm_k, R.drawable.txz_dm_l,
            R.drawable.txz_dm_m, R.drawable.txz_dm_n, 0, R.drawable.txz_dm_p, R.drawable.txz_dm_q,
            R.drawable.txz_dm_r, R.drawable.txz_dm_s, R.drawable.txz_dm_t, R.drawable.txz_dm_u,
            R.drawable.txz_dm_v, R.drawable.txz_dm_w, R.drawable.txz_dm_x, R.drawable.txz_dm_y,
            R.drawable.txz_dm_z };

    int[] areaIds = { R.id.dk_pwd_area_1, R.id.dk_pwd_area_2, R.id.dk_pwd_area_3,
            R.id.dk_pwd_area_4, R.id.dk_pwd_area_5, R.id.dk_pwd_area_6 };

    private Context context;

    public PwdWidgetHelper(Context ctx) {
        context = ctx;
        init();
    }

    /**
     * Returns 0 for I, O and anything outside 'A'..'Z'. For example, 'C' gives index 2 and
     * txz_dm_c, while 'c' and '7' give 0.
     */
    private int mapLetter(char alphbat) {
        int id = 0;

        // I 和 O 没有对应的图片
        if (alphbat == 'I' || alphbat == 'i' || alphbat == 'o' || alphbat == 'O') {
            return 0;
        }

        if (alphbat >= 'A' && alphbat <= 'Z') {
            int index = alphbat - 'A';
            if (index >= 0) {
                id = letterDrawables[index];
            }
        }

        return id;
    }

    private void init() {
        Log.d(TAG, "init start ...");
    }

    public int getLetterDrawable(char alphbat) {
        return mapLetter(alphbat);
    }

    /**
     * index must be 0 to 5; any other value throws ArrayIndexOutOfBoundsException.
     */
    public int getAreaId(int index) {
        return areaIds[index];
    }

    /**
     * Takes the seconds field of the time that CommonUtils.getTimeSinceLastDistance returns and
     * adds the remaining seconds of its 30-second period to the current time. For example, second
     * 47 gives 47 % 30 = 17, then 30 - 17 = 13 and 13000 ms; at second 0 or 30 the full 30000 ms
     * is added.
     */
    long getMillisToNextPeriod() {
        final int period = 30;

        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(CommonUtils.getTimeSinceLastDistance());
        int s = time.get(Calendar.SECOND) % period;
        s = period - s;
        s *= 1000;
        return System.currentTimeMillis() + s;
    }
}
