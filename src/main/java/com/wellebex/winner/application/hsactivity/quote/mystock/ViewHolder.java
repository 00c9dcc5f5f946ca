/*
 * Holds the six widget references of one stock edit row. They are filled in getView and passed to
 * bindViewHolder and the checkbox listener.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{
  TextView stockNameView;
  TextView stockCodeView;
  ImageView firstTopView;
  ImageView dragView;
  TextView deleteView;
  CheckBox checkBox;
}
