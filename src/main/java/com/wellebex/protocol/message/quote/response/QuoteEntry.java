package com.wellebex.protocol.message.quote.response;

public class QuoteEntry {
}
