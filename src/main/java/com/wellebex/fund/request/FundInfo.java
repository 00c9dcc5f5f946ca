/*
 * Sends a fund company as function id 651 and reads back the fund code, name, risk level and risk
 * level name, nav, total nav and status name.
 */
package com.wellebex.fund.request;

public final class FundInfo extends BaseQueryRequest
{

    public FundInfo()
    {
        super(651 );
    }

    public FundInfo(byte[] data)
    {
        super(data);
        setFunctionId(651);
    }

    /**
     * This is the only input of the request; checkField and the empty-record check run before the
     * write so that the value has a record to go into.
     */
    public final void setFundCompany( String str )
    {
        if ( records != null )
        {
            records.checkField( "fund_company");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "fund_company" ,str );
        }
    }


    public final String getFundCode()
    {
        return ( records != null ) ? records.getString("fund_code") : "";
    }


    public final String getFundName()
    {
        return ( records != null ) ? records.getString("fund_name") : "";
    }


    public final String getFundRiskLevel()
    {
        return ( records != null ) ? records.getString("fund_risklevel") : "";
    }


    public final String getFundRiskLevelName()
    {
        return ( records != null ) ? records.getString("fund_risklevel_name") : "";
    }


    /**
     * Returns nav as the stored string with no numeric parsing or rounding; a null records gives
     * an empty string rather than 0.
     */
    public final String getNav()
    {
        return ( records != null ) ? records.getString("nav") : "";
    }


    public final String getStatusName()
    {
        return ( records != null ) ? records.getString("status_name") : "";
    }


    public final String getTotalNav()
    {
        return ( records != null ) ? records.getString("total_nav") : "";
    }



}
