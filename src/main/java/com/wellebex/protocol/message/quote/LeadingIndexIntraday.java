/*
 * Holds a minute-by-minute leading-index series together with a running average price for each
 * minute. Items come either from decode, which takes the whole list and the base value from
 * LeadingIndexDecoder, or from setContext, which replaces or appends the newest minute from a
 * push; both paths end in calculateAverages, so averages lines up with items. Volumes are
 * cumulative and prices are integers scaled by precision, and the getters read the item at the
 * inherited cursor.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.sdk.util.TimeUtil;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.sdk.protocol.intraday.LeadingIndexDecoder;
import com.wellebex.sdk.protocol.intraday.LeadingIndexItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 领先指数分时报文类
 */
public final class LeadingIndexIntraday extends IntradayMessage{
	
	/* 领先指数分时的分时数据 */
	private List<LeadingIndexItem> items = new ArrayList<LeadingIndexItem>();
	
	/* 均价 */
	protected List<Float> averages = new ArrayList<Float>(); 
	
	/**
	 * 构造方法
	 */
	public LeadingIndexIntraday(){
		// Starts with function 1794 and switches both function and market to 5890 when the shared
		// connection reports version 64.
		super(1794,1794);
		if(ConnectionManager.getInstance().getVersion()==64){
			this.setFunctionId(5890);
			this.setMarket(5890);
		}
	}
	
	/**
	 * 构造方法
	 * @param packet 待解析的数据包
	 */
	public LeadingIndexIntraday(byte[] packet){
		super(packet);
		this.setFunctionId(1794);
		this.decode(packet);
	}

	/**
	 * 计算均价
	 */
	private void calculateAverages(){
		// Rebuilds averages from scratch as a volume-weighted running price, one entry per item.
		// For example, with precision 100, the items (price 1000, volume 10) and (1010, 30) give
		// deltas 10 and 20. The amounts are 100 and then 100+20*1010/100=302, so the averages are
		// 10.0 and then 302/30≈10.07.
		averages = new ArrayList<Float>();

		float _totalAmount = 0f;
		long _totalVolume = 0L;
		long _offsetVolume = 0L;
		for(int i=0;i<getCount();i++){
			LeadingIndexItem current = items.get(i);
			LeadingIndexItem previous = (0!=i)?items.get(i-1):null;

			long _deltaVolume;
			if(previous == null){
				_deltaVolume = current.getVolume();
			}else{
				_deltaVolume = current.getVolume() - previous.getVolume();
			}

			long _volume = current.getVolume();
			float _price = current.getPrice();

			// A zero price is filled from the base price times precision for the first item, or
			// from the previous item's already filled price. The value is written back truncated
			// to int, so the later getters see it.
			if(0 == _price){
				if(0 == i){
					_price = getBasePrice() * precision;
				}else{
					_price = items.get(i - 1).getPrice();
				}

				LeadingIndexItem p = items.get(i);
				p.setPrice((int) _price);
				items.set(i, p);
			}

			//累计量为0时沿用上一次的增量
			if(_volume != 0L || null == previous) {
				// For example, cumulative volumes 50, 0, 80 give offsets 50, 50, 80; the zero
				// reading reuses the last delta instead of subtracting 50.
				_offsetVolume = _deltaVolume;
			}

			//总量
			_totalVolume += _offsetVolume;

			//总成交额
			_totalAmount += (float)(_offsetVolume * _price) / precision;

			float _avg = 0;
			if(0==_totalVolume){
				_avg = _price / precision;
			}else{
				_avg = _totalAmount / _totalVolume;
				if(0 == _avg){
					_avg = _price / precision;
				}
			}

			averages.add(_avg);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setContext(PushDataMessage push){
		if(this.items!=null){
			// The push's buy-order count is taken as the index of the newest minute. With 5 items,
			// a count of 4 replaces the last item, 5 or more appends one item, and 3 or less is
			// ignored.
			if(this.getCount()-1<=push.getBuyOrderCount()){
				if(this.getCount()-1==push.getBuyOrderCount()){
					/* 先把最后一个元素删除掉,再重新添加 */
					this.items.remove(this.getCount()-1);
				}
				
				if(this.items!=null){
					LeadingIndexItem item = new LeadingIndexItem();
					item.setPrice((int)(push.getPriceChange() * precision));
					item.setVolume(push.getTotalVolume());
					item.setAmount(push.getSell1Volume());
					item.setCount(push.getSell1Count());
					item.setLevel(push.getSell1Extra());
					items.add(item);
	
					calculateAverages();
				}
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean decode(byte[] packet) {
		boolean result = false;
		try{
			//领先指数分时报文解析
			this.decoder = new LeadingIndexDecoder(packet);
			this.refreshSecurity();
			
			// The decoded base value and item list replace the current ones, and averages are
			// rebuilt before success is reported; any exception returns false and records error
			// text.
			baseValue = ((LeadingIndexDecoder)decoder).getBaseValue();
			items = ((LeadingIndexDecoder)decoder).getItems();
			
			calculateAverages();
			
			result = true;
		}catch(Exception ex){
			this.setErrorInfo("领先指数分时报文解包失败！");
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean loadStockInfo(SecurityKey key) {
		boolean result = false;
		if(key!=null){
			this.stockInfo = key;
			// Stores the key, its market's trading ranges, a price format and the precision for
			// the key; a null key changes nothing and returns false.
			this.loadTradingRanges(key.getMarket());
			this.priceFormat = PriceTableMessage.getFormat(key);
			this.loadPrecision(key);
			result = true;
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int getCount(){
		return (items==null)?0:items.size();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final long getVolume() {
		// Returns the volume traded in the cursor's minute: with cumulative volumes 100 and then
		// 130, cursor 1 gives 30 and cursor 0 gives 100.
		int position = cursor;
		if((items==null) || (items.size()<=0) || position < 0 || position >= items.size() || !(items.get(position) instanceof LeadingIndexItem)){
			return 0;
		}else{
			if(position==0){
				return items.get(position).getVolume();
			}else{
				return items.get(position).getVolume() - items.get(position - 1).getVolume();
			}
		}
	}
	
	@Override
	public final long getTotal() {
		return getVolume() / this.getVolumeScale();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final float getRatio() {
		int position = cursor;
		if((items==null) || (items.size()<=0) || position < 0 || position >= items.size() || !(items.get(position) instanceof LeadingIndexItem)){
			return 0;
		}else{
			return items.get(position).getPrice()/this.precision;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String getLabel() {
		// Shows "--" when TimeUtil.isAllZero holds for the base, current, peak and low prices;
		// otherwise formats the current price.
		return TimeUtil.isAllZero(getBasePrice(),getRatio(),getPeakPrice(),getLowPrice())?"--":priceFormat.format(getRatio());
	}
	
	public final short getCurrentLevel() {
		int position = cursor;
		if((items==null) || (items.size()<=0) || position < 0 || position >= items.size() || !(items.get(position) instanceof LeadingIndexItem)){
			return 0;
		}else{
			return items.get(position).getLevel();
		}
	}

	/**
	 * The running maximum starts at 0, so an empty series or one with only negative levels yields
	 * 0.
	 */
	public final short getMaxLevel() {
		int result = 0;
		int pos = this.getCount() - 1;
		if(items != null && items.size() > 0){
			pos = (pos < 0 || pos >= items.size())?items.size() - 1 : pos;
			for(int i = 0;i<=pos; i++){
				int temp = items.get(i).getLevel();
				if(temp > result){
					result = temp;
				}
			}
		}
		return (short)result;
	}

	/**
	 * Seeded from the first item so that negative levels count; an empty series yields 0.
	 */
	public final short getMinLevel() {
		int result = 0;
		int pos = this.getCount() - 1;
		if(items != null && items.size() > 0){
			pos = (pos < 0 || pos >= items.size())?items.size() - 1 : pos;
			for(int i = 0;i<=pos; i++){
				LeadingIndexItem _item = items.get(i);
				int temp = _item.getLevel();
				if(i==0){
					result = temp;
				}else{
					if(temp < result){
						result = temp;
					}
				}
			}
		}
		return (short)result;
	}
	
	@Override
	public final float getFirstField() {
		/* 寻找成交量最大值 */
		float max = 0f;
		int pos = getCount() - 1;
		
		if(items != null && items.size() > 0){
			pos = (pos < 0 || pos >= items.size())?items.size() - 1 : pos;
			for(int i=0; i<=pos;i++)
			{
				LeadingIndexItem current = items.get(i);
				LeadingIndexItem previous = (0==i)?null:items.get(i - 1);
				
				float temp_v = 0;
				if(current instanceof LeadingIndexItem){
					if(previous == null){
						temp_v = current.getVolume(); /* 当是第一个分时时 */
					}else{
						temp_v = current.getVolume() - previous.getVolume();
					}
				}
				
				if(max < temp_v){
					max = temp_v;
				}
			}
		}else{
			return 0;
		}
		
		return max/getVolumeScale();
	}
	
	/**
	 * Returns the higher of the top item price and the peak price, compared in scaled units and
	 * divided back by precision.
	 */
	@Override
	public final float getSecondField() {
		float result = 0f;
		if(items != null){
			float max = 0;
			for(int i = 0;i<getCount(); i++){
				float temp = items.get(i).getPrice();
				if(i == 0){
					max = temp;
				}else{
					if(temp > max){
						max = temp;
					}
				}
			}
			
			float peak = getPeakPrice() * precision;
			return ((peak > max)?peak:max) / precision;
		}
		
		return result;
	}
	
	/**
	 * With no items the item minimum stays 0, so a positive low price still yields 0.
	 */
	@Override
	public final float getThirdField() {
		float result = 0f;
		if(items != null){
			float min = 0;
			for(int i = 0;i<getCount(); i++){
				float temp = items.get(i).getPrice();
				if(i==0){
					min = temp;
				}else  if(temp < min){
					min = temp;
				}
			}
			float low = getLowPrice() * precision;
			return ((low < min)?low:min) / precision;
		}
		return result;
	}
	
	@Override
	public final float getFourthField() {
		int position = cursor;
		if(averages == null || averages.size()<=0 || position < 0 || position >= averages.size()){
			return 0;
		}else{
			return averages.get(position);
		}
	}
}
