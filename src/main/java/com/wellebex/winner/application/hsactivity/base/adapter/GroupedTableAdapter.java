/*
 * Shows the records of a RecordPacket as a list in which each run of records sharing a group key
 * is preceded by a TextView header. bindData walks the records once and builds indexMap, which
 * maps each list row either to a record index or to a header marker; getCount, getItem,
 * getDataPosition and getView all read that map. The key comes from a named field, or from a
 * SectionKeyProvider when no field name is given. Record rows are created by reflection from the
 * view class passed in, and every read moves the packet's shared cursor with setPosition.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockInfoItemView;
import com.wellebex.winner.crash.StringUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 分组的Table 适配器
 *
 * @param <T> 字段映射的界面（以List.Item的形式的表示）
 */
public final class GroupedTableAdapter<T extends DataSetTableView> extends
        BaseAdapter {

    // 重组序列 -1特殊ID
    private final byte noneMarker = -1;
    // 重组序列 -后缀特殊ID
    private final byte endMarker = -2;

    // 行数
    private int rowCount;

    private int textSize; // 字体

    private int textColor; // 颜色
    private int viewMode;

    /**
     * Zero means headers get a plain light-grey fill with 5px vertical padding; setBackground
     * switches them to a drawable with no vertical padding.
     */
    private int backgroundRes = 0; // resource id

    // 映射 int记录表示第几个名称
    private int[] indexMap;
    // 分类map
    private SectionKeyProvider keyProvider;
    // 数据集
    private RecordPacket dataSet;
    // 分组的KEY
    private String keyField;
    // 上下文
    private Context context;
    // 被构造的类
    private Class<T> viewClass;

    /**
     * The headers' text size is font_smaller, in sp as setTextSize takes it.
     */
    public GroupedTableAdapter(Context context, Class<T> clazz) {
        this.context = context;
        viewClass = clazz;
        textSize = (int) StringUtils.pxToSp(StringUtils.getDimension(R.dimen.font_smaller));
        // Opaque ARGB colour for header text until setTextColor replaces it.
        textColor = 0xff3d73a5;
    }

    /**
     * 实例化
     *
     * @param context
     * @return
     */
    @SuppressWarnings("unchecked")
    private T createView(Context context) {
        // Calls the view class's public constructor that takes one Context; any reflection failure
        // is printed and null is returned, so the class must declare that constructor.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * 设置背景
     */
    public final void setBackground() {
        backgroundRes = R.drawable.geguzixun_bgd;
    }

    /**
     * 设置字体颜色
     *
     */

    public final void setTextColor(int color) {
        textColor = color;
    }

    /**
     * 设置分类的key，并绑定数据。 这里用SectionKeyProvider为字段的key进行分类。
     *
     * @param data     数据集
     * @param provider 判断返回的key，适配器根据此来进行分类。
     */
    public final void setDataSetWithKeys(RecordPacket data,
                                         SectionKeyProvider provider) {
        // The provider is kept for later getView calls; passing an empty field name to bindData
        // makes grouping use it.
        keyProvider = provider;
        bindData(data, "");
    }

    /**
     * 设置分类的key，并绑定数据。 这里用key字段标记分类。
     *
     * @param data         数据集
     * @param groupKeyName 在数据集中，字段名称
     */
    public final void setDataSetWithKey(RecordPacket data, String groupKeyName) {
        bindData(data, groupKeyName);
    }

    /**
     * 获得列表位置对应的数据位置
     *
     * @param listPosition
     * @return 分组标题或越界时返回-1
     */
    public final int getDataPosition(int listPosition) {
        // A header row or a negative position gives -1; listPosition is not checked against
        // indexMap's length, so callers keep it below getCount().
        if (listPosition < 0 || indexMap[listPosition] == -1
                || indexMap[listPosition] >= dataSet.getRecordCount()) {
            return -1;
        }

        return indexMap[listPosition];
    }

    /**
     * 设置分类的key，并绑定数据
     *
     * @param data   数据集
     * @param keyKey 在数据集中，字段名称
     */
    public final void bindData(RecordPacket data, String keyKey) {
        dataSet = data;
        keyField = keyKey;
        // Reset first, so binding null or an empty packet leaves zero rows and no map.
        indexMap = null;
        rowCount = 0;
        if (dataSet != null && dataSet.getRecordCount() > 0) {

            // 每条记录前最多插入一个分组标题，末尾留一个结束标记
            indexMap = new int[dataSet.getRecordCount() * 2 + 1];
            // key starts empty, so leading records with an empty key get no header; with no field
            // and no provider every key is empty and rows map straight to records, e.g. [0, 1, 2,
            // -2].
            String key = "";
            String tempKey = "";
            for (int i = 0; i < dataSet.getRecordCount(); ++i) {
                // The cursor must point at record i before getField or the provider reads the key.
                dataSet.setPosition(i);
                // 判断键字段，是否存在，如果不在则使用keyProvider来进行键请求。
                if (StringUtils.isEmpty(keyField)) {
                    if (keyProvider != null) {
                        tempKey = keyProvider.getSectionKey(dataSet);
                    } else {
                        tempKey = "";
                    }
                } else {
                    tempKey = dataSet.getField(keyField);
                }
                // 键发生变化时插入一个分组标题
                if (!key.equals(tempKey)) {
                    indexMap[rowCount++] = noneMarker;// 引用-1
                    // A null or empty key is stored as an empty string.
                    key = (StringUtils.isEmpty(tempKey)) ? "" : tempKey;
                }
                // Example: keys A, A, B give indexMap [-1, 0, 1, -1, 2, -2] and rowCount 5.
                indexMap[rowCount++] = i;
            }
            // rowCount is not advanced, so the end marker sits just past the last counted row.
            indexMap[rowCount] = endMarker;
        }
    }

    @Override
    public final int getCount() {
        return rowCount;
    }

    /**
     * item的data
     *
     * @param position
     * @return
     */
    @Override
    public final Object getItem(int position) {
        // Returns the shared packet moved to that record, not a copy; header rows and out-of-range
        // positions give null.
        if (indexMap.length > position && position >= 0
                && indexMap[position] != -1
                && indexMap[position] < dataSet.getRecordCount()) {
            dataSet.setPosition(indexMap[position]);
            return dataSet;
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        try {
            // Rows at or past rowCount return the recycled view unchanged.
            if (position >= rowCount) {
                return convertView;
            }
            if (indexMap[position] == noneMarker) { // 显示键
                // A header is always followed by its first record in indexMap, so the header text
                // is read from the record at position + 1.
                dataSet.setPosition(indexMap[position + 1]);
                if (convertView != null && convertView instanceof TextView) {
                    // 复用已有的键视图，只更新文字
                    if (StringUtils.isEmpty(keyField)) {
                        if (keyProvider != null) {
                            ((TextView) convertView).setText(keyProvider
                                    .getSectionKey(dataSet));
                        }
                    } else {
                        ((TextView) convertView).setText(dataSet
                                .getField(keyField));
                    }
                    return convertView;
                }
                // Headers are disabled, unclickable and unfocusable, so taps and focus land only
                // on record rows.
                TextView keyView = new TextView(context);
                if (StringUtils.isEmpty(keyField)) {
                    if (keyProvider != null) {
                        keyView.setText(keyProvider.getSectionKey(dataSet));
                    }
                } else {
                    keyView.setText(dataSet.getField(keyField));
                }
                convertView = keyView;
                keyView.setTextSize(textSize);
                keyView.setEnabled(false);
                keyView.setClickable(false);
                keyView.setFocusable(false);
                keyView.setGravity(Gravity.LEFT
                        | Gravity.CENTER_VERTICAL);
                keyView.setTextColor(textColor);
                if (backgroundRes == 0) {
                    keyView.setBackgroundColor(0xfff3f3f4);
                    keyView.setPadding(5, 5,
                            keyView.getPaddingRight(), 5);
                } else {
                    keyView.setBackgroundResource(backgroundRes);
                    keyView.setPadding(5, 0,
                            keyView.getPaddingRight(), 0);
                }

            } else {

                dataSet.setPosition(indexMap[position]);

                // A recycled header TextView cannot show a record, so a new row view is built in
                // its place; other recycled views are reused.
                if (convertView == null || (convertView instanceof TextView)) {
                    convertView = createView(context);
                    if (convertView instanceof MyStockInfoItemView) {
                        ((MyStockInfoItemView) convertView)
                                .setTextColor(viewMode);
                    }
                }

                ((DataSetTableView) convertView).setDataSet(dataSet,
                        indexMap[position]);
            }
        } catch (Exception e) {
            // Any failure, including a null view from createView, is printed and the current
            // convertView is returned.
            e.printStackTrace();
        }
        return convertView;
    }
}
