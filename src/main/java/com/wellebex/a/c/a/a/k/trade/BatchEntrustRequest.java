/*
 * Sends one batch string under function 28340 and reads three string results back: a total score,
 * advice and a risk level.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Risk questionnaire answers submitted in one batch, and the score reply (function 28340).
 */
public final class BatchEntrustRequest extends BizPacket {

	public BatchEntrustRequest() {
		super(28340);
	}

	public BatchEntrustRequest(byte[] data) {
		super(data);
		setFunctionId(28340);
	}

	/**
	 * The whole batch goes as a single field value, so the caller must build the combined string
	 * before this call.
	 */
	public final void setBatchEntrustInfo(String value) {
		setField("batch_entrust_info", value);
	}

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
