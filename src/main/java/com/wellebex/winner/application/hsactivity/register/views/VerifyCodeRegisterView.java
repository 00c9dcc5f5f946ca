/*
 * Two-step registration. requestVerifyCode sends an action-1 register packet for the typed phone
 * and may start a countdown on the get-code button; submit then sends the phone and entered code
 * through sendRequest. Replies to both arrive as function 210. onMessage first lets the base class
 * handle errors and certificate success, then shows a code-sent toast when the reply has error 0
 * and no certificate. The get-code button is enabled only for an 11-character phone while
 * countingDown is false.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.core.net.packet.biz.register.RegisterRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.StringCodec;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.ViewFactory;

public class VerifyCodeRegisterView extends RegisterView {
    Button getCodeButton;
    /**
     * Static, so it is shared by every instance; it is set when a countdown starts and read by
     * onPhoneChanged.
     */
    public static boolean countingDown = false;
    private EditText codeInput;

    public VerifyCodeRegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VerifyCodeRegisterView(Context context) {
        super(context);
        initViews();
    }

    /**
     * 请求发送验证码，并按配置的保护时间开始倒计时
     */
    static void requestVerifyCode(VerifyCodeRegisterView view) {
        // getPhone also stores the phone, so a later sendRequest sees the same value.
        String phone = view.getPhone();
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            String protectTime = WinnerApplication.getInstance().getConfigStore().getValue("reg_protect_time");
            // Uses the same conditions as SMSRegisterView.startCountdown; the flag is set only
            // when the timer actually starts.
            if (!StringUtils.isNullOrEmpty(protectTime) && StringUtils.isNumeric(protectTime) && !protectTime.equals("0")) {
                ViewFactory.startWorker(view.getCodeButton, Integer.parseInt(protectTime), true);
                countingDown = true;
            }
            // The request is sent even when no countdown starts.
            final RegisterRequest request = new RegisterRequest();
            request.setLActionIn(1L);
            String clientVersion = WinnerApplication.getInstance().getConfigStore().getValue("platfrom_full_name");
            if (TextUtils.isEmpty(clientVersion)) {
                clientVersion = "Aph";
            }
            request.setVcClientVersion(clientVersion);
            request.setVcVersion("5.6.1.2");
            TelephonyManager telephony = ((TelephonyManager) view.getContext().getSystemService(Context.TELEPHONY_SERVICE));
            final String imei = telephony.getDeviceId();
            final String imsi = telephony.getSubscriberId();
            request.setVcImei(imei);
            request.setVcImsi(imsi);
            if (view.recommendInput != null) {
                // The referrer text is attached as typed and is not encoded, even when
                // encrypt_for_tel is on.
                request.setVcRecommendTel(view.recommendInput.getText().toString());
            }
            if ("1".equals(WinnerApplication.getInstance().getConfigStore().getValue("encrypt_for_tel"))) {
                request.setVcMobileTel(StringCodec.encode(phone));
                TradeConnection.sendPacketWithField(request, view.handler, "wt", "true");
            } else {
                request.setVcMobileTel(phone);
                TradeConnection.sendOverConnection(request, view.handler);
            }
        } else {
            showToast("手机号码输入不正确！");
        }
    }

    /**
     * Initialized before the constructor body, so initViews attaches a non-null listener.
     */
    private OnClickListener getCodeClickListener = new CodeClickListener(this);

    private void initViews() {
        this.getCodeButton = (Button) findViewById(R.id.register_get_verify);
        this.getCodeButton.setOnClickListener(getCodeClickListener);
        this.codeInput = (EditText) findViewById(R.id.register_verify);
        // An empty field (length 0) disables the button at startup.
        onPhoneChanged(getPhone());
    }

    @Override
    protected final String getHelpText() {
        return settings.getValue("reg_help");
    }

    @Override
    protected final void onMessage(ResponseMessage message) {
        // The base class runs first: it shows a toast for a null body and, for 210, posts an error
        // or stores a certificate before the switch below.
        super.onMessage(message);
        switch (message.getFunctionId()) {
            case 210: {
                RegisterRequest response = new RegisterRequest(message.getBody());
                // Error 0 with an empty certificate is the reply to the action-1 code request,
                // which the base onResponse leaves unhandled.
                if (response.getErrorNo() == 0 && TextUtils.isEmpty(response.getVcCertificate())) {
                    showToast("验证码已发送，请查收！");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void bindKeyBoard(final MySoftKeyBoard keyBoard) {
        super.bindKeyBoard(keyBoard);
        keyBoard.bindEditText(this.codeInput);
    }

    @Override
    protected final void onPhoneChanged(String phone) {

        // Requires exactly 11 characters, unlike submit's at least 11; a 12-character phone
        // disables this button but still passes submit.
        if (phone.length() == 11) {
            if (!countingDown) {
                this.getCodeButton.setEnabled(true);
            }
        } else {
            this.getCodeButton.setEnabled(false);
        }
    }

    @Override
    protected final void submit() {
        String phone = getPhone();
        // The code must be non-empty; sendRequest then adds it as VcPwd together with CCustomer
        // "0".
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            String code = this.codeInput.getText().toString();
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
        return R.layout.register_verify;
    }
}
