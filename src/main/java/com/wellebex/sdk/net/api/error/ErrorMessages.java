/*
 * Maps a session-layer error number to the text shown to the user; any unlisted number falls back
 * to a generic network error that includes the number.
 */
package com.wellebex.sdk.net.api.error;

/**
 * 会话层错误号对应的提示文字
 */
public final class ErrorMessages {

	private ErrorMessages() {
	}

	public static String getMessage(int errorNo) {
		switch (errorNo) {
		case 0:
			return "连接已恢复，请重新发送请求";
		case -1:
			return "网络读写失败";
		case -101:
			return "连接已断开";
		case -106:
			return "认证失败";
		case -10200:
			return "请求超时";
		case -10300:
			return "尚未连接服务器";
		case -10400:
			return "网络不可用";
		case -10500:
			return "与服务器的连接中断";
		default:
			return "网络错误(" + errorNo + ")";
		}
	}
}
