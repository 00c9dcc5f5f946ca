package com.wellebex.winner.application.hsactivity.quote.trend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.pair.ShortPair;
import com.wellebex.protocol.message.quote.IntradayMessage;
import com.wellebex.protocol.message.quote.LeadingIndexIntraday;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.StockIntraday;
import com.wellebex.protocol.message.quote.TickSeriesReport;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.main.view.FenshiMainView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class FenshiView extends View {
   /**
    * Default typeface with style 0, applied to the drawing paint in onDraw and to the measuring
    * paint in setQuote, so measured and drawn widths agree.
    */
   public static final Typeface typeface = Typeface.create(Typeface.DEFAULT, 0);

   /**
    * Price-chart rectangle written by every onDraw and read by isInChart and indexAt; all four
    * stay 0 until the first draw with data.
    */
   int chartLeft;
   int chartWidth;
   int chartHeight;
   int chartTop;

   /**
    * Second series drawn over the price line on a shared percentage scale; appendData posts
    * nothing while this is null.
    */
   IntradayMessage compareData;
   /**
    * Decoded anew on each draw with a selected minute, and the previous one is recycled first; its
    * position and size are kept in the four fields below for isTouchOnMarker.
    */
   private Bitmap markerBitmap;
   private float markerLeft;
   private float markerTop;
   private int markerWidth;
   private int markerHeight;
   private NinePatch focusPatch;
   /**
    * Receives a Message carrying the selected minute's time, price, volume, average and change on
    * every draw that shows the crosshair.
    */
   Handler messageHandler;
   /**
    * Bounds of the last drawn info box, set by drawInfoBox and zeroed one by one through the
    * static clearInfoBox helpers.
    */
   int infoBoxX;
   int infoBoxY;
   int infoBoxWidth;
   int infoBoxHeight;
   /**
    * Both constructors set this to 0, and it is added to every x and y origin, so all offsets
    * below assume it is 0.
    */
   private final int minOffset;
   private int volumeHeight;
   private final int padding = 5;
   private Context context;
   /**
    * Supplies the product, product type and cost price; onDraw paints nothing while it is null,
    * and the helpers called from onDraw read it without checking.
    */
   StockPosition quote;
   /**
    * Dash pattern of 4 px drawn, 2 px gap, used only for the horizontal cost-price line.
    */
   private DashPathEffect dashEffect;
   TickSeriesReport trendData;
   LeadingIndexIntraday optionData;
   private StockIntraday overrideData;
   private Paint paint;
   /**
    * Number of minutes with data in the active series; every series loop runs this many points,
    * and selectedIndex moves within 1..pointCount.
    */
   int pointCount;
   private final int TOTAL_MINUTES = 241;
   /**
    * Length of the time axis in minutes; minute i sits at i*width/totalMinutes from the series
    * start, so a partly filled day covers only part of the width; it also divides in several
    * places, so it must not reach 0.
    */
   private int totalMinutes;
   private int textSize;
   private int lineHeight;
   /**
    * Width of the left price-label column; it stays 0 unless showAxisText was true when setQuote
    * ran.
    */
   private int labelWidth;
   /**
    * Width of the right percentage column, subtracted from the drawing width in onDraw when axis
    * text is shown.
    */
   private int percentWidth;
   /**
    * Width of the info box, replaced in setQuote by a dimension resource.
    */
   private int dataWidth;
   /**
    * X of the crosshair, set while drawing a selected minute; drawInfoBox puts the box on the half
    * away from it, and isTouchOnMarker tests a 50 px band around it.
    */
   private float touchX;
   boolean isOption;
   /**
    * Fallback axis labels, used when buildTimeLabels has not produced its own.
    */
   private final String[] timeLabels = new String[]{"9:30", "11:30|13:00", "15:00"};
   private String[] activeTimeLabels;
   /**
    * Trading sections as (start, end) minute pairs; drawTimeLabels calls size() on this without a
    * null check, so setQuote must have filled it first.
    */
   private List<ShortPair> sections;
   /**
    * 1-based index of the selected minute, where 0 means none; draw code reads data at
    * selectedIndex - 1.
    */
   public int selectedIndex;
   /**
    * Base for the comparison series' range when comparePreClose is not positive.
    */
   private float preClose;
   private float comparePreClose;
   private FenshiMainView mainView;
   private final float touchRange = 50.0F;
   /**
    * Info-box row titles, each drawn two line heights below the previous one; the fifth is skipped
    * for products whose market index is 0.
    */
   private final String[] headerLabels = new String[]{"时间", "现价", "涨跌", "幅度", "均价"};
   /**
    * Session values from setQuote: openMinute comes from the lower limit converted to minutes, and
    * openHour is the upper limit as returned; toMinuteIndex and formatMinutes use both.
    */
   private int openHour;
   private int openMinute;
   /**
    * Controls the axis frame, price and percent columns, crosshair and axis volume text; setQuote
    * reads it to size the columns, so set it before setQuote.
    */
   private boolean showAxisText;
   /**
    * End point of the price line from the last draw, used as the centre of the indicator circles;
    * -1 until then.
    */
   int lastX;
   int lastY;
   /**
    * Radii changed by the static helpers below; onDraw draws circleRadius, while flashRadius is
    * only changed and returned by those helpers.
    */
   int circleRadius;
   int flashRadius;
   /**
    * Non-null only after startRefresh; onDraw draws the indicator circles and onAttachedToWindow
    * restarts the timer only in that case.
    */
   Paint indicatorPaint;
   private Timer refreshTimer;
   /**
    * The session offset in toMinuteIndex and formatMinutes applies only when both flags are true;
    * setQuote sets hasSession from the product's lower limit.
    */
   private boolean useCustomSession;
   private boolean hasSession;
   private GestureDetector gestureDetector;
   private GestureDetector.OnGestureListener gestureListener;
   private final int flashDuration = 500;
   private Handler uiHandler;
   private final float basePriceWidth = 30.0F;
   float scrollX;
   float scrollY;
   private Runnable refreshTask;

   /**
    * Constructor for views built in code. Both constructors set the same defaults and then call
    * initView, which reads dimension and drawable resources, so the two must be kept in step.
    */
   public FenshiView(Context ctx) {
      super(ctx);
      this.minOffset = 0;
      this.volumeHeight = 40;
      this.quote = null;
      this.trendData = null;
      this.optionData = null;
      this.overrideData = null;
      this.dashEffect = new DashPathEffect(new float[]{4.0F, 2.0F}, 0.0F);
      this.pointCount = 0;
      // Non-zero default, so the divisions by totalMinutes stay finite before setQuote supplies
      // the real sum.
      this.totalMinutes = 241;
      this.textSize = 14;
      this.lineHeight = 0;
      this.labelWidth = 0;
      this.percentWidth = 0;
      this.dataWidth = 80;
      this.touchX = 0.0F;
      this.isOption = false;
      this.activeTimeLabels = null;
      this.sections = null;
      this.selectedIndex = 0;
      this.preClose = 0.0F;
      this.mainView = null;
      this.openHour = 0;
      this.openMinute = 1;
      this.showAxisText = false;
      this.lastX = -1;
      this.lastY = -1;
      this.circleRadius = 10;
      this.flashRadius = 200;
      this.indicatorPaint = null;
      this.refreshTimer = null;
      this.useCustomSession = true;
      this.hasSession = true;
      this.gestureListener = new GestureCallback(this);
      // Handler() binds to the Looper of the thread that builds the view.
      this.uiHandler = new Handler();
      this.scrollX = 0.0f;
      this.scrollY = 0.0f;
      this.refreshTask = new RefreshRunnable(this);
      this.context = ctx;
      this.initView();
   }

   /**
    * Constructor used when the view is inflated from a layout; it mirrors the one above.
    */
   public FenshiView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.minOffset = 0;
      this.volumeHeight = 40;
      this.quote = null;
      this.trendData = null;
      this.optionData = null;
      this.overrideData = null;
      this.dashEffect = new DashPathEffect(new float[]{4.0F, 2.0F}, 0.0F);
      this.pointCount = 0;
      this.totalMinutes = 241;
      this.textSize = 14;
      this.lineHeight = 0;
      this.labelWidth = 0;
      this.percentWidth = 0;
      this.dataWidth = 80;
      this.touchX = 0.0F;
      this.isOption = false;
      this.activeTimeLabels = null;
      this.sections = null;
      this.selectedIndex = 0;
      this.preClose = 0.0F;
      this.mainView = null;
      this.openHour = 0;
      this.openMinute = 1;
      this.showAxisText = false;
      this.lastX = -1;
      this.lastY = -1;
      this.circleRadius = 10;
      this.flashRadius = 200;
      this.indicatorPaint = null;
      this.refreshTimer = null;
      this.useCustomSession = true;
      this.hasSession = true;
      this.gestureListener = new GestureCallback(this);
      this.uiHandler = new Handler();
      this.scrollX = 0.0f;
      this.scrollY = 0.0f;
      this.refreshTask = new RefreshRunnable(this);
      this.context = context;
      this.initView();
   }

   // converts a session minute into the minute of day shown on the time axis
   private int toMinuteIndex(int minutes) {
      int result;
      if(this.useCustomSession && this.hasSession) {
         // The session offset is applied: for example, openMinute 570, openHour 0 and minutes 600
         // give 480 - 570 + 600 = 510, while minutes 0 give -90, which becomes 1350 after adding a
         // day.
         result = 480 - (this.openMinute + this.openHour * 60) + minutes;
         if(result < 0) {
            result += 1440;
         }

         result %= 1440;
      } else {
         // Without a session, the value is used as given; a negative value is moved up by one day
         // (-30 becomes 1410) before the modulo keeps it within one day.
         if(minutes < 0) {
            result = minutes + 1440;
         } else {
            result = minutes;
         }

         result %= 1440;
      }

      return result;
   }

   /**
    * Returns a text size that shrinks in proportion once the longer string exceeds six characters.
    * For example, textSize 14 with an 8-character string gives 14*6/8 = 10.5, truncated to 10;
    * strings of up to six characters keep textSize.
    */
   private int computeTextSize(String first, String second) {
      int result = this.textSize;
      int len1 = first.length();
      if(first.length() < second.length()) {
         len1 = second.length();
      }

      if((float)len1 / 6.0F > 1.0F) {
         result = (int)((float)(this.textSize * 6) / (float)len1);
      }

      return result;
   }

   /**
    * Percentage of price relative to the quote's cost price, formatted by StringUtils.formatRatio;
    * a cost price of 0 returns the literal "0.00%" instead of dividing by zero. For example, price
    * 10.5 against 10 passes 0.05.
    */
   private String formatPercent(double price) {
      double costPrice = this.quote.getCostPrice();
      String result;
      if(costPrice == 0.0D) {
         result = "0.00%";
      } else {
         result = StringUtils.formatRatio((price - costPrice) / costPrice);
      }

      return result;
   }

   /**
    * Draws the axis labels along the bottom, putting label i at the start of section i and the
    * last label at the end of all sections; x advances by each section's share of the width.
    */
   private void drawTimeLabels(Canvas canvas, Paint paint, int width, int bottomY) {
      paint.setColor(ColorTheme.detailTextColor);
      if(this.activeTimeLabels == null) {
         this.activeTimeLabels = this.timeLabels;
      }

      // Moves the baseline 5 px up from the given y; onDraw already passes volumeTopY - 5, so text
      // sits 10 px above the volume strip.
      bottomY += this.minOffset - 5;
      int sectionsSize = this.sections.size();
      int startX = this.labelWidth + this.minOffset;
      int totalLen = this.activeTimeLabels.length;
      int offsetX = 0;

      // The first label is left-aligned and the last right-aligned, so both stay inside the chart
      // edges; the ones between are centred on their x.
      for(int idx = 0; idx < totalLen; ++idx) {
         if(idx == 0) {
            paint.setTextAlign(Paint.Align.LEFT);
         } else if(this.activeTimeLabels.length - 1 == idx) {
            paint.setTextAlign(Paint.Align.RIGHT);
         } else {
            paint.setTextAlign(Paint.Align.CENTER);
         }

         // With four or more labels, only the first, second and last are drawn; the others still
         // advance the x offset.
         if(totalLen >= 4) {
            if(idx == 0 || idx == 1 || idx == totalLen - 1) {
               canvas.drawText(this.activeTimeLabels[idx], (float)(startX + offsetX), (float)bottomY, paint);
            }
         } else {
            canvas.drawText(this.activeTimeLabels[idx], (float)(startX + offsetX), (float)bottomY, paint);
         }

         int sessionLen = 0;
         // Labels past the last section add no width, which only matters for the final label.
         if(idx < sectionsSize) {
            ShortPair section = this.sections.get(idx);
            sessionLen = section.getSecond() - section.getFirst();
         }

         if(idx > 0 && idx < totalLen - 1 && (totalLen < 4 || idx != totalLen - 2)) {
            paint.setColor(ColorTheme.colorDarkGray);
            paint.setColor(ColorTheme.detailTextColor);
         }

         // Pixels per minute are kept in integer hundredths. For example, width 500, labelWidth 0
         // and totalMinutes 241 give 500*100/241 = 207, and a 120-minute section then moves the
         // offset by 120*207/100 = 248 px.
         offsetX += sessionLen * ((width - this.labelWidth) * 100 / this.totalMinutes) / 100;
      }

   }

   /**
    * Draws one vertical bar per minute, scaled so that getFirstField() (the series maximum) fills
    * the whole strip height, plus the strip frame, optional maximum-volume text and the
    * selected-minute line.
    */
   private void drawVolumeBars(Canvas canvas, Paint paint, int topY, int chartWidth, int chartHeight, int selectedIndex) {
      IntradayMessage data = this.getActiveData();
      if(data != null) {
         float maxVol = data.getFirstField();
         int originX = this.labelWidth + this.minOffset;
         // Same usable width as the price chart, so bar i lines up with price point i.
         int totalWidth = chartWidth - (this.labelWidth + 1);
         // Bar area height, two pixels less than the strip so the bottom border line stays
         // visible.
         int originY = chartHeight - 2;
         paint.setColor(ColorTheme.colorDarkGray);
         paint.setStyle(Paint.Style.STROKE);
         paint.setAntiAlias(false);
         paint.setStrokeWidth(1.0F);
         paint.setColor(ColorTheme.colorDarkGray);
         canvas.drawLine((float)originX, (float)topY, (float)(totalWidth + originX), (float)topY, paint);
         canvas.drawLine((float)originX, (float)(topY + chartHeight - 2), (float)(totalWidth + originX), (float)(topY + chartHeight - 2), paint);
         if(this.showAxisText) {
            canvas.drawLine((float)originX, (float)topY, (float)originX, (float)(topY + chartHeight), paint);
            canvas.drawLine((float)(originX + totalWidth), (float)topY, (float)(originX + totalWidth), (float)(topY + chartHeight), paint);
         }

         // Bars start one pixel right of the left border, matching where the price series starts.
         originX += 1;
         int pen = topY + 1;
         if(this.showAxisText) {
            totalWidth -= 2;
         }

         float barHeight = (float)originY;
         int lastColor = ColorTheme.gradientOrangeBlue[1];
         data.setIndex(0);
         long volumeValue = data.getTotal();
         int count = this.pointCount;
         paint.setStyle(Paint.Style.STROKE);
         paint.setColor(ColorTheme.colorMidGray);
         paint.setStrokeWidth(2.0F);
         float price = 0.0F;

         // Bar colour follows price direction: the first bar is compared with the cost price, and
         // each later one with the price of the last bar actually drawn; up uses
         // gradientNeutral[0], down uses [1], and an equal price repeats the previous colour.
         for(int i = 0; i < count; ++i) {
            data.setIndex(i);
            if(i == 0) {
               price = data.getRatio();
               if(this.quote.getCostPrice() > data.getRatio()) {
                  paint.setColor(ColorTheme.gradientNeutral[1]);
                  lastColor = ColorTheme.gradientNeutral[1];
               } else {
                  paint.setColor(ColorTheme.gradientNeutral[0]);
                  lastColor = ColorTheme.gradientNeutral[0];
               }
            } else if(price > data.getRatio()) {
               paint.setColor(ColorTheme.gradientNeutral[1]);
               lastColor = ColorTheme.gradientNeutral[1];
            } else if(price == data.getRatio()) {
               paint.setColor(lastColor);
            } else if(price < data.getRatio()) {
               paint.setColor(ColorTheme.gradientNeutral[0]);
               lastColor = ColorTheme.gradientNeutral[0];
            }

            volumeValue = data.getTotal();
            if(volumeValue > 0L) {
               // Bar x is the same formula as the price series. For example, originX 1, i 60,
               // width 480 and totalMinutes 241 give 1 + 60*480/241, about 120.5.
               float barX = (float)originX + (float)i * (float)totalWidth / (float)this.totalMinutes;
               // The bar runs from pen + (max - vol)*height/max down to the strip bottom. For
               // example, max 1000, vol 250 and height 78 put the top at pen + 58.5; a volume
               // equal to the maximum fills the strip.
               canvas.drawLine(barX, (float)pen + (maxVol - (float)volumeValue) * barHeight / maxVol, barX, (float)pen + barHeight, paint);
               // The comparison price moves forward only on minutes with volume, so minutes
               // without trades do not affect the next bar's colour.
               price = data.getRatio();
            }
         }

         paint.setColor(ColorTheme.colorMidGray);
         paint.setStyle(Paint.Style.FILL);
         paint.setTextAlign(Paint.Align.RIGHT);
         paint.setAntiAlias(true);
         int textX = originX - 5;
         if(this.showAxisText) {
            // Volume unit is 手 by default; funds and index types switch to 股 and multiply the
            // maximum by the series' volume scale before it is printed.
            String unit = "手";
            if(this.quote != null && (StringUtils.isFundType(this.quote.getProduct()) || StringUtils.isIndexType(this.quote.getProductType()))) {
               unit = "股";
               maxVol = data.getVolumeScale() * maxVol;
            }

            String volumeText = StringUtils.formatDecimal(String.valueOf(maxVol), 2);
            String postFix = "";
            // When the formatted maximum ends in a non-digit, that last character is printed on
            // the lower line in front of the unit, and the digits go on the top line.
            if(!StringUtils.isDigits(volumeText.substring(volumeText.length() - 1))) {
               postFix = volumeText.substring(volumeText.length() - 1);
               volumeText = volumeText.substring(0, volumeText.length() - 1);
            }

            paint.setTextSize((float)this.computeTextSize(volumeText, ""));
            canvas.drawText(volumeText, (float)textX, (float)((int)paint.measureText("0") + pen + 4), paint);
            paint.setTextSize((float)this.textSize);
            canvas.drawText(postFix + unit, (float)textX, (float)(pen + originY - 2), paint);
         }

         // The selected minute's line uses index selectedIndex - 1, the same x the price crosshair
         // uses, so the two lines meet.
         if(selectedIndex != 0) {
            paint.setStrokeWidth(1.0F);
            paint.setColor(-12237499);
            float lineX = (float)(selectedIndex - 1) * (float)totalWidth / (float)this.totalMinutes + (float)originX;
            canvas.drawLine(lineX, (float)pen, lineX, (float)pen + barHeight, paint);
            paint.setAntiAlias(true);
         }
      }

   }

   /**
    * Inclusive hit test against the price-chart rectangle stored by the last onDraw; before any
    * draw the rectangle is zero, so only the point (0, 0) counts as inside.
    */
   static boolean isInChart(FenshiView fenShiView, float x, float y) {
      boolean inside;
      if(x < (float)fenShiView.chartLeft || x > (float)(fenShiView.chartLeft + fenShiView.chartWidth) || y < (float)fenShiView.chartTop || y > (float)(fenShiView.chartTop + fenShiView.chartHeight)) {
         inside = false;
      } else {
         inside = true;
      }

      return inside;
   }

   private void drawInfoBox(Canvas canvas, Paint paint, int width, int selectedIndex) {
      IntradayMessage data = this.getActiveData();
      if(data != null) {
         int x;
         int y;
         int offset = this.lineHeight;
         // Box height in line heights plus 4 px: 8 for option data and 10 otherwise.
         if(this.isOption) {
            y = offset * 8 + 4;
         } else {
            y = offset * 10 + 4;
         }

         // The box goes in the half of the chart away from the crosshair. For example, labelWidth
         // 0, width 400 and dataWidth 80 give a middle of 200: touchX 100 puts the box at x 203,
         // and touchX 300 puts it at 200 - 80 - 5 = 115.
         if(this.touchX < (float)(this.labelWidth + (width - this.labelWidth) / 2)) {
            x = this.labelWidth + (width - this.labelWidth) / 2 + 3;
         } else {
            x = this.labelWidth + (width - this.labelWidth) / 2 - this.dataWidth - 5;
         }

         // Stored bounds use the fixed top of 2 px that the rectangles below also use.
         this.infoBoxX = x;
         this.infoBoxY = 2;
         this.infoBoxHeight = y;
         this.infoBoxWidth = this.dataWidth;
         // The outline and the translucent fill are drawn separately, with the fill inset one
         // pixel inside the outline.
         paint.setAntiAlias(false);
         paint.setColor(ColorTheme.colorGray);
         paint.setStyle(Paint.Style.STROKE);
         canvas.drawRect((float)x, 2.0F, (float)(x + this.dataWidth + 1), (float)(2 + y + 1), paint);
         paint.setColor(ColorTheme.colorTranslucent);
         paint.setStyle(Paint.Style.FILL);
         canvas.drawRect((float)(x + 1), 3.0F, (float)(x + this.dataWidth), (float)(2 + y), paint);
         paint.setAlpha(255);
         paint.setColor(ColorTheme.colorWhite);
         paint.setTextAlign(Paint.Align.LEFT);
         paint.setAntiAlias(true);
         String[] labels = this.headerLabels;
         int lineY = offset + 1;

         int j;
         for(j = 0; j < labels.length; ++j) {
            // Titles step down two line heights each, and a skipped fifth title does not advance
            // the line.
            if(this.quote.getProduct().getMarketIndex() != 0 || 4 != j) {
               canvas.drawText(labels[j], (float)(x + 3), (float)(lineY + 2), paint);
               lineY += offset * 2;
            }
         }

         // selectedIndex is 1-based, so the series is positioned one below it; onDraw calls this
         // only when selectedIndex is not 0.
         data.setIndex(selectedIndex - 1);
         paint.setTextAlign(Paint.Align.RIGHT);
         String timeText;
         // The time uses the session offset only when both session flags are set, the same rule
         // toMinuteIndex follows.
         if(this.useCustomSession && this.hasSession) {
            timeText = data.formatMinutes(this.openHour, this.openMinute);
         } else {
            timeText = data.formatCurrent();
         }

         canvas.drawText(timeText, (float)(x + this.dataWidth), (float)(offset * 2 + 3), paint);
         double preClose = this.quote.getCostPrice();
         double price = data.getRatio();
         // The price row is white when equal to the cost price, gradientOrangeBlue[0] when above,
         // and [1] when below; the rows after it keep that colour.
         if(price == preClose) {
            paint.setColor(ColorTheme.colorWhite);
         } else if(price > preClose) {
            paint.setColor(ColorTheme.gradientOrangeBlue[0]);
         } else {
            paint.setColor(ColorTheme.gradientOrangeBlue[1]);
         }

         canvas.drawText(PriceTableMessage.getFormat(this.quote.getProduct()).format(price), (float)(x + this.dataWidth), (float)(offset * 4 + 1 + 2), paint);
         double change = price - preClose;
         canvas.drawText(PriceTableMessage.getFormat(this.quote.getProduct()).format(change), (float)(x + this.dataWidth), (float)(offset * 4 + 1 + offset * 2 + 2), paint);
         // Change as a percentage of the cost price with two decimals. For example, price 10.3
         // against 10 shows 3.00%.
         String ratioText = PriceTableMessage.FORMAT_2DP.format(change * 100.0D / preClose) + "%";
         canvas.drawText(ratioText, (float)(x + this.dataWidth), (float)(offset * 4 + 1 + offset * 2 + offset * 2 + 2), paint);
         // Only non-option series print the average from the fourth field.
         if(!this.isOption) {
            canvas.drawText(PriceTableMessage.getFormat(this.quote.getProduct()).format(data.getFourthField()), (float)(x + this.dataWidth), (float)(offset * 4 + 1 + offset * 2 + offset * 2 + offset * 2 + 2), paint);
         }
      }

   }

   /**
    * Package-level hooks that let other classes in the package animate the indicator: this one
    * lowers flashRadius by 50 per call and returns the new value.
    */
   static int shrinkFlashRadius(FenshiView fenShiView) {
      return fenShiView.flashRadius -= 50;
   }

   /**
    * Adds 5 to circleRadius and returns it; onDraw reads this radius for the indicator circle.
    */
   static int growCircleRadius(FenshiView fenShiView) {
      return fenShiView.circleRadius += 5;
   }

   /**
    * Click and focus flags let the view receive touches and the key events handled in onKeyDown;
    * text size, volume height and the focus nine-patch come from resources.
    */
   private void initView() {
      this.paint = new Paint();
      this.setClickable(true);
      this.setFocusable(true);
      this.setFocusableInTouchMode(true);
      this.gestureDetector = new GestureDetector(this.gestureListener);
      this.textSize = this.getResources().getDimensionPixelSize(R.dimen.fenshi_price_text_size);
      this.volumeHeight = (int)this.getResources().getDimension(R.dimen.space_chengjiaoliang_height);
      Bitmap focus = BitmapFactory.decodeResource(this.getResources(), R.drawable.s_focus_bgd);
      this.focusPatch = new NinePatch(focus, focus.getNinePatchChunk(), null);
   }

   /**
    * An override series always takes precedence, even when the option or trend series was set
    * later.
    */
   private IntradayMessage getActiveData() {
      IntradayMessage result;
      if(this.overrideData != null) {
         result = this.overrideData;
      } else if(this.isOption) {
         result = this.optionData;
      } else {
         result = this.trendData;
      }

      return result;
   }

   static int resetFlashRadius(FenshiView fenShiView) {
      fenShiView.flashRadius = 200;
      return 200;
   }

   /**
    * Turns sections into axis labels: the start of the first section, then one label per boundary
    * joining the previous end and the next start ("|" before the last section, "/" before any
    * section in the middle), then the end of the last section. For example, (570,690) and
    * (780,900) without a session offset give "9:30", "11:30|13:00" and "15:00".
    */
   private void buildTimeLabels() {
      int idx = 0;
      if(this.sections != null && this.sections.size() > 0) {
         String previousEnd = "";
         int count = this.sections.size();
         ArrayList<String> labelList = new ArrayList<String>();

         for(int index = 0; index < count; ++index) {
            ShortPair section = this.sections.get(index);
            int hour;
            int minute;
            if(index == 0) {
               hour = this.toMinuteIndex(section.getFirst()) / 60;
               minute = this.toMinuteIndex(section.getFirst()) % 60;
               // Minutes below 10 get a leading zero; hours are never padded.
               if(minute < 10) {
                  labelList.add(hour + ":0" + minute);
               } else {
                  labelList.add(hour + ":" + minute);
               }

               hour = this.toMinuteIndex(section.getSecond()) / 60;
               minute = this.toMinuteIndex(section.getSecond()) % 60;
               if(minute < 10) {
                  previousEnd = hour + ":0" + minute;
               } else {
                  previousEnd = hour + ":" + minute;
               }
            } else if(count - 1 == index) {
               hour = this.toMinuteIndex(section.getFirst()) / 60;
               minute = this.toMinuteIndex(section.getFirst()) % 60;
               if(minute < 10) {
                  labelList.add(previousEnd + "|" + hour + ":0" + minute);
               } else {
                  labelList.add(previousEnd + "|" + hour + ":" + minute);
               }

               hour = this.toMinuteIndex(section.getSecond()) / 60;
               minute = this.toMinuteIndex(section.getSecond()) % 60;
               if(minute < 10) {
                  labelList.add(hour + ":0" + minute);
               } else {
                  labelList.add(hour + ":" + minute);
               }
            } else {
               hour = this.toMinuteIndex(section.getFirst()) / 60;
               minute = this.toMinuteIndex(section.getFirst()) % 60;
               if(minute < 10) {
                  labelList.add(previousEnd + "/" + hour + ":0" + minute);
               } else {
                  labelList.add(previousEnd + "/" + hour + ":" + minute);
               }

               hour = this.toMinuteIndex(section.getSecond()) / 60;
               minute = this.toMinuteIndex(section.getSecond()) % 60;
               if(minute < 10) {
                  previousEnd = hour + ":0" + minute;
               } else {
                  previousEnd = hour + ":" + minute;
               }
            }
         }

         // A single section gives just its start and end labels, because the loop only records the
         // end in previousEnd.
         if(1 == count) {
            labelList.add(previousEnd);
         }

         String[] labels = this.timeLabels;
         count = labelList.size();
         if(count > 0) {
            labels = new String[count];

            for(; idx < count; ++idx) {
               labels[idx] = labelList.get(idx);
            }
         }

         this.activeTimeLabels = labels;
      }

   }

   static int resetCircleRadius(FenshiView fenShiView) {
      fenShiView.circleRadius = 10;
      return 10;
   }

   /**
    * Steps one minute left and wraps: from 1 to pointCount, and from 0 (no selection) to
    * pointCount - 1. Nothing happens while there is no data.
    */
   private void moveBackward() {
      if(this.pointCount != 0) {
         --this.selectedIndex;
         if(this.selectedIndex <= 0) {
            this.selectedIndex += this.pointCount;
         }
      }

   }

   /**
    * Steps one minute right and wraps from pointCount back to 1; from 0 it selects the first
    * minute.
    */
   private void moveForward() {
      if(this.pointCount != 0) {
         if(this.selectedIndex == this.pointCount) {
            this.selectedIndex = 1;
         } else {
            ++this.selectedIndex;
         }
      }

   }

   /**
    * Zero the info-box bounds one field at a time for other classes in the package.
    */
   static int clearInfoBoxX(FenshiView fenShiView) {
      fenShiView.infoBoxX = 0;
      return 0;
   }

   static int clearInfoBoxY(FenshiView fenShiView) {
      fenShiView.infoBoxY = 0;
      return 0;
   }

   static int clearInfoBoxWidth(FenshiView fenShiView) {
      fenShiView.infoBoxWidth = 0;
      return 0;
   }

   static int clearInfoBoxHeight(FenshiView fenShiView) {
      fenShiView.infoBoxHeight = 0;
      return 0;
   }

   /**
    * Calling this more than once does not add timers. The task first runs after 100 ms and then
    * every 400 ms on the Timer's own thread; onDetachedFromWindow cancels it.
    */
   public final void startRefresh() {
      if(this.indicatorPaint == null) {
         this.indicatorPaint = new Paint();
      }

      if(this.refreshTimer == null) {
         this.refreshTimer = new Timer();
         RefreshTimerTask refresh = new RefreshTimerTask(this);
         this.refreshTimer.schedule(refresh, 100L, 400L);
      }

   }

   /**
    * Base price for the comparison series; it is used when setOverlapPrice has not given a
    * positive value.
    */
   public final void setPreClose(float f) {
      this.preClose = f;
   }

   public final void setOverlapPrice(float price) {
      this.comparePreClose = price;
   }

   public final void setMessageHandler(Handler handler) {
      this.messageHandler = handler;
   }

   /**
    * postInvalidate, so this may be called from a thread other than the UI thread.
    */
   public final void setCompareData(IntradayMessage data) {
      this.compareData = data;
      this.postInvalidate();
   }

   /**
    * Ignored unless both arguments are non-null; otherwise it selects the trend series and takes
    * its count, but it does not redraw, and an override still wins in getActiveData.
    */
   public final void setTrendData(TickSeriesReport data, SecurityKey security) {
      if(data != null && security != null) {
         this.trendData = data;
         this.trendData.loadStockInfo(security);
         this.isOption = false;
         this.pointCount = data.getCount();
      }

   }

   /**
    * Same as setTrendData but selects the option series and sets isOption, which changes the
    * range, the average line and the info box.
    */
   public final void setOptionData(LeadingIndexIntraday data, SecurityKey security) {
      if(data != null && security != null) {
         this.optionData = data;
         this.optionData.loadStockInfo(security);
         this.isOption = true;
         this.pointCount = data.getCount();
      }

   }

   /**
    * Shows a day of history in place of the live series; null returns to the live series.
    */
   public final void setOverrideData(StockIntraday data, SecurityKey security) {
      this.overrideData = data;
      // When data is non-null but security is null, the override is stored but pointCount and its
      // stock info stay as they were.
      if(data != null && security != null) {
         data.loadStockInfo(security);
         this.pointCount = data.getCount();
      } else if(data == null) {
         // With the override cleared, getActiveData falls back to the option or trend series, and
         // the point count follows it.
         IntradayMessage live = this.getActiveData();
         this.pointCount = live != null ? live.getCount() : 0;
      }

   }

   /**
    * Posted to the UI thread, so series changes made by the runnable do not overlap with onDraw.
    */
   public final void updateData(PushDataMessage saReply, SecurityKey security) {
      this.post(new UpdateDataRunnable(this, saReply, security));
   }

   public final void setMainView(FenshiMainView mainView) {
      this.mainView = mainView;
   }

   /**
    * Builds the time axis from the product type's trading ranges, reads the session offset, builds
    * labels and measures columns; a quote without a product is stored but none of this is updated.
    */
   public final void setQuote(StockPosition quote) {
      this.quote = quote;
      if(this.quote.getProduct() != null) {
         ArrayList<ShortPair> vTimeLabels = new ArrayList<ShortPair>();
         List<ShortPair> vSections = PriceTableMessage.getInstance().getRangeList(this.quote.getProductType());
         int time;
         if(vSections.size() > 0) {
            // totalMinutes becomes the sum of section lengths, for example (570,690) and (780,900)
            // give 240. An empty range list leaves totalMinutes at its earlier value and sections
            // empty.
            this.totalMinutes = 0;

            for(time = 0; time < vSections.size(); ++time) {
               ShortPair task = vSections.get(time);
               this.totalMinutes += task.getSecond() - task.getFirst();
               vTimeLabels.add(new ShortPair(task.getFirst(), task.getSecond()));
            }
         }

         // The built-in two sections and 241 minutes are used only when the ranges add up to zero
         // minutes.
         if(this.totalMinutes == 0) {
            this.totalMinutes = 241;
            vTimeLabels.clear();
            vTimeLabels.add(new ShortPair((short)570, (short)690));
            vTimeLabels.add(new ShortPair((short)780, (short)900));
         }

         time = PriceTableMessage.getInstance().getLowerLimit(this.quote.getProduct());
         if(-1 != time) {
            this.hasSession = true;
            // The lower limit is read as hours*100 + minutes and converted to minutes, for example
            // 930 becomes 570; -1 means no session data and turns the offset off.
            this.openMinute = time / 100 * 60 + time % 100;
            this.openHour = PriceTableMessage.getInstance().getUpperLimit(this.quote.getProduct());
         } else {
            this.hasSession = false;
         }

         this.sections = vTimeLabels;
         this.buildTimeLabels();
         Paint measurePaint = new Paint();
         measurePaint.setTextSize((float)this.textSize);
         measurePaint.setTypeface(typeface);
         // Column widths are measured from sample strings at the current textSize; without axis
         // text both columns take no space.
         if(this.showAxisText) {
            this.labelWidth = (int)measurePaint.measureText("999.99") + 7;
            this.percentWidth = (int)measurePaint.measureText("-00.00%");
         } else {
            this.labelWidth = 0;
            this.percentWidth = 0;
         }

         this.dataWidth = this.context.getResources().getDimensionPixelSize(R.dimen.fenshidata_datawidth);
         this.lineHeight = this.context.getResources().getDimensionPixelSize(R.dimen.fenshidata_fontheight);
      }

   }

   public final void setShowAxisText(boolean isShow) {
      this.showAxisText = isShow;
   }

   /**
    * True when x lies within the marker's horizontal span, or y within its vertical span, or x is
    * within 50 px of the crosshair; any one condition is enough.
    */
   protected final boolean isTouchOnMarker(float x, float y) {
      boolean result;
      if(x > this.markerLeft && x < this.markerLeft + (float)this.markerWidth || y > this.markerTop && y < this.markerTop + (float)this.markerHeight || x >= this.touchX - 50.0F && x <= this.touchX + 50.0F) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Maps a touch x to a 1-based minute. For example, chartLeft 0, chartWidth 481 and totalMinutes
    * 241 send x 240 to 240*240/480 = 120; the left edge becomes 1, anything at or past the right
    * edge becomes pointCount, x left of the chart keeps the current selection, and the result
    * never exceeds pointCount.
    */
   protected final int indexAt(float x) {
      int result = this.selectedIndex;
      if(x >= (float)this.chartLeft && x <= (float)(this.chartLeft + this.chartWidth)) {
         result = (int)((x - (float)this.chartLeft) * (float)(this.totalMinutes - 1) / (float)(this.chartWidth - 1));
         if(result == 0) {
            result = 1;
         }
      }

      if(x >= (float)(this.chartLeft + this.chartWidth)) {
         result = this.pointCount;
      }

      return result > this.pointCount?this.pointCount:result;
   }

   public final StockPosition getQuote() {
      return this.quote;
   }

   /**
    * Nothing is posted until a comparison series exists; the runnable runs on the UI thread.
    */
   public final void appendData(PushDataMessage data, SecurityKey security) {
      if(data != null && this.compareData != null) {
         this.post(new AppendDataRunnable(this, data, security));
      }

   }

   public final boolean isSelecting() {
      return this.selectedIndex != 0;
   }

   /**
    * While a minute is selected, the parent is asked not to intercept, so drags stay with the
    * chart instead of scrolling the container; once the selection is 0, the parent may take the
    * gesture again.
    */
   public boolean dispatchTouchEvent(MotionEvent event) {
      Logger2.log("dispatchTouchEvent...............................");
      if(this.isSelecting()) {
         Logger2.log("true...............................");
         this.getParent().requestDisallowInterceptTouchEvent(true);
      } else {
         Logger2.log("false...............................");
         this.getParent().requestDisallowInterceptTouchEvent(false);
      }

      return super.dispatchTouchEvent(event);
   }

   /**
    * The timer is restarted only when startRefresh had run before, which is when indicatorPaint
    * exists.
    */
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      if(this.indicatorPaint != null) {
         this.startRefresh();
      }
   }

   /**
    * Cancelling and clearing the timer lets a later attach or startRefresh create a fresh one.
    */
   protected void onDetachedFromWindow() {
      if(this.refreshTimer != null) {
         this.refreshTimer.cancel();
         this.refreshTimer = null;
      }

      super.onDetachedFromWindow();
   }

   /**
    * Draws nothing until both a series and a quote exist; the chart, volume strip, time labels,
    * selection tag, info box and indicator circles follow in that order, each on top of the
    * previous ones.
    */
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if(this.getActiveData() != null && this.quote != null) {
         int lineHeight = this.lineHeight;
         int width = this.getWidth();
         int height = this.getHeight();
         this.paint.setAntiAlias(true);
         this.paint.setTextSize((float)this.textSize);
         this.paint.setTypeface(typeface);
         int top = this.minOffset;
         // Height split: 70% for prices, and 30% minus one line for volume. For example, height
         // 400 and lineHeight 20 give chartHeight 280, volumeBarHeight 100, and the volume strip
         // starting at 300.
         int volumeTopY = height + top;
         int chartHeight = volumeTopY * 7 / 10;
         int infoTopY = chartHeight + top;
         int volumeBarHeight = volumeTopY * 3 / 10 - lineHeight;
         int belowChartY = chartHeight + lineHeight;
         // index types let the price chart use the whole height
         if(StringUtils.isIndexType(this.quote.getProductType())) {
            chartHeight = volumeTopY - lineHeight;
            infoTopY = chartHeight + top;
         } else {
            // For other products, the volume strip starts one line below the price chart, and that
            // line holds the time labels.
            volumeTopY = belowChartY;
         }

         this.paint.setStrokeWidth(2.0F);
         if(this.showAxisText) {
            // The right percentage column is taken out of the drawing width, so everything below
            // ends at its left edge.
            width -= this.percentWidth;
         }

         Paint chartPaint = this.paint;
         int _selectedIndex = this.selectedIndex;
         IntradayMessage data = this.getActiveData();
         if(data != null) {
            int chartLeft = this.labelWidth + top;
            int _chartWidth = width - (this.labelWidth + 1);
            chartPaint.setColor(ColorTheme.colorDarkGray);
            chartPaint.setStyle(Paint.Style.STROKE);
            chartPaint.setStrokeWidth(1.0F);
            chartPaint.setAntiAlias(false);
            if(this.showAxisText) {
               canvas.drawLine((float)chartLeft, 0.0F, (float)chartLeft, (float)(chartHeight + top), chartPaint);
               canvas.drawLine((float)(chartLeft + _chartWidth), 0.0F, (float)(chartLeft + _chartWidth), (float)(chartHeight + top), chartPaint);
               canvas.drawLine((float)chartLeft, 0.0F, (float)(chartLeft + _chartWidth), 0.0F, chartPaint);
            }

            canvas.drawLine((float)chartLeft, (float)(chartHeight + top), (float)(chartLeft + _chartWidth), (float)(chartHeight + top), chartPaint);
            // Saved for isInChart and indexAt, so touch mapping uses the geometry of the latest
            // draw.
            this.chartLeft = chartLeft;
            this.chartTop = 0;
            this.chartWidth = _chartWidth;
            this.chartHeight = chartHeight;
            // _chartRight is the x where every series starts, one pixel right of the chart's left
            // edge, and _chartBottom is the y range used for prices.
            int _chartRight = chartLeft + 1;
            int _chartBottom = chartHeight - 2;
            if(this.showAxisText) {
               _chartWidth -= 2;
            }

            double high = data.getSecondField();
            double low = data.getThirdField();
            double price = this.quote.getCostPrice();
            // A missing high or low (0) falls back to 1% above or below the cost price.
            if(high == 0.0D) {
               high = price * 0.01D + price;
            }

            if(low == 0.0D) {
               low = price - 0.01D * price;
            }

            // A flat day at the cost price gets a high 0.1 above it, so the later divisions by
            // high - low do not hit zero.
            if(high == low && high == price) {
               high = 0.1D + price;
            }

            // Option levels are offsets in units of 1/10000 of the cost price: level 250 on a
            // price of 10 gives 10*(250+10000)/10000 = 10.25, and the range widens to include the
            // extreme levels.
            if(this.isOption) {
               LeadingIndexIntraday optionIntraday = (LeadingIndexIntraday)data;
               float maxPrice = (float)((optionIntraday.getMaxLevel() + 10000.0F) * price / 10000.0D);
               if(maxPrice > high) {
                  high = maxPrice;
               }

               float minPrice = (float)((optionIntraday.getMinLevel() + 10000.0F) * price / 10000.0D);
               if(minPrice < low) {
                  low = minPrice;
               }
            }

            // keep the previous close in the vertical middle of the chart
            if(high - price > price - low) {
               // For example, price 10, high 10.4 and low 9.9 make low 9.6; with high 10.1 and low
               // 9.7, high becomes 10.3.
               low = price - (high - price);
            } else {
               high = price - low + price;
            }

            double scale = -1.0D;
            double priceRange = 0.0D;
            double compareRange = 0.0D;
            // Both series are compared by half-range as a fraction of their base. The main range
            // is stretched when the comparison moves more, so both lines share one percentage
            // scale; for example, 0.02 against 0.05 gives scale 2.5, and 9.8–10.2 becomes
            // 9.5–10.5.
            if(this.compareData != null) {
               priceRange = (high - price) / price;
               double _high = this.compareData.getSecondField();
               double _low = this.compareData.getThirdField();
               if(_high == 0.0D) {
                  _high = this.preClose + this.preClose * 0.01D;
               }

               if(_low == 0.0D) {
                  _low = this.preClose - this.preClose * 0.01D;
               }

               if(_high == _low && _high == this.preClose) {
                  _high = this.preClose + 0.1D;
               }

               // Only the high is widened here, because compareRange is measured from the high
               // alone.
               if(!(_high - this.preClose > this.preClose - _low)) {
                  _high = this.preClose + (this.preClose - _low);
               }

               compareRange = (_high - this.preClose) / this.preClose;
               if(priceRange != 0.0D && compareRange != 0.0D) {
                  scale = compareRange / priceRange;
               }

               if(scale > 1.0D) {
                  low = price - (price - low) * scale;
                  high = (high - price) * scale + price;
               }
            }

            float endX = 0.0F;
            chartPaint.setColor(ColorTheme.colorSlate);
            chartPaint.setStrokeWidth(2.5F);
            Path _path = new Path();
            Path _withShaderPath = new Path();
            data.setIndex(0);
            float firstPrice = data.getRatio();
            // Price to y: y = 1 + bottom*(high - p)/(high - low), so high maps to 1 and low to
            // bottom + 1. For example, bottom 278, range 9.5–10.5 and price 10 give y 140; a first
            // price of 0 starts the line at the cost price.
            float endY = (float)(1.0D + _chartBottom * (high - (0.0F == firstPrice ? this.quote.getCostPrice() : firstPrice)) / (high - low));
            _path.moveTo((float)_chartRight, endY);
            _withShaderPath.moveTo((float)_chartRight, 1.0F + endY);

            // Point i sits at i*width/totalMinutes from the start, and both paths get the same
            // point; the fill path runs one pixel lower, so the fill stays under the stroke.
            for(int i = 1; i < this.pointCount; ++i) {
               data.setIndex(i);
               endX = (float)_chartRight + (float)i * (float)_chartWidth / (float)this.totalMinutes;
               double price2 = data.getRatio();
               float pointY = (float)(1.0D + _chartBottom * (high - price2) / (high - low));
               // a zero price means no trade yet: keep the previous level
               if(0.0D != price2) {
                  endY = pointY;
               }

               _path.lineTo(endX, endY);
               _withShaderPath.lineTo(endX, 1.0F + endY);
            }

            // The last point is saved as the centre of the indicator circles.
            this.lastX = (int)endX;
            this.lastY = (int)endY;
            chartPaint.setAntiAlias(true);
            canvas.drawPath(_path, chartPaint);
            // The fill path is closed down to the chart bottom and back to the start, so the area
            // under the price line is filled.
            _withShaderPath.lineTo(endX, (float)(this.chartHeight + top + 1));
            _withShaderPath.lineTo((float)_chartRight, (float)(this.chartHeight + top + 1));
            // Both gradient stops have the same colour value, so the fill is uniform.
            LinearGradient _lg = new LinearGradient(0.0F, 0.0F, 0.0F, (float)this.chartHeight, new int[]{-2298889, -2298889}, null, Shader.TileMode.CLAMP);
            // Standard size and bounds are equal, so PathShape draws the path without scaling it.
            PathShape pathShape = new PathShape(_withShaderPath, (int)endX - _chartRight, this.chartHeight);
            ShapeDrawable shapeDrawable = new ShapeDrawable(pathShape);
            shapeDrawable.getPaint().setShader(_lg);
            shapeDrawable.getPaint().setAntiAlias(true);
            shapeDrawable.setBounds(0, 0, (int)endX - _chartRight, this.chartHeight);
            shapeDrawable.draw(canvas);
            chartPaint.setPathEffect(this.dashEffect);
            chartPaint.setColor(ColorTheme.colorSilver);
            // Dashed horizontal line at the cost price, placed with the same price-to-y formula;
            // the path effect is cleared right after, so later lines are solid.
            float preCloseY = (float)(1.0D + _chartBottom * (high - this.quote.getCostPrice()) / (high - low));
            canvas.drawLine((float)_chartRight, preCloseY, (float)(_chartRight + _chartWidth), preCloseY, chartPaint);
            chartPaint.setPathEffect(null);
            double topPrice;
            double bottomPrice;
            // When a comparison is present and the main half-range is 0, the axis labels use the
            // comparison's percentage range around the cost price.
            if(this.compareData != null && priceRange == 0.0D) {
               topPrice = price * (1.0D + compareRange);
               bottomPrice = (1.0D - compareRange) * price;
            } else {
               bottomPrice = low;
               topPrice = high;
            }

            chartPaint.setColor(-12237499);
            chartPaint.setTextAlign(Paint.Align.RIGHT);
            chartPaint.setStyle(Paint.Style.FILL);
            String topStr = PriceTableMessage.getFormat(this.quote.getProduct()).format(topPrice);
            String bottomStr = PriceTableMessage.getFormat(this.quote.getProduct()).format(bottomPrice);
            String priceStr = "--";
            if(this.showAxisText) {
               chartPaint.setTextSize((float)this.computeTextSize(topStr, bottomStr));
            }

            // A cost price of 0 prints "--" in the middle label.
            if(0.0D != price) {
               priceStr = PriceTableMessage.getFormat(this.quote.getProduct()).format(price);
            }

            int _xOffset = _chartRight - 5;
            chartPaint.setTextAlign(Paint.Align.RIGHT);
            // Without axis text, labels sit inside the chart at x 1, left-aligned; with axis text,
            // they are right-aligned 5 px before the series start, inside the label column.
            if(!this.showAxisText) {
               chartPaint.setTextAlign(Paint.Align.LEFT);
               _xOffset = 1;
            }

            if(this.showAxisText) {
               canvas.drawText(priceStr, (float)_xOffset, (float)(_chartBottom / 2 + 1), chartPaint);
            }

            chartPaint.setColor(-12237499);
            // The top label's baseline is two thirds of a line down; the bottom label is raised 3
            // px when drawn inside the chart.
            canvas.drawText(topStr, (float)_xOffset, (float)(this.lineHeight * 2 / 3 + 1), chartPaint);
            if(this.showAxisText) {
               canvas.drawText(bottomStr, (float)_xOffset, (float)(_chartBottom + 1), chartPaint);
            } else {
               canvas.drawText(bottomStr, (float)_xOffset, (float)(_chartBottom + 1 - 3), chartPaint);
            }

            chartPaint.setTextSize((float)this.textSize);
            if(!this.showAxisText) {
               chartPaint.setTextAlign(Paint.Align.RIGHT);
            }

            // Percentage labels are right-aligned, either at the end of the right column or 2 px
            // from the view's right edge.
            if(this.showAxisText) {
               _xOffset = _chartRight + _chartWidth + this.percentWidth - 5;
            } else {
               _xOffset = this.getWidth() - 2;
            }

            if(this.showAxisText) {
               canvas.drawText("0.00%", (float)_xOffset, (float)(_chartBottom / 2 + 1), chartPaint);
            }

            canvas.drawText(this.formatPercent(topPrice), (float)_xOffset, (float)(this.lineHeight * 2 / 3 + 1), chartPaint);
            if(this.showAxisText) {
               canvas.drawText(this.formatPercent(bottomPrice), (float)_xOffset, (float)(_chartBottom + 1), chartPaint);
            } else {
               canvas.drawText(this.formatPercent(bottomPrice), (float)_xOffset, (float)(_chartBottom + 1 - 3), chartPaint);
            }

            chartPaint.setAntiAlias(false);
            chartPaint.setStyle(Paint.Style.STROKE);
            // Options without average data hide the average legend. Otherwise the legend stays
            // visible. A chart outside FenshiMainView (the colligate screens' ColligateFenshiView) has no
            // legend.
            if(this.isOption && data instanceof LeadingIndexIntraday) {
               if(true != StringUtils.hasOptionData(this.quote.getProduct())) {
                  if(this.mainView != null) this.mainView.setAverageVisible(false);
               } else {
                  LeadingIndexIntraday optionIntraday = (LeadingIndexIntraday)data;
                  optionIntraday.setIndex(0);
                  chartPaint.setColor(ColorTheme.colorPale);
                  Path pathAverage = new Path();
                  // The option average follows the same level-to-price formula as the range,
                  // mapped to y the same way as the price line.
                  float averageY = (float)(1.0D + (float)_chartBottom * (high - (float)((optionIntraday.getCurrentLevel() + 10000.0F) * price / 10000.0D)) / (high - low));
                  pathAverage.moveTo((float)_chartRight, averageY);

                  for(int avgIndex = 1; avgIndex < this.pointCount; ++avgIndex) {
                     optionIntraday.setIndex(avgIndex);
                     float pointX = (float)avgIndex * (float)_chartWidth / (float)this.totalMinutes + (float)_chartRight;
                     float averagePrice = (float)((optionIntraday.getCurrentLevel() + 10000.0F) * price / 10000.0D);
                     float _avgY = (float)(1.0D + (float)_chartBottom * (high - averagePrice) / (high - low));
                     // A point above the chart top is drawn near the bottom instead.
                     if(_avgY < 0.0F) {
                        _avgY = (float)(_chartBottom + 1 - 3);
                     }

                     // A computed price of 0 keeps the previous level, so the line has no drops to
                     // the axis.
                     if(0.0F != averagePrice) {
                        averageY = _avgY;
                     }

                     pathAverage.lineTo(pointX, averageY);
                  }

                  canvas.drawPath(pathAverage, chartPaint);
                  if(this.mainView != null) this.mainView.setAverageVisible(true);
               }
            } else {
               if(this.mainView != null) this.mainView.setAverageVisible(true);
            }

            if(this.compareData != null) {
               double compareHigh = this.compareData.getSecondField();
               double compareLow = this.compareData.getThirdField();
               // The compared series is centred on its own previous close when one was handed in.
               float compareBase = this.comparePreClose > 0.0F ? this.comparePreClose : this.preClose;
               // The comparison range is made symmetric around its base, the same way the main
               // range is.
               if(compareHigh - compareBase > compareBase - compareLow) {
                  compareLow = compareBase - (compareHigh - compareBase);
               } else {
                  compareHigh = compareBase + (compareBase - compareLow);
               }

               // When the scale was computed and the main range was not stretched, the comparison
               // range is widened instead by 1/scale; for example, scale 0.5 turns a half-range of
               // 0.2 into 0.4, so both lines share one scale.
               if(Double.compare(scale, -1.0D) != 0 && scale <= 1.0D) {
                  compareHigh = (compareHigh - compareBase) / scale + compareBase;
                  compareLow = compareBase - (compareBase - compareLow) / scale;
               }

               chartPaint.setColor(ColorTheme.colorSteel);
               Path comparePath = new Path();
               this.compareData.setIndex(0);
               float compareFirst = this.compareData.getRatio();
               // A first comparison price of 0 starts at the quote's cost price, not at the
               // comparison base.
               float compareY = (float)(1.0D + _chartBottom * (compareHigh - (0.0F == compareFirst ? this.quote.getCostPrice() : compareFirst)) / (compareHigh - compareLow));
               comparePath.moveTo((float)_chartRight, compareY);

               for(int i = 1; i < this.pointCount; ++i) {
                  this.compareData.setIndex(i);
                  float pointX = (float)i * (float)_chartWidth / (float)this.totalMinutes + (float)_chartRight;
                  double compPrice = this.compareData.getRatio();
                  float pointY = (float)(1.0D + _chartBottom * (compareHigh - compPrice) / (compareHigh - compareLow));
                  if(0.0D != compPrice) {
                     compareY = pointY;
                  }

                  comparePath.lineTo(pointX, compareY);
               }

               canvas.drawPath(comparePath, chartPaint);
            }

            // Plain stocks also get an average line from the fourth field; option, special and
            // index types skip it.
            if(data != null && !this.isOption && !StringUtils.isSpecialType(this.quote.getProductType()) && !StringUtils.isIndexType(this.quote.getProductType())) {
               chartPaint.setColor(ColorTheme.colorPale);
               chartPaint.setAntiAlias(true);
               Path pathAverage = new Path();
               data.setIndex(0);
               float firstAverage = data.getFourthField();
               float averageY = (float)((high - (0.0F == firstAverage ? this.quote.getCostPrice() : firstAverage)) * _chartBottom / (high - low) + 1.0D);
               pathAverage.moveTo((float)_chartRight, averageY);

               for(int i = 1; i < this.pointCount; ++i) {
                  data.setIndex(i);
                  float pointX = (float)i * (float)_chartWidth / (float)this.totalMinutes + (float)_chartRight;
                  float _avgY = (float)(1.0D + _chartBottom * (high - data.getFourthField()) / (high - low));
                  // Averages of zero or below keep the previous level.
                  if(!(0.0D >= data.getFourthField())) {
                     averageY = _avgY;
                  }

                  pathAverage.lineTo(pointX, averageY);
               }

               canvas.drawPath(pathAverage, chartPaint);
            }

            chartPaint.setStrokeWidth(1.0F);
            // The crosshair is drawn only with axis text; a selection past the series end is
            // clamped to its last point.
            if(_selectedIndex != 0 && this.showAxisText) {
               if(_selectedIndex > data.getCount()) {
                  _selectedIndex = data.getCount();
               }

               data.setIndex(_selectedIndex - 1);
               chartPaint.setAntiAlias(true);
               chartPaint.setColor(-12237499);
               --_selectedIndex;
               // Crosshair x uses the 0-based minute, the same formula as the series points.
               this.touchX = (float)_selectedIndex * (float)_chartWidth / (float)this.totalMinutes + (float)_chartRight;
               chartPaint.setStrokeWidth(1.0F);
               canvas.drawLine(this.touchX, 1.0F, this.touchX, (float)(_chartBottom + 1), chartPaint);
               double val = data.getRatio();
               float lineY = _chartBottom / 2 + 1;
               // The horizontal line's y is measured from the middle: prices above the cost price
               // are scaled between the middle and the top, prices below between the middle and
               // the bottom. For example, middle 140, price 10, high 10.5 and value 10.25 give 140
               // - 139*0.5 = 70.5; a value of 0 stays at the middle.
               float valueY = val > price ? (float)(lineY - (lineY - 1.0F) * (val - price) / (high - price))
                       : val < price ? (float)(lineY + (_chartBottom + 1 - lineY) * (price - val) / (price - low)) : lineY;
               if(val != 0.0D) {
                  lineY = valueY;
               }

               canvas.drawLine((float)_chartRight, lineY, (float)(_chartRight + _chartWidth), lineY, chartPaint);
               // The previous marker bitmap is recycled before a new one is decoded, and its
               // bounds are saved for isTouchOnMarker.
               if(this.markerBitmap != null) {
                  this.markerBitmap.recycle();
               }

               this.markerBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.graypoint);
               this.markerLeft = this.touchX - (float)(this.markerBitmap.getWidth() / 2);
               this.markerTop = lineY - (float)(this.markerBitmap.getHeight() / 2);
               this.markerWidth = this.markerBitmap.getWidth();
               this.markerHeight = this.markerBitmap.getHeight();
               canvas.drawBitmap(this.markerBitmap, this.touchX - (float)(this.markerBitmap.getWidth() / 2), lineY - (float)(this.markerBitmap.getHeight() / 2), chartPaint);
               float labelRight = (float)_chartRight;
               float oldTextSize = chartPaint.getTextSize();
               String dataLabel = data.getLabel();
               chartPaint.setTextSize((float)this.computeTextSize(dataLabel, ""));
               chartPaint.setTextAlign(Paint.Align.RIGHT);
               chartPaint.setAntiAlias(true);
               chartPaint.setColor(-1);
               Paint.FontMetrics metrics = chartPaint.getFontMetrics();
               int height1 = (int)FloatMath.ceil(metrics.descent - metrics.top) + 2;
               float w1 = chartPaint.measureText(dataLabel);
               chartPaint.setAlpha(255);
               chartPaint.setStyle(Paint.Style.FILL);
               RectF infoBoxRect = new RectF();
               // The price tag sits just left of the series start, vertically centred on the
               // horizontal line; if it would start above the view, it is pushed down by the
               // overflow.
               infoBoxRect.left = labelRight - 10.0F - w1 - 2.0F;
               infoBoxRect.top = lineY - (float)(height1 / 2);
               infoBoxRect.right = labelRight - 2.0F;
               infoBoxRect.bottom = lineY + (float)(height1 / 2);
               if(infoBoxRect.top < 0.0F) {
                  float offset = infoBoxRect.top;
                  infoBoxRect.top = 0.0F;
                  infoBoxRect.bottom -= offset;
               }

               RectF rect = new RectF(infoBoxRect.left - 1.0F, infoBoxRect.top - 1.0F, infoBoxRect.right + 2.0F, infoBoxRect.bottom + 1.0F);
               chartPaint.setColor(-1);
               canvas.drawRect(rect, chartPaint);
               chartPaint.setColor(-12237499);
               chartPaint.setStrokeWidth(0.0F);
               canvas.drawText(dataLabel, labelRight - 5.0F, infoBoxRect.bottom - (float)(height1 / 4), chartPaint);
               // The message goes out on every draw while a minute is selected, not only when the
               // selection changes.
               if(this.messageHandler != null) {
                  float preClosePrice = this.quote.getCostPrice();
                  IntradayMessage active = this.getActiveData();
                  Message message = new Message();
                  message.what = 987;
                  Bundle bundle = new Bundle();
                  bundle.putString("fenshi_time", active.formatOffset(this.selectedIndex - 1));
                  bundle.putString("fenshi_price", active.getLabel());
                  bundle.putInt("fenshi_price_color", ColorTheme.changeColor(active.getRatio(), preClosePrice));
                  // The series is positioned on the unclamped selected minute before the volume
                  // and average are read.
                  active.setIndex(this.selectedIndex - 1);
                  String amount;
                  // A negative total is shown as "--"; funds and index types report getVolume in
                  // 股, and others report the total in 手.
                  if(active.getTotal() < 0L) {
                     amount = "--";
                  } else {
                     long total = active.getTotal();
                     if(this.quote != null && (StringUtils.isFundType(this.quote.getProduct()) || StringUtils.isIndexType(this.quote.getProductType()))) {
                        amount = StringUtils.formatDecimal("" + active.getVolume(), 2) + "股";
                     } else {
                        amount = StringUtils.formatDecimal("" + total, 2) + "手";
                     }
                  }

                  bundle.putString("fenshi_amount", amount);
                  String averagePrice = PriceTableMessage.getFormat(this.quote.getProduct()).format(active.getFourthField());
                  // For options, the average price comes from the current level with the same
                  // 1/10000 formula as the chart.
                  if(this.isOption && active instanceof LeadingIndexIntraday) {
                     averagePrice = "" + PriceTableMessage.getFormat(active.getSecurity()).format((((LeadingIndexIntraday)active).getCurrentLevel() + 10000.0F) * this.quote.getCostPrice() / 10000.0F);
                  }

                  bundle.putString("fenshi_average_price", averagePrice);
                  float averageValue = 0.0F;

                  try {
                     averageValue = Float.valueOf(averagePrice);
                  } catch (Exception e) {
                     // not a plain number: the color is computed from 0
                  }

                  bundle.putInt("fenshi_average_price_color", ColorTheme.changeColor(averageValue, preClosePrice));
                  float change = active.getRatio() - preClosePrice;
                  // Only positive changes get a "+" sign; an invalid price replaces the percentage
                  // with "--".
                  String percent = (change > 0.0F ? "+" : "") + PriceTableMessage.FORMAT_2DP.format(change * 100.0F / preClosePrice) + "%";
                  bundle.putString("fenshi_up_down_persent", StringUtils.isInvalid(active.getRatio()) ? "--" : percent);
                  bundle.putInt("fenshi_up_down_persent_color", ColorTheme.changeColor(active.getRatio(), preClosePrice));
                  message.setData(bundle);
                  this.messageHandler.sendMessage(message);
               }

               chartPaint.setTextSize(oldTextSize);
            }
         }

         // The volume strip and time labels are drawn after the chart, in the area whose top was
         // worked out above.
         this.drawVolumeBars(canvas, this.paint, volumeTopY, width, volumeBarHeight, this.selectedIndex);
         this.drawTimeLabels(canvas, this.paint, width, volumeTopY - 5);
         if(this.selectedIndex != 0) {
            chartPaint = this.paint;
            _selectedIndex = this.selectedIndex;
            IntradayMessage tagData = this.getActiveData();
            if(tagData != null) {
               // Tag x is the selected minute's 0-based position across the width, without the
               // column reserved for axis text, offset by labelWidth.
               float tagX = (float)(width - (this.labelWidth + 1)) * (_selectedIndex - 1) / this.totalMinutes + 0.0F + this.labelWidth;
               --_selectedIndex;
               String timeText = tagData.formatOffset(_selectedIndex);
               chartPaint.setTextAlign(Paint.Align.CENTER);
               chartPaint.setAntiAlias(true);
               chartPaint.setColor(ColorTheme.colorTranslucent);
               Paint.FontMetrics tagMetrics = chartPaint.getFontMetrics();
               int tagHeight = (int)FloatMath.ceil(tagMetrics.descent - tagMetrics.top) + 2;
               float timeWidth = chartPaint.measureText(timeText);
               chartPaint.setAlpha(255);
               chartPaint.setStyle(Paint.Style.FILL);
               RectF tagRect = new RectF();
               tagRect.left = tagX - timeWidth / 2.0F - 10.0F;
               tagRect.top = (float)infoTopY;
               tagRect.right = tagX + timeWidth / 2.0F + 10.0F;
               tagRect.bottom = (float)(infoTopY + tagHeight);
               float shift;
               // The tag is moved inward so it stays inside the view. For example, with width 400
               // and a right edge at 420, it moves left by 22 to end at 398; past the label column
               // on the left, it moves right.
               if((float)width < tagRect.right) {
                  shift = tagRect.right - (float)width + 2.0F;
                  tagRect.right -= shift;
                  tagRect.left -= shift;
               } else if((float)this.labelWidth > tagRect.left) {
                  shift = (float)this.labelWidth - tagRect.left - 3.0F;
                  tagRect.right += shift;
                  tagRect.left += shift;
               }

               RectF frame = new RectF(tagRect.left + 1.0F, tagRect.top - 1.0F, tagRect.right - 1.0F, tagRect.bottom + 1.0F);
               chartPaint.setColor(-1);
               canvas.drawRect(frame, chartPaint);
               chartPaint.setColor(-12237499);
               chartPaint.setStrokeWidth(0.0F);
               canvas.drawText(timeText, (tagRect.left + tagRect.right) / 2.0F, tagRect.bottom - (float)(tagHeight / 4), chartPaint);
            }

            this.drawInfoBox(canvas, this.paint, width, this.selectedIndex);
         }

         // After startRefresh, two circles are drawn at the line's end: one with the animated
         // circleRadius and indicatorPaint, and one fixed at 10 px.
         if(this.indicatorPaint != null) {
            canvas.drawCircle((float)this.lastX, (float)this.lastY, (float)this.circleRadius, this.indicatorPaint);
            this.paint.setColor(-1624076821);
            canvas.drawCircle((float)this.lastX, (float)this.lastY, 10.0F, this.paint);
         }

      }
   }

   /**
    * Key codes 21 and 22 are Android's D-pad left and right; they step the selection and redraw,
    * and all other keys go to the default handling.
    */
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      boolean result = true;
      switch(keyCode) {
      case 21:
         this.moveBackward();
         this.invalidate();
         break;
      case 22:
         this.moveForward();
         this.invalidate();
         break;
      default:
         result = super.onKeyDown(keyCode, event);
         break;
      }

      return result;
   }

   /**
    * Every touch goes through the gesture detector, and its return value decides whether the event
    * is consumed.
    */
   public boolean onTouchEvent(MotionEvent event) {
      Logger2.log("ontouch............");
      return this.gestureDetector.onTouchEvent(event);
   }

   /**
    * A purely horizontal trackball move (y exactly 0) steps the selection by the sign of x and
    * redraws; any vertical component falls through to the default handling.
    */
   public boolean onTrackballEvent(MotionEvent event) {
      float x = event.getX();
      boolean result;
      if(0.0F == event.getY()) {
         if(x > 0.0F) {
            this.moveForward();
         } else if(x < 0.0F) {
            this.moveBackward();
         }

         this.invalidate();
         result = true;
      } else {
         result = super.onTrackballEvent(event);
      }

      return result;
   }
}
