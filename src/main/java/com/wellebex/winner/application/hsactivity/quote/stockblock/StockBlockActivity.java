/*
 * Screen that lists blocks in a BaseHList and drills into them. It starts in mode 0 with the
 * default six-column headers. StockItemClickListener then switches sortMode and selectedStock.
 * Sort changes, paging, attaching and later resumes all reload through refreshList, which picks
 * the request kind from sortMode. StockBlockHandler fills in the title stock's prices, while the
 * list's own handler applies row replies.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.ArrayList;

public class StockBlockActivity extends AbstractStockActivity {
   String[] headers;
   int[] headerIds;
   byte[] fieldKeys;
   byte[] columnKeys;
   /**
    * Chooses the request in refreshList: 0 lists blocks for the activity's stock, 1 uses
    * requestStockPageAlt and 2 uses requestStockPage, both keyed by selectedStock.
    */
   byte sortMode;
   int sortFieldId;
   short sortCode;
   int sortPosition;
   BaseHList blockList;
   /**
    * Key of the block row tapped last, built by StockItemClickListener; used as the request key in
    * modes 1 and 2.
    */
   SecurityKey selectedStock;
   private ArrayList<Byte> blockHistory;
   private SortChangeListener refresher;
   public Handler uiHandler;
   private AdapterView.OnItemClickListener itemClickListener;
   /**
    * Set once the window is attached; the first resume comes before attaching, so only later
    * resumes re-request the list.
    */
   private boolean needsRefresh;


   public StockBlockActivity() {
      this.refresher = new ActivityRefreshListener(this);
      this.uiHandler = new StockBlockHandler(this);
      this.itemClickListener = new StockItemClickListener(this);
   }

   /**
    * Returns the list to block mode (sortMode 0) with six headers, none sortable since every
    * header id is -1. The market of the activity's stock is passed as the market code, and push
    * notify is switched off. The list must already have been found by findViewById.
    */
   private void loadDefaultHeaders() {
      this.sortMode = 0;
      this.headers = new String[]{"板块名称", "加权涨跌", "领涨股", "领涨涨幅", "领跌股", "领跌跌幅"};
      this.headerIds = new int[]{-1, -1, -1, -1, -1, -1};
      this.sortFieldId = -1;
      this.fieldKeys = new byte[]{(byte)113, (byte)112, (byte)116, (byte)108, (byte)110, (byte)119, (byte)109, (byte)111, (byte)115, (byte)114};
      this.columnKeys = new byte[]{(byte)36, -1, (byte)35, (byte)42, (byte)38, (byte)48, (byte)39};
      this.sortPosition = 1;
      short market = (short)this.stock.getProduct().getMarket();
      this.sortCode = market;
      this.blockList.setHeaders(this.headers, this.headerIds, this.columnKeys, this.fieldKeys, this.sortFieldId, this.sortPosition, this.sortCode);
      this.blockList.setNotifyEnabled(false);
   }

   /**
    * Mode 0 keys the request by the activity's own stock, while modes 1 and 2 key it by
    * selectedStock; any other value sends nothing.
    */
   final void refreshList() {
      switch(this.sortMode) {
      case 0:
         this.blockList.requestStockPageBlock(this.stock.getProduct());
         return;
      case 1:
         this.blockList.requestStockPageAlt(this.selectedStock);
         return;
      case 2:
         this.blockList.requestStockPage(this.selectedStock);
      default:
      }
   }

   @Override
   protected final void onNextStock(StockPosition position) {
      ActivityNavigator.openBlock((Context)this, position);
   }

   @Override
   protected final boolean canSwitchStock() {
      return false;
   }

   @Override
   protected final void onPrevStock(StockPosition position) {
      ActivityNavigator.openBlock((Context)this, position);
   }

   /**
    * The left and right buttons are hidden again after every base title refresh, including the
    * ones StockBlockHandler triggers when quote data arrives.
    */
   @Override
   public final void refreshTitle() {
      super.refreshTitle();
      this.leftButton.setVisibility(View.GONE);
      this.rightButton.setVisibility(View.GONE);
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      this.refreshList();
      Log.d("ChengjiaomingxiActivity", "onAttachedToWindow  requestData()");
      this.needsRefresh = true;
   }

   @Override
   public void onWellebexCreate(Bundle bundle) {
      super.onWellebexCreate(bundle);
      this.setContentView(R.layout.quote_stock_block_activity);
      // The cast requires the layout's base_h_list view to be a BaseHList.
      this.blockList = (BaseHList)this.findViewById(R.id.base_h_list);
      // Headers are loaded before the refresh listener is set, so setHeaders sends no request yet.
      this.loadDefaultHeaders();
      this.blockList.setOnItemClickListener(this.itemClickListener);
      this.blockList.setRefreshListener(this.refresher);
      // Page changes from the list reload through refreshList, the same path sort changes take.
      this.blockList.setPageListener(new BlockUpdateListener(this));
   }

   @Override
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // A new intent returns the screen to block mode with default headers; the next resume
      // re-requests the list once needsRefresh is set.
      this.loadDefaultHeaders();
   }

   @Override
   protected void onPause() {
      // Drops the list's current SortHelper from TradeConnection's push listeners before pausing.
      this.blockList.cancelRequest();
      super.onPause();
   }

   @Override
   protected void onResume() {
      super.onResume();
      this.blockHistory = new ArrayList();
      if(this.needsRefresh) {
         this.refreshList();
      }

   }
}
