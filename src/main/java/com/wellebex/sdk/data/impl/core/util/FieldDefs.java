package com.wellebex.sdk.data.impl.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 信封字段标签表。类型：0 整数，1 字符串，2 字符串数组，3 字节数组；
 * 101-198 只在本地使用不发送；表外的标签为 -1，也不发送。
 */
public final class FieldDefs {
	public static final int INT = 0;
	public static final int STRING = 1;
	public static final int STRINGS = 2;
	public static final int BYTES = 3;

	private static final Map<String, Integer> types = new HashMap<String, Integer>();

	static {
		types.put("3", INT); // 包类型：0 请求，1 应答，2 推送/心跳请求，3 其应答
		types.put("4", INT); // 系统号
		types.put("5", INT); // 功能号
		types.put("6", INT); // 来源号
		types.put("7", INT); // 返回码，0 成功
		types.put("8", BYTES); // 数据部分
		types.put("9", STRINGS); // 应答中的路由
		types.put("10", STRINGS); // 请求中的路由
		types.put("11", INT); // 事件号
		types.put("12", INT); // 深度
		types.put("13", INT); // 协议版本
		types.put("14", INT); // 子系统号
		types.put("19", STRING); // 错误号
		types.put("20", STRING); // 错误信息
		types.put("43", STRING); // 数据部分已压缩
		types.put("46", INT); // 业务包状态
		types.put("69", BYTES); // 参数 key=value\0...
		types.put("70", BYTES); // 请求选项 key=value\0...
		types.put("71", STRINGS); // 应答中的选项
	}

	private FieldDefs() {
	}

	public static int getFieldType(String key) {
		Integer type = types.get(key);
		return type == null ? -1 : type.intValue();
	}
}
