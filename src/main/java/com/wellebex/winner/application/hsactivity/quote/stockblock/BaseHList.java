/*
 * Horizontally scrolling quote list that pages and sorts stock rows fetched from the server. Each
 * request method replaces the registered SortHelper, empties the adapter and asks for pageSize + 1
 * rows from startPos. StockListHandler, held as uiHandler, fills the adapter and stockList from
 * the reply. PageNavigator and SortHeaderClickListener change startPos, the sort field or the
 * order, then call back so the owner sends a new request. While the window is visible the list is
 * registered with PushManager, and push messages update the adapter on the view's thread.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.StockQuoteAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.SortHelper;
import com.wellebex.winner.application.widget.HListView;
import com.wellebex.winner.application.widget.PageListener;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class BaseHList extends HListView implements PushListener {
   private List<StockPosition> stockList;
   protected StockQuoteAdapter adapter;
   /**
    * Id returned for the latest direct request; only a reply with this id triggers the page toast
    * and the selection reset.
    */
   protected int requestId;
   /**
    * Start row of the page whose data was last received; StockListHandler copies it from startPos
    * when a reply arrives.
    */
   protected short pageOffset;
   protected short pageSize;
   /**
    * Start row for the next request; paging and sort clicks change it before a reload.
    */
   protected short startPos;
   /**
    * -1 until setMarketCode finds the market's entry; the page toast appends the total only when
    * it is positive.
    */
   short totalPages;
   /**
    * Header column index that shows the sort arrow.
    */
   protected int sortColumn;
   /**
    * Field id sent as the sort key; a header click compares it with the clicked column's field to
    * tell a repeated click from a new column.
    */
   protected int sortFieldId;
   private PageListener pageController;
   protected String[] headerTitles;
   protected SparseArray<String> headerTitleMap;
   protected int[] headerFields;
   /**
    * 0 shows the up arrow and 1 the down arrow; a repeated header click flips it by xor with 1.
    */
   protected byte sortOrder;
   protected int marketCode;
   /**
    * True when the last reply held the extra row, which is what lets PageNavigator move forward.
    */
   protected boolean hasNextPage;
   protected boolean usePaging;
   protected boolean showHeaderText;
   RefreshListener pageListener;
   protected SortChangeListener refreshListener;
   protected byte[] sortKeys;
   protected byte[] columnKeys;
   protected String extraTitle;
   protected SortHelper sortRequest;
   protected boolean enabled;
   /**
    * Sequence handed to each SortHelper; replies carrying it are accepted even when their request
    * id differs.
    */
   short requestSeq;
   public Handler uiHandler;
   List<SecurityKey> stockItems;
   /**
    * When false, replies leave stockItems and the PushManager registration unchanged.
    */
   boolean notifyEnabled;

   /**
    * Both constructors set the same defaults: pages of 20 rows, sort on field 10057 in column 3
    * with order 1, and no market (-1).
    */
   public BaseHList(Context context) {
      super(context);
      this.pageOffset = 0;
      this.pageSize = 20;
      this.sortColumn = 3;
      this.sortFieldId = 10057;
      this.headerTitleMap = new SparseArray();
      this.sortOrder = 1;
      this.marketCode = -1;
      this.hasNextPage = false;
      this.usePaging = true;
      this.showHeaderText = true;
      this.sortRequest = null;
      this.requestId = 0;
      this.enabled = true;
      this.uiHandler = new StockListHandler(this);
      this.notifyEnabled = true;
      // init reads usePaging, so it has to run after the fields above are set.
      this.init();
   }

   public BaseHList(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.pageOffset = 0;
      this.pageSize = 20;
      this.sortColumn = 3;
      this.sortFieldId = 10057;
      this.headerTitleMap = new SparseArray();
      this.sortOrder = 1;
      this.marketCode = -1;
      this.hasNextPage = false;
      this.usePaging = true;
      this.showHeaderText = true;
      this.sortRequest = null;
      this.requestId = 0;
      this.enabled = true;
      this.uiHandler = new StockListHandler(this);
      this.notifyEnabled = true;
      this.init();
   }

   /**
    * Null or empty text leaves the column unchanged, but the refresh listener is notified either
    * way, so every call leads to a new request when a listener is set.
    */
   final void setHeaderText(int column, String text) {
      if(text != null && text.length() != 0) {
         this.setColumnText(column, text);
      }

      if(this.refreshListener != null) {
         this.refreshListener.onSortChanged();
      }

   }

   /**
    * Creates the stock list, styles the title row and, with paging on, installs a PageNavigator
    * unless a page controller already exists.
    */
   private void init() {
      this.stockList = new ArrayList();
      this.setTitleBackground();
      this.setTitleTextColor(ColorTheme.getColor2(R.color.quote_title_text_color));
      if(this.usePaging) {
         if(this.pageController == null) {
            this.setPageListener(new PageNavigator(this));
         } else {
            this.setPageListener(this.pageController);
         }
      }

   }

   /**
    * Keeps the sequence between 0 and 498: for example, 498 is incremented to 499, which wraps to
    * 0.
    */
   private short nextRequestSeq() {
      ++this.requestSeq;
      this.requestSeq = (short)(this.requestSeq % 499);
      return this.requestSeq;
   }

   public final StockQuoteAdapter getAdapter() {
      return this.adapter;
   }

   /**
    * Changing the market restarts paging at row 0 and recomputes the page count; totalPages stays
    * -1 when no entry is found or pageSize is not positive.
    */
   public final void setMarketCode(int market) {
      this.marketCode = market;
      this.startPos = 0;
      this.pageOffset = 0;
      this.totalPages = -1;
      PriceTableMessage.getInstance();
      FieldInfo entry = PriceTableMessage.findEntry(this.marketCode);
      // The entry's group is the number of stocks of the market, shown as whole pages.
      if(entry != null && this.pageSize > 0) {
         // Example: 45 stocks with pageSize 20 give (45 + 19) / 20 = 3 pages.
         this.totalPages = (short)((entry.group + this.pageSize - 1) / this.pageSize);
      }

   }

   /**
    * The position is narrowed to int for the adapter lookup; only DdxQuery rows open the detail
    * screen, and the application is handed the current stockList first.
    */
   protected final void openDetail(long position) {
      StockPosition stock = new StockPosition();
      if(this.adapter.getItem((int)position) instanceof DdxQuery) {
         DdxQuery item = (DdxQuery)this.adapter.getItem((int)position);
         SecurityKey key = item.getCurrentRecord();
         // Field 1 is read as the name, the same field fillStocks uses.
         String name = item.getText((byte)1);
         stock.setProduct(key);
         stock.setName(name);
         WinnerApplication.getInstance().setNotices(this.stockList);
         ActivityNavigator.openStockDetail(this.getContext(), stock);
      }

   }

   /**
    * Replaces the previous SortHelper with one tagged 5009 and a fresh sequence, then sends a
    * simple request; the new id becomes requestId, so replies to earlier requests no longer match.
    */
   public final void requestStockPage(SecurityKey key) {
      TradeConnection.unregisterPushListener(this.sortRequest);
      // pageSize + 1 rows are requested; the extra row only tells StockListHandler whether another
      // page exists.
      this.sortRequest = new SortHelper(this.marketCode, this.startPos, (short)(this.pageSize + 1), this.sortFieldId, this.sortOrder, this.sortKeys, key, this.uiHandler, this.nextRequestSeq(), 5009);
      TradeConnection.registerPushListener(this.sortRequest);
      // Rows are cleared before sending, so the list stays empty until the reply is applied.
      this.adapter.setRowCount(0);
      this.adapter.notifyDataSetChanged();
      int id = TradeRequests.sendSimpleRequest(this.marketCode, this.startPos, (short)(this.pageSize + 1), this.sortFieldId, this.sortOrder, this.sortKeys, key, this.uiHandler);
      this.requestId = id;
   }

   /**
    * Rebuilds stockList from the first count rows by moving the query's index. Field 2 becomes the
    * cost price and field 49 the current price, each divided by 1000; for example "12345" gives
    * 12.345.
    */
   protected final void fillStocks(DdxQuery query, int count) {
      this.stockList.clear();
      int index = 0;

      while(index < count) {
         query.setIndex(index);
         StockPosition stock = new StockPosition();
         stock.setName(query.getText((byte)1));
         SecurityKey key = query.getCurrentRecord();
         stock.setProduct(key);

         try {
            float price = Float.parseFloat(query.getText((byte)2)) / 1000.0F;
            stock.setCostPrice(price);
            price = Float.parseFloat(query.getText((byte)49)) / 1000.0F;
            stock.setCurrentPrice(price);
         } catch (Exception ignored) {
            // rows without numeric prices keep the defaults
         }

         this.stockList.add(stock);
         ++index;
      }

   }

   /**
    * Visibility 0 is View.VISIBLE, so push updates are received only while the window is visible
    * and are unregistered otherwise.
    */
   @Override
   protected void onWindowVisibilityChanged(int visibility) {
      super.onWindowVisibilityChanged(visibility);
      if(visibility == 0) {
         PushManager.register(this);
      } else {
         PushManager.unregister(this);
      }

   }

   /**
    * Push data is dropped until the adapter has a table source, which StockListHandler sets when
    * it applies a reply; otherwise the update is posted to the view's thread.
    */
   @Override
   public final void onPush(PushDataMessage message) {
      if(this.adapter != null && this.adapter.getTableSource() != null) {
         this.post(new UpdateDataRunnable(this, message));
      }

   }

   public final void setPageListener(RefreshListener listener) {
      this.pageListener = listener;
   }

   public final void setRefreshListener(SortChangeListener listener) {
      this.refreshListener = listener;
   }

   public final void setNotifyEnabled(boolean notify) {
      this.notifyEnabled = notify;
   }

   /**
    * Installs a new column layout. Each sortable field id is mapped to its title, the titles are
    * drawn with a SortHeaderClickListener, and the sort column gets its arrow. A new adapter is
    * then created for the column keys. Paging restarts at row 0, while sortOrder and the notify
    * flag are kept.
    */
   public final void setHeaders(String[] titles, int[] fields, byte[] columns, byte[] keys, int fieldId, int column, short market) {
      this.headerTitles = titles;
      this.headerFields = fields;
      this.columnKeys = columns;
      this.sortKeys = keys;
      this.sortFieldId = fieldId;
      this.sortColumn = column;
      this.marketCode = market;
      this.pageOffset = 0;
      this.startPos = 0;
      if(this.headerFields != null) {
         int index = 0;

         while(index < this.headerFields.length) {
            // Fields of -1 are not sortable and get no map entry; titles must be at least as long
            // as fields.
            if(this.headerFields[index] != -1) {
               this.headerTitleMap.put(this.headerFields[index], this.headerTitles[index]);
            }

            ++index;
         }
      }

      this.setTitles(this.headerTitles, this.headerFields, new SortHeaderClickListener(this));
      String title = this.headerTitleMap.get(this.sortFieldId);
      // When the sort field has no titled column, as in block mode where every field id is -1, no
      // arrow is drawn.
      if(title != null) {
         String sortedTitle;
         if(this.sortOrder == 0) {
            sortedTitle = title + "↑";
         } else {
            sortedTitle = title + "↓";
         }

         if(sortedTitle != null && sortedTitle.length() > 0) {
            // setHeaderText also notifies the refresh listener, so with one set this leads to a
            // data request.
            this.setHeaderText(this.sortColumn, sortedTitle);
         }
      }

      // The new adapter replaces the old one, so previous rows disappear until the next reply.
      StockQuoteAdapter quoteAdapter = new StockQuoteAdapter(this.getContext(), this.columnKeys, 0);
      this.adapter = quoteAdapter;
      this.setAdapter(this.adapter);
      this.setColumnPadding(0, 0);
   }

   /**
    * Only unregisters the current SortHelper; the request already sent is not withdrawn here.
    */
   public final void cancelRequest() {
      TradeConnection.unregisterPushListener(this.sortRequest);
   }

   /**
    * Same steps as requestStockPage, but the helper is tagged 5011 and a quote-data request is
    * sent.
    */
   public final void requestStockPageAlt(SecurityKey key) {
      TradeConnection.unregisterPushListener(this.sortRequest);
      this.sortRequest = new SortHelper(this.marketCode, this.startPos, (short)(this.pageSize + 1), this.sortFieldId, this.sortOrder, this.sortKeys, key, this.uiHandler, this.nextRequestSeq(), 5011);
      TradeConnection.registerPushListener(this.sortRequest);
      this.adapter.setRowCount(0);
      this.adapter.notifyDataSetChanged();
      int id = TradeRequests.sendQuoteDataRequest(this.marketCode, this.startPos, (short)(this.pageSize + 1), this.sortFieldId, this.sortOrder, this.sortKeys, key, this.uiHandler);
      this.requestId = id;
   }

   /**
    * Block variant: the helper is tagged 5012 and an indexed request is sent, which takes no
    * market code.
    */
   protected final void requestStockPageBlock(SecurityKey key) {
      TradeConnection.unregisterPushListener(this.sortRequest);
      this.sortRequest = new SortHelper(this.marketCode, this.startPos, (short)(this.pageSize + 1), this.sortFieldId, this.sortOrder, this.sortKeys, key, this.uiHandler, this.nextRequestSeq(), 5012);
      TradeConnection.registerPushListener(this.sortRequest);
      this.adapter.setRowCount(0);
      this.adapter.notifyDataSetChanged();
      int id = TradeRequests.sendIndexedRequest(this.startPos, (short)(this.pageSize + 1), this.sortFieldId, this.sortOrder, this.sortKeys, key, this.uiHandler);
      this.requestId = id;
   }

   /**
    * Keys of the rows from the last reply received with notify on; null before any such reply.
    */
   @Override
   public final List<SecurityKey> getKeys() {
      return this.stockItems;
   }
}
