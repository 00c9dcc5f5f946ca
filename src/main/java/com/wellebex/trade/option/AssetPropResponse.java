package com.wellebex.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund accounts of the client by asset property (function 602): the ordinary account has
 * asset_prop 0, the option account B; main_flag 1 marks the main one.
 */
public final class AssetPropResponse extends BizPacket {

	public AssetPropResponse() {
		super(602);
	}

	public AssetPropResponse(byte[] data) {
		super(data);
		setFunctionId(602);
	}

	public final String getAssetProp() {
		return getField("asset_prop");
	}

	public final String getMainFlag() {
		return getField("main_flag");
	}
}
