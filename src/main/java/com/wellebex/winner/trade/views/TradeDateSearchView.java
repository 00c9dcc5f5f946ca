/*
 * Holds a begin and an end date box for history queries, and tapping either box opens a date
 * picker through DateClickListener. Both boxes hold yyyy-MM-dd text and start as a seven-day span
 * that ends today, or yesterday under one config value. Every valid pair is reported to the
 * DateSearchListener, whether it was checked after a picker choice or on request.
 */
package com.wellebex.winner.trade.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 交易-历史查询-日期范围选择
 *
 */
public class TradeDateSearchView extends AbstractView {

    /**
     * Both boxes are set in initView and read by DateClickListener and DateSetListener. Their
     * yyyy-MM-dd text is parsed by fixed offsets there and by SimpleDateFormat here.
     */
    TextView beginDateView;
    TextView endDateView;


    public TradeDateSearchView(Context context) {
        super(context);
    }

    public TradeDateSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 监听器
     */
    private DateSearchListener listener;
    /**
     * 点击事件监听
     */
    View.OnClickListener clickListener = new DateClickListener(this);

    /**
     * 验证日期范围，有效时通知监听器
     */
    final boolean checkDateRange ()
    {
        // Equal dates count as valid. A date that fails to parse makes the result false without
        // notifying.
        boolean flag = false;
        String beginString = beginDateView.getText().toString();
        String endString = endDateView.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date begin = sdf.parse(beginString);
            Date end = sdf.parse(endString);
            if (end.getTime() >= begin.getTime())
            {
                // A valid range notifies the listener as a side effect, so each call reports the
                // range again.
                if (listener != null)
                    listener.onDateRangeSelected(beginString, endString);
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    protected final void initView() {
        inflate(getContext(), R.layout.trade_date_search_view, this);
        beginDateView = (TextView)findViewById(R.id.begin_date_textview);
        endDateView = (TextView)findViewById(R.id.end_date_textview);
        findViewById(R.id.begin_date).setOnClickListener(clickListener);
        findViewById(R.id.end_date).setOnClickListener(clickListener);

        // Config value "0" moves the end date back one day (86400000 ms); any other value, or
        // none, keeps today.
        long timenow = System.currentTimeMillis();
        String type = WinnerApplication.getInstance().getConfigStore().getString("trade_history_query_time_type");
        if (type != null && type.equals("0")) { // 配置为"0"时结束日期取前一天
            timenow -= 86400000L;
        }
        Date date = new Date(timenow);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        endDateView.setText(StringUtils.formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)));
        // Setting the day to seven less relies on Calendar's lenient default: day 3 becomes -4 and
        // resolves into the previous month, giving the date seven days earlier.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 7);
        beginDateView.setText(StringUtils.formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)));
    }

    /**
     * 设置日期选择监听
     */
    public final void setListener(DateSearchListener listener) {
        // Reattaches the same shared click listener to both boxes before storing the listener.
        findViewById(R.id.begin_date).setOnClickListener(clickListener);
        findViewById(R.id.end_date).setOnClickListener(clickListener);
        this.listener = listener;
    }

    /**
     * 检查日期范围
     */
    public final boolean isDateRangeValid()
    {
        // A valid range also notifies the listener here, just as a picker choice does.
        return checkDateRange();
    }

}
