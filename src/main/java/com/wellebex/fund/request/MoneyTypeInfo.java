/*
 * Sends a money type as function id 219 and reads back the exchange field, which is an empty
 * string when records is null.
 */
package com.wellebex.fund.request;

public final class MoneyTypeInfo extends BaseQueryRequest
{

    public MoneyTypeInfo()
    {
        super(219 );
    }

    public MoneyTypeInfo(byte[] data)
    {
        super(data);
        setFunctionId(219);
    }

    public final void setMoneyType( String str )
    {
        if ( records != null )
        {
            records.checkField( "money_type");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "money_type" ,str );
        }
    }


    public final String getExchange()
    {
        return ( records != null ) ? records.getString("exchange") : "";
    }



}
