/*
 * Holds the several datasets that one reply can carry, addressed by index.
 */
package com.wellebex.sdk.data.api.dataset.model;

/**
 * 一个回应中的多个数据集
 */
public interface DatasetGroup {

	int getDatasetCount();

	Dataset getDataset(int index);

	void addDataset(Dataset dataset);

	void clear();
}
