package com.mirovik.sdaccountkey.model;

/**
 * Share settings, not Serializable. Strings start as "" and type at 0.
 */
public class ShareInfo {

	 private int type = 0;
	 private String content = "";
     private String title = "";
     private String imageUrl = "";
     /**
      * mode defaults to 2, not 0, so callers that never call setMode get 2.
      */
     private int mode = 2;
     
     
     public int getType() {
		return type;
	}
     
     public void setType(int type) {
		this.type = type;
	}
     
     public void setTitle(String title) {
		this.title = title;
	}
     
     public String getTitle() {
		return title;
	}
     
     public void setMode(int mode) {
		this.mode = mode;
	}
     
     public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
     
     public String getImageUrl() {
		return imageUrl;
	}
     
     public void setContent(String content) {
		this.content = content;
	}
     
     public int getMode() {
		return mode;
	}
     
     public String getContent() {
		return content;
	}
}
