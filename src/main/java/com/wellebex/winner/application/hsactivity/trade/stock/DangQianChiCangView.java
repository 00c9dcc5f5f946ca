/*
 * Row view for a data-set table that inflates a stock-position layout into itself and keeps its
 * six text fields for later use. The slot fields and flag are static, so every row shares them.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

public class DangQianChiCangView extends DataSetTableView {

    /**
     * These slot fields start at -1 and, being static, are shared by every instance.
     */
    private static int slotOne = -1;
    private static int slotTwo = -1;
    private static int slotThree = -1;
    private static int slotFour = -1;
    private static int slotFive = -1;
    private static int slotSix = -1;

    private static int slotSeven = -1;

    /**
     * Static and true by default, so it is shared by all rows.
     */
    private static boolean enabled = true;

    private TextView stockName, stockCode, currentAmount, costPrice, currentPrice, positionRatio;

    public DangQianChiCangView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true adds the layout's views as children, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.trade_stock_danqqianchicang_list_item, this, true);

        // The lookups must run after inflation, and findViewById returns null for any id the
        // layout lacks.
        stockName = (TextView) findViewById(R.id.stock_name);
        stockCode = (TextView) findViewById(R.id.stock_code);
        currentAmount = (TextView) findViewById(R.id.current_amount);
        costPrice = (TextView) findViewById(R.id.cost_price);
        currentPrice = (TextView) findViewById(R.id.current_price);
        positionRatio = (TextView) findViewById(R.id.position_ratio);
    }

}
