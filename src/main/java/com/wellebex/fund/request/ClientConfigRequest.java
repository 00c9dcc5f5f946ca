/*
 * Builds and decodes the function id 300 packet. It sends the client version code, app, request
 * and system versions, market type and client type, and it reads configuration entries back:
 * enable, group, key, market type, show name, type and value. The no-argument constructor is for
 * sending. The byte-array constructor decodes a reply and then sets the function id, because the
 * base byte constructor sets only the system id. The setters skip their work when records is null,
 * call checkField, add a first record when empty and then write. The getters fall back to an empty
 * string or 0 when records is null.
 */
package com.wellebex.fund.request;

public final class ClientConfigRequest extends BaseQueryRequest
{

    public ClientConfigRequest()
    {
        super(300 );
    }

    public ClientConfigRequest(byte[] data)
    {
        super(data);
        setFunctionId(300);
    }

    public final void setClientVersionCode( long i )
    {
        if ( records != null )
        {
            records.checkField( "clientVersion");

            if ( records.getCount() == 0 )
                records.addRecord();

            // clientVersion is written as a long, while the other version fields are written as
            // strings.
            records.putLong( "clientVersion" ,i );
        }
    }


    public final void setClientAppVersion( String str )
    {
        if ( records != null )
        {
            records.checkField( "clientAppVersion");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "clientAppVersion" ,str );
        }
    }


    public final void setClientReqVersion( String str )
    {
        if ( records != null )
        {
            records.checkField( "clientReqVersion");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "clientReqVersion" ,str );
        }
    }


    public final void setClientSysVersion( String str )
    {
        if ( records != null )
        {
            records.checkField( "clientSysVersion");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "clientSysVersion" ,str );
        }
    }


    public final void setMarketType( String str )
    {
        if ( records != null )
        {
            records.checkField( "marketType");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "marketType" ,str );
        }
    }


    /**
     * Always writes 1; this class gives callers no way to choose another client type.
     */
    public final void setClientType( )
    {
        if ( records != null )
        {
            records.checkField( "clientType");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putLong( "clientType" ,1 );
        }
    }


    /**
     * Writes 0 into the same group field that getGroup reads.
     */
    public final void resetGroup( )
    {
        if ( records != null )
        {
            records.checkField( "group");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putLong( "group" ,0 );
        }
    }


    public final String getEnable()
    {
        return ( records != null ) ? records.getString("enable") : "";
    }


    public final long getGroup()
    {
        // Returns 0 when records is null, so a result of 0 cannot tell a missing body apart from a
        // stored group of 0.
        return ( records != null ) ? records.getLong("group") : 0;
    }


    public final String getKey()
    {
        return ( records != null ) ? records.getString("key") : "";
    }


    public final String getMarketType()
    {
        return ( records != null ) ? records.getString("marketType") : "";
    }


    public final String getShowName()
    {
        return ( records != null ) ? records.getString("showName") : "";
    }


    public final String getType()
    {
        return ( records != null ) ? records.getString("type") : "";
    }


    public final String getValue()
    {
        return ( records != null ) ? records.getString("value") : "";
    }



}
