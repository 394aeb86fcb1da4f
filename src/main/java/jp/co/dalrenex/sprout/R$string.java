/*
 * Maps string resource names to the int IDs that Android's resource lookups, such as
 * Resources.getString(int) and Context.getString(int), accept. The class has no methods and no
 * changing state: each field is a compile-time constant, and the text it leads to sits in the
 * packaged resource table rather than in this class. Every value shares the high bytes 0x7f08.
 * Under the standard Android ID layout, that is the application package byte 0x7f and one resource
 * type byte 0x08, and the low 16 bits pick the entry. A caller passes a field to a lookup, and
 * Android returns the text for the current locale and configuration.
 */
package jp.co.dalrenex.sprout;

/**
 * Because every field is static final int with a literal initializer, javac copies the number into
 * each class that reads it rather than reading the field at run time. Changing a value here
 * without recompiling those readers leaves them holding the old number. The same rule lets the
 * fields serve as case labels in a switch. The class is final, and no field depends on an
 * instance.
 */
public final class R$string {
    /**
     * Only the low 16 bits tell entries apart: 0x7f080002 splits into 0x7f, then 0x08, then entry
     * 0x0002, that is entry 2. Declaration order does not follow value order: accept is entry 2,
     * while store_picture_title near the end of the class is entry 0. Lookups go by the int value
     * alone, so moving a declaration changes nothing, but editing a value points the name at other
     * text.
     */
    public static final int accept = 0x7f080002;
    /**
     * Worked split: 0x7f080194 is 0x7f, 0x08, 0x0194, and 0x0194 is 404 in decimal. The value must
     * match the entry the resource table gives this name. A wrong number here makes getString
     * either return another entry's text or throw Resources.NotFoundException when no entry has
     * that ID.
     */
    public static final int app_name = 0x7f080194;
    /**
     * These two display-name keys are declared in the opposite order to their values: this one is
     * 0x07, the next is 0x06. Each key resolves to its own entry, and neither affects the other.
     */
    public static final int auth_google_play_services_client_facebook_display_name = 0x7f080007;
    public static final int auth_google_play_services_client_google_display_name = 0x7f080006;
    /**
     * Three adjacent entries, 0x08 through 0x0a: connecting is 0x08, connected is 0x09 and
     * disconnect is 0x0a. As elsewhere, the file order (connected, connecting, disconnect) differs
     * from the value order.
     */
    public static final int cast_notification_connected_message = 0x7f080009;
    public static final int cast_notification_connecting_message = 0x7f080008;
    public static final int cast_notification_disconnect = 0x7f08000a;
    /**
     * The int is the key of a string resource, not the build identifier. To read the build id
     * text, code must pass this key to a resource lookup. Printing the field itself yields
     * 2130706835, which is 0x7f080193 in decimal.
     */
    public static final int com_crashlytics_android_build_id = 0x7f080193;
    /**
     * The com_facebook_ names span entries 0x176 through 0x192. They are sorted by name here, so
     * their values jump about: this first one is 0x187, while the next is 0x176. Adding or
     * removing one of these names means regenerating the whole set of values, not appending a
     * field by hand.
     */
    public static final int com_facebook_choose_friends = 0x7f080187;
    public static final int com_facebook_dialogloginactivity_ok_button = 0x7f080176;
    public static final int com_facebook_image_download_unknown_error = 0x7f080192;
    public static final int com_facebook_internet_permission_error_message = 0x7f08018b;
    public static final int com_facebook_internet_permission_error_title = 0x7f08018a;
    public static final int com_facebook_like_button_liked = 0x7f080178;
    public static final int com_facebook_like_button_not_liked = 0x7f080177;
    public static final int com_facebook_loading = 0x7f080189;
    public static final int com_facebook_loginview_cancel_action = 0x7f08017e;
    public static final int com_facebook_loginview_log_in_button = 0x7f08017a;
    public static final int com_facebook_loginview_log_out_action = 0x7f08017d;
    public static final int com_facebook_loginview_log_out_button = 0x7f080179;
    public static final int com_facebook_loginview_logged_in_as = 0x7f08017b;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f08017c;
    public static final int com_facebook_logo_content_description = 0x7f08017f;
    public static final int com_facebook_nearby = 0x7f080188;
    public static final int com_facebook_picker_done_button_text = 0x7f080186;
    /**
     * Whether a string takes arguments depends on the resource text, not on this constant or its
     * name. getString(int, Object...) runs the text through String.format, which throws
     * MissingFormatArgumentException when the text has more specifiers than arguments supplied.
     * Plain getString(int) returns any specifiers unformatted.
     */
    public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f080184;
    public static final int com_facebook_placepicker_subtitle_format = 0x7f080183;
    public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f080185;
    /**
     * The requesterror keys run from 0x18c to 0x190. Here, too, file order differs from value
     * order: password_changed is 0x18e and permissions is 0x190.
     */
    public static final int com_facebook_requesterror_password_changed = 0x7f08018e;
    public static final int com_facebook_requesterror_permissions = 0x7f080190;
    public static final int com_facebook_requesterror_reconnect = 0x7f08018f;
    public static final int com_facebook_requesterror_relogin = 0x7f08018d;
    public static final int com_facebook_requesterror_web_login = 0x7f08018c;
    /**
     * At 0x191, this key sits just past the requesterror run and just before
     * com_facebook_image_download_unknown_error at 0x192.
     */
    public static final int com_facebook_tooltip_default = 0x7f080191;
    public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f080180;
    public static final int com_facebook_usersettingsfragment_logged_in = 0x7f080181;
    public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f080182;
    /**
     * The com_lanvanex_konect_sdk_ names cover nine consecutive entries, 0x2c through 0x34,
     * declared here in name order. This negative-button key is 0x32, yet the title key four lines
     * down is 0x30. The place_holder key, 0x2d, is the second value in the run, although it is
     * declared fifth.
     */
    public static final int com_lanvanex_konect_sdk_confirm_quit_popup_button_negative = 0x7f080032;
    public static final int com_lanvanex_konect_sdk_confirm_quit_popup_button_positive = 0x7f080033;
    public static final int com_lanvanex_konect_sdk_confirm_quit_popup_message = 0x7f080031;
    public static final int com_lanvanex_konect_sdk_confirm_quit_popup_title = 0x7f080030;
    public static final int com_lanvanex_konect_sdk_place_holder = 0x7f08002d;
    public static final int com_lanvanex_konect_sdk_popup_button_negative = 0x7f08002e;
    public static final int com_lanvanex_konect_sdk_popup_button_positive = 0x7f08002f;
    public static final int com_lanvanex_konect_sdk_req_overlays = 0x7f08002c;
    /**
     * Like the build-id key, this is a resource key whose text is stored elsewhere, and it is the
     * last of the nine-entry run at 0x34. Comparing this int against a version number compares a
     * resource ID, not a version.
     */
    public static final int com_lanvanex_konect_sdk_version = 0x7f080034;
    /**
     * The common_ keys fill entries 0x0b through 0x28 and are interleaved in value with no visible
     * pattern: this one is 0x0d, while common_android_wear_update_text is 0x1a. Each name must
     * keep its own value. Swapping two values swaps the texts that callers show.
     */
    public static final int common_android_wear_notification_needs_update_text = 0x7f08000d;
    public static final int common_android_wear_update_text = 0x7f08001a;
    public static final int common_android_wear_update_title = 0x7f080018;
    public static final int common_google_play_services_api_unavailable_text = 0x7f080028;
    public static final int common_google_play_services_enable_button = 0x7f080016;
    public static final int common_google_play_services_enable_text = 0x7f080015;
    public static final int common_google_play_services_enable_title = 0x7f080014;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f08000f;
    public static final int common_google_play_services_install_button = 0x7f080013;
    /**
     * The phone and tablet install texts are two separate entries, 0x11 and 0x12. Nothing in this
     * class picks between them. The caller chooses which key to pass.
     */
    public static final int common_google_play_services_install_text_phone = 0x7f080011;
    public static final int common_google_play_services_install_text_tablet = 0x7f080012;
    public static final int common_google_play_services_install_title = 0x7f080010;
    public static final int common_google_play_services_invalid_account_text = 0x7f080020;
    public static final int common_google_play_services_invalid_account_title = 0x7f08001f;
    public static final int common_google_play_services_needs_enabling_title = 0x7f08000e;
    public static final int common_google_play_services_network_error_text = 0x7f08001e;
    public static final int common_google_play_services_network_error_title = 0x7f08001d;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f08000c;
    public static final int common_google_play_services_notification_ticker = 0x7f08000b;
    /**
     * The sign-in-failed title and text are 0x29 and 0x2a. Together with
     * wallet_buy_button_place_holder at 0x2b, they close the gap between the common_ run, which
     * ends at 0x28, and the konect run, which starts at 0x2c.
     */
    public static final int common_google_play_services_sign_in_failed_text = 0x7f08002a;
    public static final int common_google_play_services_sign_in_failed_title = 0x7f080029;
    public static final int common_google_play_services_unknown_issue = 0x7f080021;
    public static final int common_google_play_services_unsupported_text = 0x7f080023;
    public static final int common_google_play_services_unsupported_title = 0x7f080022;
    public static final int common_google_play_services_update_button = 0x7f080024;
    public static final int common_google_play_services_update_text = 0x7f080019;
    public static final int common_google_play_services_update_title = 0x7f080017;
    public static final int common_google_play_services_updating_text = 0x7f08001c;
    public static final int common_google_play_services_updating_title = 0x7f08001b;
    /**
     * Entry 0x27 falls inside the common_ range, yet its name has no google_play_services part.
     * The shared prefix does not decide the value.
     */
    public static final int common_open_on_phone = 0x7f080027;
    public static final int common_signin_button_text = 0x7f080025;
    public static final int common_signin_button_text_long = 0x7f080026;
    /**
     * The calendar title and message are 0x04 and 0x05, next to accept and decline at 0x02 and
     * 0x03. The four are declared in the order accept, create_calendar_message,
     * create_calendar_title, decline, but their values run accept, decline, title, message.
     */
    public static final int create_calendar_message = 0x7f080005;
    public static final int create_calendar_title = 0x7f080004;
    public static final int decline = 0x7f080003;
    /**
     * 0x7f080195 is the highest value in the class: entry 405, and the lowest is entry 0. As with
     * the other keys, the int identifies the resource that holds the app id text and is not itself
     * the id. Code that needs the id must call getString with this key.
     */
    public static final int facebook_app_id = 0x7f080195;
    /**
     * From here the lobi_ and lobisdk_ names rise by exactly one per declaration, starting at
     * 0x35. Worked check: lobi_home is declared 113 fields after this one, and 0x35 + 113 = 0x35 +
     * 0x71 = 0xa6, which is its value. Inserting a field in the middle of this run by hand would
     * break that run unless every later value shifts with it.
     */
    public static final int lobi__int__days = 0x7f080035;
    public static final int lobi__int__hours = 0x7f080036;
    public static final int lobi__int__minutes = 0x7f080037;
    public static final int lobi__int__seconds = 0x7f080038;
    /**
     * The double underscores are part of the field name and must be kept exactly. A reference with
     * a single underscore names a different field, which does not exist here, and so fails to
     * compile.
     */
    public static final int lobi__string__wants = 0x7f080039;
    public static final int lobi_about_lobi = 0x7f08003a;
    public static final int lobi_about_us = 0x7f08003b;
    public static final int lobi_account = 0x7f08003c;
    public static final int lobi_accuse = 0x7f08003d;
    public static final int lobi_acknowledgments = 0x7f08003e;
    public static final int lobi_act_on_sect = 0x7f08003f;
    public static final int lobi_ad_install = 0x7f080040;
    public static final int lobi_ad_recommended_app = 0x7f080041;
    public static final int lobi_add = 0x7f080042;
    public static final int lobi_add__string__to_this = 0x7f080043;
    public static final int lobi_add_friend = 0x7f080044;
    public static final int lobi_add_friend_button_tutorial = 0x7f080045;
    public static final int lobi_add_game_account_description = 0x7f080046;
    public static final int lobi_add_game_account_title = 0x7f080047;
    public static final int lobi_add_to_contacts = 0x7f080048;
    public static final int lobi_add_to_friends = 0x7f080049;
    public static final int lobi_add_to_group = 0x7f08004a;
    public static final int lobi_added_to_contacts = 0x7f08004b;
    public static final int lobi_added_to_group = 0x7f08004c;
    public static final int lobi_apps_info = 0x7f08004d;
    public static final int lobi_are_you_sure_you = 0x7f08004e;
    public static final int lobi_ask_to_dislike_chat = 0x7f08004f;
    public static final int lobi_attach = 0x7f080050;
    public static final int lobi_auth_email_address = 0x7f080051;
    public static final int lobi_authorized_root_header = 0x7f080052;
    public static final int lobi_block = 0x7f080053;
    public static final int lobi_block_do_block = 0x7f080054;
    public static final int lobi_blocking = 0x7f080055;
    public static final int lobi_cancel = 0x7f080056;
    public static final int lobi_cant_open_a_private_group = 0x7f080057;
    public static final int lobi_category = 0x7f080058;
    public static final int lobi_change_email = 0x7f080059;
    public static final int lobi_change_mail = 0x7f08005a;
    public static final int lobi_change_setting = 0x7f08005b;
    public static final int lobi_change_visibility_title = 0x7f08005c;
    public static final int lobi_chat_block = 0x7f08005d;
    public static final int lobi_chat_copy_done = 0x7f08005e;
    public static final int lobi_chat_dislike = 0x7f08005f;
    public static final int lobi_chat_do_chat = 0x7f080060;
    public static final int lobi_chat_friend_not_found = 0x7f080061;
    public static final int lobi_chat_friend_not_hit_filter = 0x7f080062;
    public static final int lobi_chat_like = 0x7f080063;
    public static final int lobi_chat_number_photos = 0x7f080064;
    public static final int lobi_chat_reply = 0x7f080065;
    public static final int lobi_chat_streaming = 0x7f080066;
    public static final int lobi_choose_from_library = 0x7f080067;
    public static final int lobi_comment = 0x7f080068;
    public static final int lobi_communication = 0x7f080069;
    public static final int lobi_community_button_tutorial = 0x7f08006a;
    public static final int lobi_confirm = 0x7f08006b;
    public static final int lobi_connect_with_app = 0x7f08006c;
    public static final int lobi_contact_service_tutorial = 0x7f08006d;
    public static final int lobi_contact_tutorial = 0x7f08006e;
    /**
     * The trailing single underscore belongs to the name. Renaming the field would break every
     * reference to it, while the value 0x6f, which points at the stored text, would not change.
     */
    public static final int lobi_contacts__int_ = 0x7f08006f;
    public static final int lobi_contacts_list = 0x7f080070;
    public static final int lobi_content_menu = 0x7f080071;
    public static final int lobi_copied_to = 0x7f080072;
    public static final int lobi_copy_invitation_url = 0x7f080073;
    public static final int lobi_countdown_campaign = 0x7f080074;
    public static final int lobi_countdown_campaign_closed_message_1 = 0x7f080075;
    public static final int lobi_countdown_campaign_closed_message_2 = 0x7f080076;
    public static final int lobi_countdown_campaign_message = 0x7f080077;
    public static final int lobi_cover_image_change = 0x7f080078;
    public static final int lobi_create_group = 0x7f080079;
    public static final int lobi_create_group_ok = 0x7f08007a;
    public static final int lobi_create_private_group_button_tutorial = 0x7f08007b;
    public static final int lobi_dear = 0x7f08007c;
    public static final int lobi_delete = 0x7f08007d;
    public static final int lobi_delete_group = 0x7f08007e;
    public static final int lobi_delete_group_make_sure = 0x7f08007f;
    public static final int lobi_delete_group_make_sure_sdk = 0x7f080080;
    public static final int lobi_delete_multipe_contacts_actionbar = 0x7f080081;
    public static final int lobi_delete_multipe_contacts_selected_actionbar = 0x7f080082;
    public static final int lobi_delete_multiple_contacts_message = 0x7f080083;
    public static final int lobi_delete_multiple_contacts_title = 0x7f080084;
    public static final int lobi_delete_this_chat = 0x7f080085;
    public static final int lobi_delete_this_group = 0x7f080086;
    public static final int lobi_dislike_many = 0x7f080087;
    public static final int lobi_dl = 0x7f080088;
    public static final int lobi_download = 0x7f080089;
    public static final int lobi_download_to_join = 0x7f08008a;
    public static final int lobi_download_to_join_message = 0x7f08008b;
    public static final int lobi_download_to_join_not_supported = 0x7f08008c;
    public static final int lobi_download_to_join_not_supported_message = 0x7f08008d;
    public static final int lobi_edit_profile = 0x7f08008e;
    public static final int lobi_feedback = 0x7f08008f;
    public static final int lobi_follow_list_no_item = 0x7f080090;
    public static final int lobi_follow_list_no_item_with_banner = 0x7f080091;
    public static final int lobi_follow_list_no_shown_item = 0x7f080092;
    public static final int lobi_follower_list_no_item = 0x7f080093;
    public static final int lobi_follower_list_no_item_with_banner = 0x7f080094;
    public static final int lobi_follower_list_no_shown_item = 0x7f080095;
    public static final int lobi_friend_list = 0x7f080096;
    public static final int lobi_friends = 0x7f080097;
    public static final int lobi_game_menu = 0x7f080098;
    public static final int lobi_game_ranking = 0x7f080099;
    public static final int lobi_get_new = 0x7f08009a;
    public static final int lobi_group_description = 0x7f08009b;
    public static final int lobi_group_detail_title = 0x7f08009c;
    public static final int lobi_group_icon_title = 0x7f08009d;
    public static final int lobi_group_info_member_list = 0x7f08009e;
    public static final int lobi_group_member_leader = 0x7f08009f;
    public static final int lobi_group_member_members = 0x7f0800a0;
    public static final int lobi_group_settings = 0x7f0800a1;
    public static final int lobi_group_wallpaper_title = 0x7f0800a2;
    public static final int lobi_help = 0x7f0800a3;
    public static final int lobi_hint_group_name = 0x7f0800a4;
    public static final int lobi_history = 0x7f0800a5;
    /**
     * 0xa6 is entry 166 in decimal and lies in the middle of the sequential run: 0xa5
     * (lobi_history) comes just before it and 0xa7 (lobi_if_you_think_its_like) just after.
     */
    public static final int lobi_home = 0x7f0800a6;
    public static final int lobi_if_you_think_its_like = 0x7f0800a7;
    public static final int lobi_information = 0x7f0800a8;
    public static final int lobi_input_message = 0x7f0800a9;
    public static final int lobi_invite_friend = 0x7f0800aa;
    public static final int lobi_join = 0x7f0800ab;
    public static final int lobi_join_short = 0x7f0800ac;
    public static final int lobi_join_this = 0x7f0800ad;
    public static final int lobi_join_to_see_reply = 0x7f0800ae;
    public static final int lobi_joined_bang = 0x7f0800af;
    public static final int lobi_key_grp_description = 0x7f0800b0;
    public static final int lobi_klm_account_main = 0x7f0800b1;
    public static final int lobi_klm_has_no_friend_description = 0x7f0800b2;
    public static final int lobi_klm_invite_friend_error_message = 0x7f0800b3;
    public static final int lobi_klm_invite_friend_error_title = 0x7f0800b4;
    public static final int lobi_klm_invite_group_error_message = 0x7f0800b5;
    public static final int lobi_klm_invite_group_error_title = 0x7f0800b6;
    public static final int lobi_klm_switch_account_alert_message_format = 0x7f0800b7;
    public static final int lobi_klm_switch_account_alert_title = 0x7f0800b8;
    public static final int lobi_last = 0x7f0800b9;
    public static final int lobi_later = 0x7f0800ba;
    public static final int lobi_leave_group = 0x7f0800bb;
    public static final int lobi_leave_group_confirm = 0x7f0800bc;
    public static final int lobi_leave_group_dialog = 0x7f0800bd;
    public static final int lobi_leave_group_make_sure = 0x7f0800be;
    public static final int lobi_leave_group_make_sure_sdk = 0x7f0800bf;
    public static final int lobi_leave_public_group = 0x7f0800c0;
    public static final int lobi_like_many = 0x7f0800c1;
    public static final int lobi_like_many_chats = 0x7f0800c2;
    public static final int lobi_line_chat_invitation = 0x7f0800c3;
    public static final int lobi_list_public_groups = 0x7f0800c4;
    public static final int lobi_loading_loading = 0x7f0800c5;
    public static final int lobi_lobi = 0x7f0800c6;
    public static final int lobi_lobi_is_a_chat = 0x7f0800c7;
    public static final int lobi_mail_auth_alert = 0x7f0800c8;
    public static final int lobi_make = 0x7f0800c9;
    public static final int lobi_members_location = 0x7f0800ca;
    public static final int lobi_menu = 0x7f0800cb;
    public static final int lobi_name = 0x7f0800cc;
    public static final int lobi_need_to_join = 0x7f0800cd;
    public static final int lobi_new_email = 0x7f0800ce;
    public static final int lobi_no_chat_target = 0x7f0800cf;
    public static final int lobi_no_friend = 0x7f0800d0;
    public static final int lobi_none_found = 0x7f0800d1;
    public static final int lobi_not_connection = 0x7f0800d2;
    public static final int lobi_not_friend = 0x7f0800d3;
    public static final int lobi_notification = 0x7f0800d4;
    public static final int lobi_notification_tells_about_group = 0x7f0800d5;
    public static final int lobi_number_of_friends = 0x7f0800d6;
    /**
     * lobi_ok (0xd7), lobi_cancel (0x56), accept (0x02) and decline (0x03) are separate entries.
     * Even if two of them hold the same words, they resolve independently, and changing one
     * resource text leaves the others as they are.
     */
    public static final int lobi_ok = 0x7f0800d7;
    public static final int lobi_only_leader_can_change = 0x7f0800d8;
    public static final int lobi_open_prize_groups = 0x7f0800d9;
    public static final int lobi_other_setting_group_detail = 0x7f0800da;
    public static final int lobi_part_from_this_public_group_question = 0x7f0800db;
    public static final int lobi_perk_list = 0x7f0800dc;
    public static final int lobi_please_enter_your_reason_of_accusing = 0x7f0800dd;
    public static final int lobi_post_to_twitter = 0x7f0800de;
    public static final int lobi_private_groups = 0x7f0800df;
    public static final int lobi_prize_groups = 0x7f0800e0;
    public static final int lobi_prize_groups_header = 0x7f0800e1;
    public static final int lobi_profile = 0x7f0800e2;
    public static final int lobi_profile_details_follow = 0x7f0800e3;
    public static final int lobi_profile_details_follower = 0x7f0800e4;
    public static final int lobi_profile_image = 0x7f0800e5;
    public static final int lobi_profile_is_friend = 0x7f0800e6;
    public static final int lobi_profile_public_group = 0x7f0800e7;
    public static final int lobi_profile_will_contain = 0x7f0800e8;
    public static final int lobi_profile_you_can_input_profile_info = 0x7f0800e9;
    public static final int lobi_public_group_list_join_popular_description = 0x7f0800ea;
    public static final int lobi_public_group_list_join_popular_title = 0x7f0800eb;
    public static final int lobi_public_groups = 0x7f0800ec;
    public static final int lobi_public_is_a_group_which_can_be_searched = 0x7f0800ed;
    public static final int lobi_really_remove = 0x7f0800ee;
    public static final int lobi_receive_information = 0x7f0800ef;
    public static final int lobi_receive_shout = 0x7f0800f0;
    public static final int lobi_receive_shout_group_detail = 0x7f0800f1;
    public static final int lobi_received_an_invitationfrom__single_account = 0x7f0800f2;
    public static final int lobi_received_an_invitationfrom__single_account_for_public_group = 0x7f0800f3;
    public static final int lobi_receiving = 0x7f0800f4;
    public static final int lobi_recommended_friends_section_title = 0x7f0800f5;
    public static final int lobi_refuse_group_invitation = 0x7f0800f6;
    public static final int lobi_release = 0x7f0800f7;
    public static final int lobi_remove_from = 0x7f0800f8;
    public static final int lobi_remove_member = 0x7f0800f9;
    public static final int lobi_reported = 0x7f0800fa;
    public static final int lobi_resend_mail_1 = 0x7f0800fb;
    public static final int lobi_resend_mail_2 = 0x7f0800fc;
    public static final int lobi_reservation = 0x7f0800fd;
    public static final int lobi_restore_defaults = 0x7f0800fe;
    public static final int lobi_save_image_to_gallery = 0x7f0800ff;
    public static final int lobi_saved_to = 0x7f080100;
    public static final int lobi_say = 0x7f080101;
    public static final int lobi_sdk_add_friend_button_tutorial = 0x7f080102;
    public static final int lobi_sdk_community_button_tutorial = 0x7f080103;
    public static final int lobi_sdk_friend_search_hint = 0x7f080104;
    public static final int lobi_sdk_group_list_find_friends = 0x7f080105;
    public static final int lobi_sdk_menu_chat = 0x7f080106;
    public static final int lobi_sdk_menu_invite_friend = 0x7f080107;
    public static final int lobi_sdk_menu_ranking = 0x7f080108;
    public static final int lobi_sdk_menu_rec = 0x7f080109;
    /**
     * 0x10a is the first value in this run past 0xff. It needs a third hex digit, but the entry
     * field still fits in the low 16 bits, so up to 0xffff entries fit before the type byte would
     * be touched.
     */
    public static final int lobi_sdk_shout_exp_desc = 0x7f08010a;
    public static final int lobi_sdk_stamp_dialog_desc = 0x7f08010b;
    public static final int lobi_sdk_stamp_dialog_title = 0x7f08010c;
    public static final int lobi_search_by_name = 0x7f08010d;
    public static final int lobi_search_lobi = 0x7f08010e;
    public static final int lobi_search_public_group = 0x7f08010f;
    public static final int lobi_search_public_groups = 0x7f080110;
    public static final int lobi_search_search_by_name = 0x7f080111;
    public static final int lobi_searchable = 0x7f080112;
    public static final int lobi_see_like_many_chats = 0x7f080113;
    public static final int lobi_see_more = 0x7f080114;
    public static final int lobi_select_category = 0x7f080115;
    public static final int lobi_select_friends = 0x7f080116;
    public static final int lobi_select_picture = 0x7f080117;
    public static final int lobi_select_show_groups = 0x7f080118;
    public static final int lobi_send = 0x7f080119;
    public static final int lobi_send_many_photos = 0x7f08011a;
    public static final int lobi_sent_an = 0x7f08011b;
    public static final int lobi_sent_image = 0x7f08011c;
    public static final int lobi_sent_stamp = 0x7f08011d;
    public static final int lobi_settings = 0x7f08011e;
    public static final int lobi_share_location = 0x7f08011f;
    public static final int lobi_share_your = 0x7f080120;
    public static final int lobi_shout = 0x7f080121;
    public static final int lobi_shout_exp_title = 0x7f080122;
    public static final int lobi_shout_off = 0x7f080123;
    public static final int lobi_shout_on = 0x7f080124;
    public static final int lobi_shout_ringtone_setting = 0x7f080125;
    public static final int lobi_something_wrong = 0x7f080126;
    public static final int lobi_sorry = 0x7f080127;
    public static final int lobi_sticker = 0x7f080128;
    public static final int lobi_take = 0x7f080129;
    public static final int lobi_tell_about_this_public_group = 0x7f08012a;
    public static final int lobi_tell_your_friends = 0x7f08012b;
    public static final int lobi_tell_your_friends__question = 0x7f08012c;
    public static final int lobi_terms = 0x7f08012d;
    public static final int lobi_the_group = 0x7f08012e;
    public static final int lobi_the_original = 0x7f08012f;
    public static final int lobi_this_group = 0x7f080130;
    public static final int lobi_this_is_a_closed = 0x7f080131;
    public static final int lobi_this_is_a_open = 0x7f080132;
    public static final int lobi_this_stamp = 0x7f080133;
    public static final int lobi_to_poke_list = 0x7f080134;
    public static final int lobi_to_use = 0x7f080135;
    public static final int lobi_transfer_leader = 0x7f080136;
    public static final int lobi_transfer_leader_confirm = 0x7f080137;
    public static final int lobi_transfer_leader_succeed = 0x7f080138;
    public static final int lobi_tutorial_account_switch = 0x7f080139;
    public static final int lobi_tutorial_recommended_friend = 0x7f08013a;
    public static final int lobi_tutorial_recommended_friend_title = 0x7f08013b;
    public static final int lobi_unblock = 0x7f08013c;
    public static final int lobi_unread = 0x7f08013d;
    public static final int lobi_unselect = 0x7f08013e;
    public static final int lobi_update_cover = 0x7f08013f;
    public static final int lobi_update_icon = 0x7f080140;
    public static final int lobi_update_wallpaper = 0x7f080141;
    public static final int lobi_updated_at = 0x7f080142;
    public static final int lobi_uploading_pictures = 0x7f080143;
    public static final int lobi_user_menu = 0x7f080144;
    public static final int lobi_visibility_friends = 0x7f080145;
    public static final int lobi_visibility_private = 0x7f080146;
    public static final int lobi_visibility_public = 0x7f080147;
    public static final int lobi_where = 0x7f080148;
    public static final int lobi_why = 0x7f080149;
    public static final int lobi_you_are_friends = 0x7f08014a;
    public static final int lobi_you_can_switch = 0x7f08014b;
    public static final int lobi_you_havent = 0x7f08014c;
    public static final int lobi_you_havent_join_into_private_group = 0x7f08014d;
    public static final int lobi_you_may = 0x7f08014e;
    public static final int lobisdk_chat_faq = 0x7f08014f;
    public static final int lobisdk_check_activity = 0x7f080150;
    public static final int lobisdk_confirm_cancel_profile_edit = 0x7f080151;
    public static final int lobisdk_default_login_entrance_message = 0x7f080152;
    public static final int lobisdk_default_login_entrance_title = 0x7f080153;
    public static final int lobisdk_download_lobi = 0x7f080154;
    public static final int lobisdk_error_already_sso_bound = 0x7f080155;
    public static final int lobisdk_error_group_with_specified_exid_does_not_exist = 0x7f080156;
    public static final int lobisdk_follow = 0x7f080157;
    public static final int lobisdk_follow_list = 0x7f080158;
    public static final int lobisdk_follower_list = 0x7f080159;
    public static final int lobisdk_following = 0x7f08015a;
    public static final int lobisdk_has_logged_in = 0x7f08015b;
    /**
     * This and the next field differ only by the trailing underscore, and they resolve to
     * different entries, 0x15c and 0x15d. Confusing the two returns the other string without any
     * error.
     */
    public static final int lobisdk_has_not_logged_in = 0x7f08015c;
    public static final int lobisdk_has_not_logged_in_ = 0x7f08015d;
    public static final int lobisdk_have_not_been_bound_with_lobi = 0x7f08015e;
    public static final int lobisdk_lets_login_lobi = 0x7f08015f;
    public static final int lobisdk_lobi_account = 0x7f080160;
    public static final int lobisdk_lobi_app_features = 0x7f080161;
    public static final int lobisdk_lobi_name_format = 0x7f080162;
    public static final int lobisdk_lobi_users_playing_same_game = 0x7f080163;
    public static final int lobisdk_login = 0x7f080164;
    public static final int lobisdk_login_features = 0x7f080165;
    public static final int lobisdk_login_lobi = 0x7f080166;
    public static final int lobisdk_menu_follow_list = 0x7f080167;
    public static final int lobisdk_menu_follower_list = 0x7f080168;
    public static final int lobisdk_network_disconnected = 0x7f080169;
    public static final int lobisdk_no_notifications = 0x7f08016a;
    public static final int lobisdk_open_main_lobi = 0x7f08016b;
    /**
     * At 0x16c, this key, like every field here, yields only an int. Any text that prefixes a
     * player name comes from the resource lookup, not from this class.
     */
    public static final int lobisdk_player_name_prefix = 0x7f08016c;
    public static final int lobisdk_proper_scheme_is_not_defined = 0x7f08016d;
    public static final int lobisdk_ranking = 0x7f08016e;
    public static final int lobisdk_rec = 0x7f08016f;
    public static final int lobisdk_rec_faq = 0x7f080170;
    public static final int lobisdk_retry = 0x7f080171;
    /**
     * 0x172 and 0x173 continue the one-per-declaration run, which ends with the two rank_display
     * keys below.
     */
    public static final int lobisdk_video_list_none = 0x7f080172;
    public static final int lobisdk_videos = 0x7f080173;
    /**
     * This key is declared after lobisdk_videos even though its name sorts earlier, yet its value,
     * 0x174, still follows 0x173. So this value does follow the declaration order, and
     * lobisdk_rank_display_none, at 0x175, closes the run.
     */
    public static final int lobisdk_rank_display = 0x7f080174;
    public static final int lobisdk_rank_display_none = 0x7f080175;
    /**
     * store_picture_title at 0x7f080000 is entry 0 and the lowest value in the class, with
     * store_picture_message one above it. An entry index of 0 is a valid key: the whole ID is
     * nonzero because of the 0x7f and 0x08 bytes.
     */
    public static final int store_picture_message = 0x7f080001;
    public static final int store_picture_title = 0x7f080000;
    /**
     * 0x2b fills the slot between sign-in-failed text at 0x2a and the first konect key at 0x2c.
     * Passing it to getString returns whatever text the resource table stores for that entry.
     */
    public static final int wallet_buy_button_place_holder = 0x7f08002b;
}
