// Stand-in for the game SDK (not served): the signed-in user.
package com.quicksdk.entity;

public class UserInfo {
	private String uid;

	public String getUID() {
		return uid;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}
}
