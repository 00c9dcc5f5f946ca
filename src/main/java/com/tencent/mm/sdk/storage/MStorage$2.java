package com.tencent.mm.sdk.storage;

class MStorage$2 extends MStorageEvent {
	final MStorage storage;

	MStorage$2(MStorage storage) {
		this.storage = storage;
	}

	/**
	 * The payload is ignored; only the loaded signal reaches each IOnStorageLoaded listener.
	 */
	@Override
	protected void processEvent(Object listener, Object data) {
		((MStorage.IOnStorageLoaded)listener).onMStorageLoaded();
	}
}
