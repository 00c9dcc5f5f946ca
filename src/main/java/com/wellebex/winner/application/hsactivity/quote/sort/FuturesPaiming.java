/*
 * Lists futures quotes one market at a time, drawn from the price-table sections whose ids lie in
 * [16384, 20224). The market menu gathers the named entries of those sections, sorted by market
 * code. A pick from it, or the market given in the intent at start, goes through switchCategory,
 * which resets the row offset and sends a new quote request. firstFuturesMarket supplies the
 * lowest code from the same sections when the intent names no market.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.view.View;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.quote.message.info.Section;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.client.MenuNode;
import com.wellebex.winner.client.StockPosition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * 期货
 */
public class FuturesPaiming extends
		AbstractSinglePageHListActivity {

	protected List<StockPosition> items = new ArrayList<StockPosition>();
	private int sortColumn = 1;
	protected int pageIndex = 1;

	
	/**
	 * Returns true only for the market menu and the sub-market nodes it builds; other nodes return
	 * false.
	 */
	@Override
    protected final boolean handleMenuItemClick(View target, MenuNode node) {
        boolean handled = false;
        switch (node.titleRes) {  	

        case R.string.mt_ShiChang:// 市场
            handled = true;

          List<MenuNode> list = new LinkedList<MenuNode>();
          List<Section> detailList = PriceTableMessage.getInstance()
                  .getDetailList();

          if (detailList != null) {
              Iterator<Section> itVector = detailList.iterator();
              while (itVector.hasNext()) {
                  Section tmpSection = itVector.next();
                  StringBuffer type = new StringBuffer();

                  // Sections are chosen by id range, and their entries are looked up by the id
                  // with its low byte cleared (id & 0xFF00).
                  if (tmpSection.entry.id >= 16384
                          && tmpSection.entry.id < 20224) {
                      FieldInfo[] entries = PriceTableMessage.getInstance()
                              .getEntriesByCode(
                                      tmpSection.entry.id & 0XFF00);
                      if (entries != null) {
                          for (int i = 0; i < entries.length; i++) {
                              // Entries with no name, or only blanks, get no menu node.
                              if (entries[i] != null
                                      && entries[i].name != null
                                      && entries[i].name.trim().length() > 0) {
                                  MenuNode subMarketNode = new MenuNode(
                                          R.string.mt_FShiChangs,
                                          entries[i].name.trim(),
                                          entries[i].flags);
                                  type.append(entries[i].name.trim()
                                          + "-0x"
                                          + Integer
                                                  .toHexString(entries[i].flags)
                                          + ",");
                                  // 按市场代码升序插入
                                  int k = 0;
                                  // k counts the nodes whose code is not greater than the new one,
                                  // so an equal code goes after the existing ones. Example: codes
                                  // 5 and 9 with a new 7 give k = 1 and the list 5, 7, 9.
                                  Iterator<MenuNode> it = list.iterator();
                                  while (it.hasNext()) {
                                      if (((Integer) it.next().tag)
                                              .intValue() > entries[i].flags) {
                                          break;
                                      }
                                      k++;
                                  }
                                  list.add(k, subMarketNode);
                              }
                          }// end for
                      }// end if
                  }// end if

              }
          }
          Iterator<MenuNode> itl = list.iterator();
          MenuNode[] market = new MenuNode[list.size()];
          int j = 0;
          while (itl.hasNext()) {
              market[j] = itl.next();
              j++;
          }
          break;
        
        case R.string.mt_FShiChangs:// 子市场
            handled = true;          
            
            // The tag carries the market code set when the menu was built. A price-table name for
            // the code is preferred over the node label, and the bar closes either way.
            short code = (short) ((Integer)node.tag).intValue();
            PriceTableMessage priceTable =PriceTableMessage.getInstance();
            FieldInfo info = priceTable.findEntry(code);
            if (info != null) {
                String tableName = info.name.trim();
                switchCategory(code, tableName);
                this.functionBar.dismiss();

            } else {
                switchCategory(code, node.resolveLabel(this).toString());
                this.functionBar.dismiss();
            }

            break;
        }
        return handled;
    }

	/**
	 * Shows the futures of one market under its name.
	 */
	private void switchCategory(short marketType, String name) {
		// startPos returns to 0 so the new market is read from its first row, not from the
		// previous market's offset.
		requestType = marketType;
		title = name;
		startPos = 0;
		requestQuoteData();
	}

	@Override
	protected final void initContent() {
		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "日增", 
				"成交量",  "持仓", "今开", "最高"	, "最低", 
				"前结算" };
		// columnIds and sortParams each hold one value per title, eleven in all.
		columnIds = new int[]{ -1,10170, 10177, 10178, -1,	10051,10172,	10154, 10156,	10157,	10180};
		sortParams = new byte[]{1, 49, 2, 77, 98, 84, 50, 46, 47, 48, 72};
		columnTypes = new byte[] { 0, 1, 2, 3, 4, 17,18,19,21,22,23,24};
		
		sortField = 10058;
		// Default title, kept only when no market code resolves to a price-table entry.
		title = "股指期货";
		sortIndex = 0;

		Intent intent = getIntent();
		// -1 means no market was passed: the market menu's first entry, the lowest futures market of
		// the price table, is shown; an unknown code leaves the default "股指期货" category.
		short marketType = intent.getShortExtra("market_type", (short) -1);
		if (marketType == -1) {
			marketType = firstFuturesMarket();
		}
		if (marketType != -1) {
            PriceTableMessage priceTabelMessage = PriceTableMessage
                    .getInstance();
            FieldInfo info = priceTabelMessage.findEntry(marketType);
            if (info != null) {
                String tableName = info.name.trim();
                // switchCategory sends the first quote request from here, during content setup.
                switchCategory(marketType, tableName);
            }
        }
	}

	/** the market menu's first entry: the lowest futures market of the price table; -1 when it has none */
	public static short firstFuturesMarket() {
		// Stays -1 only when no section in range yields any entry.
		short marketType = -1;
		List<Section> detailList = PriceTableMessage.getInstance().getDetailList();
		for (int s = 0; detailList != null && s < detailList.size(); s++) {
			int id = detailList.get(s).entry.id;
			// Sections outside the futures range give null, which ends the inner loop at once.
			FieldInfo[] entries = id >= 16384 && id < 20224 ? PriceTableMessage.getInstance().getEntriesByCode(id & 0XFF00) : null;
			for (int i = 0; entries != null && i < entries.length; i++) {
				// Keeps the smallest flags value seen. Example: flags 20, 12, 30 give 20, then 12,
				// which stays.
				if (marketType == -1 || entries[i].flags < marketType) {
					marketType = (short) entries[i].flags;
				}
			}
		}
		return marketType;
	}

}
