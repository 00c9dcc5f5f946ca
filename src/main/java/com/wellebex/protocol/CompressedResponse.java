package com.wellebex.protocol;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;

public final class CompressedResponse extends Packet
{
  private ArrayList<byte[]> blocks = null;

  public CompressedResponse(byte[] data) {
    super(data);

    if ((data == null) || (data.length < 18))
      return;
    int i = ByteCodec2.readShort(data, 16);
    int j = 18;
    if ((i < 0) || (j + i * 2 > data.length))
      return;

    ArrayList<byte[]> blocks = new ArrayList(i);
    short[] lengths = new short[i];
    for (int k = 0; k < i; k++) {
      lengths[k] = ByteCodec2.readShort(data, j);
      j += 2;
    }
    for (int k = 0; k < lengths.length; k++) {
      if ((lengths[k] < 0) || (lengths[k] > data.length - j))
        return;
      byte[] block = new byte[lengths[k]];
      System.arraycopy(data, j, block, 0, lengths[k]);
      blocks.add(block);
      j += lengths[k];
    }
    this.blocks = blocks;
  }

  public final int getCount() {
    return this.blocks == null ? -1 : this.blocks.size();
  }

  public final byte[] getBlock(int index) throws Exception {
    if (this.blocks == null)
      throw new Exception("CompAnsData types : null");
    if (this.blocks.size() <= index) {
      throw new Exception("CompAnsData types size() <= index");
    }
    return this.blocks.get(index);
  }
}
