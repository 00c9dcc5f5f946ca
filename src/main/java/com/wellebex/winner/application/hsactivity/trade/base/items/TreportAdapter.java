/*
 * Adapter for a list of OptionContract rows, each showing a call side, the strike price and a put
 * side. Each side's row view is tagged with its quote code, or with "" when there is no quote, and
 * the shared TreportClickListener passes a non-empty tag to cjListener.onCodeSelected. The list is
 * held by reference: setItems does not notify, while clearItems empties the caller's list in place
 * and notifies.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionContract;
import com.wellebex.winner.application.hsactivity.trade.items.ResultCallback;
import com.wellebex.winner.application.hsactivity.trade.items.SelectionCallback;

import java.util.List;

public class TreportAdapter extends BaseAdapter {

    protected List<OptionContract> items;
    protected Context context;
    protected View.OnClickListener clickListener = new TreportClickListener(this);
	public SelectionCallback cjListener;
    public ResultCallback ckListener;

	public TreportAdapter(Context context) {
		this.context = context;
	}

    public final void clearItems() {
        if (this.items != null) {
        	this.items.clear();
        	this.notifyDataSetChanged();
        }
    }

    public final void setCjListener(SelectionCallback cjListener) {
        this.cjListener = cjListener;
    }
    public final void setCkListener(ResultCallback ckListener) {
        this.ckListener = ckListener;
    }

    /**
     * Does not call notifyDataSetChanged; the caller has to do that for the new list to appear.
     */
    public final void setItems(List<OptionContract> items) {
        this.items = items;
    }

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Apart from the null case, a position outside the list throws from List.get.
		return items == null ? null : items.get(position);

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when there is no recycled view; every label, tag and listener
			// is set again below, so a reused row never keeps old content.
			convertView = LayoutInflater.from(this.context).inflate(R.layout.trade_treport_list_item, null);
		}

        // views
        View rowC = convertView.findViewById(R.id.trade_treport_list_item_c);
        View rowP = convertView.findViewById(R.id.trade_treport_list_item_p);
        
        TextView nameC = (TextView) convertView.findViewById(R.id.trade_treport_c_name);
        TextView codeC = (TextView) convertView.findViewById(R.id.trade_treport_c_code);
        TextView priceC = (TextView) convertView.findViewById(R.id.trade_treport_c_price);
        TextView price = (TextView) convertView.findViewById(R.id.trade_treport_price);
        
        TextView nameP = (TextView) convertView.findViewById(R.id.trade_treport_p_name);
        TextView codeP = (TextView) convertView.findViewById(R.id.trade_treport_p_code);
        TextView priceP = (TextView) convertView.findViewById(R.id.trade_treport_p_price);

        // When the list asks for rows, items is non-null here, because getCount returns 0 for a
        // null list.
        OptionContract item = items.get(position);
        // A null entry blanks every label and removes both click listeners, so tapping that row
        // does nothing.
        if (item == null) {
        	nameC.setText("");
        	codeC.setText("");
        	priceC.setText("");
        	price.setText("");
        	nameP.setText("");
        	codeP.setText("");
        	priceP.setText("");
        	rowC.setTag("");
        	rowP.setTag("");
            rowC.setOnClickListener(null);
            rowP.setOnClickListener(null);
        }
        else {
        	nameC.setText(item.getCallValue());
            
            // Without a call quote, the code and price are blanked and the tag is set to "", which
            // the click listener ignores.
            if (item.getCallQuote() != null) {
            	codeC.setText(item.getCallQuote().getCode());
            	priceC.setText(item.getCallPrice());
               rowC.setTag(item.getCallQuote().getCode());
            }
            else {
            	codeC.setText("");
            	priceC.setText("");
               rowC.setTag("");
            }
            
            price.setText(item.getStrikePrice());

        	nameP.setText(item.getPutValue());
            
            if (item.getPutQuote() != null) {
            	codeP.setText(item.getPutQuote().getCode());
            	priceP.setText(item.getPutPrice());
               rowP.setTag(item.getPutQuote().getCode());
            }
            else {
            	codeP.setText("");
            	priceP.setText("");
               rowP.setTag("");
            }
                        
        	// Listeners are attached even when a tag is empty; TreportClickListener skips empty
        	// codes.
        	rowC.setOnClickListener(clickListener);
        	rowP.setOnClickListener(clickListener);
        }

		return convertView;
	}
}
