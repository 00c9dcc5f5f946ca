/*
 * Integer codes for HTTP methods, compared against Request.getMethod by HttpClient2.
 */
package com.wellebex.winner.connection.http;

public final class RequestMethod {

	public static final int POST = 1;
    public static final int GET = 2;

    private static final int[] VALUES = new int[] {POST, GET};

    protected RequestMethod() {
    }
}
