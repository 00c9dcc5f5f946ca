/*
 * Lists the normal and personal repurchase products in two lists. On construction it inflates its
 * layout and sends a type "0" and a type "34" product query, keeping the request id each send
 * returns. Both replies arrive as function 7785, and handleResponse uses the event id to pick the
 * list. The normal list gets a ProductAdapter and the personal list a RepurchaseListAdapter, and
 * each list's height is then fitted to its rows. Item taps go to ProductNormalClickListener and
 * ProductPersonClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.ResultDataSet;
import com.wellebex.sdk.comm.packet.base.trade.repurchase.RepurchaseProductQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

public class RepurchaseProductView extends LinearLayout {

    ListView normalList, personList;
    /**
     * Ids returned by sendBusinessDefaultD, compared with getEventId of each reply.
     */
    int normalRequestId, personRequestId;
    Context context;

    private ResponseHandler requestListener = new ProductHandler(this);

    public RepurchaseProductView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public RepurchaseProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    static void handleResponse(RepurchaseProductView view, ResponseMessage event) {
        switch (event.getFunctionId()) {
            case 7785: {
                ResultDataSet dataSet = new ResultDataSet(event.getMessageBody());
                // A reply whose event id matches neither stored id is dropped.
                if (event.getEventId() == view.normalRequestId) {
                    ProductAdapter normalAdapter = new ProductAdapter(view.context);
                    normalAdapter.setDataSource(dataSet);
                    view.normalList.setAdapter(normalAdapter);
                    StringUtils.fitListViewHeight(view.normalList);
                    break;
                }
                if (event.getEventId() == view.personRequestId) {
                    RepurchaseListAdapter personAdapter = new RepurchaseListAdapter(view.context);
                    personAdapter.setDataSource(dataSet);
                    view.personList.setAdapter(personAdapter);
                    StringUtils.fitListViewHeight(view.personList);
                }
                break;
            }
            default:
                break;
        }
    }

    private void initViews() {
        View.inflate(context, R.layout.repurchase_product_view, this);
        normalList = (ListView) findViewById(R.id.normal_list);
        personList = (ListView) findViewById(R.id.person_list);
        // requestListener is already set here, because field initializers run right after super()
        // returns and before initViews is called.
        loadLists();
        normalList.setOnItemClickListener(new ProductNormalClickListener(this));
        personList.setOnItemClickListener(new ProductPersonClickListener(this));
    }

    /**
     * Calling this again overwrites both ids, so replies are only matched against the latest
     * request ids.
     */
    public final void loadLists() {
        RepurchaseProductQuery normalRequest = new RepurchaseProductQuery();
        normalRequest.setQueryType("0");
        normalRequestId = TradeRequests.sendBusinessDefaultD(normalRequest, requestListener);

        RepurchaseProductQuery personRequest = new RepurchaseProductQuery();
        personRequest.setQueryType("34");
        personRequestId = TradeRequests.sendBusinessDefaultD(personRequest, requestListener);
    }

}
