/*
 * Holds a request or response as one in-memory dataset that callers fill field by field, walk with
 * a row cursor and encode into the packet body. A packet is built either empty, with system and
 * function ids, or from a received body that decode parses into the dataset. getBody re-encodes
 * the dataset on every call rather than returning stored bytes, so edits made after decoding are
 * included. The alias methods at the end forward to the same field, cursor and count methods.
 */
package com.wellebex.trade.packet;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.log.DatasetFormatter;
import com.wellebex.sdk.data.api.dataset.model.Dataset;
import com.wellebex.trade.data.api.model.list.DataList;
import com.wellebex.trade.data.impl.memory.codec.RecordParser;
import com.wellebex.sdk.data.impl.core.codec.payload.PayloadCodec;
import com.wellebex.dataset.memory.DatasetFactory;
import com.wellebex.dataset.memory.MemoryDataset;

public class RecordPacket extends BasePacket {
	/**
	 * This is null only when the packet was built from a null body, because decode returns before
	 * assigning it in that case.
	 */
	protected MemoryDataset records;

	public RecordPacket(int systemId, int functionId) {
		super(systemId, functionId);
		records = DatasetFactory.getInstance().createDataset();
	}

	public RecordPacket(byte[] body) {
		super(body);
		// decode fills records here. A body that parses to no dataset still leaves an empty
		// dataset, but a null body leaves records null.
		decode(body);
	}
	
	/**
	 * 设置字符串类型字段值
	 */
	public final void setField(String key, String value) {
		if (records != null) {
			records.putStringColumn(key, value);
		}
	}

	/**
	 * 将某包实例中的记录集追加到当前包实例记录集的末尾
	 * 
	 * @param packet
	 *            数据包实例
	 * @return 操作结果
	 */
	public final boolean appendRecordsFrom(RecordPacket packet) {
		boolean result = false;

		if (records != null) {
			// packet must not be null, since its records field is read directly.
			Dataset srcRecords = packet.records;

			if ((srcRecords instanceof MemoryDataset) && (srcRecords != null)) {
				// Rewinds the source so that all of its rows are copied; the copy changes the
				// source's cursor position.
				srcRecords.reset();

				while (srcRecords.hasNext()) {
					srcRecords.next();
					records.addRowValues(((MemoryDataset) srcRecords)
							.getCurrentRow());
				}

				// This is true even when the source had no rows. It is false when either dataset
				// is missing or the source is not a MemoryDataset.
				result = true;
			}
		}

		return result;
	}

	/**
	 * 包解码，处理原始数据
	 * 
	 * @param body
	 *            数据部分
	 * @return 解码结果
	 */
	@Override
	public final boolean decode(byte[] body) {
		if (body == null) {
			return false;
		}

		boolean result = false;

		// 解析数据部分
		DataList params = RecordParser.parse(body, "UTF8");

		// Only the first parsed dataset is kept; any further datasets in the body are ignored.
		if ((params != null) && (params.size() > 0)) {
			records = (MemoryDataset) params.get(0);
			ConnectionManager cm = ConnectionManager.getInstance();
			// When the connection manager reports a secure connection, the decoded packet is
			// passed to DatasetFormatter.format under the label "response".
			if(cm.isSecure()){
				DatasetFormatter.format("response", this, false);
			}
			result = true;
		} else {
			// An empty or unparsable body still leaves an empty dataset, so later setters and
			// getters work, but decode reports false.
			records = DatasetFactory.getInstance().createDataset();
		}

		return result;
	}

	/**
	 * 获取字段值
	 */
	public final String getField(String key) {
		return (records == null) ? null : records.getString(key);
	}

	/**
	 * 设置当前记录索引的位置
	 * 
	 * @param position
	 *            索引位置
	 */
	public void setPosition(int position) {
		if (records != null) {
			records.moveTo(position);
		}
	}

	/**
	 * 将某条记录去除
	 * 
	 * @param position
	 *            索引位置
	 */
	public boolean removeRow(int position) {
		return (records == null) ? false : records.removeRow(position);
	}

	/**
	 * 编码，形成数据部分
	 * 
	 * @return 数据部分
	 */
	@Override
	public final byte[] getBody() {
		// Encodes the dataset afresh in UTF8 on each call, the same charset that decode parses
		// with.
		PayloadCodec pc = new PayloadCodec("UTF8");
		pc.addDataset(records);

		return pc.encode();
	}

	/**
	 * 获取错误信息
	 * 
	 * @return 错误信息
	 */
	@Override
	public String getErrorInfo() {
		// Error text set through setErrorInfo wins. Otherwise the dataset's error_info field is
		// used, or "" when there is no dataset.
		String errorInfo = super.getErrorInfo();

		if (errorInfo == null) {
			errorInfo = (records == null) ? "" : records
					.getString("error_info");
		}

		return errorInfo;
	}

	/**
	 * 获取结果数据集
	 * 
	 * @return 结果数据集
	 */
	public final MemoryDataset getRecords() {
		return records;
	}

	/**
	 * 获取当前结果记录的数目
	 * 
	 * @return 结果记录数
	 */
	public int getRecordCount() {
		return (records == null) ? 0 : records.getRowCount();
	}

	/**
	 * 将结果記錄指針指向第一条结果记录
	 */
	public void reset() {
		if (records != null) {
			records.reset();
		}
	}

	/**
	 * 将记录指针后退一条，结果为空或指针位置不大于0时返回失败
	 * 
	 * @return 操作结果
	 */
	public final boolean removeLast() {
		boolean result = false;

		// Moves the cursor back one row without deleting any data, so index 3 becomes 2. It
		// returns false at index 0 or when there is no dataset.
		if ((records != null) && (records.getRowIndex() > 0)) {
			records.moveTo(records.getRowIndex() - 1);
			result = true;
		}

		return result;
	}

	/**
	 * 存在下一条记录时移动到该记录
	 * 
	 * @return 判断结果
	 */
	public boolean moveNext() {
		boolean result = false;

		// Returns false at the last row without moving the cursor.
		if (records != null && records.hasNext()) {
			records.next();
			result = true;
		}

		return result;
	}
	
	/**
	 * 获取结果数据集原始对象
	 */
	public final Object getRawRecords() {
		return records;
	}

	// The screens of different versions read the same packet under these names.

	public int getRowCount() {
		return getRecordCount();
	}

	public void setIndex(int position) {
		setPosition(position);
	}

	public void setRow(int position) {
		setPosition(position);
	}

	public void moveToRow(int position) {
		setPosition(position);
	}

	public void moveTo(int position) {
		setPosition(position);
	}

	public void beforeFirst() {
		reset();
	}

	public boolean nextRow() {
		return moveNext();
	}

	public boolean next() {
		return moveNext();
	}

	public MemoryDataset getDataSet() {
		return records;
	}

	public MemoryDataset getDataset() {
		return records;
	}

	public Object getRawData() {
		return records;
	}

	public Object getResult() {
		return records;
	}

	public Object getResponseData() {
		return records;
	}

	public String getString(String key) {
		return getField(key);
	}

	public String getValue(String key) {
		return getField(key);
	}

	public String getFieldValue(String key) {
		return getField(key);
	}

	public void setString(String key, String value) {
		setField(key, value);
	}

	public void put(String key, String value) {
		setField(key, value);
	}

	public byte[] getPayload() {
		return getBody();
	}

	/** 错误号，与error_no字段相同 */
	public String getErrorCode() {
		// Read as a string. It gives "" when there is no dataset, whereas getField gives null.
		return (records == null) ? "" : records.getString("error_no");
	}

	public String getResultCode() {
		return getErrorCode();
	}

	public String getErrorResult() {
		return getErrorInfo();
	}

	public String get(String key) {
		return getField(key);
	}

	/**
	 * Writes exchange_type through setField, which uses putStringColumn on the dataset.
	 */
	public void setExchangeType(String value) {
		setField("exchange_type", value);
	}

	public int getCount() {
		return getRecordCount();
	}

	public boolean hasRecords() {
		// True only when the dataset holds at least one row.
		return getRecordCount() > 0;
	}
}
