/*
 * Shows a fund's detail. loadDetail saves the product and stock codes and requests the detail
 * record, and postDetail posts the reply to the handler wrapped in a FundDetailUpdater. Below the
 * summary fields, a RadioGroup switches between a scrollable message panel and a paged
 * MovePageListView. Each of the two static request methods hides the panel, shows the list and
 * queries a stock information service for the page holding an offset, using the stockCode that
 * loadDetail saved. The tab, item, submit and overscroll listeners are separate classes, each
 * constructed with this view.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.protocol.message.stock.StockIndexQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.info.activity.InfoPageSettings;
import com.wellebex.winner.application.hsactivity.info.adapter.ExpandInfoAdapter;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.OverscrollListener;
import com.wellebex.winner.connection.TradeConnection;

public class FundDetailView extends LinearLayout {

    public FundDetailView(Context context) {
        super(context);
        initView();
    }

    public FundDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    int pageIndex;
    boolean loading;
    ExpandInfoAdapter infoAdapter;
    StockIndexQuery indexQuery;
    InfoPageSettings pageSettings;
    String sortColumn;
    String sortDirection;

    TextView typeText;
    TextView riskLevelText;
    TextView expectRateText;
    TextView beginMoneyText;
    TextView tenThousandText;
    TextView explainText;
    TextView navTimeText;
    Button submitButton;
    RadioGroup tabGroup;
    MovePageListView detailList;

    private RadioButton msgTab;
    private RadioButton dividendTab;
    private RadioButton noticeTab;
    private LinearLayout msgLayout;
    ScrollView msgScroll;
    TextView msg1Text;
    private TextView msg2Text;
    private TextView msg3Text;
    TextView msg4Text;
    String prodCode;
    String filter;
    String stockCode;
    String keyword = "";
    /**
     * Rows per page for both info-list requests. The page number is offset / pageSize + 1, so
     * offset 40 with the default 20 requests page 3.
     */
    int pageSize = 20;
    int offset = 0;
    boolean hasNextPage;
    int checkedTab;
    String fundName;
    String fundCompany;
    String productStatus;
    String selectedTitle;
    TextView sevenDayText;
    TextView tenThousandValueText;

    /**
     * All listener fields, including those declared further down, plus handler, are initialized
     * before the constructor body runs initView, so none is null when initView registers it.
     */
    private RadioGroup.OnCheckedChangeListener tabCheckListener = new FundDetailTabListener(this);

    Handler handler = new FundDetailHandler(this);

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.product_fund_detail_view, this, true);

        typeText = (TextView) findViewById(R.id.fund_type);
        riskLevelText = (TextView) findViewById(R.id.fund_risk_level);
        beginMoneyText = (TextView) findViewById(R.id.begin_money);
        navTimeText = (TextView) findViewById(R.id.nav_time);
        tenThousandText = (TextView) findViewById(R.id.ten_thousand_earnings);
        explainText = (TextView) findViewById(R.id.product_explain);
        expectRateText = (TextView) findViewById(R.id.expect_rate);

        submitButton = (Button) findViewById(R.id.submit);
        // Submit, tab, item and overscroll listeners are attached here, once, for the life of the
        // view.
        submitButton.setOnClickListener(clickListener);
        tabGroup = (RadioGroup) findViewById(R.id.fund_detail_tabs);
        tabGroup.setOnCheckedChangeListener(tabCheckListener);
        detailList = (MovePageListView) findViewById(R.id.fund_detail_list);
        detailList.setOnItemClickListener(itemClickListener);
        detailList.setOverscrollListener(overscrollListener);
        msgTab = (RadioButton) findViewById(R.id.product_msg);
        dividendTab = (RadioButton) findViewById(R.id.product_fenhong);
        noticeTab = (RadioButton) findViewById(R.id.product_notice);

        msgLayout = (LinearLayout) findViewById(R.id.fund_detail_msg);
        msgScroll = (ScrollView) findViewById(R.id.fund_detail_msg_scroll);
        msg1Text = (TextView) findViewById(R.id.msg_1);
        msg2Text = (TextView) findViewById(R.id.msg_2);
        msg3Text = (TextView) findViewById(R.id.msg_3);
        msg4Text = (TextView) findViewById(R.id.msg_4);
        sevenDayText = (TextView) findViewById(R.id.seven_day_tv);
        tenThousandValueText = (TextView) findViewById(R.id.ten_thousand_tv);
        // The message tab gets its background and the message panel is shown, so the view starts
        // on the panel with the list hidden.
        msgTab.setBackgroundResource(R.drawable.jijin_btn_bg);
        showMsgPanel();
    }

    // Hands the received detail record to the UI thread
    static void postDetail(FundDetailView view, RecordPacket packet) {
        view.handler.post(new FundDetailUpdater(view, packet));
    }

    private View.OnClickListener clickListener = new FundDetailClickListener(this);

    /**
     * Reverses the switch made by the info-list request methods: the panel becomes visible and the
     * list becomes GONE, so it takes no layout space.
     */
    final void showMsgPanel() {
        msgScroll.setVisibility(View.VISIBLE);
        detailList.setVisibility(View.GONE);
    }

    // Shows the list instead of the message panel and requests the page holding the given offset
    static void requestInfoList101111(FundDetailView view, int offset) {
        // Visibility is switched before the query is sent, so the list is already showing while
        // the reply is pending.
        view.msgScroll.setVisibility(View.GONE);
        view.detailList.setVisibility(View.VISIBLE);
        StockIndexQuery query = new StockIndexQuery();
        // The service number is the only difference from requestInfoList101110.
        query.setServiceNo(101111);
        query.setStockCode(view.stockCode);
        query.setField("start", String.valueOf(offset / view.pageSize + 1));
        // Asks for pageSize + 1 rows, which is 21 with the default page size of 20.
        query.setField("limit", String.valueOf(view.pageSize + 1));
        TradeConnection.sendOverConnection(query, view.handler);
    }

    // Shows the list instead of the message panel and requests the page holding the given offset
    static void requestInfoList101110(FundDetailView view, int offset) {
        view.msgScroll.setVisibility(View.GONE);
        view.detailList.setVisibility(View.VISIBLE);
        StockIndexQuery query = new StockIndexQuery();
        // The service number is the only difference from requestInfoList101111.
        query.setServiceNo(101110);
        query.setStockCode(view.stockCode);
        query.setField("start", String.valueOf(offset / view.pageSize + 1));
        query.setField("limit", String.valueOf(view.pageSize + 1));
        TradeConnection.sendOverConnection(query, view.handler);
    }

    private AdapterView.OnItemClickListener itemClickListener = new FundInfoItemClickListener(this);

    private OverscrollListener overscrollListener = new FundDetailPageListener(this);

    public final void loadDetail(String productCode, String stkCode) {
        // Both codes are stored before the request is sent, so they are already set when the reply
        // arrives and when later info-list requests read stockCode.
        RecordPacket packet = new RecordPacket(115, 720003);
        packet.setField("prod_code", productCode);
        prodCode = productCode;
        stockCode = stkCode;
        TradeConnection.sendOverConnection(packet, handler);
    }
}
