/*
 * Names the fields used across the trade screens as enum constants. name() returns each constant
 * exactly as spelled, mixed case included (as in mAmountLabel), so renaming a constant changes
 * that string.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

/**
 * Ordinals follow declaration order, so inserting a constant shifts the ordinals of every constant
 * after it.
 */
public enum FieldName {
	code, name, date, yield, amount, prodta_no, mAmountLabel, allot_no, available_sale_amount, available_buy_amount, available_funds, available_shares, price, term, seat, protocol, stockaccount, type, moneytype, rate, enableamount, entrustno, reason
	, oppno, flag, start_date, end_date, enable_balance, enable_row, rate_row, fundaccount, balance, limitunit, entrustunit

	, contract
	, bs
	, oc
	, covered

	, bank, account, prop, state, viewtab

	, tranfer, bankno, bankpas
	
	,begindate,enddate,treport
	
	,maxcanlable
	,maxcanamount
	,purchaseamountlable
	,purchaseamount
	
	,onebutton,twobutton,threebutton,fourbutton

	,unit, protocol_content, fundpassword, econtract_flag, econtract_content, buytime, tip

	,prodrisk_level, intoAmount, relationName, relationTel, prod_type, hope_date;

}
