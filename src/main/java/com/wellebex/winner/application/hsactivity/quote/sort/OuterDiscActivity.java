package com.wellebex.winner.application.hsactivity.quote.sort;

/**
 * The outer disc (1-15) when its data comes from the futures source: the futures ranking screen.
 */
public class OuterDiscActivity extends FuturesPaiming {
}
