/*
 * Builds a quote request and reads the reply. The no-argument constructor registers a KeyBuffer as
 * a handler and seeds it with two field bytes; appendKey and appendKeyByte then add keys and
 * fields and keep the codec's item count and flag equal to the buffer's counts. The byte-array
 * constructor decodes a reply into QuoteResponse entries, and selectKey or setIndex picks the
 * current entry that the getters read. Most getters return 0, null or an empty string while no
 * entry is current, and several divide raw values by the precision loaded for the key.
 */
package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.StockInfo;
import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.protocol.message.quote.response.QuoteResponse;
import com.wellebex.protocol.message.quote.response.QuoteEntry;

import java.text.NumberFormat;
import java.util.List;

public final class QuoteView 
  extends BaseMessage
{
  public static final byte[] EMPTY_BYTES = new byte[0];
  
  private QuoteResponse response = null;
  
  /**
   * Stays null in messages built from a reply, so the append methods do nothing on them.
   */
  private KeyBuffer keyBuffer = null;
  
  private List<QuoteEntry> entries = null;
  
  /**
   * The entry the getters read; only selectKey and setIndex set it.
   */
  private QuoteEntry current = null;
  
  protected SecurityKey key;
  
  /**
   * Set together with current; the formatted getters depend on it.
   */
  private NumberFormat formatter = null;
  
  public QuoteView()
  {
    // Function id and market default to 1039 and switch to 5135 on version 64 connections.
    super(1039, 1039);
    if (ConnectionManager.getInstance().getVersion() == 64)
    {
      setFunctionId(5135);
      setMarket(5135);
    }
    this.keyBuffer = new KeyBuffer();
    // Registered as a handler so that the keys and fields added below make up the request body.
    addHandler(this.keyBuffer);
    // Seeds fields 1 and 72; KeyBuffer drops any later duplicates of them.
    appendKeyByte((byte)1);
    appendKeyByte((byte)72);
  }
  
  public QuoteView(byte[] data)
  {
    super(data);
    setFunctionId(1039);
    
    decode(data);
  }
  
  public final float getPreSettle()
  {
    return this.current == null ? 0.0F : this.current.getPreSettle();
  }
  
  public final float getSettle()
  {
    return this.current == null ? 0.0F : this.current.getSettle();
  }
  
  public final float getOpenInterest()
  {
    return this.current == null ? 0.0F : this.current.getOpenInterest();
  }
  
  public final float getUpperLimit()
  {
    return this.current == null ? 0.0F : this.current.getUpperLimit();
  }
  
  public final float getLowerLimit()
  {
    return this.current == null ? 0.0F : this.current.getLowerLimit();
  }
  
  public final float getPreOpenInterest()
  {
    return this.current == null ? 0.0F : this.current.getPreOpenInterest();
  }
  
  public final float getPreClose()
  {
    return this.current == null ? 0.0F : this.current.getPreClose();
  }
  
  public final float getPreAveragePrice()
  {
    return this.current == null ? 0.0F : this.current.getPreAveragePrice();
  }
  
  public final float getNominalValue()
  {
    // This value and the nominal ratio below are divided by precision, while the price getters
    // above return the raw entry values.
    return this.current == null ? 0.0F : this.current.getNominalValue() / this.precision;
  }
  
  public final float getNominalRatio()
  {
    return this.current == null ? 0.0F : this.current.getNominalRatio() / this.precision;
  }
  
  public final int getQuoteCount()
  {
    return this.current == null ? 0 : this.current.getQuoteCount();
  }
  
  public final int getTradeCount()
  {
    return this.current == null ? 0 : this.current.getTradeCount();
  }
  
  public final int getDealCount()
  {
    return this.current == null ? 0 : this.current.getDealCount();
  }
  
  public final int getLevelCount()
  {
    return this.current == null ? 0 : this.current.getLevelCount();
  }
  
  public final long getTimestamp()
  {
    return this.current == null ? 0L : this.current.getTimestamp();
  }
  
  public final long getExtraTimestamp()
  {
    return this.current == null ? 0L : this.current.getExtraTimestamp();
  }
  
  /**
   * Unlike the other getters this one has no null guard, so an entry must be selected first.
   */
  public final StockInfo getCurrentInfo()
  {
    return this.current.getCurrentInfo();
  }
  
  public final int getSequence()
  {
    return this.current == null ? 0 : this.current.getSequence();
  }
  
  public final String getSymbolName()
  {
    return this.current == null ? null : this.current.getSymbolName();
  }
  
  public final void appendKeyByte(byte field)
  {
    if (this.keyBuffer != null)
    {
      this.keyBuffer.appendByte(field);
      // The flag carries the number of distinct field bytes, because KeyBuffer deduplicates before
      // reporting its count.
      this.codec.setFlag((short)this.keyBuffer.getByteCount());
    }
  }
  
  public final void appendKey(SecurityKey key)
  {
    if ((key != null) && (this.keyBuffer != null))
    {
      this.keyBuffer.addKey(key);
      // Keeps the item count equal to the number of keys added so far, duplicates included.
      this.codec.setItemCount((short)this.keyBuffer.getKeyCount());
      bindSecurity(key);
    }
  }
  
  /**
   * Builds the response, makes it the decoder, refreshes the security and takes its entries; any
   * exception is printed and the method returns false.
   */
  @Override
  public final boolean decode(byte[] data)
  {
    boolean decoded = false;
    if (data != null) {
      try
      {
        this.response = new QuoteResponse(data);
        this.decoder = this.response;
        refreshSecurity();
        
        this.entries = this.response.getEntries();
        decoded = true;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return decoded;
  }
  
  public final void appendKeyBytes(byte[] fields)
  {
    if ((fields != null) && (this.keyBuffer != null))
    {
      this.keyBuffer.appendBytes(fields);
      this.codec.setFlag((short)this.keyBuffer.getByteCount());
    }
  }
  
  /**
   * Stores the key and loads its precision even when nothing matches, so getCurrentKey falls back
   * to this key while no entry is current. A miss keeps the previously selected entry. A decoded
   * response is required.
   */
  public final boolean selectKey(SecurityKey key)
  {
    this.key = key;
    loadPrecision(key);
    QuoteEntry entry;
    if ((entry = this.response.findEntry(key)) != null)
    {
      this.current = entry;
      this.formatter = PriceTableMessage.getFormat(this.current.getKey());
      return true;
    }
    return false;
  }
  
  @Override
  public final void setIndex(int index)
  {
    // An out-of-range index, or a call before any reply is decoded, changes nothing.
    if ((this.entries != null) && (index >= 0) && (index < this.entries.size()))
    {
      this.current = this.entries.get(index);
      if (this.current != null) {
        this.formatter = PriceTableMessage.getFormat(this.current.getKey());
      }
    }
  }
  
  @Override
  public final int getCount()
  {
    // Requires a decoded reply, because entries is null otherwise.
    return this.entries.size();
  }
  
  @Override
  public final Object getData()
  {
    return this.entries;
  }
  
  public final float getAveragePrice()
  {
    return this.current == null ? 0.0F : this.current.getAveragePrice() / this.precision;
  }
  
  public final String getFormattedAveragePrice()
  {
    // Needs the formatter, which only selectKey or setIndex sets.
    return this.formatter.format(getAveragePrice());
  }
  
  public final String getFormattedHigh()
  {
    return this.formatter.format(this.current == null ? 0.0F : this.current.getHighValue() / this.precision);
  }
  
  public final String getFormattedLow()
  {
    return this.formatter.format(this.current == null ? 0.0F : this.current.getLowValue() / this.precision);
  }
  
  public final float getLastPrice()
  {
    float price = 0.0F;
    SecurityKey currentKey = getCurrentKey();
    // The nominal value replaces the last price for markets that mask to 16384 under 0xF000, or to
    // 21248 or 21504 under 0xFF00, as long as that value is non-zero. Example: market 16385 &
    // 0xF000 = 16384, so a nominal value of 12.5 is returned; a nominal value of 0 falls through
    // to the last price.
    if ((currentKey != null) && (((currentKey.getMarket() & 0xF000) == 16384) || ((currentKey.getMarket() & 0xFF00) == 21248) || ((currentKey.getMarket() & 0xFF00) == 21504)) && (getNominalValue() != 0.0F))
    {
      price = getNominalValue();
    }
    else if (this.current != null)
    {
      // If only a selected key exists and no entry is current, the price stays 0.
      price = this.current.getLastPrice() / this.precision;
    }
    return price;
  }
  
  public final SecurityKey getCurrentKey()
  {
    return this.current != null ? this.current.getKey() : this.key;
  }
  
  public final String getDescription()
  {
    return this.current == null ? "" : this.current.getDescription();
  }
  
  public final float getHighPrice()
  {
    return this.current == null ? 0.0F : this.current.getHighPrice();
  }
  
  public final long getTotalVolume()
  {
    return this.current == null ? 0L : this.current.getTotalVolume();
  }
  
  public final float getOpenPrice()
  {
    return this.current == null ? 0.0F : this.current.getOpenPrice();
  }
  
  public final float getClosePrice()
  {
    return this.current == null ? 0.0F : this.current.getClosePrice();
  }
  
  public final long getTotalTurnover()
  {
    return this.current == null ? 0L : this.current.getTotalTurnover();
  }
  
  public final int getDecimalScale()
  {
    if (this.current != null)
    {
      int scale = this.current.getDecimalScale();
      // A scale of 0 is replaced with 100 for market type 4096 and with 1 otherwise. Any other
      // scale is returned as it is, and the result is 1 when no entry is current.
      switch (scale)
      {
      case 0: 
        return this.current.getKey().getMarketType() == 4096 ? 100 : 1;
      }
      return scale;
    }
    return 1;
  }
  
  public final float getVolumeValue()
  {
    return this.current == null ? 0.0F : this.current.getVolumeValue() / this.precision;
  }
  
  public final float getBuyVolume()
  {
    return this.current == null ? 0.0F : this.current.getBuyVolume() / this.precision;
  }
  
  public final float getSellVolume()
  {
    return this.current == null ? 0.0F : this.current.getSellVolume();
  }
  
  public final float getMaxPrice()
  {
    return this.current == null ? 0.0F : this.current.getMaxPrice();
  }

  // The request builder and the entrust screen use these names.

  public final void addCode(SecurityKey key)
  {
    appendKey(key);
  }

  public final void addField(byte field)
  {
    appendKeyByte(field);
  }

  public final void setFields(byte[] fields)
  {
    appendKeyBytes(fields);
  }

  /** change against the previous close, in price units */
  public final float getChangeValue()
  {
    // Example: a last price of 1050, a previous close of 1000 and a precision of 100 give 0.5.
    return this.current == null ? 0.0F : (this.current.getLastPrice() - this.current.getPreClose()) / this.precision;
  }

  /** shares per lot of the current security */
  public final int getTradeUnit()
  {
    // Returns 0 when there is no current entry or the entry has no stock info.
    return this.current == null || this.current.getCurrentInfo() == null ? 0 : this.current.getCurrentInfo().getLotSize();
  }
}
