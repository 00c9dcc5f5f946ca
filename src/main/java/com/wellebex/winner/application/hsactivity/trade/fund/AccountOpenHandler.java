/*
 * Handles server replies for the account opening screen, choosing the work by function id. A 7414
 * reply is a table scanned for a row whose fund_company equals the activity's default market code;
 * a match shows an already-open dialog whose button disables the OK button. A 415 reply fills the
 * mobile, ID type and ID number fields from client info. A 7421 reply is the open result: an error
 * is shown as text, while success shows a dialog whose button runs the account query again.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.common.packet.biz.trade.TradeQueryPacket;
import com.wellebex.a.c.a.a.k.trade.ClientInfoRequest;
import com.wellebex.trade.fund.AccountOpenRequest;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.ResponseHandler;

final class AccountOpenHandler extends ResponseHandler
{
  final FundEtcContractAccountOpenActivity activity;

  AccountOpenHandler(FundEtcContractAccountOpenActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFinished()
  {
    this.activity.dismissProgressDialog();
  }

  @Override
  public final void onSuccess(Message msg)
  {
    // The progress dialog is also dismissed in onFinished; dismissing it here hides it before any
    // result dialog is built.
    this.activity.dismissProgressDialog();
    ResponseMessage response = (ResponseMessage)msg.obj;
    byte[] data = response.getData();
    int functionId = response.getFunctionId();
    if (7414 == functionId)
    {
      TradeQueryPacket accounts = new TradeQueryPacket(data);
      for (int j = 0; j < accounts.getRowCount(); j++)
      {
        accounts.moveToRow(j);
        String fundCompany = accounts.getString("fund_company");
        // The scan stops at the first matching row; if no row matches, the method returns and
        // nothing is shown.
        if (FundEtcContractAccountOpenActivity.defaultMarketCode.equals(fundCompany))
        {
          new AlertDialog.Builder(this.activity).setTitle("账户已开").setMessage("沪市TA账号已开").setPositiveButton("确定", new DisableButtonListener(this)).create().show();
          return;
        }
      }
      return;
    }
    if (415 == functionId)
    {
      this.activity.accountInfo = new ClientInfoRequest(data);
      this.activity.mobileEdit.setText(this.activity.accountInfo.getMobiletelephone());
      String idKind = this.activity.accountInfo.getIdKind();
      // Every index is tested, so if several codes equal idKind the last match wins; with no match
      // the spinner keeps its current selection.
      for (int k = 0; k < FundEtcContractAccountOpenActivity.accountTypeCodes.length; k++)
      {
        if (FundEtcContractAccountOpenActivity.accountTypeCodes[k].equals(idKind))
          this.activity.cardTypeSpinner.setSelection(k);
      }
      this.activity.cardNoEdit.setText(this.activity.accountInfo.getIdNo());
    }
    else if (7421 == functionId)
    {
      AccountOpenRequest result = new AccountOpenRequest(data);
      // Only the exact string "0" counts as success; a null error number also takes the failure
      // branch.
      if (!"0".equals(result.getErrorNo()))
      {
        StringUtils.showMessage(this.activity, "开户失败,错误信息：" + result.getErrorInfo());
        return;
      }
      new AlertDialog.Builder(this.activity).setTitle("开户请求").setMessage("开户请求发送成功").setPositiveButton("确定", new RetryRequestListener(this)).create().show();
    }
  }
}
