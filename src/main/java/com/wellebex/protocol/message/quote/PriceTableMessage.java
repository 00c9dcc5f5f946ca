/*
 * Parses the board and field table for function 5006 and publishes it through static state. A
 * successful decode fills entryMap, which is keyed by field flags, and sets instance to the newest
 * decoded message. Other quote messages then use the static helpers to get decimal places, number
 * formats, session ranges and limits for a market. Until a table has been decoded, the helpers
 * fall back to built-in defaults. The request form sends board types through a ShortListMessage
 * appended to the codec.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.pair.ShortPair;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.quote.message.info.ResourceIndex;
import com.wellebex.quote.message.info.Section;
import com.wellebex.quote.message.info.ShortListMessage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PriceTableMessage extends BaseMessage {
	/**
	 * Parsed table; it also serves as decoder once parsing succeeds.
	 */
	private ResourceIndex rawData;
	/**
	 * Exists only on request instances, which is why setType is a no-op on decoded ones.
	 */
	private ShortListMessage bookHelper;
	/**
	 * Board sections keyed by section id; it is null unless a table was decoded.
	 */
	private Map<Integer, Section> detailMap;
	/**
	 * Shared by all instances and replaced wholesale by each successful decode. Later field
	 * entries with the same flags overwrite earlier ones.
	 */
	private static Map<Integer, FieldInfo> entryMap = null;

	public static final DecimalFormat FORMAT_INT = new DecimalFormat("#0");
	public static final DecimalFormat FORMAT_1DP = new DecimalFormat("#0.0");
	public static final DecimalFormat FORMAT_2DP = new DecimalFormat("#0.00");
	public static final DecimalFormat FORMAT_3DP = new DecimalFormat("#0.000");

	public static DecimalFormat getFormat(SecurityKey masterCode) {
		// The level is between 0 and 9, or one of the fixed values chosen below.
		int level = getDecimalPlaces(masterCode);
		StringBuffer buffer = new StringBuffer();
		// Builds a pattern with that many zeros. For example, 3 gives "#0.000". The pattern is
		// rebuilt on every call; level 0 reuses FORMAT_INT.
		if (level > 0) {
			buffer.append("#0.");
			for (int i = 0; i < level; i++) {
				buffer.append("0");
			}
			return new DecimalFormat(buffer.toString());
		}
		return FORMAT_INT;
	}

	public static int getDecimalPlaces(SecurityKey masterCode) {
		int level = 3;
		// A null key gets two decimals.
		if (masterCode == null)
			return 2;
		FieldInfo value = null;
		if (entryMap != null) {
			value = entryMap.get(masterCode.getMarket());
		}
		ShortPair[] params = value != null ? value.params : null;
		// A table entry wins when it has at least two pairs and the second value of the last pair
		// is 0 to 9; any other value falls through to the market rules.
		if (params != null && params.length > 1) {
			ShortPair item = params[params.length - 1];
			if (item != null && item.getSecond() >= 0 && item.getSecond() < 10) {
				return item.getSecond();
			}
		}
		int flags = masterCode.getMarket();
		// The top nibble of the market selects the rule family; 0x1000 markets then inspect the
		// security code.
		if ((flags & 0xF000) == 0x1000) {
			if (flags == 0x1102 || flags == 0x1203) {
				return level;
			}
			if (flags == 0x1103) {
				String code = masterCode.getCode();
				if (code == null || code.length() < 4) {
					return 2;
				}
				// For example, market 0x1103 with code "204001" starts with '2','0' and gets 3
				// decimals.
				if (code.charAt(0) == '2' && code.charAt(1) == '0' || code.charAt(0) == '4' && code.charAt(1) == '2') {
					return level;
				}
			} else {
				if ((flags & 0x00FF) == 4 || (flags & 0x00FF) == 8) {
					return level;
				}
				if (flags == 0x1202) {
					return 2;
				}
				if ((flags & 0x00FF) == 9) {
					return level;
				}
			}
			String code = masterCode.getCode();
			// Codes shorter than four characters get 2 decimals before any characters are read.
			if (code == null || code.length() < 4) {
				return 2;
			}
			if (code.charAt(0) == '1' && code.charAt(1) == '8' || code.charAt(0) == '5' && code.charAt(1) == '0' && code.charAt(2) == '0' || code.charAt(0) == '5' && code.charAt(1) == '8' || code.charAt(0) == '0' && code.charAt(1) == '3' || code.charAt(0) == '1' && code.charAt(1) == '5' || code.charAt(0) == '4' && code.charAt(1) == '2') {
				return level;
			}
		} else {
			if ((flags & 0xF000) == 0x4000) {
				// Examples: 0x4205 gives 2, 0x4504 gives 3, 0x4501 gives 1, and 0x4100 gives 0.
				return flags == 0x4205 ? 2 : (flags & 0xFF00) == 0x4500 ? flags == 0x4504 ? 3 : 1 : 0;
			}
			if ((flags & 0xF000) == 0x8000) {
				return 4;
			}
			if ((flags & 0xF000) == 0x2000) {
				return level;
			}
			if ((flags & 0xF000) == 0x7000) {
				return 4;
			}
		}
		return 2;
	}

	public static List<ShortPair> getRangeList(int market) {
		// A fresh list is returned on every call, so callers may modify it.
		List<ShortPair> items = new ArrayList<ShortPair>();
		// The default pairs are used only before any table is decoded. A decoded table without
		// this market returns an empty list.
		if (entryMap == null) {
			// default.
			items.add(new ShortPair((short) 570, (short) 690));
			items.add(new ShortPair((short) 780, (short) 900));
		} else {
			FieldInfo value = entryMap.get(market);
			if (value != null) {
				ShortPair[] params = value.params;
				// The last pair is excluded, and scanning stops at the first pair that holds -1.
				for (int i = 0; params != null && i < params.length - 1; i++) {
					ShortPair item = params[i];
					if (item.getFirst() == -1 || item.getSecond() == -1)
						break;
					items.add(item);
				}
			}
		}
		return items;
	}

	/** 取倒数第二个区间的起点, 缺省为800. */
	public static int getLowerLimit(SecurityKey masterCode) {
		// 0x0320 is also 800, so a missing entry and a short parameter list give the same result.
		int limitPrice = 800;
		if (masterCode != null) {
			FieldInfo value = entryMap != null ? entryMap.get(masterCode.getMarket()) : null;
			if (value != null) {
				// The pair is read only when there are more than five parameter pairs.
				if (value.params != null && value.params.length > 5) {
					limitPrice = value.params[value.params.length - 2].getFirst();
				} else {
					limitPrice = 0x0320;
				}
			}
		}
		return limitPrice;
	}

	/** 取倒数第二个区间的终点, 缺省为0. */
	public static int getUpperLimit(SecurityKey masterCode) {
		// Zero is returned when there is no table, no entry, or five or fewer parameter pairs.
		int limitPrice = 0;
		if (masterCode != null) {
			FieldInfo value = entryMap != null ? entryMap.get(masterCode.getMarket()) : null;
			if (value != null) {
				if (value.params != null && value.params.length > 5) {
					limitPrice = value.params[value.params.length - 2].getSecond();
				} else {
					limitPrice = 0x0000;
				}
			}
		}
		return limitPrice;
	}

	public static FieldInfo findEntry(int market) {
		return entryMap != null ? entryMap.get(market) : null;
	}

	private static PriceTableMessage instance = null;

	public static PriceTableMessage getInstance() {
		return instance;
	}

	/**
	 * The extra byte only separates this parse constructor from the public byte-array one.
	 */
	private PriceTableMessage(byte[] data, byte extra) {
		super(data);
		try {
			rawData = new ResourceIndex(data, 0);
			if (rawData == null)
				return;
		} catch (Exception _err) {
			// A parse failure returns early, leaving detailMap null and the previous entryMap and
			// instance untouched.
			_err.printStackTrace();
			return;
		}

		decoder = rawData;
		detailMap = new HashMap<Integer, Section>();
		for (Section boardEntry : rawData.sections) {
			// Sections that share an id overwrite each other, and the last one is kept.
			detailMap.put(boardEntry.entry.id, boardEntry);
		}

		entryMap = new HashMap<Integer, FieldInfo>();
		for (Section boardEntry : rawData.sections) {
			for (FieldInfo entry : boardEntry.items) {
				entryMap.put(entry.flags, entry);
			}
		}
		// Set last, so instance is published only after both maps are filled.
		instance = this;
	}

	public PriceTableMessage(byte[] data) {
		this(data, (byte) 0);
	}

	public PriceTableMessage() {
		// Request form: the list of board types travels as an extra codec item.
		super(5006, 5006);
		bookHelper = new ShortListMessage();
		codec.addItem(bookHelper);
	}

	public final void setType(short flags) {
		if (bookHelper != null) {
			// Each call appends another type to the outgoing list.
			bookHelper.addValue(flags);
		}
	}

	/**
	 * 获取某一板块的全部字段定义信息.
	 * 
	 * @param flags
	 *            : 板块代码.
	 * @param offset
	 *            : 屏蔽掩码.
	 * @return FieldInfo[]: 某一板块的全部字段定义信息.
	 */
	public final FieldInfo[] getEntries(int flags, int offset) {
		// Null on request instances, which never parse a table.
		if (detailMap == null)
			return null;
		// The cast through short sign-extends. For example, 0x8123 & 0xff00 = 0x8100 becomes
		// -32512, so such keys match only a section stored under that negative id.
		Section boardEntry = detailMap.get((int) (short) (flags & offset));
		return boardEntry != null ? boardEntry.items : null;
	}

	/**
	 * 获取同一大类下各板块的全部字段定义信息.
	 * 
	 * @param flags
	 *            : 板块代码.
	 * @return ArrayList<FieldInfo>: 同一大类下各板块的全部字段定义信息.
	 */
	public final ArrayList<FieldInfo> getEntriesByType(short flags) {
		List<Section> boardList = getDetailList();
		if (boardList != null) {
			ArrayList<FieldInfo> items = new ArrayList<FieldInfo>();
			for (Section boardEntry : boardList) {
				if (boardEntry == null)
					continue;
				// Only the top nibble is compared, so every section in the same major class
				// qualifies.
				if ((boardEntry.entry.id & 0xf000) == (flags & 0xf000)) {
					// A qualifying section contributes the items of its id masked to 0xff00.
					// Several sections that map to the same board therefore add that board's items
					// again.
					FieldInfo chkItems[] = getEntries(boardEntry.entry.id & 0xff00, 0xff00);
					if (chkItems != null) {
						for (FieldInfo item : chkItems) {
							items.add(item);
						}
					}
				}
			}
			return items;
		}
		// Null means nothing was decoded; an empty list means nothing matched.
		return null;
	}

	/**
	 * 获取某一板块的全部字段定义信息.
	 * 
	 * @param flags
	 *            : 板块代码.
	 * @return FieldInfo[]: 某一板块的全部字段定义信息.
	 */
	public final FieldInfo[] getEntriesByCode(int flags) {
		return getEntries(flags, 0xff00);
	}

	public final List<Section> getDetailList() {
		List<Section> boardList = null;
		if (detailMap != null) {
			// A copy in HashMap order, so the order of sections is not defined.
			List<Section> sections = new ArrayList<Section>();
			Collection<Section> values = detailMap.values();
			if (values != null) {
				Iterator<Section> iterator = values.iterator();
				if (iterator != null) {
					while (iterator.hasNext()) {
						Section boardEntry = iterator.next();
						sections.add(boardEntry);
					}
					return sections;
				}
			}
		}
		return boardList;
	}
}
