/*
 * Overrides the base home theme with skin resources: colours resolved from resources, and a single
 * selected drawable and a single unselected drawable shared by the left, centre and right tabs. It
 * runs after the base constructor, so fields it does not touch, such as textColor, the second tab
 * set, buttonShapeRes, lineRes, itemHeight and the announce fields, keep the base values. It also
 * sets backgroundRes, which the base leaves at 0.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.stockwinner.hazq.R;

public final class SkinHomeTheme extends HomeTheme {

    /**
     * Same factory the base class keeps, stored again for the divider lookup below.
     */
    final HomeThemeFactory themeFactory;
    public SkinHomeTheme(HomeThemeFactory homeThemeFactory) {
        super(homeThemeFactory);
        themeFactory=homeThemeFactory;
        primaryTextColor=resolveColor(R.color.skin2_home_zs_name_color);
        secondaryTextColor=resolveColor(R.color.skin2_home_zs_money_color);

        backgroundRes =R.drawable.s_skin2background;
        zsFlagRes=R.drawable.skin2zsflag;
        tabSelectedLeftRes=R.drawable.s_select_tab;
        tabSelectedCenterRes=R.drawable.s_select_tab;
        tabSelectedRightRes=R.drawable.s_select_tab;

        tabLeftRes=R.drawable.noselect_tab;
        tabCenterRes=R.drawable.noselect_tab;
        tabRightRes=R.drawable.noselect_tab;
        infoBackgroundRes=R.drawable.skin2listviewbg;
        dividerDrawable=themeFactory.activity.getResources().getDrawable(R.drawable.xuxian);
        dividerStyle=1;

        highlightColor=resolveColor(R.color.skin2_home_new_listtext_color);
        backgroundColor=resolveColor(R.color.skin2_home_new_bg_color);

        buttonBackgroundRes=R.drawable.skin2functionbtnbg;
        functionTextColor=resolveColor(R.color.skin2_home_function_text_color);
        textSize= 12;
        // Copies backgroundColor, so it must stay after the assignment of backgroundColor above.
        selectedTextColor=backgroundColor;


        stockNameColor=resolveColor(R.color.skin2_home_mystock_name_color);
        stockCodeColor=resolveColor(R.color.skin2_home_mystock_code_color);
        stockPriceColor=resolveColor(R.color.skin2_home_mystock_price_color);
        upDownPercentColor=resolveColor(R.color.skin2_home_mystock_updownpercent_color);
        noticeTextColor=resolveColor(R.color.skin2_home_notice_text_color);
    }
}
