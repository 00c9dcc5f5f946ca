/*
 * Eleven two-letter trade type codes; the code validation callback branches on IB and IS.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

/**
 * 交易类型
 *
 */
public enum TradeType {
    HB,
    HS,
    HC,
    OB,
    OS,
    OC,
    IB,
    IS,
    IC,
    EB,
    ES
}
