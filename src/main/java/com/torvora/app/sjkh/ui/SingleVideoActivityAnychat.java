/*
 * Runs a one-way video recording screen on the AnyChat SDK: the user reads scrolling prompt texts
 * while a clip is recorded, then previews it or re-records, and finally uploads it. onCreate sets
 * up the SDK and starts connecting. The connect, login and enter-room callbacks run in that order,
 * and entering the room enables the capture button. mRecordState drives the capture button: 0
 * starts recording, 1 stops it, 2 asks to upload. The chronometer tick stops recording after a
 * time limit and advances the text wheel. The upload result comes back through successDo or
 * failDo, which report to the page through MainActivity.callJSFunc and close the activity.
 */
package com.torvora.app.sjkh.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.Chronometer.OnChronometerTickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.g;

import com.bairuitech.a.a_2;
import com.bairuitech.a.b;
import com.bairuitech.anychat.AnyChatCameraHelper;
import com.bairuitech.anychat.d;
import com.bairuitech.anychat.f;
import com.bairuitech.anychat.j;
import com.bairuitech.anychat.p;
import com.c.a.a.l;
import com.torvora.app.sjkh.MainActivity;
import com.torvora.app.sjkh.base.BaseFileUploadCallbackActivity;
import com.torvora.app.sjkh.common.MResource;
import com.torvora.app.sjkh.common.WriteLogFile;
import com.torvora.app.sjkh.util.FileUploadUtil;
import com.torvora.app.sjkh.util.ImageUtil;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.client.CookieStore;

/**
 * 单向视频
 * 
 */
@SuppressLint("NewApi") public class SingleVideoActivityAnychat extends BaseFileUploadCallbackActivity implements d,
		j,p {
	private static final String TAG = "TAG-SingleVideoActivity";
	public final static int MEDIA_TYPE_IMAGE = 1;
	public final static int MEDIA_TYPE_VIDEO = 2;
	/**
	 * Static settings read when the screen starts and when it connects, records and uploads;
	 * connect() uses videoServer and videoPort, and uploadFileDo uses videoUploadUrl, cookieDomain
	 * and cookiestr.
	 */
	public static String videoServer = "";
	public static int videoPort = 8906;
	public static int roomId = 8906;
	public static String userId = "";
	public static String userName = "";
	public static String cookieDomain = "";
	public static String cookiestr = "";
	public static String videoUploadUrl = "";
	/**
	 * Prompt texts shown on the wheel; InitLayout replaces a null or empty array with one
	 * placeholder entry, so the time limit is never zero.
	 */
	public static String[] texts = null;
	/**
	 * Filled by OnAnyChatSnapShotEvent with the Base64 form of the snapshot file.
	 */
	public static String preImageBase64 = "";

	public f anyChatSDK;
	private SurfaceView surfaceView;
	private ImageView captureButton, imageView_video_prompt, imageView_timebg, imageView_overturn;
	private TextView textView_reRecord, textView_link;
	private Chronometer chronometer;
	private AbstractWheel wheelText;
	/**
	 * Instance created in onCreate; showProgressDialog and the matching dismissProgressDialog
	 * calls both go through it.
	 */
	private SingleVideoActivityAnychat activityAnychat;
	private FileUploadUtil fileUploadUtil;
	private MediaPlayer voicePlayer;
	/**
	 * Set from the record-event file name, then used for preview, upload and the JS result call.
	 */
	String videoFilePath = "";

	/**
	 * Wheel position that the chronometer tick moves forward every 5 seconds while recording.
	 */
	int textWheel_currIndex = 0;
	/**
	 * True while the user drags the wheel, so automatic moves don't fight the drag.
	 */
	boolean scrolling = false;
	/**
	 * Elapsed-realtime mark of the last wheel step; kept in step with manual wheel changes.
	 */
	long changeWheelTextStartTime = 0;

	int mRecordState = -1;	// 录制状态 -1:尚未开始 0:可录制 1:录制中 2:录制完成
	/**
	 * Passed unchanged to every call that starts or closes recording, so all of them use the same
	 * flags.
	 */
	private int mdwFlags = 2051;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Order matters: MResource needs its context before any getIdByName call, and
		// requestWindowFeature must run before setContentView.
		super.onCreate(savedInstanceState);
		MResource.setContext(this);	// 初始化资源获取类
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(MResource.getIdByName("layout", "svideo_activity_anychat"));
		Log.i(TAG, ">>>>>>>>>>>>>> 启动单向视频>>>>>>>>>>>>>>>>>");
		// InitSDK runs before InitLayout because InitLayout reads the camera list from anyChatSDK.
		InitSDK();
		InitLayout();
		fileUploadUtil = new FileUploadUtil(this);
		if (activityAnychat == null)
			activityAnychat = new SingleVideoActivityAnychat();

	}

	private void InitSDK() {
		// The null check makes setup run only once per instance. It registers this activity as the
		// d and j handler, applies the config before connect(), and passes the /sjkh/Recording/
		// and /sjkh/Photo/ paths under external storage.
		if (anyChatSDK == null) {
			anyChatSDK = f.a();
			anyChatSDK.a((d) this);
			anyChatSDK.a((j) this);
			anyChatSDK.a(Build.VERSION.SDK_INT, 0);
			ApplyVideoConfig();
			anyChatSDK.l.a(this);
			f.k.a(this);
			anyChatSDK.b(12, Environment.getExternalStorageDirectory() + "/sjkh/Recording/");
			f.e(140, 0);
			anyChatSDK.b(13, Environment.getExternalStorageDirectory() + "/sjkh/Photo/");
			connect();
		}
	}

	private void InitLayout() {
		surfaceView = (SurfaceView) findViewById(MResource.getIdByName("id", "surfaceView_anychat"));
		imageView_video_prompt = (ImageView) findViewById(MResource.getIdByName("id", "imageView_video_prompt"));
		imageView_timebg = (ImageView) findViewById(MResource.getIdByName("id", "imageView_timebg"));
		captureButton = (ImageView) findViewById(MResource.getIdByName("id", "imageView_start"));
		imageView_overturn = (ImageView) findViewById(MResource.getIdByName("id", "imageView_overturn"));
		chronometer = (Chronometer) findViewById(MResource.getIdByName("id", "chronometer1"));
		textView_reRecord = (TextView) findViewById(MResource.getIdByName("id", "textView_reRecord"));
		textView_link = (TextView) findViewById(MResource.getIdByName("id", "textView_link"));
		surfaceView = (SurfaceView) findViewById(MResource.getIdByName("id", "surfaceView_anychat"));
		RelativeLayout top_nav_alpha = (RelativeLayout) findViewById(MResource.getIdByName("id", "top_nav_alpha"));
		// Alpha 70 out of 255 makes the top bar mostly see-through over the video.
		top_nav_alpha.getBackground().setAlpha(70);

		if (texts == null || texts.length == 0) {
			texts = new String[1];
			texts[0] = "无阅读文字";
		}

		// The time limit is 5 seconds per text; for 3 texts the label reads "15秒计时：%s" and
		// recording stops at 15000 ms.
		chronometer.setFormat(texts.length * 5 + "秒计时：%s");

		wheelText = (AbstractWheel) findViewById(MResource.getIdByName("id", "wheelText1"));
		wheelText.i();
		TextAdapter adapter = new TextAdapter(this, texts);
		adapter.setTextSize(20);
		adapter.setTextColor(android.graphics.Color.WHITE);
		wheelText.a(adapter);

		captureButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// State -1, before the room is entered, matches no branch, so clicks do nothing
				// until OnAnyChatEnterRoomMessage sets 0.
				if (mRecordState == 0) {
					// 还未开始录制
					startRecordVideo();
				} else if (mRecordState == 1) {
					// 录制中
					endRecordVideo();
				} else if (mRecordState == 2) {
					// 上传文件
					uploadFile();
				}
			}
		});


		imageView_overturn.setOnClickListener(new OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
            	// The same f.e(95) == 3 test picks the camera path in InitLayout, so switching
            	// follows the path used for setup.
            	if(f.e(95)!=3)
            	{
	                String[] videonameArray = anyChatSDK.e();
	                // 获取当前使用的摄像头
	                String videoname = anyChatSDK.f();

                    // Picks the first listed camera whose name differs from the current one. With
                    // [A, B] this toggles. With [A, B, C] it goes A→B and B→A, so C is only
                    // reached from neither.
                    for(int i=0;i<videonameArray.length;i++)
                    {
                        // 如果不是当前摄像头，允许切换
                        if (!videoname.equals(videonameArray[i])) 
                        {
                            // The camera change is made between the calls with 0 and 1, in that
                            // order.
                            anyChatSDK.b(-1, 0);
                            anyChatSDK.a(videonameArray[i]);
                            anyChatSDK.b(-1, 1);
                            break;
                        }
                    }
            	}
            	else
            	{
            		f.k.c();
            	}
            }
        });

		chronometer.setOnChronometerTickListener(new OnChronometerTickListener() {
			@Override
			public void onChronometerTick(Chronometer chronometer) {

				// Measured from the base set in startRecordVideo; when the limit is reached,
				// endRecordVideo also stops the chronometer, so this fires once.
				if (SystemClock.elapsedRealtime() - chronometer.getBase() >= texts.length * 5 * 1000) {
					// 关闭 录制
					endRecordVideo();
				}

				// Adding 5000 to the old mark, rather than resetting it to now, keeps the steps at
				// 5, 10, 15 s even if ticks arrive late.
				if (SystemClock.elapsedRealtime() - changeWheelTextStartTime >= 5000) {
					changeWheelTextStartTime += 5000;
					textWheel_currIndex++;

					// While the user drags, the index still advances but the wheel is not moved;
					// the next step after the drag catches up.
					if (!scrolling)
						changeWheelText();
				}
			}
		});

		textView_reRecord.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				textView_reRecord.setVisibility(View.GONE);
				// Resets the state to 1 from 2, so the capture button stops recording again
				// instead of uploading.
				startRecordVideo();
			}
		});

		wheelText.a(new antistatic.spinnerwheel.f() {
			// 监听滚动事件
			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				// A manual change takes over the index and restarts the 5-second wait from that
				// moment.
				textWheel_currIndex = newValue;
				changeWheelTextStartTime = SystemClock.elapsedRealtime();
			}
		});
		wheelText.a(new g() {
			@Override
			public void onScrollingStarted(AbstractWheel wheel) {
				// 开始滚动
				scrolling = true;
			}

			@Override
			public void onScrollingFinished(AbstractWheel wheel) {
				// 结束滚动
				scrolling = false;
			}
		});
        // 使用AnyChatCameraHelper采集时，需要关联视频窗口
        if(f.e(95)==3)
        {
        	// The camera helper must be attached to the surface's holder before the preview can
        	// draw on it.
        	surfaceView.getHolder().addCallback(f.k);
        }
		
		// 初始化摄像头
        if(f.e(95)==3)    // 使用AnyChatCameraHelper的接口选择摄像头
        {
            if(AnyChatCameraHelper.a()>1)
            {
            	f.k.d();
            }
        }
        else                                                                // 调用SDK接口选择摄像头
        {
            // Chooses the first camera whose name contains "Front". With one camera, or none named
            // that way, the default stays.
            String[] videonameArray = anyChatSDK.e();
            
            if (videonameArray != null && videonameArray.length > 1) 
            {
                // 遍历各摄像头，初始化到前置摄像头
                for(int i=0;i<videonameArray.length;i++)
                {
                    String videoname=videonameArray[i];
                    if(videoname.indexOf("Front")>=0)
                    {
                    	anyChatSDK.a(videoname);
                        break;
                    }
                }
            }
        }
	}

	private void ApplyVideoConfig() 
	{
		// When configEntity.f is 1, fixed values plus i and j are written; for example, j = 100
		// writes 400 for key 32. The keys after the block are written from the config whatever f
		// is.
		final a_2 configEntity = b.a(this);
		if (configEntity.f == 1) 
		{
			// 自定义视频参数
			f.e(30, configEntity.i);
			if (configEntity.i == 0) 
				f.e(31, 2);
            
			f.e(33, 10);
			f.e(32, configEntity.j * 4);
			f.e(38, 480);
			f.e(39, 320);
			f.e(34, 1);
		}
		f.e(35, configEntity.f);
		f.e(95, configEntity.o);
		f.e(83, configEntity.w);
		f.e(70, configEntity.x);
		f.e(74, configEntity.y);
		f.e(92, configEntity.m);
		f.e(3, configEntity.u);
		f.e(18, configEntity.v);
		f.e(94, configEntity.n);
		f.e(61, configEntity.smoothPlayMode);
		f.e(96, configEntity.p);
		f.e(84, configEntity.q);
	}

	@Override
	public void OnAnyChatConnectMessage(boolean bSuccess) {
		WriteLogFile.witeLog("连接服务器结果  bSuccess：" + bSuccess);
		// On failure only the log line is written and nothing retries.
		if (bSuccess) {
			// 发送登陆请求到服务器
			anyChatSDK.a("user111", "123456");
		}
	}

	@Override
	public void OnAnyChatLoginMessage(int userId, int errorCode) {
		// A non-zero error code leaves the screen in state -1, with the capture button unusable.
		if (errorCode == 0) {
			anyChatSDK.a(roomId, "123456");
            f.k.e();
			WriteLogFile.witeLog("系统登录成功开始进入房间，信息Id：" + roomId);
		}
	}

	@Override
	public void OnAnyChatEnterRoomMessage(int roomId, int errorCode) {
		WriteLogFile.witeLog("进入房间成功，信息 dwRoomId：" + roomId + "   dwErrorCode:" + errorCode);
		// Capture is enabled here, whatever the error code, and the connecting text is swapped for
		// the capture button and prompt.
		mRecordState = 0;
		anyChatSDK.b(-1, 1);
		anyChatSDK.c(-1, 1);
		textView_link.setVisibility(View.GONE);
		captureButton.setVisibility(View.VISIBLE);
		imageView_video_prompt.setVisibility(View.VISIBLE);
	}

	@Override
	public void OnAnyChatOnlineUserMessage(int dwUserCount, int dwRoomId) {

	}

	@Override
	public void OnAnyChatLinkCloseMessage(int dwErrorCode) {

	}

	@Override
	public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnter) {

	}

	@Override
	public void OnAnyChatRecordEvent(int dwUserId, String lpFileName, int dwElapse, int dwFlags,
			int dwParam, String lpUserStr) 
	{
		// Recording is taken as finished when this event arrives, not in endRecordVideo, which
		// sets the state back to 0. Until this event, a click starts a new recording.
		mRecordState = 2;
		System.out.println(">>>>>>>>>>>>>>>>>OnAnyChatRecordEvent>>>>>>>>>>>>>>>>>>>>" + lpFileName);
		videoFilePath = lpFileName;
		captureButton
				.setImageResource(MResource.getIdByName("drawable", "crh_upload"));

		textView_reRecord.setVisibility(View.VISIBLE);

		imageView_timebg.setImageResource(MResource.getIdByName("drawable", "crh_video_play"));

		// Each record event sets a new listener, so the preview always opens the latest file path.
		imageView_timebg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(SingleVideoActivityAnychat.this, VideoPreviewActivity.class);
				i.putExtra("videoFilePath", videoFilePath);
				startActivity(i);
			}
		});

		imageView_timebg.setVisibility(View.VISIBLE);
	}

	@Override
	public void OnAnyChatSnapShotEvent(int dwUserId, String lpFileName, int dwFileBytes,
			int dwWidth, int dwHeight) 
	{
		System.out.println(">>>>>>>>>>>>>>>>>OnAnyChatSnapShotEvent>>>>>>>>>>>>>>>>>>>>"
				+ lpFileName);
		preImageBase64 = ImageUtil.imgToBase64(lpFileName);
	}

	@Override
	public void OnAnyChatVideoCallEvent(int dwEventType, int dwUserId, int dwErrorCode,
			int dwFlags, int dwParam, String userStr) {

	}

	/**
	 * 关闭视频
	 */
	public void closeVideo() 
	{
		// Calls the lifecycle method directly, which in turn runs shutVideo.
		onDestroy();
	}

	/**
	 * 连接视频服务器
	 */
	public void connect() {
		// The result arrives in OnAnyChatConnectMessage.
		anyChatSDK.a(videoServer, videoPort);
		WriteLogFile.witeLog("开始连接服务器 地址：" + videoServer + ":" + videoPort);
	}

	private static String escapeJsString(String value) {
		// String.valueOf turns a null value into "null" before the loop.
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
					|| c == '&' || c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	@Override
	public void failDo(String messageCode) 
	{
		// Two-argument form; for message "err" and path "/v.mp4" the call is
		// finishSVideo('err','/v.mp4','').
		activityAnychat.dismissProgressDialog();
		MainActivity
				.getInstance()
				.callJSFunc(
						"finishSVideo" + "('" + escapeJsString(messageCode) + "','" + escapeJsString(videoFilePath) + "','')");
		finish();
	}

	@Override
	public void failDo(int resultCode, String messageCode) 
	{
		activityAnychat.dismissProgressDialog();
		MainActivity
				.getInstance()
				.callJSFunc(
						"finishSVideo(" + resultCode + ",'" + escapeJsString(messageCode) + "','" + escapeJsString(videoFilePath)
								+ "','')");
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		System.out.println(">>>>>>>>>>>>>>>>>>>>onDestroy>>>>>>>>>>>>>>>>>>>>>>>>>>");
		// Tear-down runs after the superclass's onDestroy.
		shutVideo();
		finish();
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		System.out.println(">>>>>>>>>>>>>>>>>>>>onPause>>>>>>>>>>>>>>>>>>>>>>>>>>");
		finish();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
	}

	@Override
	protected void onRestart() 
	{
		super.onRestart();
		// Registers again as the d and j handler, then resets recording to state 0 through
		// refreshAV.
		anyChatSDK.a((d) this);
		anyChatSDK.a((j) this);
		refreshAV();
	}

	@Override
	public void successDo(String messageCode) 
	{
		activityAnychat.dismissProgressDialog();
		MainActivity
				.getInstance()
				.callJSFunc(
						"finishSVideo" + "('" + escapeJsString(messageCode) + "','" + escapeJsString(videoFilePath) + "','')");
		finish();
	}

	@Override
	public void successDo(int resultCode, String messageCode) {
		activityAnychat.dismissProgressDialog();
		MainActivity
				.getInstance()
				.callJSFunc(
						"finishSVideo(" + resultCode + ",'" + escapeJsString(messageCode) + "','" + escapeJsString(videoFilePath)
								+ "','')");
		finish();
	}

	/**
	 * 关闭视频
	 */
	public void shutVideo() 
	{
		// Skipped when the SDK was never created. Otherwise recording is closed first, then the
		// calls with 0 and the teardown calls run, then the room-id and final calls.
		if (anyChatSDK != null) {
			onPause();
			anyChatSDK.a(-1, 0, mdwFlags, 0, "关闭视频录制");
			anyChatSDK.b(-1, 0);
			anyChatSDK.c(-1, 0);
			anyChatSDK.l.a();
			anyChatSDK.a(roomId);
			anyChatSDK.b();
			finish();
		}
	}

	// 上传确认
	public void uploadFile() {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle("温馨提示");
		dialog.setMessage("上传后将不能再重新录制，你确定已经录制好并开始上传吗？");
		// One listener serves both buttons; only the positive button acts.
		dialog.setButton("确定", listener);
		dialog.setButton2("取消", listener);
		// Together with the dialog, this stops an accidental outside touch from dismissing the
		// upload choice.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			// The negative button and any other value fall to default and leave the recording in
			// place, so the user can re-record.
			switch (which) {
			case AlertDialog.BUTTON_POSITIVE:// "确定"按钮开始上传
				uploadFileDo();
				break;
			default:
				break;
			}
		}

	};

	/**
	 * 结束录制
	 */
	final void endRecordVideo() 
	{
		anyChatSDK.a(-1, 0, mdwFlags, 0, "关闭录制");
		// The state goes to 0, not 2, here; OnAnyChatRecordEvent moves it to 2 once the file is
		// reported.
		mRecordState = 0;
		chronometer.stop();
	};

	/**
	 * 开始录制
	 */
	final void startRecordVideo() 
	{
		mRecordState = 1;
		// The wheel always restarts at the first text, including on re-record.
		textWheel_currIndex = 0;

		if (!scrolling)
			changeWheelText();

		anyChatSDK.a(-1, 1, mdwFlags, 0, "开始录制");
		anyChatSDK.a(-1, 1024, 0);
		imageView_video_prompt.setVisibility(View.GONE);
		imageView_timebg.setVisibility(View.GONE);
		captureButton
				.setImageResource(MResource.getIdByName("drawable", "crh_end"));

		// Set together with the chronometer base, so the first wheel step and the time limit are
		// counted from the same moment.
		changeWheelTextStartTime = SystemClock.elapsedRealtime();

		chronometer.setVisibility(View.VISIBLE);
		chronometer.animate();
		chronometer.setBase(SystemClock.elapsedRealtime());
		chronometer.start();
	}

	final void changeWheelText() 
	{
		// Called from the tick, start and drag paths, always with the current index.
		wheelText.a(textWheel_currIndex);
	}

	// 上传方法
	final void uploadFileDo() {

		// The dialog stays open until successDo or failDo dismisses it.
		activityAnychat.showProgressDialog(SingleVideoActivityAnychat.this, "正在上传视频，由于视频文件较大，请耐心等待");
		String url = videoUploadUrl;
		l uploadParams = new l();
		File videoFile = new File(videoFilePath);
		try {
			// Sent under the part name "myFiles". A missing file only prints the exception, and
			// the upload call below still runs.
			uploadParams.a("myFiles", videoFile);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// Builds the cookie store from the static domain and cookie string with path "/", and
		// passes it with the upload.
		CookieStore cookieStore = FileUploadUtil.parseCookie(this, cookieDomain, "/", cookiestr);
		fileUploadUtil.uploadFileStrengthen(SingleVideoActivityAnychat.this, url, uploadParams, cookieStore);

	}

	/**
	 * Adapter for the reading texts
	 */
	private class TextAdapter extends antistatic.spinnerwheel.a.b {
		/**
		 * Keeps the same array that was passed in; its length sets the wheel item count.
		 */
		private String items[] = null;

		protected TextAdapter(Context context, String[] texts) {
			super(context);
			this.items = texts;
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}

		/**
		 * Gets text items count
		 * 
		 * @return the count of wheel items
		 */
		@Override
		public int getItemsCount() {
			return items.length;
		}

		/**
		 * Gets a wheel item text
		 * 
		 * @param index
		 *            the item index
		 * @return the wheel item text
		 */
		@Override
		protected CharSequence getItemText(int index) {
			return items[index];
		}
	}

	/**
	 * 播放 提示音
	 * 
	 */
	private void playVoice() 
	{
		try
		{
			if (voicePlayer == null)
				voicePlayer = new MediaPlayer();
			else
				voicePlayer.reset();

			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) 
			{
				File sd = Environment.getExternalStorageDirectory();
				String path = "/" +sd.getPath() + "/sjkh/voice/test.mp3";
				voicePlayer.setDataSource(path);
			}

			voicePlayer.prepare();
			voicePlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 录制提示音
	 * 
	 */
	private void recorderVoice() 
	{
		try
		{
			MediaRecorder mRecorder = new MediaRecorder();
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) 
			{
				File sd = Environment.getExternalStorageDirectory();
				mRecorder.setOutputFile(sd.getPath() + "/sjkh/voice/test.amr");
			}

			mRecorder.prepare();
			mRecorder.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    private void refreshAV()
    {
       	// Uses the same 1-valued calls as entering the room, then closes recording with the shared
       	// flags so the screen is ready to record again.
       	anyChatSDK.b(-1, 1);
    	anyChatSDK.c(-1, 1);
        anyChatSDK.a(-1, 0, mdwFlags, 0, "关闭视频录制");
        mRecordState=0;
    }
}
