/*
 * Lays out trade-function buttons in vertical groups, with a thin gray divider after each button.
 * For each item in items2 it asks the quote manager for tabs. With no tabs it builds one group
 * from the item's direct entries; otherwise it builds one group per tab. Every button carries its
 * jump id and trade type in a Bundle tag and shares one TradeTypeClickListener, which passes taps
 * to JumpClickListener.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

import java.util.Iterator;
import java.util.List;

public final class SalesDepartmentComponent extends HomeNineCaseSection
{
	/**
	 * Created once in the constructor and shared by every button. It wraps a JumpClickListener
	 * that reads each button's Bundle tag.
	 */
	com.wellebex.winner.application.base.TradeTypeClickListener clickListener;

	public SalesDepartmentComponent(Activity activity)
	{
		super(activity);
		clickListener = new com.wellebex.winner.application.base.TradeTypeClickListener(new JumpClickListener(this));
	}

	@Override
	@SuppressLint({"InlinedApi", "InflateParams"})
	protected final Button createButton(String jumpId, String caption, int tradeType)
	{
		Button button = (Button)activity.getLayoutInflater().inflate(R.layout.normal_show_widget, null);
		button.setText(caption);
		Bundle bundle = new Bundle();
		bundle.putString("jumpId", jumpId);
		bundle.putInt("tradeType", tradeType);
		// JumpClickListener reads this Bundle back with the keys "jumpId" and "tradeType", so
		// those keys must stay the same on both sides.
		button.setTag(bundle);
		button.setOnClickListener(clickListener);
		return button;
	}

	@Override
	@SuppressLint("InlinedApi")
	public final void createView(ViewGroup viewgroup)
	{
		for (Iterator iterator = items2.iterator(); iterator.hasNext();)
		{
			TradeFunctionItem tradeFunctionItem = (TradeFunctionItem)iterator.next();
			String itemName = tradeFunctionItem.getName();
			Object tabs = WinnerApplication.getInstance().getQuoteManager().getTabs(queryKey, itemName);
			// An item with null or empty tabs uses the entries fetched with a null tab. If that
			// list is also null, nothing is added for the item.
			if (tabs == null || ((List) (tabs)).size() == 0)
			{
				List functionItems;
				if ((functionItems = WinnerApplication.getInstance().getQuoteManager().getItems(queryKey, itemName, null)) != null)
				{
					LinearLayout linearlayout = new LinearLayout(activity);
					// -1 and -2 are match-parent width and wrap-content height. The 28-pixel
					// bottom padding separates one group from the next.
					linearlayout.setLayoutParams(new android.widget.TableLayout.LayoutParams(-1, -2));
					linearlayout.setOrientation(LinearLayout.VERTICAL);
					linearlayout.setPadding(0, 0, 0, 28);
					for (Iterator itemIterator = functionItems.iterator(); itemIterator.hasNext();)
					{
						TradeFunctionItem item = (TradeFunctionItem)itemIterator.next();
						// Every button takes the first trade type; an empty items list
						// throws.
						Button button = createButton(item.getName(), item.getCaption(), items.get(0).getType());
						linearlayout.addView(button);
						View divider = new View(activity);
						// A full-width, one-pixel-high gray view follows every button, including
						// the last one.
						divider.setLayoutParams(new android.widget.TableLayout.LayoutParams(-1, 1));
						divider.setBackgroundResource(R.color.gray);
						linearlayout.addView(divider);
					}
					viewgroup.addView(linearlayout);
				}
			}
			else
			{
				TradeFunctionItem item;
				for (Iterator tabIterator = ((List) (tabs)).iterator(); tabIterator.hasNext();)
				{
					item = (TradeFunctionItem)tabIterator.next();
					List<TradeFunctionItem> subItems;
					if ((subItems = WinnerApplication.getInstance().getQuoteManager().getItems(queryKey, itemName, item.getName())) == null)
						break;
					LinearLayout linearlayout = new LinearLayout(activity);
					linearlayout.setLayoutParams(new android.widget.TableLayout.LayoutParams(-1, -2));
					linearlayout.setOrientation(LinearLayout.VERTICAL);
					linearlayout.setPadding(0, 0, 0, 28);
					Iterator subItemIterator = subItems.iterator();
					TradeFunctionItem functionitem;
					Button button;
					View divider;
					// Same as a plain while loop over subItems: leaves when the iterator runs out.
					do
					{
						if (!subItemIterator.hasNext())
							break;
						functionitem = (TradeFunctionItem)subItemIterator.next();
						button = createButton(functionitem.getName(), functionitem.getCaption(), items.get(0).getType());
						linearlayout.addView(button);
						divider = new View(activity);
						divider.setLayoutParams(new android.widget.TableLayout.LayoutParams(-1, 1));
						divider.setBackgroundResource(R.color.gray);
						linearlayout.addView(divider);
					}
					while (true);
					viewgroup.addView(linearlayout);
				}
			}
		}
	}
}
