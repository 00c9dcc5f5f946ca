/*
 * Builds a report packet for function number 282 and reads the request ID from the same records
 * table. Five setters each add their column, make sure a first row exists and write the value:
 * business type, corporate behavior code, report amount, stock account and stock code.
 * getRequestId reads request_id and returns an empty string when there is no records table. The
 * byte-array constructor lets the class also wrap received data.
 */
package com.wellebex.trade.request2;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * 申报包
 * 功能号282，设置业务类型、存管企业行为码、申报金额、股东账号和证券代码，返回请求ID
 */
public final class HkdcReportRequest extends BizPacket {

    /**
     * 功能号
     */
    public HkdcReportRequest() {
        super(282);
    }

    public HkdcReportRequest(byte[] data) {
        super(data);
        // Runs after the base constructor, so the packet is tagged 282 whatever the bytes held.
        setFunctionId(282);
    }

    /**
     * 设置业务类别
     */
    public final void setHkdcBusinessType(String businessType) {
        if (null != records) {
            records.addColumn("hkdc_business_type");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("hkdc_business_type", businessType);
        }
    }

    /**
     * 设置存管企业行为码
     */
    public final void setHkdcCorpbehaviorCode(String behaviorCode) {
        if (null != records) {
            records.addColumn("hkdc_corpbehavior_code");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("hkdc_corpbehavior_code", behaviorCode);
        }
    }

    /**
     * Reads request_id, a column that no setter in this class adds.
     */
    public final String getRequestId() {
        if (null != records) {
            return records.getString("request_id");
        }
        return "";
    }

    /**
     * 设置申报金额
     */
    public final void setReportAmount(String reportAmount) {
        if (null != records) {
            records.addColumn("report_amount");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("report_amount", reportAmount);
        }
    }

    /**
     * 设置股东账号
     */
    public final void setStockAccount(String stockAccount) {
        if (null != records) {
            records.addColumn("stock_account");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("stock_account", stockAccount);
        }
    }

    /**
     * 设置证券代码
     */
    public final void setStockCode(String stockCode) {
        if (null != records) {
            records.addColumn("stock_code");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("stock_code", stockCode);
        }
    }
}
