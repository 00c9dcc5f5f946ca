/*
 * List adapter that renders the fund summary rows of the holdings page, one per currency record.
 * Each row shows a currency label and the record's figures formatted as amounts, with a checkbox
 * that toggles a more-data section. A tip icon opens one shared dialog. A yinzheng button's action
 * depends on which function items the config offers for the account's business type. Some values
 * are coloured by their sign through pickColorByValue.
 */
package com.wellebex.winner.trade.bus.stock;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.adapter.BaseListAdapter;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.NumberFormatter;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.trade.menu.TradeFunctionItem;
import com.wellebex.winner.trade.model.TradeRecord;

import java.util.ArrayList;

public final class TradeHoldMoneyAdapter extends BaseListAdapter {
	
	/**
	 * Context used for the tip dialog, its inflater, the string resources and the page navigation
	 * in the yinzheng listeners.
	 */
	Context hostContext;
    /**
     * Created on the first showTipDialog call and reused afterwards; TipCloseClickListener reads
     * this field directly.
     */
    Dialog tipDialog;
    

    public TradeHoldMoneyAdapter(Context context) {
		super(context);
        this.hostContext = context;
		
	}
    
	private View.OnClickListener emptyListener = new EmptyClickListener(this);

	/**
	 * Maps a sign to a colour: 2.5 gives stock_up_color, -1 gives stock_down_color, and exactly 0
	 * keeps main_textcolor.
	 */
	private int pickColorByValue(float value) {
		int id = R.color.main_textcolor;
		if (value > 0) {
			id = R.color.stock_up_color;
		} else if (value < 0) {
			id = R.color.stock_down_color;
		}
		return this.context.getResources().getColor(id);
	}
    /**
     * One listener instance is shared by the tip icon of every row.
     */
    View.OnClickListener tipLogoListener = new TipLogoClickListener(this);

    /**
     * Builds the dialog only once. A tip_layout view is inflated and placed in a
     * FullScreenDialog-style dialog that closes on back or on an outside touch, and its close
     * button gets a TipCloseClickListener. Later calls only show the existing dialog.
     */
    public final void showTipDialog() {
        if (tipDialog == null) {
            View tipView = LayoutInflater.from(hostContext).inflate(R.layout.tip_layout, null);
            Button closeBtn = (Button) tipView.findViewById(R.id.tip_close_btn);
            tipDialog = new Dialog(hostContext, R.style.FullScreenDialog);
            tipDialog.setCanceledOnTouchOutside(true);
            tipDialog.setCancelable(true);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tipDialog.addContentView(tipView, params);
            closeBtn.setOnClickListener(new TipCloseClickListener(this));
        }
        tipDialog.show();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A recycled convertView is reused as is; only the lookups and setters below refresh its
        // content.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.trade_hold_money_item, null);
            
        }

        final RelativeLayout show_title = (RelativeLayout) view.findViewById(R.id.show_title);

        ImageView tipImage = (ImageView) view.findViewById(R.id.tip_logo);
        tipImage.setOnClickListener(tipLogoListener);

        final LinearLayout more_data = (LinearLayout) view.findViewById(R.id.more_data);
        TextView yinkui_value = (TextView) view.findViewById(R.id.yinkui_value);

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.trade_checkbox);
        // A new toggle listener on each call binds the checkbox to this row's own more_data
        // layout.
        checkBox.setOnCheckedChangeListener(new MoreDataToggleListener(this, more_data));
        Button yinzheng_btn = (Button) view.findViewById(R.id.yinzheng_btn);
        ClientSession session = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
        if(session!=null){
        	String businessType;
        	if(session.isMarginAccount()){
        		businessType="margin";
        	}else{
        		businessType="general";
        	}
        	// Any non-null list from getItems counts as available, even an empty one. The open
        	// action takes priority whenever it is available.
        	ArrayList<TradeFunctionItem> itemOpen =  WinnerApplication.getInstance().getQuoteManager().getItems(businessType, "1-21-6", null);
        	boolean isOpenable=itemOpen!=null;
        	ArrayList<TradeFunctionItem> itemClose =  WinnerApplication.getInstance().getQuoteManager().getItems(businessType, "1-21-7", null);
        	boolean isCloseable=itemClose!=null;
            if(isOpenable||(isOpenable&&isCloseable)){
            	yinzheng_btn.setOnClickListener(new YinzhengOpenClickListener(this));
            }else if(isCloseable){
            	yinzheng_btn.setOnClickListener(new YinzhengCloseClickListener(this));
            }else{
            	yinzheng_btn.setVisibility(View.GONE);
            }

            TextView hold_value_1 = (TextView) view.findViewById(R.id.hold_value_1);
            TextView hold_value_3 = (TextView) view.findViewById(R.id.hold_value_3);
            TextView hold_value_4 = (TextView) view.findViewById(R.id.hold_value_4);
            TextView hold_value_5 = (TextView) view.findViewById(R.id.hold_value_5);
            TextView hold_value_6 = (TextView) view.findViewById(R.id.hold_value_6);

            TradeRecord record = (TradeRecord) getItem(position);
            StringBuffer sbuffer = new StringBuffer();

            // With the config flag off, the label is just the currency name and the title section
            // is hidden. With it on, the name is wrapped, so code USD gives 参考当日盈亏（美元).
            boolean isShowProfile = WinnerApplication.getInstance().getConfigStore()
                    .getBoolean("today_profit_loss_value_visibility");
            if (isShowProfile) {
                sbuffer.append("参考当日盈亏（");
            }
            
            // Codes 0 or CNY, 1 or USD, and 2 or HKD become Chinese currency names; any other code
            // is shown unchanged.
            String code = record.getCode();
    		if(code!=null){
    			if(code.equals("0")||code.equals("CNY")){
    				code="人民币";
    			}else if (code.equals("1")||code.equals("USD")) {
    				code="美元";
    			}else if(code.equals("2")||code.equals("HKD")){
    				code="港币";
    			}
    		}
    		
            sbuffer.append(code);
            if (isShowProfile) {
                sbuffer.append(")");
            }

            if (!isShowProfile) {
                show_title.setVisibility(View.GONE);
            }

            yinkui_value.setText(sbuffer);
            // Float.MAX_VALUE is the handler's marker for a total that is not yet computed, and in
            // that case the first cell is left untouched.
            if (record.getLatestPrice() != Float.MAX_VALUE) {
                hold_value_1.setText(NumberFormatter.formatAmount(record.getLatestPrice()));
                hold_value_1.setTextColor(pickColorByValue(record.getLatestPrice()));
            }
            hold_value_3.setText(NumberFormatter.formatAmount(record.getChangeRate()));
            hold_value_4.setText(NumberFormatter.formatAmount(record.getOpenPrice()));
            hold_value_5.setText(NumberFormatter.formatAmount(record.getClosePrice()));
            hold_value_6.setText(NumberFormatter.formatAmount(record.getTurnover()));
            hold_value_6.setTextColor(pickColorByValue(record.getTurnover()));
            
            // For codes 1, USD, 2 and HKD, the first and last cells are overwritten with the
            // no_data string after being formatted.
            String moneyTypeNo = record.getCode();

    		if(moneyTypeNo!=null&&(moneyTypeNo.equals("1")||moneyTypeNo.equals("USD")||moneyTypeNo.equals("2")||moneyTypeNo.equals("HKD"))){
    			hold_value_6.setText(hostContext.getResources().getString(R.string.no_data));
    			hold_value_1.setText(hostContext.getResources().getString(R.string.no_data));
    		}
        }else{
        	view=null;
        }
		
        return view;
    }
}
