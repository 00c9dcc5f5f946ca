package com.wellebex.winner.application.hsactivity.base.interfaces;

import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;

/**
 * Told by a NumberSpinner that its value changed.
 */
public interface ValueChangeListener {

	void onValueChanged(NumberSpinner numberSpinner);
}
