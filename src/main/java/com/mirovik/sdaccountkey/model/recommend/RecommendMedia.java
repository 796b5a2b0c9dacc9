/*
 * Describes one media item of a recommendation (name, url, type, thumbnail, OS type and landscape
 * support), parsed from JSON by fromJson. getThumbnailOrUrl chooses the image to show and prefers
 * the thumbnail over the url.
 */
package com.mirovik.sdaccountkey.model.recommend;

import android.util.Log;

import com.mirovik.sdaccountkey.model.RecommendParser;
import com.quararex.whq.android.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendMedia {

	private static final String TAG = RecommendParser.class.getSimpleName();
	
	private String mediaName = "";
	private String url = "";
	private String type = "";
	private boolean landscape = false;
	private String thumbnailImages = "";
	private String osType = "";


	/**
	 * Reads keys in a fixed order: media_name, url, type, thumbnail_images, os_type,
	 * support_landscape. A missing key throws JSONException at that point, so later fields keep
	 * their defaults; the exception is logged and the partly filled object is returned. Exceptions
	 * other than JSONException are not caught and reach the caller.
	 */
	public static RecommendMedia fromJson(JSONObject jsonObject){
		RecommendMedia recommendMedia = new RecommendMedia();
		try {
			recommendMedia.setMediaName(jsonObject.getString("media_name"));
			recommendMedia.setUrl(jsonObject.getString("url"));
			recommendMedia.setType(jsonObject.getString("type"));
			recommendMedia.setThumbnailImages(jsonObject.getString("thumbnail_images"));
			recommendMedia.setOsType(jsonObject.getString("os_type"));
			// Only the exact string yes turns landscape on; values such as Yes, true or 1 leave it
			// false.
			if("yes".equals(jsonObject.getString("support_landscape"))){
				recommendMedia.setLandscape(true);
			}else {
				recommendMedia.setLandscape(false);
			}

		} catch (JSONException e) {
			Log.e(TAG, "parse json["+jsonObject+"] exception: ", e);
		}
		return recommendMedia;
	}

	public String getUrl() {
		return url;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public void setLandscape(boolean landscape) {
		this.landscape = landscape;
	}

	public String getType() {
		return type;
	}

	public void setMediaName(String mediaName) {
		this.mediaName = mediaName;
	}
	
	public String getThumbnailOrUrl() {
        // Falls back to url when StringUtil.isEmpty reports thumbnailImages empty; for example, an
        // empty thumbnail with url u returns u.
        return StringUtil.isEmpty(thumbnailImages) ? url : thumbnailImages;
    }

	public void setUrl(String url) {
		this.url = url;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setThumbnailImages(String thumbnailImages) {
		this.thumbnailImages = thumbnailImages;
	}

	@Override
	public String toString() {
		return "RecommendMedia{" +
				"media_name='" + mediaName + '\'' +
				", url='" + url + '\'' +
				", type='" + type + '\'' +
				", thumbnailImages='" + thumbnailImages + '\'' +
				", landscape=" + landscape +
				", os_type='" + osType + '\'' +
				'}';
	}
}
