/*
 * Keeps DownloadInfo records per url in two tiers: save writes the memory cache under a prefixed
 * key and then the file store under the raw url, load tries memory before file, and delete clears
 * both. Each method returns false or null at once when context is null.
 */
package com.quararex.whq.android.download;

import android.content.Context;
import android.util.Log;

import com.quararex.whq.android.util.cache.MemoryCache;
import com.quararex.whq.android.util.cache.ObjectFileStore;

/**
 * 缓存下载文件信息
 */
public class DownloadStore {

	public static final String TAG = DownloadStore.class.getSimpleName();
	
	/**
	 * A null url still yields a key, "downloadingInfo_null", through string concatenation.
	 */
	private static String keyFor(String url){
		return "downloadingInfo_"+url;
	}
	
	/**
	 * 写入文件、内存
	 * @param context
	 * @param object
	 * @param url
	 */
	public static boolean save(Context context, DownloadInfo object,String url ){
		if(context == null){
			return false;
		}
		MemoryCache.put(keyFor(url), object, 60*1000);
        // The result reports only the file write; the memory put has already happened either way.
        return ObjectFileStore.saveObject(context, object, url);
	}
	
	/**
	 * 删除文件、内存中的缓存数据
	 * @param context
	 * @param url
	 */
	public static boolean delete(Context context, String url){
		if(context == null){
			return false;
		}
		MemoryCache.remove(keyFor(url));
		return ObjectFileStore.removeObject(context, url);
	}
	
	/**
	 * 加载内存中的缓存数据，或读取文件数据
	 * @param context
	 * @param url
	 */
	public static DownloadInfo load(Context context, String url){
		if(context == null){
			return null;
		}
		Object o = MemoryCache.get(keyFor(url));
		if(o != null){
			// A memory entry of the wrong type is logged, and the method falls through to the file
			// copy instead of returning null.
			try{
				return (DownloadInfo)o;
			}catch (Exception e) {
				Log.e(TAG, "Object类型转变异常: ", e);
			}
		}
		try {
			return (DownloadInfo) ObjectFileStore.readObject(context, url);
		} catch (Exception e) {
			Log.e(TAG, "read object from file["+url+"]", e);
		}
		return null;
	}
}
