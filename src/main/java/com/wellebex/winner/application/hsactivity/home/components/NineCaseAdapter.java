/*
 * Feeds a fixed list of prebuilt buttons to a grid. Each position returns the button itself as its
 * view.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

public final class NineCaseAdapter extends BaseAdapter
{
	final NineCaseComponent owner;
	private ArrayList<Button> buttons;
	private Context context;

	public NineCaseAdapter(NineCaseComponent component, Context context, ArrayList buttonList)
	{
		owner = component;
		buttons = buttonList;
		this.context = context;
	}

	private Button getButton(int i)
	{
		// A null list gives a null item, but getCount reports zero in that case, so the grid never
		// asks for one.
		return buttons != null ? buttons.get(i) : null;
	}

	@Override
	public final int getCount()
	{
		if (buttons == null)
			return 0;
		else
			return buttons.size();
	}

	@Override
	public final Object getItem(int i)
	{
		return getButton(i);
	}

	@Override
	public final long getItemId(int i)
	{
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		if (view == null)
		{
			Button button = new Button(context);
		}
		// The same Button object comes back for a position on every call, and the passed-in view
		// is not used.
		return getButton(i);
	}
}
