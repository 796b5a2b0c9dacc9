// Stand-in for an outside runtime hook that attaches to an activity: it records the last attached activity.
package ext.sdk.runtime.hook.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityHook {
	private static WeakReference<Activity> attached;

	public static void attach(Activity activity) {
		attached = new WeakReference<Activity>(activity);
	}
}
