package com.d.a.a;

/**
 * Stand-in for the security SDK's signature-library version (the SDK itself can't be had): a
 * version string.
 */
public final class r {

	private final String version;

	public r(String version) {
		this.version = version;
	}

	/** The version string. */
	public final String a() {
		return version;
	}
}
