package com.wellebex.winner;

/**
 * Maps custom XML attribute names to attribute resource IDs of type 0x01, which styled-attribute
 * lookups match when a view reads its XML settings.
 */
public final class R$attr {
    /**
     * Fields are listed alphabetically but numbered in another order: text is 0x7F010000,
     * title_size 0x01, title_color 0x02 and content_size 0x03, running without gaps to remove_mode
     * at 0x23, 36 entries in all.
     */
    public static final int content_size = 2130771971;
    public static final int dragndrop_background = 2130772002;
    public static final int expanded_height = 2130772000;
    public static final int grabber = 2130772001;
    /**
     * normal_height, expanded_height, grabber, dragndrop_background and remove_mode take the final
     * entries 0x1F to 0x23, in that order.
     */
    public static final int normal_height = 2130771999;
    public static final int ptrAdapterViewBackground = 2130771996;
    public static final int ptrAnimationStyle = 2130771992;
    public static final int ptrDrawable = 2130771986;
    public static final int ptrDrawableBottom = 2130771998;
    public static final int ptrDrawableEnd = 2130771988;
    public static final int ptrDrawableStart = 2130771987;
    public static final int ptrDrawableTop = 2130771997;
    public static final int ptrHeaderBackground = 2130771981;
    public static final int ptrHeaderSubTextColor = 2130771983;
    public static final int ptrHeaderTextAppearance = 2130771990;
    public static final int ptrHeaderTextColor = 2130771982;
    public static final int ptrListViewExtrasEnabled = 2130771994;
    /**
     * ptrMode is 2130771984, 0x7F010010; the 19 ptr-prefixed attributes hold the consecutive
     * entries 0x0C to 0x1E.
     */
    public static final int ptrMode = 2130771984;
    public static final int ptrOverScroll = 2130771989;
    public static final int ptrRefreshableViewBackground = 2130771980;
    public static final int ptrRotateDrawableWhilePulling = 2130771995;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130771993;
    public static final int ptrShowIndicator = 2130771985;
    public static final int ptrSubHeaderTextAppearance = 2130771991;
    public static final int remove_mode = 2130772003;
    public static final int tab_backgroup = 2130771974;
    public static final int tab_divider = 2130771975;
    public static final int tab_height = 2130771973;
    public static final int tab_textcolor = 2130771977;
    public static final int tab_textsize = 2130771976;
    public static final int text = 2130771968;
    public static final int textColor = 2130771978;
    public static final int textSize = 2130771979;
    public static final int title_background = 2130771972;
    public static final int title_color = 2130771970;
    public static final int title_size = 2130771969;
}
