/*
 * A compound widget with minus and plus image buttons around an amount text field. Both buttons
 * share one PurchaseAmountButtonListener. increase and decrease move the amount counter by step
 * (500 by default) and write the result into the field. setAmountText changes the field alone, not
 * the counter. Callers read the amount through getAmountText, which returns the trimmed field
 * text.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;

/**
 * IPO 新股发行申购数量
 *
 */
public class PurchaseAmountNumber extends LinearLayout {

	private Context context;

    /**
     * The counter behind the plus and minus buttons. It starts at zero and is package-private, so
     * classes in this package can reach it.
     */
    int amount = 0;
    private int step = 500;
    private ImageView plusButton, minusButton;
    private EditText amountEdit;
    
    /**
     * Field initialisers run before the constructor bodies call initView, so this listener already
     * exists when it is attached to both buttons.
     */
    View.OnClickListener clickListener = new PurchaseAmountButtonListener(this);

	public PurchaseAmountNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }
    
    public PurchaseAmountNumber(Context context) {
        // Passes a null AttributeSet, as for a widget built in code rather than from XML.
        super(context, null);
        this.context = context;
        initView();
    }

	private void initView() {
        LayoutInflater.from(context).inflate(R.layout.purchase_amount_number_widget, this);
        plusButton = (ImageView) findViewById(R.id.btn_jia);
        plusButton.setOnClickListener(clickListener);
        minusButton = (ImageView) findViewById(R.id.btn_jian);
        minusButton.setOnClickListener(clickListener);
        amountEdit = (EditText) findViewById(R.id.amount_et);
    }
    
    public final EditText getAmountEdit() {
		return amountEdit;
	}

	/**
	 * Only later presses use the new step; the current amount stays as it is.
	 */
	public final void setStep(int step) {
        this.step = step;
    }
    
    public final void setHint(String hint) {
    	amountEdit.setHint(hint);
    }
    
    public final void increase() {
    	// For example, 1000 with step 500 shows "1500". There is no upper bound, so the int can
    	// overflow after very many presses.
    	amount += step;
	    amountEdit.setText(String.valueOf(amount));
    }
    
    public final void setAmountText(String text) {
    	amountEdit.setText(text);
    }
    
    public final void decrease() {
    	// When amount is below one step or not positive, for example 300 with step 500, the field
    	// is set to "0" and amount itself keeps its value.
    	if (amount < step || amount <= 0) {
    		amountEdit.setText("0");
    	} else {
    		amount -= step;
    		amountEdit.setText(String.valueOf(amount));
    	}
    }
    
    public final void setSmallTextSize() {
    	amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
    }
    
    /**
     * Trimmed, so " 500 " reads as "500" and a field of only spaces reads as empty.
     */
    public final String getAmountText() {
    	return amountEdit.getText().toString().trim();
    }

}
