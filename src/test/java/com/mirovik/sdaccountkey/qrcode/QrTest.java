package com.mirovik.sdaccountkey.qrcode;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.keyapp.main.R;
import com.mirovik.sdaccountkey.StartSupport.RealSleep;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.qrCodeLogin.Code2xProcessing_;
import com.mirovik.sdaccountkey.activity.qrCodeLogin.Code2xResultNetAddress_;
import com.mirovik.sdaccountkey.activity.qrCodeLogin.Code2xResultTextActivity_;
import com.mirovik.sdaccountkey.activity.qrCodeLogin.Code2xScan_;
import com.mirovik.sdaccountkey.activity.qrCodeLogin.OriginContent_;
import com.mirovik.sdaccountkey.activity.qrCodeLogin.SelectAccountActivity_;
import com.quararex.qrcode.camera.CameraManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StandInServer;

/**
 * The scan tab, the scanner decoding a picture of a code the test makes (handed to the
 * camera's preview callback, as the device would), the routing by kind of code, and the QR login
 * sent to the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleep.class)
public class QrTest {
	private StandInServer server;

	@Test
	public void scanTabShowsHelpOpensTheHelpPageAndTheScanner() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.rlTabScan).performClick();
		TextView help = (TextView) main.findViewById(R.id.tvQrTextDialog);
		idleUntil(() -> "扫描网页上的二维码登录".equals(help.getText().toString()));

		help.performClick();
		Intent page = screen(CommonHtmlContainerActivity_.class);
		assertEquals("http://help.app.example/ff/static/v6_Help_pwd.html", page.getStringExtra("plugin_url"));
		assertEquals("扫一扫", page.getStringExtra("plugin_name"));

		main.findViewById(R.id.scan_btn).performClick();
		screen(Code2xScan_.class);

		// without a network the scanner is not opened; the dialog leads to the settings
		offline();
		main.findViewById(R.id.scan_btn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("联网设置", shadowOf(dialog).getTitle());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_SETTINGS, nextScreen().getAction());
	}

	@Test
	public void scannedLoginCodeLetsTheUserPickTheAccountAndLogsItIn() throws Exception {
		server = startServer();
		online();
		loggedIn();
		Intent select = scan("k8Hx21,web01,1700000000");
		assertEquals(SelectAccountActivity_.class.getName(), select.getComponent().getClassName());
		open(select);
		ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("请选择你要登录的账号", chooser.getTitle());
		chooser.clickOnItem(1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent login = nextScreen();
		assertEquals(Code2xProcessing_.class.getName(), login.getComponent().getClassName());
		Code2xProcessing_ processing = open(login);
		idleUntil(processing::isFinishing);
		assertTrue(server.data("loginRecords").contains("\"sndaId\":\"100000002\",\"appId\":\"0\",\"appName\":\"扫码登录\""));
	}

	@Test
	public void scannedCodeNamingItsAccountIsSentStraightAwayAndErrorsAreShown() throws Exception {
		server = startServer();
		online();
		loggedIn();
		Intent login = scan("k8Hx21#100000001#1700000000");
		assertEquals(Code2xProcessing_.class.getName(), login.getComponent().getClassName());
		Code2xProcessing_ processing = open(login);
		idleUntil(processing::isFinishing);
		assertTrue(server.data("loginRecords").contains("\"sndaId\":\"100000001\",\"appId\":\"0\",\"appName\":\"扫码登录\""));

		// an account that is not bound to this phone: the server's refusal is shown, OK closes
		Code2xProcessing_ refused = open(scan("k8Hx21#100000003#1700000000"));
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("账号未绑定", shadowOf(error).getMessage());
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(refused.isFinishing());
	}

	@Test
	public void scannedAddressIsShownAndOpensInTheBrowser() throws Exception {
		Code2xResultNetAddress_ result = open(scan("http://www.example.com/qr?id=7"));
		TextView address = (TextView) result.findViewById(R.id.tv_address);
		assertEquals("http://www.example.com/qr?id=7", address.getText().toString());
		address.performClick();
		Intent view = nextScreen();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.example.com/qr?id=7", view.getDataString());
	}

	@Test
	public void scannedBookmarkKeepsTheCaseOfItsLinkAndTitle() throws Exception {
		Code2xResultNetAddress_ result = open(scan("MEBKM:TITLE:Example;URL:http://www.Example.com/Qr?Id=7;;"));
		assertEquals("Example", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("http://www.Example.com/Qr?Id=7", ((TextView) result.findViewById(R.id.tv_address)).getText().toString());
	}

	@Test
	public void scannedTextIsShownWithItsOriginalContent() throws Exception {
		Code2xResultTextActivity_ result = open(scan("生日快乐 happy birthday"));
		assertEquals("生日快乐 happy birthday",
				((TextView) result.findViewById(R.id.tv_text_content)).getText().toString());
		result.findViewById(R.id.ly_4).performClick();
		Intent origin = nextScreen();
		assertEquals(OriginContent_.class.getName(), origin.getComponent().getClassName());
		OriginContent_ content = open(origin);
		assertEquals("生日快乐 happy birthday",
				((TextView) content.findViewById(R.id.tv_origin_content)).getText().toString());
	}

	// ---- helpers

	/**
	 * Opens the scanner, lets its preview surface come up, and shows the camera a picture of a QR
	 * code of the text inside the viewfinder frame; returns the screen the app opens for it.
	 */
	private static Intent scan(String text) throws Exception {
		ActivityController<Code2xScan_> scanner = Robolectric.buildActivity(Code2xScan_.class).setup();
		SurfaceView preview = (SurfaceView) scanner.get().findViewById(R.id.preview_view);
		SurfaceHolder holder = preview.getHolder();
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		shadowOf(camera).invokePreviewCallback(
				frame(text, size.width, size.height, CameraManager.get().getFramingRectInPreview()));
		Intent next = nextScreen();
		assertTrue(scanner.get().isFinishing());
		scanner.pause().stop().destroy();
		return next;
	}

	/** A YUV (NV21) preview frame: white, with the code drawn black inside the frame rectangle. */
	private static byte[] frame(String text, int width, int height, Rect frame) throws Exception {
		int side = Math.min(frame.width(), frame.height());
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
				java.util.Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
		byte[] yuv = new byte[width * height * 3 / 2];
		Arrays.fill(yuv, (byte) 0xff);
		Arrays.fill(yuv, width * height, yuv.length, (byte) 0x80);
		for (int y = 0; y < side; y++) {
			for (int x = 0; x < side; x++) {
				if (code.get(x, y)) {
					yuv[(frame.top + y) * width + frame.left + x] = 0;
				}
			}
		}
		return yuv;
	}

	/** The next screen of the given class the app starts, passing over others (e.g. the main tabs'). */
	private static Intent screen(Class<?> c) throws Exception {
		Intent next;
		int n = 0;
		do {
			next = nextScreen();
		} while (!c.getName().equals(next.getComponent() == null ? "" : next.getComponent().getClassName()) && n++ < 20);
		return next;
	}
}
