/*
 * Base for the info packets, each built with system id 100, either from a function id or from
 * decoded bytes.
 */
package com.wellebex.info.request;

import com.wellebex.trade.packet.RecordPacket;

public class BaseInfoRequest extends RecordPacket
{

	public BaseInfoRequest( int functionId )
	{
		super(100, functionId );
	}

	public BaseInfoRequest( byte[] data )
	{
		super(data );
		setSystemId((byte)100 );
	}

	/**
	 * Writes through setString without checkField or addRecord; several subclasses override it to
	 * add those steps.
	 */
	public void setPositionStr( String str )
	{
		if ( records != null )
		{
			records.setString("vc_position_str", str);
		}	
	}


	public final void setRequestNum( int i )
	{
		if ( records != null )
		{
			records.putTyped("l_request_num", 0x49, i);
		}	
	}

	



}
