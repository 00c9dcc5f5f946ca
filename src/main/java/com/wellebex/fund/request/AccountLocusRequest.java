/*
 * Builds the request packet for function id 229 from account, client type, client version, locus,
 * mobile phone, operation type, station and action fields. Each setter follows the same steps: it
 * does nothing when records is null, calls checkField with the field name, adds a record if there
 * are none yet, and then writes the value. Because of this the setters can be called in any order
 * on a fresh packet. getErrorInfo is the only value read back.
 */
package com.wellebex.fund.request;

public final class AccountLocusRequest extends BaseQueryRequest
{

    public AccountLocusRequest()
    {
        super(229 );
    }

    public final void setAccount( String str )
    {
        if ( records != null )
        {
            records.checkField( "vc_account");

            // A record is added only when the count is zero, so later setter calls reuse the
            // existing record instead of appending a new one each time.
            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "vc_account" ,str );
        }
    }


    public final void setClientType( String str )
    {
        if ( records != null )
        {
            records.checkField( "vc_client_type");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "vc_client_type" ,str );
        }
    }


    public final void setClientVersion( String str )
    {
        if ( records != null )
        {
            records.checkField( "vc_client_version");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "vc_client_version" ,str );
        }
    }


    @Override
    public final String getErrorInfo()
    {
        // Returns an empty string rather than null when records is null; otherwise returns
        // whatever error_info holds.
        return ( records != null ) ? records.getString("error_info") : "";
    }


    public final void setLocus( String str )
    {
        if ( records != null )
        {
            records.checkField( "vc_locus");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "vc_locus" ,str );
        }
    }


    public final void setMobileTel( String str )
    {
        if ( records != null )
        {
            records.checkField( "vc_mobile_tel");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "vc_mobile_tel" ,str );
        }
    }


    public final void setOpType( String str )
    {
        if ( records != null )
        {
            records.checkField( "vc_op_type");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "vc_op_type" ,str );
        }
    }


    public final void setStation( String str )
    {
        if ( records != null )
        {
            records.checkField( "vc_station");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "vc_station" ,str );
        }
    }


    /**
     * Takes no argument and always writes the constant 1, so this class cannot clear or change the
     * flag.
     */
    public final void setActionIn( )
    {
        if ( records != null )
        {
            records.checkField( "l_action_in");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putLong( "l_action_in" ,1 );
        }
    }



}
