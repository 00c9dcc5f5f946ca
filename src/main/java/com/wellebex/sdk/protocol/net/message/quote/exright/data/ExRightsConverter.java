package com.wellebex.sdk.protocol.net.message.quote.exright.data;

public class ExRightsConverter {
}
