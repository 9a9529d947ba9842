/*
 * Holds named int constants, one distinct number per name, with no methods and no state beyond the
 * values themselves. Outside the collage_N_M block declared last, each value is one higher than
 * the one before, and the values follow the character-code (ASCII) order of the names, so digits
 * sort before '_' and '_' sorts before lowercase letters. The three runs of declarations together
 * cover 1025 consecutive values from 2131230726 to 2131231750, with no number unused inside that
 * span. Every field is a static final int set from a literal, so Java copies each value into the
 * classes that read it, and a change here takes effect there only after those classes are
 * recompiled.
 */
package app.drawable;

/**
 * Declared final and holding only static fields, so callers read values straight off the class,
 * for example DrawableRes.ic_undo, which yields 2131231477, without creating an instance.
 */
public final class DrawableRes {
  /**
   * Lowest value in the table. From here the first run rises by exactly one per declaration
   * through close_button, 149 fields ending at 2131230874.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

  public static final int abc_action_bar_item_background_material = 2131230727;

  public static final int abc_btn_borderless_material = 2131230728;

  public static final int abc_btn_check_material = 2131230729;

  /**
   * The _000 and _015 names here sort by their zero-padded digits, so each pair takes two adjacent
   * numbers, 2131230730 and 2131230731 for this one and 2131230735 and 2131230736 for the radio
   * pair below.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;

  public static final int abc_btn_colored_material = 2131230732;

  public static final int abc_btn_default_mtrl_shape = 2131230733;

  public static final int abc_btn_radio_material = 2131230734;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;

  /**
   * This pair uses five-digit suffixes, 00001 and 00012, where the check and radio pairs use
   * three. The values still sit side by side, 2131230737 and 2131230738, because only the order of
   * the names sets the numbers, not the width of a suffix.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;

  /**
   * The three abc_cab_background names sort internal, top_material, top_mtrl_alpha. top_material
   * and top_mtrl_alpha first differ at 'a' versus 't', which gives 2131230739, 2131230740 and
   * 2131230741.
   */
  public static final int abc_cab_background_internal_bg = 2131230739;

  public static final int abc_cab_background_top_material = 2131230740;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230741;

  public static final int abc_control_background_material = 2131230742;

  public static final int abc_dialog_material_background = 2131230743;

  public static final int abc_edit_text_material = 2131230744;

  public static final int abc_ic_ab_back_material = 2131230745;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;

  public static final int abc_ic_clear_material = 2131230747;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;

  public static final int abc_ic_go_search_api_material = 2131230749;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;

  public static final int abc_ic_menu_overflow_material = 2131230752;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;

  public static final int abc_ic_search_api_material = 2131230756;

  /**
   * The star sizes sort 16dp, 36dp, 48dp because the size digits are compared before any letter.
   * The full-star trio takes 2131230757 to 2131230759, and the half-star trio the next three, up
   * to 2131230762.
   */
  public static final int abc_ic_star_black_16dp = 2131230757;

  public static final int abc_ic_star_black_36dp = 2131230758;

  public static final int abc_ic_star_black_48dp = 2131230759;

  public static final int abc_ic_star_half_black_16dp = 2131230760;

  public static final int abc_ic_star_half_black_36dp = 2131230761;

  public static final int abc_ic_star_half_black_48dp = 2131230762;

  public static final int abc_ic_voice_search_api_material = 2131230763;

  /**
   * In the dark and light pairs of this stretch, dark sorts first because 'd' precedes 'l', so the
   * dark value of each pair is one below its light value: 2131230764 and 2131230765 here, and
   * 2131230776 and 2131230777 for the selector pair.
   */
  public static final int abc_item_background_holo_dark = 2131230764;

  public static final int abc_item_background_holo_light = 2131230765;

  public static final int abc_list_divider_material = 2131230766;

  public static final int abc_list_divider_mtrl_alpha = 2131230767;

  public static final int abc_list_focused_holo = 2131230768;

  public static final int abc_list_longpressed_holo = 2131230769;

  public static final int abc_list_pressed_holo_dark = 2131230770;

  public static final int abc_list_pressed_holo_light = 2131230771;

  /**
   * The transition pair sorts before the disabled pair and both before the plain selector pair
   * because "background" precedes "disabled", which precedes "holo", at their first letters. The
   * six values run 2131230772 to 2131230777 in that order.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 2131230772;

  public static final int abc_list_selector_background_transition_holo_light = 2131230773;

  public static final int abc_list_selector_disabled_holo_dark = 2131230774;

  public static final int abc_list_selector_disabled_holo_light = 2131230775;

  public static final int abc_list_selector_holo_dark = 2131230776;

  public static final int abc_list_selector_holo_light = 2131230777;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;

  public static final int abc_popup_background_mtrl_mult = 2131230779;

  /**
   * The ratingbar trio sorts indicator, material, small, giving 2131230780, 2131230781 and
   * 2131230782. The shortest name is not first here, because the names differ at their first
   * letter after abc_ratingbar_.
   */
  public static final int abc_ratingbar_indicator_material = 2131230780;

  public static final int abc_ratingbar_material = 2131230781;

  public static final int abc_ratingbar_small_material = 2131230782;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;

  /**
   * The scrubber names sort control_off, control_to_pressed_000, control_to_pressed_005, primary,
   * track. control_off precedes control_to because 'o' precedes 't', so the five values run
   * 2131230783 to 2131230787.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230787;

  /**
   * The seekbar trio sorts thumb, tick_mark, track, taking 2131230788 to 2131230790. thumb
   * precedes tick because 'h' sorts before 'i'.
   */
  public static final int abc_seekbar_thumb_material = 2131230788;

  public static final int abc_seekbar_tick_mark_material = 2131230789;

  public static final int abc_seekbar_track_material = 2131230790;

  public static final int abc_spinner_mtrl_am_alpha = 2131230791;

  public static final int abc_spinner_textfield_background_material = 2131230792;

  public static final int abc_switch_thumb_material = 2131230793;

  public static final int abc_switch_track_mtrl_alpha = 2131230794;

  public static final int abc_tab_indicator_material = 2131230795;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

  public static final int abc_text_cursor_material = 2131230797;

  /**
   * The handles sort left, middle, right, and within each side dark comes before light, so the six
   * handle names take 2131230798 to 2131230803 without a break.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230799;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230803;

  /**
   * The plain textfield names come before the textfield_search names because "activated" and
   * "default" sort before "search". That gives 2131230804 and 2131230805 for the plain pair and
   * 2131230806 to 2131230808 for the search trio.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230804;

  public static final int abc_textfield_default_mtrl_alpha = 2131230805;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;

  public static final int abc_textfield_search_material = 2131230808;

  /**
   * Last of the abc_ names at 2131230809. arrow_down follows with 2131230810 because "abc" and
   * "arr" differ at 'b' versus 'r'.
   */
  public static final int abc_vector_test = 2131230809;

  public static final int arrow_down = 2131230810;

  /**
   * arrow_down_white, 2131230811, comes before arrows_bg, 2131230812, because the '_' after
   * "arrow" sorts before 's'.
   */
  public static final int arrow_down_white = 2131230811;

  public static final int arrows_bg = 2131230812;

  public static final int avd_hide_password = 2131230813;

  public static final int avd_show_password = 2131230814;

  public static final int background_brush = 2131230815;

  public static final int background_main = 2131230816;

  public static final int before_after_button = 2131230817;

  /**
   * The eleven bg_ names take 2131230818 to 2131230828. They come after before_after_button
   * because "be" sorts before "bg".
   */
  public static final int bg_btn_edit_sticker = 2131230818;

  public static final int bg_button_move = 2131230819;

  public static final int bg_choosed_color = 2131230820;

  public static final int bg_corner_left_right = 2131230821;

  public static final int bg_dialog_bottom_success = 2131230822;

  public static final int bg_dialog_progress = 2131230823;

  public static final int bg_dialog_top_success = 2131230824;

  public static final int bg_preview_sticker = 2131230825;

  public static final int bg_search_radius = 2131230826;

  public static final int bg_selected_image = 2131230827;

  public static final int bg_transparent = 2131230828;

  /**
   * The four border_ names run 2131230829 to 2131230832. They come after the bg_ names and before
   * brush_ because "bo" sorts between "bg" and "br".
   */
  public static final int border_bg = 2131230829;

  public static final int border_linear_layout = 2131230830;

  public static final int border_selected = 2131230831;

  public static final int border_watermark_selected = 2131230832;

  /**
   * brush_nomal and brush_slected sort 'n' before 's', giving 2131230833 and 2131230834.
   * ic_brush_nomal and ic_brush_slected keep the same relative order later, at 2131231290 and
   * 2131231291.
   */
  public static final int brush_nomal = 2131230833;

  public static final int brush_slected = 2131230834;

  /**
   * Each base name sorts just before its _pressed form because the shorter name is a prefix of the
   * longer one. left is 2131230835 and left_pressed 2131230836, then right and right_pressed take
   * 2131230837 and 2131230838.
   */
  public static final int btn_background_radius_left = 2131230835;

  public static final int btn_background_radius_left_pressed = 2131230836;

  public static final int btn_background_radius_right = 2131230837;

  public static final int btn_background_radius_right_pressed = 2131230838;

  /**
   * btn_bg_border, 2131230839, precedes btn_border, 2131230840, because "bg" and "bo" differ at
   * 'g' versus 'o'.
   */
  public static final int btn_bg_border = 2131230839;

  public static final int btn_border = 2131230840;

  public static final int btn_brush = 2131230841;

  public static final int btn_buy_premium_dialog = 2131230842;

  public static final int btn_eraser_fragment = 2131230843;

  public static final int btn_redo = 2131230844;

  public static final int btn_redraw_fragment = 2131230845;

  public static final int btn_undo = 2131230846;

  public static final int btn_zoom_fragment = 2131230847;

  public static final int button_background_state = 2131230848;

  public static final int buy_premium_banner_cover = 2131230849;

  public static final int buy_premium_bg = 2131230850;

  public static final int camera_button = 2131230851;

  /**
   * The twenty cartoon names carry unpadded numbers, so character order puts cartoon10 to
   * cartoon19 between cartoon1 and cartoon2: cartoon1 is 2131230852, cartoon10 is 2131230853 and
   * cartoon2 is 2131230863. The value for cartoonN therefore cannot be computed as cartoon1 plus N
   * minus 1; each one has to be taken from its own field.
   */
  public static final int cartoon1 = 2131230852;

  public static final int cartoon10 = 2131230853;

  public static final int cartoon11 = 2131230854;

  public static final int cartoon12 = 2131230855;

  public static final int cartoon13 = 2131230856;

  public static final int cartoon14 = 2131230857;

  public static final int cartoon15 = 2131230858;

  public static final int cartoon16 = 2131230859;

  public static final int cartoon17 = 2131230860;

  public static final int cartoon18 = 2131230861;

  public static final int cartoon19 = 2131230862;

  /**
   * cartoon2 is eleven above cartoon1 (2131230863 against 2131230852) because the ten two-digit
   * names cartoon10 to cartoon19 sort between them.
   */
  public static final int cartoon2 = 2131230863;

  /**
   * cartoon20, 2131230864, follows cartoon2 directly. cartoon2 is a prefix of cartoon20, so the
   * shorter name sorts first, and cartoon3 then takes 2131230865.
   */
  public static final int cartoon20 = 2131230864;

  public static final int cartoon3 = 2131230865;

  public static final int cartoon4 = 2131230866;

  public static final int cartoon5 = 2131230867;

  public static final int cartoon6 = 2131230868;

  public static final int cartoon7 = 2131230869;

  public static final int cartoon8 = 2131230870;

  /**
   * cartoon9, 2131230871, is the largest cartoon value even though cartoon20 carries the larger
   * number, because '9' sorts after '2'.
   */
  public static final int cartoon9 = 2131230871;

  public static final int circle = 2131230872;

  public static final int circle_take_picture = 2131230873;

  /**
   * Last field of the first run, at 2131230874. The next number, 2131230875, belongs to
   * collage_10_0 at the end of the class, not to the field declared below.
   */
  public static final int close_button = 2131230874;

  /**
   * Starts the second run at 2131231230, which is 356 above close_button. The 355 collage_N_M
   * fields declared at the end take 2131230875 through 2131231229, and collage_9_9 sorts before
   * this name because '9' precedes 'c'.
   */
  public static final int collage_context_flip_vertical = 2131231230;

  public static final int collage_footer_button = 2131231231;

  /**
   * The color_ trio sorts none, place, stroke, taking 2131231232 to 2131231234. These names come
   * after the collage_ names because "col" and "coll" differ at 'o' versus 'l'.
   */
  public static final int color_none = 2131231232;

  public static final int color_place = 2131231233;

  public static final int color_stroke = 2131231234;

  /**
   * crop_border is a prefix of crop_border_selected, so it sorts first at 2131231235, and the
   * selected form gets 2131231236.
   */
  public static final int crop_border = 2131231235;

  public static final int crop_border_selected = 2131231236;

  public static final int crop_button_selector = 2131231237;

  public static final int custom_thumb = 2131231238;

  /**
   * The six design_ names take 2131231239 to 2131231244. design_ic_visibility is a prefix of
   * design_ic_visibility_off, which places them at 2131231241 and 2131231242.
   */
  public static final int design_bottom_navigation_item_background = 2131231239;

  public static final int design_fab_background = 2131231240;

  public static final int design_ic_visibility = 2131231241;

  public static final int design_ic_visibility_off = 2131231242;

  public static final int design_password_eye = 2131231243;

  public static final int design_snackbar_background = 2131231244;

  public static final int empty_photo = 2131231245;

  /**
   * The enhance_ trio sorts arrows_button, big, small, taking 2131231246 to 2131231248. ic_enhance
   * and ic_enhance_selected sit far off, at 2131231322 and 2131231323, because of their ic_
   * prefix.
   */
  public static final int enhance_arrows_button = 2131231246;

  public static final int enhance_big = 2131231247;

  public static final int enhance_small = 2131231248;

  public static final int eraser_nomal = 2131231249;

  public static final int eraser_selected = 2131231250;

  public static final int f1 = 2131231251;

  /**
   * The flash trio sorts auto, off, on. off precedes on because 'f' sorts before 'n', giving
   * 2131231252, 2131231253 and 2131231254.
   */
  public static final int flash_auto = 2131231252;

  public static final int flash_off = 2131231253;

  public static final int flash_on = 2131231254;

  public static final int gallery_ic_delete = 2131231255;

  public static final int gallery_placeholder = 2131231256;

  /**
   * The height_ names sort before hips_ because 'e' precedes 'i'. height_right ends at 2131231260,
   * and hips_left_icon begins at 2131231261.
   */
  public static final int height_arrows_button = 2131231257;

  public static final int height_left = 2131231258;

  public static final int height_red_mask = 2131231259;

  public static final int height_right = 2131231260;

  public static final int hips_left_icon = 2131231261;

  public static final int hips_right_icon = 2131231262;

  /**
   * hips_transform_left and hips_transform_left_line come before hips_transform_line because
   * "left" and "line" differ at 'e' versus 'i'. The five transform names run 2131231263 to
   * 2131231267.
   */
  public static final int hips_transform_left = 2131231263;

  public static final int hips_transform_left_line = 2131231264;

  public static final int hips_transform_line = 2131231265;

  public static final int hips_transform_right = 2131231266;

  public static final int hips_transform_right_line = 2131231267;

  /**
   * The ic_ names start here at 2131231268 and run to ic_zoom_out at 2131231488, 221 consecutive
   * values.
   */
  public static final int ic_account_box_black_24dp = 2131231268;

  /**
   * A base name sorts before its _sel form because it is a prefix of it, so ic_add_frame is
   * 2131231269 and ic_add_frame_sel is 2131231270. The same holds for ic_add_text and
   * ic_add_transparent just below.
   */
  public static final int ic_add_frame = 2131231269;

  public static final int ic_add_frame_sel = 2131231270;

  public static final int ic_add_text = 2131231271;

  public static final int ic_add_text_sel = 2131231272;

  public static final int ic_add_transparent = 2131231273;

  public static final int ic_add_transparent_sel = 2131231274;

  public static final int ic_addition = 2131231275;

  public static final int ic_ai = 2131231276;

  public static final int ic_apply = 2131231277;

  public static final int ic_apply_white = 2131231278;

  public static final int ic_arrow_left = 2131231279;

  public static final int ic_arrow_right = 2131231280;

  public static final int ic_back = 2131231281;

  public static final int ic_background = 2131231282;

  public static final int ic_background_sel = 2131231283;

  /**
   * When other names extend the same base, they fall between it and its _sel form. ic_blur is
   * 2131231284, ic_blur_active and ic_blur_default_24_dp take 2131231285 and 2131231286, and
   * ic_blur_sel is 2131231287.
   */
  public static final int ic_blur = 2131231284;

  public static final int ic_blur_active = 2131231285;

  public static final int ic_blur_default_24_dp = 2131231286;

  public static final int ic_blur_sel = 2131231287;

  public static final int ic_border = 2131231288;

  public static final int ic_border_sel = 2131231289;

  public static final int ic_brush_nomal = 2131231290;

  public static final int ic_brush_slected = 2131231291;

  public static final int ic_cascade = 2131231292;

  public static final int ic_cascade_sel = 2131231293;

  public static final int ic_check = 2131231294;

  public static final int ic_check_buy_premium = 2131231295;

  public static final int ic_check_default = 2131231296;

  public static final int ic_choose = 2131231297;

  public static final int ic_choose_photo = 2131231298;

  public static final int ic_close = 2131231299;

  public static final int ic_close_white = 2131231300;

  /**
   * ic_collage precedes ic_color because "coll" and "colo" differ at 'l' versus 'o'. Within the
   * color names, pen sorts before sel and sel before state, so ic_color is 2131231302 and
   * ic_color_sel is 2131231304, not adjacent.
   */
  public static final int ic_collage = 2131231301;

  public static final int ic_color = 2131231302;

  public static final int ic_color_pen = 2131231303;

  public static final int ic_color_sel = 2131231304;

  public static final int ic_color_state = 2131231305;

  public static final int ic_crop = 2131231306;

  public static final int ic_custom = 2131231307;

  public static final int ic_custom_sel = 2131231308;

  /**
   * ic_cut_main is a prefix of ic_cut_main2 and ic_cut_main3, so the three take 2131231310,
   * 2131231311 and 2131231312 in that order, right after ic_cut at 2131231309.
   */
  public static final int ic_cut = 2131231309;

  public static final int ic_cut_main = 2131231310;

  public static final int ic_cut_main2 = 2131231311;

  public static final int ic_cut_main3 = 2131231312;

  /**
   * The ic_delete names run 2131231313 to 2131231317. ic_delete_image_sel sorts before
   * ic_delete_state because "image" precedes "state".
   */
  public static final int ic_delete = 2131231313;

  public static final int ic_delete_image = 2131231314;

  public static final int ic_delete_image_sel = 2131231315;

  public static final int ic_delete_state = 2131231316;

  public static final int ic_delete_text = 2131231317;

  public static final int ic_dispersion = 2131231318;

  public static final int ic_done = 2131231319;

  public static final int ic_edit = 2131231320;

  public static final int ic_edit_text = 2131231321;

  public static final int ic_enhance = 2131231322;

  public static final int ic_enhance_selected = 2131231323;

  public static final int ic_erase = 2131231324;

  public static final int ic_eraser_active_24_dp = 2131231325;

  public static final int ic_eraser_default = 2131231326;

  /**
   * ic_facebook, 2131231327, precedes the ic_fade_ names because "face" and "fade" differ at 'c'
   * versus 'd'.
   */
  public static final int ic_facebook = 2131231327;

  public static final int ic_fade_active = 2131231328;

  public static final int ic_fade_default = 2131231329;

  public static final int ic_fade_default_24_dp = 2131231330;

  public static final int ic_feedback_black_24dp = 2131231331;

  public static final int ic_fill = 2131231332;

  public static final int ic_fill_sel = 2131231333;

  public static final int ic_fill_state = 2131231334;

  public static final int ic_filter = 2131231335;

  /**
   * ic_flip_horizontal has a _state form but no ic_flip_horizontal_sel field here, while
   * ic_flip_vertical has both, at 2131231340 and 2131231341. A separate name, ic_horizontal_sel,
   * sits at 2131231359 because it sorts under "ho", so names built by appending a suffix cannot
   * assume each base has every form.
   */
  public static final int ic_flip_horizontal = 2131231336;

  public static final int ic_flip_horizontal_state = 2131231337;

  public static final int ic_flip_sticker = 2131231338;

  public static final int ic_flip_vertical = 2131231339;

  public static final int ic_flip_vertical_sel = 2131231340;

  public static final int ic_flip_vertical_state = 2131231341;

  public static final int ic_font = 2131231342;

  public static final int ic_font_sel = 2131231343;

  public static final int ic_font_state = 2131231344;

  public static final int ic_frame = 2131231345;

  public static final int ic_frame_state = 2131231346;

  public static final int ic_gallery = 2131231347;

  public static final int ic_glitch = 2131231348;

  public static final int ic_hair = 2131231349;

  public static final int ic_hardness = 2131231350;

  public static final int ic_hardness_large = 2131231351;

  /**
   * Some pairs use _selected instead of _sel: ic_height at 2131231352 with ic_height_selected at
   * 2131231353, and likewise the ic_enhance, ic_hips, ic_refine, ic_skincolor, ic_tool,
   * ic_transparent and ic_waist pairs. A name derived from a suffix has to use the suffix that
   * pair actually carries.
   */
  public static final int ic_height = 2131231352;

  public static final int ic_height_selected = 2131231353;

  public static final int ic_help_black_24dp = 2131231354;

  public static final int ic_hips = 2131231355;

  public static final int ic_hips_selected = 2131231356;

  public static final int ic_home = 2131231357;

  public static final int ic_home_black_24dp = 2131231358;

  public static final int ic_horizontal_sel = 2131231359;

  public static final int ic_info_black_24dp = 2131231360;

  /**
   * The ic_inside trio sorts base, _sel, _state, taking 2131231361 to 2131231363, the same base,
   * _sel, _state layout as ic_fill and ic_swap.
   */
  public static final int ic_inside = 2131231361;

  public static final int ic_inside_sel = 2131231362;

  public static final int ic_inside_state = 2131231363;

  public static final int ic_instagram = 2131231364;

  /**
   * ic_keyboard and the three ic_keybroad names are separate spellings. "keybo" sorts before
   * "keybr", so ic_keyboard is 2131231365 and the ic_keybroad_ names follow at 2131231366 to
   * 2131231368.
   */
  public static final int ic_keyboard = 2131231365;

  public static final int ic_keybroad_frame = 2131231366;

  public static final int ic_keybroad_sel = 2131231367;

  public static final int ic_keybroad_state = 2131231368;

  public static final int ic_layout = 2131231369;

  public static final int ic_layout_sel = 2131231370;

  public static final int ic_left = 2131231371;

  public static final int ic_light = 2131231372;

  /**
   * ic_locked and ic_locked_sel take 2131231373 and 2131231374. ic_unlock and ic_unlock_sel sit
   * far off, at 2131231479 and 2131231480, because they sort under 'u'.
   */
  public static final int ic_locked = 2131231373;

  public static final int ic_locked_sel = 2131231374;

  public static final int ic_magic_wand_1 = 2131231375;

  public static final int ic_mail = 2131231376;

  public static final int ic_menu_manage = 2131231377;

  public static final int ic_menu_share = 2131231378;

  public static final int ic_messenger = 2131231379;

  public static final int ic_motion = 2131231380;

  public static final int ic_motion_blur = 2131231381;

  /**
   * The ic_move directions sort down, left, right, unpress, up. ic_move_up, at 2131231387, comes
   * after ic_move_unpress because "un" and "up" differ at 'n' versus 'p'.
   */
  public static final int ic_move = 2131231382;

  public static final int ic_move_down = 2131231383;

  public static final int ic_move_left = 2131231384;

  public static final int ic_move_right = 2131231385;

  public static final int ic_move_unpress = 2131231386;

  public static final int ic_move_up = 2131231387;

  /**
   * The ic_mtrl_chip names follow the ic_move names because "mo" sorts before "mt". They run
   * 2131231388 to 2131231390, checked_black, checked_circle, close_circle.
   */
  public static final int ic_mtrl_chip_checked_black = 2131231388;

  public static final int ic_mtrl_chip_checked_circle = 2131231389;

  public static final int ic_mtrl_chip_close_circle = 2131231390;

  public static final int ic_next = 2131231391;

  public static final int ic_none_color = 2131231392;

  public static final int ic_origin = 2131231393;

  public static final int ic_origin_sel = 2131231394;

  public static final int ic_other = 2131231395;

  public static final int ic_overlay = 2131231396;

  public static final int ic_overlay_white = 2131231397;

  /**
   * ic_paragraph is 2131231398, but its own _sel form is 2131231405, seven higher, because the
   * center, left and right names and their _sel forms sort between the two. ic_paragraph_state
   * then ends the group at 2131231406.
   */
  public static final int ic_paragraph = 2131231398;

  public static final int ic_paragraph_center = 2131231399;

  public static final int ic_paragraph_center_sel = 2131231400;

  public static final int ic_paragraph_left = 2131231401;

  public static final int ic_paragraph_left_sel = 2131231402;

  public static final int ic_paragraph_right = 2131231403;

  public static final int ic_paragraph_right_sel = 2131231404;

  public static final int ic_paragraph_sel = 2131231405;

  public static final int ic_paragraph_state = 2131231406;

  public static final int ic_pen = 2131231407;

  public static final int ic_pen_sel = 2131231408;

  public static final int ic_photo = 2131231409;

  public static final int ic_photo_black_24dp = 2131231410;

  public static final int ic_photo_camera = 2131231411;

  public static final int ic_pip = 2131231412;

  public static final int ic_point_pent = 2131231413;

  public static final int ic_power_settings_new_black_24dp = 2131231414;

  public static final int ic_r = 2131231415;

  public static final int ic_radian_blur = 2131231416;

  public static final int ic_rate = 2131231417;

  public static final int ic_ratio = 2131231418;

  public static final int ic_ratio_sel = 2131231419;

  /**
   * ic_recut_default sorts before ic_redo because "rec" and "red" differ at 'c' versus 'd'.
   * ic_redo and ic_redo_pressed take 2131231421 and 2131231422, the base one below its _pressed
   * form.
   */
  public static final int ic_recut_default = 2131231420;

  public static final int ic_redo = 2131231421;

  public static final int ic_redo_pressed = 2131231422;

  public static final int ic_refine = 2131231423;

  public static final int ic_refine_selected = 2131231424;

  public static final int ic_reset = 2131231425;

  public static final int ic_rgb = 2131231426;

  public static final int ic_right = 2131231427;

  /**
   * The ic_rotate trio runs 2131231428 to 2131231430 in base, _sel, _state order. ucrop_ic_rotate
   * is an unrelated name at 2131231732.
   */
  public static final int ic_rotate = 2131231428;

  public static final int ic_rotate_sel = 2131231429;

  public static final int ic_rotate_state = 2131231430;

  public static final int ic_save = 2131231431;

  public static final int ic_search_white_24dp = 2131231432;

  public static final int ic_share = 2131231433;

  public static final int ic_share_instant = 2131231434;

  public static final int ic_share_more = 2131231435;

  public static final int ic_shop = 2131231436;

  public static final int ic_shopping_cart = 2131231437;

  /**
   * ic_size_24dp sorts right after ic_size, at 2131231439, because the digit '2' comes before any
   * letter. The spellings _24dp and _24_dp both appear in this group; ic_size_default_24_dp is
   * 2131231442.
   */
  public static final int ic_size = 2131231438;

  public static final int ic_size_24dp = 2131231439;

  public static final int ic_size_active = 2131231440;

  public static final int ic_size_default = 2131231441;

  public static final int ic_size_default_24_dp = 2131231442;

  public static final int ic_size_large = 2131231443;

  public static final int ic_skew = 2131231444;

  /**
   * ic_skin_color_size, 2131231445, precedes ic_skincolor, 2131231446, because '_' (95) sorts
   * before 'c' (99).
   */
  public static final int ic_skin_color_size = 2131231445;

  public static final int ic_skincolor = 2131231446;

  public static final int ic_skincolor_selected = 2131231447;

  public static final int ic_slim = 2131231448;

  public static final int ic_slim_body_premium = 2131231449;

  public static final int ic_snapchat = 2131231450;

  /**
   * ic_sticker_sel is 2131231455, four above ic_sticker at 2131231451, because downloaded, premium
   * and search sort between them. shop, shop_black, state and video follow, ending the group at
   * 2131231459.
   */
  public static final int ic_sticker = 2131231451;

  public static final int ic_sticker_downloaded = 2131231452;

  public static final int ic_sticker_premium = 2131231453;

  public static final int ic_sticker_search = 2131231454;

  public static final int ic_sticker_sel = 2131231455;

  public static final int ic_sticker_shop = 2131231456;

  public static final int ic_sticker_shop_black = 2131231457;

  public static final int ic_sticker_state = 2131231458;

  public static final int ic_sticker_video = 2131231459;

  public static final int ic_stretch_active_24_dp = 2131231460;

  public static final int ic_stretch_default = 2131231461;

  public static final int ic_swap = 2131231462;

  public static final int ic_swap_sel = 2131231463;

  public static final int ic_swap_state = 2131231464;

  public static final int ic_text_bg_color = 2131231465;

  public static final int ic_text_circle = 2131231466;

  public static final int ic_text_state = 2131231467;

  /**
   * ic_texture, 2131231468, comes after ic_text_state, 2131231467, because the '_' after "text"
   * sorts before 'u'.
   */
  public static final int ic_texture = 2131231468;

  public static final int ic_tick = 2131231469;

  public static final int ic_tool = 2131231470;

  public static final int ic_tool_selected = 2131231471;

  /**
   * The ic_transparent group runs base, _eraser, _selected, _state at 2131231472 to 2131231475.
   * eraser precedes selected because 'e' sorts before 's'.
   */
  public static final int ic_transparent = 2131231472;

  public static final int ic_transparent_eraser = 2131231473;

  public static final int ic_transparent_selected = 2131231474;

  public static final int ic_transparent_state = 2131231475;

  public static final int ic_twitter = 2131231476;

  /**
   * ic_undo and ic_undo_pressed match ic_redo and ic_redo_pressed, each base one below its
   * _pressed form: 2131231477 and 2131231478 here, 2131231421 and 2131231422 for redo.
   */
  public static final int ic_undo = 2131231477;

  public static final int ic_undo_pressed = 2131231478;

  public static final int ic_unlock = 2131231479;

  public static final int ic_unlock_sel = 2131231480;

  public static final int ic_waist = 2131231481;

  public static final int ic_waist_selected = 2131231482;

  public static final int ic_watermark = 2131231483;

  public static final int ic_watermark_active = 2131231484;

  public static final int ic_whatsapp = 2131231485;

  /**
   * ic_zoom, ic_zoom_in and ic_zoom_out close the ic_ names at 2131231486 to 2131231488. "in"
   * precedes "out" because 'i' sorts before 'o'.
   */
  public static final int ic_zoom = 2131231486;

  public static final int ic_zoom_in = 2131231487;

  public static final int ic_zoom_out = 2131231488;

  /**
   * The icon_nav_ names follow ic_zoom_out, not the start of the ic_ block, because "ic_" and
   * "ico" differ at the third character, where '_' sorts before 'o'. The ic_ block ends at
   * 2131231488, and this one starts at 2131231489.
   */
  public static final int icon_nav_arrow_left_n = 2131231489;

  public static final int icon_nav_close_n = 2131231490;

  /**
   * Shares no prefix with ic_instagram, which is 2131231364, so the two sit 127 apart. They are
   * separate names, not a base and _sel pair in the sense of the ic_ groups.
   */
  public static final int instagram_sel = 2131231491;

  /**
   * logo_bg is a prefix of logo_bg_pressed, which puts them at 2131231492 and 2131231493.
   */
  public static final int logo_bg = 2131231492;

  public static final int logo_bg_pressed = 2131231493;

  public static final int m1 = 2131231494;

  public static final int mtrl_snackbar_background = 2131231495;

  public static final int mtrl_tabs_default_indicator = 2131231496;

  public static final int navigation_empty_icon = 2131231497;

  public static final int no_pattern = 2131231498;

  public static final int no_pattern_frame = 2131231499;

  /**
   * The notification_ names run 2131231500 to 2131231510. notify_panel_notification_icon_bg
   * follows all of them because "notifi" and "notify" differ at 'i' versus 'y'.
   */
  public static final int notification_action_background = 2131231500;

  /**
   * notification_bg is a prefix of the five names after it, so it sorts first at 2131231501.
   * bg_low and its two forms precede bg_normal because 'l' sorts before 'n'.
   */
  public static final int notification_bg = 2131231501;

  public static final int notification_bg_low = 2131231502;

  public static final int notification_bg_low_normal = 2131231503;

  public static final int notification_bg_low_pressed = 2131231504;

  public static final int notification_bg_normal = 2131231505;

  public static final int notification_bg_normal_pressed = 2131231506;

  public static final int notification_icon_background = 2131231507;

  public static final int notification_template_icon_bg = 2131231508;

  public static final int notification_template_icon_low_bg = 2131231509;

  public static final int notification_tile_bg = 2131231510;

  public static final int notify_panel_notification_icon_bg = 2131231511;

  public static final int ok_white = 2131231512;

  /**
   * Full-size overlay names are zero-padded, overlay_01 to overlay_09, while thumbnail names are
   * not, overlay_0_thumb to overlay_9_thumb. So overlay_01 and overlay_1_thumb share a digit but
   * not a spelling, and a name put together from a number has to match the padding of the kind it
   * wants.
   */
  public static final int overlay_01 = 2131231513;

  public static final int overlay_02 = 2131231514;

  public static final int overlay_03 = 2131231515;

  public static final int overlay_04 = 2131231516;

  public static final int overlay_05 = 2131231517;

  public static final int overlay_06 = 2131231518;

  public static final int overlay_07 = 2131231519;

  public static final int overlay_08 = 2131231520;

  public static final int overlay_09 = 2131231521;

  /**
   * overlay_0_thumb, 2131231522, lands after overlay_09 because '9' sorts before '_'. No
   * overlay_00 or overlay_0 field exists for it to pair with.
   */
  public static final int overlay_0_thumb = 2131231522;

  /**
   * From 10 upward, each full overlay is followed directly by its thumbnail, so overlay_10 is
   * 2131231523 and overlay_10_thumb is 2131231524. overlay_11 is therefore two above overlay_10,
   * not one.
   */
  public static final int overlay_10 = 2131231523;

  public static final int overlay_10_thumb = 2131231524;

  public static final int overlay_11 = 2131231525;

  public static final int overlay_11_thumb = 2131231526;

  public static final int overlay_12 = 2131231527;

  public static final int overlay_12_thumb = 2131231528;

  public static final int overlay_13 = 2131231529;

  public static final int overlay_13_thumb = 2131231530;

  public static final int overlay_14 = 2131231531;

  public static final int overlay_14_thumb = 2131231532;

  public static final int overlay_15 = 2131231533;

  public static final int overlay_15_thumb = 2131231534;

  public static final int overlay_16 = 2131231535;

  public static final int overlay_16_thumb = 2131231536;

  public static final int overlay_17 = 2131231537;

  public static final int overlay_17_thumb = 2131231538;

  public static final int overlay_18 = 2131231539;

  public static final int overlay_18_thumb = 2131231540;

  public static final int overlay_19 = 2131231541;

  public static final int overlay_19_thumb = 2131231542;

  /**
   * overlay_1_thumb, 2131231543, falls between overlay_19_thumb and overlay_20. "overlay_1" begins
   * every teen name, and the '_' that follows sorts after every digit.
   */
  public static final int overlay_1_thumb = 2131231543;

  public static final int overlay_20 = 2131231544;

  public static final int overlay_20_thumb = 2131231545;

  public static final int overlay_21 = 2131231546;

  public static final int overlay_21_thumb = 2131231547;

  public static final int overlay_22 = 2131231548;

  public static final int overlay_22_thumb = 2131231549;

  public static final int overlay_23 = 2131231550;

  public static final int overlay_23_thumb = 2131231551;

  public static final int overlay_24 = 2131231552;

  public static final int overlay_24_thumb = 2131231553;

  /**
   * overlay_25_thumb, 2131231554, has no overlay_25 field beside it, so it follows
   * overlay_24_thumb directly, and overlay_26 takes 2131231555.
   */
  public static final int overlay_25_thumb = 2131231554;

  public static final int overlay_26 = 2131231555;

  public static final int overlay_26_thumb = 2131231556;

  /**
   * overlay_27 and overlay_28 have no _thumb forms, so they sit back to back at 2131231557 and
   * 2131231558, just ahead of overlay_2_thumb.
   */
  public static final int overlay_27 = 2131231557;

  public static final int overlay_28 = 2131231558;

  /**
   * overlay_2_thumb through overlay_9_thumb form one unbroken run, 2131231559 to 2131231566,
   * because every two-digit overlay name sorts before "overlay_2_".
   */
  public static final int overlay_2_thumb = 2131231559;

  public static final int overlay_3_thumb = 2131231560;

  public static final int overlay_4_thumb = 2131231561;

  public static final int overlay_5_thumb = 2131231562;

  public static final int overlay_6_thumb = 2131231563;

  public static final int overlay_7_thumb = 2131231564;

  public static final int overlay_8_thumb = 2131231565;

  public static final int overlay_9_thumb = 2131231566;

  /**
   * Pattern numbers are zero-padded within each group, so value order matches number order:
   * pattern_g1_01 is 2131231567 and pattern_g1_16 is 2131231582, exactly fifteen higher. Group g1
   * has sixteen entries; g2 through g6 have twelve each.
   */
  public static final int pattern_g1_01 = 2131231567;

  public static final int pattern_g1_02 = 2131231568;

  public static final int pattern_g1_03 = 2131231569;

  public static final int pattern_g1_04 = 2131231570;

  public static final int pattern_g1_05 = 2131231571;

  public static final int pattern_g1_06 = 2131231572;

  public static final int pattern_g1_07 = 2131231573;

  public static final int pattern_g1_08 = 2131231574;

  public static final int pattern_g1_09 = 2131231575;

  public static final int pattern_g1_10 = 2131231576;

  public static final int pattern_g1_11 = 2131231577;

  public static final int pattern_g1_12 = 2131231578;

  public static final int pattern_g1_13 = 2131231579;

  public static final int pattern_g1_14 = 2131231580;

  public static final int pattern_g1_15 = 2131231581;

  public static final int pattern_g1_16 = 2131231582;

  /**
   * Group g2 starts right after g1 ends, at 2131231583 against g1's 2131231582. Entry k of a group
   * is its _01 value plus k minus 1; for example pattern_g2_12 is 2131231583 + 11 = 2131231594.
   */
  public static final int pattern_g2_01 = 2131231583;

  public static final int pattern_g2_02 = 2131231584;

  public static final int pattern_g2_03 = 2131231585;

  public static final int pattern_g2_04 = 2131231586;

  public static final int pattern_g2_05 = 2131231587;

  public static final int pattern_g2_06 = 2131231588;

  public static final int pattern_g2_07 = 2131231589;

  public static final int pattern_g2_08 = 2131231590;

  public static final int pattern_g2_09 = 2131231591;

  public static final int pattern_g2_10 = 2131231592;

  public static final int pattern_g2_11 = 2131231593;

  public static final int pattern_g2_12 = 2131231594;

  /**
   * Group g3 runs 2131231595 to 2131231606, so pattern_g3_07 is 2131231595 + 6 = 2131231601.
   */
  public static final int pattern_g3_01 = 2131231595;

  public static final int pattern_g3_02 = 2131231596;

  public static final int pattern_g3_03 = 2131231597;

  public static final int pattern_g3_04 = 2131231598;

  public static final int pattern_g3_05 = 2131231599;

  public static final int pattern_g3_06 = 2131231600;

  public static final int pattern_g3_07 = 2131231601;

  public static final int pattern_g3_08 = 2131231602;

  public static final int pattern_g3_09 = 2131231603;

  public static final int pattern_g3_10 = 2131231604;

  public static final int pattern_g3_11 = 2131231605;

  public static final int pattern_g3_12 = 2131231606;

  /**
   * Group g4 runs 2131231607 to 2131231618, twelve values starting one above pattern_g3_12.
   */
  public static final int pattern_g4_01 = 2131231607;

  public static final int pattern_g4_02 = 2131231608;

  public static final int pattern_g4_03 = 2131231609;

  public static final int pattern_g4_04 = 2131231610;

  public static final int pattern_g4_05 = 2131231611;

  public static final int pattern_g4_06 = 2131231612;

  public static final int pattern_g4_07 = 2131231613;

  public static final int pattern_g4_08 = 2131231614;

  public static final int pattern_g4_09 = 2131231615;

  public static final int pattern_g4_10 = 2131231616;

  public static final int pattern_g4_11 = 2131231617;

  public static final int pattern_g4_12 = 2131231618;

  /**
   * Group g5 runs 2131231619 to 2131231630; pattern_g5_10 is 2131231619 + 9 = 2131231628.
   */
  public static final int pattern_g5_01 = 2131231619;

  public static final int pattern_g5_02 = 2131231620;

  public static final int pattern_g5_03 = 2131231621;

  public static final int pattern_g5_04 = 2131231622;

  public static final int pattern_g5_05 = 2131231623;

  public static final int pattern_g5_06 = 2131231624;

  public static final int pattern_g5_07 = 2131231625;

  public static final int pattern_g5_08 = 2131231626;

  public static final int pattern_g5_09 = 2131231627;

  public static final int pattern_g5_10 = 2131231628;

  public static final int pattern_g5_11 = 2131231629;

  public static final int pattern_g5_12 = 2131231630;

  /**
   * Group g6, the last pattern_g group, runs 2131231631 to 2131231642.
   */
  public static final int pattern_g6_01 = 2131231631;

  public static final int pattern_g6_02 = 2131231632;

  public static final int pattern_g6_03 = 2131231633;

  public static final int pattern_g6_04 = 2131231634;

  public static final int pattern_g6_05 = 2131231635;

  public static final int pattern_g6_06 = 2131231636;

  public static final int pattern_g6_07 = 2131231637;

  public static final int pattern_g6_08 = 2131231638;

  public static final int pattern_g6_09 = 2131231639;

  public static final int pattern_g6_10 = 2131231640;

  public static final int pattern_g6_11 = 2131231641;

  public static final int pattern_g6_12 = 2131231642;

  /**
   * The six pattern_icon_ names come after every pattern_g name because 'g' sorts before 'i'.
   * There is one per group, from pattern_icon_g1 at 2131231643 to pattern_icon_g6 at 2131231648.
   */
  public static final int pattern_icon_g1 = 2131231643;

  public static final int pattern_icon_g2 = 2131231644;

  public static final int pattern_icon_g3 = 2131231645;

  public static final int pattern_icon_g4 = 2131231646;

  public static final int pattern_icon_g5 = 2131231647;

  public static final int pattern_icon_g6 = 2131231648;

  public static final int place_holder_item_even = 2131231649;

  public static final int price_premium_sticker = 2131231650;

  public static final int ratio_boder = 2131231651;

  /**
   * redraw_nomal and redraw_selected sort 'n' before 's', at 2131231652 and 2131231653;
   * btn_redraw_fragment is a separate name at 2131230845.
   */
  public static final int redraw_nomal = 2131231652;

  public static final int redraw_selected = 2131231653;

  public static final int ripple_effect = 2131231654;

  public static final int s1 = 2131231655;

  public static final int seekbar_thumb = 2131231656;

  /**
   * selected_color_stroke precedes the selector_ names because "selecte" and "selecto" differ at
   * 'e' versus 'o'. That puts it at 2131231657 and the four selector_ names at 2131231658 to
   * 2131231661.
   */
  public static final int selected_color_stroke = 2131231657;

  public static final int selector_btn_reset_lib = 2131231658;

  public static final int selector_collage_selector = 2131231659;

  public static final int selector_gallery_ok_button_bg = 2131231660;

  public static final int selector_hide_button = 2131231661;

  public static final int shadow_7 = 2131231662;

  public static final int side_nav_bar = 2131231663;

  /**
   * size_nomal and size_selected, 2131231664 and 2131231665, follow side_nav_bar because "sid"
   * sorts before "siz".
   */
  public static final int size_nomal = 2131231664;

  public static final int size_selected = 2131231665;

  public static final int smartphone_call = 2131231666;

  /**
   * text_lib_toolbar_button_selector, 2131231667, sorts ahead of every texture_ name because the
   * '_' after "text" comes before 'u'.
   */
  public static final int text_lib_toolbar_button_selector = 2131231667;

  /**
   * texture_17 and texture_20 occur only as _thumb names, texture_23, texture_24 and texture_26
   * only as full names, and no texture_25 name appears. As with overlays, full names are
   * zero-padded from 01 to 09 and thumbnails are not.
   */
  public static final int texture_01 = 2131231668;

  public static final int texture_02 = 2131231669;

  public static final int texture_03 = 2131231670;

  public static final int texture_04 = 2131231671;

  public static final int texture_05 = 2131231672;

  public static final int texture_06 = 2131231673;

  public static final int texture_07 = 2131231674;

  public static final int texture_08 = 2131231675;

  public static final int texture_09 = 2131231676;

  /**
   * texture_0_thumb, 2131231677, comes after texture_09 because '9' sorts before '_'. From
   * texture_10 on, each full texture and its thumbnail take adjacent values, 2131231678 and
   * 2131231679 for texture_10.
   */
  public static final int texture_0_thumb = 2131231677;

  public static final int texture_10 = 2131231678;

  public static final int texture_10_thumb = 2131231679;

  public static final int texture_11 = 2131231680;

  public static final int texture_11_thumb = 2131231681;

  public static final int texture_12 = 2131231682;

  public static final int texture_12_thumb = 2131231683;

  public static final int texture_13 = 2131231684;

  public static final int texture_13_thumb = 2131231685;

  public static final int texture_14 = 2131231686;

  public static final int texture_14_thumb = 2131231687;

  public static final int texture_15 = 2131231688;

  public static final int texture_15_thumb = 2131231689;

  public static final int texture_16 = 2131231690;

  public static final int texture_16_thumb = 2131231691;

  /**
   * texture_17_thumb, 2131231692, follows texture_16_thumb directly because no texture_17 field
   * stands before it; texture_18 then takes 2131231693.
   */
  public static final int texture_17_thumb = 2131231692;

  public static final int texture_18 = 2131231693;

  public static final int texture_18_thumb = 2131231694;

  public static final int texture_19 = 2131231695;

  public static final int texture_19_thumb = 2131231696;

  /**
   * texture_1_thumb, 2131231697, falls between texture_19_thumb and texture_20_thumb because '_'
   * sorts after every digit.
   */
  public static final int texture_1_thumb = 2131231697;

  public static final int texture_20_thumb = 2131231698;

  public static final int texture_21 = 2131231699;

  public static final int texture_21_thumb = 2131231700;

  public static final int texture_22 = 2131231701;

  public static final int texture_22_thumb = 2131231702;

  /**
   * texture_23, texture_24 and texture_26 have no thumbnails, so they take three consecutive
   * values, 2131231703 to 2131231705.
   */
  public static final int texture_23 = 2131231703;

  public static final int texture_24 = 2131231704;

  public static final int texture_26 = 2131231705;

  /**
   * texture_2_thumb through texture_9_thumb run unbroken from 2131231706 to 2131231713.
   */
  public static final int texture_2_thumb = 2131231706;

  public static final int texture_3_thumb = 2131231707;

  public static final int texture_4_thumb = 2131231708;

  public static final int texture_5_thumb = 2131231709;

  public static final int texture_6_thumb = 2131231710;

  public static final int texture_7_thumb = 2131231711;

  public static final int texture_8_thumb = 2131231712;

  public static final int texture_9_thumb = 2131231713;

  public static final int tooltip_frame_dark = 2131231714;

  public static final int tooltip_frame_light = 2131231715;

  /**
   * The transform names sort down, left, line_center, line_left, line_right, move, right, up. The
   * four direction names are not adjacent: down 2131231716, left 2131231717, right 2131231722, up
   * 2131231723.
   */
  public static final int transform_down = 2131231716;

  public static final int transform_left = 2131231717;

  public static final int transform_line_center = 2131231718;

  public static final int transform_line_left = 2131231719;

  public static final int transform_line_right = 2131231720;

  public static final int transform_move = 2131231721;

  public static final int transform_right = 2131231722;

  public static final int transform_up = 2131231723;

  /**
   * The ucrop_ names run 2131231724 to 2131231742. Each ucrop_ic_ tool that has an _unselected
   * form sits one below it: ucrop_ic_crop is 2131231726 and ucrop_ic_crop_unselected is
   * 2131231727, and rotate and scale follow the same pattern.
   */
  public static final int ucrop_crop = 2131231724;

  public static final int ucrop_ic_angle = 2131231725;

  public static final int ucrop_ic_crop = 2131231726;

  public static final int ucrop_ic_crop_unselected = 2131231727;

  public static final int ucrop_ic_cross = 2131231728;

  public static final int ucrop_ic_done = 2131231729;

  public static final int ucrop_ic_next = 2131231730;

  public static final int ucrop_ic_reset = 2131231731;

  public static final int ucrop_ic_rotate = 2131231732;

  public static final int ucrop_ic_rotate_unselected = 2131231733;

  public static final int ucrop_ic_scale = 2131231734;

  public static final int ucrop_ic_scale_unselected = 2131231735;

  /**
   * ucrop_rotate and ucrop_scale, 2131231736 and 2131231737, are separate from ucrop_ic_rotate and
   * ucrop_ic_scale at 2131231732 and 2131231734, because "ic_" sorts before 'r' and 's'.
   */
  public static final int ucrop_rotate = 2131231736;

  public static final int ucrop_scale = 2131231737;

  public static final int ucrop_shadow_upside = 2131231738;

  /**
   * ucrop_vector_loader is a prefix of ucrop_vector_loader_animated, giving 2131231740 and
   * 2131231741, after ucrop_vector_ic_crop at 2131231739.
   */
  public static final int ucrop_vector_ic_crop = 2131231739;

  public static final int ucrop_vector_loader = 2131231740;

  public static final int ucrop_vector_loader_animated = 2131231741;

  public static final int ucrop_wrapper_controls_shape = 2131231742;

  /**
   * upshadow, 2131231743, follows every ucrop_ name because "uc" sorts before "up".
   */
  public static final int upshadow = 2131231743;

  public static final int vignette = 2131231744;

  public static final int waist_left_icon = 2131231745;

  public static final int waist_right_icon = 2131231746;

  /**
   * watermark2, 2131231747, precedes watermarktext1, 2131231748, because the digit '2' sorts
   * before 't'.
   */
  public static final int watermark2 = 2131231747;

  public static final int watermarktext1 = 2131231748;

  public static final int zoom_nomal = 2131231749;

  /**
   * zoom_select, 2131231750, is the largest value in the table. All the collage fields declared
   * below sit lower, between 2131230875 and 2131231229.
   */
  public static final int zoom_select = 2131231750;

  /**
   * The collage_N_M block fills 2131230875 to 2131231229, the span skipped between close_button
   * and collage_context_flip_vertical, and is declared here out of sorted position. Inside it the
   * numbers follow the order of the full names, so groups 10 to 15 come before group 1, and
   * collage_10_0 takes the first value. Group 10 has ten names, 2131230875 to 2131230884.
   */
  public static final int collage_10_0 = 2131230875;

  public static final int collage_10_1 = 2131230876;

  public static final int collage_10_2 = 2131230877;

  public static final int collage_10_3 = 2131230878;

  public static final int collage_10_4 = 2131230879;

  public static final int collage_10_5 = 2131230880;

  public static final int collage_10_6 = 2131230881;

  public static final int collage_10_7 = 2131230882;

  public static final int collage_10_8 = 2131230883;

  public static final int collage_10_9 = 2131230884;

  /**
   * The second number in each collage name is unpadded, so collage_11_10 to collage_11_12 sit
   * between collage_11_1 and collage_11_2: collage_11_1 is 2131230886 and collage_11_2 is
   * 2131230890. Group 11 has thirteen names, ending at 2131230897.
   */
  public static final int collage_11_0 = 2131230885;

  public static final int collage_11_1 = 2131230886;

  public static final int collage_11_10 = 2131230887;

  public static final int collage_11_11 = 2131230888;

  public static final int collage_11_12 = 2131230889;

  public static final int collage_11_2 = 2131230890;

  public static final int collage_11_3 = 2131230891;

  public static final int collage_11_4 = 2131230892;

  public static final int collage_11_5 = 2131230893;

  public static final int collage_11_6 = 2131230894;

  public static final int collage_11_7 = 2131230895;

  public static final int collage_11_8 = 2131230896;

  public static final int collage_11_9 = 2131230897;

  /**
   * Group 12 has nine names, collage_12_0 to collage_12_8, at 2131230898 to 2131230906. With no
   * two-digit index, its value order matches its number order.
   */
  public static final int collage_12_0 = 2131230898;

  public static final int collage_12_1 = 2131230899;

  public static final int collage_12_2 = 2131230900;

  public static final int collage_12_3 = 2131230901;

  public static final int collage_12_4 = 2131230902;

  public static final int collage_12_5 = 2131230903;

  public static final int collage_12_6 = 2131230904;

  public static final int collage_12_7 = 2131230905;

  public static final int collage_12_8 = 2131230906;

  /**
   * Group 13 has ten names, collage_13_0 to collage_13_9, at 2131230907 to 2131230916.
   */
  public static final int collage_13_0 = 2131230907;

  public static final int collage_13_1 = 2131230908;

  public static final int collage_13_2 = 2131230909;

  public static final int collage_13_3 = 2131230910;

  public static final int collage_13_4 = 2131230911;

  public static final int collage_13_5 = 2131230912;

  public static final int collage_13_6 = 2131230913;

  public static final int collage_13_7 = 2131230914;

  public static final int collage_13_8 = 2131230915;

  public static final int collage_13_9 = 2131230916;

  /**
   * Group 14 has thirteen names at 2131230917 to 2131230929; collage_14_2 is 2131230922, five
   * above collage_14_0, because collage_14_1 and collage_14_10 to collage_14_12 sort between.
   */
  public static final int collage_14_0 = 2131230917;

  public static final int collage_14_1 = 2131230918;

  public static final int collage_14_10 = 2131230919;

  public static final int collage_14_11 = 2131230920;

  public static final int collage_14_12 = 2131230921;

  public static final int collage_14_2 = 2131230922;

  public static final int collage_14_3 = 2131230923;

  public static final int collage_14_4 = 2131230924;

  public static final int collage_14_5 = 2131230925;

  public static final int collage_14_6 = 2131230926;

  public static final int collage_14_7 = 2131230927;

  public static final int collage_14_8 = 2131230928;

  public static final int collage_14_9 = 2131230929;

  /**
   * Group 15 has ten names, 2131230930 to 2131230939, and is the last group whose number has two
   * digits.
   */
  public static final int collage_15_0 = 2131230930;

  public static final int collage_15_1 = 2131230931;

  public static final int collage_15_2 = 2131230932;

  public static final int collage_15_3 = 2131230933;

  public static final int collage_15_4 = 2131230934;

  public static final int collage_15_5 = 2131230935;

  public static final int collage_15_6 = 2131230936;

  public static final int collage_15_7 = 2131230937;

  public static final int collage_15_8 = 2131230938;

  public static final int collage_15_9 = 2131230939;

  /**
   * Group 1 holds seventy-one names, collage_1_0 to collage_1_70, at 2131230940 to 2131231010.
   * collage_1_2 is 2131230952, twelve above collage_1_0, because collage_1_1 and collage_1_10 to
   * collage_1_19 sort in between.
   */
  public static final int collage_1_0 = 2131230940;

  public static final int collage_1_1 = 2131230941;

  public static final int collage_1_10 = 2131230942;

  public static final int collage_1_11 = 2131230943;

  public static final int collage_1_12 = 2131230944;

  public static final int collage_1_13 = 2131230945;

  public static final int collage_1_14 = 2131230946;

  public static final int collage_1_15 = 2131230947;

  public static final int collage_1_16 = 2131230948;

  public static final int collage_1_17 = 2131230949;

  public static final int collage_1_18 = 2131230950;

  public static final int collage_1_19 = 2131230951;

  public static final int collage_1_2 = 2131230952;

  public static final int collage_1_20 = 2131230953;

  public static final int collage_1_21 = 2131230954;

  public static final int collage_1_22 = 2131230955;

  public static final int collage_1_23 = 2131230956;

  public static final int collage_1_24 = 2131230957;

  public static final int collage_1_25 = 2131230958;

  public static final int collage_1_26 = 2131230959;

  public static final int collage_1_27 = 2131230960;

  public static final int collage_1_28 = 2131230961;

  public static final int collage_1_29 = 2131230962;

  public static final int collage_1_3 = 2131230963;

  public static final int collage_1_30 = 2131230964;

  public static final int collage_1_31 = 2131230965;

  public static final int collage_1_32 = 2131230966;

  public static final int collage_1_33 = 2131230967;

  public static final int collage_1_34 = 2131230968;

  public static final int collage_1_35 = 2131230969;

  public static final int collage_1_36 = 2131230970;

  public static final int collage_1_37 = 2131230971;

  public static final int collage_1_38 = 2131230972;

  public static final int collage_1_39 = 2131230973;

  public static final int collage_1_4 = 2131230974;

  public static final int collage_1_40 = 2131230975;

  public static final int collage_1_41 = 2131230976;

  public static final int collage_1_42 = 2131230977;

  public static final int collage_1_43 = 2131230978;

  public static final int collage_1_44 = 2131230979;

  public static final int collage_1_45 = 2131230980;

  public static final int collage_1_46 = 2131230981;

  public static final int collage_1_47 = 2131230982;

  public static final int collage_1_48 = 2131230983;

  public static final int collage_1_49 = 2131230984;

  public static final int collage_1_5 = 2131230985;

  public static final int collage_1_50 = 2131230986;

  public static final int collage_1_51 = 2131230987;

  public static final int collage_1_52 = 2131230988;

  public static final int collage_1_53 = 2131230989;

  public static final int collage_1_54 = 2131230990;

  public static final int collage_1_55 = 2131230991;

  public static final int collage_1_56 = 2131230992;

  public static final int collage_1_57 = 2131230993;

  public static final int collage_1_58 = 2131230994;

  public static final int collage_1_59 = 2131230995;

  public static final int collage_1_6 = 2131230996;

  public static final int collage_1_60 = 2131230997;

  public static final int collage_1_61 = 2131230998;

  public static final int collage_1_62 = 2131230999;

  public static final int collage_1_63 = 2131231000;

  public static final int collage_1_64 = 2131231001;

  public static final int collage_1_65 = 2131231002;

  public static final int collage_1_66 = 2131231003;

  public static final int collage_1_67 = 2131231004;

  public static final int collage_1_68 = 2131231005;

  public static final int collage_1_69 = 2131231006;

  public static final int collage_1_7 = 2131231007;

  /**
   * collage_1_70, 2131231008, falls between collage_1_7 and collage_1_8 because "collage_1_7" is
   * its prefix, so the highest index of group 1 does not hold the group's highest value.
   */
  public static final int collage_1_70 = 2131231008;

  public static final int collage_1_8 = 2131231009;

  public static final int collage_1_9 = 2131231010;

  /**
   * Group 2 has thirty-one names, collage_2_0 to collage_2_30, at 2131231011 to 2131231041.
   */
  public static final int collage_2_0 = 2131231011;

  public static final int collage_2_1 = 2131231012;

  public static final int collage_2_10 = 2131231013;

  public static final int collage_2_11 = 2131231014;

  public static final int collage_2_12 = 2131231015;

  public static final int collage_2_13 = 2131231016;

  public static final int collage_2_14 = 2131231017;

  public static final int collage_2_15 = 2131231018;

  public static final int collage_2_16 = 2131231019;

  public static final int collage_2_17 = 2131231020;

  public static final int collage_2_18 = 2131231021;

  public static final int collage_2_19 = 2131231022;

  public static final int collage_2_2 = 2131231023;

  public static final int collage_2_20 = 2131231024;

  public static final int collage_2_21 = 2131231025;

  public static final int collage_2_22 = 2131231026;

  public static final int collage_2_23 = 2131231027;

  public static final int collage_2_24 = 2131231028;

  public static final int collage_2_25 = 2131231029;

  public static final int collage_2_26 = 2131231030;

  public static final int collage_2_27 = 2131231031;

  public static final int collage_2_28 = 2131231032;

  public static final int collage_2_29 = 2131231033;

  public static final int collage_2_3 = 2131231034;

  public static final int collage_2_30 = 2131231035;

  public static final int collage_2_4 = 2131231036;

  public static final int collage_2_5 = 2131231037;

  public static final int collage_2_6 = 2131231038;

  public static final int collage_2_7 = 2131231039;

  public static final int collage_2_8 = 2131231040;

  public static final int collage_2_9 = 2131231041;

  /**
   * Group 3 has fifty-four names, collage_3_0 to collage_3_53, at 2131231042 to 2131231095;
   * collage_3_9 holds the group's last value.
   */
  public static final int collage_3_0 = 2131231042;

  public static final int collage_3_1 = 2131231043;

  public static final int collage_3_10 = 2131231044;

  public static final int collage_3_11 = 2131231045;

  public static final int collage_3_12 = 2131231046;

  public static final int collage_3_13 = 2131231047;

  public static final int collage_3_14 = 2131231048;

  public static final int collage_3_15 = 2131231049;

  public static final int collage_3_16 = 2131231050;

  public static final int collage_3_17 = 2131231051;

  public static final int collage_3_18 = 2131231052;

  public static final int collage_3_19 = 2131231053;

  public static final int collage_3_2 = 2131231054;

  public static final int collage_3_20 = 2131231055;

  public static final int collage_3_21 = 2131231056;

  public static final int collage_3_22 = 2131231057;

  public static final int collage_3_23 = 2131231058;

  public static final int collage_3_24 = 2131231059;

  public static final int collage_3_25 = 2131231060;

  public static final int collage_3_26 = 2131231061;

  public static final int collage_3_27 = 2131231062;

  public static final int collage_3_28 = 2131231063;

  public static final int collage_3_29 = 2131231064;

  public static final int collage_3_3 = 2131231065;

  public static final int collage_3_30 = 2131231066;

  public static final int collage_3_31 = 2131231067;

  public static final int collage_3_32 = 2131231068;

  public static final int collage_3_33 = 2131231069;

  public static final int collage_3_34 = 2131231070;

  public static final int collage_3_35 = 2131231071;

  public static final int collage_3_36 = 2131231072;

  public static final int collage_3_37 = 2131231073;

  public static final int collage_3_38 = 2131231074;

  public static final int collage_3_39 = 2131231075;

  public static final int collage_3_4 = 2131231076;

  public static final int collage_3_40 = 2131231077;

  public static final int collage_3_41 = 2131231078;

  public static final int collage_3_42 = 2131231079;

  public static final int collage_3_43 = 2131231080;

  public static final int collage_3_44 = 2131231081;

  public static final int collage_3_45 = 2131231082;

  public static final int collage_3_46 = 2131231083;

  public static final int collage_3_47 = 2131231084;

  public static final int collage_3_48 = 2131231085;

  public static final int collage_3_49 = 2131231086;

  public static final int collage_3_5 = 2131231087;

  public static final int collage_3_50 = 2131231088;

  public static final int collage_3_51 = 2131231089;

  public static final int collage_3_52 = 2131231090;

  public static final int collage_3_53 = 2131231091;

  public static final int collage_3_6 = 2131231092;

  public static final int collage_3_7 = 2131231093;

  public static final int collage_3_8 = 2131231094;

  public static final int collage_3_9 = 2131231095;

  /**
   * Group 4 has thirty-seven names, collage_4_0 to collage_4_36, at 2131231096 to 2131231132.
   */
  public static final int collage_4_0 = 2131231096;

  public static final int collage_4_1 = 2131231097;

  public static final int collage_4_10 = 2131231098;

  public static final int collage_4_11 = 2131231099;

  public static final int collage_4_12 = 2131231100;

  public static final int collage_4_13 = 2131231101;

  public static final int collage_4_14 = 2131231102;

  public static final int collage_4_15 = 2131231103;

  public static final int collage_4_16 = 2131231104;

  public static final int collage_4_17 = 2131231105;

  public static final int collage_4_18 = 2131231106;

  public static final int collage_4_19 = 2131231107;

  public static final int collage_4_2 = 2131231108;

  public static final int collage_4_20 = 2131231109;

  public static final int collage_4_21 = 2131231110;

  public static final int collage_4_22 = 2131231111;

  public static final int collage_4_23 = 2131231112;

  public static final int collage_4_24 = 2131231113;

  public static final int collage_4_25 = 2131231114;

  public static final int collage_4_26 = 2131231115;

  public static final int collage_4_27 = 2131231116;

  public static final int collage_4_28 = 2131231117;

  public static final int collage_4_29 = 2131231118;

  public static final int collage_4_3 = 2131231119;

  public static final int collage_4_30 = 2131231120;

  public static final int collage_4_31 = 2131231121;

  public static final int collage_4_32 = 2131231122;

  public static final int collage_4_33 = 2131231123;

  public static final int collage_4_34 = 2131231124;

  public static final int collage_4_35 = 2131231125;

  public static final int collage_4_36 = 2131231126;

  public static final int collage_4_4 = 2131231127;

  public static final int collage_4_5 = 2131231128;

  public static final int collage_4_6 = 2131231129;

  public static final int collage_4_7 = 2131231130;

  public static final int collage_4_8 = 2131231131;

  public static final int collage_4_9 = 2131231132;

  /**
   * Group 5 also has thirty-seven names, collage_5_0 to collage_5_36, at 2131231133 to 2131231169.
   */
  public static final int collage_5_0 = 2131231133;

  public static final int collage_5_1 = 2131231134;

  public static final int collage_5_10 = 2131231135;

  public static final int collage_5_11 = 2131231136;

  public static final int collage_5_12 = 2131231137;

  public static final int collage_5_13 = 2131231138;

  public static final int collage_5_14 = 2131231139;

  public static final int collage_5_15 = 2131231140;

  public static final int collage_5_16 = 2131231141;

  public static final int collage_5_17 = 2131231142;

  public static final int collage_5_18 = 2131231143;

  public static final int collage_5_19 = 2131231144;

  public static final int collage_5_2 = 2131231145;

  public static final int collage_5_20 = 2131231146;

  public static final int collage_5_21 = 2131231147;

  public static final int collage_5_22 = 2131231148;

  public static final int collage_5_23 = 2131231149;

  public static final int collage_5_24 = 2131231150;

  public static final int collage_5_25 = 2131231151;

  public static final int collage_5_26 = 2131231152;

  public static final int collage_5_27 = 2131231153;

  public static final int collage_5_28 = 2131231154;

  public static final int collage_5_29 = 2131231155;

  public static final int collage_5_3 = 2131231156;

  public static final int collage_5_30 = 2131231157;

  public static final int collage_5_31 = 2131231158;

  public static final int collage_5_32 = 2131231159;

  public static final int collage_5_33 = 2131231160;

  public static final int collage_5_34 = 2131231161;

  public static final int collage_5_35 = 2131231162;

  public static final int collage_5_36 = 2131231163;

  public static final int collage_5_4 = 2131231164;

  public static final int collage_5_5 = 2131231165;

  public static final int collage_5_6 = 2131231166;

  public static final int collage_5_7 = 2131231167;

  public static final int collage_5_8 = 2131231168;

  public static final int collage_5_9 = 2131231169;

  /**
   * Group 6 has seventeen names, collage_6_0 to collage_6_16, at 2131231170 to 2131231186.
   */
  public static final int collage_6_0 = 2131231170;

  public static final int collage_6_1 = 2131231171;

  public static final int collage_6_10 = 2131231172;

  public static final int collage_6_11 = 2131231173;

  public static final int collage_6_12 = 2131231174;

  public static final int collage_6_13 = 2131231175;

  public static final int collage_6_14 = 2131231176;

  public static final int collage_6_15 = 2131231177;

  public static final int collage_6_16 = 2131231178;

  public static final int collage_6_2 = 2131231179;

  public static final int collage_6_3 = 2131231180;

  public static final int collage_6_4 = 2131231181;

  public static final int collage_6_5 = 2131231182;

  public static final int collage_6_6 = 2131231183;

  public static final int collage_6_7 = 2131231184;

  public static final int collage_6_8 = 2131231185;

  public static final int collage_6_9 = 2131231186;

  /**
   * Group 7 has twelve names at 2131231187 to 2131231198. The indices present are 0 to 8 and 10 to
   * 12; no collage_7_9 field appears, so collage_7_8 ends the group.
   */
  public static final int collage_7_0 = 2131231187;

  public static final int collage_7_1 = 2131231188;

  public static final int collage_7_10 = 2131231189;

  public static final int collage_7_11 = 2131231190;

  public static final int collage_7_12 = 2131231191;

  public static final int collage_7_2 = 2131231192;

  public static final int collage_7_3 = 2131231193;

  public static final int collage_7_4 = 2131231194;

  public static final int collage_7_5 = 2131231195;

  public static final int collage_7_6 = 2131231196;

  public static final int collage_7_7 = 2131231197;

  public static final int collage_7_8 = 2131231198;

  /**
   * Group 8 has seventeen names, collage_8_0 to collage_8_16, at 2131231199 to 2131231215.
   */
  public static final int collage_8_0 = 2131231199;

  public static final int collage_8_1 = 2131231200;

  public static final int collage_8_10 = 2131231201;

  public static final int collage_8_11 = 2131231202;

  public static final int collage_8_12 = 2131231203;

  public static final int collage_8_13 = 2131231204;

  public static final int collage_8_14 = 2131231205;

  public static final int collage_8_15 = 2131231206;

  public static final int collage_8_16 = 2131231207;

  public static final int collage_8_2 = 2131231208;

  public static final int collage_8_3 = 2131231209;

  public static final int collage_8_4 = 2131231210;

  public static final int collage_8_5 = 2131231211;

  public static final int collage_8_6 = 2131231212;

  public static final int collage_8_7 = 2131231213;

  public static final int collage_8_8 = 2131231214;

  public static final int collage_8_9 = 2131231215;

  /**
   * Group 9 has fourteen names, collage_9_0 to collage_9_13, at 2131231216 to 2131231229.
   */
  public static final int collage_9_0 = 2131231216;

  public static final int collage_9_1 = 2131231217;

  public static final int collage_9_10 = 2131231218;

  public static final int collage_9_11 = 2131231219;

  public static final int collage_9_12 = 2131231220;

  public static final int collage_9_13 = 2131231221;

  public static final int collage_9_2 = 2131231222;

  public static final int collage_9_3 = 2131231223;

  public static final int collage_9_4 = 2131231224;

  public static final int collage_9_5 = 2131231225;

  public static final int collage_9_6 = 2131231226;

  public static final int collage_9_7 = 2131231227;

  public static final int collage_9_8 = 2131231228;

  /**
   * collage_9_9, 2131231229, is the last value of the block and sits one below
   * collage_context_flip_vertical at 2131231230. This closes the span exactly, so no number
   * between 2131230726 and 2131231750 is left without a field.
   */
  public static final int collage_9_9 = 2131231229;
}
