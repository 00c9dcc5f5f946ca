/*
 * Packet with function number 28431 whose setters write component_code, entrust_amount,
 * entrust_date, etfcode_type, exchange_type, stock_account, stock_code, entrust_no and remark.
 * Every setter adds its field, appends a row only while the table is empty and writes the value,
 * so any order of calls leaves a single row. With a null table the setters do nothing. Unlike
 * EtfBasketRequest, it offers no byte-stream constructor.
 */
package com.wellebex.a.c.a.a.request.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Shares every field of EtfOrderRequest and adds component_code; otherwise the two differ only in
 * function number, 28431 here and 28430 there.
 */
public final class EtfComponentRequest extends BizPacket
{
	public EtfComponentRequest()
	{
		super(28431);
	}
	
	/**
	 * Falls back to an empty string instead of BizPacket's null.
	 */
	@Override
	public final String getErrorInfo()
	{
		return null != records ? records.getValue("error_info") : "";
	}

    /**
     * The row check matters only for the first setter called; later ones find a row already there
     * and just add their column and value.
     */
    public final void setComponentCode(String value)
    {
        if(null != records)
        {
            records.addField("component_code");

            if(0 == records.getRowCount())
            {
                records.appendRow();
            }
            records.setValue("component_code", value);
        }
    }
	
	public final void setEntrustAmount(String value)
	{
		if(null != records)
		{	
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
        if(null != records)
        {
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
        if(null != records)
        {
            records.addField("etfcode_type");

            if(0 == records.getRowCount())
            {
                records.appendRow();
            }
            records.setValue("etfcode_type", value);
        }
    }

    @Override
    public final void setExchangeType(String value)
	{
		if(null != records)
		{
			records.addField("exchange_type");
			
			if(0 == records.getRowCount())
			{
				records.appendRow();
			}
			records.setValue("exchange_type", value);
		}
	}
	
	public final void setStockAccount(String value)
	{
		if(null != records)
		{
			records.addField("stock_account");
			
			if(0 == records.getRowCount())
			{
				records.appendRow();
			}
			records.setValue("stock_account", value);
		}
	}
	
	public final void setStockCode(String value)
	{
		if(null != records)
		{
			records.addField("stock_code");
			
			if(0 == records.getRowCount())
			{
				records.appendRow();
			}
			records.setValue("stock_code", value);
		}
	}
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
