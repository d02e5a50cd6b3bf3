/*
 * Holds int constants and cannot be instantiated because its only constructor is private. Most
 * fields are initialized with constant expressions, so the compiler copies their values into every
 * class that reads them. Changing such a value here has no effect on those classes until they are
 * rebuilt. Two fields are instead blank finals assigned in the static block, so they are read from
 * this class at run time. Reading either of them also triggers initialization of this class.
 */
package app.permission;

public final class ResourceIds {

    private ResourceIds() {

    }

    public static final int abc_action_bar_home_description = 2131951639;
    public static final int abc_action_bar_up_description = 2131951640;
    public static final int abc_action_menu_overflow_description = 2131951641;
    public static final int abc_action_mode_done = 2131951642;
    public static final int abc_activity_chooser_view_see_all = 2131951643;
    public static final int abc_activitychooserview_choose_application = 2131951644;
    public static final int abc_capital_off = 2131951645;
    public static final int abc_capital_on = 2131951646;
    public static final int abc_menu_alt_shortcut_label = 2131951647;
    public static final int abc_menu_ctrl_shortcut_label = 2131951648;
    public static final int abc_menu_delete_shortcut_label = 2131951649;
    public static final int abc_menu_enter_shortcut_label = 2131951650;
    public static final int abc_menu_function_shortcut_label = 2131951651;
    public static final int abc_menu_meta_shortcut_label = 2131951652;
    public static final int abc_menu_shift_shortcut_label = 2131951653;
    public static final int abc_menu_space_shortcut_label = 2131951654;
    public static final int abc_menu_sym_shortcut_label = 2131951655;
    public static final int abc_prepend_shortcut_label = 2131951656;
    public static final int abc_search_hint = 2131951657;
    public static final int abc_searchview_description_clear = 2131951658;
    public static final int abc_searchview_description_query = 2131951659;
    public static final int abc_searchview_description_search = 2131951660;
    public static final int abc_searchview_description_submit = 2131951661;
    public static final int abc_searchview_description_voice = 2131951662;
    public static final int abc_shareactionprovider_share_with = 2131951663;
    public static final int abc_shareactionprovider_share_with_application = 2131951664;
    public static final int abc_toolbar_collapse_description = 2131951665;
    public static final int common_google_play_services_enable_button = 2131951711;
    public static final int common_google_play_services_enable_text = 2131951712;
    public static final int common_google_play_services_enable_title = 2131951713;
    public static final int common_google_play_services_install_button = 2131951714;
    public static final int common_google_play_services_install_text = 2131951715;
    public static final int common_google_play_services_install_title = 2131951716;
    public static final int common_google_play_services_notification_channel_name = 2131951717;
    public static final int common_google_play_services_notification_ticker = 2131951718;
    public static final int common_google_play_services_unknown_issue = 2131951719;
    public static final int common_google_play_services_unsupported_text = 2131951720;
    public static final int common_google_play_services_update_button = 2131951721;
    public static final int common_google_play_services_update_text = 2131951722;
    public static final int common_google_play_services_update_title = 2131951723;
    public static final int common_google_play_services_updating_text = 2131951724;
    public static final int common_google_play_services_wear_update_text = 2131951725;
    public static final int common_open_on_phone = 2131951726;
    public static final int common_signin_button_text = 2131951727;
    public static final int common_signin_button_text_long = 2131951728;
    /**
     * No initializer here: this field and the next are set in the static block, which makes them
     * ordinary static fields rather than compile-time constants.
     */
    public static final int location_permission_name_for_title;
    public static final int location_permission_settings_message;
    public static final int permission_not_available_message = 2131951894;
    public static final int permission_not_available_open_settings_option = 2131951895;
    public static final int permission_not_available_title = 2131951896;
    public static final int search_menu_title = 2131951906;
    public static final int status_bar_notification_info_overflow = 2131951907;

    static {
        location_permission_name_for_title = 2131951774;
        location_permission_settings_message = 2131951775;
    }
}
