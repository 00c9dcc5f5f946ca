/*
 * Collects details for a fund account-opening application and submits it. onWellebexCreate binds
 * the views, fills the spinners from fixed option arrays and starts two queries, one for client
 * info and one for fund companies, with uiHandler receiving the replies. submitOpenAccount needs
 * userInfo and fundCompany to be set and shows a warning while either is still null. It copies the
 * client-info fields unchanged and picks the company at the department spinner's position. It
 * requires a postal code and turns the other spinner positions into numeric codes before sending
 * the packet through the same handler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.sdk.comm.biz.data.business.fund.FundCompanyRecord;
import com.wellebex.sdk.comm.biz.data.business.fund.FundOpenAccountPacket;
import com.wellebex.a.c.a.a.k.trade.ClientInfoRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 开户申请
 * 
 */

public class FundOpenAccountActivity extends TradeAbstractActivity {
    /**
     * 客户号码
     */
    EditText clientNumberEt;
    /**
     * 客户信息
     */
    ClientInfoRequest userInfo;
    /**
     * 所有故公司
     */
    FundCompanyRecord fundCompany;
    /**
     * 邮政编码
     */
    EditText postCodeEt;
    /**
     * 传真号码
     */
    EditText faxNumberEt;
    /**
     * 移动电话
     */
    EditText cellNumberEt;
    /**
     * 固定电话
     */
    EditText telNumberEt;
    /**
     * 证件号码
     */
    EditText idNumberEt;
    /**
     * 登记部门
     */
    Spinner departmentSpinner;
    /**
     * 客户职业
     */
    Spinner occupationSpinner;
    /**
     * 性别
     */
    Spinner sexSpinner;
    /**
     * 年收入关系
     */
    Spinner earningSpinner;
    /**
     * 学历关系
     */
    Spinner educationSpinner;
    /**
     * 是否邮寄对账单
     */
    Spinner statement1Spinner;
    /**
     * 到期处理 choice (取消 or 顺延), sent as field JJSHFS with its 0-based position.
     */
    Spinner statement2Spinner;
    /**
     * 证件类型
     */
    private Spinner idTypeSpinner;

    private Button okButton;

    /**
     * Receives the replies to both startup queries and to the open-account submission.
     */
    Handler uiHandler = new OpenAccountHandler(this);

    /**
     * 校验输入并提交开户申请
     */
    static void submitOpenAccount(FundOpenAccountActivity activity) {
	FundOpenAccountPacket packet = new FundOpenAccountPacket();
	// Clears any earlier warning so that a message left from a previous attempt is not shown
	// again.
	activity.WaringDialogMessage = null;
	// Client info and the company list both come from the queries started in onWellebexCreate;
	// submitting before either reply arrives only shows a warning.
	if (activity.userInfo == null) {
	    activity.WaringDialogMessage = "无用户信息,请重新开户！";
	    activity.showDialog(3);
	} else if (activity.fundCompany == null) {
	    activity.WaringDialogMessage = "无基金公司信息,请重新开户！";
	    activity.showDialog(3);
	} else {
	    // Identity, address and contact fields come from the client-info reply rather than from
	    // the form, so id_kind and id_no are taken from that reply.
	    String address = activity.userInfo.getAddress();
	    String city = activity.userInfo.getCity();
	    String clientName = activity.userInfo.getClientName();
	    String clientStatus = activity.userInfo.getClientStatus();
	    String clientType = activity.userInfo.getClientType();
	    String email = activity.userInfo.getEmail();
	    String idKind = activity.userInfo.getIdKind();
	    String idNo = activity.userInfo.getIdNo();
	    String fundAccount = activity.userInfo.getFundAccount();
	    String nationality = activity.userInfo.getNationality();
	    String openDate = activity.userInfo.getOpenDate();
	    String phoneCode = activity.userInfo.getPhoneCode();
	    String province = activity.userInfo.getProvince();
	    String remark = activity.userInfo.getRemark();
	    String section = activity.userInfo.getSection();
	    String transAccount = activity.userInfo.getTransAccount();
	    String branchNo = activity.userInfo.getBranchNo();
	    packet.setFundAccount(fundAccount);
	    packet.setTransAccount(transAccount);
	    packet.setBranchNo(branchNo);
	    packet.setField("address", address);
	    packet.setField("city", city);
	    packet.setField("client_name", clientName);
	    packet.setField("client_status", clientStatus);
	    packet.setField("client_type", clientType);
	    packet.setField("e_mail", email);
	    packet.setField("id_kind", idKind);
	    packet.setField("id_no", idNo);
	    packet.setField("nationality", nationality);
	    packet.setField("open_date", openDate);
	    packet.setField("phonecode", phoneCode);
	    packet.setField("province", province);
	    packet.setField("remark", remark);
	    packet.setField("section", section);
	    // The selected department index moves the company record cursor, and getFundCompany then
	    // reads the record at that position.
	    int selectedItemPosition = activity.departmentSpinner.getSelectedItemPosition();
	    activity.fundCompany.setPosition(selectedItemPosition);
	    packet.setFundCompany(activity.fundCompany.getFundCompany());
	    // Only the postal code is required; fax, mobile and home phone go out as empty strings
	    // when they are left blank.
	    if (activity.postCodeEt.getText().length() == 0) {
		activity.WaringDialogMessage = "邮政编码不能为空！";
		activity.showDialog(3);
	    } else {
		packet.setField("zipcode", activity.postCodeEt.getText().toString());
		packet.setField("fax", activity.faxNumberEt.getText().toString());
		packet.setField("mobiletelephone", activity.cellNumberEt.getText().toString());
		packet.setField("home_tel", activity.telNumberEt.getText().toString());
		// Some codes are 1-based and some 0-based: vocation, edu_level and statementflag add 1,
		// while sex, income and JJSHFS use the raw position. Examples: 金融 (position 2) sends
		// vocation "3", 女 sends sex "1", 高中/中专 sends edu_level "2" and 不寄送 sends statementflag
		// "1".
		packet.setField("vocation", String.valueOf(activity.occupationSpinner.getSelectedItemPosition() + 1));
		packet.setField("sex", String.valueOf(activity.sexSpinner.getSelectedItemPosition()));
		packet.setField("income", String.valueOf(activity.earningSpinner.getSelectedItemPosition()));
		packet.setField("edu_level", String.valueOf(activity.educationSpinner.getSelectedItemPosition() + 1));
		packet.setField("statementflag", String.valueOf(activity.statement1Spinner.getSelectedItemPosition() + 1));
		packet.setField("JJSHFS", String.valueOf(activity.statement2Spinner.getSelectedItemPosition()));
		// The progress dialog stays up until uiHandler handles the submission reply.
		activity.showProgressDialog();
		TradeRequests.sendFundOpenAccount(packet, activity.uiHandler);
	    }
	}
    }

    @Override
    public CharSequence getCustomeTitle() {
	return getResources().getString(R.string.ft_kaihu);
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
	// The layout has to be set before any findViewById call; otherwise every lookup below would
	// return null.
	setContentView(R.layout.trade_fund_openaccount_activity);
	departmentSpinner = ((Spinner) findViewById(R.id.register_department_spinner));
	clientNumberEt = ((EditText) findViewById(R.id.client_number_et));
	idTypeSpinner = ((Spinner) findViewById(R.id.id_type_spinner));
	idNumberEt = ((EditText) findViewById(R.id.id_number_et));
	postCodeEt = ((EditText) findViewById(R.id.post_code_et));
	faxNumberEt = ((EditText) findViewById(R.id.fax_number_et));
	cellNumberEt = ((EditText) findViewById(R.id.cell_number_et));
	telNumberEt = ((EditText) findViewById(R.id.tel_number_et));
	occupationSpinner = ((Spinner) findViewById(R.id.client_occupation_spinner));
	sexSpinner = ((Spinner) findViewById(R.id.client_sex_spinner));
	earningSpinner = ((Spinner) findViewById(R.id.client_earning_spinner));
	educationSpinner = ((Spinner) findViewById(R.id.client_education_spinner));
	statement1Spinner = ((Spinner) findViewById(R.id.client_statement1_spinner));
	statement2Spinner = ((Spinner) findViewById(R.id.client_statement2_spinner));

	okButton = (Button) findViewById(R.id.fund_ok_button);
	okButton.setOnClickListener(new OkClickListener(this));

	// Both queries share uiHandler, so the order of their replies is not fixed.
	showProgressDialog();
	TradeRequests.sendPacketD(new ClientInfoRequest(), uiHandler);
	TradeRequests.queryFundCompanies(uiHandler);

	// Array order defines the codes sent on submit, so reordering these entries changes what the
	// server receives.
	String[] trade_department = { "政府部门", "教科文", "金融", "商贸", "房产地", "制造业", "自由职业", "其他" };
	ArrayAdapter<CharSequence> occupationAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, trade_department);
	occupationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	occupationSpinner.setAdapter(occupationAdapter);

	String[] sex = { "男", "女" };
	ArrayAdapter<CharSequence> sexAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, sex);
	sexAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	sexSpinner.setAdapter(sexAdapter);

	String[] earning = { "500以下", "500-1000", "1000-2000", "2000-3000", "3000-4000", "5000-10000", "10000以上" };
	ArrayAdapter<CharSequence> earningAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, earning);
	earningAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	earningSpinner.setAdapter(earningAdapter);

	String[] education = { "初中及以下", "高中/中专", "大专到本科", "硕士及以上" };
	ArrayAdapter<CharSequence> educationAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, education);
	educationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	educationSpinner.setAdapter(educationAdapter);

	String[] statement1 = { "不寄送", "按月", "按季", "半年", "一年" };
	ArrayAdapter<CharSequence> statement1Adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, statement1);
	statement1Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	statement1Spinner.setAdapter(statement1Adapter);

	String[] statement2 = { "取消", "顺延" };
	ArrayAdapter<CharSequence> statement2Adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, statement2);
	statement2Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	statement2Spinner.setAdapter(statement2Adapter);

	// The ID-type choice is not written into the packet; id_kind is taken from the client info.
	String[] idType = { "身份证", "护照", "军官证", "士兵证", "回乡证", "户口本", "外国护照", "其他" };
	ArrayAdapter<CharSequence> idTypeAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, idType);
	idTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	idTypeSpinner.setAdapter(idTypeAdapter);

	ScrollView sv = (ScrollView) findViewById(R.id.sv);
	// The custom keyboard scrolls the form and serves the five text inputs; the ID number input is
	// not bound to it.
	softKeyBoard = new MySoftKeyBoard(this, 0);
	softKeyBoard.setScrollView(sv);
	softKeyBoard.bindEditText(clientNumberEt);
	softKeyBoard.bindEditText(postCodeEt);
	softKeyBoard.bindEditText(faxNumberEt);
	softKeyBoard.bindEditText(cellNumberEt);
	softKeyBoard.bindEditText(telNumberEt);
    }
}
