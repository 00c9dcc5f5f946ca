package com.wellebex.market.protocol.fundflow;

public class SeriesPacket {
}
