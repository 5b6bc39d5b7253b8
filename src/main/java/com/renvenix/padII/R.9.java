package com.renvenix.padII;

public final class R {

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
