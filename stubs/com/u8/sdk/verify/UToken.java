package com.u8.sdk.verify;

/**
 * Stand-in for U8SDK's sign-in token (a sign-in channel, not rebuilt).
 */
public class UToken {
	private String userID;
	private String token;

	public UToken(String userID, String token) {
		this.userID = userID;
		this.token = token;
	}

	public String getUserID() {
		return userID;
	}
}
