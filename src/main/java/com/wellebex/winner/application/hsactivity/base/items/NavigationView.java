/*
 * Inflates winner_list_navigation_layout into this LinearLayout and keeps its previous and next
 * buttons, both of which start disabled.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;

public class NavigationView extends LinearLayout {
	private Button previousButton;
	private Button nextButton;

	public NavigationView(Context context) {
		super(context);
		
		// Inflating with this as root and attachToRoot true adds the layout's views as children,
		// so findViewById below finds the buttons.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.winner_list_navigation_layout, this, true);
		
		previousButton = (Button) findViewById(R.id.nav_pre_btn);
		previousButton.setEnabled(false);
		
		nextButton = (Button) findViewById(R.id.nav_next_btn);
		nextButton.setEnabled(false);
	}

}
