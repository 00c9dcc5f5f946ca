package com.wellebex.protocol;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;

public final class CompressedResponse extends Packet
{
  private ArrayList<byte[]> blocks = null;

  public CompressedResponse(byte[] paramArrayOfByte) {
    super(paramArrayOfByte);

    if ((paramArrayOfByte == null) || (paramArrayOfByte.length < 18))
      return;
    int i = ByteCodec2.readShort(paramArrayOfByte, 16);
    int j = 18;
    if ((i < 0) || (j + i * 2 > paramArrayOfByte.length))
      return;

    ArrayList<byte[]> localBlocks = new ArrayList(i);
    short[] arrayOfShort = new short[i];
    for (int k = 0; k < i; k++) {
      arrayOfShort[k] = ByteCodec2.readShort(paramArrayOfByte, j);
      j += 2;
    }
    for (int k = 0; k < arrayOfShort.length; k++) {
      if ((arrayOfShort[k] < 0) || (arrayOfShort[k] > paramArrayOfByte.length - j))
        return;
      byte[] arrayOfByte = new byte[arrayOfShort[k]];
      System.arraycopy(paramArrayOfByte, j, arrayOfByte, 0, arrayOfShort[k]);
      localBlocks.add(arrayOfByte);
      j += arrayOfShort[k];
    }
    this.blocks = localBlocks;
  }

  public final int getCount() {
    return this.blocks == null ? -1 : this.blocks.size();
  }

  public final byte[] getBlock(int paramInt) throws Exception {
    if (this.blocks == null)
      throw new Exception("CompAnsData types : null");
    if (this.blocks.size() <= paramInt) {
      throw new Exception("CompAnsData types size() <= index");
    }
    return (byte[])this.blocks.get(paramInt);
  }
}
