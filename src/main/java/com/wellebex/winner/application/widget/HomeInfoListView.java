/*
 * Shows home-page news gathered from the info sources listed in the app config, using one of two
 * request paths chosen by the info_data_mode setting. Requests are given the handler field. The
 * static handleNewsList and handleNoticeDetail merge each reply into the stored result, build a
 * new adapter over all records so far and post a runnable to attach it. After a second reply has
 * been merged, hasNewData is true, and from then on refreshData sends nothing and clearAdapter
 * keeps the data.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.AdapterView;

import com.wellebex.info.request.NewsListRequest;
import com.wellebex.info.request.NoticeDetail;
import com.wellebex.info.request.ServiceLockRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.adapter.ExpandInfoAdapter;
import com.wellebex.winner.application.hsactivity.base.binder.ColligateInfoTitleBinder;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;

/**
 * 首页资讯列表
 * 
 */
public class HomeInfoListView extends MovePageListView {

    /**
     * Stays null when the config list is empty, which makes refreshData and
     * onWindowVisibilityChanged do nothing.
     */
    private ArrayList<InfoSource> infoSources;

    ColligateInfoTitleBinder colligateAdapter;

    ExpandInfoAdapter expandAdapter;

    NewsListRequest infoRequest;

    /**
     * Set once a later reply is appended to an earlier one. It is never reset in this class.
     */
    boolean hasNewData = false;

    /**
     * Only tested for emptiness. Nothing in this class assigns it, so while it stays empty every
     * visibility change may send the lock request.
     */
    String lastTime = "";
    /**
     * Replaced in init by the config value, then compared with INFO_DATA_MODE_REQUEST to choose
     * the request path.
     */
    String infoDataMode = "0";

    NoticeDetail infoRequestTitle;

    Handler handler = new HomeInfoMessageHandler(this);

    /**
     * Each constructor calls init after the superclass has been built.
     */
    public HomeInfoListView(Context context) {
		super(context);
		init();

	}

    public HomeInfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public HomeInfoListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    private AdapterView.OnItemClickListener itemClickListener = new HomeInfoItemClickListener(this);

    /**
     * 合并收到的综合资讯并刷新列表
     */
    static void handleNoticeDetail(HomeInfoListView view, NoticeDetail detail) {
        // The first reply is stored as is. Later replies are appended to it, and that marks new
        // data.
        if (view.infoRequestTitle == null) {
            view.infoRequestTitle = detail;
        } else {
            view.infoRequestTitle.appendRecordsFrom(detail);
            view.hasNewData = true;
        }
        // A new binder is made on each reply and filled with all the accumulated records, not just
        // the new ones.
        view.colligateAdapter = new ColligateInfoTitleBinder(view.getContext(), ColligateInfoTitleView.class);
        view.colligateAdapter.setRecords(view.infoRequestTitle);
        // Attaching the adapter is handed to post, which queues it on the view's UI thread.
        view.post(new ColligateAdapterRunnable(view));
    }

    /**
     * 合并收到的新闻列表并刷新列表
     */
    static void handleNewsList(HomeInfoListView view, NewsListRequest request) {
        // Same merge as for notices: the first request is kept, and later ones append their
        // records and set hasNewData.
        if (view.infoRequest == null) {
            view.infoRequest = request;
        } else {
            view.infoRequest.appendRecordsFrom(request);
            view.hasNewData = true;
        }
        view.expandAdapter = new ExpandInfoAdapter(view.getContext(), ExpandInfoTitleView.class);
        view.expandAdapter.setRecords(view.infoRequest);
        view.post(new ExpandAdapterRunnable(view));
    }

    @Override
	protected final void init() {
        // The parent's setup runs first, before the config is read.
        super.init();

        infoDataMode = WinnerApplication.getInstance().getConfigStore().getValue("info_data_mode");
        String Infolist = WinnerApplication.getInstance().getConfigStore().getValue("xnhome_info_no");
        
        // With no list configured, init returns before the divider and cache settings below are
        // applied.
        if (Infolist == null || Infolist.length() == 0)
            return;
        String[] infoArray = Infolist.split(",");
        infoSources = new ArrayList<InfoSource>();
        for (int i = 0; i < infoArray.length; i++) {
            // Each comma-separated entry must contain a '-'. Otherwise index 1 does not exist. For
            // example, "a-b" passes "a" and "b" to InfoSource.
            infoSources.add(new InfoSource(this,infoArray[i].split("-")[0], infoArray[i].split("-")[1]));
        }

        setDrawSelectorOnTop(false);
        // A cache colour hint of 0 is transparent, so the list draws over its parent's background.
        setCacheColorHint(0);
        setDivider(new ColorDrawable(getResources().getColor(R.color.expand_list_divider)));
        setDividerHeight(1);
    }

    /**
     * 获得新闻
     */
    public final void refreshData() {

        // The item click listener is attached again on every refresh.
        setOnItemClickListener(itemClickListener);

        // Nothing is requested after merged data exists, or when no sources are configured.
        if (!hasNewData && infoSources != null) {
            // One source asks for 20 items, and several sources ask for 10 each. For example,
            // three sources give three requests of 10.
            int NumInfos = 20;

            if (infoSources.size() > 1)
                NumInfos = 10;

            // The request mode sends one NewsListRequest per source, starting at record "1". The
            // other mode uses sendPairQuery with "0".
            if (infoDataMode.equals(AccountConstants.INFO_DATA_MODE_REQUEST)) {
                for (InfoSource source : infoSources) {
                    NewsListRequest request = new NewsListRequest();
                    request.setServiceNo(source.serviceNo);
                    request.setStart("1");
                    request.setLimit(NumInfos + "");
                    TradeConnection.sendOverConnection(request, handler);
                }

            } else {

                for (InfoSource source : infoSources) {

                    
                    TradeRequests.sendPairQuery(source.serviceNo, "0", Integer.valueOf(NumInfos).intValue(), handler);
                }
            }

        }
    }

    public final void clearAdapter() {
        // Once a merge has happened, the view keeps its records and adapter.
        if (hasNewData)
            return;
        // Dropping both stored results makes the next replies start fresh instead of appending.
        infoRequest = null;
        infoRequestTitle = null;
        setAdapter(null);
    }

    @Override
	protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only the first source's parentServiceNo is used for the lock request.
        if (infoSources != null && StringUtils.isEmpty(lastTime)) {
            String newsno = infoSources.get(0).parentServiceNo;

            if (infoDataMode.equals(AccountConstants.INFO_DATA_MODE_REQUEST)) {
                ServiceLockRequest serviceLockRequest = new ServiceLockRequest();

                // The lock request needs a current account for its client id. Without one, nothing
                // is sent.
                if (WinnerApplication.getInstance().getAccountStore().hasCurrentAccount()) {
                    String clientId = WinnerApplication.getInstance().getAccountStore().getCurrentAccount()
                            .getClientId();
                    serviceLockRequest.setAppClientId(clientId);
                    serviceLockRequest.setParentServiceNo(newsno);
                    TradeConnection.sendOverConnection(serviceLockRequest, handler);
                }
            }
        }
    }
}
