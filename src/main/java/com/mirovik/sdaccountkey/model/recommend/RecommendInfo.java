/*
 * Holds one recommended game or tool entry: ids, names, images, download details, counts, labels,
 * topic data, a focus state and an optional HotActInfo. Counts and size are kept as strings that
 * default to "0", and nothing in the class parses or checks them. getDisplayName picks the name to
 * show, and toString renders most fields as text.
 */
package com.mirovik.sdaccountkey.model.recommend;

import com.quararex.whq.android.util.StringUtil;

public class RecommendInfo{ 
    private static final String TAG = RecommendInfo.class.getSimpleName();

    /**
     * These fields start as empty strings, so their getters return "" rather than null until set.
     */
    private String gameId = "";
    private String gameName = "";
    private String gameImg = "";
    private String osType = "";
    private String downloadName = "";
    private String downloadUrl = "";
    /**
     * Numeric in meaning but stored as text starting at "0"; any string given to the setter is
     * kept as is, with no conversion.
     */
    private String downloadCount = "0";
    /**
     * Size string defaulting to "0"; the class fixes no unit for it.
     */
    private String size = "0";
    private String version = "";
    private String intro = "";
    private String developer = "";
    private String gameLogo = "";
    /**
     * Like downloadCount, a count held as a string with default "0".
     */
    private String focusCount = "0";
    private String content = "";
    private String shareUrl = "";
    private String remark = "";
    private String recommendNo = "";
    private String appId = "";
    private String inVersion = "";
    /**
     * Defaults to "0" rather than empty, so an unset game type reads as "0".
     */
    private String gameType = "0";
    private String label = "";
    private String topicId = "";
    private String topicNo = "";
    private String flag = "";
    private String toolId ="";
    private String toolName ="";
    /**
     * Null until setHotActInfo is called; toString then prints null for hot_act_info.
     */
    private HotActInfo hotActInfo;
    private String label1 = "";
    private String label2 = "";
    private String label3 = "";
	private String type = "";
	private String activeRemark = "";
	private String tag = "";
	/**
	 * An int with no initializer, so it is 0 until setFocusState; toString prints it quoted, as
	 * focus_state='0'.
	 */
	private int focusState;
	/**
	 * sourceName, defaultName, downloadSource and gameImageLabel have no initializer, so they read
	 * as null until set, unlike the empty-string fields above.
	 */
	private String sourceName;
	private String defaultName;
	private String extraInfo = "";
	private String downloadSource;
	private String gameImageLabel;


	public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setGameLogo(String gameLogo) {
        this.gameLogo = gameLogo;
    }

    public void setFocusCount(String focusCount) {
        this.focusCount = focusCount;
    }

	/**
	 * Null until setDefaultName is called; getDisplayName falls back to this value.
	 */
	public String getDefaultName() {
		return defaultName;
	}

	public void setFocusState(int i) {
		focusState = i;
	}

    public void setHotActInfo(HotActInfo hotActInfo) {
        this.hotActInfo = hotActInfo;
    }

	public void setDefaultName(String defaultName) {
		this.defaultName = defaultName;
	}

    public String getSourceName() {
		return sourceName;
	}

	public void setDownloadSource(String source) {
		this.downloadSource = source;
	}

	public String getDownloadSource() {
		return downloadSource;
	}

	public String getTag(){
		return tag;
	}

	public void setSourceName(String source_name) {
		this.sourceName = source_name;
	}
	
	public String getToolId() {
        return toolId;
    }

	public void setTag(String tag){
		this.tag = tag;
	}
    
    public String getToolName() {
        return toolName;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }

	public String getAppId() {
        return appId;
    }
    
    public void setToolId(String uniqueStr) {
        this.toolId = uniqueStr;
    }
    
    public String getGameType() {
		return gameType;
	}
    
    public void setToolName(String app_id) {
        this.toolName = app_id;
    }
    
    public String getLabel() {
		return label;
	}
    
    public void setRecommendNo(String recommendNo) {
        this.recommendNo = recommendNo;
    }
    
    public String getFlag() {
        return flag;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
	
	/**
	 * Returns the stored object itself, so changes made through it affect this entry.
	 */
	public HotActInfo getHotActInfo() {
		return hotActInfo;
	}
    
	public void setInVersion(String inVersion) {
        this.inVersion = inVersion;
    }
	
	public String getShareUrl() {
		return shareUrl;
	}
	
	public void setGameType(String gameType) {
		this.gameType = gameType;
	}
	
	/**
	 * Returns the value given to setFocusState, or 0 if it was never set.
	 */
	public int getFocusState(){
		return focusState;
	}

	public void setLabel(String label) {
        this.label = label;
    }

	public String getContent() {
		return content;
	}

	public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

	public String getGameId() {
		return gameId;
	}
	
	public void setTopicNo(String topicNo) {
        this.topicNo = topicNo;
    }

	public String getGameName() {
		return gameName;
	}

	public void setFlag(String flag) {
        this.flag = flag;
    }
	
	/**
	 * Falls back to the default name when no download name is set.
	 */
	public String getDisplayName() {
        // Returns downloadName unless StringUtil.isEmpty reports it empty; in that case it returns
        // defaultName, which is null if setDefaultName was never called. Example: an empty
        // downloadName with defaultName X gives X.
        return StringUtil.isEmpty(downloadName) ? defaultName : downloadName;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	
	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDownloadCount() {
		return downloadCount;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getSize() {
		return size;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getVersion() {
		return version;
	}

	public void setGameImg(String gameImg) {
		this.gameImg = gameImg;
	}
	
	public String getIntro() {
		return intro;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public String getDeveloper() {
		return developer;
	}

	public void setDownloadName(String downloadName) {
		this.downloadName = downloadName;
	}
	
	public String getGameLogo() {
		return gameLogo;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setDownloadCount(String downloadCount) {
		this.downloadCount = downloadCount;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setVersion(String version) {
		this.version = version;
	}

    @Override
    public String toString() {
        // Uses snake_case labels. remark, tag, sourceName, defaultName, extraInfo and
        // downloadSource are left out, and gameImageLabel appears under the label
        // game_image_lable, so log searches must use that spelling.
        return "RecommendInfo{" +
                "gameid='" + gameId + '\'' +
                ", game_name='" + gameName + '\'' +
                ", game_img='" + gameImg + '\'' +
                ", os_type='" + osType + '\'' +
                ", download_name='" + downloadName + '\'' +
                ", download_url='" + downloadUrl + '\'' +
                ", download_count='" + downloadCount + '\'' +
                ", size='" + size + '\'' +
                ", version='" + version + '\'' +
                ", intro='" + intro + '\'' +
                ", developer='" + developer + '\'' +
                ", game_logo='" + gameLogo + '\'' +
                ", focus_count='" + focusCount + '\'' +
                ", content='" + content + '\'' +
                ", share_url='" + shareUrl + '\'' +
                ", recommend_no='" + recommendNo + '\'' +
                ", app_id='" + appId + '\'' +
                ", in_version='" + inVersion + '\'' +
                ", game_type='" + gameType + '\'' +
                ", label='" + label + '\'' +
                ", topic_id='" + topicId + '\'' +
                ", topic_no='" + topicNo + '\'' +
                ", flag='" + flag + '\'' +
                ", tool_id='" + toolId + '\'' +
                ", tool_name='" + toolName + '\'' +
                ", hot_act_info=" + hotActInfo +
                ", label_1='" + label1 + '\'' +
                ", label_2='" + label2 + '\'' +
                ", label_3='" + label3 + '\'' +
                ", type='" + type + '\'' +
                ", active_remark='" + activeRemark + '\'' +
                ", focus_state='" + focusState + '\'' +
				", game_image_lable='" + gameImageLabel + '\'' +
                '}';
    }
}
