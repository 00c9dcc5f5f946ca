/*
 * Packet with function number 28430 that writes entrust_amount, entrust_date, etfcode_type,
 * stock_account, exchange_type, stock_code, entrust_no and remark. Each setter adds its field,
 * appends a row only when the table has none and writes the value, so the fields end up in one row
 * whatever the call order. A null table turns every setter into a no-op.
 */
package com.wellebex.a.c.a.a.request.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class EtfOrderRequest extends BizPacket
{
	public EtfOrderRequest()
	{
		super(28430);
	}


	/**
	 * Empty string, not null, when records is null.
	 */
	@Override
	public final String getErrorInfo()
	{
		return null != records ? records.getValue("error_info") : "";
	}
	
	public final void setEntrustAmount(String value)
	{
		if(null != records) {
			
			records.addField("entrust_amount");
			
			if(0 == records.getRowCount())
			{
				records.appendRow();
			}
			records.setValue("entrust_amount", value);
		}
	}

    public final void setEntrustDate(String value)
    {
        if(null != records) {

            records.addField("entrust_date");

            if(0 == records.getRowCount())
            {
                records.appendRow();
            }
            records.setValue("entrust_date", value);
        }
    }

    public final void setEtfcodeType(String value)
    {
        if(null != records) {

            records.addField("etfcode_type");

            if(0 == records.getRowCount())
            {
                records.appendRow();
            }
            records.setValue("etfcode_type",value);
        }
    }
	public final void setStockAccount(String value)
	{
		if(null != records) {
			records.addField("stock_account");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_account", value);
		}
	}	
	
	/**
	 * Overrides BizPacket's deprecated putValue version with the row-based steps.
	 */
	@Override
	public final void setExchangeType(String value)
	{
		if(null != records) {
			records.addField("exchange_type");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("exchange_type", value);
		}
	}

    public final void setStockCode(String value)
    {
        if(null != records) {
            records.addField("stock_code");

            if( 0 == records.getRowCount())
            {
                records.appendRow();
            }
            records.setValue("stock_code", value);
        }
    }

    /**
     * Together with remark, this gives the same field set as EtfComponentRequest apart from
     * component_code.
     */
    public final void setEntrustNo(String value)
    {
        if(null != records) {
            records.addField("entrust_no");
            if(0 == records.getRowCount()) {
                records.appendRow();
            }
            records.setValue("entrust_no", value);
        }
    }

    public final void setRemark(String value)
    {
        if(null != records) {
            records.addField("remark");
            if(0 == records.getRowCount()) {
                records.appendRow();
            }
            records.setValue("remark", value);
        }
    }
}
