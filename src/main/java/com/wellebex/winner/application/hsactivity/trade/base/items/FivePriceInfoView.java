/*
 * Inflates a five-level buy/sell table and keeps direct references to its twenty price and amount
 * cells, all starting at "--". One PriceRowClickListener is shared by every row, the two limit
 * rows included, and the price cells carry tags: Integer 2 on buy prices, Integer 1 on sell
 * prices, String "0" on the limit prices. Quote callbacks never touch views directly; they post
 * PriceInfoUpdater or PriceTextUpdater runnables to a Handler bound to the thread that built the
 * view. showLimit and hideLimit toggle the limit rows, and resetPrices puts the placeholder back.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateDataCallback;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

public class FivePriceInfoView extends FrameLayout implements
		ColligateDataCallback {
	ItemListener listener;

	TextView buyPrice1;

	TextView buyPrice2;

	TextView buyPrice3;

	TextView buyPrice4;

	TextView buyPrice5;

	TextView sellPrice1;

	TextView sellPrice2;

	TextView sellPrice3;

	TextView sellPrice4;

	TextView sellPrice5;

	TextView buyAmount1;

	TextView buyAmount2;

	TextView buyAmount3;

	TextView buyAmount4;

	TextView buyAmount5;

	TextView sellAmount1;

	TextView sellAmount2;

	TextView sellAmount3;

	TextView sellAmount4;

	TextView sellAmount5;

	private TableRow upperRow;
	TextView upperPrice;

	private TableRow lowerRow;
	TextView lowerPrice;
	private boolean limitShown = true;
	/**
	 * Field initialisers run before the constructor body, so this listener and the handler below
	 * already exist when initViews wires them up.
	 */
	private View.OnClickListener clickListener = new PriceRowClickListener(this);
	
	/**
	 * new Handler() binds to the looper of the constructing thread, normally the UI thread, and
	 * every posted update runs there.
	 */
	Handler handler = new Handler();

	public FivePriceInfoView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public FivePriceInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public FivePriceInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	static int priceColor(float price, float basePrice) {
		return ColorTheme.changeColor(price, basePrice);
	}

	private void initViews() {
		inflate(getContext(), R.layout.trade_five_sellbuy_table, this);

		findViewById(R.id.sell5_tr).setOnClickListener(clickListener);
		findViewById(R.id.sell4_tr).setOnClickListener(clickListener);
		findViewById(R.id.sell3_tr).setOnClickListener(clickListener);
		findViewById(R.id.sell2_tr).setOnClickListener(clickListener);
		findViewById(R.id.sell1_tr).setOnClickListener(clickListener);
		findViewById(R.id.buy1_tr).setOnClickListener(clickListener);
		findViewById(R.id.buy2_tr).setOnClickListener(clickListener);
		findViewById(R.id.buy3_tr).setOnClickListener(clickListener);
		findViewById(R.id.buy4_tr).setOnClickListener(clickListener);
		findViewById(R.id.buy5_tr).setOnClickListener(clickListener);

		buyPrice1 = (TextView) findViewById(R.id.buy1_price_tv);
		// Buy price cells get Integer tag 2 and sell price cells Integer 1, so code reading a tag
		// back can tell the two sides apart.
		buyPrice1.setTag(2);
		buyPrice2 = (TextView) findViewById(R.id.buy2_price_tv);
		buyPrice2.setTag(2);
		buyPrice3 = (TextView) findViewById(R.id.buy3_price_tv);
		buyPrice3.setTag(2);
		buyPrice4 = (TextView) findViewById(R.id.buy4_price_tv);
		buyPrice4.setTag(2);
		buyPrice5 = (TextView) findViewById(R.id.buy5_price_tv);
		buyPrice5.setTag(2);
		buyPrice1.setText("--");
		buyPrice2.setText("--");
		buyPrice3.setText("--");
		buyPrice4.setText("--");
		buyPrice5.setText("--");

		sellPrice1 = (TextView) findViewById(R.id.sell1_price_tv);
		sellPrice1.setTag(1);
		sellPrice2 = (TextView) findViewById(R.id.sell2_price_tv);
		sellPrice2.setTag(1);
		sellPrice3 = (TextView) findViewById(R.id.sell3_price_tv);
		sellPrice3.setTag(1);
		sellPrice4 = (TextView) findViewById(R.id.sell4_price_tv);
		sellPrice4.setTag(1);
		sellPrice5 = (TextView) findViewById(R.id.sell5_price_tv);
		sellPrice5.setTag(1);
		sellPrice1.setText("--");
		sellPrice2.setText("--");
		sellPrice3.setText("--");
		sellPrice4.setText("--");
		sellPrice5.setText("--");

		buyAmount1 = (TextView) findViewById(R.id.buy1_amount_tv);
		buyAmount2 = (TextView) findViewById(R.id.buy2_amount_tv);
		buyAmount3 = (TextView) findViewById(R.id.buy3_amount_tv);
		buyAmount4 = (TextView) findViewById(R.id.buy4_amount_tv);
		buyAmount5 = (TextView) findViewById(R.id.buy5_amount_tv);
		buyAmount1.setText("--");
		buyAmount2.setText("--");
		buyAmount3.setText("--");
		buyAmount4.setText("--");
		buyAmount5.setText("--");

		sellAmount1 = (TextView) findViewById(R.id.sell1_amount_tv);
		sellAmount2 = (TextView) findViewById(R.id.sell2_amount_tv);
		sellAmount3 = (TextView) findViewById(R.id.sell3_amount_tv);
		sellAmount4 = (TextView) findViewById(R.id.sell4_amount_tv);
		sellAmount5 = (TextView) findViewById(R.id.sell5_amount_tv);
		sellAmount1.setText("--");
		sellAmount2.setText("--");
		sellAmount3.setText("--");
		sellAmount4.setText("--");
		sellAmount5.setText("--");

		upperRow = (TableRow) findViewById(R.id.upper_tr);
		lowerRow = (TableRow) findViewById(R.id.lowwer_tr);
		upperRow.setOnClickListener(clickListener);
		lowerRow.setOnClickListener(clickListener);
		upperPrice = (TextView) findViewById(R.id.upper_price_tv);
		lowerPrice = (TextView) findViewById(R.id.lowwer_price_tv);
		// These tags are Strings, unlike the Integer tags on the order-book prices, so a reader
		// comparing tags has to match both types.
		upperPrice.setTag("0");
		lowerPrice.setTag("0");
		// The separator and the two caption views are assigned here to fields declared further
		// down; setLimitText null-checks the captions in case the layout lacks them.
		limitSplit = findViewById(R.id.limit_split);
		upperPriceWenzi = (TextView) findViewById(R.id.upper_price_wenzi_tv);
		lowerPriceWenzi = (TextView) findViewById(R.id.lowwer_price_wenzi_tv);
	}

	/**
	 * Both onRefresh and onStockChanged are no-ops; the view changes only through the quote
	 * callbacks and its public methods.
	 */
	@Override
	public final void onRefresh() {
	}

	public final void setListener(ItemListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onStockChanged(StockPosition stock) {
	}

	/** the 涨停/跌停 rows take the quote's limits (in the price table's units), as EntrustView fills them */
	@Override
	public final void onQuoteUpdated(StockPosition stock, QuoteView data) {
		// Limits are divided by the product's price unit before formatting, so with a unit of 100
		// an upper limit of 1050 becomes 10.5; float division by a zero unit gives Infinity or NaN
		// rather than throwing.
		float unit = StringUtils.getPriceUnit(stock.getProduct());
		postLimitText(StringUtils.formatPrice(stock.getProduct(), data.getUpperLimit() / unit),
				StringUtils.formatPrice(stock.getProduct(), data.getLowerLimit() / unit));
	}
	  
	private Context context; 

	/**
	 * The snapshot is applied later by PriceInfoUpdater on the handler's thread, not during this
	 * call, and handler.post may be called from any thread.
	 */
	@Override
	public final void onFutureQuoteUpdated(StockPosition stock,
			StockSnapshot data) {
		
		handler.post(new PriceInfoUpdater(this, data, stock));
		
	}
	
	private TextView upperPriceWenzi;
	private TextView lowerPriceWenzi;
	private View limitSplit;
	
	/**
	 * Writes straight into the views, so call it on the UI thread; a caption the layout did not
	 * provide is skipped.
	 */
	public final void setLimitText(String upper, String lower) {
		if (upperPriceWenzi != null)
			upperPriceWenzi.setText(upper);
		if (lowerPriceWenzi != null)
			lowerPriceWenzi.setText(lower);
	}

	/**
	 * Gives all ten amount cells the theme colour looked up for R.color.black, then makes both
	 * limit rows and their separator visible.
	 */
	public final void showLimit() {
		
		limitShown = false;

		int color = ColorTheme.getColor2(R.color.black);

		buyAmount1.setTextColor(color);
		buyAmount2.setTextColor(color);
		buyAmount3.setTextColor(color);
		buyAmount4.setTextColor(color);
		buyAmount5.setTextColor(color);
		sellAmount1.setTextColor(color);
		sellAmount2.setTextColor(color);
		sellAmount3.setTextColor(color);
		sellAmount4.setTextColor(color);
		sellAmount5.setTextColor(color);
		upperRow.setVisibility(View.VISIBLE);
		lowerRow.setVisibility(View.VISIBLE);
		// 显示分隔线
		limitSplit.setVisibility(View.VISIBLE);
	}

	/**
	 * Nothing changes during this call; a PriceTextUpdater carrying both strings runs later on the
	 * handler's thread.
	 */
	public final void postLimitText(final String upper, final String lower) {

		handler.post(new PriceTextUpdater(this, upper, lower));

	}

	/**
	 * Only the two rows become GONE; the separator keeps whatever visibility showLimit or the
	 * layout gave it, and the null checks tolerate a row missing from the layout.
	 */
	public final void hideLimit() {
		if (upperRow != null) {
			upperRow.setVisibility(View.GONE);
		}
		if (lowerRow != null) {
			lowerRow.setVisibility(View.GONE);
		}
	}

	/**
	 * Restores the placeholder in all twenty order-book cells and both limit prices, leaving
	 * captions and text colours as they were; with no null checks it relies on initViews having
	 * found every cell.
	 */
	public final void resetPrices() {
		buyPrice1.setText("--");
		buyPrice2.setText("--");
		buyPrice3.setText("--");
		buyPrice4.setText("--");
		buyPrice5.setText("--");
		sellPrice1.setText("--");
		sellPrice2.setText("--");
		sellPrice3.setText("--");
		sellPrice4.setText("--");
		sellPrice5.setText("--");
		buyAmount1.setText("--");
		buyAmount2.setText("--");
		buyAmount3.setText("--");
		buyAmount4.setText("--");
		buyAmount5.setText("--");
		sellAmount1.setText("--");
		sellAmount2.setText("--");
		sellAmount3.setText("--");
		sellAmount4.setText("--");
		sellAmount5.setText("--");

		upperPrice.setText("--");
		lowerPrice.setText("--");
	}
}
