/*
 * Holds a table of drawable names bound to fixed int constants, read statically by callers through
 * R$drawable.name. It has no methods, no instances and no state that can change. It contains every
 * name of the R$drawable class in com.dylanc.loadingstateview.ext with the identical value, plus
 * names such as avd_, design_, ic_, material_, mtrl_, navigation_empty_icon and
 * test_custom_background. Names run alphabetically and values ascend with them, from 0x7f080007 to
 * 0x7f080182. Both classes share the simple name R$drawable, so a file that uses both must fully
 * qualify at least one, because two single-type imports of that name do not compile.
 */
package com.dylanc.viewbinding.nonreflection;

/**
 * The class holds 131 constants. Being final with a private constructor, it cannot be extended or
 * instantiated from outside, and no field can be reassigned.
 */
public final class R$drawable {
    /**
     * Every field has a constant initializer, so it is a compile-time constant. Callers get the
     * literal inlined at compile time and keep any old value until they are recompiled. The same
     * property lets these names appear as switch case labels.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    /**
     * 0x7f080046 and 0x7f080047 have no name in this class, so the values skip from 0x7f080045
     * straight to 0x7f080048 here.
     */
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    /**
     * A further gap: 0x7f08004d to 0x7f08004f are unnamed, and abc_text_cursor_material at
     * 0x7f08004c is followed by 0x7f080050.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    /**
     * avd_hide_password and avd_show_password exist only in this class. They sit at 0x7f08005d and
     * 0x7f08005e, between abc_vector_test at 0x7f080055 and the first btn_ value, 0x7f08007d.
     */
    public static final int avd_hide_password = 0x7f08005d;
    public static final int avd_show_password = 0x7f08005e;
    /**
     * These eight btn_ constants carry the same values as in the loadingstateview.ext class. They
     * run 0x7f08007d to 0x7f080080 and then 0x7f080083 to 0x7f080086, with two unnamed values
     * between.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08007d;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08007e;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08007f;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080080;
    public static final int btn_radio_off_mtrl = 0x7f080083;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080084;
    public static final int btn_radio_on_mtrl = 0x7f080085;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080086;
    /**
     * The six design_ names run without a gap from 0x7f080093 to 0x7f080098.
     */
    public static final int design_bottom_navigation_item_background = 0x7f080093;
    public static final int design_fab_background = 0x7f080094;
    public static final int design_ic_visibility = 0x7f080095;
    public static final int design_ic_visibility_off = 0x7f080096;
    public static final int design_password_eye = 0x7f080097;
    public static final int design_snackbar_background = 0x7f080098;
    /**
     * The ic_ values are sparse: 0x7f0800ad, then 0x7f0800b7, then a consecutive block from
     * 0x7f0800ce to 0x7f0800d1. Nothing here is named for the values in between.
     */
    public static final int ic_clock_black_24dp = 0x7f0800ad;
    public static final int ic_keyboard_black_24dp = 0x7f0800b7;
    public static final int ic_mtrl_checked_circle = 0x7f0800ce;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800cf;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800d0;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800d1;
    /**
     * The material_ names take 0x7f080105 to 0x7f08010e with one value each. Then 0x7f08010f is
     * skipped before mtrl_dialog_background.
     */
    public static final int material_cursor_drawable = 0x7f080105;
    public static final int material_ic_calendar_black_24dp = 0x7f080106;
    public static final int material_ic_clear_black_24dp = 0x7f080107;
    public static final int material_ic_edit_black_24dp = 0x7f080108;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080109;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08010a;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08010b;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08010c;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08010d;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08010e;
    public static final int mtrl_dialog_background = 0x7f080110;
    public static final int mtrl_dropdown_arrow = 0x7f080111;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080112;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080113;
    public static final int mtrl_ic_cancel = 0x7f080114;
    public static final int mtrl_ic_error = 0x7f080115;
    public static final int mtrl_popupmenu_background = 0x7f080116;
    public static final int mtrl_popupmenu_background_dark = 0x7f080117;
    public static final int mtrl_tabs_default_indicator = 0x7f080118;
    /**
     * navigation_empty_icon at 0x7f080119 directly precedes the notification block at 0x7f08011a.
     * As a result, the run from mtrl_dialog_background at 0x7f080110 to
     * notify_panel_notification_icon_bg at 0x7f080125 has no gap.
     */
    public static final int navigation_empty_icon = 0x7f080119;
    public static final int notification_action_background = 0x7f08011a;
    public static final int notification_bg = 0x7f08011b;
    public static final int notification_bg_low = 0x7f08011c;
    public static final int notification_bg_low_normal = 0x7f08011d;
    public static final int notification_bg_low_pressed = 0x7f08011e;
    public static final int notification_bg_normal = 0x7f08011f;
    public static final int notification_bg_normal_pressed = 0x7f080120;
    public static final int notification_icon_background = 0x7f080121;
    public static final int notification_template_icon_bg = 0x7f080122;
    public static final int notification_template_icon_low_bg = 0x7f080123;
    public static final int notification_tile_bg = 0x7f080124;
    public static final int notify_panel_notification_icon_bg = 0x7f080125;
    /**
     * test_custom_background is defined only in this class. Its value 0x7f080180 sits just below
     * the two tooltip_frame constants shared with the loadingstateview.ext class.
     */
    public static final int test_custom_background = 0x7f080180;
    public static final int tooltip_frame_dark = 0x7f080181;
    public static final int tooltip_frame_light = 0x7f080182;

    /**
     * As the sole constructor and a private one, it keeps the compiler from supplying a public
     * default constructor, so no code outside this class can create an instance.
     */
    private R$drawable() {
    }
}
