package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.google.zxing.Result;
import com.keyapp.main.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.AccountRequest;
import com.quararex.qrcode.CaptureHost;
import com.quararex.qrcode.Code2x;
import com.quararex.qrcode.camera.CameraManager;
import com.quararex.qrcode.decoding.CaptureHandler;
import com.quararex.qrcode.decoding.InactivityTimer;
import com.quararex.qrcode.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

public class Code2xScan extends BaseActivity implements Callback, CaptureHost {

	protected ViewfinderView viewfinderView;
	private boolean hasSurface;
	private Vector decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private CaptureHandler captureHandler;
	private final String tag = Code2xScan.class.getSimpleName();
	private SensorManager sensorManager;
	private SensorEventListener sensorListener;

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException e) {
			return;
		} catch (RuntimeException localRuntimeException) {
			return;
		}
		if (this.captureHandler == null)
			this.captureHandler = new CaptureHandler(this, this.decodeFormats,
					this.characterSet);
	}

	public static void reset() {
	}

	private void vibrate(long milliseconds) {
	}
	
	private void returnResult(String result) {
		Code2x code2x = new Code2x();
		code2x.setContent(result);
		code2x.setResultType("0");
		
		Code2xProcessing_.builder(this).putCode2xInfo(code2x).start();
		
		finish();
	}

	// Lets the sensor listener use absoluteValue.
	static float access$4200(Code2xScan scan, float num) {
		return scan.absoluteValue(num);
	}

	@Override
	public void setResultWithIntent(int s, Intent intent) {
		super.setResult(s,intent);
	}
	
	@Override
	public void handleDecode(Result result, Bitmap barcode) {
		vibrate(0L);
		this.inactivityTimer.onActivity();

		String code2xStr = result.getText();
		Code2x code2x = new Code2x();
		code2x.setContent(code2xStr);
		
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("code2x_key", code2x);
		String m_code2x = code2x.getContent();
		
		int codeType = SelectAccountActivity.parseCodeType(m_code2x, null);
		if(codeType == 1){
			SelectAccountActivity_.createBuilder(this).putCode2xKey(code2x).start();
		}
		else if(codeType == 2){
			returnResult(m_code2x);
		}
		else{
			if(m_code2x.startsWith("\u0001\u0010")){
				if(m_code2x.length() > 2){
					m_code2x = m_code2x.substring(2);
				}
			}
			int type = SelectAccountActivity.getCodeType(m_code2x);
			switch(type){
				case 3:
				{
					Code2xResultNetAddress_.builder(this).putCode2xKey(code2x).start();
					break;
				}
				case 8:
				{
					Code2xResultTextActivity_.builder(this).putCode2xKey(code2x).start();
					break;
				}
				default:
					break;
			}
		}
		
		finish();
	}

	public void initViews() {
		new AccountRequest(this)
				.register(new ScanNoopCallback(this));
		CameraManager.init(getApplication());
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.code_rotate);
		LinearInterpolator interpolator = new LinearInterpolator();
		animation.setInterpolator(interpolator);

		TextView cancelButton = (TextView) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new ScanCloseListener(this));

		this.hasSurface = false;
		this.inactivityTimer = new InactivityTimer(this);

		this.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		this.sensorListener = new ScanOrientationListener(this);
		sensorManager.registerListener(sensorListener, sensor,
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public ViewfinderView getViewfinderView() {
		return this.viewfinderView;
	}

	@Override
	public Handler getHandler() {
		return this.captureHandler;
	}

	@Override
	public void drawViewfinder() {
		this.viewfinderView.drawViewfinder();
	}

	@Override
	public Context getContext() {
		return this;
	}

	public void finish() {
		super.finish();
	}

	protected void onDestroy() {
		this.inactivityTimer.shutdown();
		if (this.sensorManager != null && this.sensorListener != null)
			this.sensorManager.unregisterListener(this.sensorListener);
		super.onDestroy();
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		super.onKeyUp(keyCode, event);
		return true;
	}

	protected void onPause() {
		super.onPause();
		if (this.captureHandler != null) {
			this.captureHandler.quit();
			this.captureHandler = null;
		}
		CameraManager.get().closeDriver();
	}

	protected void onResume() {
		super.onResume();
		SurfaceView localSurfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = localSurfaceView.getHolder();
		if (this.hasSurface)
			initCamera(surfaceHolder);
		else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		this.decodeFormats = null;
		this.characterSet = null;
	}

	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	public void surfaceCreated(SurfaceHolder holder) {
		if (!this.hasSurface) {
			this.hasSurface = true;
			initCamera(holder);
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		this.hasSurface = false;
	}
	
	float lastX = 0;
	float lastY = 0;
	
	float absoluteValue(float num)
	{
		if( num < 0 )
		{
			return -num;
		}
		return num;
	}
}
