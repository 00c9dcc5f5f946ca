/*
 * On a tap of the submit view, chooses a target page from the fund status that FundDetailUpdater
 * saved on the view. It then navigates there, passing the view's product code and fund company as
 * extras.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ActivityNavigator;

final class FundDetailClickListener
    implements android.view.View.OnClickListener {

    FundDetailClickListener(FundDetailView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        if (v.getId() == R.id.submit) {
            String pageId = null;
            // productStatus is called on directly, so it must be set before a tap arrives.
            // Statuses other than 0 and 1 leave pageId null, and nothing opens.
            if (view.productStatus.equals("0"))
                pageId = "1-21-5-1";
            else
                if (view.productStatus.equals("1"))
                    pageId = "1-21-5-2";
            if (pageId != null) {
                Intent intent = new Intent();
                intent.putExtra("fund_code", view.prodCode);
                intent.putExtra("fund_company", view.fundCompany);
                ActivityNavigator.navigateTo(view.getContext(), pageId, intent);
            }
        }
    }

    final FundDetailView view;
}
