/*
 * Builds a packet for function number 7765 that carries an entrust number and exchange type,
 * either from scratch or from received bytes. The two setters write into the inherited records
 * table, adding the column and a first row when needed. getEntrustNo and setFunctionCode go
 * through the inherited getField and setField helpers instead.
 */
package com.wellebex.trade.request2;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * 功能号7765的请求包
 * 设置委托编号和交易市场
 */
public final class EntrustCancelRequest extends BizPacket {

    //功能号
    public EntrustCancelRequest() {
        super(7765);
    }

    public EntrustCancelRequest(byte[] data) {
        super(data);
        // Runs after the base constructor reads the data, so the id ends up as 7765.
        setFunctionId(7765);
    }

    /**
     * 设置委托编号
     */
    public final void setEntrustNo(String entrustNo) {
        if (null != records) {
            records.addColumn("entrust_no");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("entrust_no", entrustNo);
        }
    }

    /**
     * 设置交易市场
     */
    @Override
    public final void setExchangeType(String exchangeType) {
        if (null != records) {
            records.addColumn("exchange_type");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("exchange_type", exchangeType);
        }
    }

	public final String getEntrustNo() {
		return getField("entrust_no");
	}

	public final void setFunctionCode(String value) {
		setField("function_code", value);
	}
}
