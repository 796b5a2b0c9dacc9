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
import com.mirovik.sdaccountkey.activity.guide.TXZExistAccountActivity_;
import com.mirovik.sdaccountkey.activity.guide.TXZFreshManGuideActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZPrivaceActivity_;
import com.nostra13.universalimageloader.core.ImageLoader;

import android.telephony.SmsManager;

import stubserver.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs of the start path, driven from the launcher as the app runs them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private StandInServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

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
		online();
		open(TXZFirstActivity_.class);
		TXZFreshManGuideActivity_ guide = open(nextScreen());
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		assertEquals(5, pager.getAdapter().getCount());
		pager.setCurrentItem(4);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View next = pager.getChildAt(i).findViewById(R.id.next_textview);
			if (next.getVisibility() == View.VISIBLE) {
				next.performClick();
			}
		}

		TXZFirstActivity_ first = open(nextScreen());
		assertEquals(View.VISIBLE, first.findViewById(R.id.first_activity_layout).getVisibility());
		first.findViewById(R.id.private_textview).performClick();
		assertEquals(TXZPrivaceActivity_.class.getName(), nextScreen().getComponent().getClassName());
		first.findViewById(R.id.first_activity_btn).performClick();
		assertEquals(1, prefs().getInt("ak_first_privace", 0));
		assertEquals(AkSplashActivity_.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void splashLogsInByPhoneAndOpensTheBoundAccounts() throws Exception {
		server = startServer();
		online();
		pastFirstRun();
		open(AkSplashActivity_.class);
		Intent next = nextScreen();
		assertEquals(TXZExistAccountActivity_.class.getName(), next.getComponent().getClassName());
		assertEquals("1069000012345", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("15550001234", prefs().getString("ak_main_phonenum", null));
		assertTrue(next.getStringExtra("data").startsWith("100000001:"));
	}
}
