/*
 * Decodes a body with a new PayloadCodec for the given charset and copies its datasets, in index
 * order, into a new DataList.
 */
package com.wellebex.trade.data.impl.memory.codec;

import com.wellebex.sdk.data.impl.core.codec.payload.PayloadCodec;
import com.wellebex.trade.data.api.model.list.DataList;

/**
 * 把数据部分解析成数据集列表，格式见 {@link PayloadCodec}
 */
public final class RecordParser {

	private RecordParser() {
	}

	/**
	 * @return 数据集列表；数据无法解析时为null
	 */
	public static DataList parse(byte[] body, String charset) {
		PayloadCodec codec = new PayloadCodec(charset);
		// A failed decode gives null, never an empty list.
		if (!codec.decode(body)) {
			return null;
		}
		DataList list = new DataList();
		for (int i = 0; i < codec.getDatasetCount(); i++) {
			list.add(codec.getDataset(i));
		}
		return list;
	}
}
