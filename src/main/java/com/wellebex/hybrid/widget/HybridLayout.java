/*
 * Builds a vertical three-part container. Header and footer strips are sized to their content, and
 * a content area between them takes the remaining height and holds a HybridView created here.
 * Getters expose each section so callers can add their own views to the header or footer.
 */
package com.wellebex.hybrid.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.wellebex.hybrid.HybridView;

public class HybridLayout extends LinearLayout {
  private final LinearLayout header;
  private final LinearLayout content;
  private final LinearLayout footer;
  private final HybridView hybridView;

  public HybridLayout(Context context) {
    super(context);

    setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    setOrientation(LinearLayout.VERTICAL);

    {
      header = new LinearLayout(context);
      header.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,
          0));
      header.setOrientation(LinearLayout.VERTICAL);
    }

    {
      content = new LinearLayout(context);
      // Weight 1 against the header's and footer's weight 0 gives this area all height left after
      // those two are measured.
      content.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
          LayoutParams.FILL_PARENT, 1));
      hybridView = new HybridView(context);
      hybridView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
          LayoutParams.FILL_PARENT));
      content.addView(hybridView);
    }

    {
      footer = new LinearLayout(context);
      footer.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,
          0));
      footer.setOrientation(LinearLayout.VERTICAL);
    }

    // The order of these calls sets the top-to-bottom order of the sections.
    addView(header);
    addView(content);
    addView(footer);
  }

  public LinearLayout getContent() {
    return content;
  }

  public LinearLayout getFooter() {
    return footer;
  }

  public LinearLayout getHeader() {
    return header;
  }

  public HybridView getHybridView() {
    return hybridView;
  }
}
