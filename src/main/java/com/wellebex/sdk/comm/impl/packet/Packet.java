/*
 * Represents one message as an ordered set of tagged fields and converts it to and from a byte
 * stream of key=value records, each ended by a zero byte. Each field holds an int, a string, a
 * byte array or a string array. parse fills the fields from received bytes, unpacks the parameter
 * map (tag 69) and the option map (tag 70), and decompresses the body in tag 8 when tag 43 is
 * present. serialize does the reverse: it picks a body from the cached bytes, the attached peer or
 * the result set, encodes params and options into tags 69 and 70, then writes scalar fields,
 * string arrays and byte arrays in three passes. Most getters and setters read or write fixed
 * numeric tags, and some share one, such as status, offset and return code on tag 7.
 */
package com.wellebex.sdk.comm.impl.packet;

import com.wellebex.sdk.net.api.packet.PacketContent;
import com.wellebex.sdk.comm.net.event.NetworkEvent;
import com.wellebex.sdk.common.net.event.ResponseEvent;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.BasePacket;
import com.wellebex.sdk.util.Compressor;
import com.wellebex.sdk.data.api.dataset.error.DatasetException;
import com.wellebex.sdk.data.api.dataset.model.DatasetGroup;
import com.wellebex.sdk.data.api.dataset.packet.PacketWrapper;
import com.wellebex.sdk.data.impl.core.codec.payload.PayloadCodec;
import com.wellebex.dataset.memory.DatasetRegistry;
import com.wellebex.sdk.data.impl.core.util.ByteWriter;
import com.wellebex.sdk.data.impl.core.util.FieldDefs;
import com.wellebex.sdk.data.impl.core.util.VersionInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 数据体的定义，实现了{@link ResponseMessage}以及 {@link PacketWrapper}两个接口
 */
public class Packet implements NetworkEvent, ResponseEvent, PacketWrapper {

	/**
	 * Holds the tag 8 body once getPacket has read it; serialize and getPeer also fall back to it.
	 */
	protected byte[] cachedPacket = null;
	public static String defaultCharset = "GBK";
	/**
	 * Used by parse, serialize and the payload codec to turn text into bytes and back.
	 */
	public String charset = "UTF-8";
	/**
	 * Written into tag 69 by serialize and filled back from tag 69 by parse.
	 */
	protected Map<String, String> params = new HashMap<String, String>();// 参数
	protected Map<String, String> options = null;// 选项
	protected String markId = null;
	/**
	 * In this class values, types and keys change only together, through the setters and
	 * removeKey, so they share one key set. types marks each value as 'I' (Integer or Long), 'S'
	 * (String), 'R' (byte[]) or 'A' (String[]). serialize unboxes the type of every key in keys.
	 */
	protected Map<String, Object> values = new HashMap<String, Object>();// 值
	protected Map<String, Character> types = new HashMap<String, Character>();// Key对应的类型
	/**
	 * The order of keys is the order serialize writes fields in.
	 */
	protected List<String> keys = new ArrayList<String>();// 键的顺序
	private PacketContent peer = null;
	private int maxLevel = 0;
	private boolean closed = false;
	private DatasetGroup resultSet = null;
	private int timeout = 0;// 超时（毫秒），只在本地使用

	/**
	 * 
	 * 创建一个数据体实例
	 * 
	 */
	public Packet() {
		// Every new packet starts with tag 11 set to the version string and tag 13 set to 8.
		// getKind and getEventId read tag 11 through getInt, which throws DatasetException if the
		// value is not an integer.
		setString("11", VersionInfo.getInstance().getVersion());
		setInt("13", 8);
	}

	// 解析消息体
	private boolean parseFields(byte[] psrc, int pos, String charset)
			throws UnsupportedEncodingException {
		byte[] b;
		int start, vLen, end;
		boolean mod = false;

		// Each pass of the loop finds the next '=' and reads the tag before it, back to the
		// previous zero byte. Tag "1" starts a byte field and "2" a string-array field; both give
		// a header record with the length or count, followed by the key=data record. Any other tag
		// is a plain key=value record. Returns false only for null input.
		end = pos;

		if (psrc == null)
			return mod;

		while (end < psrc.length) {
			end = indexOfEquals(psrc, end);

			String sType = readString(psrc, end, charset);

			if ("1".equals(sType)) { // 类型.表示为byte[]
				// For "1=3\0k=abc\0" the '=' is at 1 and fieldLength gives 2, so the header value
				// is "3". The next '=' is at 5, the key is "k", the data is bytes 6..8, and end
				// moves to 10, just past the closing zero.
				start = fieldLength(psrc, end);
				String sLen = new String(extractValue(psrc, end, start));
				vLen = Integer.parseInt(sLen); // 取得实际数据的长度
				end = indexOfEquals(psrc, end + (start + 1));
				String sKey = readString(psrc, end, charset);
				// The length comes from the data itself, so it is checked against the bytes left
				// after the key's '=' before copying; a negative or too large count throws.
				if (vLen < 0 || vLen > psrc.length - (end + 1)) {
					throw new IndexOutOfBoundsException("field length " + vLen
							+ " out of range");
				}
				b = new byte[vLen]; // 读取字节数组
				System.arraycopy(psrc, end + 1, b, 0, vLen);
				setBytes(sKey, b);
				end = end + (vLen + 2);
			} else if ("2".equals(sType)) {// 类型,表示String数组
				start = fieldLength(psrc, end);
				String sLen = new String(extractValue(psrc, end, start)); // 数组元素个数
				vLen = Integer.parseInt(sLen);

				end = indexOfEquals(psrc, end + (start + 1));// 取key值
				String sKey = readString(psrc, end, charset);

				// b runs from after the key's '=' up to and including the last element's zero
				// byte. For count 2 and "a\0b\0" it is 4 bytes, and split gives [a, b].
				b = readFieldBytes(psrc, end, vLen);
				String s = new String(b, charset);
				// split会丢掉末尾的空值，个数不符时补一个元素
				String[] arr = s.split("\0");
				String[] re = arr;
				// The padded array keeps its extra slot null, so such an element reads back as
				// null rather than empty. Only one slot is added, whatever the shortfall.
				if (arr.length != vLen) {
					re = new String[arr.length + 1];
					for (int i = 0; i < arr.length; i++) {
						re[i] = arr[i];
					}
				}
				setStrings(sKey, re);
				// Skips the data and its final zero byte, landing on the first byte of the next
				// record.
				end = end + (b.length + 1);
			} else {// 类型，表示简单字符串类型，key=value
				// Here the tag before '=' is the key itself. For example, "5=100\0" stores the
				// string "100" under 5, replacing a value of any other type.
				start = fieldLength(psrc, end);
				String ss = new String(extractValue(psrc, end, start), charset);
				setString(sType, ss);
				end = end + (start + 1);
			}
		}

		// 解析参数及选项数据

		// 取出参数字符串
		b = getBytesField("69");
		if (b != null) {
			int fp = 0, s1;
			while (true) {
				s1 = indexOfEquals(b, fp);// 解析是否有参数

				if (s1 == -1)
					break;
				String key = new String(b, fp, s1 - fp);
				s1 = s1 + 1;
				// s1 now points at the first value byte. For "qt=true\0" the key is qt, start is
				// 4, the value is "true" and fp moves to 8.
				start = fieldLength(b, s1);// 取出参数值
				String value = new String(b, s1, start);

				fp = s1 + (start + 1);
				params.put(key, value);
			}
		}

		// 取出选项字符串
		b = getBytesField("70");
		if (b != null) {
			int fp = 0, s1;
			while (true) {
				s1 = indexOfEquals(b, fp); // 解析是否有选项
				if (s1 == -1)
					break;
				String key = new String(b, fp, s1 - fp);
				s1 = s1 + 1; // 取出选项值
				start = fieldLength(b, s1);
				String value = new String(b, s1, start);

				fp = s1 + (start + 1);
				// options is created only when a pair exists; encodeMap treats a null map as
				// empty.
				if (options == null)
					options = new HashMap<String, String>();
				options.put(key, value);
			}
		}

		// 存在43字段时尝试解压缩数据
		String param = getString("43");
		if (param != null) {
			b = getBytesField("8");
			if (b != null) {
				try {
					b = Compressor.decompress(b);
					setBytes("8", b);
				} catch (Exception e) {
					// 解压失败则保留原数据
				}
			}
		}

		return true;
	}

	/**
	 * Packs a map into the key=value\0 form that parseFields reads for tags 69 and 70, in the
	 * map's iteration order. It returns null for a null or empty map, so serialize leaves those
	 * tags untouched. obj holds each entry's key and value bytes in paired slots. Example:
	 * {qt=true} gives the 8 bytes qt=true\0.
	 */
	private static byte[] encodeMap(Map<String, String> s, String charset)
			throws UnsupportedEncodingException {
		if (s == null || s.size() == 0)
			return null;

		Object obj[] = new Object[s.size() * 2];

		int idx = 0;
		int totalSize = 0;

		for (Iterator<Map.Entry<String, String>> it = s.entrySet().iterator(); it
				.hasNext();) {
			Map.Entry<String, String> cur = it.next();
			String key = cur.getKey();
			// A null key drops its pair: both slots stay null, and the -2 cancels the two
			// separator bytes added for every entry later.
			if (key == null) {
				idx += 2;
				totalSize -= 2;
				continue;
			}

			byte[] keyBytes = key.getBytes(charset);
			obj[idx++] = keyBytes;
			totalSize += keyBytes.length;

			String value = cur.getValue();
			// A null value still produces key=\0, with its value slot left empty.
			if (value == null) {
				idx += 1;
				continue;
			}

			byte[] valueBytes = value.getBytes(charset);
			totalSize += valueBytes.length;
			obj[idx++] = valueBytes;
		}

		totalSize += s.size() * 2; // for '=' and '\0'

		byte[] out = new byte[totalSize];
		idx = 0;

		for (int i = 0; i < s.size(); i++) {
			byte[] o = (byte[]) obj[i * 2];
			if (o == null)
				continue;
			System.arraycopy(o, 0, out, idx, o.length);
			idx += o.length;
			out[idx++] = '=';

			o = (byte[]) obj[i * 2 + 1];
			if (o != null) {
				System.arraycopy(o, 0, out, idx, o.length);
				idx += o.length;
			}
			out[idx++] = '\0';
		}

		return out;
	}

	// 取消息包中'='的位置
	private static int indexOfEquals(byte[] bytes, int end) {
		int i;
		// Returns -1 when no '=' follows; parseFields uses that to end the tag 69 and 70 loops.
		for (i = end; i < bytes.length; i++)
			if (bytes[i] == '=')
				return i;

		return -1;
	}

	// 取value字符串
	private static byte[] extractValue(byte[] bytes, int end, int len) {
		byte[] out;
		// len is the distance from '=' to the terminator, as given by fieldLength. When that byte
		// is zero it is dropped, so only the bytes between '=' and the zero are returned.
		if (bytes[end + len] == '\0') {
			out = new byte[len - 1];
			System.arraycopy(bytes, end + 1, out, 0, len - 1);
		} else {
			out = new byte[len];
			System.arraycopy(bytes, end + 1, out, 0, len);
		}

		return out;
	}

	// 取消息中字符串
	private static String readString(byte[] src, int pos, String charset) {
		// Walks back from just before '=' to the previous zero byte, or past the start, so the
		// bytes in between form the tag. An unsupported charset name falls back to the platform
		// default.
		int index = pos - 1;
		while (index >= 0) {
			if (src[index] == 0)
				break;
			index--;
		}

		String s = null;
		if (index != 0) {
			byte[] b = new byte[pos - index - 1];
			System.arraycopy(src, index + 1, b, 0, pos - index - 1);
			try {
				s = new String(b, charset);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				s = new String(b);
			}
		} else {
			byte[] b = new byte[pos];
			System.arraycopy(src, 0, b, 0, pos);
			try {
				s = new String(b, charset);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				s = new String(b);
			}
		}
		return s;
	}

	// 取字段内容
	private static byte[] readFieldBytes(byte psrc[], int pos, int vLen) {
		// Each fieldLength step runs from one zero, or from the starting '=', to the next zero.
		// sum is therefore the distance from pos to the vLen-th zero byte. It stops early at the
		// end of the array.
		int sum = 0;
		int index = pos;
		for (int i = 0; i < vLen; i++) {
			sum += fieldLength(psrc, index);
			index = pos + sum;
			if (index >= psrc.length)
				break;
		}
		byte[] b = new byte[sum];
		System.arraycopy(psrc, pos + 1, b, 0, sum);
		return b;
	}

	// 取字段长度
	private static int fieldLength(byte[] bytes, int pos) {
		// Counts from pos to the next zero byte after it, or to the array end if there is none; at
		// the '=' of "k=abc\0" the result is 4.
		int i = pos + 1;
		while (i < bytes.length && bytes[i] != '\0')
			i++;
		return i - pos;
	}

	// 取字节数组类型的值
	private byte[] getBytesField(String sKey) {
		// Only type 'R' returns bytes; a key of another type yields null, the same as a missing
		// key.
		Character type = types.get(sKey);
		if (type != null && type == 'R')
			return (byte[]) values.get(sKey);
		return null;
	}

	// 是否存在键
	private boolean hasKey(String key) {
		return keys.indexOf(key) != -1;
	}

	// 删除键
	private void removeKey(String s) {
		// Removing the key from all three structures at once keeps them in step; an absent key is
		// ignored.
		int other = keys.indexOf(s);
		if (other >= 0) {
			keys.remove(other);
			types.remove(s);
			values.remove(s);
		}
	}

	/**
	 * 设置或清除qt参数
	 * 
	 * @param compress
	 *            是否设置
	 */
	@Override
	public final void setQuoteFlag(boolean compress) {
		// The qt entry reaches the wire only when serialize encodes params into tag 69.
		if (compress) {
			params.put("qt", "true");
		} else {
			params.remove("qt");
		}
	}

	/**
	 * 返回码（标签7），0为成功；包类型（标签3）由getPacketType读取
	 */
	@Override
	public final int getStatus() {
		return getInt("7");
	}

	@Override
	public final int getInt(String key) {
		// Returns 0 both for a missing key and for a key of type 'R' or 'A', so 0 does not show
		// absence. A string that is not an integer, or a Long outside int range stored by setLong,
		// is reported as DatasetException.
		int r = 0;
		Character type = types.get(key);
		if (type == null || (type != 'I' && type != 'S'))
			return r;

		try {
			r = Integer.valueOf(values.get(key).toString());
		} catch (Exception e) {
			throw new DatasetException(e.getMessage(), e);
		}

		return r;
	}

	@Override
	public final void setOffset(int offset) {
		// Offset shares tag 7 with status and return code, so setting one changes all three.
		setInt("7", offset);
	}

	@Override
	public final void setPeer(PacketContent peer) {
		this.peer = peer;
	}

	/**
	 * 设置maxLevel。
	 * 
	 * @param maxLevel
	 *            要设置的maxLevel。
	 */
	@Override
	public final void setMaxLevel(int maxLevel) {
		// Zero or negative values are ignored and the previous level stays.
		if (maxLevel > 0)
			this.maxLevel = maxLevel;
	}

	@Override
	public final void setInt(String key, int value) {
		// A key of another type is removed first, which also drops it from keys, so re-adding it
		// puts it at the end of the write order. An update with the same type keeps the key's
		// position.
		if (keys.indexOf(key) >= 0) {
			Character type = types.get(key);
			if (type != null && type != 'I') {
				removeKey(key);
			}
		}
		if (!hasKey(key))
			keys.add(key);
		types.put(key, 'I');
		values.put(key, value);
	}

	/**
	 * Stores a Long under type 'I': serialize writes it in full, but getInt throws if it does not
	 * fit in an int.
	 */
	public final void setLong(String key, long value) {
		if (keys.indexOf(key) >= 0) {
			Character type = types.get(key);
			if (type != null && type != 'I') {
				removeKey(key);
			}
		}
		if (!hasKey(key))
			keys.add(key);
		types.put(key, 'I');
		values.put(key, value);
	}

	@Override
	public final void setString(String key, String value) {
		if (keys.indexOf(key) >= 0) {
			Character type = types.get(key);
			if (type != null && type != 'S') {
				removeKey(key);
			}
		}
		if (!hasKey(key))
			keys.add(key);
		types.put(key, 'S');
		values.put(key, value);
	}

	/**
	 * The caller's array is kept, so later changes to it show up in serialize.
	 */
	@Override
	public final void setBytes(String key, byte[] value) {
		if (keys.indexOf(key) >= 0) {
			Character type = types.get(key);
			if (type != null && type != 'R') {
				removeKey(key);
			}
		}
		if (!hasKey(key))
			keys.add(key);
		types.put(key, 'R');
		values.put(key, value);
	}

	/**
	 * A null array is accepted; serialize skips it.
	 */
	@Override
	public final void setStrings(String key, String[] value) {

		if (keys.indexOf(key) >= 0) {
			Character type = types.get(key);
			if (type != null && type != 'A') {
				removeKey(key);
			}
		}
		if (!hasKey(key))
			keys.add(key);
		types.put(key, 'A');
		values.put(key, value);

	}

	@Override
	public final void parse(byte[] src, int pos)
			throws UnsupportedEncodingException {
		// Adds to the existing fields rather than clearing them, so earlier values remain unless
		// the input repeats their tags.
		parseFields(src, pos, charset);
	}

	@Override
	public final String getAccount() {
		return getString("19");
	}

	@Override
	public final void setStatus(int status) {
		setInt("7", status);
	}

	@Override
	public final void setLogin(String account, String password) {
		if (!hasKey("7")) {
			Integer i = (Integer) values.get("7");
			if (i != null && i.intValue() == 0) {
				setInt("7", -1);
			}
		}
		// Tags 19 and 20 are also read by getAccount, getKey and getErrorInfo.
		setString("19", account);
		setString("20", password);
	}

	@Override
	public final String[] getStrings(String sKey) {
		String[] res = null;
		Character type = types.get(sKey);
		if (type != null && type == 'A') {
			try {
				// Returns the stored array itself, so changes made by the caller alter the packet.
				res = (String[]) values.get(sKey);
			} catch (Exception e) {
				throw new DatasetException(e.getMessage(), e);
			}
		}
		return res;
	}

	@Override
	public final int getOffset() {
		return getInt("7");
	}

	@Override
	public final String getString(String key) {
		// Any type is turned into text with toString, so only 'S' and 'I' values give readable
		// text; a stored null gives null.
		String res = null;
		Character type = types.get(key);
		if (type == null)
			return res;

		try {
			Object obj = values.get(key);
			res = (obj == null) ? null : obj.toString();
		} catch (Exception e) {
			throw new DatasetException(e.getMessage(), e);
		}
		return res;
	}

	@Override
	public final void setSize(int size) {
		setInt("5", size);
	}

	@Override
	public final void setFilter(String proName, String value) {
		// ("price", "10") gives price-10; a null argument becomes the text null.
		setParam("1", new StringBuilder(String.valueOf(proName))
				.append('-').append(value).toString());
	}

	@Override
	public final String getKey() {
		String res;
		Character type = types.get("19");
		// Tag 19 is read as an int or a string; a missing key, a null string or any other type
		// gives "0".
		char cType = type == null ? 0 : type.charValue();
		if ('I' == cType) {
			res = "" + getInt("19");
		} else if ('S' == cType) {
			if ((res = getString("19")) == null)
				res = "0";
		} else {
			res = "0";
		}
		return res;
	}

	@Override
	public final void setDepth(int depth) {
		setInt("12", depth);
	}

	@Override
	public final void setSessionName(String name) {
		// A null name leaves any earlier session name in place.
		if (name != null)
			params.put("sfn", name);
	}

	@Override
	public final void setParam(String paramName, String paramValue) {
		params.put(paramName, paramValue);
	}

	@Override
	public final int getKind() {
		return getInt("11");
	}

	@Override
	public final void setVtk(String vtk) {
		params.put("vtk", vtk);
	}

	@Override
	public final void setCount(int count) {
		setInt("4", count);
	}

	@Override
	public final int getSize() {
		return getInt("5");
	}

	@Override
	public final void setCharset(String charset) {
		this.charset = charset;
	}

	@Override
	public final byte[] getPacket() {
		// Caches tag 8 on the first non-null read and retries while tag 8 is absent. A later
		// setBytes on tag 8 is not seen here until advance clears the cache.
		if (cachedPacket == null) {
			cachedPacket = getBytesField("8");
		}
		return cachedPacket;
	}

	@Override
	public final int getDepth() {
		return getInt("12");
	}

	@Override
	public final int getCount() {
		return getInt("4");
	}

	@Override
	public final int advance() {
		// Only packet types 0 and 2 move on, to 1 and 3; any other type returns 1 and changes
		// nothing.
		int status = getInt("3");
		if (status == 2 || status == 0) {
			setInt("3", status == 2 ? 3 : 1);
			// Copies whatever string array is under tag 70 to tag 71, or null when tag 70 is not
			// of type 'A', then removes 70. Tag 10 moves to 9 the same way, but only if present.
			setStrings("71", getStrings("70"));
			removeKey("70");
			if (hasKey("10")) {
				setStrings("9", getStrings("10"));
				removeKey("10");
			}
			// Clearing the cache makes the next getPacket reread tag 8.
			cachedPacket = null;
			return 0;
		}
		return 1;
	}

	@Override
	public final byte[] serialize() throws UnsupportedEncodingException {
		String cs = this.charset;

		// The body comes from the cached bytes when tag 8 is unset and a cache exists, else from
		// the peer, else from the result set. Otherwise an existing tag 8 is kept as is.
		if (getBytesField("8") == null && cachedPacket != null) {
			setBytes("8", cachedPacket);
		} else if (peer != null) {
			byte[] p = peer.getBody();
			if (p != null) {
				setBytes("8", p);
				// A zero id from the peer leaves the existing tag unchanged; function id goes to
				// tag 5, system id to 4 and status to 46.
				if (peer.getFunctionId() != 0) {
					setInt("5", peer.getFunctionId());
				}
				if (peer.getSystemId() != 0) {
					setInt("4", peer.getSystemId());
				}
				if (peer.getStatus() != 0) {
					setInt("46", peer.getStatus());
				}
				// Non-empty peer extras replace all options, which are then written to tag 70
				// below.
				if (peer.getExtras() != null) {
					Map<String, String> ops = peer.getExtras();
					if (ops != null && ops.size() != 0) {
						if (options != null)
							options.clear();
						else
							options = new HashMap<String, String>();
						for (Iterator<Map.Entry<String, String>> it = ops
								.entrySet().iterator(); it.hasNext();) {
							Map.Entry<String, String> cur = it.next();
							String k = cur.getKey();
							String v = cur.getValue();
							options.put(k, v);
						}
					}
				}
			}
		} else if (resultSet != null) {
			// Re-encodes every dataset of the result set into a fresh body for tag 8.
			PayloadCodec payload = new PayloadCodec(this.charset);
			for (int i = 0; i < resultSet.getDatasetCount(); i++) {
				payload.addDataset(resultSet.getDataset(i));
			}
			setBytes("8", payload.encode());
		}

		// Params and options are encoded before the field passes, so tags 69 and 70 are already in
		// keys and get written. An empty map leaves any earlier tag 69 or 70 in place.
		byte[] wps = encodeMap(params, cs);
		if (wps != null)
			setBytes("69", wps);

		wps = encodeMap(options, cs);
		if (wps != null)
			setBytes("70", wps);

		int sz = 200;
		ByteWriter pw = new ByteWriter(sz);
		int keySize = keys.size();
		String key;
		// 输出普通字段
		for (int i = 0; i < keySize; i++) {
			key = keys.get(i);
			Character type = types.get(key);
			if (type == 'A' || type == 'R')
				continue;
			int datatype = FieldDefs.getFieldType(key);
			if ((datatype > 100 && datatype < 199) || datatype < 0)
				continue;

			Object value = values.get(key);
			String s = String.valueOf(value);
			pw.write(key.getBytes(cs));
			pw.write((byte) '=');
			if (s != null) {
				pw.write(s.getBytes(cs));
			}
			pw.write((byte) 0);
		}

		// 输出字符串数组字段
		keySize = keys.size();
		for (int i = 0; i < keySize; i++) {
			key = keys.get(i);
			int datatype = FieldDefs.getFieldType(key);
			if ((datatype > 100 && datatype < 199) || datatype < 0)
				continue;

			Character type = types.get(key);
			if (type != 'A')
				continue;
			String[] data = (String[]) values.get(key);
			if (data == null)
				continue;
			pw.write("2".getBytes());
			pw.write((byte) '=');
			pw.write((String.valueOf(data.length)).getBytes());
			pw.write((byte) 0);

			pw.write(key.getBytes(cs));
			pw.write((byte) '=');

			for (int j = 0; j < data.length; j++) {
				if (data[j] != null && !"".equals(data[j])) {
					pw.write(data[j].getBytes(cs));
				}
				pw.write((byte) 0);
			}
		}
		// 输出字节数组字段
		keySize = keys.size();
		for (int i = 0; i < keySize; i++) {
			key = keys.get(i);
			int datatype = FieldDefs.getFieldType(key);
			if ((datatype > 100 && datatype < 199) || datatype < 0)
				continue;

			Character type = types.get(key);
			if (type != 'R')
				continue;
			byte[] data = (byte[]) values.get(key);
			pw.write("1".getBytes());
			pw.write((byte) '=');
			pw.write((String.valueOf(data.length)).getBytes());
			pw.write((byte) 0);

			pw.write(key.getBytes(cs));
			pw.write((byte) '=');

			pw.write(data);
			pw.write((byte) 0);
		}

		return pw.toByteArray();
	}

	@Override
	public final PacketContent getPeer() {
		// Wraps cachedPacket, which stays null unless getPacket has filled it. Once the peer is
		// set, serialize can take the body from it.
		if (this.peer == null) {
			this.peer = new BasePacket(this.cachedPacket);
		}
		return this.peer;
	}

	/**
	 * 取maxLevel。
	 * 
	 * @return 返回maxLevel。
	 */
	@Override
	public final int getMaxLevel() {
		return maxLevel;
	}

	/**
	 * 取数据标识字
	 * 
	 * @return 标识字符串
	 */
	@Override
	public final String getMarkId() {
		// Read from params, which parse fills from tag 69.
		return params.get("markid");
	}

	/**
	 * 取当前请求所对应的回应包中返回的vtk
	 * 
	 * @return vtk
	 */
	@Override
	public final String getVtk() {
		return params.get("vtk");
	}

	/**
	 * 取回应结果集
	 * 
	 * @return DatasetGroup 结果集
	 */
	@Override
	public final DatasetGroup getResults() {

		// The registry is created on the first call and reused; without tag 8 it is returned
		// unchanged, possibly empty.
		if (this.resultSet == null) {
			this.resultSet = new DatasetRegistry();
		}

		byte[] b = getBytesField("8");

		if (b == null) {
			return resultSet;
		}

		PayloadCodec ps = new PayloadCodec(this.charset);

		// Only a successful decode replaces the contents; on failure the previous datasets remain.
		// Once set, resultSet is re-encoded by serialize when neither a cached body nor a peer is
		// used.
		if (ps.decode(b)) {
			this.resultSet.clear();
			for (int i = 0; i < ps.getDatasetCount(); i++) {
				this.resultSet.addDataset(ps.getDataset(i));
			}
		}

		return resultSet;
	}

	@Override
	public final boolean isClosed() {
		return closed;
	}

	@Override
	public final int getFunctionId() {
		return getInt("5");
	}

	@Override
	public final void setFunctionId(int functionId) {
		setInt("5", functionId);
	}

	@Override
	public final int getSystemId() {
		return getInt("4");
	}

	@Override
	public final void setSystemId(int systemId) {
		setInt("4", systemId);
	}

	@Override
	public final int getSubSystemNo() {
		return getInt("14");
	}

	@Override
	public final void setSubSystemNo(int subSystemNo) {
		setInt("14", subSystemNo);
	}

	@Override
	public final int getPacketType() {
		return getInt("3");
	}

	@Override
	public final int getEventId() {
		// Shares tag 11 with getKind; the constructor sets tag 11 to the version string.
		return getInt("11");
	}

	@Override
	public final int getSourceId() {
		return getInt("6");
	}

	@Override
	public final void setSourceId(int sourceId) {
		setInt("6", sourceId);
	}

	@Override
	public final int getReturnCode() {
		return getInt("7");
	}

	@Override
	public final String getErrorNo() {
		return getKey();
	}

	@Override
	public final int getErrorCode() {
		// A non-numeric string in tag 19 gives -1, and a missing tag gives 0 through getKey.
		try {
			return Integer.parseInt(getKey());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	@Override
	public final String getErrorInfo() {
		return getString("20");
	}

	@Override
	public final byte[] getBody() {
		// Goes through getPacket, so it uses the same cache.
		return getPacket();
	}

	@Override
	public final int getTimeout() {
		return timeout;
	}

	@Override
	public final void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	@Override
	public final String getAppId() {
		return getMarkId();
	}

	@Override
	public final String getToken() {
		return getVtk();
	}

	@Override
	public final void setToken(String token) {
		setVtk(token);
	}

	@Override
	public final void setUserToken(String token) {
		// Stored in params, so it reaches the wire only through tag 69 when serialize runs.
		params.put("usertoken", token);
	}

	@Override
	public final void setEncrypted(boolean encrypted) {
		if (encrypted) {
			params.put("encrypt", "true");
		} else {
			params.remove("encrypt");
		}
	}

	@Override
	public final void release() {
		// Only sets the flag reported by isClosed; no fields are cleared.
		closed = true;
	}
}
