/*
 * Builds the K-line settings dialog from one layout: three moving-average spinners, an indicator
 * picker and six indicator parameter spinners, sized to nearly the screen width. Every number
 * spinner reports changes to one shared KlineSpinnerListener, which collects pending values in
 * paramValues. The picker's listener reshapes the parameter rows. KlineSubmitListener validates
 * the values, saves paramValues to the cache store and messages the handlers. show() builds the
 * indicator list that these listeners look up.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.interfaces.ValueChangeListener;
import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;
import com.wellebex.winner.client.IndicatorInfo;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * K线图设置窗口
 */
public final class KlineSetDialog extends Dialog {

    /**
     * Shared by all nine number spinners, which it tells apart by view id.
     */
    private ValueChangeListener spinnerListener = new KlineSpinnerListener(this);// 均线数量选择
    /**
     * Gets message 9995 from the date listener and 9994 from submit. Both senders skip it when it
     * is null.
     */
    Handler resultHandler;
    /**
     * Gets the chosen index and label on submit. The send has no null check, so this must be set
     * before the dialog is submitted.
     */
    Handler indexHandler;
    NumberSpinner firstMaSpinner;// 均线1
    NumberSpinner secondMaSpinner;// 均线2
    NumberSpinner thirdMaSpinner;// 均线3
    Spinner indicatorSpinner;// 指标spinner
    NumberSpinner[] paramSpinners;// 参数spinner
    LinearLayout paramLayoutOne;// 参数区1
    LinearLayout paramLayoutTwo;// 参数区2
    LinearLayout noParamLayout;// 无参数提示区
    /**
     * Rebuilt in show(). Both listeners index it by spinner position, so its order must match the
     * picker's items.
     */
    List<IndicatorInfo> indicators;// 指标信息
    /**
     * Maps a cache-store key to the int picked for it. A later change to the same spinner
     * overwrites its entry, and submit writes every entry out.
     */
    HashMap<String, Integer> paramValues = new HashMap<String, Integer>();// 待保存的参数值
    String currentParamKey = null;// 当前参数键
    int currentParamValue = 0;// 当前参数值
    /**
     * show() uses this to restore the picker, so the last choice comes back when the dialog
     * reopens.
     */
    int selectedIndex = 0;// 当前选择的指标Index
    /**
     * Same text as the first indicator created in show(), which matches the default selectedIndex
     * of 0.
     */
    String selectedName = "成交量";// 当前指标名称
    private TextView titleView;
    private View.OnClickListener submitListener = new KlineSubmitListener(this);
    private AdapterView.OnItemSelectedListener indicatorSelectedListener = new KlineIndicatorSelectedListener(this);
    private DatePickerDialog.OnDateSetListener dateListener = new KlineDateSetListener(this);

    public KlineSetDialog(Context context) {
        super(context, R.style.centerDialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.quote_kline_set_view, null);
        setContentView(view);
        titleView = (TextView) view.findViewById(R.id.title);
        firstMaSpinner = (NumberSpinner) findViewById(R.id.kline_set_ma_first);
        firstMaSpinner.setLabelRes(R.string.kline_set_ma_1);
        firstMaSpinner.setChangeListener(this.spinnerListener);
        secondMaSpinner = (NumberSpinner) findViewById(R.id.kline_set_ma_second);
        secondMaSpinner.setLabelRes(R.string.kline_set_ma_2);
        secondMaSpinner.setChangeListener(this.spinnerListener);
        thirdMaSpinner = (NumberSpinner) findViewById(R.id.kline_set_ma_third);
        thirdMaSpinner.setLabelRes(R.string.kline_set_ma_3);
        thirdMaSpinner.setChangeListener(this.spinnerListener);
        indicatorSpinner = (Spinner) view.findViewById(R.id.kline_set_ix_spinner);
        indicatorSpinner.setOnItemSelectedListener(this.indicatorSelectedListener);
        Button submitButton = (Button) view.findViewById(R.id.submit_setting);
        submitButton.setOnClickListener(this.submitListener);
        // Slot i holds view kline_set_ix_(i+1). The selection listener fills slot i from line key
        // i, and the spinner listener maps that id back to key i, so the two must stay aligned.
        paramSpinners = new NumberSpinner[6];
        paramSpinners[0] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_1);
        paramSpinners[1] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_2);
        paramSpinners[2] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_3);
        paramSpinners[3] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_4);
        paramSpinners[4] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_5);
        paramSpinners[5] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_6);
        for (int i = 0; i < paramSpinners.length; ++i) {
            paramSpinners[i].setChangeListener(this.spinnerListener);
        }
        paramLayoutOne = (LinearLayout) view.findViewById(R.id.kline_set_ix_param_1);
        paramLayoutTwo = (LinearLayout) view.findViewById(R.id.kline_set_ix_param_2);
        noParamLayout = (LinearLayout) view.findViewById(R.id.kline_set_no_param);

        // 总是可以点击对话框外部关闭对话框
        setCanceledOnTouchOutside(true);
        // size的调整
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // Width is the screen width less 10dp, centred with zero x/y offset. For example, if
        // dipToPx(10) returns 30, a 1080px screen gives a 1050px dialog.
        int maxX = display.getWidth();
        // position的调整
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置x,y轴位置
        wl.x = 0;
        wl.y = 0;
        // 设置宽高
        wl.width = maxX - StringUtils.dipToPx(10);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    public final void setResultHandler(Handler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public final void setIndexHandler(Handler indexHandler) {
        this.indexHandler = indexHandler;
    }

    @Override
    public final void setTitle(int resId) {
        titleView.setText(resId);
    }

    @Override
    public final void setTitle(CharSequence message) {
        titleView.setText(message);
    }

    @Override
    public final void show() {
        // The three moving-average values are reloaded from the cache store on every show, so
        // spinner edits that were never submitted are not shown again.
        RuntimeConfig cacheStore = WinnerApplication.getInstance().getCacheStore();
        int ma1 = cacheStore.getInt("kline_set_ma1");
        firstMaSpinner.setValue(ma1);
        int ma2 = cacheStore.getInt("kline_set_ma2");
        secondMaSpinner.setValue(ma2);
        int ma3 = cacheStore.getInt("kline_set_ma3");
        thirdMaSpinner.setValue(ma3);
        // Its 15 entries and their order set the positions that both listeners index by.
        indicators = new ArrayList<IndicatorInfo>(15);
        indicators.add(IndicatorInfo.createIndicator("成交量", "成交量"));
        indicators.add(IndicatorInfo.createIndicator("MACD", "MACD"));
        indicators.add(IndicatorInfo.createIndicator("RSI", "RSI"));
        indicators.add(IndicatorInfo.createIndicator("WR", "WR"));
        indicators.add(IndicatorInfo.createIndicator("KDJ", "KDJ"));
        indicators.add(IndicatorInfo.createIndicator("PSY", "PSY"));
        indicators.add(IndicatorInfo.createIndicator("BIAS", "BIAS"));
        indicators.add(IndicatorInfo.createIndicator("BOLL", "BOLL"));
        indicators.add(IndicatorInfo.createIndicator("DMA", "DMA"));
        indicators.add(IndicatorInfo.createIndicator("ASI", "ASI"));
        indicators.add(IndicatorInfo.createIndicator("VR", "VR"));
        indicators.add(IndicatorInfo.createIndicator("OBV", "OBV"));
        indicators.add(IndicatorInfo.createIndicator("DMI", "DMI"));
        indicators.add(IndicatorInfo.createIndicator("VOL", "VOL"));
        indicators.add(IndicatorInfo.createIndicator("CCI", "CCI"));
        List<String> labels = new ArrayList<String>(indicators.size());
        for (IndicatorInfo info : indicators) {
            labels.add(info.getLabel());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getContext(),
            R.layout.spinner_item_mktbuy, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        indicatorSpinner.setAdapter(adapter);
        // Restores the index last picked. The picker's item-selected callback then lets the
        // indicator listener fill the parameter rows.
        indicatorSpinner.setSelection(selectedIndex);
        super.show();
    }
}
