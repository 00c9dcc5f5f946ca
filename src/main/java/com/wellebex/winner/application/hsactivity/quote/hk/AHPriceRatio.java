/*
 * Holds one A/H pair for display. update computes the ratio of B's price times
 * AHActivity.exchangeRate to A's price as three-decimal text, with a color that depends on whether
 * the ratio is above, below or equal to 1. It then stores both quotes together with their
 * ColorTheme scales, which the getters return.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ColorTheme;

import java.text.DecimalFormat;

public final class AHPriceRatio
{
	private String ratioText;
	private int ratioColor;
	private StockPosition quoteA;
	private StockPosition quoteB;
	private int scaleA;
	private int scaleB;

	public final StockPosition getQuoteA()
	{
		return this.quoteA;
	}

	public final StockPosition getQuoteB()
	{
		return this.quoteB;
	}

	public final String getStockName()
	{
		return this.quoteA.getName();
	}

	public final int getScaleA()
	{
		return this.scaleA;
	}

	public final int getScaleB()
	{
		return this.scaleB;
	}

	public final String getRatioText()
	{
		return this.ratioText;
	}

	public final int getRatioColor()
	{
		return this.ratioColor;
	}

	public final void update(StockPosition stockA,
			StockPosition stockB)
	{
		try
		{
			float priceA = stockA.getCurrentPrice();
			float priceB = stockB.getCurrentPrice();
			// If either price is zero, the code shows a dash placeholder instead of dividing. For
			// example, A 10, B 12 and rate 0.9 give 12 × 0.9 / 10 = 1.08, formatted as "1.080" and
			// colored as above 1.
			if ((priceA != 0.0D) && (priceB != 0.0D))
			{
				DecimalFormat format = new DecimalFormat("0.000");
				Double ratio = Double.valueOf(priceB * AHActivity.exchangeRate / priceA);
				this.ratioText = format.format(ratio);
				if (ratio.doubleValue() > 1.0D)
				{
					this.ratioColor = -898729;
				}
				else
				{
					if (ratio.doubleValue() < 1.0D)
						this.ratioColor = -16733900;
					else
						this.ratioColor = -859136;
				}
			}
			else
			{
				this.ratioText = "      -";
				this.ratioColor = -859136;
			}
			if ((0xFF00 & stockA.getProductType()) == 4353)
				stockA.getProduct().setCode(
						"沪" + stockA.getProductName());
			else if ((stockA.getProductType() & 0xFF00) == 4609)
				stockA.getProduct().setCode(
						"深" + stockA.getProductName());
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		// The quotes and scales are assigned outside the try, so they are updated even when a
		// NumberFormatException is caught.
		this.quoteA = stockA;
		this.quoteB = stockB;
		this.scaleA = ColorTheme.changeColor(
				stockA.getCurrentPrice(),
				stockA.getCostPrice());
		this.scaleB = ColorTheme.changeColor(
				stockB.getCurrentPrice(),
				stockB.getCostPrice());
	}
}
