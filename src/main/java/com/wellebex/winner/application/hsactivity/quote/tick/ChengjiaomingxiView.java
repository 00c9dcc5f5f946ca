/*
 * Draws a stock's trade records as columns that fill top to bottom. Mode 1 shows time, price and
 * volume on each row, while mode 2 shows price and volume and gives each new time its own
 * highlighted header row. Data arrives through postTickData and onPush, which queue tasks with
 * post. prepareItems reshapes tickItems and pushes the number of real records on the page onto
 * scrollSteps, which notifyScroll and scrollBack report to the ScrollCallback. visibleCount,
 * rowHeight and columnCount together decide how many records fit and where onDraw places them, and
 * push data is registered only while the window is visible.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.pair.ShortPair;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.TradeRecordSource;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class ChengjiaomingxiView extends View implements PushListener {
    private final int itemPadding;
    /**
     * Added above and below the text to form rowHeight.
     */
    private final int itemMargin;
    private Context context;
    StockPosition stockInfo;
    int visibleCount;// 显示记录数量
    private GestureDetector gestureDetector;
    private float textSize;
    private int textHeight;
    private float numberWidth;
    /**
     * Text height plus twice itemMargin; the activity divides its height by this to size a page.
     */
    int rowHeight;
    /**
     * 1 or 2 once setDisplayMode has run, since a 3 is stored as 1.
     */
    byte displayMode;
    /**
     * How many record columns share the width; columnSpan is how many number slots onDraw splits
     * each column into.
     */
    int columnCount;
    float volumeWidth;
    float amountWidth;
    private int columnSpan;
    /**
     * 交易时段
     */
    private List<ShortPair> tradingRanges;
    /**
     * 成交明细列表
     */
    List<MingXiItem> tickItems;
    boolean loading;
    /**
     * True when the last prepared list held more records than fit on one screen.
     */
    boolean hasMore;
    private ScrollCallback scrollCallback;
    int perHand;
    /**
     * First index of tickItems that gets drawn; prepareItems resets it to 0.
     */
    int scrollOffset;
    /**
     * Stack of real-record counts, one pushed per prepareItems call; scrollBack pops two at a
     * time.
     */
    List<Short> scrollSteps;
    long lastTickTime;
    float tickWidth;

    /**
     * Both constructors set the same defaults. context is stored before initView, which reads
     * resources through it.
     */
    public ChengjiaomingxiView(Context context) {
        super(context);
        this.itemPadding = 16;
        this.itemMargin = 5;
        this.context = null;
        stockInfo = null;
        this.visibleCount = 50;
        this.textSize = 14.0f;
        this.textHeight = 0;
        this.numberWidth = 0.0f;
        this.rowHeight = 0;
        this.volumeWidth = 0.0f;
        this.amountWidth = 0.0f;
        tradingRanges = null;
        tickItems = null;
        perHand = 0;
        scrollSteps = new ArrayList<Short>();
        this.context = context;
        initView();
    }

    public ChengjiaomingxiView(Context context, AttributeSet attr) {
        super(context, attr);
        this.itemPadding = 16;
        this.itemMargin = 5;
        this.context = null;
        stockInfo = null;
        this.visibleCount = 50;
        this.textSize = 14.0f;
        this.textHeight = 0;
        this.numberWidth = 0.0f;
        this.rowHeight = 0;
        this.volumeWidth = 0.0f;
        this.amountWidth = 0.0f;
        tradingRanges = null;
        tickItems = null;
        perHand = 0;
        scrollSteps = new ArrayList<Short>();
        this.context = context;
        initView();
    }

    /**
     * 价格低于基准时取绿色，否则取红色.
     */
    static int getRiseFallColor(float value, float base) {
        // A value equal to base takes the second color.
        return value < base ? -16733900 : -898729;
    }

    /**
     * 初始化视图.
     */
    private void initView() {
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(false);

        // The detector is fed only in mode 2, by onTouchEvent.
        gestureDetector = new GestureDetector(new ChengjiaomingxiGestureListener(this));
        this.tickItems = new ArrayList<MingXiItem>();
        this.textSize = StringUtils.pxToSp(StringUtils.getDimension(R.dimen.font_smaller));
        this.textHeight = context.getResources().getDimensionPixelSize(R.dimen.mingxi_text_size);
        // Example: a text size of 30 px gives 30 + 5 * 2 = 40.
        this.rowHeight = this.textHeight + this.itemMargin * 2;
    }

    /**
     * 按当前高度重算显示条数，并丢弃超出的旧数据.
     */
    void trimItems() {
        // Records that fit are whole rows times columns, and the oldest entries at the front are
        // removed until the list fits. Example: 400 px with no padding, rows of 40 and 2 columns
        // give 20, so 25 items lose the first 5; a shorter list loses none.
        this.visibleCount = (getHeight() - getPaddingTop() - getPaddingBottom()) / this.rowHeight
                * this.columnCount;
        int extra = this.tickItems.size() - this.visibleCount;
        for (int i = 0; i < extra; i++) {
            this.tickItems.remove(0);
        }
    }

    /**
     * 整理新数据：完整模式下在每个新时间前插入时间行，并记录本页的成交条数.
     */
    void prepareItems() {
        this.scrollOffset = 0;
        this.visibleCount = (getHeight() - getPaddingTop() - getPaddingBottom()) / this.rowHeight
                * this.columnCount;
        List<MingXiItem> list = new ArrayList<MingXiItem>();
        int headerCount;
        // In mode 2 a highlighted copy of the first record of each time run is placed before it.
        // Example with times A, A, B: the list becomes header A, A, A, header B, B.
        if (this.displayMode == 2) {
            int index = 0;
            int i = 0;
            String lastTime = null;
            headerCount = 0;
            while (i < this.tickItems.size()) {
                MingXiItem item = this.tickItems.get(i);
                if (!this.tickItems.get(i).getTime().equals(lastTime)) {
                    MingXiItem header = new MingXiItem(item);
                    header.highlight();
                    // Only headers placed inside the first screen are counted, because they take
                    // slots that real records would otherwise fill.
                    headerCount = index < this.visibleCount ? headerCount + 1 : headerCount;
                    list.add(index, header);
                    index++;
                    list.add(index, item);
                } else {
                    list.add(index, item);
                }
                lastTime = item.getTime();
                i++;
                index++;
            }
            this.tickItems = list;
        } else {
            headerCount = 0;
        }
        // The pushed step is the number of real records on the first screen. Example: visibleCount
        // 4 and the list above (5 entries, headers at 0 and 3) push 4 - 2 = 2 and set hasMore.
        if (this.tickItems.size() > this.visibleCount) {
            this.scrollSteps.add(Short.valueOf((short) (this.visibleCount - headerCount)));
            this.hasMore = true;
        } else {
            this.scrollSteps.add(Short.valueOf((short) (this.tickItems.size() - headerCount)));
            this.hasMore = false;
        }
        this.loading = true;
    }

    protected final void notifyScroll() {
        // 通知上层新的序号
        if (this.scrollCallback != null && this.scrollSteps.size() > 0) {
             // Reports the newest step, the record count of the page just prepared.
             scrollCallback.onStepUp(scrollSteps.get(scrollSteps.size() - 1));
        }
    }

    public final void setDisplayMode(byte m) {
        this.displayMode = m;
        // Mode 3 draws like mode 1 but in a single column; any other value keeps the previous
        // column settings.
        if (m == 1) {
            columnCount = 2;
            columnSpan = 3;
        } else if (m == 2) {
            columnCount = 3;
            columnSpan = 2;
        } else if (m == 3) {
            this.displayMode = 1;
            columnCount = 1;
            columnSpan = 3;
        }
    }

    /**
     * @param num the visible count to set
     */
    public final void setVisibleCount(int num) {
        // prepareItems and trimItems later recompute this from the view height.
        this.visibleCount = num;
    }

    public final void postTickData(TradeRecordSource data, SecurityKey code, boolean yesterday) {
        // TickDataTask runs through post, and the yesterday flag is passed along unchanged.
        post(new TickDataTask(this, data, code, yesterday));
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gestures are handled only in mode 2, and super still runs so normal click and focus
        // handling go on.
        if (this.displayMode == 2 ) {
            this.gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void onPush(PushDataMessage msg) {
        // Pushes for other securities are ignored, and matching ones are applied by a task queued
        // with post.
        if (this.stockInfo != null && msg.containsSecurity(stockInfo.getProduct())) {
            post(new ChengjiaomingxiRefreshTask(this, msg));
        }
    }

    /**
     * 设置滚动结果回调接口.
     */
    public final void setScrollCallback(ScrollCallback c) {
        this.scrollCallback = c;
    }

    /**
     * @param stock the stock to set
     */
    public final void setStockInfo(StockPosition stock) {
        this.stockInfo = stock;
        // Ranges are refreshed only when a product is present; otherwise tradingRanges keeps its
        // previous value.
        if (stock != null && this.stockInfo.getProduct() != null) {
            List<ShortPair> ranges = PriceTableMessage.getInstance()
                    .getRangeList(this.stockInfo.getProductType());

            if (ranges.size() == 0) {
                ranges = new ArrayList<ShortPair>();
                // 给个默认值
                ranges.add(new ShortPair((short) 570, (short) 690));
                ranges.add(new ShortPair((short) 780, (short) 900));
            }

            // 交易时间序列副本
            this.tradingRanges = new ArrayList<ShortPair>();
            for (int i = 0; i < ranges.size(); i++) {
                ShortPair shortPair = ranges.get(i);
                this.tradingRanges.add(new ShortPair(shortPair.getFirst(), shortPair.getSecond()));
            }
        }
    }

    /**
     * 设置当前股票并更新推送.
     */
    public final void bindStock(StockPosition stock) {
        this.stockInfo = stock;
        this.stockInfo.getProduct();
        // Called after the stock is replaced, so getKeys already reports the new product when
        // PushManager is updated.
        PushManager.updateListener(this);
    }

    protected final void scrollBack() {
        // Needs at least two steps: the one before the newest goes to onStepDown and then both are
        // removed. Example: [40, 38, 35] calls onStepDown(38) and leaves [40].
        if (this.scrollCallback != null && this.scrollSteps.size() > 1) {
            this.scrollCallback.onStepDown(this.scrollSteps.get(this.scrollSteps.size() - 2));
            this.scrollSteps.remove(this.scrollSteps.size() - 1);
            this.scrollSteps.remove(this.scrollSteps.size() - 1);
        }
    }

    /**
     * @param textSize the textSize to set
     */
    public final void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * 取每行的高度.
     */
    public final int getRowHeight() {
        return this.rowHeight;
    }

    /**
     * Walks a 1-based index through tradingRanges to a minute of the day, matching the activity's
     * tick index for unshifted ranges. Example with 570-690 and 780-900: index 31 gives 600, index
     * 121 gives 780 and index 150 gives 809.
     */
    public final int getTimeOffset(int index) {
        int subIndex = index - 1;
        int current = 0;
        // Index 0 gives 9:25 for market types 4096 and 12288. For other markets it falls through
        // to one minute before the first range starts.
        if ((-1 == subIndex)
                && (4096 == this.stockInfo.getProduct()
                        .getMarketType() || 12288 == this.stockInfo
                        .getProduct().getMarketType())) {
            current = 9 * 60 + 25;
        } else if (this.tradingRanges != null) {
            for (int i = 0; i < this.tradingRanges.size(); i++) {
                ShortPair shortPair = this.tradingRanges.get(i);
                int time = shortPair.getSecond() - shortPair.getFirst();

                // An index past every range leaves current at 0.
                if (shortPair.getFirst() + subIndex < shortPair.getSecond()) {
                    current += shortPair.getFirst() + subIndex;
                    break;
                }

                subIndex -= time;

            }
        }
        /* 将下一个交易日的点的索引转换为前一个交易日点的索引（凌晨12点跨一天） */
        if (current < 0) {
            current += 24 * 60;
        }
        return current % (24 * 60);
    }

    /**
     * 清空所有数据.
     */
    public final void clearItems() {
        if (this.tickItems != null) {
            this.tickItems.clear();

            invalidate();
        }
    }

    /**
     * 当前股票每手股数
     */
    public final void setPerHand(int hand) {
        perHand = hand;
    }

    /**
     * 清空所有数据.
     */
    public final void clearAll() {
        // Differs from clearItems by also emptying scrollSteps, so scrollBack has nothing to step
        // back to.
        if (this.tickItems != null) {
            this.tickItems.clear();
            this.scrollSteps.clear();
            invalidate();
        }
    }

    @Override
    public final List<SecurityKey> getKeys() {
        // Returns null, not an empty list, when no stock is set.
        List<SecurityKey> list = null;
        if (this.stockInfo != null) {
            list = new ArrayList<SecurityKey>();
            list.add(this.stockInfo.getProduct());
        }
        return list;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.tickItems == null || this.tickItems.size() == 0) {
            return;
        }
        // 绘制
        int width = this.getWidth();
        int height = this.getHeight();

        // 实际绘制区域
        int rectWidth = width - getPaddingLeft() - getPaddingRight();
        int rectHeight = height - getPaddingTop() - getPaddingBottom();

        // 四周留空
        int left = 0 + getPaddingLeft();
        int top = 0 + getPaddingTop();

        // Each column is this wide; numberWidth below splits it into columnSpan slots after a 10
        // px margin.
        int bwidth = rectWidth / this.columnCount;

        this.numberWidth = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_numwidth);
        // Re-read on every draw, so move uses this text height rather than the one from initView.
        this.textHeight = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_fontheight);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(StringUtils.spToPx(textSize));
        paint.setColor(ColorTheme.colorDarkGray);
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(0);
        paint.setAntiAlias(false);
        paint.setAntiAlias(true);
        // Half the spare row height; each baseline sits at the row bottom minus move. Example:
        // rows of 40 and text of 30 give move 5, so row n has its baseline at top + 40n + 35.
        int move = (this.rowHeight - this.textHeight) / 2;

        // Records per column, with columns filling top to bottom. Example: 40 visible and 2
        // columns give 20, so record 20 starts the second column at left + bwidth.
        int row = (int) (this.visibleCount / this.columnCount);
        int base = row;

        int nextRow = 0;
        // 一列一列的写
        this.numberWidth = (bwidth - 10) / this.columnSpan;// 给数字前后加5个点的空白

        for (int i = 0; i < this.visibleCount; i++, nextRow++) {
            // 绘制滚动数据
            if (i >= base) {
                base += row;
                left += bwidth;
                nextRow = 0;
            }

            // 绘制每一条成交明细
            // 总是绘制文字，所以，宽度为字体的宽度
            paint.setTextAlign(Align.LEFT);

            if (this.scrollOffset + i >= this.tickItems.size()) {
                // 没有数据了
                break;
            }

            MingXiItem item = this.tickItems.get(this.scrollOffset + i);
            if (this.displayMode == 1) {
                // 时间
                float width2 = 0.0f;
                paint.setColor(ColorTheme.getColor2(R.color._676769));
                paint.setTextAlign(Align.LEFT);
                width2 = paint.measureText(item.getTime());
                int timeWidth = 0;
                // The time takes at least one slot, or its text width plus 3 when wider, and the
                // price starts right after it.
                if (width2 > this.numberWidth) {
                    timeWidth = (int) width2 + 3;
                } else {
                    timeWidth = (int) numberWidth;
                }
                canvas.drawText(item.getTime(), left + 0, top + nextRow * rowHeight + rowHeight
                        - move, paint);

                // 价格
                int right1 = timeWidth + 0;
                paint.setColor(item.getRatio());
                paint.setTextAlign(Align.LEFT);
                float width1 = 0.0f;
                width1 = paint.measureText(item.getPrice());
                float priceWidth = 0.0f;
                if (width1 > this.numberWidth) {
                    priceWidth = width1 + 3;
                } else {
                    priceWidth = numberWidth;
                }
                canvas.drawText(item.getPrice(), left + right1,
                        top + nextRow * rowHeight + rowHeight - move, paint);

                // 手数
                int right2 = (int) numberWidth * 2 + right1;
                String volume = item.getVolume();
                // 价格过宽时截断手数
                if (priceWidth > this.numberWidth) {
                    float charWidth = priceWidth - this.numberWidth;
                    width1 = paint.measureText(volume);
                    if (width1 > this.numberWidth - charWidth) {
                        charWidth = width1 / volume.length();
                        int volumeIndex = (int) ((width1 - paint.measureText("...")) / charWidth);
                        volume = volume.substring(0, volumeIndex) + "...";
                    }
                }
                paint.setColor(item.getColor());
                paint.setTextAlign(Align.RIGHT);
                canvas.drawText(volume, left + right2 - 40, top + nextRow * rowHeight + rowHeight
                        - move, paint);
            } else if (this.displayMode == 2) {

                // Header rows show only the time, centred in the column.
                if (item.isHighlighted()) {
                    paint.setColor(getResources().getColor(R.color.indexbar_marqueen_bg));
                    paint.setTextAlign(Align.LEFT);
                    // 显示时间
                    paint.setColor(ColorTheme.getColor2(R.color._676769));
                    paint.setTextAlign(Align.CENTER);
                    canvas.drawText(item.getTime(), left + bwidth / 2, top + nextRow * rowHeight
                            + rowHeight - move, paint);
                } else {

                    // 价格
                    int right1 = 0 + 20;
                    paint.setColor(item.getRatio());
                    paint.setTextAlign(Align.LEFT);
                    canvas.drawText(item.getPrice(), left + right1, top + nextRow * rowHeight
                            + rowHeight - move, paint);

                    // 手数
                    int right2 = (int) numberWidth * 2 + 0;
                    paint.setColor(item.getColor());
                    paint.setTextAlign(Align.RIGHT);
                    canvas.drawText(item.getVolume(), left + right2 - 40, top + nextRow
                            * rowHeight + rowHeight - move, paint);
                }
            }
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == View.VISIBLE) {
            // 窗口可见，注册推送
            PushManager.register(this);
        } else {
            // 窗口不可见，注销消息
            PushManager.unregister(this);
        }
    }
}
