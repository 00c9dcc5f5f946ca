/*
 * Handles taps on a finance detail screen: a tap on the submit view picks a target page from the
 * product status that FinanceDetailUpdater stored in the view's extraText. It then opens that
 * page, passing the product code and the TA code kept in productKind as extras.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ActivityNavigator;

final class FinanceDetailClickListener
    implements View.OnClickListener {

    FinanceDetailClickListener(FinanceDetailView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        if (v.getId() == R.id.submit) {
            String pageId = null;
            // extraText is called on directly, so it must already be set when the tap arrives. Any
            // status other than 0 or 1 leaves pageId null, and the tap then does nothing.
            if (view.extraText.equals("0"))
                pageId = "1-21-5-1";
            else
                if (view.extraText.equals("1"))
                    pageId = "1-21-5-2";
            if (pageId != null) {
                Intent intent = new Intent();
                intent.putExtra("fund_code", view.productCode);
                intent.putExtra("fund_company", view.productKind);
                ActivityNavigator.navigateTo(view.getContext(), pageId, intent);
            }
        }
    }

    final FinanceDetailView view;
}
