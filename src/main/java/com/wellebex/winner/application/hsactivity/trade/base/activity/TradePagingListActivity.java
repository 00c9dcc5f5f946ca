/*
 * Paged list screen for one request. A response with more than pageSize rows drops its extra last
 * row and sets hasMore3. loadPage pushes the current page onto pageStack and reads position_str
 * from its last record for the next request. loadPreviousPage pops a saved page and shows it again
 * without a new request. Paging listeners are installed after the first response, and the paging
 * methods all synchronize on the same lock.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.crash.StringUtils;

import java.util.Stack;

/**
 * 发送单个请求, 返回具有翻页效果的列表
 */
public abstract class TradePagingListActivity extends TradeAbstractListActivity {

    /**
     * The page currently shown; it is replaced by each successful response and by
     * loadPreviousPage.
     */
    public TableRow2 currentResponse;
    protected boolean hasMore3;
    /**
     * Earlier pages, most recent on top; this is null when isLoadOnScroll is false.
     */
    protected Stack<TableRow2> pageStack;

    protected String positionStr;

    /**
     * Zero-length array that serves only as the monitor shared by loadPage, dispatchResponse and
     * loadPreviousPage.
     */
    private byte[] lock = new byte[0];

    /**
     * Stays true until the first response that carries a record table; that response installs the
     * paging listeners.
     */
    private boolean firstLoad = true;

    private void setupPaging() {
        if (isLoadOnScroll()) { // 进行分页
            hasMore3 = true;
            pageStack = new Stack<TableRow2>();
            getListView().setOnScrollListener(getScrollListener());
            getListView().setOnKeyListener(getKeyListener());
            getListView().setOnTouchListener(getTouchListener());
        } else {
            hasMore3 = false;
            pageStack = null;
            getListView().setOnScrollListener(null);
            getListView().setOnKeyListener(null);
            getListView().setOnTouchListener(null);
        }
    }

    protected final void addPagingParams(RecordPacket requestPacket) {
        if (isLoadOnScroll()) { // 进行分页
            // Asks for one row more than pageSize: with pageSize 20 the request asks for 21, and
            // getting 21 rows back shows that another page exists.
            requestPacket.setField("request_num", String.valueOf(pageSize + 1));
            // An empty position_str asks the server to start from the beginning.
            if (positionStr != null) {
                requestPacket.setField("position_str", positionStr);
            } else {
                requestPacket.setField("position_str", "");
            }
        }
    }

    @Override
    protected final void loadPage(short pageNo) {
        synchronized (lock) {
            if (hasMore3) {
                pageStack.push(currentResponse);
                // Moves to the last record so that position_str is read from it; addPagingParams
                // then sends that value with the next request.
                currentResponse.setPosition(currentResponse.getRecordCount() - 1);
                positionStr = currentResponse.getField("position_str");
                shouldRefreshOnResume();
            }
        }
    }

    @Override
    protected final void dispatchResponse(Message msg) {
        synchronized (lock) {
            ResponseMessage responseData = (ResponseMessage) msg.obj;
            if (responseData.getStatus() != 0) {// 请求失败
                dismissProgressDialog();
                StringUtils.showToast(responseData.getErrorInfo());
            } else { // 请求成功
                int function_id = responseData.getFunctionId();
                byte[] data = responseData.getBody();
                dismissProgressDialog();
                // A response for any function id other than listPosition is dropped after the
                // progress dialog is dismissed.
                if (data != null && function_id == listPosition) {
                    currentResponse = new TableRow2(data);
                    currentResponse.setFunctionId(function_id);
                    if (currentResponse != null && currentResponse.getRawRecords() != null) {
                        // With zero records only a toast is shown, and hasMore3 keeps its previous
                        // value.
                        if (currentResponse.getRecordCount() == 0) {
                            showToast("没有记录!");
                        } else {
                            // Example: with pageSize 20 and 21 records, the 21st is removed, 20
                            // are shown and hasMore3 becomes true; 20 or fewer set it false, and
                            // with load-on-scroll off it is always false.
                            if (currentResponse.getRecordCount() > pageSize && isLoadOnScroll()) { // 有最大记录字符串
                                // 可以继续查询
                                currentResponse.removeRow(currentResponse.getRecordCount() - 1);

                                hasMore3 = true;
                            } else {
                                hasMore3 = false;
                            }
                            fillTitleFields(currentResponse);
                            showResultView(currentResponse);
                        }

                        // 首次返回结果后设置翻页
                        if (firstLoad) {
                            // setupPaging resets hasMore3, so the value from this response is
                            // saved and then restored around the call.
                            boolean more = hasMore3;
                            setupPaging();
                            hasMore3 = more;
                        }
                        firstLoad = false;

                    }

                }
            }
        }
    }

    @Override
    protected final void loadPreviousPage(short pageNo) {
        synchronized (lock) {
            if (pageStack.size() > 0) {
                currentResponse = pageStack.pop();
                currentResponse.setPosition(currentResponse.getRecordCount() - 1);
                positionStr = currentResponse.getField("position_str");
                showResultView(currentResponse);
                // A page restored from the stack always has a page after it, because that page was
                // already loaded once.
                hasMore3 = true;
            }
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // hasMore3, pageStack and the list listeners are set before super.onWellebexCreate runs,
        // so isLoadOnScroll must already return its final answer at this point.
        setupPaging();
        super.onWellebexCreate(savedInstanceState);
    }
}
