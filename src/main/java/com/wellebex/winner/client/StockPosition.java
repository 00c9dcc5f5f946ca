/*
 * Holds one holding's prices, quantity, name and note with its security key, and turns them into
 * display text. Price texts use the number format PriceTableMessage returns for the key; profit
 * and percent compare the current price with the previous close for futures and options and with
 * the cost price otherwise. Market value is computed once in setQuantity and the percent text is
 * cached on first read, so the order of setter calls decides what they show. Equality depends only
 * on the security key.
 */
package com.wellebex.winner.client;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.winner.application.hsactivity.quote.colligate.ValueFormatter;
import com.wellebex.winner.crash.StringUtils;

import java.io.Serializable;
import java.text.DecimalFormat;

public class StockPosition implements Serializable {
	
	private float costPrice;
	private float currentPrice;
	private float marketValue;
	private float prevClose;
	private float quantity;
	private int count = 0;
	private int status = 0;
	private String name;
	private String note;
	private String percentText;
	private SecurityKey product;

	public StockPosition() {

	}

	public StockPosition(SecurityKey product) {
		this.product = product;
	}

	public final SecurityKey getProduct() {
		return this.product;
	}

	public final void setCostPrice(float costPrice) {
		this.costPrice = costPrice;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final void setProduct(SecurityKey product) {
		this.product = product;
	}

	public final void setName(String name) {
		this.name = StringUtils.normalize(name).trim();
	}

	public final String getName() {
		return this.name;
	}

	public final void setCurrentPrice(float currentPrice) {
		this.currentPrice = currentPrice;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setNote(String note) {
		this.note = note;
	}

	public final String getProductName() {
		String code = "";
		if (this.product != null) {
			code = this.product.getCode();
		}
		return code;
	}

	/**
	 * Market value uses the prices present at this moment and is not refreshed by later price
	 * setters, so prices must be set first. Example: quantity 100 with cost 10 and current 0 gives
	 * 1000; with current 12 it gives 1200.
	 */
	public final void setQuantity(float quantity) {
		this.quantity = quantity;
		if (this.currentPrice == 0.0F) {
			this.marketValue = (quantity * this.costPrice);
		} else {
			this.marketValue = (quantity * this.currentPrice);
		}
	}

	public final void setPercentText(String percentText) {
		this.percentText = percentText;
	}

	/**
	 * The market number from the key, or -1 without one.
	 */
	public final int getProductType() {
		int market = -1;
		if (this.product != null) {
			market = this.product.getMarket();
		}
		return market;
	}

	public final void setPrevClose(float prevClose) {
		this.prevClose = prevClose;
	}

	public final float getCostPrice() {
		return this.costPrice;
	}

	public final String getCostText() {
		if (this.product == null) {
			return "";
		}
		return PriceTableMessage.getFormat(this.product).format(this.costPrice);
	}

	public final float getCurrentPrice() {
		return this.currentPrice;
	}

	/**
	 * Shows "--" without a key or while the current price is zero, which is treated as having no
	 * quote.
	 */
	public final String getCurrentText() {
		if ((this.product == null) || (this.currentPrice == 0.0F)) {
			return "--";
		}
		return PriceTableMessage.getFormat(this.product).format(this.currentPrice);
	}

	public final String getNote() {
		return this.note;
	}

	/**
	 * Example for a stock: cost 10 and current 10.5 give the formatted difference 0.5; for futures
	 * or options the difference is taken from the previous close instead.
	 */
	public final String getProfitText() {
		String str = "--";
		if ((this.product == null) || (this.currentPrice == 0.0F)) {
			return "--";
		}
		if (this.product != null) {
			DecimalFormat format = PriceTableMessage.getFormat(this.product);
			if ((!(StringUtils.isFutures(this.product.getMarket()))) && (!(StringUtils.isOption(this.product.getMarket()))))
				str = format.format(this.currentPrice - this.costPrice);
			else
				str = format.format(this.currentPrice - this.prevClose);
		}
		return str;
	}

	public final float getProfit() {
		float f = 0.0F;
		if ((!(StringUtils.isFutures(this.product.getMarket()))) && (!(StringUtils.isOption(this.product.getMarket()))))
			if (this.product != null)
				f = this.currentPrice - this.costPrice;
			else
				f = 0.0F;
		else
			f = this.currentPrice - this.prevClose;
		return f;
	}

	/**
	 * A zero value shows "--", which also covers a quantity of zero.
	 */
	public final String getMarketValueText() {
		if (this.marketValue == 0.0F)
			return "--";
		return ValueFormatter.format(this.marketValue);
	}

	public final float getMarketValue() {
		return this.marketValue;
	}

	public final int getCount() {
		return this.count;
	}

	/**
	 * Computed once and stored in percentText, so later price changes keep the old text unless
	 * setPercentText clears it. Example for a stock: cost 10 and current 11 give 100 × 1 / 10 =
	 * 10, formatted and followed by a percent sign.
	 */
	public final String getPercentText() {
		String str = "--";
		if ((this.product == null) || (this.currentPrice == 0.0F))
			return "--";
		if ((this.percentText == null) || (this.percentText.length() == 0)) {
			if ((StringUtils.isFutures(this.product.getMarket())) || (StringUtils.isOption(this.product.getMarket()))) {
				str = StringUtils.getPercentFormat().format(100.0F * (this.currentPrice - this.prevClose) / this.prevClose) + "%";
				this.percentText = str;
				return str;
			}
			// A zero cost returns "0.00%" without caching it, which avoids dividing by zero.
			if (StringUtils.isZero(this.costPrice))
				return "0.00%";
			this.percentText = (StringUtils.getPercentFormat().format(100.0F * (this.currentPrice - this.costPrice) / this.costPrice) + "%");
		}
		return this.percentText;
	}

	public final int getStatus() {
		return this.status;
	}

	public final float getPrevClose() {
		return this.prevClose;
	}

	public final String getPrevCloseText() {
		if (this.product == null) {
			return "";
		}
		return PriceTableMessage.getFormat(this.product).format(this.prevClose);
	}

	/**
	 * Two positions are equal when both keys are null or this key matches the other's through
	 * SecurityKey.matches; prices, quantity and name are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		StockPosition other = StockPosition.class.cast(obj);
		if (this.product == null) {
			if (other.product != null) {
				return false;
			}
		} else if (!(this.product.matches(other.product))) {
			return false;
		}
		return true;
	}

	// The screens read these under the names below too.

	public final SecurityKey getSecurityKey() {
		return getProduct();
	}

	/**
	 * Null without a key, unlike getProductName, which returns an empty string.
	 */
	public final String getCode() {
		return this.product == null ? null : this.product.getCode();
	}

	public final int getCodeType() {
		return getProductType();
	}

	/**
	 * Returns the security key itself, the same object as getProduct; the market number comes from
	 * getCodeType.
	 */
	public final SecurityKey getMarket() {
		return getProduct();
	}
}
