package com.wellebex.dataset.memory;

import com.wellebex.sdk.data.api.dataset.model.ColumnSet;
import com.wellebex.sdk.data.impl.dataset.value.types.ColumnDef;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Column definitions in order, with a name lookup. The map holds 0-based positions while the
 * public API is 1-based.
 */
public final class ColumnRegistry implements ColumnSet {

	private Vector<ColumnDef> columns = new Vector<ColumnDef>();
	private Map<String, Integer> indexByName = new HashMap<String, Integer>();

	/**
	 * This method read the input <tt>ColumnDef</tt> and add it to the member
	 * <i>columns</i>
	 * 
	 * @param col
	 *            the specified <tt>ColumnDef<tt> to be added
	 * @return The index of the new column. The first column has the index 1.
	 */
	public final int putColumn(ColumnDef col) {
		int index = indexOf(col.getName());
		if (0 != index) {
			// Redefining a name replaces the definition in place, keeping its index.
			columns.set(index - 1, col);
			indexByName.put(col.getName(), index - 1);
		} else {
			columns.add(col);
			// The new index equals the size after adding, for example 3 for the third column.
			index = columns.size();
			indexByName.put(col.getName(), index - 1);
		}
		return index;
	}

	/**
	 * This method read the <i>indexByName</i> to retrieve the index of the
	 * specified column
	 * 
	 * @param columnName
	 *            the specified column name
	 * @return the index of the column. The first column has the index 1.
	 */
	public final int indexOf(String columnName) {
		// Null or blank names are never found, and 0 means not found.
		if (columnName == null || columnName.trim().length() == 0) {
			return 0;
		}
		Integer I = indexByName.get(columnName);
		if (null == I) {
			return 0;
		}
		// Converts the stored 0-based position to a 1-based index.
		return I + 1;
	}

	/**
	 * If the Dataset contains the specified column index, returns true
	 * 
	 * @param columnIndex
	 *            the specified column index, the first column has the index 1
	 */
	public final boolean isValidIndex(int columnIndex) {
		return (columnIndex > 0 && columnIndex <= columns.size());
	}


	@Override
	public final String getColumnName(int columnIndex) {
		if (!isValidIndex(columnIndex)) {
			return null;
		}
		return columns.get(columnIndex - 1).getName();
	}

	@Override
	public final char getColumnType(int columnIndex) {
		if (!isValidIndex(columnIndex)) {
			// An invalid index yields 'N' rather than throwing.
			return 'N';
		}
		return columns.get(columnIndex - 1).getType();
	}

	@Override
	public final int getColumnCount() {
		return columns.size();
	}

}
