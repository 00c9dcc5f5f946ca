/*
 * Binds each OptionContract to a list row with a call side and a put side. Each side is tagged
 * with a StockPosition, so ItemClickListener and ItemLongClickListener can report that option to
 * cjListener and ckListener. items and context come from TreportAdapter, and
 * StockOptionDetailListView fills items. Rows are recycled, so both branches set texts, tags and
 * listeners again.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.items.TreportAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionContract;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ColorTheme;

/**
 * @Comment 报价界面
 *
 */
public final class QuoteTReportAdapter extends TreportAdapter {

    /**
     * One shared instance serves all rows; it reads the option from the clicked view's tag, not
     * from the list position.
     */
    protected View.OnClickListener itemClickListener = new ItemClickListener(this);

    protected View.OnLongClickListener longClickListener = new ItemLongClickListener(this);

    /**
     * 构造函数
     */
    public QuoteTReportAdapter(Context context)
    {
        super(context);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
	@Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        // 如果界面没有缓存 重新生成界面布局放入缓存
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.quote_treport_list_item, null);
        }
        View callView = view.findViewById(R.id.quote_treport_list_item_c);
        View putView = view.findViewById(R.id.quote_treport_list_item_p);
        TextView callBuyPriceText = (TextView) view.findViewById(R.id.quote_treport_buy_pirce1_c);
        TextView callBuyAmountText = (TextView) view.findViewById(R.id.quote_treport_buy_amount1_c);
        TextView callSellPriceText = (TextView) view.findViewById(R.id.quote_treport_sell_pirce1_c);
        TextView callSellAmountText = (TextView) view.findViewById(R.id.quote_treport_sell_amount1_c);
        TextView putBuyPriceText = (TextView) view.findViewById(R.id.quote_treport_buy_pirce1_p);
        TextView putBuyAmountText = (TextView) view.findViewById(R.id.quote_treport_buy_amount1_p);
        TextView putSellPriceText = (TextView) view.findViewById(R.id.quote_treport_sell_pirce1_p);
        TextView putSellAmountText = (TextView) view.findViewById(R.id.quote_treport_sell_amount1_p);
        TextView tradePrice = (TextView) view.findViewById(R.id.trade_treport_price);
        // A null entry is drawn as a blank row.
        OptionContract contract = items.get(position);
        if (contract == null)
        {
            callBuyPriceText.setText("");
            callBuyAmountText.setText("");
            callSellPriceText.setText("");
            callSellAmountText.setText("");
            putBuyPriceText.setText("");
            putBuyAmountText.setText("");
            putSellPriceText.setText("");
            putSellAmountText.setText("");
            tradePrice.setText("");
            // Empty tags and no click listeners mean clicks on both cells do nothing. Long presses
            // still reach ItemLongClickListener, which ignores the empty tag.
            callView.setTag("");
            putView.setTag("");
            callView.setOnClickListener(null);
            putView.setOnClickListener(null);
            callView.setOnLongClickListener(longClickListener);
            putView.setOnLongClickListener(longClickListener);
        }
        else
        {
            // Each text shows the contract field filled by the matching updateItem argument. For
            // example, after a "C" update the call buy price shows the callBid argument and the
            // call buy amount shows the putLast argument.
            callBuyPriceText.setText(contract.getCallBid());
            callBuyAmountText.setText(contract.getPutLast());
            callSellPriceText.setText(contract.getCallLast());
            callSellAmountText.setText(contract.getCallIv());
            putBuyPriceText.setText(contract.getPutBid());
            putBuyAmountText.setText(contract.getPutIv());
            putSellPriceText.setText(contract.getPutAsk());
            putSellAmountText.setText(contract.getCallDelta());
            tradePrice.setText(contract.getStrikePrice());
            // A null or non-numeric value makes Float.valueOf throw. The exception is dropped, and
            // colors not yet set keep whatever the recycled row held.
            try{
            	// Call prices are colored against getPutDelta and put prices against
            	// getStrikeCode. QuoteOptionDataStore fills these from the last argument of a "C"
            	// update and a "P" update.
            	callBuyPriceText.setTextColor(ColorTheme.changeColor(Float.valueOf(contract.getCallBid()), Float.valueOf(contract.getPutDelta()) ));
            	callSellPriceText.setTextColor(ColorTheme.changeColor(Float.valueOf(contract.getCallLast()), Float.valueOf(contract.getPutDelta()) ));
            	putBuyPriceText.setTextColor(ColorTheme.changeColor(Float.valueOf(contract.getPutBid()), Float.valueOf(contract.getStrikeCode()) ));
            	putSellPriceText.setTextColor(ColorTheme.changeColor(Float.valueOf(contract.getPutAsk()), Float.valueOf(contract.getStrikeCode()) ));
            }catch(Exception e){
            	
            }
            // Without a call quote the tag is empty, so the listeners ignore that cell.
            if (contract.getCallQuote() != null)
            {
                StockPosition thisStock = new StockPosition();
                thisStock.setProduct(contract.getCallQuote());
				thisStock.setName(contract.getCallValue());
                callView.setTag(thisStock);
            }
            else
            {
                callView.setTag("");
            }
            if (contract.getPutQuote() != null)
            {
                StockPosition thisStock = new StockPosition();
                thisStock.setProduct(contract.getPutQuote());
                thisStock.setName(contract.getPutValue());
                putView.setTag(thisStock);
            }
            else
            {
                putView.setTag("");
            }
            callView.setOnClickListener(itemClickListener);
            putView.setOnClickListener(itemClickListener);
            callView.setOnLongClickListener(longClickListener);
            putView.setOnLongClickListener(longClickListener);
        }
        return view;
    }
}
