package com.dataeye.welretia.supersdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in player as the channel reports it, sent to Unity as one JSON object.
 */
public class SuperAccount {
	private String token;
	private String userGender;
	private String userIcon;
	private String userId;
	private String userName;

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserGender(String userGender) {
		this.userGender = userGender;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * A null value leaves its key out, because JSONObject.put with null removes the key.
	 */
	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("token", token);
			json.put("userGender", userGender);
			json.put("userIcon", userIcon);
			json.put("userId", userId);
			json.put("userName", userName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
