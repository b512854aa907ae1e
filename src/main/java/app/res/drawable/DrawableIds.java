/*
 * Names int identifiers for drawables, one public static final field per name, so other code can
 * refer to an image, icon or shape by a symbol instead of a raw number. Nearly every field is a
 * compile-time constant: the compiler copies its value into each class that reads it, so those
 * reads never load or touch this class at run time. Only button_background and dialog_bg are blank
 * finals filled in by the static initializer at the end, so reading either one first loads and
 * initializes the class. Fields are listed in alphabetical order of name, their values rise in
 * that same order, and no value is used twice.
 */
package app.res.drawable;

/**
 * Declares only static fields, with no methods and no explicit constructor. Being final, it cannot
 * be subclassed. Because the constant fields are inlined into callers, changing any of their
 * values here has no effect on a caller until that caller is recompiled too; a caller built
 * earlier keeps the old number.
 */
public final class DrawableIds {
  /**
   * Values from here through abc_vector_test run without gaps, each one more than the last:
   * 2131230751 here, 2131230752 on the next line, up to 2131230836. So these 86 names cover 86
   * consecutive ids. Inserting or renumbering one here would break that run and the ascending
   * order the rest of the class follows.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230751;
  public static final int abc_action_bar_item_background_material = 2131230752;
  public static final int abc_btn_borderless_material = 2131230753;
  public static final int abc_btn_check_material = 2131230754;
  public static final int abc_btn_check_material_anim = 2131230755;
  /**
   * The 000 and 015 suffixes mark two separate names with adjacent values, 2131230756 and
   * 2131230757; the suffix is part of the name, not a computed offset.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230756;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230757;
  public static final int abc_btn_colored_material = 2131230758;
  public static final int abc_btn_default_mtrl_shape = 2131230759;
  public static final int abc_btn_radio_material = 2131230760;
  public static final int abc_btn_radio_material_anim = 2131230761;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230762;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230763;
  /**
   * As with the check and radio pairs above, the numeric suffix only tells the two names apart;
   * 00001 maps to 2131230764 and 00012 to 2131230765.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230764;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230765;
  public static final int abc_cab_background_internal_bg = 2131230766;
  public static final int abc_cab_background_top_material = 2131230767;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230768;
  public static final int abc_control_background_material = 2131230769;
  public static final int abc_dialog_material_background = 2131230770;
  public static final int abc_edit_text_material = 2131230771;
  public static final int abc_ic_ab_back_material = 2131230772;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230773;
  public static final int abc_ic_clear_material = 2131230774;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230775;
  public static final int abc_ic_go_search_api_material = 2131230776;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230777;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230778;
  public static final int abc_ic_menu_overflow_material = 2131230779;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230780;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230781;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230782;
  public static final int abc_ic_search_api_material = 2131230783;
  public static final int abc_ic_star_black_16dp = 2131230784;
  public static final int abc_ic_star_black_36dp = 2131230785;
  public static final int abc_ic_star_black_48dp = 2131230786;
  public static final int abc_ic_star_half_black_16dp = 2131230787;
  public static final int abc_ic_star_half_black_36dp = 2131230788;
  public static final int abc_ic_star_half_black_48dp = 2131230789;
  public static final int abc_ic_voice_search_api_material = 2131230790;
  public static final int abc_item_background_holo_dark = 2131230791;
  public static final int abc_item_background_holo_light = 2131230792;
  public static final int abc_list_divider_material = 2131230793;
  public static final int abc_list_divider_mtrl_alpha = 2131230794;
  public static final int abc_list_focused_holo = 2131230795;
  public static final int abc_list_longpressed_holo = 2131230796;
  public static final int abc_list_pressed_holo_dark = 2131230797;
  public static final int abc_list_pressed_holo_light = 2131230798;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230799;
  public static final int abc_list_selector_background_transition_holo_light = 2131230800;
  public static final int abc_list_selector_disabled_holo_dark = 2131230801;
  public static final int abc_list_selector_disabled_holo_light = 2131230802;
  public static final int abc_list_selector_holo_dark = 2131230803;
  public static final int abc_list_selector_holo_light = 2131230804;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230805;
  public static final int abc_popup_background_mtrl_mult = 2131230806;
  public static final int abc_ratingbar_indicator_material = 2131230807;
  public static final int abc_ratingbar_material = 2131230808;
  public static final int abc_ratingbar_small_material = 2131230809;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230810;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230811;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230812;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230813;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230814;
  public static final int abc_seekbar_thumb_material = 2131230815;
  public static final int abc_seekbar_tick_mark_material = 2131230816;
  public static final int abc_seekbar_track_material = 2131230817;
  public static final int abc_spinner_mtrl_am_alpha = 2131230818;
  public static final int abc_spinner_textfield_background_material = 2131230819;
  public static final int abc_switch_thumb_material = 2131230820;
  public static final int abc_switch_track_mtrl_alpha = 2131230821;
  public static final int abc_tab_indicator_material = 2131230822;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230823;
  public static final int abc_text_cursor_material = 2131230824;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230825;
  public static final int abc_text_select_handle_left_mtrl_light = 2131230826;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230827;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230828;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230829;
  public static final int abc_text_select_handle_right_mtrl_light = 2131230830;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230831;
  public static final int abc_textfield_default_mtrl_alpha = 2131230832;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230833;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230834;
  public static final int abc_textfield_search_material = 2131230835;
  public static final int abc_vector_test = 2131230836;
  /**
   * First gap in the numbering. abc_vector_test ends at 2131230836 and this field starts at
   * 2131230838, so 2131230837 has no name in this class, and searching these fields for that value
   * finds nothing.
   */
  public static final int actionmenu_background = 2131230838;
  public static final int avd_hide_password = 2131230852;
  public static final int avd_show_password = 2131230853;
  /**
   * Gaps widen from here. This value is 2131230898, 45 above avd_show_password at 2131230853, yet
   * the two names are neighbours in the class.
   */
  public static final int bottom_sheet_bg = 2131230898;
  /**
   * Four checkbox names take four consecutive values, 2131230901 to 2131230904, and the four radio
   * names below take 2131230910 to 2131230913.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230901;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230902;
  public static final int btn_checkbox_unchecked_mtrl = 2131230903;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230904;
  public static final int btn_radio_off_mtrl = 2131230910;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230911;
  public static final int btn_radio_on_mtrl = 2131230912;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230913;
  /**
   * Declared without an initializer, so this is a blank final rather than a constant expression.
   * The static block must assign it exactly once: the class fails to compile if that assignment is
   * removed or repeated. Unlike the fields around it, it cannot serve as a case label in a switch.
   * Its value, 2131230915, still keeps the ascending order, falling between
   * btn_radio_on_to_off_mtrl_animation at 2131230913 and circle_background at 2131230973.
   */
  public static final int button_background;
  /**
   * Holds 2131230973; the 58-step jump from button_background's 2131230915 shows that neighbours
   * in name need not be close in value.
   */
  public static final int circle_background = 2131230973;
  public static final int color_picker_circle = 2131230982;
  /**
   * The six design_ names take consecutive values 2131231013 to 2131231018, the next run without
   * gaps after the abc_ block.
   */
  public static final int design_bottom_navigation_item_background = 2131231013;
  public static final int design_fab_background = 2131231014;
  public static final int design_ic_visibility = 2131231015;
  public static final int design_ic_visibility_off = 2131231016;
  public static final int design_password_eye = 2131231017;
  public static final int design_snackbar_background = 2131231018;
  /**
   * Like button_background, this is a blank final assigned in the static block, with the same
   * limits: no switch case labels, and exactly one assignment. Its value 2131231027 sits just
   * below divider at 2131231028 and above design_snackbar_background at 2131231018, so the
   * ascending order holds.
   */
  public static final int dialog_bg;
  public static final int divider = 2131231028;
  /**
   * After divider at 2131231028 the next value is 2131231120, a gap of 91 with no names between;
   * the three fastscroller names then run 2131231120 to 2131231122.
   */
  public static final int fastscroller_bubble = 2131231120;
  public static final int fastscroller_handle_horizontal = 2131231121;
  public static final int fastscroller_handle_vertical = 2131231122;
  public static final int gradient_background = 2131231161;
  public static final int gradient_background_flipped = 2131231162;
  /**
   * Icon names beginning ic_ run from here to ic_view_contact_details_vector at 2131231473, rising
   * with many small gaps, for example 2131231197 then 2131231199 for the two arrow icons.
   */
  public static final int ic_add_person_vector = 2131231180;
  public static final int ic_arrow_left_vector = 2131231197;
  public static final int ic_arrow_right_vector = 2131231199;
  public static final int ic_attach_file_vector = 2131231200;
  public static final int ic_bell_vector = 2131231206;
  public static final int ic_block_vector = 2131231207;
  public static final int ic_business_vector = 2131231216;
  public static final int ic_camera_vector = 2131231219;
  public static final int ic_change_view_vector = 2131231222;
  public static final int ic_check_vector = 2131231223;
  public static final int ic_chevron_left_vector = 2131231225;
  public static final int ic_chevron_right_small_vector = 2131231226;
  public static final int ic_chevron_right_vector = 2131231227;
  public static final int ic_circle_filled = 2131231228;
  public static final int ic_clock_black_24dp = 2131231230;
  public static final int ic_clock_vector = 2131231231;
  public static final int ic_copy = 2131231235;
  public static final int ic_cross_vector = 2131231237;
  public static final int ic_delete_vector = 2131231242;
  public static final int ic_dialpad_vector = 2131231244;
  public static final int ic_drag_handle_vector = 2131231245;
  public static final int ic_edit_vector = 2131231251;
  public static final int ic_email_vector = 2131231252;
  public static final int ic_facebook_vector = 2131231257;
  /**
   * File-type icons from ic_file_aep to ic_file_zip share one prefix and differ only in their
   * suffix. Their values climb with gaps, for example ic_file_ai at 2131231260 then ic_file_avi at
   * 2131231262. ic_file_generic, further down, sits in alphabetical place among them rather than
   * apart.
   */
  public static final int ic_file_aep = 2131231259;
  public static final int ic_file_ai = 2131231260;
  public static final int ic_file_avi = 2131231262;
  public static final int ic_file_css = 2131231263;
  public static final int ic_file_csv = 2131231264;
  public static final int ic_file_dbf = 2131231265;
  public static final int ic_file_doc = 2131231266;
  public static final int ic_file_dwg = 2131231268;
  public static final int ic_file_exe = 2131231269;
  public static final int ic_file_fla = 2131231270;
  public static final int ic_file_flv = 2131231271;
  public static final int ic_file_generic = 2131231273;
  public static final int ic_file_html = 2131231275;
  public static final int ic_file_ics = 2131231276;
  public static final int ic_file_indd = 2131231278;
  public static final int ic_file_iso = 2131231280;
  public static final int ic_file_jpg = 2131231281;
  public static final int ic_file_js = 2131231282;
  public static final int ic_file_json = 2131231283;
  public static final int ic_file_m4a = 2131231284;
  public static final int ic_file_mp3 = 2131231285;
  public static final int ic_file_mp4 = 2131231286;
  public static final int ic_file_ogg = 2131231288;
  public static final int ic_file_pdf = 2131231289;
  public static final int ic_file_plproj = 2131231290;
  public static final int ic_file_png = 2131231291;
  public static final int ic_file_ppt = 2131231292;
  public static final int ic_file_prproj = 2131231293;
  public static final int ic_file_psd = 2131231294;
  public static final int ic_file_rtf = 2131231295;
  public static final int ic_file_sesx = 2131231297;
  public static final int ic_file_sql = 2131231298;
  public static final int ic_file_svg = 2131231299;
  public static final int ic_file_txt = 2131231300;
  public static final int ic_file_vcf = 2131231301;
  public static final int ic_file_wav = 2131231303;
  public static final int ic_file_wmv = 2131231304;
  public static final int ic_file_xls = 2131231305;
  public static final int ic_file_xml = 2131231306;
  public static final int ic_file_zip = 2131231307;
  public static final int ic_filter_vector = 2131231309;
  public static final int ic_fingerprint_vector = 2131231312;
  public static final int ic_folder_open_vector = 2131231316;
  public static final int ic_folder_vector = 2131231317;
  public static final int ic_group_circle_bg = 2131231319;
  public static final int ic_hide = 2131231324;
  public static final int ic_info = 2131231326;
  public static final int ic_keyboard_black_24dp = 2131231329;
  public static final int ic_label_vector = 2131231332;
  public static final int ic_lock_vector = 2131231343;
  public static final int ic_microphone_vector = 2131231358;
  public static final int ic_minus_circle_vector = 2131231359;
  public static final int ic_minus_vector = 2131231360;
  public static final int ic_move = 2131231361;
  public static final int ic_move_to_bottom_vector = 2131231362;
  public static final int ic_move_to_top_vector = 2131231363;
  /**
   * Four mtrl icon names take consecutive values 2131231364 to 2131231367 and are placed among the
   * other ic_ names by alphabetical order.
   */
  public static final int ic_mtrl_checked_circle = 2131231364;
  public static final int ic_mtrl_chip_checked_black = 2131231365;
  public static final int ic_mtrl_chip_checked_circle = 2131231366;
  public static final int ic_mtrl_chip_close_circle = 2131231367;
  public static final int ic_next_outline_vector = 2131231372;
  public static final int ic_next_vector = 2131231373;
  public static final int ic_orientation_auto_vector = 2131231376;
  public static final int ic_orientation_landscape_vector = 2131231377;
  public static final int ic_orientation_portrait_vector = 2131231378;
  public static final int ic_pause_outline_vector = 2131231384;
  public static final int ic_pause_vector = 2131231385;
  public static final int ic_people_vector = 2131231386;
  public static final int ic_person_vector = 2131231390;
  public static final int ic_phone_one_vector = 2131231391;
  public static final int ic_phone_two_vector = 2131231392;
  public static final int ic_phone_vector = 2131231393;
  public static final int ic_place_vector = 2131231397;
  public static final int ic_play_outline_vector = 2131231399;
  public static final int ic_play_vector = 2131231400;
  public static final int ic_plus_vector = 2131231401;
  public static final int ic_prev_outline_vector = 2131231404;
  public static final int ic_previous_vector = 2131231405;
  public static final int ic_properties_vector = 2131231407;
  public static final int ic_reddit_vector = 2131231411;
  public static final int ic_redo_vector = 2131231412;
  public static final int ic_rename_new = 2131231415;
  public static final int ic_repeat_vector = 2131231417;
  public static final int ic_reset_vector = 2131231418;
  public static final int ic_save_vector = 2131231421;
  public static final int ic_sd_card_vector = 2131231423;
  public static final int ic_search_vector = 2131231425;
  public static final int ic_select_all_vector = 2131231426;
  public static final int ic_share_vector = 2131231429;
  public static final int ic_sim_vector = 2131231432;
  public static final int ic_sms_vector = 2131231433;
  public static final int ic_snooze_vector = 2131231434;
  public static final int ic_sort_vector = 2131231438;
  public static final int ic_star_off_vector = 2131231442;
  public static final int ic_star_on_vector = 2131231443;
  public static final int ic_stop_vector = 2131231445;
  public static final int ic_undo_vector = 2131231462;
  public static final int ic_unhide_vector = 2131231463;
  public static final int ic_usb_vector = 2131231466;
  public static final int ic_vibrate_vector = 2131231469;
  public static final int ic_view_contact_details_vector = 2131231473;
  /**
   * The largest gap in the file comes here. ic_view_contact_details_vector holds 2131231473 and
   * this field 2131231589, so the 115 values between them have no names in this class.
   */
  public static final int img_color_picker_hue = 2131231589;
  public static final int img_write_storage = 2131231599;
  public static final int img_write_storage_otg = 2131231600;
  public static final int img_write_storage_sd = 2131231601;
  /**
   * Ten material_ names use consecutive values 2131231622 to 2131231631, another run without gaps.
   */
  public static final int material_cursor_drawable = 2131231622;
  public static final int material_ic_calendar_black_24dp = 2131231623;
  public static final int material_ic_clear_black_24dp = 2131231624;
  public static final int material_ic_edit_black_24dp = 2131231625;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231626;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231627;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231628;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231629;
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231630;
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231631;
  /**
   * The nine mtrl_ names from here to mtrl_tabs_default_indicator use consecutive values,
   * 2131231640 to 2131231648.
   */
  public static final int mtrl_dialog_background = 2131231640;
  public static final int mtrl_dropdown_arrow = 2131231641;
  public static final int mtrl_ic_arrow_drop_down = 2131231642;
  public static final int mtrl_ic_arrow_drop_up = 2131231643;
  public static final int mtrl_ic_cancel = 2131231644;
  public static final int mtrl_ic_error = 2131231645;
  public static final int mtrl_popupmenu_background = 2131231646;
  public static final int mtrl_popupmenu_background_dark = 2131231647;
  public static final int mtrl_tabs_default_indicator = 2131231648;
  public static final int navigation_empty_icon = 2131231659;
  /**
   * The twelve notification and notify names from here to notify_panel_notification_icon_bg fill
   * 2131231667 to 2131231678 without gaps.
   */
  public static final int notification_action_background = 2131231667;
  public static final int notification_bg = 2131231668;
  public static final int notification_bg_low = 2131231669;
  public static final int notification_bg_low_normal = 2131231670;
  public static final int notification_bg_low_pressed = 2131231671;
  public static final int notification_bg_normal = 2131231672;
  public static final int notification_bg_normal_pressed = 2131231673;
  public static final int notification_icon_background = 2131231674;
  public static final int notification_template_icon_bg = 2131231675;
  public static final int notification_template_icon_low_bg = 2131231676;
  public static final int notification_tile_bg = 2131231677;
  public static final int notify_panel_notification_icon_bg = 2131231678;
  /**
   * From here to the end, names are sparse: values step by 13, 22, 13 and more between neighbours.
   */
  public static final int selector = 2131231700;
  public static final int shortcut_plus = 2131231713;
  public static final int test_custom_background = 2131231735;
  public static final int tooltip_frame_dark = 2131231748;
  public static final int tooltip_frame_light = 2131231749;
  /**
   * The two transparent_button names use 2131231751 and 2131231752; tooltip_frame_light, just
   * above, holds 2131231749, so 2131231750 has no name.
   */
  public static final int transparent_button = 2131231751;
  public static final int transparent_button_pressed = 2131231752;
  /**
   * The last and highest value in the class, 2131231773. Any name added after it must keep the
   * alphabetical and ascending order that the whole list follows.
   */
  public static final int widget_round_background = 2131231773;

  // These two ids are set at class initialization rather than inlined as constants.
  static {
    // Because this value is stored at class initialization, callers read the field each time
    // instead of a copied number. A caller compiled before this line changed still sees the new
    // value without recompiling, unlike the constant fields above.
    button_background = 2131230915;
    // Neither assignment reads the other field, so their order in this block does not change the
    // result. Each blank final must be assigned exactly once before the block ends.
    dialog_bg = 2131231027;
  }
}
