package com.wellebex.winner.application.hsactivity.hybird;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class HybridBrowserActivity extends AbstractActivity {
    @Override
    public void handleLeftHomeButton() {
        HybridView hybridView = (HybridView) findViewById(R.id.gapview);
        // backHistory reports whether a page was popped; false means the history is empty, so the
        // base home handling runs instead.
        boolean isBack = hybridView.backHistory();
        if (!isBack) {
            super.handleLeftHomeButton();
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return null;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.info_hybrid_main_activity);
        HybridView hybridView = (HybridView) findViewById(R.id.gapview);
        int backgroundColor = Color.BLACK;
        getIntent().putExtra("backgroundColor", backgroundColor);

        Intent intent = getIntent();
        String url = null;
        if (intent.getStringExtra("activity_id").equals("1-18")) {
            url = getWinnerApplication().getConfigStore().getString("web_url_info");
        } else {
            url = intent.getStringExtra("web_url");
        }
        if(url == null || url.length() == 0){
            finish();
        }
        if(url != null && url.startsWith("localhost://")){
            url = url.replace("localhost://","file:///android_asset/www");
        }
        hybridView.loadUrl(url);

    }
}
