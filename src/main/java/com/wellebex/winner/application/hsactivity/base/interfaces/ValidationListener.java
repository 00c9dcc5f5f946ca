package com.wellebex.winner.application.hsactivity.base.interfaces;

/**
 * Told the text of an input each time it changes, to check it, and the text that went past the
 * input's limit. Its users name the change method onTextChanged, onValidate, onInputChanged,
 * validate or onInput; each form hands on to the next, so the one a user writes is the one called.
 */
public interface ValidationListener {

	default void onTextChanged(String text) {
		onTextChanged((CharSequence) text);
	}

	default void onTextChanged(CharSequence text) {
		onValidate(text);
	}

	default void onValidate(CharSequence text) {
		onInputChanged(text);
	}

	default void onInputChanged(CharSequence text) {
		validate(text);
	}

	default void validate(CharSequence text) {
		onInput(text);
	}

	default void onInput(CharSequence text) {
	}

	default void onOverflow(CharSequence text) {
		onTextChanged(text);
	}
}
