/*
 * Acts as the single reply handler for FundContractSigner, dispatching on function id. Each branch
 * updates the signer's fields, opens the next dialog or request, or calls the signer's listener so
 * the trade can proceed. The usual chain is the account query (7414) or opening (7418), then the
 * agreement dialog if needed, then the status query (7439). After that comes either the contract
 * dialog or, when signType is not "0", a session risk check (7423) and the contract list (729004)
 * before it. Signing replies (207, 28498, 7437, 7438) close dialogs or resume the chain.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.sdk.comm.protocol.packet.biz.fund.FundAccountQuery;
import com.wellebex.trade.fund.FundSessionRequest;
import com.wellebex.a.c.a.a.k.trade.ClientRightsResponse;
import com.wellebex.protocol.message.push.PushMessageBase;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.CustomDialog;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class SignResponseHandler extends ResponseHandler {
    final FundContractSigner host;

    SignResponseHandler(FundContractSigner signer) {
        this.host = signer;
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onSuccess(Message message) {
        // Stays true unless the status is something other than "0" or "3", which means there is
        // nothing to sign.
        boolean needSign = true;
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        if (responseMessage.getFunctionId() == 7414) {
            FundAccountQuery accountQuery = new FundAccountQuery(responseMessage.getBody());
            // No rows means no fund account with this company. Opening is offered through the
            // configured agreement text if there is any, else through a plain confirm dialog, and
            // the flow then waits for the user.
            if (accountQuery.getRowCount() <= 0) {
                Logger2.log("HS", "返回fid:" + responseMessage.getFunctionId() + "未开户");
                if (!this.host.activity.isFinishing()) {
                    String docDetails = WinnerApplication.getInstance().getConfigStore().getConfig("fund_open_account_doc_details");
                    if (!StringUtils.isEmpty((CharSequence) docDetails)) {
                        final CustomDialog customDialog = new CustomDialog(this.host.activity);
                        customDialog.setTitle(this.host.companyName + "开户");
                        LinearLayout linearLayout = new LinearLayout(this.host.activity);
                        linearLayout.setLayoutParams(this.host.layoutParams);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        View agreementView = this.host.activity.getLayoutInflater().inflate(R.layout.fund_etc_agreement_sign_activity, null);
                        ((TextView) agreementView.findViewById(R.id.agreement_text)).setText(docDetails.replace("\\n", "\n"));
                        ((Button) agreementView.findViewById(R.id.agreement_submit)).setVisibility(View.GONE);
                        ((CheckBox) agreementView.findViewById(R.id.agreement_check)).setOnCheckedChangeListener(new AgreementCheckListener(this.host, customDialog));
                        // The button is disabled before and after show, and only
                        // AgreementCheckListener enables it.
                        customDialog.getPositiveButton().setEnabled(false);
                        ((TextView) agreementView.findViewById(R.id.agreement_status)).setVisibility(View.GONE);
                        ((TextView) agreementView.findViewById(R.id.textView1)).setVisibility(View.GONE);
                        linearLayout.addView(agreementView);
                        customDialog.setContentView(linearLayout);
                        customDialog.setButton(-1, "确认开户?", new DialogRetryListener(this.host));
                        customDialog.setButton(-2, "取消", null);
                        // Both paths return; the chain resumes only from the dialog's confirm
                        // button.
                        if (!customDialog.isShowing()) {
                            customDialog.show();
                            customDialog.getPositiveButton().setEnabled(false);
                            return;
                        }
                        return;
                    }
                    String title = "基金公司开户";
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.host.activity);
                    builder.setTitle(title).setMessage("确认开户?").setPositiveButton(android.R.string.ok, new DialogRetryListenerAlt(this.host)).setNegativeButton(android.R.string.cancel, null).show();
                    return;
                }
                return;
            } else if (this.host.needAgreement) {
                this.host.showSignAgreementDialog();
                return;
            } else {
                this.host.listener.execute();
                return;
            }
        } else if (responseMessage.getFunctionId() == 7418) {
            // Once opening is submitted, the flow continues as if the account already existed.
            StringUtils.showToast("开户申请已提交！");
            if (this.host.needAgreement) {
                this.host.showSignAgreementDialog();
                return;
            } else {
                this.host.listener.execute();
                return;
            }
        } else if (responseMessage.getFunctionId() == 7439) {
            BizPacket bizPacket = new BizPacket(responseMessage.getBody());
            // No status row is treated as status "0" with signing required.
            if (bizPacket.getRowCount() <= 0) {
                this.host.status = "0";
                this.host.needSign = true;
            } else {
                this.host.needSign = false;
                this.host.status = bizPacket.getString("status");
                // For example, status "3" keeps needSign true, while status "1" clears it.
                if (!this.host.status.equals("0") && !this.host.status.equals("3")) {
                    needSign = false;
                }
                this.host.needSign = needSign;
            }
            // signType "0" shows the contract dialog directly; any other type first sends the
            // session request, whose reply leads to the risk check.
            if (this.host.signType.equals("0")) {
                if (this.host.needSign) {
                    this.host.showContracts();
                } else if (this.host.listener != null) {
                    this.host.listener.execute();
                }
            } else if (this.host.needSign) {
                // 认购与申购使用不同的业务类型
                String businessType = this.host.activity instanceof FundRengouActivity ? "20" : "22";
                FundSessionRequest sessionRequest = new FundSessionRequest();
                sessionRequest.setFundCode(this.host.fundCode);
                sessionRequest.setFundCompany(this.host.fundCompany);
                sessionRequest.setBusinessFlag(businessType);
                TradeRequests.sendRequest(sessionRequest, this.host.callback);
            } else if (this.host.listener != null) {
                this.host.listener.execute();
            }
        } else if (responseMessage.getFunctionId() == 207) {
            ClientRightsResponse clientRightsResponse = new ClientRightsResponse(responseMessage.getBody());
            // On success the tag is appended to the cached client_rights so
            // showSignAgreementDialog skips the dialog next time, then the status query reruns.
            // Rights "AB" with tag "X" become "ABX"; a missing entry becomes "null" followed by
            // the tag.
            if ("0".equals(clientRightsResponse.getErrorNo())) {
                StringUtils.showToast("电子签名约定书签署成功！");
                this.host.signDialog.getPositiveButton().setEnabled(false);
                WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getClientInfo().put("client_rights", WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getClientInfo().get("client_rights") + WinnerApplication.getInstance().getConfigStore().getConfig("etc_agreement_right_tag"));
                this.host.requestSign();
                return;
            }
            // On failure the error text is shown and the chain stops here.
            StringUtils.showMessage(this.host.activity, "电子签名约定书签署失败,错误信息：" + clientRightsResponse.getErrorInfo());
        } else if (responseMessage.getFunctionId() == 7437) {
            // contractDialog must already exist; both contract-signing replies close it and let
            // the caller proceed.
            this.host.contractDialog.dismiss();
            StringUtils.showToast("电子合同签署成功！");
            if (this.host.listener != null) {
                this.host.listener.execute();
            }
        } else if (responseMessage.getFunctionId() == 7438) {
            this.host.contractDialog.dismiss();
            StringUtils.showToast("电子合同补签成功！");
            if (this.host.listener != null) {
                this.host.listener.execute();
            }
        } else if (7423 == responseMessage.getFunctionId()) {
            // The reply is parsed where it arrives, then the decision and any alert run on the UI
            // thread.
            FundSessionRequest fundSessionRequest = new FundSessionRequest(responseMessage.getBody());
            if (!this.host.activity.isFinishing()) {
                this.host.activity.runOnUiThread(new RiskCheckRunnable(this.host, fundSessionRequest));
            }
        } else if (responseMessage.getFunctionId() == 729004) {
            PushMessageBase pushMessageBase = new PushMessageBase(responseMessage.getBody());
            // Rebuilds contractText from scratch: rows (A,u1) and (B,u2) give "A|u1;B|u2;", and
            // showContracts drops the trailing empty piece.
            this.host.contractText = "";
            for (int i = 0; i < pushMessageBase.getRowCount(); i++) {
                pushMessageBase.setIndex(i);
                this.host.contractText += pushMessageBase.getString("contract_name");
                this.host.contractText += "|";
                this.host.contractText += pushMessageBase.getString("contract_url");
                this.host.contractText += ";";
            }
            if (!this.host.activity.isFinishing()) {
                // showContracts creates views, so it is posted to the UI thread.
                this.host.activity.runOnUiThread(new ContractDialogRunnable(this));
            }
        } else if (responseMessage.getFunctionId() == 28498) {
            StringUtils.showToast("电子签名约定书签署成功！");
            // Records "0" in etcconvention_rights, which is the tag showSignAgreementDialog looks
            // for when signType is "1", then reruns the status query.
            WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getClientInfo().put("etcconvention_rights", "0");
            this.host.requestSign();
        }
    }
}
