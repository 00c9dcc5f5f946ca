/*
 * Sends a position string as function id 20298 and reads back base and local currency codes and
 * names, a new price and a total count. The clear methods and the getters use records directly
 * with no null guard, so they need records to be present.
 */
package com.wellebex.info.request;

public final class CurrencyInfo extends BaseInfoRequest
{

	public CurrencyInfo()
	{
		super(20298);
	}

	public CurrencyInfo(byte[] data)
	{
		super(data);
		setFunctionId(20298 );
	}

	/**
	 * Checks the field and creates the first record before writing, as the base version does not.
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

	/**
	 * Passes null to setString for this field; no field check or record creation happens first.
	 */
	public final void clearBaseCurrency( )
	{
		records.setString("vc_basecurrency", null);
	}


	public final void clearBaseCurrencyName( )
	{
		records.setString("vc_basecurrency_name", null);
	}


	public final void clearLocalCurrency( )
	{
		records.setString("vc_localcurrency", null);
	}


	public final void clearLocalCurrencyName( )
	{
		records.setString("vc_localcurrency_name", null);
	}


	public final String getBaseCurrency()
	{
		return records.getString("vc_basecurrency");
	}


	public final String getBaseCurrencyName()
	{
		return records.getString("vc_basecurrency_name");
	}


	public final String getLocalCurrency()
	{
		return records.getString("vc_localcurrency");
	}


	public final String getLocalCurrencyName()
	{
		return records.getString("vc_localcurrency_name");
	}


	public final String getNewPrice()
	{
		return records.getString("en_new_price");
	}


	/**
	 * The total count is returned as the stored string, not read as a number.
	 */
	public final String getTotalCount()
	{
		return records.getString("l_total_count");
	}

	



}
