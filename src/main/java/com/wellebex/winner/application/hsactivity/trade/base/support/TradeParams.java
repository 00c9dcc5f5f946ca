/*
 * Carries six string values in fixed slots with plain getters and setters. The class gives the
 * slots no meaning and checks nothing, so whoever fills an instance and whoever reads it must
 * agree on what each slot holds. Every slot starts null and is returned exactly as it was set.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

public final class TradeParams {
	private String firstValue;
	private String secondValue;
	private String thirdValue;
	private String fourthValue;
	private String fifthValue;
	private String sixthValue;

	public final String getFirstValue() {
		return firstValue;
	}

	public final void setFirstValue(String firstValue) {
		this.firstValue = firstValue;
	}

	public final String getSecondValue() {
		return secondValue;
	}

	public final void setSecondValue(String secondValue) {
		this.secondValue = secondValue;
	}

	public final String getThirdValue() {
		return thirdValue;
	}

	public final void setThirdValue(String thirdValue) {
		this.thirdValue = thirdValue;
	}

	public final String getFourthValue() {
		return fourthValue;
	}

	public final void setFourthValue(String fourthValue) {
		this.fourthValue = fourthValue;
	}

	public final String getFifthValue() {
		return fifthValue;
	}

	public final void setFifthValue(String fifthValue) {
		this.fifthValue = fifthValue;
	}

	public final String getSixthValue() {
		return sixthValue;
	}

	public final void setSixthValue(String sixthValue) {
		this.sixthValue = sixthValue;
	}
}
