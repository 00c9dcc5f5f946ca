/*
 * Writes corp_risk_level into a function 240 packet and reads total_score, invest_advice and
 * corp_risk_level back through getField.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Risk level setting (function 240).
 */
public final class RiskEntrustRequest extends BizPacket {

	public RiskEntrustRequest() {
		super(240);
	}

	public RiskEntrustRequest(byte[] data) {
		super(data);
		setFunctionId(240);
	}

	public final void setCorpRiskLevel(String value) {
		setField("corp_risk_level", value);
	}

	public final String getTotalScore() {
		return getField("total_score");
	}

	public final String getInvestAdvice() {
		return getField("invest_advice");
	}

	/**
	 * Reads the same corp_risk_level key that setCorpRiskLevel writes.
	 */
	public final String getCorpRiskLevel() {
		return getField("corp_risk_level");
	}
}
