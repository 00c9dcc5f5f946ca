/*
 * Groups three product lists (bank finance, service and insurance) in one inflated layout, with
 * three image buttons sharing one click listener. initView configures each list right after
 * looking it up. The bank finance list gets setAllowEmpty and setPageSize, while the other two get
 * auto height and three-row pages. refresh reloads the first page of all three.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;

public class MultiFinanListView extends LinearLayout {
    public MultiFinanListView(Context context) {
        super(context);
        initView();
    }

    public MultiFinanListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private ImageButton bankFinanButton;
    private ImageButton serviceButton;
    private ImageButton insuranceButton;
    private BankFinanListView bankFinanList;
    private ServiceListView serviceList;
    private InsuranceListView insuranceList;

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true puts the inflated views under this layout, so the findViewById calls
        // below find the buttons and lists.
        inflater.inflate(R.layout.product_multifinan_list, this, true);

        bankFinanButton = (ImageButton) findViewById(R.id.multifinan_bankfinan_btn);
        serviceButton = (ImageButton) findViewById(R.id.multifinan_service_btn);
        insuranceButton = (ImageButton) findViewById(R.id.multifinan_insurance_btn);
        bankFinanButton.setOnClickListener(clickListener);
        serviceButton.setOnClickListener(clickListener);
        insuranceButton.setOnClickListener(clickListener);

        // The casts require the layout to declare these ids with the matching list classes.
        bankFinanList = (BankFinanListView) findViewById(R.id.bankfinance_list);
        bankFinanList.setAllowEmpty();
        bankFinanList.setPageSize();

        serviceList = (ServiceListView) findViewById(R.id.service_list);
        serviceList.enableAutoHeight();
        serviceList.setCompactPageSize();

        insuranceList = (InsuranceListView) findViewById(R.id.insurance_list);
        // For the insurance list, enableAutoHeight stops an empty reply from ending paging, and
        // setCompactPageSize makes each request ask for three rows.
        insuranceList.enableAutoHeight();
        insuranceList.setCompactPageSize();
    }

    /**
     * Initialized before the constructor body runs initView, so all three buttons receive a
     * non-null listener.
     */
    private android.view.View.OnClickListener clickListener = new MultiFinanClickListener(this);

    public final void refresh() {
        bankFinanList.reloadFirstPage();
        serviceList.reloadFirstPage();
        insuranceList.reloadFirstPage();
    }
}
