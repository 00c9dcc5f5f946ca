/*
 * Phone-and-password registration view that sends requests through TradeConnection on the shared
 * handler and reacts to replies by function id in onMessage. requestVerifyCode asks for a code,
 * verifyAuthCode checks it, and submit sends a RegisterSubmitRequest. Replies 830007 and 830101
 * send follow-up CheckPhoneRequest and LoginRequest messages, and reply 831000 caches the
 * credentials and calls onRegisterSuccess. Controls are found and wired in the overridable
 * initViews.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.common.packet.fund.ifs.account.CheckPhoneRequest;
import com.wellebex.a.c.a.a.k.session.LoginRequest;
import com.wellebex.sdk.common.packet.fund.ifs.account.RegisterSubmitRequest;
import com.wellebex.sdk.common.packet.fund.ifs.account.SendAuthCodeRequest;
import com.wellebex.sdk.common.packet.fund.ifs.account.VerifyAuthCodeRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ViewFactory;
import com.wellebex.winner.crash.StringUtils;

public class IfsRegisterView extends RegisterView {

    /**
     * This field is set before either constructor body runs, so initViews can attach it to both
     * buttons.
     */
    private OnClickListener clickListener = new IfsClickListener(this);
    
    EditText codeInput;
    
    EditText passwordInput;
    
    Button getCodeButton;

    public IfsRegisterView(Context context) {
        super(context);
        // initViews is overridable and is called here, so a subclass override such as the one in
        // IfsLoginView runs before that subclass's own field initializers.
        initViews();
    }

    public IfsRegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 请求发送验证码
     */
    void requestVerifyCode() {
        String phone = getPhone();
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            String protectTime = WinnerApplication.getInstance().getConfigStore().getString("reg_protect_time");
            // The countdown starts only for a numeric, non-zero reg_protect_time such as "60"; an
            // empty, non-numeric or "0" value starts no countdown.
            if (!StringUtils.isEmpty(protectTime) && StringUtils.isNumeric(protectTime) && !protectTime.equals("0")) {
                ViewFactory.startWorker(getCodeButton, Integer.parseInt(protectTime), true);
            }
            showProgress();
            SendAuthCodeRequest request = new SendAuthCodeRequest();
            request.setPhone(phone);
            // The device id is the IMEI held in the cache store.
            request.setDeviceId(WinnerApplication.getInstance().getCacheStore().getPhoneImei());
            TradeConnection.sendOverConnection(request, handler);
        } else {
            StringUtils.showToast("手机号码输入不正确！");
        }
    }

    /**
     * 校验输入的验证码
     */
    void verifyAuthCode() {
        String phone = getPhone();
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            // Both the code and the password must be non-empty before sending, although only the
            // phone and code go into the request.
            if (TextUtils.isEmpty(codeInput.getText().toString())) {
                StringUtils.showToast("验证码不能为空");
            } else if (TextUtils.isEmpty(passwordInput.getText().toString())) {
                StringUtils.showToast("密码不能为空");
            } else {
                showProgress();
                VerifyAuthCodeRequest request = new VerifyAuthCodeRequest();
                request.setPhone(phone);
                request.setAuthCode(codeInput.getText().toString());
                TradeConnection.sendOverConnection(request, handler);
            }
        } else {
            StringUtils.showToast("手机号码输入不正确！");
        }
    }

    @Override
    protected final String getHelpText() {
        return settings.getString("reg_help");
    }

    @Override
    protected final void onMessage(ResponseMessage msg) {
        super.onMessage(msg);
        switch(msg.getFunctionId()) {
            // 830101: logs in with the typed phone and password; the request uses the same
            // handler, so its reply also comes back through this method.
            case 830101: {
                LoginRequest request = new LoginRequest();
                request.setPhone(getPhone());
                request.setPassword(passwordInput.getText().toString());
                request.setDeviceId(WinnerApplication.getInstance().getCacheStore().getPhoneImei());
                TradeConnection.sendOverConnection(request, handler);
                break;
            }
            case 830102: {
                StringUtils.showMessage(getContext(), "注册成功");
                break;
            }
            case 830005: {
                StringUtils.showMessage(getContext(), "验证码已发送，请查收！");
                break;
            }
            // 830007: follows up with a CheckPhoneRequest for the same phone.
            case 830007: {
                CheckPhoneRequest request = new CheckPhoneRequest();
                request.setPhone(getPhone());
                TradeConnection.sendOverConnection(request, handler);
                break;
            }
            // 831000: stores the phone, the password and an is_registed flag in the cache store,
            // shows a toast, then reports success through onRegisterSuccess.
            case 831000: {
                WinnerApplication.getInstance().getCacheStore().put("user_telephone", getPhone());
                WinnerApplication.getInstance().getCacheStore().put("user_cert", passwordInput.getText().toString());
                WinnerApplication.getInstance().getCacheStore().put("is_registed", "true");
                StringUtils.showToast("登录成功！");
                onRegisterSuccess();
            }
            break;
        }
    }

    @Override
    public final void bindKeyBoard(MySoftKeyBoard mySoftKeyBoard) {
        // Binds the code and password fields after the superclass's own bindings.
        super.bindKeyBoard(mySoftKeyBoard);
        mySoftKeyBoard.bindEditText(codeInput);
        mySoftKeyBoard.bindEditText(passwordInput);
    }

    @Override
    protected final void onPhoneChanged(String phone){
        // Enables the button only at exactly 11 characters, while requestVerifyCode accepts 11 or
        // more.
        if (phone.length() == 11) {
            getCodeButton.setEnabled(true);
        } else {
            getCodeButton.setEnabled(false);
        }
    }

    @Override
    protected final void submit() {
        // 验证手机号码的正确性
        String phone = getPhone();
        // Submission needs a phone of at least 11 characters and a non-empty password; no
        // verification code is checked, and sendRequest receives an empty string.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            StringUtils.showToast("手机号码输入不正确！");
            return;
        }
        // 验证密码是否为空
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            StringUtils.showToast("密码不能为空");
        } else {
            showProgress();
            sendRequest("");
        }
    }
    
    @Override
    protected final void sendRequest(String code) {
        // The request is built from the current phone and password fields, the cached IMEI, and
        // fixed type, flag, channel and auth-code values.
        RegisterSubmitRequest request = new RegisterSubmitRequest();
        request.setType("b");
        request.setPhone(getPhone());
        request.setFlag("0");
        request.setPassword(passwordInput.getText().toString());
        request.setChannel("3");
        request.setAuthCode("666666");
        request.setDeviceId(WinnerApplication.getInstance().getCacheStore().getPhoneImei());
        TradeConnection.sendOverConnection(request, handler);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.register_ifs;
    }
    
    /**
     * Requires the layout's views to be present. It also hides the recommendation row and the
     * activation view; IfsLoginView shows the activation view again.
     */
    protected void initViews() {
        getCodeButton = (Button) findViewById(R.id.register_get_verify);
        getCodeButton.setOnClickListener(clickListener);
        findViewById(R.id.btn_register).setOnClickListener(clickListener);
        codeInput = (EditText) findViewById(R.id.register_verify);
        passwordInput = (EditText) findViewById(R.id.register_password);
        onPhoneChanged(getPhone());
        findViewById(R.id.recommend_row).setVisibility(View.GONE);
        findViewById(R.id.activation).setVisibility(View.GONE);
    }
}
