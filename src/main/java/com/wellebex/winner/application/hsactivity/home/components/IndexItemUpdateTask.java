/*
 * Copies one IndexItem's texts and colors into its row's TextViews; refreshViews posts one of
 * these tasks for each item to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.widget.TextView;

final class IndexItemUpdateTask implements Runnable {
	
	final TextView volumeView;
	
	final TextView percentView;
	
	final TextView nameView;
	
	final TextView priceView;
	
	final TextView changeView;
	
	final IndexItem item;
	
	final IndexWidget owner;
	
	 IndexItemUpdateTask(IndexWidget owner, TextView nameView, IndexItem item,
			TextView volumeView, TextView priceView, TextView percentView, TextView changeView) {
		super();
		this.owner=owner;
		this.nameView=nameView;
		this.item=item;
		this.volumeView=volumeView;
		this.priceView=priceView;
		this.changeView=changeView;
		this.percentView=percentView;
	}

	@Override
	public final void run() {
		nameView.setText(item.name);
		volumeView.setText(item.volumeText);
		// Name and volume colors are applied only when the widget is not in text mode.
		if (!owner.textMode) {
			nameView.setTextColor(item.nameColor);
			volumeView.setTextColor(item.volumeColor);
		}
		priceView.setText(item.priceText);
		// When a layout has no separate percent view, changeView shows percentText and changeText
		// together, separated by four spaces.
		if (percentView != null) {
			percentView.setTextColor(item.changeColor);
			percentView.setText(item.changeText);
			changeView.setText(item.percentText);
		} else {
			changeView.setText(item.percentText + "    "
					+ item.changeText);
		}
		// If changeColor equals -232756, the price and change views keep the color they already
		// have.
		if (item.changeColor != -232756) {
			changeView.setTextColor(item.changeColor);
			priceView.setTextColor(item.changeColor);

		}
	}
}
