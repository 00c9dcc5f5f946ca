/*
 * Builds a scrollable grid of market groups from the application's quote items. First, every
 * market in MarkerRegistry not already present is inserted into the group named "1-48" at a
 * configured position. Then each group adds a header row with its code, followed by rows of up to
 * three labels for its selected items. Each label gets a MarketItemClickListener holding the group
 * index and the item's index in the full item list.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.fund.request.MarkerRegistry;
import com.wellebex.network.protocol.packet.trade.fund.support.MarkerEntry;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.crash.StringUtils;

import java.util.List;
import java.util.Map;

public class QuoteMoreView extends LinearLayout {
	
	List<QuoteGroup> categories;
	
	private Context context;

	public QuoteMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public QuoteMoreView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	private void initView() {
		categories = WinnerApplication.getInstance().getQuoteItems().getTabs();
		
		// Insert the registered share transfer markets into the "1-48" group at the configured position
		Map<String, MarkerEntry> markerMap =  MarkerRegistry.getMarkerMap();
		if(markerMap != null && markerMap.size() > 0){
			for(QuoteGroup group : categories) {
				if("1-48".equals(group.getName())) {
					List<MarketItem> items = group.getItems();
					
					// The config value is 1-based and is clamped to 0..size; with 5 items, "3"
					// gives index 2, "10" gives 5 (append) and "0" gives 0. A missing or
					// non-numeric value makes parseInt throw NumberFormatException.
					int index = Integer.parseInt(WinnerApplication.getInstance().getConfigStore().getString("share_transfer_layer_index")) - 1;
					if(items.size() < index) {
						index = items.size();
					} else {
						if(index < 0) {
							index = 0;
						}
					}
					// Each new market goes in at index, and index then moves up by one, so added
					// markets stay together in map iteration order. Markets whose code already
					// matches an item are skipped.
					for(Map.Entry<String, MarkerEntry> entry : markerMap.entrySet()) {
						String marketNo = entry.getKey();
						boolean exists = false;
						for (MarketItem existing : items) {
							if (marketNo.equals(existing.getCode())) {
								exists = true;
								break;
							}
						}
						if (exists) {
							continue;
						}
						MarketItem mItem = new MarketItem();
						mItem.setName("1-48");
						mItem.setType(7168);
						// Marked selected so the display loop below shows it; unselected items are
						// skipped there.
						mItem.setSelected(true);
						mItem.setCode(marketNo);
						
						items.add(index, mItem);
						index ++;
					}
					// Only the first group named "1-48" receives the markets.
					break;
				}
			}
		}
		
		ScrollView scrollView = new ScrollView(context);
		scrollView.setHorizontalFadingEdgeEnabled(false);
		scrollView.setVerticalFadingEdgeEnabled(false);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		scrollView.setLayoutParams(params);
		scrollView.setBackgroundColor(context.getResources().getColor(R.color.white_list_bg));
		
		LinearLayout container = new LinearLayout(context);
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		LinearLayout layout;
		layout = new LinearLayout(context);
		layout.setLayoutParams(params);
		
		container.setLayoutParams(params);
		container.setOrientation(LinearLayout.VERTICAL);
		
		scrollView.addView(container);
		
		LinearLayout rowLayout = null;
		// One base spacing from kline_bar_width: twice it indents group names, and the label
		// margins use one or two times it.
		int padding = (int) context.getResources().getDimension(R.dimen.kline_bar_width);
		for(int i = 0; i < categories.size(); i++) {
			layout = new LinearLayout(context);
			layout.setOrientation(HORIZONTAL);
			layout.setLayoutParams(params);
			QuoteGroup group = categories.get(i);
			
			TextView groupName = new TextView(context);
			groupName.setMinimumHeight((int)getResources().getDimension(R.dimen.product_list_name_h));
			groupName.setText(group.getCode());
			groupName.setTextColor(context.getResources().getColor(R.color.tab_line_no_select));
			groupName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
			groupName.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			groupName.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			groupName.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.more_btn));
			groupName.setPadding(padding * 2, 0, 0, 0);
			layout.addView(groupName);
			
			container.addView(layout);
			
			List<MarketItem> items = group.getItems();
			int shown = 0;
			// j is the index in the full item list, hidden items included, and is what the click
			// listener receives; shown counts only displayed labels.
			for(int j = 0; j < items.size(); j++) {
				MarketItem item = items.get(j);
				// Hidden items are skipped; row grouping counts only the labels actually shown.
				if (!item.isSelected()) {
					continue;
				}
				
				TextView label = new TextView(context);
				label.setTextColor(getResources().getColor(R.color._333333));
				
				label.setOnClickListener(new MarketItemClickListener(this, i, j));
				
				label.setGravity(Gravity.CENTER);
				// Each label takes a third of the screen width less 17 converted to pixels, so
				// three fit in a row; with a 1080-pixel screen that is 360 minus that margin.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						SplashActivity.screenWidth / 3 - StringUtils.toPixels(17),
						LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(padding * 2, padding * 2, padding, padding * 2);
				label.setLayoutParams(layoutParams);
				
				// Three items per row
				if (shown % 3 == 0) {
					rowLayout = new LinearLayout(context);
					rowLayout.setBackgroundColor(Color.WHITE);
					rowLayout.setOrientation(HORIZONTAL);
					container.addView(rowLayout);
					label.setLayoutParams(layoutParams);
				}

				label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
				label.setText(item.getCode());
				rowLayout.addView(label);
				shown++;
			}
		}
		this.addView(scrollView);
	}
}
