/*
 * Checks whether the client may use the 泉友利 service and, if not, leads them to open it.
 * queryProtocolStatus, or proceedQuery, which also sets skipConfirm, sends a shareholder query
 * through messageHandler. ProtocolMessageHandler then either calls queryClientInfo and
 * handleClientRight, or shows showOpenDialog, whose confirm button sends the opening request
 * through ProtocolConfirmListener. The result reaches the caller through ProtocolCallback, with
 * the method chosen by skipConfirm and by whether the right string contains "O". Separately,
 * loadProtocolUrls requests protocol files, recording each URL against its config key in urlMap,
 * and readFileText reads a named file from the application's files directory.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.trade.ClientInfoRequest;
import com.wellebex.a.c.a.a.k.trade.ShareholderInfoResponse;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 泉友利权限查询与协议开通
 */
public final class AgencyProtocolManager {

	/**
	 * Maps each requested URL, which is the config value, back to its config key. It is created
	 * lazily by registerUrl and shared by every instance.
	 */
	static Map<String, String> urlMap = null;
	private final String openFlag = "O";
	private final String buyTypeCode = "P";
	private final String bankTypeCode = "Q";
	static Handler handler = new FileWriteHandler();
	private int entryType = 0;// 当前功能的类型、申购、银回
	AlertDialog dialog;
	Activity activity;
	ProtocolCallback callback;
	String tradeType = "P";// 当前功能：P申购 Q银回
	boolean skipConfirm = false;// 点确定时执行下步操作
	/**
	 * Set by the 407 reply. A later 225 reply calls onOpened only while this is true.
	 */
	boolean hasRight = true;// 是否有权限
	ShareholderInfoResponse accountInfo;// 股东信息
	/**
	 * Replies to every request this manager sends come back through this one handler, including
	 * the packet from ProtocolConfirmListener and the follow-up 225 packet.
	 */
	ResponseHandler messageHandler = new ProtocolMessageHandler(this);

	/**
	 * 构造函数
	 */
	public AgencyProtocolManager(Activity activity, int entryType, ProtocolCallback callback) {
		this.activity = activity;
		this.callback = callback;
		this.entryType = entryType;
	}

	/**
	 * 读取本地文本文件
	 */
	public static String readFileText(String key) {
		// Stays empty if the file is missing or reading throws, so callers get an empty string
		// rather than null.
		String result = "";
		File file = WinnerApplication.getInstance().getFileStreamPath(
				key);
		if (file.exists()) {
			InputStreamReader streamReader = null;
			try {
				streamReader = new InputStreamReader(new FileInputStream(file));
				BufferedReader bf = new BufferedReader(streamReader);
				StringBuffer buffer = new StringBuffer();
				String line = "";
				// readLine strips line breaks and they are not added back, so a file of lines "ab"
				// and "cd" comes back as "abcd".
				while ((line = bf.readLine()) != null) {
					buffer.append(line);
				}
				result = buffer.toString();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Closing the reader also closes the wrapped FileInputStream. It is done in
				// finally so it happens even when reading fails.
				if (streamReader != null) {
					try {
						streamReader.close();
						streamReader = null;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return result;
	}

	/**
	 * 根据客户权限继续下步操作或提示开通
	 */
	static void handleClientRight(AgencyProtocolManager manager, String right) {
		String dlgTitle = manager.tradeType.equals("P") ? "泉购通" : "泉银通";
		// A blank right counts as not opened. For example, right "AO" takes the opened branch and
		// "AB" the not-opened one.
		if (StringUtils.isBlank(right) || !right.contains("O")) {

			// With skipConfirm set, no dialog is shown and the caller is told through
			// onUnopenedSkipConfirm. Otherwise a non-cancelable dialog appears whose only button
			// navigates through ProtocolNavigateListener.
			if (manager.skipConfirm) {
				manager.callback.onUnopenedSkipConfirm();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						manager.activity);
				builder.setTitle(dlgTitle);
				builder.setMessage("没有泉友利权限!请先开通.");
				builder.setNegativeButton("确定", new ProtocolNavigateListener(
						manager));
				builder.setCancelable(false);
				builder.show();
			}
		} else {
			if (manager.skipConfirm) {
				manager.callback.onOpenedSkipConfirm();
			} else {
				manager.callback.onOpened();
			}
		}
	}

	/**
	 * 缓存协议内容
	 */
	private static void registerUrl(String key) {
		String value = WinnerApplication.getInstance().getConfigStore().getValue(key);
		if (!TextUtils.isEmpty(value)) {
			if (urlMap == null) {
				urlMap = new HashMap<String, String>(3);
			}
			// Keyed by URL, so two config keys holding the same URL leave only the later key in
			// the map.
			urlMap.put(value, key);
			// Each file is requested at once, and every reply goes to the one static handler.
			TradeRequests.requestFile(value, handler);
		}
	}

	/**
	 * 协议下载
	 */
	public static void loadProtocolUrls() {
		String appType = WinnerApplication.getInstance().getConfigStore().getValue(
				"app_type");
		// Protocol files are only requested for app_type "fzzq". Any other value leaves urlMap as
		// it was.
		if (appType.equals("fzzq")) {
			registerUrl("url_agency_business_protocol");
			// 风险告知
			registerUrl("url_agency_risk");
			// 报价回购协议
			registerUrl("url_agency_protocol");
		}
	}

	/**
	 * 查询客户权限
	 */
	static void queryClientInfo(AgencyProtocolManager manager) {
		// The reply reaches messageHandler, whose 415 branch passes the account data to
		// handleClientRight.
		TradeRequests.sendBusinessDefaultD(new ClientInfoRequest(), manager.messageHandler);
	}

	/**
	 * 显示协议确认对话框
	 */
	static void showOpenDialog(AgencyProtocolManager manager) {
		String dlgTitle = manager.tradeType.equals("P") ? "泉购通"
				: "泉银通";
		LinearLayout ll = (LinearLayout) ((LayoutInflater) manager.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.bjhg_qly_dialog, null);
		TextView text = (TextView) ll.findViewById(R.id.bjhg_qly_content);
		// Shows whatever readFileText returns, which is an empty text when the file does not
		// exist.
		text.setText(readFileText("url_agency_business_protocol"));
		CheckBox checkView = (CheckBox) ll.findViewById(R.id.qly_check);
		checkView.setOnCheckedChangeListener(
					new ProtocolCheckListener(
							manager));

		AlertDialog.Builder builder = new AlertDialog.Builder(manager.activity);
		builder.setTitle(dlgTitle);
		builder.setView(ll);
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton("确定",
				new ProtocolConfirmListener(manager, checkView));
		builder.setCancelable(false);
		// Kept on the manager so code holding the manager can reach this dialog and its buttons.
		manager.dialog = builder.create();
		manager.dialog.show();
		// The positive button starts disabled. This has to follow show(), because AlertDialog
		// creates its buttons only when it is shown.
		manager.dialog.getButton(DialogInterface.BUTTON_POSITIVE)
				.setEnabled(false);
	}

	public final void queryProtocolStatus() {
		// Zero selects "P". Any other value, not only 1, selects "Q".
		if (this.entryType == 0) {
			tradeType = "P";
		} else {
			tradeType = "Q";
		}
		ShareholderInfoResponse response = new ShareholderInfoResponse();
		response.setQueryType("1");

		// The reply reaches messageHandler, whose 407 branch reads ShareholderInfoResponse rows.
		TradeRequests.sendBusinessDefaultD(response, messageHandler);
	}

	/**
	 * 查询协议并在成功时执行接口
	 */
	public final void proceedQuery() {
		// Nothing here resets skipConfirm, so after one proceedQuery, later queryProtocolStatus
		// calls on this manager also skip the dialogs.
		skipConfirm = true;
		this.queryProtocolStatus();
	}

}
