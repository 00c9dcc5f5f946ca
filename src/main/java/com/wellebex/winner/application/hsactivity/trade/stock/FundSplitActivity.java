/*
 * Screen that submits a fund split order. The user picks a shareholder account in a spinner, types
 * a fund code and an amount, and submitSplit sends a FundSplitEntrustPacket. queryAvailableAmount
 * sends a FundSplitQueryPacket for the same code, account and exchange type. Both packets go out
 * through TradeRequests with the one handler field, so FundSplitMessageHandler receives every
 * reply, and showTradeResult can raise a result dialog from any thread. onWellebexCreate builds
 * the spinner rows as market name, dash, account, in the order of the current account's stock
 * account arrays; getSelectedAccount and selectAccount both depend on that layout.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.sdk.packet.busi.common.stock.fund.FundSplitEntrustPacket;
import com.wellebex.sdk.packet.busi.common.stock.fund.FundSplitQueryPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class FundSplitActivity extends TradeAbstractActivity {
   private Spinner shareholderSpinner;
   EditText fundCodeEdit;
   EditText fundNameEdit;
   EditText availableAmountEdit;
   EditText amountEdit;
   private Button submitButton;
   String exchangeType;
   NamedSecurityKey stockInfo;
   private String stockAccount;
   private View.OnClickListener submitClickListener = new FundSplitSubmitClickListener(this);
   /**
    * One handler instance goes with both the query and the entrust packet, so replies of either
    * kind arrive here.
    */
   protected Handler handler = new FundSplitMessageHandler(this);

   /**
    * The builder is made on the caller's thread, but the dialog is shown on the UI thread through
    * FundSplitDialogRunnable. The OK button has no listener, so pressing it only closes the
    * dialog.
    */
   static void showTradeResult(FundSplitActivity activity, String message, Context context) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_info)
            .setCancelable(true).setTitle("交易结果").setMessage(message);
      builder.setPositiveButton(android.R.string.ok, null);
      activity.runOnUiThread(new FundSplitDialogRunnable(activity, builder));
   }

   final String getFundCode() {
      return this.fundCodeEdit.getText().toString();
   }

   /**
    * Checks run in a fixed order: fund code, then shareholder account, then amount. The first
    * failure shows an alert and nothing is sent. For example, with a code typed but no spinner
    * adapter, getSelectedAccount returns null and the account alert appears. The amount goes out
    * as typed text; only blankness is checked here.
    */
   static void submitSplit(FundSplitActivity activity) {
      if(StringUtils.isBlank(activity.fundCodeEdit.getText().toString())) {
         FundPanHouZhuanHuanActivity.showAlertDialog("基金代码不能为空！", activity);
      } else {
         String account = activity.getSelectedAccount();
         if(account != null && !StringUtils.isBlank(account)) {
            try {
               if(StringUtils.isBlank(activity.amountEdit.getText().toString())) {
                  FundPanHouZhuanHuanActivity.showAlertDialog("请输入委托数量!", activity);
                  return;
               }
            } catch (Exception e) {
               FundPanHouZhuanHuanActivity.showAlertDialog("请输入委托数量！", activity);
               return;
            }
            FundSplitEntrustPacket packet = new FundSplitEntrustPacket();
            packet.setFundCode(activity.fundCodeEdit.getText().toString());
            packet.setAmount(activity.amountEdit.getText().toString());
            packet.setStockAccount(activity.getSelectedAccount());
            packet.setExchangeType(activity.exchangeType);
            TradeRequests.sendBusinessDefault(packet, activity.handler);
         } else {
            FundPanHouZhuanHuanActivity.showAlertDialog("股东账号不能为空！", activity);
         }
      }
   }

   // spinner items read "market-account"
   final String getSelectedAccount() {
      Object selectedItem = this.shareholderSpinner.getSelectedItem();
      // Takes the piece after the first dash, so a row "M-0012345" yields "0012345". With no
      // selected item the result is null, which submitSplit reports as a missing account.
      return selectedItem != null?selectedItem.toString().split("-")[1]:null;
   }

   /**
    * Sends the query only when both the fund code and exchangeType are non-empty; otherwise it
    * returns without any message. The account may still be null if no row is selected.
    */
   static void queryAvailableAmount(FundSplitActivity activity) {
      if(!StringUtils.isEmpty((CharSequence)activity.getFundCode())
            && !StringUtils.isEmpty((CharSequence)activity.exchangeType)) {
         FundSplitQueryPacket packet = new FundSplitQueryPacket();
         packet.setFundCode(activity.getFundCode());
         packet.setStockAccount(activity.getSelectedAccount());
         packet.setExchangeType(activity.exchangeType);
         TradeRequests.sendBusinessDefault(packet, activity.handler);
      }
   }

   /**
    * Walks the spinner positions and, at the first position whose market type in accounts[0]
    * equals marketType, selects that row and stores the account from accounts[1]. Positions match
    * array indexes because the adapter was filled from the same arrays in order. With no adapter
    * or no match, stockAccount keeps its earlier value, which may be null.
    */
   protected final String selectAccount(String marketType) {
      if(this.shareholderSpinner.getAdapter() != null) {
         int count = this.shareholderSpinner.getAdapter().getCount();
         CharSequence[][] accounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts();

         for(int i = 0; i < count; ++i) {
            if(accounts[0][i].equals(marketType)) {
               this.shareholderSpinner.setSelection(i);
               this.stockAccount = accounts[1][i].toString();
               break;
            }
         }
      }

      return this.stockAccount;
   }

   protected final void clearInputs() {
      this.fundCodeEdit.setText("");
      this.fundNameEdit.setText("");
      // The available amount shows "--" rather than staying blank when nothing has been queried.
      this.availableAmountEdit.setText("--");
      this.amountEdit.setText("");
   }

   @Override
   public CharSequence getCustomeTitle() {
      return "基金分拆";
   }

   @Override
   public void onWellebexCreate(Bundle bundle) {
      // The layout must be set before super.onWellebexCreate and before any findViewById call.
      this.setContentView(R.layout.trade_fund_split_activity);
      super.onWellebexCreate(bundle);
      this.shareholderSpinner = (Spinner)this.findViewById(R.id.fund_split_shareholder_sp);
      this.fundCodeEdit = (EditText)this.findViewById(R.id.fundcode_et);
      this.fundNameEdit = (EditText)this.findViewById(R.id.fundname_et);
      this.availableAmountEdit = (EditText)this.findViewById(R.id.availableamount_et);
      this.amountEdit = (EditText)this.findViewById(R.id.amount_et);
      // Fund name and available amount are display-only: no cursor and no focus, so they cannot be
      // typed into.
      this.availableAmountEdit.setCursorVisible(false);
      this.availableAmountEdit.setFocusable(false);
      this.availableAmountEdit.setFocusableInTouchMode(false);
      this.fundNameEdit.setCursorVisible(false);
      this.fundNameEdit.setFocusable(false);
      this.fundNameEdit.setFocusableInTouchMode(false);
      this.amountEdit.addTextChangedListener(new FundSplitAmountWatcher(this));
      this.submitButton = (Button)this.findViewById(R.id.submit_button);
      this.submitButton.setOnClickListener(this.submitClickListener);
      ScrollView scrollView = (ScrollView)this.findViewById(R.id.sv);
      // MySoftKeyBoard is given the page's scroll view and is bound only to the fund code and
      // amount fields.
      this.softKeyBoard = new MySoftKeyBoard(this, 0);
      this.softKeyBoard.setScrollView(scrollView);
      this.softKeyBoard.bindEditText(this.fundCodeEdit);
      this.softKeyBoard.bindEditText(this.amountEdit);
      InputLimitWatcher codeWatcher;
      (codeWatcher = new InputLimitWatcher(1, 6)).setValidationListener(new FundSplitCodeListener(this));
      this.fundCodeEdit.addTextChangedListener(codeWatcher);
      CharSequence[][] accounts;
      // Without stock accounts the spinner gets no adapter, so getSelectedAccount returns null and
      // selectAccount does nothing.
      if((accounts = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getStockAccounts()) != null && accounts[0] != null) {
         int length = accounts[0].length;
         CharSequence[] items = new CharSequence[length];

         for(int i = 0; i < length; ++i) {
            // Row text is market name, a dash, then the account, which is the format
            // getSelectedAccount splits. Row i stays aligned with index i of both arrays.
            items[i] = StringUtils.getMarketName(accounts[0][i]) + "-" + accounts[1][i];
         }

         ArrayAdapter adapter;
         (adapter = new ArrayAdapter(this, R.layout.spinner_item_mktbuy, items)).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         this.shareholderSpinner.setAdapter(adapter);
      }

   }
}
