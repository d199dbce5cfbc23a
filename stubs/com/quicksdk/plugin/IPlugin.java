// Stand-in for the game SDK (a host, not served): the interface through which it calls a plug-in.
package com.quicksdk.plugin;

public interface IPlugin {
	void callPlugin(Object... params);
}
