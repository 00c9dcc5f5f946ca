package com.wellebex.market.protocol.fundflow;

public class SeriesMetrics {
}
