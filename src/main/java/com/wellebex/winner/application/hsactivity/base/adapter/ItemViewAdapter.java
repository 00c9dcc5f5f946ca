/*
 * Shows each record of a RecordPacket as one row view built by reflection from a DataSetTableView
 * subclass. The setDataSet variants store the packet and take its record count. They also keep any
 * handler, click listener, button text or check listener passed in, then call notifyDataSetChanged
 * and the onDataChanged hook that subclasses override. getView binds each row according to its
 * concrete view type. For SixTradeCheckView rows it also restores checked state and records the
 * one position that cannot be toggled. checkItem, uncheckItem and toggleItem keep checkedPositions
 * in step with the check views.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.base.items.NavigationView;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.BjhgTiQianGouHuiViewItem;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.BjhgTradeViewItem;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketQuoteView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonFliterView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

public class ItemViewAdapter<T extends DataSetTableView> extends BaseAdapter {

    private int selectableCount = 0;
    private boolean hasFooter = false;
    protected boolean selectionEnabled = false;
    private int defaultColumn = 1;
    protected int[] positions = null; // 位置
    protected int selectedIndex = -1; // 选中的index
    // 是否隐藏listview头部的导航返回条
    protected boolean navigationHidden = false;
    protected NavigationView navigationView;
    private int pendingPosition = -1;
    protected int initialPosition = -1;

    protected int startPosition = 0;
    private int itemCount = 0;
    /**
     * Positions of checked rows, kept unique by checkItem; getView reads it to restore each check
     * view's state.
     */
    private ArrayList<Integer> checkedPositions = new ArrayList<Integer>();
    /**
     * Set in getView to the main row whose money_type is "0"; checkItem, uncheckItem and
     * toggleItem leave that row alone.
     */
    private int selectedPosition = -1; //如果无则是-1
    protected RecordPacket dataSet;
    private CompoundButton.OnCheckedChangeListener checkedListener;
    private View.OnClickListener clickListener;
    private String buttonText;
    /**
     * Labels passed to BjhgTradeViewItem rows.
     */
    private Map<Integer, String> titleMap;
    /**
     * Extra packet and key handed to SixTradeButtonFliterView rows before binding.
     */
    private RecordPacket filterData;
    private String filterKey;
    private Class<T> viewClass;
    protected Context context;
    private Handler handler;
    int headerCount = 0;

    /**
     * 创建对象
     *
     * @param context
     */
    private T createView(Context context) {
        // Uses the view class's public constructor that takes a Context; reflection failures are
        // printed and give null.
        Constructor<T> constructor;
        T item = null;
        try {
            constructor = viewClass.getConstructor(new Class[]{Context.class});
            item = constructor.newInstance(context);
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e1) {
            e1.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * 获得选中的位置
     *
     * @return
     */
    public final int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 选中指定位置的view
     *
     * @param position 位置
     * @param view     要选中的view
     */
    public final void checkItem(int position, T view) {
        // The fixed selected position is never added, and a repeat call adds no duplicate entry; a
        // non-null view must be a SixTradeCheckView or the cast throws.
        if (position != selectedPosition) {
            if (!checkedPositions.contains(position)) {
                checkedPositions.add(position);
            }
            if (view != null) {
                SixTradeCheckView checkView = (SixTradeCheckView) view;
                if (checkView != null) {
                    checkView.setChecked(true);
                }
            }
        }
    }

    /**
     * 设置显示的数据
     *
     * @param dataSet
     */
    public final void setDataSet(RecordPacket dataSet) {
        this.dataSet = dataSet;
        if (dataSet != null) {
            // With a null packet itemCount keeps its old value, but getCount returns 0 while
            // dataSet is null.
            itemCount = dataSet.getRecordCount();
        }
        // Subclasses such as RiskTypeAdapter recompute their counts in onDataChanged.
        this.notifyDataSetChanged();
        onDataChanged();
    }

    /**
     * 设置显示的数据
     *
     * @param dataSet
     */
    public final void setDataSetWithHandler(RecordPacket dataSet,
                                            Handler handler) {
        this.dataSet = dataSet;
        if (dataSet != null) {
            itemCount = dataSet.getRecordCount();
        }
        // The handler is used only by the two Bjhg row views in getView.
        this.handler = handler;
        this.notifyDataSetChanged();
        onDataChanged();
    }

    /**
     * 设置显示的数据
     *
     * @param data     listitem 显示的数据集
     * @param listener 按钮的点击监听
     * @param text     按钮文本
     */
    public final void setDataSetWithClick(RecordPacket data, View.OnClickListener listener,
                                          String text) {
        dataSet = data;
        if (dataSet != null) {
            itemCount = data.getRecordCount();
        }
        // The listener and text go to every button-style row on its next bind.
        clickListener = listener;
        buttonText = text;
        this.notifyDataSetChanged();
        onDataChanged();
    }

    /**
     * 设置显示的数据
     *
     * @param data
     * @param listener
     */
    public final void setDataSetWithChecked(RecordPacket data,
                                            CompoundButton.OnCheckedChangeListener listener) {
        dataSet = data;
        if (dataSet != null) {
            itemCount = dataSet.getRecordCount();
        }
        // Passed to each SixTradeCheckView row through setDataSetWithListener.
        this.checkedListener = listener;
        this.notifyDataSetChanged();
        onDataChanged();
    }

    public final void setFilterData(RecordPacket data, String key) {
        filterData = data;
        filterKey = key;
    }

    public final void setTitles(Map<Integer, String> titleMap) {
        this.titleMap = titleMap;
    }

    /**
     * item的view的构造。
     *
     * @param clazz 包含构造函数的类
     */
    public ItemViewAdapter(Context context, Class<T> clazz) {
        this.context = context;
        viewClass = clazz;
    }

    /**
     * 遍历，查看item是否被选中
     *
     * @param position 要检查的位置
     * @return
     */
    public final boolean isChecked(int position) {
        return checkedPositions.contains(position);
    }

    /**
     * 数据集已改变时调用
     */
    public void onDataChanged() {

    }

    /**
     * 设置选中的item index
     *
     * @param index 要设置的index
     */
    public final void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * 取消选中view
     *
     * @param position 要取消选中的位置
     * @param view     要取消选中的view
     */
    public final void uncheckItem(int position, T view) {
        if (position != selectedPosition) {
            if (checkedPositions.contains(position)) {
                // The cast makes this call remove(Object), which drops the value; remove(int)
                // would drop the element at that index.
                checkedPositions.remove((Integer) position);
            }
            if (view != null) {
                SixTradeCheckView checkView = (SixTradeCheckView) view;
                if (checkView != null) {
                    checkView.setChecked(false);
                }
            }
        }
    }

    /**
     * 初始化导航控件
     */
    public final void initNavigation() {
        navigationHidden = false;
        // The navigation view is created once and kept across calls.
        if (navigationView == null) {
            navigationView = new NavigationView(context);
        }
    }

    /**
     * Updates the checked list from its current state, passing null so checkItem and uncheckItem
     * leave the view alone, then flips the view once with toggle(); view must be a non-null
     * SixTradeCheckView.
     */
    public final void toggleItem(int position, T view) {
        if (position != selectedPosition) {
            SixTradeCheckView checkView = (SixTradeCheckView) view;
            if (isChecked(position)) {
                uncheckItem(position, null);
            } else {
                checkItem(position, null);
            }
            checkView.toggle();
        }
    }

    @Override
    public int getCount() {
        if (dataSet == null) {
            return 0;
        }
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        // Returns the shared packet moved to the record. One past the last record gives 1 only
        // when hasFooter is set; anything else gives null. dataSet must not be null.
        if (position < dataSet.getRecordCount()) {
            dataSet.setPosition(position);
            return dataSet;
        } else if (position == dataSet.getRecordCount()) {
            if (hasFooter) {
                return 1;
            }
        }
        return null;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DataSetTableView dataSetTableView = null;
        View view = null;

        // A recycled NavigationView is never reused as a row; a new view is built instead.
        if (!(convertView instanceof NavigationView)) {
            view = convertView;
        }

        if (view == null) {
            dataSetTableView = createView(context);
        } else {
            dataSetTableView = (DataSetTableView) view;
        }

        // Only the first matching instanceof branch runs, so the order of these checks decides how
        // a view matching several listed classes is bound.
        if (dataSetTableView instanceof BjhgTradeViewItem) {
            ((BjhgTradeViewItem) dataSetTableView).setOperationTexts(titleMap);
            ((BjhgTradeViewItem) dataSetTableView).bind(
                    dataSet, position, handler);
        } else if (dataSetTableView instanceof BjhgTiQianGouHuiViewItem) {
            ((BjhgTiQianGouHuiViewItem) dataSetTableView).bind(
                    dataSet, position, handler);
        } else if (dataSetTableView instanceof SixTradeButtonFliterView) {
            ((SixTradeButtonFliterView) dataSetTableView).setFilter(filterData,
                    filterKey);
            ((SixTradeButtonFliterView) dataSetTableView).bindButton(dataSet,
                    position, buttonText, clickListener);
        } else if (dataSetTableView instanceof NewThridmarketQuoteView) {
            ((NewThridmarketQuoteView) dataSetTableView).bindButton(dataSet,
                    position, buttonText, clickListener);
        } else if (dataSetTableView instanceof SixTradeButtonView) {
            ((SixTradeButtonView) dataSetTableView).bindButton(dataSet,
                    position, buttonText, clickListener);
        } else if (dataSetTableView instanceof SixTradeCheckView) {
            boolean isNotMain;
            // The cursor is moved here because the flags below are read from the packet's current
            // record.
            dataSet.setPosition(position);
            // main_flag "1" marks a main row; all other rows are passed on as not main.
            isNotMain = !(dataSet.getField("main_flag").equals("1"));

            if (!isNotMain) {
                if (dataSet.getField("money_type").equals("0")) {
                    // Among main rows, the last one bound with money_type "0" becomes
                    // selectedPosition; selectableCount grows on every bind of a main row,
                    // including rebinds of the same row.
                    selectedPosition = position;
                }
                selectableCount++;
            }
            // The checked state comes from checkedPositions, so a recycled view shows the state of
            // its new position.
            dataSetTableView.setDataSetWithListener(dataSet, position,
                    checkedPositions.contains(position), checkedListener, isNotMain);
        } else {
            // Other views get only the packet and their record index.
            dataSetTableView.setDataSet(dataSet, position);
        }
        return dataSetTableView;
    }

}
