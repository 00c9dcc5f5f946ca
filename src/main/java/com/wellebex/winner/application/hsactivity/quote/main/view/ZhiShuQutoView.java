/*
 * Shows a row of index tiles, one per security given to setStocks, each of equal width and tagged
 * with its code. Each tile is backed by an IndexItem holding its texts and colours. Snapshot
 * packets (function 36862) set the name, the reference price and the first values. Later pushes,
 * tick series and leading-index intraday packets recompute price, change, percent and volume
 * against that reference. After each update, refreshItems posts one ZhiShuQuoteUpdater per tile to
 * copy the item into its TextViews. setStocks must run before subscribe, which sends the
 * subscription and registers for pushes.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.index2.QuotePacket;
import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.LeadingIndexIntraday;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.TickSeriesReport;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.home.components.IndexItem;
import com.wellebex.winner.application.hsactivity.home.components.IndexWidget;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ZhiShuQutoView extends LinearLayout implements PushListener {

    /**
     * A zero-length array used only as a monitor. onPush holds it; onPacket and setStocks do not.
     */
    private byte[] lock = new byte[0];
    Timer timer = new Timer();
    /**
     * Security keys in tile order. setStocks replaces the list and getKeys returns it.
     */
    ArrayList<SecurityKey> stocks;
    private List<LinearLayout> itemLayouts = new ArrayList<LinearLayout>();
    private List<StockPosition> stockInfos = new ArrayList<StockPosition>();
    /**
     * Parallel by index to itemLayouts: entry k is drawn into tile k. Incoming data is matched by
     * code string, so items that share a code all receive the same update.
     */
    List<IndexItem> indexItems = new ArrayList<IndexItem>();
    private Handler handler = new ZhiShuQuoteHandler(this);
    Context context;

    public ZhiShuQutoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ZhiShuQutoView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        stocks = new ArrayList<SecurityKey>();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * View.post queues each updater for the UI thread, so TextViews are only touched there even
     * when this is called from a push thread. itemLayouts needs at least as many entries as
     * indexItems.
     */
    private void refreshItems() {
        for (int k = 0; k < indexItems.size(); k++) {
            LinearLayout itemLayout = itemLayouts.get(k);
            TextView nameTv = (TextView) itemLayout.findViewById(R.id.zhi_shu_name);
            TextView tailValueTv = (TextView) itemLayout.findViewById(R.id.zhi_shu_price);
            TextView volumeTv = (TextView) itemLayout.findViewById(R.id.zhi_shu_value);
            TextView percentTv = (TextView) itemLayout.findViewById(R.id.zhi_shu_percent);
            IndexItem item = indexItems.get(k);
            post(new ZhiShuQuoteUpdater(this, nameTv, item, tailValueTv, percentTv,
                    volumeTv));
        }
    }

    /**
     * One listener shared by all tiles; each tile's tag carries its security code.
     */
    View.OnClickListener itemClickListener = new ZhiShuTagClickListener(this);

    /**
     * Sends the list request for stocks with IndexWidget.subscribeKey, directing replies to the
     * handler, then registers this view as a push listener.
     */
    public final void subscribe() {
        TradeRequests.sendListBytes(stocks, IndexWidget.subscribeKey, handler);
        PushManager.register(this);
    }

    @Override
    public final void onPush(PushDataMessage data) {
        // the level of the last market found is kept for the following stocks
        float level = 1000;
        // The whole scan holds lock, so two onPush calls never process at the same time.
        synchronized (lock) {
            for (int k = 0; k < stocks.size(); ++k) {
                SecurityKey stock = stocks.get(k);
                if (data.containsSecurity(stock) == false)
                    continue;
                QuotePacket quote = data.findEntry(stock);

                PriceTableMessage.getInstance();
                FieldInfo indexLevel = PriceTableMessage.findEntry(stock.getMarket());
                if (indexLevel != null) {
                    level = indexLevel.level;
                }
                // The raw change value is divided by the market level: with level 1000, a raw 3250
                // gives 3.25. That result is used as the current price.
                float currentPrice = quote.getData().getPriceChangeValue() / level;
                float volume = quote.getData().getTotalVolume();
                for (int i = 0; i < indexItems.size(); i++) {
                    IndexItem item = indexItems.get(i);
                    if (item.code.equals(stock.getCode())) {
                        item.changeColor = ColorTheme.changeColor(currentPrice, item.lastPrice);
                        // Volume is multiplied by 100 only for market index 0 with market type
                        // 0x1000. For example, 1234.5 is formatted from "123450.0".
                        int vScale = (stock.getMarketIndex() == 0 && stock.getMarketType() == 0x1000)?100:1;
                        item.volumeText = StringUtils.formatDecimal(""+vScale*volume, 2);
                        item.priceText = PriceTableMessage.getFormat(stock).format(currentPrice);
                        item.percentText = StringUtils.formatChangePercent(stock,currentPrice, item.lastPrice);
                        item.changeText = StringUtils.formatChange(currentPrice,item.lastPrice);
                        StockPosition stockNow = new StockPosition();
                        stockNow.setCostPrice(item.lastPrice);
                        stockNow.setCurrentPrice(currentPrice);
                        stockNow.setProduct(stock);
                    }
                }
                // Runs once per matching stock, so a push that carries several stocks posts
                // several rounds of updaters.
                refreshItems();
            }
        }

    }

    /**
     * Only function 36862 is handled. Its body is split into packets, each is decoded by
     * MessageFactory and dispatched by type.
     */
    public final void onPacket(ResponseMessage message) {
        switch (message.getFunctionId()) {
            case 36862: {

                CombinedPacket packets = new CombinedPacket(message.getBody());
                // A bundle with no data is dropped whole.
                if (packets.getData() == null) {
                    break;
                }

                int entryCount = packets.getCount();
                for (int entryIndex = 0; entryIndex < entryCount; ++entryIndex) {
                    byte[] packet = packets.getPacket(entryIndex);
                    BaseMessage Message = MessageFactory.create(packet);
                    // For a snapshot, the shown price and change come from getAveragePrice,
                    // measured against getLastPrice. The volume text is built from getOpenPrice.
                    if (Message instanceof QuoteView) {
                        QuoteView snapshot = (QuoteView) Message;
                        for (int i = 0; i < stocks.size(); i++) {
                            SecurityKey stock = stocks.get(i);
                            if (snapshot.selectKey(stock) == false)
                                continue;
                            for (int j = 0; j < indexItems.size(); j++) {
                                IndexItem item = indexItems.get(j);

                                if (item.code.equals(stock.getCode())) {
                                    item.name = snapshot.getDescription();
                                    // This becomes the reference that later push, tick and
                                    // intraday updates compare against. Before a snapshot arrives,
                                    // the item keeps whatever IndexItem starts with.
                                    item.lastPrice = snapshot.getLastPrice();
                                    item.loaded = true;
                                    item.nameColor = -16777216;
                                    int vScale = (stock.getMarketIndex() == 0 && stock.getMarketType() == 0x1000)?100:1;
                                    item.volumeText = StringUtils.formatDecimal(String.valueOf(vScale*snapshot.getOpenPrice()), 2);
                                    item.volumeColor = -16777216;
                                    item.changeColor = ColorTheme.changeColor(snapshot.getAveragePrice(), snapshot.getLastPrice());
                                    item.priceText = PriceTableMessage.getFormat(stock).format(snapshot.getAveragePrice());
                                    item.percentText = StringUtils.formatChangePercent(stock, snapshot.getAveragePrice(), snapshot.getLastPrice());
                                    item.changeText = StringUtils.formatChange(snapshot.getAveragePrice(), snapshot.getLastPrice());
                                }

                            }
                        }
                        // refreshItems runs here and again at the end of the packet loop, so a
                        // snapshot packet posts two rounds of updaters.
                        refreshItems();
                    } else if (Message instanceof TickSeriesReport) {
                        TickSeriesReport report = (TickSeriesReport) Message;

                        for (int j = 0; j < indexItems.size(); j++) {
                            IndexItem item = indexItems.get(j);
                            if (item.code.equals(report.getSecurity().getCode())) {
                                StockPosition stockNow = new StockPosition();
                                stockNow.setCostPrice(item.lastPrice);
                                stockNow.setCurrentPrice(report.getLastPrice());
                                stockNow.setProduct(report.getSecurity());

                                item.changeColor = ColorTheme.changeColor(report.getLastPrice(), item.lastPrice);
                                int vScale = (report.getSecurity().getMarketIndex() == 0 && report.getSecurity().getMarketType() == 0x1000)?100:1;
                                item.volumeText = StringUtils.formatDecimal(""+vScale*report.getTotal(), 2);
                                item.priceText = PriceTableMessage.getFormat(report.getSecurity()).format(report.getLastPrice());
                                item.percentText = StringUtils.formatChangePercent(report.getSecurity(), report.getLastPrice(), item.lastPrice);
                                item.changeText = StringUtils.formatChange(report.getLastPrice(),item.lastPrice);
                            }
                        }
                        refreshItems();
                    } else if (Message instanceof LeadingIndexIntraday) {
                        LeadingIndexIntraday intraday = (LeadingIndexIntraday) Message;

                        for (int j = 0; j < indexItems.size(); j++) {
                            IndexItem item = indexItems.get(j);
                            if ((item.code).equals(intraday.getSecurity().getCode())) {
                                StockPosition stockNow = new StockPosition();
                                stockNow.setCostPrice(item.lastPrice);
                                stockNow.setCurrentPrice(intraday.getLastPrice());
                                stockNow.setProduct(intraday.getSecurity());

                                item.changeColor = ColorTheme.changeColor(intraday.getLastPrice(), item.lastPrice);
                                int vScale = (intraday.getSecurity().getMarketIndex() == 0 && intraday.getSecurity().getMarketType() == 0x1000)?100:1;
                                item.volumeText = StringUtils.formatDecimal(""+vScale*intraday.getTotal(), 2);
                                item.priceText = PriceTableMessage.getFormat(intraday.getSecurity()).format(intraday.getLastPrice());
                                item.percentText = StringUtils.formatChangePercent(intraday.getSecurity(), intraday.getLastPrice(), item.lastPrice);
                                item.changeText = StringUtils.formatChange(intraday.getLastPrice(),item.lastPrice);
                            }
                        }
                    }
                    // Runs for every packet, including types that no branch above handles.
                    refreshItems();
                }

                break;
            }

            default:
                break;
        }
    }

    /**
     * Builds one tile per key; width 0 with weight 1 shares the row evenly. Each tile gets a
     * matching placeholder IndexItem. A second call appends more tiles and items instead of
     * replacing them, while stocks itself is replaced.
     */
    public final void setStocks(ArrayList<SecurityKey> stocks) {
        this.stocks = stocks;

        for (int i = 0; i < this.stocks.size(); ++i) {
            // Inflating with a null parent leaves the root without layout params, so explicit
            // params are set next.
            LinearLayout itemWrapLayout = (LinearLayout) LayoutInflater.from(
                    context).inflate(R.layout.zhi_shu_quote_item, null);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            itemWrapLayout.setLayoutParams(params);

            itemWrapLayout.setGravity(Gravity.CENTER);
            itemWrapLayout.setTag(this.stocks.get(i).getCode());
            itemWrapLayout.setOnClickListener(itemClickListener);

            itemLayouts.add(itemWrapLayout);
            addView(itemWrapLayout);
        }

        for (int i = 0; i < stocks.size(); i++) {
            StockPosition stockinfo = new StockPosition(stocks.get(i));
            stockInfos.add(stockinfo);
            // Starts as a placeholder with "--" texts and loaded false. The code is then set to
            // the real one, and updates match on that code.
            IndexItem item = new IndexItem();
            item.code = "--";
            item.name = "--";
            item.nameColor = 394758;
            item.volumeText = "--";
            item.volumeColor = 4868168;
            item.changeColor = -1;
            item.priceText = "--";
            item.percentText = "--";
            item.changeText = "--";
            item.loaded = false;
            item.code = stocks.get(i).getCode();
            indexItems.add(item);
        }
    }

    /**
     * Returns the live list held by this view, not a copy.
     */
    @Override
    public final List<SecurityKey> getKeys() {
        return stocks;
    }
}
