/*
 * Dispatches messages posted to the kline screen's handler onto one shared KlineViewMain. Five
 * local codes in message.what drive the following: forwarding to the stock view, copying prices,
 * jumping to a date, indicator actions and indicator selection. Any other message carrying a
 * ResponseMessage is decoded by its function id into intraday, indicator, ex-rights or detail-list
 * data for the KlineView. Every read and write goes through fields of the KlineViewMain given to
 * the constructor, so those fields must be set up before messages arrive.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.os.Handler;
import android.os.Message;

import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.ExRightsMessage;
import com.wellebex.protocol.message.quote.KlineIndicators;
import com.wellebex.protocol.message.quote.StockIntraday;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.sdk.comm.protocol.message.quote.detail.DetailListMessage;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.quote.main.view.ColligateLandscapeChartView;

/**
 * The no-argument Handler constructor binds to the Looper of the creating thread, so every view
 * call below runs on that thread.
 */
final class KlineMessageHandler extends Handler
{
	final KlineViewMain mainView;

	KlineMessageHandler(KlineViewMain main)
	{
		this.mainView = main;
	}

	@Override
	public final void handleMessage(Message message)
	{
		if (message.what == 9997) {
			// The whole message is handed to the static helper on KlineViewMain rather than
			// handled here.
			KlineViewMain.passToStockView(this.mainView, message);
		} else if (message.what == 9998) {
			// The price copy is skipped until an indicator snapshot has arrived. After the two
			// price updates, the percent text on the position is cleared.
			if (this.mainView.indicatorData != null) {
				this.mainView.stockData.setCurrentPrice(this.mainView.indicatorData.getPriceChange());
				this.mainView.stockData.setCostPrice(this.mainView.lastDate);
				this.mainView.stockData.setPercentText(null);
			}
			// The callback runs whether or not prices were copied; without a callback this code
			// does nothing more.
			if (this.mainView.actionCallback != null) {
				Message crossMessage = new Message();
				crossMessage.what = 9998;
				this.mainView.actionCallback.execute();
			}
		} else if (message.what == 9996) {
			int position = message.arg1;
			KlineView view = this.mainView.klineView;
			short periodType = this.mainView.klineType;
			// arg1 carries the position that jumpToDate moves to.
			view.jumpToDate(position);
		} else if (message.what == 9995) {
			// Both message arguments are passed unchanged, so their meaning is set by KlineView.
			this.mainView.klineView.handleIndicatorAction(message.arg1, message.arg2);
		} else if (message.what == 9994) {
			((ColligateLandscapeChartView) this.mainView.mainView).selectIndicator(String.valueOf(message.obj));
			// The name reaches selectIndicator through String.valueOf, so a null obj becomes the
			// text "null". The settings are reloaded and a redraw queued after the landscape view
			// marks the choice.
			this.mainView.klineView.loadIndicatorSettings();
			this.mainView.klineView.postInvalidate();
		} else if ((message.obj != null) && ((message.obj instanceof ResponseMessage))) {
			ResponseMessage response = (ResponseMessage) message.obj;
			switch (response.getFunctionId())
			{
			case 772:
				// Intraday replies are parsed only while the KlineView shows its intraday layer,
				// and applied only when loadStockInfo accepts the current product.
				if (this.mainView.klineView.isIntradayShown()) {
					StockIntraday intraday = new StockIntraday(response.getBody());
					if (intraday.loadStockInfo(this.mainView.stockData.getProduct())) {
						this.mainView.klineView.setDetailRequest(intraday);
					}
				}
				break;
			case 1026:
				{
					KlineIndicators indicators = new KlineIndicators(response.getBody());
					this.mainView.onIndicatorResult(indicators);
					break;
				}
			case 1037:
				{
					ExRightsMessage exRights = new ExRightsMessage(response.getBody());
					this.mainView.klineView.setEventSource(exRights);
					break;
				}
			case 5014:
				{
					DetailListMessage detailList = new DetailListMessage(response.getBody());
					this.mainView.klineView.setDetailList(detailList);
					break;
				}
			case 36862:
				{
					// A combined reply bundles several packets. Each is rebuilt through
					// MessageFactory and routed by its runtime type to the same targets as the
					// single-function cases; other types are dropped.
					CombinedPacket combined = new CombinedPacket(response.getBody());
					if (combined.getData() != null) {
						int count = combined.getCount();
						for (int i = 0; i < count; i++) {
							BaseMessage packet = MessageFactory.create(combined.getPacket(i));
							if ((packet instanceof KlineIndicators)) {
								KlineIndicators indicators = (KlineIndicators) packet;
								this.mainView.onIndicatorResult(indicators);
							}
							else if ((packet instanceof ExRightsMessage)) {
								ExRightsMessage exRights = (ExRightsMessage) packet;
								this.mainView.klineView.setEventSource(exRights);
							}
							else if ((packet instanceof DetailListMessage)) {
								DetailListMessage detailList = (DetailListMessage) packet;
								this.mainView.klineView.setDetailList(detailList);
							}
						}
						// One redraw is requested after all packets are applied, and only when a
						// tab view is attached. A null getData skips both the loop and the redraw.
						if (this.mainView.tabView != null) {
							KlineViewMain.invalidateOnUiThread(this.mainView);
						}
					}
					break;
				}
			default:
				break;
			}
		}
	}
}
