package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.os.Message;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.crash.ResponseHandler;

import java.lang.reflect.ParameterizedType;

/**
 * Trade list screen whose rows are built from the view class T given by the subclass; the query
 * is sent by requestData whenever the screen resumes.
 */
public abstract class TradeListActivity<T extends DataSetTableView> extends TradeAbstractListActivity {

	/**
	 * 当前显示的数据
	 */
	public TableRow2 tradeData;

	/**
	 * 菜单编号
	 */
	protected String menuCode;

	/**
	 * 查询返回的处理器，返回交给onQueryResult
	 */
	protected ResponseHandler responseHandler = new TradeListQueryHandler(this);

	/**
	 * 发送查询，返回是否已发送
	 */
	protected boolean requestData() {
		return false;
	}

	@Override
	protected boolean shouldRefreshOnResume() {
		return requestData();
	}

	/**
	 * 查询返回，默认按列表数据处理
	 */
	protected void onQueryResult(Message msg) {
		dismissProgressDialog();
		dispatchResponse(msg);
	}

	/**
	 * Reads T from the generic superclass; null when the subclass does not bind T directly.
	 */
	@SuppressWarnings("unchecked")
	protected Class<T> getItemViewClass() {
		try {
			return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
					.getActualTypeArguments()[0];
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void handleResponse(byte[] bytes, int functionId) {
		tradeData = new TableRow2(bytes);
		tradeData.setFunctionId(functionId);
		runOnUiThread(new TradeListRefreshRunnable(this));
	}

	/**
	 * 显示查询结果
	 */
	public void showTableData(TableRow2 data) {
		tradeData = data;
		updateList(data);
	}

	/**
	 * 用数据刷新列表，行视图为T
	 */
	public void updateList(TableRow2 data) {
		if (data == null) {
			return;
		}
		Class<T> itemClass = getItemViewClass();
		if (itemClass == null) {
			showResultView(data);
			return;
		}
		fillTitleFields(data);
		ItemViewAdapter<T> adapter = new ItemViewAdapter<T>(getApplicationContext(), itemClass);
		if (getCheckedChangeListener() != null) {
			adapter.setDataSetWithChecked(data, getCheckedChangeListener());
		} else {
			adapter.setDataSetWithClick(data, getPopupClickListener(), getExtraInfo());
		}
		setListAdapter(adapter);
		if (data.getRowCount() == 0 && emptyMessage != null && emptyMessage.length() > 0) {
			showToast(emptyMessage);
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Subclasses may set their own layout before this call; otherwise the plain list is used.
		if (findViewById(android.R.id.list) == null) {
			setContentView(R.layout.trade_stocklist_activity);
		}
		super.onWellebexCreate(savedInstanceState);
	}
}
