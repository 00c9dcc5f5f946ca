/*
 * Builds the entrust form for a credit account, adding a repayment-method row, a contract-number
 * row and a needed-amount row to the market entrust form. setRepaymentVisible turns on repayment
 * mode, which gates initRepaymentSpinner, addRepaymentItem, queryContract and getContractNo.
 * queryContract asks for contracts, and onTradeResult fills the contract spinner from the reply's
 * serial numbers. isLoaded and setEditable read the contract spinner's state, which init leaves
 * disabled.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class TradeMarginEntrustView extends TradeMarketEntrustView{
	
	/** 信用账户，还款方式行*/
	private LinearLayout repaymentRow;
	private TextView repaymentLabel;
	private Spinner repaymentSpinner;
	private ArrayAdapter<String> repaymentAdapter;
	/** 信用账户，合约号行 */
	private LinearLayout contractRow;
	private TextView contractLabel;
	Spinner contractSpinner;
	ArrayAdapter<String> contractAdapter;
	String contractType;
	
	/** 需要还款金额 */
	LinearLayout needAmountRow;
	private TextView needAmountView;
	String repaymentType;
	private boolean repaymentMode;


	QueryListener listener2;
	public TradeMarginEntrustView(Context context) {
		super(context);
	}
	public TradeMarginEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeMarginEntrustView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	protected final void init(Context context) {
		inflate(context, R.layout.trade_margin_entrust_view, this);
		initWidgets();
		repaymentRow = (LinearLayout) findViewById(R.id.repayment_row);
		repaymentLabel = (TextView) findViewById(R.id.repayment_label);
		repaymentSpinner = (Spinner) this.findViewById(R.id.repayment_sp);
		
		//合约号
		contractRow = (LinearLayout) findViewById(R.id.contract_no_row);
		contractLabel = (TextView) findViewById(R.id.contract_no_label);
		contractSpinner = (Spinner) this.findViewById(R.id.contract_no_sp);
		// Disabled with a no-contract prompt, so isContractHidden is true and isLoaded does not
		// demand a contract until something enables the spinner.
		contractSpinner.setEnabled(false);
		contractSpinner.setPrompt("没有合约号");

		needAmountRow = (LinearLayout) findViewById(R.id.needamount_tablerow);
		needAmountView = (TextView) findViewById(R.id.needlamount);
		
		// Both rows start hidden and repaymentMode false, so the initRepaymentSpinner call here
		// creates no adapter; it must run again after setRepaymentVisible(true) before
		// addRepaymentItem can add items.
		this.setRepaymentVisible(false);
		this.setNeedAmountVisible(false);
		this.initRepaymentSpinner();
	}
	
	@Override
	protected final void onTradeResult(ResponseMessage result) {
		// 706 and 720 are the ids queryContract chooses; other replies are ignored here. Each
		// record's serial_no becomes a spinner entry, and the spinner update is posted to the
		// view's thread together with the record; a reply with no records leaves the previous
		// adapter in place.
		if(706 == result.getFunctionId() || 720 == result.getFunctionId()){
			RecordPacket record = new RecordPacket(result.getBody());
			if(record.getRecordCount() > 0){
				
				contractAdapter = new ArrayAdapter<String>(
						getContext(), android.R.layout.simple_spinner_item);
				contractAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				String serial;
				for (int i = 0; i < record.getRecordCount(); i++) {
					record.setPosition(i);
					serial = record.getField("serial_no");
					contractAdapter.add(serial);
				}
				this.post(new ContractRunnable(this, record));
			}
			
		}
	}

	public final void setListener(QueryListener listener){
		this.listener2 = listener;
	}

	@Override
	public final void setEditable(boolean useToken) {
		super.setEditable(useToken);
		if(this.isContractHidden() 
				&& (repaymentSpinner == null || repaymentSpinner.getSelectedItem() == null ||
				!repaymentSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.rr_huan_kuan_fang_shi_auto)))
				&& repaymentSpinner != null && repaymentSpinner.isShown()){
			needAmountView.setText("0.00");
		}
	}
	
	public final void setRepaymentVisible(boolean visible){
		// repaymentMode follows the rows' visibility, and both rows are always shown or hidden
		// together.
		repaymentMode = visible;
		if(visible){
			repaymentRow.setVisibility(View.VISIBLE);
			contractRow.setVisibility(View.VISIBLE);
		}else{
			repaymentRow.setVisibility(View.GONE);
			contractRow.setVisibility(View.GONE);
		}
	}
	public final void setNeedAmountVisible(boolean visible){
		if(visible){
			needAmountRow.setVisibility(View.VISIBLE);
		}else{
			needAmountRow.setVisibility(View.GONE);
		}
	}
	
	@Override
	public final boolean isLoaded() {
		if(!super.isLoaded()){
			return false;
		}
		// A visible, enabled contract spinner with no selection blocks the order with a toast.
		if(this.contractSpinner.isShown() && contractSpinner.isEnabled() && contractSpinner.getSelectedItem() == null){
			StringUtils.showToast("合约号不能为空！");
			return false;
		}

		return true;
	}
	
	/**
	 * 选中第index个还款方式
	 */
	public final void setRepaymentIndex(int index){
		repaymentSpinner.setSelection(index);
	}

	public final void setNeedAmount(String need){
			needAmountView.setText(need);

	}
	
	/**
	 * 添加还款方式的选项
	 */
	public final void addRepaymentItem(String item){
		// Items are dropped outside repayment mode; inside it, repaymentAdapter must already have
		// been created by initRepaymentSpinner.
		if(repaymentMode){
			repaymentAdapter.add(item);
		}
	}
	
	/**
	 * 设置还款方式
	 * @param type rq融券，rz融资
	 */
	public final void setRepaymentType(String type){
		this.repaymentType = type;
	}

	public final String getContractNo(){
		String contractNo;
		// In repayment mode this is null when nothing is selected; outside it the result is always
		// empty.
		if(repaymentMode){
			contractNo = (String) contractSpinner.getSelectedItem();
			return contractNo;
		}
		
		return "";	
	}
	
	/**
	 * 初始化还款方式的Spinner，使之与Adapter绑定
	 */
	public final void initRepaymentSpinner(){
		// Each run in repayment mode creates a fresh, empty adapter and routes selections to a
		// ConfirmClickListener built on this view.
		if(repaymentMode){
			repaymentAdapter = new ArrayAdapter<String>(
					getContext(), android.R.layout.simple_spinner_item);
			repaymentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			repaymentSpinner.setAdapter(repaymentAdapter);
			repaymentSpinner.setOnItemSelectedListener(new ConfirmClickListener(this));
		}
	}

	public final boolean queryContract(){
		// Nothing is sent outside repayment mode; rq asks with 706, any other type with 720, the
		// reply goes to resultHandler, and true is returned either way.
		int functionId = 720;
		if(repaymentMode){
			if("rq".equals(repaymentType)){
				functionId =706;
			}else if("rz".equals(repaymentType)){
				
			}
			TableRow2 request = new TableRow2(112, functionId);
			request.setField("query_type", "0");
			TradeRequests.sendRequest(request, resultHandler, false);
		}
		
		return true;
	}

	/**
	 * 信用账户合约是否被隐藏,合约可见并且可用才返回false
	 */
	public final boolean isContractHidden() {
		return !contractSpinner.isShown() || !contractSpinner.isEnabled();
	}

}
