/*
 * Builds one shared lookup table that maps string menu ids to the screen each id opens, plus a
 * display caption and, for many trade entries, an icon resource id. The constructor fills the
 * table in a fixed order and picks some target screens from values in the application's parameter
 * config. It then lets the menu setting's captions replace the built-in ones, and finally adds two
 * entries that keep their literal captions. As a side effect it also writes labels and title
 * resources into static fields of MenuItems. Callers get the shared object through getInstance,
 * look entries up by exact id with findItem, and can add more entries at run time through addItem.
 */
package com.wellebex.winner.application.menu;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.AccountManageActivity;
import com.wellebex.winner.application.hsactivity.brokers.fzzq.QuanYouHuiActivity;
import com.wellebex.winner.application.hsactivity.browser.HtmlActivity;
import com.wellebex.winner.application.hsactivity.guide.GuideActivity;
import com.wellebex.winner.application.hsactivity.home.ZhiGuActivity;
import com.wellebex.winner.application.hsactivity.home.components.IndexWidgetSetting;
import com.wellebex.winner.application.hsactivity.home.components.SalesDepartmentInfoActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hybird.HybridBrowserActivity;
import com.wellebex.winner.application.hsactivity.hybird.InfoDetailActivity;
import com.wellebex.winner.application.hsactivity.info.activity.DisplayContent;
import com.wellebex.winner.application.hsactivity.info.activity.FZInfo;
import com.wellebex.winner.application.hsactivity.info.activity.InfoHybridActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoRealtimeActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoSerialsActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceListActivity;
import com.wellebex.winner.application.hsactivity.info.activity.NewF10QuoteActivity;
import com.wellebex.winner.application.hsactivity.info.activity.StockInformationMoreActivity;
import com.wellebex.winner.application.hsactivity.message.MessageCenterActivity;
import com.wellebex.winner.application.hsactivity.productstore.DetailActivity;
import com.wellebex.winner.application.hsactivity.productstore.HTProductStoreActivity;
import com.wellebex.winner.application.hsactivity.productstore.InvestMoreListViewActivity;
import com.wellebex.winner.application.hsactivity.productstore.MultiFinanMoreListViewActivity;
import com.wellebex.winner.application.hsactivity.productstore.ProductStoreActivity;
import com.wellebex.winner.application.hsactivity.quote.block.ExitMarketStockActivity;
import com.wellebex.winner.application.hsactivity.quote.block.RegionActivity;
import com.wellebex.winner.application.hsactivity.quote.block.RegionDetailListActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateActivity;
import com.wellebex.winner.application.hsactivity.quote.dde.QuoteDDEListActivity;
import com.wellebex.winner.application.hsactivity.quote.dde.StockDDEActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundCompanyDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundMarketActivity;
import com.wellebex.winner.application.hsactivity.quote.hk.AHActivity;
import com.wellebex.winner.application.hsactivity.quote.hk.HKMainBordActivity;
import com.wellebex.winner.application.hsactivity.quote.hk_sh.HkShMainBordActivity;
import com.wellebex.winner.application.hsactivity.quote.indexs.DapanStockActivity;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineActivity;
import com.wellebex.winner.application.hsactivity.quote.main.view.FuturesList;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteList;
import com.wellebex.winner.application.hsactivity.quote.mystock.EditMyStockActivity;
import com.wellebex.winner.application.hsactivity.quote.option.StockOptionActivity;
import com.wellebex.winner.application.hsactivity.quote.option.StockOptionDetailListActivity;
import com.wellebex.winner.application.hsactivity.quote.outerexchange.OuterExchangeActivity;
import com.wellebex.winner.application.hsactivity.quote.outerplate.OuterPlateActivity;
import com.wellebex.winner.application.hsactivity.quote.outerplate.ShowDataSetDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.ForeignExchangeSortActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.FuturesPaiming;
import com.wellebex.winner.application.hsactivity.quote.sort.GlobalIndexActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.OuterDiscActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.PaimingStockActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.ShareTransferPaimingActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiActivity;
import com.wellebex.winner.application.hsactivity.register.PhoneNumLoginActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeScannerActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeUpdaterActivity;
import com.wellebex.winner.application.hsactivity.setting.About;
import com.wellebex.winner.application.hsactivity.setting.FriendRecommendActivity;
import com.wellebex.winner.application.hsactivity.setting.UserSetActivity;
import com.wellebex.winner.application.hsactivity.sites.SiteSelectActivity;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyActivity;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyQuery;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyQuestionMacs;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyQuestionnaire;
import com.wellebex.winner.application.hsactivity.trade.bank.BankTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.BjhgEarlyPurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.BjhgQuoteQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.BuZaiXuZuoYuYueActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.HistoryDealQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.HistoryEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.OptionQuerySection;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.QuoteRepurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TDEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TiQianGouHuiActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TiQianGouHuiYuYueChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TiQianGouHuiYuYueCheXiaoChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.UnfinishCashBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.WeiDaoQiActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.XinKaiHuiGouActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.ZhanQiTiaoZhengActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.ZhiYaKuDengJiMingXiChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.AgencyTransferHisQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyApplyBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyPage;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyTransferBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeHistroyPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeMoneyPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeWithdrawPage;
import com.wellebex.winner.application.hsactivity.trade.base.activity.FzzqLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LockActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SwitchSessionActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeFuctionGuideActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.CodeStateActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.CrashRengouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFDealQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFHisEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFMoneyDealQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFMoneyEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFMoneyHisEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.MoneySSCCActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.MoneyShenGouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.MoneyShuHuiActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.RenGouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.SSCCActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.SharesRedemptionActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.ShenGouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.ShuHuiActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractAccountOpenActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractAgreementSignActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractHistroyActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractReserveCashActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractSignActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractTodayActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractUnSignActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundFenhongActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundHisApplyActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundHisDealActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundInfoActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundLotActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundMoreAccountActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRengouActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRiskQuestionActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundShengouActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundShuhuiActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundTodayApplyActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundUsersActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKAmoutQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKCompanyActionDeclarationActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKFractionBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKFractionSellActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKFundsQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKRateQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKStockBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKStockSellActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKStockTabActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKVoteDeclarationActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundMainActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundMergeActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundPurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundRedeemActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundSplitActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundSubscribeActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundZTGActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankAccountActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankFastTransferActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankMasterSlaveActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankTodayMoneyDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankTransferDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.myaccount.MineAccountFundFinancingActivity;
import com.wellebex.winner.application.hsactivity.trade.myaccount.MineAccountStockActivity;
import com.wellebex.winner.application.hsactivity.trade.newstock.StockOtherFunctionActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketConfirmBuySellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketConfirmSellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketFixPriceBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketFixPriceSellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketIntentBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketIntentSellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketQuoteQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketWeiTuoChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketWeiTuoCheDanActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.ShareTransferEachBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.ShareTransferEachSellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.ShareTransferLimitBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.ShareTransferLimitSellActivity;
import com.wellebex.winner.application.hsactivity.trade.option.OptionCode;
import com.wellebex.winner.application.hsactivity.trade.option.OptionContractHold;
import com.wellebex.winner.application.hsactivity.trade.option.OptionCovered;
import com.wellebex.winner.application.hsactivity.trade.option.OptionCoveredHold;
import com.wellebex.winner.application.hsactivity.trade.option.OptionEntrust;
import com.wellebex.winner.application.hsactivity.trade.option.OptionExercise;
import com.wellebex.winner.application.hsactivity.trade.option.OptionMoney;
import com.wellebex.winner.application.hsactivity.trade.option.OptionNotradeWithdraw;
import com.wellebex.winner.application.hsactivity.trade.option.OptionTodayDeal;
import com.wellebex.winner.application.hsactivity.trade.option.OptionTodayEntrust;
import com.wellebex.winner.application.hsactivity.trade.option.OptionTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.option.OptionWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceDelivery;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceEntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceInfo;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceOpen;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceShare;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankEarmarkRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankInfo;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankOpen;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPREntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPREntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPRWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPurchase;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankShare;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeDealHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeEntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesDefiniteBuy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesDefiniteSale;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesDeliveryHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesInfo;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesIntentionBuy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesIntentionSale;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesMoney;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesOpen;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPREntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPREntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPRWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPriceBuy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPriceSale;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPurchase;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesQuote;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscribePurchase;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscribeRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscribeSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscribeWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeDeal;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeDealHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeEntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.service.ServiceEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.service.ServiceUnsubscribe;
import com.wellebex.winner.application.hsactivity.trade.otc.service.ServiceWithdraw;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionContractActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionExchangeActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionHisContractActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionHisEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionReferActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionReturnActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionRqActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionRzActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanAheadReturnActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanContractBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanHisContractBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanHisDealBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanHisEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanReferActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanTodayDealBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanTodayEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanUserBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialMarginRQMCActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialMarginRZMRActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialMoneyQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialStockQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXAgreementSignBusiness;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXHistoryQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXNewEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXNewRateQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXNewStockRationActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXNewWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXNewZhiyaQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXQuestionnaireActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockBackActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockCurrentActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockDanbaoActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockInitActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockNewRongzitActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockZhiyaActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXTradeMainActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.TradeHtmlActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.AccountEarnestMoneyQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.ClientCreditStocksObjectActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditAllStocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditCompactActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditComprehenActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditDebtActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditFinanceObjectActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditFinanceObjectDetailsActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditLimitActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditMoneyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditStockHolderQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditStocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditStocksObjectActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditStocksObjectDetailsActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditTreatyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CurBargainActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CurEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DBWLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DanBWBiaoDiChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DanBWCheDanActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DanBWDActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.FeiJYGHCXActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.FinancAllStocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.FinancStocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.FuZBDLSCXActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.HisBargainActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.HisEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginCashPaymentActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginMQHKActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginMQHQActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginNewStockRationActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginRQMCActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginRZMRActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginStockBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginStockSellActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginXQHQActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MoneyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MoneyFlowActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.RateQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.RateQueryUtfActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.StocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.TodayContractQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.UnFinishContractQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.WithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.XianJinHaiKuanActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.AssignTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesChaCheWeiTuo;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesChengJiaoActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesChiCangActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesLiShiChengjiaoActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesLiShiWeiTuoActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesPuTongWeiTuoActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesWeiTuoActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesZiJinActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BankCurDayFlowActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BankHisFlowActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BankPostBalanceActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BankSecuritiesActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BondActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BondRepurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.CurrenDayPurchaseSearch;
import com.wellebex.winner.application.hsactivity.trade.stock.DebtSwapActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.DebtSwapRequrchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.ETFCurEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.ETFHisEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.ETFPurchaseRedemptActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.FundMergeActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.FundSplitActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.NewStockRationActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.OTLofFundPurchaseRedeemActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.PasswordActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.PeiHaoActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.QuanZhengActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STCheckBillActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STChiCangActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STFundFlowActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STHisBargainActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STHisEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STMoneyActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STTodayDealActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STTodayEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STZhongQianQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockMarketBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockMarketSellActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockSellActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.StockRepurchaseTabActivity;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgAgreementSignBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgAutomaticSignBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgBuyBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgBuyList;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgCashCancelBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgCashOrderBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgEntrustQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgHisCodeBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgHisEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgOrderBackBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgOrderCancelBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgUnfinishQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgWithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.uniauth.DynamicPwdSynActivity;
import com.wellebex.winner.application.hsactivity.trade.uniauth.LastEchoInfoActivity;
import com.wellebex.winner.application.hsactivity.trade.uniauth.ReservedInfoEditActivity;
import com.wellebex.winner.application.hsactivity.trade.uniauth.UnifiedAuthActivity;
import com.wellebex.winner.application.hsactivity.trade.vote.StockNetVote;
import com.wellebex.winner.application.hsactivity.trade.vote.StockVoteMeeting;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.AgreementStatusActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashProtectActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashRedeemActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashRegisterActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.EarningRate;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.FundsReservePositionSetActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.HistoryBenefitActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.ProductPositionAndBenefitInfoActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.ReserveWithdrawActivity;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.config.item.ConfigItem;
import com.wellebex.winner.trade.menu.TradeFunctionItem;
import com.wellebex.winner.trade.HsTradeGeneralQueryActivity;
import com.wellebex.winner.trade.HsTradeMainActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOCalendarActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOLuckyQueryActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOLuckyQueryGDZQActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOMainActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOPayActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOStockDetailActivity;
import com.wellebex.winner.trade.bus.ipo.activity.PurchaseAllActivity;
import com.wellebex.winner.trade.bus.margin.CreditFinanceObjectFinishDetailsActivity;
import com.wellebex.winner.trade.bus.margin.CreditStocksObjectFinishDetailsActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds every entry in one map, and lookups never walk the id structure. A child id such as
 * "1-21-4-1" is found only by its full string, never through its parent "1-21-4", even though the
 * keys look like dash-separated paths.
 */
public class MenuRegistry
{

    /**
     * Stays null until the first getInstance call. After that the same object is returned for the
     * rest of the run, so the map built at that moment is the one every caller sees.
     */
    private static MenuRegistry instance;
    /**
     * Maps each menu id to the struct that describes its target. Values are never null because
     * every put builds a new struct. A later put under the same id replaces the earlier one, so
     * the last registration of an id wins. The map is filled in the constructor and afterwards
     * changes only through addItem and through setName on looked-up entries.
     */
    private HashMap<String, ActivityStruct> menuItems;

    /**
     * Private, so getInstance is the only way to build the registry. Construction reads the
     * WinnerApplication param config, menu setting and resources, so those must be available
     * before the first getInstance call. Each config-dependent choice below is made once, here, so
     * changing a config value after construction does not change which class an id opens.
     */
    private MenuRegistry()
    {
        // Created first so that the account-management entry just below can be stored before the
        // menu configuration is touched.
        menuItems = new HashMap<String, ActivityStruct>();

        // Keyed by a plain word rather than a dash-separated number, so it sits outside the
        // numbered id scheme and can only be found by this exact string.
        menuItems.put("account_manager", new ActivityStruct("账户管理", AccountManageActivity.class));

        // 初始化菜单配置
        MenuConfig.getInstance();
        // MenuConfig is initialised and its layout loaded for the static menuMode before any
        // numbered entry is registered. The same menuMode value is tested again near the end of
        // this constructor, where mode 2 puts the password entries once more.
        MenuConfig.getMenuLayout(MenuConfig.menuMode);

        // From here on the ids are dash-separated numbers. Each entry pairs a caption with the
        // activity class opened for that id; the two-argument entries in this group pass no icon
        // resource id.
        menuItems.put("1", new ActivityStruct("新手引导", GuideActivity.class));
        menuItems.put("1-1", new ActivityStruct("站点选择", SiteSelectActivity.class));
        // The registration entry is put only when app_type is something other than "fzzq". For
        // "fzzq" the id "1-3" is never registered, so findItem("1-3") returns null and any caller
        // must handle that case.
        if (!WinnerApplication.getInstance().getParamConfig().getConfig("app_type").equals("fzzq"))
        {
            menuItems.put("1-3", new ActivityStruct("注册", PhoneNumLoginActivity.class));
        }

        // The caption for the main screen comes from the app_name string resource instead of a
        // literal, so it follows that resource at construction time. syncTitles can still replace
        // it when the menu setting has a caption for "1-4".
        String appName = WinnerApplication.getInstance().getResources().getString(R.string.app_name);
        menuItems.put("1-4", new ActivityStruct(appName, HsMainActivity.class));
        menuItems.put("1-4-1", new ActivityStruct("首页设置", IndexWidgetSetting.class));
        menuItems.put("1-4-2", new ActivityStruct("营业部", SalesDepartmentInfoActivity.class));
        // These three "1-18" entries take menu-setting captions in syncTitles like any other id.
        // Only "1-18-4" and "1-18-5", which are put after that call, keep their literal captions
        // regardless of the menu setting.
        menuItems.put("1-18-1", new ActivityStruct("综合资讯3,4级", InfoServiceListActivity.class));
        menuItems.put("1-18-2", new ActivityStruct("资讯详情", DisplayContent.class));
        menuItems.put("1-18-3", new ActivityStruct("资讯标题列表", InfoSerialsActivity.class));

        // The realtime information id is a direct child of "1" and does not share the "1-18"
        // prefix of the other information screens; the prefix has no effect on lookup.
        menuItems.put("1-44", new ActivityStruct("实时资讯", InfoRealtimeActivity.class));

        // The id sits under the trade branch "1-21" yet opens a quote list screen. Ids carry no
        // type information, so an id's place in the numbering says nothing about which activity
        // runs.
        menuItems.put("1-21-31-1", new ActivityStruct("行情列表页面", QuoteList.class));

        // The edit-watchlist id "1-7-1" is registered without any entry under "1-7" itself; each
        // id stands alone in the map.
        menuItems.put("1-7-1", new ActivityStruct("编辑自选", EditMyStockActivity.class));
        menuItems.put("1-9", new ActivityStruct("综合排名", PaimingStockActivity.class));
        // The Hong Kong quote root "1-14" and its AH child "1-14-1" are separate keys, and
        // findItem returns one without needing the other.
        menuItems.put("1-14", new ActivityStruct("港股行情", HKMainBordActivity.class));
        menuItems.put("1-14-1", new ActivityStruct("港股AH", AHActivity.class));
        menuItems.put("1-48", new ActivityStruct("股转市场", ShareTransferPaimingActivity.class));
        // The outer-market target is chosen by the last character of the config value. A value
        // ending in "1", for example "1" or "21", registers OuterDiscActivity; any other value,
        // for example "0", registers OuterPlateActivity. Both branches use the same id and
        // caption, so callers see only a different class behind "1-15".
        if (WinnerApplication.getInstance().getParamConfig().getConfig("outer_disc_futures_data_source").endsWith("1"))
        {
            menuItems.put("1-15", new ActivityStruct("外盘行情", OuterDiscActivity.class)); 
        }
        else
        {
            menuItems.put("1-15", new ActivityStruct("外盘行情", OuterPlateActivity.class));
        }

        // The id "1-36" opens the Hong Kong-Shanghai quote board and is unrelated to the trade id
        // "1-21-39", which opens a different tab activity.
        menuItems.put("1-36", new ActivityStruct("港股通", HkShMainBordActivity.class));

        menuItems.put("1-27", new ActivityStruct("退市板块", ExitMarketStockActivity.class));
        menuItems.put("1-32", new ActivityStruct("全球指数", GlobalIndexActivity.class));

        // The outer-market detail id "1-15-1" is registered outside the branch above, so the same
        // detail screen is used whichever outer-market screen was chosen for "1-15".
        menuItems.put("1-15-1", new ActivityStruct("外盘详情", ShowDataSetDetailActivity.class));

        // The market overview "1-8", sector "1-10" and sector detail "1-10-1" are independent
        // keys; the detail entry is not derived from its parent in any way.
        menuItems.put("1-8", new ActivityStruct("大盘行情", DapanStockActivity.class));
        menuItems.put("1-10", new ActivityStruct("板块行情", RegionActivity.class));
        menuItems.put("1-10-1", new ActivityStruct("板块详情", RegionDetailListActivity.class));
        // Uses the same last-character rule as the outer-market choice: a value ending in "1"
        // selects ForeignExchangeSortActivity, any other value selects OuterExchangeActivity.
        // Without braces, each branch is exactly the single put beneath it.
        if (WinnerApplication.getInstance().getParamConfig().getConfig("foreign_exchange_data_source").endsWith("1"))
            menuItems.put("1-16", new ActivityStruct("外汇行情", ForeignExchangeSortActivity.class));
        else
            menuItems.put("1-16", new ActivityStruct("外汇行情", OuterExchangeActivity.class));
        // Stock option quotes "1-35" and the option underlying detail list "1-35-1" are quote
        // screens; option trading is registered separately under "1-21-24".
        menuItems.put("1-35", new ActivityStruct("个股期权", StockOptionActivity.class));
        menuItems.put("1-35-1", new ActivityStruct("个股期权标的详情列表", StockOptionDetailListActivity.class));
        // Futures quotes "1-13" and the futures list "1-13-1" belong to the quote side; futures
        // trading uses the top-level "2" ids further down.
        menuItems.put("1-13", new ActivityStruct("期货行情", FuturesPaiming.class));
        menuItems.put("1-13-1", new ActivityStruct("期货列表", FuturesList.class));
        menuItems.put("1-17", new ActivityStruct("基金行情", FundMarketActivity.class));
        menuItems.put("1-17-1", new ActivityStruct("基金公司", FundCompanyDetailActivity.class));
        // The DDE list "1-23" and the money-flow screen "1-23-1" are separate keys; "1-23-1" is
        // put after the stock detail entries, and put order has no effect on lookup.
        menuItems.put("1-23", new ActivityStruct("DDE决策", QuoteDDEListActivity.class));
        // The stock detail root "1-6" and its children "1-6-1" to "1-6-6" each map to their own
        // class. "1-6-5" and "1-6-6" are put after "1-92", which matters only if two puts share an
        // id.
        menuItems.put("1-6", new ActivityStruct("股票行情", StockDetailActivity.class));
        menuItems.put("1-6-1", new ActivityStruct("个股综合屏", ColligateActivity.class));
        menuItems.put("1-6-2", new ActivityStruct("个股分时", FenshiActivity.class));
        menuItems.put("1-6-3", new ActivityStruct("个股K线", KlineActivity.class));
        menuItems.put("1-6-4", new ActivityStruct("成交明细", ChengjiaomingxiActivity.class));
        menuItems.put("1-23-1", new ActivityStruct("资金流", StockDDEActivity.class));

        // The stock information list uses the id "1-92", a direct child of "1", even though it is
        // grouped here with the stock detail screens.
        menuItems.put("1-92", new ActivityStruct("个股资讯", StockInformationMoreActivity.class));
        menuItems.put("1-6-6", new ActivityStruct("个股关联板块", StockBlockActivity.class));
        menuItems.put("1-6-5", new ActivityStruct("资讯F10", NewF10QuoteActivity.class));
        // Settings "1-20", help "1-19" and the message centre "1-22" use two-argument structs, so
        // no icon resource id is stored for them.
        menuItems.put("1-20", new ActivityStruct("设置", UserSetActivity.class));
        // HtmlActivity is also registered under "1-90"; the two ids open the same class with
        // different captions.
        menuItems.put("1-19", new ActivityStruct("帮助", HtmlActivity.class));
        menuItems.put("1-22", new ActivityStruct("消息中心", MessageCenterActivity.class));

        // Trade entries from here on mostly pass a third argument, a drawable resource id for the
        // entry's icon. The trade guide and the login entry below are put with two arguments and
        // pass none.
        menuItems.put("1-21-32", new ActivityStruct("交易", TradeFuctionGuideActivity.class));
        // For app_type "fzzq" this entry is replaced near the end of the constructor by one
        // pointing to FzzqLoginActivity, because the later put under the same id overwrites it.
        menuItems.put("1-21-1", new ActivityStruct("交易登录", LoginActivity.class));
        // The caption depends on the menu setting's isSecuritiesTrade flag at construction time.
        // If the menu setting also lists "1-21-4", syncTitles overwrites whichever caption was
        // chosen here, so the flag then has no visible effect on the name.
        String title = WinnerApplication.getInstance().getMenuSetting().isSecuritiesTrade() ? "证券交易" : "普通交易";
        // HsTradeMainActivity is also the target of the margin trade root "1-21-9"; the two
        // entries differ only in caption and icon.
        menuItems.put("1-21-4", new ActivityStruct(title, HsTradeMainActivity.class, R.drawable.menu_selector_zhengquan));
        menuItems.put("1-21-4-1", new ActivityStruct("证券买入", StockBuyActivity.class, R.drawable.li_trade_buy));
        menuItems.put("1-21-4-2", new ActivityStruct("证券卖出", StockSellActivity.class, R.drawable.li_trade_sell));
        // The market-order buy and sell classes are reused under the margin ids "1-21-9-1-3" and
        // "1-21-9-1-4" with the same captions and icons.
        menuItems.put("1-21-4-3", new ActivityStruct("市价买入", StockMarketBuyActivity.class, R.drawable.li_trade_sjmr));
        menuItems.put("1-21-4-4", new ActivityStruct("市价卖出", StockMarketSellActivity.class, R.drawable.li_trade_sjmc));
        menuItems.put("1-21-4-5", new ActivityStruct("撤单", STWithdrawActivity.class, R.drawable.li_trade_che));
        // The general query id is one level below the withdraw id, but it is registered like any
        // other key; findItem returns it by its full string without involving "1-21-4-5".
        menuItems.put("1-21-4-5-2", new ActivityStruct("通用查询", TradeDetailActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-4-15", new ActivityStruct("权证行权", QuanZhengActivity.class, R.drawable.li_trade_qzxq));
        // Repurchase "1-21-4-28" and reverse repurchase "1-21-4-26" are different classes;
        // "1-21-4-28" borrows the short-sell icon from the margin set.
        menuItems.put("1-21-4-28", new ActivityStruct("债券回购", BondRepurchaseActivity.class, R.drawable.li_rr_rqmc));
        menuItems.put("1-21-4-26", new ActivityStruct("债券逆回购", BondActivity.class, R.drawable.li_trade_zqnhg));
        // New-share subscription and designated trading reuse the buy icon; only the class and
        // caption separate them from the buy entry "1-21-4-1".
        menuItems.put("1-21-4-32", new ActivityStruct("新股申购", NewStockRationActivity.class, R.drawable.li_trade_buy));
        menuItems.put("1-21-4-34", new ActivityStruct("指定交易", AssignTradeActivity.class, R.drawable.li_trade_buy));

        // 风险承受能力评测
        menuItems.put("1-21-4-27", new ActivityStruct("适当性管理", STAdequacyActivity.class, R.drawable.menu_selector_zuijinliulan));
        // When the risk_test_questions config counts as empty by StringUtils.isEmpty, the
        // questionnaire id opens STAdequacyQuestionnaire. Any non-empty value switches the same id
        // to STAdequacyQuestionMacs. The caption and icon are the same in both branches, so only
        // the class changes.
        if (StringUtils.isEmpty(WinnerApplication.getInstance().getParamConfig().getConfig("risk_test_questions")))
        {
            menuItems.put("1-21-4-27-1", new ActivityStruct("风险承受能力评测", STAdequacyQuestionnaire.class, R.drawable.li_trade_fxcsnlpc));
        }
        else
        {
            menuItems.put("1-21-4-27-1", new ActivityStruct("风险承受能力评测", STAdequacyQuestionMacs.class, R.drawable.li_trade_fxcsnlpc));
        }
        // The risk-level query "1-21-4-27-2" is put regardless of which questionnaire class was
        // chosen above.
        menuItems.put("1-21-4-27-2", new ActivityStruct("查询风险承受能力等级", STAdequacyQuery.class, R.drawable.li_trade_search));

        // Open and closed financing position queries share one activity class and differ only in
        // id and caption. Each put builds its own struct, so syncTitles renaming one of them
        // leaves the other unchanged.
        menuItems.put("1-21-9-2-9", new ActivityStruct("融资未了结仓单查询", CreditFinanceObjectFinishDetailsActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-2-10", new ActivityStruct("融资已了结仓单查询", CreditFinanceObjectFinishDetailsActivity.class, R.drawable.li_trade_search));

        // Open and closed securities-lending position queries are paired the same way: one shared
        // class, two ids, two captions.
        menuItems.put("1-21-9-3-10", new ActivityStruct("融券未了结仓单查询", CreditStocksObjectFinishDetailsActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-3-11", new ActivityStruct("融券已了结仓单查询", CreditStocksObjectFinishDetailsActivity.class, R.drawable.li_trade_search));

        // The ordinary-account query ids below mostly carry the search icon; the history-deal
        // entry "1-21-4-12" uses a different icon.
        menuItems.put("1-21-4-7", new ActivityStruct("查询资金", STMoneyActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-4-6", new ActivityStruct("查询持仓", STChiCangActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-4-9", new ActivityStruct("当日委托", STTodayEntrustActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-4-10", new ActivityStruct("当日成交", STTodayDealActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-4-11", new ActivityStruct("历史委托", STHisEntrustActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-4-12", new ActivityStruct("历史成交", STHisBargainActivity.class, R.drawable.li_trade_futures_his_deal));

        // The summary entries reuse the history-deal and today-deal classes under new ids. So
        // "1-21-4-30" opens the same screen as "1-21-4-12", and "1-21-4-31" the same screen as
        // "1-21-4-10", with different captions and, for "1-21-4-30", a different icon.
        menuItems.put("1-21-4-30", new ActivityStruct("成交汇总", STHisBargainActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-4-31", new ActivityStruct("当日成交汇总", STTodayDealActivity.class, R.drawable.li_trade_search));
        // Fund flow, number allocation, lottery result and statement entries are ordinary-account
        // queries; PeiHaoActivity, STZhongQianQueryActivity and STCheckBillActivity are registered
        // again under the margin branch.
        menuItems.put("1-21-4-8", new ActivityStruct("资金流水", STFundFlowActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-4-13", new ActivityStruct("配号", PeiHaoActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-4-14", new ActivityStruct("中签", STZhongQianQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-4-16", new ActivityStruct("对账单", STCheckBillActivity.class, R.drawable.li_trade_search));
        
        // The history ETF query "1-21-4-23" is put before the current ETF query "1-21-4-22"; the
        // order matters only if two puts share an id.
        menuItems.put("1-21-4-23", new ActivityStruct("eft历史委托查询", ETFHisEntrustQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-4-22", new ActivityStruct("eft委托查询", ETFCurEntrustQueryActivity.class, R.drawable.li_trade_search));
        
        // Three lof ids share OTLofFundPurchaseRedeemActivity and two etf ids share
        // ETFPurchaseRedemptActivity. Only the caption and icon separate subscription, purchase
        // and redemption in these entries.
        menuItems.put("1-21-4-17-1",new ActivityStruct("lof认购", OTLofFundPurchaseRedeemActivity.class, R.drawable.li_trade_rengou));
        menuItems.put("1-21-4-17",new ActivityStruct("lof申购", OTLofFundPurchaseRedeemActivity.class, R.drawable.li_trade_shengou));
        menuItems.put("1-21-4-18",new ActivityStruct("lof赎回", OTLofFundPurchaseRedeemActivity.class, R.drawable.li_trade_shuhui));
        menuItems.put("1-21-4-19",new ActivityStruct("eft申购", ETFPurchaseRedemptActivity.class, R.drawable.li_trade_shengou));
        menuItems.put("1-21-4-20",new ActivityStruct("eft赎回", ETFPurchaseRedemptActivity.class, R.drawable.li_trade_shuhui));
        // Fund split and merge here are separate classes from the LOF split and merge registered
        // under "1-21-51".
        menuItems.put("1-21-4-24", new ActivityStruct("基金分拆", FundSplitActivity.class, R.drawable.li_trade_split));
        menuItems.put("1-21-4-25", new ActivityStruct("基金合并", FundMergeActivity.class, R.drawable.li_trade_merge));

        // The fund trade root "1-21-5" and its children each have their own class. "1-21-5-12" is
        // put among the transaction entries while "1-21-5-6" to "1-21-5-11" follow, which does not
        // affect lookup.
        menuItems.put("1-21-5", new ActivityStruct("基金交易", FundTradeActivity.class, R.drawable.menu_selector_jijin));
        menuItems.put("1-21-5-1", new ActivityStruct("基金认购", FundRengouActivity.class, R.drawable.li_trade_rengou));
        menuItems.put("1-21-5-2", new ActivityStruct("基金申购", FundShengouActivity.class, R.drawable.li_trade_shengou));
        menuItems.put("1-21-5-3", new ActivityStruct("基金赎回", FundShuhuiActivity.class, R.drawable.li_trade_shuhui));
        menuItems.put("1-21-5-4", new ActivityStruct("基金分红", FundFenhongActivity.class, R.drawable.li_trade_fhzz));
        menuItems.put("1-21-5-5", new ActivityStruct("基金撤单", FundWithdrawActivity.class, R.drawable.li_trade_che));
        menuItems.put("1-21-5-12", new ActivityStruct("基金盘后转换", FundPanHouZhuanHuanActivity.class, R.drawable.li_trade_zhuanhuan));
        menuItems.put("1-21-5-6", new ActivityStruct("基金份额", FundLotActivity.class, R.drawable.li_trade_fene));
        menuItems.put("1-21-5-7", new ActivityStruct("基金当日申请", FundTodayApplyActivity.class, R.drawable.li_bjhg_dangriweituo));
        menuItems.put("1-21-5-8", new ActivityStruct("基金历史申请", FundHisApplyActivity.class, R.drawable.li_bjhg_history_entrust));
        // This history-deal caption is also used under the quote repurchase branch "1-21-11-10",
        // but there it opens a different class.
        menuItems.put("1-21-5-9", new ActivityStruct("历史成交查询", FundHisDealActivity.class, R.drawable.li_trade_futures_his_deal));
        menuItems.put("1-21-5-10", new ActivityStruct("基金帐户", FundUsersActivity.class, R.drawable.li_trade_zhanghu));
        menuItems.put("1-21-5-11", new ActivityStruct("基金行情信息", FundInfoActivity.class, R.drawable.li_trade_xinxi));
        // The account-opening entry "1-21-5-15" uses an icon resource named in a different style
        // from the "li_" icons around it; the map stores whatever resource id is passed.
        menuItems.put("1-21-5-15", new ActivityStruct("基金新增开户", FundMoreAccountActivity.class, R.drawable.fundaccountopen2x));
        menuItems.put("1-21-5-16", new ActivityStruct("基金风险评测", FundRiskQuestionActivity.class, R.drawable.li_trade_risk_evaluation));

        // The electronic contract entries under "1-21-15" have no entry registered for "1-21-15"
        // itself, so each child can be reached only by its full id.
        menuItems.put("1-21-15-1", new ActivityStruct("电子合同签署", FundEtcContractSignActivity.class, R.drawable.li_jijin_dzht));
        menuItems.put("1-21-15-6", new ActivityStruct("电子合同解约", FundEtcContractUnSignActivity.class,R.drawable.li_trade_search));
        menuItems.put("1-21-15-3", new ActivityStruct("当日委托", FundEtcContractTodayActivity.class,R.drawable.li_bjhg_dangriweituo));
        menuItems.put("1-21-15-4", new ActivityStruct("历史委托", FundEtcContractHistroyActivity.class,R.drawable.li_bjhg_history_entrust));
        menuItems.put("1-21-15-5", new ActivityStruct("预留现金设置", FundEtcContractReserveCashActivity.class,R.drawable.li_trade_search));
        // The caption literal ends with a space and is stored as written unless syncTitles
        // supplies a caption for "1-21-15-7".
        menuItems.put("1-21-15-7", new ActivityStruct("基金账户开户 ", FundEtcContractAccountOpenActivity.class,R.drawable.li_trade_search));
        menuItems.put("1-21-15-8", new ActivityStruct("电子签名约定书", FundEtcContractAgreementSignActivity.class,R.drawable.li_trade_search));


        // The "1-21-8" branch and the "1-21-30" branch below register the same activity classes
        // under parallel ids. "1-21-30" has no "-1" and "-2" intent entries and adds limit and
        // mutual-report entries "-10" to "-13".
        menuItems.put("1-21-8", new ActivityStruct("三板交易", NewthridmarketActivity.class, R.drawable.menu_selector_sanban));
        menuItems.put("1-21-8-1", new ActivityStruct("意向买入", NewthridmarketIntentBuyActivity.class, R.drawable.li_trade_buy));
        menuItems.put("1-21-8-2", new ActivityStruct("意向卖出", NewthridmarketIntentSellActivity.class, R.drawable.li_trade_sell));
        menuItems.put("1-21-8-3", new ActivityStruct("定价买入", NewthridmarketFixPriceBuyActivity.class, R.drawable.li_trade_sjmr));
        menuItems.put("1-21-8-4", new ActivityStruct("定价卖出", NewthridmarketFixPriceSellActivity.class, R.drawable.li_trade_sjmc));
        menuItems.put("1-21-8-5", new ActivityStruct("确定买入", NewthridmarketConfirmBuySellActivity.class, R.drawable.li_trade_quedingmairu));
        menuItems.put("1-21-8-6", new ActivityStruct("确定卖出", NewthridmarketConfirmSellActivity.class, R.drawable.li_trade_quedingmaichu));
        menuItems.put("1-21-8-8", new ActivityStruct("协议行情", NewthridmarketQuoteQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-8-7", new ActivityStruct("委托查询", NewthridmarketWeiTuoChaXunActivity.class, R.drawable.li_trade_search));
        // The withdraw query "1-21-8-9" uses the withdraw icon, while the other two queries in
        // this branch use the search icon.
        menuItems.put("1-21-8-9", new ActivityStruct("撤单查询", NewthridmarketWeiTuoCheDanActivity.class, R.drawable.li_trade_che));
        // 股转交易
        menuItems.put("1-21-30", new ActivityStruct("股转交易", NewthridmarketActivity.class, R.drawable.menu_selector_sanban));
        // Same classes as "1-21-8-3" and "1-21-8-4", but each id gets its own struct, so captions
        // in the two branches can be changed independently by syncTitles.
        menuItems.put("1-21-30-3", new ActivityStruct("定价买入", NewthridmarketFixPriceBuyActivity.class, R.drawable.li_trade_sjmr));
        menuItems.put("1-21-30-4", new ActivityStruct("定价卖出", NewthridmarketFixPriceSellActivity.class, R.drawable.li_trade_sjmc));
        menuItems.put("1-21-30-5", new ActivityStruct("协议定价成交买入", NewthridmarketConfirmBuySellActivity.class, R.drawable.li_trade_quedingmairu));
        menuItems.put("1-21-30-6", new ActivityStruct("协议定价成交卖出", NewthridmarketConfirmSellActivity.class, R.drawable.li_trade_quedingmaichu));
        menuItems.put("1-21-30-8", new ActivityStruct("协议行情", NewthridmarketQuoteQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-30-7", new ActivityStruct("委托查询", NewthridmarketWeiTuoChaXunActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-30-9", new ActivityStruct("撤单查询", NewthridmarketWeiTuoCheDanActivity.class, R.drawable.li_trade_che));

        // These four ids exist only in the "1-21-30" branch and map to the limit and mutual-report
        // classes, which are not reused elsewhere in the registry.
        menuItems.put("1-21-30-10", new ActivityStruct("限价买入", ShareTransferLimitBuyActivity.class, R.drawable.li_trade_sjmr));
        menuItems.put("1-21-30-11", new ActivityStruct("限价卖出", ShareTransferLimitSellActivity.class, R.drawable.li_trade_sjmc));
        menuItems.put("1-21-30-12", new ActivityStruct("协议互报成交买入", ShareTransferEachBuyActivity.class, R.drawable.li_trade_quedingmairu));
        menuItems.put("1-21-30-13", new ActivityStruct("协议互报成交卖出", ShareTransferEachSellActivity.class, R.drawable.li_trade_quedingmaichu));

        // The quote repurchase root "1-21-11" gets more children later in the constructor ("-11"
        // to "-18"); being put later only matters if an id is put twice.
        menuItems.put("1-21-11", new ActivityStruct("报价回购", QuoteRepurchaseActivity.class, R.drawable.menu_selector_baojiahuigou));
        menuItems.put("1-21-11-1", new ActivityStruct("新开回购", XinKaiHuiGouActivity.class, R.drawable.li_bjhg_xinkaihuigou));
        
        // The early-purchase screen is given the id "1-21-11-21" and reuses the new-repurchase
        // icon.
        menuItems.put("1-21-11-21", new ActivityStruct("上海报价回购", BjhgEarlyPurchaseActivity.class, R.drawable.li_bjhg_xinkaihuigou));
        
        menuItems.put("1-21-11-2", new ActivityStruct("提前购回", TiQianGouHuiActivity.class, R.drawable.li_bjhg_tiqiangouhui));
        menuItems.put("1-21-11-5", new ActivityStruct("展期调整", ZhanQiTiaoZhengActivity.class, R.drawable.li_bjhg_zhanqitiaozheng));
        menuItems.put("1-21-11-6", new ActivityStruct("未到期", WeiDaoQiActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-11-3", new ActivityStruct("预约查询", TiQianGouHuiYuYueChaXunActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-11-4", new ActivityStruct("预约撤销查询", TiQianGouHuiYuYueCheXiaoChaXunActivity.class, R.drawable.li_trade_search));
        // The pledge registration detail query "1-21-11-7" is a plain activity entry, unlike the
        // TradeActivityStruct queries registered further down in this branch.
        menuItems.put("1-21-11-7", new ActivityStruct("质押库登记明细", ZhiYaKuDengJiMingXiChaXunActivity.class, R.drawable.li_trade_search));            

        // The history entrust, history deal and today entrust queries here are plain activity
        // entries with their own classes.
        menuItems.put("1-21-11-9", new ActivityStruct("历史委托查询", HistoryEntrustQueryActivity.class, R.drawable.li_bjhg_history_entrust));
        menuItems.put("1-21-11-10", new ActivityStruct("历史成交查询", HistoryDealQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-11-8", new ActivityStruct("当日委托", TDEntrustQueryActivity.class, R.drawable.li_bjhg_dangriweituo));

        // The first TradeActivityStruct. Besides caption, class and icon it stores a business
        // class, so one generic page class can be registered under many ids, each paired with a
        // different business class. Since the map's value type is ActivityStruct, a caller that
        // needs the business class has to check the entry's runtime type.
        menuItems.put("1-21-11-11", new TradeActivityStruct("未到期金额查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, UnfinishCashBusiness.class));
        // A withdraw page class is paired with a quote-query business class. For these entries the
        // pairing, not the page class name, is what distinguishes one id from another.
        menuItems.put("1-21-11-18", new TradeActivityStruct("行情查询", WinnerTradeWithdrawPage.class, R.drawable.li_trade_search, BjhgQuoteQueryBusiness.class));

        // Registered as a plain activity entry after the two TradeActivityStruct entries; it
        // shares the extension-adjustment icon with "1-21-11-5".
        menuItems.put("1-21-11-16", new ActivityStruct("不再续做预约", BuZaiXuZuoYuYueActivity.class, R.drawable.li_bjhg_zhanqitiaozheng));


        //沪港通
        menuItems.put("1-21-39", new ActivityStruct("沪港通", HKStockTabActivity.class, R.drawable.mi_hugangtong));

        // Buy, sell and withdraw in this branch use HK-specific classes but the same icons as
        // ordinary trade.
        menuItems.put("1-21-39-1", new ActivityStruct("买入", HKStockBuyActivity.class, R.drawable.li_trade_buy));
        menuItems.put("1-21-39-2", new ActivityStruct("卖出", HKStockSellActivity.class, R.drawable.li_trade_sell));
        menuItems.put("1-21-39-3", new ActivityStruct("撤单", HKWithdrawActivity.class, R.drawable.li_trade_che));
        // The vote and corporate-action declaration entries both use the purchase icon; only the
        // class and caption differ.
        menuItems.put("1-21-39-4", new ActivityStruct("投票申报", HKVoteDeclarationActivity.class, R.drawable.li_trade_shengou));
        menuItems.put("1-21-39-5", new ActivityStruct("公司行为申报", HKCompanyActionDeclarationActivity.class, R.drawable.li_trade_shengou));
        menuItems.put("1-21-39-8", new ActivityStruct("资金查询", HKFundsQueryActivity.class, R.drawable.li_trade_search));
        // The odd-lot sell "-21" is put before the odd-lot buy "-22"; put order has no effect on
        // findItem.
        menuItems.put("1-21-39-21", new ActivityStruct("零股卖出", HKFractionSellActivity.class, R.drawable.li_trade_sell));
        menuItems.put("1-21-39-22", new ActivityStruct("零股买入", HKFractionBuyActivity.class, R.drawable.li_trade_buy));

        // The quota and rate queries "-14" and "-15" are plain activity entries with the search
        // icon.
        menuItems.put("1-21-39-14", new ActivityStruct("额度查询", HKAmoutQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-39-15", new ActivityStruct("汇率查询", HKRateQueryActivity.class, R.drawable.li_trade_search));

        //新易融
        menuItems.put("1-21-33", new ActivityStruct("新易融", RZDXTradeMainActivity.class, R.drawable.mi_xinyirong));
        // The agreement entry "1-21-33-0-1" is put with two arguments, so no icon id is stored. It
        // sits below "1-21-33-0", which is a TradeActivityStruct.
        menuItems.put("1-21-33-0-1", new ActivityStruct("协议", TradeHtmlActivity.class));
        menuItems.put("1-21-33-0-0", new ActivityStruct("风险评估答题", RZDXQuestionnaireActivity.class, R.drawable.li_trade_futures_today_deal));
        // Uses the same page and business class as "1-21-34-0"; each id still gets its own struct
        // instance.
        menuItems.put("1-21-33-0", new TradeActivityStruct("报价回购协议签署", WinnerTradeEntrustPage.class, R.drawable.li_zrt_xuyuetiaozhang, RZDXAgreementSignBusiness.class));
        // The pledge loan and repayment entries share an icon; the supplement-collateral entry
        // "1-21-33-2" uses another.
        menuItems.put("1-21-33-1", new ActivityStruct("质押借款", RZDXStockZhiyaActivity.class, R.drawable.li_trade_futures_today_deal));
        menuItems.put("1-21-33-2", new ActivityStruct("补充担保品", RZDXStockDanbaoActivity.class, R.drawable.mi_buchong));
        menuItems.put("1-21-33-3", new ActivityStruct("还款解质", RZDXStockBackActivity.class, R.drawable.li_trade_futures_today_deal));
        menuItems.put("1-21-33-4", new ActivityStruct("撤单", RZDXNewWithdrawActivity.class, R.drawable.li_trade_che));
        menuItems.put("1-21-33-5", new ActivityStruct("新股申购", RZDXNewStockRationActivity.class, R.drawable.li_trade_shengou));
        menuItems.put("1-21-33-6", new ActivityStruct("新股委托查询", RZDXNewEntrustQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-33-7", new ActivityStruct("质押委托查询", RZDXNewZhiyaQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-33-8", new ActivityStruct("当前合同查询", RZDXStockCurrentActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-33-9", new ActivityStruct("历史合同查询", RZDXHistoryQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-33-10", new ActivityStruct("标的证券查询", RZDXNewRateQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-33-11", new ActivityStruct("融资利率查询", RZDXStockNewRongzitActivity.class, R.drawable.li_trade_search));


        //快易融
        menuItems.put("1-21-34", new ActivityStruct("快易融", RZDXTradeMainActivity.class, R.drawable.mi_kuaiyirong));
        menuItems.put("1-21-34-0", new TradeActivityStruct("报价回购协议签署", WinnerTradeEntrustPage.class, R.drawable.li_zrt_xuyuetiaozhang, RZDXAgreementSignBusiness.class));
        menuItems.put("1-21-34-1", new ActivityStruct("初始交易(借钱)", RZDXStockInitActivity.class, R.drawable.li_trade_futures_today_deal));
        menuItems.put("1-21-34-2", new ActivityStruct("补充质押（补券）", RZDXStockDanbaoActivity.class, R.drawable.mi_buchong));
        menuItems.put("1-21-34-3", new ActivityStruct("购回交易（还钱）", RZDXStockBackActivity.class, R.drawable.li_trade_futures_today_deal));
        menuItems.put("1-21-34-4", new ActivityStruct("撤单", RZDXNewWithdrawActivity.class, R.drawable.li_trade_che));
        menuItems.put("1-21-34-5", new ActivityStruct("新股申购", RZDXNewStockRationActivity.class, R.drawable.li_trade_shengou));
        menuItems.put("1-21-34-6", new ActivityStruct("新股委托查询", RZDXNewEntrustQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-34-7", new ActivityStruct("质押委托查询", RZDXNewZhiyaQueryActivity.class, R.drawable.li_trade_search));
        // The open and closed transaction queries reuse the current and history contract classes
        // of "1-21-33-8" and "1-21-33-9" under new captions.
        menuItems.put("1-21-34-8", new ActivityStruct("未了结交易查询", RZDXStockCurrentActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-34-9", new ActivityStruct("已了结交易查询", RZDXHistoryQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-34-10", new ActivityStruct("标的证券查询", RZDXNewRateQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-34-11", new ActivityStruct("融资利率查询", RZDXStockNewRongzitActivity.class, R.drawable.li_trade_search));

        //multibank
        menuItems.put("1-21-7", new ActivityStruct("多银行", MultiBankActivity.class, R.drawable.menu_selector_duoyinhang));
        // The depository account query is the only "1-21-7" child with a class in the multibank
        // package and the search icon; the transfers reuse shared classes.
        menuItems.put("1-21-7-1", new ActivityStruct("存管账户查询", MultiBankAccountActivity.class, R.drawable.li_trade_search));
        // Transfers in both directions map to BankSecuritiesActivity and differ only in caption
        // and icon. The same pair is repeated under "1-21-6-1" and "1-21-6-2".
        menuItems.put("1-21-7-2", new ActivityStruct("银行转证券", BankSecuritiesActivity.class, R.drawable.li_trade_bank2stock));
        menuItems.put("1-21-7-3", new ActivityStruct("证券转银行", BankSecuritiesActivity.class, R.drawable.li_trade_stock2bank));
        // BankPostBalanceActivity is registered under three ids: multibank "1-21-7-8", bank trade
        // "1-21-6-4" and futures "2-8-13".
        menuItems.put("1-21-7-8", new ActivityStruct("余额查询", BankPostBalanceActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-7-4", new ActivityStruct("主辅划转", MultiBankMasterSlaveActivity.class, R.drawable.li_trade_mb_zfzjhz));
        menuItems.put("1-21-7-5", new ActivityStruct("一键汇集", MultiBankFastTransferActivity.class, R.drawable.li_trade_mb_yjhj));
        menuItems.put("1-21-7-6", new ActivityStruct("当日资金明细", MultiBankTodayMoneyDetailActivity.class, R.drawable.li_trade_mb_drzjmx));
        menuItems.put("1-21-7-7", new ActivityStruct("转账明细", MultiBankTransferDetailActivity.class, R.drawable.li_trade_search));

        //banktrade
        menuItems.put("1-21-6", new ActivityStruct("银证", BankTradeActivity.class, R.drawable.menu_selector_yinzhengzhuanzhang));
        menuItems.put("1-21-6-1", new ActivityStruct("银行转证券", BankSecuritiesActivity.class, R.drawable.li_trade_bank2stock));
        menuItems.put("1-21-6-2", new ActivityStruct("证券转银行", BankSecuritiesActivity.class, R.drawable.li_trade_stock2bank));
        menuItems.put("1-21-6-3", new ActivityStruct("当日转账流水", BankCurDayFlowActivity.class, R.drawable.li_trade_adngrizhuanzhang));
        // The history flow "1-21-6-5" is put before the balance "1-21-6-4"; put order does not
        // matter for lookup.
        menuItems.put("1-21-6-5", new ActivityStruct("历史转账流水", BankHisFlowActivity.class, R.drawable.li_trade_historicaloftransfer));
        menuItems.put("1-21-6-4", new ActivityStruct("银行余额", BankPostBalanceActivity.class, R.drawable.li_trade_yue));

        //futures: the futures login (LoginResponseHandler) opens 2-6, its menu (FuturesMenuClickListener) the 2-8 ids
        menuItems.put("2-6", new ActivityStruct("期货交易", FuturesTradeActivity.class));
        // The futures entries use the top-level number 2 instead of 1 and are put with two
        // arguments, so none of them stores an icon id.
        menuItems.put("2-8-3", new ActivityStruct("普通委托", FuturesPuTongWeiTuoActivity.class));
        menuItems.put("2-8-4", new ActivityStruct("查撤委托", FuturesChaCheWeiTuo.class));
        menuItems.put("2-8-5", new ActivityStruct("当日委托", FuturesWeiTuoActivity.class));
        menuItems.put("2-8-6", new ActivityStruct("当日成交", FuturesChengJiaoActivity.class));
        menuItems.put("2-8-7", new ActivityStruct("查询资金", FuturesZiJinActivity.class));
        menuItems.put("2-8-8", new ActivityStruct("查询持仓", FuturesChiCangActivity.class));
        menuItems.put("2-8-9", new ActivityStruct("历史委托", FuturesLiShiWeiTuoActivity.class));
        menuItems.put("2-8-10", new ActivityStruct("历史成交", FuturesLiShiChengjiaoActivity.class));
        // The futures balance entry reuses the bank balance class of the ordinary and multibank
        // branches.
        menuItems.put("2-8-13", new ActivityStruct("银行余额", BankPostBalanceActivity.class));

        // The stock pledge tab "1-51" reuses the icon of the securities trade root "1-21-4".
        menuItems.put("1-51", new ActivityStruct("股票质押", StockRepurchaseTabActivity.class, R.drawable.menu_selector_zhengquan));


        // Six ids map to PasswordActivity and only "1-21-2" stores an icon. Each id is a separate
        // struct, so syncTitles can give them different captions.
        menuItems.put("1-21-2", new ActivityStruct("密码", PasswordActivity.class, R.drawable.menu_selector_mimaxiugai));
        menuItems.put("1-21-12", new ActivityStruct("密码", PasswordActivity.class));

        menuItems.put("1-21-9-6-1", new ActivityStruct("密码", PasswordActivity.class));
        menuItems.put("1-21-9-6-2", new ActivityStruct("密码", PasswordActivity.class));
        menuItems.put("1-21-16", new ActivityStruct("密码", PasswordActivity.class));
        menuItems.put("1-21-9-6-3", new ActivityStruct("密码", PasswordActivity.class));
        // The multi-account entry opens SwitchSessionActivity and stores no icon.
        menuItems.put("1-21-10", new ActivityStruct("多账号", SwitchSessionActivity.class));

        // The margin trade root reuses HsTradeMainActivity. Its children follow under "1-21-9-1"
        // for ordinary orders, "-2" for financing, "-3" for securities lending, "-4" for
        // collateral and "-5" for credit queries.
        menuItems.put("1-21-9", new ActivityStruct("融资融券交易", HsTradeMainActivity.class, R.drawable.menu_selector_rzrq));

        menuItems.put("1-21-9-1-1", new ActivityStruct("普通买入", MarginStockBuyActivity.class, R.drawable.li_trade_buy));
        menuItems.put("1-21-9-1-2", new ActivityStruct("普通卖出", MarginStockSellActivity.class, R.drawable.li_trade_sell));
        menuItems.put("1-21-9-1-3", new ActivityStruct("市价买入", StockMarketBuyActivity.class, R.drawable.li_trade_sjmr));
        menuItems.put("1-21-9-1-4", new ActivityStruct("市价卖出", StockMarketSellActivity.class, R.drawable.li_trade_sjmc));
        // The margin withdraw, money, entrust and deal screens are margin-specific classes, unlike
        // the market-order entries just above, which reuse the ordinary-trade classes.
        menuItems.put("1-21-9-1-5", new ActivityStruct("撤单", WithdrawActivity.class, R.drawable.li_trade_che));
        menuItems.put("1-21-9-1-6", new ActivityStruct("查询资金", MoneyActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-1-8", new ActivityStruct("当日委托", CurEntrustActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-1-9", new ActivityStruct("当日成交", CurBargainActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-1-7", new ActivityStruct("股份持仓", StocksActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-1-10", new ActivityStruct("历史委托", HisEntrustActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-1-11", new ActivityStruct("历史成交", HisBargainActivity.class, R.drawable.li_trade_search));
        // The summary entries reuse HisBargainActivity and CurBargainActivity under new ids, in
        // the same way the ordinary branch reuses its history and today deal classes.
        menuItems.put("1-21-9-1-13", new ActivityStruct("成交汇总", HisBargainActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-1-14", new ActivityStruct("当日成交汇总", CurBargainActivity.class, R.drawable.li_trade_search));
        // The margin statement reuses STCheckBillActivity from the ordinary statement "1-21-4-16".
        menuItems.put("1-21-9-1-12", new ActivityStruct("对账单", STCheckBillActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-1-15", new ActivityStruct("新股申购", MarginNewStockRationActivity.class, R.drawable.li_trade_buy));

        // The financing children "-1" to "-7" each have their own class; "-9" and "-10" for this
        // branch were put earlier in the constructor.
        menuItems.put("1-21-9-2-1", new ActivityStruct("融资买入", MarginRZMRActivity.class, R.drawable.li_rr_rzmr));
        menuItems.put("1-21-9-2-2", new ActivityStruct("卖券还款", MarginMQHKActivity.class, R.drawable.li_rr_mqhk));
        menuItems.put("1-21-9-2-3", new ActivityStruct("现金还款", XianJinHaiKuanActivity.class, R.drawable.li_rr_zjhk));
        menuItems.put("1-21-9-2-4", new ActivityStruct("可融资标的查询", CreditFinanceObjectActivity.class, R.drawable.li_trade_search));
        // The caption literal starts with a space and is kept as written unless syncTitles
        // supplies a caption for "1-21-9-2-5".
        menuItems.put("1-21-9-2-5", new ActivityStruct(" 融资负债明细查询", CreditFinanceObjectDetailsActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-2-6", new ActivityStruct("融资个股负债汇总查询", FinancStocksActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-2-7", new ActivityStruct("融资负债汇总查询", FinancAllStocksActivity.class, R.drawable.li_trade_search));

        // The securities-lending children "-1" to "-8"; "-10" and "-11" were put earlier with the
        // financing position queries.
        menuItems.put("1-21-9-3-1", new ActivityStruct("融券卖出", MarginRQMCActivity.class, R.drawable.li_rr_rqmc));
        menuItems.put("1-21-9-3-2", new ActivityStruct("买券还券", MarginMQHQActivity.class, R.drawable.li_rr_mqhq));
        menuItems.put("1-21-9-3-3", new ActivityStruct("现券还券", MarginXQHQActivity.class, R.drawable.li_rr_zjhq));
        menuItems.put("1-21-9-3-4", new ActivityStruct("可融券标的查询", CreditStocksObjectActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-3-5", new ActivityStruct("融劵负债明细查询", CreditStocksObjectDetailsActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-3-6", new ActivityStruct("融券个股负债汇总", CreditStocksActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-3-7", new ActivityStruct("融券负债汇总", CreditAllStocksActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-3-8", new ActivityStruct("客户可融券标的查询", ClientCreditStocksObjectActivity.class, R.drawable.li_trade_search));


        // Collateral submit and return share DanBWDActivity and are separated only by id, caption
        // and icon.
        menuItems.put("1-21-9-4-1", new ActivityStruct("担保物的提交", DanBWDActivity.class, R.drawable.li_rr_dbphz));
        menuItems.put("1-21-9-4-2", new ActivityStruct("担保物的返回", DanBWDActivity.class, R.drawable.li_rr_dbpfh));
        menuItems.put("1-21-9-4-5", new ActivityStruct("非交易过户", FeiJYGHCXActivity.class, R.drawable.li_trade_search));


        menuItems.put("1-21-9-4-3", new ActivityStruct("担保物撤单", DanBWCheDanActivity.class, R.drawable.li_trade_che));
        menuItems.put("1-21-9-4-4", new ActivityStruct("担保物标的查询", DanBWBiaoDiChaXunActivity.class, R.drawable.li_trade_search));
        // The collateral login "1-21-9-4-6" is a screen entry like the others, registered with the
        // search icon.
        menuItems.put("1-21-9-4-6", new ActivityStruct("担保物登录", DBWLoginActivity.class, R.drawable.li_trade_search));

        // Credit queries under "1-21-9-5" are put out of numeric order ("-1", "-6", "-2", "-3",
        // ...); since each id is a separate key, this has no effect.
        menuItems.put("1-21-9-5-1", new ActivityStruct("信用负债流水", FuZBDLSCXActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-5-6", new ActivityStruct("负债总汇", CreditDebtActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-5-2", new ActivityStruct("信用合同查询", CreditCompactActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-5-3", new ActivityStruct("信用合约查询", CreditTreatyActivity.class, R.drawable.li_trade_search));

        menuItems.put("1-21-9-5-9", new ActivityStruct("信用资产", CreditMoneyActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-5-17", new ActivityStruct("信用综合", CreditComprehenActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-5-8", new ActivityStruct("信用上限", CreditLimitActivity.class, R.drawable.li_trade_search));

        // Open and closed contract queries share UnFinishContractQueryActivity and differ only in
        // id and caption.
        menuItems.put("1-21-9-5-5", new ActivityStruct("未了结合约查询", UnFinishContractQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-5-4", new ActivityStruct("已了结合约查询", UnFinishContractQueryActivity.class, R.drawable.li_trade_search));

        menuItems.put("1-21-9-5-7", new ActivityStruct("账号保证金", AccountEarnestMoneyQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-5-10", new ActivityStruct("现金预还款查询", MarginCashPaymentActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-5-11", new ActivityStruct("利率信息查询", RateQueryActivity.class, R.drawable.li_trade_search));
        // "1-21-9-5-12" and "1-21-9-5-13" carry the same caption but open different classes, so
        // only the id tells them apart.
        menuItems.put("1-21-9-5-12", new ActivityStruct("信用股东查询", CreditStockHolderQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-5-13", new ActivityStruct("信用股东查询", CreditStocksActivity.class, R.drawable.li_trade_search));

        menuItems.put("1-21-9-5-14", new ActivityStruct("当日合约查询", TodayContractQueryActivity.class, R.drawable.li_trade_search));
        // Same caption as "1-21-9-5-11" but a different class, RateQueryUtfActivity; a caller
        // picks between them only by id.
        menuItems.put("1-21-9-5-15", new ActivityStruct("利率信息查询", RateQueryUtfActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-5-16", new ActivityStruct("资金变动流水", MoneyFlowActivity.class, R.drawable.li_trade_search));


        //xinjinbao
        menuItems.put("1-21-17", new ActivityStruct("现金宝", CashProtectActivity.class, R.drawable.menu_selector_xinjinbao));
        menuItems.put("1-21-17-1", new ActivityStruct("收益率", EarningRate.class, R.drawable.li_trade_search));
        menuItems.put("1-21-17-2", new ActivityStruct("持仓和权益", ProductPositionAndBenefitInfoActivity.class, R.drawable.li_trade_positioninfo));
        menuItems.put("1-21-17-3", new ActivityStruct("历史收益", HistoryBenefitActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-17-4", new ActivityStruct("协议状态", AgreementStatusActivity.class, R.drawable.li_trade_xieyiweihu));

        // The caption literal starts with a space and is kept as written unless syncTitles
        // supplies a caption for "1-21-17-5".
        menuItems.put("1-21-17-5", new ActivityStruct(" 预约取款", ReserveWithdrawActivity.class, R.drawable.li_trade_yuyuequkuan));
        menuItems.put("1-21-17-6", new ActivityStruct("资金保留额度", FundsReservePositionSetActivity.class, R.drawable.li_trade_fundsset));
        menuItems.put("1-21-17-7", new ActivityStruct("现金产品登记", CashRegisterActivity.class, R.drawable.li_trade_fundsset));
        menuItems.put("1-21-17-8", new ActivityStruct("现金产品查询", CashQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-17-9", new ActivityStruct("现金产品赎回", CashRedeemActivity.class, R.drawable.li_trade_shuhui));

        //etf
        menuItems.put("1-21-13", new ActivityStruct("ETF交易", ETFActivity.class, R.drawable.menu_selector_etf));
        menuItems.put("1-21-13-1-1", new ActivityStruct("代码信息", CodeStateActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-13-1-2", new ActivityStruct("认购", RenGouActivity.class, R.drawable.li_trade_rengou));
        menuItems.put("1-21-13-1-3", new ActivityStruct("申购", ShenGouActivity.class, R.drawable.li_trade_shengou));
        menuItems.put("1-21-13-1-4", new ActivityStruct("赎回", ShuHuiActivity.class, R.drawable.li_trade_shuhui));
        // SSCCActivity is registered under six ids in this branch: "-1-5", "-2-4", "-2-7", "-2-8",
        // "-3-3" and "-4-3". They differ only in caption and icon.
        menuItems.put("1-21-13-1-5", new ActivityStruct("申赎查撤", SSCCActivity.class, R.drawable.li_trade_che));

        menuItems.put("1-21-13-2-1", new ActivityStruct("跨市认购", RenGouActivity.class, R.drawable.li_trade_rengou));
        menuItems.put("1-21-13-2-2", new ActivityStruct("跨市申购", ShenGouActivity.class, R.drawable.li_trade_shengou));
        menuItems.put("1-21-13-2-3", new ActivityStruct("跨市赎回", ShuHuiActivity.class, R.drawable.li_trade_shuhui));
        menuItems.put("1-21-13-2-4", new ActivityStruct("跨市申赎查撤", SSCCActivity.class, R.drawable.li_trade_che));
        menuItems.put("1-21-13-2-5", new ActivityStruct("跨市股份换购", SharesRedemptionActivity.class, R.drawable.li_trade_gfhg));
        menuItems.put("1-21-13-2-6", new ActivityStruct("跨市现金认购", CrashRengouActivity.class, R.drawable.li_trade_xjrg));
        menuItems.put("1-21-13-2-7", new ActivityStruct("跨市股份换购查撤", SSCCActivity.class, R.drawable.li_trade_gfhgcc));
        menuItems.put("1-21-13-2-8", new ActivityStruct("跨市现金认购查撤", SSCCActivity.class, R.drawable.li_trade_xjrgcc));

        // The cross-border group "-3" reuses the purchase, redemption and withdraw classes of
        // group "-1".
        menuItems.put("1-21-13-3-1", new ActivityStruct("跨境申购", ShenGouActivity.class, R.drawable.li_trade_shengou));
        menuItems.put("1-21-13-3-2", new ActivityStruct("跨境赎回", ShuHuiActivity.class, R.drawable.li_trade_shuhui));
        menuItems.put("1-21-13-3-3", new ActivityStruct("跨境申赎查撤", SSCCActivity.class, R.drawable.li_trade_che));

        menuItems.put("1-21-13-4-1", new ActivityStruct("货币基金申购", ShenGouActivity.class, R.drawable.li_trade_shengou));
        menuItems.put("1-21-13-4-2", new ActivityStruct("货币基金赎回", ShuHuiActivity.class, R.drawable.li_trade_shuhui));
        menuItems.put("1-21-13-4-3", new ActivityStruct("货币基金申赎查撤", SSCCActivity.class, R.drawable.li_trade_che));

        // In group "-4" the today queries use WinnerTradeTablePage and the history queries use
        // WinnerTradeHistroyPage, each paired with its own business class.
        menuItems.put("1-21-13-4-4", new TradeActivityStruct("ETF当日委托查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, ETFEntrustQuery.class));
        menuItems.put("1-21-13-4-6", new TradeActivityStruct("ETF历史委托查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, ETFHisEntrustQuery.class));
        menuItems.put("1-21-13-4-5", new TradeActivityStruct("ETF当日成交查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, ETFDealQueryBusiness.class));

        // "-4-7" to "-4-9" use the money-specific classes, while "-4-1" to "-4-3", with the same
        // captions, use the general ShenGou, ShuHui and SSCC classes.
        menuItems.put("1-21-13-4-7", new ActivityStruct("货币基金申购", MoneyShenGouActivity.class, R.drawable.li_trade_shengou));
        menuItems.put("1-21-13-4-8", new ActivityStruct("货币基金赎回", MoneyShuHuiActivity.class, R.drawable.li_trade_shuhui));
        menuItems.put("1-21-13-4-9", new ActivityStruct("货币基金申赎查撤", MoneySSCCActivity.class, R.drawable.li_trade_che));

        // Same page split as the ETF queries above: the current queries go to the table page and
        // the history query to the history page.
        menuItems.put("1-21-13-4-10", new TradeActivityStruct("货币基金申赎查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, ETFMoneyEntrustQuery.class));
        menuItems.put("1-21-13-4-11", new TradeActivityStruct("货币基金回报查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, ETFMoneyDealQueryBusiness.class));
        menuItems.put("1-21-13-4-12", new TradeActivityStruct("货币基金历史申赎查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, ETFMoneyHisEntrustQuery.class));


        // about & friends
        menuItems.put("1-91", new ActivityStruct("关于", About.class));
        menuItems.put("1-28", new ActivityStruct("好友推荐", FriendRecommendActivity.class));

        //统一认证
        menuItems.put("1-21-20", new ActivityStruct("统一认证", UnifiedAuthActivity.class, R.drawable.menu_selector_tongyirenzheng));
        menuItems.put("1-21-20-1", new ActivityStruct("上次回显信息", LastEchoInfoActivity.class, R.drawable.li_zrt_shangcihuixianxinxi));
        menuItems.put("1-21-20-2", new ActivityStruct("预留信息修改", ReservedInfoEditActivity.class, R.drawable.li_zrt_dongtaimimatongbu));
        menuItems.put("1-21-20-3", new ActivityStruct("动态口令同步", DynamicPwdSynActivity.class, R.drawable.li_zrt_xuyuetiaozhang));

        // 安全助手
        menuItems.put("1-31", new ActivityStruct("安全助手", SafeActivity.class));
        menuItems.put("1-31-1", new ActivityStruct("快速扫描", SafeScannerActivity.class));
        menuItems.put("1-31-2", new ActivityStruct("安全扫描", SafeScannerActivity.class));
        menuItems.put("1-31-3", new ActivityStruct("特征码升级", SafeUpdaterActivity.class));

        //交易锁定
        menuItems.put("5-1", new ActivityStruct("交易锁定", LockActivity.class));


        //多金融产品
        menuItems.put("1-21-21", new ActivityStruct("多金融产品", TradeMainActivity.class, R.drawable.menu_selector_etf));
        //证券
        menuItems.put("1-21-21-1-1", new TradeActivityStruct("开户", WinnerTradeEntrustPage.class, R.drawable.li_otc_kaihu, SecuritiesOpen.class));
        menuItems.put("1-21-21-1-2", new TradeActivityStruct("产品信息", WinnerTradeTablePage.class, R.drawable.li_otc_chanpinxinxi, SecuritiesInfo.class));
        menuItems.put("1-21-21-1-3", new TradeActivityStruct("认购", WinnerTradeEntrustPage.class, R.drawable.li_trade_rengou, SecuritiesSubscription.class));
        menuItems.put("1-21-21-1-4", new TradeActivityStruct("申购", WinnerTradeEntrustPage.class, R.drawable.li_trade_shengou, SecuritiesPurchase.class));
        menuItems.put("1-21-21-1-5", new TradeActivityStruct("赎回", WinnerTradeEntrustPage.class, R.drawable.li_trade_shuhui, SecuritiesRedeem.class));
        menuItems.put("1-21-21-1-6", new TradeActivityStruct("资产查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, SecuritiesMoney.class));
        menuItems.put("1-21-21-1-7", new TradeActivityStruct("申赎委托查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, SecuritiesPREntrust.class));
        menuItems.put("1-21-21-1-8", new TradeActivityStruct("申赎撤单", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, SecuritiesPRWithdraw.class));
        menuItems.put("1-21-21-1-23", new TradeActivityStruct("预约认购", WinnerTradeEntrustPage.class, R.drawable.li_trade_rengou, SecuritiesSubscribeSubscription.class));
        menuItems.put("1-21-21-1-24", new TradeActivityStruct("预约申购", WinnerTradeEntrustPage.class, R.drawable.li_trade_shengou, SecuritiesSubscribePurchase.class));
        menuItems.put("1-21-21-1-25", new TradeActivityStruct("预约赎回", WinnerTradeEntrustPage.class, R.drawable.li_trade_shuhui, SecuritiesSubscribeRedeem.class));
        menuItems.put("1-21-21-1-26", new TradeActivityStruct("预约撤单", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, SecuritiesSubscribeWithdraw.class));

        // The history entries of this branch all pair WinnerTradeHistroyPage with a Securities
        // history business class.
        menuItems.put("1-21-21-1-9", new TradeActivityStruct("历史申赎委托查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, SecuritiesPREntrustHistroy.class));
        menuItems.put("1-21-21-1-10", new TradeActivityStruct("交易委托查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, SecuritiesTradeEntrust.class));
        menuItems.put("1-21-21-1-11", new TradeActivityStruct("历史交易委托查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, SecuritiesTradeEntrustHistroy.class));

        menuItems.put("1-21-21-1-12", new TradeActivityStruct("交易成交查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, SecuritiesTradeDeal.class));
        menuItems.put("1-21-21-1-13", new TradeActivityStruct("历史交易成交查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, SecuritiesTradeDealHistroy.class));
        menuItems.put("1-21-21-1-14", new TradeActivityStruct("历史交割流水查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, SecuritiesDeliveryHistroy.class));

        menuItems.put("1-21-21-1-15", new TradeActivityStruct("意向买入", WinnerTradeEntrustPage.class, R.drawable.li_trade_buy, SecuritiesIntentionBuy.class));
        menuItems.put("1-21-21-1-16", new TradeActivityStruct("意向卖出", WinnerTradeEntrustPage.class, R.drawable.li_trade_sell, SecuritiesIntentionSale.class));
        menuItems.put("1-21-21-1-19", new TradeActivityStruct("定价买入", WinnerTradeEntrustPage.class, R.drawable.li_trade_sjmr, SecuritiesPriceBuy.class));
        menuItems.put("1-21-21-1-20", new TradeActivityStruct("定价卖出", WinnerTradeEntrustPage.class, R.drawable.li_trade_sjmc, SecuritiesPriceSale.class));
        menuItems.put("1-21-21-1-17", new TradeActivityStruct("确定买入", WinnerTradeEntrustPage.class, R.drawable.li_trade_quedingmairu, SecuritiesDefiniteBuy.class));
        menuItems.put("1-21-21-1-18", new TradeActivityStruct("确定卖出", WinnerTradeEntrustPage.class, R.drawable.li_trade_quedingmaichu, SecuritiesDefiniteSale.class));
        menuItems.put("1-21-21-1-21", new TradeActivityStruct("撤单", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, SecuritiesWithdraw.class));
        menuItems.put("1-21-21-1-22", new TradeActivityStruct("协议行情", WinnerTradeWithdrawPage.class, R.drawable.li_trade_search, SecuritiesQuote.class));


        // The "1-21-21-2" entries reuse the same page classes with Affiance business classes; the
        // share query uses WinnerTradeMoneyPage.
        menuItems.put("1-21-21-2-1", new TradeActivityStruct("开户", WinnerTradeEntrustPage.class, R.drawable.li_otc_kaihu, AffianceOpen.class));
        menuItems.put("1-21-21-2-2", new TradeActivityStruct("产品信息", WinnerTradeTablePage.class, R.drawable.li_otc_chanpinxinxi, AffianceInfo.class));
        menuItems.put("1-21-21-2-3", new TradeActivityStruct("预约认购", WinnerTradeEntrustPage.class, R.drawable.li_trade_rengou, AffianceSubscription.class));
        menuItems.put("1-21-21-2-4", new TradeActivityStruct("份额查询", WinnerTradeMoneyPage.class, R.drawable.li_trade_search, AffianceShare.class));
        menuItems.put("1-21-21-2-5", new TradeActivityStruct("委托查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, AffianceEntrust.class));
        menuItems.put("1-21-21-2-6", new TradeActivityStruct("撤单", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, AffianceWithdraw.class));
        menuItems.put("1-21-21-2-7", new TradeActivityStruct("历史委托查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, AffianceEntrustHistroy.class));
        menuItems.put("1-21-21-2-8", new TradeActivityStruct("交割流水查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, AffianceDelivery.class));


        //银行
        menuItems.put("1-21-21-3-1", new TradeActivityStruct("开户", WinnerTradeEntrustPage.class, R.drawable.li_otc_kaihu, BankOpen.class));
        menuItems.put("1-21-21-3-2", new TradeActivityStruct("产品信息", WinnerTradeTablePage.class, R.drawable.li_otc_chanpinxinxi, BankInfo.class));
        menuItems.put("1-21-21-3-3", new TradeActivityStruct("认购", WinnerTradeEntrustPage.class, R.drawable.li_trade_rengou, BankSubscription.class));
        menuItems.put("1-21-21-3-4", new TradeActivityStruct("申购", WinnerTradeEntrustPage.class, R.drawable.li_trade_shengou, BankPurchase.class));
        menuItems.put("1-21-21-3-5", new TradeActivityStruct("赎回", WinnerTradeEntrustPage.class, R.drawable.li_trade_shuhui, BankRedeem.class));
        menuItems.put("1-21-21-3-6", new TradeActivityStruct("指定赎回", WinnerTradeWithdrawPage.class, R.drawable.li_trade_shuhui, BankEarmarkRedeem.class));
        menuItems.put("1-21-21-3-7", new TradeActivityStruct("份额查询", WinnerTradeMoneyPage.class, R.drawable.li_trade_search, BankShare.class));
        menuItems.put("1-21-21-3-8", new TradeActivityStruct("申赎委托查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, BankPREntrust.class));
        menuItems.put("1-21-21-3-9", new TradeActivityStruct("申赎撤单", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, BankPRWithdraw.class));
        menuItems.put("1-21-21-3-10", new TradeActivityStruct("历史申赎委托查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, BankPREntrustHistroy.class));
        menuItems.put("1-21-21-3-11", new TradeActivityStruct("交易委托查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, BankTradeEntrust.class));
        menuItems.put("1-21-21-3-12", new TradeActivityStruct("历史交易委托查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, BankTradeEntrustHistroy.class));
        // "-13" and "-14" both pair WinnerTradeHistroyPage with BankTradeDealHistroy, so only the
        // caption differs between the two entries.
        menuItems.put("1-21-21-3-13", new TradeActivityStruct("历史交易成交查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, BankTradeDealHistroy.class));
        menuItems.put("1-21-21-3-14", new TradeActivityStruct("历史交割流水查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, BankTradeDealHistroy.class));

        // The service entries put "-3" before "-2"; put order does not affect lookup.
        menuItems.put("1-21-21-4-1", new TradeActivityStruct("购买", WinnerTradeEntrustPage.class, R.drawable.li_trade_buy, ServiceEntrust.class));
        menuItems.put("1-21-21-4-3", new TradeActivityStruct("撤单", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, ServiceWithdraw.class));
        menuItems.put("1-21-21-4-2", new TradeActivityStruct("退订", WinnerTradeWithdrawPage.class, R.drawable.li_trade_tuiding, ServiceUnsubscribe.class));


        // 转融通出借业务
        menuItems.put("1-21-22-1", new ActivityStruct("转融通出借业务", TradeMainActivity.class, R.drawable.menu_selector_loan));
        menuItems.put("1-21-22-1-1", new ActivityStruct("转融通出借交易", LoanActivity.class, R.drawable.li_zrt_chujie));
        menuItems.put("1-21-22-1-2", new ActivityStruct("转融通出借提前索还", LoanAheadReturnActivity.class, R.drawable.li_zrt_suohuan));
        menuItems.put("1-21-22-1-3", new ActivityStruct("转融通出借同意展期", LoanReferActivity.class, R.drawable.li_zrt_tongyizhanqi));
        menuItems.put("1-21-22-1-4", new ActivityStruct("转融通出借可撤单委托查询", LoanWithdrawActivity.class, R.drawable.li_trade_che));


        // The loan queries are TradeActivityStruct entries: contract, today and user queries use
        // the table page, and history queries use the history page.
        menuItems.put("1-21-22-1-5", new TradeActivityStruct("转融通出借合约查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, LoanContractBusiness.class));
        menuItems.put("1-21-22-1-6", new TradeActivityStruct("转融通当日出借委托查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, LoanTodayEntrustBusiness.class));
        menuItems.put("1-21-22-1-7", new TradeActivityStruct("转融通当日出借成交查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, LoanTodayDealBusiness.class));
        menuItems.put("1-21-22-1-8", new TradeActivityStruct("转融通历史出借合约查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, LoanHisContractBusiness.class));
        menuItems.put("1-21-22-1-9", new TradeActivityStruct("转融通历史出借委托查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, LoanHisEntrustBusiness.class));
        menuItems.put("1-21-22-1-10", new TradeActivityStruct("转融通历史出借成交查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, LoanHisDealBusiness.class));
        menuItems.put("1-21-22-1-11", new TradeActivityStruct("转融通出借人信息查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, LoanUserBusiness.class));


        // 转融通约定业务
        menuItems.put("1-21-22-2", new ActivityStruct("转融通约定业务", TradeMainActivity.class, R.drawable.menu_selector_convention));
        menuItems.put("1-21-22-2-1", new ActivityStruct("转融通约定融资", ConventionRzActivity.class, R.drawable.li_zrt_yuedingrz));
        menuItems.put("1-21-22-2-2", new ActivityStruct("转融通约定融券", ConventionRqActivity.class, R.drawable.li_zrt_yuedingrz));
        menuItems.put("1-21-22-2-3", new ActivityStruct("转融通约定委托查询", ConventionEntrustActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-22-2-4", new ActivityStruct("转融通约定撤销", ConventionWithdrawActivity.class, R.drawable.li_trade_che));
        menuItems.put("1-21-22-2-5", new ActivityStruct("转融通约定展期", ConventionReferActivity.class, R.drawable.li_zrt_yuedingzhanqi));
        menuItems.put("1-21-22-2-6", new ActivityStruct("转融通约定归还", ConventionReturnActivity.class, R.drawable.li_zrt_yuedingguihuan));
        menuItems.put("1-21-22-2-7", new ActivityStruct("转融通头寸合约转换", ConventionExchangeActivity.class, R.drawable.li_zrt_heyuezhuanhuan));
        menuItems.put("1-21-22-2-8", new ActivityStruct("转融通约定合约查询", ConventionContractActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-22-2-9", new ActivityStruct("转融通历史约定委托查询", ConventionHisEntrustActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-22-2-10", new ActivityStruct("转融通历史约定合约查询", ConventionHisContractActivity.class, R.drawable.li_trade_search));

        // 专项融资融券
        menuItems.put("1-21-22-3", new ActivityStruct("专项融资融券", TradeMainActivity.class, R.drawable.menu_selector_convention));
        menuItems.put("1-21-22-3-1", new ActivityStruct("专项融资买入", SpecialMarginRZMRActivity.class, R.drawable.li_rr_rzmr));
        menuItems.put("1-21-22-3-2", new ActivityStruct("专项融券卖出", SpecialMarginRQMCActivity.class, R.drawable.li_rr_rqmc));
        menuItems.put("1-21-22-3-3", new ActivityStruct("专项头寸资金查询", SpecialMoneyQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-22-3-4", new ActivityStruct("专项头寸股份查询", SpecialStockQueryActivity.class, R.drawable.li_trade_search));


        // The "1-21-23" branch root reuses TradeMainActivity and the convention icon.
        menuItems.put("1-21-23", new ActivityStruct("天天利财", TradeMainActivity.class, R.drawable.menu_selector_convention));
        // The buy id "1-21-23-1-1" sits below "1-21-23-1", which is itself a TradeActivityStruct
        // on the withdraw page; both are independent keys.
        menuItems.put("1-21-23-1-1", new TradeActivityStruct("买入", WinnerTradeEntrustPage.class, R.drawable.li_trade_buy, SZBjhgBuyBusiness.class));
        menuItems.put("1-21-23-1", new TradeActivityStruct("产品购买", WinnerTradeWithdrawPage.class, R.drawable.li_trade_buy, SZBjhgBuyList.class));
        menuItems.put("1-21-23-2", new TradeActivityStruct("撤单", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, SZBjhgWithdrawBusiness.class));
        menuItems.put("1-21-23-3", new TradeActivityStruct("委托查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, SZBjhgEntrustQueryBusiness.class));
        // "-4" and "-5" both pair the entrust page with SZBjhgOrderBackBusiness, so only caption
        // and id separate early termination from large reserved termination.
        menuItems.put("1-21-23-4", new TradeActivityStruct("提前终止", WinnerTradeEntrustPage.class, R.drawable.li_zrt_suohuan, SZBjhgOrderBackBusiness.class));
        menuItems.put("1-21-23-5", new TradeActivityStruct("大额预约终止", WinnerTradeEntrustPage.class, R.drawable.li_zrt_suohuan, SZBjhgOrderBackBusiness.class));
        menuItems.put("1-21-23-6", new TradeActivityStruct("预约终止撤销", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, SZBjhgOrderCancelBusiness.class));
        menuItems.put("1-21-23-7", new TradeActivityStruct("预约取款", WinnerTradeEntrustPage.class, R.drawable.ttlc_qukuan, SZBjhgCashOrderBusiness.class));
        menuItems.put("1-21-23-8", new TradeActivityStruct("预约取款撤销", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, SZBjhgCashCancelBusiness.class));
        menuItems.put("1-21-23-9", new TradeActivityStruct("未到期合约查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, SZBjhgUnfinishQueryBusiness.class));
        menuItems.put("1-21-23-10", new TradeActivityStruct("历史委托查询 ", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, SZBjhgHisEntrustBusiness.class));
        menuItems.put("1-21-23-11", new TradeActivityStruct("历史产品查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, SZBjhgHisCodeBusiness.class));
        // The agreement signing and automatic entrust switch share the entrust page and icon and
        // differ in business class.
        menuItems.put("1-21-23-12", new TradeActivityStruct("报价回购协议签署", WinnerTradeEntrustPage.class, R.drawable.li_zrt_xuyuetiaozhang, SZBjhgAgreementSignBusiness.class));
        menuItems.put("1-21-23-13", new TradeActivityStruct("余额自动委托开关", WinnerTradeEntrustPage.class, R.drawable.li_zrt_xuyuetiaozhang, SZBjhgAutomaticSignBusiness.class));


        //个股期权
        menuItems.put("1-21-24", new ActivityStruct("个股期权", OptionTradeActivity.class, R.drawable.menu_selector_etf));
        menuItems.put("1-21-24-1-1", new TradeActivityStruct("买卖委托", WinnerTradeEntrustPage.class, R.drawable.li_trade_buy, OptionEntrust.class));
        menuItems.put("1-21-24-1-2", new TradeActivityStruct("期权行权", WinnerTradeEntrustPage.class, R.drawable.li_trade_qzxq, OptionExercise.class));
        menuItems.put("1-21-24-1-3", new TradeActivityStruct("备兑划转", WinnerTradeEntrustPage.class, R.drawable.li_trade_mb_zfzjhz, OptionCovered.class));
        menuItems.put("1-21-24-1-4", new TradeActivityStruct("委托撤单", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, OptionWithdraw.class));
        menuItems.put("1-21-24-1-5", new TradeActivityStruct("非交易撤单", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, OptionNotradeWithdraw.class));

        // The option queries use the table page, except the money query "-2-5", which uses
        // WinnerTradeMoneyPage.
        menuItems.put("1-21-24-2-1", new TradeActivityStruct("当日委托", WinnerTradeTablePage.class, R.drawable.li_trade_search, OptionTodayEntrust.class));
        menuItems.put("1-21-24-2-2", new TradeActivityStruct("当日成交", WinnerTradeTablePage.class, R.drawable.li_trade_search, OptionTodayDeal.class));
        menuItems.put("1-21-24-2-3", new TradeActivityStruct("合约持仓", WinnerTradeTablePage.class, R.drawable.li_trade_search, OptionContractHold.class));
        menuItems.put("1-21-24-2-4", new TradeActivityStruct("备兑持仓", WinnerTradeTablePage.class, R.drawable.li_trade_search, OptionCoveredHold.class));
        menuItems.put("1-21-24-2-5", new TradeActivityStruct("资金查询", WinnerTradeMoneyPage.class, R.drawable.li_trade_search, OptionMoney.class));
        menuItems.put("1-21-24-2-6", new TradeActivityStruct("代码查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, OptionCode.class));


        //报价回购业务申请
        menuItems.put("1-21-11-15", new TradeActivityStruct("报价回购业务申请", WinnerTradeEntrustPage.class, R.drawable.li_quan_gou_tong, BjhgAgencyApplyBusiness.class));
        menuItems.put("1-21-11-12", new TradeActivityStruct("泉购通", BjhgAgencyPage.class, R.drawable.li_quan_gou_tong, BjhgAgencyEntrustBusiness.class));
        menuItems.put("1-21-11-13", new TradeActivityStruct("泉银通", BjhgAgencyPage.class, R.drawable.li_quan_yin_tong, BjhgAgencyTransferBusiness.class));
        menuItems.put("1-21-11-14", new TradeActivityStruct("泉银通历史查询 ", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, AgencyTransferHisQueryBusiness.class));


        //分段利率查询
        menuItems.put("1-21-11-17", new TradeActivityStruct("分段利率查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, OptionQuerySection.class));


        // Five ids share InfoHybridActivity and are separated only by caption; none stores an
        // icon.
        menuItems.put("1-24", new ActivityStruct("操盘", InfoHybridActivity.class));
        menuItems.put("1-25", new ActivityStruct("研究", InfoHybridActivity.class));
        menuItems.put("1-33", new ActivityStruct("我的信息", InfoHybridActivity.class));
        menuItems.put("1-34", new ActivityStruct("产品中心", InfoHybridActivity.class));
        menuItems.put("1-93", new ActivityStruct("数据", InfoHybridActivity.class));

        // "1-90" opens HtmlActivity, the same class as help "1-19", under its own caption.
        menuItems.put("1-90", new ActivityStruct("单纯web页面", HtmlActivity.class));
        
        // The browser entry "1-26" opens HybridBrowserActivity, which differs from the
        // HtmlActivity used by "1-90" and "1-19".
        menuItems.put("1-26", new ActivityStruct("浏览器", HybridBrowserActivity.class));
        
        //理财
        if(WinnerApplication.getInstance().getParamConfig().getConfig("products_mall_mode").equals("2:金玉管家")){
        	menuItems.put("1-50", new ActivityStruct("金玉管家", HTProductStoreActivity.class));
        }else{
        	menuItems.put("1-50", new ActivityStruct("理财", ProductStoreActivity.class));
        }
        // "1-50_1" to "1-50_3" use an underscore instead of a dash. findItem treats ids as opaque
        // strings, so these must be looked up exactly as written.
        menuItems.put("1-50_1", new ActivityStruct("详情", DetailActivity.class));
        menuItems.put("1-50_2", new ActivityStruct("理财", InvestMoreListViewActivity.class));
        menuItems.put("1-50_3", new ActivityStruct("理财", MultiFinanMoreListViewActivity.class));

        // Two word keys share StockOtherFunctionActivity and differ only in caption.
        menuItems.put("stock_query", new ActivityStruct("查询", StockOtherFunctionActivity.class));
        menuItems.put("stock_other", new ActivityStruct("其他", StockOtherFunctionActivity.class));

        // The id "1-52" opens a broker package activity and stores no icon.
        menuItems.put("1-52", new ActivityStruct("泉友会", QuanYouHuiActivity.class));
        //股东大会
        menuItems.put("1-21-4-36", new ActivityStruct("股东大会", StockVoteMeeting.class, R.drawable.li_stock_vote_meeting));
        menuItems.put("1-21-4-37", new ActivityStruct("网络投票", StockNetVote.class, R.drawable.li_stock_vote_meeting));
        //债券转股
        menuItems.put("1-21-4-39", new ActivityStruct("债券转股", DebtSwapActivity.class, R.drawable.li_trade_zhuanhuan));
        menuItems.put("1-21-4-40", new ActivityStruct("股转回售", DebtSwapRequrchaseActivity.class, R.drawable.li_trade_mb_zfzjhz));
        //基金盘后撤单
        menuItems.put("1-21-4-41", new ActivityStruct("基金盘后撤单", FundPanHouWithdrawActivity.class, R.drawable.li_trade_che));
        //上证LOF
        menuItems.put("1-21-51", new ActivityStruct("上证LOF", LofFundMainActivity.class, R.drawable.menu_loffund));
        menuItems.put("1-21-51-1", new ActivityStruct("上证LOF基金认购", LofFundSubscribeActivity.class, R.drawable.li_trade_rengou));
        menuItems.put("1-21-51-2", new ActivityStruct("上证LOF基金申购", LofFundPurchaseActivity.class, R.drawable.li_trade_shengou));
        menuItems.put("1-21-51-3", new ActivityStruct("上证LOF基金赎回", LofFundRedeemActivity.class, R.drawable.li_trade_shuhui));
        menuItems.put("1-21-51-4", new ActivityStruct("上证LOF基金转托管", LofFundZTGActivity.class, R.drawable.li_trade_ztg));
        menuItems.put("1-21-51-5", new ActivityStruct("上证LOF母基金分拆", LofFundSplitActivity.class, R.drawable.li_trade_split));
        menuItems.put("1-21-51-6", new ActivityStruct("上证LOF子基金合并", LofFundMergeActivity.class, R.drawable.li_trade_merge));
        // 新股申购
        menuItems.put("1-21-52", new ActivityStruct("新股申购", IPOMainActivity.class));
        menuItems.put("1-94", new ActivityStruct("新股日历", IPOCalendarActivity.class));
        menuItems.put("1-21-4-14-7", new ActivityStruct("今日申购", IPOCalendarActivity.class,R.drawable.li_trade_search));
        menuItems.put("1-94-1", new ActivityStruct("申购详情", IPOStockDetailActivity.class));
        // Payment confirmation and giving up a winning allotment both open IPOPayActivity and
        // store no icon, so only the id and caption separate them.
        menuItems.put("1-21-4-14-2", new ActivityStruct("支付确认", IPOPayActivity.class));
        menuItems.put("1-21-4-14-3", new ActivityStruct("放弃中签", IPOPayActivity.class));
        // counter_type is read once and used for two choices. The value "3" selects
        // IPOLuckyQueryGDZQActivity for both the ordinary "1-21-4-14-4" and the margin
        // "1-21-9-1-20" payment queries; any other value, for example "1", selects
        // IPOLuckyQueryActivity for both. The match is exact, so "3 " with a trailing space takes
        // the second branch.
        String counterType = WinnerApplication.getInstance().getParamConfig().getConfig("counter_type");
        if(counterType.equals("3")){
            menuItems.put("1-21-4-14-4", new ActivityStruct("缴款查询", IPOLuckyQueryGDZQActivity.class,R.drawable.li_trade_search));
        }else{
            menuItems.put("1-21-4-14-4", new ActivityStruct("缴款查询", IPOLuckyQueryActivity.class,R.drawable.li_trade_search));
        }
        menuItems.put("1-21-4-14-5", new ActivityStruct("新股日历", IPOCalendarActivity.class, R.drawable.ipo_rili));
        // The one-click purchase "1-94-2" sits under the calendar id "1-94" and stores no icon.
        menuItems.put("1-94-2", new ActivityStruct("一键申购", PurchaseAllActivity.class));
        menuItems.put("1-21-4-14-6", new ActivityStruct("新股当日委托", CurrenDayPurchaseSearch.class, R.drawable.li_trade_search));

        //融资融券新股申购菜单
        if (counterType.equals("3")) {
            menuItems.put("1-21-9-1-20", new ActivityStruct("缴款查询", IPOLuckyQueryGDZQActivity.class, R.drawable.li_trade_search));
        }
        else {
            menuItems.put("1-21-9-1-20", new ActivityStruct("缴款查询", IPOLuckyQueryActivity.class, R.drawable.li_trade_search));
        }
        // The margin IPO entries reuse ordinary-trade classes: CurrenDayPurchaseSearch,
        // STZhongQianQueryActivity, PeiHaoActivity and IPOCalendarActivity.
        menuItems.put("1-21-9-1-21", new ActivityStruct("新股当日委托", CurrenDayPurchaseSearch.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-1-18", new ActivityStruct("中签", STZhongQianQueryActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-1-17", new ActivityStruct("配号", PeiHaoActivity.class, R.drawable.li_trade_search));
        menuItems.put("1-21-9-1-19", new ActivityStruct("今日申购", IPOCalendarActivity.class, R.drawable.li_trade_search));

        //我
        menuItems.put("1-53-1", new ActivityStruct("股票", MineAccountStockActivity.class));
        menuItems.put("1-53-2", new ActivityStruct("股票", MineAccountFundFinancingActivity.class));

        // "1-4-3" is put well after its siblings "1-4-1" and "1-4-2"; since ids are independent
        // keys, only a repeated id would make the order matter.
        menuItems.put("1-4-3", new ActivityStruct("万宝利", ZhiGuActivity.class));

        //基金行情
        ConfigItem fundItem = WinnerApplication.getInstance().getMenuSetting().getMenuItems().get("1-17");
        if (fundItem != null) {
            String captionFund = fundItem.getCaption();
            MenuItems.fundQuote.label = captionFund;
        }
        
        // app_type is read again here, this time checked for null before the comparisons below.
        String app_type = WinnerApplication.getInstance().getParamConfig().getConfig("app_type");
        // For "fzzq" this block changes three MenuItems title resources and the ETF label, and
        // replaces the "1-21-1" login entry with FzzqLoginActivity. Because it runs before
        // syncTitles, a menu-setting caption for "1-21-1" still applies to the replaced entry.
        if (app_type != null && app_type.equals("fzzq")) {
            MenuItems.foreignQuote.titleRes = R.string.mt_WaiPan_fzzq;
            menuItems.put("1-21-1", new ActivityStruct("交易登录", FzzqLoginActivity.class));
            MenuItems.news.titleRes = R.string.mt_ZiXun_fzzq;
            MenuItems.fundQuote.titleRes = R.string.mt_JiJinHangQing_fzzq;
            
            // The ETF label takes the menu_etf_name config value exactly as read, with no check
            // here.
            String etfName = WinnerApplication.getInstance().getParamConfig().getConfig("menu_etf_name");
            MenuItems.etf.label = etfName;
        }
        else if (app_type != null && app_type.equals("xnzq")) {
        	MenuItems.news.titleRes = R.string.mt_ZiXun_xnzq;
        }

        if (2 == MenuConfig.menuMode) {
            menuItems.put("1-21-2", new ActivityStruct("密码", PasswordActivity.class, R.drawable.menu_selector_mimaxiugai));
            menuItems.put("1-21-12", new ActivityStruct("密码", PasswordActivity.class));

            menuItems.put("1-21-9-6-1", new ActivityStruct("密码", PasswordActivity.class));
            menuItems.put("1-21-9-6-2", new ActivityStruct("密码", PasswordActivity.class));
            menuItems.put("1-21-16", new ActivityStruct("密码", PasswordActivity.class));
            menuItems.put("1-21-9-6-3", new ActivityStruct("密码", PasswordActivity.class));
        }

        // 用菜单配置中的标题覆盖默认标题
        syncTitles();

        // These two entries are put after syncTitles has run, so they always keep their literal
        // captions, even if the menu setting lists "1-18-4" or "1-18-5".
        menuItems.put("1-18-4", new ActivityStruct("示例综合资讯", FZInfo.class));
        menuItems.put("1-18-5", new ActivityStruct("示例综合资讯详情", InfoDetailActivity.class));

    }



    /**
     * 将菜单配置中每一项的标题写入已注册的同名菜单项
     */
    private void syncTitles() {
        // The menu setting's map drives the loop. Each of its ids that is also registered gets
        // that caption; ids found only in the menu setting are ignored, and registered ids missing
        // from it keep their built-in captions. For example, a menu-setting entry "1-21-4" with
        // caption X renames the securities trade entry to X whatever isSecuritiesTrade chose.
        HashMap<String, ConfigItem> config = WinnerApplication.getInstance().getMenuSetting().getMenuItems();

        Set<String> keys = config.keySet();
        for (Iterator<String> i = keys.iterator(); i.hasNext();) {
            String key = i.next();
            // findItem returns the struct stored in the map, so setName changes the registered
            // entry in place and nothing new is put. Each key touches only its own entry, so the
            // unordered HashMap iteration gives the same result every time.
            ActivityStruct menuItem = findItem(key);
            if (menuItem != null) {
                // Only entries registered before this pass are renamed. The constructor's last two
                // puts and any later addItem calls are not affected by the menu setting's
                // captions.
                menuItem.setName(config.get(key).getCaption());
            }
        }

    }

    /**
     * Uses a double check: the unsynchronized test skips the lock once the registry exists, and
     * the second test inside the lock stops a thread that waited on the lock from building another
     * registry. The first caller runs the whole constructor, including its config reads and the
     * static MenuItems changes.
     */
    public static MenuRegistry getInstance()
    {
        if (null == instance)
        {
            synchronized (MenuRegistry.class)
            {
                if (null == instance)
                {
                    instance = new MenuRegistry();
                }
            }
        }
        return instance;
    }



    /**
     * Looks an id up by exact string and returns null for any id not registered, including ids
     * left out by a config branch, such as "1-3" under app_type "fzzq". A non-null result is the
     * live stored struct, so changing it changes what later lookups return.
     */
    public final ActivityStruct findItem(String name)
    {
        return menuItems.containsKey(name) ? menuItems.get(name) : null;
    }

    /**
     * 增加自定义选项
     */
    public final void addItem(TradeFunctionItem item)
    {
        // A null item, or an item without a name or an action, is dropped without notice. The
        // action must be non-null for the item to be added, but only the name and caption end up
        // in the entry.
        if (item != null && item.getName() != null && item.getAction() != null)
        {
            // The item's name becomes the map key and its caption the display name. Every added
            // item opens HsTradeGeneralQueryActivity with the search icon. A name equal to an
            // existing id replaces that entry, built-in or added earlier, and since syncTitles
            // does not run again, the item's own caption stays.
            menuItems.put(item.getName(), new ActivityStruct(item.getCaption(), HsTradeGeneralQueryActivity.class, R.drawable.li_trade_search));
        }
    }
}
