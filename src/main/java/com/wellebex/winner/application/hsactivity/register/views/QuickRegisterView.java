/*
 * One-tap registration built on the SMS screen. sendSms texts the given number a code followed by
 * a per-view random session id, then schedules up to maxAttempts QuickRegisterSendThread tasks,
 * each sending an action-4 register packet with that session id in the mobile-tel field. Replies
 * reach onResponse through QuickRegisterHandler and RegisterView.onMessage. The first reply with
 * error 0, a certificate and a mobile number sets finished and posts RegisterSuccessDialog; when
 * the reply count reaches maxAttempts without success, QuickErrorRunnable is posted. initViews
 * hides the phone, referrer and activation rows and installs QuickRegisterHandler.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.wellebex.core.net.packet.biz.register.RegisterRequest;
import com.wellebex.task.TaskDispatcher;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.StringCodec;
import com.wellebex.winner.crash.StringUtils;

import java.util.UUID;

/**
 * 一键注册
 */
public class QuickRegisterView extends SMSRegisterView {

    public QuickRegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned in the body because the context field initializer runs after super() returns
        // and would reset the field to null.
        this.context = context;
    }

    public QuickRegisterView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 以会话标识作为手机号发送一键注册请求
     */
    static void sendQuickRegister(final QuickRegisterView view) {
        // Same packet as RegisterView.sendRequest, but with action 4 and the session id in place
        // of a typed phone; no code or referrer is attached.
        final RegisterRequest request = new RegisterRequest();
        request.setLActionIn(4L);
        TelephonyManager telephony = ((TelephonyManager) view.getContext().getSystemService(Context.TELEPHONY_SERVICE));
        final String imei = telephony.getDeviceId();
        final String imsi = telephony.getSubscriberId();
        request.setVcImei(imei);
        request.setVcImsi(imsi);

        String clientVersion = WinnerApplication.getInstance().getConfigStore().getValue("platfrom_full_name");

        if (TextUtils.isEmpty(clientVersion)) {
            clientVersion = "Aph";
        }
        request.setVcClientVersion(clientVersion);
        request.setVcVersion("5.6.1.2");

        // Only the exact value "1" encodes the id and sends it with the wt field; any other value,
        // including null, sends it plain.
        if ("1".equals(WinnerApplication.getInstance().getConfigStore().getValue("encrypt_for_tel"))) {
            request.setVcMobileTel(StringCodec.encode(view.sessionId));
            TradeConnection.sendPacketWithField(request, view.handler, "wt", "true");
        } else {
            request.setVcMobileTel(view.sessionId);
            TradeConnection.sendOverConnection(request, view.handler);
        }
    }

    @Override
    protected final String getHelpText() {
        // settings is already set by RegisterView before it calls this during construction.
        return settings.getValue("reg_help_onekey");
    }

    /**
     * Created lazily by sendSms and then kept, so repeated sends reuse one id; sendQuickRegister
     * reads it.
     */
    String sessionId;
    /**
     * Becomes true on the first successful reply; after that onResponse ignores replies and the
     * sendSms loop schedules nothing.
     */
    private boolean finished = false;
    /**
     * Counts replies since the last sendSms, which resets it.
     */
    private int attemptCount = 0;
    /**
     * Serves both as the number of scheduled sends and as the failure threshold in onResponse.
     */
    private int maxAttempts = 3;
    private Context context = null;

    @Override
    protected final void sendSms(String num, String code) {
        // Restarts the reply count so that failures from an earlier round do not count toward this
        // one.
        attemptCount = 0;

        try {
            if (sessionId == null) {
                // A UUID string is 36 characters with 4 dashes, so the stored id is 32 hex
                // characters.
                sessionId = UUID.randomUUID().toString();
                sessionId = sessionId.replace("-", "");
            }
            // For example, code "X" gives "X " followed by the 32-character id.
            String text = code + " " + sessionId;
            SmsManager.getDefault().sendTextMessage(num, null, text, null, null);

            //将发出的短信插入到数据库，以便再次打开手机软件时看到短信
            ContentValues values = new ContentValues();
            values.put("address", num);
            values.put("body", text);
            values.put("type", "2");
            values.put("read", "1");
            // This is inside the try, so an exception from the insert also shows the failure toast
            // and returns before any send is scheduled.
            context.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);

            StringUtils.showToast("短信发送完成");
        } catch (Exception exception) {
            StringUtils.showToast("短信发送失败");
            return;
        }

        //默认从30秒开始
        int schedulePeriod = 30000;
        //读取配置的保护时间
        String protectTime = WinnerApplication.getInstance().getConfigStore().getValue("reg_protect_time");
        // The protect time is in seconds, so "20" gives 20000 ms; it must be an integer string,
        // otherwise parseInt throws NumberFormatException out of sendSms.
        if (!StringUtils.isEmpty((CharSequence) protectTime)) {
            schedulePeriod = Integer.parseInt(protectTime) * 1000;
        }
        // With the default, the three tasks are scheduled with 30000, 15000 and then 7500, because
        // each pass halves the value.
        for (int i = 0; !finished && i < maxAttempts; i++) {
            TaskDispatcher dispatcher = new TaskDispatcher();
            dispatcher.schedule(new QuickRegisterSendThread(this), schedulePeriod);
            schedulePeriod /= 2;
        }
    }

    @Override
    protected final void onResponse(byte[] body) {
        // Once a success has been handled, later replies are dropped, so the dialog appears at
        // most once per view.
        if (!finished) {
            attemptCount++;
            RegisterRequest response = new RegisterRequest(body);
            // A success needs error 0 plus a non-empty certificate and mobile number; a reply with
            // error 0 and an empty certificate counts as a failed attempt.
            if (response.getErrorNo() == 0 && !TextUtils.isEmpty(response.getVcCertificate())
                    && !TextUtils.isEmpty(response.getVcMobileTel())) {
                finished = true;
                post(new RegisterSuccessDialog(this, response));
            } else if (attemptCount >= maxAttempts) {
                post(new QuickErrorRunnable(this, response));
            }
        }
    }

    @Override
    protected final void initViews() {
        // The SMS setup wires the send buttons and parses reg_no before the rows below are hidden.
        super.initViews();
        findViewById(R.id.phone_label).setVisibility(GONE);
        findViewById(R.id.register_phone).setVisibility(GONE);
        findViewById(R.id.recommend_row).setVisibility(GONE);
        findViewById(R.id.activation).setVisibility(GONE);
        this.allSendBtn.setText(getResources().getString(R.string.reg_quick));

        // Replaces RegisterHandler; this runs during SMSRegisterView construction, so every later
        // send uses this handler.
        this.handler = new QuickRegisterHandler(this);
    }
}
