/*
 * Base list screen for trade records: it turns a table response into header labels and a list of
 * rows, and opens a detail popup when a row is tapped. Responses come in through dispatchResponse,
 * which hands the function id and body to a DataDispatchTask on the UI thread. handleResponse
 * parses the bytes into a TableRow2, checks the error number, and either shows a toast or calls
 * showResultView. showResultView fills the header with fillTitleFields and installs an
 * ItemViewAdapter. onWellebexCreate must run before fillTitleFields or updateColumnVisibility,
 * because both index the titleLabels and titleLayouts arrays it creates. Subclasses change
 * behaviour through hooks such as getExtraInfo, getPopupClickListener and shouldRefreshOnResume.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedTableAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeDetailWindow;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

public abstract class TradeAbstractListActivity extends AbstractListActivity {
    /**
     * Last parsed response, replaced on every handleResponse call.
     */
    public TableRow2 responseData;
    /**
     * Shown as a toast when a successful response has zero rows, and also when an error response
     * carries no error info.
     */
    protected String emptyMessage = "没有记录!";
    public String activityTitle;
    /**
     * Three header cells, each showing two field names joined by "/".
     */
    protected TextView[] titleLabels;
    protected PopupWindow titlePopup;
    protected ImageButton titlePopButton;
    protected LinearLayout[] titleLayouts;
    /**
     * Built on the first row click and reused for later clicks.
     */
    protected TradeDetailWindow detailPopup;
    protected boolean autoRefresh = false;
    /**
     * Chooses the row view type in showResultView.
     */
    protected boolean useTradeButtons = false;
    public int listPosition;
    protected int refreshCount = 0;
    public ResponseHandler responseListener = new ListActivityHandler(this);

    /**
     * One listener shared by the stock, more and pop buttons of the title bar.
     */
    private View.OnClickListener buttonClickListener = new ListButtonClickListener(this);


    /**
     * This hides header columns according to how many data columns exist. Two or fewer columns
     * keep only the first header cell, and three or four keep two. The titleLayouts entries are
     * null-checked, but the array itself must already be set by onWellebexCreate.
     */
    protected final void updateColumnVisibility(int dataColumnCount) {
        // Example: 3 or 4 columns hide only the third header layout; 5 or more hide nothing.
        if (dataColumnCount <= 2) {
            if (titleLayouts[1] != null) {
                titleLayouts[1].setVisibility(View.GONE);
            }
            if (titleLayouts[2] != null) {
                titleLayouts[2].setVisibility(View.GONE);
            }
        } else if (dataColumnCount <= 4) {
            if (titleLayouts[2] != null) {
                titleLayouts[2].setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onItemClick(ListView l, View v, int position, long id) {
        // Null and disabled rows are ignored, and only DataSetTableView rows carry a record to
        // show.
        if (v == null || !v.isEnabled()) {
            return;
        }
        if (!(v instanceof DataSetTableView)) {
            return;
        }
        super.onItemClick(l, v, position, id);
        DataSetTableView tableView = (DataSetTableView) v;
        if (detailPopup == null) {
            detailPopup = new TradeDetailWindow(this);
            detailPopup.setFocusable(true);
            detailPopup.setOutsideTouchable(false);
        }
        // If the lookup throws, the exception is swallowed and the raw list position is used.
        try {
            // grouped lists map the clicked row to its position in the data set
            if (l.getAdapter() instanceof GroupedTableAdapter) {
                GroupedTableAdapter adapter = (GroupedTableAdapter) l.getAdapter();
                position = adapter.getDataPosition(position);
            }
        } catch (Exception e) {
        }
        // A configured title gets "详情" appended; with no title, the window shows its own default
        // title.
        if (StringUtils.isEmpty(getCustomeTitle())) {
            detailPopup.showDefaultTitle();
        } else {
            detailPopup.setTitle(getCustomeTitle() + "详情");

        }
        // The detail is built from the body of the record held by the clicked view, not looked up
        // by position.
        detailPopup.showDetail(new TablePacket(((TableRow2) tableView.getCurrentRecord()).getBody()), position);

        // Centred over the whole window's decor view.
        detailPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    protected void handleErrorMessage(ResponseMessage data) {
        dismissProgressDialog();
        if (!StringUtils.isEmpty(data.getErrorMessage())) {
            showToast(data.getErrorMessage());
        }
    }

    protected void handleResponse(byte[] bytes, int position) {
        responseData = new TableRow2(bytes);
        // The position argument is stored as the function id, which the error log below prints as
        // "fid".
        responseData.setFunctionId(position);
        // A response without records is dropped with no toast.
        if (responseData == null || responseData.getRecords() == null) {
            return;
        }

        // an empty or "0" error number means the request succeeded
        if (StringUtils.isEmpty(responseData.getErrorNo()) || "0".equals(responseData.getErrorNo())) {
            showResultView(responseData);
            // The result view is still shown for zero rows, so an earlier list is replaced before
            // the toast appears.
            if (responseData.getRowCount() == 0 && !StringUtils.isEmpty(emptyMessage)) {
                showToast(emptyMessage);
            }
        } else {
            // The server's error info is preferred, and emptyMessage is the fallback.
            if (!TextUtils.isEmpty(responseData.getErrorInfo())) {
                showToast(responseData.getErrorInfo());
            } else {
                showToast(emptyMessage);
            }
            Logger2.log("fid:" + responseData.getFunctionId(), responseData.getErrorInfo() + " " + emptyMessage);
        }
    }

    protected void dispatchResponse(Message msg) {
        ResponseMessage data = (ResponseMessage) msg.obj;
        int responseType = data.getFunctionId();
        byte[] bytes = data.getBody();
        // A message with no body is dropped silently.
        if (bytes == null) {
            return;
        }

        // Posted to the UI thread because handling the response touches views.
        runOnUiThread(new DataDispatchTask(this, responseType, bytes));

    }

    protected void showResultView(TableRow2 tableRow2) {

        // The header is filled first, so its labels match the data in the new adapter.
        fillTitleFields(tableRow2);

        // Trade-button rows take the click-listener and extra-info hooks, which both return null
        // here. Plain rows get only the data.
        if (useTradeButtons) {
            ItemViewAdapter adapter = new ItemViewAdapter<SixTradeButtonView>(getApplicationContext(),
                    SixTradeButtonView.class);
            adapter.setDataSetWithClick(tableRow2, getPopupClickListener(), getExtraInfo());
            this.setListAdapter(adapter);
        } else {

            ItemViewAdapter adapter = new ItemViewAdapter<SixInfoViewBsName>(getApplicationContext(),
                    SixInfoViewBsName.class);
            adapter.setDataSet(tableRow2);
            this.setListAdapter(adapter);

        }
    }

    /**
     * Does nothing here.
     */
    protected void onResponseData(byte[] bytes, int requestFid) {

    }

    public void fillTitleFields(TableRow2 tabRow) {
        if (tabRow != null) {
            // Six name slots, paired into three labels; slots left unfilled stay empty.
            String[] title = { "", "", "", "", "", "" };
            int[] fields = tabRow.getNonEmptyIndexes1();
            if (fields == null) {
                showToast("标题信息返回异常");
                return;
            }
            // Indexes beyond the sixth are ignored.
            for (int i = 0; i < fields.length && i < title.length; i++) {
                title[i] = tabRow.getFieldOne(fields[i]);
            }

            // Example: names A, B, C give "A/B", "C/" and "/".
            titleLabels[0].setText(title[0] + "/" + title[1]);
            titleLabels[1].setText(title[2] + "/" + title[3]);
            titleLabels[2].setText(title[4] + "/" + title[5]);

            // once a label is empty, it and every following label are hidden
            boolean hiding = false;
            for (TextView tv : titleLabels) {
                if (!hiding) {
                    String label = tv.getText().toString();
                    // A trailing "/" means the second name is missing. Example: "C/" becomes "C",
                    // and "/" becomes "", which starts hiding. A label like "/X" is left as it is.
                    if (label.length() - 1 == label.indexOf("/")) {
                        label = label.substring(0, label.indexOf("/"));
                        tv.setText(label);
                    }
                }
                if ("".equals(tv.getText().toString())) {
                    hiding = true;
                }
                if (hiding) {
                    // The label's parent layout is hidden, not just the label.
                    ViewParent parent = tv.getParent();
                    if (parent != null && parent instanceof View) {
                        ((View) parent).setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    @Override
    public CharSequence getCustomeTitle() {
        // A title configured for this activity id wins over the superclass title.
        CharSequence title = WinnerApplication.getInstance().getTitleConfig().getTitle(getActivityId());

        return title == null ? super.getCustomeTitle() : title;
    }


    /**
     * Hook passed to trade-button rows; null by default.
     */
    public String getExtraInfo() {
        return null;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return null;
    }

    /**
     * Its result is ignored by both callers, onResume and refresh2.
     */
    protected boolean shouldRefreshOnResume() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // searchButton is provided by the superclass.
        if (WinnerApplication.getInstance().getTradeConfig().isSearchHidden()) {
            searchButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        getListView().setOnCreateContextMenuListener(this);
        getListView().setTextFilterEnabled(false);

        getListView().requestFocus();
        getListView().requestFocusFromTouch();
        getListView().setScrollingCacheEnabled(true);
        getListView().setScrollContainer(true);

        // These lookups can return null. updateColumnVisibility checks the layouts for null, but
        // fillTitleFields calls setText on the labels without a check.
        titleLabels = new TextView[3];
        titleLabels[0] = (TextView) findViewById(R.id.tablethlabel1);
        titleLabels[1] = (TextView) findViewById(R.id.tablethlabel2);
        titleLabels[2] = (TextView) findViewById(R.id.tablethlabel3);
        titleLayouts = new LinearLayout[3];
        titleLayouts[0] = (LinearLayout) findViewById(R.id.tablethlayout1);
        titleLayouts[1] = (LinearLayout) findViewById(R.id.tablethlayout2);
        titleLayouts[2] = (LinearLayout) findViewById(R.id.tablethlayout3);

    }

    @Override
    protected void onResume() {
        super.onResume();
        shouldRefreshOnResume();
    }

    public View.OnClickListener getPopupClickListener() {
        return null;
    }

    @Override
    protected final boolean isTitleBarDisabled() {
        // This activity id skips the custom title bar, so titlePopup and titlePopButton stay null.
        if (getActivityId().equals("1-21-1")) {
            return false;
        }
        this.getWindow().setFeatureInt(
                Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title_trade);
        LayoutInflater inflater = getLayoutInflater();
        View content = inflater.inflate(R.layout.trade_title_pop, null);
        // Full-width popup that takes focus and lets outside touches through.
        titlePopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        titlePopup.setTouchable(true);
        titlePopup.setFocusable(true);
        titlePopup.setOutsideTouchable(true);
        // An empty background drawable is set, which older Android versions need before an outside
        // touch will dismiss the popup.
        titlePopup.setBackgroundDrawable(new BitmapDrawable());

        Button stockButton = (Button) content.findViewById(R.id.trade_stock_button);
        stockButton.setOnClickListener(buttonClickListener);
        View moreButton = content.findViewById(R.id.trade_more_button);
        moreButton.setOnClickListener(buttonClickListener);
        StringUtils.initButton(stockButton);
        titleWidget = (RelativeLayout) findViewById(R.id.screen);

        // One app_type value switches the title background.
        if ("gszq".equals(WinnerApplication.getInstance().getParamConfig().getValue("app_type"))) {
            titleWidget.setBackgroundResource(R.drawable.stock_item_bgd1);
        }
        titleText = (TextView) findViewById(R.id.title_text);
        childTitleText = (TextView) findViewById(R.id.title_child);
        leftBackButton = (ImageButton) findViewById(R.id.left_back_button);
        if (leftBackButton != null) {
            leftBackButton.setOnClickListener(getClickListener());
        }
        titlePopButton = (ImageButton) findViewById(R.id.trade_pop_button);
        if (titlePopButton != null) {
            titlePopButton.setOnClickListener(buttonClickListener);
        }
        if (titleText != null) {

            // A "title" intent extra overrides the configured title.
            String title = getIntent().getStringExtra("title");
            if (title != null) {
                titleText.setText(title);
            } else {
                titleText.setText(getCustomeTitle().toString().trim());
            }

        }
        // Every id other than the one above gets the custom title bar.
        return true;
    }

    public final void refresh2() {
        // Runs the same refresh hook as onResume.
        shouldRefreshOnResume();
    }

}
