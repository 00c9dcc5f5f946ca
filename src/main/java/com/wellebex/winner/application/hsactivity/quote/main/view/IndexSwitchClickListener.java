/*
 * Handles taps in the overlap index popup. Cancel clears the chosen index and the drawn compare
 * series. Each of the two index buttons sets currentQuote, redraws at once from the static cached
 * series and price, and requests fresh data for that index. The popup is dismissed after every
 * tap, whatever branch ran.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.protocol.message.quote.IntradayMessage;
import com.wellebex.stockwinner.hazq.R;

final class IndexSwitchClickListener implements View.OnClickListener {
    final FenshiMainView fenshiView;

    IndexSwitchClickListener(FenshiMainView view) {
        this.fenshiView = view;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.cancle_btn) {
            // Once currentQuote is null, FenshiDataHandler stops drawing and caching combined
            // results for an overlap.
            this.fenshiView.currentQuote = null;
            if (this.fenshiView.fenshiView != null) {
                // The cast selects the IntradayMessage overload of setCompareData for the null
                // argument.
                this.fenshiView.fenshiView.setCompareData((IntradayMessage) null);
            }

            // The request is sent after the reset, so its replies find no index selected.
            this.fenshiView.requestIndexQuotes();
        } else if (view.getId() == R.id.shang_zheng_zhi_shu) {
            // Tapping the index that is already chosen only closes the popup.
            if (this.fenshiView.currentQuote == null || !this.fenshiView.currentQuote.matches(FenshiMainView.shangZhengCode)) {
                this.fenshiView.currentQuote = FenshiMainView.shangZhengCode;
                if (this.fenshiView.fenshiView != null) {
                    // Shows what an earlier reply cached until the request below brings fresh
                    // data.
                    this.fenshiView.fenshiView.setCompareData(FenshiMainView.ratioData);
                    this.fenshiView.fenshiView.setOverlapPrice(FenshiMainView.ratioValue);
                }

                FenshiMainView.requestQuoteData(this.fenshiView, this.fenshiView.currentQuote);
            }
        } else if (view.getId() == R.id.shen_cheng_zhi_shu && (this.fenshiView.currentQuote == null || !this.fenshiView.currentQuote.matches(FenshiMainView.shenZhengCode))) {
            this.fenshiView.currentQuote = FenshiMainView.shenZhengCode;
            if (this.fenshiView.fenshiView != null) {
                this.fenshiView.fenshiView.setCompareData(FenshiMainView.compareData);
                this.fenshiView.fenshiView.setOverlapPrice(FenshiMainView.compareValue);
            }

            FenshiMainView.requestQuoteData(this.fenshiView, this.fenshiView.currentQuote);
        }

        this.fenshiView.overlapWindow.dismiss();
    }
}
