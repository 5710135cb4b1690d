/*
 * Holds integer identifiers for string resources, so other code can refer to each piece of text by
 * a constant rather than by a literal; the class carries only static values and is never
 * instantiated.
 */
package com.lanlalin.messager;

/**
 * Each field is a static final int with a constant initializer, so Java inlines its value into
 * every class that reads it; changing a number here has no effect on those classes until they are
 * recompiled.
 */
public final class R$string {
    /**
     * The entries from this one through the toolbar collapse description rise by exactly one, from
     * 0x7f0f0001 to 0x7f0f0027, which gives 39 consecutive values.
     */
    public static final int abc_action_bar_home_description = 0x7f0f0001;
    public static final int abc_action_bar_up_description = 0x7f0f0002;
    public static final int abc_action_menu_overflow_description = 0x7f0f0003;
    public static final int abc_action_mode_done = 0x7f0f0004;
    public static final int abc_activity_chooser_view_see_all = 0x7f0f0005;
    public static final int abc_activitychooserview_choose_application = 0x7f0f0006;
    public static final int abc_capital_off = 0x7f0f0007;
    public static final int abc_capital_on = 0x7f0f0008;
    public static final int abc_font_family_body_1_material = 0x7f0f0009;
    public static final int abc_font_family_body_2_material = 0x7f0f000a;
    public static final int abc_font_family_button_material = 0x7f0f000b;
    public static final int abc_font_family_caption_material = 0x7f0f000c;
    public static final int abc_font_family_display_1_material = 0x7f0f000d;
    public static final int abc_font_family_display_2_material = 0x7f0f000e;
    public static final int abc_font_family_display_3_material = 0x7f0f000f;
    public static final int abc_font_family_display_4_material = 0x7f0f0010;
    public static final int abc_font_family_headline_material = 0x7f0f0011;
    public static final int abc_font_family_menu_material = 0x7f0f0012;
    public static final int abc_font_family_subhead_material = 0x7f0f0013;
    public static final int abc_font_family_title_material = 0x7f0f0014;
    public static final int abc_menu_alt_shortcut_label = 0x7f0f0015;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0016;
    public static final int abc_menu_delete_shortcut_label = 0x7f0f0017;
    public static final int abc_menu_enter_shortcut_label = 0x7f0f0018;
    public static final int abc_menu_function_shortcut_label = 0x7f0f0019;
    public static final int abc_menu_meta_shortcut_label = 0x7f0f001a;
    public static final int abc_menu_shift_shortcut_label = 0x7f0f001b;
    public static final int abc_menu_space_shortcut_label = 0x7f0f001c;
    public static final int abc_menu_sym_shortcut_label = 0x7f0f001d;
    public static final int abc_prepend_shortcut_label = 0x7f0f001e;
    public static final int abc_search_hint = 0x7f0f001f;
    public static final int abc_searchview_description_clear = 0x7f0f0020;
    public static final int abc_searchview_description_query = 0x7f0f0021;
    public static final int abc_searchview_description_search = 0x7f0f0022;
    public static final int abc_searchview_description_submit = 0x7f0f0023;
    public static final int abc_searchview_description_voice = 0x7f0f0024;
    public static final int abc_shareactionprovider_share_with = 0x7f0f0025;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0f0026;
    public static final int abc_toolbar_collapse_description = 0x7f0f0027;
    /**
     * From here the values jump ahead instead of continuing by one, but the whole list still stays
     * in ascending numeric order.
     */
    public static final int app_name = 0x7f0f0059;
    public static final int search_menu_title = 0x7f0f0274;
    public static final int status_bar_notification_info_overflow = 0x7f0f028b;

    /**
     * The private constructor blocks instances from outside the class, so every field is read
     * statically, for example as R$string.app_name.
     */
    private R$string() {
    }
}
