package com.tencent.mm.sdk.storage;

class MStorage$1 extends MStorageEvent {
	final MStorage storage;

	MStorage$1(MStorage storage) {
		this.storage = storage;
	}

	/**
	 * Assumes every listener is an IOnStorageChange and every payload a String; anything else
	 * throws ClassCastException during dispatch.
	 */
	@Override
	protected void processEvent(Object listener, Object data) {
		((MStorage.IOnStorageChange)listener).onNotifyChange((String)data);
	}
}
