/*
 * Sends a request number, a position string and a bank column as function id 650, and reads back
 * company name, fund company and fund count, all as strings, with an empty string when records is
 * null.
 */
package com.wellebex.fund.request;

public final class FundCompanyRequest extends BaseQueryRequest
{

    public FundCompanyRequest()
    {
        super(650);
    }

    public FundCompanyRequest(byte[] data)
    {
        super(data);
        setFunctionId(650);
    }

    public final void setRequestNum( String str )
    {
        if ( records != null )
        {
            records.checkField( "l_request_num");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "l_request_num" ,str );
        }
    }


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


    public final String getCompanyName()
    {
        return ( records != null ) ? records.getString("company_name") : "";
    }


    public final String getFundCompany()
    {
        return ( records != null ) ? records.getString("fund_company") : "";
    }


    /**
     * fund_count comes back as a string; callers that need a number have to parse it themselves.
     */
    public final String getFundCount()
    {
        return ( records != null ) ? records.getString("fund_count") : "";
    }

	/**
	 * Converts the int to its decimal text (3 becomes "3") and writes it through setField rather
	 * than through the checkField and addRecord steps.
	 */
	public final void setBankColumn(int value) {
		setField("bank_column", String.valueOf(value));
	}
}
