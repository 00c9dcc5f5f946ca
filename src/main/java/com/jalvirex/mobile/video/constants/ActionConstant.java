/*
 * Empty interface that declares no constants, so there is nothing in it to read.
 */
package com.jalvirex.mobile.video.constants;

public interface ActionConstant {
}
