/*
 * Keeps one static DefaultValues provider and a singleton DatasetFactory built on it.
 * createDataset passes that same static provider to every new MemoryDataset, so those datasets
 * share one set of defaults; the constructor falls back to a fresh DefaultValues when given null.
 */
package com.wellebex.dataset.memory;

import com.wellebex.sdk.data.api.dataset.model.DefaultValueProvider;
import com.wellebex.sdk.data.impl.dataset.value.types.ValueFactory;

public final class DatasetFactory {
	protected static DefaultValueProvider defaultValues = new DefaultValues();
	protected static DatasetFactory instance = new DatasetFactory(
			defaultValues);

	protected ValueFactory valueFactory;
	protected DefaultValueProvider values;

	private DatasetFactory(DefaultValueProvider defaultValueProvider) {
		if (defaultValueProvider == null) {
			values = new DefaultValues();
		} else {
			values = defaultValueProvider;
		}
		valueFactory = ValueFactory.create(values);
	}

	public static MemoryDataset createDataset() {
		return new MemoryDataset(defaultValues);
	}

	public static DatasetFactory getInstance() {
		return instance;
	}
}
