/*
 * Maps view names to integer ids that are passed to findViewById after a layout is inflated.
 * ISixSliderLayout looks up four of them this way. Most fields get a constant value where they are
 * declared. Five are blank finals, assigned once in the static initializer at the end, and the
 * compiler treats those differently from the rest. The class holds no other state.
 */
package com.peltatec.lockscreenbase;

/**
 * Final and made only of static fields, so it is never subclassed and needs no instance.
 */
public final class ResourceIds {
	/**
	 * Fields are sorted by name in ASCII order, with uppercase letters before the underscore, not
	 * by value, so a new id should go in by name. Each value must match the id used in the
	 * inflated layouts, or findViewById returns null for it.
	 */
	public static final int action_bar = 0x7f0e0037;
	public static final int action_bar_activity_content = 0x7f0e0001;
	public static final int action_bar_container = 0x7f0e0036;
	public static final int action_bar_overlay_layout = 0x7f0e003a;
	public static final int action_bar_root = 0x7f0e0035;
	public static final int action_bar_subtitle = 0x7f0e003e;
	public static final int action_bar_title = 0x7f0e003d;
	public static final int action_context_bar = 0x7f0e0038;
	public static final int action_menu_divider = 0x7f0e0002;
	public static final int action_menu_presenter = 0x7f0e0003;
	public static final int action_mode_close_button = 0x7f0e003f;
	public static final int activity_chooser_view_content = 0x7f0e0040;
	public static final int ad_viewpager = 0x7f0e007e;
	public static final int ad_viewpager_index = 0x7f0e009a;
	public static final int always = 0x7f0e0022;
	public static final int app_description = 0x7f0e007d;
	public static final int app_icon = 0x7f0e007b;
	public static final int app_listview = 0x7f0e007a;
	public static final int app_name = 0x7f0e007c;
	public static final int battery_value = 0x7f0e00c9;
	public static final int beginning = 0x7f0e0029;
	public static final int book_now = 0x7f0e0014;
	public static final int bottom = 0x7f0e0031;
	public static final int btnCancel = 0x7f0e0094;
	public static final int btnSubmit = 0x7f0e0096;
	/**
	 * A blank final, so it is not a compile-time constant. Readers fetch it when the class
	 * initializes instead of having it inlined, and it cannot serve as a switch case label or an
	 * annotation value. Its value is set in the static block below.
	 */
	public static final int btn_camera;
	public static final int btn_cancel = 0x7f0e0077;
	public static final int btn_download = 0x7f0e0076;
	public static final int btn_exit = 0x7f0e0078;
	public static final int btn_ignore = 0x7f0e0083;
	public static final int btn_later = 0x7f0e0086;
	public static final int btn_more = 0x7f0e0079;
	public static final int btn_negative = 0x7f0e0090;
	public static final int btn_neutral = 0x7f0e008f;
	public static final int btn_ok = 0x7f0e0074;
	public static final int btn_positive = 0x7f0e008e;
	public static final int btn_yes = 0x7f0e0082;
	public static final int buyButton = 0x7f0e0010;
	public static final int buy_now = 0x7f0e0015;
	public static final int buy_with_google = 0x7f0e0016;
	public static final int center = 0x7f0e002c;
	public static final int checkbox = 0x7f0e0048;
	public static final int classic = 0x7f0e0017;
	public static final int collapseActionView = 0x7f0e0023;
	public static final int color_picker_view = 0x7f0e0071;
	public static final int content_container = 0x7f0e009c;
	public static final int curr_tips = 0x7f0e00c0;
	public static final int day = 0x7f0e00e3;
	public static final int default_activity_button = 0x7f0e0043;
	public static final int dialog = 0x7f0e0027;
	public static final int dialog_btn_cancel = 0x7f0e0081;
	public static final int dialog_btn_yes = 0x7f0e0093;
	public static final int dialog_layout = 0x7f0e006f;
	public static final int disableHome = 0x7f0e001c;
	public static final int dropdown = 0x7f0e0028;
	public static final int edit_query = 0x7f0e004b;
	public static final int end = 0x7f0e002a;
	public static final int energy_display = 0x7f0e00c8;
	public static final int expand_activities_button = 0x7f0e0041;
	public static final int expanded_menu = 0x7f0e0047;
	public static final int fl_dialog_content = 0x7f0e008c;
	public static final int grayscale = 0x7f0e0018;
	public static final int holo_dark = 0x7f0e000b;
	public static final int holo_light = 0x7f0e000c;
	public static final int home = 0x7f0e0000;
	public static final int homeAsUp = 0x7f0e001d;
	public static final int hour = 0x7f0e00e4;
	public static final int hybrid = 0x7f0e0006;
	public static final int icon = 0x7f0e0045;
	public static final int icon_poor = 0x7f0e0085;
	public static final int icon_slide_up_remind = 0x7f0e00b2;
	public static final int ifRoom = 0x7f0e0024;
	public static final int image = 0x7f0e0042;
	public static final int input_length_tips = 0x7f0e0092;
	public static final int iphone = 0x7f0e0033;
	public static final int isix_btn_cancel = 0x7f0e00cf;
	/**
	 * ISixSliderLayout attaches its slider touch listener to the view with this id. If the
	 * inflated layout lacks the id, findViewById returns null and the setOnTouchListener call
	 * throws a NullPointerException.
	 */
	public static final int isix_drag_handler;
	public static final int isix_keyboard = 0x7f0e00d0;
	public static final int isix_passcode_layout = 0x7f0e00cc;
	public static final int isix_pattern_layout = 0x7f0e00cd;
	public static final int isix_pattern_view = 0x7f0e00ce;
	public static final int isix_slider_layout = 0x7f0e00cb;
	/**
	 * The view with this id is cast to ISixSlideTextView, so the layout must declare that class
	 * for it or the cast throws ClassCastException.
	 */
	public static final int isix_unlock_tips;
	public static final int item_layout = 0x7f0e0080;
	public static final int iv_download = 0x7f0e0098;
	public static final int iv_icon = 0x7f0e0097;
	public static final int iv_left = 0x7f0e0064;
	public static final int iv_rate_theme_thumb = 0x7f0e0087;
	public static final int keyguard_date = 0x7f0e00bc;
	public static final int keyguard_time = 0x7f0e00c7;
	public static final int keyguard_time_hour = 0x7f0e00b9;
	public static final int keyguard_time_layout = 0x7f0e00b8;
	public static final int keyguard_time_minute = 0x7f0e00ba;
	public static final int keyguard_week = 0x7f0e00bb;
	public static final int layout = 0x7f0e0084;
	public static final int left = 0x7f0e002d;
	public static final int lianfeng = 0x7f0e0034;
	public static final int listMode = 0x7f0e001a;
	public static final int list_item = 0x7f0e0044;
	public static final int live_wallpaper_view = 0x7f0e0075;
	public static final int ll_header_bar = 0x7f0e0063;
	public static final int lock_layout = 0x7f0e00bd;
	public static final int lock_month = 0x7f0e00b1;
	public static final int lock_time = 0x7f0e00b6;
	public static final int lock_time_hour = 0x7f0e00ae;
	public static final int lock_time_min = 0x7f0e00af;
	public static final int lock_viewpager = 0x7f0e00bf;
	public static final int lock_week = 0x7f0e00b0;
	public static final int lock_words = 0x7f0e00b5;
	public static final int lv_promotion = 0x7f0e0066;
	public static final int match_parent = 0x7f0e0012;
	public static final int middle = 0x7f0e002b;
	public static final int min = 0x7f0e00e5;
	public static final int monochrome = 0x7f0e0019;
	public static final int month = 0x7f0e00e2;
	public static final int never = 0x7f0e0025;
	public static final int new_color_panel = 0x7f0e0073;
	public static final int none = 0x7f0e0007;
	public static final int normal = 0x7f0e0008;
	public static final int old_color_panel = 0x7f0e0072;
	public static final int options1 = 0x7f0e00dd;
	public static final int options2 = 0x7f0e00de;
	public static final int options3 = 0x7f0e00df;
	public static final int optionspicker = 0x7f0e00dc;
	public static final int outmost_container = 0x7f0e009b;
	public static final int page_code_cancel = 0x7f0e00c3;
	public static final int page_pattern_cancel = 0x7f0e00c6;
	public static final int page_pattern_tips = 0x7f0e00c4;
	public static final int page_pattern_view = 0x7f0e00c5;
	/**
	 * A blank final, like btn_camera, set in the static block. password_key_index on the next line
	 * is a separate constant with its own value.
	 */
	public static final int password_key;
	public static final int password_key_index = 0x7f0e00c1;
	public static final int password_view = 0x7f0e00c2;
	public static final int production = 0x7f0e000d;
	public static final int progress_circular = 0x7f0e0004;
	public static final int progress_horizontal = 0x7f0e0005;
	public static final int pull_to_refresh_image = 0x7f0e00e7;
	public static final int pull_to_refresh_progress = 0x7f0e00e6;
	public static final int pull_to_refresh_text = 0x7f0e00e8;
	public static final int pull_to_refresh_updated_at = 0x7f0e00e9;
	public static final int radio = 0x7f0e004a;
	public static final int rate_btn_later = 0x7f0e0089;
	public static final int rate_btn_yes = 0x7f0e0088;
	public static final int right = 0x7f0e002e;
	public static final int sandbox = 0x7f0e000e;
	public static final int satellite = 0x7f0e0009;
	public static final int search_badge = 0x7f0e004d;
	public static final int search_bar = 0x7f0e004c;
	public static final int search_button = 0x7f0e004e;
	public static final int search_close_btn = 0x7f0e0053;
	public static final int search_edit_frame = 0x7f0e004f;
	public static final int search_go_btn = 0x7f0e0055;
	public static final int search_mag_icon = 0x7f0e0050;
	public static final int search_plate = 0x7f0e0051;
	public static final int search_src_text = 0x7f0e0052;
	public static final int search_voice_btn = 0x7f0e0056;
	public static final int selectionDetails = 0x7f0e0011;
	public static final int shortcut = 0x7f0e0049;
	public static final int showCustom = 0x7f0e001e;
	public static final int showHome = 0x7f0e001f;
	public static final int showTitle = 0x7f0e0020;
	public static final int slide_text_view = 0x7f0e00b7;
	/**
	 * Looked up by ISixSliderLayout and kept as its slider view. It is a blank final set in the
	 * static block.
	 */
	public static final int slider_layout;
	public static final int split_action_bar = 0x7f0e0039;
	public static final int strict_sandbox = 0x7f0e000f;
	public static final int submit_area = 0x7f0e0054;
	public static final int tabMode = 0x7f0e001b;
	public static final int terrain = 0x7f0e000a;
	public static final int time_semicolon = 0x7f0e00b4;
	public static final int timepicker = 0x7f0e00e0;
	public static final int title = 0x7f0e0046;
	public static final int title_tv = 0x7f0e007f;
	public static final int top = 0x7f0e0032;
	public static final int top_action_bar = 0x7f0e003b;
	public static final int triangle = 0x7f0e002f;
	public static final int tvTitle = 0x7f0e0095;
	public static final int tv_close = 0x7f0e008a;
	public static final int tv_description = 0x7f0e0099;
	public static final int tv_message = 0x7f0e008d;
	public static final int tv_title = 0x7f0e0065;
	public static final int underline = 0x7f0e0030;
	public static final int unlock_block_shodow_layout = 0x7f0e00d2;
	public static final int unlock_main_layout = 0x7f0e00ca;
	public static final int unlock_text_et = 0x7f0e0091;
	public static final int up = 0x7f0e003c;
	public static final int useLogo = 0x7f0e0021;
	public static final int view_divider = 0x7f0e008b;
	public static final int view_layout = 0x7f0e0070;
	public static final int wallpaper_preview = 0x7f0e00be;
	public static final int withText = 0x7f0e0026;
	public static final int wrap_content = 0x7f0e0013;
	public static final int year = 0x7f0e00e1;

    static {
        // Java requires each blank static final to be assigned exactly once here. Dropping a line
        // or assigning a field twice is a compile error. The block runs when the class is first
        // initialized, so readers never see these fields unset. ISixSliderLayout looks up
        // btn_camera twice, once to store the view and once to attach a ButtonTouchListener.
        btn_camera = 0x7f0e00b3;
        isix_drag_handler = 0x7f0e00d4;
        isix_unlock_tips = 0x7f0e00d3;
        password_key = 0x7f0e00db;
        slider_layout = 0x7f0e00d1;
    }
}
