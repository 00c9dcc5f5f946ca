/*
 * Grid adapter that serves a fixed list of prebuilt Button views: count, items and views all come
 * straight from the list given at construction, with a null list treated as empty. Item ids are
 * the positions themselves.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

public final class TradeButtonAdapter extends BaseAdapter {

	final TradeNineCaseView owner;
	private ArrayList<Button> buttons;
	private Context context;

	/**
	 * The list is stored as given, not copied, and must hold only Button objects, since getButton
	 * casts each element; the owner and context are kept but not read by the adapter methods.
	 */
	public TradeButtonAdapter(TradeNineCaseView owner,Context context, ArrayList result) {
		this.owner = owner;
		this.buttons = result;
		this.context = context;
	}

	/**
	 * Returns null when no list was given; otherwise an index outside the list throws from
	 * ArrayList.get.
	 */
	private Button getButton(int i) {
		return (buttons == null) ? null : (Button) buttons
				.get(i);
	}

	@Override
	public final int getCount() {
		return (buttons == null) ? 0 : buttons.size();
	}

	@Override
	public final Object getItem(int position) {
		return getButton(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Each position always returns its own Button, so a recycled view is not reused here.
		return getButton(position);
	}
}
