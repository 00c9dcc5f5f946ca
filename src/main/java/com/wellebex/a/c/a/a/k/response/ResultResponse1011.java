/*
 * Response with function id 1011, inheriting system id 118 from its base. It has no fields of its
 * own.
 */
package com.wellebex.a.c.a.a.k.response;

public final class ResultResponse1011
  extends BaseResponse
{
  public ResultResponse1011()
  {
    super(1011);
  }
  
  public ResultResponse1011(byte[] data)
  {
    super(data);
    setFunctionId(1011);
  }
}
