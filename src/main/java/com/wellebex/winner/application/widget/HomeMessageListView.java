/*
 * Lists push messages for the user's mobile number one page at a time, using Paginator to track
 * the page. Reaching the top or bottom through overscroll requests the previous or next page
 * through the handler. showMessageDetail opens a popup, or reuses it, points messageList's cursor
 * at the tapped row, fills the popup from that row, requests the full text and sends a read
 * receipt for unread rows. showLoading shows a progress dialog and requests the current page.
 */
package com.wellebex.winner.application.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AdapterView;

import com.wellebex.protocol.message.push.PushReceiptQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.info.activity.Paginator;
import com.wellebex.winner.application.hsactivity.message.MessageDetailWindow;
import com.wellebex.winner.application.hsactivity.message.MessageNavigator;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * @description 消息中心的消息列表
 */
public class HomeMessageListView extends MovePageListView implements
        OverscrollListener {
    /**
     * Created on the first showMessageDetail call and reused afterwards.
     */
    MessageDetailWindow detailWindow;
    /**
     * Read like a cursor: setIndex picks a row, then the getters return that row's fields.
     */
    PushReceiptQuery messageList;
    HomeMessageAdapter messageAdapter;
    Paginator pageHelper = new Paginator();

    private ProgressDialog progressDialog;
    private AdapterView.OnItemClickListener itemClickListener = new HomeMessageItemClickListener(
            this);
    MessageNavigator navigator = new HomeMessagePageListener(this);
    Handler handler = new HomeMessageHandler(this);
    /**
     * Drives the enabled state of the popup's previous and next buttons. Nothing in this class
     * assigns it.
     */
    int currentIndex;

    /**
     * Each constructor registers the view as its own overscroll listener, so reaching either end
     * turns the page.
     */
    public HomeMessageListView(Context context) {
        super(context);
        setOverscrollListener(this);
    }

    public HomeMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverscrollListener(this);
    }

    public HomeMessageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverscrollListener(this);

    }

    /**
     * 弹出消息详情窗口并显示指定位置的消息
     */
    static void showMessageDetail(HomeMessageListView view, int index) {
        // The first call builds a 300 x 440 dp popup centred on the root view, with a transparent
        // background so outside touches can close it.
        if (view.detailWindow == null) {
            view.detailWindow = new MessageDetailWindow(view.getContext());
            view.detailWindow.setNavigator(view.navigator);
            view.detailWindow.setHeight(StringUtils.dipToPx(440.0F));
            view.detailWindow.setWidth(StringUtils.dipToPx(300.0F));
            view.detailWindow.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.transparent));
            view.detailWindow.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
            view.detailWindow.setOutsideTouchable(true);
            view.detailWindow.setTouchable(true);
        } else if (!view.detailWindow.isShowing()) {
            view.detailWindow.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
        }
        // Buttons are set from currentIndex, before the list's index changes to the tapped row.
        view.updateNavigationButtons();
        // The index must be set before any getter below, since they read the selected row.
        view.messageList.setIndex(index);
        int total = view.messageList.getRowCount();
        // For example, index 4 of 20 rows shows "5/20", because index + 1 is added as a number
        // before the text is joined.
        view.detailWindow.setNumber(index + 1 + "/" + total);
        view.detailWindow.setTitle(view.messageList.getTitle());
        view.detailWindow.setContentId(view.messageList.getContent());
        TradeRequests.requestMessageDetail(view.messageList.getMessageId(), view.handler);
        // 未读消息发送已读回执
        if (view.messageList.getReadStatus().equals("0")) {
            // A receipt is sent only for rows whose status is "0".
            TradeRequests.sendReadReceipt(StringUtils.getMobileNo(), view.messageList.getMessageId(), view.handler);
        }
        // The row is marked "3" locally whatever its earlier status, and the adapter refresh
        // redraws it.
        view.messageList.setReadStatus("3");
        view.messageAdapter.notifyDataSetChanged();
    }

    /** It stands in the home page's ScrollView: it takes the height of all its rows, as NineCaseGridView. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The mode bits take the top two bits of a MeasureSpec, so Integer.MAX_VALUE >> 2 is the
        // largest size that fits. With AT_MOST, the list measures every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only runs for views inflated from XML. Views built in code get no item click listener
        // here.
        setOnItemClickListener(itemClickListener);
    }

    /**
     * 上一页
     */
    @Override
    public final void onOverscrollStart() {
        // Moves back one page and asks for it. On the first page, a toast is shown instead.
        if (pageHelper.hasPreviousPage()) {
            pageHelper.previousPage();
            TradeRequests.sendPushRequest(StringUtils.getMobileNo(), pageHelper.getPageNumber(), pageHelper.getPageSize(),
                    handler);
        } else {
        	StringUtils.showToast("已经是第一页了");
        }
    }

    /**
     * 下一页
     */
    @Override
    public final void onOverscrollEnd() {
        // Moves forward one page and asks for it. On the last page, a toast is shown instead.
        if (pageHelper.hasNextPage()) {
            pageHelper.nextPage();
            TradeRequests.sendPushRequest(StringUtils.getMobileNo(), pageHelper.getPageNumber(), pageHelper.getPageSize(),
                    handler);
        } else {
        	StringUtils.showToast("已经是最后一页了");
        }
    }

    /**
     * Intermediate overscroll distances are ignored, and only the start and end events turn pages.
     */
    @Override
    public final void onOverscroll(int deltaY, int maxOverscrollY) {

    }

    /**
     * Requires detailWindow and messageList to exist. For example, with 10 rows and currentIndex
     * 9, next is disabled and previous is enabled.
     */
    final void updateNavigationButtons() {
        if (currentIndex < messageList.getRowCount() - 1) {
            detailWindow.setNextEnabled(true);
        } else {
            detailWindow.setNextEnabled(false);
        }

        if (currentIndex > 0) {
            detailWindow.setPrevEnabled(true);
        } else {
            detailWindow.setPrevEnabled(false);
        }
    }

    public final void showLoading() {
        // The dialog is built once and reused on each call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("加载数据,请稍候……");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);

            progressDialog.setButton("关闭", new CloseButtonListener(this));
        }
        progressDialog.show();
        // Resets the parent list state before the current page is requested again.
        super.init();

        TradeRequests.sendPushRequest(StringUtils.getMobileNo(), pageHelper.getPageNumber(), pageHelper.getPageSize(),
                handler);
    }

    protected final void dismissLoading() {
        // Cancels only when the dialog exists and is showing, so calling this repeatedly is
        // harmless.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }
}
