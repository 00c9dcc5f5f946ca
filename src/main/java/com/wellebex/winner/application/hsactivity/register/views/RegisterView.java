/*
 * Base layout for registration screens. It inflates the subclass layout, wires the phone and
 * optional referrer inputs, and sends register and referrer packets over TradeConnection with
 * handler as the reply target. onMessage is the reply entry point: function 210 goes to the
 * overridable onResponse, and 51206 failures are shown as a toast. submit and getPhone store the
 * typed phone in the phone field, which sendRequest and sendRecommend then read, so those sends
 * must follow one of them. Progress, failure and success reach the host through the optional
 * RegisterCallback.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.core.net.packet.biz.register.RegisterRequest;
import com.wellebex.trade.packet.request.SalesMobileRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.StringCodec;
import com.wellebex.winner.crash.StringUtils;

public abstract class RegisterView extends LinearLayout {
    protected EditText phoneInput;
    /**
     * 推荐人
     */
    protected EditText recommendInput;

    /**
     * Set first in initViews, so subclass getHelpText overrides called during construction can
     * read it.
     */
    protected ConfigManager settings;

    private RegisterCallback callback;

    protected static void showToast(String text) {
        StringUtils.showToast(text);
    }

    public RegisterView(Context context) {
        super(context);
        // Runs before any subclass field initializer, so overrides of getLayoutId and getHelpText
        // must not depend on subclass fields.
        initViews();
    }

    public RegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Being private, this is not overridden by the subclasses' own initViews methods; each class's
     * constructor runs its own setup after this one.
     */
    private void initViews() {
        settings = WinnerApplication.getInstance().getConfigStore();
        inflate(getContext(), getLayoutId(), this);
        phoneInput = (EditText) findViewById(R.id.register_phone);
        // recommendInput stays null unless reg_recommend is on; bindKeyBoard and sendRecommend
        // skip it when null.
        if (settings.getBoolean("reg_recommend")) {
            findViewById(R.id.recommend_row).setVisibility(VISIBLE);
            recommendInput = (EditText) findViewById(R.id.recommend_phone);
        }
        findViewById(R.id.activation).setOnClickListener(activationClickListener);

        //初始化提示信息
        final TextView helpText = (TextView) findViewById(R.id.register_info);
        // Layouts without a register_info view simply get no help text.
        if (helpText != null) {
            helpText.setText(getHelpText());
        }

        InputLimitWatcher phoneInputLimitWatcher = new InputLimitWatcher(1, 11);
        phoneInputLimitWatcher.setValidationListener(new PhoneLengthListener(this));
        phoneInput.addTextChangedListener(phoneInputLimitWatcher);
    }

    protected abstract String getHelpText();

    /**
     * 接收统一处理后底层交易发出的消息
     */
    protected void onMessage(ResponseMessage message) {
        byte[] body = message.getBody();
        // An empty reply stops here, so neither branch parses a null body.
        if (body == null) {
            showToast("无返回数据");
            return;
        }

        switch (message.getFunctionId()) {

            // QuickRegisterView overrides onResponse to change how these replies are handled.
            case 210: {
                onResponse(body);
                break;
            }
            // Parsed as a SalesMobileRequest, the packet type that sendRecommend sends; only
            // failures are reported.
            case 51206: {
                SalesMobileRequest response = new SalesMobileRequest(body);
                long errorNo = response.getErrorNo();
                if (errorNo != 0) {
                    showToast("推荐人信息发送失败！");
                }
                break;
            }

        }

    }

    public final void setCallback(RegisterCallback callback) {
        this.callback = callback;
    }

    /**
     * Field initializers run before the constructor body, so this listener exists when initViews
     * attaches it.
     */
    private View.OnClickListener activationClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            submit();
        }
    };

    public void bindKeyBoard(final MySoftKeyBoard keyBoard) {
        keyBoard.bindEditText(this.phoneInput);
        if (this.recommendInput != null) {
            keyBoard.bindEditText(this.recommendInput);
        }
    }

    /**
     * Empty hook; VerifyCodeRegisterView overrides it to enable the get-code button only for an
     * 11-character phone.
     */
    protected void onPhoneChanged(String phone) {
    }

    protected void onResponse(byte[] body) {
        RegisterRequest response = new RegisterRequest(body);

        if (response.getErrorNo() != 0) {
            // View.post runs ErrorRunnable on the UI thread.
            post(new ErrorRunnable(this, response));
        } else if (!TextUtils.isEmpty(response.getVcCertificate())) {
            final WinnerApplication app = WinnerApplication.getInstance();
            // Stores the phone as typed, not encoded, even when encrypt_for_tel is on.
            app.getCacheStore().setValue("user_telephone", this.phone);
            app.getCacheStore().setValue("user_cert", response.getVcCertificate());
            app.getCacheStore().setValue("is_registed", "true");
            showToast("激活成功！");
            onRegisterSuccess();
        }
    }

    private String phone;

    protected void submit() {
        this.phone = phoneInput.getText().toString();
        // Only the length is checked: 10 characters show the error, while 11 or 12 characters are
        // sent.
        if (!TextUtils.isEmpty(this.phone) && this.phone.length() >= 11) {
            showProgress();
            // A null code sends action 2 without VcPwd or CCustomer.
            sendRequest(null);
            sendRecommend();
        } else {
            showToast("手机号码输入不正确！");
        }
    }

    /**
     * Subclasses may replace this in their initViews (QuickRegisterView does). Each send reads the
     * current value, so the replacement must happen before any send.
     */
    protected Handler handler = new RegisterHandler(this);

    protected void sendRequest(final String code) {
        final RegisterRequest request = new RegisterRequest();
        request.setLActionIn(2L);
        if (code != null) {
            // Only the code path sets the password and CCustomer "0"; the phone and device fields
            // below are set in both cases.
            request.setVcPwd(code);
            request.setCCustomer("0");
        }
        TelephonyManager telephony = ((TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE));
        // getDeviceId and getSubscriberId require the READ_PHONE_STATE permission on Android.
        final String imei = telephony.getDeviceId();
        final String imsi = telephony.getSubscriberId();
        request.setVcImei(imei);
        request.setVcImsi(imsi);

        String clientVersion = WinnerApplication.getInstance().getConfigStore().getValue("platfrom_full_name");

        if (TextUtils.isEmpty(clientVersion)) {
            // An empty or missing platfrom_full_name falls back to "Aph".
            clientVersion = "Aph";
        }
        request.setVcClientVersion(clientVersion);
        request.setVcVersion("5.6.1.2");

        // Only the exact value "1" encodes the phone and adds the wt field; null or any other
        // value sends it plain.
        if ("1".equals(WinnerApplication.getInstance().getConfigStore().getValue("encrypt_for_tel"))) {
            request.setVcMobileTel(StringCodec.encode(this.phone));
            TradeConnection.sendPacketWithField(request, this.handler, "wt", "true");
        } else {
            request.setVcMobileTel(this.phone);
            TradeConnection.sendOverConnection(request, this.handler);
        }
    }

    protected abstract int getLayoutId();

    protected final void showProgress() {
        // Each callback forwarder is a no-op until setCallback supplies a callback.
        if (this.callback != null) {
            this.callback.showProgress();
        }
    }

    protected final void notifyFailed() {
        if (this.callback != null) {
            this.callback.notifyFailed();
        }
    }

    protected final void onRegisterSuccess() {
        if (this.callback != null) {
            this.callback.onRegisterSuccess();
        }
    }

    public final String getPhone() {
        // Also refreshes the stored phone, which is how subclass submit overrides prepare it for
        // sendRequest and sendRecommend.
        this.phone = this.phoneInput.getText().toString();
        return this.phone;
    }

    protected final void sendRecommend() {
        // Sends only when the referrer row was enabled and has text; with encryption on, both
        // numbers are encoded in the same way.
        if (this.recommendInput != null) {
            String recommendPhone = recommendInput.getText().toString();
            if (!(TextUtils.isEmpty(recommendPhone))) {
                final SalesMobileRequest request = new SalesMobileRequest();
                if ("1".equals(WinnerApplication.getInstance().getConfigStore().getValue("encrypt_for_tel"))) {
                    request.setSalesMobile(StringCodec.encode(recommendPhone));
                    request.setMobileTel(StringCodec.encode(this.phone));
                    TradeConnection.sendPacketWithField(request, this.handler, "wt", "true");
                } else {
                    request.setSalesMobile(recommendPhone);
                    request.setMobileTel(this.phone);
                    TradeConnection.sendOverConnection(request, this.handler);
                }
            }
        }
    }
}
