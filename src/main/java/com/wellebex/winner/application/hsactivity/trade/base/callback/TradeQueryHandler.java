/*
 * A plugin hook that swaps in its own table in place of a query result.
 */
package com.wellebex.winner.application.hsactivity.trade.base.callback;

import com.wellebex.a.c.a.a.request.TableRow2;

/**
 * 委托页面插件可选实现：在显示前替换查询结果
 */
public interface TradeQueryHandler {

	TableRow2 handleTradeQuery(TableRow2 table);
}
