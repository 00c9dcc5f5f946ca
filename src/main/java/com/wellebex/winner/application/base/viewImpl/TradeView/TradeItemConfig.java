/*
 * Plain holder for one home-page button: type, id string, numeric code, label text and icon
 * resource, each set by a setter and read back unchanged. Unset fields stay null or zero, as for
 * the type 2 and 4 entries that only set a type.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

public final class TradeItemConfig {
	public TradeItemConfig(TradeHomeView tradeMenuConfig) {
		this.owner = tradeMenuConfig;
	}

	final TradeHomeView owner;

	private int type;
	

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	private String id;

	public final void setId(String functionId) {
		this.id = functionId;
	}

	public final String getId() {
		return id;
	}

	private int code;

	public final void setCode(int code) {
		this.code = code;
	}

	public final int getCode() {
		return code;
	}

	private String label;

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return label;
	}

	private int iconRes;

	public final void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public final int getIconRes() {
		return iconRes;
	}
}
