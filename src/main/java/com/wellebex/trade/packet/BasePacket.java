package com.wellebex.trade.packet;

import com.wellebex.sdk.net.api.packet.PacketContent;

import java.util.Map;

/**
 * 
 * 基础数据包类
 * 
 */
public class BasePacket implements PacketContent {
	// 功能号
	private int functionId = 0;
	// 状态码
	private int status = 0;
	// 错误信息
	private String errorInfo;
	// 系统号
	private int systemId = 0;
	// 附加内容键值集
	private Map<String, String> extras = null;
	// 数据部分
	private byte[] body;

	/**
	 * 构造函数
	 */
	public BasePacket() {
	}

	/**
	 * 构造函数
	 * 
	 * @param systemId
	 *            系统号
	 * @param functionId
	 *            功能号
	 */
	protected BasePacket(int systemId, int functionId) {
		// Only the system and function numbers are set here; the body stays null until a subclass
		// or decode fills it.
		this.systemId = systemId;
		this.functionId = functionId;
	}

	/**
	 * 构造函数
	 * 
	 * @param body
	 *            数据部分
	 */
	public BasePacket(byte[] body) {
		this.body = body;
	}

	/**
	 * 获取功能号
	 */
	@Override
	public final int getFunctionId() {
		return functionId;
	}
	
	/**
	 * 设置功能号
	 * 
	 * @param functionId
	 *            功能号
	 */
	public final void setFunctionId(int functionId) {
		this.functionId = functionId;
	}
	
	/**
	 * 设置错误信息
	 * 
	 * @param errorInfo
	 *            错误信息
	 */
	public final void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	/**
	 * 包解码，处理原始数据
	 * 
	 * @param body
	 *            数据部分
	 */
	public boolean decode(byte[] body) {
		this.body = body;
		return true;
	}

	/**
	 * 获取系统号
	 */
	@Override
	public final int getSystemId() {
		return systemId;
	}

	/**
	 * 设置系统号
	 * 
	 * @param systemId
	 *            系统号
	 */
	public final void setSystemId(int systemId) {
		this.systemId = systemId;
	}

	/**
	 * 获取状态码
	 * 
	 * @return 状态码
	 */
	@Override
	public final int getStatus() {
		return status;
	}

	/**
	 * 获取附加内容键值集
	 * 
	 * @return 键值集
	 */
	@Override
	public final Map<String, String> getExtras() {
		return extras;
	}

	/**
	 * 获取数据部分
	 */
	@Override
	public byte[] getBody() {
		return body;
	}

	/**
	 * 获取错误信息
	 * 
	 * @return 错误信息
	 */
	public String getErrorInfo() {
		return errorInfo;
	}

	// Packets of different versions set the same numbers under these names.

	public final void setSystemNo(int systemId) {
		this.systemId = systemId;
	}

	public final void setPacketType(int systemId) {
		this.systemId = systemId;
	}

	public final void setFuncId(int functionId) {
		this.functionId = functionId;
	}

	/**
	 * 子系统号，作为请求选项随包发出
	 */
	public final void setSubSystemNo(int subSystemNo) {
		if (extras == null) {
			extras = new java.util.HashMap<String, String>();
		}
		extras.put("subsystem_no", String.valueOf(subSystemNo));
	}

	/**
	 * 附加的请求参数，作为请求选项随包发出
	 */
	public final void setParam(String key, String value) {
		if (extras == null) {
			extras = new java.util.HashMap<String, String>();
		}
		extras.put(key, value);
	}

	public final int getSystemNo() {
		return systemId;
	}

	public final int getSubSystemNo() {
		String no = (extras == null) ? null : extras.get("subsystem_no");
		return no == null ? 0 : Integer.parseInt(no);
	}
}
