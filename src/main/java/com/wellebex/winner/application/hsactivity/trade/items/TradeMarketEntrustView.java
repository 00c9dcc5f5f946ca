/*
 * A trade entrust form that adds an order-type spinner to the inherited form and makes the price
 * field depend on the chosen type. The spinner's list is rebuilt from the market code each time
 * stock info loads, unless auto-fill is switched off, and starts from market "1" when the widgets
 * are created. lockPrice only sets a flag that the next list rebuild reads. The code extracted
 * from the selected item decides whether isLoaded requires a price and whether setEditable
 * re-enables the price input, while code-change notifications are passed on only for the secondary
 * type.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;

public class TradeMarketEntrustView extends HsTradeNormalEntrustView {

	protected Spinner propertySpinner;

	protected LinearLayout propertyRow;

	protected LinearLayout priceRow;

	protected boolean priceLocked;
	/**
	 * Defaults to true so loadStockInfo rebuilds the type list for each market; disableAutoFill
	 * clears it for good.
	 */
	protected boolean autoFillProperty = true;

	/**
	 * Holds the last text setHint wrote into the price input; setEditable resets it to null.
	 */
	String currentCode = null;


	public TradeMarketEntrustView(Context context) {
		super(context);
	}



	public TradeMarketEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	public TradeMarketEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	protected void init(Context context) {
		// The fields below are looked up only after this layout is inflated, so they stay null
		// until init has run.
		inflate(context, R.layout.trade_market_entrust_view, this);
		initWidgets();
	}


	public final void setPropAdapter(ArrayAdapter<CharSequence> arrayAdapter){
		propertySpinner.setAdapter(arrayAdapter);

	}

	@Override
	public void setEditable(boolean clearCode) {
		this.currentCode = null;
		// The spinner may have no items yet; selecting index 0 resets the type before getLabel is
		// read below.
		if(propertySpinner != null && propertySpinner.getCount()>0){
			propertySpinner.setSelection(0);
		}
		String property = getLabel();
		// Only a reset to the default type re-enables a disabled price input; any other type
		// leaves the price input as it was.
		if(!StringUtils.isEmpty(property) && AccountConstants.DEFAULT_TYPE.equals(property) && !priceInput.isEnabled()){
			priceInput.setEnabled(true);
		}
		super.setEditable(clearCode);
	}

	public final void showMessage(int visibleFlag) {
		priceRow.setVisibility(visibleFlag);
	}


	@Override
	protected final void notifyChanged(CharSequence newCode) {
		Object item = propertySpinner.getSelectedItem();
		// For any other selection, or an item that is not a CharSequence, the code change is
		// dropped and the parent's handling never runs.
		if(item instanceof CharSequence && ((CharSequence) item).toString().equals(AccountConstants.SECONDARY_TYPE)) {
			super.notifyChanged(newCode);
		}
	}

	@Override
	public final void setHint(String price) {
		// When a type has disabled the price input, the field and currentCode are left untouched.
		if(priceInput.isEnabled()){
			priceInput.setText(price);
			this.currentCode = price;
		}
	}



	@Override
	public final String getPrice() {
		// Builds the multi-line confirmation text: price and order type lines appear only while
		// their rows are shown and enabled, so a hidden type row drops the type line.
		StringBuilder details = new StringBuilder();

		details.append("股东代码：");
		details.append(getStockAccount());
		if (!StringUtils.isEmpty(getStockName())) {
			details.append("\n证券名称：");
			details.append(getStockName());
		}
		details.append("\n证券代码：");
		details.append(getStockCode());

		if (priceInput.isShown() && priceInput.isEnabled()) {
			details.append("\n委托价格：");
			details.append(getEntrustPrice());
		}
		if (propertyRow.isShown() && propertyRow.isEnabled()) {
			details.append("\n委托方式：");
			details.append(getHintText());
		}
		details.append("\n委托数量：");
		details.append(getEntrustAmount());

		return details.toString();
	}

	@Override
	public boolean isLoaded() {
		// Account, code and amount must pass first; an empty type then shows a toast and fails,
		// the default type also needs checkPrice, and any other type passes without a price check.
		if (checkAccount() && checkCode()  && checkAmount()) {
			String proprty = getLabel();
			if(StringUtils.isEmpty(proprty)){
				StringUtils.showToast("委托类型不正确！");
			}else {
				if(AccountConstants.DEFAULT_TYPE.equals(proprty)){
					if(checkPrice()){
						return true;
					}
				} else {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final String getLabel() {
		// Null when there is no spinner or no selection; otherwise only the code extracted from
		// the item text, unlike getHintText.
		return propertySpinner != null && propertySpinner.getSelectedItem() != null ? StringUtils.extractCode((CharSequence) propertySpinner.getSelectedItem().toString()) : null;
	}

	/**
	 * 某些委托不需要价格
	 */
	@Override
	public final String getHint() {
		return priceInput.isEnabled() ? super.getHint() : "1";
	}

	public final void setPropItems(String marketCode) {
		// priceLocked is read here, so lockPrice must run before the next rebuild to change the
		// list.
		ArrayAdapter<CharSequence> adapter = StringUtils.createAdapter(marketCode, getContext(), priceLocked);
		propertySpinner.setAdapter(adapter);
	}

	@Override
	protected final void initWidgets() {
		super.initWidgets();
		propertyRow = (LinearLayout) findViewById(R.id.entrustPropRow);
		propertySpinner = (Spinner) findViewById(R.id.entrustPropSpinner);

		// The list starts from market "1" until loadStockInfo supplies the real exchange type.
		setPropItems("1");// 默认

		priceRow = (LinearLayout) findViewById(R.id.priceRow);

		// The selection listener is attached only after the initial adapter is set.
		propertySpinner.setOnItemSelectedListener(new PropertySelectedListener(this));

	}


	@Override
	protected final void loadStockInfo() {
		// 按当前市场更新委托方式的选择列表
		if (autoFillProperty)
			setPropItems(getExchangeType());
		super.loadStockInfo();
	}

	public final void disableAutoFill() {
		this.autoFillProperty = false;
	}

	public final void lockPrice() {
		this.priceLocked = true;
	}

	public final void hidePropRow() {
		// Once the row is gone, isShown turns false and getPrice leaves out the order type line.
		propertyRow.setVisibility(View.GONE);
	}

	@Override
	public final String getHintText() {
		// Returns the full text of the selected item, or null with no spinner or selection.
		return propertySpinner != null && propertySpinner.getSelectedItem() != null ? propertySpinner.getSelectedItem().toString() : null;
	}


}
