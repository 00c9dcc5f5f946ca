/*
 * Single-page sortable quote list set up from the launching Intent: market name as title, market
 * type, a sort direction byte and a sort field id. initContent fills the column tables, reads the
 * Intent and chooses the sort column. onNewIntent lets a running instance take a new market: it
 * stores the Intent, reads it again, rebuilds the title and resets the sort column.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;

public class QuoteList extends AbstractSinglePageHListActivity {

    private String marketName = "";

    private void readIntent() {
        Intent intent = getIntent();
        marketName = intent.getStringExtra("market_name");
        title = marketName;

        // Defaults when extras are missing: market type 4865, direction 0 and sort field 10057.
        requestType = intent.getIntExtra("market_type", 4865);
        sortOrder = intent.getByteExtra("upDownType", (byte) 0);
        sortField = intent.getIntExtra("sequenceId", 10057);
    }

    @Override
    protected final void initContent() {
        columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
        // Parallel to columnTitles by index (14 entries each); -1 marks a column with no field id.
        columnIds = new int[] { -1, 10049, 10050, 10057,
                10059, -1, 10067, 10053,
                10054, 10070, 10060, 10122, -1, -1, };
        sortParams = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };
        columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12,
                15, 16 };

        // Default 3 is the position of 10057 in columnIds, the same as readIntent's default
        // sortField, so an Intent without extras keeps this column.
        sortIndex = 3;

        readIntent();

        // If several ids matched, the last would win; if none matches sortField, sortIndex stays
        // 3.
        for (int i = 0; i < columnIds.length; i++) {
            if (sortField == columnIds[i]) {
                sortIndex = i;
            }
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        return marketName;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        buildTitle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed before readIntent, which reads getIntent(); without it the old extras would be
        // read again.
        setIntent(intent);
        readIntent();
        setCustomeTitle(buildTitle());
        setSortColumn(requestType, marketName);
    }
}
