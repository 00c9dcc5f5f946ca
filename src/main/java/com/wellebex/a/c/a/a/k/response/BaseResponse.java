/*
 * Response base that fixes system id 118 for both ways of building it. The byte constructor sets
 * it after loading the data.
 */
package com.wellebex.a.c.a.a.k.response;

import com.wellebex.trade.packet.RecordPacket;

public class BaseResponse
  extends RecordPacket
{
  public BaseResponse(int functionId)
  {
    super(118, functionId);
  }
  
  public BaseResponse(byte[] data)
  {
    super(data);
    setSystemId(118);
  }
}
