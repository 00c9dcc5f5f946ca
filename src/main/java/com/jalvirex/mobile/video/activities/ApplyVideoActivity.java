/*
 * Drives one video witness application. onStart fetches the server config until connStr is set,
 * while the apply button's controller and the request callbacks update the public state fields.
 * Two timers poll the queue count and acceptance every three seconds, and callbacks and timer
 * threads read and write the same flags. A message with what 1 on the handler broadcasts the
 * accepted result with connStr and closes the screen. Leaving while an application is open cancels
 * the queue, and releaseResources logs out.
 */
package com.jalvirex.mobile.video.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.mobile.video.controller.ApplyVideoController;
import com.jalvirex.mobile.video.requests.ApplyVideoRequest;
import com.jalvirex.mobile.video.requests.CancelQueueRequest;
import com.jalvirex.mobile.video.requests.CheckApplyAcceptedRequest;
import com.jalvirex.mobile.video.requests.GetServerConfigRequest;
import com.jalvirex.mobile.video.requests.GetStaffRequest;
import com.jalvirex.mobile.video.requests.LogoutRequest;
import com.jalvirex.mobile.video.requests.QueryQueueCountRequest;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频见证申请: 申请排队, 轮询排队人数和申请是否被受理; 受理后把结果广播给视频见证插件
 * (action "com.jalvirex.mobile.video") 并关闭.
 * 启动参数: user_id, user_name, org_id, jsessionid, netWorkStatus.
 */
public class ApplyVideoActivity extends BasicActivity {

    /** 视频服务的会话号, 每个视频请求以JSESSIONID的cookie带上 */
    public static String sessionId = null;

    /** 轮询间隔(毫秒) */
    private static final long POLL_PERIOD = 3000;

    /**
     * applyFlag "1" marks an application that was made. Only then does releaseResources send a
     * logout and onDestroy cancel the queue, and both put the flag back to "0".
     */
    public String applyFlag = "0";
    public boolean queueCanceled = false;
    public boolean applyAccepted = false;
    /**
     * The queue timer's task reads this flag on each tick, so a tick that is already scheduled
     * when stopRefreshQueueThread runs sends no request.
     */
    public boolean queryStopped = false;
    public boolean staffAssigned = false;
    /**
     * This flag keeps QueryQueueCountAction from showing the network toast and releasing resources
     * more than once.
     */
    public boolean networkErrorShown = false;
    public String queueCount = "0";
    public String connStr = null;

    private Button applyButton;
    private TextView queueText;
    private View waitingLayout;

    private Timer refreshQueueTimer;
    private Timer checkAcceptedTimer;

    /**
     * Created with no Looper, the handler runs on the thread that constructs the activity, so the
     * broadcast and finish() happen there rather than on a timer thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // 申请已被受理
                Intent result = new Intent("com.jalvirex.mobile.video");
                result.putExtra("result", "accepted");
                result.putExtra("conn_str", connStr);
                // VideoReceiver listens for this action and forwards result and conn_str to the
                // page.
                sendBroadcast(result);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Utilities.getResourceID(this, "layout", "activity_apply_video"));
        // The field is static, so it holds the jsessionid of the latest launch for every later
        // request.
        sessionId = getIntent().getStringExtra("jsessionid");
        applyButton = (Button) findViewById(Utilities.getResourceID(this, "id", "btn_apply_video"));
        queueText = (TextView) findViewById(Utilities.getResourceID(this, "id", "txt_queue_count"));
        waitingLayout = findViewById(Utilities.getResourceID(this, "id", "layout_waiting"));
        registerListener(7974913, applyButton, new ApplyVideoController());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again on each return to the screen, and the config is fetched only while no
        // connStr has come back.
        if (connStr == null) {
            startTask(new GetServerConfigRequest(createParameter()));
        }
    }

    /** 视频请求的公共参数 */
    private Parameter createParameter() {
        // The extras are re-read on each call; an extra that is missing gives null.
        Parameter parameter = new Parameter();
        parameter.addParameter("user_id", getIntent().getStringExtra("user_id"));
        parameter.addParameter("user_name", getIntent().getStringExtra("user_name"));
        parameter.addParameter("org_id", getIntent().getStringExtra("org_id"));
        return parameter;
    }

    public Handler getHandler() {
        return handler;
    }

    public Button getApplyButton() {
        return applyButton;
    }

    public Button getQueueButton() {
        return applyButton;
    }

    public void setAccepted(boolean accepted) {
        this.applyAccepted = accepted;
        // Stopping both pollers on acceptance keeps further queries from going out; false only
        // records the flag.
        if (accepted) {
            stopRefreshQueueThread();
            stopCheckAcceptedThread();
        }
    }

    public void setWaitingVisible(boolean visible) {
        if (waitingLayout != null) {
            waitingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showQueueCount() {
        if (queueText != null) {
            queueText.setText("您前面还有" + queueCount + "人在排队");
        }
    }

    /** 申请视频见证 */
    public void applyVideo() {
        startTask(new ApplyVideoRequest(createParameter()));
    }

    /** 查询见证人员和排队人数 */
    public void startQueueQuery() {
        startTask(new GetStaffRequest(createParameter()));
        startTask(new QueryQueueCountRequest(createParameter()));
    }

    public synchronized void startRefreshQueueThread() {
        // Stopping first keeps at most one queue timer. queryStopped is reset only after that stop
        // has set it to true, or every tick would skip its query.
        stopRefreshQueueThread();
        queryStopped = false;
        refreshQueueTimer = new Timer();
        refreshQueueTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!queryStopped) {
                    startTask(new QueryQueueCountRequest(createParameter()));
                }
            }
        }, POLL_PERIOD, POLL_PERIOD);
    }

    public synchronized void stopRefreshQueueThread() {
        // The flag is set before cancel because Timer.cancel does not stop a run that is already
        // in progress.
        queryStopped = true;
        if (refreshQueueTimer != null) {
            refreshQueueTimer.cancel();
            refreshQueueTimer = null;
        }
    }

    public synchronized void startCheckAcceptedThread() {
        stopCheckAcceptedThread();
        checkAcceptedTimer = new Timer();
        checkAcceptedTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks skip the query once the application is accepted or the queue is canceled,
                // which covers the gap before the timer is cancelled.
                if (!applyAccepted && !queueCanceled) {
                    startTask(new CheckApplyAcceptedRequest(createParameter()));
                }
            }
        }, POLL_PERIOD, POLL_PERIOD);
    }

    public synchronized void stopCheckAcceptedThread() {
        if (checkAcceptedTimer != null) {
            checkAcceptedTimer.cancel();
            checkAcceptedTimer = null;
        }
    }

    /** 取消排队 */
    public void cancelQueue() {
        // queueCanceled is set first so that acceptance ticks still firing skip their check before
        // the cancel request goes out.
        queueCanceled = true;
        stopRefreshQueueThread();
        stopCheckAcceptedThread();
        startTask(new CancelQueueRequest(createParameter()));
        applyFlag = "0";
    }

    /** 停止轮询, 退出视频服务, 按钮回到可申请的状态 */
    public void releaseResources() {
        stopRefreshQueueThread();
        stopCheckAcceptedThread();
        // The logout is sent only for an application that was made, and only once, because the
        // flag is reset right after.
        if ("1".equals(applyFlag)) {
            startTask(new LogoutRequest(createParameter()));
            applyFlag = "0";
        }
        // The button and layout updates are posted to the UI thread, so this method can be called
        // from callbacks such as QueryQueueCountAction.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyButton.setText("申请视频见证");
                applyButton.setClickable(true);
                setWaitingVisible(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        stopRefreshQueueThread();
        stopCheckAcceptedThread();
        // Cancels only a live application: one that was made, is not yet accepted and is not
        // already canceled. Otherwise only the timers stop.
        if ("1".equals(applyFlag) && !applyAccepted && !queueCanceled) {
            cancelQueue();
        }
        super.onDestroy();
    }
}
