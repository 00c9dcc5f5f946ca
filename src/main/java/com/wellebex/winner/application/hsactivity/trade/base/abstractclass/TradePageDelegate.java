/*
 * Base for helpers tied to one AbstractTradePage. It gives subclasses that page both as the page
 * and as their Context, along with the page's trade handler, and a default onCreateEntrustViews
 * that returns null.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.Context;
import android.os.Handler;
import android.view.View;

public abstract class TradePageDelegate {
	
	private AbstractTradePage page;
	
	public TradePageDelegate(AbstractTradePage page) {
		this.page = page;
	}
	
	public AbstractTradePage getPage() {
		return page;
	}
	
	public Handler getHandler() {
		return page.getTradeHandler();
	}
	
	public Context getContext() {
		return page;
	}

	public View onCreateEntrustViews() {
		return null;
	}

}
