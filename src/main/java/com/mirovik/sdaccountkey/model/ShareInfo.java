/*
 * Holds share content (type, title, text, image url, mode) and, in a second group, a desktop
 * shortcut's name, pid, account type, page url and icon url. The two groups share no field.
 * Strings default to "" and mode defaults to 2, while the other ints start at 0.
 */
package com.mirovik.sdaccountkey.model;

public class ShareInfo {

	 private int type = 0;
	 private String content = "";
     private String title = "";
     private String imageUrl = "";
     /**
      * mode starts at 2, so a share that never calls setMode uses 2 rather than 0.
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

     // 添加到桌面的快捷方式：名称、应用id、账号类型、页面地址、图标地址
     private String name = "";
     /**
      * pid and accountType are plain ints stored as given, with no range check.
      */
     private int pid = 0;
     private int accountType = 0;
     private String url = "";
     private String iconUrl = "";

     public String getName() {
		return name;
	}

     public void setName(String name) {
		this.name = name;
	}

     public int getPid() {
		return pid;
	}

     public void setPid(int pid) {
		this.pid = pid;
	}

     public int getAccountType() {
		return accountType;
	}

     public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

     public String getUrl() {
		return url;
	}

     public void setUrl(String url) {
		this.url = url;
	}

     public String getIconUrl() {
		return iconUrl;
	}

     public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
}
