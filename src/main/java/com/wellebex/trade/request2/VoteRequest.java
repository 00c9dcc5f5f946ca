/*
 * Builds a voting packet for function number 284 and reads the returned request ID. Its fields are
 * the approve, oppose and waive share counts, motion ID, placard ID, stock account and stock code.
 * Each setter adds its column to the inherited records table, appends a first row only while the
 * table is empty, then writes the string value; when records is null it does nothing. getRequestId
 * reads request_id back, or returns an empty string when there is no table. The packet can be
 * built empty or from received bytes.
 */
package com.wellebex.trade.request2;

import com.wellebex.a.c.a.a.request.BizPacket;

/** 
 * 投票业务的请求类（功能号284）
 * 设置同意、反对、弃权股数，议题ID，公告ID，股东账号和证券代码，返回请求ID
 */
public final class VoteRequest extends BizPacket
{
	/**
	 * 功能号
	 */
	public VoteRequest()
	{
		super(284);
	}
	
	public VoteRequest(byte[] data) {
        super(data);
        // Runs after the base constructor consumes the bytes, so the packet is tagged 284.
        setFunctionId(284);
	}
	
	/**
	 * 设置同意股数
	 */
	public final void setApproveAmount(String approveAmount){
		if( null != records )
		{
			records.addColumn("approve_amount");
			// Only the first setter called creates the row; later setters find a count above zero
			// and skip appending.
			if( records.getRowCount() == 0 )
			{
				records.appendRow();
			}
			records.setStringByName("approve_amount", approveAmount);
		}
	}

    /**
     * 设置议题ID
     */
    public final void setMotionId(String motionId){
        if (null != records){
            records.addColumn("motion_id");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("motion_id" ,motionId);
        }
    }
    
    public final String getRequestId()
	{
		if( null != records )
		{
			return records.getString("request_id");
		}
		return "";
	}
	
	/**
	 * 设置反对股数
	 */
	public final void setOpposeAmount(String opposeAmount){
		if( null != records )
		{
			records.addColumn("oppose_amount");
			if( records.getRowCount() == 0 )
			{
				records.appendRow();
			}
			records.setStringByName("oppose_amount", opposeAmount);
		}
	}
	
	/**
	 * 设置公告ID
	 */
	public final void setPlacardId(String placardId){
		if( null != records )
		{
			records.addColumn("placard_id");
			if( records.getRowCount() == 0 )
			{
				records.appendRow();
			}
			records.setStringByName("placard_id", placardId);
		}
	}
	
	/**
	 * 设置股东账号
	 */
	public final void setStockAccount(String stockAccount){
		if( null != records )
		{
			records.addColumn("stock_account");
			if( records.getRowCount() == 0 )
			{	
				records.appendRow();
			}
			records.setStringByName("stock_account", stockAccount);
		}
	}
	
	/**
	 * 设置证券代码
	 */
	public final void setStockCode(String stockCode){
		if( null != records )
		{
			records.addColumn("stock_code");
			if( records.getRowCount() == 0 )
			{ 
				records.appendRow();
			}
			records.setStringByName("stock_code", stockCode);
		}
	}
	
	/**
	 * 设置弃权股数
	 */
	public final void setWaiveAmount(String waiveAmount){
		if( null != records )
		{
			records.addColumn("waive_amount");
			if( records.getRowCount() == 0 )
			{
				records.appendRow();
			}
			records.setStringByName("waive_amount", waiveAmount);
		}
	}
	
}
