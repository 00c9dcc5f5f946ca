/*
 * Sends an app client id and a parent service number as function id 710106 and reads back a lock
 * flag.
 */
package com.wellebex.info.request;

public final class ServiceLockRequest extends BaseInfoRequest
{

	public ServiceLockRequest()
	{
		super(710106);
	}

	public ServiceLockRequest(byte[] data)
	{
		super(data);
		setFunctionId(710106 );
	}

	public final void setAppClientId( String str )
	{
		if ( records != null )
		{
			records.checkField( "app_client_id");

			if ( records.getCount() == 0 )
				records.addRecord();

			records.putString( "app_client_id" ,str );
		}
	}


	public final void setParentServiceNo( String str )
	{
		if ( records != null )
		{
			records.checkField( "parent_service_no");

			if ( records.getCount() == 0 )
				records.addRecord();

			records.putString( "parent_service_no" ,str );
		}
	}


	/**
	 * Returns the lock flag as the stored string, or an empty string when records is null; it is
	 * not converted into a boolean here.
	 */
	public final String getLockFlag()
	{
		return ( records != null ) ? records.getString("lock_flag") : "";
	}

	



}
