/*
 * Sends a customer number as function id 227 and reads back the error number and text, the code
 * and the exchange type.
 */
package com.wellebex.fund.request;

public final class CustomerExchangeInfo extends BaseQueryRequest
{

    public CustomerExchangeInfo()
    {
        super(227 );
    }

    public CustomerExchangeInfo(byte[] data)
    {
        super(data);
        setFunctionId(227);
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
     * Returns 0 when records is null, so 0 can mean either no body or an error number of 0.
     */
    public final long getErrorNo()
    {
        return ( records != null ) ? records.getLong("error_no") : 0;
    }


    public final String getCode()
    {
        return ( records != null ) ? records.getString("vc_code") : "";
    }


    /**
     * Like the other string getters here, returns an empty string rather than null when records is
     * null.
     */
    public final String getExchangeType()
    {
        return ( records != null ) ? records.getString("vc_exchange_type") : "";
    }



}
