/*
 * Shows a shareholder-meeting ballot and submits the answers, in one of three modes chosen in
 * onWellebexCreate: a web view when the intent carries a url, a spinner of vote codes when the
 * configured vote type is "0", or a fixed stock code taken from the intent otherwise. Every
 * request is sent with requestCallback, and the static helpers each take one kind of response:
 * parseVoteCodes fills the spinner, parseVoteItems groups and sorts motion rows, and
 * parseStockAccount records the exchange type and shareholder account. showVoteItems turns the
 * sorted items into choice or edit-text groups, and submitVote builds the final request from
 * shared fields that these responses and the spinner listener keep overwriting.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.biz.packet.query.StockInfoPacket;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.sdk.common.biz.packet.trade.vote.VoteMotionQuery;
import com.wellebex.sdk.common.biz.packet.trade.vote.VoteSubmitRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StockNetVote extends TradeAbstractActivity {
	/**
	 * Keyed by the integer part of vote_motion as a string; insertion order is the order of first
	 * appearance, and each value collects the rows that share its number as children.
	 */
	LinkedHashMap<String, VoteItem> voteItems = new LinkedHashMap<String, VoteItem>();
	/**
	 * Last parsed motion response; setIndex moves its row cursor, so reads depend on the row most
	 * recently selected.
	 */
	BizPacket voteData; 
	LinearLayout voteLayout;
	private Button voteButton;
	/**
	 * Replaced by the trade_net_vote_type config value on create; "0" selects spinner mode here
	 * and also decides where submitVote takes stock_code from.
	 */
	String voteType = "0";
	/**
	 * Overwritten by every motion row parsed and cleared on each spinner selection, so it holds
	 * the last row's meeting_seq from the latest response.
	 */
	String meetingSeq = "";
	/**
	 * Filled by parseStockAccount; while empty, submitVote leaves exchange_type and stock_account
	 * out of the request.
	 */
	String exchangeType = "";
	String stockAccount = "";
	/**
	 * A non-null value from the intent switches the screen to web-view mode.
	 */
	String url  = null;
	WebView webView;
	StringBuffer answerBuffer;
	/**
	 * Both ids stay -1 until the matching VoteMotionQuery is sent: this one for the meeting-wide
	 * query, the next for the per-code query.
	 */
	int meetingRequestId = -1; 
	int stockRequestId = -1;
	ResponseHandler requestCallback = new  StockNetVoteHandler(this);
	String servTicket;
	String checkString;
	
	private View.OnClickListener buttonListener = new SubmitClickListener(this);
	/**
	 * Only choice-type groups are kept here, because only they are linked to the shared batch
	 * radio group.
	 */
	ArrayList<StockNetVoteChoiceGroup> choiceGroups = new ArrayList<StockNetVoteChoiceGroup>();
	/**
	 * Rebuilt by parseVoteCodes; each value is the spinner label "投票代码:" plus the code, which is
	 * why callers split the selected label on ':' to get the code back.
	 */
	LinkedHashMap<String,String> voteCodeMap ; 
	Spinner codeSpinner; 
	
	/**
	 * The first separator appended is '&', so baseUrl must already carry a query string; values
	 * are concatenated as they are, without URL encoding, and the user's telephone fills both
	 * auth_op_station and telphone.
	 */
	static String buildVoteUrl(String servTicketId, String checkString, String baseUrl) {
		return baseUrl + "&mac_address="
				+ ((WifiManager) WinnerApplication.getInstance().getSystemService("wifi")).getConnectionInfo().getMacAddress()
				+ "&servticket_id=" + servTicketId + "&check_string=" + checkString
				+ "&app_user_id=" + WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientId()
				+ "&branch_no=" + WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getBranchNo()
				+ "&auth_op_station=" + WinnerApplication.getInstance().getUserInfo().getUserTelephone()
				+ "&auth_product_type=&telphone=" + WinnerApplication.getInstance().getUserInfo().getUserTelephone();
	}
	
	/**
	 * Each row's en_refcode may hold several codes separated by '|', e.g. "A|B" adds keys A and B;
	 * a code repeated across rows keeps a single entry at its first position.
	 */
	static void parseVoteCodes(StockNetVote vote, ResponseMessage event) {
		vote.voteCodeMap = new LinkedHashMap<String, String>();
		BizPacket packet = new BizPacket(event.getMessageBody());
		for (int row = 0; row < packet.getRowCount(); row++) {
			packet.setIndex(row);
			String refCodes = packet.getString("en_refcode");
			if (!StringUtils.isEmpty(refCodes)) {
				String[] codes = refCodes.split("\\|");
				for (int i = 0; i < codes.length; i++) {
					vote.voteCodeMap.put(codes[i], "投票代码:" + codes[i]);
				}
			}
		}
		// The adapter change is posted with runOnUiThread so the spinner is only touched on the UI
		// thread.
		vote.runOnUiThread(new SpinnerAdapterUpdater(vote));
	}
	
	/**
	 * Static bridge that lets StockNetVoteSpinnerListener reach the private loadVotes.
	 */
	static void requestVotes(StockNetVote vote, String meetingSeq, String code) {
		vote.loadVotes(meetingSeq, code);
	}
	
	/**
	 * Views are appended in the order of the already sorted entries; only items whose voteType is
	 * exactly "0" get a choice group, and every other type gets an edit-text group.
	 */
	static void showVoteItems(StockNetVote vote, List<Map.Entry<String, VoteItem>> entries) {
		boolean hasChoiceItem = false;
		for (Map.Entry<String, VoteItem> entry : entries) {
			VoteItem item = entry.getValue();
			if (item.voteType.equals("0")) {
				hasChoiceItem = true;
				StockNetVoteChoiceGroup choiceGroup = new StockNetVoteChoiceGroup(vote);
				choiceGroup.bindItem(item);
				vote.voteLayout.addView(choiceGroup);
				vote.choiceGroups.add(choiceGroup);
				continue;
			}
			StockNetVoteEditTextGroup editTextGroup = new StockNetVoteEditTextGroup(vote);
			editTextGroup.bindItem(item);
			vote.voteLayout.addView(editTextGroup);
		}
		// 有选择类议案时，增加一组对全部议案统一选择的按钮
		if (hasChoiceItem) {
			LinearLayout allLayout = (LinearLayout) ((LayoutInflater) vote.getSystemService("layout_inflater"))
					.inflate(R.layout.stock_net_vote_choice_all, null);
			RadioGroup allGroup = (RadioGroup) allLayout.findViewById(R.id.net_vote_radiogroup);
			RadioButton allAgree = (RadioButton) allLayout.findViewById(R.id.all_r1);
			RadioButton allOppose = (RadioButton) allLayout.findViewById(R.id.all_r2);
			RadioButton allAbstain = (RadioButton) allLayout.findViewById(R.id.all_r3);
			allAgree.setOnClickListener(vote.choiceListener);
			allOppose.setOnClickListener(vote.choiceListener);
			allAbstain.setOnClickListener(vote.choiceListener);
			vote.voteLayout.addView(allLayout);
			// Every group collected in choiceGroups receives the batch group through
			// setParentRadioGroup.
			for (int i = 0; i < vote.choiceGroups.size(); i++) {
				vote.choiceGroups.get(i).setParentRadioGroup(allGroup);
			}
		}
	}
	
	/**
	 * Old ballot views are removed first so a new selection replaces the ballot instead of
	 * stacking below it.
	 */
	private void loadVotes(String meetingSeq , String code) {
		voteLayout.removeAllViews();
		VoteMotionQuery request = new VoteMotionQuery();
		request.setField("meeting_seq", meetingSeq);
		request.setField("stock_code", code);
		stockRequestId =TradeRequests.sendBizRequest(request, requestCallback);
		// A second request for the same code whose reply also goes to requestCallback; code must
		// be non-null, since toString is called on it.
		TradeRequests.sendStringQuery(requestCallback,4, code.toString());
	}
	
	View.OnClickListener choiceListener = new ChoiceGroupBatchListener(this);
	
	/**
	 * vote_motion is read as a float: its truncated integer part is the grouping key and the full
	 * value the sort key, so rows "2" and "2.01" land under key "2" and the first of them seen
	 * becomes the parent.
	 */
	static void parseVoteItems(StockNetVote vote, ResponseMessage event) {
		vote.voteItems.clear();
		vote.voteData = new BizPacket(event.getMessageBody());
		for (int row = 0; row < vote.voteData.getRowCount(); row++) {
			vote.voteData.setIndex(row);
			vote.meetingSeq = vote.voteData.getString("meeting_seq");
			String motion = vote.voteData.getString("vote_motion");
			if (!StringUtils.isEmpty(motion)) {
				try {
					// The cast truncates toward zero, e.g. "3.5" gives 3.
					int number = (int) Float.valueOf(motion).floatValue();
					VoteItem item = new VoteItem();
					item.number = String.valueOf(number);
					item.sortKey = Float.valueOf(motion);
					item.voteMotion = vote.voteData.getString("vote_motion");
					item.initDate = vote.voteData.getString("init_date");
					item.voteInfo = vote.voteData.getString("vote_info");
					item.voteType = vote.voteData.getString("vote_type");
					item.numControl = vote.voteData.getString("numcontrol");
					item.refCode = vote.voteData.getString("en_refcode");
					item.voteRelation = vote.voteData.getString("vote_relation");
					item.meetingSeq = vote.voteData.getString("meeting_seq");
					item.meetingName = vote.voteData.getString("meeting_name");
					item.positionStr = vote.voteData.getString("position_str");
					// 议案编号相同的行作为子议案归到同一项下
					if (vote.voteItems.containsKey(String.valueOf(number))) {
						vote.voteItems.get(String.valueOf(number)).children.add(item);
					} else {
						vote.voteItems.put(String.valueOf(number), item);
					}
				} catch (Exception e) {
					// 议案编号无法解析时跳过该行
				}
			}
		}
		// Entries are copied into a list because a LinkedHashMap cannot be reordered;
		// VoteEntryComparator decides the final order before the UI thread builds the views.
		List<Map.Entry<String, VoteItem>> entries = new ArrayList<Map.Entry<String, VoteItem>>(vote.voteItems.entrySet());
		Collections.sort(entries, new VoteEntryComparator(vote));
		vote.runOnUiThread(new ListRefreshRunnable(vote, entries));
	}
	
	/**
	 * In spinner mode stock_code comes from the selected label after ':', e.g. "投票代码:X" gives "X",
	 * and is left out when nothing is selected; in the other modes it comes from the intent's
	 * stock_code extra.
	 */
	static void submitVote(StockNetVote vote, String meetingSeq, String batchInfo) {
		VoteSubmitRequest request = new VoteSubmitRequest();
		request.setField("meeting_seq", meetingSeq);
		if (vote.voteType.equals("0")) {
			if (vote.codeSpinner.getSelectedItem() != null) {
				request.setField("stock_code", vote.codeSpinner.getSelectedItem().toString().split(":")[1]);
			}
		} else {
			request.setField("stock_code", vote.getIntent().getStringExtra("stock_code"));
		}
		request.setField("batch_info", batchInfo);
		// exchange_type and stock_account are only sent once parseStockAccount has filled them.
		if (!StringUtils.isEmpty(vote.exchangeType)) {
			request.setField("exchange_type", vote.exchangeType);
		}
		if (!StringUtils.isEmpty(vote.stockAccount)) {
			request.setField("stock_account", vote.stockAccount);
		}
		TradeRequests.sendBizRequest(request, vote.requestCallback);
	}
	
	/**
	 * Does nothing on an empty response; the shareholder account is looked up only when both the
	 * stock code and the exchange type are non-blank.
	 */
	static void parseStockAccount(StockNetVote vote, ResponseMessage event) {
		StockInfoPacket packet = new StockInfoPacket(event.getMessageBody());
		if (packet.getRowCount() > 0) {
			vote.exchangeType = packet.getExchangeType();
			if (packet.getStockCode().trim().length() > 0 && vote.exchangeType.trim().length() > 0) {
				String account = WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
						.getFirstAccount(vote.exchangeType);
				if (account != null) {
					vote.stockAccount = account;
				} else {
					// Without an account for that exchange, stockAccount keeps its earlier value,
					// which the spinner listener resets to empty on each selection.
					StringUtils.showToast(vote, "没有对应股东账号,请重新选择投票代码!");
				}
			}
		}
	}
	
	@Override 
	public CharSequence getCustomeTitle() {
		return "网络投票";
	}
	
	/**
	 * Picks the layout and the first request from the url extra and the vote type; each branch
	 * sets up only the views its layout provides.
	 */
	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		
		// This config value replaces the default "0" before any branch is chosen.
		voteType = WinnerApplication.getInstance().getConfigStore().getString("trade_net_vote_type");
		url= getIntent().getStringExtra("url");
		
		
		// Web-view mode loads no page here; it only sends the record request carrying the
		// configured router system id, and the reply goes to requestCallback.
		if(url!=null) {
			setContentView(R.layout.stock_net_vote_activity2);
			webView  = (WebView)findViewById(R.id.stock_net_vote_webview);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setUseWideViewPort(true);
			String routerSystemId = WinnerApplication.getInstance().getConfigStore().getString("trade_net_vote_router_system_id");
			
			RecordPacket recordPacket= new RecordPacket(103, 840);
			recordPacket.setField("router_system_id", routerSystemId);
			
			TradeRequests.sendBizRequest(recordPacket, requestCallback);
			
		}   else if(voteType.equals("0")) {
			// Spinner mode first queries motions for the whole meeting without a stock code;
			// per-code motions are requested later by StockNetVoteSpinnerListener when an item is
			// selected.
			setContentView(R.layout.stock_net_vote_activity);
			
			Intent intent = getIntent();
			voteLayout = (LinearLayout)findViewById(R.id.net_vote_linear);
			voteButton = (Button)findViewById(R.id.vote_btn);
			voteButton.setOnClickListener(buttonListener);

			TextView voteInfoTextView = (TextView)findViewById(R.id.vote_info);
			TextView voteTimeView = (TextView)findViewById(R.id.vote_time);
			voteInfoTextView.setText(intent.getStringExtra("meeting_name"));
			voteTimeView.setText(intent.getStringExtra("time"));
			codeSpinner = (Spinner)findViewById(R.id.net_vote_code_spinner);
			codeSpinner.setOnItemSelectedListener(new StockNetVoteSpinnerListener(this));
			String meetingSeq = getIntent().getStringExtra("meeting_seq");
			VoteMotionQuery meetingRequest = new VoteMotionQuery();
			meetingRequest.setField("meeting_seq", meetingSeq);
			meetingRequestId = TradeRequests.sendBizRequest(meetingRequest, requestCallback);
			
		} else {
			// Fixed-code mode shows one meeting from the intent extras and loads its motions
			// straight away with the intent's stock code.
			setContentView(R.layout.stock_net_vote_activity1);
			
			Intent intent = getIntent();
			voteLayout = (LinearLayout)findViewById(R.id.net_vote_linear);
			voteButton = (Button)findViewById(R.id.vote_btn);
			
			// deal_status "0" means this meeting is already voted (as the meeting list shows it), so
			// the submit button is disabled.
			if (!StringUtils.isEmpty(getIntent().getStringExtra("deal_status")) && getIntent().getStringExtra("deal_status").equals("0")) {
				voteButton.setEnabled(false);
				voteButton.setText("已投票");
			}
			
			voteButton.setOnClickListener(buttonListener);

			ImageView leftButton = (ImageView)findViewById(R.id.vote_list_left_btn);
			ImageView rightButton = (ImageView)findViewById(R.id.vote_list_right_btn);
			
			// The list arrows are hidden because this layout shows a single meeting.
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);

			TextView voteInfoTextView = (TextView)findViewById(R.id.vote_info);
			// Restyles the meeting name as a bold 20sp dark-grey title, and the status view is
			// hidden.
			voteInfoTextView.setTextColor(0xff454545);
			voteInfoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			voteInfoTextView.getPaint().setFakeBoldText(true);
			findViewById(R.id.vote_status).setVisibility(View.GONE);
			
			TextView voteNameView = (TextView)findViewById(R.id.vote_code_name);
			TextView voteTimeView = (TextView)findViewById(R.id.vote_time);

			voteInfoTextView.setText(intent.getStringExtra("meeting_name"));
			voteNameView.setText(intent.getStringExtra("code_name"));
			voteTimeView.setText(intent.getStringExtra("time"));
			
			String meetingSeq = getIntent().getStringExtra("meeting_seq");
			String stockCode = getIntent().getStringExtra("stock_code");
			loadVotes( meetingSeq,stockCode);
		}
	}
}
