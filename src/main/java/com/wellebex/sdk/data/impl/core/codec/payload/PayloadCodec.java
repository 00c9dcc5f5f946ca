/*
 * Encodes and decodes an envelope's data part. `encode` writes the held datasets in the big-endian
 * layout described below. `decode` replaces them with datasets read from a body. For example, one
 * dataset "d" with one 'S' column "a" and one row "x" in UTF-8 encodes as int 1, short 1 "d", int
 * 1, short 1 "a", byte 'S', int 1, then int 1 "x".
 */
package com.wellebex.sdk.data.impl.core.codec.payload;

import com.wellebex.dataset.memory.DatasetFactory;
import com.wellebex.dataset.memory.MemoryDataset;
import com.wellebex.sdk.data.api.dataset.model.Dataset;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据部分（信封 8 字段）的编解码：一个或多个数据集。
 * 格式（大端）：int32 数据集个数；每个数据集：名字，int32 列数，每列名字与类型字节，
 * int32 行数，每行每列一个值。名字为 int16 长度加字节（-1 表示空），
 * 值为 int32 长度加字节（-1 表示空），'R' 列是原始字节，其余列是按字符集编码的文本。
 */
public final class PayloadCodec {
	/**
	 * Charset used for dataset names, column names and every value in a non-'R' column, both when
	 * encoding and when decoding.
	 */
	private final String charset;
	private final List<Dataset> datasets = new ArrayList<Dataset>();

	public PayloadCodec(String charset) {
		this.charset = charset;
	}

	/**
	 * Null datasets are ignored, so the count and indexes only cover real ones.
	 */
	public final void addDataset(Dataset dataset) {
		if (dataset != null) {
			datasets.add(dataset);
		}
	}

	public final int getDatasetCount() {
		return datasets.size();
	}

	public final Dataset getDataset(int index) {
		return datasets.get(index);
	}

	/**
	 * Writes the header of every dataset before its rows. UnsupportedEncodingException is an
	 * IOException, so an unknown charset surfaces here as IllegalStateException.
	 */
	public final byte[] encode() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeInt(datasets.size());
			for (Dataset ds : datasets) {
				writeName(out, ds.getName());
				int columns = ds.getColumnCount();
				out.writeInt(columns);
				for (int c = 1; c <= columns; c++) {
					writeName(out, ds.getColumnName(c));
					out.writeByte(ds.getColumnType(c));
				}
				out.writeInt(ds.getRowCount());
				// Rows and columns are 1-based here, matching `getValueAt`.
				for (int r = 1; r <= ds.getRowCount(); r++) {
					for (int c = 1; c <= columns; c++) {
						String v = ds.getValueAt(r, c);
						// A null cell is written as length -1, and `decode` leaves such a cell
						// unset.
						if (v == null) {
							out.writeInt(-1);
							continue;
						}
						// Raw columns are read through the cursor as bytes, because `getValueAt`
						// gives only a string.
						byte[] b = ds.getColumnType(c) == 'R' ? rawValue(ds, r, c) : v.getBytes(charset);
						out.writeInt(b.length);
						out.write(b);
					}
				}
			}
			out.flush();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return bytes.toByteArray();
	}

	/**
	 * 解码，成功时替换已有的数据集
	 */
	public final boolean decode(byte[] body) {
		// Returns false on a null, truncated or undecodable body; `readFully` and `readInt` throw
		// EOFException on short input. In those cases the datasets already held stay untouched.
		if (body == null) {
			return false;
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
		List<Dataset> result = new ArrayList<Dataset>();
		try {
			int count = in.readInt();
			for (int i = 0; i < count; i++) {
				MemoryDataset ds = DatasetFactory.getInstance().createDataset();
				ds.setName(readName(in));
				int columns = in.readInt();
				char[] types = new char[columns];
				for (int c = 0; c < columns; c++) {
					String name = readName(in);
					// The type byte is read unsigned so that it maps back to the same char that
					// `encode` wrote.
					types[c] = (char) in.readUnsignedByte();
					ds.addColumn(name, types[c]);
				}
				int rows = in.readInt();
				for (int r = 0; r < rows; r++) {
					// The row must exist before its cells are set. Cells are then addressed
					// 1-based as c + 1.
					ds.addRow();
					for (int c = 0; c < columns; c++) {
						int len = in.readInt();
						if (len < 0) {
							continue;
						}
						byte[] b = new byte[len];
						in.readFully(b);
						if (types[c] == 'R') {
							ds.setBytes(c + 1, b);
						} else {
							ds.setString(c + 1, new String(b, charset));
						}
					}
				}
				// Puts the cursor back at the first row, so readers start from the top.
				ds.rewind();
				result.add(ds);
			}
		} catch (IOException e) {
			return false;
		}
		// The old datasets are replaced only after the whole body has decoded.
		datasets.clear();
		datasets.addAll(result);
		return true;
	}

	/**
	 * Reads one raw cell by moving the cursor, then puts the cursor back. `moveTo` takes a 0-based
	 * row, so 1-based row 3 becomes moveTo(2). If the cursor was before the first row (index below
	 * 0), it is rewound instead of restored.
	 */
	private static byte[] rawValue(Dataset ds, int row, int column) {
		int keep = ds.getRowIndex();
		ds.moveTo(row - 1);
		byte[] b = ds.getBytes(ds.getColumnName(column));
		if (keep >= 0) {
			ds.moveTo(keep);
		} else {
			ds.rewind();
		}
		return b;
	}

	/**
	 * Names carry an int16 byte length; a null name is written as -1.
	 */
	private void writeName(DataOutputStream out, String name) throws IOException {
		if (name == null) {
			out.writeShort(-1);
			return;
		}
		byte[] b = name.getBytes(charset);
		out.writeShort(b.length);
		out.write(b);
	}

	private String readName(DataInputStream in) throws IOException {
		// The length is read signed so that the -1 written for a null name comes back as null.
		int len = in.readShort();
		if (len < 0) {
			return null;
		}
		byte[] b = new byte[len];
		in.readFully(b);
		return new String(b, charset);
	}
}
