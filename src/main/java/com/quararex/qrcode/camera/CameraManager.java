package com.quararex.qrcode.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Owns the back camera (android.hardware.Camera) for the scanner: opens it on the preview surface,
 * starts and stops the preview, hands single preview frames and autofocus results to a Handler,
 * and keeps the framing rectangle that the viewfinder shows and the decoder reads.
 */
public final class CameraManager {
    private static final String TAG = CameraManager.class.getSimpleName();
    private static final long AUTOFOCUS_INTERVAL_MS = 1500L;

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private Point screenResolution;
    private Point previewSize;
    private boolean portrait;
    private Rect framingRect;
    private Rect framingRectInPreview;

    private Handler previewHandler;
    private int previewMessage;
    private Handler autoFocusHandler;
    private int autoFocusMessage;

    /**
     * Sends each frame to previewHandler as Message(what, width, height, yuv bytes), once.
     */
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Handler handler = previewHandler;
            if (handler != null && previewSize != null) {
                handler.obtainMessage(previewMessage, previewSize.x, previewSize.y, data).sendToTarget();
                previewHandler = null;
            }
        }
    };

    /**
     * Asks for the next autofocus AUTOFOCUS_INTERVAL_MS after each one ends.
     */
    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            Handler handler = autoFocusHandler;
            if (handler != null) {
                handler.sendMessageDelayed(handler.obtainMessage(autoFocusMessage, success), AUTOFOCUS_INTERVAL_MS);
                autoFocusHandler = null;
            }
        }
    };

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the camera (if not open yet) and shows its preview on the holder's surface.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
            configure();
        }
        camera.setPreviewDisplay(holder);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
            previewHandler = null;
            autoFocusHandler = null;
        }
    }

    /**
     * Picks the supported preview size closest in area to the screen and, on a portrait screen,
     * turns the preview by 90 degrees.
     */
    private void configure() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        portrait = context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        long screenArea = (long) screenResolution.x * screenResolution.y;
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || Math.abs((long) size.width * size.height - screenArea)
                        < Math.abs((long) best.width * best.height - screenArea)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewSize = new Point(size.width, size.height);
        if (portrait) {
            camera.setDisplayOrientation(90);
        }
        framingRect = null;
        framingRectInPreview = null;
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            autoFocusHandler = null;
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message what (arg1 width, arg2 height, obj data).
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusHandler = handler;
            autoFocusMessage = what;
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // A camera without autofocus; the frames are still decoded.
                Log.w(TAG, "autofocus failed: ", e);
            }
        }
    }

    /**
     * The square, in screen pixels, that the user aims at the code: 5/8 of the shorter screen
     * side, centred. Null before the camera has been opened once.
     */
    public Rect getFramingRect() {
        if (framingRect == null && screenResolution != null) {
            int side = Math.min(screenResolution.x, screenResolution.y) * 5 / 8;
            int left = (screenResolution.x - side) / 2;
            int top = (screenResolution.y - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /**
     * The framing rectangle in preview-frame pixels. On a portrait screen the frame is the screen
     * turned by 90 degrees, so screen x maps to frame y and screen y to frame x.
     */
    public Rect getFramingRectInPreview() {
        Rect rect = getFramingRect();
        if (framingRectInPreview == null && rect != null && previewSize != null) {
            Rect r;
            if (portrait) {
                r = new Rect(rect.top * previewSize.x / screenResolution.y,
                        rect.left * previewSize.y / screenResolution.x,
                        rect.bottom * previewSize.x / screenResolution.y,
                        rect.right * previewSize.y / screenResolution.x);
            } else {
                r = new Rect(rect.left * previewSize.x / screenResolution.x,
                        rect.top * previewSize.y / screenResolution.y,
                        rect.right * previewSize.x / screenResolution.x,
                        rect.bottom * previewSize.y / screenResolution.y);
            }
            framingRectInPreview = r;
        }
        return framingRectInPreview;
    }

    /**
     * The luminance (Y plane) of a preview frame, cropped to the framing rectangle.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }
}
