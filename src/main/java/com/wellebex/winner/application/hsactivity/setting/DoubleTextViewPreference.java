/*
 * A Preference that shows one extra string in a TextView with id text. The string is set through
 * setText and applied when the row is bound.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

public class DoubleTextViewPreference extends Preference
{
  private String text = "";
  private TextView textView;

  public DoubleTextViewPreference(Context context)
  {
    super(context);
    // This code-only constructor replaces the whole row layout, while the XML constructors put the
    // same layout only in the widget area.
    setLayoutResource(R.layout.preference_text_view);
  }

  public DoubleTextViewPreference(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setWidgetLayoutResource(R.layout.preference_text_view);
  }

  public DoubleTextViewPreference(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    setWidgetLayoutResource(R.layout.preference_text_view);
  }

  public final void setText(String text)
  {
    // Only stored here; the view picks it up at the next onBindView.
    this.text = text;
  }

  @Override
  protected void onBindView(View view)
  {
    super.onBindView(view);
    this.textView = ((TextView)view.findViewById(R.id.text));
    this.textView.setText(this.text);
  }
}
