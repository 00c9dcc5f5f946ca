/*
 * Message center screen: a pull-to-refresh list of push messages paged by a Paginator, an
 * unread-only checkbox in the title bar, and a popup for a single message. Listeners and runnables
 * in this package read and write its package-private fields directly: messageSet, adapter,
 * position, pager, pendingMsgId and detailWindow. Every server reply arrives through the single
 * MessageCallback. Each resume reloads all messages. A push that opened the screen leaves
 * pendingMsgId set, and the callback resolves it once the list arrives.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.protocol.message.push.PushReceiptQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedTableAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.SectionKeyProvider;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.home.components.IndexHomeComponent;
import com.wellebex.winner.application.hsactivity.info.activity.Paginator;
import com.wellebex.winner.application.widget.PageListener;
import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;
import com.wellebex.winner.broadcastReceiver.BaseBroadcastReceiver;
import com.wellebex.winner.config.item.ConfigItem;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * The Class MessageCenterActivity.
 *
 */
public class MessageCenterActivity extends AbstractActivity implements PageListener {

    /** 记录收取的push消息. */
    PushReceiptQuery messageSet;

    /** The adapter. */
    GroupedTableAdapter<MessageItemView> adapter;

    /** The detail window. */
    MessageDetailWindow detailWindow;

    /** The position. */
    int position;

    /** Results of the unread and all-message requests. */
    int unreadCount, totalCount;

    /** The refresh list view. */
    PullToRefreshListView refreshListView;

    /** The pendingPosition. */
    int pendingPosition = -1;

    /**
     * The pager.
     */
    Paginator pager;

    /** The pending msg id. */
    String pendingMsgId;

    /**
     * Instantiates a new message center activity.
     */
    public MessageCenterActivity() {
        // The pager exists before any request, since onResume reads its page number and size.
        pager = new Paginator();
        // "-1" means no message is waiting to be opened.
        pendingMsgId = "-1";
    }

    /** The check box. */
    private CheckBox unreadOnlyBox;

    /** The checked listener. */
    private CompoundButton.OnCheckedChangeListener checkedListener = new CheckedChangeListener(this);

    /** The item click listener. */
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    /** The nav listener. */
    MessageNavigator navListener = new NavigationListener(this);

    /** The key provider. */
    final SectionKeyProvider keyProvider = new DateKeyProvider(this);

    /** The callback. */
    ResponseHandler callback = new MessageCallback(this);

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.message_center_activity);
        refreshListView = (PullToRefreshListView) findViewById(R.id.message_list);
        refreshListView.setListItemClickListener(itemClickListener);
        refreshListView.setPageListener(this);
        // Only the pending push id is read here; the list itself is requested in onResume.
        readPendingMessageId();

    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // messageSet stays null if no list reply ever arrived.
        if (messageSet != null) {
            messageSet.reset();
            while (messageSet.moveNext()) {
                // "0" is the unread status. Only the currently loaded page is checked, and
                // hasAlerts is only ever set to true here, never cleared.
                if ("0".equals(messageSet.getPushReceiptStatus())) {
                    IndexHomeComponent.hasAlerts = true;
                    break;
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 接收数据
        unreadOnlyBox.setChecked(false);
        // If the box was checked, unchecking it fires CheckedChangeListener, which resets the
        // pager and sends its own request. This line then always requests all messages for the
        // current pager page.
        totalCount = TradeRequests.sendPushRequest(StringUtils.getMobileNo(), pager.getPageNumber(), pager.getPageSize(),
                callback);

    }

    /**
     * Read pending message id.
     */
    private void readPendingMessageId() {

        // Reset first so an old id does not survive when no push extras are waiting.
        pendingMsgId = "-1";
        if (BaseBroadcastReceiver.hasPendingExtras()) {
            Bundle extras = BaseBroadcastReceiver.takePendingExtras();

            if (extras == null) {
                Log.e("processMessageData", "KEY_MSG_ID is null");
            } else if (extras.isEmpty()) {
                Log.e("processMessageData", "bundle.isEmpty()");
            } else {
                // The id is stored as text. Bundle.getInt gives 0 when msg_id is absent, so a
                // non-empty bundle without it yields "0" rather than "-1".
                pendingMsgId = extras.getInt("msg_id") + "";
            }
        }

    }

    /**
     * Requests the content of a message.
     * 
     * @param pendingMsgId
     *            the pending msg id
     * 
     * @return the int
     */
    int findPosition(String pendingMsgId) {
        // Does not search locally: it sends the message-detail request and returns that call's int
        // result. The reply opens the popup through MessageCallback.
        return TradeRequests.requestMessageDetail(pendingMsgId, callback);
    }

    /**
     * Mark current as read.
     */
    final void markCurrentAsRead() {

        // Precondition: messageSet's cursor is on the target record and adapter is set. A receipt
        // is sent only for status "0"; the record is then set to "3" locally in every case, and
        // the repaint recolors the row.
        if (messageSet.getPushReceiptStatus().equals("0")) {
            // 修改状态
            TradeRequests.sendReadReceipt(StringUtils.getMobileNo(), messageSet.getPushMsgId(), callback);
        }
        messageSet.setPushReceiptStatus("3");
        adapter.notifyDataSetChanged();
    }

    /**
     * Refresh counts.
     */
    private void refreshCounts() {
        // Reloads the current pager page and respects the unread-only box, so paging stays within
        // the chosen filter.
        if (unreadOnlyBox.isChecked()) {
            unreadCount = TradeRequests.sendPushRequestWithStatus(StringUtils.getMobileNo(),
                    pager.getPageNumber(), pager.getPageSize(), callback);
        } else {
            totalCount = TradeRequests.sendPushRequest(StringUtils.getMobileNo(), pager.getPageNumber(), pager.getPageSize(),
                    callback);
        }
    }

    @Override
    public final void loadPreviousPage() {
        // At the first page nothing is requested; only the loading indicator is hidden.
        if (pager.hasPreviousPage()) {
            pager.previousPage();
            refreshCounts();
        } else {
            refreshListView.hideLoading();
        }
    }

    @Override
    public final void loadNextPage() {
        if (pager.hasNextPage()) {
            pager.nextPage();
            refreshCounts();
        } else {
            refreshListView.hideLoading();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onNewIntent(android.content.Intent)
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readPendingMessageId();
        if (!pendingMsgId.equals("-1")) {
            // Requests the body and sends a read receipt straight away without waiting for a list
            // reply. pendingMsgId is left set, so the next list reply also requests and marks that
            // message.
            pendingPosition = findPosition(pendingMsgId);
            // 修改状态
            TradeRequests.sendReadReceipt(StringUtils.getMobileNo(),
                    pendingMsgId, callback);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes an open popup first; otherwise it leaves this screen and opens page "1-4".
        // The key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (detailWindow != null && detailWindow.isShowing()) {
                detailWindow.dismiss();
            } else {
                finish();
                ActivityNavigator.openPage(this,"1-4");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected final void initTitleBar() {
        super.initTitleBar();
        LinearLayout append = (LinearLayout) findViewById(R.id.title_button_layout);
        append.setVisibility(View.VISIBLE);
        // The checkbox is created here, and onResume and refreshCounts dereference it, so this
        // must have run before either of them.
        unreadOnlyBox = new CheckBox(this);
        append.addView(unreadOnlyBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        unreadOnlyBox.setButtonDrawable(R.drawable.checkbox_selector_message_status);
        unreadOnlyBox.setText(R.string.word_unread);
        unreadOnlyBox.setOnCheckedChangeListener(checkedListener);
        // The inherited search button is shrunk to 1x1 and made INVISIBLE, which keeps it in the
        // layout without being visible.
        LayoutParams params = searchButton.getLayoutParams();
        params.width = 1;
        params.height = 1;
        searchButton.setLayoutParams(params);
        searchButton.setVisibility(View.INVISIBLE);
        

    }

    @Override
    public CharSequence getCustomeTitle() {
        // Uses the title of config item "1-22" when it exists, otherwise the fixed default title.
        ConfigItem item = (ConfigItem) WinnerApplication.getInstance().getDataStore().getItems()
                .get("1-22");
        String title = "消息中心";
        if(item != null) {
            title =  item.getTitle();
        }
        return title;
    }

    @Override
    public void handleLeftHomeButton() {
        // Unlike the back key, this dismisses the popup and leaves the screen in the same step.
        if (detailWindow != null && detailWindow.isShowing()) {
            detailWindow.dismiss();
        }
        finish();
        ActivityNavigator.openPage(this,"1-4");
    }

}
