/*
 * Sends a numeric type, a code and a fixed count as function id 200, and reads back the stock
 * code, name, stock_py and stock type.
 */
package com.wellebex.fund.request;

public final class StockInfo extends BaseQueryRequest
{

    public StockInfo()
    {
        super(200 );
    }

    public StockInfo(byte[] data)
    {
        super(data);
        setFunctionId(200);
    }

    /**
     * The type is written as a long, and getStockType reads stock_type back as a long.
     */
    public final void setType( long i )
    {
        if ( records != null )
        {
            records.checkField( "type");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putLong( "type" ,i );
        }
    }


    public final void setCode( String str )
    {
        if ( records != null )
        {
            records.checkField( "code");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "code" ,str );
        }
    }


    /**
     * Always writes 20 as an int; callers cannot pick another count through this class.
     */
    public final void resetCount( )
    {
        if ( records != null )
        {
            records.checkField( "count");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putInt( "count" ,20 );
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


    public final String getStockPy()
    {
        return ( records != null ) ? records.getString("stock_py") : "";
    }


    /**
     * Returns 0 both when records is null and when the stored type is 0.
     */
    public final long getStockType()
    {
        return ( records != null ) ? records.getLong("stock_type") : 0;
    }



}
