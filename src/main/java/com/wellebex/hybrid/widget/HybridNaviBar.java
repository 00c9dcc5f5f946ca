/*
 * Builds a horizontal navigation bar with a button at each end and a centred title between them.
 * Drawables and colours are looked up by name through ResUtil rather than through generated
 * constants. Both buttons start GONE, so the title area spans the bar until a caller fetches a
 * button through its getter and makes it visible. The getters are the only way to set text,
 * listeners or visibility on the three children.
 */
package com.wellebex.hybrid.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.hybrid.utils.ResUtil;

public class HybridNaviBar extends LinearLayout {
  private final Button naviButton1;
  private final TextView naviTitle;
  private final Button naviButton2;

  public HybridNaviBar(Context context) {
    super(context);
    setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    setOrientation(LinearLayout.HORIZONTAL);
    setBackgroundResource(ResUtil.getResourceId(context, "R.drawable.hl_bg_navi_bar"));

    // The variable is reused, but each child receives a freshly created LayoutParams, so no two
    // children share one.
    LinearLayout.LayoutParams lp = null;

    {// button1
      naviButton1 = new Button(context);
      lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0);
      // Margins are set in raw pixels and are not scaled for screen density.
      lp.leftMargin = 5;
      lp.rightMargin = 3;
      lp.gravity = Gravity.CENTER_VERTICAL;
      naviButton1.setLayoutParams(lp);
      // Button text is sized in sp and follows the user's font scale; the title is sized in dip
      // and does not.
      naviButton1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
      naviButton1.setBackgroundResource(ResUtil.getResourceId(context, "R.drawable.hl_selector_navi_button1"));
      naviButton1.setTextColor(context.getResources().getColor(ResUtil.getResourceId(context, "R.color.hl_white")));
      // GONE rather than INVISIBLE, so a hidden button takes no width and the title container
      // widens to fill it.
      naviButton1.setVisibility(GONE);
    }

    LinearLayout navititleContainer = new LinearLayout(context);
    {// navititle container
      // Weight 1 against the buttons' weight 0 gives the container all leftover width. With one
      // button visible, the title is centred within the remaining space, not within the whole bar.
      lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1);
      lp.gravity = Gravity.CENTER_VERTICAL;
      navititleContainer.setLayoutParams(lp);
      navititleContainer.setGravity(Gravity.CENTER);
      navititleContainer.setOrientation(LinearLayout.HORIZONTAL);

      naviTitle = new TextView(context);
      naviTitle.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT));
      naviTitle.setTextColor(context.getResources().getColor(ResUtil.getResourceId(context, "R.color.hl_white")));
      naviTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

      navititleContainer.addView(naviTitle);
    }

    {// button2
      naviButton2 = new Button(context);
      lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0);
      lp.leftMargin = 3;
      lp.rightMargin = 5;
      lp.gravity = Gravity.CENTER_VERTICAL;
      naviButton2.setLayoutParams(lp);
      naviButton2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
      naviButton2.setBackgroundResource(ResUtil.getResourceId(context, "R.drawable.hl_selector_navi_button2"));
      naviButton2.setTextColor(context.getResources().getColor(ResUtil.getResourceId(context, "R.color.hl_white")));
      naviButton2.setVisibility(GONE);
    }
    
    // Add order fixes the left-to-right layout: button1, title, button2.
    addView(naviButton1);
    addView(navititleContainer);
    addView(naviButton2);
  }

  public Button getNaviButton1() {
    return naviButton1;
  }

  public Button getNaviButton2() {
    return naviButton2;
  }

  public TextView getNaviTitle() {
    return naviTitle;
  }

}
