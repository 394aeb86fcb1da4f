/*
 * Holds the int ids of integer resources: a Google Play services version entry and several
 * animation durations. The numbers are ids, not the version or milliseconds; Resources.getInteger
 * returns the real values.
 */
package jp.co.dalrenex.sprout;

public final class R$integer {
	public static final int google_play_services_version = 2131427328;
	public static final int lobi_arrow_animation_duration = 2131427329;
	public static final int lobi_chat_megamenu_animation_duration = 2131427330;
	public static final int lobi_chat_new_popup_animation_duration = 2131427331;
	public static final int lobi_chat_new_popup_fade_out_duration = 2131427332;
	public static final int lobi_light_box_animation_time = 2131427333;
	public static final int lobi_light_box_configuration_changed_animation_time = 2131427334;
	public static final int lobi_menu_popup_fade_in_duration = 2131427335;
}
