/*
 * Builds the app's outgoing requests and hands each one to TradeConnection; most methods return
 * the int that TradeConnection gives back. Trade record packets usually go through sendRequest,
 * which first runs fillLoginFields to copy the current account's session, entrust-way and device
 * fields into the packet, and may default request_num to 1000. A few methods call
 * TradeConnection.sendRequest directly and so skip that step. Quote packets are wrapped in a
 * Packet, often inside a CombinedPacket, and sent with TradeConnection.send, while info, push and
 * config queries go through sendOverConnection. The class keeps no state; it reads the
 * WinnerApplication singleton's trade manager, configs and device info at call time.
 */
package com.wellebex.winner.connection;

import com.wellebex.trade.request.BalanceQueryRequest;
import com.wellebex.protocol.message.push.PushMessageContent;
import com.wellebex.protocol.message.push.PushMessageStatus;
import com.wellebex.protocol.message.push.PushReceiptQuery;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.net.connection2.Request;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.sdk.comm.impl.packet.Packet;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.comm.packet.request.code.CodeListRequest;
import com.wellebex.info.request.NoticeDetail;
import com.wellebex.info.request.IndexQuote;
import com.wellebex.info.request.ServiceSiteRequest;
import com.wellebex.a.c.a.a.k.product.ProductInfoRequest;
import com.wellebex.a.c.a.a.k.product.SubRiskFlagRequest;
import com.wellebex.winner.client.IndicatorConfig;
import com.wellebex.trade.request.BankPasswordRequest;
import com.wellebex.sdk.protocol.packet.body.trade.transfer.TransferBalanceQueryPacket;
import com.wellebex.a.c.a.a.k.fundquery.ProdStatusRequest;
import com.wellebex.a.c.a.a.k.fundquery.IpoProdInfoRequest;
import com.wellebex.a.c.a.a.k.fundquery.EntrustPriceOrderRequest;
import com.wellebex.a.c.a.a.k.fundquery.EnableAmountFundRequest;
import com.wellebex.a.c.a.a.k.fundquery.ProdEntrustBalanceRequest;
import com.wellebex.a.c.a.a.k.fundquery.EntrustBalanceOrderCRequest;
import com.wellebex.a.c.a.a.k.fundquery.AmountOrderRequest;
import com.wellebex.a.c.a.a.k.fundquery.AllotProdOrderRequest;
import com.wellebex.a.c.a.a.k.fundquery.FundEntrustBalanceQuery;
import com.wellebex.a.c.a.a.k.fundquery.FundEntrustBalanceRequest;
import com.wellebex.a.c.a.a.k.fundquery.FundEntrustAmountRequest;
import com.wellebex.a.c.a.a.k.prodquery.ProdDetailRequest;
import com.wellebex.a.c.a.a.k.prodquery.ConsumeDetailRequest;
import com.wellebex.a.c.a.a.k.prodquery.OriginalAppRequest;
import com.wellebex.a.c.a.a.k.prodquery.AllotProdRequest;
import com.wellebex.a.c.a.a.k.accountquery.ProdEndDateRequest;
import com.wellebex.a.c.a.a.k.accountquery.ProdSerialRequest;
import com.wellebex.a.c.a.a.k.accountquery.AllotProdtaRequest;
import com.wellebex.client.common.business.trade.product.fundtrade.ProdInfoRequest;
import com.wellebex.client.common.business.trade.product.fundtrade.EntrustBalanceOrderRequest;
import com.wellebex.client.common.business.trade.product.fundtrade.EntrustBalanceSubmitRequest;
import com.wellebex.client.common.business.trade.product.fundtrade.AllotAmountRequest;
import com.wellebex.client.common.business.trade.product.fundtrade.ProdtaSerialRequest;
import com.wellebex.trade.packet.fund.order.AmountQueryRequest;
import com.wellebex.info.request.CurrencyInfo;
import com.wellebex.fund.request.CustomerExchangeInfo;
import com.wellebex.fund.request.StockSearch;
import com.wellebex.info.request.ContentFileRequest;
import com.wellebex.sdk.comm.packet.request.ifs.otc.IfsOtcAccountInfoRequest;
import com.wellebex.trade.packet.fund.order.FundAccountQueryRequest;
import com.wellebex.sdk.core.packet.common.fund.order.OrderCancelRequest;
import com.wellebex.sdk.comm.packet.request.ifs.otc.IfsOtcEntrustRequest;
import com.wellebex.sdk.comm.packet.request.ifs.otc.IfsOtcOrderRequest;
import com.wellebex.sdk.comm.packet.request.ifs.otc.IfsOtcProductInfoRequest;
import com.wellebex.trade.packet.fund.order.ProductQueryRequest;
import com.wellebex.trade.packet.fund.order.BuyRequest;
import com.wellebex.trade.packet.fund.order.SellRequest;
import com.wellebex.sdk.comm.packet.request.info.AppUpdateRequest;
import com.wellebex.sdk.comm.packet.request.info.CheckRequest;
import com.wellebex.sdk.comm.packet.request.info.ClientCheckRequest;
import com.wellebex.sdk.comm.packet.request.info.CodeInfoRequest;
import com.wellebex.fund.request.CustomerInfo;
import com.wellebex.sdk.comm.packet.request.info.InfoDetailRequest;
import com.wellebex.sdk.comm.packet.request.info.InfoRequest;
import com.wellebex.sdk.comm.packet.request.info.InfoSearchRequest;
import com.wellebex.fund.request.MarkerRegistry;
import com.wellebex.sdk.comm.packet.request.info.MarketDataRequest;
import com.wellebex.fund.request.MoneyTypeInfo;
import com.wellebex.fund.request.PlaceholderRequest;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.a.c.a.a.k.trade.EntrustPropRequest;
import com.wellebex.core.net.packet.biz.register.RegisterRequest;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.sdk.comm.packet.request.info.ServerInfoRequest;
import com.wellebex.sdk.comm.packet.request.info.StockBlockRequest;
import com.wellebex.fund.request.StockInfo;
import com.wellebex.sdk.comm.packet.request.info.VcQueryRequest;
import com.wellebex.protocol.trade.EntrustQuery;
import com.wellebex.sdk.comm.packet.request.margin.MarginBankTransferRequest;
import com.wellebex.sdk.comm.packet.request.margin.MarginHoldingQuery;
import com.wellebex.sdk.comm.packet.request.margin.MarginInfoRequest;
import com.wellebex.sdk.comm.packet.request.margin.MarginLoginRequest;
import com.wellebex.sdk.comm.packet.request.margin.MarginPlanRequest;
import com.wellebex.sdk.core.packet.model.margin.AgreementResponse;
import com.wellebex.a.c.a.a.k.trade.ShareholderInfoResponse;
import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;
import com.wellebex.protocol.message.push.PushDeviceRequest;
import com.wellebex.sdk.comm.packet.request.push.PushStateRequest;
import com.wellebex.sdk.comm.packet.request.push.PushUnregisterRequest;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.fund.request.FileContent;
import com.wellebex.fund.request.ClientConfigRequest;
import com.wellebex.protocol.message.quote.DdxQueryWithSort;
import com.wellebex.protocol.message.quote.DdxQueryRequest;
import com.wellebex.protocol.message.quote.KlineIndicators;
import com.wellebex.protocol.message.quote.LeadingIndexIntraday;
import com.wellebex.protocol.message.quote.DdxQuerySimple;
import com.wellebex.protocol.message.quote.DdxQueryMain;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.sdk.comm.packet.request.quote.QuoteSubscribeRequest;
import com.wellebex.protocol.message.quote.RealtimeMessage;
import com.wellebex.protocol.message.quote.QuoteDetailMessage;
import com.wellebex.protocol.message.quote.SnapshotRequest;
import com.wellebex.protocol.message.quote.StockMinuteReport;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.protocol.message.quote.TickSeriesReport;
import com.wellebex.protocol.message.quote.TradeDetail;
import com.wellebex.protocol.message.quote.TradeDetailReport;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.a.c.a.a.k.fund.BankAccountQuery;
import com.wellebex.a.c.a.a.k.fund.BankBalanceQuery;
import com.wellebex.a.c.a.a.k.session.BankTransferQueryRequest;
import com.wellebex.trade.request.BankInfoRequest;
import com.wellebex.sdk.comm.packet.request.trade.bank.BankListRequest;
import com.wellebex.sdk.comm.packet.request.trade.bank.BankSignRequest;
import com.wellebex.sdk.comm.packet.request.trade.bank.BankTransferOrder;
import com.wellebex.sdk.comm.packet.request.trade.designate.DesignateRequest;
import com.wellebex.sdk.comm.packet.request.trade.etf.EtfAccountRequest;
import com.wellebex.a.c.a.a.request.trade.EtfComponentRequest;
import com.wellebex.sdk.comm.packet.request.trade.etf.EtfInfoRequest;
import com.wellebex.sdk.comm.packet.request.trade.etf.EtfListRequest;
import com.wellebex.a.c.a.a.request.trade.EtfOrderRequest;
import com.wellebex.sdk.comm.packet.request.trade.etf.EtfQueryRequest;
import com.wellebex.sdk.comm.packet.request.trade.finance.FinanceEntrustRequest;
import com.wellebex.sdk.comm.packet.request.trade.finance.FinanceInfoRequest;
import com.wellebex.sdk.comm.packet.request.trade.finance.FinanceOrderRequest;
import com.wellebex.sdk.core.data.packet.trade.finance.FinanceQueryRequest;
import com.wellebex.sdk.comm.biz.data.business.fund.FundCompanyRecord;
import com.wellebex.trade.fund.FundDividendRequest;
import com.wellebex.sdk.comm.packet.request.trade.fund.FundEntrustRequest;
import com.wellebex.trade.fund.FundInfoRequest;
import com.wellebex.sdk.comm.packet.request.trade.fund.FundRedeemRequest;
import com.wellebex.sdk.comm.packet.request.trade.fund.FundRiskRequest;
import com.wellebex.sdk.comm.packet.request.trade.fund.FundShareRequest;
import com.wellebex.trade.fund.FundSubscribeRequest;
import com.wellebex.trade.request.FundTransferRequest;
import com.wellebex.sdk.common.business.packet.trade.futures.FuturesLoginRequest;
import com.wellebex.sdk.protocol.packet.body.trade.transfer.TransferBankQueryPacket;
import com.wellebex.trade.request.FuturesEntrustRequest;
import com.wellebex.sdk.comm.packet.request.trade.futures.FuturesPlanRequest;
import com.wellebex.trade.request.FuturesPositionRequest;
import com.wellebex.sdk.comm.packet.request.trade.general.GeneralQueryRequest;
import com.wellebex.sdk.comm.packet.request.trade.general.SessionQueryRequest;
import com.wellebex.sdk.comm.packet.request.trade.invest.InvestDetailRequest;
import com.wellebex.sdk.comm.packet.request.trade.invest.InvestEntrustRequest;
import com.wellebex.sdk.comm.packet.request.trade.invest.InvestQueryRequest;
import com.wellebex.sdk.comm.packet.request.trade.notice.NoticeConfirmRequest;
import com.wellebex.sdk.comm.packet.request.trade.notice.NoticeRequest;
import com.wellebex.trade.request.DynamicPasswordRequest;
import com.wellebex.sdk.comm.packet.request.trade.option.LogoutRequest;
import com.wellebex.sdk.comm.packet.request.trade.option.OptionAccountRequest;
import com.wellebex.trade.option.OptionContractInfo;
import com.wellebex.sdk.comm.packet.request.trade.option.OptionConditionRequest;
import com.wellebex.sdk.comm.packet.request.trade.option.OptionEntrustRequest;
import com.wellebex.sdk.comm.packet.request.trade.option.OptionLockRequest;
import com.wellebex.trade.option.OptionOrderRequest;
import com.wellebex.trade.request4.TransferRequest;
import com.wellebex.trade.request.PasswordModifyRequest;
import com.wellebex.sdk.common.business.packet.trade.fund.RiskQuestionPacket;
import com.wellebex.protocol.packet.model.biz.trade.stock.PasswordChangeRequest;
import com.wellebex.sdk.comm.packet.request.trade.option.OptionPlanRequest;
import com.wellebex.sdk.comm.packet.request.trade.option.OptionQueryRequest;
import com.wellebex.sdk.comm.packet.request.trade.option.OptionSeatRequest;
import com.wellebex.sdk.comm.packet.request.trade.otc.OtcAccountInfoRequest;
import com.wellebex.sdk.comm.packet.request.trade.otc.OtcAccountQuery;
import com.wellebex.sdk.comm.packet.request.trade.otc.OtcCancelRequest;
import com.wellebex.sdk.comm.packet.request.trade.otc.OtcContractRequest;
import com.wellebex.sdk.comm.packet.request.trade.otc.OtcEntrustRequest;
import com.wellebex.sdk.comm.packet.request.trade.otc.OtcHoldingQuery;
import com.wellebex.sdk.comm.packet.request.trade.otc.OtcOrderRequest;
import com.wellebex.sdk.comm.packet.request.trade.otc.OtcProductInfoRequest;
import com.wellebex.sdk.comm.packet.request.trade.otc.OtcProductQuery;
import com.wellebex.sdk.comm.packet.request.trade.otc.OtcPurchaseRequest;
import com.wellebex.sdk.comm.packet.request.trade.otc.OtcRedeemRequest;
import com.wellebex.sdk.comm.packet.request.trade.otc.OtcSignRequest;
import com.wellebex.sdk.comm.packet.request.trade.otc.OtcTransferRequest;
import com.wellebex.trade.srp.SrpContractRequest;
import com.wellebex.sdk.comm.packet.base.trade.repurchase.RepurchaseProductQuery;
import com.wellebex.protocol.model.packet.biz.trade.repurchase.RepurchaseEntrustRequest;
import com.wellebex.sdk.common.business.packet.trade.srp.SrpQueryRequest;
import com.wellebex.sdk.common.business.packet.trade.stock.StockLoginRequest;
import com.wellebex.a.c.a.a.k.trade.BankTransferRequest;
import com.wellebex.protocol.message.quote.IntradayMessage;
import com.wellebex.a.c.a.a.k.trade.StockEntrustRequest;
import com.wellebex.sdk.comm.packet.request.trade.stock.StockExtraQuery;
import com.wellebex.sdk.comm.packet.request.trade.stock.StockInfoRequest;
import com.wellebex.sdk.comm.packet.request.trade.stock.StockPlanRequest;
import com.wellebex.data.comm.packet.core.trade.query.HistoryEntrustRequest;
import com.wellebex.sdk.comm.packet.request.trade.stock.StockSignRequest;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.trade.market.MarketCodes;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRiskManager;
import com.wellebex.winner.client.BusinessType;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields, so nothing is shared between calls except what
 * WinnerApplication and TradeConnection keep; any screen can call these from any place that has a
 * Handler for the reply.
 */
public class TradeRequests {

    /**
     * The packet carries no fields of its own. Sending with paging on means it leaves with just
     * the fields fillLoginFields writes, plus request_num "1000".
     */
    public static void queryAccountInfo(Handler handler) {
        TableRow2 dataRequest = new TableRow2(112, 730);
        sendRequest(dataRequest, handler, true);
    }

    public static void queryCashBalance(Handler handler) {
        TableRow2 request = new TableRow2(112, 705);
        // Integer.toString(0) gives "0". queryFundAssetAll and queryFundAssetWithoutPaging send an
        // empty money_type instead, so the two kinds of query can ask the server for different
        // currency sets.
        request.setField("money_type", Integer.toString(0));
        sendRequest(request, handler, true);
    }

    public static void queryHoldings(Handler handler) {
        // Goes through sendOverConnection rather than sendRequest, so fillLoginFields does not run
        // and no account, session or device fields are added to this request.
        TradeConnection.sendOverConnection(new MarketDataRequest(), handler);
    }

    public static int queryMarketStatus(Handler handler) {
        // Returns the int from sendRequest, which is TradeConnection.sendRequest's result. Paging
        // is on, so request_num "1000" is added unless the packet already holds one.
        return sendRequest(new SessionQueryRequest(), handler, true);
    }

    public static int queryServerTime(Handler handler) {
        // The int from sendOverConnection is returned unchanged; the request has no fields set
        // here.
        return TradeConnection.sendOverConnection(new PlaceholderRequest(), handler);
    }

    public static void logoutRequest(Handler handler) {
        // Sent with paging off, so request_num is left alone. LogoutRequest is not one of the four
        // login-stage types that fillLoginFields skips, so the session fields are copied in.
        sendRequest(new LogoutRequest(), handler, false);
    }

    public static void queryNotice(Handler handler) {
        // sendOverConnection path with a bare packet; the reply goes to the given handler.
        TradeConnection.sendOverConnection(new MarkerRegistry(), handler);
    }

    /**
     * Sends one combined quote request. defId becomes the K-line period, list holds extra field
     * ids for the quote view, offset is the K-line start record, and withQuote decides whether the
     * quote view and snapshot ride along.
     */
    public static int sendCommandWithBytes(int defId, SecurityKey securityKey, List<Byte> list, short offset,
        Handler handler, boolean withQuote) {
        byte[] fields;

        CombinedPacket multiPacket = new CombinedPacket();

        QuoteView quoteView = new QuoteView();
        quoteView.addCode(securityKey);
        // Copies the boxed list into a byte array one element at a time. A null element throws
        // NullPointerException at byteValue, and an empty list gives an empty array, leaving only
        // the three fixed ids below.
        fields = new byte[list.size()];
        for (int j = 0; j < fields.length; j++) {
            fields[j] = list.get(j).byteValue();
        }

        // The fixed ids 1, 2 and 77 are added after setFields, so the caller's list does not
        // replace them.
        quoteView.setFields(fields);
        quoteView.addField(((byte) 1));

        quoteView.addField(((byte) 2));

        quoteView.addField(((byte) 77));

        StockSnapshot stockSnapshot = null;
        // Realtime code types get the RealtimeMessage subclass. Because the variable is typed
        // StockSnapshot, the single setCode call below works for both choices.
        if (StringUtils.isRealtimeType(securityKey.getCodeType())) {
            stockSnapshot = new RealtimeMessage();
        } else {
            stockSnapshot = new StockSnapshot();

        }

        stockSnapshot.setCode(securityKey);

        KlineIndicators klinePacket = null;
        // Leading-index code types use SnapshotRequest as the K-line packet; every other type uses
        // a plain KlineIndicators. The following setters apply the same way to either.
        if (StringUtils.isLeadingIndexType(securityKey.getCodeType())) {
            klinePacket = new SnapshotRequest();
        } else {
            klinePacket = new KlineIndicators();
        }
        klinePacket.setPeriod(defId);
        klinePacket.setSource(securityKey);
        // The K-line packet always asks for 90 records starting at offset, with defId used as
        // the period.
        klinePacket.setLimit(((short) 90));

        klinePacket.setOffset(offset);
        // The K-line packet is always first. The quote view and snapshot are appended only when
        // withQuote is true, so with withQuote false the prepared view and snapshot are not sent.
        multiPacket.addPacket(klinePacket);

        if (withQuote) {
            multiPacket.addPacket(quoteView);
            multiPacket.addPacket(stockSnapshot);
        }

        // The combined packet is the content of a fresh Packet. The int TradeConnection.send
        // returns is handed back to the caller unchanged.
        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(multiPacket);
        return TradeConnection.send(reqPacket, handler);
    }

    /**
     * Parameters map onto DdxQuery setters by position: defId to setPageIndex, begin to setCode,
     * count to setOffset, sortType to setPageSize and order to setField. The single securityKey
     * becomes the one record.
     */
    public static int sendSimpleRequest(int defId, short begin, short count, int sortType, byte order, byte fields[],
        SecurityKey securityKey, Handler handler) {
        DdxQuery dataRequest = new DdxQuery();
        dataRequest.setPageIndex(defId);
        dataRequest.setCode(begin);
        dataRequest.setOffset(count);
        dataRequest.setPageSize(sortType);
        dataRequest.setField(order);

        dataRequest.addRecord(securityKey);
        // With fields null, setPayload is never called, so the packet keeps whatever payload
        // DdxQuery starts with.
        if (fields != null) {
            dataRequest.setPayload(fields);
        }
        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(dataRequest);
        return TradeConnection.send(reqPacket, handler);
    }

    /**
     * Same mapping as sendSimpleRequest, but for many codes at once; the keys list replaces the
     * single record.
     */
    public static int sendListRequest(int defId, short begin, short count, int sortType, byte order,
        byte fields[], ArrayList<SecurityKey> keys, Handler handler) {
        DdxQuery dataRequest = new DdxQuery();
        dataRequest.setPageIndex(defId);
        dataRequest.setCode(begin);
        dataRequest.setOffset(count);
        dataRequest.setPageSize(sortType);
        dataRequest.setField(order);

        if (fields != null) {
            dataRequest.setPayload(fields);
        }
        // The count is set again after the codes, so that setRecords cannot leave a different count
        // behind. With a null list the count from above stays.
        if (keys != null) {
            dataRequest.setRecords(keys);
            dataRequest.setOffset(count);
        }
        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(dataRequest);
        return TradeConnection.send(reqPacket, handler);
    }

    /**
     * The name of the site serving the app (function 232), of the quote server (true) or the
     * trade server (false); the reply is told apart by the request id returned.
     */
    public static int queryOptional(Handler handler, boolean quote) {
        RecordPacket request = new RecordPacket(104, 232);
        request.setField("server_type", quote ? "1" : "2");
        // Goes straight to TradeConnection.sendRequest, so fillLoginFields does not run and no
        // session or device fields are added to this request.
        return TradeConnection.sendRequest(request, handler, false);
    }

    /** A file of the server (function 303) by its name; the reply holds its content. */
    public static int requestFile(String fileName, Handler handler) {
        FileContent request = new FileContent();
        request.setFileName(fileName);
        // Also sent directly through TradeConnection.sendRequest with paging off, so the packet
        // carries only the file name and whatever FileContent sets itself.
        return TradeConnection.sendRequest(request, handler, false);
    }

    /** The market table (function 5006) of the given markets. */
    public static int sendShortList(List<Short> codes, Handler handler) {
        // Calls setType once per market code, in list order. An empty list still sends the message
        // with no type set, while sendMarketRequest skips sending on an empty list; a null list
        // throws at the loop.
        PriceTableMessage message = new PriceTableMessage();
        for (Short code : codes) {
            message.setType(code);
        }
        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(message);
        return TradeConnection.send(reqPacket, handler);
    }

    public static int sendEmptyRequest(Handler handler) {
        // The InfoRequest goes out with no fields set, wrapped in a Packet and sent with
        // TradeConnection.send.
        InfoRequest infoRequest = new InfoRequest();
        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(infoRequest);
        return TradeConnection.send(reqPacket, handler);
    }

    public static int sendCodeQuery(Handler handler, int defId, int Position) {
        // defId is written as a decimal string into the position field, so 20 becomes "20".
        // Position goes into the request count.
        IndexQuote codeQueryPacket = new IndexQuote();
        codeQueryPacket.setPositionStr(String.valueOf(defId));
        codeQueryPacket.setRequestNum(Position);
        return TradeConnection.sendOverConnection(codeQueryPacket, handler);
    }

    /** The exchange rates (function 20298) from record start on. */
    public static int queryByCode(Handler handler, short start) {
        CurrencyInfo currencyQuery = new CurrencyInfo();
        // The short start is written as a decimal string, so 0 becomes "0". That string is the
        // record the server starts from.
        currencyQuery.setPositionStr(String.valueOf(start));
        return TradeConnection.sendOverConnection(currencyQuery, handler);
    }

    /** The stocks of the named board (function 228); the reply is read as BlockStockRequest. */
    public static int queryStatusD(Handler handler, String blockName) {
        RecordPacket request = new RecordPacket(104, 228);
        // The board name is the only field. It is sent over the connection, so no login fields are
        // added.
        request.setField("block_name", blockName);
        return TradeConnection.sendOverConnection(request, handler);
    }

    /** The stocks the customer keeps on the server (function 227). */
    public static int requestMyStocks(String customerNo, Handler handler) {
        CustomerExchangeInfo myStockQuery = new CustomerExchangeInfo();
        // Only the customer number is set; sendOverConnection adds no login fields.
        myStockQuery.setCustomerNo(customerNo);
        return TradeConnection.sendOverConnection(myStockQuery, handler);
    }

    public static int sendStringQuery(Handler handler, int defId, String code) {
        ResponseReader codeTopRequest = new ResponseReader();
        codeTopRequest.setCode(code);
        // defId is widened to long for setType; the code string is set as given.
        codeTopRequest.setType(((long) (defId)));
        return TradeConnection.sendOverConnection(codeTopRequest, handler);
    }

    public static int sendLongQuery(Handler handler, final long firstIndex, final String lastKey) {
        StockInfo queryValueRequest = new StockInfo();
        queryValueRequest.setType(firstIndex);
        queryValueRequest.setCode(lastKey);
        // resetCount is called after type and code are set, just before the packet is sent.
        queryValueRequest.resetCount();
        return TradeConnection.sendOverConnection(queryValueRequest, handler);
    }

    public static int sendBusiness(Handler handler, TableRow2 packet) {
        // Sends the caller's packet with paging on, so it gets login fields and a default
        // request_num of "1000".
        return sendRequest(packet, handler, true);
    }

    public static int sendLoginInfoQuery(Handler handler, ClientSession clientSession) {
        // Values come from the clientSession passed in, not from the trade manager's current
        // account. The packet goes to TradeConnection.sendRequest directly, so the MAC, client_ver
        // and terminal_way that fillLoginFields would add are set here instead.
        StockLoginRequest dataRequest2 = new StockLoginRequest();
        dataRequest2.setField("fund_account", clientSession.getFundAccount());
        dataRequest2.setField("password", clientSession.getPassword());
        dataRequest2.setField("branch_no", clientSession.getBranchNo());

        // SessionNo and client_id are read from the session's client info map and written under
        // the same key names.
        String sessionNo = clientSession.getClientInfo().get("SessionNo");
        String company = clientSession.getClientInfo().get("client_id");
        dataRequest2.setField("SessionNo", sessionNo);
        dataRequest2.setField("client_id", company);

        dataRequest2.setField("op_entrust_way",
            WinnerApplication.getInstance().getParamConfig().getConfig("entrust_way_secu"));
        // The MAC comes from WifiManager's current connection info. It is written into mac_addr as
        // returned, without any check.
        WifiManager wifiManager = (WifiManager) WinnerApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        String mac = info.getMacAddress();
        dataRequest2.setField("mac_addr", mac);
        dataRequest2.setField("client_ver", "5.6.1.2");
        String terminalWay = WinnerApplication.getInstance().getParamConfig().getConfig("terminal_way");
        // terminal_way is added only when the config holds a non-empty value; otherwise the field
        // is absent from the packet.
        if(!TextUtils.isEmpty(terminalWay))
            dataRequest2.setField("terminal_way" , terminalWay);
        return TradeConnection.sendRequest(dataRequest2, handler, false);
    }

    public static int sendWithTwoStrings(Handler handler, ClientSession clientSession, final String exchangeType, String account) {

        // Builds a shareholder-info packet from the given clientSession. account goes to
        // stock_account, and the exchange type is set through its own setter. The packet is sent
        // directly, without fillLoginFields.
        ShareholderInfoResponse accountQueryRequest = new ShareholderInfoResponse();
        accountQueryRequest.setClientId(clientSession.getClientId());
        accountQueryRequest.setField("stock_account", account);
        accountQueryRequest.setField("fund_account", clientSession.getFundAccount());
        accountQueryRequest.setField("password", clientSession.getPassword());
        accountQueryRequest.setField("branch_no", clientSession.getBranchNo());
        accountQueryRequest.setExchangeType(exchangeType);
        accountQueryRequest.setClientId(clientSession.getClientId());
        accountQueryRequest.setSessionNo(clientSession.getClientInfo().get("SessionNo"));
        accountQueryRequest.setField("op_entrust_way",
            WinnerApplication.getInstance().getParamConfig().getConfig("entrust_way_secu"));
        WifiManager wifiManager = (WifiManager) WinnerApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        String mac = info.getMacAddress();
        accountQueryRequest.setField("mac_addr", mac);
        accountQueryRequest.setField("client_ver", "5.6.1.2");
        String terminalWay = WinnerApplication.getInstance().getParamConfig().getConfig("terminal_way");
        if (!TextUtils.isEmpty(terminalWay))
            accountQueryRequest.setField("terminal_way", terminalWay);
        return TradeConnection.sendRequest(accountQueryRequest, handler, false);
    }

    public static int sendTerminalQuery(Handler handler, String stockCode) {
        StockQueryRequest dataRequest = new StockQueryRequest();
        // A null stockCode leaves the code unset. The packet then goes through sendRequest with
        // paging off, so it gets login fields but no request_num default.
        if (stockCode != null) dataRequest.setStockCode(stockCode);
        return sendRequest(dataRequest, handler, false);
    }

    public static int sendAccountQuery(Handler handler, String account, ClientSession clientSession, boolean isLogin) {
        // A second login-style packet, built from the given session and sent directly with isLogin
        // as TradeConnection.sendRequest's third argument. A null account leaves setAccount
        // uncalled.
        StockLoginRequest dataRequest = new StockLoginRequest();
        if (account != null) dataRequest.setAccount(account);

        dataRequest.setField("fund_account", clientSession.getFundAccount());
        dataRequest.setField("password", clientSession.getPassword());
        // The client info map is checked for null here, and UserCode and SessionNo are left out
        // when it is missing.
        if (clientSession.getClientInfo() != null) {
            dataRequest.setField("UserCode", clientSession.getClientInfo().get("UserCode"));
            dataRequest.setField("SessionNo", clientSession.getClientInfo().get("SessionNo"));
        }
        dataRequest.setField("branch_no", clientSession.getBranchNo());
        dataRequest.setField("op_branch_no", clientSession.getOpBranchNo());
        dataRequest.setField("client_id", clientSession.getClientId());
        dataRequest.setField("op_entrust_way",
            WinnerApplication.getInstance().getParamConfig().getConfig("entrust_way_secu"));
        dataRequest.setField("entrust_safety",
            WinnerApplication.getInstance().getParamConfig().getConfig("trade_secu_safety"));
        // These fields start empty. client_ver and mac_addr are overwritten further down, while
        // internal_ip, cpuid and safety_info go out as "".
        dataRequest.setField("client_ver", "");
        dataRequest.setField("internal_ip", "");
        dataRequest.setField("cpuid", "");
        dataRequest.setField("safety_info", "");
        // op_station and disk_serial_id come from the device info, the same sources
        // fillLoginFields uses for other packets.
        dataRequest.setField("op_station", WinnerApplication.getInstance().getDeviceInfo().getUserTelephone());
        dataRequest.setField("mac_addr", "");
        dataRequest.setField("disk_serial_id", WinnerApplication.getInstance().getDeviceInfo().getPhoneImei());


        WifiManager wifiManager = (WifiManager) WinnerApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        String mac = info.getMacAddress();
        dataRequest.setField("mac_addr", mac);
        dataRequest.setField("client_ver", "5.6.1.2");
        String terminalWay = WinnerApplication.getInstance().getParamConfig().getConfig("terminal_way");
        if(!TextUtils.isEmpty(terminalWay))
            dataRequest.setField("terminal_way" , terminalWay);
        return TradeConnection.sendRequest(dataRequest, handler, isLogin);

    }

    public static int sendStringPair(Handler handler, String type, final String account) {

        // type becomes the exchange type and account the stock code. Each is set only when
        // non-null, and the packet is then sent through sendRequest with paging off.
        StockQueryRequest accountQueryRequest = new StockQueryRequest();
        if (account != null) accountQueryRequest.setStockCode(account);
        if (type != null) accountQueryRequest.setExchangeType(type);
        return sendRequest(accountQueryRequest, handler, false);
    }

    public static int sendStockOrderQuery(Handler handler, final String stockCode, final String stockAccount, boolean type, String reqNum) {
        // Fixed fields entrust_prop "N" and entrust_bs "1" are added below. reqNum is written into
        // exchange_type when it is non-empty.
        RecordPacket dataRequest = new RecordPacket(103, 403);
        // With type true the packet moves to sub-system 112; otherwise it keeps what the
        // constructor gave it.
        if (type) dataRequest.setSubSystemNo(112);
        // stockCode is checked only for null, so an empty string is still sent. stockAccount and
        // reqNum are skipped when empty.
        if (stockCode != null) dataRequest.setField("stock_code", stockCode);
        if (!StringUtils.isEmpty(stockAccount)) dataRequest.setField("stock_account", stockAccount);
        if (!StringUtils.isEmpty(reqNum)) dataRequest.setField("exchange_type", reqNum);
        dataRequest.setField("entrust_prop", "N");
        dataRequest.setField("entrust_bs", "1");
        return sendRequest(dataRequest, handler, false);
    }

    public static int sendPositionQuery(Handler handler, final String stockCode, boolean isCredit) {
        TableRow2 dataRequest = new TableRow2(103, 403);
        // isCredit replaces the packet with one built from 112 instead of 103. The rest of the
        // fields are the same either way.
        if (isCredit) {
            dataRequest = new TableRow2(112, 403);
        }

        if (stockCode != null)
            dataRequest.setField("stock_code", stockCode);

        // position_str is sent empty, and paging is on, so request_num "1000" is also added.
        dataRequest.setField("position_str", "");

        return sendRequest(dataRequest, handler, true);
    }

    public static int sendShortQuery(Handler handler, short firstIndex, short lastKey) {

        // firstIndex becomes the tag and lastKey the value; the packet is sent over the
        // connection.
        QuoteDetailMessage reportDataRequest = new QuoteDetailMessage();
        reportDataRequest.setTag(firstIndex);
        reportDataRequest.setValue(lastKey);
        return TradeConnection.sendOverConnection(reportDataRequest, handler);
    }

    public static int sendSecuQuery(SecurityKey firstKey, short b, short c, short d, short e, Handler handler) {

        // The K-line request has no field for the index type d.
        KlineIndicators reportDataRequest = new KlineIndicators();
        // b is the record offset, c the record limit and e the period, all on the K-line request
        // for firstKey.
        reportDataRequest.setSource(firstKey);
        reportDataRequest.setOffset(b);
        reportDataRequest.setLimit(c);
        reportDataRequest.setPeriod(e);
        return TradeConnection.sendOverConnection(reportDataRequest, handler);
    }

    // Fills the login fields, defaults request_num to 1000 when paging is requested, then sends
    public static int sendRequest(RecordPacket dataRequest, Handler handler, boolean sendReqNum) {
        fillLoginFields(dataRequest);
        if (sendReqNum) {
            // Only an empty request_num is defaulted: a caller's "10" stays, while a missing or ""
            // value becomes "1000". With sendReqNum false the field is left as it is, even when
            // blank.
            if (dataRequest != null && StringUtils.isEmpty(dataRequest.getField("request_num")))
                dataRequest.setField("request_num", "1000");
        }

        // Logs the system, sub-system and function ids at debug level before the send.
        Logger2.debug(TradeRequests.class, "SystemNO:" + dataRequest.getSystemNo());
        Logger2.debug(TradeRequests.class, "SubSystemNO:" + dataRequest.getSubSystemNo());
        Logger2.debug(TradeRequests.class, "FunctionId:" + dataRequest.getFunctionId());

        // The same flag that drove the request_num default is also passed as
        // TradeConnection.sendRequest's third argument.
        return TradeConnection.sendRequest(dataRequest, handler, sendReqNum);
    }

    /**
     * Like sendRequest, but keepToken drives the request_num default and goes, with tag, to
     * sendRequestWithToken. Nothing is logged on this path.
     */
    public static int sendRequestWithTag(RecordPacket dataRequest, Handler handler, boolean keepToken, String tag) {
        fillLoginFields(dataRequest);
        if (keepToken) {
            if (dataRequest != null && StringUtils.isEmpty(dataRequest.getField("request_num")))
                dataRequest.setField("request_num", "1000");
        }

        return TradeConnection.sendRequestWithToken(dataRequest, handler, keepToken, tag);
    }

    /**
     * Each wrapper from here to sendFuturesEntrust sends with paging off; they differ only in the
     * parameter type they accept.
     */
    public static int sendMarginEntrust(RecordPacket dataRequest, Handler handler) {
        return sendRequest(dataRequest, handler, false);
    }

    public static int sendEntrustQuery(EntrustQuery dataRequest, Handler handler) {
        return sendRequest(dataRequest, handler, false);
    }

    public static int sendAccountQueryRequest(RecordPacket dataRequest, Handler handler) {
        return sendRequest(dataRequest, handler, false);
    }

    public static int sendConfirmQuery(RecordPacket dataRequest, Handler handler) {
        return sendRequest(dataRequest, handler, false);
    }

    public static int sendMarginQuery(RecordPacket dataRequest, Handler handler) {
        return sendRequest(dataRequest, handler, false);
    }

    public static int sendFuturesQuery(RecordPacket dataRequest, Handler handler) {
        return sendRequest(dataRequest, handler, false);
    }

    public static int sendFuturesEntrust(FuturesEntrustRequest dataRequest, Handler handler) {
        return sendRequest(dataRequest, handler, false);
    }

    public static int sendTextRequest(CharSequence charSequence, Handler handler) {
        // charSequence is turned into a String for the stock code, so a null argument throws.
        EtfQueryRequest macsRequest = new EtfQueryRequest();
        macsRequest.setStockCode(charSequence.toString());
        return TradeConnection.sendOverConnection(macsRequest, handler);
    }

    public static int sendDefault(final String reportStockCode) {

        // No account is given, reportStockCode is used as the device id, and the unbuffered path
        // is taken, so the request goes over the connection with a null handler.
        return sendRegisterRequest(null, reportStockCode, false);
    }

    public static int sendPageQuery(String sortOrder, int startPosition, int queryCount, Handler handler) {
        // The int position and count are widened to long for the packet's setters.
        StockBlockRequest dataRequest = new StockBlockRequest();
        dataRequest.setSortOrder(sortOrder);
        dataRequest.setStart(((long) (startPosition)));
        dataRequest.setCount(((long) (queryCount)));

        return TradeConnection.sendOverConnection(dataRequest, handler);
    }

    public static int sendCodeShortQuery(String groupCode, int groupCodeType, short dataCountLen, Handler handler) {
        // groupCodeType is written as a decimal string into the position field, and dataCountLen
        // is the request count.
        ContentFileRequest codeShortQueryPacket = new ContentFileRequest();
        codeShortQueryPacket.setCodeStr(groupCode);
        codeShortQueryPacket.setRequestNum(dataCountLen);
        codeShortQueryPacket.setPositionStr(String.valueOf(groupCodeType));

        return TradeConnection.sendOverConnection(codeShortQueryPacket, handler);
    }

    public static int sendOptionalQuery(String stockCode, int stockType, short queryType, Handler handler,
        String validStr) {
        // queryType is widened to long and stockType turned into a decimal string. The filter is
        // set only when validStr is non-null.
        VcQueryRequest codeShortQueryPacket = new VcQueryRequest();
        codeShortQueryPacket.setStockCode(stockCode);
        codeShortQueryPacket.setQueryType(((long) queryType));
        codeShortQueryPacket.setStockType(String.valueOf(stockType));
        if (validStr != null) codeShortQueryPacket.setFilter(validStr);

        return TradeConnection.sendOverConnection(codeShortQueryPacket, handler);
    }

    public static int sendReserveRequest(String message, Handler handler, int operate) {
        // operate is used as the packet's first constructor number, with 65032 as the function.
        // reserve_action is always "1".
        RecordPacket dataRequest = new RecordPacket(operate, 65032);
        dataRequest.setField("reserve_action", "1");
        dataRequest.setField("user_reserve_mesg", message);

        return sendRequest(dataRequest, handler, false);
    }

    public static int sendPairQuery(String account, String stockCode, int dataCount, Handler handler) {
        // account goes to the service number, stockCode to the position string and dataCount to
        // the request count.
        NoticeDetail codeShortQueryPacket = new NoticeDetail();
        codeShortQueryPacket.setServiceNo(account);
        codeShortQueryPacket.setPositionStr(stockCode);
        codeShortQueryPacket.setRequestNum(dataCount);

        return TradeConnection.sendOverConnection(codeShortQueryPacket, handler);
    }

    public static int sendExchangeStockQuery(String stockCode, String exchangeType,
        final ResponseHandler responseHandler) {
        // Sent with paging off, so only login fields are added. The exchange type and stock code
        // are set even when null.
        TableRow2 dataRequest = new TableRow2(103, 7701);
        dataRequest.setField("exchange_type", exchangeType);
        dataRequest.setField("stock_code", stockCode);
        return sendRequest(dataRequest, responseHandler, false);
    }

    public static int sendFourStringQuery(String firstStr, String FourStr, String ThreeStr,
        String lastStr, final ResponseHandler responseHandler) {
        // Parameters map by name as written: firstStr is the start date, FourStr the end date,
        // ThreeStr the type and lastStr the account.
        InvestEntrustRequest fundBalanceEntrustRequest = new InvestEntrustRequest();
        fundBalanceEntrustRequest.setType(ThreeStr);
        fundBalanceEntrustRequest.setAccount(lastStr);
        fundBalanceEntrustRequest.setStartDate(firstStr);
        fundBalanceEntrustRequest.setEndDate(FourStr);
        return sendRequest(fundBalanceEntrustRequest, responseHandler, false);
    }

    public static int sendRegisterRequest(String account, String deviceId, boolean isUseBuffer) {
        // Builds the register packet from device info, the Wi-Fi MAC, the connection's session id,
        // the account and the given device id.
        RegisterRequest regPacket = new RegisterRequest();

        String deviceModel = WinnerApplication.getInstance().getDeviceInfo().getUserTelephone();
        String deviceSerial = WinnerApplication.getInstance().getDeviceInfo().getPhoneImei();
        // The station is the device's phone value unless it is blank or equal to the IMEI; in both
        // those cases it is eleven zeros. For example, phone "A" and IMEI "A" gives zeros, and
        // phone "A" with IMEI "B" gives "A".
        if (deviceModel != null && deviceModel.trim().length() > 0) {
            if (deviceSerial != null && deviceSerial.equals(deviceModel)) {
                regPacket.setStation("00000000000");
            } else {
                regPacket.setStation(deviceModel);
            }

        } else {
            regPacket.setStation("00000000000");
        }

        WifiManager wifiManager = (WifiManager) WinnerApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        String mac = info.getMacAddress();
        regPacket.setMac(mac);

        // Only the part of the session id before the first comma is kept, so "x,y" gives "x". A
        // null or blank result is sent as "".
        String ip = TradeConnection.getSessionId();
        if (ip != null) {
            String[] iparray = ip.split(",");
            ip = iparray[0];
        }
        if (ip != null && ip.trim().length() > 0) {
            regPacket.setIp(ip);
        } else {
            regPacket.setIp("");
        }

        // A null or whitespace-only account is sent as an empty string rather than left unset.
        if (account != null && account.trim().length() > 0) {
            regPacket.setAccount(account);
        } else {
            regPacket.setAccount("");
        }

        regPacket.setVcClientVersion("Aph");
        regPacket.setVcVersion("5.6.1.2");
        regPacket.setVcImei(deviceId);

        // With the buffer flag on, the packet goes through sendRequest, getting login fields, with
        // a fresh Handler; new Handler() needs a Looper on the calling thread. Without the flag it
        // goes over the connection with no handler.
        if (isUseBuffer)
            return sendRequest(regPacket, new Handler(), false);
        else
            return TradeConnection.sendOverConnection(regPacket, null);
    }

    public static int sendListCodes(List<SecurityKey> list, String function_id, Handler handler) {

        CustomerInfo customerInfoLast = new CustomerInfo();

        // Builds one string of "type-code," pairs with a trailing comma, so keys (1, "A") and (2,
        // "B") give "1-A,2-B,". An empty list gives "".
        StringBuffer codes = new StringBuffer();
        for (SecurityKey securityKey : list) {
            codes.append(securityKey.getCodeType() + "-" + securityKey.getCode() + ",");
        }
        customerInfoLast.setCodes(codes.toString());
        // function_id is stored as the customer number.
        customerInfoLast.setCustomerNo(function_id);
        return TradeConnection.sendOverConnection(customerInfoLast, handler);
    }

    public static int sendListBytes(List<SecurityKey> list, byte[] fields, Handler handler) {
        CombinedPacket multiPacket = new CombinedPacket();

        // Every code goes into one quote view with the same field list. An empty list sends a view
        // with no codes.
        QuoteView quoteView = new QuoteView();
        for (SecurityKey securityKey : list) {
            quoteView.addCode(securityKey);

        }
        quoteView.setFields(fields);
        multiPacket.addPacket(quoteView);

        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(multiPacket);
        return TradeConnection.send(reqPacket, handler);
    }

    public static int sendIndexedRequest(short begin, short count, int sortType, byte order, byte fields[],
        SecurityKey securityKey, Handler handler) {
        DdxQueryWithSort indexedDataRequest = new DdxQueryWithSort();
        // The page index is taken from the key's own code type rather than from a parameter.
        indexedDataRequest.setPageIndex(securityKey.getCodeType());
        indexedDataRequest.setCode(begin);
        indexedDataRequest.setOffset(count);
        indexedDataRequest.setPageSize(sortType);
        indexedDataRequest.setField(order);
        if (fields != null) {
            indexedDataRequest.setPayload(fields);
        }
        // The key is added after the paging fields and payload, as the only record.
        indexedDataRequest.addRecord(securityKey);
        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(indexedDataRequest);
        return TradeConnection.send(reqPacket, handler);
    }

    public static int sendBytesRequest(byte[] fields, short begin, short count, int sortType, byte order,
        long sequence, List<Short> list, Handler handler) {
        // The paged request (5021) has no field for the count.
        DdxQueryRequest industryRequest = new DdxQueryRequest();
        // fields is set with no null check. begin goes to the offset, sortType to the page index,
        // order to the field code, sequence to the long key and list to the field list.
        industryRequest.setPayload(fields);
        industryRequest.setOffset(begin);
        industryRequest.setPageIndex(sortType);
        industryRequest.setFieldCode(order);
        industryRequest.setKeyLong(sequence);
        industryRequest.setFieldList(list);

        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(industryRequest);

        return TradeConnection.send(reqPacket, handler);
    }

    public static void sendCancelRequest() {
        // Sends system 109, function 2561 with param "100" empty and no handler, so no caller here
        // gets the reply. sendCancelRequestWithId sends the same packet with an id and a handler.
        ResponseMessage packet = new Packet();
        packet.setSystemId(109);
        packet.setFunctionId(2561);
        packet.setParam("100", "");
        TradeConnection.send(packet, null);
    }

    public static void sendSwitchRequest(int type, Handler handler) {
        // The bank list (452) of the business type: type 4 asks the stock one on sub-system 18.
        // Types other than 1 to 4 send nothing; the blank credentials are filled from the session.
        switch (type) {
            case 1:
                // Case 1 keeps the sub-system the packet starts with; cases 2 and 3 set 111 and
                // 112.
                TransferBankQueryPacket connectRequest = new TransferBankQueryPacket();
                connectRequest.setFundAccount("");
                connectRequest.setPassword("");
                sendRequest(connectRequest, handler, false);
                break;
            case 2:
                TransferBankQueryPacket connectRequest3 = new TransferBankQueryPacket();
                connectRequest3.setSubSystemNo(111);
                connectRequest3.setFundAccount("");
                connectRequest3.setPassword("");
                sendRequest(connectRequest3, handler, false);
                break;
            case 3:
                TransferBankQueryPacket connectRequest2 = new TransferBankQueryPacket();
                connectRequest2.setSubSystemNo(112);
                connectRequest2.setFundAccount("");
                connectRequest2.setPassword("");
                sendRequest(connectRequest2, handler, false);
                break;
            case 4:
                TransferBankQueryPacket optionConnectRequest = new TransferBankQueryPacket();
                optionConnectRequest.setSubSystemNo(18);
                optionConnectRequest.setFundAccount("");
                optionConnectRequest.setPassword("");
                sendRequest(optionConnectRequest, handler, false);
                break;
        }
    }

    public static void sendTypedRequest(Handler handler, int reqNum) {
        // reqNum 1 asks for shareholder info, 3 for AgreementResponse and 2 for futures positions.
        // Any other value sends nothing. Each packet is empty and relies on fillLoginFields.
        if (reqNum == 1) {
            ShareholderInfoResponse dataRequest = new ShareholderInfoResponse();
            sendRequest(dataRequest, handler, false);
        } else if (reqNum == 3) {
            AgreementResponse dataRequest2 = new AgreementResponse();
            sendRequest(dataRequest2, handler, false);
        } else if (reqNum == 2) {
            FuturesPositionRequest dataRequest3 = new FuturesPositionRequest();
            sendRequest(dataRequest3, handler, false);
        }
    }

    public static void sendWithTag(Handler handler, TableRow2 packet, String account) {
        // A blank account falls back to an untagged send; otherwise the account is used as the
        // tag. Both paths default request_num to "1000".
        if (!StringUtils.isBlank(account))
            sendRequestWithTag(packet, handler, true, account);
        else
            sendRequest(packet, handler, true);
    }

    public static void sendEtfOrder(Handler handler, String position, String code, TableRow2 packet) {
        // position goes to exchange_type and code to entrust_no. etfcode_type and stock_code are
        // copied from the given packet, so a packet without them copies nulls.
        RecordPacket dataRequest = new RecordPacket(103, 7711);
        dataRequest.setField("exchange_type", position);
        dataRequest.setField("entrust_no", code);
        dataRequest.setField("etfcode_type", packet.getField("etfcode_type"));
        dataRequest.setField("stock_code", packet.getField("stock_code"));
        sendRequest(dataRequest, handler, false);
    }

    public static void sendKeyedRequest(Handler handler, String qs_id, String cpmxmc, String id) {
        MarginHoldingQuery dataRequest = new MarginHoldingQuery();
        // Each of the three fields is set only when its argument is non-null.
        if (qs_id != null) dataRequest.setField("exchange_type", qs_id);
        if (cpmxmc != null) dataRequest.setField("stock_account", cpmxmc);
        if (id != null) dataRequest.setField("stock_code", id);

        sendRequest(dataRequest, handler, false);
    }

    public static void sendRecurringQuery(Handler handler, boolean val) {
        TableRow2 fundInfoRequest = new TableRow2(103, 7410);
        // query_direction "1" is fixed. val picks "1" or "0" for both action_in and cancel_flag
        // together.
        fundInfoRequest.setField("query_direction", "1");
        // request_num is already "1000", so sendRequest's default has nothing to fill.
        fundInfoRequest.setField("request_num", "1000");
        if (val) {
            fundInfoRequest.setField("action_in", "1");
            fundInfoRequest.setField("cancel_flag", "1");
        } else {
            fundInfoRequest.setField("action_in", "0");
            fundInfoRequest.setField("cancel_flag", "0");
        }

        sendRequest(fundInfoRequest, handler, true);
    }

    public static void sendOrderAction(SecurityKey firstKey, int functionId, Handler handler, short done, short pos) {
        // done equal to -1 selects a TradeDetail with functionId as its limit. Any other value
        // builds a TradeDetailReport with done as the filter and pos as the order.
        if (done != -1) {
            TradeDetailReport dataRequest = new TradeDetailReport();
            // functionId is cast to short, so values above 32767 wrap: 40000 becomes -25536.
            dataRequest.setKey(((short) functionId));
            dataRequest.setPacket(firstKey);
            dataRequest.setOrder(pos);
            dataRequest.setFilter(done);
            TradeConnection.sendOverConnection(dataRequest, handler);
        } else {
            TradeDetail dataRequest = new TradeDetail();
            dataRequest.updateCode(firstKey);
            dataRequest.setLimit(functionId);
            TradeConnection.sendOverConnection(dataRequest, handler);
        }

    }

    public static void sendOrderDetail(SecurityKey firstKey, Handler handler) {

        // Sends two separate requests to the same handler: the trade packet on (111, 1510) for the
        // contract code first, then the quote view. The handler therefore gets two replies.
        QuoteView quoteView;
        quoteView = new QuoteView();
        quoteView.addCode(firstKey);
        quoteView.addField(((byte) 2));

        quoteView.addField(((byte) 77));


        TableRow2 indexNoBelongRequest = new TableRow2(111, 1510);
        indexNoBelongRequest.setField("contract_code", firstKey.getCode());

        // Paging is on for the trade request, so it also carries request_num "1000".
        sendRequest(indexNoBelongRequest, handler, true);

        ResponseMessage reqPacket = new Packet();
        // The quote view is sent alone as the content, not inside a CombinedPacket.
        reqPacket.setContent(quoteView);

        TradeConnection.send(reqPacket, handler);

    }

    public static void sendIndexedOrder(SecurityKey detailData, Handler handler, int functionId) {
        // Same request as the done == -1 branch of sendOrderAction.
        TradeDetail dataRequest = new TradeDetail();
        dataRequest.updateCode(detailData);
        dataRequest.setLimit(functionId);
        TradeConnection.sendOverConnection(dataRequest, handler);
    }

    /**
     * Puts everything into one combined packet, in this order: quote view, snapshot, then the
     * trade detail request. sendOrderAction sends only the last of these.
     */
    public static void sendOrderWithBytes(SecurityKey firstKey, ArrayList<Byte> list, int functionId,
        Handler handler, short done, short pos) {

        CombinedPacket multiPacket = new CombinedPacket();

        QuoteView quoteView = new QuoteView();
        quoteView.addCode(firstKey);
        byte[] fields = new byte[list.size()];
        for (int j = 0; j < fields.length; j++) {
            fields[j] = list.get(j).byteValue();
        }
        quoteView.setFields(fields);

        // The fixed ids 1, 2, 77 and 72 are added after the caller's list.
        quoteView.addField(((byte) 1));

        quoteView.addField(((byte) 2));
        quoteView.addField(((byte) 77));
        quoteView.addField((byte) 72);

        multiPacket.addPacket(quoteView);

        StockSnapshot stockSnapshot = null;
        if (StringUtils.isRealtimeType(firstKey.getCodeType())) {
            stockSnapshot = new RealtimeMessage();
        } else {
            stockSnapshot = new StockSnapshot();
        }

        stockSnapshot.setCode(firstKey);
        multiPacket.addPacket(stockSnapshot);

        // Same choice as in sendOrderAction: -1 gives a TradeDetail, anything else a
        // TradeDetailReport with functionId cast to short.
        if (done != -1) {
            TradeDetailReport dataRequest = new TradeDetailReport();
            dataRequest.setKey(((short) functionId));
            dataRequest.setPacket(firstKey);
            dataRequest.setOrder(pos);
            dataRequest.setFilter(done);
            multiPacket.addPacket(dataRequest);
        } else {
            TradeDetail dataRequest = new TradeDetail();
            dataRequest.updateCode(firstKey);
            dataRequest.setLimit(functionId);
            multiPacket.addPacket(dataRequest);
        }

        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(multiPacket);

        TradeConnection.send(reqPacket, handler);

    }

    /**
     * Builds a combined quote request: an optional index view, the main quote view, a snapshot and
     * a trend packet, chosen from the key's code type and the protocol version.
     */
    public static void sendOrderList(SecurityKey key, List<Byte> list, Handler handler) {

        CombinedPacket multiPacket = new CombinedPacket();

        QuoteView quoteview = new QuoteView();
        byte[] fields = new byte[list.size()];
        for (int j = 0; j < fields.length; j++) {
            fields[j] = list.get(j).byteValue();
        }

        quoteview.setFields(fields);

        // The code is added after setFields, and the four fixed ids 1, 2, 77 and 72 follow the
        // caller's list.
        quoteview.addCode(key);
        quoteview.addField(((byte) 1));
        quoteview.addField(((byte) 2));
        quoteview.addField(((byte) 77));
        quoteview.addField(((byte) 72));

        // The plain snapshot is built up front but sent only when the realtime branch further down
        // is not taken.
        StockSnapshot stockSnapshot = null;
        stockSnapshot = new StockSnapshot();
        stockSnapshot.setCode(key);

        // Both tests must hold. 0x1200 gives 0x1200 & 0xf000 = 0x1000 = 4096 with low byte 0, so
        // it qualifies; 0x1201 fails on its low byte.
        if (4096 == (key.getCodeType() & 0xf000)
            && (key.getCodeType() & 0xff) == 0) {
            QuoteView indiceView = new QuoteView();
            // Markets 0x1200 and 0x1100 each get four fixed codes. Any other qualifying market,
            // such as 0x1300, leaves the extra view with no codes, but it is still added.
            if ((key.getCodeType() & 0xff00) == 0x1200) {
                indiceView.addCode(new SecurityKey("2C02", 0x1200));
                indiceView.addCode(new SecurityKey("2C03", 0x1200));
                indiceView.addCode(new SecurityKey("399005", 0x1200));
                indiceView.addCode(new SecurityKey("399006", 0x1200));
            } else if ((key.getCodeType() & 0xff00) == 0x1100) {
                indiceView.addCode(new SecurityKey("1A0002", 0x1100));
                indiceView.addCode(new SecurityKey("1A0003", 0x1100));
                indiceView.addCode(new SecurityKey("1B0012", 0x1100));
                indiceView.addCode(new SecurityKey("1B0011", 0x1100));
            }

            // Field 50 goes on the extra view. Fields 53 and 63 are added to the main view only
            // when the extra view is built.
            indiceView.addField(((byte) 50));
            quoteview.addField(((byte) 53));
            quoteview.addField(((byte) 63));

            // The extra view is placed in the combined packet before the main view.
            multiPacket.addPacket(indiceView);
        }

        multiPacket.addPacket(quoteview);
        // 协议版本为64时，0x1100、0x1200、0x1300 市场也改用实时行情请求
        boolean reqkline = false;
        if (ConnectionManager.getInstance().getVersion() == 64) {
            if (key != null) {
                // Takes the market byte of the code type, so 0x1205 gives 0x1200.
                int market = key.getCodeType() & 0xff00;
                if (market == 0x1100 || market == 0x1200 || market == 0x1300)
                    reqkline = true;
            }
        }

        // A plain snapshot is sent only when reqkline is false and the type is not realtime;
        // otherwise a RealtimeMessage for the key is sent.
        if (!reqkline && !StringUtils.isRealtimeType(key.getCodeType())) {
            multiPacket.addPacket(stockSnapshot);
        } else {
            RealtimeMessage stockSnapshotL = new RealtimeMessage();
            stockSnapshotL.setCode(key);
            multiPacket.addPacket(stockSnapshotL);
        }

        // The trend packet is LeadingIndexIntraday for a leading index, StockMinuteReport for a
        // realtime type and TickSeriesReport otherwise. Exactly one is added.
        if (true == StringUtils.isLeadingIndex(key)) {
            LeadingIndexIntraday lead = new LeadingIndexIntraday();
            lead.setCode(key);
            multiPacket.addPacket(lead);
        } else if (StringUtils.isRealtimeType(key.getCodeType())) {
            StockMinuteReport report = new StockMinuteReport();
            report.setCode(key);
            multiPacket.addPacket(report);
        } else {
            TickSeriesReport tick = new TickSeriesReport();
            tick.setCode(key);
            multiPacket.addPacket(tick);
        }

        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(multiPacket);
        TradeConnection.send(reqPacket, handler);

    }

    /**
     * 填充登录会话、委托方式及终端信息等公共字段
     */
    public static void fillLoginFields(RecordPacket dataRequest) {

        // The login-stage packet types skip the session fields, because they must not
        // carry another session's account or session number. The device fields further down are
        // still written for every packet.
        if (!(dataRequest instanceof StockLoginRequest) && !(dataRequest instanceof FuturesLoginRequest)
            && !(dataRequest instanceof MarginLoginRequest) && !(dataRequest instanceof DynamicPasswordRequest)) {
            // Session fields are copied only when there is a current account with a client info
            // map; otherwise this whole block is skipped.
            if (WinnerApplication.getInstance().getTradeManager().hasCurrentAccount()
                && WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientInfo() != null) {

                // fund_account and password are filled only when the caller left them empty or
                // blank. A caller's "123" stays, while "" is replaced by the session's value.
                String account = dataRequest.getField("fund_account");
                if (account == null || account.length() == 0)
                    setIfNotEmpty(dataRequest, "fund_account",
                        WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getFundAccount());
                if (StringUtils.isBlank(dataRequest.getField("password")))
                    setIfNotEmpty(dataRequest, "password",
                        WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getPassword());
                // The fields from here on overwrite any caller value whenever the session's value
                // is non-empty. An empty session value leaves the caller's value untouched.
                setIfNotEmpty(dataRequest, "UserCode",
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientInfo()
                        .get("UserCode"));
                setIfNotEmpty(dataRequest, "SessionNo",
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientInfo()
                        .get("SessionNo"));
                setIfNotEmpty(dataRequest, "branch_no",
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getBranchNo());
                setIfNotEmpty(dataRequest, "op_branch_no",
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getOpBranchNo());
                setIfNotEmpty(dataRequest, "client_id",
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientId());
                setIfNotEmpty(dataRequest, "UserParam1",
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientInfo()
                        .get("UserParam1"));
                setIfNotEmpty(dataRequest, "UserParam2",
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientInfo()
                        .get("UserParam2"));
                setIfNotEmpty(dataRequest, "UserParam3",
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientInfo()
                        .get("UserParam3"));
            }
            // The entrust fields depend on business type, and the first matching test wins. Type 2
            // writes entrust_way from the futures config, while 1, 3 and 4 write op_entrust_way;
            // an account of none of these types gets no entrust fields.
            if (WinnerApplication.getInstance().getTradeManager().hasCurrentAccount()
                && WinnerApplication.getInstance().getTradeManager().getCurrentAccount().isBusinessType1()) {

                setIfNotEmpty(dataRequest, "op_entrust_way",
                    WinnerApplication.getInstance().getParamConfig()
                        .getConfig("entrust_way_secu"));
                setIfNotEmpty(dataRequest, "entrust_safety",
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientInfo()
                        .get("entrust_safety"));
            } else if (WinnerApplication.getInstance().getTradeManager().hasCurrentAccount()
                && WinnerApplication.getInstance().getTradeManager().getCurrentAccount().isBusinessType2()) {

                setIfNotEmpty(dataRequest, "entrust_way",
                    WinnerApplication.getInstance().getParamConfig()
                        .getConfig("entrust_way_futs"));
                setIfNotEmpty(dataRequest, "entrust_safety",
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientInfo()
                        .get("entrust_safety"));
            } else if (WinnerApplication.getInstance().getTradeManager().hasCurrentAccount()
                && WinnerApplication.getInstance().getTradeManager().getCurrentAccount().isBusinessType3()) {

                setIfNotEmpty(dataRequest, "op_entrust_way",
                    WinnerApplication.getInstance().getParamConfig()
                        .getConfig("entrust_way_margin"));
                setIfNotEmpty(dataRequest, "entrust_safety",
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientInfo()
                        .get("entrust_safety"));
            } else if (WinnerApplication.getInstance().getTradeManager().hasCurrentAccount()
                && WinnerApplication.getInstance().getTradeManager().getCurrentAccount().isBusinessType4()) {
                setIfNotEmpty(dataRequest, "op_entrust_way",
                    WinnerApplication.getInstance().getParamConfig()
                        .getConfig("entrust_way_secu"));
                setIfNotEmpty(dataRequest, "entrust_safety",
                    WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getClientInfo()
                        .get("entrust_safety"));
            }
        }
        // This runs after the session block and also for the login-stage types, so function 602
        // always goes out with an empty fund_account, whatever the caller or session set.
        if (dataRequest.getFunctionId() == 602)
            dataRequest.setField("fund_account", "");
        // The device fields below are written for every packet and replace any value the caller
        // set for them.
        WifiManager wifiManager = (WifiManager) WinnerApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        String mac = info.getMacAddress();
        dataRequest.setField("mac_addr", mac);
        dataRequest.setField("client_ver", "5.6.1.2");
        dataRequest.setField("internal_ip", "");

        dataRequest.setField("cpuid", "");
        dataRequest.setField("safety_info", "");
        dataRequest.setField("op_station",
            WinnerApplication.getInstance().getDeviceInfo().getUserTelephone());

        dataRequest.setField("disk_serial_id",
            WinnerApplication.getInstance().getDeviceInfo().getPhoneImei());
        // terminal_way is written only when configured non-empty, so a caller's value survives an
        // empty config.
        String terminalWay = WinnerApplication.getInstance().getParamConfig().getConfig("terminal_way");
        if(!TextUtils.isEmpty(terminalWay))
            dataRequest.setField("terminal_way" , terminalWay);
    }

    public static void sendBusinessDefault(RecordPacket packet, Handler handler) {
        // Paging is on, so request_num defaults to "1000".
        sendRequest(packet, handler, true);
    }

    private static void setIfNotEmpty(RecordPacket dataRequest, String key, String value) {
        // Does nothing when the key or value is empty, so a missing session value never clears a
        // field the caller set. A non-empty value always overwrites.
        if (StringUtils.isEmpty(value) || StringUtils.isEmpty(key))
            return;
        dataRequest.setField(key, value);
    }

    /**
     * These three margin wrappers send with paging off.
     */
    public static void sendMarginCancelQuery(RecordPacket dataRequest, Handler handler) {
        sendRequest(dataRequest, handler, false);
    }

    public static void sendMarginModifyQuery(RecordPacket dataRequest, Handler handler) {
        sendRequest(dataRequest, handler, false);
    }

    public static void sendMarginRiskQuery(RecordPacket dataRequest, Handler handler) {
        sendRequest(dataRequest, handler, false);
    }

    /**
     * Unlike the three wrappers above, this one sends with paging on.
     */
    public static void sendMarginBatchRequest(RecordPacket dataRequest, Handler handler) {
        sendRequest(dataRequest, handler, true);
    }

    public static void sendTableRowDefault(TableRow2 packet, Handler handler) {
        sendRequest(packet, handler, true);
    }

    public static void sendTableRowTagged(TableRow2 packet, Handler handler, String account) {
        // Same rule as sendWithTag: a blank account sends untagged, and any other account is used
        // as the tag.
        if (!StringUtils.isBlank(account))
            sendRequestWithTag(packet, handler, true, account);
        else
            sendRequest(packet, handler, true);
    }

    /**
     * Each wrapper from here to sendStockBatch sends with paging off; only the accepted parameter
     * type differs.
     */
    public static void sendFundTrade(RecordPacket dataRequest, Handler handler) {
        sendRequest(dataRequest, handler, false);
    }

    public static void sendFundOrder(RecordPacket dataRequest, Handler handler) {
        sendRequest(dataRequest, handler, false);
    }

    public static void sendFundInfoRequest(FundInfoRequest dataRequest, Handler handler) {
        sendRequest(dataRequest, handler, false);
    }

    public static void sendFuturesOrder(RecordPacket dataRequest, Handler handler) {
        sendRequest(dataRequest, handler, false);
    }

    public static void sendBondSubscribe(RecordPacket dataRequest, Handler handler) {
        sendRequest(dataRequest, handler, false);
    }

    public static void sendBondTrade(RecordPacket dataRequest, Handler handler) {
        sendRequest(dataRequest, handler, false);
    }

    public static void sendRepoRequest(RecordPacket dataRequest, Handler handler) {
        sendRequest(dataRequest, handler, false);
    }

    public static void sendStockTransfer(RecordPacket dataRequest, Handler handler) {
        sendRequest(dataRequest, handler, false);
    }

    public static void sendStockEntrust(StockEntrustRequest dataRequest, Handler handler) {
        sendRequest(dataRequest, handler, false);
    }

    public static void sendStockBatch(RecordPacket dataRequest, Handler handler) {
        sendRequest(dataRequest, handler, false);
    }

    public static void sendDesignateRequest(DesignateRequest dataRequest, String account, String seatNo,
        Handler handler) {
        // The caller's packet is changed in place. The exchange type is always "9", and it is sent
        // with paging on.
        dataRequest.setAccount(account);
        dataRequest.setSeatNo(seatNo);
        dataRequest.setExchangeType("9");
        sendRequest(dataRequest, handler, true);
    }

    public static void sendWithCallback(ResponseMessage packet, String qsID,
        Request callback) {
        // Sets param "101" on the packet and hands the callback to
        // TradeConnection.replaceCallback. It does not send; sendSubscribeRequest sends the packet
        // right after this.
        packet.setParam("101", qsID);
        TradeConnection.replaceCallback(callback);
    }

    public static void sendPositionRequest(StockPosition position, Handler handler) {
        EnableAmountQueryRequest dataRequest = new EnableAmountQueryRequest();
        dataRequest.setStockCode(position.getCode());
        // The code type is written as a decimal string. request_num "10" is set by hand because
        // this packet goes over the connection and sendRequest's default does not apply.
        dataRequest.setStockMarket(String.valueOf(position.getCodeType()));
        dataRequest.setField("request_num", "10");
        TradeConnection.sendOverConnection(dataRequest, handler);
    }

    public static void sendWinnerDefault(ResponseHandler handler) {
        // The system number comes from StringUtils.getSystemNo rather than a fixed value; paging
        // is on.
        TableRow2 dataRequest = new TableRow2(StringUtils.getSystemNo(), 9602);
        sendRequest(dataRequest, handler, true);
    }

    public static void sendWinnerBusiness(ResponseHandler handler, TableRow2 packet) {
        sendRequest(packet, handler, true);
    }

    public static void sendStockQuery(final String stockCode, Handler handler) {
        int defId = 103;
        // Business type 3 moves the query to 112; type 1 and every other type use 103.
        int type = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getBusinessInfo().getType();
        if (type == 1) {
            defId = 103;
        } else if (type == 3) {
            defId = 112;
        }
        TableRow2 dataRequest = new TableRow2(defId, 107);
        // position_str is empty and paging is off, so request_num is not added.
        dataRequest.setField("position_str", "");
        dataRequest.setField("stock_code", stockCode);
        sendRequest(dataRequest, handler, false);
    }

    public static void sendSeatRequest(String account, Handler handler,
        String exchangeType, String optAccount, String seatNo, String reportSeat) {
        OptionSeatRequest dataRequest = new OptionSeatRequest();
        dataRequest.setAccount(account);
        dataRequest.setExchangeType(exchangeType);
        dataRequest.setField("seat_no", seatNo);

        // report_seat is added only when non-empty; the other three fields are always set.
        if (!TextUtils.isEmpty(reportSeat))
            dataRequest.setField("report_seat", reportSeat);

        dataRequest.setField("option_account", optAccount);
        sendRequest(dataRequest, handler, false);
    }

    public static void sendExchangeQuery(String stockAccount, String exchangeType, Handler handler) {
        ClientSession clientSession = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
        BusinessType businessType = null;
        // A missing account or missing business info counts as type 1, so defId stays 103; only
        // type 3 uses 112.
        if (clientSession != null) {
            businessType = clientSession.getBusinessInfo();
        }
        int type = 1;
        if ((clientSession != null) && (businessType != null)) {
            type = businessType.getType();
        }
        int defId = 103;
        if (type == 3) {
            defId = 112;
        }
        TableRow2 dataRequest = new TableRow2(defId, 28525);
        // Each filter field is added only when non-empty, so with both empty the query carries
        // only login fields.
        if (!StringUtils.isEmpty(exchangeType)) dataRequest.setField("exchange_type", exchangeType);
        if (!StringUtils.isEmpty(stockAccount)) dataRequest.setField("stock_account", stockAccount);
        sendRequest(dataRequest, handler, false);
    }

    public static void sendDirectedQuery(String account, String seatNo, Handler handler, boolean bs) {

        DesignateRequest dataRequest = new DesignateRequest();
        dataRequest.setAccount(account);
        dataRequest.setSeatNo(seatNo);
        dataRequest.setExchangeType("9");
        // bs is used as the paging flag.
        sendRequest(dataRequest, handler, bs);
    }

    public static void sendOrderByType(String funcName, String password, String day, int functionId, String accountId, Handler handler) {
        RecordPacket defaultRequest = null;
        // functionId 1 to 4 picks the plan request type; cases 3 and 4 also set the confirm
        // password. Any other value leaves defaultRequest null and sends nothing.
        switch (functionId) {
            case 1:
                StockPlanRequest acRequest = new StockPlanRequest();
                acRequest.setDay(day);
                acRequest.setFuncName(funcName);
                acRequest.setPassword(password);
                acRequest.setAccountId(accountId);
                defaultRequest = acRequest;
                break;
            case 2:
                FuturesPlanRequest removeRequest = new FuturesPlanRequest();
                removeRequest.setDay(day);
                removeRequest.setFuncName(funcName);
                removeRequest.setPassword(password);
                removeRequest.setAccountId(accountId);
                defaultRequest = removeRequest;
                break;

            case 3:
                MarginPlanRequest contractRequest = new MarginPlanRequest();
                contractRequest.setPassword(password);
                contractRequest.setDay(day);
                contractRequest.setFuncName(funcName);
                contractRequest.setAccountId(accountId);
                contractRequest.setConfirmPassword(password);
                defaultRequest = contractRequest;
                break;
            case 4:
                OptionPlanRequest closeRequest = new OptionPlanRequest();
                closeRequest.setPassword(password);
                closeRequest.setDay(day);
                closeRequest.setFuncName(funcName);
                closeRequest.setAccountId(accountId);
                closeRequest.setConfirmPassword(password);
                defaultRequest = closeRequest;
                break;
        }

        if (defaultRequest != null) {
            // Fills login fields by hand, then writes the given password again so that it is the
            // value sent. The packet goes to TradeConnection.sendRequest directly, so no
            // request_num default is added.
            fillLoginFields(defaultRequest);
            defaultRequest.setField("password", password);
            TradeConnection.sendRequest(defaultRequest, handler, false);
        }
    }

    public static void sendFundApply(String fundCode, String fundCompany, String type, Handler handler) {
        // Function 7437 with ofcash_status set from type and sign_risk_notice fixed to "1".
        RecordPacket fundApplyRequest = new RecordPacket(103, 7437);
        fundApplyRequest.setField("fund_code", fundCode);
        fundApplyRequest.setField("fund_company", fundCompany);
        fundApplyRequest.setField("ofcash_status", type);
        fundApplyRequest.setField("sign_risk_notice", "1");
        sendRequest(fundApplyRequest, handler, false);
    }

    public static void sendFundCharge(String fundCode, String fundCompany, String type, String key,
        Handler handler) {

        // Function 7438. type goes to charg_type, and the caller chooses sign_risk_notice through
        // key.
        RecordPacket fundApplyRequest = new RecordPacket(103, 7438);
        fundApplyRequest.setField("fund_code", fundCode);
        fundApplyRequest.setField("fund_company", fundCompany);
        fundApplyRequest.setField("charg_type", type);
        fundApplyRequest.setField("sign_risk_notice", key);
        sendRequest(fundApplyRequest, handler, false);
    }

    public static void sendFundApplyEnd(String fundCode, String fundCompany, String date, String type, String end_date,
        Handler handler) {

        // Same function 7437 as sendFundApply, carrying charg_type, sign_risk_notice and end_date
        // from the arguments instead of ofcash_status.
        RecordPacket fundApplyRequest = new RecordPacket(103, 7437);
        fundApplyRequest.setField("fund_code", fundCode);
        fundApplyRequest.setField("fund_company", fundCompany);
        fundApplyRequest.setField("charg_type", date);
        fundApplyRequest.setField("sign_risk_notice", type);
        fundApplyRequest.setField("end_date", end_date);
        sendRequest(fundApplyRequest, handler, false);
    }

    public static void sendAllotRequest(String fundCompany, String account,
        String allotNo, String allotDate, String fundCode, String amount, Handler handler) {

        // The allotment number and date, company, code and amount are set as named fields on a
        // FundEntrustRequest.
        FundEntrustRequest fundBalanceEntrustRequest = new FundEntrustRequest();
        fundBalanceEntrustRequest.setAccount(account);
        fundBalanceEntrustRequest.setField("allotno", allotNo);
        fundBalanceEntrustRequest.setField("allotdate", allotDate);
        fundBalanceEntrustRequest.setField("fund_company", fundCompany);
        fundBalanceEntrustRequest.setField("fund_code", fundCode);
        fundBalanceEntrustRequest.setField("amount", amount);
        sendRequest(fundBalanceEntrustRequest, handler, false);
    }

    public static void sendFundSubscribe(String fundCompany, String risk_level,
        String streamNo, String stockAccount, String change_amount, String extraInfo, String fundRiskLevel,
        Handler handler) {

        FundSubscribeRequest fundBalanceEntrustRequest = new FundSubscribeRequest();
        // extraInfo is set only when non-null.
        if (extraInfo != null) fundBalanceEntrustRequest.setExtraInfo(extraInfo);
        fundBalanceEntrustRequest.setFundCompany(fundCompany);
        fundBalanceEntrustRequest.setRiskLevel(risk_level);
        fundBalanceEntrustRequest.setStreamNo(streamNo);
        fundBalanceEntrustRequest.setStockAccount(stockAccount);
        // With function "1-21-5-13" enabled, the client's risk level from FundRiskManager's user
        // cache and the fund's risk level are added; otherwise neither is sent.
        if (WinnerApplication.getInstance().getFunctionConfig().isEnabled("1-21-5-13")) {
            fundBalanceEntrustRequest.setField("client_risklevel", FundRiskManager.getUserCache().getClientRiskLevel());
            fundBalanceEntrustRequest.setField("fund_risklevel", fundRiskLevel);
        }
        fundBalanceEntrustRequest.setChangeAmount(change_amount);
        sendRequest(fundBalanceEntrustRequest, handler, false);
    }

    public static void sendPlaceOrder(String handlerPassword, String branchNo, String fundAccount,
        String fundCompany, String fundCode, String bank_no, String exchangeType,
        String stock_account, Handler handler) {

        // Each argument goes to the setter of the same name; the packet is sent with paging off.
        OptionEntrustRequest qzgBalanceEntrustRequest = new OptionEntrustRequest();
        qzgBalanceEntrustRequest.setExchangeType(exchangeType);
        qzgBalanceEntrustRequest.setStockAccount(stock_account);
        qzgBalanceEntrustRequest.setHandlerPassword(handlerPassword);
        qzgBalanceEntrustRequest.setBranchNo(branchNo);
        qzgBalanceEntrustRequest.setFundAccount(fundAccount);
        qzgBalanceEntrustRequest.setFundCompany(fundCompany);
        qzgBalanceEntrustRequest.setFundCode(fundCode);
        qzgBalanceEntrustRequest.setBankNo(bank_no);
        sendRequest(qzgBalanceEntrustRequest, handler, false);
    }

    public static void sendConditionOrder(String exchangeType, String cancelOrderNo, String originalId,
        String stockAccount, String stockCode, String password,
        String entrustProp, String teamNo, String marketNo, Handler handler) {

        // Builds the conditional option order from the nine strings and sends it with paging off.
        OptionConditionRequest reportReg = new OptionConditionRequest();
        reportReg.setExchangeType(exchangeType);
        reportReg.setCancelOrderNo(cancelOrderNo);
        reportReg.setOriginalId(originalId);
        reportReg.setStockAccount(stockAccount);
        reportReg.setStockCode(stockCode);
        reportReg.setPassword(password);
        reportReg.setEntrustProp(entrustProp);
        reportReg.setTeamNo(teamNo);
        reportReg.setMarketNo(marketNo);
        sendRequest(reportReg, handler, false);
    }

    public static void sendOtcOrder(String custId, String outId, String productCode, String fundAccount,
        String entRate, String entAmt, String charge, String teamNo, String amtType,
        String entrustProp, Handler handler) {

        // The "ifs" aisle picks the Ifs packet type; any other config value uses the plain OTC
        // type. Both branches set the same fields.
        if (WinnerApplication.getInstance().getParamConfig().getConfig("trade_otc_aisle").equals("ifs")) {
            IfsOtcEntrustRequest ifsOfcsCancelRequest = new IfsOtcEntrustRequest();
            ifsOfcsCancelRequest.setEntRate(entRate);
            ifsOfcsCancelRequest.setCharge(charge);
            ifsOfcsCancelRequest.setEntAmt(entAmt);
            ifsOfcsCancelRequest.setTeamNo(teamNo);
            ifsOfcsCancelRequest.setAmtType(amtType);
            ifsOfcsCancelRequest.setEntrustProp(entrustProp);
            ifsOfcsCancelRequest.setFundAccount(fundAccount);
            ifsOfcsCancelRequest.setProductCode(productCode);
            // custId and outId are set only when non-empty.
            if (!StringUtils.isEmpty(custId)) ifsOfcsCancelRequest.setCustId(custId);
            if (!StringUtils.isEmpty(outId)) ifsOfcsCancelRequest.setOutId(outId);
            sendRequest(ifsOfcsCancelRequest, handler, false);
        } else {
            OtcEntrustRequest ifsOfcsCancelRequest = new OtcEntrustRequest();
            ifsOfcsCancelRequest.setEntRate(entRate);
            ifsOfcsCancelRequest.setCharge(charge);
            ifsOfcsCancelRequest.setEntAmt(entAmt);
            ifsOfcsCancelRequest.setTeamNo(teamNo);
            ifsOfcsCancelRequest.setAmtType(amtType);
            ifsOfcsCancelRequest.setEntrustProp(entrustProp);
            ifsOfcsCancelRequest.setFundAccount(fundAccount);
            ifsOfcsCancelRequest.setProductCode(productCode);
            if (!StringUtils.isEmpty(custId)) ifsOfcsCancelRequest.setCustId(custId);
            if (!StringUtils.isEmpty(outId)) ifsOfcsCancelRequest.setOutId(outId);
            sendRequest(ifsOfcsCancelRequest, handler, false);
        }
    }

    // passwordMode: 1 只传银行密码，2 只传资金密码，3 两者都传
    public static void sendFundTypedRequest(String transferType, String fundPassword, String bankPassword,
        String amount, int index, Handler handler, int passwordMode, String bankNo, String fundAccount) {
        // Index 1 and 4 build a bank transfer, 4 on sub-system 18; 2 builds a fund transfer and 3
        // a margin bank transfer. Any other index sends nothing.
        switch (index) {
            case 1:
            case 4:
                BankTransferRequest baRequest = new BankTransferRequest();
                baRequest.setTransferType(transferType);
                // A passwordMode outside 1 to 3 sets neither password.
                if (passwordMode == 2) {
                    baRequest.setFundPassword(fundPassword);
                } else if (passwordMode == 1) {
                    baRequest.setBankPassword(bankPassword);
                } else if (passwordMode == 3) {
                    baRequest.setFundPassword(fundPassword);
                    baRequest.setBankPassword(bankPassword);
                }
                baRequest.setAmount(amount);
                // A null or empty fundAccount falls back to the current account's fund account.
                if (fundAccount != null && !"".equals(fundAccount)) {
                    baRequest.setFundAccount(fundAccount);
                } else {
                    baRequest.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
                        .getFundAccount());
                }
                baRequest.setBankNo(bankNo);
                if (index == 4) {
                    baRequest.setSubSystemNo(18);
                }
                sendRequest(baRequest, handler, false);
                break;
            case 2:
                FundTransferRequest baRequest2 = new FundTransferRequest();
                baRequest2.setTransferDirection(transferType);
                if (passwordMode == 2) {
                    baRequest2.setFundPassword(fundPassword);
                } else if (passwordMode == 1) {
                    baRequest2.setBankPassword(bankPassword);
                } else if (passwordMode == 3) {
                    baRequest2.setFundPassword(fundPassword);
                    baRequest2.setBankPassword(bankPassword);
                }
                baRequest2.setOccurBalance(amount);

                if (fundAccount != null && !"".equals(fundAccount)) {
                    baRequest2.setFundAccount(fundAccount);
                } else {
                    baRequest2.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
                        .getFundAccount());
                }
                baRequest2.setBankNo(bankNo);
                sendRequest(baRequest2, handler, false);
                break;
            case 3:
                MarginBankTransferRequest baRequest3 = new MarginBankTransferRequest();
                baRequest3.setTransferType(transferType);
                if (passwordMode == 2) {
                    baRequest3.setFundPassword(fundPassword);
                } else if (passwordMode == 1) {
                    baRequest3.setBankPassword(bankPassword);
                } else if (passwordMode == 3) {
                    baRequest3.setFundPassword(fundPassword);
                    baRequest3.setBankPassword(bankPassword);
                }
                baRequest3.setAmount(amount);

                if (fundAccount != null && !"".equals(fundAccount)) {
                    baRequest3.setFundAccount(fundAccount);
                } else {
                    baRequest3.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
                        .getFundAccount());
                }
                baRequest3.setBankNo(bankNo);
                sendRequest(baRequest3, handler, false);
                break;
        }
    }

    public static void sendPlanOrder(String account, String unitNo, String holdingSerial, String unitAmount,
        String oldPassword, String newPassword, String exchangeType, String stockCode, Handler handler) {
        sendPlaceOrder(account, unitNo, holdingSerial, unitAmount, oldPassword, newPassword, exchangeType,
            stockCode, handler);
    }

    public static void sendSubscribeRequest(ArrayList<SecurityKey> list, byte[] fields, Handler handler,
        Request callback) {
        // Subscribes the listed codes to the given fields.
        QuoteSubscribeRequest subscribeRequest = new QuoteSubscribeRequest();
        subscribeRequest.setCodes(list);
        subscribeRequest.setFields(fields);
        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(subscribeRequest);
        // The callback and param "101", holding the formatted code list, are set only when a
        // callback is given. The packet is sent either way.
        if (callback != null) {
            sendWithCallback(reqPacket, MarketCodes.formatSecurities(list), callback);
        }
        TradeConnection.send(reqPacket, handler);
    }

    public static void sendMarketRequest(List<Short> list, Handler handler) {
        // An empty list sends nothing, and nothing tells the caller, since the method returns
        // void.
        if (list.size() != 0) {
            PriceTableMessage marketRequest = new PriceTableMessage();
            for (Short market : list) {
                marketRequest.setType(market.shortValue());
            }
            TradeConnection.sendOverConnection(marketRequest, handler);
        }
    }

    public static void sendQuoteListRequest(List<SecurityKey> list, short count, Handler handler) {
        CombinedPacket multiPacket = new CombinedPacket();
        QuoteView quoteView = new QuoteView();
        DdxQuery listRequest = new DdxQuery();
        // Every key becomes a record of the list request. Only keys that are not leading-index
        // types also go into the quote view.
        for (int i = 0; i < list.size(); i++) {
            SecurityKey securityKey = list.get(i);
            listRequest.addRecord(securityKey);
            if (!StringUtils.isLeadingIndexType(securityKey.getCodeType())) {
                // The fields are added once per key, so three keys add 2 and 77 three times each.
                quoteView.addField((byte) 2);
                quoteView.addField((byte) 77);
                // The second test matches any type with both the 0x1000 and 0x0100 bits: 0x1300 &
                // 0x1100 = 0x1100, so 0x1300 also gets field 118.
                if ((securityKey.getCodeType() & 0xff00) == 0x1200 || (securityKey.getCodeType() & 0x1100) == 0x1100) {
                    quoteView.addField((byte) 118);
                }
                quoteView.addCode(securityKey);
            }
        }
        // The list request always asks for these five fixed field ids, and count is its page size.
        listRequest.setPayload(new byte[]{1, 49, 2, 77, 8});
        listRequest.setPageSize(count);
        // The quote view comes before the list request in the combined packet.
        multiPacket.addPacket(quoteView);
        multiPacket.addPacket(listRequest);
        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(multiPacket);
        TradeConnection.send(reqPacket, handler);
    }

    public static void sendFundRedeemRequest(Map<String, String> map, Handler handler) {
        FundRedeemRequest redeemRequest = new FundRedeemRequest();
        // Values are read by key; a missing key gives null for that setter.
        redeemRequest.setFundCode(map.get("fund_code"));
        redeemRequest.setFundCompany(map.get("fund_company"));
        redeemRequest.setAmount(map.get("amount"));
        redeemRequest.setChargeType(map.get("charge_type"));
        redeemRequest.setExceedFlag(map.get("exceedflag"));
        sendRequest(redeemRequest, handler, false);
    }

    public static void sendFundStatusQuery(boolean paging, Handler handler) {
        // The paging flag comes from the caller.
        sendRequest(new TableRow2(103, 7439), handler, paging);
    }

    public static void sendEnableAmountQuery(boolean isBuy, Handler handler, String stockCode, String stockAccount,
        boolean isCredit, String exchangeType, String priceType, String entrustPrice) {
        // Nothing is sent unless both the exchange type and the stock code are non-empty.
        if (!StringUtils.isEmpty(exchangeType) && !StringUtils.isEmpty(stockCode)) {
            BizPacket dataRequest;
            // A buy builds an enable-amount query; a sell builds an entrust-prop query with
            // entrust_bs "2". isCredit moves either one to sub-system 112.
            if (isBuy) {
                dataRequest = new EnableAmountQueryRequest();
                EnableAmountQueryRequest buyQuery = (EnableAmountQueryRequest) dataRequest;
                if (isCredit) {
                    dataRequest.setSubSystemNo(112);
                }
                if (stockCode != null) {
                    buyQuery.setStockCode(stockCode);
                }
                if (!StringUtils.isEmpty(stockAccount)) {
                    buyQuery.setStockAccount(stockAccount);
                }
            } else {
                dataRequest = new EntrustPropRequest();
                EntrustPropRequest sellQuery = (EntrustPropRequest) dataRequest;
                if (isCredit) {
                    dataRequest.setSubSystemNo(112);
                }
                // An empty priceType defaults entrust_prop to "0"; entrust_price is set only when
                // non-null.
                if (!StringUtils.isEmpty(priceType)) {
                    sellQuery.setEntrustProp(priceType);
                } else {
                    sellQuery.setEntrustProp("0");
                }
                if (entrustPrice != null) {
                    dataRequest.setField("entrust_price", entrustPrice);
                }
                sellQuery.setEntrustBs("2");
                if (stockCode != null) {
                    sellQuery.setStockCode(stockCode);
                }
                if (!StringUtils.isEmpty(stockAccount)) {
                    sellQuery.setStockAccount(stockAccount);
                }
            }
            if (!StringUtils.isEmpty(exchangeType)) {
                dataRequest.setExchangeType(exchangeType);
            }
            sendRequest(dataRequest, handler, false);
        }
    }

    public static int sendQuoteDataRequest(int defId, short begin, short count, int sortType, byte order,
        byte[] fields, SecurityKey securityKey, Handler handler) {
        DdxQueryMain dataRequest = new DdxQueryMain();
        // Same setter mapping as sendSimpleRequest, on a DdxQueryMain. A null key adds no record.
        dataRequest.setPageIndex(defId);
        dataRequest.setCode(begin);
        dataRequest.setOffset(count);
        dataRequest.setPageSize(sortType);
        dataRequest.setField(order);
        if (fields != null) {
            dataRequest.setPayload(fields);
        }
        if (securityKey != null) {
            dataRequest.addRecord(securityKey);
        }
        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(dataRequest);
        return TradeConnection.send(reqPacket, handler);
    }

    public static int sendQuoteBatchRequest(int defId, short begin, short count, int sortType, byte order,
        byte[] fields, ArrayList<SecurityKey> list, Handler handler) {
        // Same steps as sendListRequest, on a DdxQuerySimple, including setting the count again
        // after the records.
        DdxQuerySimple dataRequest = new DdxQuerySimple();
        dataRequest.setPageIndex(defId);
        dataRequest.setCode(begin);
        dataRequest.setOffset(count);
        dataRequest.setPageSize(sortType);
        dataRequest.setField(order);
        if (fields != null) {
            dataRequest.setPayload(fields);
        }
        if (list != null) {
            dataRequest.setRecords(list);
            dataRequest.setOffset(count);
        }
        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(dataRequest);
        return TradeConnection.send(reqPacket, handler);
    }

    public static int queryMarginHoldings(Handler handler) {
        // Paging is on, so request_num "1000" is added.
        return sendRequest(new MarginHoldingQuery(), handler, true);
    }

    public static int sendCodeListRequest(Handler handler, int codeType) {
        // Asks for 20 codes of the given type, with name, price, type and unit included.
        CodeListRequest codeListRequest = new CodeListRequest();
        codeListRequest.setCodeType(String.valueOf(codeType));
        codeListRequest.setCount(20);
        codeListRequest.includeName();
        codeListRequest.includePrice();
        codeListRequest.includeType();
        codeListRequest.includeUnit();
        return TradeConnection.sendOverConnection(codeListRequest, handler);
    }

    public static int sendInfoQuery(Handler handler, boolean viaTrade) {
        ServerInfoRequest infoRequest = new ServerInfoRequest();
        // viaTrade routes through sendRequest, which adds login fields; otherwise the request goes
        // over the connection without them.
        return viaTrade ? sendRequest(infoRequest, handler, false) : TradeConnection.sendOverConnection(infoRequest, handler);
    }

    public static int sendTrendRequest(SecurityKey securityKey, Handler handler) {
        IntradayMessage trendRequest;
        // Leading-index types get LeadingIndexIntraday, and all others TickSeriesReport; both get
        // the same code.
        if (true == StringUtils.isLeadingIndexType(securityKey.getCodeType())) {
            trendRequest = new LeadingIndexIntraday();
            trendRequest.setCode(securityKey);
        } else {
            trendRequest = new TickSeriesReport();
            trendRequest.setCode(securityKey);
        }
        return TradeConnection.sendOverConnection(trendRequest, handler);
    }

    public static int sendEtfCodeRequest(CharSequence charSequence, Handler handler) {
        EtfQueryRequest etfRequest = new EtfQueryRequest();
        // The ETF code is set; a null charSequence throws at toString.
        etfRequest.setEtfCode(charSequence.toString());
        return TradeConnection.sendOverConnection(etfRequest, handler);
    }

    public static int sendPushRequest(String clientID, int pushID, int count, Handler handler) {
        // push_gate_id is fixed to "1". pushID is the start and count the limit.
        PushReceiptQuery dataRequest = new PushReceiptQuery();
        dataRequest.setPushUserId(clientID);
        dataRequest.setStart(pushID);
        dataRequest.setLimit(count);
        dataRequest.setField("push_gate_id", "1");
        return TradeConnection.sendOverConnection(dataRequest, handler);
    }

    public static int sendCodeInfoRequest(String code, Handler handler) {
        CodeInfoRequest codeInfoRequest = new CodeInfoRequest();
        // fillDefaults runs before setCode, so the caller's code is not replaced by a default.
        codeInfoRequest.fillDefaults();
        codeInfoRequest.setCode(code);
        return TradeConnection.sendOverConnection(codeInfoRequest, handler);
    }

    /**
     * Asks the bank for the balance (502; 1013 for futures) of the business type: 4 asks on
     * sub-system 18, 3 on 112. Types other than 1 to 4 send nothing and return 0.
     */
    public static int bankPostBalance(IndicatorConfig bank, String bankPassword, String fundPassword,
        int businessType, Handler handler) {
        // Business type 2 is checked before the range test and uses its own packet, with
        // fund_password set by name.
        if (businessType == 2) {
            BankPasswordRequest futuresRequest = new BankPasswordRequest();
            futuresRequest.setBankNo(bank.getBankNo());
            futuresRequest.setMoneyType(bank.getMoneyType());
            futuresRequest.setBankPassword(bankPassword);
            futuresRequest.setField("fund_password", fundPassword);
            return sendRequest(futuresRequest, handler, false);
        }
        if (businessType < 1 || businessType > 4) {
            return 0;
        }
        TransferBalanceQueryPacket balanceRequest = new TransferBalanceQueryPacket();
        if (businessType == 3) {
            balanceRequest.setSubSystemNo(112);
        } else if (businessType == 4) {
            balanceRequest.setSubSystemNo(18);
        }
        // The bank number and money type come from the IndicatorConfig; both passwords are set by
        // field name.
        balanceRequest.setField("bank_no", bank.getBankNo());
        balanceRequest.setField("money_type", bank.getMoneyType());
        balanceRequest.setField("bank_password", bankPassword);
        balanceRequest.setField("fund_password", fundPassword);
        return sendRequest(balanceRequest, handler, false);
    }

    public static int sendStockBankRequest(String bankNo, String fundPassword, String bankPassword, String amount,
        String transferType, String moneyType, Handler handler) {
        // Every field comes from the arguments, and the packet keeps its default sub-system.
        BankTransferRequest bankRequest = new BankTransferRequest();
        bankRequest.setBankNo(bankNo);
        bankRequest.setAmount(amount);
        bankRequest.setTransferType(transferType);
        bankRequest.setMoneyType(moneyType);
        bankRequest.setFundPassword(fundPassword);
        bankRequest.setBankPassword(bankPassword);
        return sendRequest(bankRequest, handler, false);
    }

    // 代码列表或字段为空时不发送，返回 -1
    public static int sendQuoteFieldRequest(List<SecurityKey> list, byte[] fields, Handler handler) {
        int result;
        // Only a non-empty list with non-empty fields builds a single quote view, sent without a
        // CombinedPacket.
        if (list != null && list.size() != 0 && fields != null && fields.length != 0) {
            QuoteView quoteView = new QuoteView();
            for (SecurityKey securityKey : list) {
                quoteView.addCode(securityKey);
            }
            quoteView.setFields(fields);
            ResponseMessage reqPacket = new Packet();
            reqPacket.setContent(quoteView);
            result = TradeConnection.send(reqPacket, handler);
        } else {
            result = -1;
        }
        return result;
    }

    public static void queryCashBalanceWithTag(Handler handler, String tag) {
        // Same packet as queryCashBalance, sent with the tag, with paging on.
        TableRow2 request = new TableRow2(112, 705);
        request.setField("money_type", Integer.toString(0));
        sendRequestWithTag(request, handler, true, tag);
    }

    public static void sendEtfComponentOrder(Handler handler, String exchangeType, String remark, TableRow2 packet) {
        // Fields are copied from the given packet by name, and remark and exchangeType come from
        // the arguments.
        EtfComponentRequest dataRequest = new EtfComponentRequest();
        dataRequest.setExchangeType(exchangeType);
        dataRequest.setStockAccount(packet.getField("stock_account"));
        dataRequest.setStockCode(packet.getField("stock_code"));
        dataRequest.setEntrustAmount(packet.getField("entrust_amount"));
        dataRequest.setEtfcodeType(packet.getField("etfcode_type"));
        dataRequest.setComponentCode(packet.getField("component_code"));
        dataRequest.setEntrustDate(packet.getField("entrust_date"));
        dataRequest.setRemark(remark);
        sendRequest(dataRequest, handler, false);
    }

    public static void sendRecordRequest(RecordPacket packet, Handler handler) {
        // These four senders use paging on.
        sendRequest(packet, handler, true);
    }

    public static void sendTableRow(TableRow2 packet, Handler handler) {
        sendRequest(packet, handler, true);
    }

    public static void sendTableRowWithTag(TableRow2 packet, Handler handler, String tag) {
        sendRequestWithTag(packet, handler, true, tag);
    }

    public static void sendWinnerQuery(ResponseHandler handler) {
        sendRequest(new TableRow2(StringUtils.getSystemNo(), 9604), handler, true);
    }

    public static void sendDateRangeQuery(String startDate, String endDate, Handler handler) {
        // Function 7453 with start and end dates; paging on.
        TableRow2 dataRequest = new TableRow2(103, 7453);
        dataRequest.setField("start_date", startDate);
        dataRequest.setField("end_date", endDate);
        sendRequest(dataRequest, handler, true);
    }

    public static void sendStockRangeQuery(String account, String startDate, String endDate, Handler handler) {
        HistoryEntrustRequest rangeQuery = new HistoryEntrustRequest();
        rangeQuery.setFundAccount(account);
        rangeQuery.setEndDate(endDate);
        rangeQuery.setBeginDate(startDate);
        // request_num is set to "" and paging is off, so it is sent blank rather than as "1000".
        rangeQuery.setField("position_str", "");
        rangeQuery.setField("request_num", "");
        sendRequest(rangeQuery, handler, false);
    }

    public static void sendFundEntrust(String fundCompany, String account, String fundCode, String amount,
        Handler handler) {
        // The company, code and amount go in as named fields, and account through setAccount.
        FundEntrustRequest fundBalanceEntrustRequest = new FundEntrustRequest();
        fundBalanceEntrustRequest.setAccount(account);
        fundBalanceEntrustRequest.setField("fund_company", fundCompany);
        fundBalanceEntrustRequest.setField("fund_code", fundCode);
        fundBalanceEntrustRequest.setField("amount", amount);
        sendRequest(fundBalanceEntrustRequest, handler, false);
    }

    public static void sendFinanceRequest(String code, String company, String amount, String date, String account,
        Handler handler) {
        FinanceEntrustRequest financeRequest = new FinanceEntrustRequest();
        financeRequest.setCompany(company);
        financeRequest.setCode(code);
        financeRequest.setAccount(account);
        financeRequest.setAmount(amount);
        financeRequest.setDate(date);
        // entrust type is always "1".
        financeRequest.setEntrustType("1");
        sendRequest(financeRequest, handler, false);
    }

    public static void sendFundRisk(String streamNo, String risk_level,
        String stockAccount, String company, String riskMessage, String bank_no, String fund_risklevel, Handler handler) {

        FundRiskRequest fundBalanceEntrustRequest = new FundRiskRequest();
        // bank_no is set only when non-null; the risk levels follow the same "1-21-5-13" rule as
        // sendFundSubscribe.
        if (bank_no != null) fundBalanceEntrustRequest.setBankNo(bank_no);
        fundBalanceEntrustRequest.setStreamNo(streamNo);
        fundBalanceEntrustRequest.setRiskLevel(risk_level);
        fundBalanceEntrustRequest.setStockAccount(stockAccount);
        fundBalanceEntrustRequest.setCompany(company);
        fundBalanceEntrustRequest.setRiskMessage(riskMessage);
        if (WinnerApplication.getInstance().getFunctionConfig().isEnabled("1-21-5-13")) {
            fundBalanceEntrustRequest.setField("client_risklevel", FundRiskManager.getUserCache().getClientRiskLevel());
            fundBalanceEntrustRequest.setField("fund_risklevel", fund_risklevel);
        }
        sendRequest(fundBalanceEntrustRequest, handler, false);
    }

    public static int sendCodeSearch(Handler handler, String keyword) {
        StockSearch searchRequest = new StockSearch();
        // Only the input code is set; sent over the connection.
        searchRequest.setInputCode(keyword);
        return TradeConnection.sendOverConnection(searchRequest, handler);
    }

    public static int sendPushRequestWithStatus(String clientID, int pushID, int count, Handler handler) {
        PushReceiptQuery dataRequest = new PushReceiptQuery();
        dataRequest.setPushUserId(clientID);
        // Same as sendPushRequest, plus a receipt status of "0".
        dataRequest.setPushReceiptStatus("0");
        dataRequest.setStart(pushID);
        dataRequest.setLimit(count);
        dataRequest.setField("push_gate_id", "1");
        return TradeConnection.sendOverConnection(dataRequest, handler);
    }

    public static int sendCheckRequest(String serialCode, String dataCount, String companyType, Handler handler) {
        CheckRequest dataRequest = new CheckRequest();
        // The serial is set only when it is non-blank after trimming.
        if (serialCode != null && !serialCode.trim().equals("")) {
            dataRequest.setSerial(serialCode);
        }
        dataRequest.setDataCount(dataCount);
        dataRequest.setCompanyType(companyType);
        return TradeConnection.sendOverConnection(dataRequest, handler);
    }

    public static void queryPendingOrders(Handler handler) {
        int businessType = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getBusinessInfo()
            .getType();
        TableRow2 packet = null;
        // Type 1 queries on 103 and type 3 on 112, both with action_in "1". Any other type sends
        // nothing.
        if (1 == businessType) {
            packet = new TableRow2(103, 401);
            packet.setField("action_in", "1");
        } else if (3 == businessType) {
            packet = new TableRow2(112, 401);
            packet.setField("action_in", "1");
        }

        if (null != packet) {
            sendRequest(packet, handler, true);
        }

    }

    public static void sendEtfRedeemOrder(Handler handler, String exchangeType, String remark, TableRow2 packet) {
        // Same copying as sendEtfComponentOrder, without component_code.
        EtfOrderRequest dataRequest = new EtfOrderRequest();
        dataRequest.setExchangeType(exchangeType);
        dataRequest.setStockAccount(packet.getField("stock_account"));
        dataRequest.setStockCode(packet.getField("stock_code"));
        dataRequest.setEntrustAmount(packet.getField("entrust_amount"));
        dataRequest.setEtfcodeType(packet.getField("etfcode_type"));
        dataRequest.setEntrustDate(packet.getField("entrust_date"));
        dataRequest.setRemark(remark);
        sendRequest(dataRequest, handler, false);
    }

    public static void sendTickRequest(SecurityKey key, Handler handler) {

        CombinedPacket multiPacket = new CombinedPacket();

        // A quote view with fields 2 and 77, then the tick report, in one combined packet.
        QuoteView quoteview = new QuoteView();
        quoteview.addCode(key);
        quoteview.addField(((byte) 2));

        quoteview.addField(((byte) 77));

        TickSeriesReport dataRequest = new TickSeriesReport();
        dataRequest.setCode(key);
        multiPacket.addPacket(quoteview);
        multiPacket.addPacket(dataRequest);

        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(multiPacket);

        TradeConnection.send(reqPacket, handler);

    }

    public static void sendRecordPacket(RecordPacket packet, Handler handler) {
        // Paging is on for these two; sendInvestQuery below has it off.
        sendRequest(packet, handler, true);
    }

    public static void sendTableRowPacket(TableRow2 packet, Handler handler) {
        sendRequest(packet, handler, true);
    }

    public static void sendInvestQuery(ResponseHandler handler) {
        sendRequest(new InvestQueryRequest(), handler, false);
    }

    public static void sendFundCodeQuery(String fundCode, Handler handler) {
        TableRow2 packet = new TableRow2(103, 7413);
        // fund_code is set only when non-null; paging is off.
        if (fundCode != null) {
            packet.setField("fund_code", fundCode);
        }
        sendRequest(packet, handler, false);
    }

    public static void sendFundCompanyQuery(String FundCode, String FundCompany, Handler handler) {
        // Function 7437 with sign_risk_notice "1"; ofcash_status is not sent.
        RecordPacket packet = new RecordPacket(103, 7437);
        packet.setField("fund_code", FundCode);
        packet.setField("fund_company", FundCompany);
        packet.setField("sign_risk_notice", "1");

        sendRequest(packet, handler, false);
    }

    public static void sendFundAllot(String raiseCode, String raiseSeat,
        String stockCode, String keyIds, Handler handler) {

        FundEntrustRequest fundBalanceEntrustRequest = new FundEntrustRequest();
        // The function id is replaced with 7607. raiseSeat goes to the account, raiseCode to
        // fund_company, stockCode to fund_code and keyIds to amount.
        fundBalanceEntrustRequest.setFunctionId(7607);
        fundBalanceEntrustRequest.setAccount(raiseSeat);
        fundBalanceEntrustRequest.setField("fund_company", raiseCode);
        fundBalanceEntrustRequest.setField("fund_code", stockCode);
        fundBalanceEntrustRequest.setField("amount", keyIds);
        sendRequest(fundBalanceEntrustRequest, handler, false);
    }

    public static void sendOptionOrder(String optionCode, String optionAccount, String amount, String price,
        String exchangeType, String entrustProp, String entrustBs, Handler handler) {
        // Each argument maps to the setter of the same name; paging is off.
        OptionOrderRequest orderRequest = new OptionOrderRequest();
        orderRequest.setOptionCode(optionCode);
        orderRequest.setOptionAccount(optionAccount);
        orderRequest.setAmount(amount);
        orderRequest.setPrice(price);
        orderRequest.setExchangeType(exchangeType);
        orderRequest.setEntrustProp(entrustProp);
        orderRequest.setEntrustBs(entrustBs);
        sendRequest(orderRequest, handler, false);
    }

    public static int sendClientCheck(Handler handler, String code) {
        // Only the code is set; sent over the connection.
        ClientCheckRequest checkRequest = new ClientCheckRequest();
        checkRequest.setCode(code);
        return TradeConnection.sendOverConnection(checkRequest, handler);
    }

    public static int sendRecordWithoutPaging(RecordPacket packet, Handler handler) {
        // Paging is off; the int from sendRequest is returned.
        return sendRequest(packet, handler, false);
    }

    public static void sendEtfListQuery(Handler handler) {
        EtfListRequest listRequest = new EtfListRequest();
        // query type "1" with paging on.
        listRequest.setQueryType("1");
        sendRequest(listRequest, handler, true);
    }

    public static void sendRealtimeRequest(SecurityKey securityKey, Handler handler) {
        // A realtime message for one code, sent without a quote view.
        StockSnapshot snapshot = new RealtimeMessage();
        snapshot.setCode(securityKey);
        ResponseMessage reqPacket = new Packet();
        reqPacket.setContent(snapshot);
        TradeConnection.send(reqPacket, handler);
    }

    public static void sendTableRowRequest(TableRow2 packet, Handler handler) {
        // Paging is on here, while sendInvestDetailQuery below has it off.
        sendRequest(packet, handler, true);
    }

    public static void sendInvestDetailQuery(ResponseHandler handler) {
        sendRequest(new InvestDetailRequest(), handler, false);
    }

    public static void sendFundDetailQuery(String fundCode, Handler handler) {
        // Function 7411 for one fund code, with paging on.
        TableRow2 packet = new TableRow2(103, 7411);
        packet.setField("fund_code", fundCode);
        sendRequest(packet, handler, true);
    }

    public static void sendFundStatusQueryByCode(String FundCode, String FundCompany, Handler handler) {
        // Function 7439 filtered by fund code and company, with paging off; sendFundStatusQuery
        // lets the caller choose paging.
        RecordPacket packet = new RecordPacket(103, 7439);
        packet.setField("fund_code", FundCode);
        packet.setField("fund_company", FundCompany);

        sendRequest(packet, handler, false);
    }

    public static void sendOtcAccountQuery(String productCode, String accountType, String fundAccount,
        Handler handler) {
        // The "ifs" aisle sends account type and product code as named fields; the other aisle
        // uses typed setters.
        if (WinnerApplication.getInstance().getParamConfig().getConfig("trade_otc_aisle").equals("ifs")) {
            FundAccountQueryRequest ifsQuery = new FundAccountQueryRequest();
            ifsQuery.setField("account_type", accountType);
            ifsQuery.setField("prod_code", productCode);
            ifsQuery.setFundAccount(fundAccount);
            sendRequest(ifsQuery, handler, false);
        } else {
            OtcAccountQuery otcQuery = new OtcAccountQuery();
            otcQuery.setAccountType(accountType);
            otcQuery.setProductCode(productCode);
            otcQuery.setFundAccount(fundAccount);
            sendRequest(otcQuery, handler, false);
        }
    }

    public static void sendStockSignRequest(String account, String stockCode, String agreementType, String signFlag,
        Handler handler) {
        // Each argument maps to its setter; paging is off.
        StockSignRequest signRequest = new StockSignRequest();
        signRequest.setAccount(account);
        signRequest.setStockCode(stockCode);
        signRequest.setAgreementType(agreementType);
        signRequest.setSignFlag(signFlag);
        sendRequest(signRequest, handler, false);
    }

    public static void sendOptionLockRequest(String stockCode, String stockAccount, String amount, String lockType,
        String exchangeType, String optionAccount, String password, Handler handler) {
        // Each argument maps to its setter; paging is off.
        OptionLockRequest lockRequest = new OptionLockRequest();
        lockRequest.setStockCode(stockCode);
        lockRequest.setStockAccount(stockAccount);
        lockRequest.setAmount(amount);
        lockRequest.setLockType(lockType);
        lockRequest.setExchangeType(exchangeType);
        lockRequest.setOptionAccount(optionAccount);
        lockRequest.setPassword(password);
        sendRequest(lockRequest, handler, false);
    }

    public static int sendTableRowForResult(TableRow2 packet, Handler handler) {
        // Returns sendRequest's int; paging is on.
        return sendRequest(packet, handler, true);
    }

    public static void sendEtfInfoQuery(Handler handler) {
        // These two send bare packets with paging on.
        sendRequest(new EtfInfoRequest(), handler, true);
    }

    public static void sendWinnerStockQuery(ResponseHandler handler) {
        sendRequest(new TableRow2(103, 9602), handler, true);
    }

    public static void sendFundShareQuery(String fundCode, Handler handler) {
        // query type "0" for the given fund code.
        FundShareRequest shareRequest = new FundShareRequest();
        shareRequest.setQueryType("0");
        shareRequest.setFundCode(fundCode);
        sendRequest(shareRequest, handler, false);
    }

    /**
     * The config request (function 300): the versions of the app, of its config and of its site
     * list, and the products ("s", "f" or "sf") whose config is wanted.
     */
    public static int sendHistoryQuery(String appVersion, String configVersion, String siteVersion,
        String marketType, Handler handler) {
        ClientConfigRequest request = new ClientConfigRequest();
        request.setClientAppVersion(appVersion);
        request.setClientReqVersion(configVersion);
        request.setClientSysVersion(siteVersion);
        request.setMarketType(marketType);
        // setClientType is called last, after the four version fields.
        request.setClientType();
        return TradeConnection.sendRequest(request, handler, false);
    }

    public static void sendHistoryQuery(String beginDate, String endDate, Handler handler) {
        // request_num is already "1000", so the paging default has nothing to fill.
        TableRow2 packet = new TableRow2(103, 7450);
        packet.setField("begin_date", beginDate);
        packet.setField("end_date", endDate);
        packet.setField("request_num", "1000");
        sendRequest(packet, handler, true);
    }

    public static void sendOtcProductQuery(String productCode, String productType, String fundAccount,
        Handler handler) {
        // The "ifs" aisle sends prod_type by field name; the other aisle uses setters.
        if (WinnerApplication.getInstance().getParamConfig().getConfig("trade_otc_aisle").equals("ifs")) {
            ProductQueryRequest ifsQuery = new ProductQueryRequest();
            ifsQuery.setField("prod_type", productType);
            ifsQuery.setProdCode(productCode);
            ifsQuery.setFundAccount(fundAccount);
            sendRequest(ifsQuery, handler, false);
        } else {
            OtcProductQuery otcQuery = new OtcProductQuery();
            otcQuery.setProductType(productType);
            otcQuery.setProductCode(productCode);
            otcQuery.setFundAccount(fundAccount);
            sendRequest(otcQuery, handler, false);
        }
    }

    public static void sendAppUpdateCheck(String index, String channel, String model, String deviceId,
        Handler handler) {
        long indexValue = 0L;
        // A non-numeric or null index is caught, its stack trace printed, and 0 is sent: "abc"
        // gives 0.
        try {
            indexValue = Long.parseLong(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUpdateRequest updateRequest = new AppUpdateRequest();
        // fillDefaults runs first and sign last, after every field has been set.
        updateRequest.fillDefaults();
        updateRequest.setIndex(indexValue);
        updateRequest.setChannel(channel);
        updateRequest.setModel(model);
        updateRequest.setVersion("5.6.1.2");
        updateRequest.setDeviceId(deviceId);
        updateRequest.sign();
        TradeConnection.sendOverConnection(updateRequest, handler);
    }

    public static int sendGeneralQuery(ResponseHandler handler) {
        // Paging is off; returns the int from sendRequest.
        return sendRequest(new GeneralQueryRequest(), handler, false);
    }

    public static void sendEtfAccountQuery(Handler handler) {
        // Paging is on.
        sendRequest(new EtfAccountRequest(), handler, true);
    }

    public static void sendTableRowQuery(TableRow2 packet, Handler handler) {
        sendRequest(packet, handler, true);
    }

    public static void sendFundDividendQuery(String fundCode, Handler handler) {
        // Same pattern as sendFundShareQuery, with query type "0".
        FundDividendRequest dividendRequest = new FundDividendRequest();
        dividendRequest.setQueryType("0");
        dividendRequest.setFundCode(fundCode);
        sendRequest(dividendRequest, handler, false);
    }

    public static void sendHistoryDealQuery(String beginDate, String endDate, Handler handler) {
        // Function 7452 with a date range and request_num "1000".
        TableRow2 packet = new TableRow2(103, 7452);
        packet.setField("begin_date", beginDate);
        packet.setField("end_date", endDate);
        packet.setField("request_num", "1000");
        sendRequest(packet, handler, true);
    }

    public static void sendBankAccountQuery(String bankNo, String moneyType, String fundAccount, Handler handler) {
        // Each argument maps to its setter; paging is off.
        BankAccountQuery accountQuery = new BankAccountQuery();
        accountQuery.setMoneyType(moneyType);
        accountQuery.setBankNo(bankNo);
        accountQuery.setFundAccount(fundAccount);
        sendRequest(accountQuery, handler, false);
    }

    public static void sendOtcContractRequest(String contractNo, String contractType, String fundAccount,
        String productCode, Handler handler) {
        // Each argument maps to its setter; paging is off.
        OtcContractRequest contractRequest = new OtcContractRequest();
        contractRequest.setContractType(contractType);
        contractRequest.setContractNo(contractNo);
        contractRequest.setProductCode(productCode);
        contractRequest.setFundAccount(fundAccount);
        sendRequest(contractRequest, handler, false);
    }

    public static int sendInfoSearch(String keyword, Handler handler) {
        // Only the keyword is set; sent over the connection.
        InfoSearchRequest searchRequest = new InfoSearchRequest();
        searchRequest.setKeyword(keyword);
        return TradeConnection.sendOverConnection(searchRequest, handler);
    }

    public static void queryFundAsset(Handler handler) {
        TableRow2 packet;
        // Type 3 uses 112 and anything else 103. money_type "0" is sent, unlike the two other
        // asset queries.
        if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getBusinessInfo().getType() == 3) {
            packet = new TableRow2(112, 405);
        } else {
            packet = new TableRow2(103, 405);
        }
        packet.setField("money_type", Integer.toString(0));
        sendRequest(packet, handler, true);
    }

    public static void sendDesignateQuery(String seatNo, String account, Handler handler) {
        DesignateRequest dataRequest = new DesignateRequest();
        // A null or blank account is sent as "".
        if (account != null && account.trim().length() > 0) {
            dataRequest.setAccount(account);
        } else {
            dataRequest.setAccount("");
        }
        // The empty seat number is replaced by seatNo two lines down, so seatNo is what is sent.
        dataRequest.setSeatNo("");
        dataRequest.setExchangeType("9");
        dataRequest.setSeatNo(seatNo);
        sendRequest(dataRequest, handler, false);
    }

    public static void sendOtcRedeemRequest(String productCode, String amount, String fundAccount, Handler handler) {
        // "ifs" sends entrust_amount by field name; the other aisle sets the amount through its
        // setter.
        if (WinnerApplication.getInstance().getParamConfig().getConfig("trade_otc_aisle").equals("ifs")) {
            SellRequest ifsRequest = new SellRequest();
            ifsRequest.setField("entrust_amount", amount);
            ifsRequest.setProdCode(productCode);
            ifsRequest.setFundAccount(fundAccount);
            sendRequest(ifsRequest, handler, false);
        } else {
            OtcRedeemRequest otcRequest = new OtcRedeemRequest();
            otcRequest.setAmount(amount);
            otcRequest.setProductCode(productCode);
            otcRequest.setFundAccount(fundAccount);
            sendRequest(otcRequest, handler, false);
        }
    }

    public static void sendOtcSignRequest(String contractNo, String contractType, String fundAccount,
        String productCode, Handler handler) {
        // Each argument maps to its setter; paging is off.
        OtcSignRequest signRequest = new OtcSignRequest();
        signRequest.setContractType(contractType);
        signRequest.setContractNo(contractNo);
        signRequest.setFundAccount(fundAccount);
        signRequest.setProductCode(productCode);
        sendRequest(signRequest, handler, false);
    }

    public static int sendPushRegister(String deviceToken, String userId, Handler handler) {
        // client_id is added only when there is a current account with a non-null client id.
        PushDeviceRequest registerRequest = new PushDeviceRequest();
        registerRequest.setPushCtype("Aph");
        registerRequest.setDeviceToken(deviceToken);
        registerRequest.setPushUserId(userId);
        registerRequest.setTerminalId("");
        ClientSession clientSession = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
        if (clientSession != null && clientSession.getClientId() != null) {
            registerRequest.setField("client_id", clientSession.getClientId());
        }
        return TradeConnection.sendOverConnection(registerRequest, handler);
    }

    public static void queryFundAssetAll(Handler handler) {
        ClientSession clientSession = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
        // No current account counts as type 1. money_type is empty and paging is on.
        int type = clientSession == null ? 1 : clientSession.getBusinessInfo().getType();
        TableRow2 packet;
        if (type == 3) {
            packet = new TableRow2(112, 405);
        } else {
            packet = new TableRow2(103, 405);
        }
        packet.setField("money_type", "");
        sendRequest(packet, handler, true);
    }

    public static void sendCancelRequestWithId(String id, Handler handler) {
        // Same packet as sendCancelRequest, but with the id in param "100" and the reply going to
        // the handler.
        ResponseMessage packet = new Packet();
        packet.setSystemId(109);
        packet.setFunctionId(2561);
        packet.setParam("100", id);
        TradeConnection.send(packet, handler);
    }

    public static void sendOtcPurchaseRequest(String productCode, String balance, String fundAccount,
        Handler handler) {
        // "ifs" sends entrust_balance by field name; the other aisle uses setBalance.
        if (WinnerApplication.getInstance().getParamConfig().getConfig("trade_otc_aisle").equals("ifs")) {
            BuyRequest ifsRequest = new BuyRequest();
            ifsRequest.setField("entrust_balance", balance);
            ifsRequest.setProdCode(productCode);
            ifsRequest.setFundAccount(fundAccount);
            sendRequest(ifsRequest, handler, false);
        } else {
            OtcPurchaseRequest otcRequest = new OtcPurchaseRequest();
            otcRequest.setBalance(balance);
            otcRequest.setProductCode(productCode);
            otcRequest.setFundAccount(fundAccount);
            sendRequest(otcRequest, handler, false);
        }
    }

    public static void sendOtcTransferRequest(String contractNo, String contractType, String fundAccount,
        String productCode, Handler handler) {
        // Each argument maps to its setter; paging is off.
        OtcTransferRequest transferRequest = new OtcTransferRequest();
        transferRequest.setContractType(contractType);
        transferRequest.setContractNo(contractNo);
        transferRequest.setFundAccount(fundAccount);
        transferRequest.setProductCode(productCode);
        sendRequest(transferRequest, handler, false);
    }

    public static int sendPushUnregister(String deviceToken, String userId, Handler handler) {
        // Platform "Aph" with an empty extra value; sent over the connection.
        PushUnregisterRequest unregisterRequest = new PushUnregisterRequest();
        unregisterRequest.setPlatform("Aph");
        unregisterRequest.setDeviceToken(deviceToken);
        unregisterRequest.setUserId(userId);
        unregisterRequest.setExtra("");
        return TradeConnection.sendOverConnection(unregisterRequest, handler);
    }

    public static void queryFundAssetWithoutPaging(Handler handler) {
        TableRow2 packet;
        // Same choice as queryFundAsset, but with an empty money_type and paging off.
        if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getBusinessInfo().getType() == 3) {
            packet = new TableRow2(112, 405);
        } else {
            packet = new TableRow2(103, 405);
        }
        packet.setField("money_type", "");
        sendRequest(packet, handler, false);
    }

    public static void sendInfoDetail(String id, Handler handler) {
        // Only the id is set; sent over the connection.
        InfoDetailRequest detailRequest = new InfoDetailRequest();
        detailRequest.setId(id);
        TradeConnection.sendOverConnection(detailRequest, handler);
    }

    public static void sendOtcCancelRequest(String fundAccount, String entrustNo, String productCode,
        Handler handler) {
        // "ifs" sends prod_code by field name; the other aisle uses setProductCode.
        if (WinnerApplication.getInstance().getParamConfig().getConfig("trade_otc_aisle").equals("ifs")) {
            OrderCancelRequest ifsRequest = new OrderCancelRequest();
            ifsRequest.setFundAccount(fundAccount);
            ifsRequest.setEntrustNo(entrustNo);
            ifsRequest.setField("prod_code", productCode);
            sendRequest(ifsRequest, handler, false);
        } else {
            OtcCancelRequest otcRequest = new OtcCancelRequest();
            otcRequest.setFundAccount(fundAccount);
            otcRequest.setEntrustNo(entrustNo);
            otcRequest.setProductCode(productCode);
            sendRequest(otcRequest, handler, false);
        }
    }

    public static void sendOtcOrderRequest(String fundAccount, String productCode, String amount,
        String entrustType, Handler handler) {
        // Both aisles set the same four values, through setters on different packet types.
        if (WinnerApplication.getInstance().getParamConfig().getConfig("trade_otc_aisle").equals("ifs")) {
            IfsOtcOrderRequest ifsRequest = new IfsOtcOrderRequest();
            ifsRequest.setProductCode(productCode);
            ifsRequest.setAmount(amount);
            ifsRequest.setEntrustType(entrustType);
            ifsRequest.setFundAccount(fundAccount);
            sendRequest(ifsRequest, handler, false);
        } else {
            OtcOrderRequest otcRequest = new OtcOrderRequest();
            otcRequest.setProductCode(productCode);
            otcRequest.setAmount(amount);
            otcRequest.setEntrustType(entrustType);
            otcRequest.setFundAccount(fundAccount);
            sendRequest(otcRequest, handler, false);
        }
    }

    public static int sendCodeDetailRequest(String code, Handler handler) {
        // Sets only the code, without the type and resetCount that sendLongQuery uses.
        StockInfo detailRequest = new StockInfo();
        detailRequest.setCode(code);
        return TradeConnection.sendOverConnection(detailRequest, handler);
    }

    public static int sendPushBind(String deviceToken, String userId, Handler handler) {
        // Same as sendPushRegister but without client_id.
        PushDeviceRequest bindRequest = new PushDeviceRequest();
        bindRequest.setDeviceToken(deviceToken);
        bindRequest.setPushCtype("Aph");
        bindRequest.setTerminalId("");
        bindRequest.setPushUserId(userId);
        return TradeConnection.sendOverConnection(bindRequest, handler);
    }

    public static void queryTodayOrders(Handler handler) {
        // Type 3 uses 112 and every other type 103; paging is on.
        sendRequest(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getBusinessInfo().getType() == 3
            ? new TableRow2(112, 401) : new TableRow2(103, 401), handler, true);
    }

    public static void sendRepoQuery(String code, String type, String account, Handler handler) {
        // The type goes to the query type, and code and account go in as named fields.
        SrpQueryRequest repoQuery = new SrpQueryRequest();
        repoQuery.setQueryType(type);
        repoQuery.setField("stock_code", code);
        repoQuery.setField("stock_account", account);
        sendRequest(repoQuery, handler, false);
    }

    public static void sendBankTransferOrder(String bankNo, String moneyType, String fundAccount, String amount,
        Handler handler) {
        // Each argument maps to its setter; paging is off.
        BankTransferOrder transferOrder = new BankTransferOrder();
        transferOrder.setMoneyType(moneyType);
        transferOrder.setBankNo(bankNo);
        transferOrder.setAmount(amount);
        transferOrder.setFundAccount(fundAccount);
        sendRequest(transferOrder, handler, false);
    }

    public static int sendPushQuery(String clientId, Handler handler) {
        // Only the client id is set.
        PushStateRequest stateRequest = new PushStateRequest();
        stateRequest.setClientId(clientId);
        return TradeConnection.sendOverConnection(stateRequest, handler);
    }

    public static void queryStockHolder(Handler handler) {
        // Function 408 on 103 with paging on.
        sendRequest(new TableRow2(103, 408), handler, true);
    }

    public static void sendFinanceQuery(String code, String account, Handler handler) {
        // Code and account only; paging is off.
        FinanceQueryRequest financeQuery = new FinanceQueryRequest();
        financeQuery.setCode(code);
        financeQuery.setAccount(account);
        sendRequest(financeQuery, handler, false);
    }

    public static void sendRepoOrder(String code, String type, String account, Handler handler) {
        // type goes to the business type; paging is off.
        RepurchaseEntrustRequest repoOrder = new RepurchaseEntrustRequest();
        repoOrder.setBusinessType(type);
        repoOrder.setStockCode(code);
        repoOrder.setStockAccount(account);
        sendRequest(repoOrder, handler, false);
    }

    public static RecordPacket sendOtcProductInfo(String productCode, Handler handler) {
        BizPacket dataRequest;
        // Returns the packet that was sent, of whichever type the aisle chose. A null productCode
        // leaves the code unset.
        if (WinnerApplication.getInstance().getParamConfig().getConfig("trade_otc_aisle").equals("ifs")) {
            IfsOtcProductInfoRequest ifsRequest = new IfsOtcProductInfoRequest();
            dataRequest = ifsRequest;
            if (productCode != null) {
                ifsRequest.setProductCode(productCode);
            }
            sendRequest(dataRequest, handler, false);
        } else {
            OtcProductInfoRequest otcRequest = new OtcProductInfoRequest();
            dataRequest = otcRequest;
            if (productCode != null) {
                otcRequest.setProductCode(productCode);
            }
            sendRequest(dataRequest, handler, false);
        }
        return dataRequest;
    }

    /** The products of the service site (function 20018). */
    public static int queryByFund(Handler handler, String site) {
        ServiceSiteRequest siteRequest = new ServiceSiteRequest();
        // Only the site is set; sent over the connection.
        siteRequest.setServiceSite(site);
        return TradeConnection.sendOverConnection(siteRequest, handler);
    }

    public static int sendOtcLookup(String productCode, Handler handler) {
        // These three product queries each set the product code and send with paging off.
        ProdStatusRequest statusRequest = new ProdStatusRequest();
        statusRequest.setProdCode(productCode);
        return sendRequest(statusRequest, handler, false);
    }

    public static int queryProdInfo(String productCode, Handler handler) {
        IpoProdInfoRequest infoRequest = new IpoProdInfoRequest();
        infoRequest.setProdCode(productCode);
        return sendRequest(infoRequest, handler, false);
    }

    public static int queryBankProducts(String productCode, Handler handler) {
        ProdInfoRequest infoRequest = new ProdInfoRequest();
        // A null code asks without a product filter.
        if (productCode != null) {
            infoRequest.setProdCode(productCode);
        }
        return sendRequest(infoRequest, handler, false);
    }

    /** The electronic contract of the product (function 28385); a row means it is signed. */
    public static int queryElecContract(String prodtaNo, String productCode, String prodType, Handler handler) {
        // TA number, code and type are set, and the packet is sent with paging off.
        ProductInfoRequest contractRequest = new ProductInfoRequest();
        contractRequest.setProdtaNo(prodtaNo);
        contractRequest.setProdCode(productCode);
        contractRequest.setProdType(prodType);
        return sendRequest(contractRequest, handler, false);
    }

    /** Signs the electronic contract of the product (function 28384). */
    public static int signElecContract(String productCode, String prodType, String signFlag, Handler handler) {
        SubRiskFlagRequest signRequest = new SubRiskFlagRequest();
        signRequest.setProdCode(productCode);
        // prod_type is written by field name, and the sign flag through its setter.
        signRequest.setField("prod_type", prodType);
        signRequest.setSubRiskFlag(signFlag);
        return sendRequest(signRequest, handler, false);
    }

    public static int queryBankEnableAmount(String productCode, Handler handler) {
        com.wellebex.client.common.business.trade.product.fundtrade.EnableAmountRequest amountRequest =
            new com.wellebex.client.common.business.trade.product.fundtrade.EnableAmountRequest();
        // Uses the fund-trade EnableAmountRequest, named in full because the fund-query package
        // has a class of the same name.
        amountRequest.setProdCode(productCode);
        return sendRequest(amountRequest, handler, false);
    }

    /** The amount the price buys: 834023 on the ifs aisle, 10491 otherwise. */
    public static int queryEnableBuyAmount(String price, String productCode, String prodtaNo, String prodProp,
        Handler handler) {
        // "ifs" sends a BuyRequest carrying the price and product fields; any other aisle uses
        // EntrustPriceOrderRequest with the same four values.
        if (WinnerApplication.getInstance().getParamConfig().getConfig("trade_otc_aisle").equals("ifs")) {
            BuyRequest ifsRequest = new BuyRequest();
            ifsRequest.setEntrustPrice(price);
            ifsRequest.setProdCode(productCode);
            ifsRequest.setProdtaNo(prodtaNo);
            ifsRequest.setProdProp(prodProp);
            return sendRequest(ifsRequest, handler, false);
        }
        EntrustPriceOrderRequest otcRequest = new EntrustPriceOrderRequest();
        otcRequest.setEntrustPrice(price);
        otcRequest.setProdCode(productCode);
        otcRequest.setProdtaNo(prodtaNo);
        otcRequest.setProdProp(prodProp);
        return sendRequest(otcRequest, handler, false);
    }

    /** The amount that can be sold: 834022 on the ifs aisle, 10490 otherwise. */
    public static int queryEnableSaleAmount(String productCode, String prodtaNo, String prodProp, Handler handler) {
        // "ifs" uses SellRequest; the other aisle uses the fund-query EnableAmountRequest with the
        // same three values.
        if (WinnerApplication.getInstance().getParamConfig().getConfig("trade_otc_aisle").equals("ifs")) {
            SellRequest ifsRequest = new SellRequest();
            ifsRequest.setProdCode(productCode);
            ifsRequest.setProdtaNo(prodtaNo);
            ifsRequest.setProdProp(prodProp);
            return sendRequest(ifsRequest, handler, false);
        }
        com.wellebex.a.c.a.a.k.fundquery.EnableAmountRequest otcRequest =
            new com.wellebex.a.c.a.a.k.fundquery.EnableAmountRequest();
        otcRequest.setProdCode(productCode);
        otcRequest.setProdtaNo(prodtaNo);
        otcRequest.setProdProp(prodProp);
        return sendRequest(otcRequest, handler, false);
    }

    /** The shares held of the product: 834018 on the ifs aisle, 10451 otherwise. */
    public static int queryEnableShares(String productCode, Handler handler) {
        if (WinnerApplication.getInstance().getParamConfig().getConfig("trade_otc_aisle").equals("ifs")) {
            AmountQueryRequest ifsRequest = new AmountQueryRequest();
            ifsRequest.setProdCode(productCode);
            return sendRequest(ifsRequest, handler, false);
        }
        // The non-"ifs" aisle reuses queryAvailableShares.
        return queryAvailableShares(productCode, handler);
    }

    public static int queryAvailableShares(String productCode, Handler handler) {
        // Only the product code is set; paging is off.
        EnableAmountFundRequest sharesRequest = new EnableAmountFundRequest();
        sharesRequest.setProdCode(productCode);
        return sendRequest(sharesRequest, handler, false);
    }

    public static int sendOtcQuery(String productCode, String prodtaNo, String balance, Handler handler) {
        // These three send the code, TA number and a balance or amount, with paging off.
        ProdEntrustBalanceRequest entrustRequest = new ProdEntrustBalanceRequest();
        entrustRequest.setProdCode(productCode);
        entrustRequest.setProdtaNo(prodtaNo);
        entrustRequest.setEntrustBalance(balance);
        return sendRequest(entrustRequest, handler, false);
    }

    public static int sendPurchase(String productCode, String prodtaNo, String balance, Handler handler) {
        EntrustBalanceOrderCRequest entrustRequest = new EntrustBalanceOrderCRequest();
        entrustRequest.setProdCode(productCode);
        entrustRequest.setProdtaNo(prodtaNo);
        entrustRequest.setEntrustBalance(balance);
        return sendRequest(entrustRequest, handler, false);
    }

    public static int sendRedeem(String productCode, String prodtaNo, String amount, Handler handler) {
        AmountOrderRequest entrustRequest = new AmountOrderRequest();
        entrustRequest.setProdCode(productCode);
        entrustRequest.setProdtaNo(prodtaNo);
        entrustRequest.setAmount(amount);
        return sendRequest(entrustRequest, handler, false);
    }

    public static int submitSubscription(String productCode, String prodtaNo, String balance, String hopeDate,
        Handler handler) {
        // These three submissions also carry the hoped-for date.
        FundEntrustBalanceQuery entrustRequest = new FundEntrustBalanceQuery();
        entrustRequest.setProdCode(productCode);
        entrustRequest.setProdtaNo(prodtaNo);
        entrustRequest.setEntrustBalance(balance);
        entrustRequest.setHopeDate(hopeDate);
        return sendRequest(entrustRequest, handler, false);
    }

    public static int submitPurchase(String productCode, String prodtaNo, String balance, String hopeDate,
        Handler handler) {
        FundEntrustBalanceRequest entrustRequest = new FundEntrustBalanceRequest();
        entrustRequest.setProdCode(productCode);
        entrustRequest.setProdtaNo(prodtaNo);
        entrustRequest.setEntrustBalance(balance);
        entrustRequest.setHopeDate(hopeDate);
        return sendRequest(entrustRequest, handler, false);
    }

    public static int submitRedeem(String productCode, String prodtaNo, String amount, String hopeDate,
        Handler handler) {
        FundEntrustAmountRequest entrustRequest = new FundEntrustAmountRequest();
        entrustRequest.setProdCode(productCode);
        entrustRequest.setProdtaNo(prodtaNo);
        entrustRequest.setEntrustAmount(amount);
        entrustRequest.setHopeDate(hopeDate);
        return sendRequest(entrustRequest, handler, false);
    }

    /** Opens the account at the bank product's TA (function 10320). */
    public static int submitBankOpen(String prodtaNo, Handler handler) {
        // Only the TA number is set.
        ProdtaSerialRequest openRequest = new ProdtaSerialRequest();
        openRequest.setProdtaNo(prodtaNo);
        return sendRequest(openRequest, handler, false);
    }

    public static int submitBankSubscription(String productCode, String prodtaNo, String balance,
        Handler handler) {
        // These bank-product submissions send the code, TA number and a balance, amount or allot
        // number, with paging off.
        EntrustBalanceOrderRequest entrustRequest = new EntrustBalanceOrderRequest();
        entrustRequest.setProdCode(productCode);
        entrustRequest.setProdtaNo(prodtaNo);
        entrustRequest.setEntrustBalance(balance);
        return sendRequest(entrustRequest, handler, false);
    }

    public static int submitBankPurchase(String productCode, String prodtaNo, String balance, Handler handler) {
        EntrustBalanceSubmitRequest entrustRequest = new EntrustBalanceSubmitRequest();
        entrustRequest.setProdCode(productCode);
        entrustRequest.setProdtaNo(prodtaNo);
        entrustRequest.setEntrustBalance(balance);
        return sendRequest(entrustRequest, handler, false);
    }

    public static int submitBankRedeem(String productCode, String prodtaNo, String allotNo, String amount,
        Handler handler) {
        AllotAmountRequest entrustRequest = new AllotAmountRequest();
        entrustRequest.setProdCode(productCode);
        entrustRequest.setProdtaNo(prodtaNo);
        entrustRequest.setAllotNo(allotNo);
        entrustRequest.setAmount(amount);
        return sendRequest(entrustRequest, handler, false);
    }

    public static int withdrawBankEntrust(String productCode, String prodtaNo, String allotNo, Handler handler) {
        AllotProdRequest withdrawRequest = new AllotProdRequest();
        withdrawRequest.setProdCode(productCode);
        // prodta_no is written by field name; withdrawService uses the same packet type without
        // it.
        withdrawRequest.setField("prodta_no", prodtaNo);
        withdrawRequest.setAllotNo(allotNo);
        return sendRequest(withdrawRequest, handler, false);
    }

    public static int queryAffianceProducts(String productCode, Handler handler) {
        ProdEndDateRequest productRequest = new ProdEndDateRequest();
        // A null code asks without a product filter.
        if (productCode != null) {
            productRequest.setProdCode(productCode);
        }
        return sendRequest(productRequest, handler, false);
    }

    /** Opens the account at the trust product's TA (function 8120). */
    public static int submitAffianceOpen(String prodtaNo, Handler handler) {
        // Uses the account-query ProdtaSerialRequest, named in full because the fund-trade package
        // has one of the same name.
        com.wellebex.a.c.a.a.k.accountquery.ProdtaSerialRequest openRequest =
            new com.wellebex.a.c.a.a.k.accountquery.ProdtaSerialRequest();
        openRequest.setProdtaNo(prodtaNo);
        return sendRequest(openRequest, handler, false);
    }

    public static int submitAffianceSubscription(String productCode, String prodtaNo, String balance,
        Handler handler) {
        // Code, TA number and balance; paging is off.
        ProdSerialRequest entrustRequest = new ProdSerialRequest();
        entrustRequest.setProdCode(productCode);
        entrustRequest.setProdtaNo(prodtaNo);
        entrustRequest.setEntrustBalance(balance);
        return sendRequest(entrustRequest, handler, false);
    }

    public static int withdrawAffianceEntrust(String productCode, String prodtaNo, String allotNo,
        Handler handler) {
        // Code, TA number and allot number; paging is off.
        AllotProdtaRequest withdrawRequest = new AllotProdtaRequest();
        withdrawRequest.setProdCode(productCode);
        withdrawRequest.setProdtaNo(prodtaNo);
        withdrawRequest.setAllotNo(allotNo);
        return sendRequest(withdrawRequest, handler, false);
    }

    /** Withdraws an OTC order: 834013 on the ifs aisle, 10414 otherwise. */
    public static int withdrawOtcEntrust(String productCode, String prodtaNo, String allotNo, Handler handler) {
        if (WinnerApplication.getInstance().getParamConfig().getConfig("trade_otc_aisle").equals("ifs")) {
            // The "ifs" aisle builds a raw record packet with named fields instead of a typed
            // request.
            RecordPacket ifsRequest = new RecordPacket(103, 834013);
            ifsRequest.setField("prod_code", productCode);
            ifsRequest.setField("prodta_no", prodtaNo);
            ifsRequest.setField("allot_no", allotNo);
            return sendRequest(ifsRequest, handler, false);
        }
        AllotProdOrderRequest withdrawRequest = new AllotProdOrderRequest();
        withdrawRequest.setProdCode(productCode);
        withdrawRequest.setProdtaNo(prodtaNo);
        withdrawRequest.setAllotNo(allotNo);
        return sendRequest(withdrawRequest, handler, false);
    }

    public static int queryProduct(String productCode, Handler handler) {
        // Only the product code; paging is off.
        ProdDetailRequest detailRequest = new ProdDetailRequest();
        detailRequest.setProdCode(productCode);
        return sendRequest(detailRequest, handler, false);
    }

    public static int entrustService(String productCode, String prodtaNo, String beginDate, String endDate,
        String balance, Handler handler) {
        // Code, TA number, date range and consume balance; paging is off.
        ConsumeDetailRequest entrustRequest = new ConsumeDetailRequest();
        entrustRequest.setProdCode(productCode);
        entrustRequest.setProdtaNo(prodtaNo);
        entrustRequest.setBeginDate(beginDate);
        entrustRequest.setEndDate(endDate);
        entrustRequest.setConsumeBalance(balance);
        return sendRequest(entrustRequest, handler, false);
    }

    public static int unsubscribeService(String productCode, String originalAppno, String prodtaNo,
        Handler handler) {
        // Code, original application number and TA number.
        OriginalAppRequest cancelRequest = new OriginalAppRequest();
        cancelRequest.setProdCode(productCode);
        cancelRequest.setOriginalAppno(originalAppno);
        cancelRequest.setProdtaNo(prodtaNo);
        return sendRequest(cancelRequest, handler, false);
    }

    public static int withdrawService(String productCode, String allotNo, Handler handler) {
        // Code and allot number only, with no TA number.
        AllotProdRequest withdrawRequest = new AllotProdRequest();
        withdrawRequest.setProdCode(productCode);
        withdrawRequest.setAllotNo(allotNo);
        return sendRequest(withdrawRequest, handler, false);
    }

    public static void queryFundAccountInfo(Handler handler) {
        // Function 7723 on 103 with paging on.
        sendRequest(new TableRow2(103, 7723), handler, true);
    }

    public static void sendAppClientBind(String appClientId, String fundAccount, Handler handler) {
        RecordPacket packet = new RecordPacket(117, 710030);
        packet.setField("app_client_id", appClientId);
        packet.setField("sysnode_id", "1");
        packet.setField("fund_account", fundAccount);
        // fillLoginFields runs after fund_account is set, so a non-empty fundAccount is kept. The
        // direct TradeConnection.sendRequest adds no request_num.
        fillLoginFields(packet);
        TradeConnection.sendRequest(packet, handler, false);
    }

    public static void sendBankBalanceQuery(String bankNo, String moneyType, String fundAccount, Handler handler) {
        // Each argument maps to its setter; paging is off.
        BankBalanceQuery balanceQuery = new BankBalanceQuery();
        balanceQuery.setMoneyType(moneyType);
        balanceQuery.setBankNo(bankNo);
        balanceQuery.setFundAccount(fundAccount);
        sendRequest(balanceQuery, handler, false);
    }

    public static RecordPacket sendOtcHoldingQuery(String fundAccount, Handler handler) {
        OtcHoldingQuery holdingQuery = new OtcHoldingQuery();
        // A null account leaves it unset. The sent packet is returned to the caller.
        if (fundAccount != null) {
            holdingQuery.setFundAccount(fundAccount);
        }
        sendRequest(holdingQuery, handler, false);
        return holdingQuery;
    }

    public static void queryFundList(Handler handler) {
        FundInfoRequest fundInfoRequest = new FundInfoRequest();
        // ofund_type is fixed to "m".
        fundInfoRequest.setField("ofund_type", "m");
        sendRequest(fundInfoRequest, handler, false);
    }

    public static void sendOptionQuery(String optionCode, String account, Handler handler) {
        // Code and account; paging is off.
        OptionQueryRequest optionQuery = new OptionQueryRequest();
        optionQuery.setOptionCode(optionCode);
        optionQuery.setAccount(account);
        sendRequest(optionQuery, handler, false);
    }

    public static void sendBankFlowQuery(String bankNo, String moneyType, String fundAccount, Handler handler) {
        BankTransferQueryRequest flowQuery = new BankTransferQueryRequest();
        flowQuery.setMoneyType(moneyType);
        // bank_no is written by field name; the other two go through setters.
        flowQuery.setField("bank_no", bankNo);
        flowQuery.setFundAccount(fundAccount);
        sendRequest(flowQuery, handler, false);
    }

    public static void queryCustomerInfo(Handler handler) {
        // Function 653 on 104 with paging off.
        sendRequest(new TableRow2(104, 653), handler, false);
    }

    public static void sendStockInfoQuery(String account, Handler handler) {
        // Account only; paging is off.
        StockInfoRequest infoRequest = new StockInfoRequest();
        infoRequest.setAccount(account);
        sendRequest(infoRequest, handler, false);
    }

    public static void sendOptionCodeQuery(String exchangeType, String optionCode, Handler handler) {
        OptionContractInfo codeRequest = new OptionContractInfo();
        codeRequest.setExchangeType(exchangeType);
        // option_code is written by field name.
        codeRequest.setField("option_code", optionCode);
        sendRequest(codeRequest, handler, false);
    }

    public static void sendFinanceOrder(String code, String account, String amount, Handler handler) {
        // Code, account and amount; paging is off.
        FinanceOrderRequest orderRequest = new FinanceOrderRequest();
        orderRequest.setCode(code);
        orderRequest.setAccount(account);
        orderRequest.setAmount(amount);
        sendRequest(orderRequest, handler, false);
    }

    public static void sendRecurringCancelQuery(Handler handler) {
        // The fields are fixed: query_direction "1", action_in "1", cancel_flag "1" and
        // request_num "1000".
        TableRow2 packet = new TableRow2(103, 7630);
        packet.setField("query_direction", "1");
        packet.setField("request_num", "1000");
        packet.setField("action_in", "1");
        packet.setField("cancel_flag", "1");
        sendRequest(packet, handler, true);
    }

    public static void sendOtcAccountInfo(String fundAccount, Handler handler) {
        // Both aisles set only the fund account, on different packet types.
        if (WinnerApplication.getInstance().getParamConfig().getConfig("trade_otc_aisle").equals("ifs")) {
            IfsOtcAccountInfoRequest ifsRequest = new IfsOtcAccountInfoRequest();
            ifsRequest.setFundAccount(fundAccount);
            sendRequest(ifsRequest, handler, false);
        } else {
            OtcAccountInfoRequest otcRequest = new OtcAccountInfoRequest();
            otcRequest.setFundAccount(fundAccount);
            sendRequest(otcRequest, handler, false);
        }
    }

    public static void sendNoticeRequest(String noticeType, String account, String startDate, Handler handler) {
        // Type, account and start date; paging is off.
        NoticeRequest noticeRequest = new NoticeRequest();
        noticeRequest.setNoticeType(noticeType);
        noticeRequest.setAccount(account);
        noticeRequest.setStartDate(startDate);
        sendRequest(noticeRequest, handler, false);
    }

    public static RecordPacket sendRepoInfoQuery(String account, Handler handler) {
        RepurchaseProductQuery infoRequest = new RepurchaseProductQuery();
        // A null account sends no stock_account. The sent packet is returned.
        if (account != null) {
            infoRequest.setField("stock_account", account);
        }
        sendRequest(infoRequest, handler, false);
        return infoRequest;
    }

    public static void queryFundTradeList(Handler handler) {
        // Function 7414 on 103 with paging on.
        sendRequest(new TableRow2(103, 7414), handler, true);
    }

    public static void sendNoticeConfirm(String account, String noticeNo, String confirmFlag, Handler handler) {
        // Notice number, account and confirm flag; paging is off.
        NoticeConfirmRequest confirmRequest = new NoticeConfirmRequest();
        confirmRequest.setNoticeNo(noticeNo);
        confirmRequest.setAccount(account);
        confirmRequest.setConfirmFlag(confirmFlag);
        sendRequest(confirmRequest, handler, false);
    }

    public static void sendStockExtraQuery(Handler handler) {
        // A bare packet with paging off.
        sendRequest(new StockExtraQuery(), handler, false);
    }

    public static void sendRepoContractQuery(String account, Handler handler) {
        SrpContractRequest contractRequest = new SrpContractRequest();
        // stock_account is set even when null.
        contractRequest.setField("stock_account", account);
        sendRequest(contractRequest, handler, false);
    }

    public static RecordPacket sendBankListRequest(String account, Handler handler) {
        BankListRequest listRequest = new BankListRequest();
        // A null account leaves it unset; the sent packet is returned.
        if (account != null) {
            listRequest.setAccount(account);
        }
        sendRequest(listRequest, handler, false);
        return listRequest;
    }

    public static void queryMarginInfo(Handler handler) {
        // A bare packet with paging off.
        sendRequest(new MarginInfoRequest(), handler, false);
    }

    public static RecordPacket sendFinanceInfoQuery(String account, Handler handler) {
        FinanceInfoRequest infoRequest = new FinanceInfoRequest();
        // A null account leaves it unset; the sent packet is returned.
        if (account != null) {
            infoRequest.setAccount(account);
        }
        sendRequest(infoRequest, handler, false);
        return infoRequest;
    }

    public static void queryFundCompanies(Handler handler) {
        // The same bare packet in both methods: paging off here, on in the paged variant.
        sendRequest(new FundCompanyRecord(), handler, false);
    }

    public static void queryFundCompaniesPaged(Handler handler) {
        sendRequest(new FundCompanyRecord(), handler, true);
    }

    public static void sendBankInfoRequest(String account, Handler handler) {
        // Account only; paging is off.
        BankInfoRequest infoRequest = new BankInfoRequest();
        infoRequest.setAccount(account);
        sendRequest(infoRequest, handler, false);
    }

    public static int queryHkInfo(Handler handler) {
        MoneyTypeInfo marketInfoRequest = new MoneyTypeInfo();
        // The money type "hk" is fixed; sent over the connection.
        marketInfoRequest.setMoneyType("hk");
        return TradeConnection.sendOverConnection(marketInfoRequest, handler);
    }

    public static void sendBankSignRequest(String account, Handler handler) {
        // Account only, with paging on.
        BankSignRequest signRequest = new BankSignRequest();
        signRequest.setAccount(account);
        sendRequest(signRequest, handler, true);
    }

    public static int queryFuturesHoldings(Handler handler) {
        // These futures queries on 111 send bare packets with paging on.
        return sendRequest(new TableRow2(111, 1504), handler, true);
    }

    public static void sendOptionAccountQuery(String account, Handler handler) {
        // Account only; paging is off.
        OptionAccountRequest accountRequest = new OptionAccountRequest();
        accountRequest.setAccount(account);
        sendRequest(accountRequest, handler, false);
    }

    public static int queryFuturesOrders(Handler handler) {
        return sendRequest(new TableRow2(111, 1506), handler, true);
    }

    public static int queryFuturesDeals(Handler handler) {
        return sendRequest(new TableRow2(111, 1503), handler, true);
    }

    public static void sendDefaultStockEntrust(Handler handler) {
        // The code, amount, price, direction, prop and exchange type are fixed values.
        StockEntrustRequest entrustRequest = new StockEntrustRequest();
        entrustRequest.setStockCode("799999");
        entrustRequest.setEntrustAmount("1");
        entrustRequest.setEntrustPrice("1");
        entrustRequest.setEntrustBs("1");
        entrustRequest.setEntrustProp("6");
        entrustRequest.setExchangeType("1");
        // Takes the first stock account listed under "1". A missing current account, map entry or
        // list item throws; the catch shows a toast and returns without sending.
        try {
            entrustRequest.setStockAccount(WinnerApplication.getInstance().getTradeManager()
                .getCurrentAccount().getAccountsByCode().get("1").get(0));
        } catch (Exception e) {
            StringUtils.showToast("\u80a1\u4e1c\u8d26\u53f7\u5f02\u5e38");
            return;
        }
        sendRequest(entrustRequest, handler, false);
    }

    // The futures order screen's own funds query: its currency's record (FuturesPuTongWeiTuoActivity).
    public static int requestFuturesRefresh(Handler handler) {
        BalanceQueryRequest packet = new BalanceQueryRequest();
        // money_type "0", sent through sendBusinessDefaultD, so paging is on.
        packet.setMoneyType("0");
        return sendBusinessDefaultD(packet, handler);
    }

    public static int queryFuturesFund(Handler handler) {
        // Function 1508 with an empty money_type and paging on.
        TableRow2 packet = new TableRow2(111, 1508);
        packet.setField("money_type", "");
        return sendRequest(packet, handler, true);
    }


    // The screens send their own trade packets under the names below: queries with the default
    // request_num (as sendBusinessDefault), orders and other submissions as they are.

    public static int sendRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendBusinessDefaultD(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendQuery(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int queryEnableAmount(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendCreditQuery(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendTyRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendTyQuery(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendBizRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendBusinessRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendRecord(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendJbRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendEntrustStatus(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendRiskQuestionnaire(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendRequestS(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendAccountContentRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendRepurchaseReturnQuery(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendERequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendStockQueryD(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int queryBondFinance(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendQueryRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendAlternateRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendPacket(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int sendPacketD(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    public static int send(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    /**
     * From here to modifyClientRights each wrapper sends with paging off.
     */
    public static int sendJaRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int submitRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendSrpContract(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendEntrustCancel(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int cancelEntrust(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendTradeRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendFundTransfer(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendFundOpenAccount(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendFhRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendFiRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendLogin(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendAssureRatioRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int submit(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendEntrustNoRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendDeprecatedSeatRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendStockEntrustRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendZhanqiSubmit(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendWithdrawConfirm(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendLofEntrust(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int sendEntrustRequest(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    public static int modifyClientRights(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, false);
    }

    /**
     * These three let the caller choose the paging flag.
     */
    public static int sendMarginRequest(RecordPacket packet, Handler handler, boolean paging) {
        return sendRequest(packet, handler, paging);
    }

    public static int sendQuery(RecordPacket packet, Handler handler, boolean paging) {
        return sendRequest(packet, handler, paging);
    }

    public static int sendZhanqiQuery(RecordPacket packet, Handler handler, boolean paging) {
        return sendRequest(packet, handler, paging);
    }

    /**
     * The two-argument form defaults to paging on.
     */
    public static int sendZhanqiQuery(RecordPacket packet, Handler handler) {
        return sendRequest(packet, handler, true);
    }

    /**
     * The three tagged senders pass keepToken true, so request_num defaults to "1000".
     */
    public static int sendBusinessWithTag(RecordPacket packet, Handler handler, String tag) {
        return sendRequestWithTag(packet, handler, true, tag);
    }

    public static int sendBusinessWithTagB(RecordPacket packet, Handler handler, String tag) {
        return sendRequestWithTag(packet, handler, true, tag);
    }

    public static int sendMarginQueryWithTag(RecordPacket packet, Handler handler, String tag) {
        return sendRequestWithTag(packet, handler, true, tag);
    }

    // Queries the screens ask for under these names.

    // Quote requests the screens send under these names.

    public static int sendOrderListB(List<SecurityKey> list, byte[] fields, Handler handler) {
        // Its callers read the reply as a plain quote view (function 1039), not a combined packet.
        return sendQuoteFieldRequest(list, fields, handler);
    }

    /** The text of one pushed message; the reply is 731004. */
    public static int requestMessageDetail(String messageId, Handler handler) {
        PushMessageContent content = new PushMessageContent();
        // Only the message id is set; sent over the connection.
        content.setPushMsgId(messageId);
        return TradeConnection.sendOverConnection(content, handler);
    }

    /** Marks one of the user's pushed messages read (731009). */
    public static int sendReadReceipt(String userId, String messageId, Handler handler) {
        PushMessageStatus status = new PushMessageStatus();
        // User id and message id.
        status.setPushUserId(userId);
        status.setPushMsgId(messageId);
        return TradeConnection.sendOverConnection(status, handler);
    }

    /** Money-fund order for a cash product (trade_cash_product_type "0", fund type "m"); the reply is 7475. */
    public static void sendRecordRequest(String fundCode, String fundCompany, String balance, Handler handler) {
        // Function 7475 with code, company and balance; paging is off.
        RecordPacket recordRequest = new RecordPacket(103, 7475);
        recordRequest.setField("fund_code", fundCode);
        recordRequest.setField("fund_company", fundCompany);
        recordRequest.setField("balance", balance);
        sendRequest(recordRequest, handler, false);
    }

    /** Fund subscription (认购, 7401) or purchase (申购, 7402), answered under the same id. The bonus type goes only when set, the risk levels only under "1-21-5-13". */
    public static void sendFundTransfer(int functionId, String fundCode, String fundCompany, String balance, String chargeType,
        String priceType, String bonusType, String fundRiskLevel, Handler handler) {
        // functionId picks 7401 or 7402 as the caller passes it. dividendmethod is added only when
        // bonusType is non-null.
        RecordPacket purchaseRequest = new RecordPacket(103, functionId);
        purchaseRequest.setField("fund_code", fundCode);
        purchaseRequest.setField("fund_company", fundCompany);
        purchaseRequest.setField("balance", balance);
        purchaseRequest.setField("charge_type", chargeType);
        purchaseRequest.setField("price_type", priceType);
        if (bonusType != null) purchaseRequest.setField("dividendmethod", bonusType);
        if (WinnerApplication.getInstance().getFunctionConfig().isEnabled("1-21-5-13")) {
            purchaseRequest.setField("client_risklevel", FundRiskManager.getUserCache().getClientRiskLevel());
            purchaseRequest.setField("fund_risklevel", fundRiskLevel);
        }
        sendRequest(purchaseRequest, handler, false);
    }

    /** The fund risk questionnaire (7426) for the given organ flag. */
    public static int sendBondQuery(String organFlag, Handler handler) {
        RiskQuestionPacket questionRequest = new RiskQuestionPacket();
        // organ_flag is the only field, and paging is on.
        questionRequest.setField("organ_flag", organFlag);
        return sendRequest(questionRequest, handler, true);
    }

    /** Entrust price and amount of a code on the given market (393). */
    public static int queryTradeInfo(String exchangeType, String stockCode, Handler handler) {
        TransferRequest tradeInfoRequest = new TransferRequest();
        // Exchange type and stock code; paging is off.
        tradeInfoRequest.setExchangeType(exchangeType);
        tradeInfoRequest.setStockCode(stockCode);
        return sendRequest(tradeInfoRequest, handler, false);
    }

    /** Enable amount of an option order (9110), read from the reply's enable_amount. */
    public static int queryEnableAmount(String optionCode, String price, String entrustProp, String entrustOc,
        String coveredFlag, String entrustBs, String exchangeType, String optionAccount, Handler handler) {
        OptionOrderRequest amountRequest = new OptionOrderRequest();
        amountRequest.setOptionCode(optionCode);
        amountRequest.setPrice(price);
        amountRequest.setEntrustProp(entrustProp);
        // entrust_oc and covered_flag are written by field name; the rest go through setters.
        amountRequest.setField("entrust_oc", entrustOc);
        amountRequest.setField("covered_flag", coveredFlag);
        amountRequest.setEntrustBs(entrustBs);
        amountRequest.setExchangeType(exchangeType);
        amountRequest.setOptionAccount(optionAccount);
        return sendRequest(amountRequest, handler, false);
    }

    /** Covered lock (entrust_bs "1") or unlock ("2") of underlying stock; the reply is 9131. */
    public static int sendFundInfo(String fundAccountComm, String fundAccountOpt, String stockAccount,
        String stockCode, String exchangeType, String entrustBs, String amount, Handler handler) {
        RecordPacket coveredRequest = new RecordPacket(103, 9131);
        // Every field is written by name from the arguments, with amount as entrust_amount.
        coveredRequest.setField("fund_account_comm", fundAccountComm);
        coveredRequest.setField("fund_account_opt", fundAccountOpt);
        coveredRequest.setField("stock_account", stockAccount);
        coveredRequest.setField("stock_code", stockCode);
        coveredRequest.setField("exchange_type", exchangeType);
        coveredRequest.setField("entrust_bs", entrustBs);
        coveredRequest.setField("entrust_amount", amount);
        return sendRequest(coveredRequest, handler, false);
    }

    /** Dynamic password (token) synchronisation: the token serial number and two successive passwords. */
    public static int syncDynamicPassword(String account, String inputContent, String contentType,
        String tokenSerialNo, String dynPwd1, String dynPwd2, Handler handler) {
        DynamicPasswordRequest syncRequest = new DynamicPasswordRequest();
        // DynamicPasswordRequest is one of the four types whose session fields fillLoginFields
        // skips, so only the device fields are added.
        syncRequest.setAccountContent(account);
        syncRequest.setInputContent(inputContent);
        syncRequest.setField("content_type", contentType);
        syncRequest.setField("token_serial_no", tokenSerialNo);
        syncRequest.setDynPwd(dynPwd1);
        syncRequest.setField("dyn_pwd2", dynPwd2);
        return sendRequest(syncRequest, handler, false);
    }

    /** Transfer between the client's own fund accounts (9603); returns the request number the reply carries. */
    public static int sendAccountTransfer(String outAccount, String inAccount, String balance, String moneyType,
        Handler handler) {
        TableRow2 transferRequest = new TableRow2(StringUtils.getSystemNo(), 9603);
        // Uses the system number from StringUtils.getSystemNo; paging is off.
        transferRequest.setField("fund_account_out", outAccount);
        transferRequest.setField("fund_account_in", inAccount);
        transferRequest.setField("occur_balance", balance);
        transferRequest.setField("money_type", moneyType);
        return sendRequest(transferRequest, handler, false);
    }

    /** Password change: 28018 for account type 2, else 201; passwordType is "1" fund, "2" trade, "3" communication. */
    public static int sendFundApplyEnd(String newPasswordCheck, String oldPassword, String newPassword, int accountType,
        String passwordType, Handler handler) {
        if (accountType == 2) {
            // Account type 2 sends the new-password check too; any other type sends only the type
            // and the old and new passwords.
            PasswordModifyRequest modifyRequest = new PasswordModifyRequest();
            modifyRequest.setPasswordType(passwordType);
            modifyRequest.setOldPassword(oldPassword);
            modifyRequest.setNewPassword(newPassword);
            modifyRequest.setNewPasswordCheck(newPasswordCheck);
            return sendRequest(modifyRequest, handler, false);
        }
        PasswordChangeRequest changeRequest = new PasswordChangeRequest();
        changeRequest.setField("password_type", passwordType);
        changeRequest.setField("old_password", oldPassword);
        changeRequest.setField("new_password", newPassword);
        return sendRequest(changeRequest, handler, false);
    }
}
