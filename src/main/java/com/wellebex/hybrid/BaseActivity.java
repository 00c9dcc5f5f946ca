package com.wellebex.hybrid;

import android.app.Activity;

/**
 * Base of the app's activities that host hybrid pages.
 */
public class BaseActivity extends Activity {

}
