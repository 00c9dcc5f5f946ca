package com.d.a.a;

/**
 * Stand-in for the security SDK's update listener (the SDK itself can't be had): told an error,
 * the signature library's version (a), or that a newer one is ready to install (b).
 */
public interface q {

	void a(ad error);

	void a(r version);

	void b(r version);
}
