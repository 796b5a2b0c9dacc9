package com.mirovik.sdaccountkey.util.image;

import android.graphics.Bitmap;

/**
 * 模糊图片：横向、纵向各做三次均值模糊，近似高斯模糊
 */
public class BitmapBlur {

	private static final int ITERATIONS = 3;

	/**
	 * @param hRadius
	 *            横向半径（像素）
	 * @param vRadius
	 *            纵向半径（像素）
	 * @return 新的模糊图片，原图不变
	 */
	public static Bitmap blur(Bitmap bitmap, int hRadius, int vRadius) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] in = new int[width * height];
		int[] out = new int[width * height];
		bitmap.getPixels(in, 0, width, 0, 0, width, height);
		for (int i = 0; i < ITERATIONS; i++) {
			// 每次模糊一行并转置，两次后回到原方向
			blurAndTranspose(in, out, width, height, hRadius);
			blurAndTranspose(out, in, height, width, vRadius);
		}
		return Bitmap.createBitmap(in, width, height, Bitmap.Config.ARGB_8888);
	}

	private static void blurAndTranspose(int[] in, int[] out, int width, int height, int radius) {
		int window = radius * 2 + 1;
		for (int y = 0; y < height; y++) {
			int row = y * width;
			long a = 0, r = 0, g = 0, b = 0;
			// 边缘外的像素取边缘像素
			for (int i = -radius; i <= radius; i++) {
				int p = in[row + Math.max(0, Math.min(width - 1, i))];
				a += p >>> 24;
				r += (p >> 16) & 0xff;
				g += (p >> 8) & 0xff;
				b += p & 0xff;
			}
			for (int x = 0; x < width; x++) {
				out[x * height + y] = (int) (a / window) << 24 | (int) (r / window) << 16 | (int) (g / window) << 8
						| (int) (b / window);
				int p1 = in[row + Math.min(width - 1, x + radius + 1)];
				int p0 = in[row + Math.max(0, x - radius)];
				a += (p1 >>> 24) - (p0 >>> 24);
				r += ((p1 >> 16) & 0xff) - ((p0 >> 16) & 0xff);
				g += ((p1 >> 8) & 0xff) - ((p0 >> 8) & 0xff);
				b += (p1 & 0xff) - (p0 & 0xff);
			}
		}
	}
}
