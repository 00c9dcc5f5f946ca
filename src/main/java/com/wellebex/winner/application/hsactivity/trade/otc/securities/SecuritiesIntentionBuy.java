/*
 * Drives the buy side of an over-the-counter securities intention order page: it builds the entry
 * form, sends queries as the form changes, and writes the replies back into the form.
 * onCreateEntrustMain supplies the form. onEntrustViewAction asks for fund assets on INIT and for
 * the buyable amount on each price change. onSubmit reads the form and sends the order. Replies
 * arrive later through getHandler() and reach handleEvent, which routes them by function id to
 * fill available funds or buyable amount, or to report the entrust number and clear the form.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.view.View;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.packet.fund.order.BuyRequest;
import com.wellebex.sdk.common.biz.packet.ifs.otc.EntrustResultRequest;
import com.wellebex.trade.packet.fund.order.ProductQueryRequest;
import com.wellebex.a.c.a.a.k.fundquery.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.fundquery.EntrustPriceOrderRequest;
import com.wellebex.a.c.a.a.k.fundquery.ProdStatusRequest;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.OtcSecuBuyEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 场外证券 意向协议 买入
 *
 */
public class SecuritiesIntentionBuy extends EntrustBusiness implements EntrustBusinessCallback {

  public SecuritiesIntentionBuy(WinnerTradeEntrustPage tradePage) {
    super(tradePage);
  }

  /**
   * One instance, built with this business object, is attached to both the contact name field and
   * the contact phone field in onCreateEntrustMain.
   */
  View.OnFocusChangeListener relationFocusListener = new BuyFocusListener(this);

  /** 买入 顶部的视图 */
  @Override
  public View onCreateEntrustViews() {
    // No top view is supplied; every entry field comes from the view returned by
    // onCreateEntrustMain.
    return null;
  }

  @Override
  public TradeEntrustMainView onCreateEntrustMain() {
    // The submit button is labelled before the form is built; the returned form is the view whose
    // fields getFieldValue reads later.
    getEntrustPage().setSubmitButton(0, "买入");
    OtcSecuBuyEntrustView sbev = new OtcSecuBuyEntrustView(getContext());
    View view = sbev.getTextView(FieldName.relationName);
    view.setOnFocusChangeListener(relationFocusListener);

    View relationTelView = sbev.getTextView(FieldName.relationTel);
    relationTelView.setOnFocusChangeListener(relationFocusListener);
    return sbev;
  }

  /**
   * Code, price, amount and the contact fields come from the form, but the TA number comes from
   * the selected product row (getTableData). handleEvent treats replies with id 10492 or 834024 as
   * the order result.
   */
  @Override
  public void onSubmit() {
    String code = getEntrustPage().getFieldValue(FieldName.code);
    String ptoNo = getEntrustPage().getTableData().getField("prodta_no");
    String relationName = getEntrustPage().getFieldValue(FieldName.relationName);
    String relationTel = getEntrustPage().getFieldValue(FieldName.relationTel);
    String entrustAmount = getEntrustPage().getFieldValue(FieldName.amount);
    String price = getEntrustPage().getFieldValue(FieldName.price);
    String validDate = "";
    String allotNo = "";

    // The same "HB0" value goes to queryEnableBuyAmount below, while the sale page passes "HS0" in
    // both places.
    TradeRequests.sendOtcOrder(validDate, allotNo, price, entrustAmount, code, ptoNo, "HB0",
        relationName, relationTel, allotNo, getHandler());
  }

  /** 买入 委托视图动作处理 */
  @Override
  public void onEntrustViewAction(int action) {
    // A code change only copies prod_name from the selected list row into the name field; no
    // request is sent here, unlike the sale page.
    if (action == EntrustAction.CODE_CHANGED) {
      getEntrustPage().setFieldText(FieldName.name,
          getEntrustPage().getTableData().getField("prod_name"));
    } else if (action == EntrustAction.INIT) {
      // The reply, id 405, is read as AssetBalanceRequest to fill available_funds.
      TradeRequests.queryFundAsset(getHandler());
    } else if (action == EntrustAction.PRICE_CHANGED) {
      // 可买余额
      String price = getEntrustPage().getFieldValue(FieldName.price);
      String code = getEntrustPage().getFieldValue(FieldName.code);
      // Here the TA number is read from the prodta_no form field, whereas onSubmit reads it from
      // the selected table row.
      String ptoNo = getEntrustPage().getFieldValue(FieldName.prodta_no);

      TradeRequests.queryEnableBuyAmount(price, code, ptoNo, "HB0", getHandler());
    }
  }

  @Override
  public void handleEvent(ResponseMessage msg) {
    // Each branch wraps the body in its own packet class to read one value. For buyable amount and
    // for order results, two ids each lead to the same form update, so either reply format fills
    // the form. Ids not listed are ignored.
    if (405 == msg.getFunctionId()) {
      AssetBalanceRequest packet = new AssetBalanceRequest(msg.getBody());
      getEntrustPage().setFieldText(FieldName.available_funds,
          packet.getEnableBalance());

    } else if (10491 == msg.getFunctionId()) {
      EntrustPriceOrderRequest packet = new EntrustPriceOrderRequest(msg.getBody());
      getEntrustPage().setFieldText(FieldName.available_buy_amount,
          packet.getEnableBuyAmount());

    } else if (834023 == msg.getFunctionId()) {
      BuyRequest packet = new BuyRequest(msg.getBody());
      getEntrustPage().setFieldText(FieldName.available_buy_amount,
          packet.getEnableBuyAmount());

    } else if (10492 == msg.getFunctionId()) {
      EntrustOrderRequest packet = new EntrustOrderRequest(msg.getBody());
      StringUtils.showToast(getContext(), "委托成功，委托号：" + packet.getEntrustNo());
      getEntrustPage().clearEntrustInput();
    } else if (834024 == msg.getFunctionId()) {
      EntrustResultRequest packet = new EntrustResultRequest(msg.getBody());
      StringUtils.showToast(getContext(), "委托成功，委托号：" + packet.getEntrustNo());
      getEntrustPage().clearEntrustInput();
    }
  }

  @Override
  public String getEntrustConfirmMsg() {
    // No confirm text is built for intention buys.
    return null;
  }

  @Override
  public boolean checkEtcContract() {
    // Always false for this page.
    return false;
  }

  @Override
  public RecordPacket onListQuery() {
    String trade_otc_aisle = WinnerApplication.getInstance().getConfigStore().getConfig("trade_otc_aisle");
    // The channel decides the product list request: "ifs" gives ProductQueryRequest, and any other
    // value gives ProdStatusRequest.
    return trade_otc_aisle.equals("ifs") ? new ProductQueryRequest() : new ProdStatusRequest();
  }

  @Override
  public String getListParam() {
    return "prod_code";
  }

}
