package com.wellebex.winner.application.hsactivity.base.interfaces;

/**
 * Told the input of a limited field: its text as it changes (as a ValidationListener), and the
 * text that went past the limit. Users name the method onInputChanged or onInput.
 */
public interface InputCallback extends ValidationListener {

	default void onOverflow(String text) {
		onInput(text);
	}

	@Override
	default void validate(CharSequence text) {
		onInput(text);
	}

	default void onInput(CharSequence text) {
	}
}
