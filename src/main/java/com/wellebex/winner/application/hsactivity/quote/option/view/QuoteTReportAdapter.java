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
        TextView priceText1 = (TextView) view.findViewById(R.id.quote_treport_buy_pirce1_c);
        TextView amountText1 = (TextView) view.findViewById(R.id.quote_treport_buy_amount1_c);
        TextView priceText2 = (TextView) view.findViewById(R.id.quote_treport_sell_pirce1_c);
        TextView amountText2 = (TextView) view.findViewById(R.id.quote_treport_sell_amount1_c);
        TextView priceText12 = (TextView) view.findViewById(R.id.quote_treport_buy_pirce1_p);
        TextView amountText12 = (TextView) view.findViewById(R.id.quote_treport_buy_amount1_p);
        TextView priceText22 = (TextView) view.findViewById(R.id.quote_treport_sell_pirce1_p);
        TextView amountText22 = (TextView) view.findViewById(R.id.quote_treport_sell_amount1_p);
        TextView tradePrice = (TextView) view.findViewById(R.id.trade_treport_price);
        // A null entry clears every field and the tags, so a recycled row shows nothing from its
        // earlier contract.
        OptionContract contract = items.get(position);
        if (contract == null)
        {
            priceText1.setText("");
            amountText1.setText("");
            priceText2.setText("");
            amountText2.setText("");
            priceText12.setText("");
            amountText12.setText("");
            priceText22.setText("");
            amountText22.setText("");
            tradePrice.setText("");
            // An empty-string tag is the marker that the click listeners treat as no contract.
            callView.setTag("");
            putView.setTag("");
            // Clicks are removed for empty rows, but long-click listeners stay and return false on
            // the empty tag.
            callView.setOnClickListener(null);
            putView.setOnClickListener(null);
            callView.setOnLongClickListener(longClickListener);
            putView.setOnLongClickListener(longClickListener);
        }
        else
        {
            priceText1.setText(contract.getCallBid());
            // Field names do not match the columns; the mapping follows how QuoteOptionDataStore
            // fills each setter.
            amountText1.setText(contract.getPutLast());
            priceText2.setText(contract.getCallLast());
            amountText2.setText(contract.getCallIv());
            priceText12.setText(contract.getPutBid());
            amountText12.setText(contract.getPutIv());
            priceText22.setText(contract.getPutAsk());
            amountText22.setText(contract.getCallDelta());
            tradePrice.setText(contract.getStrikePrice());
            // Any non-numeric value makes Float.valueOf throw, and the row keeps its current
            // colors.
            try{
            	priceText1.setTextColor(ColorTheme.changeColor(Float.valueOf(contract.getCallBid()), Float.valueOf(contract.getPutDelta()) ));
            	priceText2.setTextColor(ColorTheme.changeColor(Float.valueOf(contract.getCallLast()), Float.valueOf(contract.getPutDelta()) ));
            	// Put prices are colored against the strike code field, which holds the put side's
            	// reference value from QuoteOptionDataStore.
            	priceText12.setTextColor(ColorTheme.changeColor(Float.valueOf(contract.getPutBid()), Float.valueOf(contract.getStrikeCode()) ));
            	priceText22.setTextColor(ColorTheme.changeColor(Float.valueOf(contract.getPutAsk()), Float.valueOf(contract.getStrikeCode()) ));
            }catch(Exception e){
            	
            }
            if (contract.getCallQuote() != null)
            {
                // A fresh StockPosition is built on each bind and stored as the tag that the click
                // listeners pass on.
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
