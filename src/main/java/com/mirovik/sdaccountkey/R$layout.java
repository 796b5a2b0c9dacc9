/*
 * Maps each layout resource name to the fixed int ID that the Android resource system uses to find
 * it, as public static final int constants in a final class with no instance state. Callers pass a
 * constant such as account_lock to an API that takes a layout ID, and that API looks the integer
 * up in the app's packaged resource table. Nothing here is called or computed at run time. The IDs
 * run without gaps from 0x7f030000 to 0x7f0300e7 in name order, so each name has one entry, and
 * each entry's low bits equal its position in the list.
 */
package com.mirovik.sdaccountkey;

/**
 * The class is final and has only static members, so it works purely as a namespace for the IDs
 * and cannot be extended to add or shadow a constant.
 */
public final class R$layout
{

    /**
     * Each ID follows the Android 0xPPTTEEEE form. For 0x7f030000, the top byte 0x7f is the
     * package, the next byte 0x03 is the resource type shared by every constant in this class, and
     * the low 16 bits 0x0000 are the entry index, so this first name is entry 0.
     */
    public static final int account_lock = 0x7f030000;
    /**
     * These are static final ints set from literals, which makes them compile-time constants. Java
     * copies the value into each class that reads them, and they can serve as switch case labels.
     * Changing a number here only reaches classes compiled against the new value.
     */
    public static final int account_lock_head_view = 0x7f030001;
    public static final int account_lock_list_item = 0x7f030002;
    public static final int account_security_detail_list = 0x7f030003;
    public static final int account_security_detail_list_item = 0x7f030004;
    /**
     * Indices step by exactly one per name. activity_select_contacted is 0x05, entry 5, directly
     * after account_security_detail_list_item at 0x04, because all account_ names sort before
     * activity_.
     */
    public static final int activity_select_contacted = 0x7f030005;
    public static final int ak_nickname_set_layout = 0x7f030006;
    public static final int alipay = 0x7f030007;
    public static final int alipay_title = 0x7f030008;
    public static final int bottom_popup_window = 0x7f030009;
    public static final int code2xscan = 0x7f03000a;
    public static final int common_btn_confirm = 0x7f03000b;
    public static final int common_btn_delete = 0x7f03000c;
    public static final int common_button_menu_container = 0x7f03000d;
    public static final int common_dialog = 0x7f03000e;
    public static final int common_dialog_content_img_txt = 0x7f03000f;
    /**
     * Indices count in hex. The step from 0x7f03000f to 0x7f030010 is one entry, 15 to 16, not a
     * gap, so reading the low digits as decimal would give every later entry a wrong position.
     */
    public static final int common_dialog_one_btn = 0x7f030010;
    public static final int common_dialog_simple_content = 0x7f030011;
    public static final int common_dialog_simple_custom_content = 0x7f030012;
    public static final int common_html_container = 0x7f030013;
    public static final int common_include_topbar = 0x7f030014;
    public static final int common_list_item_with_icon = 0x7f030015;
    public static final int common_list_item_without_icon = 0x7f030016;
    public static final int common_loading = 0x7f030017;
    public static final int common_navigation = 0x7f030018;
    public static final int common_nothing_content = 0x7f030019;
    public static final int common_setting_divider_line = 0x7f03001a;
    public static final int common_setting_item_with_more = 0x7f03001b;
    public static final int common_setting_item_with_slipbtn = 0x7f03001c;
    public static final int common_setting_subtitle_item = 0x7f03001d;
    public static final int common_simple_loading = 0x7f03001e;
    public static final int consume_pro_list_item = 0x7f03001f;
    public static final int consume_protect_activity = 0x7f030020;
    public static final int consume_protect_game_list_activity = 0x7f030021;
    public static final int consume_protect_game_list_item = 0x7f030022;
    public static final int consume_protect_head_view = 0x7f030023;
    public static final int consume_protect_total_switch_activity = 0x7f030024;
    public static final int consume_protect_total_switch_item = 0x7f030025;
    public static final int crm_tel_conn = 0x7f030026;
    /**
     * A name that differs only by a trailing digit sorts right after its base name. crm_tel_conn2
     * takes 0x27 (entry 39), next after crm_tel_conn at 0x26 (entry 38).
     */
    public static final int crm_tel_conn2 = 0x7f030027;
    public static final int custom_btn = 0x7f030028;
    public static final int dialog_alert = 0x7f030029;
    public static final int dkwigetlayout = 0x7f03002a;
    public static final int emotionitem = 0x7f03002b;
    public static final int gamelist = 0x7f03002c;
    /**
     * The gask_ names fill one contiguous run from 0x2d to 0x4d, which is 0x4d - 0x2d + 1 = 33
     * entries, because the list is in name order. Inserting a name inside this run while keeping
     * the IDs dense and sorted would change the ID of every later constant.
     */
    public static final int gask_animation_activity = 0x7f03002d;
    public static final int gask_article_listitem = 0x7f03002e;
    public static final int gask_common_dialog_intro_content = 0x7f03002f;
    public static final int gask_common_include_topbar = 0x7f030030;
    public static final int gask_exp_listitem = 0x7f030031;
    public static final int gask_frame_question = 0x7f030032;
    public static final int gask_frame_question_noscroll = 0x7f030033;
    public static final int gask_give_benefits_card_item_v2 = 0x7f030034;
    public static final int gask_give_benefits_v2 = 0x7f030035;
    public static final int gask_home_news_textview = 0x7f030036;
    public static final int gask_image_zoom_dialog = 0x7f030037;
    public static final int gask_invited_list = 0x7f030038;
    public static final int gask_listview_footer = 0x7f030039;
    public static final int gask_main = 0x7f03003a;
    public static final int gask_main_act = 0x7f03003b;
    public static final int gask_main_list = 0x7f03003c;
    public static final int gask_main_list_noscroll = 0x7f03003d;
    public static final int gask_main_menu = 0x7f03003e;
    public static final int gask_message_detail = 0x7f03003f;
    public static final int gask_message_detail_footer = 0x7f030040;
    public static final int gask_message_detail_listitem = 0x7f030041;
    public static final int gask_pull_to_refresh_foot_space = 0x7f030042;
    public static final int gask_pull_to_refresh_head_2 = 0x7f030043;
    public static final int gask_pull_to_refresh_head_space = 0x7f030044;
    public static final int gask_question_listitem = 0x7f030045;
    public static final int gask_question_pub = 0x7f030046;
    public static final int gask_rank_listitem = 0x7f030047;
    public static final int gask_search_input = 0x7f030048;
    public static final int gask_search_simple = 0x7f030049;
    public static final int gask_tweet_pub_footer = 0x7f03004a;
    public static final int gask_user_face = 0x7f03004b;
    public static final int gask_user_face_r = 0x7f03004c;
    public static final int gask_user_head_img = 0x7f03004d;
    public static final int gcoin_pinned_header_list_item = 0x7f03004e;
    public static final int gusture_forget_lock_setup = 0x7f03004f;
    /**
     * gusture_forget_lock_setup (0x4f) comes before gusturelock (0x50) because underscore (0x5F)
     * sorts below the letter l (0x6C) in character order. The same rule places each underscored
     * name in this list.
     */
    public static final int gusturelock = 0x7f030050;
    public static final int gusturelock_intro = 0x7f030051;
    public static final int gusturelock_key_login_setup = 0x7f030052;
    public static final int gusturelock_setup = 0x7f030053;
    public static final int header_search_contact = 0x7f030054;
    public static final int item_choose_contact = 0x7f030055;
    public static final int layout_systemmsg_loading = 0x7f030056;
    /**
     * The login_ run spans 0x57 to 0x62, 0x62 - 0x57 + 1 = 12 entries. Each entry's ID is
     * 0x7f030000 plus its zero-based position among all layouts, here positions 87 through 98.
     */
    public static final int login_city_country_list = 0x7f030057;
    public static final int login_city_country_list_item = 0x7f030058;
    public static final int login_city_pro_list = 0x7f030059;
    public static final int login_city_pro_list_item = 0x7f03005a;
    public static final int login_city_protect_detailed = 0x7f03005b;
    public static final int login_city_record_item = 0x7f03005c;
    public static final int login_log_list = 0x7f03005d;
    public static final int login_log_list_item = 0x7f03005e;
    public static final int login_log_select_country = 0x7f03005f;
    public static final int login_log_select_country_list_item = 0x7f030060;
    public static final int login_log_select_country_list_item_pinnedheader = 0x7f030061;
    public static final int login_protect_city_item = 0x7f030062;
    public static final int merge_verify_code_layout = 0x7f030063;
    /**
     * The mine_ entries occupy 0x64 through 0x6f, twelve consecutive IDs. No other prefix is mixed
     * in, since every name beginning with mine_ sorts between merge_ and msg_.
     */
    public static final int mine_card = 0x7f030064;
    public static final int mine_card_list_item = 0x7f030065;
    public static final int mine_gcoin = 0x7f030066;
    public static final int mine_gcoin_frag = 0x7f030067;
    public static final int mine_gcoin_list_head_item = 0x7f030068;
    public static final int mine_gcoin_list_item = 0x7f030069;
    public static final int mine_gcoin_list_title_item = 0x7f03006a;
    public static final int mine_main = 0x7f03006b;
    public static final int mine_main_list_item = 0x7f03006c;
    public static final int mine_privilege = 0x7f03006d;
    public static final int mine_privilege_head = 0x7f03006e;
    public static final int mine_privilege_list_item = 0x7f03006f;
    public static final int msg_center = 0x7f030070;
    public static final int msg_center_list_item = 0x7f030071;
    public static final int msg_popup_selects = 0x7f030072;
    public static final int push_mobile_account_gesture_login = 0x7f030073;
    public static final int push_mobile_account_slider_login = 0x7f030074;
    public static final int push_open_confirm_gesture = 0x7f030075;
    public static final int push_open_confirm_slider = 0x7f030076;
    public static final int push_snda_account_gesture_login = 0x7f030077;
    public static final int push_snda_account_slider_login = 0x7f030078;
    /**
     * recom_no_data_or_net (0x79) precedes every recommend_ name because underscore sorts below m.
     * It therefore gets the lower index even though it reads as the shorter word.
     */
    public static final int recom_no_data_or_net = 0x7f030079;
    public static final int recommend_game_series_activity = 0x7f03007a;
    public static final int recommend_game_series_item = 0x7f03007b;
    public static final int recommend_games_assist = 0x7f03007c;
    public static final int recommend_games_assistant_list_item = 0x7f03007d;
    public static final int recommend_home_fragment = 0x7f03007e;
    public static final int recommend_home_tab_list_item = 0x7f03007f;
    public static final int recommend_mobile_games_list_item = 0x7f030080;
    public static final int recommend_package_list_item = 0x7f030081;
    public static final int recommend_pic_page = 0x7f030082;
    public static final int recommend_series_activity = 0x7f030083;
    public static final int recommend_tab_1_content = 0x7f030084;
    public static final int recommend_tab_2_content = 0x7f030085;
    public static final int select_account = 0x7f030086;
    public static final int select_country_list_item = 0x7f030087;
    public static final int select_country_list_item_pinnedheader = 0x7f030088;
    /**
     * splash is 0x7f030089, entry 0x89 = 8 × 16 + 9 = 137, so it is the 138th layout in the list
     * when counting from one.
     */
    public static final int splash = 0x7f030089;
    public static final int start_pwd_check = 0x7f03008a;
    public static final int static_key_change = 0x7f03008b;
    /**
     * The txz_ names form the largest run, 0x8c through 0xe0, or 0xe0 - 0x8c + 1 = 85 entries.
     * Code that refers to one of them by constant rather than by literal number keeps working if
     * the numbering is regenerated.
     */
    public static final int txz_account_info2 = 0x7f03008c;
    public static final int txz_account_manage = 0x7f03008d;
    public static final int txz_account_manage_frag = 0x7f03008e;
    public static final int txz_account_manage_item = 0x7f03008f;
    public static final int txz_add_account_layout = 0x7f030090;
    public static final int txz_block_account_dlg = 0x7f030091;
    public static final int txz_choose_defaultportrait_activity = 0x7f030092;
    public static final int txz_choose_portrait_item = 0x7f030093;
    public static final int txz_code_login2 = 0x7f030094;
    public static final int txz_create_new_account = 0x7f030095;
    public static final int txz_default_portrait_item = 0x7f030096;
    public static final int txz_dialog_bind_account_hint = 0x7f030097;
    public static final int txz_donwload_notification = 0x7f030098;
    public static final int txz_dynami_password = 0x7f030099;
    public static final int txz_ecardlogin_layout = 0x7f03009a;
    public static final int txz_ekeya8login_layout = 0x7f03009b;
    public static final int txz_ekeylogin_layout = 0x7f03009c;
    public static final int txz_emergency_handling = 0x7f03009d;
    public static final int txz_feedback = 0x7f03009e;
    public static final int txz_first = 0x7f03009f;
    public static final int txz_forget_gesture_pwd = 0x7f0300a0;
    public static final int txz_forget_gesture_pwd_next = 0x7f0300a1;
    public static final int txz_frameset = 0x7f0300a2;
    public static final int txz_fresh_man_guide = 0x7f0300a3;
    public static final int txz_fresh_man_page = 0x7f0300a4;
    public static final int txz_gesture_setting = 0x7f0300a5;
    public static final int txz_help = 0x7f0300a6;
    public static final int txz_home_account = 0x7f0300a7;
    public static final int txz_home_account_locking_item = 0x7f0300a8;
    public static final int txz_home_account_new = 0x7f0300a9;
    public static final int txz_home_account_scan_item = 0x7f0300aa;
    public static final int txz_home_accounts = 0x7f0300ab;
    public static final int txz_home_login = 0x7f0300ac;
    public static final int txz_home_logins = 0x7f0300ad;
    public static final int txz_home_topbar_item = 0x7f0300ae;
    public static final int txz_input_start_pwd = 0x7f0300af;
    public static final int txz_key_login2 = 0x7f0300b0;
    public static final int txz_key_verification = 0x7f0300b1;
    public static final int txz_load_guid_exist_account_layout = 0x7f0300b2;
    public static final int txz_load_guid_item = 0x7f0300b3;
    public static final int txz_load_guid_new_finish = 0x7f0300b4;
    public static final int txz_load_guid_no_account = 0x7f0300b5;
    public static final int txz_lock_layout = 0x7f0300b6;
    public static final int txz_login_detail = 0x7f0300b7;
    public static final int txz_login_log = 0x7f0300b8;
    public static final int txz_login_promotion = 0x7f0300b9;
    public static final int txz_login_promotion_dialog = 0x7f0300ba;
    public static final int txz_modify_name = 0x7f0300bb;
    public static final int txz_modify_remark = 0x7f0300bc;
    public static final int txz_msg_detail = 0x7f0300bd;
    public static final int txz_personal_card = 0x7f0300be;
    public static final int txz_personal_game_list_item = 0x7f0300bf;
    public static final int txz_personal_game_permission = 0x7f0300c0;
    public static final int txz_personal_gask_permission = 0x7f0300c1;
    public static final int txz_personal_info_edit = 0x7f0300c2;
    public static final int txz_personal_info_list_item = 0x7f0300c3;
    public static final int txz_personal_vip_permission = 0x7f0300c4;
    public static final int txz_plugin_get_ticket = 0x7f0300c5;
    public static final int txz_plugin_html_container = 0x7f0300c6;
    public static final int txz_plugin_select_snda_account = 0x7f0300c7;
    public static final int txz_plugin_select_snda_account_item = 0x7f0300c8;
    public static final int txz_privace_policy = 0x7f0300c9;
    public static final int txz_push_confirm_webview = 0x7f0300ca;
    public static final int txz_pwd_set_layout = 0x7f0300cb;
    public static final int txz_pwd_set_layout2 = 0x7f0300cc;
    public static final int txz_pwdlogin_layout = 0x7f0300cd;
    public static final int txz_qr_scan = 0x7f0300ce;
    public static final int txz_recommend_detail = 0x7f0300cf;
    public static final int txz_recommend_game_assistant_detail = 0x7f0300d0;
    public static final int txz_recommend_games = 0x7f0300d1;
    public static final int txz_recommend_home = 0x7f0300d2;
    public static final int txz_recommend_new_detail = 0x7f0300d3;
    public static final int txz_recommend_videoview = 0x7f0300d4;
    public static final int txz_security_select_imsi = 0x7f0300d5;
    public static final int txz_security_select_imsi_item = 0x7f0300d6;
    public static final int txz_security_service = 0x7f0300d7;
    public static final int txz_select_country = 0x7f0300d8;
    public static final int txz_set_startpwd_layout = 0x7f0300d9;
    public static final int txz_setpwd_layout = 0x7f0300da;
    public static final int txz_setting_about = 0x7f0300db;
    public static final int txz_setting_home = 0x7f0300dc;
    public static final int txz_share_permission = 0x7f0300dd;
    public static final int txz_share_permission2 = 0x7f0300de;
    public static final int txz_vcodelogin_layout = 0x7f0300df;
    public static final int txz_woa_phone_register = 0x7f0300e0;
    /**
     * The four xcode_ entries take 0xe1 to 0xe4 in a row, directly after the last txz_ entry at
     * 0xe0.
     */
    public static final int xcode_origin_content = 0x7f0300e1;
    public static final int xcode_processing = 0x7f0300e2;
    public static final int xcode_result_netaddress = 0x7f0300e3;
    public static final int xcode_result_text = 0x7f0300e4;
    public static final int xlistview_common_loading = 0x7f0300e5;
    public static final int xlistview_footer = 0x7f0300e6;
    /**
     * This is the last entry. 0x7f0300e7 gives index 231, so the class holds 232 layout IDs,
     * matching the 232 constants listed, and no name here maps to an entry above 0xe7 under type
     * 0x03.
     */
    public static final int xlistview_header = 0x7f0300e7;


    /**
     * The no-argument constructor does nothing. Every member is static, so an instance carries no
     * data and is never needed to read an ID.
     */
    public R$layout()
    {
    }
}
