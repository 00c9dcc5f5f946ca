/*
 * One row of the home stock list. The constructor inflates quote_stocklist_item into this view and
 * keeps its text views, and bindStock fills them from a StockPosition. A zero current price shows
 * dashes. Otherwise the price colour and the signed percent follow the sign of the percent text.
 * The background of the up/down block is chosen by a separate test: green for a leading minus, red
 * otherwise, and grey when the price is zero or equals the cost price.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseStockView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.StringUtils;

/**
 * 首页股票列表中，股票选项所对应的View
 */

public class HomeMyStockView extends BaseStockView {
	private LinearLayout upDownLayout;
	private TextView changeView;
	private TextView percentView;
	private TextView priceView;
	public static boolean enabled = true;
	static boolean compact;
	private TextView codeView;
	private TextView nameView;
	private StockPosition stock;

	/**
	 * ARGB text colours: grey for flat, green for falling, red for rising.
	 */
	private int flatColor = 0xff666666;
	private int fallColor = 0xff0fbf7b;
	private int riseColor = 0xffe61624;

	private Context context;

	public HomeMyStockView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.quote_stocklist_item, this, true);

		codeView = (TextView) this.findViewById(R.id.stock_code);
		nameView = (TextView) this.findViewById(R.id.stock_name);
		priceView = (TextView) this.findViewById(R.id.current_price);
		percentView = (TextView) this.findViewById(R.id.up_down_persent);
		changeView = (TextView) this.findViewById(R.id.up_down_amount);
		upDownLayout = (LinearLayout) this.findViewById(R.id.up_down_layout);
	}

	private void setUpDownBackground(Drawable background) {
		upDownLayout.setBackgroundDrawable(background);
	}

	private void setChange(String change) {
		changeView.setText(change);
	}

	private void setPrice(String price) {
		priceView.setText(price);
	}

	private void setPercent(String percent) {
		percentView.setText(percent);
	}

	public final StockPosition getStock() {
		return stock;
	}

	@Override
	public final void bindStock(StockPosition stock) {
		this.stock = stock;
		// A zero current price is treated as having no quote, so every figure shows as a
		// placeholder.
		if (stock.getCurrentPrice() == 0.0F) {
			setPrice("--");
			setPercent("--%");
			setChange("--");
		} else {
			setPrice(StringUtils.formatText(stock.getCurrentText()));

			// A falling value such as -1.23% is shown as "- " plus the formatted rest in green.
			// The length check rules out a bare "-", and "--" placeholders are excluded.
			if (stock.getPercentText() != null
					&& stock.getPercentText().length() > 1
					&& stock.getPercentText().startsWith("-")
					&& !stock.getPercentText().startsWith("--")) {
				setPercent("- "
						+ StringUtils.formatText(stock.getPercentText().substring(1)));
				priceView.setTextColor(fallColor);
			} else {
				// Anything else is rising unless its formatted text is exactly 0.00%. For example,
				// 2.10% shows as "+ 2.10%" in red, and 0.00% shows unsigned in grey.
				if (!"0.00%".equals(StringUtils.formatText(stock.getPercentText()))) {
					setPercent("+ "
							+ StringUtils.formatText(stock.getPercentText()));
					priceView.setTextColor(riseColor);
				} else {
					setPercent(StringUtils.formatText(stock.getPercentText()));
					priceView.setTextColor(flatColor);
				}
			}
			setChange(StringUtils.formatText(stock.getProfitText()));
		}

		String code = stock.getProductName();
		codeView.setText(code);

		String name = stock.getName();
		nameView.setText(name);

		Resources resource = context.getResources();
		// Differs from the text-colour test: a price equal to the cost price gets grey even with a
		// non-zero percent, and any leading "-", including "--", picks green.
		if (stock.getCurrentPrice() != 0.0F
				&& stock.getCurrentPrice() != stock.getCostPrice()) {
			if (stock.getPercentText() != null
					&& stock.getPercentText().startsWith("-"))
				setUpDownBackground(resource.getDrawable(R.drawable.green_bg));
			else
				setUpDownBackground(resource.getDrawable(R.drawable.red_bg));
		} else {
			setUpDownBackground(resource.getDrawable(R.drawable.gray_bg));
		}
	}
}
