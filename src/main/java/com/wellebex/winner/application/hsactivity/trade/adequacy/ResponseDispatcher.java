/*
 * Drives the STAdequacyQuestionnaire flow from a single server reply, chosen by its code. A 28339
 * reply renders the questionnaire, and a 28340 reply asks the user to accept the scored level. A
 * 240 reply stores the manually chosen level and sends a RecordPacket through the same handler. A
 * 7424 reply records the expiry date and closes the activity with RESULT_OK. Other codes are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.trade.BatchEntrustRequest;
import com.wellebex.a.c.a.a.k.trade.RiskEntrustRequest;
import com.wellebex.a.c.a.a.k.trade.RiskQuestionnaireRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 响应处理器
 */
final class ResponseDispatcher implements Runnable {

	final QuestionnaireResponseHandler owner;
	final int code;
	final byte payload[];

	ResponseDispatcher(QuestionnaireResponseHandler owner, int code, byte payload[]) {
		super();
		this.owner = owner;
		this.code = code;
		this.payload = payload;
	}

	@Override
	public final void run() {
		if (code == 28339) {
			RiskQuestionnaireRequest request = new RiskQuestionnaireRequest(
					payload);
			// A payload with no raw records is dropped without a message; the progress dialog is
			// already closed.
			if (request.getRawRecords() == null) {
				return;
			}
			STAdequacyQuestionnaire.showQuestionnaire(owner.questionnaire,
					request);
		} else if (code == 28340) {
			BatchEntrustRequest request = new BatchEntrustRequest(payload);
			if (request.getRawRecords() == null) {
				return;
			}
			WinnerApplication.getInstance().getAccountStore()
					.getCurrentAccount().putClientInfo("valid_flag", null);
			String score = request.getTotalScore();

			String botom = request.getInvestAdvice();
			String txt = request.getCorpRiskLevel();
			// Example: with advice A, score 80 and level tag 3, the message is A, a newline, then
			// the score sentence using the name StringUtils.getRiskLevelName gives for 3.
			botom = botom + "\n您的得分为" + score + "分，风险等级为"
					+ StringUtils.getRiskLevelName(txt) + "。您是否认可？（点否直接跳转到设置界面）";
			ClientSession clientSession = WinnerApplication.getInstance()
					.getAccountStore().getCurrentAccount();
			// The session takes the server's level before the dialog is answered, so the level
			// stays set whichever button is pressed.
			clientSession.setCorpRiskLevel(txt);
			clientSession.setCorpRiskLevelName(StringUtils
					.getRiskLevelName(txt));
			new AlertDialog.Builder(owner.questionnaire).setTitle("风险测评结果")
					.setMessage(botom).setPositiveButton("是", new SubmitRequestListener(this))
					.setNegativeButton("否",new QuestionnaireExitListener(this)).create().show();
			// This runs right after show() returns, not on a button press, so corp_valid_flag
			// becomes "0" in either case.
			WinnerApplication.getInstance().getAccountStore()
					.getCurrentAccount().getClientInfo()
					.put("corp_valid_flag", "0");
		} else if (code == 240) {
			RiskEntrustRequest request = new RiskEntrustRequest(payload);
			if (request.getRawRecords() == null) {
				return;
			}
			ClientSession clientSession = WinnerApplication.getInstance()
					.getAccountStore().getCurrentAccount();
			// selectedIndex must be a valid position in the static levelNames built by
			// showLevelDialog. The raw value goes to the session, and StringUtils supplies its
			// display name.
			clientSession.setCorpRiskLevel(STAdequacyQuestionnaire.levelNames[owner.questionnaire.selectedIndex]);
			clientSession.setCorpRiskLevelName(StringUtils
					.getRiskLevelName(STAdequacyQuestionnaire.levelNames[owner.questionnaire.selectedIndex]));
			Toast.makeText(owner.questionnaire, "风险等级设置成功！", Toast.LENGTH_SHORT)
					.show();
			RecordPacket packet = new RecordPacket(103, 7424);
			TradeRequests.sendBusinessDefaultD(packet,
					owner.questionnaire.responseHandler);
		} else if (code == 7424) {
			RecordPacket packet = new RecordPacket(payload);
			String validDate = packet.getField("valid_date");
			// A missing or blank valid_date leaves the stored end date unchanged, but the activity
			// still finishes.
			if (validDate != null
					&& validDate.trim().length() > 0) {
				WinnerApplication.getInstance().getAccountStore()
						.getCurrentAccount()
						.setCorpEndDate(validDate);
			}

			Intent intent = owner.questionnaire.getIntent();
			owner.questionnaire.setResult(Activity.RESULT_OK, intent);
			owner.questionnaire.finish();
		}
	}
}
