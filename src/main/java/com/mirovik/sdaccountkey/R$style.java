/*
 * Maps each style and theme resource name to the int identifier that Android calls take where a
 * style or theme is expected, for example Context.setTheme. As in the string table, each field is
 * a compile-time constant that the Java compiler copies into referencing classes, so callers must
 * be rebuilt whenever a value here changes. The identifiers share the upper half 0x7f0e and count
 * up from 0x0000 to 0x0051 in name order.
 */
package com.mirovik.sdaccountkey;

public final class R$style
{

    /**
     * Upper-case names come first because 'A' to 'Z' have lower character codes than 'a' to 'z'.
     * Widget_TabPageIndicator ends that run at 0x001b, and common_btn_cancel begins the lower-case
     * run at 0x001c.
     */
    public static final int AlertDialog = 0x7f0e0000;
    public static final int AnimBottom = 0x7f0e0001;
    public static final int Animation = 0x7f0e0002;
    /**
     * A Java identifier cannot contain a dot, so nested style names appear with underscores;
     * Animation and Animation_SlideTop are unrelated numbers, 0x0002 and 0x0003, and the field
     * name alone picks one.
     */
    public static final int Animation_SlideTop = 0x7f0e0003;
    public static final int Animation_Translucent = 0x7f0e0004;
    public static final int Animation_ZoomLight = 0x7f0e0005;
    public static final int AppBaseTheme = 0x7f0e0006;
    public static final int AppTheme = 0x7f0e0007;
    public static final int CRMTransparent = 0x7f0e0008;
    public static final int CustomCheckboxTheme = 0x7f0e0009;
    public static final int PopupAnimation = 0x7f0e000a;
    public static final int PopupReversalAnimation = 0x7f0e000b;
    public static final int QrScanHelpTextView = 0x7f0e000c;
    public static final int ShadowText = 0x7f0e000d;
    public static final int TextAppearance_TabPageIndicator = 0x7f0e000e;
    public static final int Theme_GHome_AppStartLoadTranslucent = 0x7f0e000f;
    public static final int Theme_GHome_NoBackgroundTheme = 0x7f0e0010;
    public static final int Theme_GHome_NoTitleBar_Fullscreen = 0x7f0e0011;
    public static final int Theme_HalfTranslucent = 0x7f0e0012;
    public static final int Theme_PageIndicatorDefaults = 0x7f0e0013;
    public static final int Theme_SlideTop = 0x7f0e0014;
    public static final int Theme_TXZ = 0x7f0e0015;
    /**
     * Theme_ZoomLight at 0x0016 and Theme_ZoomLight_Fullscreen at 0x0017 are separate identifiers,
     * so setting one theme does not also apply the other.
     */
    public static final int Theme_ZoomLight = 0x7f0e0016;
    public static final int Theme_ZoomLight_Fullscreen = 0x7f0e0017;
    public static final int Theme_mytrans = 0x7f0e0018;
    public static final int Widget = 0x7f0e0019;
    public static final int Widget_IconPageIndicator = 0x7f0e001a;
    public static final int Widget_TabPageIndicator = 0x7f0e001b;
    /**
     * The string table also has common_btn_cancel, at 0x7f0d000a. Here the style is 0x7f0e001c,
     * and the two values must not be swapped.
     */
    public static final int common_btn_cancel = 0x7f0e001c;
    public static final int common_btn_confirm = 0x7f0e001d;
    public static final int common_btn_disable = 0x7f0e001e;
    public static final int common_btn_long_cancel = 0x7f0e001f;
    public static final int common_btn_long_confirm = 0x7f0e0020;
    public static final int common_btn_long_delete = 0x7f0e0021;
    public static final int common_btn_long_disable = 0x7f0e0022;
    public static final int common_btn_long_normal = 0x7f0e0023;
    public static final int common_btn_normal = 0x7f0e0024;
    public static final int common_btn_request = 0x7f0e0025;
    public static final int common_btn_scan_blue = 0x7f0e0026;
    public static final int common_btn_scan_white = 0x7f0e0027;
    public static final int common_btn_sms = 0x7f0e0028;
    public static final int common_btn_verify_code = 0x7f0e0029;
    public static final int common_button = 0x7f0e002a;
    public static final int common_description_content = 0x7f0e002b;
    public static final int common_dialog_title = 0x7f0e002c;
    public static final int common_dialog_txt_content = 0x7f0e002d;
    public static final int common_edit_text = 0x7f0e002e;
    public static final int common_homepage_pop = 0x7f0e002f;
    public static final int common_include_topbar = 0x7f0e0030;
    public static final int common_list_item_category = 0x7f0e0031;
    public static final int common_list_item_content = 0x7f0e0032;
    public static final int common_list_item_title = 0x7f0e0033;
    public static final int common_listview = 0x7f0e0034;
    public static final int common_page_hint_1 = 0x7f0e0035;
    public static final int common_page_title = 0x7f0e0036;
    public static final int gask_common_list_item_content_no = 0x7f0e0037;
    public static final int gask_detail_head_title2 = 0x7f0e0038;
    public static final int gask_head_user_face_image = 0x7f0e0039;
    public static final int gask_home_news_title = 0x7f0e003a;
    public static final int gask_list_loading = 0x7f0e003b;
    public static final int gask_menu_title = 0x7f0e003c;
    /**
     * gask_message_adopte_btn is also a string, at 0x7f0d004f; this style identifier is
     * 0x7f0e003d.
     */
    public static final int gask_message_adopte_btn = 0x7f0e003d;
    public static final int gask_post_btn_1 = 0x7f0e003e;
    public static final int gask_post_btn_1_txt = 0x7f0e003f;
    public static final int gask_post_btn_2_txt = 0x7f0e0040;
    public static final int gask_ratingbar = 0x7f0e0041;
    public static final int gask_send_btn = 0x7f0e0042;
    public static final int gask_user_face_image = 0x7f0e0043;
    public static final int gask_user_face_image_m = 0x7f0e0044;
    public static final int gask_user_face_image_star = 0x7f0e0045;
    public static final int gask_user_uploaded_image = 0x7f0e0046;
    public static final int gask_widget_listview = 0x7f0e0047;
    public static final int gask_widget_listview_2 = 0x7f0e0048;
    public static final int gcoin_btn = 0x7f0e0049;
    public static final int main_footbar_image = 0x7f0e004a;
    public static final int main_head_title = 0x7f0e004b;
    public static final int page = 0x7f0e004c;
    public static final int recommend_title_txt = 0x7f0e004d;
    public static final int translucent = 0x7f0e004e;
    public static final int txz_list_loading_grey = 0x7f0e004f;
    public static final int txz_plugin_download_percent = 0x7f0e0050;
    /**
     * Highest style identifier, 0x7f0e0051, so the table holds 0x51 + 1 = 82 entries.
     */
    public static final int txz_plugin_installed_list_plugin_name = 0x7f0e0051;

    /**
     * Takes no action; every member is static, so an instance adds nothing.
     */
    public R$style()
    {
    }
}
