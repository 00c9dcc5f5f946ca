/*
 * Base for list screens whose row view type comes from the subclass's type argument, read by
 * reflection in getItemViewClass. handleResponse wraps each raw reply in a TableRow2 tagged with
 * its function id, stores it in responseData and posts NewStockTradeListRefreshRunnable to the UI
 * thread. onQueryResult fills the titles, then shows the rows either through the inherited result
 * view or through an ItemViewAdapter of that type. It raises a toast when the reply has no rows.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.widget.Toast;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixNewStockTradeView;
import com.wellebex.winner.crash.StringUtils;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

public abstract class NewStockTradeListActivity<T extends SixNewStockTradeView> extends TradeAbstractListActivity {
   protected Map<Integer, String> columnTitles;

   /**
    * Only a class that directly extends this one with a concrete argument, as in class A extends
    * NewStockTradeListActivity<V>, yields V. A raw subclass makes the cast fail, and the caught
    * exception leaves the result null. A class one level further down sees its own parent instead.
    */
   private Class<T> getItemViewClass() {
      Class itemClass = null;

      try {
         itemClass = (Class)((ParameterizedType)this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
      } catch (Exception e) {
         // no type argument: the default result view is used
      }

      return itemClass;
   }

   public final void onQueryResult(TableRow2 packet) {
      if(packet != null) {
         this.fillTitleFields(packet);
         if(this.getItemViewClass() == null) {
            super.showResultView(packet);
         } else {
            ItemViewAdapter adapter;
            (adapter = new ItemViewAdapter(this.getApplicationContext(), this.getItemViewClass())).setTitles(this.columnTitles);
            // A checked-change listener takes priority; the popup click listener and extra info
            // are used only when there is none.
            if(this.getCheckedChangeListener() != null) {
               adapter.setDataSetWithChecked(packet, this.getCheckedChangeListener());
            } else {
               adapter.setDataSetWithClick(packet, this.getPopupClickListener(), this.getExtraInfo());
            }

            this.setListAdapter(adapter);
         }

         // The empty-result toast appears whichever view was set. emptyMessage wins over the
         // default text when it is non-empty.
         if(packet.getRowCount() == 0) {
            if(!StringUtils.isEmpty((CharSequence)this.emptyMessage)) {
               Toast.makeText(WinnerApplication.getInstance(), this.emptyMessage, 0).show();
            } else {
               Toast.makeText(WinnerApplication.getInstance(), "无记录", 0).show();
            }
         }
      }

   }

   @Override
   protected void handleResponse(byte[] data, int functionId) {
      this.responseData = new TableRow2(data);
      this.responseData.setFunctionId(functionId);
      this.runOnUiThread(new NewStockTradeListRefreshRunnable(this));
   }

   @Override
   public void onWellebexCreate(Bundle bundle) {
      super.onWellebexCreate(bundle);
   }
}
