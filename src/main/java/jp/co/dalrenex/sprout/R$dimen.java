/*
 * Holds the int identifiers of the app's dimension resources, one public constant per named size,
 * margin, padding, text size or icon size, for the lobi_ and com_facebook_ entries. No length is
 * stored here. Code passes one of these ids to an Android Resources lookup, which reads the
 * matching entry from the packaged resource tables. For getDimensionPixelSize and similar calls,
 * that lookup also converts the entry to pixels for the current screen density. The class has only
 * constants, no methods or mutable state, so there is no shared data and no order of calls to
 * keep.
 */
package jp.co.dalrenex.sprout;

/**
 * Every field is a public static final int set from a literal, which makes it a compile-time
 * constant. Java copies the number into each class that reads it when that class is compiled, so a
 * changed value here does not reach those callers until they are rebuilt too. The class is final
 * and has only the implicit constructor; nothing needs an instance of it.
 */
public final class R$dimen {
	/**
	 * Ids in this class rise by one per field in declaration order, starting here at 2131558400.
	 * The field n places below this one holds 2131558400 + n, so lobi_button_small, two below, is
	 * 2131558402. Two fields with the same value would resolve to the same resource, so each value
	 * must stay distinct.
	 */
	public static final int lobi_button_mini = 2131558400;
	public static final int lobi_button_icon = 2131558401;
	public static final int lobi_button_small = 2131558402;
	public static final int lobi_chat_assets_frame_width = 2131558403;
	public static final int lobi_chat_gallery_thumb_frame_height = 2131558404;
	public static final int lobi_chat_gallery_thumb_frame_width = 2131558405;
	public static final int lobi_chat_gallery_thumb_height = 2131558406;
	public static final int lobi_chat_gallery_thumb_width = 2131558407;
	public static final int lobi_chat_group_info_members_icon_margin = 2131558408;
	public static final int lobi_chat_group_info_members_icon_size = 2131558409;
	public static final int lobi_chat_group_info_members_left_margin = 2131558410;
	public static final int lobi_chat_group_info_members_right_margin = 2131558411;
	public static final int lobi_chat_icon_margin = 2131558412;
	public static final int lobi_chat_like_ranking_common_margin = 2131558413;
	public static final int lobi_chat_like_ranking_option_height = 2131558414;
	public static final int lobi_chat_like_ranking_option_padding_height = 2131558415;
	public static final int lobi_chat_like_ranking_option_widht = 2131558416;
	public static final int lobi_chat_megamenu_button_height = 2131558417;
	public static final int lobi_chat_megamenu_icon_size = 2131558418;
	public static final int lobi_chat_megamenu_padding_top = 2131558419;
	public static final int lobi_chat_members_header_group_icon_size = 2131558420;
	public static final int lobi_chat_members_header_margin = 2131558421;
	public static final int lobi_chat_members_header_member_icon_margin = 2131558422;
	public static final int lobi_chat_members_header_member_icon_size = 2131558423;
	public static final int lobi_chat_members_header_padding = 2131558424;
	public static final int lobi_chat_message_extra_room = 2131558425;
	public static final int lobi_chat_picture_image_height = 2131558426;
	public static final int lobi_chat_picture_image_width = 2131558427;
	public static final int lobi_chat_refer_icon_size = 2131558428;
	public static final int lobi_chat_system_message_width = 2131558429;
	public static final int lobi_chat_game_page_banner_height = 2131558430;
	public static final int lobi_chat_profile_icon_size = 2131558431;
	public static final int lobi_checkbox_height = 2131558432;
	public static final int lobi_checkbox_width = 2131558433;
	/**
	 * The suffix in this name does not fix the size. The value is only an id, and the real length
	 * is whatever the resource entry with this id holds, which Android can pick differently per
	 * resource qualifier such as screen density.
	 */
	public static final int lobi_common_margin_16dp = 2131558434;
	public static final int lobi_common_margin_24dp = 2131558435;
	public static final int lobi_custom_dialog_aitsu_height = 2131558436;
	public static final int lobi_custom_dialog_aitsu_width = 2131558437;
	public static final int lobi_custom_dialog_button_area_height = 2131558438;
	public static final int lobi_custom_dialog_list_row_height = 2131558439;
	public static final int lobi_custom_dialog_list_row_height_big = 2131558440;
	public static final int lobi_custom_dialog_padding_left = 2131558441;
	public static final int lobi_custom_dialog_padding_right = 2131558442;
	public static final int lobi_edit_text_padding_left_right = 2131558443;
	public static final int lobi_group_list_row_height = 2131558444;
	public static final int lobi_group_list_row_icon_height = 2131558445;
	public static final int lobi_group_list_row_icon_width = 2131558446;
	public static final int lobi_group_user_account_list_row_height = 2131558447;
	public static final int lobi_item_visibility_layout_width = 2131558448;
	public static final int lobi_hint_addfriend_margin_edge = 2131558449;
	public static final int lobi_hint_addfriend_margin_secton = 2131558450;
	public static final int lobi_hint_addfriend_margin_service = 2131558451;
	public static final int lobi_hint_groups_balloon_padding = 2131558452;
	public static final int lobi_hint_groups_balloon_triangle_padding = 2131558453;
	public static final int lobi_hint_stamp_left_padding = 2131558454;
	/**
	 * Four icon size ids follow in the order large, medium, menu, small (2131558455 to
	 * 2131558458). The numeric order of ids says nothing about which size is bigger, since each id
	 * only points at its own resource entry.
	 */
	public static final int lobi_icon_large = 2131558455;
	public static final int lobi_icon_medium = 2131558456;
	public static final int lobi_icon_menu = 2131558457;
	public static final int lobi_icon_small = 2131558458;
	public static final int lobi_light_box_padding = 2131558459;
	/**
	 * The three over-scroller heights are separate entries. Nothing in this class keeps the min
	 * below the max or the refresh threshold between them; any such relation rests only on the
	 * values in the resource files.
	 */
	public static final int lobi_list_over_scroller_height_to_refresh = 2131558460;
	public static final int lobi_list_over_scroller_max_height = 2131558461;
	public static final int lobi_list_over_scroller_min_height = 2131558462;
	public static final int lobi_main_menu_popup_icon_left_margin = 2131558463;
	public static final int lobi_main_menu_popup_width = 2131558464;
	public static final int lobi_margin_extra_large = 2131558465;
	public static final int lobi_margin_high = 2131558466;
	public static final int lobi_margin_highest = 2131558467;
	public static final int lobi_margin_hint_below_actionbar = 2131558468;
	public static final int lobi_margin_low = 2131558469;
	public static final int lobi_margin_middle = 2131558470;
	public static final int lobi_margin_section = 2131558471;
	public static final int lobi_notification_icon = 2131558472;
	public static final int lobi_notification_icon_container = 2131558473;
	public static final int lobi_padding_chat_regular = 2131558474;
	public static final int lobi_padding_high = 2131558475;
	public static final int lobi_padding_low = 2131558476;
	public static final int lobi_padding_middle = 2131558477;
	public static final int lobi_padding_section = 2131558478;
	public static final int lobi_profile_cover_icon_size = 2131558479;
	public static final int lobi_profile_cover_icon_top_run_over = 2131558480;
	public static final int lobi_profile_cover_max = 2131558481;
	public static final int lobi_profile_cover_min = 2131558482;
	public static final int lobi_profile_icon_cover = 2131558483;
	public static final int lobi_profile_lobi_account_section_height = 2131558484;
	public static final int lobi_profile_lobi_account_section_divider = 2131558485;
	public static final int lobi_section_divider = 2131558486;
	public static final int lobi_section_divider_with_padding = 2131558487;
	public static final int lobi_section_underline = 2131558488;
	public static final int lobi_stamp_category_thumb_height = 2131558489;
	public static final int lobi_stamp_category_thumb_width = 2131558490;
	public static final int lobi_stamp_chat_height = 2131558491;
	public static final int lobi_stamp_shout_button_height = 2131558492;
	public static final int lobi_stamp_shout_button_width = 2131558493;
	public static final int lobi_stamp_thumb_frame_height = 2131558494;
	public static final int lobi_stamp_thumb_frame_width = 2131558495;
	public static final int lobi_stamp_thumb_height = 2131558496;
	public static final int lobi_stamp_thumb_padding = 2131558497;
	public static final int lobi_stamp_thumb_small_size = 2131558498;
	public static final int lobi_stamp_thumb_small_size_pixel = 2131558499;
	public static final int lobi_stamp_thumb_width = 2131558500;
	public static final int lobi_stamp_vertical_spacing = 2131558501;
	/**
	 * These are text size ids. Read with getDimension or getDimensionPixelSize, the result is in
	 * pixels. Code that hands it to TextView.setTextSize must therefore pass the pixel unit rather
	 * than rely on the default sp unit, or the text is scaled twice.
	 */
	public static final int lobi_text_default = 2131558502;
	public static final int lobi_text_extra_large = 2131558503;
	public static final int lobi_text_large = 2131558504;
	public static final int lobi_text_small = 2131558505;
	public static final int lobi_text_very_large = 2131558506;
	public static final int lobi_text_very_small = 2131558507;
	public static final int lobi_text_more_small = 2131558508;
	public static final int lobi_toggle_on_off_width = 2131558509;
	public static final int lobi_menu_drawer_header_height = 2131558510;
	public static final int lobi_lobi_banner_max_width = 2131558511;
	/**
	 * The lobi_rec entries form a second set of paddings, text sizes, dialog sizes and an icon
	 * size, with names parallel to lobi_ ones above. Each is its own id (2131558512 to
	 * 2131558527), so changing a value in one set never changes the other.
	 */
	public static final int lobi_rec_padding_default = 2131558512;
	public static final int lobi_rec_padding_small = 2131558513;
	public static final int lobi_rec_padding_high = 2131558514;
	public static final int lobi_rec_text_smallest = 2131558515;
	public static final int lobi_rec_text_very_small = 2131558516;
	public static final int lobi_rec_text_small = 2131558517;
	public static final int lobi_rec_text_default = 2131558518;
	public static final int lobi_rec_text_large = 2131558519;
	public static final int lobi_rec_text_very_large = 2131558520;
	public static final int lobi_rec_text_extra_large = 2131558521;
	public static final int lobi_rec_custom_dialog_padding_left = 2131558522;
	public static final int lobi_rec_custom_dialog_padding_right = 2131558523;
	public static final int lobi_rec_custom_dialog_button_area_height = 2131558524;
	public static final int lobi_rec_custom_dialog_aitsu_width = 2131558525;
	public static final int lobi_rec_custom_dialog_aitsu_height = 2131558526;
	public static final int lobi_rec_icon_medium = 2131558527;
	/**
	 * The com_facebook ids continue the same run straight after lobi_rec_icon_medium: 2131558527 +
	 * 1 gives 2131558528 here.
	 */
	public static final int com_facebook_picker_place_image_size = 2131558528;
	public static final int com_facebook_picker_divider_width = 2131558529;
	public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131558530;
	public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131558531;
	public static final int com_facebook_loginview_padding_left = 2131558532;
	public static final int com_facebook_loginview_padding_right = 2131558533;
	public static final int com_facebook_loginview_padding_top = 2131558534;
	public static final int com_facebook_loginview_padding_bottom = 2131558535;
	public static final int com_facebook_loginview_compound_drawable_padding = 2131558536;
	public static final int com_facebook_loginview_text_size = 2131558537;
	public static final int com_facebook_likeview_text_size = 2131558538;
	public static final int com_facebook_likeview_edge_padding = 2131558539;
	public static final int com_facebook_likeview_internal_padding = 2131558540;
	public static final int com_facebook_likebutton_padding_left = 2131558541;
	public static final int com_facebook_likebutton_padding_right = 2131558542;
	public static final int com_facebook_likebutton_padding_top = 2131558543;
	public static final int com_facebook_likebutton_padding_bottom = 2131558544;
	public static final int com_facebook_likebutton_compound_drawable_padding = 2131558545;
	public static final int com_facebook_likebutton_text_size = 2131558546;
	public static final int com_facebook_likeboxcountview_caret_width = 2131558547;
	public static final int com_facebook_likeboxcountview_caret_height = 2131558548;
	public static final int com_facebook_likeboxcountview_border_radius = 2131558549;
	public static final int com_facebook_likeboxcountview_border_width = 2131558550;
	public static final int com_facebook_likeboxcountview_text_size = 2131558551;
	public static final int com_facebook_likeboxcountview_text_padding = 2131558552;
	/**
	 * The three preset profile picture sizes are three separate ids, 2131558553, 2131558554 and
	 * 2131558555, one per preset name.
	 */
	public static final int com_facebook_profilepictureview_preset_size_small = 2131558553;
	public static final int com_facebook_profilepictureview_preset_size_normal = 2131558554;
	public static final int com_facebook_profilepictureview_preset_size_large = 2131558555;
	/**
	 * This is the last id of the class, 2131558556. That is 2131558400 + 156, which makes 157
	 * dimension constants in all with no gaps.
	 */
	public static final int com_facebook_tooltip_horizontal_padding = 2131558556;
}
