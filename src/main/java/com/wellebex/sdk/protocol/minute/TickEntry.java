package com.wellebex.sdk.protocol.minute;

public class TickEntry {
}
