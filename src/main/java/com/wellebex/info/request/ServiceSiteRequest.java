/*
 * Send-only packet for function id 20018 that carries one service site string, written after
 * checkField and, on a fresh packet, after addRecord.
 */
package com.wellebex.info.request;

public final class ServiceSiteRequest extends BaseInfoRequest
{

	public ServiceSiteRequest()
	{
		super(20018);
	}

	public ServiceSiteRequest(byte[] data)
	{
		super(data);
		setFunctionId(20018 );
	}

	public final void setServiceSite( String str )
	{
		if ( records != null )
		{
			records.checkField( "vc_service_site");

			if ( records.getCount() == 0 )
				records.addRecord();

			records.putString( "vc_service_site" ,str );
		}
	}


}
