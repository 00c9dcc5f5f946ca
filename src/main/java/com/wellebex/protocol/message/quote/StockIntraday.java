/*
 * Requests and parses a stock's historical intraday series. The request side carries the security
 * and a timestamp in an IntradayRequest; the parse side splits the packet into a header and a list
 * of IntradayPoint entries. decode also fills zero prices and computes a running volume-weighted
 * average per point, so averages lines up with points. Push updates are ignored, and the getters
 * read the point at the inherited cursor, with volumes cumulative and prices scaled by precision.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.sdk.util.TimeUtil;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.sdk.protocol.intraday.IntradayHeader;
import com.wellebex.sdk.protocol.intraday.IntradayPoint;
import com.wellebex.sdk.protocol.intraday.IntradayRequest;
import com.wellebex.sdk.protocol.intraday.StockIntradayDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通股票历史分时报文
 */
public final class StockIntraday extends IntradayMessage{

	/* 分时报文头 */
	private IntradayHeader header;

	/* 均价 */
	protected List<Float> averages = new ArrayList<Float>();

	/* 普通股票分时的分时数据 */
	private List<IntradayPoint> points = new ArrayList<IntradayPoint>();

	/* 分时报文请求子 */
	private IntradayRequest request;
	
	/**
	 * 构造方法
	 */
	public StockIntraday(){
		// Uses function 772, switched to 4868 for both function and market when the connection
		// reports version 64.
		super(772,772);
		if(ConnectionManager.getInstance().getVersion()==64){
			this.setFunctionId(4868);
			this.setMarket(4868);
		}
		this.request = new IntradayRequest();
		this.addHandler(request);
	}

	/**
	 * 构造方法
	 * @param packet 待解析的数据包
	 */
	public StockIntraday(byte[] packet){
		super(packet);
		this.setFunctionId(772);
		this.decode(packet);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setContext(PushDataMessage push){
		//无须实现该方法
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setStockInfo(SecurityKey key){
		// The key goes both into the request and onto the message; a null key changes nothing.
		if(request!=null && key!=null){
			this.request.setStockInfo(key);
			this.bindSecurity(key);
		}
	}

	public final void setTimestamp(long timestamp){
		if(request!=null){
			this.request.setTimestamp(timestamp);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean decode(byte[] packet) {
		boolean result = false;
		try{
			//普通股票分时报文解析
			this.decoder = new StockIntradayDecoder(packet);
			// The header supplies the base value used for the zero-price fallback, and it backs
			// getPreClose and getTotalVolume2.
			header = ((StockIntradayDecoder)decoder).getBody().getHeader();
			baseValue = header.getBaseValue();
			points = ((StockIntradayDecoder)decoder).getBody().getPoints();
			
			this.refreshSecurity();

			//计算均价
			averages = new ArrayList<Float>();

			// For example, with precision 100 and a base price of 9.5, a first point with price 0
			// becomes 950; with volume 20 its average is 20*950/100/20=9.5.
			float _totalAmount = 0f;
			long _totalVolume = 0L;
			long _offsetVolume = 0L;
			for(int i=0;i<getCount();i++){
				IntradayPoint current = points.get(i);
				IntradayPoint previous = (0!=i)?points.get(i-1):null;

				long _deltaVolume;
				if(previous == null){
					_deltaVolume = current.getVolume();
				}else{
					_deltaVolume = current.getVolume() - previous.getVolume();
				}

				long _volume = current.getVolume();
				float _price = current.getPrice();

				if(0 == _price){
					if(0 == i){
						_price = getBasePrice() * precision;
					}else{
						_price = points.get(i - 1).getPrice();
					}

					IntradayPoint p = points.get(i);
					p.setPrice((int) _price);
					points.set(i, p);
				}

				//累计量为0时沿用上一次的增量
				if(_volume != 0L || null == previous) {
					// Cumulative volumes 50, 0, 80 give offsets 50, 50, 80, so a zero reading
					// never subtracts the earlier total.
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
                    //如果某一分钟没有交易，则会导致从此分钟开始的均价一直为0，所以在均价为0的时候，设置为这一分钟的分时。
                    if (0 == _avg){
                        _avg = _price / precision;
                    }
				}

				averages.add(_avg);
			}

			// Success is reported only after every average is computed; an exception part-way
			// returns false with averages partly filled.
			result = true;
		}catch(Exception ex){
			this.setErrorInfo("普通股票历史分时报文解包失败！");
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean loadStockInfo(SecurityKey key) {
		// Stores the key, the trading ranges for its market and a price format; precision is left
		// unchanged here.
		boolean result = false;
		if(key!=null){
			this.stockInfo = key;
			this.loadTradingRanges(key.getMarket());
			this.priceFormat = PriceTableMessage.getFormat(key);
			result = true;
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int getCount(){
		return points.size();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final long getVolume() {
		// Returns the difference from the previous cumulative volume. The cursor must lie within
		// points, because list access here is unchecked.
		if(cursor==0){
			return points.get(cursor).getVolume();
		}
		else{
			return points.get(cursor).getVolume() - points.get(cursor-1).getVolume();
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
		// A cursor past the end gives 0 before the division by precision.
		return ((points.size()<this.cursor+1)?0:points.get(this.cursor).getPrice())/this.precision;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String getLabel() {
		return TimeUtil.isAllZero(getBasePrice(),getRatio(),getPeakPrice(),getLowPrice())?"--":priceFormat.format(getRatio());
	}
	
	/**
	 * Both header readers need a successful decode first, since header is set only there.
	 */
	public final float getPreClose(){
		return header.getPreCloseRaw() / precision;
	}

	public final long getTotalVolume2(){
		return 	header.getTotalVolume();
	}

	public final float getCurrentValue() {
		return points.get(this.cursor).getAmount();
	}

	/**
	 * The maximum starts at 0, while getMinValue seeds from the first point; an empty series gives
	 * 0 from both.
	 */
	public final float getMaxValue() {
		float maxValue = 0;
		int pos = this.getCount() - 1;
		if(points != null && points.size() > 0){
			pos = (pos < 0 || pos >= points.size())?points.size() - 1 : pos;
			for(int i = 0;i<=pos; i++){
				float temp = points.get(i).getAmount();
				if(temp > maxValue){
					maxValue = temp;
				}
			}
		}
		return maxValue;
	}

	public final float getMinValue() {
		float minValue = 0;
		int pos = this.getCount() - 1;

		if(points != null && points.size() > 0){
			pos = (pos < 0 || pos >= points.size())?points.size() - 1 : pos;
			for(int i = 0;i<=pos; i++){
				float temp = points.get(i).getAmount();
				if(i==0){
					minValue = temp;
				}else{
					if(temp < minValue){
						minValue = temp;
					}
				}
			}
		}
		return minValue;
	}

	@Override
	public final String formatCurrent() {
		if(this.tradingRanges!=null){
			int offset = 0;
			for(int i=0;i<this.tradingRanges.length/2;i++){
				short begin = this.tradingRanges[2*i];
				short finish = this.tradingRanges[2*i+1];
				// tradingRanges holds begin/finish minute pairs. For example, with ranges
				// (570,690),(780,900), index 130 falls in the second pair and is shown as minute
				// 780+(130-120)=790.
				if(offset<=this.cursor && this.cursor<=offset + finish - begin){
					// The upper bound is inclusive, so with the ranges above index 120 maps to 690
					// in the first pair, not 780. A cursor past every pair, or no ranges at all,
					// gives "00:00".
					int current = this.cursor-offset+begin;
					return TimeUtil.formatMinutes(current);
				}
				offset += (finish - begin);
			}
		}
		return "00:00";
	}

	/**
	 * Returns the largest per-minute volume over all points, divided by the volume scale; an empty
	 * series gives 0.
	 */
	@Override
	public final float getFirstField() {
		/* 寻找成交量最大值 */
		float max = 0f;
		int pos = getCount() - 1;
		
		if(points != null && points.size() > 0){
			pos = (pos < 0 || pos >= points.size())?points.size() - 1 : pos;
			for(int i=0; i<=pos;i++)
			{
				IntradayPoint current = points.get(i);
				IntradayPoint previous = (0==i)?null:points.get(i - 1);
				
				float temp_v = 0;
				if(current instanceof IntradayPoint){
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
		}
		
		return max/getVolumeScale();
	}

	/**
	 * With no points this returns 0 without consulting the peak price; otherwise it returns the
	 * higher of the top point price and the peak.
	 */
	@Override
	public final float getSecondField() {
		float result = 0f;
		
		if(points != null && points.size() > 0){
			float max = 0f;
			for(int i = 0;i<getCount(); i++){
				float temp = points.get(i).getPrice();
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
	 * There is no empty check here, so with no points min stays 0 and the result is the lower of 0
	 * and the low price.
	 */
	@Override
	public final float getThirdField() {
		float min = 0f;
		for(int i = 0;i<getCount(); i++){
			float temp = points.get(i).getPrice();
			if(i==0){
				min = temp;
			}else  if(temp < min){
				min = temp;
			}
		}
		float low = getLowPrice() * precision;
		min = (low < min)?low:min;
		return min/precision;	
	}

	/**
	 * Any failure to read the cursor's average, such as an out-of-range cursor, yields 0.
	 */
	@Override
	public final float getFourthField() {
		float result = 0f;
		
		try{
			result = averages.get(cursor);
		}catch(Exception ex){}
		
		return result;
	}

}
