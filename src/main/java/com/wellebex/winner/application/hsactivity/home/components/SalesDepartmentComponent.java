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

/**
 * Lists trade-function buttons in vertical groups, one group per item, or per sub-item when
 * sub-items exist.
 */
public final class SalesDepartmentComponent extends HomeNineCaseSection
{
	com.wellebex.winner.application.base.TradeTypeClickListener clickListener3;

	public SalesDepartmentComponent(Activity activity)
	{
		super(activity);
		clickListener3 = new com.wellebex.winner.application.base.TradeTypeClickListener(new JumpClickListener(this));
	}

	@Override
	@SuppressLint({"InlinedApi", "InflateParams"})
	protected final Button createButton(String s, String s1, int i)
	{
		// Passing no parent means the inflated button gets no layout params from one.
		Button button = (Button)activity.getLayoutInflater().inflate(R.layout.normal_show_widget, null);
		button.setText(s1);
		// The jump target and trade type travel in the tag bundle, where the click listener reads
		// them.
		Bundle bundle = new Bundle();
		bundle.putString("jumpId", s);
		bundle.putInt("tradeType", i);
		button.setTag(bundle);
		button.setOnClickListener(clickListener3);
		return button;
	}

	@Override
	@SuppressLint("InlinedApi")
	public final void createView(ViewGroup viewgroup)
	{
		for (Iterator iterator = items2.iterator(); iterator.hasNext();)
		{
			TradeFunctionItem tradefunctionitem = (TradeFunctionItem)iterator.next();
			String s = tradefunctionitem.getName();
			Object obj1 = WinnerApplication.getInstance().getQuoteManager().getTabs(queryKey, s);
			// With no sub-items, the function items are fetched directly under the item name.
			if (obj1 == null || ((List) (obj1)).size() == 0)
			{
				List list2;
				if ((list2 = WinnerApplication.getInstance().getQuoteManager().getItems(queryKey, s, null)) != null)
				{
					LinearLayout linearlayout = new LinearLayout(activity);
					// Full width, wrap-content height.
					linearlayout.setLayoutParams(new android.widget.TableLayout.LayoutParams(-1, -2));
					linearlayout.setOrientation(LinearLayout.VERTICAL);
					// Bottom padding of 28 separates one group from the next.
					linearlayout.setPadding(0, 0, 0, 28);
					for (Iterator iterator2 = list2.iterator(); iterator2.hasNext();)
					{
						TradeFunctionItem item = (TradeFunctionItem)iterator2.next();
						// Every button takes the first trade type; an empty items list
						// throws.
						Button button2 = createButton(item.getName(), item.getCaption(), items.get(0).getType());
						linearlayout.addView(button2);
						View view2 = new View(activity);
						// A 1-pixel-high gray view acts as a divider after each button.
						view2.setLayoutParams(new android.widget.TableLayout.LayoutParams(-1, 1));
						view2.setBackgroundResource(R.color.gray);
						linearlayout.addView(view2);
					}
					viewgroup.addView(linearlayout);
				}
			}
			else
			{
				TradeFunctionItem item;
				for (Iterator iterator1 = ((List) (obj1)).iterator(); iterator1.hasNext();)
				{
					item = (TradeFunctionItem)iterator1.next();
					List<TradeFunctionItem> list1;
					// A null list for one sub-item stops the loop, so later sub-items are not
					// shown either.
					if ((list1 = WinnerApplication.getInstance().getQuoteManager().getItems(queryKey, s, item.getName())) == null)
						break;
					LinearLayout linearlayout = new LinearLayout(activity);
					linearlayout.setLayoutParams(new android.widget.TableLayout.LayoutParams(-1, -2));
					linearlayout.setOrientation(LinearLayout.VERTICAL);
					linearlayout.setPadding(0, 0, 0, 28);
					Iterator iterator3 = list1.iterator();
					TradeFunctionItem functionitem;
					Button button1;
					View view1;
					// Same as a plain while loop over list1: leaves when the iterator runs out.
					do
					{
						if (!iterator3.hasNext())
							break;
						functionitem = (TradeFunctionItem)iterator3.next();
						button1 = createButton(functionitem.getName(), functionitem.getCaption(), items.get(0).getType());
						linearlayout.addView(button1);
						view1 = new View(activity);
						view1.setLayoutParams(new android.widget.TableLayout.LayoutParams(-1, 1));
						view1.setBackgroundResource(R.color.gray);
						linearlayout.addView(view1);
					}
					while (true);
					viewgroup.addView(linearlayout);
				}
			}
		}
	}
}
