/*
 * Registration screen that submits the phone and a user-entered verification code in one action-2
 * request, followed by the optional referrer packet. It adds the register_verify field to the
 * keyboard binding and wires no get-code button.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;

public class ThirdPartyLoginView extends RegisterView {
    private EditText verifyInput;

    public ThirdPartyLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ThirdPartyLoginView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        this.verifyInput = (EditText) findViewById(R.id.register_verify);
        // The inherited onPhoneChanged does nothing, so this call's only effect is getPhone
        // refreshing the stored phone.
        onPhoneChanged(getPhone());
        // Hides the referrer row even if reg_recommend showed it; recommendInput stays assigned,
        // so sendRecommend still sends if that field holds text.
        findViewById(R.id.recommend_row).setVisibility(GONE);
    }

    @Override
    protected final String getHelpText() {
        return settings.getValue("reg_help");
    }

    @Override
    public final void bindKeyBoard(MySoftKeyBoard keyBoard) {
        super.bindKeyBoard(keyBoard);
        keyBoard.bindEditText(this.verifyInput);
    }

    @Override
    protected final void submit() {
        String phone = getPhone();
        // The phone must have at least 11 characters and the code must be non-empty before
        // progress is shown and anything is sent.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            String code = this.verifyInput.getText().toString();
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码！");
            } else {
                showProgress();
                sendRequest(code);
                sendRecommend();
            }
        } else {
            showToast("手机号码输入不正确！");
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.register_third_party_view;
    }
}
