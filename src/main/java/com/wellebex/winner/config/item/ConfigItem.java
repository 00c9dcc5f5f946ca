package com.wellebex.winner.config.item;

/**
 * One config entry: a key with a default value and the value set over it, where it is stored
 * (storage type 0 database, 1 preferences) and whether it is also kept (save mode / persist flag
 * 1); or one function record of the module config (id, name, type, market, enable).
 */
public class ConfigItem {

	private final String key;
	private String defaultValue;
	private String value;
	private final int storageType;
	private final int persistFlag;

	private String name;
	private String type;
	private String marketType;
	private String enable;

	public ConfigItem(String key, String defaultValue, int storageType, int persistFlag) {
		this.key = key;
		this.defaultValue = defaultValue;
		this.storageType = storageType;
		this.persistFlag = persistFlag;
	}

	public ConfigItem(String key, String name, String type, String marketType, String enable) {
		this(key, name, -1, 0);
		this.name = name;
		this.type = type;
		this.marketType = marketType;
		this.enable = enable;
	}

	public final String getKey() {
		return key;
	}

	public final String getValue() {
		return value != null ? value : defaultValue;
	}

	public final String getCurrentValue() {
		return getValue();
	}

	public final String getSavedValue() {
		return value;
	}

	public final String getRawValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	public final void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public final int getStorageType() {
		return storageType;
	}

	public final int getPersistFlag() {
		return persistFlag;
	}

	public final int getSaveMode() {
		return persistFlag;
	}

	public final String getName() {
		return name;
	}

	public final String getCaption() {
		return name;
	}

	public final String getTitle() {
		return name;
	}

	public final String getType() {
		return type;
	}

	public final String getMarketType() {
		return marketType;
	}

	public final String getEnable() {
		return enable;
	}

	@Override
	public String toString() {
		return getCurrentValue();
	}
}
