/*
 * Handles network replies for the AH quote page. A reply with function id 219 carries
 * exchange-rate info: the rate is stored in the static AHActivityView.premiumUnset, and the info
 * is handed to AHNoteUpdater, which rewrites the note text on the UI thread. A reply with function
 * id 5005 carries paired rows, which are split into the view's hPrices and aPrices lists before
 * the list is refreshed. Both lists are shared with AHActivityView and filled in step, so entry i
 * of each comes from the same record.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.fund.request.MoneyTypeInfo;
import com.wellebex.protocol.message.quote.QuoteDetailMessage;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.client.StockPosition;

import java.util.ArrayList;

/**
 * AH行情界面的消息处理器
 * 
 */
final class AHActivityHandler extends Handler {
	/** AH行情界面 */
	final AHActivityView activityView;

	/**
	 * 将AH行情界面保存到消息处理器中
	 * @param view AH行情界面
	 */
	AHActivityHandler(AHActivityView view) {
		this.activityView = view;
	}

	/**
	 * 处理发送过来的消息
	 */
	@Override
	public final void handleMessage(Message msg) {
		// Only successful ResponseMessage replies are handled; a failed reply only dismisses the
		// progress dialog, and anything else is dropped without notice.
		if (msg.obj == null || !(msg.obj instanceof ResponseMessage)) {
			return;
		}
		ResponseMessage responseMessage = (ResponseMessage) msg.obj;
		// A non-zero status counts as failure, and the lists keep whatever they held before.
		if (responseMessage.getStatus() != 0) {
			((HsMainActivity) activityView.context)
					.dismissProgressDialog();
			return;
		}
		byte[] buffer;
		switch (responseMessage.getFunctionId()) {
		case 219:
			// 汇率信息
			buffer = responseMessage.getBody();
			final MoneyTypeInfo quote = new MoneyTypeInfo(buffer);
			// The exchange string is parsed before the note update is posted; a non-numeric string
			// throws NumberFormatException here, so the note is not updated either.
			AHActivityView.premiumUnset = Double.parseDouble(quote
					.getExchange());
			((HsMainActivity) activityView.context).runOnUiThread(
					new AHNoteUpdater(this, quote));
			break;
		case 5005:
			// A reply is accepted when its request id matches the view's latest request or is
			// zero; replies to older requests are dropped, so a late answer cannot overwrite newer
			// rows.
			if (activityView.requestId == responseMessage.getRequestId()
					|| responseMessage.getRequestId() == 0) {
				buffer = responseMessage.getBody();
				QuoteDetailMessage quote2 = new QuoteDetailMessage(buffer);
				// The message is reset before the hasNext loop walks its records.
				quote2.reset();
				// The lists are created on the first reply and cleared on later ones, so each
				// accepted reply replaces the previous rows rather than appending to them.
				if (activityView.hPrices == null) {
					activityView.hPrices = new ArrayList<>();
				} else if (activityView.hPrices.size() > 0) {
					activityView.hPrices.clear();
				}
				if (activityView.aPrices == null) {
					activityView.aPrices = new ArrayList<>();
				} else if (activityView.aPrices.size() > 0) {
					activityView.aPrices.clear();
				}
				// Each record yields one H-share and one A-share position, added in the same pass,
				// so both lists keep the same length; for example, three records give three
				// entries in each.
				while (quote2.hasNext()) {
					quote2.release();
					// 设置H股
					StockPosition hPrice = new StockPosition();
					hPrice.setProduct(quote2.getCurrentCode());
					// The H price comes from getCurrentType and the A price from getCurrentCount;
					// both are narrowed to float.
					hPrice.setCurrentPrice((float) quote2.getCurrentType());
					hPrice.setName(quote2.getCurrentName());

					// 设置A股
					StockPosition aPrice = new StockPosition();
					aPrice.setProduct(quote2.getCurrentExtra());
					aPrice.setCurrentPrice((float) quote2.getCurrentCount());
					aPrice.setName(quote2.getCurrentText());

					activityView.hPrices.add(hPrice);
					activityView.aPrices.add(aPrice);
				}
				((HsMainActivity) activityView.context)
						.dismissProgressDialog();
				// refreshList runs only after both lists are fully rebuilt.
				activityView.refreshList();
			}
			break;
		default:
			break;
		}
	}
}
