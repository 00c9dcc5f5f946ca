package com.wellebex.market.chart.view.graph.util;

public class DataUtils {
}
