/*
 * Shows foreign-exchange quotes under market tabs taken from the price-table sections whose ids
 * lie in [32768, 36863). getTitles builds up to three main tabs, plus an "其他" tab whose menu lists
 * the remaining markets, and points title and categoryId at the first market. initMarket picks the
 * starting market from the intent or the first section, and onNewIntent reruns it. Intent changes
 * and sub-market picks from the menu both end in switchCategory with a market code and a display
 * name.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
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
import com.wellebex.winner.crash.ViewFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 外汇
 */
public class ForeignExchangeSortActivity extends
		AbstractBaseHListActivity implements ListLayoutProvider {

	
	private boolean autoRefresh = true;
	protected List<StockPosition> items4 = new ArrayList<StockPosition>();

	/**
	 * Returns true only for the two menu titles below; every other node returns false.
	 */
	@Override
    protected final boolean handleMenuItemClick(View target, MenuNode node) {
        boolean handled = false;
        switch (node.titleRes) {
        case R.string.mt_ShiChang:// 市场
            handled = true;
            MenuNode[] market = null;
            ArrayList<MenuNode> subMarketNodes = ViewFactory.loadSubMarkets(4096);
            market = new MenuNode[subMarketNodes.size()];
            for (int i = 0; i < market.length; i++) {
                market[i] = subMarketNodes.get(i);
            }
            break;
        case R.string.mt_stockSubMarket:// 其他
            handled = true;
            // 子市场
            short subMarketCode = (short) ((Integer)node.tag).intValue();
            PriceTableMessage priceTable =PriceTableMessage.getInstance();
            FieldInfo info = priceTable.findEntry(subMarketCode);
            // The price table's name for the code is preferred over the menu label, and the bar is
            // closed after switching either way.
            if (info != null) {
                String tableName = info.name.trim();
                switchCategory(subMarketCode, tableName);
                this.functionBar.dismiss();

            } else {
                switchCategory(subMarketCode, node.resolveLabel(this).toString());
                this.functionBar.dismiss();
            }

            break;
        }
        return handled;
    }
	
	/**
	 * Name of the market being shown, set by initMarket and passed with categoryId to
	 * switchCategory when a new intent arrives.
	 */
	private String marketName;

	@Override
	protected final void initContent() {
		headerTitles = new String[] { "现价", "涨跌幅", "涨跌", "买价", "卖价", "昨收", 
				"今开", "最高", "最低", "振幅"};
		// sortTypes, headerColumnIds and itemTypes differ in length from the 10 column titles, so they
		// are not matched one-to-one by position.
		sortTypes = new byte[] { 1, 49, 2, 79, 46, 78, 50, 51, 47, 48, 40, 41, 53, 63 };
		headerColumnIds = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
		itemTypes = new byte[] { 0, 1, 2, 4, 3, 43, 44, 5, 21, 22, 23, 10 };
		sortColumnId = 10058;
		titleColumn = 2;
		
		// initMarket runs last, so its title and categoryId replace any set before.
		initMarket();
	}

    private void initMarket() {
        Intent intent = getIntent();
        marketName = intent.getStringExtra("market_name");
        // With no market name in the intent, the first section in [32768, 36863) supplies title
        // and category. If none matches, marketName takes whatever title already holds.
        if (marketName == null) {
            List<Section> detailList = PriceTableMessage.getInstance()
                    .getDetailList();
            for (Section section : detailList) {
                if (section.entry.id >= 32768
                        && section.entry.id < 36863) {
                    title = section.name.trim();
                    categoryId = section.entry.id;
                    break;
                }
            }
            marketName = title;
        } else {
            
            int selectindex = 0;
            // Both A-share names select tab 0. Any other name selects its position in
            // mainMarketNames, or tab maxMainMarkets (3) when it is not a main tab, which is where
            // getTitles puts "其他". While getTitles has not yet filled the list, every such name
            // gets 3.
            if(marketName.equals("上证A股") || marketName.equals("深证A股")){
                selectindex = 0;
                functionBar.setSelectedIndex(selectindex);
            }else{
                selectindex = mainMarketNames.indexOf(marketName);
                if(selectindex == -1){
                    functionBar.setSelectedIndex(maxMainMarkets);
                }else{
                    functionBar.setSelectedIndex(selectindex);
                }
            }
            
            
            title = marketName;
            // The category comes only from "market_type", with 0x1101 when that extra is absent.
            // The name is not checked against it.
            categoryId = intent.getShortExtra("market_type",
                    (short) 0x1101);
        }
    }


    String otherLabel = "其他";
    /**
     * Maps a main-tab name to its market code, filled only for the first maxMainMarkets markets.
     */
    HashMap<String, Integer> marketCodes = new HashMap<String, Integer>();
    ArrayList<String> subMarketNames = new ArrayList<String>();
    /**
     * Number of leading markets that get their own tab; later markets go under otherLabel.
     */
    private int maxMainMarkets = 3;
    ArrayList<String> mainMarketNames = new ArrayList<String>();

    /**
     * Each call also resets title and categoryId to the first market found.
     */
    @Override
    public final String[] getTitles() {
        String[] titles = null;
        List<String> files = new ArrayList<String>();
        List<Integer> ids = new ArrayList<Integer>();
        List<Section> detailList = PriceTableMessage.getInstance()
                .getDetailList();
        for (Section section : detailList) {
            if (section.entry.id >= 32768
                    && section.entry.id < 36863) {
                files.add(section.name.trim());
                ids.add(section.entry.id);
            }
        }
        headerView = new ActivityHolder(this,files,ids);
        if(headerView.count > 0){
            title = headerView.names[0];
            categoryId = headerView.ids[0];
        }
        else{
            // With no matching market no tab titles exist.
            return new String[0];
        }
        
        for (int i = 0; i < headerView.count; i++) {
            if (i >= maxMainMarkets) {
                break;
            }
            mainMarketNames.add(headerView.names[i]);
            marketCodes.put(headerView.names[i],headerView.ids[i]);
        }
        
        // Example: five markets A to E give the tabs A, B, C, 其他, with D and E as menu nodes.
        if(headerView.count > maxMainMarkets){
            
            mainMarketNames.add(otherLabel);
            ArrayList<MenuNode> subMarketList = new ArrayList<MenuNode>();            
            // The loop starts at 3, the same value as maxMainMarkets. showMoreMenu runs on every
            // pass with the list so far, so its last call carries all remaining markets.
            for(int i = 3;i<headerView.count;i++){
                subMarketNames.add(headerView.names[i]);
                MenuNode node = new MenuNode(R.string.mt_stockSubMarket,headerView.names[i],headerView.ids[i]);
                subMarketList.add(node);

                MenuNode[] market = subMarketList.toArray(new MenuNode[0]);
                showMoreMenu(market);
             }
        }
        titles = mainMarketNames.toArray(new String[0]);

        return titles;
    }
    /**
     * setIntent must come before initMarket, which reads getIntent(); otherwise the previous
     * market would be read again.
     */
    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
		initMarket();
		setCustomeTitle(updateTitle());
		switchCategory(this.categoryId,this.marketName);
	}
    
    
	@Override
	public final ViewGroup getContainer() {
		return null;
	}
	
	@Override
	public final ArrayList<Integer> getIndexes() {
		ArrayList<Integer> indexes = new ArrayList<Integer>();
		indexes.add(3);
		return indexes;
	}
	
	FunctionBarConfig functionBarConfig;

	/**
	 * Created on first use and cached, so every call returns the same config.
	 */
	@Override
	public final FunctionBarConfig getSettings() {
		if (functionBarConfig == null) {
			functionBarConfig = new ForeignExchangeFunctionBar(this);
		}
		return functionBarConfig;
	}
	
}
