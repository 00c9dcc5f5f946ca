package com.message.data;

/**
 * Stand-in for the message-center SDK's result record (the SDK can't be had): one record of a
 * reply or a push, its fields in order.
 */
public final class ResultRecord {

	private final String[] fields;

	public ResultRecord(String[] fields) {
		this.fields = fields == null ? new String[0] : fields;
	}

	public final int getFieldCount() {
		return fields.length;
	}

	public final String getField(int index) {
		return index >= 0 && index < fields.length ? fields[index] : null;
	}
}
