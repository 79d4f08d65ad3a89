package com.u8.sdk.platform;

/**
 * Stand-in for U8SDK's exit listener (a sign-in channel, not rebuilt); the activity implements it.
 */
public interface U8ExitListener {
	void onGameExit();
}
