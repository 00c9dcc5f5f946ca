/*
 * Delivers a response payload to a list view: if its message type equals the view's selected index
 * it goes to onDataReceived, otherwise to onRawData.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

final class TradeDataRunnable implements Runnable {
	
	final TradeAbstractListView owner;
	final int msgType;
	final byte[] payload;
	
	TradeDataRunnable(TradeAbstractListView owner,int msgType,byte[] payload){
		this.owner = owner;
		this.msgType = msgType;
		this.payload = payload;
	}

	@Override
	public final void run() {
		if (this.msgType == ((TradeAbstractListView) this.owner).selectedIndex) {
			this.owner.onDataReceived(this.payload, this.msgType);
		} else {
			this.owner.onRawData(this.payload , this.msgType );
		}
	}
}
