/*
 * An entrust form for signing agreements. It offers an account spinner, an agree checkbox, a
 * modify checkbox and old and new amount fields. A table of agreements is read from the
 * ttlc_agreement_url config. Each agreement gets a read button whose id is its index in
 * agreementUrls, and tapping it leads to showAgreementDialog. The base view reaches the widgets
 * through the FieldName lookups.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议签署委托视图
 * 
 */
public class AgreementSignEntrustView extends TradeEntrustMainView {

	private Spinner accountSpinner;

	private CheckBox agreementCheckBox;

	private TableLayout agreementTable;

	private TableLayout modifyRow;

	private EditText oldMoneyEdit;

	EditText newMoneyEdit;

	private CheckBox modifyCheckBox;

	// 用于保存协议名称和协议地址

	List<String[]> agreementUrls;

	public AgreementSignEntrustView(Context context) {
		super(context);
	}

	public AgreementSignEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 在对话框中显示协议页面
	void showAgreementDialog(String title, String url) {
		// The dialog cannot be dismissed with back or an outside tap, so the 确定 button is the way
		// out.
		AlertDialog dialog = new AlertDialog.Builder(getContext())
				.setTitle(title).setCancelable(false)
				.setPositiveButton("确定",
						new AgreementDialogConfirmListener(this)).create();
		WebView webView = new WebView(getContext());
		webView.setWebViewClient(new AgreementWebViewClient(this));
		webView.loadUrl(url);
		// Zoom controls, a wide viewport and overview mode let an agreement page be zoomed out to
		// the dialog's width.
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		dialog.setView(webView);
		dialog.show();
	}

	/**
	 * Needs agreementTable and readClickListener to be set first, which is why onInit calls it
	 * last.
	 */
	private void initLayout() {
		String urls = WinnerApplication.getInstance().getConfigStore()
				.getConfig("ttlc_agreement_url");

		// If the config is empty, no rows are added and agreementUrls stays null.
		if (!TextUtils.isEmpty(urls)) {
			agreementUrls = new ArrayList<String[]>();
			// Entries are separated by ';' and each entry is name|url.
			String[] agreements = urls.split(";");

			int i = 0;
			for (String agreement : agreements) {
				if (TextUtils.isEmpty(agreement)) {
					continue;
				}
				// For "A|x;;B" the first entry gives a row, the empty entry is skipped, and "B" is
				// skipped because it has only one part.
				String[] tmp = agreement.split("\\|");
				if (tmp == null || tmp.length < 2) {
					continue;
				}

				TableRow row = new TableRow(getContext());

				TextView label = new TextView(getContext());
				label.setText(tmp[0]);
				label.setTextAppearance(getContext(), R.style.trade_label);

				row.addView(label);

				Button button = new Button(getContext());
				button.setText("阅读");
				button.setBackgroundResource(R.drawable.trade_operate_button);
				button.setTextColor(Color.WHITE);
				// Only kept entries take an id, so button id i matches agreementUrls.get(i).
				button.setId(i++);
				button.setOnClickListener(readClickListener);
				row.addView(button);
				
				agreementTable.addView(row);
				agreementUrls.add(tmp);
			}
		}

	}

	@Override
	protected final int getLayoutId() {
		return R.layout.szbjhg_agreement_sign;
	}

	@Override
	public final TextView getTextView(FieldName name) {
		// balance maps to the new amount and amount maps to the old one.
		if (FieldName.balance == name) {
			return newMoneyEdit;
		}
		if (FieldName.amount == name) {
			return oldMoneyEdit;
		}
		return super.getTextView(name);
	}

	@Override
	public final CheckBox getCheckBox(FieldName name) {
		if (name == FieldName.flag) {
			return agreementCheckBox;
		}
		// The type field is the modify checkbox.
		if (FieldName.type == name) {
			return modifyCheckBox;
		}
		return super.getCheckBox(name);
	}

	@Override
	public final Spinner getSpinner(FieldName name) {
		if (name == FieldName.stockaccount) {
			return accountSpinner;
		}
		return super.getSpinner(name);
	}

	@Override
	protected final void onInit() {
		super.onInit();

		accountSpinner = (Spinner) findViewById(R.id.agreement_account);

		agreementCheckBox = (CheckBox) findViewById(R.id.agreement_checkbox);

		modifyRow = (TableLayout) findViewById(R.id.modify_row);
		oldMoneyEdit = (EditText) findViewById(R.id.old_money);
		newMoneyEdit = (EditText) findViewById(R.id.new_money);
		modifyCheckBox = (CheckBox) findViewById(R.id.ismodify);

		// set accounts to spinner

		List<String> accounts = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount().getAccountsByCode()
				.get("2");

		// A missing account list gives an empty array, so the loop never touches the null list.
		String[] spnTxt = new String[accounts == null ? 0 : accounts.size()];
		for (int i = 0; i < spnTxt.length; i++) {
			spnTxt[i] = accounts.get(i);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
				R.layout.spinner_item_mktbuy, spnTxt);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountSpinner.setAdapter(adapter);

		// The table is found here because initLayout adds the agreement rows to it.
		agreementTable = (TableLayout) findViewById(R.id.agreement_tb);
		
		// Created before initLayout, because each read button gets this listener when its row is
		// built.
		readClickListener = new AgreementSignClickListener(this);

		accountSpinner
				.setOnItemSelectedListener(new AgreementSignItemSelectedListener(
						this));

		// Only the new amount field is registered. The old amount field is not.
		registerEditText(newMoneyEdit);

		// The modify checkbox gets its own listener.
		modifyCheckBox.setOnCheckedChangeListener(new ModifyCheckedChangeListener(this));

		initLayout();
	}

	private View.OnClickListener readClickListener;

	
	@Override
	public final boolean isValid() {
		// Agreeing to the agreements is checked first, before any amount.
		if (!agreementCheckBox.isChecked()) {
			StringUtils.showToast("请先勾选同意协议");
			return false;
		}
		// The new amount is only validated while the field is enabled.
		if (newMoneyEdit.isEnabled()) {
			if (!isValidNumber(newMoneyEdit)) {
				StringUtils.showToast("请输入正确的金额");
				return false;
			}
		}
		
		return super.isValid();
	}

	@Override
	public final void onDetach() {
		super.onDetach();
	}

	@Override
	public final LinearLayout getLayout(FieldName name) {
		if (FieldName.enable_row == name) {
			return modifyRow;
		}
		return super.getLayout(name);
	}

	@Override
	protected final void setDefaultMode() {
		// The page starts by reading what it was opened with (the account of the opener's page).
		setPanelMode(EntrustAction.VIEW_INIT);
	}
}
