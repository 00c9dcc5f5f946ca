/*
 * Sends a service number and a position string as function id 20526 and reads back serial and
 * service numbers, position, send date and time, and title. Both setters run checkField and add a
 * first record before writing; setPositionStr overrides the base version to do so.
 */
package com.wellebex.info.request;

public final class NoticeDetail extends BaseInfoRequest
{

	public NoticeDetail()
	{
		super(20526);
	}

	public NoticeDetail(byte[] data)
	{
		super(data);
		setFunctionId(20526 );
	}

	public final void setServiceNo( String str )
	{
		if ( records != null )
		{
			records.checkField( "l_service_no");

			if ( records.getCount() == 0 )
				records.addRecord();

			records.putString( "l_service_no" ,str );
		}
	}


	@Override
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


	public final String getSerialNo()
	{
		return ( records != null ) ? records.getString("l_serial_no") : "";
	}


	public final String getServiceNo()
	{
		return ( records != null ) ? records.getString("l_service_no") : "";
	}


	/**
	 * Reads the same vc_position_str field that setPositionStr writes.
	 */
	public final String getPositionStr()
	{
		return ( records != null ) ? records.getString("vc_position_str") : "";
	}


	public final String getSendDate()
	{
		return ( records != null ) ? records.getString("l_send_date") : "";
	}


	public final String getSendTime()
	{
		return ( records != null ) ? records.getString("l_send_time") : "";
	}


	public final String getTitle()
	{
		return ( records != null ) ? records.getString("vc_title") : "";
	}

	



}
