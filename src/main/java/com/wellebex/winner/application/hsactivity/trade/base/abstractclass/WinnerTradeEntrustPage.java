/*
 * Runs a trade entry screen made of an input form (entrustMainView) and an optional result list,
 * with the business behaviour supplied by an EntrustBusinessCallback plugin that loadTablePlugin
 * creates by reflection. onWellebexCreate builds the form through createEntrustMain, binds a soft
 * keyboard to its edit texts, wires both submit buttons and then calls initTable, which sends the
 * plugin's list query. Every reply comes back through the EntrustHandler into
 * handleEntrustResponse, which sends the list reply to fillTable and all others to the plugin's
 * handleEvent. The field getters and setters all go through entrustMainView, so they can only be
 * used once onWellebexCreate has built it.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustDataListener;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeQueryHandler;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoBaseAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.EntrustViewListener;
import com.wellebex.winner.application.hsactivity.trade.items.OptionEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.option.OptionEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.OtcContractSigner;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.TradeActivityStruct;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WinnerTradeEntrustPage extends AbstractTradePage {
    
	/**
	 * 需要委托查询的列表
	 */
	protected ListView listView;
	
	/**
	 * 查询结果的表头
	 */
	protected TextView[] titleViews;
	
	/**
	 * 表头列索引  
	 */
	protected List<Integer> titleIndexes;
	
	/*
	 * 固定的委托主界面
	 */
    TradeEntrustMainView entrustMainView;
    
    /**
     * 表格控制代理
     */
    protected EntrustBusinessCallback businessCallback;
    
    /**
     * 表格数据监听器
     */
    private EntrustDataListener dataListener;
    
    /**
     * 当前选择的field，用于返回日期
     */
    FieldName currentField;
    
    /**
     * 当前显示的查询结果
     */
    public TableRow2 tableData;
    
    /**
     * 查询结果的Item点击监听器
     */
    private AdapterView.OnItemClickListener itemClickListener = new EntrustItemClickListener(this);
    
    /**
     * 报文返回的处理器
     */
    private Handler handler = new EntrustHandler(this);
    
    /**
     * 根据标记位设置界面上的条目数值
     */
    protected void onEntrustViewAction(int pos){
    	// Without a plugin the action is ignored.
    	if(businessCallback!=null){
    		businessCallback.onEntrustViewAction(pos);
    	}
    }
    
    /**
     * 设置提交按钮的边框和文字
     */
	public final void setSubmitButton(int buySell, String text) {
		Button btn = (Button) findViewById(R.id.trade_submit);
		// A buySell of 0 picks the buy background and any other value picks the sell background;
		// the text is always set to white.
		btn.setBackgroundResource(buySell == 0 ? R.drawable.btn_buy : R.drawable.btn_sell);
		btn.setText(text);
		btn.setTextColor(getResources().getColor(R.color.white));
	}
	
	/**
	 * 提交报文
	 */
	public final void sendPacket(RecordPacket record) {
		// Replies go to this page's EntrustHandler, which passes them to handleEntrustResponse.
		TradeRequests.sendRequest(record, this.handler, true);
	}

	/**
	 * 设置Spinner的选择位置
	 */
	public final void setSpinnerPosition(final FieldName field, final int position) {
		// The update is posted to the UI thread, so plugin code may call this from any thread. The
		// field must have a spinner, because the result of getSpinner is used directly.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Spinner spinner = entrustMainView.getSpinner(field);
				spinner.setSelection(position);
			}
		});
	}
	/**
	 * 设置Spinner的数据适配器
	 */
	public final void setSpinnerAdapter(FieldName field, SpinnerAdapter adapter) {
		// Unlike setSpinnerPosition, this runs on the calling thread. A field without a spinner is
		// skipped.
		Spinner spinner = entrustMainView.getSpinner(field);

		if (spinner != null) {
			spinner.setAdapter(adapter);
		}
	}

	/**
	 * 设置TextView的文字
	 */
	public final void setFieldText(final FieldName field, final String text) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				TextView view = entrustMainView.getTextView(field);
				if (view != null) {
					view.setText(text);
				}
			}
		});
	}
	/**
	 * 设置标号的值，没有对应控件的标号也保存下来
	 */
	public final void setFieldValue(FieldName field, String text) {
		// The value is posted to the UI thread through SetTextRunnable, as in setFieldText.
		runOnUiThread(new SetTextRunnable(this, field, text));
	}
	/**
	 * 设置提交按钮的标题
	 */
	public final void setSubmitText(CharSequence text) {
		Button btn = (Button) this.findViewById(R.id.trade_submit);
		btn.setText(text);
	}

	/**
	 * 设置第二个提交按钮的标题
	 */
	public final void setSubmitExText(CharSequence text) {
		Button btn = (Button) this.findViewById(R.id.trade_submit_ex);
		btn.setText(text);
		// The layout keeps the button hidden: only a business that names it has an action for it.
		btn.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏第二个提交按钮
	 */
	public final void hideSubmitEx() {
		// Undoes the visibility that setSubmitExText turns on.
		findViewById(R.id.trade_submit_ex).setVisibility(View.GONE);
	}

	/**
	 * 禁止指定View在2秒内操作
	 */
	public final void protectedView(final View view) {
		// The view is disabled at once, and the page handler enables it again 2000 ms later.
		// Repeated taps in that window have no effect.
		view.setEnabled(false);
		Handler handler = getHandler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				view.setEnabled(true);
			}
		}, 2000);
	}
	/**
	 * 按钮的点击事件监听器
	 */
	private View.OnClickListener clickListener = new EntrustButtonClickListener(this);
	
	protected void setCodeText(String code) {
		setFieldText(FieldName.code, code);
	}
	
	/**
	 * 确认下单后的回调
	 */
	DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Only the positive button submits. Cancel and any other button just let the dialog
			// close.
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				submit();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 有确认信息时弹出确认框，否则直接提交
	 */
	static void confirmSubmit(WinnerTradeEntrustPage page) {
		// A null or empty message from the plugin submits at once. Otherwise submit runs only
		// after the user presses OK in the dialog.
		String message = page.getConfirmMessage();
		if (TextUtils.isEmpty(message)) {
			page.submit();
		} else {
			new AlertDialog.Builder(page).setTitle(page.getCustomeTitle()).setMessage(message)
					.setPositiveButton(android.R.string.ok, page.confirmListener)
					.setNegativeButton(android.R.string.cancel, null)
					.show();
		}
	}

	/**
	 * 是否需要签署电子合同
	 */
	static boolean checkEtcContract(WinnerTradeEntrustPage page) {
		// With no plugin loaded, no contract signing is required.
		return page.businessCallback == null ? false : page.businessCallback.checkEtcContract();
	}

	/**
	 * 根据界面上的产品信息发起电子合同签署
	 */
	static void signOtcContract(WinnerTradeEntrustPage page) {
		// The signer is created once and kept on the page. Later calls re-initialise the same
		// instance with the current form values, and onActivityResult calls requestSign on it.
		if (page.otcSigner == null) {
			page.otcSigner = new OtcContractSigner(page, new EntrustOtcCallback(page),
					page.getFieldValue(FieldName.code),
					page.getFieldValue(FieldName.prodta_no),
					page.getFieldValue(FieldName.econtract_flag),
					page.getFieldValue(FieldName.econtract_content),
					page.getFieldValue(FieldName.prodrisk_level));
		} else {
			page.otcSigner.init(page.getFieldValue(FieldName.code),
					page.getFieldValue(FieldName.prodta_no),
					page.getFieldValue(FieldName.econtract_flag),
					page.getFieldValue(FieldName.econtract_content),
					page.getFieldValue(FieldName.prodrisk_level));
		}
	}
    
	/**
	 * 处理报文，大部分交给Delegate处理了
	 */
	@Override
	protected void onPacketResult(ResponseMessage packet) {
		
		// Without a plugin, replies that are not list replies are dropped.
		if (businessCallback != null) {
			businessCallback.handleEvent(packet);
		} 
	}
	
	protected void submit() {
		if (businessCallback != null) {
			// The progress dialog is shown before onSubmit. handleEntrustResponse dismisses it
			// when the next reply of any kind arrives.
			showProgressDialog();
			businessCallback.onSubmit();
		}
	}

	/**
	 * 获取委托确认信息
	 */
	protected String getConfirmMessage() {
		// Returns null with no plugin, which makes confirmSubmit submit without asking.
		return businessCallback != null ? businessCallback.getEntrustConfirmMsg() : null;
	}
    
	/**
	 * 获取对应的Spinner
	 */
	public final Spinner getSpinner(FieldName field) {
		return entrustMainView.getSpinner(field);
	}

	/**
	 * 获取对应编号的TextView
	 */
	public final TextView getValueView(FieldName field) {
		return entrustMainView.getTextView(field);
	}
	

	/**
	 * 获取显示TextView的Layout
	 */
	public final LinearLayout getLayout(FieldName field) {
		return entrustMainView.getLayout(field);
	}
	/**
	 * 获取对应的TableRow
	 */
	public final TableRow getTableRow(FieldName field){
		return entrustMainView.getTableRow(field);
	}
	
	/**
	 * 获取对应的CheckBox
	 */
	public final CheckBox getCheckBox(FieldName field) {
		return entrustMainView.getCheckBox(field);
	}

	/**
	 * 获取当前Spinner选择的内容
	 */
	public final String getSelectedValue(FieldName field) {
		// The field must have a spinner with an item selected.
		return entrustMainView.getSpinner(field).getSelectedItem().toString();
	}

	/**
	 * 获取当前Spinner选择的位置
	 */
	public final String getSelectedPosition(FieldName field) {
		// The position is returned as a decimal string, for example "2". If nothing is selected it
		// is "-1", the AdapterView invalid position.
		return String.valueOf(entrustMainView.getSpinner(field).getSelectedItemPosition());
	}

	/**
	 *  获取对应标号的值
	 */
	public final String getFieldValue(FieldName field) {
		return entrustMainView.getText(field);
	}
    
	/**
     * 获取多个标号的值，用换行分割
     */
    public final String getFieldsText(FieldName[] fieldsArray) {
		// result stays null until a labelled field is found, so input with no labelled fields
		// returns "".
		StringBuffer result = null;

		for (FieldName field : fieldsArray) {
			TextView lb = entrustMainView.getLabel(field);
			String labelText = lb != null ? lb.getText().toString() : null;
			// A field whose label view is missing or has empty text is skipped entirely, together
			// with its value.
			if (TextUtils.isEmpty(labelText)) {
				continue;
			}
			if (result == null) {
				result = new StringBuffer();
			}
			result.append(labelText).append(":");
			// Spinner fields add their selected item and other fields add their form value. For
			// example, labels "Code" and "Amount" with values 600000 and 100 give
			// "Code:600000\r\nAmount:100\r\n".
			if (getSpinner(field) != null) {
				result.append(getSelectedValue(field));
			} else {
				result.append(getFieldValue(field));
			}
			result.append("\r\n");
		}

		return result == null ? "" : result.toString();
	}
    
    /**
     * 显示表格内容
     */
    private void fillTable(TableRow2 tableRow) {
        
    	// tableData is updated even when the argument is null, so getTableData always returns the
    	// last value passed in.
    	this.tableData = tableRow;
    	
    	// The same list instance is reused and cleared on every fill, so an adapter that holds it
    	// sees the new columns.
    	if (titleIndexes == null) {
    		titleIndexes = new ArrayList<Integer>(6);
    	} else {
    		titleIndexes.clear();
    	}
    	
    	// A null table only clears the column indexes. The header texts and the list adapter keep
    	// their previous state.
    	if (tableRow == null) {
    		return;
    	}
    	
        if (tableRow.getRowCount() < 0) {
    		showToast("\u65e0\u6807\u9898");
    	} else {
    		// The titles are read from the same rows decoded as a table packet.
    		TablePacket table = new TablePacket(tableRow.getBody());
    		// Null field ids show a toast, but the adapter below is still built, with an empty
    		// column list.
    		int[] columnIndex = table.getFieldIds();
    		if (columnIndex != null) {
    			List<String> columnList = new ArrayList<String>(6);
        		// Up to six field ids are taken in reply order. Ids without a field name are
        		// skipped and do not count toward the six.
        		for (int i = 0; i < columnIndex.length; i++) {
        			String columnTitle = table.getFieldName(columnIndex[i]);
        			if (columnTitle != null) {
        				columnList.add(columnTitle.trim());
        				titleIndexes.add(columnIndex[i]);
    				} else {
    					continue;
    				}
        			if (columnList.size() >= 6) {
        				break;
        			}
        		}
        		int columnSize = columnList.size();
        		
        		// Columns are joined in pairs into the three header views. Six columns A–F give
        		// "A/B", "C/D" and "E/F"; five columns give "A/B", "C/D" and "E".
        		for (int i = 0; i < columnSize; i += 2) {
        			String columnTitle = columnList.get(i);
        			if (i + 1 < columnSize) {
        				String extrateColumnTitle = columnList.get(i + 1);
        				columnTitle = columnTitle + "/" + extrateColumnTitle;
        			}
        			
        			// titleViews must have at least (n+1)/2 entries. initTable creates three,
        			// which covers the six-column limit.
        			titleViews[(i / 2)].setVisibility(View.VISIBLE);
        			titleViews[(i / 2)].setText(columnTitle);
        		}
        		// Header views left over are hidden. With three columns, (3+1)/2 = 2, so only the
        		// third view is hidden.
        		for (int i = (columnList.size() + 1) / 2; i < titleViews.length; i++) {
        			titleViews[i].setVisibility(View.GONE);
        		}
    		} else {
    			showToast("\u6807\u9898\u4fe1\u606f\u8fd4\u56de\u5f02\u5e38");
    		}
    		
    		// A new adapter is created on every fill and given the decoded table and the chosen
    		// column ids.
    		SixInfoBaseAdapter adapter = new SixInfoBaseAdapter(this);
    		listView.setAdapter(adapter);
    		adapter.setData(table, titleIndexes);
    		adapter.notifyDataSetChanged();
    	}
    }

	public final MySoftKeyBoard getSoftKeyBoard() {
		return softKeyBoard;
	}
	
	/**
	 * 获取列表查询键
	 */
	protected String getListParamName() {
		// Without a plugin, the list query key defaults to "stock_code".
		return this.businessCallback!=null?this.businessCallback.getListParam():"stock_code";
	}

	/**
	 * 构建默认的界面Main
	 */
	protected TradeEntrustMainView createEntrustMain() {
		TradeEntrustMainView ret = null;
		View views = null;
		
		// The plugin may supply the whole form. A null from it, or having no plugin, falls back to
		// the default TradeEntrustMainView.
		if (businessCallback != null) {
			ret = businessCallback.onCreateEntrustMain();
		}
		
		if (ret == null) {
			ret = new TradeEntrustMainView(this);
		}
		
		if (businessCallback != null) {
			views = businessCallback.onCreateEntrustViews();
		}
		
		// Extra views from the plugin are added to the form at full width and their natural
		// height.
		if (views != null) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			ret.addView(views, params);
		}
		
		return ret;
	}
	
	public final TradeEntrustMainView getEntrustMainView() {
		return entrustMainView;
	}

	public final TableRow2 getTableData() {
		return tableData;
	}

	/**
	 * 清空委托界面的输入
	 */
	public final void clearEntrustInput() {
		entrustMainView.clearInput();
	}
   
    public void initTable() {
    	
    	// The list exists only when the plugin returns a query. Otherwise the list area is hidden
    	// and listFunctionId stays -1, so no reply is treated as a list reply.
    	RecordPacket listPacket = getListPacket();
    	
    	if (listPacket == null) {
    		findViewById(R.id.trade_list_layout).setVisibility(View.GONE);
    		return;
    	}
    	
    	findViewById(R.id.trade_list_layout).setVisibility(View.VISIBLE);
    	
    	// There are three header views because fillTable shows up to six columns, two per header.
    	titleViews = new TextView[3];
    	titleViews[0] = (TextView) findViewById(R.id.trade_list_title1);
    	titleViews[1] = (TextView) findViewById(R.id.trade_list_title2);
    	titleViews[2] = (TextView) findViewById(R.id.trade_list_title3);
    	listView = (ListView) findViewById(R.id.trade_list);

    	listView.setOnItemClickListener(itemClickListener);
    	
    	// The function id is stored before sending, so handleEntrustResponse can recognise the
    	// reply.
    	listFunctionId = listPacket.getFunctionId();
    	sendPacket(listPacket);
    }

	/**
	 * 获取列表查询请求
	 */
	public RecordPacket getListPacket() {
    	return businessCallback != null ? businessCallback.onListQuery() : null;
	}

	/**
	 * 加载对应模块的辅助业务实现类
	 */
	@Override
	protected void loadTablePlugin() {
		// Only a TradeActivityStruct is used. Its class must implement EntrustBusinessCallback and
		// have a public constructor that takes this page. If construction fails, the stack trace
		// is printed and businessCallback stays null, so every plugin hook falls back to its
		// default.
		ActivityStruct struct = getActivityStruct();
		if (struct instanceof TradeActivityStruct) {
			Class<EntrustBusinessCallback> interfaceClass = EntrustBusinessCallback.class;
			Class<?> implClass = ((TradeActivityStruct)struct).getTradeActivity();
			if (interfaceClass.isAssignableFrom(implClass)) {
				try {
					Constructor<?> constructor = implClass.getConstructor(WinnerTradeEntrustPage.class);
					businessCallback = (EntrustBusinessCallback) constructor.newInstance(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// If the same plugin object also implements EntrustDataListener, it is used for
			// handleErrorEvent as well.
			if (businessCallback != null && businessCallback instanceof EntrustDataListener) {
				try {
					dataListener = (EntrustDataListener) businessCallback;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * 列表查询的功能号，-1表示没有列表
	 */
	private int listFunctionId = -1;

	/**
	 * 委托页面的报文返回：列表查询的返回显示在列表中，其它交给业务插件
	 */
	final void handleEntrustResponse(ResponseMessage response) {
		// Every reply dismisses the progress dialog, including the list reply.
		dismissProgressDialog();
		// While listFunctionId is -1, every reply goes to onPacketResult.
		if (listFunctionId != -1 && response.getFunctionId() == listFunctionId) {
			onQueryResult(response);
		} else {
			onPacketResult(response);
		}
	}

	/**
	 * 处理委托查询，主要是处理正确错误的报文
	 */
	protected final void onQueryResult(ResponseMessage packet) {

		// A TradeQueryHandler plugin may replace the rows before they are shown. If it returns
		// null, fillTable only clears the column indexes.
		if (businessCallback instanceof TradeQueryHandler) {
			TradeQueryHandler handler = (TradeQueryHandler) businessCallback;
			TableRow2 trueRow = handler.handleTradeQuery(new TableRow2(packet.getData()));
			fillTable(trueRow);
		} else {
			fillTable(new TableRow2(packet.getData()));
		}
	}
	
	@Override
	protected boolean handleErrorEvent(ResponseMessage packet) {
		// When a data listener exists, its result replaces the base error handling entirely.
		if (dataListener != null) {
			return dataListener.handleErrorEvent(packet);
		}
		
		return super.handleErrorEvent(packet);
	}
	
	protected int getLayoutId() {
		return R.layout.winner_trade_entrust_activity;
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		
		// getLayoutId can be overridden, but the layout must still contain every view id looked up
		// below.
		setContentView(getLayoutId());
		
		// The form has to exist before the keyboard binding, the listener and the view insertion
		// below. The list is set up only after the buttons are wired.
		entrustMainView = createEntrustMain();
		if (entrustMainView == null) {
			entrustMainView = new TradeEntrustMainView(this);
		}
		
		List<EditText> editList = entrustMainView.getEditTexts();
		// The soft keyboard is created only when the form has edit texts, and it scrolls the
		// form's ScrollView. Null entries in the list are skipped.
		if (editList != null && editList.size() > 0) {

			ScrollView sv = (ScrollView) findViewById(R.id.trade_entrust_main_scroll);
			softKeyBoard = new MySoftKeyBoard(this, 0);
			softKeyBoard.setScrollView(sv);
			for (EditText editText : editList) {
				if (editText != null) {
					softKeyBoard.bindEditText(editText);
				}
			}
		}

		entrustMainView.setListener(entrustViewListener);
		
		LinearLayout tradeEntrustMain = (LinearLayout) findViewById(R.id.trade_entrust_main);
		tradeEntrustMain.addView(entrustMainView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		// Both submit buttons share one click listener.
		findViewById(R.id.trade_submit).setOnClickListener(this.clickListener);
        findViewById(R.id.trade_submit_ex).setOnClickListener(clickListener);
		
		initTable();

		Intent intent = getIntent();
		String recordCode = intent.getStringExtra("code");
		String recordOptionCode = intent.getStringExtra("option_code");
		String recordOptionHoldType = intent.getStringExtra("opthold_type");
		// Intent extras are applied only to an OptionEntrustView form. An empty code is ignored,
		// but an option code is passed on even when it is empty. The plugin must be an
		// OptionEntrust whenever an option code is given.
		if (entrustMainView instanceof OptionEntrustView) {
			if (recordCode != null && !recordCode.equals("")) {
				setFieldText(FieldName.code, recordCode);
			}
			if (recordOptionCode != null) {
				((OptionEntrust) businessCallback).setOptionCode(recordOptionCode);
			}
			if (recordOptionHoldType != null && !recordOptionHoldType.equals("")) {
				((OptionEntrustView) entrustMainView).setCovered(recordOptionHoldType);
			}
		}
	}
	
	@Override
	protected final DatePickerDialog.OnDateSetListener createDateSetListener() {
		// The listener returned here relies on currentField, which showDatePicker sets, to know
		// which field gets the date.
		return new EntrustDateSetListener(this);
	}

	/**
	 * 显示日历控件
	 * @param field  时间字段编号
	 */
	public final void showDatePicker(FieldName field) {
		
		// 日历实例
		Calendar c = Calendar.getInstance();

		// 当前的年月日
		int year = c.get(Calendar.YEAR);
		// Calendar months are zero-based, which is the form DatePickerDialog also takes.
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);

		String valueText = getFieldValue(field);
		// An eight-character value is read as yyyyMMdd and replaces today's date. The month is
		// reduced by one for the dialog. Parts that cannot be parsed fall back to 2012, January
		// and 1.
		if (valueText.length() == 8) {
			year = StringUtils.parseInt(valueText.substring(0, 4), 2012);
			month = StringUtils.parseInt(valueText.substring(4, 6), 1) - 1;
			day = StringUtils.parseInt(valueText.substring(6), 1);
		}
		DatePickerDialog dp = null;

		// currentField must be set before the dialog opens, so that the date listener writes back
		// to this field.
		currentField = field;
		
		// Build a new DatePickerDialog instance, with appropriate parameters
		dp = new DatePickerDialog(this, createDateSetListener(), year, month, day);
		dp.show();
	}

	private EntrustViewListener entrustViewListener = new EntrustItemCallback(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any OK result resumes signing on the kept signer, whatever the request code was.
		if (resultCode == RESULT_OK) {
			if (otcSigner != null) {
				otcSigner.requestSign();
			}
		}
	}
	
	/**
	 * Created by signOtcContract on its first call and reused after that.
	 */
	OtcContractSigner otcSigner;

}
