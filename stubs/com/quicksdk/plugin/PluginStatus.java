// Stand-in for the game SDK (a host, not served): the status it hands to a plug-in.
package com.quicksdk.plugin;

public enum PluginStatus {
	INIT_SUCCESS, LOGIN_SUCCESS
}
