/*
 * Searches by an input code and its numeric code type as function id 218, with a request number,
 * and reads back the stock code, name and type.
 */
package com.wellebex.fund.request;

public final class StockSearch extends BaseQueryRequest
{

    public StockSearch()
    {
        super(218 );
    }

    public StockSearch(byte[] data)
    {
        super(data);
        setFunctionId(218);
    }

    public final void setInputCodeType( long i )
    {
        if ( records != null )
        {
            records.checkField( "input_code_type");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putLong( "input_code_type" ,i );
        }
    }


    public final void setInputCode( String str )
    {
        if ( records != null )
        {
            records.checkField( "input_code");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "input_code" ,str );
        }
    }


    /**
     * request_num is sent as a string, while input_code_type is written as a long.
     */
    public final void setRequestNum( String str )
    {
        if ( records != null )
        {
            records.checkField( "request_num");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "request_num" ,str );
        }
    }


    public final String getStockCode()
    {
        return ( records != null ) ? records.getString("stock_code") : "";
    }


    public final String getStockName()
    {
        return ( records != null ) ? records.getString("stock_name") : "";
    }


    /**
     * Returns 0 when records is null, which is the same value a stored type of 0 gives.
     */
    public final long getStockType()
    {
        return ( records != null ) ? records.getLong("stock_type") : 0;
    }



}
