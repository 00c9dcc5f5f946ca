/*
 * Request and decoder for function 1037. updateCode registers and binds a security on outgoing
 * requests. Decoding wraps the payload in an ExRightsConverter, which then answers per-security
 * lookups.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.model.exrights.ExRightsResult;
import com.wellebex.sdk.protocol.net.message.quote.exright.data.ExRightsConverter;

/**
 * @brief: 简化除权查询。
 */
public final class ExRightsMessage extends BaseMessage {
	/**
	 * The same object as decoder, held under its concrete type; it is null until decode succeeds.
	 */
	private ExRightsConverter converter;

	public ExRightsMessage() {
		super(1037, 1037);
	}

	public ExRightsMessage(byte[] data) {
		super(data);
		setFunctionId(1037);
		// Decoding runs inside the constructor, so a bad payload leaves converter null instead of
		// throwing.
		decode(data);
	}

	public final void updateCode(SecurityKey code) {
		if (code != null) {
			addHandler(code);
			bindSecurity(code);
		}
	}

	@Override
	public final boolean decode(byte[] data) {
		try {
			decoder = new ExRightsConverter(data);
			// Assigned after decoder so that both fields refer to the same converter.
			converter = (ExRightsConverter) decoder;
			refreshSecurity();
			return true;
		} catch (Exception _err) {
			// On failure the error text is recorded, and the method returns false.
			setErrorInfo("简化除权数据报文解包失败！");
			_err.printStackTrace();
		}
		return false;
	}

	public final ExRightsResult getDivisionResult(SecurityKey key) {
		// Returns null both when nothing was decoded and when the key is not found.
		return converter == null ? null : converter.find(key);
	}
}
