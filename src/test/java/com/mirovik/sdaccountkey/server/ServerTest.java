package com.mirovik.sdaccountkey.server;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.StartSupport;
import com.mirovik.sdaccountkey.activity.gask.GaskMainActivity_;
import com.mirovik.sdaccountkey.activity.gask.MessageDetail_;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.community.Question;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StandInServer;

/**
 * With the server setting, the pictures the app loads through android-query (mine and
 * community screens) come from the stand-in, and the app shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartSupport.RealSleep.class)
public class ServerTest {
	private StandInServer server;

	private static String shown(ImageView view) {
		return view.getDrawable() instanceof BitmapDrawable
				? shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getDescription() : "";
	}

	@Test
	public void mineAndCommunityPicturesComeFromTheStandIn() throws Exception {
		// the community opens on the game played last (101): its questions
		server = startServer("\"GameNo\": 89", "\"GameNo\": 101");
		online();
		loggedIn();
		// the avatar address an earlier profile load stored
		prefs().edit().putString("txz_avatar_url", "http://static.example/head/system_1.png").commit();
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.ivTabSetting).performClick();
		idleUntil(() -> server.requests().contains("static.example/head/system_1.png"));
		ImageView avatar = (ImageView) main.findViewById(R.id.avatarImageview);
		// the stand-in's pictures are 8 x 8
		idleUntil(() -> shown(avatar).contains("Bitmap (8 x 8)"));

		main.findViewById(R.id.layoutGask).performClick();
		Intent next;
		do {
			next = nextScreen();
		} while (!GaskMainActivity_.class.getName().equals(next.getComponent().getClassName()));
		GaskMainActivity_ gask = open(next);
		ListView list = (ListView) gask.findViewById(R.id.gask_home_listview);
		int row = list.getHeaderViewsCount();
		idleUntil(() -> list.getItemAtPosition(row) instanceof Question);
		list.performItemClick(null, row, 0);
		MessageDetail_ detail = open(nextScreen());
		// the newest question's answer, by user 5002
		ListView replies = (ListView) detail.findViewById(R.id.gask_message_list_listview);
		idleUntil(() -> {
			for (int i = 0; i < replies.getChildCount(); i++) {
				View face = replies.getChildAt(i).findViewById(R.id.messagedetail_listitem_userface2_f);
				if (face != null && shown((ImageView) face.findViewById(R.id.question_listitem_userface)).contains("Bitmap (8 x 8)")) {
					return true;
				}
			}
			return false;
		});
		assertTrue(server.requests().contains("static.example/gameplus/app/ask/pic/head/2.jpg"));
		assertTrue(server.unserved().isEmpty());
	}
}
