/*
 * Screen for editing the user's saved stock list, where rows can be checked, deleted, dragged into
 * a new order, uploaded and downloaded. loadStocks rebuilds stocks and an all-false selectionMap
 * from the cache store and sends a quote request; ResponseHandler later replaces stocks,
 * stockCodes and the adapter from the reply. The static helpers read stocks and selectionMap side
 * by side by index and name. The listener classes hold this activity and write its fields
 * directly, for example requestId before a download.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.ItemDragListener;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.application.widget.ShowListRunnable;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑自选股界面
 */

public class EditMyStockActivity extends AbstractActivity {

	// 新自选股列表
	ListViewInterceptor stockListView;

	private ImageButton backButton;
	private LinearLayout uploadLayout;// 上传自选股
	private LinearLayout downloadLayout;// 下载自选股
	private LinearLayout deleteLayout;// 删除自选股
	CheckBox checkAllBox;// 全选

	/**
	 * Turns entries shaped type-dash-code, such as 3-XYZ giving type 3 and code XYZ, into keys.
	 * Null entries and entries with no dash or a leading dash are skipped; an entry with a
	 * non-numeric type or nothing after the dash throws, and the exception is logged and that
	 * entry skipped.
	 */
	private static ArrayList<SecurityKey> parseStockList(String[] codes) {
		ArrayList<SecurityKey> productList;
		productList = new ArrayList<SecurityKey>();
		for (String code : codes) {
			if (code != null && code.indexOf('-') > 0) {
				String[] secuKey = code.split("-");
				try {
					Integer type = Integer.valueOf(secuKey[0]);
					SecurityKey stock = new SecurityKey(secuKey[1], type
							.shortValue());
					productList.add(stock);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return productList;
	}

	/**
	 * 向行情中心请求数据
	 */
	final void refreshList() {
		loadStocks();
		// The adapter built here uses stockCodes as they stand before the quote reply; the 1039
		// reply builds its own adapter later.
		stockAdapter = new MyStockAdapter(this, stocks, stockCodes);
		// Setting the adapter goes through runOnUiThread because ResponseHandler.handleMessage
		// also calls refreshList.
		runOnUiThread(new SetAdapterTask(this));
	}

	/**
	 * 加载自选股
	 */

	private void loadStocks() {
		// The cached keys fix the row order, and the raw code strings are what the quote request
		// is built from.
		List<SecurityKey> products = getWinnerApplication().getCacheStore().getMyStocks();
		String[] codes = getWinnerApplication().getCacheStore().getMyStockCodes();
		// New collections are made on every call, so all check marks are lost whenever this runs,
		// including on resume and when the soft keyboard closes.
		stocks = new ArrayList<StockPosition>();
		selectionMap = new HashMap<String, String>();
		for (SecurityKey security:products) {
			selectionMap.put(security.getCode(), "false");
			StockPosition stock = new StockPosition();
			stock.setProduct(security);
			stocks.add(stock);
		}
		// The byte array is passed as given to sendQuoteFieldRequest; the reply arrives in
		// responseHandler as function 1039.
		TradeRequests.sendQuoteFieldRequest(
				parseStockList(codes), new byte[] { 1 },
				responseHandler);
	}

	/**
	 * ResponseHandler clears this after a successful upload or download.
	 */
	Map<String, Boolean> dirtyFlags = new HashMap<String, Boolean>();
	/**
	 * Values are the strings true and false, not booleans.
	 */
	HashMap<String, String> selectionMap;
	/**
	 * Set by the download listeners; ResponseHandler dismisses progress and shows a status error
	 * only for a reply that carries this id.
	 */
	int requestId = 0;
	MyStockAdapter stockAdapter = null;
	/**
	 * Display codes that line up with stocks by index once a quote reply has arrived.
	 */
	ArrayList<String> stockCodes = new ArrayList<String>();
	ArrayList<StockPosition> stocks = new ArrayList<StockPosition>();

	private View.OnClickListener editClickListener = new EditMyStockClickListener(
			this);

	// 填充列表项：名称、代码及选中状态
	static void bindViewHolder(EditMyStockActivity activity,
			ViewHolder holder, int position) {
		// stocks and stockCodes are checked separately because stockCodes is filled only by the
		// quote reply, so it can be shorter until that reply comes.
		if (position < activity.stocks.size()) {
			holder.stockNameView.setText(activity.stocks.get(position)
					.getProductName());
			// A row shows as checked only when its value is exactly the string true.
			holder.checkBox.setChecked(activity.selectionMap.get(
					activity.stocks.get(position).getProductName()).equals(
					"true"));
		}
		if (position < activity.stockCodes.size()) {
			holder.stockCodeView.setText(activity.stockCodes.get(position));
		}
	}

	// 删除前确认，未选中任何股票时给出提示
	static void confirmDelete(EditMyStockActivity activity) {
		boolean noneChecked = true;
		// Scans every row without stopping early; one checked row is enough to ask for
		// confirmation, and the positive button hands off to ClearStockDialogListener.
		for (int i = activity.stocks.size() - 1; i >= 0; i--) {
			if (activity.selectionMap.get(
					activity.stocks.get(i).getProductName()).equals("true")) {
				noneChecked = false;
			}
		}
		if (noneChecked) {
			StringUtils.showToast("请选中需删除的股票!");
		} else {
			new AlertDialog.Builder(activity)
					.setTitle("提示")
					.setMessage("是否删除选中的自选股？")
					.setPositiveButton("确定",
							new ClearStockDialogListener(activity))
					.setNegativeButton("取消", new CancelDialogListener(activity))
					.show();
		}
	}

	// 删除选中的自选股并保存
	static void deleteSelected(EditMyStockActivity activity) {
		boolean noneChecked = true;
		// Walks backwards so that removing index i does not shift rows still to be visited: with
		// rows 0 to 3 and rows 1 and 3 checked, 3 is removed first and index 1 still points at the
		// same row.
		for (int i = activity.stocks.size() - 1; i >= 0; i--) {
			if (activity.selectionMap.get(
					activity.stocks.get(i).getProductName()).equals("true")) {
				// Each removal goes to the cache store first, then the same index is dropped from
				// stocks and stockCodes to keep the two lists aligned.
				activity.getWinnerApplication().getCacheStore()
						.removeMyStock(activity.stocks.get(i).getProduct());
				activity.stocks.remove(i);
				// stockCodes can be shorter than stocks until the quote reply comes, so it is
				// guarded before removal.
				if (activity.stockCodes.size() > i) {
					activity.stockCodes.remove(i);
				}
				noneChecked = false;
			}
		}
		if (noneChecked) {
			StringUtils.showToast("请选中需删除的股票!");
		} else {
			activity.stockAdapter.notifyDataSetChanged();
		}
		// Runs whether or not any row was removed.
		WinnerApplication.getInstance().getCacheStore()
				.saveMyStocks((List) activity.stocks);
	}

	// 是否所有自选股都已选中
	static boolean isAllSelected(EditMyStockActivity activity) {
		// Returns true for an empty list and stops at the first row whose value is the string
		// false; any other value counts as selected.
		for (int i = 0; i < activity.stocks.size(); i++) {
			if (activity.selectionMap.get(
					activity.stocks.get(i).getProductName()).equals("false")) {
				return false;
			}
		}
		return true;
	}

	/* 回包处理器 */
	Handler responseHandler = new ResponseHandler(this);

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();

		backButton = (ImageButton) findViewById(R.id.left_back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.home_title_btn_back);
		// The back button shares editClickListener, which finishes the activity on this id.
		backButton.setOnClickListener(editClickListener);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "编辑自选";
	}

	/**
	 * 退出软键盘
	 */
	@Override
	public void onExitSoftBoard() {
		// Reloads the rows and requests quotes again, which also clears every check mark.
		loadStocks();
	}

	private ShowListRunnable dragListener = new DragSortListener(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.quote_mystock_edit);
		stockListView = (ListViewInterceptor) findViewById(R.id.edit_mystock_list);
		// The drag listener rewrites the cached code order after each move.
		stockListView.setDragListener(dragListener);
		stockListView.setItemListener(itemListener);
		uploadLayout = (LinearLayout) findViewById(R.id.upload_mystock);
		downloadLayout = (LinearLayout) findViewById(R.id.download_mystock);
		deleteLayout = (LinearLayout) findViewById(R.id.delete_layout);
		checkAllBox = (CheckBox) findViewById(R.id.all_stock_check_box);
		uploadLayout.setOnClickListener(editClickListener);
		downloadLayout.setOnClickListener(editClickListener);
		deleteLayout.setOnClickListener(editClickListener);
		checkAllBox.setOnClickListener(editClickListener);
		// Builds the first adapter and sends the first quote request.
		refreshList();
	}

	private ItemDragListener itemListener = new StockOrderListener(this);

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from the cache store each time the screen resumes, which clears check marks and
		// sends a fresh quote request.
		loadStocks();
	}

}
