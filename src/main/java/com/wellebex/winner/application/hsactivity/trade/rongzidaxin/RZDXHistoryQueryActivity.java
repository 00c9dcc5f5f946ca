/*
 * Queries history records for a date range and shows them grouped by entrust date. queryByDate
 * sends a DateRangeQueryRequest with srp_kind "1" to responseListener. handleResponse parses the
 * reply into responseData and filters rows by funder_type according to type. It then hands the
 * table to showResultView, which groups the rows with dateProvider. type and the title come from
 * the launching intent in onWellebexCreate.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedTableAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.SectionKeyProvider;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.sdk.common.business.packet.trade.srp.DateRangeQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class RZDXHistoryQueryActivity extends TradeWithDateActivity {
    /**
     * Set from the intent's "type" extra. A value other than "1" or "2" leaves every record in
     * place.
     */
    String type = "1";

    /**
     * 按委托日期分组显示
     */
    SectionKeyProvider dateProvider;

    @Override
    protected final void showResultView(TableRow2 table) {
        // Title fields are filled from the same table before the adapter is built.
        fillTitleFields(table);
        GroupedTableAdapter<SixInfoViewBsName> adapter = new GroupedTableAdapter<SixInfoViewBsName>(
                getApplicationContext(), SixInfoViewBsName.class);
        // dateProvider is created in onWellebexCreate after the base create, so it is available
        // when results arrive.
        adapter.setDataSetWithKeys(table, dateProvider);
        setListAdapter(adapter);
    }

    @Override
    protected final void handleResponse(byte[] result, int functionId) {
        // Each reply replaces the previous table, so nothing from an earlier query is kept.
        this.responseData = new TableRow2(result);
        this.responseData.setFunctionId(functionId);
        if (this.responseData != null && this.responseData.getRawRecords() != null) {
            // A reply counts as successful when the error number is empty or "0". Otherwise the
            // error info is shown if present, or else the empty message.
            if (StringUtils.isEmpty((CharSequence) this.responseData.getErrorNo()) || "0".equals(this.responseData.getErrorNo())) {
                // Type "1" keeps only funder type "01", type "2" drops it
                for (int i = 0; i < this.responseData.getRecordCount(); i++) {
                    this.responseData.setPosition(i);
                    if (this.type.equals("1")) {
                        if (!"01".equals(this.responseData.getField("funder_type"))) {
                            // removeRow(i) removes the record at i. The decrement keeps the loop at the
                            // same index, so the next record is not skipped. For example, with 3
                            // records where record 0 is removed, the loop checks index 0 again and
                            // the count drops to 2.
                            this.responseData.removeRow(i);
                            i--;
                        }
                    } else if (this.type.equals("2") && "01".equals(this.responseData.getField("funder_type"))) {
                        this.responseData.removeRow(i);
                        i--;
                    }
                }
                showResultView(this.responseData);
                // The empty-message toast appears only when filtering left no records and an empty
                // message is set. For example, 3 records that are all removed under type "1" give
                // a count of 0 and show the toast.
                if (this.responseData.getRecordCount() != 0 || StringUtils.isEmpty((CharSequence) this.emptyMessage)) {
                    return;
                }
                showToast(this.emptyMessage);
            } else if (!TextUtils.isEmpty(this.responseData.getErrorInfo())) {
                showToast(this.responseData.getErrorInfo());
            } else {
                showToast(this.emptyMessage);
            }
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        this.type = getIntent().getStringExtra("type");
        this.activityTitle = getIntent().getStringExtra("fromActivity");
        this.listPosition = 7757;
        // listPosition must be set before the base create runs. dateProvider is set after it.
        super.onWellebexCreate(savedInstanceState);
        this.dateProvider = new EntrustDateProvider(this);
    }

    @Override
    protected final boolean queryByDate() {
        showProgressDialog();
        // Both dates are sent as the text typed into the edit fields, with no parsing here.
        String beginDate = this.startDateEdit.getText().toString();
        String endDate = this.endDateEdit.getText().toString();
        DateRangeQueryRequest request = new DateRangeQueryRequest();
        request.setBeginDate(beginDate);
        request.setEndDate(endDate);
        request.setField("srp_kind", "1");
        // Returning true after the send tells the caller the query was started. The progress
        // dialog shown above stays until the base class handles the reply.
        TradeRequests.sendRequest(request, this.responseListener, true);
        return true;
    }
}
