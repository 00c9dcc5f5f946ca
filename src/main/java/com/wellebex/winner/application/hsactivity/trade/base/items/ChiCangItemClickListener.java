/*
 * Handles a tap on a holdings row. It takes the TableRow2 held by the tapped SixInfoViewIncome, so
 * row views must be of that type, as the adapter set by ChiCangHeaderUpdater provides. It checks
 * that position is within the rows and moves the cursor there. It switches to the fenshi tab only
 * when the view has a chiCangListener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;

final class ChiCangItemClickListener implements AdapterView.OnItemClickListener{

    final ChiCangHeaderUpdater owner;

    // override the `onItemClick` method
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // vars
        TableRow2 rowData = (TableRow2) ((SixInfoViewIncome) view).getRecord();
        // ok ?
        if(rowData != null && rowData.getRowCount() > position){

            // set the row
            rowData.setPosition(position);

            // read the field
            rowData.getValue("stock_code");

            if(this.owner.view.chiCangListener != null) {

                // switch the tab
                this.owner.view.showFenshi();
            }
        }
    }

    // initializer
    ChiCangItemClickListener(ChiCangHeaderUpdater chiCangHeaderUpdater){

        this.owner = chiCangHeaderUpdater;
    }
}
