/*
 * Serves both directions of function 7426: the empty constructor starts a request and the byte[]
 * constructor parses a reply, then sets 7426. The getters read question and answer fields by name
 * as strings, e.g. getAnswerScore returns answer_score unconverted.
 */
package com.wellebex.sdk.common.business.packet.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund risk questionnaire (function 7426).
 */
public final class RiskQuestionPacket extends BizPacket {

	public RiskQuestionPacket() {
		super(7426);
	}

	public RiskQuestionPacket(byte[] data) {
		super(data);
		setFunctionId(7426);
	}

	public final String getQuestionNo() {
		return getField("question_no");
	}

	public final String getQuestionContent() {
		return getField("question_content");
	}

	public final String getAnswerNo() {
		return getField("answer_no");
	}

	public final String getAnswerContent() {
		return getField("answer_content");
	}

	public final String getSerialNo() {
		return getField("serial_no");
	}

	public final String getAnswerScore() {
		return getField("answer_score");
	}

	public final String getQuestionKind() {
		return getField("question_kind");
	}
}
