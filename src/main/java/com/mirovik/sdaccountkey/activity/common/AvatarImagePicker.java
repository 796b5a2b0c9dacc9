/*
 * Lets the host activity get an image file from the camera or the gallery, with optional cropping.
 * The file is then scaled, compressed and rotated upright before it is handed to an
 * ImageFileListener. startCameraCapture or startGalleryPick stores the listener and crop flags,
 * then launches an external activity. The host must forward its results to handleActivityResult,
 * which routes request codes 1004 (gallery), 1005 (camera) and 1006 (crop). Every request of one
 * picker writes into the same two files, cameraFile and cropFile. Compression runs on an
 * ImageCompressThread, and CompressDoneRunnable delivers the finished file on the UI thread.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.settings.FileUtils;
import com.quararex.whq.android.util.ImageUtils;

import java.io.File;

/*
 * 可选择拍照或者从相册中选择，并支持图片的剪切
 */
public class AvatarImagePicker {

    /**
     * Target for the camera app's output; its name is built from the constructor's identifier, so
     * pickers with different identifiers use different files.
     */
    private File cameraFile = null;
    /**
     * Receives the crop activity's output and the gallery app's output; it is also where a picked
     * gallery image is copied when no output appeared.
     */
    private File cropFile = null;

    static final String LOG_TAG = AvatarImagePicker.class.getSimpleName();
    /**
     * Launches the external activities and shows the loading dialog; ImageCompressThread and
     * CompressDoneRunnable also reach it through this field.
     */
    BaseActivity host = null;
    /**
     * Final receiver of the processed file, replaced by each start call; CompressDoneRunnable
     * skips delivery when it is null.
     */
    ImageFileListener callback = null;
    /**
     * Holds the crop flag of the latest start call; the camera result (1005) reads it after
     * launch, while the gallery flow only uses it to build its intent.
     */
    private boolean cropAfterCapture = false;
    /**
     * When true, both the gallery intent and the crop intent ask for a 1:1 aspect ratio.
     */
    private boolean squareCrop = false;

    /**
     * The identifier only names the two temp files; their directory comes from
     * FileUtils.ensureAppDir().
     */
    public AvatarImagePicker(BaseActivity activity, String identifier, int scenceFlag) {

        this.host = activity;

        // 摄像头拍摄的图片
        cameraFile = new File(FileUtils.ensureAppDir() + "/camera_" + identifier + ".jpg");

        // 从相册挑选或者拍摄完之后进行剪切的图片
        cropFile = new File(FileUtils.ensureAppDir() + "/crop_" + identifier + ".jpg");
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees: ROTATE_90, ROTATE_180 and ROTATE_270
     * give 90, 180 and 270. Every other value, including undefined or a mirrored orientation,
     * gives 0, so no rotation is applied.
     */
    private int readExifRotation(ExifInterface exif) {
        int ret = 0;

        int st = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);

        switch (st) {
        case ExifInterface.ORIENTATION_ROTATE_90:
            ret = 90;
            break;
        case ExifInterface.ORIENTATION_ROTATE_180:
            ret = 180;
            break;
        case ExifInterface.ORIENTATION_ROTATE_270:
            ret = 270;
            break;
        }

        return ret;
    }

    /**
     * If the EXIF data can't be read, the error is logged and 0 is returned, so such a file is
     * simply left unrotated.
     */
    int readExifRotation(String filePath)
    {
        ExifInterface exif = null;

        try {
            exif = new ExifInterface(filePath);
        } catch (Exception e) {
            Log.e(LOG_TAG, "获取图片的扩展信息失败：", e);
        }

        if (exif != null) {
            return readExifRotation(exif);
        }

        return 0;
    }

    /**
     * <b>通过android自带的剪切功能剪切摄像头或者相册的图片</b>
     * @param imageUri 要剪切的图片Uri
     */
    private void cropImage(Uri imageUri) {

        // Opens the system crop action on the given image. The result is written to cropFile
        // instead of being returned as data ("return-data" false), and it comes back as request
        // 1006.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("output", Uri.fromFile(cropFile));
        if (this.squareCrop) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);

        host.startActivityForResult(intent, 1006);
    }

    /**
     *  根据相册选取的uri，获取图片的文件，方便加载
     * @param originUri 从相册选取的图片
     * @param destPath 存放图片的文件
     */
    private void loadPickedImage(final ImageFileListener callback, final Uri originUri,
            final String destPath, final Activity activity) {

        // With no listener there is nobody to hand the copied file to, so the copy is skipped.
        if (callback == null) {
            return;
        }

        String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME };
        // The query only checks that the URI resolves to a row with a display-name column; no
        // column value is read, and the bitmap is later loaded from the URI itself.
        Cursor cursor = activity.getContentResolver().query(originUri, filePathColumn, null, null, null);
        if (cursor != null) {

            cursor.moveToFirst();

            int nameIndex = cursor.getColumnIndex(filePathColumn[1]);
            // If the cursor is null or the column is missing, nothing is started and no file
            // reaches the listener.
            if (nameIndex != -1) {

                // 在后台线程加载图片并保存到文件
                new Thread(new UriBitmapLoaderRunnable(this, activity, originUri, destPath, callback)).start();
            }

            cursor.close();
        }
    }

    void compressImage(File sourceFile) {

        // CompressDoneRunnable hides this dialog once the thread has finished.
        host.showDialogLoading("正在压缩图片...");

        // 图片压缩和旋转没有放到UI线程
        final String originPath = sourceFile.getAbsolutePath();
        // The thread overwrites sourceFile in place, so the listener later receives this same
        // File.
        new ImageCompressThread(this, originPath, sourceFile).start();
    }

    /**
     * @param originPath 原始图片的路径
     * @param rotation 需要旋转图片的角度
     */
    void rotateAndSave(String originPath, int rotation)
    {
        // A rotation of 0 skips decoding altogether. For 90 or 270 the width and height swap, e.g.
        // an 800×600 image is saved as 600×800.
        if (rotation != 0) {

            Bitmap compressedBitmap = BitmapFactory.decodeFile(originPath);
            if (compressedBitmap != null) {

                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                Bitmap rotataedBitmap = Bitmap.createBitmap(compressedBitmap, 0, 0,
                        compressedBitmap.getWidth(), compressedBitmap.getHeight(), matrix, true);

                if (rotataedBitmap != null) {
                    ImageUtils.saveBitmap(rotataedBitmap, originPath);
                }

                // 尽可能的回收
                try {
                    if (rotataedBitmap != null)
                        rotataedBitmap.recycle();
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Both temp files are cleared before each new request. handleActivityResult uses
     * cameraFile.exists() and cropFile.exists() to tell whether the external activity produced
     * output, so a file left from an earlier request would be taken as a fresh result.
     */
    private void deleteTempFiles() {

        if (cameraFile != null && cameraFile.exists()) {
            cameraFile.delete();
        }

        if (cropFile != null && cropFile.exists()) {
            cropFile.delete();
        }
    }

    /**
     * Must be called from the host's onActivityResult. Any result other than RESULT_OK, or an
     * unknown request code, is ignored, so a cancelled capture never reaches the listener.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        Log.i(LOG_TAG, "onActivityResult(requestCode: " + requestCode + ", resultCode: " + resultCode + ")");

        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

            case 1004:
                // cropFile exists when the gallery app wrote to EXTRA_OUTPUT. Otherwise the picked
                // image is copied from its content URI into cropFile, and ImageFileCallback then
                // sends it to compression.
                if (cropFile.exists()) {
                    compressImage(cropFile);
                } else {

                    // 剪切没有生成图片
                    Uri originUri = data.getData();
                    loadPickedImage(new ImageFileCallback(this), originUri, cropFile.getAbsolutePath(), this.host);
                }
                break;

            case 1005:
                // Camera with cropping takes two steps: 1005 opens the crop activity on
                // cameraFile, and the 1006 result then compresses cropFile.
                if (this.cropAfterCapture) {

                    // 选择的是拍摄
                    if (cameraFile.exists()) {
                        cropImage(Uri.fromFile(cameraFile));
                    }
                } else {

                    // 不需要拍完之后剪切，直接生成缩略图即可
                    if (cameraFile.exists() && this.callback != null) {
                        compressImage(cameraFile);
                    }
                }
                break;

            case 1006:
                if (cropFile.exists()) {

                    // 取出剪切后的图片，并生成缩略图
                    compressImage(cropFile);
                }
                break;
            }
        }
    }

    /**
     * Same as startCameraCapture with no square crop.
     */
    public void takePhoto(ImageFileListener callback, boolean cropAfterCapture) {

        this.startCameraCapture(callback, cropAfterCapture, false);
    }

    /**
     * The camera writes to cameraFile through EXTRA_OUTPUT, and the result arrives as request
     * 1005; the square flag only matters if cropping follows.
     */
    public void startCameraCapture(ImageFileListener callback, boolean cropAfterCapture, boolean square) {

        this.deleteTempFiles();

        this.callback = callback;
        this.cropAfterCapture = cropAfterCapture;
        this.squareCrop = square;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        host.startActivityForResult(intent, 1005);

    }

    /**
     * Same as startGalleryPick with no square crop.
     */
    public void pickPhoto(ImageFileListener callback, boolean cropAfterGalleryPicked) {

        this.startGalleryPick(callback, cropAfterGalleryPicked, false);
    }

    public void startGalleryPick(ImageFileListener callback, boolean cropAfterGalleryPicked, boolean square) {

        this.deleteTempFiles();

        this.callback = callback;
        this.cropAfterCapture = cropAfterGalleryPicked;
        this.squareCrop = square;

        // Picks from MediaStore's internal image store and asks the gallery to write to cropFile,
        // and to crop when cropping was requested; the result arrives as request 1004.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        if (this.cropAfterCapture) {
            intent.putExtra("crop", "true");
        }
        if (this.squareCrop) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        host.startActivityForResult(intent, 1004);
    }
}
