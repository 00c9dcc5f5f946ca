/*
 * Sends a spread query for function number 7761 and reads the returned price settings.
 * setSpreadType writes into the inherited records table, adding the column and first row as
 * needed. Four getters read begin price, end price, spread type and step price from records and
 * return an empty string if it is null. The accessors for market code, max and min price, price
 * step, price type and query type go through the inherited getField and setField helpers instead.
 */
package com.wellebex.trade.request2;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * 
 * 参数配置
 * 发送点差参数请求的类（功能号7761）
 */
public final class SpreadRequest extends BizPacket {

    //功能号
    public SpreadRequest() {
        super(7761);
    }

    public SpreadRequest(byte[] data) {
        super(data);
        setFunctionId(7761);
    }
    
    /**
     * 设置点差类型
     */
    public final void setSpreadType(String spreadType){
        if (null != records){
            records.addColumn("spread_type");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.setStringByName("spread_type" ,spreadType);
        }
    }

    /**
     * 得到起始价格
     * @return  ""
     */
    public final String getBeginPrice(){
        if (null != records){
            return records.getString("begin_price");
        }
        return "";
    }
    /**
     * 得到终止价格
     * @return  ""
     */
    public final String getEndPrice(){
        if (null != records){
            return records.getString("end_price");
        }
        return "";
    }
    /**
     * 得到点差类型
     * @return  ""
     */
    public final String getSpreadType(){
        // Reads the same spread_type column that setSpreadType writes.
        if (null != records){
            return records.getString("spread_type");
        }
        return "";
    }

    /**
     * 得到步长
     * @return  ""
     */
    public final String getStepPrice(){
        if (null != records){
            return records.getString("step_price");
        }
        return "";
    }

	public final String getMarketCode() {
		return getField("market_code");
	}

	public final String getMaxPrice() {
		return getField("max_price");
	}

	public final String getMinPrice() {
		return getField("min_price");
	}

	public final String getPriceStep() {
		return getField("price_step");
	}

	public final String getPriceType() {
		return getField("price_type");
	}

	public final void setQueryType(String value) {
		setField("query_type", value);
	}
}
