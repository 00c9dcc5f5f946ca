/*
 * Declares what a network packet exposes: header ids (function, system, sub-system, source,
 * event), status and error fields, the raw body and parsed result groups, and per-request settings
 * such as timeout, tokens, encryption, parameters, filters and charset. Each default method
 * forwards to one abstract accessor and adds no behaviour of its own.
 */
package com.wellebex.sdk.common.net.message;

import com.wellebex.sdk.data.api.dataset.model.DatasetGroup;
import com.wellebex.sdk.net.api.packet.PacketContent;

/**
 * 网络消息：请求发出时的信封与回应到达时的结果，由
 * {@link com.wellebex.sdk.comm.impl.packet.Packet} 实现。
 * 各界面按不同的名字读取同一个值，别名写成默认方法。
 */
public interface ResponseMessage {

	int getFunctionId();

	void setFunctionId(int functionId);

	int getSystemId();

	void setSystemId(int systemId);

	int getSubSystemNo();

	void setSubSystemNo(int subSystemNo);

	int getPacketType();

	/** 事件号，请求与回应由它配对 */
	int getEventId();

	int getSourceId();

	void setSourceId(int sourceId);

	/** 返回码，0 为成功 */
	int getReturnCode();

	int getStatus();

	String getErrorNo();

	int getErrorCode();

	String getErrorInfo();

	/** 回应的数据部分 */
	byte[] getBody();

	DatasetGroup getResults();

	int getTimeout();

	void setTimeout(int timeout);

	String getAppId();

	String getToken();

	void setToken(String token);

	void setUserToken(String token);

	void setEncrypted(boolean encrypted);

	void setParam(String paramName, String paramValue);

	void setFilter(String proName, String value);

	void setCharset(String charset);

	void setPeer(PacketContent peer);

	void release();

	default int getRequestId() {
		return getEventId();
	}

	/** 请求带出的深度（标签12），列表的定时刷新放的是页面的请求序号，回应带回 */
	int getDepth();

	default int getRequestSeq() {
		return getDepth();
	}

	/**
	 * The extras are the error number string, not a separate field.
	 */
	default String getExtras() {
		return getErrorNo();
	}

	/**
	 * The code here is the function id; success is read from getReturnCode.
	 */
	default int getCode() {
		return getFunctionId();
	}

	default String getErrorMessage() {
		return getErrorInfo();
	}

	default String getMessage() {
		return getErrorInfo();
	}

	default byte[] getData() {
		return getBody();
	}

	default byte[] getMessageBody() {
		return getBody();
	}

	default byte[] getPayload() {
		return getBody();
	}

	default byte[] getPacketBytes() {
		return getBody();
	}

	/**
	 * Both setBody and setContent only hand the content to setPeer.
	 */
	default void setBody(PacketContent body) {
		setPeer(body);
	}

	default void setContent(PacketContent body) {
		setPeer(body);
	}
}
