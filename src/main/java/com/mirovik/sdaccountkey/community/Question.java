/*
 * Builds a question record from a server JSON string and derives display values from it. parse
 * reads the top-level fields, hands the nested User object to UserInfo.parseBasic, wraps an
 * optional AdoptionReview into a Comment, and takes each image URL from either of two key
 * spellings. The getters turn the stored state into values the UI needs: age and first-reply delay
 * in seconds, a status drawable, whether the image display is on, and an advice string with null
 * text removed. Fields such as score, level and rank are not filled by parse and change only
 * through their setters.
 */
package com.mirovik.sdaccountkey.community;

import android.util.Log;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.quararex.whq.android.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问题VO
 */
public class Question extends IdentifiedEntity
{

	private int id;
	private int gameNo = 0;
	private String title;
	private String imgUrl;
	private int gold;
	private int userId = 0;
	private String nickName;
	private int adoptionUserId = 0;
	private Date createDate;
	private int answerCount;
	private int viewCount;
	private String photoHead;
	private boolean top;
	private boolean recommended;
	private int status;
	private boolean enabled = true;
	private String bigImgUrl;
	private String extra;
	private String caiHongId;
	/**
	 * score, level and rank start at 0 and change only through their setters, not through parse.
	 */
	private int score = 0;
	private int level = 0;
	private int rank = 0;

	/**
	 * Stays null unless parse reaches the User step; parseBasic fills it with only identity, the
	 * GM and expert flags and the expert games.
	 */
	private UserInfo user = null;
	private Date lastReviewTime;
	private String lastReviewContent = "";
	private boolean newReview = false;
	
	private int showStatus = 0; //图示显示状态  0:未显示 1:显示中
	private int showType = 0;

	private int meReview = 0;

	private Date firstReviewTime; // 首次回复时间
	
	private String showImageUrl1;
	private String showImageUrl2;
	private String showImageUrl3;
	private String filterImageUrl1;
	private String filterImageUrl2;
	private String filterImageUrl3;
	private String showTypeUrl; // 默认显示时的图示

	private String advice = "";
	private boolean flagged = false;
	private boolean locked = false;

	/**
	 * Null unless the JSON held an AdoptionReview object.
	 */
	private Comment adoptionReview;
	
	/**
	 * Returns null when the text is not JSON or has no User object, because result is still null
	 * at those points. Once result exists, a missing required key such as ID or Status makes the
	 * outer catch print the error and return the partly filled Question. The caller then gets an
	 * object whose later fields are left at their defaults.
	 */
	public static Question parse(String content)
	{
		Question result = null;
		try
		{
			Log.d("POST", content);
			JSONObject jsonObject = new JSONObject(content);
			JSONObject userObject = null;
			// User is fetched before result is created, so a missing User yields null rather than
			// a half-built question.
			try
			{
				userObject = jsonObject.getJSONObject("User");
	
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				return null;
			}
	
			result = new Question();
			result.setId(jsonObject.getInt("ID"));
			result.setGameNo(jsonObject.getInt("GameNo"));
			result.setTitle(jsonObject.getString("FormatTitle"));
			result.setImgUrl(jsonObject.getString("ImgUrl"));
			result.setGold(jsonObject.getInt("Gold"));
			result.setUserId(jsonObject.getInt("UserId"));
			result.setNickName(jsonObject.getString("NickName"));
			result.setAdoptionUserId(jsonObject.getInt("AdoptionUserId"));
			Log.d("Date", jsonObject.getString("CreateDate"));
			result.setCreateDate(GameDateFormatter.parseDate(jsonObject.getString("CreateDate")));
			result.setLastReviewTime(GameDateFormatter.parseDate(jsonObject.getString("LastReviewTime")));
			// A last review time before 1970, that is negative milliseconds, is replaced with
			// CreateDate, so lastReviewTime falls back to the creation moment.
			if (result.getLastReviewTime().getTime() < 0)
			{
				result.setLastReviewTime(GameDateFormatter.parseDate(jsonObject.getString("CreateDate")));
			}
			result.setAnswerCount(jsonObject.getInt("AnstwerCount"));
			result.setViewCount(jsonObject.getInt("ViewCount"));
			result.setPhotoHead(userObject.getString("PhotoHead"));
			result.setTop(jsonObject.getBoolean("IsTop"));
			result.setRecommended(jsonObject.getBoolean("IsRecommend"));
			result.setStatus(jsonObject.getInt("Status"));
			result.setUser(UserInfo.parseBasic(userObject));
			result.setBigImgUrl(jsonObject.getString("BigImgUrl"));
			// IsNewReview and CaiHongId are optional; when they are absent, newReview keeps false
			// and caiHongId stays null.
			if (jsonObject.has("IsNewReview"))
				result.setNewReview(jsonObject.getBoolean("IsNewReview"));
			if (jsonObject.has("CaiHongId"))
				result.setCaiHongId(jsonObject.getString("CaiHongId"));

			// ImgShowUrl
			result.setImageShowUrl1(jsonObject.optString("ImgShowUrl01"));
			// optString returns "" for a missing key, so when ImgShowUrl0N is empty the
			// ImageShow0N key is tried instead. With neither key present the URL ends up as "".
			// The same fallback repeats for slots 2 and 3.
			if(StringUtil.isEmpty(result.getImageShowUrl1())){
				result.setImageShowUrl1(jsonObject.optString("ImageShow01"));
			}
			result.setImageShowUrl2(jsonObject.optString("ImgShowUrl02"));
			if(StringUtil.isEmpty(result.getImageShowUrl2())){
				result.setImageShowUrl2(jsonObject.optString("ImageShow02"));
			}
			result.setImageShowUrl3(jsonObject.optString("ImgShowUrl03"));
			if(StringUtil.isEmpty(result.getImageShowUrl3())){
				result.setImageShowUrl3(jsonObject.optString("ImageShow03"));
			}
			
			// ImgFilterUrl
			result.setFilterImageUrl1(jsonObject.optString("ImgFilterUrl01"));
			// Filter URLs use the same two-key fallback, trying ImgFilterUrl0N first and then
			// ImageFilter0N.
			if(StringUtil.isEmpty(result.getImageFilterUrl1())){
				result.setFilterImageUrl1(jsonObject.optString("ImageFilter01"));
			}
			result.setFilterImageUrl2(jsonObject.optString("ImgFilterUrl02"));
			if(StringUtil.isEmpty(result.getImageFilterUrl2())){
				result.setFilterImageUrl2(jsonObject.optString("ImageFilter02"));
			}
			result.setFilterImageUrl3(jsonObject.optString("ImgFilterUrl03"));
			if(StringUtil.isEmpty(result.getImageFilterUrl3())){
				result.setFilterImageUrl3(jsonObject.optString("ImageFilter03"));
			}

			// ImgShowStatus
			result.setShowStatus(jsonObject.optInt("ImgShowStatus"));
			// ImageShowType
			result.setShowType(jsonObject.optInt("ImageShowType"));
			// ImageShowTypeUrl
			result.setShowTypeUrl(jsonObject.optString("ImageShowTypeUrl"));
			
			// optInt gives 0 when IsMeReview is missing, and isMeReview reads 0 as false.
			result.setMeReview(jsonObject.optInt("IsMeReview"));
			
			// The Comment is built every time but is attached only when AdoptionReview is a JSON
			// object; otherwise adoptionReview stays null.
			Comment comment = new Comment();
			JSONObject reviewObject = jsonObject.optJSONObject("AdoptionReview");
			if(reviewObject!=null)
			{
				comment.setUser(UserInfo.parse(jsonObject.optJSONObject("AdoptionUser")));
				// The nickname from the review object replaces the one that UserInfo.parse read
				// from AdoptionUser, and the content passes through Comment.formatContent before
				// it is stored.
				comment.getUser().setNickName(reviewObject.optString("NickName"));
				String content2 = reviewObject.optString("Content");
				content2 = Comment.formatContent(content2);
				comment.setContent(content2);
				comment.setId(reviewObject.optInt("ID"));
				result.setAdoptionReview(comment);
			}

			// Advice is stored as read; getAdvice strips the null text variants when it is read
			// back.
			result.setAdvice(jsonObject.optString("Advice"));
			result.setLastReviewContent(jsonObject.optString("LastReviewContent"));
			
			// FirstReviewTime must match yyyy-MM-dd HH:mm:ss in the device's default time zone. A
			// missing key gives "", which fails to parse and is silently ignored, leaving
			// firstReviewTime null so that getFirstReviewDelaySeconds returns -1.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try
			{
				result.setFirstReviewTime(sdf.parse(jsonObject.optString("FirstReviewTime")));
			}
			catch (ParseException e)
			{
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 问题距今的秒数
	 */
	public int getAgeSeconds()
	{
		// Returns -1 when no creation date is set. Otherwise the millisecond difference to now is
		// divided by 1000 and truncated, so a question created 90.7 s ago gives 90, and a creation
		// date in the future gives a negative value.
		if(createDate==null)
			return -1;
		
		Date curDate = new Date();
		long intval = ((curDate.getTime() - createDate.getTime())/1000);
		return (int)intval;
	}
	
	public String getImageShowUrl1() {
		return showImageUrl1;
	}

	public String getImageShowUrl2() {
		return showImageUrl2;
	}

	public String getImageShowUrl3() {
		return showImageUrl3;
	}

	public String getImageFilterUrl1() {
		return filterImageUrl1;
	}

	public String getImageFilterUrl2() {
		return filterImageUrl2;
	}

	public String getImageFilterUrl3() {
		return filterImageUrl3;
	}
	
	public String getShowTypeUrl() {
		return showTypeUrl;
	}

	/**
	 * 
	 * @return 1:图示显示中
	 */
	public boolean isShowing()
	{
		// Both conditions are needed: status 1 with an empty first show URL returns false, and so
		// does a URL with status 0.
		return showStatus == 1 && !StringUtil.isEmpty(showImageUrl1);
	}

	/**
	 * @return 显示类型
	 */
	public int getShowType()
	{
		return showType;
	}

	/**
	 * 是否需要提示达人回复
	 */
	public boolean isMeReview()
	{
		// Only the value 1 counts; 0, which is the parse default, and any other number give false.
		return meReview == 1;
	}

	public Date getFirstReviewTime()
	{
		return firstReviewTime;
	}

	public boolean isFlagged() {
		return flagged;
	}

	public boolean isLocked() {
		return locked;
	}

	/**
	 * Maps null and the literal texts "null" and "NULL" to ""; other casings such as "Null" are
	 * returned unchanged.
	 */
	public String getAdvice() {
		
		if(advice==null)
			return "";
		
		if("null".equals(advice) || "NULL".equals(advice))
				return "";
		
		return advice;
		
	}

	public Comment getAdoptionReview() {
		return adoptionReview;
	}

	/**
	 * Returns the id read from the JSON ID key, overriding getId from IdentifiedEntity.
	 */
	@Override
	public int getId()
	{
		return id;
	}

	public void setRank(int rank)
	{
		this.rank = rank;
	}

	public void setAdoptionReview(Comment adoptionReview)
	{
		this.adoptionReview = adoptionReview;
	}

	public void setUser(UserInfo user)
	{
		this.user = user;
	}

	public void setPhotoHead(String photoHead)
	{
		this.photoHead = photoHead;
	}

	public void setCreateDate(Date createDate)
	{
		this.createDate = createDate;
	}

	public void setTop(boolean top)
	{
		this.top = top;
	}

	public UserInfo getUser()
	{
		return user;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setLastReviewTime(Date lastReviewTime)
	{
		this.lastReviewTime = lastReviewTime;
	}

	public void setRecommended(boolean recommended)
	{
		this.recommended = recommended;
	}

	public int getRank()
	{
		return rank;
	}

	public void setFirstReviewTime(Date firstReviewTime)
	{
		this.firstReviewTime = firstReviewTime;
	}

	public void setImgUrl(String imgUrl)
	{
		this.imgUrl = imgUrl;
	}

	public void setNewReview(boolean newReview)
	{
		this.newReview = newReview;
	}

	public void setScore(int score)
	{
		this.score = score;
	}

	public int getScore()
	{
		return score;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public void setFlagged(boolean flagged)
	{
		this.flagged = flagged;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public int getStatus()
	{
		return status;
	}

	public void setLastReviewContent(String lastReviewContent)
	{
		this.lastReviewContent = lastReviewContent;
	}

	public void setLocked(boolean locked)
	{
		this.locked = locked;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public boolean isResolved()
	{
		// Only status 1 counts as resolved, and getStatusIcon checks this before anything else.
		return status == 1;
	}

	public void setGameNo(int gameNo)
	{
		this.gameNo = gameNo;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setBigImgUrl(String bigImgUrl)
	{
		this.bigImgUrl = bigImgUrl;
	}

	public void setGold(int gold)
	{
		this.gold = gold;
	}

	public String getPhotoHead()
	{
		return photoHead;
	}

	public void setCaiHongId(String caiHongId)
	{
		this.caiHongId = caiHongId;
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	public int getGameNo()
	{
		return gameNo;
	}

	public void setImageShowUrl1(String imgShowUrl01)
	{
		this.showImageUrl1 = imgShowUrl01;
	}

	public void setAdoptionUserId(int adoptionUserId)
	{
		this.adoptionUserId = adoptionUserId;
	}

	public String getTitle()
	{
		return title;
	}

	public void setImageShowUrl2(String imgShowUrl02)
	{
		this.showImageUrl2 = imgShowUrl02;
	}

	public void setAnswerCount(int answerCount)
	{
		this.answerCount = answerCount;
	}

	public String getImgUrl()
	{
		return imgUrl;
	}

	public void setImageShowUrl3(String imgShowUrl03)
	{
		this.showImageUrl3 = imgShowUrl03;
	}

	public void setViewCount(int viewCount)
	{
		this.viewCount = viewCount;
	}

	public int getGold()
	{
		return gold;
	}

	public void setFilterImageUrl1(String imgFilterUrl01)
	{
		this.filterImageUrl1 = imgFilterUrl01;
	}

	public void setShowStatus(int imgShowStatus)
	{
		this.showStatus = imgShowStatus;
	}

	public int getUserId()
	{
		return userId;
	}

	public void setFilterImageUrl2(String imgFilterUrl02)
	{
		this.filterImageUrl2 = imgFilterUrl02;
	}

	public void setShowType(int showType)
	{
		this.showType = showType;
	}

	public String getNickName()
	{
		return nickName;
	}

	public void setFilterImageUrl3(String imgFilterUrl03)
	{
		this.filterImageUrl3 = imgFilterUrl03;
	}

	public void setMeReview(int isMeReview)
	{
		this.meReview = isMeReview;
	}

	public int getAdoptionUserId()
	{
		return adoptionUserId;
	}

	public void setShowTypeUrl(String imageShowTypeUrl)
	{
		this.showTypeUrl = imageShowTypeUrl;
	}

	public void setAdvice(String advice)
	{
		this.advice = advice;
	}

	public int getAnswerCount()
	{
		return answerCount;
	}

	public int getViewCount()
	{
		return viewCount;
	}

	public Date getCreateDate()
	{
		return createDate;
	}

	public Date getLastReviewTime()
	{
		return lastReviewTime;
	}

	public String getLastReviewContent()
	{
		return lastReviewContent;
	}

	public boolean isNewReview()
	{
		return newReview;
	}
	
	public String getBigImgUrl()
	{
		return bigImgUrl;
	}

	public String getExtra()
	{
		return extra;
	}

	public String getCaiHongId()
	{
		return caiHongId;
	}

	/**
	 * 返回状态图片Id
	 */
	public int getStatusIcon()
	{
		// Resolution wins over answers: status 1 gives txz_g_ok even with zero answers. Otherwise
		// one or more answers gives txz_g_no, and none gives txz_g_ask.
		return this.isResolved() ? R.drawable.txz_g_ok : this.getAnswerCount()>0?R.drawable.txz_g_no:R.drawable.txz_g_ask;
	}

	public int getFirstReviewDelaySeconds()
	{
		if(firstReviewTime==null || createDate ==null)
			return -1;
		
		// Seconds between creation and first reply, truncated; a question created at 10:00:00 with
		// a first reply at 10:02:30 gives 150. -1 is returned when either date is missing.
		return (int)((firstReviewTime.getTime() - createDate.getTime())/1000);
	}
}
