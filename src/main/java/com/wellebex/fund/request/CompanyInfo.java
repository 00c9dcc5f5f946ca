/*
 * Sends a type and a zeroed company id as function id 202, and reads back branch id, name, way
 * code and way name.
 */
package com.wellebex.fund.request;

public final class CompanyInfo extends BaseQueryRequest
{

    public CompanyInfo()
    {
        super(202 );
    }

    public CompanyInfo(byte[] data)
    {
        super(data);
        setFunctionId(202);
    }

    public final void setType( String str )
    {
        if ( records != null )
        {
            records.checkField( "type");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "type" ,str );
        }
    }


    /**
     * Always writes 0; no setter takes another company id.
     */
    public final void resetCompanyId( )
    {
        if ( records != null )
        {
            records.checkField( "company_id");

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putLong( "company_id" ,0 );
        }
    }


    public final String getBranchId()
    {
        return ( records != null ) ? records.getString("branch_id") : "";
    }


    public final String getName()
    {
        return ( records != null ) ? records.getString("name") : "";
    }

	/**
	 * Unlike the getters above, this reads through getField and has no records null check of its
	 * own, so its result on an empty packet depends on getField.
	 */
	public final String getWayCode() {
		return getField("way_code");
	}

	public final String getWayName() {
		return getField("way_name");
	}
}
