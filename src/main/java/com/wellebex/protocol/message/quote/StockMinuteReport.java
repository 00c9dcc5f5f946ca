/*
 * Minute-data variant of TickSeriesReport that decodes with MinuteDecoder and uses its own
 * version-64 function id.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.sdk.protocol.minute.MinuteDecoder;

public final class StockMinuteReport extends TickSeriesReport
{
  public StockMinuteReport()
  {
    // Selects the parent overload that starts with function id 779; the byte value itself is not
    // read there.
    super((byte)0);
  }

  public StockMinuteReport(byte[] bytes)
  {
    super(bytes);
    setFunctionId(779);

    decode(bytes);
  }

  @Override
  public final void setStockInfo(SecurityKey securityKey)
  {
    super.setStockInfo(securityKey);

    // The parent call has already switched to 4865 under the same condition, so this override only
    // rewrites it to 4875.
    if ((this.codec != null) && (ConnectionManager.getInstance().getVersion() == 64))
    {
      int i = securityKey.getMarket() & 0xFF00;

      if ((i == 4352) || (i == 4608) || (i == 4864))
      {
        setFunctionId(4875);
        setMarket(4875);
      }
    }
  }

  @Override
  public final boolean decode(byte[] bytes)
  {
    boolean result = false;
    try
    {
      this.decoder = new MinuteDecoder(bytes);

      refreshSecurity();

      this.dataDate = ((MinuteDecoder)this.decoder).getDate();
      this.dataTime = ((MinuteDecoder)this.decoder).getTime();

      // setTicks must run before computeAverages, which reads the stored ticks.
      setTicks(((MinuteDecoder)this.decoder).getTicks());

      computeAverages();

      result = true;
    }
    catch (Exception e) {
      setErrorInfo("普通股票分时报文解包失败！");
      e.printStackTrace();
    }
    return result;
  }
}
