/*
 * Sends a serial number as function id 20524 and reads back the notice's sub content and error
 * text, each empty when records is null.
 */
package com.wellebex.info.request;

public final class NoticeContent extends BaseInfoRequest
{

	public NoticeContent()
	{
		super(20524);
	}

	public NoticeContent(byte[] data)
	{
		super(data);
		setFunctionId(20524 );
	}

	/**
	 * The serial number is sent as a string even though the field name carries an l_ prefix.
	 */
	public final void setSerialNo( String str )
	{
		if ( records != null )
		{
			records.checkField( "l_serial_no");

			if ( records.getCount() == 0 )
				records.addRecord();

			records.putString( "l_serial_no" ,str );
		}
	}


	@Override
	public final String getErrorInfo()
	{
		return ( records != null ) ? records.getString("error_info") : "";
	}


	public final String getSubContent()
	{
		return ( records != null ) ? records.getString("vc_sub_content") : "";
	}

	



}
