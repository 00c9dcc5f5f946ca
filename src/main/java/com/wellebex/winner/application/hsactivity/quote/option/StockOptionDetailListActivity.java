/*
 * Option T-quote screen for one underlying. onWellebexCreate reads the underlying and market from
 * the intent and wires the detail view's three callbacks. onResume requests expiry dates and
 * registers both the activity and the header view for pushes, and onPause undoes those
 * registrations. Replies arrive at optionQuoteHandler, which fills dataAdapter, priceUnit and
 * records. getKeys returns records as this listener's push keys, and onPush updates dataAdapter's
 * contracts in place.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.sdk.comm.impl.packet.Packet;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.option.view.QuoteOptionDataStore;
import com.wellebex.winner.application.hsactivity.quote.option.view.QuoteOptionObjectView;
import com.wellebex.winner.application.hsactivity.quote.option.view.StockOptionDetailListView;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionContract;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.List;

/**
 * 期权行情主界面.
 */
public class StockOptionDetailListActivity extends AbstractActivity implements PushListener
{

    /**
     * The fields below without modifiers are package-private, so the listener and handler classes
     * in this package can read and write them directly.
     */
    StockOptionDetailListView detailListView;

    /**
     * Keys of the contracts from the last list reply, set by OptionQuoteHandler; null until then,
     * and returned by getKeys.
     */
    List<SecurityKey> records;

    /**
     * Underlying position taken from the option_object_stock extra; onResume dereferences it, so
     * the screen needs that extra.
     */
    StockPosition optionObject;

    /**
     * Field numbers that CodeSelectListener sends as the query payload; set in onWellebexCreate.
     */
    protected byte[] requestFields;

    protected int marketType;

    QuoteOptionDataStore dataAdapter = new QuoteOptionDataStore();

    private QuoteOptionObjectView objectView;

    /**
     * Created during field initialisation, before onWellebexCreate runs; the handler reads
     * activity fields only when a reply arrives.
     */
    Handler   optionQuoteHandler = new OptionQuoteHandler(this);

    // 价格的换算单位
    static int priceUnit  = 1000;

    /**
     * Copies pushed bid, last and ask into every loaded contract whose call or put key
     * matches the push, then redraws the list once on the UI thread.
     */
    @Override
    public final void onPush(PushDataMessage pushMessage)
    {

        // When no contracts are loaded, both the loop and the redraw are skipped.
        if (dataAdapter.getItems() != null && dataAdapter.getItems().size() > 0)
        {
            for (int i = 0; i < dataAdapter.getItems().size(); i++)
            {
                // The call and put checks are independent, so one push is tested against both
                // quotes of each contract.
                OptionContract op = dataAdapter.getItems().get(i);
                // 如果是认购期权合约
                if (pushMessage.loadStockInfo(op.getCallQuote()))
                {
                    // 认购买1价
                    op.setCallBid(pushMessage.getBuyPriceStr1());
                    // 认购买1量 (putLast, as QuoteOptionDataStore fills it)
                    op.setPutLast(String.valueOf(pushMessage.getBuyAmount1()));
                    // 认购卖1价 (callLast)
                    op.setCallLast(pushMessage.getSellPriceStr1());
                }
                // 如果是认沽期权合约
                if (pushMessage.loadStockInfo(op.getPutQuote()))
                {
                    // 认沽买1价
                    op.setPutBid(pushMessage.getBuyPriceStr1());
                    // 认沽买1量 (putIv)
                    op.setPutIv(String.valueOf(pushMessage.getBuyAmount1()));
                    // 认沽卖1价
                    op.setPutAsk(pushMessage.getSellPriceStr1());

                }
            }

            // One redraw is posted for the whole push, not one per contract.
            runOnUiThread(new PushUpdateRunnable(this));
        }

    }

    /**
     * Built during field initialisation and attached to the back button in initTitleBar.
     */
    View.OnClickListener backClickListener = new BackButtonListener(this);

    private ImageButton backButton;

    @Override
    protected final void initTitleBar()
    {
        // The base title bar is set up first, so the back-button settings below are applied after
        // it.
        super.initTitleBar();
        // 返回按钮
        backButton = (ImageButton) findViewById(R.id.left_back_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.home_title_btn_back);
        backButton.setOnClickListener(backClickListener);
    }

    @Override
    public final List<SecurityKey> getKeys()
    {
        return records;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.stock_option_detail_list_activity);
        // detailListView has to be found before the three callbacks below are set on it.
        detailListView = (StockOptionDetailListView) findViewById(R.id.quote_treport);

        // 页头对象的信息
        optionObject = (StockPosition) (super.getIntent().getSerializableExtra("option_object_stock"));

        // Defaults to 28928 when the intent carries no option_market_type.
        marketType = getIntent().getIntExtra("option_market_type", 28928);
        detailListView.setListener(new CodeSelectListener(this));
        detailListView.setFirstCallback(new StockItemListener(this));
        detailListView.setSecondCallback(new OptionTradeListener(this));

        objectView = (QuoteOptionObjectView) findViewById(R.id.quote_object_view);

        // Eight field numbers used as the payload of each list query that CodeSelectListener
        // builds.
        requestFields = new byte[] { 52, 62, 53, 63, 117, 1,
                2, 77 };

    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Both the activity and the header view are unregistered, matching the two registrations
        // in onResume.
        PushManager.unregister(this);
        PushManager.unregister(objectView);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // This runs on every resume, so returning to the screen fetches the expiry dates again.
        String code = optionObject.getProductName();
        // Asks for the expiry dates of the underlying code; the reply comes back to optionQuoteHandler with
        // function id 5017.
        RecordPacket p = new RecordPacket(109, 5017);
        // vc_code carries the underlying's code.
        p.setField("vc_code", code);
        ResponseMessage packet = new Packet();
        packet.setPeer(p);
        TradeConnection.send(packet, optionQuoteHandler);

        // The header is bound and push registration happens after the request is sent; registering
        // here and unregistering in onPause limits pushes to the time the screen is in the
        // foreground.
        objectView.bindStock(optionObject);
        PushManager.register(this);
        PushManager.register(objectView);
    }

}
