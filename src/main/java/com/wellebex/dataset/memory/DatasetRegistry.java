/*
 * Keeps datasets in insertion order in a name list next to a name-keyed map, so they can be
 * fetched by 0-based position. A dataset with a null name is the default one: it is always
 * inserted at position 0, and at most one is allowed.
 */
package com.wellebex.dataset.memory;

import com.wellebex.sdk.data.api.dataset.error.DatasetException;
import com.wellebex.sdk.data.api.dataset.model.Dataset;
import com.wellebex.sdk.data.api.dataset.model.DatasetGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DatasetRegistry implements DatasetGroup {
	private Map<String, Dataset> datasets = new HashMap<String, Dataset>();
	// 保存数据集名称，注意默认数据集名称为null
	// 所以需要使用List
	private List<String> names = new ArrayList<String>();


	@Override
	public final int getDatasetCount() {
		return names.size();
	}

	@Override
	public final Dataset getDataset(int index) {
		if (index < 0 || index >= names.size()) {
			return null;
		}
		String name = names.get(index);
		return datasets.get(name);
	}

	@Override
	public final void addDataset(Dataset dataset) {
		if (dataset == null) {
			throw new DatasetException("2", "input dataset is null");
		}
		String name = dataset.getName();
		if (name == null) {
			// Since the default always sits at index 0, checking that slot alone catches a second
			// default, rejected with code 8. A repeated non-null name keeps its first position and
			// replaces the stored dataset.
			if (getDatasetCount() > 0 && getDataset(0).getName() == null) {
				throw new DatasetException("8", "duplicate default dataset");
			}
			names.add(0, null);
			datasets.put(null, dataset);
		} else {
			if (names.indexOf(name) == -1) {
				names.add(name);
			}
			dataset.setName(name);
			datasets.put(name, dataset);
		}
	}

	@Override
	public final void clear() {
		datasets.clear();
		names.clear();
	}
}
