package com.wellebex.sdk.model;

/**
 * 证券代码与市场，由 {@link com.wellebex.protocol.SecurityKey} 实现
 */
public interface CodeInfo {

	String getCode();
}
