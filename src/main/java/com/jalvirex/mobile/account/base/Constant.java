/*
 * Empty interface with no constants yet.
 */
package com.jalvirex.mobile.account.base;

public interface Constant {

}
