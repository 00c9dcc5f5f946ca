/*
 * Runs the pre-purchase checks for a fund. It reads fund details from a fund-info response, then
 * either queries whether a fund account exists with the company, shows the e-signature agreement
 * dialog, or goes straight to the load callback. Every request reports back to one shared
 * SignResponseHandler, which calls into this object's dialogs and fields. The small listener
 * classes in this package read and write the same package-private fields, such as status,
 * needSign, signType, contractText and contractCheckBoxes. The constructor starts the flow at
 * once, so the activity must be able to show dialogs when this is built.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.api.common.core.base.biz.fund.FundAccountOpenRequest;
import com.wellebex.sdk.comm.protocol.packet.biz.fund.FundAccountQuery;
import com.wellebex.trade.fund.FundInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.items.CustomDialog;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ApkDownloadTask;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 签约协议工具类
 * 
 */
public final class FundContractSigner {
	/**
	 * Called once every signing step is done or not needed, so the caller can proceed with the
	 * trade.
	 */
	LoadCallback listener;
	AbstractActivity activity;
	/**
	 * Set from the status reply; "3" and "0" choose which request AgreeClickListener sends.
	 */
	String status = "";
	String fundCode;
	String companyName;
	String fundCompany;
	String chargeType;// 收费方式
	String endDate;// 到期日期
	/**
	 * Decides whether the risk check and the risk alert's OK button fetch the contract list or
	 * just proceed.
	 */
	boolean needSign = false;
	/**
	 * When "1", the agreement check uses the etcconvention_rights field and the contract list
	 * comes from contractText.
	 */
	String signType = "0";// 签约类型
	boolean needAgreement = false;// 是否需要理财协议

	/**
	 * Every request from this signer uses this one handler, so replies are told apart only by
	 * function id.
	 */
	ResponseHandler callback = new SignResponseHandler(this);
	CustomDialog signDialog;
	/**
	 * Holds semicolon-separated name|url pairs built from the 729004 reply; it is used as the
	 * contract list when signType is "1".
	 */
	String contractText = "";
	CustomDialog contractDialog;
	/**
	 * Cleared and refilled on each showContracts call, so ContractCheckListener checks only the
	 * boxes of the current dialog.
	 */
	ArrayList<CheckBox> contractCheckBoxes;
	private String ofundType;// 基金大类
	private Button submitButton;
	private DialogInterface.OnClickListener signConfirmListener = new SignConfirmListener(
			FundContractSigner.this);
	private CompoundButton.OnCheckedChangeListener contractCheckListener = new ContractCheckListener(
			FundContractSigner.this);
	private DialogInterface.OnClickListener agreeListener = new AgreeClickListener(
			FundContractSigner.this);
	private android.view.View.OnClickListener clickListener = new UrlTagClickListener(
			FundContractSigner.this);

	/**
	 * Full width, and height is two thirds of the splash screen height with integer division
	 * first: a height of 1280 gives 1280/3=426, then 426*2=852.
	 */
	LinearLayout.LayoutParams layoutParams;

	public FundContractSigner(AbstractActivity activity, LoadCallback listener,
			FundInfoRequest response) {
		this.activity = activity;
		this.listener = listener;
		// The configured value replaces the field's "0" default.
		signType = WinnerApplication.getInstance().getConfigStore()
				.getConfig("trade_etc_contract_sign_type");

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				SplashActivity.screenHeight / 3 * 2);

		// Starts the check flow from inside the constructor.
		loadContractInfo(response);
	}

	/**
	 * If the current account's rights string already contains the sign tag, the dialog is skipped
	 * and the status query is sent. Otherwise the agreement dialog is shown, and its sign button
	 * stays disabled until SignCheckListener sees the box ticked.
	 */
	final void showSignAgreementDialog() {
		String clientRights;
		String signTag;
		// With signType "1" the etcconvention_rights field must contain "0"; otherwise
		// client_rights must contain the configured tag.
		if (signType.equals("1"))
		{
			clientRights = WinnerApplication.getInstance()
					.getAccountStore().getCurrentAccount().getClientInfo()
					.get("etcconvention_rights");
			signTag = "0";
		} else {
			clientRights = WinnerApplication.getInstance()
					.getAccountStore().getCurrentAccount().getClientInfo()
					.get("client_rights");
			signTag = WinnerApplication.getInstance().getConfigStore()
					.getConfig("etc_agreement_right_tag");
		}
		if (!StringUtils.isEmpty((CharSequence) clientRights)
				&& clientRights.contains(signTag))// 该账户已有签名权限标识
		{
			requestSign();
		} else {
			if (!activity.isFinishing()) {

				signDialog = new CustomDialog(activity);
				signDialog.setTitle("电子签名约定书");
				LinearLayout contractLayout = new LinearLayout(activity);
				contractLayout.setLayoutParams(layoutParams);
				contractLayout.setOrientation(LinearLayout.VERTICAL);
				String resString = WinnerApplication.getInstance()
						.getConfigStore()
						.getConfig("etc_agreement_doc_details");

				View agreementView = activity.getLayoutInflater()
						.inflate(
								R.layout.fund_etc_agreement_sign_activity,
								null);
				TextView agreementDetails = (TextView) agreementView
						.findViewById(R.id.agreement_text);// 详细内容
				if (!TextUtils.isEmpty(resString))
					agreementDetails.setText(resString.replace("\\n", "\n"));
				submitButton = (Button) agreementView
						.findViewById(R.id.agreement_submit);
				submitButton.setVisibility(View.GONE);
				CheckBox checkBox = (CheckBox) agreementView
						.findViewById(R.id.agreement_check);// 复选框
				checkBox.setOnCheckedChangeListener(new SignCheckListener(
						this));
				// The button is disabled both here and again after show, so the dialog always
				// opens with signing blocked.
				signDialog.getPositiveButton().setEnabled(false);
				TextView statusTextView = (TextView) agreementView
						.findViewById(R.id.agreement_status);// 协议状态
				statusTextView.setVisibility(View.GONE);
				((TextView) agreementView.findViewById(R.id.textView1))
						.setVisibility(View.GONE);
				contractLayout.addView(agreementView);

				signDialog.setContentView(contractLayout);
				// -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE;
				// SignConfirmListener acts only on the positive one.
				signDialog.setButton(-1, "签署协议", signConfirmListener);
				signDialog.setButton(-2, "取消", null);
				if (!signDialog.isShowing()) {
					signDialog.show();
					signDialog.getPositiveButton().setEnabled(false);
				}
			}
		}
	}

	// 通知用户签约
	final void showContracts() {
		// Builds one row per contract from a semicolon list of name|url entries. Each row's title
		// and read button hand the contract to UrlTagClickListener, and agree is enabled only when
		// every row's box is ticked.
		if (!activity.isFinishing()) {

			contractDialog = new CustomDialog(activity);
			contractDialog.setTitle("电子合同相关介绍");
			CompoundButton.OnCheckedChangeListener checkListener = contractCheckListener;
			LinearLayout contractLayout = new LinearLayout(activity);
			contractLayout.setOrientation(LinearLayout.VERTICAL);
			// Source order: the general config by default, server-fetched contractText when
			// signType is "1", and the cash contract config for ofund type "m", which wins over
			// both.
			String value = WinnerApplication.getInstance()
					.getConfigStore().getConfig("trade_electronic_contract");
			if (signType.equals("1")){
				value = contractText;
			}
			if (ofundType.equals("m"))// 货币
				value = WinnerApplication.getInstance()
						.getConfigStore()
						.getConfig("trade_cash_financial_contract");

			if (!TextUtils.isEmpty(value)) {
				String[] contracts = value.split(";");
				if (contractCheckBoxes == null) {
					contractCheckBoxes = new ArrayList<CheckBox>(contracts.length);
				} else {
					contractCheckBoxes.clear();
				}

				for (String contract : contracts) {
					if (TextUtils.isEmpty(contract)) {
						continue;
					}
					// Entries without a "|" are skipped. For "A|p/xxxx.pdf" with fund code 123,
					// the url becomes "p/123.pdf" and the tag becomes "p/123.pdf;A".
					String[] nameAndUrl = contract.split("\\|");
					if (nameAndUrl == null || nameAndUrl.length < 2) {
						continue;
					}
					String url = nameAndUrl[1].replace("xxxx", fundCode);
					View contractView = activity.getLayoutInflater()
							.inflate(R.layout.fund_etc_contract_item, null);
					TextView title = (TextView) contractView
							.findViewById(R.id.tract_title);
					title.setText(nameAndUrl[0]);
					title.setTag(url + ";" + nameAndUrl[0]);
					title.setOnClickListener(clickListener);
					Button read = (Button) contractView
							.findViewById(R.id.tract_read);
					read.setTag(url + ";" + nameAndUrl[0]);
					read.setOnClickListener(clickListener);
					CheckBox contractCheck = (CheckBox) contractView
							.findViewById(R.id.tract_agree);
					contractCheck.setOnCheckedChangeListener(checkListener);
					contractLayout.addView(contractView);
					contractCheckBoxes.add(contractCheck);
				}
			}
			contractDialog.setContentView(contractLayout);
			contractDialog.setButton(-1, "同意", agreeListener);
			contractDialog.setButton(-2, "取消", null);
			if (!contractDialog.isShowing()) {
				// Every box is unticked before the dialog shows, and the agree button is disabled
				// again after show, so each showing starts unsigned.
				if (contractCheckBoxes != null) {
					for (CheckBox box : contractCheckBoxes) {
						box.setChecked(false);
					}
				}
				contractDialog.show();
				contractDialog.getPositiveButton().setEnabled(false);
			}
		}
	}

	/**
	 * The status reply (7439) in SignResponseHandler decides whether contracts must be signed.
	 */
	final void requestSign() {
		TradeRequests.sendFundStatusQueryByCode(fundCode, fundCompany, callback);
	}

	/**
	 * Appends the url's extension when the name has no dot after its first character. With url
	 * "a/b.pdf", the name "contract" becomes "contract.pdf", while "c.doc" stays as it is. A url
	 * with no dot makes substring(-1) throw.
	 */
	private static String buildFileName(String url, String fileName) {
		if (fileName.lastIndexOf(".") <= 0) {
			fileName = fileName + url.substring(url.lastIndexOf("."));
		}
		return fileName;
	}

	// 申请开通基金账户，xsdzq需先具备基金账户权限
	void openFundAccount(Handler handler) {
		// For the xsdzq app type, the account must already have the "W" right; otherwise a notice
		// is shown and no request is sent.
		if (isXsdzqApp()) {
			String clientRights = WinnerApplication.getInstance()
					.getAccountStore().getCurrentAccount().getClientInfo()
					.get("client_rights");
			if (!(clientRights != null && clientRights.contains("W"))) {
				new AlertDialog.Builder(activity).setTitle("提示")
						.setPositiveButton("确定", null)
						.setMessage("尚未开通基金账户，请先开通基金账户")
						.setIcon(android.R.drawable.ic_menu_agenda).create()
						.show();
				return;
			}
		}
		FundAccountOpenRequest request = new FundAccountOpenRequest();
		request.setOpenType("1");
		request.setFundCompany(fundCompany);
		// The reply goes to the handler passed in, not necessarily to the shared callback.
		TradeRequests.sendPacket(request, handler);
	}

	// 下载合同文件到SD卡
	void downloadFile(String url, String fileName) {
		// The file is saved under external storage, then the package name, then the built file
		// name; the task gets that same name.
		if (StringUtils.isSdCardMounted()) {
			ApkDownloadTask task = new ApkDownloadTask(activity);
			String packageName = activity.getPackageName();
			task.setTargetFile(new File(Environment.getExternalStorageDirectory()
					+ "/" + packageName + "/" + buildFileName(url, fileName)));
			task.execute(new String[] { url, packageName,
					buildFileName(url, fileName), "general_file_tag" });
		} else {
			Toast.makeText(activity, "未检测到SD卡", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 判断当前是否为xsdzq版本
	 */
	static boolean isXsdzqApp() {
		return WinnerApplication.getInstance().getConfigStore().getConfig("app_type")
				.equals("xsdzq");
	}

	/**
	 * 检查购买基金签名权限
	 */
	public static boolean checkSignPermission(final Context context,
			FundInfoRequest request) {
		if (request == null) {
			return true;
		}

		// 只有xsdzq需要检查
		if (!isXsdzqApp()) {
			return true;
		}
		// The purchase is refused only for xsdzq when en_other_flag contains "6" and client_rights
		// lacks the configured tag. A null request or any other case returns true.
		String offlineFlag = request.getString("en_other_flag");
		if (offlineFlag.contains("6")) {// 是否开通理财产品电子签名权限
			String clientRights = WinnerApplication.getInstance()
					.getAccountStore().getCurrentAccount().getClientInfo()
					.get("client_rights");
			String signTag = WinnerApplication.getInstance().getConfigStore()
					.getConfig("etc_agreement_right_tag");
			boolean flag = (clientRights != null && clientRights
					.contains(signTag));
			Logger2.log("HS", "clientRights:" + clientRights);
			Logger2.log("HS", "signTag:" + signTag);
			if (!flag) {
				new AlertDialog.Builder(context)
						.setTitle(R.string.ft_rengou)
						.setNegativeButton("确定", null)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setMessage(
								"您未开通理财产品电子签名权限，请持本人身份证到开户营业部现场申请开通权限")
						.show();
				return false;
			}
		}
		return true;
	}

	/**
	 * Resets the flags, copies the fund fields, and sets needAgreement: an empty contract_type
	 * falls back to en_other_flag containing "7", and "1" sets it directly. Then exactly one path
	 * runs: an account query if the quote manager has item 1-21-5-15, else the agreement dialog,
	 * else the listener.
	 */
	public void loadContractInfo(FundInfoRequest response) {
		// The reset keeps a second call from carrying over the previous fund's flags.
		needAgreement = false;
		needSign = false;
		contractText = "";
		// With a null response the fund fields keep their earlier values and needAgreement stays
		// false.
		if (response != null) {
			// 获取基金公司信息
			fundCompany = response.getString("fund_company");
			companyName = response.getString("company_name");
			fundCode = response.getString("fund_code");
			chargeType = response.getString("charge_type");
			endDate = response.getString("end_date");
			ofundType = response.getString("ofund_type");

			// 协议签约方式判断使用协议电子签名方式或者理财协议
			String contract_type = response.getString("contract_type");
			if (StringUtils.isEmpty((CharSequence) contract_type)) {
				String offlineFlag = response.getString("en_other_flag");
				if (offlineFlag.contains("7")) { // 是否支持理财协议
					needAgreement = true;
				}
			} else if (contract_type.equals("1")) {
				needAgreement = true;
			}
		}
		needSign = false;
		if (WinnerApplication.getInstance().getQuoteManager().getItemMap()
				.containsKey("1-21-5-15")) {
			FundAccountQuery request = new FundAccountQuery();
			request.setFundCompany(fundCompany);
			Logger2.log("请求查询是否开户" + "fid:" + request.getFunctionId(), "fund_company:"
					+ fundCompany);
			// The reply arrives as function 7414 in SignResponseHandler, which goes on to the
			// agreement dialog or the listener.
			TradeRequests.sendRequest(request, callback);
		} else if (needAgreement) {
			showSignAgreementDialog();
		} else {
			listener.execute();
		}
	}
}
