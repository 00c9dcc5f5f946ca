package com.wellebex.winner;

/**
 * Maps dimension resource names to integer IDs of type 0x07 that Android uses to find each size in
 * the app's resource table. Reading one, for example with Resources.getDimensionPixelSize, returns
 * a pixel value converted for the current display, not the ID. The IDs form two runs: an early
 * block at entries 0x00 to 0x21 in its own order, then an alphabetical run from 0x22 to 0x7A.
 * Values must match the packaged table, since lookups go by number; as constant variables they are
 * copied into the classes that read them.
 */
public final class R$dimen {
    /**
     * account_big_textsize, 2131165218, is 0x7F070022 and opens the alphabetical run that ends
     * with underline_tab_focus_height at 0x7A.
     */
    public static final int account_big_textsize = 2131165218;
    public static final int account_custom_margin_left = 2131165219;
    public static final int account_custom_margin_left_little = 2131165220;
    public static final int account_custom_margin_right = 2131165221;
    public static final int account_custom_margin_top = 2131165222;
    public static final int account_custom_margin_top_long = 2131165223;
    public static final int account_custom_row_height = 2131165224;
    public static final int account_custom_row_height_big = 2131165225;
    public static final int account_custom_textsize = 2131165226;
    public static final int account_custom_textsize_large = 2131165227;
    public static final int account_custom_textsize_medium = 2131165228;
    public static final int activity_horizontal_margin = 2131165229;
    public static final int activity_vertical_margin = 2131165230;
    public static final int advertise_height = 2131165231;
    public static final int affix_textSize = 2131165232;
    public static final int btn_corners = 2131165233;
    public static final int button_icon_padding = 2131165234;
    /**
     * fenshi_price_text_size is 0x1B, part of the early block, so its ID is lower than every
     * account_ field even though it sorts after them.
     */
    public static final int fenshi_price_text_size = 2131165211;
    public static final int fenshidata_datawidth = 2131165235;
    public static final int fenshidata_fontheight = 2131165236;
    public static final int fenshidata_numwidth = 2131165237;
    /**
     * The font_ names in the alphabetical run take 0x36 to 0x42, thirteen entries; font_small is
     * not among them because it holds entry 0x00 in the early block.
     */
    public static final int font_extreme_largest = 2131165238;
    public static final int font_large = 2131165239;
    public static final int font_larger = 2131165240;
    public static final int font_largest = 2131165241;
    public static final int font_medium = 2131165242;
    /**
     * font_small is 2131165184, 0x7F070000, the first entry of the early block, followed by the
     * product_detail fields at 0x01 onward.
     */
    public static final int font_small = 2131165184;
    public static final int font_smaller = 2131165243;
    public static final int font_smallest = 2131165244;
    public static final int font_super_largest = 2131165245;
    public static final int font_super_smallest = 2131165246;
    public static final int font_super_super_largest = 2131165247;
    public static final int font_super_super_smallest = 2131165248;
    public static final int font_super_super_smallest2 = 2131165249;
    public static final int font_super_super_super_largest = 2131165250;
    public static final int guid_title_height = 2131165251;
    public static final int header_footer_left_right_padding = 2131165252;
    public static final int header_footer_top_bottom_padding = 2131165253;
    public static final int home_ninecase_case_height = 2131165254;
    public static final int hs_tabview_height = 2131165255;
    public static final int indicator_corner_radius = 2131165256;
    public static final int indicator_internal_padding = 2131165257;
    public static final int indicator_right_padding = 2131165258;
    public static final int ipo_item_margin = 2131165259;
    public static final int jiaoyi_height = 2131165260;
    public static final int jiaoyi_width = 2131165261;
    /**
     * key_height, like every field here, is only an ID; its size, and its unit, come from the
     * resource table when it is read.
     */
    public static final int key_height = 2131165262;
    public static final int keyboard_btn_text_size = 2131165263;
    public static final int keyboard_eng_btn_xpadding = 2131165264;
    public static final int keyboard_num_btn_xpadding = 2131165265;
    public static final int keyboard_num_btn_ypadding = 2131165266;
    public static final int keyboard_padding_screen = 2131165267;
    public static final int kline_M5height = 2131165268;
    public static final int kline_bar_width = 2131165269;
    public static final int kline_setting_dialog_height = 2131165270;
    public static final int kline_setting_dialog_width = 2131165271;
    public static final int kline_spacetoamount_height = 2131165272;
    public static final int kline_spacetozhibiao_height = 2131165273;
    /**
     * kline_text_size is 0x1C in the early block, while kline_text_size_s is 0x6A in the
     * alphabetical run.
     */
    public static final int kline_text_size = 2131165212;
    public static final int kline_text_size_s = 2131165274;
    public static final int list_div_height = 2131165275;
    public static final int mingxi_text_size = 2131165276;
    public static final int my_stock_title_width = 2131165277;
    public static final int news_list_text_size = 2131165278;
    /**
     * ninecase_case_height is 0x21, the last entry of the early block, distinct from
     * home_ninecase_case_height at 0x46.
     */
    public static final int ninecase_case_height = 2131165217;
    /**
     * normalsize (0x1D) and smallsize (0x1E) are adjacent in the early block though they are far
     * apart alphabetically.
     */
    public static final int normalsize = 2131165213;
    public static final int overlap_height = 2131165279;
    public static final int overlap_width = 2131165280;
    public static final int page_padding = 2131165281;
    public static final int page_top_margin = 2131165282;
    public static final int pagecontent_margin = 2131165283;
    /**
     * The product fields from product_detail_bottom at 0x01 through product_list_top_padding at
     * 0x19, 25 entries, belong to the early block.
     */
    public static final int product_detail_bottom = 2131165185;
    public static final int product_detail_button = 2131165186;
    public static final int product_detail_center = 2131165187;
    public static final int product_detail_text_padding = 2131165188;
    public static final int product_detail_top = 2131165189;
    public static final int product_detail_top_padding = 2131165190;
    public static final int product_finacing_list_item_h = 2131165191;
    public static final int product_fund_detail_1_h = 2131165192;
    /**
     * product_fund_detail_left_right_padding is the one product field in the alphabetical run, at
     * 0x64, between pagecontent_margin (0x63) and quote_title_height (0x65).
     */
    public static final int product_fund_detail_left_right_padding = 2131165284;
    public static final int product_fund_detail_msg_h = 2131165193;
    public static final int product_fund_detail_msg_item_h = 2131165194;
    public static final int product_fund_detail_msg_left_right_padding = 2131165195;
    public static final int product_fund_detail_radiogroup_h = 2131165196;
    public static final int product_invest_list_name_h = 2131165197;
    public static final int product_list_item_h = 2131165198;
    public static final int product_list_item_margin = 2131165199;
    public static final int product_list_item_padding = 2131165200;
    public static final int product_list_item_text_l = 2131165201;
    public static final int product_list_item_text_ler = 2131165202;
    public static final int product_list_item_text_ll = 2131165203;
    public static final int product_list_item_text_lm = 2131165204;
    public static final int product_list_item_text_m = 2131165205;
    public static final int product_list_item_text_s = 2131165206;
    public static final int product_list_left_padding = 2131165207;
    public static final int product_list_name_h = 2131165208;
    public static final int product_list_top_padding = 2131165209;
    public static final int quote_title_height = 2131165285;
    public static final int site_item_height = 2131165286;
    public static final int smallsize = 2131165214;
    public static final int space_chengjiaoliang_height = 2131165215;
    public static final int space_diejia_height = 2131165216;
    public static final int stock_land_view_padding = 2131165287;
    /**
     * t1 to t7 take the consecutive entries 0x68 to 0x6E.
     */
    public static final int t1 = 2131165288;
    public static final int t2 = 2131165289;
    public static final int t3 = 2131165290;
    public static final int t4 = 2131165291;
    public static final int t5 = 2131165292;
    public static final int t6 = 2131165293;
    public static final int t7 = 2131165294;
    public static final int title_height = 2131165295;
    public static final int title_listview_first_column_width = 2131165296;
    public static final int title_marginTop = 2131165297;
    /**
     * title_viewpage_title_h is 0x1A in the early block, directly after product_list_top_padding
     * at 0x19.
     */
    public static final int title_viewpage_title_h = 2131165210;
    public static final int trade_column_h = 2131165298;
    public static final int trade_column_margin_b = 2131165299;
    public static final int trade_column_w = 2131165300;
    public static final int trade_textview_padding_l_r = 2131165301;
    public static final int trade_view_margin_l_r = 2131165302;
    public static final int trade_view_margin_t = 2131165303;
    public static final int trade_withdraw_button_width = 2131165304;
    public static final int two_line_info_text_size = 2131165305;
    /**
     * underline_tab_focus_height, 2131165306, is 0x7F07007A, the highest entry of this type.
     */
    public static final int underline_tab_focus_height = 2131165306;
}
