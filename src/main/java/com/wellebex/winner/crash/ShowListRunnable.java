/*
 * Turns quote data into rows of display cells for a stock list. fillSnapshotFields copies values
 * from a pushed snapshot message into a DdxQuery record under numeric field ids, and buildCells
 * later reads those ids back to build one QuoteCell per requested column, parsing, scaling,
 * formatting and coloring each value. The two share static state: unit, the raw-to-price divisor,
 * is set by fillSnapshotFields and may be overwritten by buildCells from the price table, while
 * priceFormat is set at the start of buildCells and read by scaleCell, which is only called from
 * there. currencyCells, indexCells, emptyCells and listCells build fixed-width rows from other
 * sources with the same small cell factories.
 */
package com.wellebex.winner.crash;

import android.view.Gravity;

import com.wellebex.info.request.CurrencyInfo;
import com.wellebex.info.request.IndexQuote;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.StockInfo;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.QuoteCell;
import com.wellebex.winner.application.hsactivity.base.adapter.StockQuoteAdapter;
import com.wellebex.winner.config.module.ModuleConfig;
import com.wellebex.winner.client.NameCount;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

public final class ShowListRunnable {
    /**
     * Shared raw-to-price factor: fillSnapshotFields multiplies some pushed prices by it and
     * scaleCell divides by it. Because it is static, the value from the most recent
     * fillSnapshotFields or buildCells call is used for every later record.
     */
    static int unit = 1000;

    /**
     * Both text sizes are resolved from dimension resources once, when the class loads, and reused
     * by every cell.
     */
    private static float smallTextSize = StringUtils.scaledFloat(StringUtils.getDimension(R.dimen.font_small));
    private static float smallerTextSize = StringUtils.scaledFloat(StringUtils.getDimension(R.dimen.font_smaller));
    /**
     * The grey, rise and fall colors are looked up once at class load; greyColor is the default
     * color of every stringCell.
     */
    static int greyColor = ColorTheme.getColor2(R.color._454545);
    static int riseColor = ColorTheme.getColor2(R.color.title_bg_red);
    static int fallColor = ColorTheme.getColor2(R.color.title_bg_green);
    /**
     * Null until buildCells runs for the first time; buildCells sets it from the record's security
     * before any scaleCell call.
     */
    static DecimalFormat priceFormat;
    /**
     * Matches the four cells currencyCells returns.
     */
    public static int currencyColumnCount = 4;
    /**
     * Matches the sixteen cells indexCells returns.
     */
    public static int indexColumnCount = 16;

    /**
     * The color -1 is 0xffffffff, opaque white in Android's ARGB ints, which overrides the grey
     * default of stringCell.
     */
    private static QuoteCell dashCell() {
        return coloredStringCell("--", smallerTextSize, -1);
    }

    /**
     * The field must hold a numeric string: it is parsed only to pick a color by comparing against
     * zero, while the cell keeps the raw text.
     */
    private static QuoteCell fieldCell(DdxQuery ddxRecord, byte fieldId) {
        String value = ddxRecord.getText(fieldId);
        int color = ColorTheme.changeColor(Float.parseFloat(value), 0.0f);
        return new QuoteCell(Objects.requireNonNull(new StockQuoteAdapter(WinnerApplication.getInstance())),value, color);

    }

    /**
     * The two ids are passed back into buildCells as column ids, not field ids, so for example ids
     * 41 and 40 produce the field 116 text and the field 108 security code. Each nested call
     * resets priceFormat and unit from the same record, and both child columns must yield a cell
     * for indexes 0 and 1 to exist.
     */
    private static QuoteCell pairCell(DdxQuery ddxRecord, byte id1, byte id2, float size1, float size2) {
        QuoteCell parent = new QuoteCell(Objects.requireNonNull(new StockQuoteAdapter(WinnerApplication.getInstance())));
        QuoteCell[] children = buildCells(ddxRecord, new byte[] { id1, id2 });
        children[0].setTextSize(size1);
        children[1].setTextSize(size2);
        children[0].setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        children[1].setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        parent.setChildren(children);
        return parent;
    }

    /**
     * A missing field stays null rather than becoming an empty string; only non-null text is
     * trimmed.
     */
    private static QuoteCell trimmedFieldCell(DdxQuery ddxRecord, byte fieldId, float fontSize) {
        String value = ddxRecord.getText(fieldId);
        if (value != null) {
            value = value.trim();
        }
        return new QuoteCell(Objects.requireNonNull(new StockQuoteAdapter(WinnerApplication.getInstance())), value, fontSize);
    }

    private static QuoteCell coloredFieldCell(DdxQuery ddxRecord, byte fieldId, float fontSize, int color) {
        QuoteCell cell = trimmedFieldCell(ddxRecord, fieldId, fontSize);
        cell.setColor(color);
        return cell;
    }

    /**
     * Every cell gets its own StockQuoteAdapter built from the application instance.
     */
    private static QuoteCell stringCell(String value, float fontSize) {
        return new QuoteCell(Objects.requireNonNull(new StockQuoteAdapter(WinnerApplication.getInstance())), value, fontSize, greyColor);
    }

    private static QuoteCell coloredStringCell(String value, float fontSize, int color) {
        QuoteCell cell = stringCell(value, fontSize);
        cell.setColor(color);
        return cell;
    }

    /**
     * The change is divided by the absolute previous value, so the sign follows the direction of
     * the move. Example: current 12340, previous 12000 gives 340 * 100 / 12000 = 2.8333, shown as
     * "2.83%". The raw units cancel, so callers need not divide by unit first.
     */
    public static String percentChange(float current, float previous) {
        if (StringUtils.isInvalid(previous) || StringUtils.isInvalid(current)) {
            return "--";
        }
        return new DecimalFormat("#0.00").format((current - previous) * 100 / Math.abs(previous)) + "%";
    }

    /**
     * Lets callers parse optional fields without a null check: a missing value reads as zero.
     */
    private static String nullToZero(String value) {
        return (value == null) ? "0.0" : value;
    }

    /**
     * Each entry of fields is a column id; the switch rewrites b to the record field id that
     * buildCells reads and stores the converted value there. Ids without a case, and cases that
     * leave value null, write nothing. Reassigning b changes only the loop copy, not the caller's
     * array.
     */
    public static void fillSnapshotFields(DdxQuery ddxRecord, PushDataMessage msg, byte[] fields) {
        SecurityKey key = msg.getCurrentStockInfo();
        // Set before the loop because the price cases below multiply by it; the same static value
        // is later used as the divisor in buildCells unless the price table replaces it.
        unit = (int) StringUtils.getPriceUnit(key);
        for (byte b : fields) {
            String value = null;
            switch (b) {
                case 2:
                    // buildCells reads field 49 as the current price and divides it by unit for
                    // display.
                    b = 49;

                    value = String.valueOf(msg.getPriceChange() * unit);
                    break;
                case 6:
                    // Field 50 is what buildCells reads into averageValue for columns 6, 12 and
                    // 13.
                    b = 50;

                    value = String.valueOf(msg.getTotalVolume());
                    break;
                case 7:
                    // Field 51 is what buildCells parses into volumeRatio for column 7.
                    b = 51;

                    value = String.valueOf(msg.getPeakPrice());
                    break;
                case 8:
                case 22:
                    // An index record (IndexHeader) holds its amount there, as the home strip and
                    // the index panel read it, and no high: the list's answer keeps field 47.
                    if (key.getMarketIndex() == 0 && key.getMarketType() == 0x1000) {
                        break;
                    }
                    // Field 47 is what buildCells reads into max.
                    b = 47;

                    value = String.valueOf(msg.getAvgPrice() * unit);
                    break;
                case 9:
                case 23:
                    // Field 48 is what buildCells reads into min.
                    b = 48;

                    value = String.valueOf(msg.getLowPrice() * unit);
                    break;

                // 量比及买卖盘数据
                case 14:
                    // Market index 0 outside market type 0x2000 gets the ratio scaled by 100, the
                    // same condition buildCells uses when scaling field 50.
                    if (key.getMarketIndex() == 0 && key.getMarketType() != 0x2000) {
                        value = String.valueOf(msg.getVolumeRatio() * 100);
                    } else {
                        value = String.valueOf(msg.getVolumeRatio());
                    }
                    // This case writes its eleven fields directly, one after another, because a
                    // single pass of the common write at the end can store only one.
                    b = 72;
                    ddxRecord.setValue(b, value);

                    // Fields 53 to 61 and 63 to 71 are the two five-value sides that buildCells
                    // column 14 sums; that column only reads them when field 72 is present, and
                    // all eleven are written together here.
                    b = 53;
                    value = String.valueOf(msg.getBuyCount());
                    ddxRecord.setValue(b, value);

                    b = 55;
                    value = String.valueOf(msg.getLevel1Volume());
                    ddxRecord.setValue(b, value);

                    b = 57;
                    value = String.valueOf(msg.getLevel2Volume());
                    ddxRecord.setValue(b, value);

                    b = 59;
                    value = String.valueOf(msg.getLevel3Volume());
                    ddxRecord.setValue(b, value);

                    b = 61;
                    value = String.valueOf(msg.getLevel4Volume());
                    ddxRecord.setValue(b, value);

                    b = 63;
                    value = String.valueOf(msg.getSellCount());
                    ddxRecord.setValue(b, value);

                    b = 65;
                    value = String.valueOf(msg.getLevel5Volume());
                    ddxRecord.setValue(b, value);

                    b = 67;
                    value = String.valueOf(msg.getLevel6Volume());
                    ddxRecord.setValue(b, value);

                    b = 69;
                    value = String.valueOf(msg.getLevel7Volume());
                    ddxRecord.setValue(b, value);

                    b = 71;
                    value = String.valueOf(msg.getLevel8Volume());
                    ddxRecord.setValue(b, value);
                    // Clearing value keeps the common write below from storing field 71 a second
                    // time.
                    value = null;

                    break;
                case 18:
                    // Writes the same field as case 6, but with the message's formatted total
                    // volume.
                    b = 50;
                    value = String.valueOf(msg.formatTotalVolume());
                    break;
                case 19:
                    b = 98;
                    value = String.valueOf(msg.getTotalCount());
                    break;
                case 20:
                    b = 78;
                    value = String.valueOf(msg.getAskAmount() * unit);
                    break;

            }
            // Shared store for all single-field cases; a null value means the case chose to write
            // nothing.
            if (null != value) {
                ddxRecord.setValue(b, value);
            }
        }

    }

    /**
     * Skips null and the "--" placeholder; any other text must parse as a float. Example: text
     * "12340.0" with scale 1000 becomes 12.34, written with priceFormat, so priceFormat must
     * already be set by buildCells.
     */
    private static void scaleCell(QuoteCell cell, int scale) {
        if (cell.getText() != null && !cell.getText().equals("--")) {
            cell.setText(priceFormat.format(Float.valueOf(cell.getText()) / scale));
        }

    }

    /**
     * A number of zero or less returns an empty array.
     */
    public static QuoteCell[] emptyCells(int number) {
        ArrayList<QuoteCell> cells = new ArrayList<QuoteCell>();
        for (int i = 0; i < number; i++) {
            cells.add(stringCell("--", smallerTextSize));
        }
        return cells.toArray(new QuoteCell[0]);
    }

    /**
     * Builds four cells: local currency name and code, the new price, and a compound cell holding
     * the base currency name and code.
     */
    public static QuoteCell[] currencyCells(CurrencyInfo currencyInfo) {
        ArrayList<QuoteCell> cells = new ArrayList<QuoteCell>();
        cells.add(stringCell(currencyInfo.getLocalCurrencyName(), smallerTextSize));
        cells.add(stringCell(currencyInfo.getLocalCurrency(), smallerTextSize));
        cells.add(stringCell(currencyInfo.getNewPrice(), smallerTextSize));
        QuoteCell priceCell = new QuoteCell(Objects.requireNonNull(new StockQuoteAdapter(WinnerApplication.getInstance())));
        priceCell.setChildren(new QuoteCell[]{stringCell(currencyInfo.getBaseCurrencyName(), smallerTextSize),
                stringCell(currencyInfo.getBaseCurrency(), smallerTextSize)});
        cells.add(priceCell);

        // The two name columns are left aligned; from index 2 on, a compound cell aligns each
        // child instead of itself.
        for (int i = 0; i < 2; i++) {
            cells.get(i).setGravity(Gravity.LEFT);
        }
        for (int i = 2; i < cells.size(); i++) {
            QuoteCell cell = cells.get(i);
            QuoteCell[] childs = cell.getChildren();
            if (childs != null) {
                for (QuoteCell child : childs) {
                    child.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
            } else {
                cell.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
        }
        return cells.toArray(new QuoteCell[0]);
    }

    public static QuoteCell[] indexCells(IndexQuote indexQuote) {
        ArrayList<QuoteCell> cells = new ArrayList<QuoteCell>();
        // Defaults stay in place when a parse fails: color remains opaque white and max and min
        // are compared against whatever close held when the failure occurred.
        float close = 0, max = 0, min = 0;
        int yellow = ColorTheme.getColor2(R.color.yellow);
        int color = 0xffffffff;

        // One try covers all four parses, so a failure on one skips the rest and leaves their
        // defaults.
        try {
            close = Float.valueOf(indexQuote.getClose());
            max = Float.valueOf(indexQuote.getMax());
            min = Float.valueOf(indexQuote.getMin());
            color = ColorTheme.changeColor(Float.valueOf(indexQuote.getPriceGrowth()), 0);
        } catch (Exception e) {
        }
        cells.add(stringCell(indexQuote.getSimpleName(), smallerTextSize));
        cells.add(stringCell(indexQuote.getCode(), smallerTextSize));
        cells.add(coloredStringCell(indexQuote.getClose(), smallerTextSize, color));
        cells.add(coloredStringCell(indexQuote.getPriceUp(), smallerTextSize, color));
        cells.add(coloredStringCell(indexQuote.getPriceGrowth() + "%", smallerTextSize, color));
        cells.add(coloredStringCell(indexQuote.getIndexBase(), smallerTextSize, yellow));
        cells.add(stringCell(indexQuote.getIndexBaseDate(), smallerTextSize));
        cells.add(coloredStringCell(indexQuote.getBalance(), smallerTextSize, yellow));
        cells.add(stringCell(indexQuote.getOpen(), smallerTextSize));
        // High and low are colored by comparing them with the closing value, not with a previous
        // close.
        cells.add(coloredStringCell(indexQuote.getMax(), smallerTextSize, ColorTheme.changeColor(max, close)));
        cells.add(coloredStringCell(indexQuote.getMin(), smallerTextSize, ColorTheme.changeColor(min, close)));
        cells.add(coloredStringCell(indexQuote.getMarketValue(), smallerTextSize, yellow));
        cells.add(coloredStringCell(indexQuote.getWeightedAverage(), smallerTextSize, yellow));
        cells.add(stringCell(indexQuote.getEndDate(), smallerTextSize));
        cells.add(stringCell(indexQuote.getSimplePinyin(), smallerTextSize));
        cells.add(stringCell(indexQuote.getRegion(), smallerTextSize));

        for (int i = 0; i < 2; i++) {// 代码和指数名为靠左对齐
            cells.get(i).setGravity(Gravity.LEFT);
        }
        for (int i = 2; i < cells.size(); i++) {
            QuoteCell cell = cells.get(i);
            cell.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        return cells.toArray(new QuoteCell[0]);
    }

    /**
     * Returns null when either argument is null. Otherwise it returns one cell for each id in
     * fieldIndex ("--" for an id it does not handle) but columns 46 and 47 without field 117, so
     * the result can be shorter than fieldIndex. The static priceFormat and unit
     * are set here before the loop, because scaleCell and several cases depend on them.
     */
    public static QuoteCell[] buildCells(DdxQuery ddxRecord, byte[] fieldIndex) {
        if (null == ddxRecord || null == fieldIndex) {
            return null;
        }
        // Everything up to the loop gathers the values shared by several columns; the record holds
        // raw numbers, as written by fillSnapshotFields, that many columns divide by unit.
        ArrayList<QuoteCell> cells = new ArrayList<QuoteCell>();
        // ----------辅助信息-----------
        StockInfo stockInfo = null;
        String value;
        float current = 0, previous = 0, close = 0;
        float max = 0, min = 0, averageValue = 0;
        double volumeRatio = 0;
        NameCount nc;
        int scale = 1;
        SecurityKey key = ddxRecord.getCurrentRecord();
        try {
            priceFormat = PriceTableMessage.getFormat(key);
            // Field 49 is the current price, field 2 the previous one and field 77 the close used
            // for fund, bond and invalid markets.
            value = ddxRecord.getText((byte) 49);
            if (null != value) {
                current = Float.valueOf(value);
            }
            value = ddxRecord.getText((byte) 2);
            if (null != value) {
                previous = Float.valueOf(value);
            }
            value = ddxRecord.getText((byte) 77);
            if (null != value) {
                close = Float.valueOf(value);
            }

            if (ddxRecord.getText((byte) 47) != null) {
                max = Float.valueOf(ddxRecord.getText((byte) 47));
            }

            if (ddxRecord.getText((byte) 48) != null) {
                min = Float.valueOf(ddxRecord.getText((byte) 48));
            }

            value = ddxRecord.getText((byte) 50);
            // The column 6 and 13 divisor comes from field 72 only outside market type 0x2000 and
            // market 0x2601; otherwise it stays 1. Non-positive values fall back to 1, and market
            // index 0 multiplies by 100, so "3" becomes 300 there.
            if (key.getMarketType() != 0x2000 && key.getMarket() != 0x2601) {
                if (null != ddxRecord.getText((byte) 72)) {
                    scale = Integer.valueOf(ddxRecord.getText((byte) 72));
                    if (scale <= 0) {
                        scale = 1;
                    }
                    if (key.getMarketIndex() == 0) {
                        scale = scale * 100;
                    }
                }
            }

            if (null != value) {
                // Market index 0 outside type 0x2000 is multiplied by 100, matching the same
                // condition fillSnapshotFields uses for field 72.
                averageValue = (Float.valueOf(nullToZero(ddxRecord.getText((byte) 50))));
                if (key.getMarketIndex() == 0 && key.getMarketType() != 0x2000) {
                    averageValue = averageValue * 100;
                }
            }

            if (null != ddxRecord.getText((byte) 51)) {
                volumeRatio = (Double.valueOf(nullToZero(ddxRecord.getText((byte) 51))));

                if (key.getMarketIndex() == 0 && key.getMarketType() == 0x1000) {
                    volumeRatio = volumeRatio * 100;
                }
            }
            // For these markets every change and color is measured against field 77 instead of
            // field 2.
            if (StringUtils.isFundMarket(key) | StringUtils.isBondMarket(key) | StringUtils.isInvalid(key.getMarket())) {
                previous = close;
            }

            // A separate try lets a failed price table lookup keep all values parsed above; only a
            // found entry replaces unit, otherwise the previous static value remains.
            try {
                PriceTableMessage ptm = PriceTableMessage.getInstance();
                FieldInfo fi = null;
                fi = ptm.findEntry(key.getMarket());
                if (fi != null) {
                    unit = fi.level;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            // A parse failure keeps whatever was parsed before it but resets previous to 0, so
            // change columns then compare against zero.
            previous = 0;
            e.printStackTrace();
        }
        // stockInfo is fetched only for invalid markets, so for valid markets columns 46 and 47
        // are dropped as well.
        if (StringUtils.isInvalid(key.getMarket())) {
            stockInfo = (StockInfo) ddxRecord.getValue((byte) 117);
        }
        QuoteCell cell = null;
        for (int i = 0; i < fieldIndex.length; i++) {
            // Reset each pass so a case that breaks without building a cell adds nothing to the
            // row.
            cell = null;
            switch (fieldIndex[i]) {
                case -1:
                    cell = new QuoteCell(Objects.requireNonNull(new StockQuoteAdapter(WinnerApplication.getInstance())),"");
                    break;
                case 0:
                    String stockName = ddxRecord.getText((byte) 1);
                    if (stockName != null) {
                        // Normalized before trimming; a missing name passes through as null.
                        stockName = StringUtils.normalize(stockName).trim();
                    }
                    cell = new QuoteCell(Objects.requireNonNull(new StockQuoteAdapter(WinnerApplication.getInstance())),stockName, smallTextSize);
                    cell.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    cell.setColor(ColorTheme.getColor2(R.color.stock_name_color));
                    break;
                case 1:
                    cell = stringCell(ddxRecord.getCurrentRecord().getCode(), smallerTextSize);
                    cell.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    cell.setColor(ColorTheme.getColor2(R.color.stock_code_color));
                    break;
                case 2:
                    // Colored by comparing current with previous, then divided by unit, so a raw
                    // 12340 with unit 1000 shows as 12.34.
                    cell = coloredStringCell(String.valueOf(current), smallerTextSize, ColorTheme.changeColor(current, previous));
                    if (StringUtils.isInvalid(current)) {
                        cell.setText("--");
                    } else {
                        scaleCell(cell, unit);
                    }
                    break;
                case 3:
                    value = "--";
                    if (!StringUtils.isInvalid(previous) && !StringUtils.isInvalid(current)) {
                        // The raw difference is formatted first and then divided by unit in
                        // scaleCell: 12340 - 12000 gives 340, shown as 0.34 with unit 1000 and a
                        // two-decimal format.
                        value = priceFormat.format(current - previous);
                    }
                    cell = coloredStringCell(value, smallerTextSize, ColorTheme.changeColor(current, previous));
                    scaleCell(cell, unit);
                    break;
                case 4:
                    cell = coloredStringCell(percentChange(current, previous), smallerTextSize, ColorTheme.changeColor(current, previous));
                    break;
                case 5:
                    // The previous value in field 2, divided by unit and drawn in fixed grey.
                    cell = trimmedFieldCell(ddxRecord, (byte) 2, smallerTextSize);
                    scaleCell(cell, unit);
                    cell.setColor(0xff454545);
                    break;
                case 6:
                    // Uses the scale derived above; with field 50 "500" at market index 0 and
                    // field 72 "2", the value is 50000 / 200 = 250, shown as "250.00". Column 13
                    // can lower scale to 1, which then also applies to this column if it comes
                    // later in the same row.
                    cell = coloredStringCell(StringUtils.formatDecimal(new BigDecimal(averageValue / scale) + "", 2), smallerTextSize, greyColor);
                    break;
                case 7:
                    cell = coloredStringCell(priceFormat.format(volumeRatio), smallerTextSize, greyColor);
                    // The priceFormat text is parsed back with Double.valueOf and cut to two
                    // decimals, so the format's output must be a plain number.
                    cell.setText(StringUtils.formatDecimal((priceFormat.format(Double.valueOf(cell.getText()) * 1)), 2));
                    break;
                case 9:
                case 23:
                    // The placeholder is chosen by checking current, not min, and the plain cell
                    // carries no text size or color.
                    if (StringUtils.isInvalid(current)) {
                        cell = plainCell("--");
                    } else {
                        cell = coloredStringCell(String.valueOf(min), smallerTextSize, ColorTheme.changeColor(min, previous));
                        scaleCell(cell, unit);
                    }
                    break;
                case 8:
                case 22:
                    if (StringUtils.isInvalid(current)) {
                        cell = plainCell("--");
                    } else {
                        cell = coloredStringCell(String.valueOf(max), smallerTextSize, ColorTheme.changeColor(max, previous));
                        scaleCell(cell, unit);
                    }
                    break;
                case 10:
                    float range;
                    if (StringUtils.isInvalid(current)) {
                        cell = plainCell("--");
                    } else {
                        // The amplitude in percent is (max - min) * 100 / previous, where the raw
                        // units cancel: 12500, 11800 and 12000 give 5.83%. A zero previous or max
                        // below min yields 0.
                        range = 0;
                        if (previous != 0 && (max - min) >= 0) {
                            range = (max - min) * 100 / previous;
                        } else {
                            range = 0;
                        }
                        cell = coloredStringCell(StringUtils.getPercentFormat().format(range) + "%", smallerTextSize, greyColor);
                    }
                    break;
                case 11:
                    cell = signedFieldCell(ddxRecord, (byte) 106, smallerTextSize);
                    cell.setText(cell.getText() + "%");
                    break;
                case 12:
                    float volume = 0;
                    // Market index 2 takes the divisor from field 12, all others from field 14;
                    // the factor 10000 is applied before dividing.
                    if (key.getMarketIndex() == 2) {
                        if (ddxRecord.getText((byte) 12) != null) {
                            volume = Float.valueOf(ddxRecord.getText((byte) 12));
                        }
                    } else {
                        if (ddxRecord.getText((byte) 14) != null) {
                            volume = Float.valueOf(ddxRecord.getText((byte) 14));
                        }
                    }
                    volume = volume * 10000;
                    nc = new NameCount();
                    nc.name = "--";
                    // Example: averageValue 50000 and field 14 "2.5" give volume 25000 and 50000 /
                    // 25000 * 100 = 200, shown as "200.00%". A zero volume shows "--" without a
                    // percent sign.
                    if (volume != 0) {
                        nc.name = PriceTableMessage.FORMAT_2DP.format(averageValue / volume * 100) + "%";
                    }
                    nc.count = 0xFFF2E400;
                    cell = coloredStringCell(nc.name, smallerTextSize, greyColor);
                    break;
                case 13:
                    value = ddxRecord.getText((byte) 3);
                    String vol = ddxRecord.getText((byte) 93);
                    float v = 0;
                    int vvv = 0;
                    if (value != null) {
                        v = Long.valueOf(value);
                    }
                    if (vol != null) {
                        vvv = Integer.valueOf(vol);
                    }
                    // This changes the shared scale for the rest of the row, not only for this
                    // column.
                    if ((key.getMarket() & 0xf000) == 0x2000) {
                        scale = 1;
                    }
                    float v1 = averageValue / scale;
                    NameCount nc1;
                    nc1 = new NameCount();
                    // The multiplier defaults to 240 and is replaced by the price table's dataType
                    // when that is positive.
                    short one = 240;
                    if (null != key && null != PriceTableMessage.getInstance()) {
                        PriceTableMessage ptm = PriceTableMessage.getInstance();
                        FieldInfo fi = null;
                        fi = ptm.findEntry(key.getMarket());
                        if (fi != null && fi.dataType > 0) {
                            one = PriceTableMessage.getInstance().findEntry(key.getMarket()).dataType;
                        }
                    }

                    // Result is one * (averageValue / scale) / v, further divided by field 93 when
                    // that is non-zero. Example: averageValue 3000, scale 1, v 100 and no field 93
                    // give 240 * 3000 / 100 = 7200, shown as "7200.00". A zero in either factor
                    // yields 0.
                    if (v1 != 0 && v != 0) {
                        if (vvv == 0) {
                            v1 = (one * v1) / v;
                        } else {
                            v1 = (one * v1) / vvv;
                            v1 = v1 / v;
                        }
                    } else {
                        v1 = 0;
                    }
                    nc1.name = String.valueOf(PriceTableMessage.FORMAT_2DP.format(v1));
                    nc1.count = 0xFFF2E400;
                    cell = coloredStringCell(nc1.name, smallerTextSize, greyColor);
                    break;

                case 14:
                    value = ddxRecord.getText((byte) 72);
                    // Without field 72 the ten depth fields are not read; with it, all ten must
                    // parse as integers, which fillSnapshotFields ensures by writing them
                    // together.
                    if (value == null) {
                        cell = dashCell();
                    } else {
                        int buy1 = Integer.parseInt(ddxRecord.getText((byte) 53));
                        int buy2 = Integer.parseInt(ddxRecord.getText((byte) 55));
                        int buy3 = Integer.parseInt(ddxRecord.getText((byte) 57));
                        int buy4 = Integer.parseInt(ddxRecord.getText((byte) 59));
                        int buy5 = Integer.parseInt(ddxRecord.getText((byte) 61));
                        int sell1 = Integer.parseInt(ddxRecord.getText((byte) 63));
                        int sell2 = Integer.parseInt(ddxRecord.getText((byte) 65));
                        int sell3 = Integer.parseInt(ddxRecord.getText((byte) 67));
                        int sell4 = Integer.parseInt(ddxRecord.getText((byte) 69));
                        int sell5 = Integer.parseInt(ddxRecord.getText((byte) 71));

                        // Imbalance percent is (buy sum - sell sum) / total * 100: 600 and 400
                        // give 20.00% in 0xfff24957, a balanced book is white and a zero total
                        // shows "--%".
                        int sum1 = buy1 + buy2 + buy3 + buy4 + buy5;
                        int sum2 = sell1 + sell2 + sell3 + sell4 + sell5;
                        nc = new NameCount();
                        nc.name = (sum1 + sum2 != 0 ? PriceTableMessage.FORMAT_2DP.format((float) (sum1 - sum2) / (sum1 + sum2) * 100) : "--") + "%";
                        nc.count = sum1 - sum2 == 0 ? 0xffffffff : (sum1 - sum2 > 0 ? 0xfff24957 : 0xff00a934);
                        cell = coloredStringCell(nc.name, smallerTextSize, nc.count);
                    }
                    break;
                case 15:
                    // Fields 40 and 7 must both be numeric. Example: current 10000 with unit 1000
                    // gives 10; field 40 "2" and field 7 "0.8" give 10 / 2 * 0.8 / 4 = 1.00.
                    // Market type 0x1000 with index 3, or a zero product of the two fields, shows
                    // "--" in grey.
                    float nav = Float.parseFloat(ddxRecord.getText((byte) 40));
                    float accDividend = Float.parseFloat(ddxRecord.getText((byte) 7));
                    float currentNew = current / unit;
                    nc = new NameCount();
                    float inacc = (currentNew / nav) * accDividend / 4;
                    if ((key.getMarketType() == 0x1000 && key.getMarketIndex() == 3) || 0 == (nav * accDividend)) {
                        nc.count = 0xff454545;
                        nc.name = "--";
                    } else {
                        nc.count = ColorTheme.changeColor(max, previous);
                        nc.name = PriceTableMessage.FORMAT_2DP.format(inacc);
                    }
                    cell = coloredStringCell(nc.name, smallerTextSize, nc.count);
                    break;
                case 16:
                    float unitNav = Float.parseFloat(ddxRecord.getText((byte) 41));
                    // Current divided by field 41 and then by unit: 10500 over "10" with unit 1000
                    // gives 1.05. The color follows the sign, with black for exactly zero.
                    float discount = current / unitNav;
                    discount = discount / unit;
                    int discountColor = ColorTheme.getColor2(R.color.black);
                    if (discount < 0) {
                        discountColor = fallColor;
                    } else if (discount > 0) {
                        discountColor = riseColor;
                    }

                    boolean isZeu = key.getMarketType() == 0x1000 && key.getMarketIndex() == 0 ? true : false;
                    boolean isSCB = 0x4000 == key.getMarketType() && ((1 == key.getMarketIndex()) || (4 == key.getMarketIndex())) ? true : false;
                    boolean isSEB = 0x2000 == key.getMarketType() && key.getMarketIndex() == 0 ? true : false;
                    // The three market combinations and a zero field 41 show the dash placeholder
                    // instead of a ratio.
                    if (isZeu || isSEB || isSCB || 0 == unitNav) {

                        cell = dashCell();
                    } else {
                        // The module switch selects money formatting; otherwise the record's own
                        // price format is used.
                        if (ModuleConfig.isEnabled()) {
                            cell = coloredStringCell(NumberFormatUtils.formatMoney((Object) Float.valueOf(discount)), smallerTextSize, discountColor);
                        } else {
                            cell = coloredStringCell(PriceTableMessage.getFormat(ddxRecord.getCurrentRecord()).format(discount), smallerTextSize, discountColor);
                        }
                    }
                    break;

                case 17:
                    // Both fields must parse as integers; their difference is shown with two
                    // decimals.
                    int sale = Integer.parseInt(ddxRecord.getText((byte) 98));
                    int saleOut = Integer.parseInt(ddxRecord.getText((byte) 84));
                    cell = coloredStringCell(StringUtils.formatDecimal(String.valueOf(sale - saleOut), 2), smallerTextSize, greyColor);
                    break;

                case 18:
                    cell = coloredFieldCell(ddxRecord, (byte) 50, smallerTextSize, greyColor);
                    break;
                case 19:
                    cell = coloredFieldCell(ddxRecord, (byte) 98, smallerTextSize, greyColor);
                    break;
                case 20:
                    cell = coloredFieldCell(ddxRecord, (byte) 78, smallerTextSize, greyColor);
                    // Of these direct field copies, only columns 20, 52 and 62 are divided by
                    // unit; 18, 19, 53 and 63 are shown as stored.
                    scaleCell(cell, unit);
                    break;
                case 52:
                    cell = coloredFieldCell(ddxRecord, (byte) 52, smallerTextSize, greyColor);
                    scaleCell(cell, unit);
                    break;
                case 53:
                    cell = coloredFieldCell(ddxRecord, (byte) 53, smallerTextSize, greyColor);
                    break;
                case 62:
                    cell = coloredFieldCell(ddxRecord, (byte) 62, smallerTextSize, greyColor);
                    scaleCell(cell, unit);
                    break;
                case 63:
                    cell = coloredFieldCell(ddxRecord, (byte) 63, smallerTextSize, greyColor);
                    break;
                case 21:
                    cell = coloredFieldCell(ddxRecord, (byte) 46, smallerTextSize, ColorTheme.changeColor(max, previous));
                    // The initial color is replaced by comparing the field's parsed value with
                    // previous, so field 46 must hold a number.
                    cell.setColor(ColorTheme.changeColor(Float.valueOf(cell.getText()), previous));
                    scaleCell(cell, unit);
                    break;
                case 24:
                    // The close from field 77, divided by unit; this plain cell is created without
                    // a text size.
                    cell = plainCell(String.valueOf(close));
                    cell.setColor(0xff454545);
                    scaleCell(cell, unit);
                    break;
                case 29:
                    // Columns 29 to 32 show fields 102 to 105, each colored by its sign against
                    // zero.
                    cell = fieldCell(ddxRecord, (byte) 102);
                    break;
                case 30:
                    cell = fieldCell(ddxRecord, (byte) 103);
                    break;
                case 31:
                    cell = fieldCell(ddxRecord, (byte) 104);
                    break;
                case 32:
                    cell = fieldCell(ddxRecord, (byte) 105);
                    break;
                case 33:
                    // Fixed colors regardless of value: rise color for field 94, fall color for
                    // field 95.
                    cell = coloredFieldCell(ddxRecord, (byte) 94, smallerTextSize, riseColor);
                    break;
                case 34:
                    cell = coloredFieldCell(ddxRecord, (byte) 95, smallerTextSize, fallColor);
                    break;
                case 35:
                    cell = signedFieldCell(ddxRecord, (byte) 112, smallerTextSize);
                    // Field 112 is read as a fraction: "0.1234" becomes 12.34 and shows "12.34%",
                    // keeping the sign color from signedFieldCell.
                    float profitChangeTotal = Float.parseFloat(nullToZero(cell.getText())) * 100;
                    cell.setText(new DecimalFormat("#0.00").format(profitChangeTotal) + "%");
                    break;
                case 36:
                    // Left aligned like the name column and excluded from the right alignment
                    // applied after the switch.
                    cell = trimmedFieldCell(ddxRecord, (byte) 113, smallTextSize);
                    cell.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    cell.setColor(ColorTheme.getColor2(R.color.stock_name_color));
                    break;
                case 37:
                    cell = trimmedFieldCell(ddxRecord, (byte) 114, smallerTextSize);
                    cell.setColor(ColorTheme.getColor2(R.color.stock_code_color));
                    cell.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    break;
                case 38:
                    cell = coloredFieldCell(ddxRecord, (byte) 110, smallerTextSize, riseColor);
                    // The field holds tenths of a percent as an integer: "125" becomes 12.5 and
                    // shows "12.5%".
                    float profitChangeRate = Long.parseLong(cell.getText()) / 10.0f;
                    cell.setText(new DecimalFormat("#0.0").format(profitChangeRate) + "%");
                    break;
                case 39:
                    cell = coloredFieldCell(ddxRecord, (byte) 111, smallerTextSize, fallColor);
                    float dealProfitChangeRate = Long.parseLong(cell.getText()) / 10.0f;
                    cell.setText(new DecimalFormat("#0.0").format(dealProfitChangeRate) + "%");
                    break;
                case 40:
                    // Shows the code of the security stored in field 108; column 49 does the same
                    // with field 109.
                    cell = securityCell(ddxRecord, (byte) 108, smallerTextSize);
                    cell.setColor(0xff454545);
                    break;
                case 41:
                    cell = trimmedFieldCell(ddxRecord, (byte) 116, smallerTextSize);
                    cell.setColor(0xff454545);
                    break;
                case 42:
                    // Stacks column 41 (field 116) over column 40 (code from field 108); column 48
                    // stacks field 119 over the code from field 109.
                    cell = pairCell(ddxRecord, (byte) 41, (byte) 40, smallTextSize, smallerTextSize);
                    cell.setColor(0xff454545);
                    break;
                case 49:
                    cell = securityCell(ddxRecord, (byte) 109, smallerTextSize);
                    cell.setColor(0xff454545);
                    break;
                case 46:
                    // Without stockInfo the case breaks with a null cell, so the column is left
                    // out.
                    if (null == stockInfo) {
                        break;
                    }
                    cell = stringCell(String.valueOf(stockInfo.getOpenPrice()), smallerTextSize);
                    break;
                case 47:
                    if (null == stockInfo) {
                        break;
                    }
                    int val = stockInfo.getTotalVolume();
                    // Colored by comparing the total volume with the close, then divided by unit.
                    cell = coloredStringCell(String.valueOf(val), smallerTextSize, ColorTheme.changeColor(val, close));
                    scaleCell(cell, unit);
                    break;
                case 48:
                    cell = pairCell(ddxRecord, (byte) 50, (byte) 49, smallTextSize, smallerTextSize);
                    cell.setColor(0xff454545);
                    break;
                case 50:
                    cell = trimmedFieldCell(ddxRecord, (byte) 119, smallerTextSize);
                    cell.setColor(0xff454545);
                    break;
                default:
                    // Any column id without a case still gets a white "--" cell, so the row keeps
                    // its width.
                    cell = dashCell();
                    break;
            }
            if (cell != null) {
                // Right alignment overrides the gravity set inside the cases for every column
                // except name, code and the two columns built from fields 113 and 114.
                if (fieldIndex[i] != 1 && fieldIndex[i] != 0 && fieldIndex[i] != 37 && fieldIndex[i] != 36) {
                    cell.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
                cells.add(cell);
            }
        }
        return cells.toArray(new QuoteCell[0]);
    }

    /**
     * Returns two cells: a "--" placeholder and the code of the key at row, or a second "--" when
     * row is at or past the list's end.
     */
    public static QuoteCell[] listCells(ArrayList<SecurityKey> keys, int row) {
        ArrayList<QuoteCell> cells = new ArrayList<QuoteCell>();
        cells.add(stringCell("--", smallerTextSize));

        if (row < keys.size()) {
            cells.add(stringCell(keys.get(row).getCode(), smallerTextSize));
        } else {
            cells.add(stringCell("--", smallerTextSize));
        }
        return cells.toArray(new QuoteCell[0]);
    }

    private static QuoteCell securityCell(DdxQuery ddxRecord, byte fieldId, float fontSize) {
        // The field must hold a SecurityKey; only its code is displayed.
        SecurityKey key = (SecurityKey) ddxRecord.getValue(fieldId);
        return new QuoteCell(Objects.requireNonNull(new StockQuoteAdapter(WinnerApplication.getInstance())),key.getCode(), fontSize);
    }

    private static QuoteCell plainCell(String value) {
        // No text size or color is given, so QuoteCell's own defaults apply.
        return new QuoteCell(Objects.requireNonNull(new StockQuoteAdapter(WinnerApplication.getInstance())),value);
    }

    /**
     * The color starts as white and is replaced by the rise color for positive values and the fall
     * color for zero or negative ones: "-1.2" is drawn in the fall color. A missing field is
     * treated as "0" for the color only, while the cell text is the field as read.
     */
    private static QuoteCell signedFieldCell(DdxQuery ddxRecord, byte fieldId, float fontSize) {
        int color = ColorTheme.getColor2(R.color.white);
        String value = ddxRecord.getText(fieldId);
        if (value == null) {
            value = "0";
        }
        Float valueFloat = Float.parseFloat(value);
        if (!StringUtils.isInvalid(valueFloat)) {
            color = valueFloat > 0 ? riseColor : fallColor;
        }

        return new QuoteCell(Objects.requireNonNull(new StockQuoteAdapter(WinnerApplication.getInstance())),ddxRecord.getText(fieldId), fontSize, color);
    }
}
