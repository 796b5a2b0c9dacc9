/*
 * Holds shared Universal Image Loader display settings, built once at class load. All three sets
 * decode to RGB_565, downsample with IN_SAMPLE_INT, skip the memory cache and use the disc cache.
 * They differ only in placeholders: v5_load_new, none, or gask_widget_dface.
 */
package com.mirovik.sdaccountkey.common.settings;

import android.graphics.Bitmap;

import com.dloiajdoiefr.wiuqw.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class DisplayOptions {
	/**
	 * Plain mutable statics, so any assignment is seen process-wide.
	 */
	public static int startIndex = 0;
	public static int maxSize = 10000;

	// 默认显示配置
	public static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.v5_load_new) // 设置图片在下载期间显示的图片
			.showImageForEmptyUri(R.drawable.v5_load_new) // 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.drawable.v5_load_new) // 设置图片加载/解码过程中错误时候显示的图片
			.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.displayer(new SimpleBitmapDisplayer()) // 设置图片显示方式
			.cacheInMemory(false) // 设置下载的图片是否缓存在内存中
			.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
			.build();

	/**
	 * Like defaultOptions but with no loading, empty-URI or failure image configured.
	 */
	public static final DisplayImageOptions plainOptions = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.displayer(new SimpleBitmapDisplayer()) // 设置图片显示方式
			.cacheInMemory(false) // 设置下载的图片是否缓存在内存中
			.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
			.build();

	/**
	 * Same as defaultOptions except that gask_widget_dface is shown while loading, for an empty
	 * URI and on failure.
	 */
	public static final DisplayImageOptions gaskOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.gask_widget_dface) // 设置图片在下载期间显示的图片
			.showImageForEmptyUri(R.drawable.gask_widget_dface) // 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.drawable.gask_widget_dface) // 设置图片加载/解码过程中错误时候显示的图片
			.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.displayer(new SimpleBitmapDisplayer()) // 设置图片显示方式
			.cacheInMemory(false) // 设置下载的图片是否缓存在内存中
			.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
			.build();
}
