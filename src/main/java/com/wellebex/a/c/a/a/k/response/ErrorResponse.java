/*
 * Response 28018 exposes error_info and error_no from its records. Each read returns an empty
 * string when records is null, and the byte constructor sets id 28018 after loading the data.
 */
package com.wellebex.a.c.a.a.k.response;

public final class ErrorResponse
  extends BaseResponse
{
  public ErrorResponse()
  {
    super(28018);
  }
  
  public ErrorResponse(byte[] data)
  {
    super(data);
    setFunctionId(28018);
  }
  
  @Override
  public final String getErrorInfo()
  {
    if (this.records != null) {
      return this.records.getValue("error_info");
    }
    return "";
  }
  
  public final String getErrorNo()
  {
    if (this.records != null) {
      return this.records.getValue("error_no");
    }
    return "";
  }
}
