package com.wellebex.hybrid.api;

import android.app.Activity;

/**
 * The host a plugin runs in: gives it the activity that shows the hybrid page.
 */
public interface Hybrid {

	Activity getActivity();
}
