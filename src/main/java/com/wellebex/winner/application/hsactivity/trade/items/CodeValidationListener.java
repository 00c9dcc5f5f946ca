package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;

/**
 * Each change of the code asks for suggestions; a complete code (maxLength characters) marks the
 * request as pending, so its reply fills the name instead of the drop-down. A shorter code clears
 * the name and tells the listener.
 */
final class CodeValidationListener implements ValidationListener {
	final LinkageViewGroup group;

	CodeValidationListener(LinkageViewGroup group) {
		this.group = group;
	}

	@Override
	public final void onTextChanged(CharSequence text) {
		group.pending = text.length() == group.maxLength;
		if (!group.pending && group.nameEdit.getText().length() > 0) {
			group.nameEdit.setText("");
			group.postLinkage(group.linkageListener);
		}
		if (text.length() > 0) {
			group.requestSuggestions(text);
		}
	}
}
