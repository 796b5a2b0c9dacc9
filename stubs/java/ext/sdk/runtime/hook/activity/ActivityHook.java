// Stand-in for an outside runtime hook that attaches to an activity: attaching does nothing here.
package ext.sdk.runtime.hook.activity;

import android.app.Activity;

public final class ActivityHook {
	public static void attach(Activity activity) {
	}
}
