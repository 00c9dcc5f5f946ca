/*
 * Sends organ_flag with function 28339 and reads each row of the reply through getField; several
 * getters are aliases that read one key under two names.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Risk questionnaire query (function 28339): one row per choice of each question.
 */
public final class RiskQuestionnaireRequest extends BizPacket {

	public RiskQuestionnaireRequest() {
		super(28339);
	}

	public RiskQuestionnaireRequest(byte[] data) {
		super(data);
		setFunctionId(28339);
	}

	public final void setOrganFlag(String value) {
		setField("organ_flag", value);
	}

	public final String getQuestionNo() {
		return getField("question_no");
	}

	/**
	 * Reads the same key as getQuestionContent.
	 */
	public final String getQuestionText() {
		return getField("question_content");
	}

	public final String getQuestionContent() {
		return getField("question_content");
	}

	public final String getQuestionKind() {
		return getField("question_kind");
	}

	/**
	 * Reads answer_id, like getAnswerId.
	 */
	public final String getQuestionChoice() {
		return getField("answer_id");
	}

	public final String getAnswerId() {
		return getField("answer_id");
	}

	/**
	 * Reads answer_value, like getAnswerValue; the score comes back as a string, not a number.
	 */
	public final String getChoiceScore() {
		return getField("answer_value");
	}

	public final String getAnswerValue() {
		return getField("answer_value");
	}

	/**
	 * Reads answer_content, like getAnswerContent.
	 */
	public final String getChoiceText() {
		return getField("answer_content");
	}

	public final String getAnswerContent() {
		return getField("answer_content");
	}

	/**
	 * total_score, invest_advice and corp_risk_level are the same keys that RiskEntrustRequest
	 * reads.
	 */
	public final String getTotalScore() {
		return getField("total_score");
	}

	public final String getInvestAdvice() {
		return getField("invest_advice");
	}

	public final String getCorpRiskLevel() {
		return getField("corp_risk_level");
	}
}
