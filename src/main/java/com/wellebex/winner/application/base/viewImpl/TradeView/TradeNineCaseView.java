/*
 * Grid of function buttons in three columns, built from TradeItemConfig entries. setItems must be
 * called before createView, which inflates the grid layout into the parent, turns each config into
 * a button through the inherited createButton, and serves the buttons through a
 * TradeButtonAdapter.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.home.components.FunctionButtonsComponent;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;

import java.util.ArrayList;
import java.util.List;

public class TradeNineCaseView extends FunctionButtonsComponent {

	protected ArrayList<Button> buttons;  
	protected NineCaseGridView gridView;
	protected List<TradeItemConfig> items;
	
	public TradeNineCaseView(Activity activity ){
		super(activity,null);
	}

	@Override
	public void createView(ViewGroup parent) {
		// Inflating with the parent as root attaches the layout to it and returns the parent
		// itself, so the grid is looked up inside the parent.
		ViewGroup l = (ViewGroup) ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.home_ninecase_layout, parent);

		gridView = (NineCaseGridView) l.findViewById(R.id.ninecase);

		gridView.setNumColumns(3);

		buttons = new ArrayList<Button>();

		
		
		// A null items list throws here; null entries and configs for which createButton returns
		// null are skipped, so the grid can hold fewer buttons than configs.
		for (TradeItemConfig txtcfg : items) {

			Button btn = (txtcfg!=null)?(createButton(txtcfg.getLabel(), txtcfg.getIconRes(), txtcfg.getId(), txtcfg.getType(),txtcfg.getCode())):null;
			if(btn == null)
				continue;
			if (btn != null) {
				buttons.add(btn);
			}
		}

		TradeButtonAdapter adapter = new TradeButtonAdapter(this,
				activity, buttons);
		gridView.setAdapter(adapter);
	}

	
	public final void setItems(List<TradeItemConfig> items){
		this.items = items;
	}

	@Override
	protected final int getButtonLayoutId() {
		return R.layout.home_ninecase_button_item;
	}

	/**
	 * Null until createView has run.
	 */
	public final GridView getGridView(){
		return this.gridView;
	}
}
