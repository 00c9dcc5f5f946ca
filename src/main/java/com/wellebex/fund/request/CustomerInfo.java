/*
 * Sends a code, a customer number and a codes value as function id 226, and reads back the error
 * number and error text.
 */
package com.wellebex.fund.request;

public final class CustomerInfo extends BaseQueryRequest
{

    public CustomerInfo()
    {
        super(226 );
    }

    public CustomerInfo(byte[] data)
    {
        super(data);
        setFunctionId(226);
    }

    public final void setCode( String str )
    {
        if ( records != null )
        {
            records.checkField( "vc_code");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "vc_code" ,str );
        }
    }


    public final void setCustomerNo( String str )
    {
        if ( records != null )
        {
            records.checkField( "vc_customer_no");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "vc_customer_no" ,str );
        }
    }


    @Override
    public final String getErrorInfo()
    {
        return ( records != null ) ? records.getString("error_info") : "";
    }


    /**
     * Falls back to 0 when records is null, the same value a stored error number of 0 would give.
     */
    public final long getErrorNo()
    {
        return ( records != null ) ? records.getLong("error_no") : 0;
    }

	/**
	 * Writes through setField instead of the checkField and addRecord steps the other setters use,
	 * and passes the value on as given.
	 */
	public final void setCodes(String value) {
		setField("codes", value);
	}
}
