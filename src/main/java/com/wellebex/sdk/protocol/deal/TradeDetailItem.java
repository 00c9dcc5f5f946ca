package com.wellebex.sdk.protocol.deal;

public class TradeDetailItem {
}
