/*
 * Base trade page that shows a row of equal-width radio-button tabs above a list. initViews
 * inflates the default tab-list layout unless a subclass has already set contentView, then looks
 * up the tab group and the list. Subclasses then add tabs with createTabButton and fill the list
 * through setListAdapter and setListItemClickListener. Every tab shares one TradeTabCheckListener
 * that holds this view, and onDataLoaded is an empty hook for subclasses.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.viewImpl.AbstractTradePageView;

public abstract class AbstractTradeTabListView extends AbstractTradePageView
{
  private RadioGroup.LayoutParams tabLayoutParams;
  private ListView listView;
  RadioGroup tabGroup;
  /**
   * Created along with the view and attached to every tab, so all tab check changes reach the same
   * listener.
   */
  private CompoundButton.OnCheckedChangeListener tabCheckListener = new TradeTabCheckListener(this);

  public AbstractTradeTabListView(Context context, String title, Bundle bundle)
  {
    super(context, title, bundle);
  }

  /**
   * Needs initViews to have run first, because tabGroup is null before that and addView would
   * throw NullPointerException.
   */
  protected final RadioButton createTabButton(String text, Object tag)
  {
    RadioButton tabButton = new RadioButton(this.context);
    tabButton.setButtonDrawable(17170445);
    tabButton.setBackgroundResource(R.drawable.tabs_item_bg);
    tabButton.setTextColor(this.context.getResources().getColorStateList(R.color.color_list_trade_main_tab));
    tabButton.setGravity(17);
    tabButton.setText(text);
    tabButton.setTag(tag);
    tabButton.setOnCheckedChangeListener(this.tabCheckListener);
    // One LayoutParams with zero width and weight 1 is shared by all tabs, so with n tabs each one
    // gets 1/n of the row.
    if (this.tabLayoutParams == null)
    {
      this.tabLayoutParams = new RadioGroup.LayoutParams(0, -2);
      this.tabLayoutParams.weight = 1F;
    }
    this.tabGroup.addView(tabButton, this.tabLayoutParams);
    return tabButton;
  }

  protected void onDataLoaded(Object result)
  {
  }

  @Override
  protected void initViews()
  {
    // Skipped when a subclass has already set contentView, so that subclass's own layout is kept.
    if (this.contentView == null)
      this.contentView = ((ViewGroup)this.inflater.inflate(R.layout.winner_trade_tablist_activity, null));
    super.initViews();
    this.tabGroup = ((RadioGroup)findView(R.id.trade_tabs));
    this.listView = ((ListView)findView(R.id.trade_list));
  }

  /**
   * This and the other list and tab helpers do nothing if they are called before initViews.
   */
  protected final void setListItemClickListener(AdapterView.OnItemClickListener listener)
  {
    if (this.listView != null)
      this.listView.setOnItemClickListener(listener);
  }

  protected final void hideTabs()
  {
    if (this.tabGroup != null)
      this.tabGroup.setVisibility(8);
  }

  protected final void setListAdapter(ListAdapter adapter)
  {
    if (this.listView != null)
      this.listView.setAdapter(adapter);
  }
}
