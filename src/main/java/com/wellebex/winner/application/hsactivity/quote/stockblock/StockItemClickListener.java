/*
 * Decides what a tap on a list row does. Rows from a function-5012 reply are blocks: depending on
 * field 115, the activity moves either to mode 1 for that block's market or to mode 2 with
 * fourteen stock columns sorted on field 10057. Any other row opens the stock detail screen
 * through BaseHList.openDetail.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.winner.application.hsactivity.base.adapter.StockQuoteAdapter;
import com.wellebex.winner.crash.Logger2;

final class StockItemClickListener implements AdapterView.OnItemClickListener {
   final StockBlockActivity activity;


   StockItemClickListener(StockBlockActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      StockQuoteAdapter quoteAdapter = this.activity.blockList.getAdapter();
      if(quoteAdapter.getItem(position) instanceof DdxQuery) {
         DdxQuery item = (DdxQuery)quoteAdapter.getItem(position);
         Logger2.log("type........" + this.activity.sortMode);
         if(item.getFunctionId() == 5012) {
            // A field 115 value of 1 selects mode 1, and anything else, including null, selects
            // mode 2; a non-numeric value throws NumberFormatException.
            if(item.getText((byte)115) != null && Integer.parseInt(item.getText((byte)115)) == 1) {
               this.activity.sortMode = 1;
               StockBlockActivity target = this.activity;
               // The block key takes its code from field 114 and its market from the tapped row's
               // current record.
               SecurityKey key = new SecurityKey(item.getText((byte)114), item.getCurrentRecord().getMarket());
               target.selectedStock = key;
               // setMarketCode resets paging to row 0 and recomputes totalPages for the block's
               // market before the request goes out.
               this.activity.blockList.setMarketCode(this.activity.selectedStock.getMarket());
               this.activity.refreshList();
               Logger2.log(".................1..................");
            } else {
               this.activity.sortMode = 2;
               StockBlockActivity target = this.activity;
               SecurityKey key = new SecurityKey(item.getText((byte)114), item.getCurrentRecord().getMarket());
               target.selectedStock = key;
               // Mode 2 needs new headers: 14 titles with matching header ids, where -1 marks
               // unsortable columns. sortPosition 3 is the column holding field 10057, so the
               // arrow starts there.
               this.activity.headers = new String[]{"证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率"};
               this.activity.headerIds = new int[]{-1, 10049, 10050, 10057, 10059, -1, 10067, 10053, 10054, 10070, 10060, 10122, -1, -1};
               this.activity.fieldKeys = new byte[]{(byte)1, (byte)49, (byte)2, (byte)50, (byte)51, (byte)47, (byte)48, (byte)7, (byte)40, (byte)41, (byte)14, (byte)12, (byte)14, (byte)3, (byte)93, (byte)72};
               this.activity.columnKeys = new byte[]{(byte)0, (byte)1, (byte)2, (byte)3, (byte)4, (byte)5, (byte)6, (byte)7, (byte)22, (byte)23, (byte)10, (byte)13, (byte)12, (byte)15, (byte)16};
               this.activity.sortFieldId = 10057;
               this.activity.sortCode = 3840;
               this.activity.sortPosition = 3;
               // setHeaders also creates a fresh adapter and resets startPos, so the refresh below
               // loads the first page; notify is enabled so that replies register their rows for
               // push updates.
               this.activity.blockList.setHeaders(this.activity.headers, this.activity.headerIds, this.activity.columnKeys, this.activity.fieldKeys, this.activity.sortFieldId, this.activity.sortPosition, this.activity.sortCode);
               this.activity.blockList.setNotifyEnabled(true);
               this.activity.refreshList();
               // The title shows the text of field 113 and the subtitle is hidden.
               this.activity.titleText.setText(item.getText((byte)113));
               this.activity.childTitleText.setVisibility(View.GONE);
               Logger2.log(".................2..................");
            }
         } else {
            // The row id is passed as the adapter position; openDetail acts only on DdxQuery rows.
            this.activity.blockList.openDetail(id);
         }
      }

   }
}
