/*
 * Empty class with no fields, constructors or methods of its own.
 */
package com.jalvirex.mobile.video.constants;

public class Function {
}
