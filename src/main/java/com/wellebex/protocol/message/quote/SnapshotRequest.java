/*
 * Kline-indicator packet for function 1041. A built request is flagged for forced recalculation,
 * and a decoded packet passes 1041 and true to the parent.
 */
package com.wellebex.protocol.message.quote;

public final class SnapshotRequest extends KlineIndicators {
    public SnapshotRequest() {
        super(1041, 1041);
        markForceRecalc();
    }

    public SnapshotRequest(byte[] data) {
        super(data, 1041, true);
    }
}
