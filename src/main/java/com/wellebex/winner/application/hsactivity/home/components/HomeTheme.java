/*
 * Holds the colours, drawable resource ids and sizes used to style home widgets, all filled in by
 * the constructor. Some colours are literal ints and others are resolved from resources through
 * the factory's activity. SkinHomeTheme calls this constructor first and then overwrites selected
 * fields, so any field it leaves alone keeps the value set here. The factory and its activity must
 * be non-null at construction, because dividerDrawable and resolveColor read the activity's
 * resources.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.graphics.drawable.Drawable;

import com.wellebex.stockwinner.hazq.R;

public class HomeTheme {
    /**
     * Kept so resolveColor can reach the activity's resources.
     */
    final HomeThemeFactory factory;

    //zs
    public int primaryTextColor;
    public int secondaryTextColor;

    /**
     * Never assigned in this constructor, so it stays 0 unless a subclass sets it.
     */
    public int backgroundRes;
    public int zsFlagRes;

    //tab
    public int tabSelectedLeftRes;
    public int tabSelectedCenterRes;
    public int tabSelectedRightRes;
    public int tabLeftRes;
    public int tabCenterRes;
    public int tabRightRes;
    public int secondTabLeftRes;
    public int secondTabSelectedLeftRes;
    public int secondTabCenterRes;
    public int secondTabSelectedCenterRes;
    public int secondTabRightRes;
    public int secondTabSelectedRightRes;


    public int infoBackgroundRes;
    public Drawable dividerDrawable;
    public int dividerStyle;
    public int textColor;
    public int highlightColor;
    public int backgroundColor;
    public int buttonBackgroundRes;
    public int buttonShapeRes;
    public int functionTextColor;
    public int textSize;
    public int selectedTextColor;


     // my stock
    public int stockNameColor;
    public int stockCodeColor;
    public int stockPriceColor;
    public int upDownPercentColor;
    public int lineRes;
    public int itemHeight;

    public int noticeTextColor;

    public int announceBackgroundRes;
    public int announceHeight;
    public int announceTextSize;




    public HomeTheme(HomeThemeFactory homeThemeFactory)
    {
        // Assigned first, because resolveColor and the divider lookup below read it.
        factory=homeThemeFactory;
        primaryTextColor=394758;
        secondaryTextColor= 4868168;
        zsFlagRes=R.drawable.skin2zsflag;
        tabSelectedLeftRes= R.drawable.s_tabs_sel_l;
        tabSelectedCenterRes= R.drawable.s_tabs_sel_c;
        tabSelectedRightRes= R.drawable.s_tabs_sel_r;
        tabLeftRes= R.drawable.s_tabs_l;
        tabCenterRes= R.drawable.s_tabs_c;
        tabRightRes= R.drawable.s_tabs_r;

        // The second tab set reuses the same drawables as the first tab set.
        secondTabLeftRes=R.drawable.s_tabs_l;
        secondTabSelectedLeftRes=R.drawable.s_tabs_sel_l;
        secondTabCenterRes=R.drawable.s_tabs_c;
        secondTabSelectedCenterRes=R.drawable.s_tabs_sel_c;
        secondTabRightRes=R.drawable.s_tabs_r;
        secondTabSelectedRightRes=R.drawable.s_tabs_sel_r;

        infoBackgroundRes=R.drawable.home_info_bg;

        // Both this and lineRes point at the same divider drawable resource.
        dividerDrawable=homeThemeFactory.activity.getResources().getDrawable(R.drawable.xuxian);

        dividerStyle=1;

        textColor= resolveColor(R.color.home_text_color);
        highlightColor=-16760065;
        backgroundColor=resolveColor(R.color.background_gray);
        buttonBackgroundRes =R.drawable.widget_btn_backgound_states;
        buttonShapeRes=R.drawable.shape_home_btn_background;
        functionTextColor=3618615;
        textSize=12;
        selectedTextColor=-1;


        stockNameColor=-16777216;
        stockCodeColor=-16777216;
        stockPriceColor=-16777216;
        upDownPercentColor=-1;
        lineRes=R.drawable.xuxian;
        itemHeight=40;

        noticeTextColor=-16777216;

        announceBackgroundRes=R.drawable.announce_bgd;
        announceHeight=30;
        announceTextSize=16;

    }






    /**
     * Turns a colour resource id into a colour int through the factory's activity; subclasses use
     * it after super returns, and it already works inside this constructor because factory is
     * assigned first.
     */
    protected final int resolveColor(int resourceId)
    {
        return factory.activity.getResources().getColor(resourceId);
    }


}
