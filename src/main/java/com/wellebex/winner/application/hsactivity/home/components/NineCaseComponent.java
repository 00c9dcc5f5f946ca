/*
 * Builds the home grid of function buttons from a comma-separated config string. It inflates the
 * grid layout, turns each "id:caption" entry into a button through createFunctionButton, and hands
 * the list to a NineCaseAdapter. setConfig must be called before createView, because createView
 * splits the config straight away.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.wellebex.stockwinner.hazq.R;

import java.util.ArrayList;

public final class NineCaseComponent extends FunctionButtonsComponent
{
	protected ArrayList<Button> buttons;
	protected NineCaseGridView gridView;
	private String config;

	public NineCaseComponent(Activity activity, Handler handler)
	{
		super(activity, handler);
	}

	// virtual from FunctionButtonsComponent
	@Override
	public final void createView(ViewGroup vg)
	{
		// Inflating with vg as root attaches the layout and returns vg, so the grid is found
		// anywhere in the container.
		View view = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.home_ninecase_layout, vg);
		gridView = (NineCaseGridView)((ViewGroup)view).findViewById(R.id.ninecase);
		buttons = new ArrayList();

		// config entries look like "id:caption", separated by commas
		String[] entries = config.split(",");
		for (int i = 0; i < entries.length; i++)
		{
			Button button;
			if (entries[i] == null || entries[i].length() <= 0 || entries[i].split(":").length < 2 || (button = createFunctionButton(entries[i].split(":")[0], entries[i].split(":")[1])) == null)
				continue;
			// Sets 15 pixels between each button's compound drawable and its text.
			button.setCompoundDrawablePadding(15);
			if (button != null)
				buttons.add(button);
		}

		gridView.setAdapter(new NineCaseAdapter(this, activity, buttons));
	}

	public final void setConfig(String s)
	{
		config = s;
	}

	public final GridView getGridView()
	{
		return gridView;
	}

	// virtual from FunctionButtonsComponent
	@Override
	protected final int getButtonLayoutId()
	{
		return R.layout.home_ninecase_button_item;
	}
}
