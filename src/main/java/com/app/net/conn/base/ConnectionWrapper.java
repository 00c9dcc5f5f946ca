package com.app.net.conn.base;

/**
 * ConnectionManager.cachedConnection的类型; 该字段没有读写, 所以这里没有成员.
 */
final class ConnectionWrapper {
}
