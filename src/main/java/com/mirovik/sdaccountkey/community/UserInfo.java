/*
 * Builds user records from the server's JSON. parse reads the full profile with activity counters
 * and platform account fields, while parseBasic reads only id, nickname, photo, the GM and expert
 * flags and the expert games. Both pass the comma-separated ExpertGameNo text to setExpertGameIds,
 * and hasExpertGame then searches the list it builds. A missing required key makes either parser
 * throw JSONException to its caller.
 */
package com.mirovik.sdaccountkey.community;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.quararex.whq.android.util.StringUtil;

/**
 * 用户实体VO
 */
public class UserInfo extends AbstractEntity
{
	private int userId;
	private String nickName;
	private String photoHead;
	private int countAsk;
	private int countAccept;
	private int countAnswer;
	private int countParticipation;
	private int countAccepted;
	private int countMark;
	private String ptUserName;
	private String ptUserId;
	private String displayName;
	private boolean gm;
	private boolean expert;
	/**
	 * Holds Integer game numbers. It is null only until setExpertGameIds first runs, since that
	 * method always installs a new list.
	 */
	private List expertGameIds;

	private int level;

	private int sourceType;

	private int flag;

	/**
	 * Every key read here is required, including IsExpert, whereas parseBasic accepts its absence;
	 * ptuserid and ptusername are read with lowercase names.
	 */
	public static UserInfo parse(JSONObject obj) throws JSONException
	{
		UserInfo result = new UserInfo();
		result.setUserId(obj.getInt("UserId"));
		result.setNickName(obj.getString("NickName"));
		result.setPhotoHead(obj.getString("PhotoHead"));
		result.setCountAsk(obj.getInt("CountAsk"));
		result.setCountAccept(obj.getInt("CountAccept"));
		result.setCountAnswer(obj.getInt("CountAnswer"));
		result.setCountParticipation(obj.getInt("CountParticipation"));
		result.setCountAccepted(obj.getInt("CountAccepted"));
		result.setCountMark(obj.getInt("CountMark"));
		result.setGm(obj.getBoolean("IsGM"));
		result.setExpert(obj.getBoolean("IsExpert"));
		result.setExpertGameIds(obj.getString("ExpertGameNo"));

		// When GameDateFormatter.isBlank reports ptuserid as blank, an empty string is stored
		// instead of the raw text.
		if (GameDateFormatter.isBlank(obj.getString("ptuserid")))
			result.setPtUserId("");
		else
			result.setPtUserId(obj.getString("ptuserid"));

		result.setPtUserName(obj.getString("ptusername"));

		return result;
	}

	public static UserInfo parseBasic(JSONObject obj) throws JSONException
	{
		UserInfo result = new UserInfo();
		result.setUserId(obj.getInt("UserId"));
		result.setNickName(obj.getString("NickName"));
		result.setPhotoHead(obj.getString("PhotoHead"));
		result.setGm(obj.getBoolean("IsGM"));
		
		// Without IsExpert the expert flag keeps its default of false.
		if(obj.has("IsExpert"))
			result.setExpert(obj.getBoolean("IsExpert"));
		
		result.setExpertGameIds(obj.getString("ExpertGameNo"));

		return result;
	}

	/**
	 * Always replaces the previous list. Blank input leaves it empty; otherwise the text is split
	 * on commas, empty pieces are skipped and each remaining piece becomes an Integer, so "12,,34"
	 * gives [12, 34].
	 */
	public void setExpertGameIds(String expertGameNo)
	{
		this.expertGameIds = new ArrayList();

		if (GameDateFormatter.isBlank(expertGameNo))
			return;

		try
		{

			String[] gameidStrs = expertGameNo.split(",");

			for (int i = 0; i < gameidStrs.length; i++)
			{
				if (!StringUtil.isEmpty(gameidStrs[i]))
				{
					expertGameIds.add(Integer.parseInt(gameidStrs[i]));
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// A piece that is not a plain integer, such as the "a" in "12,a" or " 34" with a
			// leading space, discards the whole list rather than keeping the numbers parsed before
			// it.
			this.expertGameIds = new ArrayList();
		}
	}

	public void setGm(boolean gm)
	{
		this.gm = gm;
	}

	public boolean isGm()
	{
		return gm;
	}

	public boolean hasExpertGame(int gameId)
	{
		if (this.expertGameIds == null)
			return false;

		// gameId is boxed to Integer, so contains matches it by value against the stored Integers.
		return this.expertGameIds.contains(gameId);
	}

	public List getExpertGameIds()
	{
		return expertGameIds;
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public void setExpert(boolean expert)
	{
		this.expert = expert;
	}

	public int getUserId()
	{
		return userId;
	}

	public void setCountAsk(int countAsk)
	{
		this.countAsk = countAsk;
	}

	public void setPhotoHead(String photoHead)
	{
		this.photoHead = photoHead;
	}

	public String getNickName()
	{
		return nickName;
	}

	public void setCountAccept(int countAccept)
	{
		this.countAccept = countAccept;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public String getPhotoHead()
	{
		return photoHead;
	}

	public void setCountAnswer(int countAnswer)
	{
		this.countAnswer = countAnswer;
	}

	public void setPtUserName(String ptUserName)
	{
		this.ptUserName = ptUserName;
	}

	public void setCountParticipation(int countParticipation)
	{
		this.countParticipation = countParticipation;
	}

	public void setPtUserId(String ptUserId)
	{
		this.ptUserId = ptUserId;
	}

	public void setCountAccepted(int countAccepted)
	{
		this.countAccepted = countAccepted;
	}

	public void setCountMark(int countMark)
	{
		this.countMark = countMark;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public int getSourceType()
	{
		return sourceType;
	}

	public void setFlag(int flag)
	{
		this.flag = flag;
	}

}
