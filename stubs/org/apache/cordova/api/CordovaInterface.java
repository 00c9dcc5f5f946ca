/*
 * Stand-in for Apache Cordova 2.x (no registry serves that version in this form): the host of
 * the plug-ins, written from the calls the app's plug-ins make.
 */
package org.apache.cordova.api;

import android.app.Activity;
import android.content.Intent;

public interface CordovaInterface {

    /** The activity that hosts the web view. */
    Activity getActivity();

    /** Starts an activity whose result goes to the plug-in's onActivityResult. */
    void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode);
}
