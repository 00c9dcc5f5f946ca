package com.wellebex.protocol;

import java.util.ArrayList;

public final class AskData
{
  private Header2 header = new Header2();
  private ArrayList<RequestPacket> requests;
  private short count;
  private ArrayList<Short> lengths;
  private int totalLength;

  public AskData()
  {
    this.header.setCommand(36862);
    this.requests = new ArrayList();
    this.count = 0;
    this.lengths = new ArrayList();
    this.totalLength = 20;
  }

  public final void addRequest(RequestPacket paramRequestPacket) {
    this.requests.add(paramRequestPacket);
    this.count = (short)(this.count + 1);
    short s = (short)paramRequestPacket.getLength();
    this.totalLength += 2;
    this.lengths.add(new Short(s));
    this.totalLength += s;
  }

  public final byte[] toBytes() throws Exception {
    if (this.requests.size() <= 0) {
      throw new Exception("AskData is not initialized.");
    }

    if (this.count <= 0) {
      this.count = (short)this.requests.size();

      for (int i = 0; i < this.requests.size(); i++) {
        RequestPacket localRequestPacket = (RequestPacket)this.requests.get(i);
        this.totalLength += localRequestPacket.getLength();
      }
    }

    byte[] arrayOfByte = new byte[this.totalLength];
    System.arraycopy(this.header.toBytes(), 0, arrayOfByte, 0, 16);

    arrayOfByte[16] = (byte)(this.count & 0xFF);
    arrayOfByte[17] = (byte)(this.count >> 8 & 0xFF);
    int j = 18;
    for (int k = 0; k < this.lengths.size(); k++) {
      short s = ((Short)this.lengths.get(k)).shortValue();
      arrayOfByte[(j++)] = (byte)(s & 0xFF);
      arrayOfByte[(j++)] = (byte)(s >> 8 & 0xFF);
    }

    for (int k = 0; k < this.requests.size(); k++) {
      RequestPacket localRequestPacket = (RequestPacket)this.requests.get(k);
      System.arraycopy(localRequestPacket.toBytes(), 0, arrayOfByte, j, localRequestPacket.getLength());
      j += localRequestPacket.getLength();
    }

    return arrayOfByte;
  }
}
