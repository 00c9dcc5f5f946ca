/*
 * Handles every click on the futures order form by view id. Two buttons step the price down or up:
 * when initialValue is positive they use StringUtils tick rounding, otherwise they step one unit
 * in the last shown decimal place. Two buttons step the lot amount, four submit an order with a
 * direction and an open or close label, and the quote and position labels copy their text into the
 * price or amount field. Each step rewrites the field and puts the cursor at its end.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

import java.text.DecimalFormat;

/**
 * Holds the order activity whose fields it both reads and writes: priceInput, amountInput,
 * stockPrice, initialValue and the quote views.
 */
final class OrderButtonClickListener implements View.OnClickListener {
    final FuturesPuTongWeiTuoActivity activity;

    OrderButtonClickListener(final FuturesPuTongWeiTuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each price and amount step case ends with return inside its own block, so none falls
        // into the next case; the later cases end with break.
        switch (view.getId()) {
            case R.id.ImageButton01: {
                Log.d("", "--------------------->>>>>>>>>>>>>>>>>>>>>>>>>");
                String priceString = this.activity.priceInput.getText().toString();
                // Only this branch catches a bad number with a toast. In the decimal branch below,
                // a parse failure is caught without a toast.
                if (this.activity.initialValue > 0) {
                    try {
                        this.activity.stockPrice = Double.parseDouble(priceString);
                        // In tick mode the parsed price goes with initialValue to floorToTick and
                        // is clamped at 0, so a step down never shows a negative value.
                        // String.valueOf writes it back in double form, so a whole price shows as
                        // 12.0.
                        this.activity.stockPrice =
                            StringUtils
                                .floorToTick(this.activity.stockPrice, this.activity.initialValue);
                        if (this.activity.stockPrice < 0) {
                            this.activity.stockPrice = 0;
                        }
                        this.activity.priceInput.setText(String
                                .valueOf(this.activity.stockPrice));// 把计算后的数值重新放到EditText控件中
                        Editable etext = this.activity.priceInput.getText();
                        Selection.setSelection(etext, etext.length());// 光标移动放到文字末尾
                        return;
                    } catch (NumberFormatException e1) {
                        Toast.makeText(this.activity, "价格格式有误，请检查", Toast.LENGTH_SHORT).show();
                        e1.printStackTrace();
                        return;
                    }

                } else {
                    // Text with no dot is treated as a whole number, so 5 becomes 4. A value of 1
                    // would become 0, which fails V > 0, so the field keeps 1. Empty or
                    // non-numeric text is caught and only logged.
                    if (priceString.indexOf(".") == -1) {// 整型加减的操作
                        try {// 转换成整型加减
                            int V = Integer.valueOf(Integer.parseInt(priceString));
                            V = V - 1;
                            if (V > 0) {
                                this.activity.priceInput.setText(String.valueOf(V));
                                Editable etext = this.activity.priceInput.getText();
                                Selection.setSelection(etext, etext.length());// 光标移动放到文字末尾
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else if (priceString.indexOf(".") != -1) {

                        try {
                            this.activity.stockPrice = Double.parseDouble(priceString);// 把字符串转换成double型
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return;
                        }
                        // 获取小数位
                        int m = priceString.length()
                            - (priceString.indexOf(".") + 1);

                        // 根据小数位宽度逐次做减量运算并重新四舍五入取近值后转换成字符串
                        // 减后不大于0时落入下一档继续减，价格文本保持不变
                        switch (m) {
                            // Worked case of the fall-through: for text 0.1, taking off 0.1 leaves
                            // exactly 0, so 0.01, 0.001 and 0.0001 are taken off in turn.
                            // stockPrice ends at -0.0111 while the text stays 0.1.
                            case 1:
                                this.activity.stockPrice = this.activity.stockPrice - 0.1;
                                if (this.activity.stockPrice > 0) {
                                    DecimalFormat format = new DecimalFormat("0.0");// 规定小数点后留一位

                                    priceString = format.format(this.activity.stockPrice);
                                    break;
                                }
                            case 2:

                                this.activity.stockPrice = this.activity.stockPrice - 0.01;
                                if (this.activity.stockPrice > 0) {
                                    DecimalFormat format = new DecimalFormat("0.00");// 规定小数点后留两位
                                    priceString = format.format(this.activity.stockPrice);
                                    break;
                                }
                            case 3:
                                this.activity.stockPrice = this.activity.stockPrice - 0.001;
                                if (this.activity.stockPrice > 0) {
                                    DecimalFormat format = new DecimalFormat("0.000");// 规定小数点后留三位
                                    priceString = format.format(this.activity.stockPrice);
                                    break;
                                }
                            case 4:
                                this.activity.stockPrice = this.activity.stockPrice - 0.0001;
                                if (this.activity.stockPrice > 0) {
                                    DecimalFormat format = new DecimalFormat("0.0000");// 规定小数点后留四位
                                    priceString = format.format(this.activity.stockPrice);
                                }
                                break;
                            // More than four decimals, or a trailing dot that gives m = 0 (3.
                            // parses as 3.0), leaves the text as typed; stockPrice still holds the
                            // parsed value.
                            default:
                                break;
                        }
                        // The text is set even when it is unchanged, which runs any TextWatcher
                        // attached to priceInput again.
                        this.activity.priceInput.setText(priceString);
                        Editable etext = this.activity.priceInput.getText();
                        Selection.setSelection(etext, etext.length());// 光标移动放到文字末尾
                    }
                    return;
                }
            }
            case R.id.ImageButton02: {
                String priceString = this.activity.priceInput.getText().toString();
                if (this.activity.initialValue > 0) {
                    try {
                        this.activity.stockPrice = Double.parseDouble(priceString);
                        // The tick-mode step up uses ceilToTick with initialValue. Unlike the step
                        // down there is no clamp at 0, and the text again uses the String.valueOf
                        // double form.
                        this.activity.stockPrice =
                            StringUtils
                                .ceilToTick(this.activity.stockPrice, this.activity.initialValue);
                        this.activity.priceInput.setText(String
                                .valueOf(this.activity.stockPrice));// 把计算后的数值重新放到EditText控件中
                        Editable etext = this.activity.priceInput.getText();
                        Selection.setSelection(etext, etext.length());// 光标移动放到文字末尾
                        return;
                    } catch (NumberFormatException e1) {
                        Toast.makeText(this.activity, "价格格式有误，请检查", Toast.LENGTH_SHORT).show();
                        e1.printStackTrace();
                        return;
                    }
                } else {
                    // A whole number just gains 1 with no upper check, so 9 becomes 10; empty or
                    // non-numeric text is only logged.
                    if (priceString.indexOf(".") == -1) {// 整型加减的操作
                        try {// 转换成整型加减
                            int V = Integer.valueOf(Integer.parseInt(priceString)).intValue();
                            V = V + 1;
                            this.activity.priceInput.setText(String.valueOf(V));
                            Editable etext = this.activity.priceInput.getText();
                            Selection.setSelection(etext, etext.length());// 光标移动放到文字末尾
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else if (priceString.indexOf(".") != -1) {

                        try {
                            this.activity.stockPrice = Double.parseDouble(priceString);// 把字符串转换成double型
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return;
                        }
                        // 获取小数位
                        int n = priceString.length()
                            - (priceString.indexOf(".") + 1);

                        // 根据小数位宽度做增量运算并重新四舍五入取近值后转换成字符串
                        switch (n) {
                            case 1: {
                                this.activity.stockPrice = this.activity.stockPrice + 0.1;
                                DecimalFormat format = new DecimalFormat("0.0");// 规定小数点后留一位
                                priceString = format.format(this.activity.stockPrice);
                                break;
                            }
                            case 2: {

                                this.activity.stockPrice = this.activity.stockPrice + 0.01;
                                DecimalFormat format = new DecimalFormat("0.00");// 规定小数点后留两位
                                priceString = format.format(this.activity.stockPrice);
                                break;
                            }
                            case 3: {
                                this.activity.stockPrice = this.activity.stockPrice + 0.001;
                                DecimalFormat format = new DecimalFormat("0.000");// 规定小数点后留三位
                                priceString = format.format(this.activity.stockPrice);
                                break;
                            }
                            case 4: {
                                this.activity.stockPrice = this.activity.stockPrice + 0.0001;
                                DecimalFormat format = new DecimalFormat("0.0000");// 规定小数点后留四位
                                priceString = format.format(this.activity.stockPrice);
                                break;
                            }
                            // A width of zero or above four leaves the text as typed.
                            default:
                                break;
                        }
                        this.activity.priceInput.setText(priceString);
                        Editable etext = this.activity.priceInput.getText();
                        Selection.setSelection(etext, etext.length());// 光标移动放到文字末尾
                    }
                    return;
                }
            }
            // The amount steps down by one but not below 1. For example, 3 becomes 2, while 1
            // would give 0 and is left unchanged. The text is trimmed before parsing, and empty or
            // non-numeric text is only logged.
            case R.id.ImageButton03: {// 手数采用加一减一的方式就可以了
                String priceString = this.activity.amountInput.getText().toString().trim();
                try {
                    int V = Integer.valueOf(Integer.parseInt(priceString)).intValue();
                    V = V - 1;
                    if (V > 0) {
                        this.activity.amountInput.setText(String.valueOf(V));
                        Editable etext = this.activity.amountInput.getText();
                        Selection.setSelection(etext, etext.length());// 光标移动放到文字末尾
                        return;
                    }
                    return;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case R.id.ImageButton04: {
                String priceString = this.activity.amountInput.getText().toString().trim();
                // An empty amount is set to 1 rather than parsed, so the first tap on plus starts
                // at one lot; otherwise the parsed value gains 1.
                if (priceString.trim().length() <= 0) {
                    this.activity.amountInput.setText("1");
                    Editable etext = this.activity.amountInput.getText();
                    Selection.setSelection(etext, etext.length());// 光标移动放到文字末尾
                } else {
                    try {
                        int V = Integer.valueOf(Integer.parseInt(priceString)).intValue();
                        V = V + 1;
                        this.activity.amountInput.setText(String.valueOf(V));
                        Editable etext = this.activity.amountInput.getText();
                        Selection.setSelection(etext, etext.length());// 光标移动放到文字末尾
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            // The four order buttons pass the activity, a direction label (buy or sell) and an
            // action label (open or close) to the static submitEntrust.
            case R.id.buy_open:
                FuturesPuTongWeiTuoActivity.submitEntrust(this.activity, "买入", "开仓");
                break;
            case R.id.sale_open:
                FuturesPuTongWeiTuoActivity.submitEntrust(this.activity, "卖出", "开仓");
                break;
            case R.id.buy_close:
                FuturesPuTongWeiTuoActivity.submitEntrust(this.activity, "买入", "平仓");
                break;
            case R.id.sale_close:
                FuturesPuTongWeiTuoActivity.submitEntrust(this.activity, "卖出", "平仓");
                break;
            // The remaining cases copy a label's text straight into priceInput (latestPrice,
            // sell1Price, buy1Price, dailyLimit, lastClose, limitDown views) or amountInput
            // (sell1Amount, buy1Amount, holdBuy, holdSell views), without parsing or checking it.
            case R.id.zuixin_tv:
                this.activity.priceInput.setText(this.activity.latestPriceView.getText());
                break;
            case R.id.ftt_sell1_price_tv:
                this.activity.priceInput.setText(this.activity.sell1PriceView.getText());
                break;
            case R.id.ftt_buy1_price_tv:
                this.activity.priceInput.setText(this.activity.buy1PriceView.getText());
                break;
            case R.id.ftt_sell1_amount_tv:
                this.activity.amountInput.setText(this.activity.sell1AmountView.getText());
                break;
            case R.id.ftt_buy1_amount_tv:
                this.activity.amountInput.setText(this.activity.buy1AmountView.getText());
                break;
            case R.id.dailylimit_tv:
                this.activity.priceInput.setText(this.activity.dailyLimitView.getText());
                break;
            case R.id.last_close_tv:
                this.activity.priceInput.setText(this.activity.lastCloseView.getText());
                break;
            case R.id.limitdown_tv:
                this.activity.priceInput.setText(this.activity.limitDownView.getText());
                break;
            case R.id.chicang_buy_tv:
                this.activity.amountInput.setText(this.activity.holdBuyView.getText());
                break;
            case R.id.chicang_sell_tv:
                this.activity.amountInput.setText(this.activity.holdSellView.getText());
                break;
        }
    }
}
