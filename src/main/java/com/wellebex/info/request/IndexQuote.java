/*
 * Sends a position string as function id 20296 and reads back index quote fields: code, region,
 * simple name and simple pinyin, open, close, min, max, price up and price growth, balance, market
 * value, weighted average, index base and its date, end date and total count. Every getter returns
 * a string, empty when records is null, so callers must parse numeric values such as open or close
 * themselves.
 */
package com.wellebex.info.request;

public final class IndexQuote extends BaseInfoRequest
{

	public IndexQuote()
	{
		super(20296);
	}

	public IndexQuote(byte[] data)
	{
		super(data);
		setFunctionId(20296 );
	}

	public final String getMarketValue()
	{
		return ( records != null ) ? records.getString("en_market_value") : "";
	}


	public final String getIndexBase()
	{
		return ( records != null ) ? records.getString("en_indexbase") : "";
	}


	public final String getOpen()
	{
		return ( records != null ) ? records.getString("en_open") : "";
	}


	/**
	 * Overrides the base setter, which skips checkField and addRecord, so the position string has
	 * a record to go into on a fresh packet.
	 */
	@Override
	public final void setPositionStr( String str )
	{
		if ( records != null )
		{
			records.checkField( "vc_position_str");

			if ( records.getCount() == 0 )
				records.addRecord();

			records.putString( "vc_position_str" ,str );
		}
	}


	public final String getCode()
	{
		return ( records != null ) ? records.getString("vc_code") : "";
	}


	public final String getRegion()
	{
		return ( records != null ) ? records.getString("vc_region") : "";
	}


	public final String getSimpleName()
	{
		return ( records != null ) ? records.getString("vc_simple_name") : "";
	}


	public final String getSimplePinyin()
	{
		return ( records != null ) ? records.getString("vc_simple_pinyin") : "";
	}


	public final String getPriceUp()
	{
		return ( records != null ) ? records.getString("en_price_up") : "";
	}


	/**
	 * l_total_count is read with getString like every other field here, not with getLong.
	 */
	public final String getTotalCount()
	{
		return ( records != null ) ? records.getString("l_total_count") : "";
	}


	public final String getEndDate()
	{
		return ( records != null ) ? records.getString("l_end_date") : "";
	}


	public final String getWeightedAverage()
	{
		return ( records != null ) ? records.getString("en_weighted_average") : "";
	}


	public final String getClose()
	{
		return ( records != null ) ? records.getString("en_close") : "";
	}


	public final String getPriceGrowth()
	{
		return ( records != null ) ? records.getString("en_price_growth") : "";
	}


	public final String getIndexBaseDate()
	{
		return ( records != null ) ? records.getString("l_indexbase_date") : "";
	}


	public final String getBalance()
	{
		return ( records != null ) ? records.getString("en_balance") : "";
	}


	public final String getMin()
	{
		return ( records != null ) ? records.getString("en_min") : "";
	}


	public final String getMax()
	{
		return ( records != null ) ? records.getString("en_max") : "";
	}

	



}
