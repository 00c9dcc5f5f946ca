/*
 * Push packet for function 730003 used as a receipt query. The setters put push_receipt_status,
 * push_user_id, limit and start into a single record row. The getters read create_date,
 * push_msg_id, push_msg_title, push_receipt_status and l_total_count from the reply. A group of
 * alias methods forwards to those accessors under other names. Every record accessor tolerates a
 * null table by doing nothing or returning an empty value.
 */
package com.wellebex.protocol.message.push;

public final class PushReceiptQuery extends PushMessageBase {
    public PushReceiptQuery() {
        super(730003);
    }

    public PushReceiptQuery(byte[] data) {
        super(data);
        // Pins the function id to 730003 after decoding, matching the request constructor.
        setFunctionId(730003);
    }

    public final void setPushReceiptStatus(String newPushReceiptStatus) {
        // No-op when the record table is null.
        if (records != null) {
            records.addColumn("push_receipt_status");
            // A row is appended only while the table is empty, so all four inputs share one row.
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.updateValue("push_receipt_status", newPushReceiptStatus);
        }
    }

    public final void setPushUserId(String newPushUserId) {
        if (records != null) {
            records.addColumn("push_user_id");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.updateValue("push_user_id", newPushUserId);
        }
    }

    /**
     * limit and start are stored as ints, unlike the other inputs, which are strings.
     */
    public final void setLimit(int newLimit) {
        if (records != null) {
            records.addColumn("limit");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            // Overwrites any earlier limit in the same row.
            records.updateValue("limit", newLimit);
        }
    }

    public final void setStart(int newStart) {
        if (records != null) {
            records.addColumn("start");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            // Overwrites any earlier start in the same row.
            records.updateValue("start", newStart);
        }
    }

    public final String getCreateDate() {
        // Returns an empty string when no record table exists.
        return records != null ? records.getString("create_date") : "";
    }

    public final String getPushMsgId() {
        return records != null ? records.getString("push_msg_id") : "";
    }

    public final String getPushMsgTitle() {
        return records != null ? records.getString("push_msg_title") : "";
    }

    public final String getPushReceiptStatus() {
        return records != null ? records.getString("push_receipt_status") : "";
    }

    public final int getLTotalCount() {
        // Returns 0, not an empty value, when the record table is null.
        return records != null ? records.getInt("l_total_count") : 0;
    }

	public final String getContent() {
		// Unlike the other getters, reads through getField rather than the record table directly.
		return getField("content");
	}

	public final String getMessageId() {
		// Alias for getPushMsgId.
		return getPushMsgId();
	}

	public final String getReadStatus() {
		// Alias for getPushReceiptStatus.
		return getPushReceiptStatus();
	}

	public final String getTitle() {
		// Alias for getPushMsgTitle.
		return getPushMsgTitle();
	}

	public final void setReadStatus(String value) {
		// Writes push_receipt_status, so it shares that column with setPushReceiptStatus.
		setPushReceiptStatus(value);
	}
}
