package com.wellebex.sdk.client.core.message.quote.body;

public class DdxTable {
}
