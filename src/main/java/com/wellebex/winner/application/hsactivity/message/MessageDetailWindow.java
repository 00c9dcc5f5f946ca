package com.wellebex.winner.application.hsactivity.message;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

/**
 * 查看消息详情窗口
 *
 */
public class MessageDetailWindow extends PopupWindow {

    /** The text size. */
    int textSize;
    
    /** The reduce and add buttons. */
    ImageButton reduceButton, addButton;
    
    /** The navigation controller. */
    MessageNavigator navigator;
    /**
     * Font size moves in steps of 2 between 12 and 24; it starts at 18.
     */
    static final int maxTextSize = 24, minTextSize = 12, textStep = 2;
    TextView contentView;
    private TextView titleView, dateView, numberView;
    private ImageButton nextButton, prevButton;

    /**
     * Instantiates a new message detail window.
     * 
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     * @param defStyle
     *            the def style
     */
    public MessageDetailWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Instantiates a new message detail window.
     * 
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     */
    public MessageDetailWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Instantiates a new message detail window.
     * 
     * @param context
     *            the context
     */
    public MessageDetailWindow(Context context) {
        super(context);
        initView(context);
    }

    /** The click listener. */
    private View.OnClickListener clickListener = new ButtonClickListener(this);

    /**
     * Inits the view.
     * 
     * @param context
     *            the context
     */
    private void initView(Context context) {
        textSize = 18;
        View view = View.inflate(context, R.layout.info_displaycontent_widget,
                null);
        titleView = (TextView) view.findViewById(R.id.contentTitle);
        contentView = (TextView) view.findViewById(R.id.contentid);
        // Sizes are in dip, so text scales with screen density.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        dateView = (TextView) view.findViewById(R.id.infoDate);
        numberView = (TextView) view.findViewById(R.id.contentNum);
        nextButton = (ImageButton) view.findViewById(R.id.next_page);
        nextButton.setOnClickListener(new NextPageListener(this));
        prevButton = (ImageButton) view.findViewById(R.id.previous_page);
        prevButton.setOnClickListener(new PrevPageListener(this));
        addButton = (ImageButton) view.findViewById(R.id.info_content_add);
        addButton.setOnClickListener(clickListener);
        reduceButton = (ImageButton) view
                .findViewById(R.id.info_content_reduce);
        reduceButton.setOnClickListener(clickListener);
        view.findViewById(R.id.info_content_close).setOnClickListener(
                clickListener);
        // All child views must be found before the view becomes the popup content.
        setContentView(view);
    }

    /**
     * Sets the navigation controller.
     * 
     * @param navigator
     *            the navigator
     */
    public final void setNavigator(MessageNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Sets the title.
     * 
     * @param title
     *            the new title
     */
    public final void setTitle(String title) {

        titleView.setText(title);
    }

    /**
     * Sets the date.
     * 
     * @param date
     *            the new date
     */
    public final void setDate(String date) {

        dateView.setText(date);
    }

    /**
     * Sets the number.
     * 
     * @param number
     *            the new number
     */
    public final void setNumber(String number) {

        numberView.setText(number);
    }

    /**
     * Sets the next enabled.
     * 
     * @param nextEnabled
     *            the new next enabled
     */
    public final void setNextEnabled(boolean nextEnabled) {

        nextButton.setEnabled(nextEnabled);
    }

    /**
     * Sets the prev enabled.
     * 
     * @param prevEnabled
     *            the new prev enabled
     */
    public final void setPrevEnabled(boolean prevEnabled) {

        prevButton.setEnabled(prevEnabled);
    }

    /**
     * Sets the content text.
     * 
     * @param contentId
     *            the new content
     */
    public final void setContentId(String contentId) {

        // Despite the name, this sets the message body text shown in the window.
        contentView.setText(contentId);
    }

}
