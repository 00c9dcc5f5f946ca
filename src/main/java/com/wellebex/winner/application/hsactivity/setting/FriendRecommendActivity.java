/*
 * Shows a phone-number field and a confirm button. The click listener receives this activity and
 * the field, and the page's requests are answered through requestHandler.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * 好友推荐 ("1-28"): sends a friend's mobile number, bound to this user's phone, as a
 * recommendation.
 */
public class FriendRecommendActivity extends AbstractActivity {
    String recommendPhone;
    /**
     * The handler is built with this activity, so the replies it handles can reach this page.
     */
    ResponseHandler requestHandler = new FriendRecommendHandler(this);

    @Override
    public CharSequence getCustomeTitle() {
        return "好友推荐";
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.friend_recommend_activity);
        EditText phoneInput = (EditText) findViewById(R.id.recommend_phone);
        Button sendButton = (Button) findViewById(R.id.confirm);
        sendButton.setOnClickListener(new FriendRecommendClickListener(this, phoneInput));
    }
}
