/*
 * Turns a raw server reply into a code, message and data value. parse is the factory: it reads the
 * JSON keys Code, Message and Data, and isSuccess treats code 0 alone as success. A reply that is
 * not JSON, or that has no Code key, keeps its full text in data under code -999999.
 */
package com.mirovik.sdaccountkey.community;

import org.json.JSONObject;

public class ApiResponse extends AbstractEntity
{
	private String data;
	private int code;
	private String message;

	/**
	 * Code is set before Message and Data are read, so if a later read throws, the returned object
	 * keeps its code but message and data stay null. Example: {"Code":0,"Message":"ok"} gives code
	 * 0, message "ok" and data "".
	 */
	public static ApiResponse parse(String response)
	{
		ApiResponse result = new ApiResponse();

		JSONObject jsonObject;
		try
		{
			jsonObject = new JSONObject(response);
		}
		catch (Exception e)
		{
			try
			{
				result.setCode(-999999);
				result.setMessage("");
				result.setData(response);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
			return result;
		}

		try
		{
			if (jsonObject.has("Code"))
			{
				int errorCode = jsonObject.getInt("Code");
				result.setCode(errorCode);
			}
			else
			{
				result.setCode(-999999);
				result.setMessage("");
				result.setData(response);
				return result;
			}

			String message = "";
			String data = "";

			if (jsonObject.has("Message"))
			{
				message = jsonObject.getString("Message");
			}

			if (jsonObject.has("Data"))
			{
				data = jsonObject.getString("Data");
			}

			result.setMessage(message);
			result.setData(data);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}

	public String getData()
	{
		return data;
	}

	public void setData(String data)
	{
		this.data = data;
	}

	public void setCode(int code)
	{
		this.code = code;
	}

	public boolean isSuccess()
	{
		return this.code==0;
	}

	public int getCode()
	{
		return code;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public String getMessage()
	{
		return message;
	}

	@Override
	public String toString()
	{
		return String.format("RESULT: CODE:%d,MSG:%s", code, message);
	}
}
