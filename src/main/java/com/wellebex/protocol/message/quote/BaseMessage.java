/*
 * Base class for quote protocol messages, with two roles chosen by the constructor. The (command,
 * subcmd) constructor builds an outgoing request: it creates a RequestPacket codec with a Header2
 * header, and subclasses add body items through addHandler before getBody serializes them. The
 * byte[] constructor leaves codec null and is meant for replies, which subclasses parse in decode
 * into the decoder field. A successful decode calls refreshSecurity, which looks up the price
 * precision for the decoded security's market in the PriceTableMessage singleton. Record browsing
 * uses a cursor that reset sets to -1, release advances, and hasNext compares against getCount.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.protocol.Header2;
import com.wellebex.protocol.Packable;
import com.wellebex.protocol.Packet;
import com.wellebex.protocol.RequestPacket;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.trade.packet.BasePacket;

/*
* 协议报文类基类。
*/
public class BaseMessage extends BasePacket {
	// 解包器。
	protected Packet decoder;
	// 当前报文对应证券精度。
	protected float precision = 1000f;
	// 编码器。
	protected RequestPacket codec;
	// 光标。
	protected int cursor;

	/**
	 * The subcmd argument becomes the header command through setMarket, so subclasses that pass
	 * the same number twice get matching function id and header command.
	 */
	protected BaseMessage(int command, int subcmd) {
		super(109, command);
		codec = new RequestPacket();
		codec.setHeader(new Header2());
		codec.lock();
		setMarket(subcmd);
	}

	protected BaseMessage(byte[] source) {
		super(source);
	}

	/*
	 * 刷新精度信息。
	 */
	public final void refreshSecurity() {
		if (decoder != null)
			loadPrecision(decoder.getHeader().getKey());
	}

	// 记录条数，基类没有记录。
	protected int getCount() {
		return 0;
	}

	public Object getData() {
		return decoder;
	}

	protected final RequestPacket getCodec() {
		// Sealing and serializing first means the codec is returned only after getBody has run on
		// its current items.
		getBody();
		return codec;
	}

	/*
	 * 获取报文主体内容。
	 * @return 封装后的报文。
	 */
	@Override
	public final byte[] getBody() {
		byte[] directive = null;
		try {
			// On any failure the exception is printed and null is returned instead of a partial
			// byte array.
			codec.seal();
			directive = codec.toBytes();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return directive;
	}

	/*
	 * 获取当前报文对应证券唯一标识。
	 * @return 证券唯一标识。
	 */
	public final SecurityKey getSecurity() {
		return decoder.getHeader().getKey();
	}

	/*
	 * 获取原始的报文数据。
	 * @return 报文数据。
	 */
	public final byte[] getRawBytes() {
		return decoder.getData();
	}

	/*
	 * 重置光标。
	 */
	public final void reset() {
		cursor = -1;
	}

	/*
	 * 光标之后是否还有记录。
	 */
	public final boolean hasNext() {
		// With 3 records, a cursor of -1 (after reset) gives true and a cursor of 2 gives false.
		return cursor < getCount() - 1;
	}

	/*
	 * 获取精度数据。
	 * @return 精度数据。
	 */
	public final float getPrecision() {
		return precision;
	}
	/*
	 * 解析报文数据。
	 * @param source 原始报文数据。
	 * @return true 解包成功。
	 */
	@Override
	public boolean decode(byte[] source) {
		try {
			decoder = new Packet(source);
			refreshSecurity();
			return true;
		} catch (Exception e) {
			setErrorInfo("行情报文解包失败！");
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Clamps the index into 0..getCount()-1: with 3 records, 5 becomes 2 and -4 becomes 0, and
	 * with no records any index ends as 0.
	 */
	public void setIndex(int cursor) {
		if (cursor > this.getCount() - 1)
			this.cursor = this.getCount() - 1;
		else
			this.cursor = cursor;
		if (this.cursor < 0)
			this.cursor = 0;
	}

	/*
	 * 加载精度。
	 * @param security 证券实例。
	 */
	public final void loadPrecision(SecurityKey security) {
		// If there is no price table or no entry for the market, precision keeps its previous
		// value, which starts at 1000.
		if (security != null && PriceTableMessage.getInstance() != null) {
			FieldInfo entry = PriceTableMessage.getInstance().findEntry(security.getMarket());
			if (entry != null)
				precision = entry.level;
		}
	}

	/*
	 * 增加报文封装内容。
	 * @param item 待封装的报文结构。
	 */
	protected final void addHandler(Packable item) {
		if (item != null)
			codec.addItem(item);
	}

	protected final void bindSecurity(SecurityKey security) {
		if (codec != null && security != null)
			codec.getHeader().setKey(security);
	}

	protected final void setMarket(int command) {
		codec.getHeader().setCommand(command);
	}

	/*
	 * 滚动报文数据。
	 * 移动内部记录指针到下一条。
	 */
	public void release() {
		// Pre-increments and then clamps, so from -1 the cursor moves to 0, and on the last record
		// it stays at getCount()-1.
		setIndex(++cursor);
	}

	/** whether a record follows the cursor (hasNext) */
	public boolean isReady() {
		return hasNext();
	}
}
