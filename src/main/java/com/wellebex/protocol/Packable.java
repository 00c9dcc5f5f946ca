/*
 * The contract for anything written into a RequestPacket: toBytes must yield at least getSize
 * bytes, because callers copy exactly getSize of them.
 */
package com.wellebex.protocol;

public abstract interface Packable
{
  public abstract byte[] toBytes();

  public abstract int getSize();
}
