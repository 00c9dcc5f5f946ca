/*
 * Decodes one row as a RecordBody of key and values followed by a timestamp, which is 8 bytes on
 * version 64 connections and 4 bytes otherwise. getByteLength adds the same trailer width so
 * callers can step to the next row.
 */
package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.core.util.data.binary.codec.ByteCodec;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class Record
{
  private RecordBody body;
  
  private long timestamp;
  
  public Record(byte[] data, int offset, byte[] opcodes, int functionId)
    throws Exception
  {
    this.body = new RecordBody(this, data, offset, opcodes, functionId);
    
    // The timestamp sits directly after the body's key and values.
    int timeOffset = offset + this.body.getByteLength();
    if (ConnectionManager.getInstance().getVersion() == 64) {
      this.timestamp = ByteCodec.readLong(data, timeOffset);
    } else {
      this.timestamp = ByteCodec2.readInt(data, timeOffset);
    }
  }
  
  public final SecurityKey getKey()
  {
    return this.body == null ? null : this.body.getKey();
  }
  
  public final Object getValue(int index)
  {
    return this.body == null ? null : this.body.getValue(index);
  }
  
  public final void setValue(int index, Object value)
  {
    if (this.body != null) {
      this.body.setValue(index, value);
    }
  }
  
  public final int getByteLength()
  {
    // Example: a 20-byte body gives 28 on version 64 and 24 otherwise. The version is read again
    // here, so it must not change between parsing and this call, or offsets will drift.
    return ConnectionManager.getInstance().getVersion() == 64 ? (this.body == null ? 8 : this.body.getByteLength() + 8) : (this.body == null ? 4 : this.body.getByteLength() + 4);
  }
}
