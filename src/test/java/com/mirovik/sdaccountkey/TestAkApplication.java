package com.mirovik.sdaccountkey;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.TestLifecycleApplication;

/**
 * The app as Robolectric runs it in tests (it picks this class by its name): after each test the
 * screens still open are paused and destroyed, as leaving the app would, so their timers and
 * threads (the dynamic password's 100 ms timer, the banner loop) stop before the next test's
 * main looper is set up; then the test's stand-in servers stop.
 */
public class TestAkApplication extends AkApplication implements TestLifecycleApplication {
	private final Set<Activity> open = new LinkedHashSet<>();
	private final Set<Activity> resumed = new LinkedHashSet<>();

	@Override
	public void onCreate() {
		super.onCreate();
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity a, Bundle b) {
				open.add(a);
			}

			public void onActivityResumed(Activity a) {
				resumed.add(a);
			}

			public void onActivityPaused(Activity a) {
				resumed.remove(a);
			}

			public void onActivityDestroyed(Activity a) {
				open.remove(a);
			}

			public void onActivityStarted(Activity a) {
			}

			public void onActivityStopped(Activity a) {
			}

			public void onActivitySaveInstanceState(Activity a, Bundle b) {
			}
		});
	}

	@Override
	public void beforeTest(Method method) {
	}

	@Override
	public void prepareTest(Object test) {
	}

	@Override
	public void afterTest(Method method) {
		Instrumentation system = new Instrumentation();
		List<Activity> screens = new ArrayList<>(open);
		for (Activity a : screens) {
			if (resumed.contains(a)) {
				system.callActivityOnPause(a);
			}
			system.callActivityOnDestroy(a);
		}
		StartSupport.stopServers();
	}
}
