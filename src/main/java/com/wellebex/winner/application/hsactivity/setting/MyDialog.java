/*
 * A fixed 300 by 300 popup built from the my_dialog layout, with a title, three title and content
 * pairs, and a confirm button wired to ConfirmClickListener. Every constructor runs initView,
 * which must happen before the setters because they write into the views it finds. The setters
 * return the popup so calls can be chained before it is shown.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.StringUtils;

public class MyDialog extends PopupWindow
{
  private final int horizontalPadding = 24;
  private final int verticalPadding = 12;
  private Button confirmButton;
  private TextView content1View;
  private TextView content2View;
  private TextView content3View;
  private LinearLayout contentGroup;
  private TextView contentTitle1View;
  private TextView contentTitle2View;
  private TextView contentTitle3View;
  private int textSize;
  private TextView titleView;

  public MyDialog(Context context)
  {
    super(context);
    initView(context);
    // Only this constructor sets the popup animation style.
    setAnimationStyle(R.style.PopupAnimation);
  }

  public MyDialog(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initView(context);
  }

  public MyDialog(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initView(context);
  }

  private void initView(Context context)
  {
    // Unit 1 in setTextSize is density-independent pixels, so the six content views render at 18
    // dp; the title keeps its layout size.
    this.textSize = 18;
    View view = View.inflate(context, R.layout.my_dialog, null);
    this.titleView = ((TextView)view.findViewById(R.id.title));
    this.contentTitle1View = ((TextView)view.findViewById(R.id.contentTitle1));
    this.contentTitle1View.setTextSize(1, this.textSize);
    this.contentTitle2View = ((TextView)view.findViewById(R.id.contentTitle2));
    this.contentTitle2View.setTextSize(1, this.textSize);
    this.contentTitle3View = ((TextView)view.findViewById(R.id.contentTitle3));
    this.contentTitle3View.setTextSize(1, this.textSize);
    this.content1View = ((TextView)view.findViewById(R.id.content1));
    this.content1View.setTextSize(1, this.textSize);
    this.content2View = ((TextView)view.findViewById(R.id.content2));
    this.content2View.setTextSize(1, this.textSize);
    this.content3View = ((TextView)view.findViewById(R.id.content3));
    this.content3View.setTextSize(1, this.textSize);
    this.contentGroup = ((LinearLayout)view.findViewById(R.id.contentGroup));
    this.confirmButton = ((Button)view.findViewById(R.id.confirm));
    this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
    setContentView(view);
    // Width and height are both fixed from 300 through StringUtils.dpToPx, so the popup does not
    // follow its content size.
    setHeight(StringUtils.dpToPx(300.0F));
    setWidth(StringUtils.dpToPx(300.0F));
    // A background drawable together with outside-touchable lets a touch outside the popup dismiss
    // it.
    setBackgroundDrawable(WinnerApplication.getInstance().getResources().getDrawable(R.drawable.transparent));
    setOutsideTouchable(true);
    setTouchable(true);
  }

  public final MyDialog setTitle(String title)
  {
    this.titleView.setText(title);
    return this;
  }

  public final MyDialog setContentTitles(String title1, String title2, String title3)
  {
    // Arguments fill rows one to three in order, and setContents pairs with them by position.
    this.contentTitle1View.setText(title1);
    this.contentTitle2View.setText(title2);
    this.contentTitle3View.setText(title3);
    return this;
  }

  public final MyDialog setContents(String content1, String content2, String content3)
  {
    this.content1View.setText(content1);
    this.content2View.setText(content2);
    this.content3View.setText(content3);
    return this;
  }
}
