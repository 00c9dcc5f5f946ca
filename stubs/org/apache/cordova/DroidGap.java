/*
 * Stand-in for Apache Cordova 2.x: the older name of CordovaActivity.
 */
package org.apache.cordova;

public class DroidGap extends CordovaActivity {
}
