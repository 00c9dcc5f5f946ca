/*
 * Runs a history query over a date range, on top of WinnerTradeTablePage. The two date fields
 * cannot be typed into; taps on them and on the search button go to HistorySearchClickListener,
 * and pickDate opens a dialog that writes the chosen date back to the tapped field.
 * createRequestPacket checks the range as yyyyMMdd numbers against today, clears the table and
 * asks a HistoryLoader plugin for the request. That plugin is created by reflection and also names
 * the grouping column used by the section adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.HistoryLoader;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoBaseAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoSectionAdapter;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.TradeActivityStruct;
import com.wellebex.winner.crash.StringUtils;

import java.lang.reflect.Constructor;
import java.util.Calendar;

/**
 * 历史查询表格基类
 *
 */
public class WinnerTradeHistroyPage extends WinnerTradeTablePage {
   
	/**
	 * 查询起始日期输入框
	 */
	protected EditText startEdit;
	
	/**
	 * 查询截止日期输出框
	 */
	protected EditText endEdit;
	   
	/**
	 * 独立的历史查询回调接口
	 */
	private HistoryLoader historyLoader;
    
	/**
	 * 按钮的点击监听器，主要是时间控件和查询按钮
	 */
    private View.OnClickListener clickListener = new HistorySearchClickListener(WinnerTradeHistroyPage.this);

    /**
     * 弹出日期选择框，初始日期取输入框中的日期，无效时取当前日期
     */
    static void pickDate(WinnerTradeHistroyPage page, EditText text) {
    	String value;
    	int year;
    	int day;
    	int month;
    	// Only an eight-character value is parsed: the year, then the month made zero-based, then
    	// the day. Any parse failure or other length sets year to 0.
    	if (text != null && (value = text.getText().toString()).length() == 8) {
    		month = 0;
    		try {
    			year = Integer.parseInt(value.substring(0, 4));
    			month = Integer.parseInt(value.substring(4, 6)) - 1;
    			day = Integer.parseInt(value.substring(6));
    		} catch (Exception e) {
    			day = 0;
    			year = 0;
    		}
    	} else {
    		day = 0;
    		month = 0;
    		year = 0;
    	}
    	// A year of 0 means no usable date, so the dialog starts on today.
    	if (year == 0) {
    		Calendar c = Calendar.getInstance();
    		year = c.get(Calendar.YEAR);
    		month = c.get(Calendar.MONTH);
    		day = c.get(Calendar.DAY_OF_MONTH);
    	}
    	// HistoryDateSetListener receives the EditText it should fill with the chosen date.
    	new DatePickerDialog(page, new HistoryDateSetListener(page, text), year, month, day).show();
    }
    
    /**
     * 获取历史查询请求
     */
    protected RecordPacket loadHistory(String start, String end) {    	
    	return historyLoader != null ? historyLoader.loadHistroy(start, end) : null;
    }
    
    @Override
    protected SixInfoBaseAdapter createAdapter() {
    	// Rows are grouped into sections by the plugin's group column, which is null when there is
    	// no plugin.
    	return new SixInfoSectionAdapter(this, getGroup());
    }
    
        
    @Override
    protected int getLayoutId() {
    	return R.layout.winner_trade_histroy_activity;
    }
    
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		startEdit = (EditText) findViewById(R.id.trade_histroy_start);
		endEdit = (EditText) findViewById(R.id.trade_histroy_end);
		
		startEdit.setInputType(InputType.TYPE_NULL); //only show date, no keyboard
		startEdit.setOnClickListener(clickListener);
		// With the field not focusable, a tap goes to the click listener and opens the picker
		// instead of placing a cursor.
		startEdit.setFocusable(false);
		endEdit.setInputType(InputType.TYPE_NULL);
		endEdit.setOnClickListener(clickListener);
		endEdit.setFocusable(false);
		
		findViewById(R.id.trade_histroy_search).setOnClickListener(clickListener);
		
		StringUtils.initDateRange(startEdit, endEdit);
	}
	
    /**
     * 构建历史查询
     */
    @Override
    protected RecordPacket createRequestPacket() {
    	
    	// Returns null if the date views are not set yet, that is, before onWellebexCreate has
    	// run.
    	if (startEdit == null || endEdit == null) {
    		return null;
    	}
    	
    	RecordPacket request = null;
    	
    	String start = startEdit.getText().toString();
    	String end = endEdit.getText().toString();
    	// If either date is empty, null is returned without a message. Eight-digit yyyyMMdd values
    	// compare as integers in calendar order, so plain comparisons check that start ≤ end ≤
    	// today.
    	if(!(TextUtils.isEmpty(start)||TextUtils.isEmpty(end))){
    		int iStart = Integer.parseInt(start);
    		int iEnd = Integer.parseInt(end);
    		int iToday = Integer.parseInt(StringUtils.formatDate(Calendar.getInstance()));
    		if(iEnd<iStart){
    			showToast("\u622a\u6b62\u65f6\u95f4\u4e0d\u80fd\u65e9\u4e8e\u8d77\u59cb\u65f6\u95f4\uff01");
    		}else if(iToday<iStart){
    			showToast("\u8d77\u59cb\u65f6\u95f4\u4e0d\u80fd\u665a\u4e8e\u5f53\u524d\u65f6\u95f4\uff01");
    		}else if (iToday<iEnd){
    			showToast("\u622a\u6b62\u65f6\u95f4\u4e0d\u80fd\u665a\u4e8e\u5f53\u524d\u65f6\u95f4\uff01");
    		}else {
    			// The old rows are cleared only once the range passes the checks. A rejected range
    			// shows a toast, keeps the old rows and returns null.
    			fillTable((TablePacket) null);
    			request = loadHistory(start, end);
    		}
    	}

		return request;
    }

    /**
     * 加载对应模块的独立历史查询实现接口
     */
	@Override
	protected final void loadTablePlugin() {
		ActivityStruct struct = getActivityStruct();
		if (struct instanceof TradeActivityStruct) {
			Class<HistoryLoader> interfaceClass = HistoryLoader.class;
			Class<?> implClass = ((TradeActivityStruct)struct).getTradeActivity();
			if (interfaceClass.isAssignableFrom(implClass)) {
				try {
					// Unlike the entrust page, the plugin constructor here takes an
					// AbstractTradePage.
					Constructor<?> constructor = implClass.getConstructor(AbstractTradePage.class);
					historyLoader = (HistoryLoader) constructor.newInstance(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 获取分组字段
	 */
	protected String getGroup() {
		return historyLoader != null ? historyLoader.getGroup() : null;
	}
}
