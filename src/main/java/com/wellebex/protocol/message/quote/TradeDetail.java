/*
 * Builds trade-detail requests under function 1539, with a Link handler carrying the owning
 * security and a limit, and parses replies into RecordTable entries. updateCode can move the
 * function and market to 5635 for some market groups.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.core.protocol.trend.Link;
import com.wellebex.core.protocol.trend.RecordTable;

/**
 * 成交明细报文类
 */
public final class TradeDetail extends TradeDetailMessage {

	/* 成交明细的记录表 */
	protected Link records;

	/**
	 * 构造方法,用以创建请求包
	 */
	public TradeDetail(){
		super(1539,1539);
		this.records = new Link();
		this.addHandler(records);
	}

	/**
	 * 构造方法，用以创建待解析的数据包
     * @param packet 待解析的数据包
     */
	public TradeDetail(byte[] packet){
        super(packet);
        this.setFunctionId(1539);
        this.decode(packet);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean decode(byte[] packet) {
        boolean result = false;
        try{
        	this.decoder = new RecordTable(packet);
        	this.entries = ((RecordTable)decoder).getEntries();
        	result = true;
        }catch(Exception ex){
        	this.setErrorInfo("成交明细报文解包失败！");
        	ex.printStackTrace();
        }
        return result;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final void updateCode(SecurityKey key){
    	this.records.setOwner(key);
		if(this.codec!=null){
			if(ConnectionManager.getInstance().getVersion()==64){
				// Only the high byte of the market is compared: for example, market 0x1101 masks
				// to 0x1100 (4352) and switches to 5635 under version 64.
				int market = key.getMarket() & 0xFF00;
				if(market==4352 || market==4608 || market==4864){
					this.setFunctionId(5635);
					this.setMarket(5635);
				}
			}
		}
    }
    
    /**
	 * 设置限制值
	 * @param limit 限制值
	 */
	public final void setLimit(int limit){
		this.records.setValue(limit);
	}
}
