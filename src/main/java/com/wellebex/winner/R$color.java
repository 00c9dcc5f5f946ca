/*
 * Maps color resource names to the integer IDs of type 0x0A that Android uses to find each color
 * in the app's resource table. An ID holds no color itself: code passes it to a lookup such as
 * Resources.getColor, which reads the value for the current configuration. The main run of IDs
 * starts at 0x7F0A0000 and follows the character-code order of the names, and a separate block of
 * eight entries comes after it. The values must match the packaged table, since lookups go by
 * number, not by name.
 */
package com.wellebex.winner;

/**
 * Each field is a constant variable, so Java copies its value into every class that reads it; a
 * changed value here reaches those classes only once they are recompiled. The same rule lets these
 * fields serve as switch case labels.
 */
public final class R$color {
    /**
     * KEYBOARD_BUTTON gets entry 0 because 'K' (0x4B) sorts before '_' (0x5F) and before all
     * lowercase letters, so this uppercase name is numbered ahead of _003f97.
     */
    public static final int KEYBOARD_BUTTON = 2131361792;
    /**
     * The underscore-prefixed names take entries 0x01 to 0x39 in the order listed, ending with
     * _ffffff at 2131361849.
     */
    public static final int _003f97 = 2131361793;
    public static final int _222222 = 2131361794;
    public static final int _29ae1b = 2131361795;
    public static final int _328deb = 2131361796;
    public static final int _333333 = 2131361797;
    public static final int _454545 = 2131361798;
    public static final int _4a69f0 = 2131361799;
    public static final int _545454 = 2131361800;
    public static final int _5b5b5b = 2131361801;
    public static final int _5c5c5c = 2131361802;
    public static final int _666666 = 2131361803;
    public static final int _676768 = 2131361804;
    public static final int _676769 = 2131361805;
    public static final int _82733c = 2131361806;
    public static final int _868686 = 2131361807;
    public static final int _89898b = 2131361808;
    public static final int _89898d = 2131361809;
    public static final int _971f26 = 2131361810;
    public static final int _999999 = 2131361811;
    public static final int _9b9b9d = 2131361812;
    public static final int _a24a33 = 2131361813;
    public static final int _a3a3a4 = 2131361814;
    public static final int _b06dd3 = 2131361815;
    public static final int _b3b3b3 = 2131361816;
    public static final int _b4a46b = 2131361817;
    public static final int _b9ac7e = 2131361818;
    public static final int _b9b9b9 = 2131361819;
    public static final int _c6c6c8 = 2131361820;
    public static final int _cbcbcb = 2131361821;
    public static final int _cccccc = 2131361822;
    public static final int _cdcdcd = 2131361823;
    public static final int _d2d2d2 = 2131361824;
    public static final int _d6d6d7 = 2131361825;
    public static final int _d6d6d9 = 2131361826;
    public static final int _d7d7d8 = 2131361827;
    public static final int _dddddd = 2131361828;
    public static final int _e2e2e2 = 2131361829;
    public static final int _e30412 = 2131361830;
    public static final int _e3e3e3 = 2131361831;
    public static final int _e4d5b7 = 2131361832;
    public static final int _e84b4b = 2131361833;
    public static final int _ebebeb = 2131361834;
    public static final int _ececee = 2131361835;
    public static final int _ededf0 = 2131361836;
    public static final int _eeeeee = 2131361837;
    public static final int _f0f0f0 = 2131361838;
    public static final int _f24957 = 2131361839;
    public static final int _f2f2f2 = 2131361840;
    public static final int _f3f3f4 = 2131361841;
    public static final int _f6edd9 = 2131361842;
    public static final int _f6f6f7 = 2131361843;
    public static final int _f6f6f8 = 2131361844;
    public static final int _fafafa = 2131361845;
    public static final int _feebcf = 2131361846;
    public static final int _ff4e08 = 2131361847;
    public static final int _fffe83 = 2131361848;
    public static final int _ffffff = 2131361849;
    /**
     * all_bg, 2131361850, is 0x7F0A003A, one past _ffffff, and opens the run of lowercase names.
     */
    public static final int all_bg = 2131361850;
    public static final int all_money_data_textcolor = 2131361851;
    public static final int app_bg = 2131361852;
    public static final int auxiliary_textcolor = 2131361853;
    /**
     * backColor is 0x3E and back_self_information 0x3F: both share "back", then 'C' (0x43) is
     * lower than '_' (0x5F), so the camel-case name gets the lower entry.
     */
    public static final int backColor = 2131361854;
    public static final int back_self_information = 2131361855;
    public static final int background = 2131361856;
    public static final int background_gray = 2131361857;
    public static final int bgcolor_purple = 2131361858;
    public static final int black = 2131361859;
    public static final int blue = 2131361860;
    public static final int bottomMenuView_bg = 2131361861;
    public static final int bottomMenuView_biankuang = 2131361862;
    /**
     * btn_color_selector is 2131362070, 0x7F0A0116, not next to its btn neighbours; it opens a
     * trailing block of eight entries, 0x116 to 0x11D, that are numbered after yellow in their own
     * alphabetical order.
     */
    public static final int btn_color_selector = 2131362070;
    /**
     * btn_video_bg is 0x47, right after bottomMenuView_biankuang at 0x46, so the main run skips no
     * entry where btn_color_selector is listed.
     */
    public static final int btn_video_bg = 2131361863;
    public static final int button_focus_textcolor_in_blue_bg = 2131361864;
    public static final int buy_sell_bg_color = 2131361865;
    public static final int buy_stock_label_color = 2131361866;
    public static final int caiwu_label_color = 2131361867;
    public static final int colligate_detail_text_color = 2131361868;
    public static final int colligate_dim = 2131361869;
    public static final int colligate_little_dim = 2131361870;
    public static final int colligate_stock_infomation = 2131361871;
    /**
     * color_list_red_button, color_list_safe_button and color_list_trade_main_tab are 0x117, 0x118
     * and 0x119 in the trailing block, well above colorfull_bg_textcolor at 0x50.
     */
    public static final int color_list_red_button = 2131362071;
    public static final int color_list_safe_button = 2131362072;
    public static final int color_list_trade_main_tab = 2131362073;
    public static final int colorfull_bg_textcolor = 2131361872;
    public static final int common_title = 2131361873;
    /**
     * ddx_border_color is 0x52; the four in/out pairs after it fill 0x53 to 0x5A, with the in
     * entry of each pair one below its out entry.
     */
    public static final int ddx_border_color = 2131361874;
    public static final int ddx_large_in_color = 2131361875;
    public static final int ddx_large_out_color = 2131361876;
    public static final int ddx_middle_in_color = 2131361877;
    public static final int ddx_middle_out_color = 2131361878;
    public static final int ddx_small_in_color = 2131361879;
    public static final int ddx_small_out_color = 2131361880;
    public static final int ddx_super_in_color = 2131361881;
    public static final int ddx_super_out_color = 2131361882;
    /**
     * deep_background_gray, green, red and yellow take 0x5B to 0x5E; the matching
     * shallow_background set sits at 0xC4 to 0xC7, while light_background_yellow, at 0x89, has no
     * siblings.
     */
    public static final int deep_background_gray = 2131361883;
    public static final int deep_background_green = 2131361884;
    public static final int deep_background_red = 2131361885;
    public static final int deep_background_yellow = 2131361886;
    public static final int deepcolor = 2131361887;
    public static final int defaultTextColor = 2131361888;
    public static final int detail_bgColor = 2131361889;
    public static final int devide_line = 2131361890;
    public static final int dim_foreground_dark_inverse = 2131361891;
    public static final int divider_line_color = 2131361892;
    public static final int dotted_line_color = 2131361893;
    public static final int expand_list_child_background = 2131361894;
    public static final int expand_list_child_divider = 2131361895;
    public static final int expand_list_child_tip_text = 2131361896;
    public static final int expand_list_child_title_text = 2131361897;
    public static final int expand_list_divider = 2131361898;
    public static final int expand_list_group_background = 2131361899;
    public static final int expand_list_group_h_background = 2131361900;
    public static final int five_price_selected_color = 2131361901;
    public static final int fund_color = 2131361902;
    public static final int fz_color_green = 2131361903;
    public static final int fz_color_red = 2131361904;
    public static final int gold = 2131361905;
    /**
     * gray (0x72), gray_font (0x73) and grays (0x74) are distinct IDs; a lookup by one never
     * returns another's value.
     */
    public static final int gray = 2131361906;
    public static final int gray_font = 2131361907;
    public static final int grays = 2131361908;
    public static final int green = 2131361909;
    public static final int home_bg = 2131361910;
    public static final int home_index_border = 2131361911;
    public static final int home_index_lead_line = 2131361912;
    public static final int home_index_line = 2131361913;
    public static final int home_index_shade = 2131361914;
    public static final int home_index_shade_lucency = 2131361915;
    public static final int home_index_text = 2131361916;
    public static final int home_text_1n_color = 2131361917;
    public static final int home_text_2n_color = 2131361918;
    public static final int home_text_3n_color = 2131361919;
    public static final int home_text_color = 2131361920;
    public static final int index_div = 2131361921;
    public static final int index_textcolor = 2131361922;
    public static final int indexbar_marqueen_bg = 2131361923;
    public static final int info_title_color = 2131361924;
    public static final int k_bg_blue = 2131361925;
    public static final int keyboard_bgcolor = 2131361926;
    public static final int keyboard_divider_color = 2131361927;
    public static final int keyboard_exist_mystock_textcolor = 2131361928;
    /**
     * keyboard_num_color, 2131362074, is entry 0x11A in the trailing block, not beside
     * keyboard_divider_color at 0x7F0A0093.
     */
    public static final int keyboard_num_color = 2131362074;
    public static final int light_background_yellow = 2131361929;
    public static final int list_background = 2131361930;
    public static final int list_detail = 2131361931;
    public static final int listview_textcolor = 2131361932;
    public static final int loading_dialog_bg = 2131361933;
    public static final int main_bgcolor = 2131361934;
    public static final int main_color = 2131361935;
    public static final int main_textcolor = 2131361936;
    public static final int margin_disable_bg = 2131361937;
    public static final int margin_enable_bg = 2131361938;
    public static final int menu_btn_color = 2131361939;
    public static final int msg_center_date_color = 2131361940;
    public static final int msg_center_title_color = 2131361941;
    public static final int my_stock_empty = 2131361942;
    public static final int naming = 2131361943;
    public static final int normal_btn_color = 2131361944;
    /**
     * normal_gray_pressed_white is 0x11B in the trailing block, while normal_btn_color stays in
     * the main run at 0x98.
     */
    public static final int normal_gray_pressed_white = 2131362075;
    public static final int orange = 2131361945;
    public static final int orange_yellow = 2131361946;
    public static final int popup_bg_color = 2131361947;
    public static final int possible_result_points = 2131361948;
    public static final int pressed_btn_color = 2131361949;
    public static final int product_divide_color = 2131361950;
    public static final int product_page_bg = 2131361951;
    public static final int product_store_detail_bgd_color = 2131361952;
    public static final int product_store_detail_bgd_gray = 2131361953;
    public static final int product_store_detail_bgd_white = 2131361954;
    public static final int product_store_detail_line_color = 2131361955;
    public static final int product_store_detail_text_color = 2131361956;
    public static final int product_store_list_bgd = 2131361957;
    public static final int product_store_text_black = 2131361958;
    public static final int product_store_text_black_1 = 2131361959;
    public static final int product_store_text_blue = 2131361960;
    public static final int product_store_text_blue_1 = 2131361961;
    public static final int product_store_text_gray = 2131361962;
    public static final int product_store_text_orange = 2131361963;
    public static final int product_store_text_red = 2131361964;
    public static final int pull_header_text_color = 2131361965;
    public static final int pull_refresh_textview = 2131361966;
    public static final int quote_list_bg = 2131361967;
    public static final int quote_title_bg_color = 2131361968;
    public static final int quote_title_line_bg_color = 2131361969;
    public static final int quote_title_sortable_color = 2131361970;
    public static final int quote_title_stock_name_color = 2131361971;
    public static final int quote_title_text_color = 2131361972;
    /**
     * red is 2131361973, 0x7F0A00B5, an ID rather than an ARGB value, so passing it where a color
     * int is expected, as in Paint.setColor, would draw whatever color those bits give instead of
     * the resource's color.
     */
    public static final int red = 2131361973;
    public static final int refresh_head_bg = 2131361974;
    public static final int register_bg = 2131361975;
    public static final int register_text_color = 2131361976;
    public static final int register_textcolor = 2131361977;
    public static final int register_textcolor_1 = 2131361978;
    public static final int register_textcolor_2 = 2131361979;
    public static final int remote_connect_text = 2131361980;
    public static final int remote_disconnect_text = 2131361981;
    public static final int result_view = 2131361982;
    public static final int scroll_menu_background = 2131361983;
    public static final int scroll_menu_bottom_bar = 2131361984;
    public static final int scroll_menu_text = 2131361985;
    public static final int second_textcolor = 2131361986;
    /**
     * select_cang_color is 0x11C in the trailing block, while shadowcolor, listed next, keeps the
     * main-run entry 0xDB.
     */
    public static final int select_cang_color = 2131362076;
    public static final int shadowcolor = 2131361987;
    public static final int shallow_background_gray = 2131361988;
    public static final int shallow_background_green = 2131361989;
    public static final int shallow_background_red = 2131361990;
    public static final int shallow_background_yellow = 2131361991;
    public static final int share_bg = 2131361992;
    public static final int share_bg1 = 2131361993;
    public static final int show_detail = 2131361994;
    public static final int show_title = 2131361995;
    /**
     * The skin1 fields take 0xCC to 0xD5 and the skin2 fields 0xD6 to 0xDF, ten each, but the sets
     * differ: only skin1 has new_titletext_color and only skin2 has mystock_updownpercent_color,
     * so code that builds a field choice from a skin number cannot treat the two as mirror images.
     */
    public static final int skin1_home_function_text_color = 2131361996;
    public static final int skin1_home_mystock_code_color = 2131361997;
    public static final int skin1_home_mystock_name_color = 2131361998;
    public static final int skin1_home_mystock_price_color = 2131361999;
    public static final int skin1_home_new_bg_color = 2131362000;
    public static final int skin1_home_new_listtext_color = 2131362001;
    public static final int skin1_home_new_titletext_color = 2131362002;
    public static final int skin1_home_notice_text_color = 2131362003;
    public static final int skin1_home_zs_money_color = 2131362004;
    public static final int skin1_home_zs_name_color = 2131362005;
    public static final int skin2_home_function_text_color = 2131362006;
    public static final int skin2_home_mystock_code_color = 2131362007;
    public static final int skin2_home_mystock_name_color = 2131362008;
    public static final int skin2_home_mystock_price_color = 2131362009;
    public static final int skin2_home_mystock_updownpercent_color = 2131362010;
    public static final int skin2_home_new_bg_color = 2131362011;
    public static final int skin2_home_new_listtext_color = 2131362012;
    public static final int skin2_home_notice_text_color = 2131362013;
    public static final int skin2_home_zs_money_color = 2131362014;
    public static final int skin2_home_zs_name_color = 2131362015;
    public static final int splash_text_color = 2131362016;
    public static final int stock_account_bg = 2131362017;
    public static final int stock_account_bt_bg = 2131362018;
    public static final int stock_account_cn_color = 2131362019;
    public static final int stock_account_rmb_color = 2131362020;
    public static final int stock_account_stock_green_color = 2131362021;
    public static final int stock_account_stock_red_color = 2131362022;
    public static final int stock_account_zj_bg = 2131362023;
    public static final int stock_account_zsz_color = 2131362024;
    public static final int stock_account_zsz_num_color = 2131362025;
    public static final int stock_amount_color = 2131362026;
    public static final int stock_code_color = 2131362027;
    public static final int stock_detail_no_data = 2131362028;
    /**
     * stock_down_color (0xED) and stock_up_color (0xF5) are eight entries apart because the
     * alphabetical run puts the other stock_ names between them.
     */
    public static final int stock_down_color = 2131362029;
    public static final int stock_head_title_bg = 2131362030;
    public static final int stock_list_balance = 2131362031;
    public static final int stock_list_down = 2131362032;
    public static final int stock_list_up = 2131362033;
    public static final int stock_name_color = 2131362034;
    public static final int stock_price_color = 2131362035;
    public static final int stock_stop_color = 2131362036;
    public static final int stock_up_color = 2131362037;
    public static final int stock_updown_amount_color = 2131362038;
    public static final int stock_updown_persent_color = 2131362039;
    public static final int tab_level2_textcolor = 2131362040;
    public static final int tab_line_no_select = 2131362041;
    public static final int tab_line_red = 2131362042;
    public static final int tab_normal_btn_color = 2131362043;
    public static final int text_back = 2131362044;
    public static final int text_self_information = 2131362045;
    public static final int text_time = 2131362046;
    public static final int textcolor_yellow = 2131362047;
    public static final int title_bg_green = 2131362048;
    public static final int title_bg_red = 2131362049;
    public static final int title_button_color = 2131362050;
    /**
     * title_select_color, 2131362077, is 0x7F0A011D, the highest entry of this type and the last
     * of the trailing block.
     */
    public static final int title_select_color = 2131362077;
    public static final int title_self_information = 2131362051;
    public static final int title_textcolor = 2131362052;
    /**
     * transparent is 0x10C, numbered between tradetablecolor (0x10B) and unselected (0x10D),
     * though it is listed before the trade fields; the listing order here does not follow ID
     * order.
     */
    public static final int transparent = 2131362060;
    public static final int trade_chicang_title_color = 2131362053;
    public static final int trade_detailleft = 2131362054;
    public static final int trade_detailright = 2131362055;
    public static final int trade_green = 2131362056;
    public static final int trade_list_selected_bg_color = 2131362057;
    public static final int tradebgcolor = 2131362058;
    public static final int tradetablecolor = 2131362059;
    public static final int unselected = 2131362061;
    public static final int viewfinder_frame = 2131362062;
    public static final int viewfinder_mask = 2131362063;
    /**
     * white is 0x110, white_list_bg 0x111 and whites 0x112: '_' (0x5F) sorts before 's' (0x73), so
     * the underscored name comes first.
     */
    public static final int white = 2131362064;
    public static final int white_list_bg = 2131362065;
    public static final int whites = 2131362066;
    public static final int widget_btn_selected_color = 2131362067;
    /**
     * winner_transparent is 0x114, a separate entry from transparent at 0x10C, so the two can hold
     * different values.
     */
    public static final int winner_transparent = 2131362068;
    /**
     * yellow, 2131362069, is 0x115, the last entry of the main run; the trailing block starts at
     * 0x116 right after it.
     */
    public static final int yellow = 2131362069;
}
