// Stand-in for the game SDK's sign-in service (not served): holds the signed-in user.
package com.quicksdk;

import com.quicksdk.entity.UserInfo;

public class User {
	private static final User instance = new User();
	private UserInfo userInfo;

	public static User getInstance() {
		return instance;
	}

	/** The signed-in user, null before sign-in. */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/** The host's part calls this on sign-in. */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
