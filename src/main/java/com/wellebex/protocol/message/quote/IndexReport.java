/*
 * Requests push data for a chosen list of securities under function 1039 and parses the reply into
 * a RowTable. Reading follows a fixed order: decode, then matchRecord to pick the row for a key,
 * then lookupValue to read a field of that row by its key byte.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.marketdata.snapshot.KeyBuffer;
import com.wellebex.marketdata.snapshot.RowTable;
import com.wellebex.marketdata.snapshot.TableRow2;
import com.wellebex.protocol.SecurityKey;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 商品推送管理类
 */
public final class IndexReport extends BaseMessage {

	/* 数据包头对应的选定商品列表 */
	private KeyBuffer request;

	/* 返回的推送数据 */
	private RowTable lookup;

	/* 返回的推送数据的当前指针 */
	private TableRow2 current;

	/**
	 * 构造方法，用以装载请求包
	 */
	public IndexReport(){
		super(1039,1039);
		this.request = new KeyBuffer();
		this.addHandler(request);
	}

	/**
	 * 构造方法，用以装载待解析的数据包
	 * @param packet 待解析的报文原始包
	 */
	public IndexReport(byte[] packet){
		super(packet);
		this.setFunctionId(1039);
		this.decode(packet);
	}

	/**
	 * 设置请求包中的商品对象列表
	 * @param list 商品对象列表
	 */
	public final void setRequestRecords(ArrayList<SecurityKey> list){
		if(this.request!=null && list!=null){
			this.request.setKeys(list);
			// The codec's item count is set to the number of keys just stored.
			this.codec.setItemCount((short)this.request.getKeyCount());
		}
	}

	/**
	 * 将指定的商品对象在数据包中定位为当前商品
	 * @param key 要定位的商品对象
	 * @return 定位是否成功
	 */
	public final boolean matchRecord(SecurityKey key){
		// Scans the rows in order and stops at the first one whose key matches; when none matches
		// it returns false and keeps the previously matched row as current.
		boolean result = false;
		if(this.lookup!=null && key!=null){
			Iterator<TableRow2> it = this.lookup.getRows().iterator();
			while(it.hasNext()){
				TableRow2 row = it.next();
				result = row.matchesKey(key);
				if(result){
					this.current = row;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * 获取当前数据体中指定索引位置的值
	 * @param keyByte 数值索引位(即字段代码)
	 * @return 指定索引位置的值
	 */
	public final Object lookupValue(byte keyByte){
		Object result = null;
		if(this.lookup!=null && this.current!=null){
			// The key byte is resolved to a column through the table's layout; an unknown byte
			// gives null.
			int index = this.lookup.indexOfKeyByte(keyByte);
			if(index>=0){
				result = this.current.getValue(index);
			}
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean decode(byte[] packet) {
		boolean result = false;
		try{
			// If the RowTable constructor throws, lookup and decoder stay as they were and the
			// method returns false without setting any error text.
			this.lookup = new RowTable(packet);
			this.decoder = this.lookup;
			this.refreshSecurity();
			result = true;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int getCount() {
		return (this.lookup==null)?0:this.lookup.getRowCount();
	}
	
	/**
	 * 设置请求包数据
	 * @param bytes 请求包
	 */
	public final void setRequestPayload(byte[] bytes){
		if(this.request!=null && bytes!=null){
			this.request.setBytes(bytes);
			// The codec flag is set to the byte count of the payload.
			this.codec.setFlag((short)this.request.getByteCount());
		}
	}
}
