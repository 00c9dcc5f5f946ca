package com.wellebex.network.protocol.packet.trade.fund.support;

public class MarkerEntry {
}
