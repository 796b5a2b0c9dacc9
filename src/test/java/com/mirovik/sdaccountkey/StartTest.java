package com.mirovik.sdaccountkey;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.guide.AkSplashActivity_;
import com.mirovik.sdaccountkey.activity.guide.TXZFirstActivity_;
import com.mirovik.sdaccountkey.activity.guide.TXZFreshManGuideActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZPrivaceActivity_;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs of the start path, driven from the launcher as the app runs them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void appStartSetsUpItsServices() {
		assertSame(AkApplication.getInstance(), org.robolectric.RuntimeEnvironment.getApplication());
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
		assertNotNull(AkApplication.getDataStore());
		assertNotNull(AkApplication.getCacheManager());
		assertNotNull(AkApplication.getAccountStore());
		assertTrue(ImageLoader.getInstance().isInited());
	}

	@Test
	public void firstRunGoesThroughGuideAndAgreementToSplash() throws Exception {
		open(TXZFirstActivity_.class);
		TXZFreshManGuideActivity_ guide = open(nextScreen());
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		assertEquals(5, pager.getAdapter().getCount());
		pager.setCurrentItem(4);
		((View) pager.getAdapter().instantiateItem(pager, 4)).findViewById(R.id.next_textview).performClick();

		TXZFirstActivity_ first = open(nextScreen());
		assertEquals(View.VISIBLE, first.findViewById(R.id.first_activity_layout).getVisibility());
		first.findViewById(R.id.private_textview).performClick();
		assertEquals(TXZPrivaceActivity_.class.getName(), nextScreen().getComponent().getClassName());
		first.findViewById(R.id.first_activity_btn).performClick();
		assertEquals(1, prefs().getInt("ak_first_privace", 0));
		assertEquals(AkSplashActivity_.class.getName(), nextScreen().getComponent().getClassName());
	}
}
