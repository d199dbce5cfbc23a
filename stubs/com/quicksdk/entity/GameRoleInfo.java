// Stand-in for the game SDK (not served): the game's role.
package com.quicksdk.entity;

public class GameRoleInfo {
	private String gameRoleLevel;

	public String getGameRoleLevel() {
		return gameRoleLevel;
	}

	public void setGameRoleLevel(String gameRoleLevel) {
		this.gameRoleLevel = gameRoleLevel;
	}
}
