package com.wellebex.winner.json;

/**
 * Counts the put and get calls made on a JSONObject.
 */
class CallCounter {
	int putCount;
	int getCount;
}
