/*
 * Builds the trade function section. Each item in items2 gets a collapsible row with its caption,
 * an icon chosen from its name or caption, and a checkbox whose first check inflates a grid of
 * sub-function buttons. The sub-buttons come from a fixed six-entry list for "1-21-39", from a
 * single entry pointing at the item itself for two cases, and otherwise from the quote manager's
 * tabs and items looked up with queryKey. setQueryKey and setItems2 must be called before
 * createView, since it iterates items2 and queries with queryKey. The inherited items list must be
 * non-empty, because every sub-item takes its trade type from items.get(0).
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.TradeTypeClickListener;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeNineCaseView;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格板块容器
 *
 * @ClassName: HomeNineCaseSection
 */
public class HomeNineCaseSection extends TradeNineCaseView {
    /**
     * Key passed to the quote manager's getTabs and getItems; it stays null unless setQueryKey is
     * called.
     */
    protected String queryKey;
    /**
     * Top-level function items, one candidate row each; createView iterates it without a null
     * check.
     */
    protected List<TradeFunctionItem> items2;
    /**
     * One listener shared by every button; it delegates to JumpClickListener2, which reads the
     * button's tag Bundle to decide where to go.
     */
    TradeTypeClickListener clickListener = new TradeTypeClickListener(new JumpClickListener2(this));
 
 

    public HomeNineCaseSection(Activity activity) {
        super(activity);
    }


    /**
     * Titles of 8 or more characters get 12sp text and 8px vertical padding so they fit the two
     * lines. No "index" is stored, so a reader calling getInt("index") gets Bundle's default of 0.
     */
    protected Button createButton(String jumpId, String title, int tradeType) {
        Button b = (Button) activity.getLayoutInflater().inflate(R.layout.home_ninecase_button_item, null);
        b.setText(title);
        b.setBackgroundResource(R.drawable.show_widget_btn_selector);
        if (title.length() >= 8) {
            b.setTextSize(12f);
            b.setPadding(0, 8, 0, 8);
        }
        b.setGravity(Gravity.CENTER);
        b.setLines(2);
        b.setTextColor(activity.getResources().getColor(R.color.tab_line_no_select));
        Bundle data = new Bundle();
        data.putString("jumpId", jumpId);
        data.putInt("tradeType", tradeType);
        b.setTag(data);
        b.setOnClickListener(clickListener);
        return b;
    }

    /**
     * 创建按钮
     *
     * @param jumpId     点击按钮后对应的activityId
     * @param title      按钮的标题
     * @param tradeType  点击按钮后对应的login参数
     * @param tradeIndex 点击按钮后对应的index参数
     * @return 按钮对象
     */
    protected final Button createIndexedButton(String jumpId,
                                               String title,
                                               int tradeType,
                                               int tradeIndex) {
        Button b = (Button) activity.getLayoutInflater().inflate(R.layout.home_ninecase_button_item, null);
        // Titles longer than 7 characters are split after the 7th character, e.g. "ABCDEFGHIJ"
        // becomes "ABCDEFG" over "HIJ", matching the two-line button.
        b.setText(title.length() > 7 ? title.substring(0, 7) + "\n" + title.substring(7, title.length()) : title);
        b.setBackgroundResource(R.drawable.show_widget_btn_selector);
        b.setGravity(Gravity.CENTER);
        b.setLines(2);
        b.setTextColor(activity.getResources().getColor(R.color.tab_line_no_select));
        Bundle data = new Bundle();
        data.putString("jumpId", jumpId);
        data.putInt("tradeType", tradeType);
        // JumpClickListener2 forwards this index only for jump id "1-21-39".
        data.putInt("index", tradeIndex);
        b.setTag(data);
        b.setOnClickListener(clickListener);

        return b;
    }



    /**
     * 创建视图
     */
    @SuppressLint("InflateParams")
    @Override
    public void createView(ViewGroup container) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (TradeFunctionItem tfi : items2) {
            String itemName = tfi.getName();
            String caption = tfi.getCaption();

            String name = tfi.getName();
            
            
           		// These two items never get a row, whatever their sub-items.
           		if ("1-21-4".equals(itemName) || "1-21-9-1".equals(itemName)) {
                    continue;
                }
           		
           		// Each row is inflated without a parent and is added to the container only after
           		// it is known to have sub-buttons.
           		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.show_widget, null);
           		
           		 TextView btn = (TextView) layout.findViewById(R.id.trade_textview);
           		 // Default icon; the chain below replaces it, and the drawable actually shown is
           		 // the one set again after the chain.
           		 Drawable drawable = activity.getResources().getDrawable(R.drawable.trade_home_show_widget);
           		 btn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);


                // If a branch below fills this list, the quote manager lookup further down is
                // skipped for this item.
                final ArrayList<NineCaseItem> buttonItems = new ArrayList<>();
                // The checks run in order and the first match wins, mixing name and caption tests,
                // so an earlier caption match takes priority over a later name match for the same
                // item.
                if (name.equals("1-21-5")) {
                    drawable = activity.getResources().getDrawable(R.drawable.image_fund);
                } else if (caption.equals("理财")) {
                    drawable = activity.getResources().getDrawable(R.drawable.image_finance);
                } else if (caption.equals("债券")) {
                    drawable = activity.getResources().getDrawable(R.drawable.image_bond);
                } else if (name.equals("1-21-9-2")) {
                    drawable = activity.getResources().getDrawable(R.drawable.image_financing);
                } else if (name.equals("1-21-9-3")) {
                    drawable = activity.getResources().getDrawable(R.drawable.image_margin);
                } else if (name.equals("1-21-39")) {
                    drawable = activity.getResources().getDrawable(R.drawable.image_ah_connect);
                    //AH股通按钮单独处理
                    buttonItems.add(new NineCaseItem(this, tfi.getName(), "买入", items.get(0).getType(), 0));
                    buttonItems.add(new NineCaseItem(this, tfi.getName(), "卖出", items.get(0).getType(), 1));
                    buttonItems.add(new NineCaseItem(this, tfi.getName(), "撤单", items.get(0).getType(), 2));
                    buttonItems.add(new NineCaseItem(this, tfi.getName(), "持仓", items.get(0).getType(), 3));
                    buttonItems.add(new NineCaseItem(this, tfi.getName(), "查询", items.get(0).getType(), 4));
                    buttonItems.add(new NineCaseItem(this, tfi.getName(), "其他", items.get(0).getType(), 5));
                } else if (caption.equals("泉友利")) {
                    // A single button that jumps to the item itself instead of to its sub-menu.
                    buttonItems.add(new NineCaseItem(this, tfi.getName(), tfi.getCaption(), items.get(0).getType()));
                } else if (name.equals("1-21-11")) {
                    buttonItems.add(new NineCaseItem(this, tfi.getName(),tfi.getCaption(), items.get(0).getType()));
                    drawable = activity.getResources().getDrawable(R.drawable.image_bjhg);
                }else{
                	if (caption.equals("货币基金")) {
                		drawable = activity.getResources().getDrawable(R.drawable.image_huobijijin);
                	} else if (caption.equals("银证")) {
                		drawable = activity.getResources().getDrawable(R.drawable.image_yinzheng);
                	} else if (caption.equals("多银行")){
                		drawable = activity.getResources().getDrawable(R.drawable.image_multibank);
                	} else if (caption.equals("密码修改")){
                		drawable = activity.getResources().getDrawable(R.drawable.image_mima);
                	} else if (name.equals("1-21-30")) {
                		drawable = activity.getResources().getDrawable(R.drawable.image_unit_transfer_system);
                	} else if (caption.equals("多金融产品")) {
                		drawable = activity.getResources().getDrawable(R.drawable.image_multi_finance_product);
                	} else if (caption.equals("新股申购")) {
                		drawable = activity.getResources().getDrawable(R.drawable.image_new_stock_purchase);
                	} else if (name.equals("1-21-9-4")) {
                		drawable = activity.getResources().getDrawable(R.drawable.image_collateral);
                	} else if (caption.equals("综合查询")){
                		drawable = activity.getResources().getDrawable(R.drawable.image_comprehensive_search);
                	} else if (caption.equals("个股期权")){
                    	drawable = activity.getResources().getDrawable(R.drawable.image_stock_option);
                    } else if (caption.equals("新易融")) {
                    	drawable = activity.getResources().getDrawable(R.drawable.image_newyirong);
                    } else if (caption.equals("货币基金")) {
                    	drawable = activity.getResources().getDrawable(R.drawable.image_money_fund);
                    } else if (caption.equals("股票质押")) {
                    	drawable = activity.getResources().getDrawable(R.drawable.image_stock_pledge);
                    } else if (caption.equals("现金宝") || caption.equals("月月红")) {
                    	drawable = activity.getResources().getDrawable(R.drawable.image_cash_treasure);
                    } else if (caption.equals("转账")) {
                    	drawable = activity.getResources().getDrawable(R.drawable.image_transfer_account);
                    } else if (caption.equals("三板委托")) {
                    	drawable = activity.getResources().getDrawable(R.drawable.three_board_commission);
                    } else if (caption.equals("安全")) {
                		drawable = activity.getResources().getDrawable(R.drawable.trade_security);
                	} else if (caption.equals("约定")) {
                		drawable = activity.getResources().getDrawable(R.drawable.trade_deal);
                	} else if (caption.equals("适当性管理")) {
                		drawable = activity.getResources().getDrawable(R.drawable.appropriate_management);
                	} else if (name.equals("1-21-9")) {
                		drawable = activity.getResources().getDrawable(R.drawable.trade_account_rzrq);
                	} else if (name.equals("1-21-51")) {
                		drawable = activity.getResources().getDrawable(R.drawable.image_lof);
                	} else if (name.equals("1-51")) {
                		drawable = activity.getResources().getDrawable(R.drawable.image_stock_pledge);
                	} else if (name.equals("1-21-7")) {
                		drawable = activity.getResources().getDrawable(R.drawable.image_multibank);
                	} else if (name.equals("1-21-2")) {
                        drawable = activity.getResources().getDrawable(R.drawable.image_mima);
                	} else if (name.equals("1-21-6")) {
                        drawable = activity.getResources().getDrawable(R.drawable.image_yinzheng);
                	} else if (name.equals("1-21-4-19")) {
                        drawable = activity.getResources().getDrawable(R.drawable.image_yinzheng);
                	}else{
                		// Any item matched by none of the above keeps the default icon.
                		drawable = activity.getResources().getDrawable(R.drawable.trade_home_show_widget);
                	}
        		}
                btn.setText(caption);
                btn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                // Only items without a hard-coded button list go to the quote manager.
                if (buttonItems.size() == 0) {
                    // With no tabs, the item's direct items become buttons; otherwise each tab's
                    // items are collected, in tab order, into one flat list.
                    List<TradeFunctionItem> topItem = WinnerApplication.getInstance().getQuoteManager().getTabs(queryKey, tfi.getName());
                    if (topItem == null || topItem.size() == 0) {
                        List<TradeFunctionItem> firstItem = WinnerApplication.getInstance().getQuoteManager().getItems(queryKey, tfi.getName(), null);
                        // A null item list drops the whole row, because the continue skips the
                        // addView below.
                        if (firstItem == null) continue;
                        for (TradeFunctionItem tmpFirstItem : firstItem) {
                            // These four names are filtered out of the direct item list.
                            if( !tmpFirstItem.getName().equals("1-21-12")
                                    && !tmpFirstItem.getName().equals("1-21-16")
                                    && !tmpFirstItem.getName().equals("1-21-9-6-2")
                                    && !tmpFirstItem.getName().equals("1-21-9-6-3") )
                               buttonItems.add(new NineCaseItem(this, tmpFirstItem.getName(), tmpFirstItem.getCaption(), items.get(0).getType()));
                        }
                    } else {
                        for (TradeFunctionItem firc : topItem) {
                            List<TradeFunctionItem> secondItem = WinnerApplication.getInstance().getQuoteManager().getItems(queryKey, tfi.getName(), firc.getName());
                            // A sub-menu with no items is skipped, and the remaining sub-menus
                            // are still walked.
                            if (secondItem == null)  continue;
                            for (TradeFunctionItem tmpFunctionItem : secondItem) {
                                // Only these two names are filtered out of the tab item lists.
                                if( !tmpFunctionItem.getName().equals("1-21-12")
                                        && !tmpFunctionItem.getName().equals("1-21-16") )
                                    buttonItems.add(new NineCaseItem(this, tmpFunctionItem.getName(), tmpFunctionItem.getCaption(), items.get(0).getType()));
                            }
                        }
                    }
                }

                // A row is added only when it ends up with at least one sub-button; an empty list
                // from the lookups leaves the row out.
                if (buttonItems.size() != 0) {
                    // The stub is inflated lazily by NineCaseCheckListener on the first check, not
                    // here.
                    final ViewStub st = (ViewStub) layout.findViewById(R.id.ninecase_viewstub);
                    CheckBox tradeCheckBox = (CheckBox) layout.findViewById(R.id.trade_checkbox);
                    tradeCheckBox.setOnCheckedChangeListener(new NineCaseCheckListener(this, st, buttonItems, layout));
                    layout.findViewById(R.id.show_title).setOnClickListener(new ConfirmClickListener(this, tradeCheckBox));
                    // CompoundButton fires the listener only on an actual change, so if the layout
                    // leaves the box unchecked, nothing is inflated until the user checks it.
                    tradeCheckBox.setChecked(false);
                    container.addView(layout);
                    // Layout params exist only after addView, and the cast below requires the
                    // container to be a LinearLayout; the top margin is 30 pixels.
                    ViewGroup.LayoutParams params = layout.getLayoutParams();
                    ((LinearLayout.LayoutParams) params).setMargins(0, 30, 0, 0);//4个参数按顺序分别是左上右下
                    layout.setLayoutParams(params);
                }

        }
    }

    /**
     * 设置查询的key
     *
     * @param queryKey 查询的key
     */
    public final void setQueryKey(String queryKey) {
        // Must be set before createView, which passes it to every quote manager lookup.
        this.queryKey = queryKey;
    }


    public final void setItems2(List<TradeFunctionItem> items2) {
        // Must be set before createView, which iterates this list.
        this.items2 = items2;
    }

}
