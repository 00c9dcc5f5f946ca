/*
 * Decodes a list of Tick entries that follow a prefix holding a session id at offset 16 and a
 * count at offset 20; the entries start at offset 24. The entry width depends on the connection
 * version and the header's market group, and the chosen width is passed to each Tick.
 */
package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.Packet;
import com.wellebex.core.protocol.trend.Tick;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;
import java.util.List;

public final class QuoteList2 
  extends Packet
{
  private long sessionId;
  
  private int count;
  
  private List<Tick> entries;
  
  public QuoteList2(byte[] data)
  {
    this(data, 0);
  }
  
  private QuoteList2(byte[] data, int offset)
  {
    super(data, (byte)0);
    boolean wide = true;
    // Null or empty data leaves entries null, so getEntries can return null.
    if ((data != null) && (data.length > 0))
    {
      long sessionId = ByteCodec2.readLong(data, 16);
      int count = ByteCodec2.readInt(data, 20);
      offset += 
      
        16 + 4 + 4;
      this.sessionId = sessionId;
      this.count = count;
      // entries are 28 bytes wide on version 64 for these markets, otherwise 24
      if ((ConnectionManager.getInstance().getVersion() == 64) && (this.header != null))
      {
        int marketGroup = this.header.getKey().getMarket() & 0xFF00;
        // Groups 4352, 4608 and 4864 stay wide. Group 0 stays wide only when the bytes after the
        // first 24 divide into exactly count 28-byte entries: 108 bytes with a count of 3 gives 84
        // / 28 = 3. Any other group is narrow.
        if ((marketGroup != 4352) && (marketGroup != 4608) && (marketGroup != 4864) && ((marketGroup != 0) || ((data.length - 24) / 28 != this.count))) {
          wide = false;
        }
      }
      else
      {
        wide = false;
      }
      int step = wide ? 28 : 24;
      // Caps the count at what fits, so a short buffer yields fewer entries and the loop stays
      // inside the array.
      this.count = Math.max(0, Math.min(this.count, (data.length - offset) / step));
      this.entries = new ArrayList(this.count);
      for (int k = 0; k < this.count; k++)
      {
        this.entries.add(new Tick(data, offset, wide));
        offset += step;
      }
    }
  }
  
  public final List<Tick> getEntries()
  {
    return this.entries;
  }
}
