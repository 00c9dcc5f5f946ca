/*
 * Shows global index quotes under tabs, one for each price-table section with an id in [20736,
 * 21247) that has entries. getTitles builds the tab names and, for each section, a holder of its
 * named entries and their codes; it then points title and categoryId at the first entry of the
 * first section. getIndexes gives one index per stored group. The market menu in
 * handleMenuItemClick gathers named entries from the same id range sorted by code, and a pick
 * switches the category to that code.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.view.View;
import android.view.ViewGroup;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.quote.message.info.Section;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.activity.ActivityHolder;
import com.wellebex.winner.application.hsactivity.base.interfaces.FunctionBarConfig;
import com.wellebex.winner.application.hsactivity.base.interfaces.ListLayoutProvider;
import com.wellebex.winner.client.MenuNode;
import com.wellebex.winner.client.StockPosition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * <p>
 * 全球指数
 */
public class GlobalIndexActivity extends
		AbstractBaseHListActivity implements ListLayoutProvider {
	
	protected List<StockPosition> items5 = new ArrayList<StockPosition>();
	private int sortColumn = 1;

	protected int sortOrder2 = 1;
	
	/**
	 * Handles only the market menu and the sub-market nodes it produces; other nodes return false.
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

                  // Uses the same id range as getTitles, but looks entries up by the id with its
                  // low byte cleared rather than by the full id.
                  if (tmpSection.entry.id >= 20736
                          && tmpSection.entry.id < 21247) {
                      FieldInfo[] entries = PriceTableMessage.getInstance()
                              .getEntriesByCode(
                                      tmpSection.entry.id & 0XFF00);
                      if (entries != null) {
                          for (int i = 0; i < entries.length; i++) {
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
                                  // Insertion keeps the list ascending by code and puts an equal
                                  // code after the ones already there.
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
            
            // A price-table name for the code is preferred over the node label, and the bar closes
            // either way.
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
	
	@Override
	protected final void initContent() {
		headerTitles = new String[] { "现价", "涨跌幅", "涨跌", "昨收", "最高", "最低", 
				"成交额", "买价", "卖价", "开盘", "振幅" };
		// The array lengths do not match the 11 titles: headerColumnIds has 14 entries and itemTypes
		// 13.
		sortTypes = new byte[] { 1, 49, 2, 79, 46, 78, 50, 51, 47, 48, 40, 41, 53, 63 };
		headerColumnIds = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
		itemTypes = new byte[] { 0, 1, 2, 4, 3, 5, 22, 23, 7, 43, 44, 21, 10};
		sortColumnId = 10058;
		titleColumn = 2;		

		// Default title; getTitles overwrites it when at least one group exists.
		title = "全球指数";
	}

    /**
     * Tab names in price-table order, rebuilt on each getTitles call.
     */
    ArrayList<String> indexNames;
    /**
     * Section names in the order found; its first element picks the initial group.
     */
    private ArrayList<String> marketNames = new ArrayList<String>();
    /**
     * Entry names and codes for each section, keyed by trimmed section name. Sections with the
     * same name share a key, and the later one replaces the earlier.
     */
    TreeMap<String, ActivityHolder> indexGroups = new TreeMap<String, ActivityHolder>();

    @Override
    public final String[] getTitles() {       
        indexNames = new ArrayList<String>();
        if(PriceTableMessage.getInstance() != null){
            List<Section> detailList = PriceTableMessage.getInstance()
                        .getDetailList();
            for (Section section : detailList) {
                if (section.entry.id >= 20736
                        && section.entry.id < 21247) {
                    List<String> files = new ArrayList<String>();
                    List<Integer> ids = new ArrayList<Integer>();
                    // Entries are looked up with the section's full id and a fixed byte argument,
                    // unlike the menu's lookup by masked code.
                    FieldInfo[] entries = PriceTableMessage.getInstance()
                            .getEntries(section.entry.id, (byte) -0x10);
                    // A section without entries gets no tab and no group. One whose entries are
                    // all blank still gets both, with empty name and code lists.
                    if (entries != null) {
                        indexNames.add(section.name.trim());
                        for (int i = 0; i < entries.length; i++) {
                            if (entries[i] != null
                                    && entries[i].name != null
                                    && entries[i].name.trim().length() > 0) {
                                files.add(entries[i].name.trim());
                                ids.add(entries[i].flags);
                            }
                        }

                        marketNames.add(section.name.trim());
                        indexGroups.put(section.name.trim(), new ActivityHolder(this, files, ids));

                    }
                }
            }
        }
        
        // The first group is found through marketNames rather than the TreeMap's sorted order, so
        // the first section in table order sets title and categoryId.
        if(indexGroups.size() > 0){
            title = indexGroups.get(marketNames.get(0)).names[0];
            categoryId = indexGroups.get(marketNames.get(0)).ids[0];
        }
        return indexNames.toArray(new String[0]);
    }
    
	@Override
	public final ViewGroup getContainer() {
		return null;
	}

	@Override
	public final ArrayList<Integer> getIndexes() {
		// One index per stored group, from 0 to size - 1; three groups give [0, 1, 2].
		ArrayList<Integer> indexes = new ArrayList<Integer>();
		for(int i = 0;i<indexGroups.size();i++){
		    indexes.add(i);
		}
		return indexes;
	}
	
	private FunctionBarConfig functionBarConfig;

    @Override
    public final FunctionBarConfig getSettings() {
        // Built once and cached, so repeated calls share one config.
        if (functionBarConfig == null) {
            functionBarConfig = new GlobalIndexFunctionBar(this);
        }
        return functionBarConfig;
    }


	
}
