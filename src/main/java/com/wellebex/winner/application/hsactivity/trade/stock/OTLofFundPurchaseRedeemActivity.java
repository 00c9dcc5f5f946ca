/*
 * Screen for over-the-counter LOF fund purchase, subscription or redemption. The mode is fixed at
 * creation from the intent extras RengouFlag (default false) and PurchaseRedeemFlag (default
 * true); subscription is checked first, and with both false the screen redeems. Typing a full
 * six-character code sends a stock query. onStockInfoLoaded then selects the matching shareholder
 * row, and submitRequest asks for the available amount or the position. showConfirmDialog
 * validates the inputs and shows a dialog whose OK listener gets the code, exchange type and
 * amount that sendEntrustRequest takes. Every request shares the one handler field, and
 * lastFundCode, exchangeType and shareholderId carry state between these steps.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class OTLofFundPurchaseRedeemActivity extends TradeAbstractActivity {
   private TextView enableMoneyLabel;
   TextView enableMoneyValue;
   private TextView purchaseBalanceLabel;
   EditText purchaseBalanceEdit;
   /**
    * Code of the last stock query sent. Null and "" both mean none, so the next full code is
    * queried.
    */
   String lastFundCode;
   boolean queryPending;
   private LinearLayout uplimitRow;
   String exchangeType;
   Spinner shareholderSpinner;
   EditText fundCodeEdit;
   TextView uplimitValue;
   TextView fundNameView;
   Button submitButton = null;
   /**
    * Account sent with the queries and the entrust. submitRequest and showConfirmDialog read it
    * from accounts[1] at the spinner position, and resetAfterLoad sets it to null.
    */
   protected String shareholderId = "";
   /**
    * Set when stock accounts had to be requested before a query or entrust could go on.
    */
   boolean needsSequenceLoad = false;
   boolean pendingAmountFill = false;
   /**
    * Mode flags: rengouFlag is checked before purchaseFlag in every branch, and both false means
    * redemption.
    */
   boolean purchaseFlag = true;
   boolean rengouFlag = false;
   private ValidationListener codeChangeListener = new PurchaseCodeListener(this);
   private View.OnClickListener submitClickListener = new PurchaseClickListener(this);
   protected Handler handler = new PurchaseRedeemMessageHandler(this);

   /**
    * Dialog that only the OK button closes. show() runs at once, so call this on the UI thread.
    */
   public static void showWarningDialog(Activity activity, String message) {
      AlertDialog.Builder builder;
      (builder = new AlertDialog.Builder(activity)).setTitle("温馨提示");
      builder.setPositiveButton(R.string.dialog_ok_btn_text, null);
      builder.setCancelable(false);
      builder.setMessage(message);
      builder.show();
   }

   /**
    * Selects the first spinner row whose market type equals exchangeType. It then either rejects
    * the code with the index message when its code type is 0, or shows the name and sends the
    * available-amount query. stockInfo must not be null. Row positions match array indexes because
    * the spinner was filled from the same arrays in order.
    */
   static void onStockInfoLoaded(OTLofFundPurchaseRedeemActivity activity, NamedSecurityKey stockInfo) {
      CharSequence[][] accounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();
      if(accounts != null) {
         for(int i = 0; i < accounts[0].length; ++i) {
            if(accounts[0][i].equals(activity.exchangeType)) {
               activity.shareholderSpinner.setSelection(i);
               break;
            }
         }
      }

      if(stockInfo.getCodeType() == 0) {
         activity.showToast("指数不能进行买卖,请重新输入!");
      } else {
         activity.fundNameView.setText(stockInfo.getName());
         activity.submitRequest();
         activity.pendingAmountFill = false;
      }
   }

   /**
    * Without stock accounts it only requests them (typed request 1) and sets needsSequenceLoad;
    * with an empty list it does nothing. Otherwise it reads shareholderId from the selected row.
    * For subscription or purchase it sends the fund asset query plus an available-amount query
    * with bs "1" and prop "3" or "L"; for redemption it queries the position for the typed code
    * instead.
    */
   final void submitRequest() {
      String code = this.fundCodeEdit.getText().toString();
      CharSequence[][] accounts;
      if((accounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts()) == null) {
         this.needsSequenceLoad = true;
         this.showProgressDialog();
         TradeRequests.sendTypedRequest(this.handler, 1);
      } else if(accounts[0].length != 0) {
         this.shareholderId = accounts[1][this.shareholderSpinner.getSelectedItemPosition()].toString();
         if(this.rengouFlag) {
            this.showProgressDialog();
            TradeRequests.queryFundAsset(this.handler);
            EnableAmountQueryRequest rengouQuery;
            (rengouQuery = new EnableAmountQueryRequest()).setStockAccount(this.shareholderId);
            rengouQuery.setStockCode(this.fundCodeEdit.getText().toString());
            rengouQuery.setEntrustBs("1");
            rengouQuery.setEntrustProp("3");
            rengouQuery.setExchangeType(this.exchangeType);
            TradeRequests.sendTyRequest(rengouQuery, this.handler);
         } else if(this.purchaseFlag) {
            this.showProgressDialog();
            TradeRequests.queryFundAsset(this.handler);
            EnableAmountQueryRequest purchaseQuery;
            (purchaseQuery = new EnableAmountQueryRequest()).setStockAccount(this.shareholderId);
            purchaseQuery.setStockCode(this.fundCodeEdit.getText().toString());
            purchaseQuery.setEntrustBs("1");
            purchaseQuery.setEntrustProp("L");
            purchaseQuery.setExchangeType(this.exchangeType);
            TradeRequests.sendTyRequest(purchaseQuery, this.handler);
         } else {
            this.showProgressDialog();
            TradeRequests.sendPositionQuery(this.handler, code, false);
         }
      }

   }

   /**
    * Clears the inputs and the tracked code, exchange type and account, so the next full code is
    * queried afresh. Until a row is read again, showConfirmDialog reports the account as empty.
    */
   static void resetAfterLoad(OTLofFundPurchaseRedeemActivity activity) {
      activity.fundCodeEdit.setText("");
      activity.fundNameView.setText("");
      activity.enableMoneyValue.setText("");
      activity.purchaseBalanceEdit.setText("");
      activity.uplimitValue.setText("");
      activity.lastFundCode = null;
      activity.exchangeType = null;
      activity.shareholderId = null;
   }

   /**
    * Checks run in order: code, then shareholderId, then amount, and only the first failure is
    * toasted. The amount must pass StringUtils.isDigits, and its message uses the current label
    * text, so it names the mode's field.
    */
   protected final void showConfirmDialog() {
      String code = this.fundCodeEdit.getText().toString();
      String amount = this.purchaseBalanceEdit.getText().toString();
      String account = this.shareholderId;
      boolean valid = false;
      if(code != null && code.trim().length() > 0) {
         if(account != null && account.trim().length() > 0) {
            if(!StringUtils.isDigits(amount)) {
               this.showToast(this.purchaseBalanceLabel.getText() + "格式不正确,请重新输入!");
            } else {
               valid = true;
            }
         } else {
            this.showToast("股东账号不能为空!");
         }
      } else {
         this.showToast("代码不能为空!");
      }

      if(valid) {
         // The exchange type is captured now and handed to the OK listener, so a later change of
         // exchangeType does not affect this order.
         String exchange = this.exchangeType;
         CharSequence[][] accounts = this.getWinnerApplication().getTradeManager().getCurrentAccount().getStockAccounts();
         // With no accounts, the reload is requested and the toast below appears, yet the dialog
         // is still built with the shareholderId already held.
         if(accounts == null) {
            this.needsSequenceLoad = true;
            this.showProgressDialog();
            TradeRequests.sendTypedRequest(this.handler, 1);
         }

         if(accounts != null && accounts[0].length != 0) {
            this.shareholderId = accounts[1][this.shareholderSpinner.getSelectedItemPosition()].toString();
         } else {
            this.showToast("股东账号获取错误！");
         }

         String accountLine = this.getResources().getString(R.string.lof_fund_stockaccount) + "  :  " + this.shareholderId;
         String nameLine = this.getResources().getString(R.string.lof_fund_name) + "  :  " + this.fundNameView.getText().toString();
         String codeLine = this.getResources().getString(R.string.lof_fund_code) + "  :  " + code;
         String amountLine = null;
         // The amount line's label follows the same mode priority as the title.
         if(this.rengouFlag) {
            amountLine = this.getResources().getString(R.string.ot_loffund_redeem_rengouBalance) + "  :  " + amount;
         } else if(this.purchaseFlag) {
            amountLine = this.getResources().getString(R.string.lof_fund_purchase_money) + "  :  " + amount;
         } else {
            amountLine = this.getResources().getString(R.string.ot_loffund_redeem_redeemBalance) + "  :  " + amount;
         }

         LinearLayout rootLayout = new LinearLayout(this);
         ScrollView scrollView = new ScrollView(this);
         LinearLayout contentLayout = new LinearLayout(this);
         TextView accountView;
         (accountView = new TextView(this.getApplicationContext())).setText(accountLine);
         // -1 is 0xFFFFFFFF, opaque white.
         accountView.setTextColor(-1);
         accountView.setTextSize(16.0F);
         TextView codeView;
         (codeView = new TextView(this.getApplicationContext())).setText(codeLine);
         codeView.setTextColor(-1);
         codeView.setTextSize(16.0F);
         TextView nameView;
         (nameView = new TextView(this.getApplicationContext())).setText(nameLine);
         nameView.setTextColor(-1);
         nameView.setTextSize(16.0F);
         TextView amountView;
         (amountView = new TextView(this.getApplicationContext())).setText(amountLine);
         amountView.setTextColor(-1);
         amountView.setTextSize(16.0F);
         TextView questionView;
         (questionView = new TextView(this.getApplicationContext())).setText("确定要发出委托吗?");
         questionView.setTextColor(-1);
         questionView.setTextSize(16.0F);
         contentLayout.setPadding(10, 10, 10, 10);
         contentLayout.addView(accountView);
         contentLayout.addView(codeView);
         contentLayout.addView(nameView);
         contentLayout.addView(amountView);
         contentLayout.addView(questionView);
         // 1 is LinearLayout.VERTICAL, so the lines stack.
         contentLayout.setOrientation(1);
         scrollView.addView(contentLayout);
         rootLayout.addView(scrollView);
         // Submit stays disabled while the dialog is up. The cancel listener below re-enables it
         // after back or an outside touch; closing through a button does not trigger it.
         this.submitButton.setEnabled(false);
         PurchaseConfirmListener confirmListener = new PurchaseConfirmListener(this, code, exchange, amount);
         PurchaseCancelListener cancelListener = new PurchaseCancelListener(this);
         AlertDialog dialog = (new AlertDialog.Builder(this)).setPositiveButton(android.R.string.ok, confirmListener)
               .setNegativeButton(android.R.string.cancel, cancelListener).setIcon(android.R.drawable.ic_dialog_alert)
               .setView(rootLayout).create();
         if(this.rengouFlag) {
            dialog.setTitle(this.getResources().getString(R.string.ot_lof_rengou_title));
         } else if(this.purchaseFlag) {
            dialog.setTitle(this.getResources().getString(R.string.ot_lof_purchase_title));
         } else {
            dialog.setTitle(this.getResources().getString(R.string.ot_lof_redemption_title));
         }

         dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
               submitButton.setEnabled(true);
            }
         });
         dialog.show();
         dialog.show();
      }

   }

   /**
    * Only the entrust button opens the confirmation; other ids are ignored.
    */
   protected final void handleClick(View view) {
      switch(view.getId()) {
      case R.id.ot_loffund_purchase_entrust_Btn:
         this.showConfirmDialog();
         break;
      default:
         break;
      }
   }

   /**
    * Acts on the argument's length but compares the field text. With lastFundCode "510300",
    * retyping "510300" sends nothing, while "510310" clears the shown results and sends string
    * query 4 for the new code. Any shorter text clears the fields and sets lastFundCode to "",
    * which, like null, lets the next full code be queried.
    */
   protected final void onFundCodeChanged(CharSequence code) {
      if(code.length() == 6) {
         // query only for a first full code or one that differs from the last queried
         boolean changed = false;
         if(this.lastFundCode == null) {
            String currentCode = this.fundCodeEdit.getText().toString();
            if(currentCode != null && currentCode.length() == 6) {
               changed = true;
            }
         } else if(!this.fundCodeEdit.getText().toString().equals(this.lastFundCode)) {
            changed = true;
         }

         if(changed) {
            this.lastFundCode = this.fundCodeEdit.getText().toString();
            this.showProgressDialog();
            this.fundNameView.setText("");
            this.enableMoneyValue.setText("");
            this.purchaseBalanceEdit.setText("");
            this.uplimitValue.setText("");
            TradeRequests.sendStringQuery(this.handler, 4, this.lastFundCode);
         }
      } else {
         this.lastFundCode = null;
         this.lastFundCode = "";
         this.purchaseBalanceEdit.setText("");
         this.fundNameView.setText("");
         this.enableMoneyValue.setText("");
         this.uplimitValue.setText("");
      }

   }

   /**
    * Price is always "1" and prop starts as "L". Subscription sets bs "1" and prop "3", purchase
    * sets bs "1", and redemption sets bs "2". For example, redeeming 100 sends bs "2", prop "L",
    * amount "100". These props match those of the available-amount queries in submitRequest.
    */
   protected final void sendEntrustRequest(String code, String exchange, String amount) {
      ConfirmEntrustRequest request;
      (request = new ConfirmEntrustRequest()).setStockCode(code);
      request.setEntrustPrice("1");
      request.setEntrustProp("L");
      request.setExchangeType(exchange);
      request.setEntrustAmount(amount);
      request.setStockAccount(this.shareholderId);
      if(this.rengouFlag) {
         request.setEntrustBs("1");
         request.setEntrustProp("3");
      } else if(this.purchaseFlag) {
         request.setEntrustBs("1");
      } else {
         request.setEntrustBs("2");
      }

      TradeRequests.sendLofEntrust(request, this.handler);
   }

   /**
    * Same priority as elsewhere: subscription, then purchase, then redemption.
    */
   @Override
   public CharSequence getCustomeTitle() {
      return this.rengouFlag?this.getString(R.string.ot_lof_rengou_title):(this.purchaseFlag?this.getString(R.string.ot_lof_purchase_title):this.getString(R.string.ot_lof_redemption_title));
   }

   @Override
   public void onWellebexCreate(Bundle bundle) {
      // The layout comes first and the extras next, because the view lookups and the labels below
      // depend on both.
      this.setContentView(R.layout.ot_loffund_purchase_activity);
      Intent intent = this.getIntent();
      this.purchaseFlag = intent.getBooleanExtra("PurchaseRedeemFlag", true);
      this.rengouFlag = intent.getBooleanExtra("RengouFlag", false);
      this.uplimitRow = (LinearLayout)this.findViewById(R.id.lfp_enablepurchaseuplimit_row);
      this.shareholderSpinner = (Spinner)this.findViewById(R.id.ot_loffund_purchase_stockAccount_SP);
      this.fundCodeEdit = (EditText)this.findViewById(R.id.ot_loffund_purchase_stockCode_ET);
      this.fundNameView = (TextView)this.findViewById(R.id.ot_loffund_purchase_stockName_TV);
      this.enableMoneyLabel = (TextView)this.findViewById(R.id.ot_loffund_purchase_enableMoney_TV_show);
      this.enableMoneyValue = (TextView)this.findViewById(R.id.ot_loffund_purchase_enableMoney_TV_value);
      this.uplimitValue = (TextView)this.findViewById(R.id.ot_loffund_purchase_enablePurchaseUpLimit_TV);
      this.purchaseBalanceLabel = (TextView)this.findViewById(R.id.ot_loffund_purchase_purchaseBalance_TV_show);
      this.purchaseBalanceEdit = (EditText)this.findViewById(R.id.ot_loffund_purchase_purchaseBalance_ET);
      this.submitButton = (Button)this.findViewById(R.id.ot_loffund_purchase_entrust_Btn);
      this.submitButton.setOnClickListener(this.submitClickListener);
      InputLimitWatcher codeWatcher;
      (codeWatcher = new InputLimitWatcher(1, 6)).setValidationListener(this.codeChangeListener);
      this.fundCodeEdit.addTextChangedListener(codeWatcher);
      if(this.rengouFlag) {
         // 0 is View.VISIBLE. Subscription also relabels the upper-limit row, the available amount
         // and the amount field.
         this.uplimitRow.setVisibility(0);
         ((TextView)this.findViewById(R.id.lfp_enablepurchaseuplimit)).setText(this.getResources().getString(R.string.lof_fund_rengouuplimit));
         this.enableMoneyLabel.setText(this.getResources().getString(R.string.ot_loffund_redeem_enableRengouAmount));
         this.purchaseBalanceLabel.setText(this.getResources().getString(R.string.ot_loffund_redeem_rengouBalance));
      } else if(this.purchaseFlag) {
         this.uplimitRow.setVisibility(0);
      } else {
         this.enableMoneyLabel.setText(this.getResources().getString(R.string.ot_loffund_redeem_enableRedeemAmount));
         this.purchaseBalanceLabel.setText(this.getResources().getString(R.string.ot_loffund_redeem_redeemBalance));
      }

      ScrollView scrollView = (ScrollView)this.findViewById(R.id.sv);
      this.softKeyBoard = new MySoftKeyBoard(this, 0);
      this.softKeyBoard.setScrollView(scrollView);
      this.softKeyBoard.bindEditText(this.fundCodeEdit);
      this.softKeyBoard.bindEditText(this.purchaseBalanceEdit);
      CharSequence[][] accounts;
      // Without stock accounts, the spinner is left without an adapter and typed request 1 is
      // sent. Otherwise rows are built as market name, dash, account, keeping row i aligned with
      // index i of both arrays, which the shareholderId lookups rely on.
      if((accounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts()) == null) {
         this.showProgressDialog();
         TradeRequests.sendTypedRequest(this.handler, 1);
      } else {
         int length = accounts[0].length;
         CharSequence[] items = new CharSequence[length];

         for(int i = 0; i < length; ++i) {
            items[i] = StringUtils.getMarketName(accounts[0][i]).toString() + "-" + accounts[1][i];
         }

         ArrayAdapter adapter;
         (adapter = new ArrayAdapter(this, R.layout.spinner_item_mktbuy, items)).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         this.shareholderSpinner.setAdapter(adapter);
      }

   }
}
