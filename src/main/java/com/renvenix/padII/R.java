package com.renvenix.padII;

public final class R {

    public static final class anim {
        public static final int activity_left_to_right_in = 2130968576;
        public static final int activity_left_to_right_out = 2130968577;
        public static final int activity_right_to_left_in = 2130968578;
        public static final int activity_right_to_left_out = 2130968579;
        public static final int animation_connecting = 2130968580;
        public static final int bottom_popwindow_in = 2130968581;
        public static final int bottom_popwindow_out = 2130968582;
        public static final int dialog_flash_in = 2130968583;
        public static final int dialog_flash_out = 2130968584;
        public static final int menu_in = 2130968585;
        public static final int menu_out = 2130968586;
        public static final int push_bottom_in = 2130968587;
        public static final int push_bottom_out = 2130968588;
        public static final int push_up_in = 2130968589;
        public static final int push_up_out = 2130968590;
        public static final int slide_in_from_bottom = 2130968591;
        public static final int slide_in_from_top = 2130968592;
        public static final int slide_out_to_bottom = 2130968593;
        public static final int slide_out_to_top = 2130968594;
    }

    public static final class animator {
        public static final int animator_slide_in_from_bottom    = 2131034112;
        public static final int animator_slide_in_from_left      = 2131034113;
        public static final int animator_slide_in_from_right     = 2131034114;
        public static final int animator_slide_in_from_top       = 2131034115;
        public static final int animator_slide_out_to_bottom     = 2131034116;
        public static final int animator_slide_out_to_left       = 2131034117;
        public static final int animator_slide_out_to_right      = 2131034118;
        public static final int animator_slide_out_to_top        = 2131034119;
    }

    public static final class array {
        public static final int appraise_attitude_array = 2131492881;
        public static final int appraise_serve_array    = 2131492882;
        public static final int appraise_skill_array    = 2131492883;
        public static final int country_list            = 2131492875;
        public static final int face_car_name           = 2131492873;
        public static final int face_car_value          = 2131492874;
        public static final int face_gay_name           = 2131492870;
        public static final int face_gay_text           = 2131492872;
        public static final int face_gay_value          = 2131492871;
        public static final int face_goose_name         = 2131492868;
        public static final int face_goose_value        = 2131492869;
        public static final int face_name               = 2131492867;
        public static final int face_value              = 2131492866;
        public static final int fittings_names          = 2131492878;
        public static final int func_status             = 2131492885;
        public static final int func_type               = 2131492884;
        public static final int golo_detail_tag_array   = 2131492879;
        public static final int golo_History_typename_array = 2131492880;
        public static final int key_labels              = 2131492864;
        public static final int traffic_orientation     = 2131492865;
        public static final int url_list                = 2131492876;
        public static final int url_title               = 2131492877;
    }

    public static final class attr {
        public static final int alphabeticShortcut = 2130772026;
        public static final int animate            = 2130772083;
        public static final int backgroud          = 2130772040;
        public static final int barColor           = 2130772000;
        public static final int barLength          = 2130772008;
        public static final int barWidth           = 2130772007;
        public static final int behindFadeDegree      = 2130772144;
        public static final int behindFadeEnabled     = 2130772143;
        public static final int behindOffset          = 2130772137;
        public static final int behindScrollScale     = 2130772139;
        public static final int behindWidth           = 2130772138;
        public static final int border_color       = 2130772096;
        public static final int border_thickness   = 2130772095;
        public static final int button_minheight   = 2130772101;
        public static final int btnsize            = 2130772046;
        public static final int checkable          = 2130772028;
        public static final int check              = 2130772078;
        public static final int checkBoxSize       = 2130772079;
        public static final int checkedcolor       = 2130771994;
        public static final int circleColor        = 2130772099;
        public static final int clickAfterRipple   = 2130772085;
        public static final int collapsedHeight    = 2130772017;
        public static final int column_count       = 2130772061;
        public static final int column_count_landscape = 2130772063;
        public static final int column_count_portrait  = 2130772062;
        public static final int commomButtonStyle = 2130772050;
        public static final int commonButtonLongStyle = 2130772060;
        public static final int compass_background  = 2130771996;
        public static final int contourColor        = 2130772009;
        public static final int contourSize         = 2130772010;
        public static final int defaultValue        = 2130772036;
        public static final int delayMillis         = 2130772004;
        public static final int diagnoseButtonBackgroud = 2130772052;
        public static final int diagnoseButtonTextColor = 2130772053;
        public static final int diagnoseDialogButtonStyle = 2130771968;
        public static final int diagnoseDialogTitleBackground = 2130771969;
        public static final int diagnoseItemBackground = 2130772058;
        public static final int diagnoseMainBackground = 2130772056;
        public static final int diagnoseMainTextColor = 2130772057;
        public static final int dialogTitleBackgroud = 2130772051;
        public static final int dragView           = 2130772021;
        public static final int drawablebottom     = 2130772114;
        public static final int drawableleft       = 2130772111;
        public static final int drawablepadding    = 2130772106;
        public static final int drawablepaddingbottom = 2130772110;
        public static final int drawablepaddingleft  = 2130772107;
        public static final int drawablepaddingright = 2130772109;
        public static final int drawablepaddingtop   = 2130772108;
        public static final int drawableright        = 2130772113;
        public static final int drawabletop          = 2130772112;
        public static final int dependency         = 2130772035;
        public static final int enabled            = 2130772023;
        public static final int fadeColor          = 2130772019;
        public static final int flingVelocity      = 2130772020;
        public static final int graduation_background  = 2130772091;
        public static final int graduation_color       = 2130772090;
        public static final int graduation_label_count = 2130772092;
        public static final int graduation_label_textColor = 2130772094;
        public static final int graduation_label_textSize  = 2130772093;
        public static final int graduation_max             = 2130772086;
        public static final int graduation_min             = 2130772087;
        public static final int graduation_progress        = 2130772088;
        public static final int graduation_radius          = 2130772089;
        public static final int isCircle           = 2130772011;
        public static final int grid_paddingBottom = 2130772068;
        public static final int grid_paddingLeft   = 2130772065;
        public static final int grid_paddingRight  = 2130772066;
        public static final int grid_paddingTop    = 2130772067;
        public static final int iconDrawable       = 2130772081;
        public static final int iconSize           = 2130772082;
        public static final int iconheight         = 2130772105;
        public static final int iconwidth          = 2130772104;
        public static final int item_margin        = 2130772064;
        public static final int key                = 2130772031;
        public static final int layout_padding_left = 2130772042;
        public static final int layout_padding_right = 2130772043;
        public static final int left_backgroud      = 2130772041;
        public static final int mainLogosBackground = 2130772055;
        public static final int mainTitleBackgroud  = 2130772049;
        public static final int maintitleTextColor  = 2130772059;
        public static final int max                 = 2130771977;
        public static final int min                 = 2130772074;
        public static final int mode                = 2130772134;
        public static final int numericShortcut     = 2130772027;
        public static final int order               = 2130772033;
        public static final int orderingFromXml     = 2130772030;
        public static final int persistent          = 2130772024;
        public static final int printerCommonButtonStyle = 2130771970;
        public static final int printerCommonTitleStyle  = 2130771971;
        public static final int pro_max             = 2130772073;
        public static final int pro_value           = 2130772075;
        public static final int progress            = 2130772076;
        public static final int progressbar_max     = 2130772072;
        public static final int pstsDividerColor    = 2130771982;
        public static final int pstsDividerPadding  = 2130771985;
        public static final int pstsIndicatorColor  = 2130771980;
        public static final int pstsIndicatorHeight = 2130771983;
        public static final int pstsScrollOffset    = 2130771987;
        public static final int pstsShouldExpand    = 2130771989;
        public static final int pstsTabBackground   = 2130771988;
        public static final int pstsTabPaddingLeftRight = 2130771986;
        public static final int pstsTextAllCaps     = 2130771990;
        public static final int pstsUnderlineColor  = 2130771981;
        public static final int pstsUnderlineHeight = 2130771984;
        public static final int ptrAnimationStyle    = 2130772127;
        public static final int ptrAdapterViewBackground = 2130772131;
        public static final int ptrDrawable          = 2130772121;
        public static final int ptrDrawableBottom    = 2130772133;
        public static final int ptrDrawableEnd       = 2130772123;
        public static final int ptrDrawableStart     = 2130772122;
        public static final int ptrDrawableTop       = 2130772132;
        public static final int ptrHeaderTextAppearance = 2130772125;
        public static final int ptrHeaderBackground  = 2130772116;
        public static final int ptrHeaderTextColor   = 2130772117;
        public static final int ptrHeaderSubTextColor = 2130772118;
        public static final int ptrListViewExtrasEnabled = 2130772129;
        public static final int ptrMode              = 2130772119;
        public static final int ptrOverScroll        = 2130772124;
        public static final int ptrRefreshableViewBackground = 2130772115;
        public static final int ptrRotateDrawableWhilePulling = 2130772130;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130772128;
        public static final int ptrShowIndicator     = 2130772120;
        public static final int ptrSubHeaderTextAppearance = 2130772126;
        public static final int pw_circleColor     = 2130772005;
        public static final int pw_radius          = 2130772006;
        public static final int pw_textSize        = 2130771999;
        public static final int radius             = 2130772097;
        public static final int rimColor           = 2130772001;
        public static final int rimWidth           = 2130772002;
        public static final int rippleBorderRadius = 2130772084;
        public static final int rippleColor        = 2130772069;
        public static final int rippleSpeed        = 2130772070;
        public static final int ringColor          = 2130772100;
        public static final int ringWidth          = 2130772077;
        public static final int roundColor         = 2130771972;
        public static final int roundProgressColor = 2130771973;
        public static final int roundTextColor     = 2130771975;
        public static final int roundWidth         = 2130771974;
        public static final int round_border_outside_color = 2130772016;
        public static final int round_border_inside_color  = 2130772015;
        public static final int round_border_thickness     = 2130772014;
        public static final int round_radius               = 2130772012;
        public static final int round_transValue           = 2130772013;
        public static final int shouldDisableView   = 2130772037;
        public static final int showNumberIndicator = 2130772071;
        public static final int slidingMenuLayout = 2130772054;
        public static final int shadowDrawable      = 2130772141;
        public static final int shadowHeight        = 2130772018;
        public static final int shadowWidth         = 2130772142;
        public static final int spinSpeed           = 2130772003;
        public static final int strokeWidth         = 2130772098;
        public static final int style               = 2130771979;
        public static final int text                = 2130771997;
        public static final int textColor           = 2130771998;
        public static final int textIsDisplayable   = 2130771978;
        public static final int textSize            = 2130771976;
        public static final int summary             = 2130772032;
        public static final int summaryOff          = 2130772039;
        public static final int summaryOn           = 2130772038;
        public static final int selectable          = 2130772029;
        public static final int selectorDrawable    = 2130772146;
        public static final int selectorEnabled     = 2130772145;
        public static final int swipeActionLeft           = 2130772155;
        public static final int swipeActionRight          = 2130772156;
        public static final int swipeAnimationTime        = 2130772148;
        public static final int swipeBackView             = 2130772153;
        public static final int swipeCloseAllItemsWhenMoveList = 2130772151;
        public static final int swipeDrawableChecked      = 2130772157;
        public static final int swipeDrawableUnchecked    = 2130772158;
        public static final int swipeFrontView            = 2130772152;
        public static final int swipeMode                 = 2130772154;
        public static final int swipeOffsetLeft           = 2130772149;
        public static final int swipeOffsetRight          = 2130772150;
        public static final int swipeOpenOnLongPress      = 2130772147;
        public static final int tipsize                   = 2130772047;
        public static final int textcolor                 = 2130772048;
        public static final int text_off                  = 2130772103;
        public static final int text_on                   = 2130772102;
        public static final int textsize                  = 2130772045;
        public static final int thumbSize                 = 2130772080;
        public static final int title                     = 2130772022;
        public static final int titleCondensed            = 2130772025;
        public static final int titlesize                 = 2130772044;
        public static final int touchModeAbove      = 2130772140;
        public static final int viewAbove           = 2130772135;
        public static final int viewBehind          = 2130772136;
        public static final int widgetLayout              = 2130772034;
        public static final int ischecked                 = 2130771991;
        public static final int defaultcolor              = 2130771993;
        public static final int value                     = 2130771992;
        public static final int lock_fun_enable           = 2130771995;
    }

    public static final class bool {
        public static final int isShow_pop_vertical = 2131623936;
    }

    public static final class color {
        public static final int BgColor                       = 2131230750;
        public static final int TextColorWhite                = 2131230749;
        public static final int TextColorBlack                = 2131230751;
        public static final int white                         = 2131230720;
        public static final int black                         = 2131230721;
        public static final int red                           = 2131230722;
        public static final int transparent                   = 2131230723;
        public static final int diver_line                    = 2131230724;
        public static final int light_gray                    = 2131230725;
        public static final int txt_black                     = 2131230726;
        public static final int edit_color_hint               = 2131230727;
        public static final int carver                        = 2131230728;
        public static final int yello                         = 2131230752;
        public static final int color_22114812                = 2131230753;
        public static final int space_yello_color             = 2131230754;
        public static final int middle_yellow                 = 2131230755;
        public static final int mainBg                        = 2131230756;
        public static final int lightBlue                     = 2131230769;
        public static final int darkBlue                      = 2131230770;
        public static final int shake_info_text               = 2131230768;
        public static final int navpage                       = 2131230767;
        public static final int ChattingSenderTextColor       = 2131230765;
        public static final int ConversationVoiceTextColor    = 2131230766;
        public static final int lightransparent               = 2131230764;
        public static final int semitransparent               = 2131230763;
        public static final int lightgrey                     = 2131230762;
        public static final int grey                          = 2131230759;
        public static final int darkgrey                      = 2131230760;
        public static final int toasterro                     = 2131230761;
        public static final int green                         = 2131230757;
        public static final int blue                          = 2131230758;
        public static final int myBlue                        = 2131230748;
        public static final int outsideColor                  = 2131230747;
        public static final int popOutsideColor               = 2131230746;
        public static final int leftBtnClick                  = 2131230744;
        public static final int leftBtnUnClick                = 2131230745;
        public static final int lightblack                    = 2131230743;
        public static final int jinhuang                      = 2131230742;
        public static final int hui1                          = 2131230741;
        public static final int huihong                       = 2131230740;
        public static final int hui                           = 2131230739;
        public static final int yellow                        = 2131230737;
        public static final int lightgray                     = 2131230738;
        public static final int silvery_gray                  = 2131230736;
        public static final int oragne_red                    = 2131230735;
        public static final int grey_white                    = 2131230734;
        public static final int grayb0                        = 2131230733;
        public static final int gray                          = 2131230732;
        public static final int french_gray                   = 2131230731;
        public static final int liver                         = 2131230730;
        public static final int translucent_bg                = 2131230729;
        public static final int contents_text                 = 2131230771;
        public static final int encode_view                   = 2131230772;
        public static final int help_button_view              = 2131230773;
        public static final int help_view                     = 2131230774;
        public static final int possible_result_points        = 2131230775;
        public static final int result_image_border           = 2131230776;
        public static final int result_minor_text             = 2131230777;
        public static final int result_points                 = 2131230778;
        public static final int result_text                   = 2131230779;
        public static final int result_view                   = 2131230780;
        public static final int sbc_header_text               = 2131230781;
        public static final int sbc_header_view               = 2131230782;
        public static final int sbc_list_item                 = 2131230783;
        public static final int sbc_layout_view               = 2131230784;
        public static final int sbc_page_number_text          = 2131230785;
        public static final int sbc_snippet_text              = 2131230786;
        public static final int share_text                    = 2131230787;
        public static final int share_view                    = 2131230788;
        public static final int status_view                   = 2131230789;
        public static final int status_text                   = 2131230790;
        public static final int viewfinder_frame              = 2131230791;
        public static final int viewfinder_laser              = 2131230792;
        public static final int viewfinder_mask               = 2131230793;
        public static final int background_tab_pressed        = 2131230796;
        public static final int dark_red                      = 2131230842;
        public static final int crineous                      = 2131230846;
        public static final int grey_stone                    = 2131230845;
        public static final int blue_violet                   = 2131230847;
        public static final int light_blue                    = 2131230848;
        public static final int blueberry                     = 2131230849;
        public static final int russet                        = 2131230839;
        public static final int khaki                         = 2131230840;
        public static final int burgundy                      = 2131230841;
        public static final int light_black                   = 2131230843;
        public static final int rtu_transparent               = 2131230844;
        public static final int glossy_green                  = 2131230850;
        public static final int chat_input_solid              = 2131230851;
        public static final int chat_stroke                   = 2131230852;
        public static final int black_font_color              = 2131230853;
        public static final int report_text                   = 2131230854;
        public static final int black_bg                      = 2131230831;
        public static final int red_bg                        = 2131230832;
        public static final int red_alertdialog_bg            = 2131230833;
        public static final int window_bg                     = 2131230834;
        public static final int gray_title1                   = 2131230835;
        public static final int gray_title2                   = 2131230836;
        public static final int windowtitle_textcolor         = 2131230838;
        public static final int orange_unit                   = 2131230837;
        public static final int grey_normal                   = 2131230822;
        public static final int grey_press                    = 2131230823;
        public static final int load_color                    = 2131230824;
        public static final int mine_radio_press              = 2131230830;
        public static final int mineinfo_item                 = 2131230829;
        public static final int golo_search_bg                = 2131230828;
        public static final int golo_radio_press              = 2131230826;
        public static final int golo_radio_bg                 = 2131230827;
        public static final int golo_gray_txt                 = 2131230825;
        public static final int menu_bg_translucence          = 2131230795;
        public static final int transparent_background        = 2131230794;
        public static final int gray_bg_color                 = 2131230797;
        public static final int gray_bg_helper                = 2131230798;
        public static final int gray_bg_title                 = 2131230799;
        public static final int chat_setting_title_bar        = 2131230800;
        public static final int transactivty                  = 2131230801;
        public static final int emergency_green               = 2131230802;
        public static final int emergency_red                 = 2131230803;
        public static final int emergency_blue                = 2131230804;
        public static final int paint_green_10                = 2131230805;
        public static final int paint_green_30                = 2131230806;
        public static final int paint_green_50                = 2131230807;
        public static final int emergency_white               = 2131230809;
        public static final int emergency_black               = 2131230808;
        public static final int divider_color                 = 2131230810;
        public static final int title_txt_color               = 2131230811;
        public static final int bg_title_color                = 2131230812;
        public static final int gray_text_color               = 2131230813;
        public static final int green_text_color              = 2131230814;

        public static final int check_alp_color               = 2131230815;
        public static final int green_normal                  = 2131230816;
        public static final int green_press                   = 2131230817;
        public static final int yellow_normal                 = 2131230818;
        public static final int yellow_press                  = 2131230819;
        public static final int orange_normal                 = 2131230820;
        public static final int orange_press                  = 2131230821;

        public static final int orange_yellow                 = 2131230855;
        public static final int dark_gray                     = 2131230856;
        public static final int dark_green                    = 2131230857;
        public static final int center_blue                   = 2131230858;
        public static final int center_red                    = 2131230859;
        public static final int water_blue                    = 2131230860;
        public static final int dark_blue                     = 2131230861;
        public static final int red_400                       = 2131230862;
        public static final int red_500                       = 2131230863;
        public static final int bluegrey_100                  = 2131230864;
        public static final int bluegrey_200                  = 2131230865;
        public static final int bluegrey_300                  = 2131230866;
        public static final int grey_100                      = 2131230867;
        public static final int grey_300                      = 2131230868;
        public static final int grey_400                      = 2131230869;
        public static final int grey_500                      = 2131230870;
        public static final int grey_700                      = 2131230871;
        public static final int grey_800                      = 2131230872;
        public static final int grey_900                      = 2131230873;
        public static final int deep_orange_500               = 2131230874;
        public static final int orange_500                    = 2131230875;

        public static final int holo_blue_bright              = 2131230876;
        public static final int background_list_front         = 2131230877;
        public static final int background_list_back          = 2131230878;
        public static final int blue_backgroud                = 2131230879;
        public static final int blue_left_backgroud           = 2131230880;
        public static final int blue_textcolor                = 2131230881;
        public static final int diagnose_item_activated = 0x7f081700;
        public static final int diagnose_item_pressed = 0x7f081701;
        public static final int diagnose_button = 0x7f081702;
        public static final int diagnose_button_pressed = 0x7f081703;
        public static final int golo_tab_on = 0x7f081d00;
        public static final int golo_tab_pressed = 0x7f081d01;
        public static final int golo_tab_off = 0x7f081d02;
    }

    public static final class dimen {
        /** 主标题的高度
         */
        public static final int TopTitel=0x7f0b0019;
        
        public static final int ButtonWidth=0x7f0b001a;
        public static final int ButtonHeight=0x7f0b001b;
        public static final int blue_btnsize = 0x7f0b0173;
        public static final int buttonheight = 0x7f0b000e;
        public static final int marginptopbottom = 0x7f0b0006;
        public static final int marginpvertical = 0x7f0b0005;
        public static final int marginpx1 = 0x7f0b0004;
        public static final int marginpxdialogweight = 0x7f0b0002;
        public static final int marginpxdialogheight = 0x7f0b0003;
        public static final int activity_horizontal_margin = 0x7f0b0000;
        public static final int activity_vertical_margin = 0x7f0b0001;
        public static final int dp_2 = 0x7f0b002c;
        public static final int marginpx2 = 0x7f0b000a;
        public static final int marginpx26 = 0x7f0b000b;
        public static final int marginsp1 = 0x7f0b0010;
        public static final int marginsp2 = 0x7f0b0011;
        public static final int marginpx3 = 0x7f0b000c;
        public static final int dp_3 = 0x7f0b002d;
        public static final int dp_5 = 0x7f0b002e;
        public static final int marginpx5 = 0x7f0b000d;
        public static final int marginsp3 = 0x7f0b0012;
        public static final int dp_6 = 0x7f0b002f;
        public static final int dp_7 = 0x7f0b0030;
        public static final int dp_8 = 0x7f0b0031;
        public static final int marginpx8 = 0x7f0b000f;
        public static final int marginsp4 = 0x7f0b0013;
        public static final int marginsp5 = 0x7f0b0014;
        public static final int marginsp6 = 0x7f0b0015;
        public static final int marginsp200 = 0x7f0b0016;
        public static final int marginpxtitle = 0x7f0b0007;
        public static final int marginpxline = 0x7f0b0009;
        public static final int marginpxShowsize = 0x7f0b0008;
        public static final int margindp1 = 0x7f0b0017;
        public static final int margindp2 = 0x7f0b0018;
        public static final int ok_botton_width = 0x7f0b0074;
        public static final int padding_space = 0x7f0b0077;
        public static final int remind_name_text_size = 0x7f0b0075;
        public static final int txt_large_size = 0x7f0b0076;
        public static final int height_base = 0x7f0b0078;
        public static final int setting_button_height = 0x7f0b0079;
        public static final int setting_button_top = 0x7f0b007a;
        public static final int setting_button_bottom = 0x7f0b007c;
        public static final int setting_button_left_right = 0x7f0b007b;
        public static final int login_header_layout_height = 0x7f0b007d;
        public static final int login_header_height = 0x7f0b007e;
        public static final int login_layout_bottom_height = 0x7f0b007f;
        public static final int login_dialog_width = 0x7f0b0080;
        public static final int login_margin_leftright = 0x7f0b0081;
        public static final int login_textsize = 0x7f0b0082;
        public static final int login_edit_leftandright = 0x7f0b0083;
        public static final int login_edit_top = 0x7f0b0084;
        public static final int login_passward_top = 0x7f0b0085;
        public static final int login_margin_top = 0x7f0b0086;
        public static final int sp_10 = 0x7f0b001c;
        public static final int sp_12 = 0x7f0b001e;
        public static final int sp_15 = 0x7f0b0021;
        public static final int sp_16 = 0x7f0b0022;
        public static final int sp_17 = 0x7f0b0023;
        public static final int sp_18 = 0x7f0b0024;
        public static final int sp_24 = 0x7f0b0027;
        public static final int spinner_height = 0x7f0b008d;
        public static final int edit_txt_height = 0x7f0b008c;
        public static final int register_star_margin = 0x7f0b008f;
        public static final int register_check_margin = 0x7f0b0090;
        public static final int register_itemt_check = 0x7f0b0091;
        public static final int edit_padding_left = 0x7f0b0094;
        public static final int edit_padding_right = 0x7f0b0095;
        public static final int reset_password_top = 0x7f0b0096;
        public static final int reset_txt_height = 0x7f0b0097;
        public static final int sp_20 = 0x7f0b0025;
        public static final int blue_layout_padding_left = 0x7f0b016f;
        public static final int blue_layout_padding_right = 0x7f0b0170;
        public static final int dp_10 = 0x7f0b0032;
        public static final int height_list = 0x7f0b016d;
        public static final int size_list_image = 0x7f0b016e;
        public static final int golo_tip_minsize = 0x7f0b00c1;
        public static final int _dp_10 = 0x7f0b0033;
        public static final int activetest_button_heightsize = 0x7f0b0105;
        public static final int activetest_button_leftrightsize = 0x7f0b0106;
        public static final int activity_horizontal_margin_large = 0x7f0b00e7;
        public static final int activity_vertical_margin_large = 0x7f0b00e8;
        public static final int answer_paddingleft = 0x7f0b006d;
        public static final int area_margin = 0x7f0b0056;
        public static final int argingwindow_margin_top = 0x7f0b0100;
        public static final int argingwindow_text_width = 0x7f0b0101;
        public static final int blue_textsize = 0x7f0b0172;
        public static final int blue_tipsize = 0x7f0b0174;
        public static final int blue_titlesize = 0x7f0b0171;
        public static final int bluetoothlist_text_size = 0x7f0b0107;
        public static final int btn_minheight = 0x7f0b00ea;
        public static final int btn_padding_vertical = 0x7f0b00eb;
        public static final int btn_text_margin = 0x7f0b00e9;
        public static final int caricon_item_height = 0x7f0b0120;
        public static final int caricon_item_padding_h = 0x7f0b0114;
        public static final int caricon_item_padding_v = 0x7f0b0113;
        public static final int caricon_item_width = 0x7f0b011f;
        public static final int caricon_logo_height = 0x7f0b0121;
        public static final int carlogoItemsize_h = 0x7f0b00e4;
        public static final int carlogoItemsize_w = 0x7f0b00e3;
        public static final int carlogo_gridview_h = 0x7f0b011b;
        public static final int carlogo_gridview_v = 0x7f0b011a;
        public static final int carlogotitle_width = 0x7f0b00e5;
        public static final int carname_margin_bottom = 0x7f0b0122;
        public static final int carver_minheight = 0x7f0b0104;
        public static final int chatmessage_input_minheight = 0x7f0b0151;
        public static final int client_user_image = 0x7f0b0073;
        public static final int content_padding_left_right = 0x7f0b00a3;
        public static final int content_text_size = 0x7f0b014f;
        public static final int crumbs_height = 0x7f0b010a;
        public static final int customer_item_height = 0x7f0b0072;
        public static final int customer_search_height = 0x7f0b00a2;
        public static final int customer_title_size = 0x7f0b0098;
        public static final int datastream_record_text_size = 0x7f0b0134;
        public static final int datastream_select_item_h = 0x7f0b00f2;
        public static final int datastream_select_item_minheight = 0x7f0b0103;
        public static final int datastream_select_item_v = 0x7f0b00f3;
        public static final int datastream_select_size = 0x7f0b0102;
        public static final int detail_checkbox_textsize = 0x7f0b0137;
        public static final int detail_content_textsize = 0x7f0b0136;
        public static final int detail_nickname_textsize = 0x7f0b0135;
        public static final int diag_bottom_icon_size = 0x7f0b00cd;
        public static final int diaglog_title_minheight = 0x7f0b00ec;
        public static final int diagnose_bottom_btn_textsize = 0x7f0b0144;
        public static final int diagnose_bottom_button_height = 0x7f0b0111;
        public static final int diagnose_bottom_text_size = 0x7f0b012c;
        public static final int diagnose_content_text_size = 0x7f0b012d;
        public static final int diagnose_gridcar_pading_top = 0x7f0b0123;
        public static final int dialog_minheight_size = 0x7f0b011e;
        public static final int dialog_minwidth = 0x7f0b006f;
        public static final int dialog_mytxt_size = 0x7f0b0070;
        public static final int dialog_txttitle_size = 0x7f0b0071;
        public static final int dp_0_15 = 0x7f0b002a;
        public static final int dp_1 = 0x7f0b002b;
        public static final int dp_100 = 0x7f0b004a;
        public static final int dp_118 = 0x7f0b0050;
        public static final int dp_12 = 0x7f0b0034;
        public static final int dp_120 = 0x7f0b004c;
        public static final int dp_135 = 0x7f0b004e;
        public static final int dp_14 = 0x7f0b0035;
        public static final int dp_15 = 0x7f0b0036;
        public static final int dp_150 = 0x7f0b004d;
        public static final int dp_16 = 0x7f0b0037;
        public static final int dp_170 = 0x7f0b004f;
        public static final int dp_18 = 0x7f0b0038;
        public static final int dp_20 = 0x7f0b0039;
        public static final int dp_200 = 0x7f0b004b;
        public static final int dp_25 = 0x7f0b003a;
        public static final int dp_30 = 0x7f0b003b;
        public static final int dp_32 = 0x7f0b003c;
        public static final int dp_35 = 0x7f0b003d;
        public static final int dp_40 = 0x7f0b003e;
        public static final int dp_43 = 0x7f0b003f;
        public static final int dp_45 = 0x7f0b0040;
        public static final int dp_46 = 0x7f0b0041;
        public static final int dp_48 = 0x7f0b0042;
        public static final int dp_50 = 0x7f0b0043;
        public static final int dp_53 = 0x7f0b0044;
        public static final int dp_55 = 0x7f0b0045;
        public static final int dp_60 = 0x7f0b0046;
        public static final int dp_70 = 0x7f0b0047;
        public static final int dp_80 = 0x7f0b0048;
        public static final int dp_90 = 0x7f0b0049;
        public static final int face_bar_height = 0x7f0b0152;
        public static final int fileselect_icon_size = 0x7f0b00c9;
        public static final int fileselect_minheight = 0x7f0b00ca;
        public static final int fileselect_textsize = 0x7f0b0143;
        public static final int foreign_diagnose_car_name_text_size = 0x7f0b012b;
        public static final int gd_marginbottom = 0x7f0b00a0;
        public static final int golo_appraise_margin = 0x7f0b00cb;
        public static final int golo_appraise_ring_padding = 0x7f0b00c7;
        public static final int golo_appraise_ring_size = 0x7f0b00c2;
        public static final int golo_appraise_ring_width = 0x7f0b00c3;
        public static final int golo_appraise_start_size = 0x7f0b00c4;
        public static final int golo_appraise_tag_minheight = 0x7f0b00c6;
        public static final int golo_appraise_tag_minwidth = 0x7f0b00c5;
        public static final int golo_appraise_text_padding = 0x7f0b00c8;
        public static final int golo_apprise_left_weight = 0x7f0b015f;
        public static final int golo_apprise_right_weight = 0x7f0b0160;
        public static final int golo_apprise_textsize = 0x7f0b0142;
        public static final int golo_bind_textsize_content = 0x7f0b014c;
        public static final int golo_bind_textsize_title = 0x7f0b014b;
        public static final int golo_customer_title = 0x7f0b009a;
        public static final int golo_date_title_left_padding = 0x7f0b00be;
        public static final int golo_detail_carlog_size_dimen = 0x7f0b0115;
        public static final int golo_detail_face_left_marign = 0x7f0b00a9;
        public static final int golo_detail_face_size = 0x7f0b00a7;
        public static final int golo_detail_face_top_marign = 0x7f0b00a8;
        public static final int golo_detail_item_margin = 0x7f0b00a6;
        public static final int golo_detail_nickename_left_marign = 0x7f0b00aa;
        public static final int golo_detail_pop_textsize = 0x7f0b013c;
        public static final int golo_dialog_progress_size = 0x7f0b00cc;
        public static final int golo_item_bottom_margin = 0x7f0b00dc;
        public static final int golo_item_sigature_len = 0x7f0b00e2;
        public static final int golo_item_top_margin = 0x7f0b00db;
        public static final int golo_left_icon_height = 0x7f0b009c;
        public static final int golo_linear_title_miniheight = 0x7f0b00bf;
        public static final int golo_linear_title_textsize = 0x7f0b013d;
        public static final int golo_list_lasttime_textsize = 0x7f0b0141;
        public static final int golo_list_textsize = 0x7f0b013b;
        public static final int golo_nickname_left_padding = 0x7f0b00c0;
        public static final int golo_online_icon_size = 0x7f0b00b7;
        public static final int golo_remotebtn_icon_size = 0x7f0b00b9;
        public static final int golo_remotehistory_button_minheight = 0x7f0b00b3;
        public static final int golo_remotehistory_button_minwidth = 0x7f0b00b2;
        public static final int golo_remotehistory_button_textsize = 0x7f0b013a;
        public static final int golo_remotehistory_item_minheight = 0x7f0b00b4;
        public static final int golo_right_icon_height = 0x7f0b009d;
        public static final int golo_right_icon_width = 0x7f0b009e;
        public static final int golo_search_edit_minheight = 0x7f0b00b5;
        public static final int golo_search_textsize = 0x7f0b013e;
        public static final int golo_sidebar_show_textsize = 0x7f0b0145;
        public static final int golo_tip_car_icon_size = 0x7f0b00b8;
        public static final int golo_tip_new_textsize = 0x7f0b013f;
        public static final int golo_tip_textsize = 0x7f0b0140;
        public static final int golo_user_face_size = 0x7f0b006e;
        public static final int golo_usermsg_padding_left = 0x7f0b00b6;
        public static final int golo_warntip_textsize = 0x7f0b0139;
        public static final int golo_warntipe_icon_size = 0x7f0b00b1;
        public static final int golobind_bottom_margin = 0x7f0b00d4;
        public static final int golobind_content_left_margin = 0x7f0b00d6;
        public static final int golobind_content_padding = 0x7f0b00d5;
        public static final int golobind_icon_size = 0x7f0b00d0;
        public static final int golobind_left_margin = 0x7f0b00d1;
        public static final int golobind_right_margin = 0x7f0b00d2;
        public static final int golobind_tip_left_margin = 0x7f0b00d8;
        public static final int golobind_title_time_minheight = 0x7f0b00d7;
        public static final int golobind_top_margin = 0x7f0b00d3;
        public static final int golobind_top_margin_item = 0x7f0b00d9;
        public static final int graph_item_layout_height = 0x7f0b00ff;
        public static final int graph_item_layout_width = 0x7f0b00fe;
        public static final int head_titel_txt_size = 0x7f0b009b;
        public static final int header_footer_left_right_padding = 0x7f0b0164;
        public static final int header_footer_top_bottom_padding = 0x7f0b0165;
        public static final int height_update = 0x7f0b0057;
        public static final int help_button_height = 0x7f0b0068;
        public static final int help_layout_margintop = 0x7f0b0067;
        public static final int history_ItemCarShowHeight = 0x7f0b00bc;
        public static final int history_ItemWidth = 0x7f0b00bd;
        public static final int history_gridview_pading_top = 0x7f0b00ba;
        public static final int history_item_padding_v = 0x7f0b00bb;
        public static final int histroy_weight_bottom = 0x7f0b015e;
        public static final int histroy_weight_top = 0x7f0b015d;
        public static final int identifycode_button_text = 0x7f0b008b;
        public static final int indicator_corner_radius = 0x7f0b0162;
        public static final int indicator_internal_padding = 0x7f0b0163;
        public static final int indicator_right_padding = 0x7f0b0161;
        public static final int item_faultcode_minheight = 0x7f0b00f1;
        public static final int item_height = 0x7f0b010b;
        public static final int item_list_last_weight_history = 0x7f0b0156;
        public static final int item_list_last_weight_order = 0x7f0b015c;
        public static final int item_list_last_weight_warntip = 0x7f0b0158;
        public static final int item_list_lasttime_weight_bind = 0x7f0b0154;
        public static final int item_list_messge_weight_bind = 0x7f0b0153;
        public static final int item_list_start_weight_history = 0x7f0b0155;
        public static final int item_list_start_weight_order = 0x7f0b015b;
        public static final int item_list_start_weight_warntip = 0x7f0b0157;
        public static final int item_list_start_weight_warntip_sub_end = 0x7f0b015a;
        public static final int item_list_start_weight_warntip_sub_top = 0x7f0b0159;
        public static final int item_select_minheight = 0x7f0b0112;
        public static final int item_text_minheight = 0x7f0b00ee;
        public static final int item_text_padding = 0x7f0b00ed;
        public static final int jump_btn_minheight = 0x7f0b009f;
        public static final int jump_marginbottom = 0x7f0b00a1;
        public static final int layout_paddingleft = 0x7f0b0069;
        public static final int left_menu_size = 0x7f0b005a;
        public static final int leftmenu_button_height = 0x7f0b010e;
        public static final int leftmenu_drawablePadding = 0x7f0b005b;
        public static final int leftmenu_minHeight = 0x7f0b005c;
        public static final int leftmenu_paddingleft = 0x7f0b005d;
        public static final int leftmenu_textsize = 0x7f0b005e;
        public static final int list_item_height = 0x7f0b0054;
        public static final int login_bottom_layout_height = 0x7f0b0088;
        public static final int login_bottom_layout_marginbottom = 0x7f0b0089;
        public static final int login_button_height = 0x7f0b0087;
        public static final int login_image_layout_marginright = 0x7f0b008a;
        public static final int main_head_menu_btn_margin_left = 0x7f0b0055;
        public static final int maintitle_height = 0x7f0b010f;
        public static final int maintitle_minheight = 0x7f0b00e6;
        public static final int maintitle_radio_height = 0x7f0b0110;
        public static final int maintitle_text_size = 0x7f0b012e;
        public static final int margin_report_remote = 0x7f0b010d;
        public static final int menu_header_line = 0x7f0b0169;
        public static final int menu_header_padding_top = 0x7f0b0168;
        public static final int menu_icon_side = 0x7f0b016a;
        public static final int menu_item_padding = 0x7f0b0167;
        public static final int menu_margin_left = 0x7f0b0117;
        public static final int mine_area_margin = 0x7f0b0064;
        public static final int mine_item_height = 0x7f0b0063;
        public static final int mineinfo_textviewpadding = 0x7f0b0062;
        public static final int padding_default = 0x7f0b016c;
        public static final int padding_left = 0x7f0b0092;
        public static final int padding_right = 0x7f0b0093;
        public static final int person_detail_button_marign_top = 0x7f0b00ac;
        public static final int person_detail_button_minheight = 0x7f0b00ab;
        public static final int person_detail_item_padding = 0x7f0b00af;
        public static final int preference_icon_width = 0x7f0b0051;
        public static final int preference_margin = 0x7f0b0052;
        public static final int preference_widget_icon_width = 0x7f0b0053;
        public static final int question_paddingbottom = 0x7f0b006c;
        public static final int question_paddingleft = 0x7f0b006b;
        public static final int question_paddingright = 0x7f0b006a;
        public static final int radio_setting_minwidth = 0x7f0b00a5;
        public static final int record_inside = 0x7f0b0109;
        public static final int record_outside = 0x7f0b0108;
        public static final int register_button_height = 0x7f0b0066;
        public static final int register_refresh_height = 0x7f0b0065;
        public static final int regit_head_height = 0x7f0b008e;
        public static final int remind_msg_text_size = 0x7f0b0099;
        public static final int remotediag_windows_title_height = 0x7f0b00ad;
        public static final int remotediag_windows_vioce_size = 0x7f0b00ae;
        public static final int report_item_logo = 0x7f0b00e1;
        public static final int report_item_minheight = 0x7f0b00cf;
        public static final int report_item_text_padding = 0x7f0b00ce;
        public static final int report_item_textsize = 0x7f0b0146;
        public static final int report_listview_top = 0x7f0b00f8;
        public static final int report_margin_horizontal = 0x7f0b00f6;
        public static final int report_margin_top = 0x7f0b00f5;
        public static final int report_num_tip_textsize = 0x7f0b014d;
        public static final int report_text_marign_h = 0x7f0b00b0;
        public static final int report_text_padding = 0x7f0b00f7;
        public static final int report_tip_title_height = 0x7f0b00da;
        public static final int reprot_text_textsize = 0x7f0b0138;
        public static final int rtu_content_width = 0x7f0b00a4;
        public static final int select_grid_height = 0x7f0b0150;
        public static final int sex_icon_size = 0x7f0b00df;
        public static final int shadow_width = 0x7f0b016b;
        public static final int share_gridview_columnwidth = 0x7f0b00fb;
        public static final int share_gridview_padding_h = 0x7f0b00fc;
        public static final int share_gridview_padding_v = 0x7f0b00fd;
        public static final int share_icom_size = 0x7f0b00f9;
        public static final int share_item_h = 0x7f0b00fa;
        public static final int share_item_v = 0x7f0b011c;
        public static final int share_title_minheight = 0x7f0b011d;
        public static final int slidingmenu_offset = 0x7f0b0166;
        public static final int softini_content_text_size = 0x7f0b0130;
        public static final int softini_title_text_size = 0x7f0b012f;
        public static final int sp_11 = 0x7f0b001d;
        public static final int sp_13 = 0x7f0b001f;
        public static final int sp_14 = 0x7f0b0020;
        public static final int sp_22 = 0x7f0b0026;
        public static final int sp_32 = 0x7f0b0028;
        public static final int sp_40 = 0x7f0b0029;
        public static final int subtitle_minheight = 0x7f0b00f4;
        public static final int textSize_larger_base = 0x7f0b0061;
        public static final int textSize_menu_base = 0x7f0b005f;
        public static final int textSize_small_base = 0x7f0b0060;
        public static final int textSize_vin_base = 0x7f0b014e;
        public static final int textsize_firmware = 0x7f0b0132;
        public static final int textsize_help_content = 0x7f0b0133;
        public static final int textsize_help_title = 0x7f0b0131;
        public static final int textsize_large_B = 0x7f0b0124;
        public static final int textsize_large_M = 0x7f0b0125;
        public static final int textsize_large_S = 0x7f0b0126;
        public static final int textsize_normal_M = 0x7f0b0127;
        public static final int textsize_normal_S = 0x7f0b0128;
        public static final int textsize_small_M = 0x7f0b0129;
        public static final int textsize_small_S = 0x7f0b012a;
        public static final int title_btn_margin_right = 0x7f0b0118;
        public static final int title_item_height = 0x7f0b010c;
        public static final int title_layout_icon_size = 0x7f0b00dd;
        public static final int title_layout_margin_right = 0x7f0b00de;
        public static final int title_logo_margin = 0x7f0b0116;
        public static final int tv_concent_padding = 0x7f0b00f0;
        public static final int tv_title_padding = 0x7f0b00ef;
        public static final int update_checkbox_marginright = 0x7f0b0058;
        public static final int update_checkbox_width = 0x7f0b0059;
        public static final int update_item_name_textsize = 0x7f0b0149;
        public static final int update_item_value_textsize = 0x7f0b014a;
        public static final int update_title_small_textsize = 0x7f0b0148;
        public static final int update_title_textsize = 0x7f0b0147;
        public static final int vin_input_btn_minwidth = 0x7f0b00e0;
        public static final int vinscan_marginLeft = 0x7f0b0119;
    }

    public static final class drawable {
        public static final int bg_color_select = 0x7f020014;
        public static final int audio_recorder_volume_0 = 0x7f020005;
        public static final int audio_recorder_volume_2 = 0x7f020006;
        public static final int audio_recorder_volume_3 = 0x7f020007;
        public static final int audio_recorder_volume_4 = 0x7f020008;
        public static final int audio_recorder_volume_5 = 0x7f020009;
        public static final int audio_recorder_volume_6 = 0x7f02000a;
        public static final int audio_recorder_volume_7 = 0x7f02000b;
        public static final int audio_recorder_volume_8 = 0x7f02000c;
        public static final int audio_recorder_volume_9 = 0x7f02000d;
        public static final int active_test_button_bg_normal = 0x7f020001;
        public static final int active_test_button_bg_press = 0x7f020002;
        public static final int blank_info_bg = 0x7f020024;
        public static final int bottom = 0x7f020025;
        public static final int bottom_bg_normal = 0x7f020026;
        public static final int background_checkbox = 0x7f02000e;
        public static final int background_switch_ball_uncheck = 0x7f02000f;
        public static final int background_tab = 0x7f020010;
        public static final int background_transparent = 0x7f020011;
        public static final int bg_appraise_item = 0x7f020012;
        public static final int bg_cir_grey = 0x7f020013;
        public static final int above_shadow = 0x7f020000;
        public static final int amount_category1_press = 0x7f020003;
        public static final int asearch_clear_pressed = 0x7f020004;
        public static final int bg_content_btn_in = 0x7f020015;
        public static final int bg_content_btn_out = 0x7f020016;
        public static final int bg_detail_info = 0x7f020017;
        public static final int bg_detail_signature = 0x7f020018;
        public static final int bg_maintitle_green = 0x7f020019;
        public static final int bg_powerbalance_addition_title = 0x7f02001a;
        public static final int bg_radio_setting_blue = 0x7f02001b;
        public static final int bg_radio_setting_pink = 0x7f02001c;
        public static final int bg_radius = 0x7f02001d;
        public static final int bg_ring_five_start = 0x7f02001e;
        public static final int bg_search_editext = 0x7f02001f;
        public static final int bg_tip_grey = 0x7f020020;
        public static final int bg_tip_red = 0x7f020021;
        public static final int bg_title_tip = 0x7f020022;
        public static final int bg_title_tip_red = 0x7f020023;
        public static final int bottom_bg_press=0x7f020027;
        public static final int bottom_hui=0x7f020028;
        public static final int bottom_menu_delect_b=0x7f020029;
        public static final int bottom_menu_delect_btn_bg=0x7f02002a;
        public static final int bottom_menu_delect_f=0x7f02002b;
        public static final int bottom_menu_next_b=0x7f02002c;
        public static final int bottom_menu_previous_b=0x7f02002d;
        public static final int bottom_menu_sub_contracts_friend_b=0x7f02002e;
        public static final int bottom_menu_sub_facebook_b=0x7f02002f;
        public static final int bottom_menu_sub_golo_friend_b=0x7f020030;
        public static final int bottom_menu_sub_golo_friend_circle_b=0x7f020031;
        public static final int bottom_menu_sub_golo_group=0x7f020032;
        public static final int bottom_menu_sub_googleplus_b=0x7f020033;
        public static final int bottom_menu_sub_line_b=0x7f020034;
        public static final int bottom_menu_sub_qq_b=0x7f020035;
        public static final int bottom_menu_sub_sinweibo_b=0x7f020036;
        public static final int bottom_menu_sub_twitter_b=0x7f020037;
        public static final int bottom_menu_sub_wechar_b=0x7f020038;
        public static final int bottom_menu_sub_wechar_circle_b=0x7f020039;
        public static final int bottom_menu_sub_whatsapp_b=0x7f02003a;
        public static final int bottom_menu_sub_zone_b=0x7f02003b;
        public static final int btn_back_stop_normal=0x7f02003c;
        public static final int btn_back_stop_press=0x7f02003d;
        public static final int btn_bluetooth=0x7f02003e;
        public static final int btn_bluetooth_gray=0x7f02003f;
        public static final int btn_bottom_back=0x7f020040;
        public static final int btn_browser_normal=0x7f020041;
        public static final int btn_browser_press=0x7f020042;
        public static final int btn_cbox_normal=0x7f020043;
        public static final int btn_cbox_normal_small=0x7f020044;
        public static final int btn_cbox_press=0x7f020045;
        public static final int btn_cbox_press_small=0x7f020046;
        public static final int btn_cbox_profile_sex=0x7f020047;
        public static final int btn_cbox_ring_f=0x7f020048;
        public static final int btn_cbox_ring_t=0x7f020049;
        public static final int btn_cbox_unchecked=0x7f02004a;
        public static final int btn_cbox_unchecked_disable=0x7f02004b;
        public static final int btn_cbox_unchecked_disable_small=0x7f02004c;
        public static final int btn_cbox_unchecked_small=0x7f02004d;
        public static final int btn_combination_disable=0x7f02004e;
        public static final int btn_combination_normal=0x7f02004f;
        public static final int btn_combination_press=0x7f020050;
        public static final int btn_confirm_disable=0x7f020051;
        public static final int btn_confirm_normal=0x7f020052;
        public static final int btn_confirm_press=0x7f020053;
        public static final int btn_del_disable=0x7f020054;
        public static final int btn_del_normal=0x7f020055;
        public static final int btn_del_press=0x7f020056;
        public static final int btn_diagnose_normal=0x7f020057;
        public static final int btn_diagnose_press=0x7f020058;
        public static final int btn_dialog_normal=0x7f020059;
        public static final int btn_dialog_press=0x7f02005a;
        public static final int btn_dialog_title_bg=0x7f02005b;
        public static final int btn_down_white=0x7f02005c;
        public static final int btn_download_disable=0x7f02005d;
        public static final int btn_download_normal=0x7f02005e;
        public static final int btn_download_press=0x7f02005f;
        public static final int btn_downoad=0x7f020060;
        public static final int btn_dropdown_indicator=0x7f020061;
        public static final int btn_erase_disable=0x7f020062;
        public static final int btn_erase_normal=0x7f020063;
        public static final int btn_exit_red=0x7f020064;
        public static final int btn_exit_white=0x7f020065;
        public static final int btn_fast_back_normal=0x7f020066;
        public static final int btn_fast_back_press=0x7f020067;
        public static final int btn_fast_forward_normal=0x7f020068;
        public static final int btn_fast_forward_press=0x7f020069;
        public static final int btn_freeze_disable=0x7f02006a;
        public static final int btn_freeze_normal=0x7f02006b;
        public static final int btn_freeze_press=0x7f02006c;
        public static final int btn_golo_normal=0x7f02006d;
        public static final int btn_golo_press=0x7f02006e;
        public static final int btn_graph_disable=0x7f02006f;
        public static final int btn_graph_normal=0x7f020070;
        public static final int btn_graph_press=0x7f020071;
        public static final int btn_help_disable=0x7f020072;
        public static final int btn_help_normal=0x7f020073;
        public static final int btn_help_press=0x7f020074;
        public static final int btn_home_disable=0x7f020075;
        public static final int btn_home_normal=0x7f020076;
        public static final int btn_home_press=0x7f020077;
        public static final int btn_info_normal=0x7f020078;
        public static final int btn_info_press=0x7f020079;
        public static final int btn_menu_normal=0x7f02007a;
        public static final int btn_menu_normal_two=0x7f02007b;
        public static final int btn_menu_press=0x7f02007c;
        public static final int btn_menu_press_two=0x7f02007d;
        public static final int btn_mine_activation=0x7f02007e;
        public static final int btn_mine_area_search=0x7f02007f;
        public static final int btn_mine_browser=0x7f020080;
        public static final int btn_mine_info=0x7f020081;
        public static final int btn_mine_myreport=0x7f020082;
        public static final int btn_mine_normal=0x7f020083;
        public static final int btn_mine_press=0x7f020084;
        public static final int btn_mine_print=0x7f020085;
        public static final int btn_mine_setting=0x7f020086;
        public static final int btn_next_frame_normal=0x7f020087;
        public static final int btn_next_frame_press=0x7f020088;
        public static final int btn_pause_normal=0x7f020089;
        public static final int btn_pause_press=0x7f02008a;
        public static final int btn_play_normal=0x7f02008b;
        public static final int btn_play_press=0x7f02008c;
        public static final int btn_pre_frame_normal=0x7f02008d;
        public static final int btn_pre_frame_press=0x7f02008e;
        public static final int btn_pressed=0x7f02008f;
        public static final int btn_print_disable=0x7f020090;
        public static final int btn_print_normal=0x7f020091;
        public static final int btn_print_press=0x7f020092;
        public static final int btn_record_disable=0x7f020093;
        public static final int btn_record_normal=0x7f020094;
        public static final int btn_record_press=0x7f020095;
        public static final int btn_replay=0x7f020096;
        public static final int btn_replay_disable=0x7f020097;
        public static final int btn_replay_fast_back=0x7f020098;
        public static final int btn_replay_fast_forward=0x7f020099;
        public static final int btn_replay_fram_disable=0x7f02009a;
        public static final int btn_replay_fram_normal=0x7f02009b;
        public static final int btn_replay_fram_press=0x7f02009c;
        public static final int btn_replay_frame=0x7f02009d;
        public static final int btn_replay_next_frame=0x7f02009e;
        public static final int btn_replay_normal=0x7f02009f;
        public static final int btn_replay_pause=0x7f0200a0;
        public static final int btn_replay_play=0x7f0200a1;
        public static final int btn_replay_pre_frame=0x7f0200a2;
        public static final int btn_replay_press=0x7f0200a3;
        public static final int btn_replay_stop=0x7f0200a4;
        public static final int btn_report_disable=0x7f0200a5;
        public static final int btn_report_normal=0x7f0200a6;
        public static final int btn_report_press=0x7f0200a7;
        public static final int btn_reportstream_play=0x7f0200a8;
        public static final int btn_reportstream_stop=0x7f0200a9;
        public static final int btn_restore_diag=0x7f0200aa;
        public static final int btn_retry_disable=0x7f0200ab;
        public static final int btn_retry_normal=0x7f0200ac;
        public static final int btn_retry_press=0x7f0200ad;
        public static final int btn_return_menu=0x7f0200ae;
        public static final int btn_search_40x40=0x7f0200af;
        public static final int btn_search_disable=0x7f0200b0;
        public static final int btn_search_normal=0x7f0200b1;
        public static final int btn_search_press=0x7f0200b2;
        public static final int btn_selectpage_disable=0x7f0200b3;
        public static final int btn_selectpage_normal=0x7f0200b4;
        public static final int btn_selectpage_press=0x7f0200b5;
        public static final int btn_send_remotediag=0x7f0200b6;
        public static final int btn_setmaxmin_disable=0x7f0200b7;
        public static final int btn_setmaxmin_normal=0x7f0200b8;
        public static final int btn_setmaxmin_press=0x7f0200b9;
        public static final int btn_setting_normal=0x7f0200ba;
        public static final int btn_setting_press=0x7f0200bb;
        public static final int btn_share_disable=0x7f0200bc;
        public static final int btn_share_normal=0x7f0200bd;
        public static final int btn_share_press=0x7f0200be;
        public static final int btn_spinner_bg=0x7f0200bf;
        public static final int btn_spinner_confirm_normal=0x7f0200c0;
        public static final int btn_spinner_confirm_press=0x7f0200c1;
        public static final int btn_stop=0x7f0200c2;
        public static final int btn_stop_disable=0x7f0200c3;
        public static final int btn_stop_normal=0x7f0200c4;
        public static final int btn_stop_press=0x7f0200c5;
        public static final int btn_tools_normal=0x7f0200c6;
        public static final int btn_tools_press=0x7f0200c7;
        public static final int btn_translation_disable=0x7f0200c8;
        public static final int btn_translation_normal=0x7f0200c9;
        public static final int btn_turn_left=0x7f0200ca;
        public static final int btn_turn_right=0x7f0200cb;
        public static final int btn_unpressed=0x7f0200cc;
        public static final int btn_up_white=0x7f0200cd;
        public static final int btn_upgrade_normal=0x7f0200ce;
        public static final int btn_upgrade_press=0x7f0200cf;
        public static final int btn_value_disable=0x7f0200d0;
        public static final int btn_value_normal=0x7f0200d1;
        public static final int btn_value_press=0x7f0200d2;
        public static final int button1=0x7f0200d3;
        public static final int button_jump_selector=0x7f0200d4;
        public static final int button_white_selector=0x7f0200d5;
        public static final int cance_seletor=0x7f0200d6;
        public static final int car_bg=0x7f0200d7;
        public static final int car_bg_normal=0x7f0200d8;
        public static final int car_bg_press=0x7f0200d9;
        public static final int car_demo=0x7f0200da;
        public static final int cardetail_popbg_d=0x7f0200db;
        public static final int cardetail_popbg_u=0x7f0200dc;
        public static final int carmode_ani_gray_1=0x7f0200dd;
        public static final int chat_activity_btn_select=0x7f0200de;
        public static final int chat_activity_btn_text=0x7f0200df;
        public static final int chat_activity_btn_voice=0x7f0200e0;
        public static final int chat_activity_list_item_in=0x7f0200e1;
        public static final int chat_activity_list_item_out=0x7f0200e2;
        public static final int chat_error=0x7f0200e3;
        public static final int chat_input_background=0x7f0200e4;
        public static final int chat_notify_bg=0x7f0200e5;
        public static final int chat_progress=0x7f0200e6;
        public static final int chat_select_talk=0x7f0200e7;
        public static final int chat_send=0x7f0200e8;
        public static final int chat_send_down=0x7f0200e9;
        public static final int chat_setting_item_in=0x7f0200ea;
        public static final int chat_voice_logo_in=0x7f0200eb;
        public static final int chat_voice_logo_in_0=0x7f0200ec;
        public static final int chat_voice_logo_in_1=0x7f0200ed;
        public static final int chat_voice_logo_in_2=0x7f0200ee;
        public static final int chat_voice_logo_in_3=0x7f0200ef;
        public static final int chat_voice_logo_out=0x7f0200f0;
        public static final int chat_voice_logo_out_0=0x7f0200f1;
        public static final int chat_voice_logo_out_1=0x7f0200f2;
        public static final int chat_voice_logo_out_2=0x7f0200f3;
        public static final int chat_voice_logo_out_3=0x7f0200f4;
        public static final int chat_windows_send=0x7f0200f5;
        public static final int check_text_def=0x7f0200f6;
        public static final int check_text_pres=0x7f0200f7;
        public static final int checkbox=0x7f0200f8;
        public static final int checkbox_empty=0x7f0200f9;
        public static final int checkbox_red_cheched=0x7f0200fa;
        public static final int checkbox_red_normal=0x7f0200fb;
        public static final int checkbox_select_selector=0x7f0200fc;
        public static final int close_item=0x7f0200fd;
        public static final int com_left_background_normal=0x7f0200fe;
        public static final int com_left_background_press=0x7f0200ff;
        public static final int com_left_line=0x7f020100;
        public static final int comom_head_bg=0x7f020101;
        public static final int contact_search_clear=0x7f020102;
        public static final int custom_bg=0x7f020103;
        public static final int custom_face_more=0x7f020104;
        public static final int customer_info_corners=0x7f020105;
        public static final int customer_one=0x7f020106;
        public static final int customer_three=0x7f020107;
        public static final int customer_two=0x7f020108;
        public static final int diagnose_index_bg=0x7f020109;
        public static final int dialog_background=0x7f02010a;
        public static final int dialog_bg=0x7f02010b;
        public static final int dialog_edit_background=0x7f02010c;
        public static final int dialog_head_bg=0x7f02010d;
        public static final int dialog_hold_bg=0x7f02010e;
        public static final int dialog_icon_indicator_info=0x7f02010f;
        public static final int diasys_check_btn=0x7f020110;
        public static final int down_load_title=0x7f020111;
        public static final int down_progressbar_yelow=0x7f020112;
        public static final int down_red_arrow=0x7f020113;
        public static final int ds_left_arrow=0x7f020114;
        public static final int ds_right_arrow=0x7f020115;
        public static final int ear_more=0x7f020116;
        public static final int eject=0x7f020117;
        public static final int emotionstore_progresscancelbtn=0x7f020118;
        public static final int expired_disable=0x7f020119;
        public static final int expired_normal=0x7f02011a;
        public static final int face_0_happy=0x7f02011b;
        public static final int face_10_shy=0x7f02011c;
        public static final int face_11_speechless=0x7f02011d;
        public static final int face_12_cry=0x7f02011e;
        public static final int face_13_contempt=0x7f02011f;
        public static final int face_14_sly=0x7f020120;
        public static final int face_15_dizzy=0x7f020121;
        public static final int face_16_confused=0x7f020122;
        public static final int face_17_grimace=0x7f020123;
        public static final int face_18_drool=0x7f020124;
        public static final int face_19_stunned=0x7f020125;
        public static final int face_1_cool=0x7f020126;
        public static final int face_20_silent=0x7f020127;
        public static final int face_21_intoxicated=0x7f020128;
        public static final int face_22_cold=0x7f020129;
        public static final int face_23_sleep=0x7f02012a;
        public static final int face_24_doubt=0x7f02012b;
        public static final int face_25_sick=0x7f02012c;
        public static final int face_26_drunk=0x7f02012d;
        public static final int face_27_poisoned=0x7f02012e;
        public static final int face_28_shakehands=0x7f02012f;
        public static final int face_29_hug=0x7f020130;
        public static final int face_2_satisfied=0x7f020131;
        public static final int face_30_t800=0x7f020132;
        public static final int face_31_kiss=0x7f020133;
        public static final int face_32_goodbye=0x7f020134;
        public static final int face_33_refuel=0x7f020135;
        public static final int face_34_hiss=0x7f020136;
        public static final int face_35_comfort=0x7f020137;
        public static final int face_36_suspect=0x7f020138;
        public static final int face_37_cold=0x7f020139;
        public static final int face_38_bored=0x7f02013a;
        public static final int face_39_victory=0x7f02013b;
        public static final int face_3_like=0x7f02013c;
        public static final int face_40_authomaniac=0x7f02013d;
        public static final int face_41_praise=0x7f02013e;
        public static final int face_42_cool=0x7f02013f;
        public static final int face_4_serious=0x7f020140;
        public static final int face_5_thinking=0x7f020141;
        public static final int face_6_sad=0x7f020142;
        public static final int face_7_kiss=0x7f020143;
        public static final int face_8_upset=0x7f020144;
        public static final int face_9_angry=0x7f020145;
        public static final int face_car_001=0x7f020146;
        public static final int face_car_002=0x7f020147;
        public static final int face_car_003=0x7f020148;
        public static final int face_car_004=0x7f020149;
        public static final int face_car_005=0x7f02014a;
        public static final int face_car_006=0x7f02014b;
        public static final int face_car_007=0x7f02014c;
        public static final int face_car_008=0x7f02014d;
        public static final int face_car_009=0x7f02014e;
        public static final int face_car_010=0x7f02014f;
        public static final int face_car_011=0x7f020150;
        public static final int face_car_012=0x7f020151;
        public static final int face_car_013=0x7f020152;
        public static final int face_car_014=0x7f020153;
        public static final int face_car_015=0x7f020154;
        public static final int face_car_016=0x7f020155;
        public static final int face_car_017=0x7f020156;
        public static final int face_del=0x7f020157;
        public static final int face_gay_001=0x7f020158;
        public static final int face_gay_002=0x7f020159;
        public static final int face_gay_003=0x7f02015a;
        public static final int face_gay_004=0x7f02015b;
        public static final int face_gay_005=0x7f02015c;
        public static final int face_gay_006=0x7f02015d;
        public static final int face_gay_007=0x7f02015e;
        public static final int face_gay_008=0x7f02015f;
        public static final int face_gay_009=0x7f020160;
        public static final int face_gay_010=0x7f020161;
        public static final int face_gay_011=0x7f020162;
        public static final int face_gay_012=0x7f020163;
        public static final int face_gay_013=0x7f020164;
        public static final int face_gay_014=0x7f020165;
        public static final int face_gay_015=0x7f020166;
        public static final int face_gay_016=0x7f020167;
        public static final int face_gay_017=0x7f020168;
        public static final int face_gay_018=0x7f020169;
        public static final int face_gay_019=0x7f02016a;
        public static final int face_gay_020=0x7f02016b;
        public static final int face_goose_001=0x7f02016c;
        public static final int face_goose_002=0x7f02016d;
        public static final int face_goose_003=0x7f02016e;
        public static final int face_goose_004=0x7f02016f;
        public static final int face_goose_005=0x7f020170;
        public static final int face_goose_006=0x7f020171;
        public static final int face_goose_007=0x7f020172;
        public static final int face_goose_008=0x7f020173;
        public static final int face_goose_009=0x7f020174;
        public static final int face_goose_010=0x7f020175;
        public static final int face_goose_011=0x7f020176;
        public static final int face_goose_012=0x7f020177;
        public static final int face_goose_013=0x7f020178;
        public static final int face_goose_014=0x7f020179;
        public static final int face_goose_015=0x7f02017a;
        public static final int face_goose_016=0x7f02017b;
        public static final int face_goose_017=0x7f02017c;
        public static final int face_goose_018=0x7f02017d;
        public static final int face_goose_019=0x7f02017e;
        public static final int face_goose_020=0x7f02017f;
        public static final int face_goose_021=0x7f020180;
        public static final int face_goose_022=0x7f020181;
        public static final int face_goose_023=0x7f020182;
        public static final int face_goose_024=0x7f020183;
        public static final int face_goose_025=0x7f020184;
        public static final int fast_forward=0x7f020185;
        public static final int fittings_search=0x7f020186;
        public static final int fittingsearch_edit_clear=0x7f020187;
        public static final int fittingsearch_pre_adimage=0x7f020188;
        public static final int format_error=0x7f020189;
        public static final int frame=0x7f02018a;
        public static final int function_btn_head=0x7f02018b;
        public static final int gl_indicator_autocrop=0x7f02018c;
        public static final int gl_indicator_autocrop2=0x7f02018d;
        public static final int gl_rotate_left=0x7f02018e;
        public static final int gl_rotate_left_click=0x7f02018f;
        public static final int gl_rotate_left_normal=0x7f020190;
        public static final int gl_rotate_right=0x7f020191;
        public static final int gl_rotate_right_click=0x7f020192;
        public static final int gl_rotate_right_normal=0x7f020193;
        public static final int golo=0x7f020194;
        public static final int golo3_launcher=0x7f020195;
        public static final int golo_blank_info_bg=0x7f020196;
        public static final int golo_customerbg=0x7f020197;
        public static final int golo_other_default_image=0x7f020198;
        public static final int golodetail_popbg=0x7f020199;
        public static final int golodetail_popbg_d=0x7f02019a;
        public static final int golodetail_popbg_m=0x7f02019b;
        public static final int golodetail_popbg_u=0x7f02019c;
        public static final int gologuide_btn_head=0x7f02019d;
        public static final int gou_normal=0x7f02019e;
        public static final int gou_selected=0x7f02019f;
        public static final int green_btn_bg=0x7f0201a0;
        public static final int green_buttle=0x7f0201a1;
        public static final int green_gray_selector=0x7f0201a2;
        public static final int green_gray_text_selector=0x7f0201a3;
        public static final int green_white_selector=0x7f0201a4;
        public static final int guidepage_1=0x7f0201a5;
        public static final int guidepage_2=0x7f0201a6;
        public static final int guidepage_3=0x7f0201a7;
        public static final int guidepage_4=0x7f0201a8;
        public static final int guidepage_5=0x7f0201a9;
        public static final int head_cheyundiagnose=0x7f0201aa;
        public static final int head_cheyunteam=0x7f0201ab;
        public static final int help_btn_choiced=0x7f0201ac;
        public static final int help_btn_common=0x7f0201ad;
        public static final int helper_02=0x7f0201ae;
        public static final int history_goto_diag=0x7f0201af;
        public static final int history_item_normal=0x7f0201b0;
        public static final int history_item_press=0x7f0201b1;
        public static final int history_list_item_selector=0x7f0201b2;
        public static final int hold_dialog_logo=0x7f0201b3;
        public static final int how_to_get_identify_code=0x7f0201b4;
        public static final int ic_golo_logo_default=0x7f0201b5;
        public static final int ic_golo_logo_fail=0x7f0201b6;
        public static final int ic_golo_logo_unknow=0x7f0201b7;
        public static final int ic_help=0x7f0201b8;
        public static final int ic_history_onekey=0x7f0201b9;
        public static final int ic_history_rapid=0x7f0201ba;
        public static final int ic_history_remote=0x7f0201bb;
        public static final int ic_history_self=0x7f0201bc;
        public static final int ic_launcher=0x7f0201bd;
        public static final int icon_acura=0x7f0201be;
        public static final int icon_alto=0x7f0201bf;
        public static final int icon_aokesi=0x7f0201c0;
        public static final int icon_audi=0x7f0201c1;
        public static final int icon_azford=0x7f0201c2;
        public static final int icon_baic=0x7f0201c3;
        public static final int icon_baolong=0x7f0201c4;
        public static final int icon_bcfiat=0x7f0201c5;
        public static final int icon_beilv=0x7f0201c6;
        public static final int icon_beiqizy=0x7f0201c7;
        public static final int icon_benz=0x7f0201c8;
        public static final int icon_bjcazy=0x7f0201c9;
        public static final int icon_bjjeep=0x7f0201ca;
        public static final int icon_bjxd=0x7f0201cb;
        public static final int icon_bluetooth_blue=0x7f0201cc;
        public static final int icon_bluetooth_disable=0x7f0201cd;
        public static final int icon_bmw=0x7f0201ce;
        public static final int icon_bmwmini=0x7f0201cf;
        public static final int icon_bqzz=0x7f0201d0;
        public static final int icon_buick=0x7f0201d1;
        public static final int icon_bxfiat=0x7f0201d2;
        public static final int icon_bxgm=0x7f0201d3;
        public static final int icon_cadi=0x7f0201d4;
        public static final int icon_calm=0x7f0201d5;
        public static final int icon_cctrucks=0x7f0201d6;
        public static final int icon_changan=0x7f0201d7;
        public static final int icon_changanford=0x7f0201d8;
        public static final int icon_changchaizy=0x7f0201d9;
        public static final int icon_changcheng=0x7f0201da;
        public static final int icon_changchengzy=0x7f0201db;
        public static final int icon_changfeng=0x7f0201dc;
        public static final int icon_changhe=0x7f0201dd;
        public static final int icon_chdaihatsu=0x7f0201de;
        public static final int icon_chevrolet=0x7f0201df;
        public static final int icon_chrysler=0x7f0201e0;
        public static final int icon_chsuzuki=0x7f0201e1;
        public static final int icon_chuanqi=0x7f0201e2;
        public static final int icon_chuanqizy=0x7f0201e3;
        public static final int icon_citroen=0x7f0201e4;
        public static final int icon_cowinzy=0x7f0201e5;
        public static final int icon_cqisuzu=0x7f0201e6;
        public static final int icon_dacia=0x7f0201e7;
        public static final int icon_daewoo=0x7f0201e8;
        public static final int icon_daihatsu=0x7f0201e9;
        public static final int icon_demo=0x7f0201ea;
        public static final int icon_dfac=0x7f0201eb;
        public static final int icon_dfbf=0x7f0201ec;
        public static final int icon_dfcng_ty=0x7f0201ed;
        public static final int icon_dffx=0x7f0201ee;
        public static final int icon_dffxzy=0x7f0201ef;
        public static final int icon_dfhonda=0x7f0201f0;
        public static final int icon_dfnissan=0x7f0201f1;
        public static final int icon_dfpeugeot=0x7f0201f2;
        public static final int icon_dfwkzy=0x7f0201f3;
        public static final int icon_dfxk=0x7f0201f4;
        public static final int icon_dfxkzy=0x7f0201f5;
        public static final int icon_dongfengfs=0x7f0201f6;
        public static final int icon_dongnan=0x7f0201f7;
        public static final int icon_down=0x7f0201f8;
        public static final int icon_enter=0x7f0201f9;
        public static final int icon_eobd=0x7f0201fa;
        public static final int icon_eobd2=0x7f0201fb;
        public static final int icon_euroford=0x7f0201fc;
        public static final int icon_fiat=0x7f0201fd;
        public static final int icon_file_back=0x7f0201fe;
        public static final int icon_file_directory=0x7f0201ff;
        public static final int icon_file_img=0x7f020200;
        public static final int icon_file_other=0x7f020201;
        public static final int icon_file_root=0x7f020202;
        public static final int icon_file_txt=0x7f020203;
        public static final int icon_file_x431=0x7f020204;
        public static final int icon_flyer=0x7f020205;
        public static final int icon_fudi=0x7f020206;
        public static final int icon_fudizy=0x7f020207;
        public static final int icon_fukang=0x7f020208;
        public static final int icon_fuqi=0x7f020209;
        public static final int icon_futian=0x7f02020a;
        public static final int icon_fzmazda=0x7f02020b;
        public static final int icon_fzqiche=0x7f02020c;
        public static final int icon_gaz=0x7f02020d;
        public static final int icon_geely=0x7f02020e;
        public static final int icon_gm=0x7f02020f;
        public static final int icon_gmsa=0x7f020210;
        public static final int icon_gzhonda=0x7f020211;
        public static final int icon_hafei=0x7f020212;
        public static final int icon_haima=0x7f020213;
        public static final int icon_hangtianmit=0x7f020214;
        public static final int icon_hangtianmit_ty=0x7f020215;
        public static final int icon_hanjiang=0x7f020216;
        public static final int icon_haoqing=0x7f020217;
        public static final int icon_hbqc=0x7f020218;
        public static final int icon_hcbmw=0x7f020219;
        public static final int icon_hcxy=0x7f02021a;
        public static final int icon_heibao=0x7f02021b;
        public static final int icon_higerzy=0x7f02021c;
        public static final int icon_hm=0x7f02021d;
        public static final int icon_hmazda_zy=0x7f02021e;
        public static final int icon_hmazdazy=0x7f02021f;
        public static final int icon_hnmazda=0x7f020220;
        public static final int icon_holden=0x7f020221;
        public static final int icon_honda=0x7f020222;
        public static final int icon_htjt=0x7f020223;
        public static final int icon_huachen=0x7f020224;
        public static final int icon_huachenzy=0x7f020225;
        public static final int icon_huapu=0x7f020226;
        public static final int icon_huayang=0x7f020227;
        public static final int icon_hyundai=0x7f020228;
        public static final int icon_ijfiat=0x7f020229;
        public static final int icon_indaihatu=0x7f02022a;
        public static final int icon_indonesiadaihatsu=0x7f02022b;
        public static final int icon_indonesiasuzuki=0x7f02022c;
        public static final int icon_infiniti=0x7f02022d;
        public static final int icon_isuzu=0x7f02022e;
        public static final int icon_isuzu_chian=0x7f02022f;
        public static final int icon_jac=0x7f020230;
        public static final int icon_jaguar=0x7f020231;
        public static final int icon_jiachuanzy=0x7f020232;
        public static final int icon_jianghuai=0x7f020233;
        public static final int icon_jiao=0x7f020234;
        public static final int icon_jiaozy=0x7f020235;
        public static final int icon_jilizy=0x7f020236;
        public static final int icon_jinanyunbao=0x7f020237;
        public static final int icon_jincheng=0x7f020238;
        public static final int icon_jinlong=0x7f020239;
        public static final int icon_jinlongzy=0x7f02023a;
        public static final int icon_jiqingzy=0x7f02023b;
        public static final int icon_jlisuzu=0x7f02023c;
        public static final int icon_joylongzy=0x7f02023d;
        public static final int icon_jpisuzu=0x7f02023e;
        public static final int icon_karryzy=0x7f02023f;
        public static final int icon_kaweizy=0x7f020240;
        public static final int icon_kia=0x7f020241;
        public static final int icon_kinglongzy=0x7f020242;
        public static final int icon_kssangyong=0x7f020243;
        public static final int icon_lancia=0x7f020244;
        public static final int icon_landrover=0x7f020245;
        public static final int icon_lexus=0x7f020246;
        public static final int icon_liebaozy=0x7f020247;
        public static final int icon_lifan=0x7f020248;
        public static final int icon_liuwei_ty=0x7f020249;
        public static final int icon_lufeng=0x7f02024a;
        public static final int icon_luxgen=0x7f02024b;
        public static final int icon_mahindra=0x7f02024c;
        public static final int icon_maruti=0x7f02024d;
        public static final int icon_marutisuzuki=0x7f02024e;
        public static final int icon_mazda=0x7f02024f;
        public static final int icon_meiya=0x7f020250;
        public static final int icon_mini=0x7f020251;
        public static final int icon_mitsubishi=0x7f020252;
        public static final int icon_myhrzy=0x7f020253;
        public static final int icon_myxcty=0x7f020254;
        public static final int icon_myxinchen=0x7f020255;
        public static final int icon_nissan=0x7f020256;
        public static final int icon_njcazy=0x7f020257;
        public static final int icon_njxyt=0x7f020258;
        public static final int icon_njywk=0x7f020259;
        public static final int icon_opel=0x7f02025a;
        public static final int icon_perodua=0x7f02025b;
        public static final int icon_peugeot=0x7f02025c;
        public static final int icon_porsche=0x7f02025d;
        public static final int icon_proton=0x7f02025e;
        public static final int icon_qingnianlianhua=0x7f02025f;
        public static final int icon_qirui=0x7f020260;
        public static final int icon_qiruixnyzy=0x7f020261;
        public static final int icon_qiruizy=0x7f020262;
        public static final int icon_qnlhzy=0x7f020263;
        public static final int icon_qnlhzyzy=0x7f020264;
        public static final int icon_qrwhzy=0x7f020265;
        public static final int icon_relyzy=0x7f020266;
        public static final int icon_renault=0x7f020267;
        public static final int icon_resetbattery=0x7f020268;
        public static final int icon_resetbleed=0x7f020269;
        public static final int icon_resetbrake=0x7f02026a;
        public static final int icon_resetdpf=0x7f02026b;
        public static final int icon_resetets=0x7f02026c;
        public static final int icon_resetoil=0x7f02026d;
        public static final int icon_resetsas=0x7f02026e;
        public static final int icon_resettpms=0x7f02026f;
        public static final int icon_riichzy=0x7f020270;
        public static final int icon_romeo=0x7f020271;
        public static final int icon_rover=0x7f020272;
        public static final int icon_saab=0x7f020273;
        public static final int icon_saibao=0x7f020274;
        public static final int icon_saicmg=0x7f020275;
        public static final int icon_saicroewe=0x7f020276;
        public static final int icon_seat=0x7f020277;
        public static final int icon_sgm=0x7f020278;
        public static final int icon_shuanghuan=0x7f020279;
        public static final int icon_shuanglong=0x7f02027a;
        public static final int icon_shuguangzy=0x7f02027b;
        public static final int icon_shvw=0x7f02027c;
        public static final int icon_skoda=0x7f02027d;
        public static final int icon_smart=0x7f02027e;
        public static final int icon_spark=0x7f02027f;
        public static final int icon_sprinter=0x7f020280;
        public static final int icon_ssangyong=0x7f020281;
        public static final int icon_subaru=0x7f020282;
        public static final int icon_sudazy=0x7f020283;
        public static final int icon_suzuki=0x7f020284;
        public static final int icon_tata=0x7f020285;
        public static final int icon_tianma=0x7f020286;
        public static final int icon_tianye=0x7f020287;
        public static final int icon_tisuzu=0x7f020288;
        public static final int icon_tjtoyota=0x7f020289;
        public static final int icon_tjyqzy=0x7f02028a;
        public static final int icon_tlisuzu=0x7f02028b;
        public static final int icon_tobezy=0x7f02028c;
        public static final int icon_tongbao=0x7f02028d;
        public static final int icon_toyota=0x7f02028e;
        public static final int icon_trumpchi=0x7f02028f;
        public static final int icon_ufo=0x7f020290;
        public static final int icon_usaford=0x7f020291;
        public static final int icon_vauxhall=0x7f020292;
        public static final int icon_vaz=0x7f020293;
        public static final int icon_volkswagen=0x7f020294;
        public static final int icon_volvo=0x7f020295;
        public static final int icon_vw=0x7f020296;
        public static final int icon_wanfeng=0x7f020297;
        public static final int icon_wantong=0x7f020298;
        public static final int icon_weili=0x7f020299;
        public static final int icon_xghc=0x7f02029a;
        public static final int icon_xghczy=0x7f02029b;
        public static final int icon_xiali=0x7f02029c;
        public static final int icon_xindadi=0x7f02029d;
        public static final int icon_xinkai=0x7f02029e;
        public static final int icon_xintiandi=0x7f02029f;
        public static final int icon_yangcheng=0x7f0202a0;
        public static final int icon_yangzi=0x7f0202a1;
        public static final int icon_yaxingzy=0x7f0202a2;
        public static final int icon_yinxiang=0x7f0202a3;
        public static final int icon_yizhong=0x7f0202a4;
        public static final int icon_yongyuan=0x7f0202a5;
        public static final int icon_yqef=0x7f0202a6;
        public static final int icon_yqhtty=0x7f0202a7;
        public static final int icon_yqjc=0x7f0202a8;
        public static final int icon_yqmazda=0x7f0202a9;
        public static final int icon_yqvw=0x7f0202aa;
        public static final int icon_yueda=0x7f0202ab;
        public static final int icon_yuejin=0x7f0202ac;
        public static final int icon_zhonghua=0x7f0202ad;
        public static final int icon_zhongshun=0x7f0202ae;
        public static final int icon_zhongtai=0x7f0202af;
        public static final int icon_zhongxing=0x7f0202b0;
        public static final int icon_zzhaima=0x7f0202b1;
        public static final int icon_zzmazda=0x7f0202b2;
        public static final int icon_zzmazdazy=0x7f0202b3;
        public static final int icon_zznissan=0x7f0202b4;
        public static final int im_area_alpha=0x7f0202b5;
        public static final int im_area_one_normal=0x7f0202b6;
        public static final int im_tech_sign=0x7f0202b7;
        public static final int image_vercode_one=0x7f0202b8;
        public static final int image_vercode_two=0x7f0202b9;
        public static final int img_orientation_realtime_track=0x7f0202ba;
        public static final int info=0x7f0202bb;
        public static final int infoicon=0x7f0202bc;
        public static final int isgolo=0x7f0202bd;
        public static final int item_bg=0x7f0202be;
        public static final int item_no_backg=0x7f0202bf;
        public static final int jump_button=0x7f0202c0;
        public static final int jump_button_down=0x7f0202c1;
        public static final int launch=0x7f0202c2;
        public static final int launch_page=0x7f0202c3;
        public static final int layer_progress_gray=0x7f0202c4;
        public static final int layer_progress_red=0x7f0202c5;
        public static final int layer_progress_yellow=0x7f0202c6;
        public static final int left_arrow=0x7f0202c7;
        public static final int left_check_normal=0x7f0202c8;
        public static final int left_endoscopy_normal=0x7f0202c9;
        public static final int left_fire=0x7f0202ca;
        public static final int left_hline=0x7f0202cb;
        public static final int left_multimeter_normal=0x7f0202cc;
        public static final int left_oscilloscope_normal=0x7f0202cd;
        public static final int left_picture_normal=0x7f0202ce;
        public static final int left_sensor_normal=0x7f0202cf;
        public static final int left_web_normal=0x7f0202d0;
        public static final int line=0x7f0202d1;
        public static final int loading=0x7f0202d2;
        public static final int login_button=0x7f0202d3;
        public static final int login_client=0x7f0202d4;
        public static final int login_default=0x7f0202d5;
        public static final int login_dialog_bg=0x7f0202d6;
        public static final int login_lock=0x7f0202d7;
        public static final int login_pop_register_serial_num_one=0x7f0202d8;
        public static final int login_pop_register_serial_num_two=0x7f0202d9;
        public static final int login_register=0x7f0202da;
        public static final int logo=0x7f0202db;
        public static final int map_logo=0x7f0202dc;
        public static final int map_logo_in=0x7f0202dd;
        public static final int mask=0x7f0202de;
        public static final int mine_black_border_bg=0x7f0202df;
        public static final int mine_info_item_bg=0x7f0202e0;
        public static final int mine_info_item_graybg=0x7f0202e1;
        public static final int mode_btn_face=0x7f0202e2;
        public static final int mode_btn_file=0x7f0202e3;
        public static final int mode_btn_help=0x7f0202e4;
        public static final int mode_btn_pic=0x7f0202e5;
        public static final int mode_face2=0x7f0202e6;
        public static final int mode_face_normal=0x7f0202e7;
        public static final int mode_face_pressed=0x7f0202e8;
        public static final int mode_file=0x7f0202e9;
        public static final int mode_file_normal=0x7f0202ea;
        public static final int mode_file_pressed=0x7f0202eb;
        public static final int mode_helper_normal=0x7f0202ec;
        public static final int mode_helper_pressed=0x7f0202ed;
        public static final int mode_picture=0x7f0202ee;
        public static final int mode_picture_normal=0x7f0202ef;
        public static final int mode_picture_pressed=0x7f0202f0;
        public static final int mode_place=0x7f0202f1;
        public static final int mode_video=0x7f0202f2;
        public static final int mon_share_message=0x7f0202f3;
        public static final int mon_share_message_land=0x7f0202f4;
        public static final int mon_share_plan_route_land=0x7f0202f5;
        public static final int msg_new=0x7f0202f6;
        public static final int myposition=0x7f0202f7;
        public static final int nav_head_bg=0x7f0202f8;
        public static final int notic_icon=0x7f0202f9;
        public static final int open_item=0x7f0202fa;
        public static final int page_indicator=0x7f0202fb;
        public static final int page_indicator_focused=0x7f0202fc;
        public static final int pause=0x7f0202fd;
        public static final int pdf_bg=0x7f0202fe;
        public static final int play=0x7f0202ff;
        public static final int printer_checkbox_checked=0x7f020300;
        public static final int printer_checkbox_selector=0x7f020301;
        public static final int printer_checkbox_usual=0x7f020302;
        public static final int printer_select_btn_blue=0x7f020303;
        public static final int printer_select_btn_blueviolet=0x7f020304;
        public static final int printer_select_btn_green=0x7f020305;
        public static final int printer_select_btn_hui=0x7f020306;
        public static final int printer_select_btn_red=0x7f020307;
        public static final int printer_title_blubviolet=0x7f020308;
        public static final int printer_title_blue=0x7f020309;
        public static final int printer_title_green=0x7f02030a;
        public static final int printer_title_red=0x7f02030b;
        public static final int printset_stepone_layout=0x7f02030c;
        public static final int printset_stepthree_layout=0x7f02030d;
        public static final int printset_steptwo_layout=0x7f02030e;
        public static final int progeressbar_bg=0x7f02030f;
        public static final int progress_drag=0x7f020310;
        public static final int progress_indeterminate_red=0x7f020311;
        public static final int progress_loading=0x7f020312;
        public static final int progress_rotate=0x7f020313;
        public static final int progressbar_mini_blue=0x7f020314;
        public static final int progressbar_red1=0x7f020315;
        public static final int progressbar_red2=0x7f020316;
        public static final int progressbar_red3=0x7f020317;
        public static final int progressbar_red4=0x7f020318;
        public static final int progressbar_red5=0x7f020319;
        public static final int progressbar_red6=0x7f02031a;
        public static final int progressbar_red7=0x7f02031b;
        public static final int progressbar_red8=0x7f02031c;
        public static final int public_news_border=0x7f02031d;
        public static final int pulltorefresh_bg_bottom=0x7f02031e;
        public static final int pulltorefresh_bg_top=0x7f02031f;
        public static final int pulltorefresh_default_flip=0x7f020320;
        public static final int pulltorefresh_default_rotate=0x7f020321;
        public static final int pulltorefresh_indicator_arrow=0x7f020322;
        public static final int q2a_btn_head=0x7f020323;
        public static final int quickstart_btn_head=0x7f020324;
        public static final int ratingstart=0x7f020325;
        public static final int rec=0x7f020326;
        public static final int record=0x7f020327;
        public static final int record_play=0x7f020328;
        public static final int redbtn_enable_selector=0x7f020329;
        public static final int redbtn_selector=0x7f02032a;
        public static final int redbutton_down=0x7f02032b;
        public static final int redbutton_up=0x7f02032c;
        public static final int register_head_1=0x7f02032d;
        public static final int register_head_3=0x7f02032e;
        public static final int register_head_4=0x7f02032f;
        public static final int register_head_5=0x7f020330;
        public static final int register_item_no=0x7f020331;
        public static final int register_item_ok=0x7f020332;
        public static final int register_star=0x7f020333;
        public static final int register_toast_bg=0x7f020334;
        public static final int remotediag_windows_title=0x7f020335;
        public static final int report_car=0x7f020336;
        public static final int return_pressed=0x7f020337;
        public static final int return_selector=0x7f020338;
        public static final int return_unpressed=0x7f020339;
        public static final int rewind=0x7f02033a;
        public static final int right_arrow=0x7f02033b;
        public static final int search_btn=0x7f02033c;
        public static final int search_cancel=0x7f02033d;
        public static final int search_clear_pressed=0x7f02033e;
        public static final int search_icon=0x7f02033f;
        public static final int search_input_bg=0x7f020340;
        public static final int seasrch_bg=0x7f020341;
        public static final int seasrch_bg_press=0x7f020342;
        public static final int select_active_test_button_bg=0x7f020343;
        public static final int select_active_test_button_ok_bg=0x7f020344;
        public static final int select_bottom_bg=0x7f020345;
        public static final int select_bottombutton=0x7f020346;
        public static final int select_btn_blue=0x7f020347;
        public static final int select_btn_bottom_blue=0x7f020348;
        public static final int select_btn_browser=0x7f020349;
        public static final int select_btn_cbox=0x7f02034a;
        public static final int select_btn_cbox_check=0x7f02034b;
        public static final int select_btn_cbox_ring=0x7f02034c;
        public static final int select_btn_cbox_small=0x7f02034d;
        public static final int select_btn_clear_clear=0x7f02034e;
        public static final int select_btn_diagnose=0x7f02034f;
        public static final int select_btn_diagnose_bluetooth=0x7f020350;
        public static final int select_btn_diagnose_combination=0x7f020351;
        public static final int select_btn_diagnose_confirm=0x7f020352;
        public static final int select_btn_diagnose_del=0x7f020353;
        public static final int select_btn_diagnose_erase=0x7f020354;
        public static final int select_btn_diagnose_exit=0x7f020355;
        public static final int select_btn_diagnose_freeze=0x7f020356;
        public static final int select_btn_diagnose_gotodiag=0x7f020357;
        public static final int select_btn_diagnose_graph=0x7f020358;
        public static final int select_btn_diagnose_help=0x7f020359;
        public static final int select_btn_diagnose_home=0x7f02035a;
        public static final int select_btn_diagnose_print=0x7f02035b;
        public static final int select_btn_diagnose_record=0x7f02035c;
        public static final int select_btn_diagnose_report=0x7f02035d;
        public static final int select_btn_diagnose_save=0x7f02035e;
        public static final int select_btn_diagnose_search=0x7f02035f;
        public static final int select_btn_diagnose_setmaxmin=0x7f020360;
        public static final int select_btn_diagnose_share=0x7f020361;
        public static final int select_btn_diagnose_translation=0x7f020362;
        public static final int select_btn_diagnose_value=0x7f020363;
        public static final int select_btn_dialog=0x7f020364;
        public static final int select_btn_dialog_grey=0x7f020365;
        public static final int select_btn_golo=0x7f020366;
        public static final int select_btn_gradient=0x7f020367;
        public static final int select_btn_green=0x7f020368;
        public static final int select_btn_info=0x7f020369;
        public static final int select_btn_leftmenu_blue=0x7f02036a;
        public static final int select_btn_liver=0x7f02036b;
        public static final int select_btn_menu=0x7f02036c;
        public static final int select_btn_menu_two=0x7f02036d;
        public static final int select_btn_mine=0x7f02036e;
        public static final int select_btn_red=0x7f02036f;
        public static final int select_btn_selectpage=0x7f020370;
        public static final int select_btn_setting=0x7f020371;
        public static final int select_btn_tools=0x7f020372;
		public static final int select_btn_update_download=0x7f020373;
		public static final int select_btn_update_retry=0x7f020374;
		public static final int select_btn_update_stop=0x7f020375;
		public static final int select_btn_upgrade=0x7f020376;
		public static final int select_car_bg=0x7f020377;
		public static final int select_checkbox_red=0x7f020378;
		public static final int select_checkboxbutton_background=0x7f020379;
		public static final int select_checkboxbutton_text_color=0x7f02037a;
		public static final int select_com_leftbg=0x7f02037b;
		public static final int select_comom_head_bg=0x7f02037c;
		public static final int select_default_img=0x7f02037d;
		public static final int select_dialog_btn=0x7f02037e;
		public static final int select_golo_radio=0x7f02037f;
		public static final int select_headcar_item=0x7f020380;
		public static final int select_headcar_txt_item=0x7f020381;
		public static final int select_image_page=0x7f020382;
		public static final int select_item_setting=0x7f020383;
		public static final int select_listview=0x7f020384;
		public static final int select_listview_faultcode=0x7f020385;
		public static final int select_mime_radio=0x7f020386;
		public static final int select_radio_setting=0x7f020387;
		public static final int select_tabs_text_red=0x7f020388;
		public static final int select_text_black_russet=0x7f020389;
		public static final int select_text_black_white=0x7f02038a;
		public static final int select_text_black_yellow=0x7f02038b;
		public static final int select_text_carver=0x7f02038c;
		public static final int select_text_goloradio=0x7f02038d;
		public static final int select_text_gray_white=0x7f02038e;
		public static final int select_text_lightgrey_red=0x7f02038f;
		public static final int select_text_white_blue=0x7f020390;
		public static final int select_text_white_green=0x7f020391;
		public static final int select_text_white_red=0x7f020392;
		public static final int select_time_wheel_val=0x7f020393;
		public static final int sensor_lock=0x7f020394;
		public static final int sensor_unlock=0x7f020395;
		public static final int set_max_min_select_btn=0x7f020396;
		public static final int sex_boy=0x7f020397;
		public static final int sex_choose=0x7f020398;
		public static final int sex_gril=0x7f020399;
		public static final int sex_not_choose=0x7f02039a;
		public static final int shape_bottombutton_bg=0x7f02039b;
		public static final int shape_cir_bg=0x7f02039c;
		public static final int shape_cir_bg_noborder=0x7f02039d;
		public static final int shape_cir_gray_bg=0x7f02039e;
		public static final int shape_cir_toast=0x7f02039f;
		public static final int shape_cir_top_blue_bg=0x7f0203a0;
		public static final int shape_cir_top_green_bg=0x7f0203a1;
		public static final int shape_cir_top_liver_bg=0x7f0203a2;
		public static final int shape_cir_top_red_bg=0x7f0203a3;
		public static final int shape_dialog_body=0x7f0203a4;
		public static final int shape_dialog_footer=0x7f0203a5;
		public static final int shape_dialog_title=0x7f0203a6;
		public static final int shape_more_button=0x7f0203a7;
		public static final int shape_progess_dialog_title=0x7f0203a8;
		public static final int shape_slidingmenu_button_bule=0x7f0203a9;
		public static final int share_fail=0x7f0203aa;
		public static final int share_none_image=0x7f0203ab;
		public static final int sidebar_background=0x7f0203ac;
		public static final int sidebar_tip_background=0x7f0203ad;
		public static final int skip_next=0x7f0203ae;
		public static final int skip_previos=0x7f0203af;
		public static final int slidingmenu_shadow=0x7f0203b0;
		public static final int small=0x7f0203b1;
		public static final int space_pay=0x7f0203b2;
		public static final int spinner_bg=0x7f0203b3;
		public static final int spinner_down=0x7f0203b4;
		public static final int square_default_head=0x7f0203b5;
		public static final int start=0x7f0203b6;
		public static final int stop=0x7f0203b7;
		public static final int submit_bg=0x7f0203b8;
		public static final int submit_bg_press=0x7f0203b9;
		public static final int submit_btn_status=0x7f0203ba;
		public static final int table_head_bg=0x7f0203bb;
		public static final int tb_arrow_bottom=0x7f0203bc;
		public static final int tb_arrow_left=0x7f0203bd;
		public static final int tb_arrow_right=0x7f0203be;
		public static final int tb_arrow_top=0x7f0203bf;
		public static final int technician_busy=0x7f0203c0;
		public static final int technician_offline=0x7f0203c1;
		public static final int technician_online=0x7f0203c2;
		public static final int textview_red_bg=0x7f0203c3;
		public static final int tipnew=0x7f0203c4;
		public static final int title_back=0x7f0203c5;
		public static final int title_color_select=0x7f0203c6;
		public static final int title_color_selector=0x7f0203c7;
		public static final int top_bg=0x7f0203c8;
		public static final int topdialog_hui=0x7f0203c9;
		public static final int track_btn=0x7f0203ca;
		public static final int txt_bg=0x7f0203cb;
		public static final int u2_normal=0x7f0203cc;
		public static final int unreadnumbtn1=0x7f0203cd;
		public static final int usermanual_btn_head=0x7f0203ce;
		public static final int vehicle_car_default=0x7f0203cf;
		public static final int verification_info=0x7f0203d0;
		public static final int video_thumb_logo=0x7f0203d1;
		public static final int vin_input=0x7f0203d2;
		public static final int vin_obd=0x7f0203d3;
		public static final int voice_background=0x7f0203d4;
		public static final int voice_cancle=0x7f0203d5;
		public static final int warndetail_popbg_d=0x7f0203d6;
		public static final int warndetail_popbg_u=0x7f0203d7;
		public static final int warning=0x7f0203d8;
		public static final int warntip_0=0x7f0203d9;
		public static final int warntip_2=0x7f0203da;
		public static final int warntip_4=0x7f0203db;
		public static final int warntip_42=0x7f0203dc;
		public static final int warntip_64=0x7f0203dd;
		public static final int web1=0x7f0203de;
		public static final int web_0=0x7f0203df;
		public static final int web_1=0x7f0203e0;
		public static final int web_2=0x7f0203e1;
		public static final int web_3=0x7f0203e2;
		public static final int web_4=0x7f0203e3;
		public static final int web_5=0x7f0203e4;
		public static final int web_6=0x7f0203e5;
		public static final int web_7=0x7f0203e6;
		public static final int website=0x7f0203e7;
		public static final int wheel_bg=0x7f0203e8;
		public static final int wheel_val=0x7f0203e9;
		public static final int x431_pro=0x7f0203ea;
		public static final int yellow_btn_bg=0x7f0203eb;
        public static final int btn_dialog_disable = 0x7f021300;
        public static final int btn_cancel_normal = 0x7f021301;
        public static final int btn_cancel_press = 0x7f021302;
        public static final int select_head_radio = 0x7f021100;
        public static final int icon_austholden = 0x7f021900;
        public static final int icon_bjjpzy = 0x7f021901;
        public static final int icon_brilliance = 0x7f021902;
        public static final int icon_dfcng = 0x7f021903;
        public static final int icon_dias = 0x7f021904;
        public static final int icon_fuqizy = 0x7f021905;
        public static final int icon_hafeiminizy = 0x7f021906;
        public static final int icon_ircitroen = 0x7f021907;
        public static final int icon_irkia = 0x7f021908;
        public static final int icon_irpeugeot = 0x7f021909;
        public static final int icon_jacminitruckzy = 0x7f02190a;
        public static final int icon_jacpickupzy = 0x7f02190b;
        public static final int icon_jacshuailingzy = 0x7f02190c;
        public static final int icon_jbcjzy = 0x7f02190d;
        public static final int icon_jianglingzy = 0x7f02190e;
        public static final int icon_jianhuaizy = 0x7f02190f;
        public static final int icon_jmmotor = 0x7f021910;
        public static final int icon_kangjiazy = 0x7f021911;
        public static final int icon_koreahyundai = 0x7f021912;
        public static final int icon_koreakia = 0x7f021913;
        public static final int icon_liuwei = 0x7f021914;
        public static final int icon_malaysiaperodua = 0x7f021915;
        public static final int icon_malaysiaproton = 0x7f021916;
        public static final int icon_samsung = 0x7f021918;
        public static final int icon_sfzy = 0x7f021919;
        public static final int icon_sound = 0x7f02191a;
        public static final int icon_tjyqzhy = 0x7f02191b;
        public static final int icon_wanfengzy = 0x7f02191c;
        public static final int icon_wlgy = 0x7f02191d;
        public static final int icon_xghxzy = 0x7f02191e;
        public static final int icon_yqht = 0x7f02191f;
        public static final int icon_yqzy = 0x7f021920;
        public static final int golo_tab_bg = 0x7f021d00;
    }

    public static final class id {
		public static final int STROKE=0x7f0d0000;
		public static final int FILL=0x7f0d0001;
		public static final int Q2A_container=0x7f0d0106;
		public static final int AdditionDataContainer=0x7f0d03f5;
		public static final int PowerBalanceAdditionContainer=0x7f0d01f4;
		public static final int ProductListView=0x7f0d0414;
		public static final int WebViewHelpDoc=0x7f0d0495;
		public static final int action_settings=0x7f0d04c0;
		public static final int active_ok=0x7f0d013e;
		public static final int active_spinner=0x7f0d013d;
		public static final int answer_item=0x7f0d0284;
		public static final int appraise_show=0x7f0d0256;
		public static final int area_line=0x7f0d014c;
		public static final int arrow_areas=0x7f0d01ef;
		public static final int arrow_mail=0x7f0d01e9;
		public static final int arrow_signature=0x7f0d01db;
		public static final int arrow_tag=0x7f0d01de;
		public static final int arrow_tel=0x7f0d01ec;
		public static final int article=0x7f0d00d1;
		public static final int attachprintButton=0x7f0d04bb;
		public static final int attention_refresh_listview=0x7f0d025c;
		public static final int back=0x7f0d0087;
		public static final int base_layout=0x7f0d02e5;
		public static final int base_progress=0x7f0d00d5;
		public static final int base_progress_layout=0x7f0d00d2;
		public static final int bind_refresh_listview=0x7f0d025f;
		public static final int bluetooth_address=0x7f0d02ae;
		public static final int bluetooth_conn_status=0x7f0d02af;
		public static final int bluetooth_name=0x7f0d02ad;
		public static final int bluetooth_pair_status=0x7f0d02b0;
		public static final int bluetootn_status_img=0x7f0d02ac;
		public static final int bmapView=0x7f0d0362;
		public static final int body=0x7f0d00ae;
		public static final int both=0x7f0d0008;
		public static final int bottom=0x7f0d0086;
		public static final int bottom_btn_layout=0x7f0d0237;
		public static final int bottom_menu_clloect_layout=0x7f0d00d8;
		public static final int bottom_menu_horizontalscroll=0x7f0d00d7;
		public static final int bottom_menu_item_layout=0x7f0d00db;
		public static final int bottom_menu_layout=0x7f0d00d6;
		public static final int bottom_menu_next_img=0x7f0d00da;
		public static final int bottom_menu_previous_img=0x7f0d00d9;
		public static final int bottom_menu_sub_container_layout=0x7f0d00e4;
		public static final int bottom_menu_sub_golo_friend=0x7f0d00dd;
		public static final int bottom_menu_sub_golo_friend_circle=0x7f0d00de;
		public static final int bottom_menu_sub_gridview=0x7f0d00e5;
		public static final int bottom_menu_sub_layout=0x7f0d00dc;
		public static final int bottom_menu_sub_qq_friend=0x7f0d00df;
		public static final int bottom_menu_sub_qq_sin_weibo=0x7f0d00e3;
		public static final int bottom_menu_sub_qq_zone=0x7f0d00e0;
		public static final int bottom_menu_sub_wechar_friend=0x7f0d00e1;
		public static final int bottom_menu_sub_wechar_friend_circle=0x7f0d00e2;
		public static final int bt_activate=0x7f0d02e3;
		public static final int bt_buy_with_alipay=0x7f0d03cf;
		public static final int bt_buy_with_google=0x7f0d03ce;
		public static final int bt_buy_with_webpage=0x7f0d03d0;
		public static final int bt_combine_back=0x7f0d0168;
		public static final int bt_combine_clear=0x7f0d0166;
		public static final int bt_combine_sure=0x7f0d0167;
		public static final int bt_get_verify_code=0x7f0d04b5;
		public static final int bt_refresh=0x7f0d0342;
		public static final int bt_send_change=0x7f0d04b7;
		public static final int btn=0x7f0d01cb;
		public static final int btnBmp=0x7f0d0096;
		public static final int btnConnet=0x7f0d00a9;
		public static final int btnFind=0x7f0d0099;
		public static final int btnHelp=0x7f0d009a;
		public static final int btnSetDateCancle=0x7f0d04a3;
		public static final int btnSetDateConfirm=0x7f0d04a4;
		public static final int btnSettin=0x7f0d009c;
		public static final int btnWord=0x7f0d0097;
		public static final int btn_History=0x7f0d02f0;
		public static final int btn_about=0x7f0d0451;
		public static final int btn_activate=0x7f0d037a;
		public static final int btn_active_combination=0x7f0d0135;
		public static final int btn_active_test_graph=0x7f0d0134;
		public static final int btn_all=0x7f0d02f4;
		public static final int btn_america=0x7f0d02ea;
		public static final int btn_apply=0x7f0d0480;
		public static final int btn_asia=0x7f0d02ec;
		public static final int btn_bluevoilet=0x7f0d0488;
		public static final int btn_cancel=0x7f0d0089;
		public static final int btn_check_bluetooth=0x7f0d0230;
		public static final int btn_check_server=0x7f0d0433;
		public static final int btn_checkserve=0x7f0d044f;
		public static final int btn_china=0x7f0d02ed;
		public static final int btn_clear=0x7f0d0236;
		public static final int btn_combination=0x7f0d016c;
		public static final int btn_confirm=0x7f0d0075;
		public static final int btn_connector_activate=0x7f0d0382;
		public static final int btn_continue=0x7f0d032c;
		public static final int btn_custom=0x7f0d0180;
		public static final int btn_del=0x7f0d020f;
		public static final int btn_delete=0x7f0d010c;
		public static final int btn_demo=0x7f0d02f9;
		public static final int btn_detail_edit=0x7f0d01d8;
		public static final int btn_detail_exit=0x7f0d01da;
		public static final int btn_detail_save=0x7f0d01d9;
		public static final int btn_diagnose=0x7f0d0354;
		public static final int btn_diagnose_log_switch=0x7f0d0438;
		public static final int btn_download=0x7f0d049a;
		public static final int btn_europe=0x7f0d02eb;
		public static final int btn_exit=0x7f0d0070;
		public static final int btn_factory_pattern=0x7f0d02f1;
		public static final int btn_fast_back=0x7f0d0176;
		public static final int btn_fast_forward=0x7f0d0178;
		public static final int btn_favorites=0x7f0d02f5;
		public static final int btn_feed_back_cancle_one=0x7f0d0422;
		public static final int btn_feed_back_cancle_two=0x7f0d0424;
		public static final int btn_feed_back_sure=0x7f0d0423;
		public static final int btn_findpass=0x7f0d0313;
		public static final int btn_firmware_fix=0x7f0d0383;
		public static final int btn_frame_play=0x7f0d016e;
		public static final int btn_freeze=0x7f0d018b;
		public static final int btn_golo=0x7f0d0357;
		public static final int btn_golo_guide=0x7f0d027c;
		public static final int btn_gotoDiag=0x7f0d01ae;
		public static final int btn_goto_Diagnose=0x7f0d028d;
		public static final int btn_graph=0x7f0d016b;
		public static final int btn_graph_confirm=0x7f0d017d;
		public static final int btn_green=0x7f0d0489;
		public static final int btn_heavyduty=0x7f0d02ef;
		public static final int btn_help=0x7f0d013a;
		public static final int btn_history_cancledelMode=0x7f0d01a9;
		public static final int btn_history_del=0x7f0d01a7;
		public static final int btn_history_del_mode=0x7f0d01a8;
		public static final int btn_history_diag_print=0x7f0d01ad;
		public static final int btn_history_pageunselectall=0x7f0d01a6;
		public static final int btn_history_selectall=0x7f0d01a5;
		public static final int btn_home=0x7f0d0133;
		public static final int btn_identifix_switch=0x7f0d0453;
		public static final int btn_identifix_text=0x7f0d0452;
		public static final int btn_info=0x7f0d0355;
		public static final int btn_info_save=0x7f0d0322;
		public static final int btn_info_skip=0x7f0d0321;
		public static final int btn_left=0x7f0d02e6;
		public static final int btn_login=0x7f0d0325;
		public static final int btn_logo_image=0x7f0d03a2;
		public static final int btn_logout=0x7f0d0387;
		public static final int btn_menu=0x7f0d030b;
		public static final int btn_mine=0x7f0d0359;
		public static final int btn_mineinfo=0x7f0d0385;
		public static final int btn_modify_password=0x7f0d0386;
		public static final int btn_more=0x7f0d0388;
		public static final int btn_myconnector=0x7f0d0381;
		public static final int btn_myreport=0x7f0d0384;
		public static final int btn_next_channel=0x7f0d0183;
		public static final int btn_onekey_clear=0x7f0d0450;
		public static final int btn_onekey_feedback=0x7f0d044e;
		public static final int btn_onekey_feedback_cancel=0x7f0d045d;
		public static final int btn_onekey_feedback_history=0x7f0d045e;
		public static final int btn_onekey_feedback_next=0x7f0d045c;
		public static final int btn_onekey_feedback_select_all=0x7f0d045b;
		public static final int btn_pageselectall=0x7f0d016a;
		public static final int btn_pageunselectall=0x7f0d017c;
		public static final int btn_pause=0x7f0d032b;
		public static final int btn_play=0x7f0d0170;
		public static final int btn_powerBalance=0x7f0d016d;
		public static final int btn_powerbalance=0x7f0d0235;
		public static final int btn_pre_channel=0x7f0d0182;
		public static final int btn_print=0x7f0d0139;
		public static final int btn_printinfo_setting=0x7f0d0447;
		public static final int btn_quick_smart=0x7f0d027a;
		public static final int btn_record=0x7f0d017f;
		public static final int btn_recordvoice=0x7f0d008f;
		public static final int btn_redrose=0x7f0d0487;
		public static final int btn_regist=0x7f0d0344;
		public static final int btn_replay_frame=0x7f0d0172;
		public static final int btn_replay_normal=0x7f0d0171;
		public static final int btn_replay_play=0x7f0d0177;
		public static final int btn_replay_stop=0x7f0d0175;
		public static final int btn_report=0x7f0d018a;
		public static final int btn_report_print=0x7f0d020d;
		public static final int btn_reset=0x7f0d02ee;
		public static final int btn_return=0x7f0d00b2;
		public static final int btn_right=0x7f0d02e9;
		public static final int btn_save=0x7f0d020c;
		public static final int btn_scan=0x7f0d006f;
		public static final int btn_search=0x7f0d0189;
		public static final int btn_selectall=0x7f0d010b;
		public static final int btn_send=0x7f0d0205;
		public static final int btn_send_remote=0x7f0d01f6;
		public static final int btn_sendmessage=0x7f0d019b;
		public static final int btn_setMax_Min=0x7f0d0137;
		public static final int btn_set_version_ok=0x7f0d048e;
		public static final int btn_setting=0x7f0d035a;
		public static final int btn_setting_freedom=0x7f0d047d;
		public static final int btn_setting_horizontal=0x7f0d047e;
		public static final int btn_setting_imperial=0x7f0d0432;
		public static final int btn_setting_metric=0x7f0d0431;
		public static final int btn_setting_vertical=0x7f0d047f;
		public static final int btn_share=0x7f0d020e;
		public static final int btn_spinner_down=0x7f0d03b5;
		public static final int btn_statement=0x7f0d0484;
		public static final int btn_stop=0x7f0d016f;
		public static final int btn_stop_record=0x7f0d0184;
		public static final int btn_submit_password=0x7f0d03bc;
		public static final int btn_theme_setting=0x7f0d044d;
		public static final int btn_timeout_remind=0x7f0d048a;
		public static final int btn_tools=0x7f0d0358;
		public static final int btn_translation=0x7f0d0138;
		public static final int btn_update=0x7f0d011d;
		public static final int btn_upgrade=0x7f0d0356;
		public static final int btn_upload_log=0x7f0d0434;
		public static final int btn_user_manual=0x7f0d027b;
		public static final int btn_value=0x7f0d0136;
		public static final int btn_value_confirm=0x7f0d017e;
		public static final int btn_wifiprint_setting=0x7f0d044a;
		public static final int btnhelp=0x7f0d00ab;
		public static final int btnpdf=0x7f0d0416;
		public static final int btnrefresh=0x7f0d0083;
		public static final int btntxt=0x7f0d0417;
		public static final int but_mine_email=0x7f0d00ea;
		public static final int but_mine_phone=0x7f0d00ec;
		public static final int butscan=0x7f0d00a1;
		public static final int button1=0x7f0d00e6;
		public static final int button2=0x7f0d02fd;
		public static final int button3=0x7f0d02fe;
		public static final int button_comfirm=0x7f0d0352;
		public static final int button_jump=0x7f0d0317;
		public static final int button_later=0x7f0d0349;
		public static final int button_toupdate=0x7f0d0348;
		public static final int button_trial_confirm=0x7f0d0243;
		public static final int button_trial_no=0x7f0d0242;
		public static final int button_trial_yes=0x7f0d0241;
		public static final int cancelBtn=0x7f0d0301;
		public static final int cancel_btn2=0x7f0d0331;
		public static final int cancle=0x7f0d03be;
		public static final int carIconContainer=0x7f0d022c;
		public static final int car_brand_vin=0x7f0d03ee;
		public static final int car_displacement=0x7f0d03ed;
		public static final int car_engine_num=0x7f0d03ea;
		public static final int car_face=0x7f0d015e;
		public static final int car_face_line=0x7f0d015f;
		public static final int car_gearbox_type=0x7f0d03ec;
		public static final int car_group_noti_area=0x7f0d0149;
		public static final int car_group_noti_text=0x7f0d014a;
		public static final int car_icon=0x7f0d00fb;
		public static final int car_logo=0x7f0d0108;
		public static final int car_message=0x7f0d01fe;
		public static final int car_name=0x7f0d00fc;
		public static final int car_name_zh=0x7f0d0109;
		public static final int car_number=0x7f0d01fb;
		public static final int car_producing_year=0x7f0d03eb;
		public static final int car_type=0x7f0d03e8;
		public static final int car_vehicle=0x7f0d03e9;
		public static final int carver_title=0x7f0d022d;
		public static final int catalog=0x7f0d00f6;
		public static final int cb_company_address=0x7f0d03a9;
		public static final int cb_fax=0x7f0d03ad;
		public static final int cb_feedback_log_choice=0x7f0d0457;
		public static final int cb_feedback_logfile_choice=0x7f0d03ca;
		public static final int cb_garage_name=0x7f0d03a7;
		public static final int cb_item_select=0x7f0d0289;
		public static final int cb_list_select=0x7f0d02a9;
		public static final int cb_list_select_container=0x7f0d0390;
		public static final int cb_password=0x7f0d0379;
		public static final int cb_plate_number=0x7f0d03af;
		public static final int cb_serialno=0x7f0d0378;
		public static final int cb_telephone=0x7f0d03ab;
		public static final int cb_tip=0x7f0d030f;
		public static final int cbox_item=0x7f0d0120;
		public static final int chart=0x7f0d02a8;
		public static final int chat_bg=0x7f0d0143;
		public static final int chat_bottom_layout=0x7f0d0147;
		public static final int chat_btn_select=0x7f0d014e;
		public static final int chat_btn_send_text=0x7f0d0152;
		public static final int chat_btn_send_voice=0x7f0d0155;
		public static final int chat_btn_text=0x7f0d0154;
		public static final int chat_btn_voice=0x7f0d0150;
		public static final int chat_content=0x7f0d001b;
		public static final int chat_edit_input=0x7f0d0151;
		public static final int chat_item_card=0x7f0d001f;
		public static final int chat_item_card_image=0x7f0d0020;
		public static final int chat_item_card_text=0x7f0d0021;
		public static final int chat_item_carlogo=0x7f0d001d;
		public static final int chat_item_carlogo_text=0x7f0d001e;
		public static final int chat_item_error=0x7f0d0023;
		public static final int chat_item_face=0x7f0d0025;
		public static final int chat_item_face_image=0x7f0d0026;
		public static final int chat_item_head=0x7f0d0019;
		public static final int chat_item_head_leader=0x7f0d001a;
		public static final int chat_item_map=0x7f0d0027;
		public static final int chat_item_map_image=0x7f0d0028;
		public static final int chat_item_map_text=0x7f0d0029;
		public static final int chat_item_match=0x7f0d002a;
		public static final int chat_item_match_button=0x7f0d002c;
		public static final int chat_item_match_text=0x7f0d002b;
		public static final int chat_item_media=0x7f0d002d;
		public static final int chat_item_milestone=0x7f0d0031;
		public static final int chat_item_milestone_button=0x7f0d0033;
		public static final int chat_item_milestone_text=0x7f0d0032;
		public static final int chat_item_nickname=0x7f0d001c;
		public static final int chat_item_other_file=0x7f0d002f;
		public static final int chat_item_other_image=0x7f0d002e;
		public static final int chat_item_other_image_name=0x7f0d0030;
		public static final int chat_item_progress=0x7f0d0024;
		public static final int chat_item_text=0x7f0d0034;
		public static final int chat_item_text_text=0x7f0d0035;
		public static final int chat_item_time=0x7f0d0018;
		public static final int chat_item_voice=0x7f0d0037;
		public static final int chat_item_voice_image=0x7f0d0038;
		public static final int chat_item_voice_logo=0x7f0d0039;
		public static final int chat_item_voice_text=0x7f0d003a;
		public static final int chat_list_foot_content=0x7f0d035c;
		public static final int chat_list_header_content=0x7f0d035d;
		public static final int chat_list_view=0x7f0d0146;
		public static final int chat_notify_text=0x7f0d0036;
		public static final int chat_select_layout=0x7f0d0156;
		public static final int chat_status=0x7f0d0022;
		public static final int chat_text_layout=0x7f0d014f;
		public static final int chat_voice_layout=0x7f0d0153;
		public static final int chat_warning=0x7f0d0145;
		public static final int chatwindow_name=0x7f0d0090;
		public static final int check=0x7f0d009d;
		public static final int checkBox1=0x7f0d031a;
        public static final int year_layout = 2131559580;
        public static final int yellow_face = 2131558745;
        public static final int zipcode = 2131559264;
        public static final int client_parent = 0x7f0d04c1;
        public static final int client_userimage = 0x7f0d04c2;
        public static final int client_username = 0x7f0d04c3;
        public static final int combinedGraphContainer = 0x7f0d04c4;
        public static final int common_question_answer = 0x7f0d04c5;
        public static final int confict_hit = 0x7f0d04c6;
        public static final int currentValue_contrain = 0x7f0d04c7;
        public static final int datastream_container = 0x7f0d04c8;
        public static final int description = 0x7f0d04c9;
        public static final int detail_carname = 0x7f0d04ca;
        public static final int detail_email = 0x7f0d04cb;
        public static final int detail_mainname = 0x7f0d04cc;
        public static final int detail_mobile = 0x7f0d04cd;
        public static final int detail_nickname = 0x7f0d04ce;
        public static final int detail_notename = 0x7f0d04cf;
        public static final int detail_regional = 0x7f0d04d0;
        public static final int detail_sex = 0x7f0d04d1;
        public static final int detail_signature = 0x7f0d04d2;
        public static final int detail_usericon = 0x7f0d04d3;
        public static final int detail_username = 0x7f0d04d4;
        public static final int dialog_ll = 0x7f0d04d5;
        public static final int dialog_message = 0x7f0d04d6;
        public static final int dialog_record_cancle = 0x7f0d04d7;
        public static final int dialog_record_mike = 0x7f0d04d8;
        public static final int dialog_record_text = 0x7f0d04d9;
        public static final int edit_password = 0x7f0d04da;
        public static final int edit_serianumber = 0x7f0d04db;
        public static final int edit_username = 0x7f0d04dc;
        public static final int edit_usernameormail = 0x7f0d04dd;
        public static final int edit_verify_dcode = 0x7f0d04de;
        public static final int et_input = 0x7f0d04df;
        public static final int et_input_show = 0x7f0d04e0;
        public static final int et_result = 0x7f0d04e1;
        public static final int face_image = 0x7f0d04e2;
        public static final int face_name = 0x7f0d04e3;
        public static final int fl_content = 0x7f0d00ce;
        public static final int function_display = 0x7f0d04e4;
        public static final int golo_fragment_container = 0x7f0d04e5;
        public static final int golo_title_attention = 0x7f0d04e6;
        public static final int golo_title_bind = 0x7f0d04e7;
        public static final int golo_title_order = 0x7f0d04e8;
        public static final int golo_title_tip = 0x7f0d04e9;
        public static final int golo_viewPager = 0x7f0d04ea;
        public static final int gridGraphContainer = 0x7f0d04eb;
        public static final int gridview = 0x7f0d04ec;
        public static final int gridview_select = 0x7f0d04ed;
        public static final int guidePages = 0x7f0d04ee;
        public static final int head_title = 0x7f0d04ef;
        public static final int help_Q2A_container = 0x7f0d04f0;
        public static final int horizontal_gridview = 0x7f0d04f1;
        public static final int icon = 0x7f0d04f2;
        public static final int icon_face = 0x7f0d04f3;
        public static final int im_picture_preview_button = 0x7f0d04f4;
        public static final int im_picture_preview_image = 0x7f0d04f5;
        public static final int img_icon = 0x7f0d04f6;
        public static final int img_sex = 0x7f0d04f7;
        public static final int img_tip = 0x7f0d04f8;
        public static final int img_tip_new = 0x7f0d04f9;
        public static final int item_specia_layout = 0x7f0d04fa;
        public static final int last_msg_text = 0x7f0d04fb;
        public static final int last_msg_time = 0x7f0d04fc;
        public static final int layout_carinfo = 0x7f0d04fd;
        public static final int layout_fragment_contanier = 0x7f0d04fe;
        public static final int layout_ini = 0x7f0d04ff;
        public static final int layout_signature = 0x7f0d0500;
        public static final int lin_customer = 0x7f0d0501;
        public static final int lin_newcustomer = 0x7f0d0502;
        public static final int linear_attention = 0x7f0d0503;
        public static final int linear_bind = 0x7f0d0504;
        public static final int linear_button_bottom = 0x7f0d0505;
        public static final int linear_contentIconIndicator = 0x7f0d0506;
        public static final int linear_contentPanel = 0x7f0d0507;
        public static final int linear_info = 0x7f0d0508;
        public static final int linear_info_history = 0x7f0d0509;
        public static final int linear_loading = 0x7f0d050a;
        public static final int linear_message = 0x7f0d050b;
        public static final int linear_order = 0x7f0d050c;
        public static final int linear_remote = 0x7f0d050d;
        public static final int linear_signature = 0x7f0d050e;
        public static final int linear_tip = 0x7f0d050f;
        public static final int linearlayout_bottom_btn = 0x7f0d0510;
        public static final int list_report_file = 0x7f0d0511;
        public static final int lv_carver = 0x7f0d0512;
        public static final int lv_histroy = 0x7f0d0513;
        public static final int mode_select_image = 0x7f0d0514;
        public static final int mode_select_name = 0x7f0d0515;
        public static final int module_header = 0x7f0d0516;
        public static final int module_item = 0x7f0d0517;
        public static final int module_item_header = 0x7f0d0518;
        public static final int module_item_title = 0x7f0d0519;
        public static final int module_q2_a_item = 0x7f0d051a;
        public static final int module_q2_a_item_header = 0x7f0d051b;
        public static final int module_q2_a_item_title = 0x7f0d051c;
        public static final int module_title = 0x7f0d051d;
        public static final int new_msg = 0x7f0d051e;
        public static final int no_read = 0x7f0d051f;
        public static final int online_status = 0x7f0d0520;
        public static final int order_type = 0x7f0d0521;
        public static final int order_you = 0x7f0d0522;
        public static final int pop_tv = 0x7f0d0523;
        public static final int ratingBar_gobal = 0x7f0d0524;
        public static final int remind_refresh_listview = 0x7f0d0525;
        public static final int rl_about_statment = 0x7f0d0526;
        public static final int rl_about_version = 0x7f0d0527;
        public static final int rl_large_graph = 0x7f0d0528;
        public static final int searchBtn = 0x7f0d0529;
        public static final int search_listview = 0x7f0d052a;
        public static final int search_new = 0x7f0d052b;
        public static final int send_msg = 0x7f0d052c;
        public static final int showMaxMinValue = 0x7f0d052d;
        public static final int sidebar_list = 0x7f0d052e;
        public static final int sidebar_show = 0x7f0d052f;
        public static final int standValue = 0x7f0d0530;
        public static final int statue = 0x7f0d0531;
        public static final int sys = 0x7f0d0532;
        public static final int tabs = 0x7f0d0533;
        public static final int text_skip = 0x7f0d0534;
        public static final int tip_name = 0x7f0d0535;
        public static final int title = 0x7f0d00cb;
        public static final int title_carname = 0x7f0d0536;
        public static final int title_contrain = 0x7f0d0537;
        public static final int title_email = 0x7f0d0538;
        public static final int title_letter = 0x7f0d0539;
        public static final int title_letter_linear = 0x7f0d053a;
        public static final int title_letter_padding = 0x7f0d053b;
        public static final int title_mobile = 0x7f0d053c;
        public static final int title_nickname = 0x7f0d053d;
        public static final int title_path = 0x7f0d053e;
        public static final int title_regional = 0x7f0d053f;
        public static final int title_sex = 0x7f0d0540;
        public static final int title_username = 0x7f0d0541;
        public static final int tv_agree = 0x7f0d0542;
        public static final int tv_appraise_content = 0x7f0d0543;
        public static final int tv_attitude = 0x7f0d0544;
        public static final int tv_car_name = 0x7f0d0545;
        public static final int tv_car_num = 0x7f0d0546;
        public static final int tv_car_vin = 0x7f0d0547;
        public static final int tv_carname = 0x7f0d0548;
        public static final int tv_carnum = 0x7f0d0549;
        public static final int tv_carstyle = 0x7f0d054a;
        public static final int tv_carver = 0x7f0d054b;
        public static final int tv_content = 0x7f0d054c;
        public static final int tv_created = 0x7f0d054d;
        public static final int tv_currentValue = 0x7f0d054e;
        public static final int tv_date = 0x7f0d054f;
        public static final int tv_description = 0x7f0d0550;
        public static final int tv_diagnose_time = 0x7f0d0551;
        public static final int tv_fault_code = 0x7f0d0552;
        public static final int tv_forget = 0x7f0d0553;
        public static final int tv_head_title = 0x7f0d0554;
        public static final int tv_info = 0x7f0d0555;
        public static final int tv_info_history = 0x7f0d0556;
        public static final int tv_ini_text = 0x7f0d0557;
        public static final int tv_ini_title = 0x7f0d0558;
        public static final int tv_list_title = 0x7f0d0559;
        public static final int tv_master_name = 0x7f0d055a;
        public static final int tv_message = 0x7f0d055b;
        public static final int tv_name = 0x7f0d055c;
        public static final int tv_page_number_current = 0x7f0d055d;
        public static final int tv_page_number_total = 0x7f0d055e;
        public static final int tv_refuse = 0x7f0d055f;
        public static final int tv_regist = 0x7f0d0560;
        public static final int tv_report_title = 0x7f0d0561;
        public static final int tv_report_type_name = 0x7f0d0562;
        public static final int tv_serve = 0x7f0d0563;
        public static final int tv_set_about_headtext = 0x7f0d0564;
        public static final int tv_signature = 0x7f0d0565;
        public static final int tv_skill = 0x7f0d0566;
        public static final int tv_statement_content = 0x7f0d0567;
        public static final int tv_tip_name = 0x7f0d0568;
        public static final int tv_title = 0x7f0d0569;
        public static final int tv_unit = 0x7f0d056a;
        public static final int tv_veryficode = 0x7f0d056b;
        public static final int unit = 0x7f0d056c;
        public static final int value = 0x7f0d056d;
        public static final int viewPager = 0x7f0d056e;
        public static final int vinscan_list = 0x7f0d056f;
        public static final int warn_content = 0x7f0d0570;
        public static final int main_menu = 0x7f0d1000;
        public static final int lv_menu = 0x7f0d1700;
        public static final int lv_faultcode = 0x7f0d1701;
        public static final int lv_activetest = 0x7f0d1702;
        public static final int gallery_activetest = 0x7f0d1703;
        public static final int lv_speciafunction = 0x7f0d1704;
        public static final int layout_speciafunction_title = 0x7f0d1705;
        public static final int gallery_speciafunction = 0x7f0d1706;
        public static final int bluetooth_listview = 0x7f0d1400;
        public static final int bluetooth_status = 0x7f0d1401;
        public static final int btn_serialport = 0x7f0d1402;
        public static final int layout_head = 0x7f0d1100;
        public static final int radiogroup_head = 0x7f0d1101;
        public static final int lv_help_function = 0x7f0d1800;
        public static final int btn_apply_setting = 0x7f0d1801;
        public static final int btn_orientation_setting = 0x7f0d1802;
        public static final int btn_identifix_setting = 0x7f0d1803;
        public static final int btn_timeout_remind_setting = 0x7f0d1804;
        public static final int btn_theme_redrose = 0x7f0d1805;
        public static final int btn_theme_blueviolet = 0x7f0d1806;
        public static final int btn_theme_greengrassland = 0x7f0d1807;
        public static final int im_message_video = 0x7f0d1b00;
        public static final int chat_select_pager = 0x7f0d1b01;
        public static final int goose_face = 0x7f0d1b02;
        public static final int gay_face = 0x7f0d1b03;
        public static final int chat_face_tabs = 0x7f0d1b04;
        public static final int edit_vin = 0x7f0d1900;
        public static final int edit_confirm_password = 0x7f0d1a00;
        public static final int edit_email = 0x7f0d1a01;
        public static final int et_max_value = 0x7f0d1c00;
        public static final int et_min_value = 0x7f0d1c01;
        public static final int btn_datastream_replay = 0x7f0d1c02;
        public static final int tv_replay_frame = 0x7f0d1c03;
        public static final int search_button = 0x7f0d1d00;
        public static final int search_keyword = 0x7f0d1d01;
        public static final int search_result = 0x7f0d1d02;
        public static final int downloadbin_hit = 0x7f0d2000;
        public static final int downloadbin_progress = 0x7f0d2001;
        public static final int downloadbin_rotio = 0x7f0d2002;
        public static final int btn_downloadbin_upgrade = 0x7f0d2003;
    }

    public static final class string {
        public static final int ACURA = 2131165881;
        public static final int ACURA_zh = 2131165880;
        public static final int ALTO = 2131165397;
        public static final int ALTO_zh = 2131165396;
        public static final int AOKESI = 2131165399;
        public static final int AOKESI_zh = 2131165398;
        public static final int AUDI = 2131165829;
        public static final int AUDI_zh = 2131165828;
        public static final int AUSTFORD = 2131165805;
        public static final int AUSTFORD_zh = 2131165804;
        public static final int AUSTHOLDEN = 2131165807;
        public static final int AUSTHOLDEN_zh = 2131165806;
        public static final int AUTOSEARCH = 2131165375;
        public static final int AUTOSEARCH_zh = 2131165374;
        public static final int BAIC = 2131165401;
        public static final int BAIC_zh = 2131165400;
        public static final int BAOLONG = 2131165403;
        public static final int BAOLONG_zh = 2131165402;
        public static final int BEILV = 2131165405;
        public static final int BEILV_zh = 2131165404;
        public static final int BEIQIZY = 2131165409;
        public static final int BEIQIZY_zh = 2131165408;
        public static final int BEIQI_TY = 2131165407;
        public static final int BEIQI_TY_zh = 2131165406;
        public static final int BENZ = 2131165831;
        public static final int BENZNAPA = 2131165809;
        public static final int BENZNAPA_zh = 2131165808;
        public static final int BENZ_zh = 2131165830;
        public static final int BJCAZY = 2131165411;
		public static final int connector_fill_in_serialno=0x7f07041e;
		public static final int connector_fill_in_vercode=0x7f07041f;
		public static final int connector_getactivatetime_failure=0x7f070418;
		public static final int connector_need_activate=0x7f070517;
		public static final int connector_no_sales_record=0x7f070419;
		public static final int connector_product_notexists=0x7f070525;
		public static final int connector_registcode_tips=0x7f07051f;
		public static final int connector_registcode_tips_abbr=0x7f070521;
		public static final int connector_register_code=0x7f070518;
		public static final int connector_registered=0x7f07041a;
		public static final int connector_registered_by_others=0x7f07041c;
		public static final int connector_reset_fail_process_tips=0x7f0705ba;
		public static final int connector_serial_tips=0x7f07051e;
		public static final int connector_serial_tips_abbr=0x7f070520;
		public static final int connector_serialno_wrong=0x7f070516;
		public static final int connector_vercode_detail=0x7f070421;
		public static final int connector_vercode_error=0x7f07041b;
		public static final int connetfailed=0x7f07003c;
		public static final int connetok=0x7f07003b;
		public static final int conneting=0x7f07003a;
		public static final int connetwifiprinter=0x7f070020;
		public static final int connettolan=0x7f070053;
		public static final int consult_add_reward_info=0x7f0706be;
		public static final int consult_cancel_reward_info=0x7f0706c7;
		public static final int consult_hongbao=0x7f0706a2;
		public static final int consult_hongbao_2=0x7f0706a3;
		public static final int consult_hongbao_hint=0x7f0706a1;
		public static final int consult_i_reply=0x7f0706bc;
		public static final int continue_update=0x7f07055d;
		public static final int conversion=0x7f070464;
		public static final int copy_string=0x7f0706b7;
		public static final int crash_hint=0x7f0700bc;
		public static final int curConnet=0x7f07002f;
		public static final int curConnet1=0x7f070030;
		public static final int cur_version_txt=0x7f0703c5;
		public static final int curnotConnet=0x7f07003e;
		public static final int current_location=0x7f07069d;
		public static final int custom_diaglog_message=0x7f0704e6;
		public static final int custom_diaglog_title=0x7f0704e5;
		public static final int custom_face=0x7f070637;
		public static final int customer_exist_ask=0x7f070566;
		public static final int customer_viplist_not_found=0x7f070501;
		public static final int data_sex=0x7f070606;
		public static final int datastream_record_create_err=0x7f0705c1;
		public static final int datastream_record_create_file_err=0x7f0703a3;
		public static final int datastream_record_rec_short_fail=0x7f0703a4;
		public static final int datastream_record_rec_success=0x7f0703a5;
		public static final int datastream_record_recording_dont_exit=0x7f0703a1;
		public static final int datastream_record_write_basicinfo_err=0x7f0703a2;
		public static final int day=0x7f0700af;
		public static final int db_faile=0x7f070077;
		public static final int demo_no=0x7f0705e5;
		public static final int demo_yes=0x7f0705e4;
		public static final int description_face_image_gay=0x7f07031b;
		public static final int description_face_image_raddit=0x7f07031e;
		public static final int description_select_grid=0x7f070318;
		public static final int description_select_layout=0x7f070317;
		public static final int detail_golo_nikename=0x7f0705a8;
		public static final int diag_tip_translating=0x7f070645;
		public static final int diagloghistory_btn=0x7f0705e8;
		public static final int diagloghistory_done=0x7f0705ef;
		public static final int diagloghistory_feedbacktime=0x7f0705e9;
		public static final int diagloghistory_inprocess=0x7f0705ee;
		public static final int diagloghistory_inputContent=0x7f0705eb;
		public static final int diagloghistory_logname=0x7f0705ea;
		public static final int diagloghistory_pending=0x7f0705ed;
		public static final int diagloghistory_tittle=0x7f0705e7;
		public static final int diagloghistorydetail_analysis=0x7f0705f2;
		public static final int diagloghistorydetail_errorMessage=0x7f0705f1;
		public static final int diagloghistorydetail_remark=0x7f0705f0;
		public static final int diagloghistorydetail_tittle=0x7f0705ec;
		public static final int diagloghistorydetail_userOperatePath=0x7f0705f3;
		public static final int diagnose_all_title=0x7f070345;
		public static final int diagnose_america_title=0x7f070341;
		public static final int diagnose_asia_title=0x7f070343;
		public static final int diagnose_china_title=0x7f070344;
		public static final int diagnose_consult_handbook=0x7f0703b4;
		public static final int diagnose_europe_title=0x7f070342;
		public static final int diagnose_favorites_title=0x7f070347;
		public static final int diagnose_heavyduty_title=0x7f070598;
		public static final int diagnose_log_prompt=0x7f070551;
		public static final int diagnose_log_switch_txt=0x7f0704e7;
		public static final int diagnose_report_add_information=0x7f07065a;
		public static final int diagnose_report_address=0x7f0703ac;
		public static final int diagnose_report_carname=0x7f0703b2;
		public static final int diagnose_report_caruser=0x7f070658;
		public static final int diagnose_report_carver=0x7f0703b3;
		public static final int diagnose_report_create_file_err=0x7f0703aa;
		public static final int diagnose_report_create_pdf_file_err=0x7f070653;
		public static final int diagnose_report_date=0x7f0703b0;
		public static final int diagnose_report_logo=0x7f07065b;
		public static final int diagnose_report_odo=0x7f07067f;
		public static final int diagnose_report_plate_number=0x7f0703b1;
		public static final int diagnose_report_repairplant=0x7f0703ab;
		public static final int diagnose_report_saved_success=0x7f070659;
		public static final int diagnose_report_serialnum=0x7f0703af;
		public static final int diagnose_report_tel=0x7f0703ad;
		public static final int diagnose_report_telmail=0x7f0703ae;
		public static final int diagnose_report_tester=0x7f070657;
		public static final int diagnose_report_testpath=0x7f070656;
		public static final int diagnose_reset_title=0x7f070348;
		public static final int diagnose_software_remind_txt=0x7f070452;
		public static final int diagnosticLog_create_file_err=0x7f07056a;
		public static final int dialog_content_delthissoftfile=0x7f07034c;
		public static final int dialog_content_demo_connect=0x7f07034b;
		public static final int dialog_datastream_over_maxpage=0x7f0703be;
		public static final int dialog_diagnose_change_version=0x7f0705c3;
		public static final int dialog_diagnose_exit=0x7f070346;
		public static final int dialog_exit_function=0x7f0703bd;
		public static final int dialog_google_service_tip=0x7f0700ab;
		public static final int dialog_google_service_title=0x7f0700aa;
		public static final int dialog_input_no_null=0x7f070015;
		public static final int dialog_log_file_not_found=0x7f070016;
		public static final int dialog_log_file_size_overflow=0x7f070017;
		public static final int dialog_log_io_exception=0x7f070018;
		public static final int dialog_long_time_wait_error=0x7f07053b;
		public static final int dialog_no_picture=0x7f070014;
		public static final int dialog_remotediag_handler_00=0x7f070394;
		public static final int dialog_remotediag_handler_01=0x7f070395;
		public static final int dialog_remotediag_handler_02=0x7f070396;
		public static final int dialog_remotediag_handler_03=0x7f070397;
		public static final int dialog_remotediag_handler_04=0x7f070398;
		public static final int dialog_remotediag_handler_05=0x7f070399;
		public static final int dialog_remotediag_handler_06=0x7f07039a;
		public static final int dialog_remotediag_handler_07=0x7f07039b;
		public static final int dialog_remotediag_handler_08=0x7f07039c;
		public static final int dialog_remotediag_handler_09=0x7f07039d;
		public static final int dialog_remotediag_handler_0A=0x7f07039e;
		public static final int dialog_remotediag_handler_0B=0x7f07039f;
		public static final int dialog_remotediag_handler_MSG_ExitTip=0x7f0703a0;
		public static final int dialog_remotediag_handler_title=0x7f070393;
		public static final int dialog_title_default=0x7f070349;
		public static final int dialog_title_help=0x7f07034a;
		public static final int dialog_wait_content=0x7f070013;
		public static final int dialog_wait_title=0x7f070012;
		public static final int diy_firmware_update=0x7f0703c1;
		public static final int dont_scroll_page_in_remote=0x7f07066c;
		public static final int double_forced_exit_load=0x7f070019;
		public static final int down_continue_txt=0x7f0703ce;
		public static final int down_name_txt=0x7f0703c9;
		public static final int down_progress_txt=0x7f0703cb;
		public static final int down_retry_txt=0x7f0703cf;
		public static final int down_state_0=0x7f0703d0;
		public static final int down_state_1=0x7f0703d1;
		public static final int down_state_2=0x7f0703d2;
		public static final int down_state_3=0x7f0703d3;
		public static final int down_state_4=0x7f0703d4;
		public static final int down_state_5=0x7f0703d5;
		public static final int down_state_6=0x7f0703d6;
		public static final int down_state_7=0x7f0703d7;
		public static final int down_state_8=0x7f0703d8;
		public static final int down_state_txt=0x7f0703cc;
		public static final int down_statistics_txt=0x7f0703c8;
		public static final int down_stop_txt=0x7f0703cd;
		public static final int down_version_txt=0x7f0703ca;
		public static final int download_upgrade_fail=0x7f0703ba;
		public static final int download_upgrade_file_not_exist=0x7f07059e;
		public static final int download_upgrade_finish=0x7f0703bb;
		public static final int download_upgrade_reset_connector_fail=0x7f07059f;
		public static final int download_upgrade_reset_dpu_fail=0x7f07059a;
		public static final int download_upgrade_send_update_fail=0x7f07059b;
		public static final int download_upgrade_set_address_and_size_fail=0x7f07059d;
		public static final int download_upgrade_set_baudrate_fail=0x7f07059c;
		public static final int downloadbin_exit_hit=0x7f0703bc;
		public static final int downloadbin_force_upgrade=0x7f0703b9;
		public static final int downloadbin_reupgrade_label=0x7f070613;
		public static final int downloadbin_upgrade=0x7f0703b5;
		public static final int downloadbin_upgrade_hit=0x7f0703b7;
		public static final int downloadbin_upgrade_label=0x7f0703b6;
		public static final int downloadbin_upgrade_success_hit=0x7f0703b8;
		public static final int emergency_addmoney_notnull=0x7f0706c6;
		public static final int emergency_extant=0x7f0706bf;
		public static final int emergency_fifty=0x7f0706c4;
		public static final int emergency_forty=0x7f0706c3;
		public static final int emergency_nearby_car=0x7f0706ac;
		public static final int emergency_ten=0x7f0706c0;
		public static final int emergency_thirty=0x7f0706c2;
		public static final int emergency_twenty=0x7f0706c1;
		public static final int emergency_whatyouwant=0x7f07069b;
		public static final int ensure=0x7f070321;
		public static final int enter_demo=0x7f07063f;
		public static final int error_im_ver=0x7f070616;
		public static final int error_roles=0x7f070669;
		public static final int event_cancel=0x7f0700a1;
		public static final int event_detail=0x7f0706bd;
		public static final int event_message_tips=0x7f070726;
		public static final int event_on=0x7f0700a0;
		public static final int event_time_on=0x7f0700a3;
		public static final int event_timeout=0x7f0700a2;
		public static final int existing_customer=0x7f070568;
		public static final int exit_choose_file=0x7f070650;
		public static final int exit_hint=0x7f07001b;
		public static final int exit_wait_content=0x7f07001d;
		public static final int exitbtn=0x7f07006a;
		public static final int expired_prompt=0x7f0703e4;
		public static final int expired_prompt_title=0x7f0703e2;
		public static final int face_description=0x7f070316;
		public static final int face_page_num=0x7f070319;
		public static final int face_page_num_car=0x7f07031d;
		public static final int face_page_num_gay=0x7f07031c;
		public static final int face_page_num_goose=0x7f07031a;
		public static final int factory_mode=0x7f07055a;
		public static final int factory_restrict=0x7f070537;
		public static final int fail_to_request_address=0x7f07055e;
		public static final int failed_get_diagnose_log=0x7f0705a2;
		public static final int failed_get_diagnose_log_with_timeout=0x7f0705f4;
		public static final int failed_to_get_user_info=0x7f070655;
		public static final int fault_fittings=0x7f070644;
		public static final int faultcode_search_key=0x7f0703a9;
		public static final int favor_picture=0x7f07062e;
		public static final int feedback=0x7f07001a;
		public static final int feedback_information_content=0x7f07044a;
		public static final int feedback_information_prompt=0x7f070449;
		public static final int find_password_hint_username_or_email=0x7f0704ac;
		public static final int find_password_input_error=0x7f0704d1;
		public static final int find_password_prompt_input=0x7f0704d0;
		public static final int find_printer=0x7f070049;
		public static final int find_wait=0x7f070324;
		public static final int findhotspot=0x7f07004d;
		public static final int findptHotFail=0x7f070055;
		public static final int finish=0x7f07049e;
		public static final int fittings_search=0x7f07064a;
		public static final int focus_customer_txt=0x7f070502;
		public static final int forum_reply_input_body=0x7f070724;
		public static final int fragment_title_activetest=0x7f070356;
		public static final int fragment_title_agingwindow=0x7f070350;
		public static final int fragment_title_combinemenu=0x7f070355;
		public static final int fragment_title_datastreamselect=0x7f07034d;
		public static final int fragment_title_datastreamshow=0x7f07034f;
		public static final int fragment_title_diagnosemenu=0x7f070351;
		public static final int fragment_title_faultcodeshow=0x7f070353;
		public static final int fragment_title_powerbalance=0x7f070610;
		public static final int fragment_title_reprot_remote=0x7f070544;
		public static final int fragment_title_reprotshow=0x7f070352;
		public static final int fragment_title_selectcarver=0x7f07034e;
		public static final int fragment_title_speciafunction=0x7f070354;
		public static final int friend_verification=0x7f070670;
		public static final int friends=0x7f070660;
		public static final int friends_input_format_success=0x7f0706ca;
		public static final int get_data_fail=0x7f070500;
		public static final int get_identify_code_fail_prompt=0x7f0704c7;
		public static final int get_identify_code_fail_prompt_10001=0x7f0704c2;
		public static final int get_identify_code_fail_prompt_110001=0x7f0704c3;
		public static final int get_identify_code_fail_prompt_110002=0x7f0704c4;
		public static final int get_identify_code_fail_prompt_110003=0x7f0704c6;
		public static final int get_identify_code_fail_prompt_30009=0x7f0704c5;
		public static final int get_identify_code_fail_prompt_default=0x7f0704c8;
		public static final int get_identify_code_head=0x7f0704e2;
		public static final int get_sn_failed=0x7f070594;
		public static final int get_sn_tips=0x7f070593;
		public static final int get_validcode=0x7f0704a6;
		public static final int getsoftinfofailed=0x7f0705c2;
		public static final int golo_attetion_title=0x7f0703ec;
		public static final int golo_bind_title=0x7f0703eb;
		public static final int golo_detail_getdetail_fail=0x7f070574;
		public static final int golo_detial_sendmessage=0x7f07056f;
		public static final int golo_detial_title_car=0x7f070570;
		public static final int golo_detial_title_signature=0x7f070571;
		public static final int golo_detial_title_tag=0x7f070572;
		public static final int golo_detial_title_tel=0x7f070573;
		public static final int golo_order_title=0x7f0703ea;
		public static final int gps_open_prompt=0x7f070085;
		public static final int gre_cancel=0x7f07069e;
		public static final int heavyduty_not_support=0x7f07064d;
		public static final int hello_world=0x7f07032a;
		public static final int help=0x7f07003f;
		public static final int helpPage1=0x7f07006b;
		public static final int helpPage2=0x7f07006c;
		public static final int helpPage3=0x7f07006d;
		public static final int helpPage4=0x7f07006e;
		public static final int help_common_question_answer=0x7f07044e;
		public static final int help_function_display=0x7f07044d;
		public static final int help_golo_guide=0x7f070451;
		public static final int help_null_data=0x7f0703a8;
		public static final int help_quick_start=0x7f07044f;
		public static final int help_user_manual=0x7f070450;
		public static final int help_text=0x7f07004b;
		public static final int hint_remote_report=0x7f070546;
		public static final int history_clear_history_record=0x7f0705f5;
		public static final int histroy_message=0x7f070741;
		public static final int hongbao_use_over_limit=0x7f0706c9;
		public static final int http_time_out=0x7f070073;
		public static final int identifix_dialog_checkbox=0x7f0704f2;
		public static final int identifix_dialog_tips=0x7f0704f1;
		public static final int identifix_no_browser=0x7f0704f4;
		public static final int identify_send_to_email=0x7f0704d7;
		public static final int if_connect_bluetooth_left_btn=0x7f0705b4;
		public static final int if_connect_bluetooth_message=0x7f0705b3;
		public static final int if_connect_bluetooth_right_btn=0x7f0705b5;
		public static final int iflogout=0x7f0704de;
		public static final int imWait=0x7f070088;
		public static final int img_yes=0x7f07007e;
		public static final int imperial=0x7f070466;
		public static final int inputUUID=0x7f07005f;
		public static final int input_your_verification=0x7f070679;
		public static final int input_your_verification_default=0x7f07067a;
		public static final int internet_access_ask=0x7f07053c;
		public static final int internet_setup=0x7f07056d;
		public static final int invalid_freeze=0x7f070363;
		public static final int invite_remotediag=0x7f070664;
		public static final int is_agree_to_control_remote=0x7f070667;
		public static final int is_use_rightnow_soft=0x7f070666;
		public static final int joint_activate=0x7f07048f;
		public static final int joint_activate_hint_identify_code=0x7f070491;
		public static final int joint_activate_hint_seria_number=0x7f070490;
		public static final int joint_activate_skip=0x7f070493;
		public static final int joint_activate_skipskip=0x7f070492;
		public static final int lastest_version_num_txt=0x7f070590;
		public static final int later_update=0x7f0704a9;
		public static final int load_data_failed=0x7f070729;
		public static final int load_data_null=0x7f0706b1;
		public static final int loading_login=0x7f070071;
		public static final int login=0x7f070469;
		public static final int login_button=0x7f070478;
		public static final int login_conflict_dialog_content=0x7f0704e4;
		public static final int login_conflict_dialog_hit=0x7f07055b;
		public static final int login_conflict_dialog_title=0x7f0704e3;
		public static final int login_fail=0x7f07047f;
		public static final int login_fail_network=0x7f07055c;
		public static final int login_fail_prompt_100001=0x7f070487;
		public static final int login_fail_prompt_100002=0x7f070486;
		public static final int login_fail_prompt_40000=0x7f070488;
		public static final int login_fail_prompt_40001=0x7f070489;
		public static final int login_find_password=0x7f0704d5;
		public static final int login_forget_passward=0x7f070484;
		public static final int login_input_password=0x7f070481;
		public static final int login_input_username=0x7f070480;
		public static final int login_new_register=0x7f070485;
		public static final int login_password=0x7f07047d;
		public static final int login_password_incorrect=0x7f070483;
		public static final int login_right=0x7f070479;
		public static final int login_succeed=0x7f07047e;
		public static final int login_tip=0x7f070519;
		public static final int login_username=0x7f07047c;
		public static final int login_username_incorrect=0x7f070482;
		public static final int logout=0x7f0704dd;
		public static final int logout_button=0x7f07047a;
		public static final int logout_ok=0x7f0704dc;
		public static final int maintain_hongbao=0x7f07068b;
		public static final int maintenance_add_report=0x7f07069f;
		public static final int maintenance_adopt_count=0x7f0706b2;
		public static final int maintenance_descibe_detail=0x7f0706a4;
		public static final int maintenance_project_suffix=0x7f0706b8;
		public static final int maintenance_record_ok=0x7f070735;
		public static final int maintenance_reply=0x7f07073d;
		public static final int maintenance_reply_count=0x7f0706b3;
		public static final int maintenance_reply_fail=0x7f070740;
		public static final int maintenance_reply_suc=0x7f07073f;
		public static final int maintenance_scan_count=0x7f0706b4;
		public static final int make_sure_del_friend=0x7f070661;
		public static final int menu=0x7f07001c;
		public static final int metric=0x7f070465;
		public static final int mine=0x7f0706a8;
		public static final int mine_activate_time=0x7f070528;
		public static final int mine_activation_title=0x7f0703ef;
		public static final int mine_already_bind=0x7f070588;
		public static final int mine_bind_email_error=0x7f070437;
		public static final int mine_bind_failure=0x7f070436;
		public static final int mine_bind_phone_error=0x7f070438;
		public static final int mine_bind_verification_code_erroe=0x7f070439;
		public static final int mine_boot_version=0x7f07052b;
		public static final int mine_browser_title=0x7f0703ee;
		public static final int mine_but_binding_email=0x7f070427;
		public static final int mine_but_binding_mobile_phone=0x7f070429;
		public static final int mine_but_relieve_unbind=0x7f07042a;
		public static final int mine_but_submit_password=0x7f070409;
		public static final int mine_but_update_email=0x7f070527;
		public static final int mine_change_serialno_tips=0x7f070522;
		public static final int mine_confirmpwd_null=0x7f070413;
		public static final int mine_connector_title=0x7f07040b;
		public static final int mine_decice_type=0x7f070529;
		public static final int mine_diag_soft_version=0x7f07052c;
		public static final int mine_dialog_content_delreport=0x7f07043a;
		public static final int mine_download_version=0x7f07052d;
		public static final int mine_et_email_prompt=0x7f070426;
		public static final int mine_et_mobile_phone_Prompt=0x7f070428;
		public static final int mine_file_not_exist=0x7f07043b;
		public static final int mine_firmware_fix=0x7f0703bf;
		public static final int mine_function_version=0x7f07052e;
		public static final int mine_help_title=0x7f07040d;
		public static final int mine_info_title=0x7f0703f0;
		public static final int mine_logout=0x7f070415;
		public static final int mine_modify_password_title=0x7f07040c;
		public static final int mine_modify_phonefile=0x7f07051d;
		public static final int mine_modify_phonenumbe=0x7f07051c;
		public static final int mine_modipass_failure=0x7f070408;
		public static final int mine_modipass_success=0x7f070407;
		public static final int mine_myreport_title=0x7f0703ed;
		public static final int mine_newpwd_null=0x7f070412;
		public static final int mine_oldpwd_null=0x7f070411;
		public static final int mine_original_pass_incorrect=0x7f07051b;
		public static final int mine_pcb_version=0x7f07052a;
		public static final int mine_pwd_wrong=0x7f070524;
		public static final int mine_reportfile_error=0x7f070523;
		public static final int mine_reportfile_large=0x7f070614;
		public static final int mine_set_verify_email_tips=0x7f07042c;
		public static final int mine_set_verify_phone_tips=0x7f07042d;
		public static final int mine_title_information=0x7f0703f9;
		public static final int mine_title_report_details=0x7f0703f7;
		public static final int mine_toast_bind_already=0x7f070433;
		public static final int mine_toast_bind_failure=0x7f07042b;
		public static final int mine_tv_areas=0x7f0703fe;
		public static final int mine_tv_city=0x7f070403;
    public static final int setting_upload_log_failure2=0x7f070513;
    public static final int setting_upload_log_failure3=0x7f070514;
    public static final int setting_upload_log_failure_req=0x7f07060e;
    public static final int setting_upload_log_failure_reqnumber_limit=0x7f07060f;
    public static final int setting_upload_log_succ_fail=0x7f070515;
    public static final int setting_upload_log_success=0x7f070442;
    public static final int setting_vertical_txt=0x7f070564;
    public static final int settingbtn=0x7f070068;
    public static final int settingmin_need_above_minest_=0x7f070532;
    public static final int settingprinter=0x7f070051;
    public static final int settings_identifix_prompt=0x7f0704f3;
    public static final int settings_restart_app=0x7f070557;
    public static final int settings_theme=0x7f070553;
    public static final int shareVoidRecord=0x7f070722;
    public static final int share_app_isnull=0x7f070643;
    public static final int share_comment_send=0x7f070723;
    public static final int share_paste_string=0x7f070725;
    public static final int share_void_read=0x7f07062f;
    public static final int show_again=0x7f0703e6;
    public static final int show_identifix_reminde=0x7f070561;
    public static final int show_measureconversion_imperial=0x7f070560;
    public static final int skip=0x7f070569;
    public static final int software_information=0x7f070507;
    public static final int software_not_download=0x7f0705e6;
    public static final int somebody_stop_shared_track=0x7f070730;
    public static final int start_diag_service_fail_process_tips=0x7f0705b9;
    public static final int start_trial=0x7f07056c;
    public static final int statement_btn_txt=0x7f070461;
    public static final int statement_content_txt=0x7f07045f;
    public static final int statement_title_txt=0x7f070460;
    public static final int string_loading=0x7f07006f;
    public static final int string_sending=0x7f070070;
    public static final int sys_card=0x7f070710;
    public static final int tab_menu_Identifix=0x7f070337;
    public static final int tab_menu_business=0x7f070680;
    public static final int tab_menu_diagnose=0x7f070335;
    public static final int tab_menu_golo=0x7f070339;
    public static final int tab_menu_help=0x7f07033d;
    public static final int tab_menu_info=0x7f070336;
    public static final int tab_menu_mine=0x7f07033b;
    public static final int tab_menu_setting=0x7f07033c;
    public static final int tab_menu_tools=0x7f07033a;
    public static final int tab_menu_upgrade=0x7f070338;
    public static final int tab_menu_vin=0x7f0705d6;
    public static final int technician=0x7f0706ae;
    public static final int technician_intermediate_mechanic=0x7f07071b;
    public static final int technician_primary_auto_maintenance=0x7f07071d;
    public static final int technician_primary_mechanic=0x7f07071a;
    public static final int technician_senior_auto_maintenance=0x7f07071e;
    public static final int technician_senior_mechanic=0x7f07071c;
    public static final int terminate_diag=0x7f0703c0;
    public static final int text_agree=0x7f070675;
    public static final int text_agree_already=0x7f070673;
    public static final int text_refuse=0x7f070676;
    public static final int text_refuse_already=0x7f070674;
    public static final int themes_name_blueviolet=0x7f070554;
    public static final int themes_name_greengrassland=0x7f070556;
    public static final int themes_name_redrose=0x7f070555;
    public static final int time_day=0x7f070079;
    public static final int time_hour=0x7f07007a;
    public static final int time_min=0x7f07007b;
    public static final int time_month=0x7f070078;
    public static final int time_year=0x7f07007c;
    public static final int timeout=0x7f070323;
    public static final int tip_appraise_gobal=0x7f0705bd;
    public static final int tip_exiting_remotediag=0x7f0705af;
    public static final int tip_fail_to_getappraise=0x7f0705c0;
    public static final int tip_fail_to_open=0x7f0705bf;
    public static final int tip_file_size_error=0x7f07064f;
    public static final int tip_longtime_no_accept=0x7f0705a4;
    public static final int tip_must_stop_diag_before=0x7f0705a5;
    public static final int tip_null_info=0x7f0705a3;
    public static final int tip_other_deny_your_request=0x7f0705ae;
    public static final int tip_remote_askfor_request=0x7f070668;
    public static final int tip_string_new=0x7f070314;
    public static final int tip_txt=0x7f070508;
    public static final int title_activity_wifilist=0x7f07004a;
    public static final int title_appraise=0x7f0705be;
    public static final int title_choice_report_format=0x7f070647;
    public static final int title_customer=0x7f0705a6;
    public static final int title_message=0x7f0705a7;
    public static final int to_update=0x7f0704a8;
    public static final int toast_binding_diagnoseservice=0x7f07038e;
    public static final int toast_datastream_record_short=0x7f07038c;
    public static final int toast_datastream_redundancy=0x7f070392;
    public static final int toast_diagnoseservice_error=0x7f07038d;
    public static final int toast_diagnoseservice_isready=0x7f070552;
    public static final int toast_mustbe_stop_record=0x7f070390;
    public static final int toast_need_one_item=0x7f07038f;
    public static final int toast_need_one_report=0x7f070612;
    public static final int toast_need_select_before=0x7f070391;
    public static final int toast_replay_datastream_check=0x7f07038b;
    public static final int tool_item_name_battery_detection=0x7f0704ec;
    public static final int tool_item_name_browser=0x7f0704ef;
    public static final int tool_item_name_endoscope=0x7f0704ed;
    public static final int tool_item_name_ignitionanalysis=0x7f0704f0;
    public static final int tool_item_name_multimeter=0x7f0704eb;
    public static final int tool_item_name_oscillograph=0x7f0704e9;
    public static final int tool_item_name_photograph=0x7f0704ee;
    public static final int tool_item_name_sensor=0x7f0704ea;
    public static final int track=0x7f070636;
    public static final int traffic_orientation_1=0x7f070081;
    public static final int traffic_orientation_2=0x7f070082;
    public static final int traffic_orientation_3=0x7f070083;
    public static final int traffic_orientation_4=0x7f070084;
    public static final int trial_ask=0x7f07053f;
    public static final int try_to_connect_bluetooth=0x7f0703a7;
    public static final int tryflag_dialog_title=0x7f070534;
    public static final int tryflag_illegal_operation=0x7f070536;
    public static final int tv_bluetoothlist_title=0x7f070381;
    public static final int tv_carname=0x7f07037e;
    public static final int tv_carver=0x7f07037f;
    public static final int tv_datastream_stand_value=0x7f07065c;
    public static final int tv_datastream_title=0x7f070385;
    public static final int tv_datastream_unit=0x7f070387;
    public static final int tv_datastream_value=0x7f070386;
    public static final int tv_fault_statue=0x7f070384;
    public static final int tv_fault_title=0x7f070382;
    public static final int tv_fault_value=0x7f070383;
    public static final int tv_paired=0x7f070011;
    public static final int tv_record_default=0x7f070389;
    public static final int tv_record_filename=0x7f07038a;
    public static final int tv_remotediag_title=0x7f070388;
    public static final int tv_sharelist_title=0x7f070380;
    public static final int tv_unconnect=0x7f07000f;
    public static final int tv_unpair=0x7f070010;
    public static final int tx_discover_car_group_search_car=0x7f0706a5;
    public static final int txt_error_conflict_signature=0x7f0703dc;
    public static final int txt_expired=0x7f0703e8;
    public static final int txt_less_storage_space=0x7f0703e9;
    public static final int txt_need_install_manually=0x7f0703dd;
    public static final int txt_no_connector=0x7f0703e0;
    public static final int txt_remarks=0x7f0703e7;
    public static final int txt_stopping=0x7f0703df;
    public static final int txt_update_failed=0x7f0703da;
    public static final int txt_update_failed_partly=0x7f0703db;
    public static final int txt_update_ok=0x7f0703d9;
    public static final int unbindingdev_notify=0x7f070625;
    public static final int upgrade_download_txt=0x7f0703c7;
    public static final int upgrade_num_txt=0x7f0703c3;
    public static final int upgrade_version_txt=0x7f0703c6;
    public static final int upload_hint=0x7f07063c;
    public static final int upload_log=0x7f070468;
    public static final int user_detail=0x7f0705a9;
    public static final int user_guide=0x7f070542;
    public static final int user_guide_register=0x7f07056b;
    public static final int user_not_exist=0x7f07073e;
    public static final int vehicl_red_string_hongbao=0x7f070728;
    public static final int vehicle_consult=0x7f0706a9;
    public static final int vehicle_consult_select_type_hint=0x7f07069a;
    public static final int vendercode_incorrect=0x7f0705a1;
    public static final int version_imformation=0x7f070463;
    public static final int vin_camera=0x7f0705d9;
    public static final int vin_cararray_fail=0x7f0705dd;
    public static final int vin_cararray_null=0x7f0705de;
    public static final int vin_faild=0x7f0705e1;
    public static final int vin_format_fail=0x7f0705e2;
    public static final int vin_input=0x7f0705da;
    public static final int vin_input_vin=0x7f0705d8;
    public static final int vin_length_fail=0x7f0705e3;
    public static final int vin_process=0x7f0705df;
    public static final int vin_self_test=0x7f0705d7;
    public static final int vin_success=0x7f0705e0;
    public static final int vinscan=0x7f07065e;
    public static final int vinscanTitle=0x7f07064e;
    public static final int water_exception=0x7f070509;
    public static final int wifi=0x7f070540;
    public static final int wifi_cable_ask=0x7f07053d;
    public static final int wifiprinterhot=0x7f070021;
    public static final int will_expired_prompt=0x7f0703e3;
    public static final int yes=0x7f07000d;
    public static final int yesterday=0x7f0700b8;
    public static final int yesterday2=0x7f0700b6;
    public static final int you_have_share_new_message=0x7f0706ab;
    public static final int you_need_update=0x7f070621;
    public static final int zipcode_miss=0x7f0705b8;
    public static final int zipcode_submit_failed=0x7f0705bc;
        public static final int BJCAZY_zh = 0x7f070742;
        public static final int BJJEEP = 0x7f070743;
        public static final int BJJEEP_zh = 0x7f070744;
        public static final int BJJPZY = 0x7f070745;
        public static final int BJJPZY_zh = 0x7f070746;
        public static final int BJXD = 0x7f070747;
        public static final int BJXD_zh = 0x7f070748;
        public static final int BQFTZY = 0x7f070749;
        public static final int BQFTZY_zh = 0x7f07074a;
        public static final int BQZZ = 0x7f07074b;
        public static final int BQZZ_zh = 0x7f07074c;
        public static final int BRILLIANCE = 0x7f07074d;
        public static final int BRILLIANCE_zh = 0x7f07074e;
        public static final int CALM = 0x7f07074f;
        public static final int CALMZY = 0x7f070750;
        public static final int CALMZY_zh = 0x7f070751;
        public static final int CALM_zh = 0x7f070752;
        public static final int CHANGAN = 0x7f070753;
        public static final int CHANGANFORD = 0x7f070754;
        public static final int CHANGANFORD_zh = 0x7f070755;
        public static final int CHANGAN_zh = 0x7f070756;
        public static final int CHANGCHAIZY = 0x7f070757;
        public static final int CHANGCHAIZY_zh = 0x7f070758;
        public static final int CHANGCHENG = 0x7f070759;
        public static final int CHANGCHENGKEYZY = 0x7f07075a;
        public static final int CHANGCHENGKEYZY_zh = 0x7f07075b;
        public static final int CHANGCHENGNRJZY = 0x7f07075c;
        public static final int CHANGCHENGNRJZY_zh = 0x7f07075d;
        public static final int CHANGCHENGZY = 0x7f07075e;
        public static final int CHANGCHENGZY_zh = 0x7f07075f;
        public static final int CHANGCHENG_zh = 0x7f070760;
        public static final int CHANGFENG = 0x7f070761;
        public static final int CHANGFENG_zh = 0x7f070762;
        public static final int CHANGHE = 0x7f070763;
        public static final int CHANGHE_zh = 0x7f070764;
        public static final int CHDAIHATSU = 0x7f070765;
        public static final int CHDAIHATSUTY = 0x7f070766;
        public static final int CHDAIHATSUTY_zh = 0x7f070767;
        public static final int CHDAIHATSU_zh = 0x7f070768;
        public static final int CHLMZY = 0x7f070769;
        public static final int CHLMZY_zh = 0x7f07076a;
        public static final int CHSUZUKI = 0x7f07076b;
        public static final int CHSUZUKI_zh = 0x7f07076c;
        public static final int CHUANQI = 0x7f07076d;
        public static final int CHUANQIZY = 0x7f07076e;
        public static final int CHUANQIZY_zh = 0x7f07076f;
        public static final int CHUANQI_zh = 0x7f070770;
        public static final int CHZY = 0x7f070771;
        public static final int CHZY_zh = 0x7f070772;
        public static final int COWINZY = 0x7f070773;
        public static final int COWINZY_zh = 0x7f070774;
        public static final int CQISUZU = 0x7f070775;
        public static final int CQISUZU_zh = 0x7f070776;
        public static final int DADI = 0x7f070777;
        public static final int DADI_zh = 0x7f070778;
        public static final int DAEWOO = 0x7f070779;
        public static final int DAEWOO_zh = 0x7f07077a;
        public static final int DAIHATSU = 0x7f07077b;
        public static final int DAIHATSU_zh = 0x7f07077c;
        public static final int DEMO = 0x7f07077d;
        public static final int DEMO_zh = 0x7f07077e;
        public static final int DFBF = 0x7f07077f;
        public static final int DFBF_zh = 0x7f070780;
        public static final int DFCNG = 0x7f070781;
        public static final int DFCNG_TY = 0x7f070782;
        public static final int DFCNG_TY_zh = 0x7f070783;
        public static final int DFCNG_zh = 0x7f070784;
        public static final int DFFX = 0x7f070785;
        public static final int DFFXZY = 0x7f070786;
        public static final int DFFXZY_zh = 0x7f070787;
        public static final int DFFX_zh = 0x7f070788;
        public static final int DFHONDA = 0x7f070789;
        public static final int DFHONDA_zh = 0x7f07078a;
        public static final int DFNISSAN = 0x7f07078b;
        public static final int DFNISSAN_zh = 0x7f07078c;
        public static final int DFPEUGEOT = 0x7f07078d;
        public static final int DFPEUGEOT_zh = 0x7f07078e;
        public static final int DFWK = 0x7f07078f;
        public static final int DFWKZY = 0x7f070790;
        public static final int DFWKZY_zh = 0x7f070791;
        public static final int DFWK_zh = 0x7f070792;
        public static final int DFXK = 0x7f070793;
        public static final int DFXKZY = 0x7f070794;
        public static final int DFXKZY_zh = 0x7f070795;
        public static final int DFXK_zh = 0x7f070796;
        public static final int DIAS = 0x7f070797;
        public static final int DIAS_zh = 0x7f070798;
        public static final int DONGFENGFS = 0x7f070799;
        public static final int DONGFENGFS_zh = 0x7f07079a;
        public static final int DONGNAN = 0x7f07079b;
        public static final int DONGNAN_zh = 0x7f07079c;
        public static final int EOBD2 = 0x7f07079d;
        public static final int EOBD2_zh = 0x7f07079e;
        public static final int FLYER = 0x7f07079f;
        public static final int FLYER_zh = 0x7f0707a0;
        public static final int FUDI = 0x7f0707a1;
        public static final int FUDIZY = 0x7f0707a2;
        public static final int FUDIZY_zh = 0x7f0707a3;
        public static final int FUDI_zh = 0x7f0707a4;
        public static final int FUKANG = 0x7f0707a5;
        public static final int FUKANG_zh = 0x7f0707a6;
        public static final int FUQI = 0x7f0707a7;
        public static final int FUQIZY = 0x7f0707a8;
        public static final int FUQIZY_zh = 0x7f0707a9;
        public static final int FUQI_zh = 0x7f0707aa;
        public static final int FUTIAN = 0x7f0707ab;
        public static final int FUTIAN_zh = 0x7f0707ac;
        public static final int FZMAZDA = 0x7f0707ad;
        public static final int FZMAZDA_zh = 0x7f0707ae;
        public static final int FZQICHE = 0x7f0707af;
        public static final int FZQICHE_zh = 0x7f0707b0;
        public static final int GZHONDA = 0x7f0707b1;
        public static final int GZHONDA_zh = 0x7f0707b2;
        public static final int HAFEI = 0x7f0707b3;
        public static final int HAFEIMINIZY = 0x7f0707b4;
        public static final int HAFEIMINIZY_zh = 0x7f0707b5;
        public static final int HAFEIZY = 0x7f0707b6;
        public static final int HAFEIZY_zh = 0x7f0707b7;
        public static final int HAFEI_zh = 0x7f0707b8;
        public static final int HANGTIANMIT_TY = 0x7f0707b9;
        public static final int HANGTIANMIT_TY_zh = 0x7f0707ba;
        public static final int HANJIANG = 0x7f0707bb;
        public static final int HANJIANG_zh = 0x7f0707bc;
        public static final int HAOQING = 0x7f0707bd;
        public static final int HAOQING_zh = 0x7f0707be;
        public static final int HBQC = 0x7f0707bf;
        public static final int HBQC_zh = 0x7f0707c0;
        public static final int HCBMW = 0x7f0707c1;
        public static final int HCBMW_zh = 0x7f0707c2;
        public static final int HCXY = 0x7f0707c3;
        public static final int HCXY_zh = 0x7f0707c4;
        public static final int HEIBAO = 0x7f0707c5;
        public static final int HEIBAO_zh = 0x7f0707c6;
        public static final int HIGER = 0x7f0707c7;
        public static final int HIGERTY = 0x7f0707c8;
        public static final int HIGERTY_zh = 0x7f0707c9;
        public static final int HIGER_zh = 0x7f0707ca;
        public static final int HM = 0x7f0707cb;
        public static final int HMAZDA = 0x7f0707cc;
        public static final int HMAZDA_ZY = 0x7f0707cd;
        public static final int HMAZDA_ZY_zh = 0x7f0707ce;
        public static final int HMAZDA_zh = 0x7f0707cf;
        public static final int HM_zh = 0x7f0707d0;
        public static final int HOLDEN = 0x7f0707d1;
        public static final int HOLDEN_zh = 0x7f0707d2;
        public static final int HONDA = 0x7f0707d3;
        public static final int HONDA_zh = 0x7f0707d4;
        public static final int HTJT = 0x7f0707d5;
        public static final int HTJT_zh = 0x7f0707d6;
        public static final int HUACHEN = 0x7f0707d7;
        public static final int HUACHENZY = 0x7f0707d8;
        public static final int HUACHENZY_zh = 0x7f0707d9;
        public static final int HUACHEN_zh = 0x7f0707da;
        public static final int HUANGHAI = 0x7f0707db;
        public static final int HUANGHAI_zh = 0x7f0707dc;
        public static final int HUAPU = 0x7f0707dd;
        public static final int HUAPUZY = 0x7f0707de;
        public static final int HUAPUZY_zh = 0x7f0707df;
        public static final int HUAPU_zh = 0x7f0707e0;
        public static final int HUAYANG = 0x7f0707e1;
        public static final int HUAYANG_zh = 0x7f0707e2;
        public static final int HYUNDAI = 0x7f0707e3;
        public static final int HYUNDAI_zh = 0x7f0707e4;
        public static final int IKCO = 0x7f0707e5;
        public static final int IKCO_zh = 0x7f0707e6;
        public static final int INDIANMAHINDRA = 0x7f0707e7;
        public static final int INDIANMAHINDRA_zh = 0x7f0707e8;
        public static final int INDIANMARUTI = 0x7f0707e9;
        public static final int INDIANMARUTI_zh = 0x7f0707ea;
        public static final int INDIANTATA = 0x7f0707eb;
        public static final int INDIANTATA_zh = 0x7f0707ec;
        public static final int INDONESIADAIHATSU = 0x7f0707ed;
        public static final int INDONESIADAIHATSU_zh = 0x7f0707ee;
        public static final int INDONESIASUZUKI = 0x7f0707ef;
        public static final int INDONESIASUZUKI_zh = 0x7f0707f0;
        public static final int INFINITI = 0x7f0707f1;
        public static final int INFINITI_zh = 0x7f0707f2;
        public static final int IRCITROEN = 0x7f0707f3;
        public static final int IRCITROEN_zh = 0x7f0707f4;
        public static final int IRKIA = 0x7f0707f5;
        public static final int IRKIA_zh = 0x7f0707f6;
        public static final int IRPEUGEOT = 0x7f0707f7;
        public static final int IRPEUGEOT_zh = 0x7f0707f8;
        public static final int ISUZU = 0x7f0707f9;
        public static final int ISUZU_zh = 0x7f0707fa;
        public static final int JAC = 0x7f0707fb;
        public static final int JACCARZY = 0x7f0707fc;
        public static final int JACCARZY_zh = 0x7f0707fd;
        public static final int JACDGNCZY = 0x7f0707fe;
        public static final int JACDGNCZY_zh = 0x7f0707ff;
        public static final int JACMINITRUCKZY = 0x7f070800;
        public static final int JACMINITRUCKZY_zh = 0x7f070801;
        public static final int JACPICKUPZY = 0x7f070802;
        public static final int JACPICKUPZY_zh = 0x7f070803;
        public static final int JACSHUAILINGZY = 0x7f070804;
        public static final int JACSHUAILINGZY_zh = 0x7f070805;
        public static final int JACTY = 0x7f070806;
        public static final int JACTY_zh = 0x7f070807;
        public static final int JAC_zh = 0x7f070808;
        public static final int JBCJZY = 0x7f070809;
        public static final int JBCJZY_zh = 0x7f07080a;
        public static final int JIACHUANZY = 0x7f07080b;
        public static final int JIACHUANZY_zh = 0x7f07080c;
        public static final int JIANGHUAI = 0x7f07080d;
        public static final int JIANGHUAI_zh = 0x7f07080e;
        public static final int JIANGLINGZY = 0x7f07080f;
        public static final int JIANGLINGZY_zh = 0x7f070810;
        public static final int JIANHUAIZY = 0x7f070811;
        public static final int JIANHUAIZY_zh = 0x7f070812;
        public static final int JIAO = 0x7f070813;
        public static final int JIAOZY = 0x7f070814;
        public static final int JIAOZY_zh = 0x7f070815;
        public static final int JIAO_zh = 0x7f070816;
        public static final int JILIZY = 0x7f070817;
        public static final int JILIZY_zh = 0x7f070818;
        public static final int JINANYUNBAO = 0x7f070819;
        public static final int JINANYUNBAO_zh = 0x7f07081a;
        public static final int JINCHENG = 0x7f07081b;
        public static final int JINCHENG_zh = 0x7f07081c;
        public static final int JINLONG = 0x7f07081d;
        public static final int JINLONGZY = 0x7f07081e;
        public static final int JINLONGZY_zh = 0x7f07081f;
        public static final int JINLONG_zh = 0x7f070820;
        public static final int JIQING = 0x7f070821;
        public static final int JIQINGZY = 0x7f070822;
        public static final int JIQINGZY_zh = 0x7f070823;
        public static final int JIQING_zh = 0x7f070824;
        public static final int JMMOTOR = 0x7f070825;
        public static final int JMMOTOR_zh = 0x7f070826;
        public static final int JOYLONG = 0x7f070827;
        public static final int JOYLONGZY = 0x7f070828;
        public static final int JOYLONGZY_zh = 0x7f070829;
        public static final int JOYLONG_zh = 0x7f07082a;
        public static final int JPISUZU = 0x7f07082b;
        public static final int JPISUZU_zh = 0x7f07082c;
        public static final int KANGJIAZY = 0x7f07082d;
        public static final int KANGJIAZY_zh = 0x7f07082e;
        public static final int KARRY = 0x7f07082f;
        public static final int KARRY_TY = 0x7f070830;
        public static final int KARRY_TY_zh = 0x7f070831;
        public static final int KARRY_zh = 0x7f070832;
        public static final int KAWEIZY = 0x7f070833;
        public static final int KAWEIZY_zh = 0x7f070834;
        public static final int KIA = 0x7f070835;
        public static final int KIA_zh = 0x7f070836;
        public static final int KINGLONG = 0x7f070837;
        public static final int KINGLONGTY = 0x7f070838;
        public static final int KINGLONGTY_zh = 0x7f070839;
        public static final int KINGLONG_zh = 0x7f07083a;
        public static final int KOREAHYUNDAI = 0x7f07083b;
        public static final int KOREAHYUNDAI_zh = 0x7f07083c;
        public static final int KOREAKIA = 0x7f07083d;
        public static final int KOREAKIA_zh = 0x7f07083e;
        public static final int LEXUS = 0x7f07083f;
        public static final int LEXUS_zh = 0x7f070840;
        public static final int LIEBAOZY = 0x7f070841;
        public static final int LIEBAOZY_zh = 0x7f070842;
        public static final int LIFAN = 0x7f070843;
        public static final int LIFANZY = 0x7f070844;
        public static final int LIFANZY_zh = 0x7f070845;
        public static final int LIFAN_zh = 0x7f070846;
        public static final int LIUJIZY = 0x7f070847;
        public static final int LIUJIZY_zh = 0x7f070848;
        public static final int LIUWEI = 0x7f070849;
        public static final int LIUWEI_TY = 0x7f07084a;
        public static final int LIUWEI_TY_zh = 0x7f07084b;
        public static final int LIUWEI_zh = 0x7f07084c;
        public static final int LUFENG = 0x7f07084d;
        public static final int LUFENG_zh = 0x7f07084e;
        public static final int LUXGEN = 0x7f07084f;
        public static final int LUXGEN_zh = 0x7f070850;
        public static final int MAHINDRA = 0x7f070851;
        public static final int MAHINDRA_zh = 0x7f070852;
        public static final int MALAYSIAPERODUA = 0x7f070853;
        public static final int MALAYSIAPERODUA_zh = 0x7f070854;
        public static final int MALAYSIAPROTON = 0x7f070855;
        public static final int MALAYSIAPROTON_zh = 0x7f070856;
        public static final int MARUTI = 0x7f070857;
        public static final int MARUTI_zh = 0x7f070858;
        public static final int MAZDA = 0x7f070859;
        public static final int MAZDA_zh = 0x7f07085a;
        public static final int MEIYA = 0x7f07085b;
        public static final int MEIYA_zh = 0x7f07085c;
        public static final int MITSUBISHI = 0x7f07085d;
        public static final int MITSUBISHI_zh = 0x7f07085e;
        public static final int MYHRTY = 0x7f07085f;
        public static final int MYHRTY_zh = 0x7f070860;
        public static final int MYHRZY = 0x7f070861;
        public static final int MYHRZY_zh = 0x7f070862;
        public static final int MYXCTY = 0x7f070863;
        public static final int MYXCTY_zh = 0x7f070864;
        public static final int MYXINCHEN = 0x7f070865;
        public static final int MYXINCHEN_zh = 0x7f070866;
        public static final int NISSAN = 0x7f070867;
        public static final int NISSAN_zh = 0x7f070868;
        public static final int NJCAZY = 0x7f070869;
        public static final int NJCAZY_zh = 0x7f07086a;
        public static final int NJFIAT = 0x7f07086b;
        public static final int NJFIAT_zh = 0x7f07086c;
        public static final int NJXYTTY = 0x7f07086d;
        public static final int NJXYTTY_zh = 0x7f07086e;
        public static final int NJYWK = 0x7f07086f;
        public static final int NJYWKTY = 0x7f070870;
        public static final int NJYWKTY_zh = 0x7f070871;
        public static final int NJYWK_zh = 0x7f070872;
        public static final int PERODUA = 0x7f070873;
        public static final int PERODUA_zh = 0x7f070874;
        public static final int PROTON = 0x7f070875;
        public static final int PROTON_zh = 0x7f070876;
        public static final int QIRUI = 0x7f070877;
        public static final int QIRUIXNYZY = 0x7f070878;
        public static final int QIRUIXNYZY_zh = 0x7f070879;
        public static final int QIRUIXNY_TY = 0x7f07087a;
        public static final int QIRUIXNY_TY_zh = 0x7f07087b;
        public static final int QIRUI_TY = 0x7f07087c;
        public static final int QIRUI_TY_zh = 0x7f07087d;
        public static final int QIRUI_zh = 0x7f07087e;
        public static final int QNLHZY = 0x7f07087f;
        public static final int QNLHZY_zh = 0x7f070880;
        public static final int QRWHZY = 0x7f070881;
        public static final int QRWHZY_zh = 0x7f070882;
        public static final int RELY = 0x7f070883;
        public static final int RELY_TY = 0x7f070884;
        public static final int RELY_TY_zh = 0x7f070885;
        public static final int RELY_zh = 0x7f070886;
        public static final int RIICH = 0x7f070887;
        public static final int RIICH_TY = 0x7f070888;
        public static final int RIICH_TY_zh = 0x7f070889;
        public static final int RIICH_zh = 0x7f07088a;
        public static final int SAIBAO = 0x7f07088b;
        public static final int SAIBAO_zh = 0x7f07088c;
        public static final int SAICMG = 0x7f07088d;
        public static final int SAICMG_zh = 0x7f07088e;
        public static final int SAICROEWE = 0x7f07088f;
        public static final int SAICROEWE_zh = 0x7f070890;
        public static final int SAIPA = 0x7f070891;
        public static final int SAIPA_zh = 0x7f070892;
        public static final int SAMSUNG = 0x7f070893;
        public static final int SAMSUNG_zh = 0x7f070894;
        public static final int SFZY = 0x7f070895;
        public static final int SFZY_zh = 0x7f070896;
        public static final int SGM = 0x7f070897;
        public static final int SGM_zh = 0x7f070898;
        public static final int SHUANGHUAN = 0x7f070899;
        public static final int SHUANGHUAN_zh = 0x7f07089a;
        public static final int SHUGUANG = 0x7f07089b;
        public static final int SHUGUANGZY = 0x7f07089c;
        public static final int SHUGUANGZY_zh = 0x7f07089d;
        public static final int SHUGUANG_zh = 0x7f07089e;
        public static final int SHVW = 0x7f07089f;
        public static final int SHVW_zh = 0x7f0708a0;
        public static final int SOUND = 0x7f0708a1;
        public static final int SOUND_zh = 0x7f0708a2;
        public static final int SPARK = 0x7f0708a3;
        public static final int SPARK_TY = 0x7f0708a4;
        public static final int SPARK_TY_zh = 0x7f0708a5;
        public static final int SPARK_zh = 0x7f0708a6;
        public static final int SSANGYONG = 0x7f0708a7;
        public static final int SSANGYONG_zh = 0x7f0708a8;
        public static final int SUBARU = 0x7f0708a9;
        public static final int SUBARU_zh = 0x7f0708aa;
        public static final int SUDAZY = 0x7f0708ab;
        public static final int SUDAZY_zh = 0x7f0708ac;
        public static final int SUZUKI = 0x7f0708ad;
        public static final int SUZUKI_zh = 0x7f0708ae;
        public static final int TATA = 0x7f0708af;
        public static final int TATA_zh = 0x7f0708b0;
        public static final int TIANMA = 0x7f0708b1;
        public static final int TIANMA_zh = 0x7f0708b2;
        public static final int TIANYE = 0x7f0708b3;
        public static final int TIANYE_zh = 0x7f0708b4;
        public static final int TJTOYOTA = 0x7f0708b5;
        public static final int TJTOYOTA_zh = 0x7f0708b6;
        public static final int TJYQZHY = 0x7f0708b7;
        public static final int TJYQZHY_zh = 0x7f0708b8;
        public static final int TJYQZY = 0x7f0708b9;
        public static final int TJYQZY_zh = 0x7f0708ba;
        public static final int TLISUZU = 0x7f0708bb;
        public static final int TLISUZU_zh = 0x7f0708bc;
        public static final int TOBEZY = 0x7f0708bd;
        public static final int TOBEZY_zh = 0x7f0708be;
        public static final int TONGBAO = 0x7f0708bf;
        public static final int TONGBAO_zh = 0x7f0708c0;
        public static final int TOYOTA = 0x7f0708c1;
        public static final int TOYOTA_zh = 0x7f0708c2;
        public static final int TRUMPCHI = 0x7f0708c3;
        public static final int TRUMPCHI_zh = 0x7f0708c4;
        public static final int UFO = 0x7f0708c5;
        public static final int UFO_zh = 0x7f0708c6;
        public static final int WANFENG = 0x7f0708c7;
        public static final int WANFENGZY = 0x7f0708c8;
        public static final int WANFENGZY_zh = 0x7f0708c9;
        public static final int WANFENG_zh = 0x7f0708ca;
        public static final int WANTONG = 0x7f0708cb;
        public static final int WANTONG_zh = 0x7f0708cc;
        public static final int WEILI = 0x7f0708cd;
        public static final int WEILI_zh = 0x7f0708ce;
        public static final int WLGY = 0x7f0708cf;
        public static final int WLGY_zh = 0x7f0708d0;
        public static final int XGHC = 0x7f0708d1;
        public static final int XGHCZY = 0x7f0708d2;
        public static final int XGHCZY_zh = 0x7f0708d3;
        public static final int XGHC_zh = 0x7f0708d4;
        public static final int XGHXZY = 0x7f0708d5;
        public static final int XGHXZY_zh = 0x7f0708d6;
        public static final int XIALI = 0x7f0708d7;
        public static final int XIALI_zh = 0x7f0708d8;
        public static final int XINDADI = 0x7f0708d9;
        public static final int XINDADI_zh = 0x7f0708da;
        public static final int XINKAI = 0x7f0708db;
        public static final int XINKAI_zh = 0x7f0708dc;
        public static final int XINTIANDI = 0x7f0708dd;
        public static final int XINTIANDI_zh = 0x7f0708de;
        public static final int YANGCHENG = 0x7f0708df;
        public static final int YANGCHENG_zh = 0x7f0708e0;
        public static final int YANGZI = 0x7f0708e1;
        public static final int YANGZI_zh = 0x7f0708e2;
        public static final int YINXIANG = 0x7f0708e3;
        public static final int YINXIANG_zh = 0x7f0708e4;
        public static final int YIZHONG = 0x7f0708e5;
        public static final int YIZHONG_zh = 0x7f0708e6;
        public static final int YONGYUAN = 0x7f0708e7;
        public static final int YONGYUAN_zh = 0x7f0708e8;
        public static final int YOUNGLOTUS = 0x7f0708e9;
        public static final int YOUNGLOTUS_zh = 0x7f0708ea;
        public static final int YQEF = 0x7f0708eb;
        public static final int YQEF_zh = 0x7f0708ec;
        public static final int YQHT = 0x7f0708ed;
        public static final int YQHTTY = 0x7f0708ee;
        public static final int YQHTTY_zh = 0x7f0708ef;
        public static final int YQHT_zh = 0x7f0708f0;
        public static final int YQJC = 0x7f0708f1;
        public static final int YQJC_zh = 0x7f0708f2;
        public static final int YQMAZDA = 0x7f0708f3;
        public static final int YQMAZDA_zh = 0x7f0708f4;
        public static final int YQVW = 0x7f0708f5;
        public static final int YQVW_zh = 0x7f0708f6;
        public static final int YQZY = 0x7f0708f7;
        public static final int YQZY_zh = 0x7f0708f8;
        public static final int YUEDA = 0x7f0708f9;
        public static final int YUEDA_zh = 0x7f0708fa;
        public static final int YUEJIN = 0x7f0708fb;
        public static final int YUEJIN_zh = 0x7f0708fc;
        public static final int ZHENGZHOUHMAZDA = 0x7f0708fd;
        public static final int ZHENGZHOUHMAZDA_zh = 0x7f0708fe;
        public static final int ZHONGSHUN = 0x7f0708ff;
        public static final int ZHONGSHUNZY = 0x7f070900;
        public static final int ZHONGSHUNZY_zh = 0x7f070901;
        public static final int ZHONGSHUN_zh = 0x7f070902;
        public static final int ZHONGTAI = 0x7f070903;
        public static final int ZHONGTAIZY = 0x7f070904;
        public static final int ZHONGTAIZY_zh = 0x7f070905;
        public static final int ZHONGTAI_zh = 0x7f070906;
        public static final int ZHONGXING = 0x7f070907;
        public static final int ZHONGXINGZHY = 0x7f070908;
        public static final int ZHONGXINGZHY_zh = 0x7f070909;
        public static final int ZHONGXING_zh = 0x7f07090a;
        public static final int ZZMAZDA = 0x7f07090b;
        public static final int ZZMAZDA_zh = 0x7f07090c;
        public static final int ZZNISSAN = 0x7f07090d;
        public static final int ZZNISSANZY = 0x7f07090e;
        public static final int ZZNISSANZY_zh = 0x7f07090f;
        public static final int ZZNISSAN_zh = 0x7f070910;
        public static final int accpet_you_friend_request = 0x7f070911;
        public static final int activate_joint_succeed = 0x7f070912;
        public static final int app_name = 0x7f070913;
        public static final int askfor_remotediag = 0x7f070914;
        public static final int bind_customer_txt = 0x7f070915;
        public static final int btn_canlce = 0x7f070916;
        public static final int btn_confirm = 0x7f070917;
        public static final int btn_exit = 0x7f070918;
        public static final int btn_gam = 0x7f070919;
        public static final int btn_translation = 0x7f07091a;
        public static final int btn_wait_argin = 0x7f07091b;
        public static final int cable = 0x7f07091c;
        public static final int canlce_remotediag = 0x7f07091d;
        public static final int caricon_loading = 0x7f07091e;
        public static final int chat_select_grid_face = 0x7f07091f;
        public static final int chat_select_grid_picture = 0x7f070920;
        public static final int check_server_file_txt = 0x7f070921;
        public static final int common_loading_tips = 0x7f070922;
        public static final int common_login = 0x7f070923;
        public static final int common_network_error = 0x7f070924;
        public static final int common_network_unavailable = 0x7f070925;
        public static final int connector_config_null = 0x7f070926;
        public static final int mine_tv_female = 0x7f070927;
        public static final int mine_tv_male = 0x7f070928;
        public static final int my_customer_not_active = 0x7f070929;
        public static final int my_report = 0x7f07092a;
        public static final int new_customer = 0x7f07092b;
        public static final int no = 0x7f07000e;
        public static final int no_car_report = 0x7f07092c;
        public static final int notSdCard = 0x7f07092d;
        public static final int now_ver_is = 0x7f07092e;
        public static final int order_tip_fail = 0x7f07092f;
        public static final int order_tip_repeat = 0x7f070930;
        public static final int order_tip_success = 0x7f070931;
        public static final int play_video_failed = 0x7f070932;
        public static final int play_voice_failed = 0x7f070933;
        public static final int please_select_remotediag_soft = 0x7f070934;
        public static final int print_failure_dialog_content = 0x7f070935;
        public static final int print_failure_dialog_title = 0x7f070936;
        public static final int print_launch_set_onestep_setbutton = 0x7f070937;
        public static final int print_null_data = 0x7f070938;
        public static final int rapid_diag_report = 0x7f070939;
        public static final int recive_remotediag_invite = 0x7f07093a;
        public static final int recording_time_toolong = 0x7f07093b;
        public static final int recordvoice_time_lower1 = 0x7f07093c;
        public static final int refresh_txt = 0x7f07093d;
        public static final int refuse_you_friend_request = 0x7f07093e;
        public static final int register_button = 0x7f07093f;
        public static final int register_hint_username = 0x7f070940;
        public static final int remind_update_button_later = 0x7f070941;
        public static final int remind_update_button_now = 0x7f070942;
        public static final int remind_update_message = 0x7f070943;
        public static final int remind_update_title = 0x7f070944;
        public static final int remot_ordered_txt = 0x7f070945;
        public static final int remote_diag_accept = 0x7f070946;
        public static final int remote_dialog_msg = 0x7f070947;
        public static final int remote_dialog_n = 0x7f070948;
        public static final int remote_dialog_title = 0x7f070949;
        public static final int remote_dialog_y = 0x7f07094a;
        public static final int remotediag_wait_for_other = 0x7f07094b;
        public static final int report_car_name = 0x7f07094c;
        public static final int report_car_vin = 0x7f07094d;
        public static final int report_diagnose_time = 0x7f07094e;
        public static final int report_exit_without_upload = 0x7f07094f;
        public static final int report_master_name = 0x7f070950;
        public static final int report_null_conclusion = 0x7f070951;
        public static final int report_send_report_fail = 0x7f070952;
        public static final int report_send_report_success = 0x7f070953;
        public static final int report_theme_tail = 0x7f070954;
        public static final int report_tip = 0x7f070955;
        public static final int reset_password_button_confirm = 0x7f070956;
        public static final int server_error = 0x7f070957;
        public static final int setMaxMin_max = 0x7f070958;
        public static final int setMaxMin_min = 0x7f070959;
        public static final int setting_about_txt = 0x7f07095a;
        public static final int setting_diagnose_unit_txt = 0x7f07095b;
        public static final int setting_reminder_off = 0x7f07095c;
        public static final int setting_reminder_on = 0x7f07095d;
        public static final int setting_restart_orientation = 0x7f07095e;
        public static final int setting_timeout_remind_txt = 0x7f07095f;
        public static final int pull_to_refresh_pull_label = 0x7f071300;
        public static final int pull_to_refresh_release_label = 0x7f071301;
        public static final int pull_to_refresh_refreshing_label = 0x7f071302;
        public static final int diagnose_btn_home = 0x7f071700;
        public static final int diagnose_btn_print = 0x7f071701;
        public static final int diagnose_search_fittings = 0x7f071702;
        public static final int tip_dialog_show_again = 0x7f071303;
        public static final int printer_test_print = 0x7f071500;
        public static final int printer_print_screen = 0x7f071501;
        public static final int printer_check = 0x7f071502;
        public static final int printer_back = 0x7f071503;
        public static final int serial_port = 0x7f071400;
        public static final int head_back = 0x7f071100;
        public static final int head_home = 0x7f071101;
        public static final int area_america = 0x7f071102;
        public static final int area_europe = 0x7f071103;
        public static final int area_asia = 0x7f071104;
        public static final int area_china = 0x7f071105;
        public static final int area_reset = 0x7f071106;
        public static final int area_heavyduty = 0x7f071107;
        public static final int area_history = 0x7f071108;
        public static final int vin_scan = 0x7f071109;
        public static final int tryflag_remind = 0x7f071504;
        public static final int tryflag_register_over = 0x7f071505;
        public static final int setting_orientation_txt = 0x7f071800;
        public static final int setting_horizontal_txt = 0x7f071801;
        public static final int setting_freedom_txt = 0x7f071802;
        public static final int setting_clear_soft_txt = 0x7f071803;
        public static final int setting_clear_soft_empty = 0x7f071804;
        public static final int guide_page1 = 0x7f071805;
        public static final int guide_page2 = 0x7f071806;
        public static final int guide_page3 = 0x7f071807;
        public static final int guide_page4 = 0x7f071808;
        public static final int guide_page5 = 0x7f071809;
        public static final int area_all = 0x7f07110a;
        public static final int area_favorites = 0x7f07110b;
        public static final int msg_last_voice = 0x7f071b00;
        public static final int msg_last_picture = 0x7f071b01;
        public static final int msg_last_location = 0x7f071b02;
        public static final int msg_last_file = 0x7f071b03;
        public static final int msg_last_video = 0x7f071b04;
        public static final int new_face = 0x7f071b05;
        public static final int btn_send_remote_report = 0x7f071703;
        public static final int chat_send = 0x7f071b06;
        public static final int chat_voice = 0x7f071b07;
        public static final int chat_keyboard = 0x7f071b08;
        public static final int chat_hold_to_talk = 0x7f071b09;
        public static final int chat_release_to_cancel = 0x7f071b0a;
        public static final int chat_more = 0x7f071b0b;
        public static final int chat_earlier = 0x7f071b0c;
        public static final int chat_not_connected = 0x7f071b0d;
        public static final int face_goose = 0x7f071b0e;
        public static final int face_gay = 0x7f071b0f;
        public static final int face_car = 0x7f071b10;
        public static final int face_yellow = 0x7f071b11;
        public static final int chat_ask_remote = 0x7f071b12;
        public static final int chat_voice_seconds = 0x7f071b13;
        public static final int history_empty = 0x7f071900;
        public static final int datastream_tab_value = 0x7f071c00;
        public static final int datastream_tab_graph = 0x7f071c01;
        public static final int datastream_tab_combined = 0x7f071c02;
        public static final int datastream_record_start = 0x7f071c03;
        public static final int datastream_record_stop = 0x7f071c04;
        public static final int datastream_set_max_min = 0x7f071c05;
        public static final int replay_play = 0x7f071c06;
        public static final int replay_pause = 0x7f071c07;
        public static final int datastream_replay_menu = 0x7f071c08;
        public static final int btn_select_page = 0x7f071c09;
        public static final int add_friend = 0x7f071d00;
        public static final int car_team = 0x7f071d01;
        public static final int request_add_friend = 0x7f071d02;
        public static final int request_add_friend_sent = 0x7f071d03;
        public static final int search_friend = 0x7f071d04;
        public static final int search_friend_none = 0x7f071d05;
        public static final int search_friend_hint = 0x7f071d06;
        public static final int search_go = 0x7f071d07;
        public static final int my_customer = 0x7f071d08;
        public static final int tab_history = 0x7f071d09;
        public static final int remote_diag_ask = 0x7f071d0a;
    }

    public static final class integer {
        public static final int activetest_button_widthsize = 2131296268;
        public static final int bluetoothlist_height_size = 2131296257;
        public static final int bluetoothlist_width_size = 2131296256;
        public static final int carlogoItemColumnNum = 2131296264;
        public static final int current_layout = 2131296260;
        public static final int datastream_imagepage_button_widthsize = 2131296269;
        public static final int datastream_page_count = 2131296279;
        public static final int datastream_page_maxnum = 2131296278;
        public static final int datastream_page_num = 2131296258;
        public static final int datastream_select_num = 2131296265;
        public static final int datastream_textlist_num = 2131296277;
        public static final int dialog_message_maxline = 2131296259;
        public static final int face_row_num = 2131296273;
        public static final int face_row_num_car = 2131296276;
        public static final int face_row_num_gay = 2131296275;
        public static final int face_row_num_goose = 2131296274;
        public static final int golo_detail_car_height = 2131296294;
        public static final int golo_detail_car_width = 2131296293;
        public static final int golo_detail_carlog_size = 2131296272;
        public static final int golo_detail_pop_width = 2131296292;
        public static final int golo_detail_tip_height = 2131296296;
        public static final int golo_detail_tip_width = 2131296295;
        public static final int golo_title_textsize = 2131296291;
        public static final int graph_HorizontalSpacing = 2131296282;
        public static final int graph_VerticalSpacing = 2131296283;
        public static final int graph_combined_big_pagenum = 2131296288;
        public static final int graph_padding_bottom = 2131296287;
        public static final int graph_padding_left = 2131296284;
        public static final int graph_padding_right = 2131296286;
        public static final int graph_padding_top = 2131296285;
        public static final int graph_page_num = 2131296280;
        public static final int graphgridItemColumnNum = 2131296281;
        public static final int grid_column_count = 2131296289;
        public static final int history_ItemColumnNum = 2131296263;
        public static final int isshow_tag_title_flag = 2131296290;
        public static final int leftmenu_mainsize = 2131296261;
        public static final int report_tip_title_textsize = 2131296297;
        public static final int share_height_size = 2131296267;
        public static final int share_width_size = 2131296266;
        public static final int toolItemColumnNum = 2131296262;
        public static final int updatebin_height_size = 2131296271;
        public static final int updatebin_width_size = 2131296270;
    }

    public static final class raw {
        public static final int cour = 2131099648;
        public static final int droidsansfallback = 2131099649;
        public static final int mime = 2131099650;
        public static final int waring = 2131099651;
        public static final int warning = 2131099652;
    }

    public static final class layout {
        public static final int aamsg_chat_item_card_in = 2130903040;
        public static final int aamsg_chat_item_card_out = 2130903041;
        public static final int aamsg_chat_item_face_in = 2130903042;
        public static final int aamsg_chat_item_face_out = 2130903043;
        public static final int aamsg_chat_item_map_in = 2130903044;
        public static final int aamsg_chat_item_map_out = 2130903045;
        public static final int aamsg_chat_item_match_in = 2130903046;
        public static final int aamsg_chat_item_match_out = 2130903047;
        public static final int aamsg_chat_item_media_in = 2130903048;
        public static final int aamsg_chat_item_media_out = 2130903049;
        public static final int aamsg_chat_item_milestone_in = 2130903050;
        public static final int aamsg_chat_item_milestone_out = 2130903051;
        public static final int aamsg_chat_item_text_in = 2130903052;
        public static final int aamsg_chat_item_text_out = 2130903053;
        public static final int aamsg_chat_item_unknow = 2130903054;
        public static final int aamsg_chat_item_voice_in = 2130903055;
        public static final int aamsg_chat_item_voice_out = 2130903056;
        public static final int aamsg_chat_menu_picture = 2130903057;
        public static final int aamsg_chat_menu_video = 2130903058;
        public static final int aamsg_grid_view_item_face = 2130903059;
        public static final int aamsg_grid_view_item_rabbit = 2130903060;
        public static final int aamsg_grid_view_item_select = 2130903061;
        public static final int aamsg_im_message_video = 2130903062;
        public static final int aamsg_list_item_news_content = 2130903063;
        public static final int aamsg_list_item_public_multi_news = 2130903064;
        public static final int aamsg_list_item_public_single_news = 2130903065;
        public static final int aamsg_list_view_item_notify = 2130903066;
        public static final int aamsg_msg_filper_item_show = 2130903067;
        public static final int aamsg_new_dialog_record = 2130903068;
        public static final int activity_base = 2130903069;
        public static final int activity_base_alone = 2130903070;
        public static final int activity_bluetooth_list = 2130903071;
        public static final int activity_crop_image = 2130903072;
        public static final int activity_dialog = 2130903073;
        public static final int activity_help = 2130903074;
        public static final int activity_identifix = 2130903075;
        public static final int activity_loginconfict = 2130903076;
        public static final int activity_main = 2130903077;
        public static final int activity_main_diagnose = 2130903078;
        public static final int activity_main_remotediag = 2130903079;
        public static final int activity_print_test = 2130903080;
        public static final int activity_print_test_two = 2130903081;
        public static final int activity_printer_link_local_net = 2130903082;
        public static final int activity_rtu_home_start = 2130903083;
        public static final int activity_selectphoto = 2130903084;
        public static final int activity_share = 2130903085;
        public static final int activity_user_detail = 2130903086;
        public static final int activity_vinscan_main = 2130903087;
        public static final int alert_dialog = 2130903088;
        public static final int article_view = 2130903089;
        public static final int base_no_data_layout = 2130903090;
        public static final int base_progress_layout = 2130903091;
        public static final int bottom_menu = 2130903092;
        public static final int bottom_menu_item = 2130903093;
        public static final int bottom_menu_sub = 2130903094;
        public static final int bottom_menu_sub_item = 2130903095;
        public static final int bottom_menu_sub_temp = 2130903096;
        public static final int browser_fragment = 2130903097;
        public static final int browser_gridview_item = 2130903098;
        public static final int change_email_fragment = 2130903099;
        public static final int change_mobile_fragment = 2130903100;
        public static final int chat_menu_file = 2130903101;
        public static final int chat_menu_picture = 2130903102;
        public static final int choose_file = 2130903103;
        public static final int client_item = 2130903104;
        public static final int color_layout = 2130903105;
        public static final int common_question_answer_view = 2130903106;
        public static final int country_display_item = 2130903107;
        public static final int diagnose_caricon_item = 2130903108;
        public static final int diagnose_fragment = 2130903109;
        public static final int diagnose_gridview = 2130903110;
        public static final int diagnose_reset_caricon_item = 2130903111;
        public static final int diagnosisplayback_fragment = 2130903112;
        public static final int dialog_checkbox_notify_layout = 2130903113;
        public static final int dialog_checkbox_notify_layout_land = 2130903114;
        public static final int dialog_hold = 2130903115;
        public static final int dialog_list = 2130903116;
        public static final int dialog_notify = 2130903117;
        public static final int diversify_imageview = 2130903118;
        public static final int downloadbin_main = 2130903119;
        public static final int downloading_layout = 2130903120;
        public static final int expired_list_item = 2130903121;
        public static final int fragement_tip = 2130903122;
        public static final int fragment_active_text_list = 2130903123;
        public static final int fragment_activetest_show = 2130903124;
        public static final int fragment_argingwindow = 2130903125;
        public static final int fragment_chat_message = 2130903126;
        public static final int fragment_combined_graph = 2130903127;
        public static final int fragment_combinemenu_show = 2130903128;
        public static final int fragment_datastream_custom_select = 2130903129;
        public static final int fragment_datastream_replay = 2130903130;
        public static final int fragment_datastream_select = 2130903131;
        public static final int fragment_datastream_show = 2130903132;
        public static final int fragment_faultcode = 2130903133;
        public static final int fragment_fittingssearch = 2130903134;
        public static final int fragment_golo_detail = 2130903135;
        public static final int fragment_gridview_graph = 2130903136;
        public static final int fragment_history_main = 2130903137;
        public static final int fragment_history_show_all = 2130903138;
        public static final int fragment_main = 2130903139;
        public static final int fragment_menu = 2130903140;
        public static final int fragment_mine_persondetail = 2130903141;
        public static final int fragment_photofolder = 2130903142;
        public static final int fragment_photoselect = 2130903143;
        public static final int fragment_powerbalance_show = 2130903144;
        public static final int fragment_remote_history = 2130903145;
        public static final int fragment_report_remote = 2130903146;
        public static final int fragment_reportshow = 2130903147;
        public static final int fragment_reset_cariconmenu = 2130903148;
        public static final int fragment_select_carver = 2130903149;
        public static final int fragment_speciadatastream_show = 2130903150;
        public static final int fragment_speciafunction_show = 2130903151;
        public static final int fragment_text_list = 2130903152;
        public static final int fragment_trial_select = 2130903153;
        public static final int fragment_video_play = 2130903154;
        public static final int fragment_websearch = 2130903155;
        public static final int golo_appraise_fragment = 2130903156;
        public static final int golo_attentionlist_item = 2130903157;
        public static final int golo_attetion_fragment = 2130903158;
        public static final int golo_bind_fragment = 2130903159;
        public static final int golo_bindlist_item = 2130903160;
        public static final int golo_fragment_caricon = 2130903161;
        public static final int golo_fragment_new = 2130903162;
        public static final int golo_fragment_user_detail = 2130903163;
        public static final int golo_order_fragment = 2130903164;
        public static final int golo_orderlist_item = 2130903165;
        public static final int golo_remind_fragment = 2130903166;
        public static final int golo_report_file = 2130903167;
        public static final int golo_searchfriend_fragment = 2130903168;
        public static final int golo_verication_fragment = 2130903169;
        public static final int green_buttle = 2130903170;
        public static final int help_fragment = 2130903171;
        public static final int help_menu_item = 2130903172;
        public static final int help_module_menu_item = 2130903173;
        public static final int help_q2a_answer_item = 2130903174;
        public static final int help_q2a_menu_item = 2130903175;
        public static final int history_diag_information_gridview_item = 2130903176;
        public static final int history_diag_show_action_test_listview_item = 2130903177;
        public static final int history_diag_show_dtc_listview_item = 2130903178;
        public static final int history_first_menu_list_item = 2130903179;
        public static final int im_picture_preview = 2130903180;
        public static final int info_fragment = 2130903181;
        public static final int input_vin = 2130903182;
        public static final int item_bind_list = 2130903183;
        public static final int item_button_activetest = 2130903184;
        public static final int item_button_dialog_custom_btn = 2130903185;
        public static final int item_golo_list_messagtip = 2130903186;
        public static final int item_golo_report_history_list = 2130903187;
        public static final int item_golo_report_history_list_new = 2130903188;
        public static final int item_golo_searchfriend = 2130903189;
        public static final int item_golo_tip_list = 2130903190;
        public static final int item_golo_viewpage = 2130903191;
        public static final int item_grid_autocarlogo = 2130903192;
        public static final int item_grid_diagnose_viewpage = 2130903193;
        public static final int item_grid_graph = 2130903194;
        public static final int item_grid_image = 2130903195;
        public static final int item_grid_select = 2130903196;
        public static final int item_list_activetest = 2130903197;
        public static final int item_list_bluetooth = 2130903198;
        public static final int item_list_carver = 2130903199;
        public static final int item_list_combinemenu = 2130903200;
        public static final int item_list_datastream = 2130903201;
        public static final int item_list_faultcode = 2130903202;
        public static final int item_list_fileinfo = 2130903203;
        public static final int item_list_login_dropdown = 2130903204;
        public static final int item_list_menu = 2130903205;
        public static final int item_list_order = 2130903206;
        public static final int item_list_remote_report = 2130903207;
        public static final int item_list_speciafunction = 2130903208;
        public static final int item_list_verification = 2130903209;
        public static final int item_list_vin_dropdown = 2130903210;
        public static final int item_listview_speciafunction = 2130903211;
        public static final int item_photofolder = 2130903212;
        public static final int item_remind_remote = 2130903213;
        public static final int item_remind_repair = 2130903214;
        public static final int item_selectphoto = 2130903215;
        public static final int item_share = 2130903216;
        public static final int layer_reference_line = 2130903217;
        public static final int layout_activate_joint = 2130903218;
        public static final int layout_base = 2130903219;
        public static final int layout_base_matco = 2130903220;
        public static final int layout_base_usa = 2130903221;
        public static final int layout_common_fragment = 2130903222;
        public static final int layout_diagnose_subtitle = 2130903223;
        public static final int layout_dialog = 2130903224;
        public static final int layout_dialog_base = 2130903225;
        public static final int layout_dialog_bottom = 2130903226;
        public static final int layout_dialog_custom_input = 2130903227;
        public static final int layout_dialog_demo_wait = 2130903228;
        public static final int layout_dialog_input = 2130903229;
        public static final int layout_dialog_loading = 2130903230;
        public static final int layout_dialog_loading_home = 2130903231;
        public static final int layout_dialog_menu = 2130903232;
        public static final int layout_dialog_menu_item = 2130903233;
        public static final int layout_dialog_message = 2130903234;
        public static final int layout_dialog_show_again = 2130903235;
        public static final int layout_dialog_spinner = 2130903236;
        public static final int layout_dialog_tip = 2130903237;
        public static final int layout_dialog_title_pop = 2130903238;
        public static final int layout_dialog_waiting = 2130903239;
        public static final int layout_findpass = 2130903240;
        public static final int layout_findpassword = 2130903241;
        public static final int layout_guide = 2130903242;
        public static final int layout_guide_item1 = 2130903243;
        public static final int layout_guide_item2 = 2130903244;
        public static final int layout_guide_item3 = 2130903245;
        public static final int layout_guide_item4 = 2130903246;
        public static final int layout_guide_item5 = 2130903247;
        public static final int layout_how_to_get_joint_verify_code = 2130903248;
        public static final int layout_identifix_dialog_tips = 2130903249;
        public static final int layout_input_report_info = 2130903250;
        public static final int layout_login = 2130903251;
        public static final int layout_lonin_dropdown_view = 2130903252;
        public static final int layout_main = 2130903253;
        public static final int layout_mian_item = 2130903254;
        public static final int layout_pic_menu = 2130903255;
        public static final int layout_progressdialog = 2130903256;
        public static final int layout_regist = 2130903257;
        public static final int layout_register_spinner_checked_view = 2130903258;
        public static final int layout_register_toast = 2130903259;
        public static final int layout_regit_finish = 2130903260;
        public static final int layout_report_logo_popup_dialog = 2130903261;
        public static final int layout_reset_password = 2130903262;
        public static final int layout_rtu_base_select_fragment = 2130903263;
        public static final int layout_slidingmenu_blue = 2130903264;
        public static final int layout_slidingmenu_default = 2130903265;
        public static final int layout_splash = 2130903266;
        public static final int layout_toast = 2130903267;
        public static final int layout_tool_gridview = 2130903268;
        public static final int list_view_foot_chat = 2130903269;
        public static final int list_view_header_chat = 2130903270;
        public static final int listview_leftmenu = 2130903271;
        public static final int loading_layout = 2130903272;
        public static final int login_add_zipcode = 2130903273;
        public static final int login_relogin = 2130903274;
        public static final int map_base_layout = 2130903275;
        public static final int map_base_preload_layout = 2130903276;
        public static final int menu_remotediag_model = 2130903277;
        public static final int menu_with_msg_layout = 2130903278;
        public static final int mine_arealist = 2130903279;
        public static final int mine_arealist_item = 2130903280;
        public static final int mine_change_sex = 2130903281;
        public static final int mine_connector_activate = 2130903282;
        public static final int mine_firmware_fix = 2130903283;
        public static final int mine_fragment = 2130903284;
        public static final int mine_fragment_report = 2130903285;
        public static final int mine_fragment_report_list = 2130903286;
        public static final int mine_myreport = 2130903287;
        public static final int mine_myreport_list_item = 2130903288;
        public static final int mine_myserialno = 2130903289;
        public static final int mine_printeditinfo = 2130903290;
        public static final int mine_serial_info_pop = 2130903291;
        public static final int mine_serialno_item = 2130903292;
        public static final int mine_verification_code = 2130903293;
        public static final int modify_password_fragment = 2130903294;
        public static final int normal_dialog = 2130903295;
        public static final int number_indicator_spinner = 2130903296;
        public static final int oneclear_fragment = 2130903297;
        public static final int onekey_feedback_log_history_list_item = 2130903298;
        public static final int onekey_feedback_log_list_item = 2130903299;
        public static final int pay_test = 2130903300;
        public static final int pdf_webview = 2130903301;
        public static final int person_bind_fragment = 2130903302;
        public static final int person_information_fragment = 2130903303;
        public static final int pop_layout_cardetail = 2130903304;
        public static final int pop_layout_golodetail = 2130903305;
        public static final int pop_layout_golodetail_message = 2130903306;
        public static final int pop_layout_warndetail = 2130903307;
        public static final int powerbalance_addition_datastream_item = 2130903308;
        public static final int preference = 2130903309;
        public static final int preference_widget_checkbox = 2130903310;
        public static final int print_failure_dialog = 2130903311;
        public static final int printer_fragement_start = 2130903312;
        public static final int progress_dialog_title = 2130903313;
        public static final int pulltorefresh_header = 2130903314;
        public static final int register_countrylist = 2130903315;
        public static final int register_profile = 2130903316;
        public static final int remote_service_binding = 2130903317;
        public static final int scheduled_title = 2130903318;
        public static final int select_report_format = 2130903319;
        public static final int send_diagnostic_log_feedback = 2130903320;
        public static final int setting_about_info = 2130903321;
        public static final int setting_apply_set = 2130903322;
        public static final int setting_check_server = 2130903323;
        public static final int setting_diagnose_log_fragment = 2130903324;
        public static final int setting_fragment = 2130903325;
        public static final int setting_identifix_fragment = 2130903326;
        public static final int setting_max_min_value = 2130903327;
        public static final int setting_onekey_feedback = 2130903328;
        public static final int setting_onekey_feedback_history = 2130903329;
        public static final int setting_onekey_feedback_history_detail = 2130903330;
        public static final int setting_orientation_set = 2130903331;
        public static final int setting_statement_pop = 2130903332;
        public static final int setting_themes = 2130903333;
        public static final int setting_timeout_remind_fragment = 2130903334;
        public static final int setting_version_info_pop = 2130903335;
        public static final int show_files_fragment = 2130903336;
        public static final int show_help_html_file_view = 2130903337;
        public static final int show_image_detail = 2130903338;
        public static final int slidingmenu_frame = 2130903339;
        public static final int slidingmenu_main = 2130903340;
        public static final int spinner_dropdown_item = 2130903341;
        public static final int spinner_item = 2130903342;
        public static final int timepickernew = 2130903343;
        public static final int tools_fragment = 2130903344;
        public static final int tools_gridview_item = 2130903345;
        public static final int upgrade_download_fragment = 2130903346;
        public static final int upgrade_download_item = 2130903347;
        public static final int upgrade_fragment = 2130903348;
        public static final int upgrade_list_item = 2130903349;
        public static final int verification_code_fragment = 2130903350;
        public static final int wifi_list = 2130903351;
        public static final int wifi_print_setting = 2130903352;
        public static final int wifi_printer_set_start = 2130903353;
        public static final int layout_register_finish = 0x7f031a00;
        public static final int golo_search_friend = 0x7f031d00;
    }

    public static final class menu {
        public static final int connet_local_net = 2131689472;
        public static final int help = 2131689473;
        public static final int main = 2131689474;
        public static final int menu = 2131689475;
        public static final int p2_pprint_test = 2131689476;
        public static final int print_test = 2131689477;
        public static final int print_test_two = 2131689478;
        public static final int printer_link_local_net = 2131689479;
        public static final int set_printer = 2131689480;
        public static final int start = 2131689481;
        public static final int wifilist = 2131689482;
    }

    public static final class style {
    public static final int AlertDialogAlertStyle=0x7f0a00a6;
    public static final int AlertDialogContentTextStyle=0x7f0a00a4;
    public static final int AlertDialogTitleTextStyle=0x7f0a00a5;
    public static final int AppBaseTheme=0x7f0a0005;
    public static final int AppTheme=0x7f0a0006;
    public static final int BaseDialogStyle_Title_Text=0x7f0a00ae;
    public static final int ButtonStyle=0x7f0a00b6;
    public static final int ButtonStyle_Dialog=0x7f0a00b7;
    public static final int ButtonStyle_Dialog_liver=0x7f0a00b8;
    public static final int ButtonStyle_Long=0x7f0a00b9;
    public static final int ButtonStyle_Long_green=0x7f0a00bb;
    public static final int ButtonStyle_Long_red=0x7f0a00ba;
    public static final int CarSelectTitleStyle=0x7f0a008b;
    public static final int CheckBoxButton=0x7f0a00bc;
    public static final int DiaglogTitleStyle=0x7f0a00a3;
    public static final int DiagnoseMessageDialogTheme=0x7f0a0000;
    public static final int DiagnoseProgressDialogTheme=0x7f0a00c5;
    public static final int DiagnoseSubTitleStyle=0x7f0a008a;
    public static final int DiagnoseTitle=0x7f0a0089;
    public static final int DialogActiveTestButtonStyle=0x7f0a009d;
    public static final int DialogActiveTestButtonStyle_OK=0x7f0a00a0;
    public static final int DialogActiveTestSpinnerDropdownItemStyle=0x7f0a009f;
    public static final int DialogActiveTestSpinnerItemStyle=0x7f0a009e;
    public static final int DialogButtonBarStyle=0x7f0a00a8;
    public static final int DialogButtonStyle=0x7f0a00a7;
    public static final int DialogStyleMessageText=0x7f0a0002;
    public static final int DialogStyleTitleText=0x7f0a0001;
    public static final int DialogStyle_Button=0x7f0a00a9;
    public static final int DialogStyle_Button_blue=0x7f0a00ab;
    public static final int DialogStyle_Button_green=0x7f0a00ac;
    public static final int DialogStyle_Button_grey=0x7f0a0003;
    public static final int DialogStyle_Button_liver=0x7f0a00ad;
    public static final int DialogStyle_Button_red=0x7f0a00aa;
    public static final int DialogStyle_Content=0x7f0a00b1;
    public static final int DialogStyle_Title_Text=0x7f0a00a1;
    public static final int DialogText=0x7f0a0024;
    public static final int DialogText_Title=0x7f0a0025;
    public static final int DialogTitleTextStyle=0x7f0a0096;
    public static final int DialogTitleTextStyle_bluetooth=0x7f0a0097;
    public static final int DialogTitleTextStyle_feedbacklog=0x7f0a0098;
    public static final int DialogTitleTextStyle_share=0x7f0a009a;
    public static final int DialogTitleTextStyle_updatebin=0x7f0a0099;
    public static final int Download=0x7f0a00c0;
    public static final int DownloadBinUpdateHit=0x7f0a009c;
    public static final int DownloadBinUpdateRotio=0x7f0a009b;
    public static final int FragmentButtonBottom=0x7f0a0093;
    public static final int FragmentButtonBottom_selectall=0x7f0a0094;
    public static final int FragmentButtonBottom_vwbutton=0x7f0a0095;
    public static final int Gray_Button=0x7f0a0087;
    public static final int GridViewStyle=0x7f0a0047;
    public static final int GridViewStyle_GridView=0x7f0a0048;
    public static final int IconButton=0x7f0a0067;
    public static final int IconButton_HistoryDiag2Diag=0x7f0a0085;
    public static final int IconButton_Stop=0x7f0a0086;
    public static final int IconButton_bluetooth=0x7f0a0069;
    public static final int IconButton_canlce_delmode=0x7f0a0084;
    public static final int IconButton_combination=0x7f0a007d;
    public static final int IconButton_confirm=0x7f0a0072;
    public static final int IconButton_custom=0x7f0a0079;
    public static final int IconButton_del=0x7f0a0070;
    public static final int IconButton_delmode=0x7f0a0083;
    public static final int IconButton_erase=0x7f0a007c;
    public static final int IconButton_exit=0x7f0a0080;
    public static final int IconButton_frameplay=0x7f0a0078;
    public static final int IconButton_frameplay2=0x7f0a0081;
    public static final int IconButton_frameplay3=0x7f0a0082;
    public static final int IconButton_freeze=0x7f0a007e;
    public static final int IconButton_graph=0x7f0a0076;
    public static final int IconButton_help=0x7f0a0068;
    public static final int IconButton_home=0x7f0a006b;
    public static final int IconButton_pageselectall=0x7f0a0074;
    public static final int IconButton_print=0x7f0a006a;
    public static final int IconButton_record=0x7f0a007b;
    public static final int IconButton_reprot=0x7f0a006e;
    public static final int IconButton_save=0x7f0a0071;
    public static final int IconButton_search=0x7f0a006c;
    public static final int IconButton_selectall=0x7f0a0073;
    public static final int IconButton_setMaxMin=0x7f0a007a;
    public static final int IconButton_share=0x7f0a006f;
    public static final int IconButton_translation=0x7f0a006d;
    public static final int IconButton_unpageselectall=0x7f0a0075;
    public static final int IconButton_value=0x7f0a0077;
    public static final int IconButton_vwbutton=0x7f0a007f;
    public static final int ItemCarVerStyle=0x7f0a0088;
    public static final int ItemStyle=0x7f0a002e;
    public static final int ItemStyle_golo=0x7f0a0032;
    public static final int ItemStyle_golo_TextView=0x7f0a0033;
    public static final int ItemStyle_golo_TextView_warntiplist=0x7f0a0034;
    public static final int ItemStyle_golo_detailTextView=0x7f0a0035;
    public static final int ItemStyle_setting=0x7f0a002f;
    public static final int ItemStyle_setting_RadioButton=0x7f0a0030;
    public static final int ItemStyle_setting_RadioButton_detail_sex=0x7f0a0031;
    public static final int LaunchTheme=0x7f0a00c7;
    public static final int LaunchTheme_Activty_Dialog=0x7f0a00ce;
    public static final int LaunchTheme_Activty_Dialog_BlueViolet=0x7f0a00cf;
    public static final int LaunchTheme_Activty_Dialog_GreenGrassland=0x7f0a00d0;
    public static final int LaunchTheme_BlueJewelry=0x7f0a00c9;
    public static final int LaunchTheme_BlueViolet=0x7f0a00ca;
    public static final int LaunchTheme_Dialog=0x7f0a00c8;
    public static final int LaunchTheme_Dialog_BlueViolet=0x7f0a00cb;
    public static final int LaunchTheme_Dialog_GreenGrassland=0x7f0a00cd;
    public static final int LaunchTheme_GreenGrassland=0x7f0a00cc;
    public static final int LayoutStyle=0x7f0a0049;
    public static final int LayoutStyle_detail=0x7f0a004a;
    public static final int LayoutStyle_detail_item=0x7f0a004b;
    public static final int LayoutStyle_detail_linear=0x7f0a004f;
    public static final int LayoutStyle_golo=0x7f0a004c;
    public static final int LayoutStyle_golo_orderlinear=0x7f0a004d;
    public static final int LayoutStyle_golo_titlelinear=0x7f0a004e;
    public static final int LayoutStyle_report=0x7f0a0050;
    public static final int LayoutStyle_report_linear=0x7f0a0051;
    public static final int ListBackContent=0x7f0a00c2;
    public static final int ListFrontContent=0x7f0a00c3;
    public static final int ListImage=0x7f0a00c4;
    public static final int ListViewStyle=0x7f0a0036;
    public static final int ListViewStyle_Item=0x7f0a003c;
    public static final int ListViewStyle_Item_TextView=0x7f0a003d;
    public static final int ListViewStyle_Item_TextView_activetest=0x7f0a0043;
    public static final int ListViewStyle_Item_TextView_dataselect=0x7f0a0041;
    public static final int ListViewStyle_Item_TextView_datashow=0x7f0a0040;
    public static final int ListViewStyle_Item_TextView_faultcode=0x7f0a003f;
    public static final int ListViewStyle_Item_TextView_menu=0x7f0a003e;
    public static final int ListViewStyle_Item_TextView_speciafunction=0x7f0a0042;
    public static final int ListViewStyle_ListView=0x7f0a0037;
    public static final int ListViewStyle_ListView_golo=0x7f0a0038;
    public static final int ListViewStyle_Title=0x7f0a0039;
    public static final int ListViewStyle_Title_Linear=0x7f0a003a;
    public static final int ListViewStyle_Title_TextView=0x7f0a003b;
    public static final int MessageDialogStyle=0x7f0a00a2;
    public static final int MiniInfoItemTextStyle=0x7f0a001c;
    public static final int MyDialog=0x7f0a0004;
    public static final int MyPrinterCheckBox=0x7f0a0007;
    public static final int Printer_Blue=0x7f0a0012;
    public static final int Printer_BlueViolet=0x7f0a0013;
    public static final int Printer_Button=0x7f0a0008;
    public static final int Printer_Button_BlueViolet=0x7f0a000d;
    public static final int Printer_Button_blue=0x7f0a000b;
    public static final int Printer_Button_green=0x7f0a000f;
    public static final int Printer_Button_red=0x7f0a0009;
    public static final int Printer_Green=0x7f0a0014;
    public static final int Printer_Red=0x7f0a0011;
    public static final int Printer_title_BlueViolet=0x7f0a000e;
    public static final int Printer_title_blue=0x7f0a000c;
    public static final int Printer_title_green=0x7f0a0010;
    public static final int Printer_title_red=0x7f0a000a;
    public static final int ProDialogTheme=0x7f0a00c6;
    public static final int ProgerssDialogStyle=0x7f0a00b2;
    public static final int ProgressBarStyle=0x7f0a0044;
    public static final int ProgressBarStyle_Download=0x7f0a0045;
    public static final int ProgressBarStyle_YellowStyle=0x7f0a0046;
    public static final int ProgressBar_Mini_Blue=0x7f0a00af;
    public static final int ProgressDialogAlertStyle=0x7f0a00b4;
    public static final int ProgressDialogContentTextStyle=0x7f0a00b3;
    public static final int ProgressTitleStyle=0x7f0a00b5;
    public static final int RemoteDiagWindowsTextStyle=0x7f0a0092;
    public static final int ReportContentItemTextStyle=0x7f0a008e;
    public static final int ReportFragmentListViewStyle=0x7f0a008d;
    public static final int ReportFragmentMainStyle=0x7f0a008c;
    public static final int Retry=0x7f0a00c1;
    public static final int RingStart=0x7f0a0052;
    public static final int SelectAll=0x7f0a00bd;
    public static final int SetMaxMin_Button_red=0x7f0a00b0;
    public static final int ShareGridViewStyle=0x7f0a0090;
    public static final int ShareItemTextStyle=0x7f0a0091;
    public static final int ShareTitleTextStyle=0x7f0a008f;
    public static final int SlidingAnimation=0x7f0a0019;
    public static final int Stop=0x7f0a00bf;
    public static final int TextViewStyle=0x7f0a0053;
    public static final int TextViewStyle_Appraise=0x7f0a0054;
    public static final int TextViewStyle_Appraise_Message=0x7f0a0058;
    public static final int TextViewStyle_Appraise_Message_drak=0x7f0a0059;
    public static final int TextViewStyle_Appraise_Message_light=0x7f0a005a;
    public static final int TextViewStyle_Appraise_red=0x7f0a0055;
    public static final int TextViewStyle_History=0x7f0a0056;
    public static final int TextViewStyle_History_title=0x7f0a0057;
    public static final int TextViewStyle_golo=0x7f0a0061;
    public static final int TextViewStyle_golo_detail=0x7f0a0062;
    public static final int TextViewStyle_golo_detail_grey=0x7f0a0063;
    public static final int TextViewStyle_report=0x7f0a005b;
    public static final int TextViewStyle_update=0x7f0a005c;
    public static final int TextViewStyle_update_itemname=0x7f0a005f;
    public static final int TextViewStyle_update_itemvalue=0x7f0a0060;
    public static final int TextViewStyle_update_title=0x7f0a005d;
    public static final int TextViewStyle_update_title_small=0x7f0a005e;
    public static final int Theme_NoBackgroundAndTitleMain=0x7f0a00d1;
    public static final int Update=0x7f0a00be;
    public static final int dialogFullscreen=0x7f0a001b;
    public static final int dialog_anim=0x7f0a0066;
    public static final int dialog_full=0x7f0a0065;
    public static final int dialog_normal=0x7f0a0016;
    public static final int dialog_normal_Dim=0x7f0a0015;
    public static final int edit_view_style=0x7f0a0022;
    public static final int golo_customer_txt_desp_style=0x7f0a002b;
    public static final int golo_customer_txt_value_style=0x7f0a002c;
    public static final int golo_main_radio_style=0x7f0a0020;
    public static final int help_btn_style=0x7f0a0028;
    public static final int img_arrow_style=0x7f0a0027;
    public static final int left_menu_button_style=0x7f0a001e;
    public static final int main_head_button_style=0x7f0a001d;
    public static final int mine_main_radio_style=0x7f0a0021;
    public static final int relativelay_view_style=0x7f0a0029;
    public static final int selectCheckBox=0x7f0a001a;
    public static final int setting_edittext_style=0x7f0a001f;
    public static final int slidingmenuButtonStyle=0x7f0a002d;
    public static final int text_large_black_base=0x7f0a0023;
    public static final int text_standard_large_black_base=0x7f0a002a;
    public static final int textview_wrap_style=0x7f0a0026;
    public static final int textviewdiagloghistorydetailstyle=0x7f0a0064;
    public static final int timepicker_view=0x7f0a0017;
    public static final int translucent=0x7f0a0018;
        public static final int HeadRadioButton = 0x7f0a1100;
        public static final int ReportLine = 0x7f0a1700;
        public static final int DataStreamBottomButton = 0x7f0a1c00;
        public static final int GoloTab = 0x7f0a1d00;
        public static final int GoloTabText = 0x7f0a1d01;
        public static final int GoloHeading = 0x7f0a1d02;
        public static final int GoloNewMark = 0x7f0a1d03;
        public static final int GoloBadge = 0x7f0a1d04;
        public static final int GoloAction = 0x7f0a1d05;
        public static final int GoloDetailRow = 0x7f0a1d06;
    }

    public static final class styleable {
        public static final int CustomAttributes_rippleColor=0;
        public static final int CustomAttributes_rippleSpeed=1;
        public static final int CustomAttributes_showNumberIndicator=2;
        public static final int CustomAttributes_progressbar_max=3;

        public static final int CustomAttributes_pro_max=4;

        public static final int CustomAttributes_min=5;
        public static final int CustomAttributes_pro_value=6;
        public static final int CustomAttributes_progress=7;

        public static final int CustomAttributes_ringWidth=8;
        public static final int CustomAttributes_check=9;
        public static final int CustomAttributes_checkBoxSize=10;

        public static final int CustomAttributes_thumbSize=11;
        public static final int CustomAttributes_iconDrawable=12;
        public static final int CustomAttributes_iconSize=13;
        public static final int CustomAttributes_animate=14;
        public static final int CustomAttributes_rippleBorderRadius=15;
        public static final int CustomAttributes_clickAfterRipple=16;

        public static final int[] CustomAttributes = {
                0x7f010065, 0x7f010066, 0x7f010067, 0x7f010068, 0x7f010069,
                0x7f01006a, 0x7f01006b,0x7f01006c,0x7f01006d,0x7f01006e,
                0x7f01006f,0x7f010070,0x7f010071,0x7f010072,0x7f010073,
                0x7f010074,0x7f010075,
        };

        public static final int RoundProgressBar_roundColor = 0;
        public static final int RoundProgressBar_roundProgressColor = 1;
        public static final int RoundProgressBar_roundWidth = 2;
        public static final int RoundProgressBar_roundTextColor = 3;
        public static final int RoundProgressBar_textSize = 4;
        public static final int RoundProgressBar_max = 5;
        public static final int RoundProgressBar_textIsDisplayable = 6;
        public static final int RoundProgressBar_style = 7;

        public static final int[] RoundProgressBar = {
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
                0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
        };
        /**
         * Attributes that can be used with a IconButton
         * <p>Includes the following attributes:</p>
         * <table> <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </table>
         *
         * @see #IconButton_drawableleft
         */
        public static final int[] IconButton = {
                0x7f010085,0x7f010086,0x7f010087,
                0x7f010088,0x7f010089,0x7f01008a,
                0x7f01008b,0x7f01008c,0x7f01008d,
                0x7f01008e,0x7f01008f,0x7f010090,
                0x7f010091,0x7f010092
        };

        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#button_minheight}
         * attribute's value can be found in the {@link #IconButton} array.
         */
        public static final int IconButton_button_minheight = 0;
        /**
         * <p> This symbol is the offset where the {@link com.renvenix.padII.R.attr#text_on}
         * attribute's value can be found in the {@link #IconButton} array.
         */
        public static final int IconButton_text_on = 1;
        /**
         * <p>  This symbol is the offset where the {@link com.renvenix.padII.R.attr#text_off}
         * attribute's value can be found in the {@link #IconButton} array.
         */
        public static final int IconButton_text_off = 2;


        /**
         * <p>  This symbol is the offset where the {@link com.renvenix.padII.R.attr#iconwidth}
         * attribute's value can be found in the {@link #IconButton} array.
         */
        public static final int IconButton_iconwidth = 3;

        /**
         * <p>  This symbol is the offset where the {@link com.renvenix.padII.R.attr#iconheight}
         * attribute's value can be found in the {@link #IconButton} array.
         */
        public static final int IconButton_iconheight = 4;

        /**
         * <p> This symbol is the offset where the {@link com.renvenix.padII.R.attr#drawablepadding}
         * attribute's value can be found in the {@link #IconButton} array.
         */
        public static final int IconButton_drawablepadding = 5;

        /**
         * <p> This symbol is the offset where the {@link com.renvenix.padII.R.attr#drawablepaddingleft}
         * attribute's value can be found in the {@link #IconButton} array.
         */
        public static final int IconButton_drawablepaddingleft = 6;

        /**
         * <p> This symbol is the offset where the {@link com.renvenix.padII.R.attr#drawablepaddingtop}
         * attribute's value can be found in the {@link #IconButton} array.
         */
        public static final int IconButton_drawablepaddingtop = 7;

        /**
         * <p> This symbol is the offset where the {@link com.renvenix.padII.R.attr#drawablepaddingright}
         * attribute's value can be found in the {@link #IconButton} array.
         */
        public static final int IconButton_drawablepaddingright = 8;

        /**
         * <p> This symbol is the offset where the {@link com.renvenix.padII.R.attr#drawablepaddingbottom}
         * attribute's value can be found in the {@link #IconButton} array.
         */
        public static final int IconButton_drawablepaddingbottom = 9;

        /**
         * <p> This symbol is the offset where the {@link com.renvenix.padII.R.attr#drawableleft}
         * attribute's value can be found in the {@link #IconButton} array.
         */
        public static final int IconButton_drawableleft = 10;

        /**
         * <p> This symbol is the offset where the {@link com.renvenix.padII.R.attr#drawabletop}
         * attribute's value can be found in the {@link #IconButton} array.
         */
        public static final int IconButton_drawabletop = 11;

        /**
         * <p> This symbol is the offset where the {@link com.renvenix.padII.R.attr#drawableright}
         * attribute's value can be found in the {@link #IconButton} array.
         */
        public static final int IconButton_drawableright = 12;

        /**
         * <p> This symbol is the offset where the {@link com.renvenix.padII.R.attr#drawablebottom}
         * attribute's value can be found in the {@link #IconButton} array.
         */
        public static final int IconButton_drawablebottom = 13;

        /**
         * Attributes that can be used with a OrientationView
         * <p>Includes the following attributes:</p>
         * <table> <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </table>
         *
         * @see #OrientationView_lock_fun_enable
         */
        public static final int[] OrientationView = {
                0x7f01001b, 0x7f01001c
        };
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#lock_fun_enable}
         * attribute's value can be found in the {@link #OrientationView} array.
         */
        public static final int OrientationView_lock_fun_enable = 0;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#compass_background}
         * attribute's value can be found in the {@link #OrientationView} array.
         */
        public static final int OrientationView_compass_background = 1;


        /**
         * Attributes that can be used with a PagerSlidingTabStrip
         * <p>Includes the following attributes:</p>
         * <table> <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </table>
         *
         * @see #PagerSlidingTabStrip_pstsDividerColor
         * @see #PagerSlidingTabStrip_pstsDividerPadding
         * @see #PagerSlidingTabStrip_pstsIndicatorColor
         * @see #PagerSlidingTabStrip_pstsIndicatorHeight
         * @see #PagerSlidingTabStrip_pstsScrollOffset
         * @see #PagerSlidingTabStrip_pstsShouldExpand
         * @see #PagerSlidingTabStrip_pstsTabBackground
         * @see #PagerSlidingTabStrip_pstsTabPaddingLeftRight
         * @see #PagerSlidingTabStrip_pstsTextAllCaps
         * @see #PagerSlidingTabStrip_pstsUnderlineColor
         * @see #PagerSlidingTabStrip_pstsUnderlineHeight
         */
        public static final int[] PagerSlidingTabStrip = {
                0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
                0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
                0x7f010014, 0x7f010015, 0x7f010016
        };
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#pstsDividerColor}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#pstsDividerPadding}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#pstsIndicatorColor}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#pstsIndicatorHeight}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#pstsScrollOffset}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#pstsShouldExpand}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#pstsTabBackground}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#pstsTabPaddingLeftRight}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#pstsTextAllCaps}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#pstsUnderlineColor}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#pstsUnderlineHeight}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;

        /**
         * Attributes that can be used with a Preference
         * <p>Includes the following attributes:</p>
         * <table> <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </table>
         *
         * @see #Preference_alphabeticShortcut
         * @see #Preference_checkable
         * @see #Preference_defaultValue
         * @see #Preference_dependency
         * @see #Preference_enabled
         * @see #Preference_key
         * @see #Preference_numericShortcut
         * @see #Preference_order
         * @see #Preference_orderingFromXml
         * @see #Preference_persistent
         * @see #Preference_selectable
         * @see #Preference_shouldDisableView
         * @see #Preference_summary
         * @see #Preference_summaryOff
         * @see #Preference_summaryOn
         * @see #Preference_title
         * @see #Preference_titleCondensed
         * @see #Preference_widgetLayout
         */
        public static final int[] Preference = {
                0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039,
                0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d,
                0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041,
                0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045,
                0x7f010046, 0x7f010047
        };
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#alphabeticShortcut}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_alphabeticShortcut = 4;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#checkable}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_checkable = 6;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#defaultValue}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_defaultValue = 14;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#dependency}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_dependency = 13;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#enabled}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_enabled = 1;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#key}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_key = 9;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#numericShortcut}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_numericShortcut = 5;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#order}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_order = 11;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#orderingFromXml}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_orderingFromXml = 8;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#persistent}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_persistent = 2;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#selectable}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_selectable = 7;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#shouldDisableView}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_shouldDisableView = 15;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#summary}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_summary = 10;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#summaryOff}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_summaryOff = 17;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#summaryOn}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_summaryOn = 16;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#title}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_title = 0;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#titleCondensed}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_titleCondensed = 3;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#widgetLayout}
         * attribute's value can be found in the {@link #Preference} array.
         */
        public static final int Preference_widgetLayout = 12;

        /**
         * Attributes that can be used with a ProgressWheel
         * <p>Includes the following attributes:</p>
         * <table> <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </table>
         *
         * @see #ProgressWheel_barColor
         * @see #ProgressWheel_barLength
         * @see #ProgressWheel_barWidth
         * @see #ProgressWheel_contourColor
         * @see #ProgressWheel_contourSize
         * @see #ProgressWheel_delayMillis
         * @see #ProgressWheel_pw_circleColor
         * @see #ProgressWheel_pw_radius
         * @see #ProgressWheel_pw_textSize
         * @see #ProgressWheel_rimColor
         * @see #ProgressWheel_rimWidth
         * @see #ProgressWheel_spinSpeed
         * @see #ProgressWheel_text
         * @see #ProgressWheel_textColor
         */
        public static final int[] ProgressWheel = {
                0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020,
                0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024,
                0x7f010025, 0x7f010026, 0x7f010027,0x7f010028,
                0x7f010029, 0x7f01002a
        };
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#barColor}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_barColor = 3;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#barLength}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_barLength = 11;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#barWidth}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_barWidth = 10;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#contourColor}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_contourColor = 12;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#contourSize}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_contourSize = 13;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#delayMillis}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_delayMillis = 7;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#pw_circleColor}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_pw_circleColor = 8;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#pw_radius}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_pw_radius = 9;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#pw_textSize}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_pw_textSize = 2;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#rimColor}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_rimColor = 4;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#rimWidth}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_rimWidth = 5;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#spinSpeed}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_spinSpeed = 6;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#text}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_text = 0;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#textColor}
         * attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_textColor = 1;


        /**
         * Attributes that can be used with a RoundAngleImageView
         * <p>Includes the following attributes:</p>
         * <table> <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </table>
         *
         * @see #RoundAngleImageView_isCircle
         * @see #RoundAngleImageView_round_border_inside_color
         * @see #RoundAngleImageView_round_border_outside_color
         * @see #RoundAngleImageView_round_border_thickness
         * @see #RoundAngleImageView_round_radius
         * @see #RoundAngleImageView_round_transValue
         */
        public static final int[] RoundAngleImageView = {
                0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e,
                0x7f01002f, 0x7f010030
        };
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#isCircle}
         * attribute's value can be found in the {@link #RoundAngleImageView} array.
         */
        public static final int RoundAngleImageView_isCircle = 0;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#round_border_inside_color}
         * attribute's value can be found in the {@link #RoundAngleImageView} array.
         */
        public static final int RoundAngleImageView_round_border_inside_color = 4;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#round_border_outside_color}
         * attribute's value can be found in the {@link #RoundAngleImageView} array.
         */
        public static final int RoundAngleImageView_round_border_outside_color = 5;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#round_border_thickness}
         * attribute's value can be found in the {@link #RoundAngleImageView} array.
         */
        public static final int RoundAngleImageView_round_border_thickness = 3;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#round_radius}
         * attribute's value can be found in the {@link #RoundAngleImageView} array.
         */
        public static final int RoundAngleImageView_round_radius = 1;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#round_transValue}
         * attribute's value can be found in the {@link #RoundAngleImageView} array.
         */
        public static final int RoundAngleImageView_round_transValue = 2;


        /**
         * Attributes that can be used with a SlidingUpPanelLayout
         * <p>Includes the following attributes:</p>
         * <table> <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </table>
         *
         * @see #SlidingUpPanelLayout_collapsedHeight
         * @see #SlidingUpPanelLayout_dragView
         * @see #SlidingUpPanelLayout_fadeColor
         * @see #SlidingUpPanelLayout_flingVelocity
         * @see #SlidingUpPanelLayout_shadowHeight
         */
        public static final int[] SlidingUpPanelLayout = {
                0x7f010031,0x7f010032,0x7f010033,0x7f010034,0x7f010035,
        };
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#collapsedHeight}
         * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
         */
        public static final int SlidingUpPanelLayout_collapsedHeight = 0;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#dragView}
         * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
         */
        public static final int SlidingUpPanelLayout_dragView = 4;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#fadeColor}
         * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
         */
        public static final int SlidingUpPanelLayout_fadeColor = 2;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#flingVelocity}
         * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
         */
        public static final int SlidingUpPanelLayout_flingVelocity = 3;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#shadowHeight}
         * attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
         */
        public static final int SlidingUpPanelLayout_shadowHeight = 1;


        /**
         * Attributes that can be used with a StaggeredGridView
         * <p>Includes the following attributes:</p>
         * <table> <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </table>
         *
         * @see #StaggeredGridView_column_count
         * @see #StaggeredGridView_column_count_landscape
         * @see #StaggeredGridView_column_count_portrait
         * @see #StaggeredGridView_grid_paddingBottom
         * @see #StaggeredGridView_grid_paddingLeft
         * @see #StaggeredGridView_grid_paddingRight
         * @see #StaggeredGridView_grid_paddingTop
         * @see #StaggeredGridView_item_margin
         */
        public static final int[] StaggeredGridView = {
                0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060,
                0x7f010061, 0x7f010062, 0x7f010063, 0x7f010064
        };
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#column_count}
         * attribute's value can be found in the {@link #StaggeredGridView} array.
         */
        public static final int StaggeredGridView_column_count = 0;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#column_count_landscape}
         * attribute's value can be found in the {@link #StaggeredGridView} array.
         */
        public static final int StaggeredGridView_column_count_landscape = 2;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#column_count_portrait}
         * attribute's value can be found in the {@link #StaggeredGridView} array.
         */
        public static final int StaggeredGridView_column_count_portrait = 1;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#grid_paddingBottom}
         * attribute's value can be found in the {@link #StaggeredGridView} array.
         */
        public static final int StaggeredGridView_grid_paddingBottom = 7;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#grid_paddingLeft}
         * attribute's value can be found in the {@link #StaggeredGridView} array.
         */
        public static final int StaggeredGridView_grid_paddingLeft = 4;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#grid_paddingRight}
         * attribute's value can be found in the {@link #StaggeredGridView} array.
         */
        public static final int StaggeredGridView_grid_paddingRight = 5;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#grid_paddingTop}
         * attribute's value can be found in the {@link #StaggeredGridView} array.
         */
        public static final int StaggeredGridView_grid_paddingTop = 6;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#item_margin}
         * attribute's value can be found in the {@link #StaggeredGridView} array.
         */
        public static final int StaggeredGridView_item_margin = 3;


        /**
         * Attributes that can be used with a SwipeListView
         * <p>Includes the following attributes:</p>
         * <table> <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </table>
         *
         * @see #SwipeListView_swipeActionLeft
         * @see #SwipeListView_swipeActionRight
         * @see #SwipeListView_swipeAnimationTime
         * @see #SwipeListView_swipeBackView
         * @see #SwipeListView_swipeCloseAllItemsWhenMoveList
         * @see #SwipeListView_swipeDrawableChecked
         * @see #SwipeListView_swipeDrawableUnchecked
         * @see #SwipeListView_swipeFrontView
         * @see #SwipeListView_swipeMode
         * @see #SwipeListView_swipeOffsetLeft
         * @see #SwipeListView_swipeOffsetRight
         * @see #SwipeListView_swipeOpenOnLongPress
         */
        public static final int[] SwipeListView = {
                0x7f0100b3, 0x7f0100b4, 0x7f0100b5, 0x7f0100b6,
                0x7f0100b7, 0x7f0100b8, 0x7f0100b9, 0x7f0100ba,
                0x7f0100bb, 0x7f0100bc, 0x7f0100bd, 0x7f0100be
        };
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#swipeActionLeft}
         * attribute's value can be found in the {@link #SwipeListView} array.
         */
        public static final int SwipeListView_swipeActionLeft = 8;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#swipeActionRight}
         * attribute's value can be found in the {@link #SwipeListView} array.
         */
        public static final int SwipeListView_swipeActionRight = 9;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#swipeAnimationTime}
         * attribute's value can be found in the {@link #SwipeListView} array.
         */
        public static final int SwipeListView_swipeAnimationTime = 1;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#swipeBackView}
         * attribute's value can be found in the {@link #SwipeListView} array.
         */
        public static final int SwipeListView_swipeBackView = 6;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#swipeCloseAllItemsWhenMoveList}
         * attribute's value can be found in the {@link #SwipeListView} array.
         */
        public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#swipeDrawableChecked}
         * attribute's value can be found in the {@link #SwipeListView} array.
         */
        public static final int SwipeListView_swipeDrawableChecked = 10;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#swipeDrawableUnchecked}
         * attribute's value can be found in the {@link #SwipeListView} array.
         */
        public static final int SwipeListView_swipeDrawableUnchecked = 11;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#swipeFrontView}
         * attribute's value can be found in the {@link #SwipeListView} array.
         */
        public static final int SwipeListView_swipeFrontView = 5;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#swipeMode}
         * attribute's value can be found in the {@link #SwipeListView} array.
         */
        public static final int SwipeListView_swipeMode = 7;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#swipeOffsetLeft}
         * attribute's value can be found in the {@link #SwipeListView} array.
         */
        public static final int SwipeListView_swipeOffsetLeft = 2;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#swipeOffsetRight}
         * attribute's value can be found in the {@link #SwipeListView} array.
         */
        public static final int SwipeListView_swipeOffsetRight = 3;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#swipeOpenOnLongPress}
         * attribute's value can be found in the {@link #SwipeListView} array.
         */
        public static final int SwipeListView_swipeOpenOnLongPress = 0;



        /**
         * Attributes that can be used with a checkedTextView
         * <p>Includes the following attributes:</p>
         * <table> <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </table>
         *
         * @see #checkedTextView_checkedcolor
         * @see #checkedTextView_defaultcolor
         * @see #checkedTextView_ischecked
         * @see #checkedTextView_value
         */
        public static final int[] checkedTextView = {
               0x7f010017,0x7f010018,0x7f010019,0x7f01001a
        };
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#checkedcolor}
         * attribute's value can be found in the {@link #checkedTextView} array.
         */
        public static final int checkedTextView_checkedcolor = 3;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#defaultcolor}
         * attribute's value can be found in the {@link #checkedTextView} array.
         */
        public static final int checkedTextView_defaultcolor = 2;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#ischecked}
         * attribute's value can be found in the {@link #checkedTextView} array.
         */
        public static final int checkedTextView_ischecked = 0;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#value}
         * attribute's value can be found in the {@link #checkedTextView} array.
         */
        public static final int checkedTextView_value = 1;


        /**
         * Attributes that can be used with a roundedimageview
         * <p>Includes the following attributes:</p>
         * <table> <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </table>
         *
         * @see #roundedimageview_border_thickness
         * @see #roundedimageview_border_color
         * @see #roundedimageview_radius
         * @see #roundedimageview_strokeWidth
         * @see #roundedimageview_circleColor
         * @see #roundedimageview_ringColor
         */
        public static final int[] roundedimageview = {
                0x7f01007f,0x7f010080,0x7f010081,0x7f010082,0x7f010083,0x7f010084
        };
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#border_thickness}
         * attribute's value can be found in the {@link #roundedimageview} array.
         */
        public static final int roundedimageview_border_thickness = 0;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#border_color}
         * attribute's value can be found in the {@link #roundedimageview} array.
         */
        public static final int roundedimageview_border_color = 1;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#radius}
         * attribute's value can be found in the {@link #roundedimageview} array.
         */
        public static final int roundedimageview_radius = 2;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#strokeWidth}
         * attribute's value can be found in the {@link #roundedimageview} array.
         */
        public static final int roundedimageview_strokeWidth = 3;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#circleColor}
         * attribute's value can be found in the {@link #roundedimageview} array.
         */
        public static final int roundedimageview_circleColor = 4;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#ringColor}
         * attribute's value can be found in the {@link #roundedimageview} array.
         */
        public static final int roundedimageview_ringColor = 5;

        /**
         * Attributes that can be used with a ProgressbarGraduationAttributes
         * <p>Includes the following attributes:</p>
         * <table> <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </table>
         *
         * @see #ProgressbarGraduationAttributes_graduation_max
         * @see #ProgressbarGraduationAttributes_graduation_min
         * @see #ProgressbarGraduationAttributes_graduation_progress
         * @see #ProgressbarGraduationAttributes_graduation_radius
         * @see #ProgressbarGraduationAttributes_graduation_color
         * @see #ProgressbarGraduationAttributes_graduation_background
         * @see #ProgressbarGraduationAttributes_graduation_label_count
         * @see #ProgressbarGraduationAttributes_graduation_label_textSize
         * @see #ProgressbarGraduationAttributes_graduation_label_textColor
         */
        public static final int[] ProgressbarGraduationAttributes = {
                0x7f010076,0x7f010077,0x7f010078,0x7f010079,
                0x7f01007a,0x7f01007b,0x7f01007c,0x7f01007d,
                0x7f01007e
        };
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#graduation_max}
         * attribute's value can be found in the {@link #ProgressbarGraduationAttributes} array.
         */
        public static final int ProgressbarGraduationAttributes_graduation_max = 0;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#graduation_min}
         * attribute's value can be found in the {@link #ProgressbarGraduationAttributes} array.
         */
        public static final int ProgressbarGraduationAttributes_graduation_min = 1;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#graduation_progress}
         * attribute's value can be found in the {@link #ProgressbarGraduationAttributes} array.
         */
        public static final int ProgressbarGraduationAttributes_graduation_progress = 2;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#graduation_radius}
         * attribute's value can be found in the {@link #ProgressbarGraduationAttributes} array.
         */
        public static final int ProgressbarGraduationAttributes_graduation_radius = 3;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#graduation_color}
         * attribute's value can be found in the {@link #ProgressbarGraduationAttributes} array.
         */
        public static final int ProgressbarGraduationAttributes_graduation_color = 4;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#graduation_background}
         * attribute's value can be found in the {@link #ProgressbarGraduationAttributes} array.
         */
        public static final int ProgressbarGraduationAttributes_graduation_background = 5;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#graduation_label_count}
         * attribute's value can be found in the {@link #ProgressbarGraduationAttributes} array.
         */
        public static final int ProgressbarGraduationAttributes_graduation_label_count = 6;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#graduation_label_textSize}
         * attribute's value can be found in the {@link #ProgressbarGraduationAttributes} array.
         */
        public static final int ProgressbarGraduationAttributes_graduation_label_textSize = 7;
        /**
         * <p>This symbol is the offset where the {@link com.renvenix.padII.R.attr#graduation_label_textColor}
         * attribute's value can be found in the {@link #ProgressbarGraduationAttributes} array.
         */
        public static final int ProgressbarGraduationAttributes_graduation_label_textColor = 8;

        /**
         * Attributes that can be used with a PullToRefresh
         * <p>Includes the following attributes:</p>
         * <table> <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </table>
         *
         * @see #PullToRefresh_ptrHeaderBackground
         * @see #PullToRefresh_ptrShowIndicator
         */
        public static final int[] PullToRefresh = {
                0x7f010093, 0x7f010094, 0x7f010095, 0x7f010096,
                0x7f010097, 0x7f010098, 0x7f010099, 0x7f01009a,
                0x7f01009b, 0x7f01009c, 0x7f01009d, 0x7f01009e,
                0x7f01009f, 0x7f0100a0, 0x7f0100a1, 0x7f0100a2,
                0x7f0100a3, 0x7f0100a4, 0x7f0100a5
        };
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;

        public static final int PullToRefresh_ptrMode = 4;

        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrDrawableBottom = 18;


        /**
         * Attributes that can be used with a SlidingMenu
         * <p>Includes the following attributes:</p>
         * <table> <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </table>
         *
         * @see #SlidingMenu_mode
         * @see #SlidingMenu_viewAbove
         * @see #SlidingMenu_viewBehind
         * @see #SlidingMenu_behindOffset
         * @see #SlidingMenu_behindWidth
         * @see #SlidingMenu_behindScrollScale
         * @see #SlidingMenu_touchModeAbove
         * @see #SlidingMenu_shadowDrawable
         * @see #SlidingMenu_shadowWidth
         * @see #SlidingMenu_behindFadeEnabled
         * @see #SlidingMenu_behindFadeDegree
         * @see #SlidingMenu_selectorEnabled
         * @see #SlidingMenu_selectorDrawable
         */
        public static final int[] SlidingMenu = {
                0x7f0100a6, 0x7f0100a7, 0x7f0100a8, 0x7f0100a9,
                0x7f0100aa, 0x7f0100ab, 0x7f0100ac, 0x7f0100ad,
                0x7f0100ae, 0x7f0100af, 0x7f0100b0, 0x7f0100b1,0x7f0100b2
        };

        public static final int SlidingMenu_mode = 0;

        public static final int SlidingMenu_viewAbove = 1;

        public static final int SlidingMenu_viewBehind = 2;

        public static final int SlidingMenu_behindOffset = 3;

        public static final int SlidingMenu_behindWidth = 4;

        public static final int SlidingMenu_behindScrollScale = 5;

        public static final int SlidingMenu_touchModeAbove = 6;

        public static final int SlidingMenu_shadowDrawable = 7;

        public static final int SlidingMenu_shadowWidth = 8;

        public static final int SlidingMenu_behindFadeEnabled = 9;

        public static final int SlidingMenu_behindFadeDegree = 10;

        public static final int SlidingMenu_selectorEnabled = 11;

        public static final int SlidingMenu_selectorDrawable = 12;
    }
}
