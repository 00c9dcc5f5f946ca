/*
 * Holds one security's decoded K-line bars and derives moving-average and indicator data from
 * them. Bars come from a DayDataSet built from the message bytes, either in the byte-array
 * constructors or through decode. recalculate then builds close averages for every period in the
 * static PERIODS array and getAmount averages over 5 and 10 bars, and hands the same bar list to
 * each indicator calculator. The adjustment methods rewrite bar prices in place from ex-rights or
 * factor data, re-decoding the raw bytes first once an adjustment has run so that results do not
 * stack, and end by calling recalculate. The range and cursor accessors read the bars and averages
 * in raw integer units and divide by precision where noted, while the request setters write into
 * dataSource.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.protocol.message.quote.model.exrights.ExRightsEntry;
import com.wellebex.protocol.message.quote.model.exrights.ExRightsResult;
import com.wellebex.protocol.message.quote.detail.DetailEntry;
import com.wellebex.sdk.comm.protocol.message.quote.detail.DetailListMessage;
import com.wellebex.protocol.message.quote.detail.DetailListResult;
import com.wellebex.a.c.a.a.indicator.AroonCalc;
import com.wellebex.a.c.a.a.indicator.BiasCalc;
import com.wellebex.a.c.a.a.indicator.BiasIndicator;
import com.wellebex.a.c.a.a.indicator.BollingerBands;
import com.wellebex.a.c.a.a.indicator.CciCalc;
import com.wellebex.a.c.a.a.indicator.CommodityChannelIndex;
import com.wellebex.a.c.a.a.indicator.DmiCalc;
import com.wellebex.a.c.a.a.indicator.EmaCalc;
import com.wellebex.a.c.a.a.indicator.KdjIndicator;
import com.wellebex.a.c.a.a.indicator.MaCalc;
import com.wellebex.a.c.a.a.indicator.ObvCalc;
import com.wellebex.a.c.a.a.indicator.PriceOscillator;
import com.wellebex.a.c.a.a.indicator.SwingIndex;
import com.wellebex.a.c.a.a.indicator.VolCalc;
import com.wellebex.daydata.DayData;
import com.wellebex.daydata.DayDataSet;
import com.wellebex.daydata.DayInfoRecord;
import com.wellebex.protocol.SecurityKey;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * K线报文，包含一只证券，一段周期的k线
 */
public class KlineIndicators extends BaseMessage {
    /**
     * Bars shared by reference with every calculator. decode, mergeWith, reload and the adjustment
     * methods replace this list, and the adjustment methods also change its DayData objects in
     * place, so each of these paths ends in recalculate.
     */
    protected List<DayData> quotes = new ArrayList<DayData>();

    private MaCalc maCalc;
    private EmaCalc emaCalc;
    /**
     * Averages of getAmount over 5 and 10 bars, one entry per bar, rebuilt by recalculate; an
     * entry is 0 until its bar has enough history.
     */
    protected List<Float> ma5List;
    protected List<Float> ma10List;
    /**
     * One list per PERIODS entry, in the same order, each holding one close average per bar in raw
     * price units, not yet divided by precision. A bar without enough history holds 0. recalculate
     * rebuilds it from scratch.
     */
    private List<List<Float>> periodValues;

    protected DecimalFormat priceFormat = PriceTableMessage.FORMAT_2DP;

    private VolCalc volCalc;
    private AroonCalc aroonCalc;
    private DmiCalc dmiCalc;
    private BiasIndicator biasIndicator;
    private BollingerBands bollingerBands;
    private PriceOscillator priceOscillator;
    private SwingIndex swingIndex;
    private BiasCalc biasCalc;
    private CciCalc cciCalc;
    private ObvCalc obvCalc;
    private KdjIndicator kdjIndicator;
    private CommodityChannelIndex commodityChannelIndex;

    /**
     * Periods used by recalculate and matched by index to periodValues. Static, so all instances
     * share it; setPeriodValues swaps the array reference itself.
     */
    private static int[] PERIODS = {5, 10, 30};

    /**
     * Set true by the first adjustment. Every later adjustment re-decodes getRawBytes before
     * applying, so adjustments start from stored prices instead of compounding; reload clears it.
     */
    private boolean dataLoaded = false;
    /**
     * Passed to DayDataSet as its hasHeader argument by decode; markForceRecalc is its only
     * setter.
     */
    private boolean forceRecalc = false;

    /**
     * Request parameters written by the setters at the end of the class. It is created only on the
     * constructor path through (msgType, func).
     */
    protected DayInfoRecord dataSource;

    public KlineIndicators() {
        this(1026, 1026);
    }

    /**
     * Creates dataSource and registers it through addHandler. The byte-array constructors skip
     * this, so on those instances dataSource stays null and the request setters cannot be used.
     */
    protected KlineIndicators(int msgType, int func) {
        super(msgType, func);
        dataSource = new DayInfoRecord();
        addHandler(dataSource);
    }

    public KlineIndicators(byte[] data) {
        this(data, 1026, false);
    }

    /**
     * Decodes at once, with hasHeader handed to DayDataSet. A decode failure is recorded through
     * setErrorInfo rather than thrown; if DayDataSet itself fails, quotes stays the empty initial
     * list.
     */
    public KlineIndicators(byte[] data, int dm, boolean hasHeader) {
        super(data);
        setFunctionId(dm);
        decodeQuotes(data, hasHeader);
    }

    /**
     * Forwards to VolCalc's static setter. Each static set...Periods method below forwards to the
     * calculator class named in its own body.
     */
    public static void setPeriods(int[] periods) {
        VolCalc.setPeriods(periods);
    }

    /**
     * Order matters: the decoder is assigned before refreshSecurity, and quotes is taken from it
     * before recalculate. Any exception, including one from recalculate, is caught, recorded with
     * setErrorInfo and turned into false; fields already assigned keep their new values.
     */
    private boolean decodeQuotes(byte[] data, boolean hasHeader) {
        try {
            decoder = new DayDataSet(data, hasHeader);

            refreshSecurity();

            quotes = ((DayDataSet) decoder).getDays();

            recalculate();
        } catch (Exception e) {
            setErrorInfo("K线报文解包失败！");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static void setBollPeriods(int[] periods) {
        AroonCalc.setPeriods(periods);
    }

    public static void setMacdPeriods(int[] periods) {
        DmiCalc.setPeriods(periods);
    }

    /**
     * Replaces the array reference without copying. It takes effect at the next recalculate. Until
     * then maValues, getMaValue and the min/max helpers pair the new periods with lists built for
     * the old ones, by index. recalculate reads PERIODS.length, so the array must not be null at
     * that point.
     */
    public static void setPeriodValues(int[] peroids) {
        KlineIndicators.PERIODS = peroids;
    }

    /**
     * Average close of the {@code period} bars ending at {@code position}; 0 if there are not enough bars.
     */
    private float averageClose(int period, int position) {
        float avg = 0;
        if (getCount() <= 0 || position < period - 1) {
            return avg;
        }

        // The sum is a long so many raw closes cannot overflow an int. Example: period 5 at
        // position 3 returns 0 because 3 < 4; at position 4 it averages bars 0 to 4.
        long sum = 0;
        for (int i = 0; i < period; i++) {
            sum += quotes.get(position - i).getClose();
        }

        return (float) sum / period;
    }

    public static void setRsiPeriods(int[] periods) {
        EmaCalc.setPeriods(periods);
    }

    /**
     * Same window logic as averageClose but over getAmount; recalculate calls it with periods 5
     * and 10 to fill ma5List and ma10List.
     */
    private float averageVolume(int period, int position) {
        float avg = 0;
        if (getCount() <= 0 || position < period - 1) {
            return avg;
        }
        long sum = 0;
        for (int i = 0; i < period; i++) {
            sum += quotes.get(position - i).getAmount();
        }

        return (float) sum / period;
    }

    public static void setMaPeriods(int[] periods) {
        MaCalc.setPeriods(periods);
    }

    public static void setBollDataPeriods(int[] periods) {
        BiasIndicator.setPeriods(periods);
    }

    public static void setMacdDataPeriods(int[] periods) {
        BollingerBands.setPeriods(periods);
    }

    public static void setKdjPeriods(int[] periods) {
        PriceOscillator.setPeriods(periods);
    }

    /**
     * Largest of the PERIODS averages at one bar, truncated to int and still in raw units. Returns
     * 0 if the position lies outside the first list; later lists that are null or shorter are
     * skipped. Because max starts at 0, warm-up zeros never win.
     */
    private int maxMaValue(int position) {
        if (PERIODS == null || PERIODS.length <= 0 || periodValues == null || periodValues.size() <= 0 || position < 0
                || periodValues.get(0) == null || position >= periodValues.get(0).size()) {
            return 0;
        }

        float max = 0;
        for (int i = 0; i < PERIODS.length && i < periodValues.size(); i++) {
            if (periodValues.get(i) == null || position >= periodValues.get(i).size()) {
                continue;
            }

            float v = periodValues.get(i).get(position);
            if (v > max) {
                max = v;
            }
        }
        return (int) max;
    }

    public static void setBiasPeriods(int[] periods) {
        BiasCalc.setPeriods(periods);
    }

    /**
     * Smallest nonzero average at one bar; min == 0 means nothing has been taken yet, so warm-up
     * zeros are ignored. Example: values 0, 1020 and 990 give 990, and all zeros give 0, which
     * minLow then skips.
     */
    private int minMaValue(int position) {
        if (PERIODS == null || PERIODS.length <= 0 || periodValues == null || periodValues.size() <= 0 || position < 0
                || periodValues.get(0) == null || position >= periodValues.get(0).size()) {
            return 0;
        }

        float min = 0;
        for (int i = 0; i < PERIODS.length && i < periodValues.size(); i++) {
            if (periodValues.get(i) == null || position >= periodValues.get(i).size()) {
                continue;
            }
            float v = periodValues.get(i).get(position);
            if (v != 0 && (v < min || min == 0)) {
                min = v;
            }
        }
        return (int) min;
    }

    public static void setVolPeriods(int[] periods) {
        ObvCalc.setPeriods(periods);
    }

    /**
     * Finds the index of period in PERIODS and returns periodValues at that index. Returns null if
     * the period is not configured or has no list. The pairing is correct only while periodValues
     * was built from the current PERIODS.
     */
    private List<Float> maValues(int period) {
        if (PERIODS == null || periodValues == null) {
            return null;
        }

        int idx = -1;
        for (int i = 0; i < PERIODS.length; i++) {
            if (period == PERIODS[i]) {
                idx = i;
                break;
            }
        }

        if (idx >= periodValues.size() || idx < 0) {
            return null;
        }

        return periodValues.get(idx);
    }

    public static void setObvPeriods(int[] periods) {
        KdjIndicator.setPeriods(periods);
    }

    public static void setDmiPeriods(int[] periods) {
        CommodityChannelIndex.setPeriods(periods);
    }

    /**
     * Text of the current bar's getAmount through getCurrentTurnover; "0" when the cursor is out
     * of range.
     */
    public final String getPeriodText() {
        return String.valueOf(getCurrentTurnover());
    }

    public final BiasIndicator getBiasIndicator() {
        return biasIndicator;
    }

    public final SwingIndex getSwingIndex() {
        return swingIndex;
    }

    public final BiasCalc getBiasCalc() {
        return biasCalc;
    }

    public final BollingerBands getBollingerBands() {
        return bollingerBands;
    }

    public final CciCalc getCciCalc() {
        return cciCalc;
    }

    public final PriceOscillator getPriceOscillator() {
        return priceOscillator;
    }

    public final KdjIndicator getKdjIndicator() {
        return kdjIndicator;
    }

    public final ObvCalc getObvCalc() {
        return obvCalc;
    }

    public final CommodityChannelIndex getCommodityChannelIndex() {
        return commodityChannelIndex;
    }

    /**
     * An out-of-range start or end falls back to the first or last bar. Each bar contributes its
     * close, high, open and largest average, all raw, and the result is divided by precision once
     * at the end. Example with precision 100: highs 1050 and 1080 and an average of 1090 give
     * 10.9. Low is not read. With no bars the result is 0.
     */
    public final double maxHigh(int start, int end) {
        double max = 0.0D;
        if (this.quotes != null && this.quotes.size() > 0) {
            if (start < 0 || start >= this.quotes.size()) {
                start = 0;
            }

            if (end < 0 || end >= this.quotes.size()) {
                end = this.quotes.size() - 1;
            }

            for (; start <= end; ++start) {
                if (start >= 0 && start < this.getCount()) {
                    DayData day = this.quotes.get(start);
                    if (max < (double) day.getClose()) {
                        max = day.getClose();
                    }

                    if (max < (double) day.getHigh()) {
                        max = day.getHigh();
                    }

                    if (max < (double) day.getOpen()) {
                        max = day.getOpen();
                    }

                    if (max < (double) this.maxMaValue(start)) {
                        max = (double) this.maxMaValue(start);
                    }
                }
            }

            return max / (double) this.precision;
        } else {
            return max;
        }
    }

    // Highest moving-average value of the given period over [start, end], scaled by the precision
    public final float sumMaValue(int period, int start, int end) {
        float result = 0.0F;
        // Returns 0 when the period is not in PERIODS, start or end is negative, end is past the
        // last value, or start > end. Because the running max starts at 0, a range that holds only
        // warm-up zeros gives 0.
        List<Float> values = this.maValues(period);
        if (values != null && start >= 0 && end >= 0 && end <= values.size() - 1) {
            float value = 0.0F;

            float max;
            for (max = 0.0F; start <= end; ++start) {
                value = values.get(start);
                if (value > max) {
                    max = value;
                }
            }

            return max / (float) this.precision;
        } else {
            return result;
        }
    }

    /**
     * Sets the request key on dataSource and passes the same key to bindSecurity.
     */
    public void setSource(SecurityKey security) {
        this.dataSource.setKey(security);
        this.bindSecurity(security);
    }

    /**
     * Forward adjustment from ex-rights entries. Entries are walked from last to first, and each
     * one rewrites every bar dated before its ex-date, so a bar before several ex-dates is
     * adjusted once per entry. Does nothing if the message, the security or its result entries are
     * missing.
     */
    public final void applyAdjustment(ExRightsMessage message) {
        if (message != null) {
            ExRightsResult result = null;
            if (this.getSecurity() != null) {
                result = message.getDivisionResult(this.getSecurity());
            }

            if (result != null && result.entries != null) {
                // Once any adjustment has run, the bars are decoded again from getRawBytes so this
                // one starts from stored prices. If that decode fails, the method returns without
                // touching the bars and without calling recalculate.
                if (this.dataLoaded) {
                    try {
                        this.decoder = new DayDataSet(this.getRawBytes());
                        this.quotes = ((DayDataSet) this.decoder).getDays();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                this.dataLoaded = true;
                Calendar calendar = Calendar.getInstance();
                int entryIndex = result.entries.size();

                while (entryIndex-- > 0) {
                    ExRightsEntry entry = result.entries.get(entryIndex);
                    calendar.setTimeInMillis((long) entry.timestamp * 1000L);
                    // Turns the entry's epoch seconds into a yyyymmdd integer in the default time
                    // zone. Calendar field 1 is YEAR, 2 is the zero-based MONTH (hence + 1) and 5
                    // is DAY_OF_MONTH; getDateInt is compared in the same form.
                    long exDate = (long) (calendar.get(1) * 10000 + (calendar.get(2) + 1) * 100 + calendar.get(5));
                    // Only entries on or after the first bar's date are applied. The first bar is
                    // read here, so at least one bar must be present.
                    if (exDate >= (long) this.quotes.get(0).getDateInt()) {
                        for (DayData day : quotes) {
                            if ((long) day.getDateInt() < exDate) {
                                // Prices are in raw units, so the cash values are scaled by
                                // precision. Example with precision 100, dividend 1.0, bonusRatio
                                // 0.1, allotRatio 0: close 1100 becomes (1100 - 100 + 0) / 1.1 =
                                // 909.09, which is truncated to 909. Low uses the same formula.
                                float ratio = entry.bonusRatio + entry.allotRatio;
                                day.setOpen((int) ((day.getOpen() - entry.dividend * this.precision +
                                        entry.allotPrice * this.precision * ratio) / (1.0F + ratio)));
                                day.setClose(
                                        (int) ((day.getClose() - entry.dividend * this.precision +
                                                entry.allotPrice * this.precision * ratio) / (1.0F + ratio)));
                                day.setHigh(
                                        (int) ((day.getHigh() - entry.dividend * this.precision +
                                                entry.allotPrice * this.precision * ratio) / (1.0F + ratio)));
                                day.setLow(
                                        (int) ((day.getLow() - entry.dividend * this.precision +
                                                entry.allotPrice * this.precision * ratio) / (ratio + 1.0F)));
                            }
                        }
                    }
                }

                this.recalculate();
            }
        }
    }

    /**
     * Bars dated on or after fromDate are back-adjusted by each entry whose ex-date is on or
     * before the bar. Bars before fromDate are forward-adjusted by each entry whose ex-date is
     * after the bar. A bar that fits neither case is left alone for that entry. Entries run in
     * list order.
     */
    public final void applyAdjustmentFrom(ExRightsMessage message, int fromDate) {
        if (message != null) {
            ExRightsResult result = null;
            if (this.getSecurity() != null) {
                result = message.getDivisionResult(this.getSecurity());
            }

            if (result != null && result.entries != null) {
                if (this.dataLoaded) {
                    try {
                        this.decoder = new DayDataSet(this.getRawBytes());
                        this.quotes = ((DayDataSet) this.decoder).getDays();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                this.dataLoaded = true;
                Calendar calendar = Calendar.getInstance();

                for (ExRightsEntry entry : result.entries) {
                    calendar.setTimeInMillis((long) entry.timestamp * 1000L);
                    long exDate = (long) (calendar.get(1) * 10000 + (calendar.get(2) + 1) * 100 + calendar.get(5));
                    if (exDate >= (long) this.quotes.get(0).getDateInt()) {
                        for (DayData day : quotes) {
                            long dayDate = (long) day.getDateInt();
                            float ratio = entry.bonusRatio + entry.allotRatio;
                            if (dayDate >= (long) fromDate) {
                                if (dayDate >= exDate) {
                                    // Example with precision 100, dividend 1.0, ratio 0.1,
                                    // allotPrice 0: a close of 909 becomes 909 * 1.1 + 100 =
                                    // 1099.9, stored as 1099, so forward and back steps can lose a
                                    // unit to truncation.
                                    day.setOpen((int) (day.getOpen() * (1.0F + ratio) -
                                            entry.allotPrice * this.precision * ratio +
                                            entry.dividend * this.precision));
                                    day.setClose((int) (day.getClose() * (1.0F + ratio) -
                                            entry.allotPrice * this.precision * ratio +
                                            entry.dividend * this.precision));
                                    day.setHigh((int) (day.getHigh() * (1.0F + ratio) -
                                            entry.allotPrice * this.precision * ratio +
                                            entry.dividend * this.precision));
                                    day.setLow((int) (day.getLow() * (1.0F + ratio) -
                                            ratio * (entry.allotPrice * this.precision) +
                                            entry.dividend * this.precision));
                                }
                            } else if (dayDate < exDate) {
                                // Same forward formula as applyAdjustment. It applies only to bars
                                // before both fromDate and the ex-date.
                                day.setOpen((int) ((day.getOpen() - entry.dividend * this.precision +
                                        entry.allotPrice * this.precision * ratio) / (1.0F + ratio)));
                                day.setClose((int) ((day.getClose() - entry.dividend * this.precision +
                                        entry.allotPrice * this.precision * ratio) / (1.0F + ratio)));
                                day.setHigh((int) ((day.getHigh() - entry.dividend * this.precision +
                                        entry.allotPrice * this.precision * ratio) / (1.0F + ratio)));
                                day.setLow((int) ((day.getLow() - entry.dividend * this.precision +
                                        entry.allotPrice * this.precision * ratio) / (ratio + 1.0F)));
                            }
                        }
                    }
                }

                this.recalculate();
            }
        }
    }

    /**
     * Forward adjustment from per-date factors. Entries are walked from the newest back, and the
     * walk stops at the first entry dated before the first bar, so the code expects entries in
     * ascending date order.
     */
    public final void applyRights(DetailListMessage message) {
        if (message != null) {
            DetailListResult result = null;
            if (this.getSecurity() != null) {
                result = message.getResult(this.getSecurity());
            }

            if (result != null && result.entries != null) {
                if (this.dataLoaded) {
                    try {
                        this.decoder = new DayDataSet(this.getRawBytes());
                        this.quotes = ((DayDataSet) this.decoder).getDays();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                this.dataLoaded = true;
                int entryIndex = result.entries.size();
                int quoteCount = this.quotes.size();

                while (entryIndex-- > 0) {
                    DetailEntry entry = result.entries.get(entryIndex);
                    long date = entry.date;
                    if (date < (long) this.quotes.get(0).getDateInt()) {
                        break;
                    }

                    float ratio = entry.ratio;
                    float previousRatio = 1.0F;
                    // The factor of the preceding entry becomes the numerator. Bars before this
                    // entry's date are scaled by previousRatio / ratio, so the newest factor is
                    // normalised to 1. The first entry uses a numerator of 1.
                    if (entryIndex - 1 != -1) {
                        previousRatio = result.entries.get(entryIndex - 1).ratio;
                    }

                    // A non-positive factor in either place is treated as 1, which keeps the
                    // divisor nonzero and the sign unchanged.
                    if (ratio <= 0.0F) {
                        ratio = 1.0F;
                    }

                    if (previousRatio <= 0.0F) {
                        previousRatio = 1.0F;
                    }

                    for (int i = 0; i < quoteCount; ++i) {
                        DayData day = this.quotes.get(i);
                        // Bars are assumed to be in ascending date order. The scan ends at the
                        // first bar on or after the entry date.
                        if ((long) day.getDateInt() >= date) {
                            break;
                        }

                        // Example with factors 1.0 then 2.0: for the 2.0 entry the numerator is
                        // 1.0, so a close of 1200 before its date becomes 600. For the 1.0 entry
                        // the numerator is 1, so bars stay as they are. Each step truncates to
                        // int.
                        day.setOpen((int) (day.getOpen() * previousRatio / ratio));
                        day.setClose((int) (day.getClose() * previousRatio / ratio));
                        day.setHigh((int) (day.getHigh() * previousRatio / ratio));
                        day.setLow((int) (day.getLow() * previousRatio / ratio));
                    }
                }

                this.recalculate();
            }
        }
    }

    /**
     * Factor version of applyAdjustmentFrom, with entries in list order. Bars on or after fromDate
     * are multiplied by each factor dated on or before them. Earlier bars are scaled by
     * previousRatio / ratio for each entry dated after them.
     */
    public final void applyRightsFrom(DetailListMessage message, int fromDate) {
        if (message != null) {
            DetailListResult result = null;
            if (this.getSecurity() != null) {
                result = message.getResult(this.getSecurity());
            }

            if (result != null && result.entries != null) {
                if (this.dataLoaded) {
                    try {
                        this.decoder = new DayDataSet(this.getRawBytes());
                        this.quotes = ((DayDataSet) this.decoder).getDays();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                this.dataLoaded = true;
                List<DetailEntry> entries = result.entries;
                int entryCount = entries.size();

                for (int entryIndex = 0; entryIndex < entryCount; ++entryIndex) {
                    DetailEntry entry = entries.get(entryIndex);
                    long date = entry.date;
                    // Entries before the first bar are skipped one at a time; unlike applyRights,
                    // they do not end the loop.
                    if (date >= (long) this.quotes.get(0).getDateInt()) {
                        for (DayData day : quotes) {
                            long dayDate = (long) day.getDateInt();
                            float ratio = entry.ratio;
                            // Bars on or after fromDate are multiplied by the entry factor once
                            // they reach its date. Earlier bars are scaled by previousRatio /
                            // ratio. Unlike applyRights, a non-positive ratio is used here as it
                            // is, except as a divisor, where it is treated as 1.
                            if (dayDate >= (long) fromDate) {
                                if (dayDate >= date) {
                                    day.setOpen((int) (day.getOpen() * ratio));
                                    day.setClose((int) (day.getClose() * ratio));
                                    day.setHigh((int) (day.getHigh() * ratio));
                                    day.setLow((int) (day.getLow() * ratio));
                                }
                            } else if (dayDate < date) {
                                float previousRatio = 1.0F;
                                if (entryIndex > 0) {
                                    previousRatio = entries.get(entryIndex - 1).ratio;
                                }

                                if (ratio <= 0.0F) {
                                    ratio = 1.0F;
                                }

                                day.setOpen((int) (day.getOpen() * previousRatio / ratio));
                                day.setClose((int) (day.getClose() * previousRatio / ratio));
                                day.setHigh((int) (day.getHigh() * previousRatio / ratio));
                                day.setLow((int) (previousRatio * day.getLow() / ratio));
                            }
                        }
                    }
                }

                this.recalculate();
            }
        }
    }

    /**
     * Calls setOpenCount on dataSource, the same call setLimit makes.
     */
    public final void setDecimalDigits(short digits) {
        this.dataSource.setOpenCount(digits);
    }

    /**
     * Joins the bars of two messages for the same security, compared with SecurityKey.matches.
     * Returns false and changes nothing if other is null, either side has no raw bytes, or the
     * keys do not match.
     */
    public final boolean mergeWith(KlineIndicators other) {
        boolean merged = false;
        if (other != null && this.getRawBytes() != null && other.getRawBytes() != null) {
            SecurityKey security = this.getSecurity();
            SecurityKey otherSecurity = other.getSecurity();
            if (security != null && otherSecurity != null && security.matches(otherSecurity)) {
                // This set's days and data go to otherDataSet.appendDays, and this set is then
                // refilled from otherDataSet through replaceDays. Both decoders are cast to
                // DayDataSet, so any other decoder type makes these casts throw.
                DayDataSet dataSet = (DayDataSet) this.decoder;
                DayDataSet otherDataSet = (DayDataSet) other.decoder;
                otherDataSet.appendDays(dataSet.getDays(), dataSet.getData());
                dataSet.replaceDays(otherDataSet.getDays(), otherDataSet.getData());
                this.decoder = dataSet;
                this.quotes = ((DayDataSet) this.decoder).getDays();
                this.recalculate();
                merged = true;
            }

            return merged;
        } else {
            return false;
        }
    }

    /**
     * Decodes through DayDataSet with forceRecalc as the hasHeader flag, so markForceRecalc
     * changes how later calls read the bytes. Returns false on any decode or recalculate failure.
     */
    @Override
    public final boolean decode(byte[] data) {
        return this.decodeQuotes(data, this.forceRecalc);
    }

    /**
     * Clamps start and end the same way maxHigh does, then starts from the start bar's low and
     * takes the smallest positive close, low, high, open or minimum average. Non-positive prices
     * never lower the result, so a zero low on the start bar keeps the result at 0. If start is
     * still greater than end after clamping, the start bar's low is returned. The result is
     * divided by precision; with no bars it is 0.
     */
    public final double minLow(int start, int end) {
        double min = 0.0D;
        if (this.getCount() > 0 && this.quotes != null && this.quotes.size() > 0) {
            if (start < 0 || start >= this.quotes.size()) {
                start = 0;
            }

            if (end < 0 || end >= this.quotes.size()) {
                end = this.quotes.size() - 1;
            }

            min = (double) this.quotes.get(start).getLow();

            for (; start <= end; ++start) {
                if (start >= 0 && start < this.getCount()) {
                    DayData day = this.quotes.get(start);
                    if (min > (double) day.getClose() && day.getClose() > 0) {
                        min = day.getClose();
                    }

                    if (min > (double) day.getLow() && day.getLow() > 0) {
                        min = day.getLow();
                    }

                    if (min > (double) day.getHigh() && day.getHigh() > 0) {
                        min = day.getHigh();
                    }

                    if (min > (double) day.getOpen() && day.getOpen() > 0) {
                        min = day.getOpen();
                    }

                    if (this.minMaValue(start) > 0 && min > (double) this.minMaValue(start)) {
                        min = (double) this.minMaValue(start);
                    }
                }
            }

            return min / (double) this.precision;
        } else {
            return min;
        }
    }

    // Lowest moving-average value of the given period over [start, end], scaled by the precision
    public final float sumMinValue(int period, int start, int end) {
        float result = 0.0F;
        // Moving start up to period - 1 skips the warm-up zeros. Example with period 10: start 3
        // and end 20 scan 9 to 20. With end 5, start becomes 9 and then 5, so the single warm-up
        // value 0 is returned. Returns 0 if the period is not configured or end is past the last
        // value.
        if (start < period - 1) {
            start = period - 1;
        }

        List<Float> values = this.maValues(period);
        if (values != null && start >= 0 && end >= 0 && end <= values.size() - 1) {
            if (start > end) {
                start = end;
            }

            float min = 0.0F;

            for (int i = start; i <= end; ++i) {
                if (i == start) {
                    min = values.get(i);
                } else {
                    float value = values.get(i);
                    if (value < min) {
                        min = value;
                    }
                }
            }

            return min / (float) this.precision;
        } else {
            return result;
        }
    }

    /**
     * Back adjustment from ex-rights entries in list order. For each entry on or after the first
     * bar, every bar on or after its ex-date becomes price * (1 + ratio) - allotPrice * ratio +
     * dividend, with the cash values in raw units. A bar after several ex-dates is changed once
     * per entry, so the effects compound.
     */
    public final void applyBackAdjustment(ExRightsMessage message) {
        if (message != null) {
            ExRightsResult result = null;
            if (this.getSecurity() != null) {
                result = message.getDivisionResult(this.getSecurity());
            }

            if (result != null && result.entries != null) {
                if (this.dataLoaded) {
                    try {
                        this.decoder = new DayDataSet(this.getRawBytes());
                        this.quotes = ((DayDataSet) this.decoder).getDays();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                this.dataLoaded = true;
                Calendar calendar = Calendar.getInstance();

                for (ExRightsEntry entry : result.entries) {
                    calendar.setTimeInMillis((long) entry.timestamp * 1000L);
                    long exDate = (long) (calendar.get(1) * 10000 + (calendar.get(2) + 1) * 100 + calendar.get(5));
                    if (exDate >= (long) this.quotes.get(0).getDateInt()) {
                        for (DayData day : quotes) {
                            if ((long) day.getDateInt() >= exDate) {
                                float ratio = entry.bonusRatio + entry.allotRatio;
                                // Example with precision 100, ratio 0.1, dividend 1.0, allotPrice
                                // 0: an open of 909 becomes 909 * 1.1 + 100 = 1099.9, which is
                                // stored as 1099.
                                day.setOpen((int) (day.getOpen() * (1.0F + ratio) -
                                        entry.allotPrice * this.precision * ratio +
                                        entry.dividend * this.precision));
                                day.setClose((int) (day.getClose() * (1.0F + ratio) -
                                        entry.allotPrice * this.precision * ratio +
                                        entry.dividend * this.precision));
                                day.setHigh((int) (day.getHigh() * (1.0F + ratio) -
                                        entry.allotPrice * this.precision * ratio +
                                        entry.dividend * this.precision));
                                day.setLow((int) (day.getLow() * (1.0F + ratio) -
                                        ratio * (entry.allotPrice * this.precision) +
                                        entry.dividend * this.precision));
                            }
                        }
                    }
                }

                this.recalculate();
            }
        }
    }

    /**
     * Back adjustment from factors. Each entry on or after the first bar multiplies every bar on
     * or after its date. Factors compound: entries 1.1 and 1.2 take a later close of 1000 to 1100
     * and then to 1320.
     */
    public final void applyBackRights(DetailListMessage message) {
        if (message != null) {
            DetailListResult result = null;
            if (this.getSecurity() != null) {
                result = message.getResult(this.getSecurity());
            }

            if (result != null && result.entries != null) {
                if (this.dataLoaded) {
                    try {
                        this.decoder = new DayDataSet(this.getRawBytes());
                        this.quotes = ((DayDataSet) this.decoder).getDays();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                this.dataLoaded = true;

                for (DetailEntry detailEntry : result.entries) {
                    long date = detailEntry.date;
                    if (date >= (long) this.quotes.get(0).getDateInt()) {
                        // 后复权原式: 复权价 = 原始价格 x 复权因子
                        float divisionFactor = detailEntry.ratio;
                        if (divisionFactor <= 0.0F) {
                            divisionFactor = 1.0F;
                        }
                        for (DayData dayData : quotes) {
                            if ((long) dayData.getDateInt() >= date) {
                                dayData.setOpen((int) (dayData.getOpen() * divisionFactor));
                                dayData.setClose((int) (dayData.getClose() * divisionFactor));
                                dayData.setHigh((int) (dayData.getHigh() * divisionFactor));
                                dayData.setLow((int) (dayData.getLow() * divisionFactor));
                            }
                        }
                    }
                }
                this.recalculate();
            }
        }
    }

    /**
     * Calls setCloseCount on dataSource, as setOffset does.
     */
    public void setVolumeDigits(short digits) {
        this.dataSource.setCloseCount(digits);
    }

    /**
     * Largest getAmount over [start, end], raw and not divided by precision. Indexes outside the
     * bars are skipped, so the result is 0 with no bars or when start > end.
     */
    public final float maxPriceRange(int start, int end) {
        float max = 0.0F;

        for (; start <= end; ++start) {
            if (start >= 0 && start < this.getCount()) {
                DayData day = this.quotes.get(start);
                if (max < (float) day.getAmount()) {
                    max = (float) day.getAmount();
                }
            }
        }

        return max;
    }

    /**
     * Smallest getAmount from start up to end or the last bar. start is clamped into the bars, so
     * when start > end the start bar's amount is returned. With no bars the result is 0.
     */
    public final float minPriceRange(int start, int end) {
        float min;
        if (this.getCount() <= 0) {
            min = 0.0F;
        } else {
            if (start < 0) {
                start = 0;
            }

            if (start >= this.getCount()) {
                start = this.getCount() - 1;
            }

            min = (float) this.quotes.get(start).getAmount();

            for (; start <= end && start < this.getCount(); ++start) {
                DayData day = this.quotes.get(start);
                min = min > (float) day.getAmount() ? (float) day.getAmount() : min;
            }
        }

        return min;
    }

    /**
     * Calls setTradeDate on dataSource, the same call setPeriod makes.
     */
    public final void setAmountDigits(int digits) {
        this.dataSource.setTradeDate(digits);
    }

    /**
     * Returns the bar's getDate value widened to long, or 0 outside [0, count).
     */
    public final long getVolume(int position) {
        return position >= 0 && position < this.getCount() ? (long) this.quotes.get(position).getDate() : 0L;
    }

    /**
     * Close of the bar at position divided by precision; 0 outside the bars.
     */
    public final float getMa5(int position) {
        return position >= 0 && position < this.getCount() ?
                this.quotes.get(position).getClose() / this.precision :
                0.0F;
    }

    /**
     * getFlags of the bar at position divided by precision; 0 outside the bars.
     */
    public final float getMa10(int position) {
        return position >= 0 && position < this.getCount() ?
                this.quotes.get(position).getFlags() / this.precision :
                0.0F;
    }

    @Override
    public final int getCount() {
        return this.quotes == null ? 0 : this.quotes.size();
    }

    /**
     * Looks up the average for period at the cursor and divides it by precision. The bounds check
     * uses the first list. A period not in PERIODS, or a list that is too short, gives 0.
     */
    public final float getMaValue(int period) {
        int position = this.cursor;
        if (PERIODS != null && PERIODS.length > 0 && periodValues != null && periodValues.size() > 0) {
            if (position >= 0 && periodValues.get(0) != null && position < periodValues.get(0).size()) {
                for (int i = 0; i < PERIODS.length; ++i) {
                    if (period == PERIODS[i] && periodValues.get(i) != null && position >= 0 &&
                            position < periodValues.get(i).size()) {
                        return periodValues.get(i).get(position) / (float) this.precision;
                    }
                }

                return 0.0F;
            } else {
                return 0.0F;
            }
        } else {
            return 0.0F;
        }
    }

    /**
     * Clears dataLoaded and restores the bars from getRawBytes, undoing every adjustment. It does
     * nothing unless an adjustment has run. A decode failure is only printed, and dataLoaded stays
     * false.
     */
    public final void reload() {
        if (this.dataLoaded) {
            this.dataLoaded = false;

            try {
                this.decoder = new DayDataSet(this.getRawBytes());
                this.quotes = ((DayDataSet) this.decoder).getDays();
                this.recalculate();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Nothing in the class resets this flag.
     */
    public final void markForceRecalc() {
        this.forceRecalc = true;
    }

    /**
     * Synchronized on this, so two rebuilds of one instance do not run at once. With no bars it
     * returns early, and the previous lists and calculators stay as they were. Calculators are
     * created once and afterwards receive the current list through setData, so the objects
     * returned by the getters are reused across rebuilds.
     */
    public final synchronized void recalculate() {
        if (this.quotes != null && this.quotes.size() > 0) {
            // 均线
            if (this.maCalc == null) {
                this.maCalc = new MaCalc(this.quotes);
            } else {
                this.maCalc.setData(this.quotes);
            }
            if (this.emaCalc == null) {
                this.emaCalc = new EmaCalc(this.quotes);
            } else {
                this.emaCalc.setData(this.quotes);
            }
            this.emaCalc.setPrecision(getPrecision());

            // Each period's list gets one value per bar, so the per-bar cost grows with the sum of
            // the periods. Example: PERIODS {5, 10, 30} gives three lists, and bar 9 holds a 5-bar
            // average, a 10-bar average and 0 for 30.
            int count = PERIODS.length;
            this.periodValues = new ArrayList<List<Float>>();
            for (int i = 0; i < count; ++i) {
                this.periodValues.add(new ArrayList<Float>());
            }

            this.ma5List = new ArrayList<Float>();
            this.ma10List = new ArrayList<Float>();

            // 计算各个周期的收盘价均值
            for (int position = 0; position < this.getCount(); ++position) {
                for (int i = 0; i < count; ++i) {
                    int period = PERIODS[i];
                    this.periodValues.get(i).add(this.averageClose(period, position));
                }
                // MA5、MA10成交量均值
                this.ma5List.add(this.averageVolume(5, position));
                this.ma10List.add(this.averageVolume(10, position));
            }

            if (this.volCalc == null) {
                this.volCalc = new VolCalc(this.quotes);
            } else {
                this.volCalc.setData(this.quotes);
            }

            if (this.aroonCalc == null) {
                this.aroonCalc = new AroonCalc(this.quotes);
            } else {
                this.aroonCalc.setData(this.quotes);
            }

            if (this.dmiCalc == null) {
                this.dmiCalc = new DmiCalc(this.quotes);
            } else {
                this.dmiCalc.setData(this.quotes);
            }

            if (this.biasIndicator == null) {
                this.biasIndicator = new BiasIndicator(this.quotes);
            } else {
                this.biasIndicator.setData(this.quotes);
            }

            if (this.bollingerBands == null) {
                this.bollingerBands = new BollingerBands(this.quotes);
            } else {
                this.bollingerBands.setData(this.quotes);
            }

            if (this.priceOscillator == null) {
                this.priceOscillator = new PriceOscillator(this.quotes);
            } else {
                this.priceOscillator.setData(this.quotes);
            }
            // The oscillator, like the EMA calculator above, receives getPrecision again on every
            // rebuild.
            this.priceOscillator.setScale(this.getPrecision());

            if (this.swingIndex == null) {
                this.swingIndex = new SwingIndex(this.quotes);
            } else {
                this.swingIndex.setData(this.quotes);
            }

            if (this.biasCalc == null) {
                this.biasCalc = new BiasCalc(this.quotes);
            } else {
                this.biasCalc.setData(this.quotes);
            }

            if (this.cciCalc == null) {
                this.cciCalc = new CciCalc(this.quotes);
            } else {
                this.cciCalc.setData(this.quotes);
            }

            if (this.obvCalc == null) {
                this.obvCalc = new ObvCalc(this.quotes);
            } else {
                this.obvCalc.setData(this.quotes);
            }

            if (this.kdjIndicator == null) {
                this.kdjIndicator = new KdjIndicator(this.quotes);
            } else {
                this.kdjIndicator.setData(this.quotes);
            }

            if (this.commodityChannelIndex == null) {
                this.commodityChannelIndex = new CommodityChannelIndex(this.quotes);
            } else {
                this.commodityChannelIndex.setData(this.quotes);
            }
        }
    }

    public final MaCalc getMaCalc() {
        return this.maCalc;
    }

    public final EmaCalc getEmaCalc() {
        return this.emaCalc;
    }

    public final VolCalc getVolCalc() {
        return this.volCalc;
    }

    public final AroonCalc getAroonCalc() {
        return this.aroonCalc;
    }

    public final DmiCalc getDmiCalc() {
        return this.dmiCalc;
    }

    /**
     * getVolume at the cursor, which is the current bar's getDate value.
     */
    public final long getCurrentVolume() {
        return this.getVolume(this.cursor);
    }

    // 当前位置的开盘价
    public final float getCurrentHigh() {
        return this.cursor >= 0 && this.cursor < this.getCount() ? this.quotes.get(this.cursor).getOpen() / this.precision : 0.0F;
    }

    // 当前位置的最高价
    public final float getCurrentLow() {
        return this.cursor >= 0 && this.cursor < this.getCount() ? this.quotes.get(this.cursor).getHigh() / this.precision : 0.0F;
    }

    // 当前位置的最低价
    public final float getCurrentClose() {
        return this.cursor >= 0 && this.cursor < this.getCount() ? this.quotes.get(this.cursor).getLow() / this.precision : 0.0F;
    }

    // 当前位置的收盘价
    public final float getCurrentMa() {
        return this.getMa5(this.cursor);
    }

    /**
     * Close of the bar before the cursor divided by precision; 0 when the cursor is 0 or out of
     * range.
     */
    public final float getPreviousMa() {
        return this.getMa5(this.cursor - 1);
    }

    /**
     * The same value as getPreviousMa, formatted with priceFormat.
     */
    public final String getPreviousMaText() {
        return priceFormat.format((double) this.getMa5(this.cursor - 1));
    }

    // 当前位置的日成交量
    public final long getCurrentAmount() {
        long volume = 0L;
        if (this.cursor >= 0 && this.cursor < this.getCount()) {
            volume = this.quotes.get(this.cursor).getVolume();
            // The command comes from the decoder's header, so a decoded message is needed here.
            int functionId = this.decoder.getHeader().getCommand();
            // these code types report volume in units of 100
            if ((functionId & 0xF000) == 4096 && (functionId & 0xFF) == 0) {
                // The mask test requires bits 12 to 15 to equal 1 and the low byte to be 0: 0x1000
                // and 0x1100 pass, while 0x1001 and 0x2000 do not.
                volume *= 100L;
            }
        }

        return volume;
    }

    public final String getCurrentAmountText() {
        return String.valueOf(this.getCurrentAmount());
    }

    /**
     * Current bar's getAmount cast to long; 0 outside the bars.
     */
    public final long getCurrentTurnover() {
        return this.cursor >= 0 && this.cursor < this.getCount() ? (long) this.quotes.get(this.cursor).getAmount() : 0L;
    }

    // The request builder sets the K-line request under these names.

    public final void setPeriod(int period) {
        // Each of these three setters writes one dataSource value: period through setTradeDate,
        // limit through setOpenCount and offset through setCloseCount. setAmountDigits,
        // setDecimalDigits and setVolumeDigits make the same three calls.
        this.dataSource.setTradeDate(period);
    }

    public final void setLimit(short count) {
        this.dataSource.setOpenCount(count);
    }

    public final void setOffset(short offset) {
        this.dataSource.setCloseCount(offset);
    }
}
