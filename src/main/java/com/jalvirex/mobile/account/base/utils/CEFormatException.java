/*
 * Exception type for badly formed encoded input; it adds no members.
 */
package com.jalvirex.mobile.account.base.utils;

import java.io.IOException;

public class CEFormatException extends IOException {
}
