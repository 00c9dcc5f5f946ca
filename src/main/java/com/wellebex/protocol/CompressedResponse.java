/*
 * Splits a received packet into length-prefixed blocks: a 2-byte block count at offset 16, one
 * 2-byte length per block from offset 18, then the block bytes back to back. If any bound check
 * fails, blocks stays null; getCount then reports -1 and getBlock throws.
 */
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
    int blockCount = ByteCodec2.readShort(data, 16);
    int offset = 18;
    // Rejects a negative count, and rejects a length table that would run past the end of the
    // data.
    if ((blockCount < 0) || (offset + blockCount * 2 > data.length))
      return;

    ArrayList<byte[]> blocks = new ArrayList(blockCount);
    short[] lengths = new short[blockCount];
    for (int k = 0; k < blockCount; k++) {
      lengths[k] = ByteCodec2.readShort(data, offset);
      offset += 2;
    }
    for (int k = 0; k < lengths.length; k++) {
      // A negative length, or one longer than the bytes left, stops parsing, and because the field
      // is only assigned after the loop no partial list is kept.
      if ((lengths[k] < 0) || (lengths[k] > data.length - offset))
        return;
      byte[] block = new byte[lengths[k]];
      System.arraycopy(data, offset, block, 0, lengths[k]);
      blocks.add(block);
      offset += lengths[k];
    }
    this.blocks = blocks;
  }

  public final int getCount() {
    // Returning -1 tells a packet that failed to parse apart from one holding zero blocks.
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
