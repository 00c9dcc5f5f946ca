package com.tencent.mm.sdk.storage;

/**
 * A storage that tells its listeners when an entry changes and when it has been loaded.
 */
public abstract class MStorage {

	public interface IOnStorageChange {
		void onNotifyChange(String event);
	}

	public interface IOnStorageLoaded {
		void onMStorageLoaded();
	}

	private final MStorageEvent changeEvent = new StorageChangeEvent(this);

	private final MStorageEvent loadedEvent = new StorageLoadedEvent(this);

	public void add(IOnStorageChange listener) {
		changeEvent.add(listener);
	}

	public void remove(IOnStorageChange listener) {
		changeEvent.remove(listener);
	}

	public void addLoadedListener(IOnStorageLoaded listener) {
		loadedEvent.add(listener);
	}

	public void removeLoadedListener(IOnStorageLoaded listener) {
		loadedEvent.remove(listener);
	}

	public void doNotify(String event) {
		changeEvent.event(event);
	}

	public void doNotifyLoaded() {
		loadedEvent.event(null);
	}

    static class StorageChangeEvent extends MStorageEvent {
    	final MStorage storage;

    	StorageChangeEvent(MStorage storage) {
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

    static class StorageLoadedEvent extends MStorageEvent {
    	final MStorage storage;

    	StorageLoadedEvent(MStorage storage) {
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
}
