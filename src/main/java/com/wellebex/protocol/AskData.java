/*
 * Packs several RequestPacket objects into one outgoing byte message. The layout is a 16-byte
 * Header2 with command 36862, a 2-byte request count, one 2-byte length per request, and then each
 * request's bytes in the order they were added. addRequest keeps count, lengths and totalLength in
 * step, and toBytes sizes its output from totalLength.
 */
package com.wellebex.protocol;

import java.util.ArrayList;

public final class AskData
{
  private Header2 header = new Header2();
  private ArrayList<RequestPacket> requests;
  private short count;
  private ArrayList<Short> lengths;
  /**
   * Starts at 20 and grows by 2 plus each request's length, so it always equals the size of the
   * array toBytes builds.
   */
  private int totalLength;

  public AskData()
  {
    this.header.setCommand(36862);
    this.requests = new ArrayList();
    this.count = 0;
    this.lengths = new ArrayList();
    this.totalLength = 20;
  }

  public final void addRequest(RequestPacket request) {
    this.requests.add(request);
    this.count = (short)(this.count + 1);
    // The length is recorded when the request is added, so the length table describes the request
    // as it was at that moment.
    short length = (short)request.getLength();
    this.totalLength += 2;
    this.lengths.add(new Short(length));
    this.totalLength += length;
  }

  public final byte[] toBytes() throws Exception {
    if (this.requests.size() <= 0) {
      throw new Exception("AskData is not initialized.");
    }

    if (this.count <= 0) {
      this.count = (short)this.requests.size();

      for (int i = 0; i < this.requests.size(); i++) {
        RequestPacket request = this.requests.get(i);
        this.totalLength += request.getLength();
      }
    }

    byte[] bytes = new byte[this.totalLength];
    System.arraycopy(this.header.toBytes(), 0, bytes, 0, 16);

    // The count is written low byte first, so 3 becomes bytes 03 00.
    bytes[16] = (byte)(this.count & 0xFF);
    bytes[17] = (byte)(this.count >> 8 & 0xFF);
    int offset = 18;
    for (int k = 0; k < this.lengths.size(); k++) {
      short length = this.lengths.get(k).shortValue();
      bytes[(offset++)] = (byte)(length & 0xFF);
      bytes[(offset++)] = (byte)(length >> 8 & 0xFF);
    }

    for (int k = 0; k < this.requests.size(); k++) {
      RequestPacket request = this.requests.get(k);
      System.arraycopy(request.toBytes(), 0, bytes, offset, request.getLength());
      offset += request.getLength();
    }

    return bytes;
  }
}
