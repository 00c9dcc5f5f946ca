/*
 * Adapter that renders quote rows: two stacked fixed labels on the left and a horizontally
 * scrollable strip of further columns on the right. Row data comes from a CurrencyInfo, an
 * IndexQuote, a DdxQuery table read with a byte template, or a list of SecurityKey rows. Each
 * source is turned into a QuoteCell array through ShowListRunnable helpers. getView calls loadRow
 * to fetch the cells and createRowView to build or reuse a row layout keyed by column count. It
 * then fills the labels and scrolls the strip to the shared scrollX, so all rows stay horizontally
 * aligned.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.trade.packet.BasePacket;
import com.wellebex.info.request.CurrencyInfo;
import com.wellebex.info.request.IndexQuote;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.ShowListRunnable;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;

public class StockQuoteAdapter extends BaseAdapter {
    protected CurrencyInfo dataSource;
    protected IndexQuote pagedDataSource;
    protected byte[] template;
    protected LinearLayout.LayoutParams wideParams;
    protected LinearLayout.LayoutParams wrapParams;
    protected LinearLayout.LayoutParams weightedParams;
    protected LinearLayout.LayoutParams rowLayoutParams;
    private int columnWidth;
    private int columnsPerScreen;
    protected Context context;
    /**
     * A value of -1 means unset; only a positive value is applied to newly built plain strip
     * labels.
     */
    private float textSize = -1.0f;
    /**
     * A value of -1 means not yet computed; getMaxScrollX computes the limit once and then returns
     * the cached value.
     */
    private int scrollLimit = -1;
    private int scrollX = 0;
    /**
     * These point at the children of the row most recently built or bound, not at one shared
     * layout.
     */
    LinearLayout scrollColumns = null;
    LinearLayout fixedColumns = null;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private int rowCount = 0;
    private DdxQuery tableSource;
    private ArrayList<SecurityKey> rows;
    /**
     * Maps a list position to a record index in the source; initIndexes fills it with the
     * identity, so position 3 reads record 3.
     */
    private int[] rowIndexes;
    /**
     * Width last passed to adjustWidths; createRowView takes a quarter of it off each column when
     * sizing the strip.
     */
    private int widthOffset;
    /**
     * Column count of the last row loaded. It is stored as the tag of each built row and decides
     * whether rowLayoutParams must be rebuilt.
     */
    private int cachedColumnCount = 0;

    public StockQuoteAdapter(Context context) {
        this.context = context;
        initLayoutParams();
    }

    public StockQuoteAdapter(Context context, byte[] template, int columnsPerScreen) {
        this.context = context;
        this.template = template;
        this.columnsPerScreen = columnsPerScreen;
        initLayoutParams();
    }

    /**
     * When columnsPerScreen is 0 or above 3, the screen width is split into 4 columns; otherwise
     * it is divided by columnsPerScreen. For example, a 1080 px screen gives 270 px with 0 or 5,
     * and 360 px with 3.
     */
    private void initLayoutParams() {
        if (this.columnsPerScreen == 0 || this.columnsPerScreen > 3) {
            this.columnWidth = this.context.getResources().getDisplayMetrics().widthPixels / 4;
        } else {
            this.columnWidth = this.context.getResources().getDisplayMetrics().widthPixels / this.columnsPerScreen;
        }
        // Heights -1 and -2 are MATCH_PARENT and WRAP_CONTENT. weightedParams has height 0 and
        // weight 1, so the two fixed labels split the row height equally.
        this.wideParams = new LinearLayout.LayoutParams(this.columnWidth, -1);
        this.wrapParams = new LinearLayout.LayoutParams(this.columnWidth, -2);
        this.wrapParams.weight = 1.0f;
        this.weightedParams = new LinearLayout.LayoutParams(this.columnWidth, 0);
        this.weightedParams.weight = 1.0f;
    }


    private void initIndexes(int size) {
        rowIndexes = new int[size];
        for (int i = 0; i < rowIndexes.length; i++) {
            rowIndexes[i] = i;
        }
    }

    /**
     * Fetches the cells for one row and records its column count. When rows holds exactly rowCount
     * entries the position is read directly; otherwise it goes through rowIndexes. A position past
     * that array yields a two-cell "--" row. A null result leaves the count at 2, and an
     * ArrayIndexOutOfBoundsException from the source returns null.
     */
    private QuoteCell[] loadRow(int rowIndex) {
        QuoteCell[] rowData = null;
        int colCount = 2;
        try {
            if (rows != null && rows.size() == rowCount) {
                rowData = fetchRow(rowIndex);
                if (rowData != null) {
                    colCount = rowData.length;
                }
            } else {
                if (rowIndex < rowIndexes.length) {
                    rowData = fetchRow(rowIndexes[rowIndex]);
                } else {
                    QuoteCell cell = new QuoteCell(new StockQuoteAdapter(WinnerApplication.getInstance()), "--");
                    // Both fixed labels share this one cell, so each shows "--".
                    rowData = new QuoteCell[]{cell, cell};
                }
                if (rowData != null) {
                    colCount = rowData.length;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
        // A change in column count drops rowLayoutParams, so createRowView recomputes the strip
        // width for the new count.
        if (colCount != cachedColumnCount) {
            rowLayoutParams = null;
        }
        cachedColumnCount = colCount;
        return rowData;
    }

    /**
     * Without SecurityKey rows, the first non-null of tableSource, dataSource and pagedDataSource
     * is moved to the index and converted into cells. With none of them set, null is returned.
     */
    private QuoteCell[] fetchRow(int index) {
        QuoteCell[] result = null;
        if (rows == null || rows.size() == 0) {
            if (tableSource != null) {
                // Moving the table cursor and reading from it happen under the table's lock, so
                // other code that locks the same object cannot move the cursor between the two
                // steps.
                synchronized (tableSource) {
                    tableSource.setIndex(index);
                    result = ShowListRunnable.buildCells(tableSource, template);
                }
            } else if (dataSource != null) {
                dataSource.setIndex(index);
                result = ShowListRunnable.currencyCells(dataSource);
            } else if (pagedDataSource != null) {
                pagedDataSource.setIndex(index);
                result = ShowListRunnable.indexCells(pagedDataSource);
            }
        } else {
            result = ShowListRunnable.listCells(rows, index);
        }
        return result;
    }

    public final int getScrollX() {
        return this.scrollX;
    }

    /**
     * 创建一行的视图；列数未变时复用传入的视图
     */
    protected final View createRowView(View recyclerView, QuoteCell[] columns) {
        // A recycled view is reused only if its tag equals cachedColumnCount, which loadRow has
        // just set for these cells; otherwise a new row is built. Rows built here carry their
        // column count, boxed as an Integer, as their tag.
        if (recyclerView == null || ((Integer) recyclerView.getTag()).intValue() != this.cachedColumnCount) {
            LinearLayout topLineLayout = new LinearLayout(this.context);
            topLineLayout.setTag(this.cachedColumnCount);
            topLineLayout.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
            // The fixed block holds two single-line labels stacked in one column width. Their
            // gravity comes from columns[0] and columns[1], so columns needs at least two cells.
            topLineLayout.setMinimumHeight(StringUtils.dip2px(50.0f));
            topLineLayout.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
            topLineLayout.setGravity(Gravity.CENTER_VERTICAL);
            this.fixedColumns = new LinearLayout(this.context);
            this.fixedColumns.setLayoutParams(this.wideParams);
            this.fixedColumns.setOrientation(LinearLayout.VERTICAL);
            this.fixedColumns.setGravity(Gravity.CENTER);
            TextView firstLabel = new TextView(this.context);
            firstLabel.setEllipsize(TextUtils.TruncateAt.END);
            firstLabel.setLayoutParams(this.weightedParams);
            firstLabel.setSingleLine(true);
            firstLabel.setGravity(columns[0].gravity);
            firstLabel.setPadding(2, 6, 2, 0);
            TextView secondLabel = new TextView(this.context);
            secondLabel.setEllipsize(TextUtils.TruncateAt.END);
            secondLabel.setLayoutParams(this.weightedParams);
            secondLabel.setSingleLine(true);
            secondLabel.setGravity(columns[1].gravity);
            secondLabel.setPadding(2, 0, 2, 6);
            this.fixedColumns.addView(firstLabel);
            this.fixedColumns.addView(secondLabel);
            topLineLayout.addView(this.fixedColumns);
            this.scrollColumns = new LinearLayout(this.context);
            this.scrollColumns.setId(-6709249);
            LinearLayout scrollLayout = this.scrollColumns;
            int columnCount = columns.length;
            if (this.rowLayoutParams == null) {
                // 滚动区域的宽度只计算一次
                int newWith = this.columnWidth - this.widthOffset / 4;
                this.rowLayoutParams = new LinearLayout.LayoutParams((columnCount - 1) * newWith, -1);
            }
            scrollLayout.setLayoutParams(this.rowLayoutParams);
            // Cells from index 2 onward go into the strip. A cell without children becomes one
            // label; a cell with children becomes a vertical group with one label per child. Text
            // is filled later in getView.
            for (int col = 2; col < columns.length; col++) {
                if (columns[col].children == null) {
                    TextView textView = new TextView(this.context);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setLayoutParams(this.wideParams);
                    textView.setSingleLine(true);
                    textView.setGravity(columns[col].gravity);
                    if (this.textSize > 0.0f) {
                        textView.setTextSize(this.textSize);
                    }
                    this.scrollColumns.addView(textView);
                } else {
                    LinearLayout groupLayout = new LinearLayout(this.context);
                    groupLayout.setLayoutParams(this.wideParams);
                    groupLayout.setOrientation(LinearLayout.VERTICAL);
                    groupLayout.setGravity(Gravity.CENTER);
                    for (int child = 0; child < columns[col].children.length; child++) {
                        TextView childLabel = new TextView(this.context);
                        childLabel.setEllipsize(TextUtils.TruncateAt.END);
                        childLabel.setLayoutParams(this.wrapParams);
                        childLabel.setGravity(columns[col].children[child].gravity);
                        childLabel.setSingleLine(true);
                        groupLayout.addView(childLabel);
                    }
                    this.scrollColumns.addView(groupLayout);
                }
            }
            topLineLayout.addView(this.scrollColumns);
            recyclerView = topLineLayout;
        }
        // Padding is reapplied on reuse, so recycled rows pick up values set by resetPadding.
        recyclerView.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        return recyclerView;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final void setScrollX(int x) {
        this.scrollX = x;
    }

    /**
     * Each source setter leaves its source as the only one set, drops rows, and resets rowIndexes
     * to the identity for the new count.
     */
    public final void setDataSource(CurrencyInfo info, int rowCount) {
        this.dataSource = info;
        this.tableSource = null;
        this.pagedDataSource = null;
        this.rows = null;
        this.rowCount = rowCount;
        initIndexes(this.rowCount);
    }

    public final void setPagedDataSource(IndexQuote quote, int rowCount) {
        this.pagedDataSource = quote;
        this.tableSource = null;
        this.dataSource = null;
        this.rows = null;
        this.rowCount = rowCount;
        initIndexes(this.rowCount);
    }

    public final void setTableSource(DdxQuery ddxQuery, int rowCount) {
        this.tableSource = ddxQuery;
        this.dataSource = null;
        this.pagedDataSource = null;
        this.rows = null;
        this.rowCount = rowCount;
        initIndexes(this.rowCount);
    }

    /**
     * For every row of the table, loads the record into the push message. When loadStockInfo
     * returns true, the pushed snapshot fields are copied into that record through the template.
     * tableSource must be set.
     */
    public final void applyFilter(PushDataMessage pushDataMessage) {
        for (int index = 0; index < rowCount; index++) {
            tableSource.setIndex(index);
            if (pushDataMessage.loadStockInfo(tableSource.getCurrentRecord())) {
                ShowListRunnable.fillSnapshotFields(tableSource, pushDataMessage, template);
            }
        }
    }

    /**
     * Computed on the first call and cached. The limit is 0 for a CurrencyInfo source, 11 columns
     * for an IndexQuote, and otherwise (template.length − 5) columns, minus left and right
     * padding, and never below 0. For example, a 9-byte template with 270 px columns and left
     * padding 20 gives 4 × 270 − 20 = 1060. Later changes of source or padding do not update the
     * cached value.
     */
    public final int getMaxScrollX() {
        if (this.scrollLimit == -1) {
            if (this.dataSource != null) this.scrollLimit = 0;
            else if (this.pagedDataSource != null) this.scrollLimit = (this.columnWidth * 11) - this.paddingRight - this.paddingLeft;
            else if (this.template != null) this.scrollLimit = (this.columnWidth * ((this.template.length - 4) - 1)) - this.paddingRight - this.paddingLeft;
            if (this.scrollLimit < 0) this.scrollLimit = 0;
        }
        return this.scrollLimit;
    }

    /**
     * With SecurityKey rows set, their size replaces the argument. A count of 0 clears the
     * CurrencyInfo and IndexQuote sources but keeps tableSource. rowIndexes is not rebuilt here,
     * so positions past its length get loadRow's "--" row.
     */
    public final void setRowCount(int size) {
        if (this.rows != null) {
            size = this.rows.size();
        }
        if (size == 0) {
            this.dataSource = null;
            this.pagedDataSource = null;
        }
        this.rowCount = size;
    }

    public final DdxQuery getTableSource() {
        return this.tableSource;
    }

    /**
     * Only the left padding is kept; the other sides become 0, and each row picks up the change
     * when it is next bound.
     */
    public final void resetPadding(int left) {
        this.paddingTop = 0;
        this.paddingBottom = 0;
        this.paddingLeft = left;
        this.paddingRight = 0;
    }

    public final ArrayList<SecurityKey> getRows() {
        return this.rows;
    }

    /**
     * Each call takes width/4 + 1 pixels off the shared column params and off any current strip
     * params, so repeated calls add up; for example, width 40 removes 11 px each time.
     */
    public final void adjustWidths(int width) {
        this.widthOffset = width;
        if (this.wideParams != null) {
            this.wideParams.width -= (width / 4) + 1;
        }
        if (this.wideParams != null) {
            this.wrapParams.width -= (width / 4) + 1;
        }
        if (this.rowLayoutParams != null) {
            this.rowLayoutParams.width -= (width / 4) + 1;
        }
    }

    @Override
    public int getCount() {
        return this.rowCount;
    }

    /**
     * Moves the active source's cursor to the row and returns the source object itself. Every call
     * therefore returns the same object, which reflects the last position asked for. For a table
     * the position goes through rowIndexes. An out-of-range position, or no source, gives null.
     */
    @Override
    public Object getItem(int position) {
        BasePacket basePacket = null;
        if (tableSource != null) {
            if (rowIndexes != null && position < rowIndexes.length) {
                tableSource.setIndex(rowIndexes[position]);
                basePacket = this.tableSource;
            }
        } else if (dataSource != null) {
            dataSource.setIndex(position);
            basePacket = dataSource;
        } else if (pagedDataSource != null) {
            pagedDataSource.setIndex(position);
            basePacket = pagedDataSource;
        }
        return basePacket;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * 真正的构建单行的函数
     */
    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // When loadRow returns null, the recycled view is returned unchanged. Otherwise child 0 of
        // the row is the fixed block and child 1 is the strip.
        QuoteCell[] rowData = loadRow(index);
        View newRow;
        if (rowData != null) {
            newRow = createRowView(convertView, rowData);
            this.fixedColumns = (LinearLayout) ((LinearLayout) newRow).getChildAt(0);
            this.scrollColumns = (LinearLayout) ((LinearLayout) newRow).getChildAt(1);
            // Scrolling to the shared scrollX keeps new and recycled rows lined up at the current
            // horizontal position.
            this.scrollColumns.scrollTo(this.scrollX, 0);

            for (int col = 0; col < fixedColumns.getChildCount(); col++) {
                if (col >= rowData.length) {
                    break;
                }
                TextView colView = (TextView) fixedColumns.getChildAt(col);
                // A blank cell hides its fixed label, leaving the other label to fill the block.
                // Otherwise the label gets the cell's text and color, with sizes from dimension
                // resources: font_small for the first label and font_smallest for the second.
                if (rowData[col].text.trim().length() == 0) {
                    colView.setVisibility(View.GONE);
                } else {
                    colView.setVisibility(View.VISIBLE);
                    colView.setText(rowData[col].text);
                    colView.setTextColor(rowData[col].color);

                    //  这里可以设置新增的textview的大小
                    if (col == 0) {
                        colView.setTextSize(StringUtils.pxToSp(StringUtils.getDimension(R.dimen.font_small)));
                    } else if (col == 1) {
                        colView.setTextSize(StringUtils.pxToSp(StringUtils.getDimension(R.dimen.font_smallest)));
                    }
                }
            }

            // Strip children line up with cells from index 2 onward. A plain label takes its
            // cell's text, size and color; a group takes those values from each child cell in
            // order.
            for (int i = 2; i < rowData.length; i++)
                if (scrollColumns.getChildAt(i - 2) instanceof TextView) {
                    TextView textView = (TextView) scrollColumns.getChildAt(i - 2);
                    textView.setText(rowData[i].text);
                    textView.setTextSize(rowData[i].textSize);
                    textView.setTextColor(rowData[i].color);
                } else if (scrollColumns.getChildCount() != 0) {
                    LinearLayout linearLayout =
                            (LinearLayout) scrollColumns.getChildAt(i - 2);
                    for (int j = 0; j < linearLayout.getChildCount(); j++) {
                        TextView textView = (TextView) linearLayout.getChildAt(j);
                        textView.setText(rowData[i].children[j].text);
                        textView.setTextSize(rowData[i].children[j].textSize);
                        textView.setTextColor(rowData[i].children[j].color);
                    }
                }
            // -1 as a color is opaque white.
            newRow.setBackgroundColor(-1);
        } else {
            newRow = convertView;
        }
        return newRow;
    }
}
