/*
 * Lists the int ids of the app's layout resources, one constant per layout file. They cover lobi_
 * screens, rows, dialogs and action bar pieces, com_facebook picker, login and settings views, and
 * three com_lanvanex_konect_sdk popups and a web view. A layout id is what setContentView or
 * LayoutInflater.inflate takes; the view tree itself comes from the packaged XML, not from this
 * class. The class holds only constants, so it has no shared state and no order of calls.
 */
package jp.co.dalrenex.sprout;

/**
 * As in the other resource id classes, the fields are compile-time constants copied into the
 * classes that use them. An id missing from the app's resource table makes inflation fail with
 * Resources.NotFoundException.
 */
public final class R$layout {
	/**
	 * The lobi layout ids start here at 2130903058 and rise by one per field down to
	 * lobisdk_terms_of_use_content at 2130903195, which covers 138 ids. The lower ids 2130903040
	 * to 2130903057 go to the com_facebook and com_lanvanex entries at the end of the class.
	 */
	public static final int lobi_action_bar = 2130903058;
	public static final int lobi_action_bar_account_thumbnail = 2130903059;
	public static final int lobi_action_bar_button = 2130903060;
	/**
	 * Each action bar content variant (backable, close, menu, select_account, title_only) has its
	 * own id. Which content the bar shows depends on which of these ids the caller passes, not on
	 * any value here.
	 */
	public static final int lobi_action_bar_content_backable = 2130903061;
	public static final int lobi_action_bar_content_close = 2130903062;
	public static final int lobi_action_bar_content_menu = 2130903063;
	public static final int lobi_action_bar_content_select_account = 2130903064;
	public static final int lobi_action_bar_content_title_only = 2130903065;
	public static final int lobi_action_bar_separator = 2130903066;
	public static final int lobi_ad_activity = 2130903067;
	public static final int lobi_apps_activity = 2130903068;
	public static final int lobi_authorized_root_header = 2130903069;
	public static final int lobi_chat_chat_activity = 2130903070;
	public static final int lobi_chat_chat_edit_activity = 2130903071;
	public static final int lobi_chat_chat_reply_activity = 2130903072;
	public static final int lobi_chat_edit_component_layout = 2130903073;
	public static final int lobi_chat_edit_picture = 2130903074;
	public static final int lobi_chat_friend_filter_not_hit_view = 2130903075;
	public static final int lobi_chat_friend_not_found_view = 2130903076;
	public static final int lobi_chat_group_info_activity = 2130903077;
	public static final int lobi_chat_group_info_leader_change_item = 2130903078;
	public static final int lobi_chat_group_info_leader_change_list_header = 2130903079;
	public static final int lobi_chat_group_info_members_layout = 2130903080;
	public static final int lobi_chat_group_info_settings_activity = 2130903081;
	public static final int lobi_chat_group_info_settings_change_leader_activity = 2130903082;
	public static final int lobi_chat_input_area_mask = 2130903083;
	public static final int lobi_chat_list_bottom_options = 2130903084;
	public static final int lobi_chat_list_header_layout = 2130903085;
	public static final int lobi_chat_list_header_member_icon = 2130903086;
	public static final int lobi_chat_list_left_item = 2130903087;
	public static final int lobi_chat_list_read_mark = 2130903088;
	public static final int lobi_chat_list_right_item = 2130903089;
	public static final int lobi_chat_list_system_message = 2130903090;
	public static final int lobi_chat_loading_footer = 2130903091;
	public static final int lobi_chat_megamenu_list_item = 2130903092;
	public static final int lobi_chat_megamenu_popup = 2130903093;
	public static final int lobi_chat_member_list_item = 2130903094;
	public static final int lobi_chat_members = 2130903095;
	public static final int lobi_chat_new_popup = 2130903096;
	public static final int lobi_chat_option_button = 2130903097;
	public static final int lobi_chat_options_popup_menu = 2130903098;
	public static final int lobi_chat_pick_preview_horizontall_scroller_item = 2130903099;
	public static final int lobi_chat_refer_layout = 2130903100;
	public static final int lobi_chat_reply_layout_left = 2130903101;
	public static final int lobi_chat_reply_layout_right = 2130903102;
	public static final int lobi_chat_reply_list_left_item = 2130903103;
	public static final int lobi_community_list_item = 2130903104;
	public static final int lobi_community_list_item_category = 2130903105;
	public static final int lobi_contact_list_header = 2130903106;
	/**
	 * lobi_custom_dialog is followed by its content and footer variants, each a separate id from
	 * 2130903108 to 2130903113. The shared prefix is only a name; the ids do not link these
	 * layouts to one another.
	 */
	public static final int lobi_custom_dialog = 2130903107;
	public static final int lobi_custom_dialog_content_edittext = 2130903108;
	public static final int lobi_custom_dialog_content_image = 2130903109;
	public static final int lobi_custom_dialog_content_online_edittext = 2130903110;
	public static final int lobi_custom_dialog_content_text = 2130903111;
	public static final int lobi_custom_dialog_content_text_and_checkbox = 2130903112;
	public static final int lobi_custom_dialog_footer_with_button = 2130903113;
	public static final int lobi_custom_large_button_layout = 2130903114;
	public static final int lobi_custom_progress_dialog = 2130903115;
	public static final int lobi_divider_view_layout = 2130903116;
	public static final int lobi_fixed_tab_element = 2130903117;
	public static final int lobi_follow_button = 2130903118;
	public static final int lobi_follow_list_category_header = 2130903119;
	public static final int lobi_follow_list_item = 2130903120;
	public static final int lobi_framed_image_loader = 2130903121;
	public static final int lobi_friend_status_mark_view = 2130903122;
	public static final int lobi_group_contact_list_activity = 2130903123;
	public static final int lobi_group_contact_list_item = 2130903124;
	public static final int lobi_group_create_new_group_activity = 2130903125;
	public static final int lobi_group_list_item = 2130903126;
	public static final int lobi_group_list_margin_view = 2130903127;
	public static final int lobi_group_public_list_item = 2130903128;
	public static final int lobi_group_user_contact_list_activity = 2130903129;
	public static final int lobi_group_wrapper = 2130903130;
	public static final int lobi_group_wrapper_content_layout = 2130903131;
	public static final int lobi_hint_account_switch_here = 2130903132;
	public static final int lobi_hint_community_button = 2130903133;
	public static final int lobi_hint_contacts_facebook = 2130903134;
	public static final int lobi_hint_contacts_mail = 2130903135;

	/**
	 * The sequence carries on unbroken past the blank line above: lobi_hint_contacts_mail is
	 * 2130903135, and this entry is 2130903136.
	 */
	public static final int lobi_hint_contacts_service = 2130903136;
	public static final int lobi_hint_contacts_twitter = 2130903137;
	public static final int lobi_hint_private_group = 2130903138;
	public static final int lobi_hint_public_group = 2130903139;
	public static final int lobi_hint_stamps = 2130903140;
	public static final int lobi_horizontal_element_scroller = 2130903141;
	public static final int lobi_horizontal_element_scroller_item = 2130903142;
	public static final int lobi_invitation_activity = 2130903143;
	public static final int lobi_light_box = 2130903144;
	/**
	 * lobi_list_row is followed by row variants named by how many centered lines they hold and by
	 * lobi_list_row_content_ pieces. Every one is its own id, 2130903145 through 2130903168.
	 */
	public static final int lobi_list_row = 2130903145;
	public static final int lobi_list_row_center_oneline = 2130903146;
	public static final int lobi_list_row_center_oneline_small = 2130903147;
	public static final int lobi_list_row_center_threeline = 2130903148;
	public static final int lobi_list_row_center_twoline = 2130903149;
	public static final int lobi_list_row_center_twoline_with_icon = 2130903150;
	public static final int lobi_list_row_content_arrow = 2130903151;
	public static final int lobi_list_row_content_chat_member_location_status = 2130903152;
	public static final int lobi_list_row_content_checkbox = 2130903153;
	public static final int lobi_list_row_content_checkbox_small = 2130903154;
	public static final int lobi_list_row_content_framed_icon_l = 2130903155;
	public static final int lobi_list_row_content_framed_icon_m = 2130903156;
	public static final int lobi_list_row_content_framed_icon_menu = 2130903157;
	public static final int lobi_list_row_content_framed_icon_s = 2130903158;
	public static final int lobi_list_row_content_image_loader_64dp = 2130903159;
	public static final int lobi_list_row_content_image_loader_big = 2130903160;
	public static final int lobi_list_row_content_image_loader_icon = 2130903161;
	public static final int lobi_list_row_content_image_view = 2130903162;
	public static final int lobi_list_row_content_multiple_selection = 2130903163;
	public static final int lobi_list_row_content_one_line = 2130903164;
	public static final int lobi_list_row_content_one_line_small = 2130903165;
	public static final int lobi_list_row_content_toggle = 2130903166;
	public static final int lobi_list_row_content_two_line = 2130903167;
	public static final int lobi_list_row_content_white_arrow = 2130903168;
	/**
	 * Two loading footers exist, lobi_chat_loading_footer (2130903091) and this one (2130903169).
	 * They are different ids and so different layout files.
	 */
	public static final int lobi_loading_footer = 2130903169;
	public static final int lobi_lobi_banner = 2130903170;
	public static final int lobi_lobi_banner_text_only = 2130903171;
	public static final int lobi_menu_drawer = 2130903172;
	public static final int lobi_menu_drawer_footer = 2130903173;
	public static final int lobi_menu_drawer_header = 2130903174;
	public static final int lobi_menu_drawer_item = 2130903175;
	public static final int lobi_menu_drawer_section_header = 2130903176;
	public static final int lobi_notification_list_item = 2130903177;
	public static final int lobi_notifications_activity = 2130903178;
	public static final int lobi_prize_groups_header = 2130903179;
	/**
	 * lobi_profile_cover and lobi_profile_profile_cover_content are distinct ids, 2130903180 and
	 * 2130903183, with the edit and profile activity layouts between them. The similarly named
	 * profile layouts each need their own reference.
	 */
	public static final int lobi_profile_cover = 2130903180;
	public static final int lobi_profile_edit_activity = 2130903181;
	public static final int lobi_profile_profile_activity = 2130903182;
	public static final int lobi_profile_profile_cover_content = 2130903183;
	public static final int lobi_profile_profile_fragment = 2130903184;
	public static final int lobi_pull_down_over_scroll_component = 2130903185;
	public static final int lobi_ranking_activity = 2130903186;
	public static final int lobi_ranking_list_item = 2130903187;
	public static final int lobi_root_activity = 2130903188;
	public static final int lobi_search_box = 2130903189;
	public static final int lobi_section_view_layout = 2130903190;
	public static final int lobi_setting_dialog_row = 2130903191;
	public static final int lobi_stamp_activity = 2130903192;
	public static final int lobi_stamp_item = 2130903193;
	/**
	 * The last two entries of the lobi run use the lobisdk prefix instead of lobi_, but they still
	 * continue the same sequence as 2130903194 and 2130903195.
	 */
	public static final int lobisdk_menu_activity = 2130903194;
	public static final int lobisdk_terms_of_use_content = 2130903195;
	/**
	 * From here the ids drop back to 2130903040, the lowest in the class. The com_facebook layouts
	 * take 2130903040 to 2130903054 and the com_lanvanex_konect_sdk ones 2130903055 to 2130903057.
	 * Declaration order and id order therefore differ, and a value cannot be inferred from a
	 * field's position in the file.
	 */
	public static final int com_facebook_friendpickerfragment = 2130903040;
	public static final int com_facebook_login_activity_layout = 2130903041;
	public static final int com_facebook_picker_activity_circle_row = 2130903042;
	public static final int com_facebook_picker_checkbox = 2130903043;
	public static final int com_facebook_picker_image = 2130903044;
	public static final int com_facebook_picker_list_row = 2130903045;
	public static final int com_facebook_picker_list_section_header = 2130903046;
	public static final int com_facebook_picker_search_box = 2130903047;
	public static final int com_facebook_picker_title_bar = 2130903048;
	public static final int com_facebook_picker_title_bar_stub = 2130903049;
	public static final int com_facebook_placepickerfragment = 2130903050;
	public static final int com_facebook_placepickerfragment_list_row = 2130903051;
	public static final int com_facebook_search_bar_layout = 2130903052;
	public static final int com_facebook_tooltip_bubble = 2130903053;
	public static final int com_facebook_usersettingsfragment = 2130903054;
	/**
	 * The three com_lanvanex_konect_sdk layouts end at 2130903057, one below lobi_action_bar's
	 * 2130903058. That leaves no gap between the groups and gives 156 layout ids in all,
	 * 2130903040 through 2130903195.
	 */
	public static final int com_lanvanex_konect_sdk_confirm_quit_popup = 2130903055;
	public static final int com_lanvanex_konect_sdk_notification_popup = 2130903056;
	public static final int com_lanvanex_konect_sdk_richpage_webview = 2130903057;
}
