package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.core.util.data.binary.codec.ByteCodec;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class Record
{
  private RecordBody body;
  
  private long timestamp;
  
  public Record(byte[] paramArrayOfByte1, int paramInt1, byte[] paramArrayOfByte2, int paramInt2)
    throws Exception
  {
    this.body = new RecordBody(this, paramArrayOfByte1, paramInt1, paramArrayOfByte2, paramInt2);
    
    int i = paramInt1 + this.body.getByteLength();
    if (ConnectionManager.getInstance().getVersion() == 64) {
      this.timestamp = ByteCodec.readLong(paramArrayOfByte1, i);
    } else {
      this.timestamp = ByteCodec2.readInt(paramArrayOfByte1, i);
    }
  }
  
  public final SecurityKey getKey()
  {
    return this.body == null ? null : this.body.getKey();
  }
  
  public final Object getValue(int paramInt)
  {
    return this.body == null ? null : this.body.getValue(paramInt);
  }
  
  public final void setValue(int paramInt, Object paramObject)
  {
    if (this.body != null) {
      this.body.setValue(paramInt, paramObject);
    }
  }
  
  public final int getByteLength()
  {
    return ConnectionManager.getInstance().getVersion() == 64 ? (this.body == null ? 8 : this.body.getByteLength() + 8) : (this.body == null ? 4 : this.body.getByteLength() + 4);
  }
}
