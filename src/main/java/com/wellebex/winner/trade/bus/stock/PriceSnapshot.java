/*
 * Mutable price holder whose price starts at -1, while its minimum, maximum and timestamp start at
 * zero.
 */
package com.wellebex.winner.trade.bus.stock;

final class PriceSnapshot {
	public double price;
	public double minPrice;
	
	public double maxPrice;
	public long timestamp;
	
	{
		price = -1f;
		minPrice = 0;
		maxPrice = 0;
		timestamp = 0;
	}
}
