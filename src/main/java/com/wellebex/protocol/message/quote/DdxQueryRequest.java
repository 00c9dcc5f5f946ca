/*
 * Builds a paged DDX request with function 5021, forwarding each setter to a DdxPageRequest
 * registered as the message's handler, and parses the reply into a BlockTable. After a decode,
 * setIndex picks the current row and getCount reports the number of rows; both do nothing useful
 * until a decode has succeeded.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.marketdata.snapshot.BlockTable;
import com.wellebex.marketdata.snapshot.DdxPageRequest;
import com.wellebex.marketdata.snapshot.Record;

import java.util.List;

/**
 * DDX显示单一市场数据请求
 */
public final class DdxQueryRequest extends BaseMessage {
	
	/* 数据库表请求子 */
	private DdxPageRequest request;

	/* 返回结果表 */
	private BlockTable result;

	/* 当前记录行 */
	private Record current;
	
	/**
	 * 构造方法
	 */
	public DdxQueryRequest(){
		super(5021,5021);
		this.request = new DdxPageRequest();
		this.addHandler(request);
	}

	/**
	 * 设置字段代码
	 */
	public final void setFieldCode(byte fieldCode){
		if(request != null){
			request.setFieldCode(fieldCode);
		}
	}
	
	/**
	 * 设置长整型键值
	 * @param keyLong 键值
	 */
	public final void setKeyLong(long keyLong){
		if(request != null){
			request.setKeyLong(keyLong);
		}
	}
	
	/**
	 * 设置字段列表
	 * @param fieldList 字段列表
	 */
	public final void setFieldList(List<Short> fieldList){
		if(request != null){
			request.setFieldList(fieldList);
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
				/* 解包时临时将版本设为64，解包后恢复原版本 */
				short version = ConnectionManager.getInstance().getVersion();
				// Decoding forces the shared connection version to 64, and the finally block
				// restores the saved value even if BlockTable throws, so the change is visible to
				// other code only while this block runs.
				ConnectionManager.getInstance().setVersion((short)64);
				try{
					// The table is always parsed as function 5021, not under the message's own
					// function ID.
					this.decoder = new BlockTable(packet, 5021);
					result = (BlockTable)this.decoder;
					this.refreshSecurity();
				}finally{
					ConnectionManager.getInstance().setVersion(version);
				}
			}catch(Exception ex){
				this.setErrorInfo("DDX查询数据报文解包失败！");
				ex.printStackTrace();
				// A parse failure records error text and returns false; a null packet returns
				// false without setting any error text.
				return false;
			}
		}else{
			return false;
		}
		return true;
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
	 * {@inheritDoc}
	 */
	@Override
	public final void setIndex(int index){
		// An index outside 0..getCount()-1 leaves the current row unchanged.
		if(result!=null){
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
	 * {@inheritDoc}
	 */
	@Override
	public final int getCount(){
		return (result==null)?0:(int)result.getCount();
	}
}
