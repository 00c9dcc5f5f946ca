/*
 * Screen for changing the account's reserved message. onWellebexCreate shows the current message
 * from the session and routes both buttons to one ReservedInfoClickListener. That listener fills
 * reservedInfo, requestType, accountInfo and authConfig before sending. SaveResultHandler then
 * uses them on success to update the session and reset the screen. buildInfoHtml supplies the help
 * text that the info dialog displays.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.client.BusinessType;
import com.wellebex.winner.client.ClientSession;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * 修改预留信息
 */
public class ReservedInfoEditActivity extends TradeAbstractActivity {
	
	
	/** 客户当前预留信息 */
	TextView currentMessageView;
	/** 要修改成为的预留信息 */
	EditText modifyMessageEdit;
	/** 保存按钮 */
	Button okButton;
	/** 提示说明按钮 */
	Button infoButton;
	View.OnClickListener clickListener = new ReservedInfoClickListener(this);
	protected Handler handler = new SaveResultHandler(this);
	/**
	 * Last text submitted; written by the click listener and read after success to update the
	 * session and the current-message view.
	 */
	String reservedInfo;
	int requestType;
	/**
	 * Current session, set in onWellebexCreate; the click listener fetches it again if it is still
	 * null.
	 */
	ClientSession accountInfo;
	BusinessType authConfig;

	/**
	 * 拼成html源码
	 */
	static String buildInfoHtml() {
		String html = "<html><head>" +
		"<meta charset=\"utf-8\" />" +
		"<style type=\"text/css\">" +
			".title {" +
				"background:gray;" +
				"font-size:15px;" +
				"WORD-BREAK:break-all" +
			"}" +
			".content{" +
				"font-size:15px;" +
				"WORD-BREAK:break-all" +
			"}" +
		"</style>" +
		"</head>" +
		"<body>";
		// The help text is one config value with one entry per line.
		String info = WinnerApplication.getInstance().getConfigStore().getValue("trade_safe_info");
		try {
			// Wrapping the string in a reader lets readLine split it on any line terminator and
			// return null after the last line.
			BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(info.getBytes("utf-8"))));
			while(true) {
				String line = reader.readLine();
				if(line == null) {
					break;
				}
				String div;
				// After trimming, a line starting with 答 becomes an indented content block, and
				// every other line becomes a gray title block. For example, lines "Q x" and "答 y"
				// give a title div followed by a content div prefixed with four &nbsp;.
				if(line.trim().startsWith("答")) {
					line = "&nbsp;&nbsp;&nbsp;&nbsp;" + line;
					div = "<div class=\"content\">";
				} else {
					div = "<div class=\"title\">";
				}
				html += div + line + "</div>";
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Reached even after an IOException, so the returned HTML is always closed and holds
		// whatever lines were read before the failure.
		html += "</body></html>";
		return html;
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_safety_modify_reserve);
		currentMessageView = (TextView) findViewById(R.id.current_message_tv);
		modifyMessageEdit = (EditText) findViewById(R.id.modify_message_et);
		okButton = (Button) findViewById(R.id.ok_button);
		infoButton = (Button) findViewById(R.id.info);
		okButton.setOnClickListener(clickListener);
		infoButton.setOnClickListener(clickListener);

		accountInfo = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
		String reservedInfo = accountInfo.getUserReserveMesg();
		currentMessageView.setText(reservedInfo);
	}
}
