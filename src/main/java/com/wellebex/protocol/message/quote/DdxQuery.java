package com.wellebex.protocol.message.quote;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.marketdata.snapshot.BlockTable;
import com.wellebex.marketdata.snapshot.DdxRequest;
import com.wellebex.marketdata.snapshot.Record;
import com.wellebex.protocol.SecurityKey;

import java.util.ArrayList;

/**
 * DDX数据操作类
 */
public class DdxQuery extends BaseMessage {

	/* 数据库表请求子 */
	private DdxRequest request;

    /* 返回结果表 */
	private BlockTable result;

	/* 当前记录行 */
	private Record current;

	/**
	 * 默认构造方法，创建一个空的DDX查询请求
	 */
	public DdxQuery(){
		// Default form: function id 5009, or 9105 for both the function id and the market on
		// version 64.
		super(5009,5009);
		if(ConnectionManager.getInstance().getVersion()==64){
			this.setFunctionId(9105);
			this.setMarket(9105);
		}
		this.request = new DdxRequest();
		this.addHandler(request);
	}
	
	/**
	 * 构造方法，根据传入的DDX类型不同创建不同的DDX查询请求
	 * @param mainId 查询功能ID(main/code)
	 */
	public DdxQuery(int mainId){
		// No version switch here; subclasses that need one apply it themselves after this
		// constructor.
		super(mainId,mainId);
		this.request = new DdxRequest();
		this.addHandler(request);
	}

	/**
	 * 构造方法,创建DDX查询请求报文解析对象
	 * @param packet 待解析的报文包
	 */
	public DdxQuery(byte[] packet){
		super(packet);
		// The function id is set before decode because BlockTable parses by it.
		this.setFunctionId(5009);
		this.decode(packet);
	}
	
	/**
	 * 构造方法,创建DDX查询请求报文解析对象
	 * @param packet 待解析的报文包
	 * @param mainId 查询功能ID
	 */
	public DdxQuery(byte[] packet, int mainId){
		super(packet);
		this.setFunctionId(mainId);
		this.decode(packet);
	}
	
	/**
	 * 设置字段代码
	 */
	public final void setField(byte field){
		if(request != null){
			request.setFieldCode(field);
		}
	}

	/**
	 * 设置指定键位索引处的值
	 * @param key 键位索引
	 * @param value 值
	 */
	public final void setValue(byte key, Object value){
		// Writes go to the current row only; before setIndex picks a row, the call does nothing.
		if(result!=null && current!=null){
			int index = result.indexOfKeyByte(key);
			if(index>=0){
				current.setValue(index, value);
			}
		}
	}

	/**
	 * 添加商品记录到请求包中的记录列表
	 * @param key 商品对象
	 */
	public final void addRecord(SecurityKey key){
		if(request != null && key != null){
			request.addKey(key);
			// Each added key is also bound as the message's security.
			this.bindSecurity(key);
		}
	}

	/**
	 * 设置查询的Key
	 * @param keys
	 */
	public final void setRecords(ArrayList<SecurityKey> keys){
		if(request != null && keys!=null){
			request.setKeys(keys);
		}
	}
	/**
	 * 设置查询的ID
	 * @param code
	 */
	public final void setCode(short code){
		if(request!=null){
			request.setCode(code);
		}
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean decode(byte[] packet){
		if(packet != null){
			try{
				// The table layout depends on the function id, so the id set by the constructor
				// must be correct.
				this.decoder = new BlockTable(packet, this.getFunctionId());
				result = (BlockTable)this.decoder;
				this.refreshSecurity();
			}catch(Exception ex){
				this.setErrorInfo("DDX查询数据报文解包失败！");
				ex.printStackTrace();
				return false;
			}
		}else{
			return false;
		}
		return true;
	}

	/**
	 * 获取指定键位索引处的字符串值
	 * @param key 键位索引
	 * @return 值
	 */
	public final String getText(byte key){
		Object value = this.getValue(key);
		return (value==null)?null:value.toString();
	}

	/**
	 * 设置请求包数据
	 * @param packet 请求包
	 */
	public final void setPayload(byte[] packet){
		if(request != null && packet != null){
			request.setPayload(packet);
		}
	}
	
	/**
	 * 设置查询的偏移值
	 * @param offset
	 */
	public final void setOffset(short offset){
		if(request!=null){
			request.setOffset(offset);
		}
	}

	/**
	 * 获取指定键位索引处的值
	 * @param key 键位索引
	 * @return 值
	 */
	public final Object getValue(byte key){
		Object value = null;
		if(result!=null && current!=null){
			int index = result.indexOfKeyByte(key);
			if(index>=0){
				value = current.getValue(index);
			}
		}
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setIndex(int index){
		if(result!=null){
			// An out-of-range index leaves current unchanged.
			if(index>=0 && index<result.getCount()){
				current = result.getRow(index);
			}
		}
	}
	
	/**
	 * 设置当前页
	 * @param pageIndex
	 */
	public final void setPageIndex(int pageIndex){
		if(request!=null){
			request.setPageIndex(pageIndex);
		}
	}
	
	/**
	 * 设置当前每页的记录数
	 * @param pageSize
	 */
	public final void setPageSize(int pageSize){
		if(request!=null){
			request.setPageSize(pageSize);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int getCount(){
		return (result==null)?0:(int)result.getCount();
	}
	
	/**
	 * 获取当前记录对象
	 * @return 当前记录对象
	 */
	public final SecurityKey getCurrentRecord(){
		return (current==null)?null:current.getKey();
	}

	// The list screens read the query under these names.

	public final String getField(byte key) {
		return getText(key);
	}

	// The option code list sets the query under these names.

	public final void setMarketType(int marketType) {
		setPageIndex(marketType);
	}

	public final void setKeys(java.util.List<SecurityKey> keys) {
		setRecords(new java.util.ArrayList<SecurityKey>(keys));
	}
}
