/*
 * Maps animation resource names to the integer IDs Android uses to find each animation in the
 * app's resource table, for calls that take an animation ID. Each ID packs package byte 0x7F, type
 * byte 0x04 and an entry index, so activity_push_down_in, 2130968576, is 0x7F040000, and the later
 * fields count up by one.
 */
package com.wellebex.winner;

public final class R$anim {
    public static final int activity_push_down_in = 2130968576;
    public static final int activity_push_down_out = 2130968577;
    public static final int activity_push_left_in = 2130968578;
    public static final int activity_push_right_out = 2130968579;
    public static final int activity_push_up_in = 2130968580;
    public static final int activity_push_up_out = 2130968581;
    public static final int divider_background = 2130968582;
    public static final int popwindow_push_down_in = 2130968583;
    public static final int popwindow_push_down_out = 2130968584;
    public static final int push_left_in = 2130968585;
    public static final int push_left_out = 2130968586;
    public static final int push_right_in = 2130968587;
    public static final int push_right_out = 2130968588;
    public static final int push_up_in = 2130968589;
    public static final int push_up_out = 2130968590;
    public static final int slide_in_from_bottom = 2130968591;
    public static final int slide_in_from_top = 2130968592;
    public static final int slide_in_left = 2130968593;
    public static final int slide_in_right = 2130968594;
    public static final int slide_out_left = 2130968595;
    public static final int slide_out_right = 2130968596;
    public static final int slide_out_to_bottom = 2130968597;
    /**
     * slide_out_to_top is 2130968598, 0x7F040016, entry 22, the last of the 23 consecutive entries
     * 0 to 22 declared here.
     */
    public static final int slide_out_to_top = 2130968598;
}
