package com.quararex.woa;

import android.os.AsyncTask;

/**
 * Base of the mobile login tasks, which run their requests off the main thread.
 */
public abstract class BaseLoginTask extends AsyncTask {
}
