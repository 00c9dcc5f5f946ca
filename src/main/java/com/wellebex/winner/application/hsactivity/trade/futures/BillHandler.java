/*
 * Reads every record of the bill reply and joins their bill_content fields in record order. The
 * joined text is loaded as preformatted HTML into the page's web view.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * Shows the bill text of the reply and enables its confirm button.
 */
final class BillHandler extends ResponseHandler {
	final BillActivity activity;

	BillHandler(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		this.activity.dismissProgressDialog();
	}

	@Override
	public final void onSuccess(Message message) {
		ResponseMessage response = (ResponseMessage) message.obj;
		// onFinished also dismisses the dialog. Dismissing it here as well hides it before the
		// text is parsed and loaded.
		this.activity.dismissProgressDialog();
		RecordPacket packet = new RecordPacket(response.getBody());
		StringBuffer content = new StringBuffer();
		packet.reset();
		while (packet.moveNext()) {
			String line = packet.getField("bill_content");
			// Records without bill_content are skipped, because StringBuffer.append would
			// otherwise add the text "null".
			if (line != null) {
				content.append(line);
			}
		}
		this.activity.contentWebView.loadDataWithBaseURL(null, "<pre>" + content + "</pre>", "text/html", "utf-8", null);
		// The confirm button is enabled only when the reply has records. An empty reply shows an
		// empty pre block and disables the button.
		this.activity.confirmButton.setEnabled(packet.getRecordCount() > 0);
	}
}
