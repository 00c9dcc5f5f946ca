package com.d.a.a;

/**
 * Stand-in for the security SDK's update error codes (the SDK itself can't be had): the codes an
 * update check reports to its listener.
 */
public enum ad {
	ERR_NONE, ERR_NETWORK, ERR_UNKNOWN
}
