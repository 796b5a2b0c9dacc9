/*
 * Maps each string resource name the app uses to the int identifier that Android text lookups such
 * as Context.getString and Resources.getText take. Each field is a static final int set from a
 * constant, so the Java compiler copies its value into every class that reads it, and the class
 * holds no other state. All identifiers share the upper half 0x7f0d. Their lower half counts up by
 * one per field, in the order of the field names, from 0x0000 to 0x00db.
 */
package com.mirovik.sdaccountkey;

/**
 * Final and holding only constants, the class is read through its name alone; neither subclasses
 * nor instances add anything to it.
 */
public final class R$string
{

    /**
     * Because these values are compile-time constants, a class compiled against an older copy of
     * this table keeps the old number until it is recompiled. A renumbered table and a stale
     * caller would then resolve the same name to different text, so everything that references
     * these fields has to be rebuilt together.
     */
    public static final int add_login_city_num = 0x7f0d0000;
    public static final int ak_cancle = 0x7f0d0001;
    public static final int ak_sure = 0x7f0d0002;
    /**
     * Names that differ only by a suffix are separate entries with separate identifiers, as with
     * ak_wait at 0x7f0d0003 and ak_wait_2 at 0x7f0d0004. Picking the wrong field does not fail; it
     * shows the other text.
     */
    public static final int ak_wait = 0x7f0d0003;
    public static final int ak_wait_2 = 0x7f0d0004;
    /**
     * The field holds the identifier 0x7f0d0005, not the text itself; the text is read from the
     * resources at run time, so it can differ by locale without this value changing.
     */
    public static final int app_name = 0x7f0d0005;
    public static final int bind_ok_tips_title = 0x7f0d0006;
    public static final int cancel = 0x7f0d0007;
    public static final int cancel_install_alipay = 0x7f0d0008;
    public static final int cancel_install_msp = 0x7f0d0009;
    /**
     * The same name also appears in the style table as 0x7f0e001c. A string identifier and a style
     * identifier that share a name are still different numbers, so passing this field where a
     * style is expected asks for the wrong kind of resource.
     */
    public static final int common_btn_cancel = 0x7f0d000a;
    public static final int common_btn_confirm = 0x7f0d000b;
    public static final int common_btn_delete = 0x7f0d000c;
    public static final int common_hint_input = 0x7f0d000d;
    public static final int common_hint_tilte = 0x7f0d000e;
    public static final int common_loading = 0x7f0d000f;
    public static final int common_navigation_not_support_btn_cancel = 0x7f0d0010;
    public static final int common_navigation_not_support_btn_chk_update = 0x7f0d0011;
    public static final int common_navigation_not_support_content = 0x7f0d0012;
    public static final int common_progress_handle = 0x7f0d0013;
    public static final int common_progress_init = 0x7f0d0014;
    public static final int common_progress_logout = 0x7f0d0015;
    public static final int common_progress_submit = 0x7f0d0016;
    public static final int confirm_dismiss_delay = 0x7f0d0017;
    public static final int confirm_title = 0x7f0d0018;
    public static final int consume_block = 0x7f0d0019;
    public static final int consume_block_tip = 0x7f0d001a;
    public static final int consume_block_tip_on = 0x7f0d001b;
    public static final int content_description_icon = 0x7f0d001c;
    public static final int download = 0x7f0d001d;
    public static final int download_fail = 0x7f0d001e;
    public static final int dynamic_key_initialize_ok = 0x7f0d001f;
    public static final int dynamic_key_prefix_set_input_dis = 0x7f0d0020;
    public static final int ensure = 0x7f0d0021;
    /**
     * The identifiers are handles, not numbers to compute with. Adding one to err_3002's
     * 0x7f0d0022 gives err_unknown's 0x7f0d0023 only because of the current name order, so code
     * should name the field it wants rather than derive it from another.
     */
    public static final int err_3002 = 0x7f0d0022;
    public static final int err_unknown = 0x7f0d0023;
    public static final int error_title = 0x7f0d0024;
    /**
     * Names keep their mixed case, as in ga_logLevel, and sort by character code. ga_ comes after
     * error_title because 'g' follows 'e'. It comes before every gask_ name because '_' (0x5F) is
     * lower than 's' (0x73), which puts ga_logLevel at 0x0025 and gask_adopted_review_advice at
     * 0x0027.
     */
    public static final int ga_logLevel = 0x7f0d0025;
    public static final int ga_trackingId = 0x7f0d0026;
    public static final int gask_adopted_review_advice = 0x7f0d0027;
    public static final int gask_adopted_review_title = 0x7f0d0028;
    public static final int gask_adopted_review_title2 = 0x7f0d0029;
    public static final int gask_app_run_code_error = 0x7f0d002a;
    public static final int gask_cancle = 0x7f0d002b;
    public static final int gask_delete_image = 0x7f0d002c;
    public static final int gask_http_exception_error = 0x7f0d002d;
    public static final int gask_http_status_code_error = 0x7f0d002e;
    public static final int gask_image_no_adopted_hint = 0x7f0d002f;
    public static final int gask_img_from_album = 0x7f0d0030;
    public static final int gask_img_from_camera = 0x7f0d0031;
    public static final int gask_img_from_system = 0x7f0d0032;
    public static final int gask_intro_confirm_btn = 0x7f0d0033;
    public static final int gask_io_exception_error = 0x7f0d0034;
    /**
     * The numbered siblings gask_list_no_1 to _3 take consecutive identifiers 0x0035 to 0x0037
     * only because no other name sorts between them.
     */
    public static final int gask_list_no_1 = 0x7f0d0035;
    public static final int gask_list_no_2 = 0x7f0d0036;
    public static final int gask_list_no_3 = 0x7f0d0037;
    public static final int gask_load_ans_empty = 0x7f0d0038;
    public static final int gask_load_click_reload = 0x7f0d0039;
    public static final int gask_load_empty = 0x7f0d003a;
    public static final int gask_load_error = 0x7f0d003b;
    public static final int gask_load_full = 0x7f0d003c;
    public static final int gask_load_home_more = 0x7f0d003d;
    public static final int gask_load_ing = 0x7f0d003e;
    public static final int gask_load_more = 0x7f0d003f;
    public static final int gask_menu_ask = 0x7f0d0040;
    public static final int gask_menu_exp = 0x7f0d0041;
    public static final int gask_menu_help = 0x7f0d0042;
    public static final int gask_menu_invited = 0x7f0d0043;
    public static final int gask_menu_myaccept = 0x7f0d0044;
    public static final int gask_menu_myaccepted = 0x7f0d0045;
    public static final int gask_menu_myans = 0x7f0d0046;
    public static final int gask_menu_myask = 0x7f0d0047;
    public static final int gask_menu_qh = 0x7f0d0048;
    public static final int gask_menu_rank = 0x7f0d0049;
    public static final int gask_menu_search = 0x7f0d004a;
    public static final int gask_menu_taaccept = 0x7f0d004b;
    public static final int gask_menu_taaccepted = 0x7f0d004c;
    public static final int gask_menu_taans = 0x7f0d004d;
    public static final int gask_menu_taask = 0x7f0d004e;
    public static final int gask_message_adopte_btn = 0x7f0d004f;
    public static final int gask_message_adopte_btn_pro = 0x7f0d0050;
    public static final int gask_msg_load_image_fail = 0x7f0d0051;
    public static final int gask_msg_login_process = 0x7f0d0052;
    public static final int gask_network_not_connected = 0x7f0d0053;
    public static final int gask_postlist_nocomment = 0x7f0d0054;
    /**
     * The pull-to-refresh labels are distinct entries even where only a trailing digit differs, so
     * each state label is chosen by its exact field name.
     */
    public static final int gask_pull_to_refresh_pull_label = 0x7f0d0055;
    public static final int gask_pull_to_refresh_pull_label_1 = 0x7f0d0056;
    public static final int gask_pull_to_refresh_refreshing_label = 0x7f0d0057;
    public static final int gask_pull_to_refresh_release_label_1 = 0x7f0d0058;
    public static final int gask_pull_to_refresh_release_label_2 = 0x7f0d0059;
    public static final int gask_pull_to_refresh_update = 0x7f0d005a;
    public static final int gask_question_listitem_comment = 0x7f0d005b;
    public static final int gask_question_listitem_comment_no = 0x7f0d005c;
    public static final int gask_question_pub_foot_info = 0x7f0d005d;
    public static final int gask_question_pub_head_title = 0x7f0d005e;
    public static final int gask_question_pub_info = 0x7f0d005f;
    public static final int gask_question_reply = 0x7f0d0060;
    public static final int gask_rank_title_1 = 0x7f0d0061;
    public static final int gask_rank_title_2 = 0x7f0d0062;
    public static final int gask_rank_title_3 = 0x7f0d0063;
    public static final int gask_rank_title_4 = 0x7f0d0064;
    /**
     * Names that share a prefix sort by their next character: gask_scroll_top_hint_2 (0x0066)
     * precedes gask_scroll_top_hint_first_time (0x0067) because '2' is lower than 'f'.
     */
    public static final int gask_scroll_top_hint = 0x7f0d0065;
    public static final int gask_scroll_top_hint_2 = 0x7f0d0066;
    public static final int gask_scroll_top_hint_first_time = 0x7f0d0067;
    public static final int gask_scroll_top_hint_first_time_2 = 0x7f0d0068;
    public static final int gask_scroll_top_hint_hour = 0x7f0d0069;
    public static final int gask_scroll_top_hint_minutes = 0x7f0d006a;
    public static final int gask_scroll_top_hint_no_adopted = 0x7f0d006b;
    public static final int gask_scroll_top_hint_no_ans = 0x7f0d006c;
    public static final int gask_scroll_top_hint_no_ans_time = 0x7f0d006d;
    public static final int gask_scroll_top_hint_second = 0x7f0d006e;
    public static final int gask_search = 0x7f0d006f;
    public static final int gask_search_puc_info = 0x7f0d0070;
    public static final int gask_socket_exception_error = 0x7f0d0071;
    public static final int gask_sure = 0x7f0d0072;
    public static final int gask_xml_parser_failed = 0x7f0d0073;
    public static final int gesture_err_2 = 0x7f0d0074;
    public static final int gesture_off_explain = 0x7f0d0075;
    public static final int gesture_on_explain = 0x7f0d0076;
    public static final int gesture_pwd_title = 0x7f0d0077;
    public static final int gesture_setting_explain = 0x7f0d0078;
    public static final int gesture_title = 0x7f0d0079;
    public static final int install_alipay = 0x7f0d007a;
    public static final int install_msp = 0x7f0d007b;
    public static final int load_guid_add_acount = 0x7f0d007c;
    public static final int load_guid_new_account = 0x7f0d007d;
    public static final int load_guid_no_account_tip_post = 0x7f0d007e;
    public static final int load_guid_no_account_tip_pre = 0x7f0d007f;
    public static final int lockpattern_error_count = 0x7f0d0080;
    public static final int lockpattern_error_retry = 0x7f0d0081;
    /**
     * Numeric suffixes sort as text, not as numbers. lockpattern_info_10 is 0x7f0d0082 and
     * lockpattern_info_11 is 0x7f0d0083, both ahead of lockpattern_info_2 at 0x7f0d0084, because
     * '1' is lower than '2'.
     */
    public static final int lockpattern_info_10 = 0x7f0d0082;
    public static final int lockpattern_info_11 = 0x7f0d0083;
    public static final int lockpattern_info_2 = 0x7f0d0084;
    public static final int lockpattern_info_3 = 0x7f0d0085;
    public static final int lockpattern_info_4 = 0x7f0d0086;
    public static final int lockpattern_info_5 = 0x7f0d0087;
    public static final int lockpattern_info_6 = 0x7f0d0088;
    public static final int lockpattern_info_7 = 0x7f0d0089;
    public static final int lockpattern_info_9 = 0x7f0d008a;
    public static final int lockpattern_recording_incorrect_too_short = 0x7f0d008b;
    public static final int lockscreen_access_pattern_cell_added = 0x7f0d008c;
    public static final int lockscreen_access_pattern_cleared = 0x7f0d008d;
    public static final int lockscreen_access_pattern_detected = 0x7f0d008e;
    public static final int lockscreen_access_pattern_start = 0x7f0d008f;
    public static final int login_block = 0x7f0d0090;
    public static final int login_block_tip = 0x7f0d0091;
    public static final int login_block_tip_on = 0x7f0d0092;
    public static final int login_city_detailed_error_content = 0x7f0d0093;
    public static final int login_city_detailed_ok_content = 0x7f0d0094;
    public static final int login_city_detailed_text = 0x7f0d0095;
    public static final int login_failure_btn = 0x7f0d0096;
    public static final int login_protect_city_count = 0x7f0d0097;
    public static final int login_woa_check_title = 0x7f0d0098;
    public static final int login_woa_phone_num = 0x7f0d0099;
    public static final int login_woa_switch_title = 0x7f0d009a;
    public static final int modify_forget_text = 0x7f0d009b;
    public static final int modify_gesture_text = 0x7f0d009c;
    public static final int modify_reset_text = 0x7f0d009d;
    public static final int msg_center_all = 0x7f0d009e;
    public static final int msg_center_has_read = 0x7f0d009f;
    public static final int msg_center_unread = 0x7f0d00a0;
    public static final int personal_btn_blacklist_add = 0x7f0d00a1;
    public static final int personal_btn_blacklist_remove = 0x7f0d00a2;
    public static final int personal_btn_sendmoney = 0x7f0d00a3;
    public static final int personal_btn_sendmsg = 0x7f0d00a4;
    public static final int personal_expert_intro_title = 0x7f0d00a5;
    public static final int personal_name_editext_count = 0x7f0d00a6;
    public static final int plugin_download_err_content = 0x7f0d00a7;
    public static final int plugin_download_err_title = 0x7f0d00a8;
    public static final int privace_policy_title = 0x7f0d00a9;
    public static final int processing = 0x7f0d00aa;
    public static final int recom_no_data_assist_title = 0x7f0d00ab;
    public static final int recom_no_data_pc_title = 0x7f0d00ac;
    public static final int recom_no_data_phone_title = 0x7f0d00ad;
    public static final int recom_no_data_series_title = 0x7f0d00ae;
    public static final int recom_no_net_title = 0x7f0d00af;
    public static final int redo = 0x7f0d00b0;
    public static final int refresh = 0x7f0d00b1;
    public static final int setting_about_copyright = 0x7f0d00b2;
    public static final int setting_about_dis = 0x7f0d00b3;
    public static final int setting_about_sdo_web = 0x7f0d00b4;
    /**
     * This field and the two around it name text resources. The web address is the string value
     * stored in the resources, and the field holds only the identifier 0x7f0d00b5 used to fetch
     * it.
     */
    public static final int setting_about_sdo_web_url = 0x7f0d00b5;
    public static final int setting_about_snda_web_url = 0x7f0d00b6;
    public static final int setting_help = 0x7f0d00b7;
    public static final int setting_set_start_pwd_dlg_pwd = 0x7f0d00b8;
    public static final int share_authorized_failed = 0x7f0d00b9;
    public static final int share_authorized_success = 0x7f0d00ba;
    public static final int share_cancel = 0x7f0d00bb;
    public static final int share_failure = 0x7f0d00bc;
    public static final int share_success = 0x7f0d00bd;
    public static final int start_pwd_check_dis = 0x7f0d00be;
    public static final int start_pwd_check_title = 0x7f0d00bf;
    /**
     * static_key_change and its two input-tip variants are three separate identifiers, 0x00c0 to
     * 0x00c2, with _ack sorting last because it extends the middle name.
     */
    public static final int static_key_change = 0x7f0d00c0;
    public static final int static_key_change_input_tip = 0x7f0d00c1;
    public static final int static_key_change_input_tip_ack = 0x7f0d00c2;
    public static final int static_pwd_block = 0x7f0d00c3;
    public static final int static_pwd_block_desc = 0x7f0d00c4;
    public static final int static_pwd_block_tip = 0x7f0d00c5;
    public static final int static_pwd_block_tip_on = 0x7f0d00c6;
    public static final int static_pwd_login_input_tip = 0x7f0d00c7;
    public static final int static_pwd_set = 0x7f0d00c8;
    public static final int static_pwd_tip = 0x7f0d00c9;
    public static final int txz_phonegame_sms = 0x7f0d00ca;
    public static final int unbind_account = 0x7f0d00cb;
    public static final int unbind_account_new_name_hint = 0x7f0d00cc;
    public static final int unbind_account_new_name_tip = 0x7f0d00cd;
    public static final int unbind_account_nick_set_post = 0x7f0d00ce;
    public static final int unbind_account_nick_set_pre = 0x7f0d00cf;
    public static final int update_apk_title = 0x7f0d00d0;
    public static final int update_exception_fail = 0x7f0d00d1;
    public static final int update_fail = 0x7f0d00d2;
    public static final int update_nonead = 0x7f0d00d3;
    public static final int user_name_login_input_tip = 0x7f0d00d4;
    public static final int woa_sendsms_tip = 0x7f0d00d5;
    /**
     * The xlistview_footer names sort before the xlistview_header names because 'f' is lower than
     * 'h', giving footer hints 0x00d6 to 0x00d7 and header hints from 0x00d8.
     */
    public static final int xlistview_footer_hint_normal = 0x7f0d00d6;
    public static final int xlistview_footer_hint_ready = 0x7f0d00d7;
    public static final int xlistview_header_hint_loading = 0x7f0d00d8;
    public static final int xlistview_header_hint_normal = 0x7f0d00d9;
    public static final int xlistview_header_hint_ready = 0x7f0d00da;
    /**
     * Highest string identifier, 0x7f0d00db. With the first at 0x7f0d0000, the table holds 0xdb +
     * 1 = 220 entries, which matches one field per line.
     */
    public static final int xlistview_header_last_time = 0x7f0d00db;

    /**
     * Takes no action; since every member is static, an instance gives access to nothing the class
     * name does not already give.
     */
    public R$string()
    {
    }
}
