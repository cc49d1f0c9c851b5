/*
 * Holds integer IDs for views and view options as compile-time constants. Names appear in ASCII
 * order, and values rise strictly from top to bottom, so no two names share a value. Each field is
 * a static final int set from a literal, so the compiler copies its value into every class that
 * reads it. Those classes must be rebuilt to see a changed value.
 */
package app.ui2;

/**
 * Constant values for IDs used in views.
 */
public final class ViewIds {

    /**
     * The four uppercase names come first because uppercase letters sort before lowercase ones in
     * ASCII. Values leave gaps, as BOTTOM_START is 2131361794 and TOP_END is 2131361804, so a
     * value cannot be worked out from a name's position.
     */
    public static final int BOTTOM_END= 2131361793;

    public static final int BOTTOM_START= 2131361794;

    public static final int TOP_END= 2131361804;

    public static final int TOP_START= 2131361805;

    public static final int accessibility_action_clickable_span= 2131361808;

    /**
     * The 32 custom action constants hold consecutive values from 2131361809 to 2131361840, in
     * string order of their suffixes rather than numeric order. _1 is 2131361810, _10 is
     * 2131361811 and _2 is 2131361821, so adding n to the _0 value does not give action n:
     * 2131361809 + 2 lands on _10.
     */
    public static final int accessibility_custom_action_0= 2131361809;

    public static final int accessibility_custom_action_1= 2131361810;

    public static final int accessibility_custom_action_10= 2131361811;

    public static final int accessibility_custom_action_11= 2131361812;

    public static final int accessibility_custom_action_12= 2131361813;

    public static final int accessibility_custom_action_13= 2131361814;

    public static final int accessibility_custom_action_14= 2131361815;

    public static final int accessibility_custom_action_15= 2131361816;

    public static final int accessibility_custom_action_16= 2131361817;

    public static final int accessibility_custom_action_17= 2131361818;

    public static final int accessibility_custom_action_18= 2131361819;

    public static final int accessibility_custom_action_19= 2131361820;

    public static final int accessibility_custom_action_2= 2131361821;

    public static final int accessibility_custom_action_20= 2131361822;

    public static final int accessibility_custom_action_21= 2131361823;

    public static final int accessibility_custom_action_22= 2131361824;

    public static final int accessibility_custom_action_23= 2131361825;

    public static final int accessibility_custom_action_24= 2131361826;

    public static final int accessibility_custom_action_25= 2131361827;

    public static final int accessibility_custom_action_26= 2131361828;

    public static final int accessibility_custom_action_27= 2131361829;

    public static final int accessibility_custom_action_28= 2131361830;

    public static final int accessibility_custom_action_29= 2131361831;

    public static final int accessibility_custom_action_3= 2131361832;

    public static final int accessibility_custom_action_30= 2131361833;

    public static final int accessibility_custom_action_31= 2131361834;

    public static final int accessibility_custom_action_4= 2131361835;

    public static final int accessibility_custom_action_5= 2131361836;

    public static final int accessibility_custom_action_6= 2131361837;

    public static final int accessibility_custom_action_7= 2131361838;

    public static final int accessibility_custom_action_8= 2131361839;

    public static final int accessibility_custom_action_9= 2131361840;

    /**
     * A name that extends another sorts right after it and takes the next higher value. The seven
     * action_bar constants hold 2131361846 to 2131361852.
     */
    public static final int action_bar= 2131361846;

    public static final int action_bar_activity_content= 2131361847;

    public static final int action_bar_container= 2131361848;

    public static final int action_bar_root= 2131361849;

    public static final int action_bar_spinner= 2131361850;

    public static final int action_bar_subtitle= 2131361851;

    public static final int action_bar_title= 2131361852;

    public static final int action_container= 2131361853;

    public static final int action_context_bar= 2131361854;

    public static final int action_divider= 2131361855;

    public static final int action_image= 2131361857;

    public static final int action_menu_divider= 2131361858;

    public static final int action_menu_presenter= 2131361859;

    public static final int action_mode_bar= 2131361861;

    public static final int action_mode_bar_stub= 2131361862;

    public static final int action_mode_close_button= 2131361863;

    /**
     * action_settings falls between action_mode_close_button and action_text. A new name must go
     * at its ASCII position with a value between its neighbours' values to keep the ascending
     * order and the one-value-per-name rule.
     */
    public static final int action_settings = 2131361864;

    public static final int action_text= 2131361865;

    /**
     * actions comes after every action_ name because '_' (95) sorts before 's' (115).
     */
    public static final int actions= 2131361866;

    public static final int activity_chooser_view_content= 2131361867;

    public static final int add= 2131361868;

    public static final int adjust_height= 2131361872;

    public static final int adjust_width= 2131361873;

    public static final int alertTitle= 2131361874;

    public static final int async= 2131361886;

    public static final int auto= 2131361887;

    public static final int blocking= 2131361901;

    public static final int bottom= 2131361905;

    public static final int btn = 2131361912;

    public static final int btn1 = 2131361913;

    public static final int buttonPanel= 2131361959;

    public static final int cancel_button= 2131361970;

    public static final int center= 2131361985;

    public static final int checkbox= 2131361993;

    /**
     * checked (2131361994) and unchecked (2131363068) have no numeric link, and neither do on and
     * off or visible, invisible and gone. Each state must be looked up by its own name.
     */
    public static final int checked= 2131361994;

    public static final int chip= 2131361995;

    public static final int chip_group= 2131361999;

    public static final int chronometer= 2131362000;

    public static final int clear_text= 2131362048;

    public static final int confirm_button= 2131362058;

    public static final int container = 2131362067;

    public static final int content= 2131362068;

    public static final int contentPanel= 2131362069;

    public static final int coordinator= 2131362075;

    public static final int custom= 2131362082;

    public static final int customPanel= 2131362083;

    public static final int cut= 2131362084;

    public static final int dark= 2131362095;

    public static final int date_picker_actions= 2131362097;

    public static final int decor_content_parent= 2131362101;

    public static final int default_activity_button= 2131362103;

    public static final int design_bottom_sheet= 2131362106;

    public static final int design_menu_item_action_area= 2131362107;

    public static final int design_menu_item_action_area_stub= 2131362108;

    public static final int design_menu_item_text= 2131362109;

    public static final int design_navigation_view= 2131362110;

    public static final int dialog_button= 2131362112;

    public static final int dropdown_menu= 2131362131;

    public static final int editTextPassword = 2131362139;

    public static final int editTextPin = 2131362140;

    public static final int edit_query= 2131362141;

    public static final int end= 2131362145;

    /**
     * The nine et names from etAccNo to etVid each have a tv name with the same suffix further
     * down. The two never share a value: etPin is 2131362176 and tvPin is 2131362909.
     */
    public static final int etAccNo = 2131362150;

    public static final int etConfirmNewPin = 2131362156;

    public static final int etDob = 2131362159;

    /**
     * etNID and etNid are separate constants because Java names are case-sensitive. etNID is
     * 2131362165 and etNid is 2131362169, with etNewPin between them since 'I' sorts before 'e'
     * and 'e' before 'i'. tvNID and tvNid follow the same pattern.
     */
    public static final int etNID = 2131362165;

    public static final int etNewPin = 2131362168;

    public static final int etNid = 2131362169;

    public static final int etOldPin = 2131362174;

    public static final int etPin = 2131362176;

    public static final int etVid = 2131362180;

    public static final int expand_activities_button= 2131362190;

    public static final int expanded_menu= 2131362191;

    public static final int fade= 2131362195;

    public static final int fill= 2131362201;

    public static final int filled= 2131362207;

    public static final int fixed= 2131362216;

    public static final int forever= 2131362219;

    public static final int ghost_view= 2131362236;

    public static final int ghost_view_holder= 2131362237;

    public static final int gone= 2131362239;

    public static final int group_divider= 2131362243;

    public static final int home= 2131362252;

    public static final int icon= 2131362258;

    public static final int icon_group= 2131362259;

    public static final int icon_only= 2131362260;

    public static final int image= 2131362270;

    public static final int info= 2131362347;

    public static final int invisible= 2131362349;

    public static final int italic= 2131362351;

    public static final int item_touch_helper_previous_elevation= 2131362379;

    public static final int labeled= 2131362394;

    public static final int left= 2131362434;

    public static final int light= 2131362437;

    public static final int line1= 2131362439;

    public static final int line3= 2131362440;

    public static final int listMode= 2131362447;

    public static final int list_item= 2131362449;

    public static final int masked= 2131362467;

    public static final int message= 2131362492;

    public static final int mini= 2131362495;

    public static final int month_grid= 2131362500;

    public static final int month_navigation_bar= 2131362501;

    public static final int month_navigation_fragment_toggle= 2131362502;

    public static final int month_navigation_next= 2131362503;

    public static final int month_navigation_previous= 2131362504;

    public static final int month_title= 2131362505;

    /**
     * The mtrl_ constants run from 2131362509 to 2131362529 and skip 2131362520, between
     * mtrl_internal_children_alpha_tag and mtrl_picker_fullscreen.
     */
    public static final int mtrl_calendar_day_selector_frame= 2131362509;

    public static final int mtrl_calendar_days_of_week= 2131362510;

    public static final int mtrl_calendar_frame= 2131362511;

    public static final int mtrl_calendar_main_pane= 2131362512;

    public static final int mtrl_calendar_months= 2131362513;

    public static final int mtrl_calendar_selection_frame= 2131362514;

    public static final int mtrl_calendar_text_input_frame= 2131362515;

    public static final int mtrl_calendar_year_selector_frame= 2131362516;

    public static final int mtrl_card_checked_layer_id= 2131362517;

    public static final int mtrl_child_content_container= 2131362518;

    public static final int mtrl_internal_children_alpha_tag= 2131362519;

    public static final int mtrl_picker_fullscreen= 2131362521;

    public static final int mtrl_picker_header= 2131362522;

    public static final int mtrl_picker_header_selection_text= 2131362523;

    public static final int mtrl_picker_header_title_and_selection= 2131362524;

    public static final int mtrl_picker_header_toggle= 2131362525;

    public static final int mtrl_picker_text_input_date= 2131362526;

    public static final int mtrl_picker_text_input_range_end= 2131362527;

    public static final int mtrl_picker_text_input_range_start= 2131362528;

    public static final int mtrl_picker_title_text= 2131362529;

    public static final int multiply= 2131362531;

    public static final int nav_controller_view_tag= 2131362539;

    public static final int navigation_header_container= 2131362549;

    public static final int none= 2131362558;

    public static final int normal= 2131362559;

    public static final int notification_background= 2131362561;

    public static final int notification_main_column= 2131362562;

    public static final int notification_main_column_container= 2131362563;

    public static final int off= 2131362565;

    public static final int on= 2131362567;

    public static final int outline= 2131362572;

    public static final int packed= 2131362577;

    public static final int parallax= 2131362578;

    public static final int parent= 2131362579;

    public static final int parentPanel= 2131362581;

    public static final int parent_matrix= 2131362583;

    public static final int password = 2131362584;

    public static final int password_toggle= 2131362585;

    public static final int percent= 2131362591;

    public static final int pin = 2131362596;

    public static final int progress_circular= 2131362614;

    public static final int progress_horizontal= 2131362615;

    public static final int radio= 2131362622;

    public static final int registerDevice = 2131362643;

    public static final int resetPin = 2131362647;

    public static final int right= 2131362649;

    public static final int right_icon= 2131362651;

    public static final int right_side= 2131362652;

    public static final int rounded= 2131362654;

    public static final int save_non_transition_alpha= 2131362667;

    public static final int save_overlay_view= 2131362668;

    public static final int scale= 2131362670;

    public static final int screen = 2131362674;

    public static final int scrollIndicatorDown= 2131362676;

    public static final int scrollIndicatorUp= 2131362677;

    public static final int scrollView= 2131362678;

    public static final int scrollable= 2131362681;

    /**
     * The ten search_ constants hold consecutive values from 2131362682 to 2131362691.
     */
    public static final int search_badge= 2131362682;

    public static final int search_bar= 2131362683;

    public static final int search_button= 2131362684;

    public static final int search_close_btn= 2131362685;

    public static final int search_edit_frame= 2131362686;

    public static final int search_go_btn= 2131362687;

    public static final int search_mag_icon= 2131362688;

    public static final int search_plate= 2131362689;

    public static final int search_src_text= 2131362690;

    public static final int search_voice_btn= 2131362691;

    public static final int select_dialog_listview= 2131362695;

    public static final int selected= 2131362696;

    public static final int shortcut= 2131362705;

    public static final int slide= 2131362713;

    public static final int snackbar_action= 2131362714;

    public static final int snackbar_text= 2131362715;

    public static final int spacer= 2131362723;

    public static final int split_action_bar= 2131362731;

    public static final int spread= 2131362732;

    public static final int spread_inside= 2131362733;

    public static final int src_atop= 2131362736;

    public static final int src_in= 2131362737;

    public static final int src_over= 2131362738;

    public static final int standard= 2131362739;

    public static final int start= 2131362740;

    public static final int stretch= 2131362753;

    public static final int submenuarrow= 2131362757;

    public static final int submit_area= 2131362758;

    public static final int tabMode= 2131362765;

    public static final int tag_accessibility_actions= 2131362766;

    public static final int tag_accessibility_clickable_spans= 2131362767;

    public static final int tag_accessibility_heading= 2131362768;

    public static final int tag_accessibility_pane_title= 2131362769;

    public static final int tag_screen_reader_focusable= 2131362773;

    public static final int tag_transition_group= 2131362775;

    public static final int tag_unhandled_key_event_manager= 2131362776;

    public static final int tag_unhandled_key_listeners= 2131362777;

    public static final int test_checkbox_android_button_tint= 2131362783;

    public static final int test_checkbox_app_button_tint= 2131362784;

    /**
     * text, text1 and text2 hold 2131362787 to 2131362789. The text_input_ names come after
     * textSpacerNoTitle because 'S' (83) sorts before '_' (95), and the textinput_ names come
     * after those because '_' sorts before 'i'.
     */
    public static final int text= 2131362787;

    public static final int text1 = 2131362788;

    public static final int text2= 2131362789;

    public static final int textSpacerNoButtons= 2131362792;

    public static final int textSpacerNoTitle= 2131362793;

    public static final int text_input_end_icon= 2131362813;

    public static final int text_input_start_icon= 2131362815;

    public static final int textinput_counter= 2131362819;

    public static final int textinput_error= 2131362820;

    public static final int textinput_helper_text= 2131362821;

    public static final int time= 2131362831;

    public static final int title= 2131362832;

    public static final int titleDividerNoCustom= 2131362833;

    public static final int title_template= 2131362834;

    public static final int top= 2131362850;

    public static final int topPanel= 2131362851;

    public static final int touch_outside= 2131362854;

    /**
     * The five transition_ constants hold consecutive values from 2131362861 to 2131362865.
     */
    public static final int transition_current_scene= 2131362861;

    public static final int transition_layout_save= 2131362862;

    public static final int transition_position= 2131362863;

    public static final int transition_scene_layoutid_cache= 2131362864;

    public static final int transition_transform= 2131362865;

    public static final int tvAccNo = 2131362870;

    public static final int tvConfirmNewPin = 2131362884;

    public static final int tvDob = 2131362889;

    public static final int tvNID = 2131362904;

    public static final int tvNewPin = 2131362905;

    public static final int tvNid = 2131362906;

    public static final int tvOldPin = 2131362907;

    public static final int tvPin = 2131362909;

    public static final int tvVid = 2131362934;

    /**
     * The names from unchecked onward have the highest values, ending with wrap_content at
     * 2131363093. Any name that sorts after wrap_content needs a value above it.
     */
    public static final int unchecked= 2131363068;

    public static final int uniform= 2131363069;

    public static final int unlabeled= 2131363070;

    public static final int up= 2131363071;

    public static final int view_offset_helper= 2131363080;

    public static final int visible= 2131363086;

    public static final int wide= 2131363089;

    public static final int wrap= 2131363092;

    public static final int wrap_content= 2131363093;
    
    
    /**
     * The private constructor means no instances exist. Callers read the fields statically, as in
     * ViewIds.title.
     */
    private ViewIds() {
    }
}
