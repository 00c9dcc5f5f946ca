/*
 * A plain ArrayList of Dataset; the fixed serialVersionUID keeps its serialized form stable.
 */
package com.wellebex.trade.data.api.model.list;

import com.wellebex.sdk.data.api.dataset.model.Dataset;

import java.util.ArrayList;

/**
 * 数据部分解出的数据集列表
 */
public class DataList extends ArrayList<Dataset> {
	private static final long serialVersionUID = 1L;
}
