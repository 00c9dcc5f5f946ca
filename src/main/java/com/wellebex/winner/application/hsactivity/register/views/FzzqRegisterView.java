/*
 * Registration view that asks the server for an SMS verification code and submits the code the
 * user types. The get-code button and the kaihu image share one FzzqVerifyClickListener.
 * requestVerifyCode posts start and timeout tasks, starts a countdown on the button, and sends a
 * RegisterRequest; onMessage handles the reply with function id 210.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.core.net.packet.biz.register.RegisterRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ViewFactory;
import com.wellebex.winner.crash.StringCodec;
import com.wellebex.winner.crash.StringUtils;

public class FzzqRegisterView extends RegisterView {
    private EditText codeInput;
    private ImageView openAccountButton;
    private OnClickListener clickListener = new FzzqVerifyClickListener(this);
    /**
     * Field initializers run after super(context, attrs) returns and before the constructor body,
     * so this lookup is done by the time the body attaches the listener.
     */
    TextView getCodeButton = (TextView) findViewById(R.id.register_get_verify);

    public FzzqRegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getCodeButton.setOnClickListener(clickListener);
        codeInput = (EditText) findViewById(R.id.register_verify);
        openAccountButton = (ImageView) findViewById(R.id.kaihu);
        openAccountButton.setOnClickListener(clickListener);
        // Sets the button's initial enabled state from any phone text already present.
        onPhoneChanged(getPhone());
    }

    /**
     * 请求发送短信验证码
     */
    void requestVerifyCode() {
        String phone = getPhone();
        // Accepts 11 or more characters, while onPhoneChanged enables the button only at exactly
        // 11.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            handler.post(new FzzqVerifyStartTask(this));
            // The timeout task runs 10000 ms after the start task, on the same handler.
            handler.postDelayed(new FzzqVerifyTimeoutTask(this), 10000L);
            String protectTime = WinnerApplication.getInstance().getConfigStore().getString("reg_protect_time");
            // A numeric, non-zero reg_protect_time sets the countdown, so "90" gives 90; an empty,
            // non-numeric or "0" value gives 60. A number too large for an int makes parseInt
            // throw NumberFormatException.
            if (!StringUtils.isEmpty(protectTime) && StringUtils.isNumeric(protectTime) && !protectTime.equals("0")) {
                ViewFactory.startWorker(getCodeButton, Integer.parseInt(protectTime), true);
            } else {
                ViewFactory.startWorker(getCodeButton, 60, true);
            }
            RegisterRequest request = new RegisterRequest();
            request.setLActionIn(1L);
            String platform = WinnerApplication.getInstance().getConfigStore().getString("platfrom_full_name");
            request.setVcClientVersion(TextUtils.isEmpty(platform) ? "Aph" : platform);
            request.setVcVersion("5.6.1.2");
            // "phone" is the value of Context.TELEPHONY_SERVICE; reading the IMEI and IMSI needs
            // the READ_PHONE_STATE permission.
            TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService("phone");
            String deviceId = telephonyManager.getDeviceId();
            String subscriberId = telephonyManager.getSubscriberId();
            request.setVcImei(deviceId);
            request.setVcImsi(subscriberId);
            if (recommendInput != null) {
                request.setVcRecommendTel(recommendInput.getText().toString());
            }
            // 按配置决定是否加密手机号
            if ("1".equals(WinnerApplication.getInstance().getConfigStore().getString("encrypt_for_tel"))) {
                // When encrypt_for_tel is "1", the number is encoded by StringCodec and sent
                // through sendPacketWithField with the extra field wt=true; any other value sends
                // the plain number over the connection.
                request.setVcMobileTel(StringCodec.encode(phone));
                TradeConnection.sendPacketWithField(request, handler, "wt", "true");
            } else {
                request.setVcMobileTel(phone);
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
        case 210:
            RegisterRequest result = new RegisterRequest(msg.getBody());
            // The toast appears only for error number 0 with an empty certificate; any other 210
            // reply shows nothing here.
            if (result.getErrorNo() == 0L && TextUtils.isEmpty(result.getVcCertificate())) {
                StringUtils.showToast("验证码已发送，请查收！");
            }
            break;
        }
    }

    @Override
    public final void bindKeyBoard(MySoftKeyBoard mySoftKeyBoard) {
        super.bindKeyBoard(mySoftKeyBoard);
        // Adds the code field after the superclass has made its own bindings.
        mySoftKeyBoard.bindEditText(codeInput);
    }

    @Override
    protected final void onPhoneChanged(String phone){
        if(phone.length() == 11){
            getCodeButton.setEnabled(true);
        }else{
            getCodeButton.setEnabled(false);
        }
    }

    @Override
    protected final void submit() {
        // With an empty code field, submission is left to RegisterView.submit. Otherwise the phone
        // must have at least 11 characters, and the progress dialog is shown before the code and
        // then the recommendation are sent.
        if (codeInput.getText().length() <= 0) {
            super.submit();
        } else {
            // 验证手机号码的正确性
            String phone = getPhone();
            if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                StringUtils.showToast("手机号码输入不正确！");
                return;
            }
            // 验证输入验证码是否为空
            String code = codeInput.getText().toString();
            if (TextUtils.isEmpty(code)) {
                StringUtils.showToast("请输入验证码！");
            } else {
                showProgress();
                sendRequest(code);
                sendRecommend();
            }
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fzzq_regist_view;
    }
}
