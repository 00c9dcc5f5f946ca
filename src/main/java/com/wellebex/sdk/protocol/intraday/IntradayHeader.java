package com.wellebex.sdk.protocol.intraday;

public class IntradayHeader {
}
