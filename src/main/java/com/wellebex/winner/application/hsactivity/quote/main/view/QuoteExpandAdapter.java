/*
 * Backs the expandable quote list with data held by MainQuoteExpandList, where each group title
 * keys a query object in quoteMap. A DdxQueryMain group is drawn as rows of three sector cells.
 * Each cell shows the sector change and its lead stock, and the lead stock's price comes from the
 * list's data source. Any other group gets one recycled row per stock. Group headers show the
 * title, an open or closed arrow, and a more icon that forwards taps to the list's data listener.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.DdxQueryMain;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.QuoteCell;
import com.wellebex.winner.crash.ShowListRunnable;

/**
 * 行情首页可展开列表的适配器：板块分组每行显示三个板块，其余分组逐行显示股票
 */
final class QuoteExpandAdapter extends BaseExpandableListAdapter {

    final MainQuoteExpandList list;
    QuoteExpandAdapter(MainQuoteExpandList list) {
        this.list = list;
    }

    /**
     * Returns the whole group's query object rather than one record, because records are reached
     * by moving its cursor.
     */
    public final Object getChild(int groupPosition, int childPosition) {
        return list.quoteMap.get(list.groupTitles.get(groupPosition));
    }

    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertview, ViewGroup parent) {
        View view = convertview;
        // Sector groups pack three records into each child row: child 0 shows records 0 to 2, and
        // child 1 shows records 3 to 5.
        if (list.quoteMap.get(list.groupTitles.get(groupPosition)) instanceof DdxQueryMain) {
        	// labels collects the price views of the sector group; it is emptied when row 0 is
        	// built, so a redraw from the top does not append to stale views.
        	if (childPosition == 0) {
				list.labels.clear();
			}
            DdxQueryMain bkSortContainer = (DdxQueryMain) list.quoteMap.get(list.groupTitles.get(groupPosition));
            // A new layout is built on every call and convertview is ignored, so sector rows are
            // never recycled.
            LinearLayout templayout = new LinearLayout(list.context);
            view = templayout;
            templayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            templayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = childPosition * 3; i < (childPosition + 1) * 3; i++) {
            	if (list.dataSource != null) {
            		list.dataSource.setIndex(i);
				}
                bkSortContainer.setIndex(i);
                // Cells are read at positions 0, 1, 2 and 4, so childFieldIds must yield at least
                // five fields in that order.
                QuoteCell[] cells = ShowListRunnable.buildCells(bkSortContainer, list.childFieldIds);
                LinearLayout bigLayout = (LinearLayout) LayoutInflater.from(list.context).inflate(R.layout.quote_block_item,null);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                param.weight = 1f;
                bigLayout.setLayoutParams(param);
                bigLayout.setGravity(Gravity.CENTER);
                bigLayout.setOnClickListener(list.clickListener);
                // The tag carries the record index, which BlockClickListener parses back into an
                // int.
                bigLayout.setTag(String.valueOf(i));
                TextView bNameView = (TextView) bigLayout.findViewById(R.id.block_name);
                TextView bPerView = (TextView) bigLayout.findViewById(R.id.block_percent);
                TextView tNameView = (TextView) bigLayout.findViewById(R.id.lead_stock_name);
                TextView priceView = (TextView) bigLayout.findViewById(R.id.lead_stock_value);
                TextView tPerView = (TextView) bigLayout.findViewById(R.id.lead_stock_percent);
                bNameView.setText(cells[0].getText());
                String ssString = cells[1].getText();
                // Values not starting with a minus get a plus sign, so "1.25%" becomes "+1.25%"
                // and "0.00" becomes "+0.00".
                if (!ssString.startsWith("-")) {
                    ssString = "+" + ssString;
                }
                bPerView.setText(ssString);
                bPerView.setTextColor(cells[1].getColor());
                tNameView.setText(cells[2].getText());
                
                // 领涨股价格
                if (list.dataSource != null) {
                	// The price is set only when the quote list reaches index i and the data
                	// source finds that key; otherwise the view keeps its layout text. Without a
                	// data source it shows "--".
                	if (i < list.quoteList.size() && list.dataSource.selectKey(list.quoteList.get(i))) {
                		float deal = list.dataSource.getAveragePrice();
                        priceView.setText(PriceTableMessage.getFormat(list.quoteList.get(i)).format(deal) + "");
					}
                } else {
                	priceView.setText("--");
				}
                // Appended in build order, so when rows are drawn from 0 upward, label i belongs
                // to record i.
                list.labels.add(priceView);
                
                String string = cells[4].getText();
                if (!string.startsWith("-")) {
                    string = "+" + string;
                }
                tPerView.setText(string);
                templayout.addView(bigLayout);
            }
        } else {
        	StockViewHolder holder;
            // A recycled view without a holder tag is not reused: its children are removed and a
            // fresh stock row is inflated.
            if (view == null || (view != null && view.getTag() == null)) {
            	holder = new StockViewHolder(list);
                if (convertview != null) {
                    ((LinearLayout) convertview).removeAllViews();
                }
                view = LayoutInflater.from(list.context).inflate(R.layout.quote_main_stock_item, null);
                holder.nameView = (TextView) view.findViewById(R.id.stock_name);
                holder.codeView = (TextView) view.findViewById(R.id.stock_code);
                holder.priceView = (TextView) view.findViewById(R.id.stock_new_price);
                holder.percentView = (TextView) view.findViewById(R.id.stock_percent);
                view.setTag(holder);
            } else {
            	holder = (StockViewHolder) view.getTag();
            }
            DdxQuery bkCodeContainer = list.quoteMap.get(list.groupTitles.get(groupPosition));
            bkCodeContainer.setIndex(childPosition);
            // Cells follow fieldIds order. Index 3 supplies the colour in both branches, and the
            // turnover group shows index 4 as its percent text instead of index 3.
            QuoteCell[] cells = ShowListRunnable.buildCells(bkCodeContainer, list.fieldIds);
            holder.nameView.setText(cells[0].getText());
            holder.codeView.setText(cells[1].getText());
            holder.priceView.setText(cells[2].getText());
            if (list.groupTitles.get(groupPosition).equals("换手率榜")) {
            	holder.percentView.setText(cells[4].getText());
            	holder.priceView.setTextColor(cells[3].getColor());
			} else {
				holder.percentView.setText(cells[3].getText());
				holder.percentView.setTextColor(cells[3].getColor());
				holder.priceView.setTextColor(cells[3].getColor());
			}
        }

        return view;
    }

    public final int getChildrenCount(int groupPosition) {
        // A group with no data yet has no children, so it expands empty until its reply arrives.
        if (list.quoteMap.get(list.groupTitles.get(groupPosition)) == null) {
            return 0;
        } else if (list.quoteMap.get(list.groupTitles.get(groupPosition)) instanceof DdxQueryMain) {
            // Integer division drops a partial row, so 8 sectors give 2 rows and the last 2
            // sectors are not shown.
            return  list.quoteMap.get(list.groupTitles.get(groupPosition)).getCount() / 3;
        } else {
            return list.quoteMap.get(list.groupTitles.get(groupPosition)).getCount();
        }
    }

    public final Object getGroup(int groupPosition) {
        return list.groupTitles.get(groupPosition);
    }

    public final int getGroupCount() {
        return list.groupTitles.size();
    }

    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Header views are inflated fresh on every call; convertView is not reused.
        View v = LayoutInflater.from(list.context).inflate(R.layout.quote_hs_group_item, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.drop_img);
        TextView groupNameView = (TextView) v.findViewById(R.id.group_name);
        ImageView clickImg = (ImageView) v.findViewById(R.id.load_more_img);
        if (isExpanded) {
            imageView.setImageResource(R.drawable.quote_open_group);
        } else {
            imageView.setImageResource(R.drawable.quote_close_group);
        }
        groupNameView.setText(list.groupTitles.get(groupPosition));
        // A new listener per header captures groupPosition, so a tap reports the group that was
        // drawn.
        clickImg.setOnClickListener(new GroupMoreClickListener(this, groupPosition));
        return v;
    }

    public final boolean hasStableIds() {
        return false;
    }

    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
