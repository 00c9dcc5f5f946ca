/*
 * Stores a table of Value rows in memory, with column definitions in a ColumnRegistry and a row
 * cursor whose currentRow all named getters and setters act on. Column positions are 1-based; row
 * positions for moveTo, removeRow and insertRow are 0-based. Readers resolve a name, convert the
 * cell and fall back to DefaultValueProvider values; in non-strict mode missing columns and failed
 * conversions yield those defaults, in strict mode they throw DatasetException.
 */
package com.wellebex.dataset.memory;

import com.wellebex.sdk.data.api.dataset.error.DatasetException;
import com.wellebex.sdk.comm.packet.base.DataSet;
import com.wellebex.sdk.data.api.dataset.model.DefaultValueProvider;
import com.wellebex.sdk.data.impl.dataset.value.types.ColumnDef;
import com.wellebex.sdk.data.impl.dataset.value.types.Value;
import com.wellebex.sdk.data.impl.dataset.value.types.ValueFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public final class MemoryDataset implements DataSet {

	protected String name = null;
	protected ColumnRegistry columns = new ColumnRegistry();
	protected List<List<Value>> rows = new ArrayList<List<Value>>();
	/**
	 * Holds the 1-based position of currentRow after next or moveTo; rewind sets 0 but already
	 * loads the first row, so the following next stays on that row.
	 */
	protected int rowIndex = 1;
	protected List<Value> currentRow = null;
	protected final ValueFactory valueFactory;
	protected DefaultValueProvider defaultValues = new DefaultValues();
	protected int lastIndex = -1;
	// 0 strict 1 unstrict
	protected int strict = 1;

	/**
	 * The provider replaces the field's initial DefaultValues and also builds valueFactory, so
	 * getter defaults and new cell values come from one source.
	 */
	protected MemoryDataset(DefaultValueProvider defaultValueProvider) {
		defaultValues = defaultValueProvider;
		valueFactory = ValueFactory.create(defaultValueProvider);
	}

	@Override
	public final void addColumn(String columnName, int columnType) {
		ColumnDef def = ValueFactory.createColumnDef(columnName, columnType);
		int index = columns.putColumn(def);
		int rowCount = rows.size();
		// putColumn returns the 1-based index; replacing an existing name, or having no rows,
		// needs no cell changes. Only a new column, e.g. index 4 with rows 3 cells wide, gets a
		// default value of its type appended to every row.
		if (rowCount <= 0 || index <= this.rows.get(0).size()) {
			return;
		}
		for (int j = 0; j < rowCount; j++) {
			rows.get(j).add(valueFactory.createValue(def.getType()));
		}
	}

	/**
	 * Returns the 1-based index, or 0 when unknown; ColumnRegistry also gives 0 for null or blank
	 * names. With isblank true an unknown name throws code 68 carrying the name.
	 */
	private int findColumn(String columnName, boolean isblank) {
		int columnIndex = this.columns.indexOf(columnName);
		if (0 == columnIndex && isblank) {
			throw new DatasetException("68", columnName);
		}
		return columnIndex;
	}

	/**
	 * Pattern shared by readLong, readInt and readBytes: checkColumn throws code 66 for an index
	 * outside 1..column count, then the currentRow cell is converted; a conversion
	 * DatasetException propagates only in strict mode, otherwise the given default is returned.
	 * currentRow must already be set here.
	 */
	private double readDouble(int index, double defaultValue) {
		checkColumn(index);
		Value value = this.currentRow.get(index - 1);
		try {
			return value.asDouble(defaultValue);
		} catch (DatasetException e) {
			if (isStrict()) {
				throw e;
			}
		}
		return defaultValue;
	}

	/**
	 * The caller's default serves both for a missing column in non-strict mode and for a failed
	 * conversion.
	 */
	public final double getDoubleOrDefault(String columnName,
			double defaultValue) {
		boolean blank = isStrict();
		int index = findColumn(columnName, blank);
		if (0 == index) {
			return defaultValue;
		}
		return readDouble(index, defaultValue);
	}

	@Override
	public final String getValueAt(int row, int column) {
		// Reads by absolute 1-based position without moving the cursor or applying strict rules,
		// e.g. (1, 2) reads the second cell of rows.get(0).
		List<Value> r = rows.get(row - 1);
		// 这里假设行下标、列下标合法
		Value value = r.get(column - 1);
		return value.getString();
	}

	@Override
	public final String getName() {
		return name;
	}

	private long readLong(int index, long defaultValue) {
		checkColumn(index);
		Value value = this.currentRow.get(index - 1);
		try {
			return value.asLong(defaultValue);
		} catch (DatasetException e) {
			if (isStrict()) {
				throw e;
			}
		}

		return defaultValue;
	}

	public final long getLong(String columnName) {
		long defaultValue = defaultValues.getLongDefault();
		boolean blank = isStrict();
		int index = findColumn(columnName, blank);
		if (0 == index) {
			return defaultValue;
		}

		return readLong(index, defaultValue);
	}

	@Override
	public final void rewind() {
		rowIndex = 0;
		if (rows.size() != 0) {
			currentRow = rows.get(rowIndex);
		} else {
			currentRow = null;
		}
	}

	@Override
	public final byte[] getBytes(String columnName) {
		byte[] bs = defaultValues.getBytesDefault();
		boolean blank = isStrict();
		int index = findColumn(columnName, blank);
		if (0 == index) {
			return bs;
		}

		bs = readBytes(index, bs);
		return bs;
	}

	public final double getDouble(String columnName) {
		double defaultValue = defaultValues.getDoubleDefault();
		boolean blank = isStrict();
		int index = findColumn(columnName, blank);
		if (0 == index) {
			return defaultValue;
		}

		return readDouble(index, defaultValue);
	}

	public final void putStringColumn(String columnName, String defaultValue) {
		this.putColumn(columnName, 83, defaultValue);
	}

	@Override
	public final boolean hasNext() {
		// True while a row exists past the current one: with three rows after rewind, next runs
		// three times as rowIndex goes 1, 2, 3 before 3 < 3 stops the loop.
		return this.rowIndex < this.rows.size();
	}

	public final void setLongByName(String columnName, long value) {
		// Setters resolve names with isblank true, so an unknown name throws code 68 whatever the
		// strict setting; only the cell of currentRow is replaced.
		int index = this.findColumn(columnName, true);
		this.checkColumn(index);
		Value wrapper = valueFactory.createValue(value);
		this.currentRow.set(index - 1, wrapper);
	}

	@Override
	public final String getString(int index) {
		String ds = defaultValues.getStringDefault();
		return readString(index, ds);
	}

	@Override
	public final String getString(String columnName) {
		String ds = defaultValues.getStringDefault();
		int index = findColumn(columnName, isStrict());
		if (0 == index) {
			return ds;
		}
		return readString(index, ds);
	}

	private String readString(int index, String defaultValue) {
		checkColumn(index);
		// With no current row the default is returned instead of failing.
		if (currentRow != null) {
			Value value = this.currentRow.get(index - 1);
			try {
				return value.asString(defaultValue);
			} catch (DatasetException e) {
				if (isStrict()) {
					throw e;
				}
			}
		}
		return defaultValue;
	}

	@Override
	public final int getRowIndex() {
		return rowIndex - 1;
	}

	@Override
	public final void next() {
		// Call only when hasNext is true; past the end List.get throws IndexOutOfBoundsException.
		rowIndex++;
		currentRow = rows.get(rowIndex - 1);
	}

	@Override
	public final void moveTo(int newIndex) {
		if (rows == null || rows.size() == 0) {
			return;
		}
		// Indexes below the last one map to rowIndex = newIndex + 1; anything else, negatives
		// included, lands on the last row. With five rows, moveTo(2) selects rows.get(2) and
		// moveTo(9) rows.get(4).
		if (newIndex >= 0 && newIndex < rows.size() - 1) {
			rowIndex = newIndex + 1;
		} else {
			rowIndex = rows.size();
		}
		currentRow = rows.get(rowIndex - 1);
	}

	public final void putColumn(String columnName, int columnType,
			Object defaultValue) {
		// A new name registers the column and, if the table is empty, creates the first row as
		// currentRow; the value is appended to currentRow only, so other rows are not widened. An
		// existing name overwrites its cell in currentRow.
		int index = columns.indexOf(columnName);
		if (0 == index) {
			ColumnDef def = ValueFactory.createColumnDef(columnName, columnType);
			columns.putColumn(def);
			if (rows.size() == 0) {
				currentRow = new Vector<Value>();
				rows.add(currentRow);
			}
			Value value = valueFactory.createValue(defaultValue);
			currentRow.add(value);
		} else {
			checkColumn(index);
			Value value = valueFactory.createValue(defaultValue);
			currentRow.set(index - 1, value);
		}
	}

	@Override
	public final void setString(int index, String value) {
		checkColumn(index);

		Value wrapper = valueFactory.createValue(value);
		currentRow.set(index - 1, wrapper);
	}

	private void checkColumn(int index) {
		if (!this.columns.isValidIndex(index)) {
			throw new DatasetException("66", index, 1, this.columns
					.getColumnCount());
		}
	}

	public final void setStringByName(String columnName, String value) {
		setString(findColumn(columnName, true), value);
	}

	@Override
	public final void clear() {
		// Removes rows only; column definitions stay, and the cursor returns to its initial state.
		rows.clear();
		rowIndex = 1;
		currentRow = null;
	}

	@Override
	public final boolean addRow() {
		// The new row becomes currentRow and gets one value built from null per registered column;
		// the result is false in every case.
		currentRow = new Vector<Value>();
		rows.add(currentRow);
		int cnt = this.columns.getColumnCount();
		for (int i = 1; i <= cnt; i++) {
			Value wrapper = valueFactory.createValue((Object) null);
			currentRow.add(wrapper);
		}
		return false;
	}

	public final boolean removeRow(int index) {
		// Takes a 0-based index; rowIndex and currentRow are left as they were, and any exception
		// from removal yields false.
		if (index >= 0 && index < rows.size()) {
			try {
				rows.remove(index);
				return true;
			} catch (Exception e) {
			}
		}
		return false;
	}

	@Override
	public final int getRowCount() {
		return rows.size();
	}

	@Override
	public final int getInt(String columnName) {
		int is = defaultValues.getIntDefault();
		int index = findColumn(columnName, isStrict());
		if (0 == index) {
			return is;
		}
		return readInt(index, is);
	}

	private int readInt(int index, int defaultValue) {
		checkColumn(index);
		Value value = this.currentRow.get(index - 1);
		try {
			return value.asInt(defaultValue);
		} catch (DatasetException e) {
			if (isStrict()) {
				throw e;
			}
		}
		return defaultValue;
	}

	private byte[] readBytes(int index, byte[] defaultValue) {
		checkColumn(index);
		Value value = this.currentRow.get(index - 1);
		try {
			return value.asBytes(defaultValue);
		} catch (DatasetException e) {
			if (isStrict()) {
				throw e;
			}
		}
		return defaultValue;
	}

	private boolean isStrict() {
		return this.strict == 0;
	}

	public final void setIntByName(String columnName, int value) {
		int index = this.findColumn(columnName, true);
		this.checkColumn(index);
		Value wrapper = valueFactory.createIntValue(value);
		this.currentRow.set(index - 1, wrapper);
	}

	public final void addStringColumn(String columnName) {
		this.addColumn(columnName, 83);
	}

	@Override
	public final int getColumnCount() {
		return columns.getColumnCount();
	}

	@Override
	public final char getColumnType(int index) {
		return columns.getColumnType(index);
	}

	@Override
	public final String getColumnName(int index) {
		return columns.getColumnName(index);
	}

	@Override
	public final void setName(String datasetName) {
		this.name = datasetName;
	}

	@Override
	public final void setBytes(int index, byte[] value) {
		checkColumn(index);
		Value wrapper = valueFactory.createValue(value);
		currentRow.set(index - 1, wrapper);

	}

	/**
	 * Position is 0-based and the row is inserted as given, without matching it to the column
	 * count; List.add throws IndexOutOfBoundsException outside 0..size.
	 */
	public final void insertRow(List<Value> newRow, int position) {
		rows.add(position, newRow);
	}

	public final void addRowValues(List<Value> row) {
		if (row != null) {
			rows.add(row);
		}
	}

	public final List<Value> getCurrentRow() {
		return currentRow;
	}

	// The request and reply packets of different versions call the same operations under these
	// names.

	public final void addField(String columnName) {
		addStringColumn(columnName);
	}

	/**
	 * Like addField and addColumn, this registers a type-83 column through addStringColumn,
	 * replacing an existing definition of that name but keeping its cells.
	 */
	public final void checkField(String columnName) {
		addStringColumn(columnName);
	}

	public final void addColumn(String columnName) {
		addStringColumn(columnName);
	}

	public final void appendRow() {
		addRow();
	}

	public final void addRecord() {
		addRow();
	}

	public final int getCount() {
		return getRowCount();
	}

	public final void setValue(String columnName, String value) {
		setStringByName(columnName, value);
	}

	public final void updateValue(String columnName, String value) {
		setStringByName(columnName, value);
	}

	public final void updateValue(String columnName, int value) {
		setIntByName(columnName, value);
	}

	public final void updateValue(String columnName, long value) {
		setLongByName(columnName, value);
	}

	public final void putValue(String columnName, String value) {
		putStringColumn(columnName, value);
	}

	public final void putString(String columnName, String value) {
		putStringColumn(columnName, value);
	}

	public final void putInt(String columnName, int value) {
		// putInt and putLong pass the char codes 'I' and 'L' as int column types; putTyped takes
		// any type code with an int value.
		putColumn(columnName, 'I', Integer.valueOf(value));
	}

	public final void putLong(String columnName, long value) {
		putColumn(columnName, 'L', Long.valueOf(value));
	}

	public final void putTyped(String columnName, int columnType, int value) {
		putColumn(columnName, columnType, Integer.valueOf(value));
	}

	public final String getValue(String columnName) {
		return getString(columnName);
	}

	public final int getRecordCount() {
		return getRowCount();
	}

	public final String getField(String columnName) {
		return getString(columnName);
	}

	public final void setPosition(int position) {
		moveTo(position);
	}

	public final void setString(String columnName, String value) {
		setStringByName(columnName, value);
	}
}
