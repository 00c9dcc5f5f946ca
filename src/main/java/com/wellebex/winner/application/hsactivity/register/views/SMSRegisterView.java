/*
 * Registration by a user-sent SMS. initViews reads the reg_no config to decide which carrier send
 * buttons to show and which pair of numbers each one holds, and sendSms sends text through
 * SmsManager. All four send buttons share one SmsClickListener. startCountdown puts a countdown of
 * the configured length on every visible send button. QuickRegisterView extends this class and
 * overrides sendSms and initViews.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.telephony.SmsManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.ViewFactory;

public class SMSRegisterView extends RegisterView {
    /**
     * When set, each array holds exactly two entries, fields 1 and 2 of the matching reg_no item;
     * null means that type was not configured.
     */
    String[] ydNumbers;
    String[] ltNumbers;
    String[] dxNumbers;
    String[] allNumbers;

    public SMSRegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initViews is overridable, so a subclass override such as QuickRegisterView's runs here,
        // before the subclass's own field initializers.
        initViews();
    }

    public SMSRegisterView(Context context) {
        super(context);
        initViews();
    }

    /**
     * 按配置的保护时间对可见的发送按钮倒计时
     */
    static void startCountdown(SMSRegisterView view) {
        String protectTime = WinnerApplication.getInstance().getConfigStore().getValue("reg_protect_time");
        // Returns without a countdown when reg_protect_time is empty, not numeric, or "0"; the
        // parseInt calls below rely on this check.
        if (StringUtils.isNullOrEmpty(protectTime) || !StringUtils.isNumeric(protectTime) || protectTime.equals("0")) {
            return;
        }
        // Null and visibility checks mean hidden or missing buttons get no countdown.
        if (view.ydSendBtn != null) {
            if (view.ydSendBtn.getVisibility() == View.VISIBLE) {
                ViewFactory.startWorker(view.ydSendBtn, Integer.parseInt(protectTime), true);
            }
        }
        if (view.ltSendBtn != null) {
            if (view.ltSendBtn.getVisibility() == View.VISIBLE) {
                ViewFactory.startWorker(view.ltSendBtn, Integer.parseInt(protectTime), true);
            }
        }
        if (view.dxSendBtn != null) {
            if (view.dxSendBtn.getVisibility() == View.VISIBLE) {
                ViewFactory.startWorker(view.dxSendBtn, Integer.parseInt(protectTime), true);
            }
        }
        if (view.allSendBtn != null) {
            if (view.allSendBtn.getVisibility() == View.VISIBLE) {
                ViewFactory.startWorker(view.allSendBtn, Integer.parseInt(protectTime), true);
            }
        }
    }

    @Override
    protected String getHelpText() {
        return settings.getValue("reg_help_sms");
    }

    Button ydSendBtn;
    Button ltSendBtn;
    Button dxSendBtn;
    protected Button allSendBtn;

    /**
     * Initialized before the constructor body runs initViews, so all four buttons receive a
     * non-null listener.
     */
    private OnClickListener sendClickListener = new SmsClickListener(this);

    /**
     * Sends the text unchanged; an exception from SmsManager becomes the failure toast instead of
     * propagating.
     */
    protected void sendSms(String num, String text) {
        try {
            SmsManager.getDefault().sendTextMessage(num, null, text, null, null);
            showToast("短信发送完成");
        } catch (Exception exception) {
            showToast("短信发送失败");
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.register_sms;
    }

    /**
     * The four send buttons must exist in the layout, because they are used without null checks.
     */
    protected void initViews() {
        this.ydSendBtn = (Button) findViewById(R.id.yd_send_btn);
        this.ltSendBtn = (Button) findViewById(R.id.lt_send_btn);
        this.dxSendBtn = (Button) findViewById(R.id.dx_send_btn);
        this.allSendBtn = (Button) findViewById(R.id.all_send_btn);

        this.ydSendBtn.setOnClickListener(this.sendClickListener);
        this.ltSendBtn.setOnClickListener(this.sendClickListener);
        this.dxSendBtn.setOnClickListener(this.sendClickListener);
        this.allSendBtn.setOnClickListener(this.sendClickListener);

        /*
         * 配置中的短信号码，格式为 类型:号码:号码，多项以逗号分隔
         * 类型 0:移动,联通,电信/1:移动/2:联通/3:电信/4:统一发送
         */
        String telephoneNums = WinnerApplication.getInstance().getConfigStore().getValue("reg_no");

        // A null or blank reg_no skips parsing and ends in the hide step at the bottom.
        if (telephoneNums != null && telephoneNums.trim().length() > 0) {
            // For example, "1:a:b,4:c:d" sets ydNumbers to {a,b} and allNumbers to {c,d}, shows
            // those two buttons and hides the SMS tip.
            String[] numArr = telephoneNums.split(",");
            if (numArr != null && numArr.length > 0) {
                for (int i = 0; i < numArr.length; i++) {
                    String[] fields = numArr[i].split(":");
                    // Items without exactly three fields, such as "1:a" or "1:a:b:c", are skipped.
                    if (fields == null || fields.length != 3) {
                        continue;
                    }
                    // Type 0 gives all three carriers the same pair and breaks, so later items are
                    // ignored, while earlier items stay applied.
                    if (fields[0].equals("0")) {
                        this.ydNumbers = new String[2];
                        this.ltNumbers = new String[2];
                        this.dxNumbers = new String[2];
                        for (int j = 0; j < 2; j++) {
                            this.ydNumbers[j] = fields[j + 1];
                            this.ltNumbers[j] = fields[j + 1];
                            this.dxNumbers[j] = fields[j + 1];
                        }
                        this.ydSendBtn.setVisibility(VISIBLE);
                        this.ltSendBtn.setVisibility(VISIBLE);
                        this.dxSendBtn.setVisibility(VISIBLE);
                        break;
                    } else if (fields[0].equals("1")) {
                        this.ydNumbers = new String[2];
                        for (int j = 0; j < 2; j++) {
                            this.ydNumbers[j] = fields[j + 1];
                        }
                        this.ydSendBtn.setVisibility(VISIBLE);
                    } else if (fields[0].equals("2")) {
                        this.ltNumbers = new String[2];
                        for (int j = 0; j < 2; j++) {
                            this.ltNumbers[j] = fields[j + 1];
                        }
                        this.ltSendBtn.setVisibility(VISIBLE);
                    } else if (fields[0].equals("3")) {
                        this.dxNumbers = new String[2];
                        for (int j = 0; j < 2; j++) {
                            this.dxNumbers[j] = fields[j + 1];
                        }
                        this.dxSendBtn.setVisibility(VISIBLE);
                    } else if (fields[0].equals("4")) {
                        this.allNumbers = new String[2];
                        for (int j = 0; j < 2; j++) {
                            this.allNumbers[j] = fields[j + 1];
                        }
                        this.allSendBtn.setVisibility(VISIBLE);

                        //只有统一发送的字眼
                        findViewById(R.id.regist_sms_tip).setVisibility(View.GONE);
                    }
                }
            }
        }

        // If no item was usable, the carrier buttons area and the tip are hidden together.
        if (ydNumbers == null && ltNumbers == null && dxNumbers == null && allNumbers == null) {
            findViewById(R.id.mobile_conpany_layout).setVisibility(View.GONE);
            findViewById(R.id.regist_sms_tip).setVisibility(View.GONE);
        }
    }
}
