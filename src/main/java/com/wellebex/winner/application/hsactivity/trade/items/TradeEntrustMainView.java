/*
 * Serves as the base panel for entrust forms: a subclass supplies a layout id and widget lookups,
 * registers its input fields and reacts to code entry and spinner picks through overridable hooks.
 * Each EditText passed to addTextWatcher gets an InputLimitWatcher whose callback finds the field
 * in textWatcherMap and forwards to onTextChanged. There the panel switches to code-entered mode
 * once the trade code has six characters. Mode changes go to the EntrustViewListener, which
 * setListener installs and at once puts in default mode. Text for fields without a TextView is
 * kept in labelValues, so setTextValue and getText still work.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 委托的窗口 动态初始化UI
 */
public class TradeEntrustMainView extends LinearLayout {
	private Map<FieldName, String> labelValues; //没有对应TextView时保存的文字
	private List<EditText> editTexts; // 注册的输入框
	protected EntrustViewListener listener; //面板模式监听
	Map<ValidationListener, EditText> textWatcherMap; // 回调与输入框的对应

	/**
	 * Both constructors inflate and then call onInit; because these are constructor calls, a
	 * subclass's own field initializers have not run yet when its getLayoutId and onInit execute.
	 */
	public TradeEntrustMainView(Context context) {
		super(context);
		initLayout();
		onInit();
	}
	public TradeEntrustMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout();
		onInit();
	}

	/**
	 * A layout id of -1, the base default, inflates nothing.
	 */
	private void initLayout() {
		int id = getLayoutId();
		if (id != -1) {
			inflate(getContext(),id, this);
		}
	}

	protected int getLayoutId() {
		return -1;
	}

	protected void onInit() {
	}

	public void onDetach(){

	}
 //////////////////////////////////////////////////////////////////////////////
	// 组件相关
	//////////////////////////////////////////////////////////////////////////////
	public final void setTextValue(FieldName name, String text) {
		TextView view = getTextView(name);
		if (view == null) {
			if (labelValues == null) {
				labelValues = new HashMap<FieldName, String>();
			}
			if (text == null) {
				labelValues.remove(name);
			} else {
				labelValues.put(name, text);
			}
		} else {
			view.setText((text == null) ? "" : text);
		}
	}

	/**
	 * Sets a string resource on the field's label; fields without a label are skipped silently.
	 */
	public final void setTextById(FieldName name, int id) {
		TextView view = getLabel(name);
		if (view != null) {
			view.setText(id);
		}
	}
	/**
	 * Only the trade code field is handled: exactly six characters switches to CODE_ENTERED, and
	 * any other length, while typing or deleting, calls onTradeCodeChanged.
	 */
	protected void onTextChanged(EditText view, CharSequence s) {
		switch (view.getId()) {
			case R.id.trade_code:
			if (s.length() == 6) {
				setPanelMode(EntrustAction.CODE_ENTERED);
			} else {
				onTradeCodeChanged();
			}
			break;
		}
	}

	/**
	 * Does nothing until setListener has supplied a listener.
	 */
	public final void setPanelMode(int mode) {

		if (this.listener != null) {
			this.listener.onPanelModeChanged(mode);
		}
	}

	protected void onTradeCodeChanged() {
	}
	protected void onItemSelected(AdapterView<?> adapter, int pos) {
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////////
	/////////重写，方便子类获取
	//////////////////////////////////////////////////////////////////////////////////////////////////////

	public CheckBox getCheckBox(FieldName name) {
		return null;
	}
	public Spinner getSpinner(FieldName name) {
		return null;
	}
	public TextView getTextView(FieldName name) {
		return null;
	}
	public TextView getLabel(FieldName name) {
		return null;
	}
	public LinearLayout getLayout(FieldName name) {
		return null;
	}
	public TableRow getTableRow(FieldName name) {
		return null;
	}

	////////////////////////////////////////////////////////////////////
	///////将输入的值进行验证的相关函数
	////////////////////////////////////////////////////////////////////
	public final String getText(FieldName name) {
		String text = null;
		TextView view = getTextView(name);
		if (view == null) {
			if (labelValues != null && labelValues.containsKey(name)) {
				text = this.labelValues.get(name);
			}
		} else {
			text = view.getText().toString();
		}
		return text;
	}
	public final List<EditText> getEditTexts() {
		return editTexts;
	}

	/**
	 * 清空所有注册的输入框
	 */
	public void clearInput() {
		// Only EditTexts added through registerEditText or addTextWatcher are cleared.
		if (editTexts != null) {
			for (EditText editText : editTexts) {
				editText.setText("");
			}
		}
	}

	/**
	 * Accepts only values of at least 0.0001 written as digits with optional dots: the two range
	 * tests together leave d >= 0.0001, and each part between dots must pass StringUtils.isDigits.
	 * Example: 12.50 passes, -3 and 0.00001 fail on range, and text Double.parseDouble rejects,
	 * such as an empty field, fails through the caught exception. A null field gives false.
	 */
	public static boolean isValidNumber(EditText editText) {
		boolean isValidNumber = false;
		if (editText != null) {
			try {
				double d = Double.parseDouble(editText.getText().toString());
				if (d <= -0.0001D || d >= 0.0001D) {
					if (d > -0.0001D) {
						String[] parts = editText.getText().toString().split("\\.");
						for (String part : parts) {
							if(!StringUtils.isDigits(part)){
								return isValidNumber;
							}
						}
						isValidNumber = true;
					}
				}
			} catch (Exception e) {
			}
		}
		return isValidNumber;

	}
	public boolean isValid() {
		return true;
	}

	protected final void registerEditText(EditText editText) {
		if (this.editTexts == null) {
			this.editTexts = new ArrayList<EditText>();
		}
		this.editTexts.add(editText);
	}

	/**
	 * Registers the field for clearInput and gives it its own callback, recorded in textWatcherMap
	 * so the callback can find the field it belongs to; a null field is ignored.
	 */
	protected final void addTextWatcher(EditText text, int type) {
		if (text != null) {
			registerEditText(text);
			TextChangeCallback watcherCallback = new TextChangeCallback(this);
			InputLimitWatcher limitWatcher = new InputLimitWatcher(type, 100);
			limitWatcher.setValidationListener(watcherCallback);
			text.addTextChangedListener(limitWatcher);
			if (text != null) {
				if (this.textWatcherMap == null) {
					this.textWatcherMap = new HashMap<ValidationListener, EditText>();
				}
				this.textWatcherMap.put(watcherCallback, text);
			}

		}
	}
	/**
	 * All bound spinners share one listener, which forwards to onItemSelected.
	 */
	protected final void bindSpinner(Spinner spinner) {
		if (spinner != null) {
			spinner.setOnItemSelectedListener(this.spinnerListener);
		}
	}

	protected void setDefaultMode() {
		setPanelMode(EntrustAction.DEFAULT_MODE);
	}

	/**
	 * Sets the listener and immediately sends it DEFAULT_MODE through setDefaultMode, which
	 * subclasses may override.
	 */
	public final void setListener(EntrustViewListener listener) {
		this.listener = listener;
		setDefaultMode();
	}
	/**
	 * Initialized with the other fields before the constructor body runs, so it already exists
	 * when a subclass binds spinners in onInit.
	 */
	private AdapterView.OnItemSelectedListener spinnerListener = new ItemSelectListener(this);

	static class ItemSelectListener implements AdapterView.OnItemSelectedListener {
		private TradeEntrustMainView mainView;

		public ItemSelectListener(TradeEntrustMainView view) {
			this.mainView = view;
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
			((TradeEntrustMainView)this.mainView).onItemSelected(parent, pos);
		}
		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {

		}
	}

	/**
	 * ValidationListener passes only the text, so the callback scans textWatcherMap for the entry
	 * whose key is itself (by identity) and forwards that field with the text; if no entry
	 * matches, nothing happens.
	 */
	static class TextChangeCallback implements ValidationListener {

		private TradeEntrustMainView view;

		public TextChangeCallback(TradeEntrustMainView mainView) {
			this.view = mainView;
		}

		@Override
		public void onTextChanged(CharSequence s) {
			for(Map.Entry<ValidationListener, EditText> entryView : this.view.textWatcherMap.entrySet()) {
				if(entryView.getKey() == this) {
					this.view.onTextChanged(entryView.getValue(), s);
					break;
				}
			}
		}
	}



}
