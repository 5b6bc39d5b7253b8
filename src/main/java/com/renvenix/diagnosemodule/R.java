package com.renvenix.diagnosemodule;

public final class R {
    public static final class attr {
        public static final int diagnoseDialogButtonStyle = 2130771968;
        public static final int diagnoseDialogTitleBackground = 2130771969;
    }

    public static final class color {
        public static final int black = 2131230721;
        public static final int carver = 2131230728;
        public static final int diver_line = 2131230720 + 4;
        public static final int edit_color_hint = 2131230727;
        public static final int french_gray = 2131230720 + 11;
        public static final int gray = 2131230720 + 12;
        public static final int grayb0 = 2131230720 + 13;
        public static final int grey_white = 2131230734;
        public static final int light_gray = 2131230725;
        public static final int liver = 2131230730;
        public static final int oragne_red = 2131230735;
        public static final int red = 2131230720 + 2;
        public static final int silvery_gray = 2131230736;
        public static final int translucent_bg = 2131230720 + 9;
        public static final int transparent = 2131230720 + 3;
        public static final int txt_black = 2131230726;
        public static final int white = 2131230720;
        public static final int yellow = 2131230720 + 17;
    }

    public static final class drawable {
        public static final int dialog_edit_background = 2130837772;
        public static final int ic_launcher = 2130837949;
        public static final int shape_cir_bg = 2130838428;
    }

    /**
     * Resource id's.
     */
    public static final class id {
        public static final int title = 2131558528 + 75;
        public static final int content = 2131558528 + 76;
        public static final int fl_content = 2131558528 + 78;
        public static final int message = 2131558528 + 77;
        public static final int negativeButton = 2131558528 + 80;
        public static final int home_btn = 2131558528 + 649;
        public static final int toast_message = 2131558528 + 731;
        public static final int positiveButton = 2131558528 + 79;
    }

    public static final class integer {
        public static final int bluetoothlist_height_size = 2131296256 + 1;
        public static final int datastream_page_num = 2131296256 + 2;
        public static final int bluetoothlist_width_size = 2131296256;
        public static final int dialog_message_maxline = 2131296256 + 3;
    }

    public static final class layout {
        public static final int alert_dialog = 2130903040 + 48;
        public static final int layout_dialog_loading = 2130903040 + 190;
        public static final int layout_dialog_loading_home = 2130903040 + 191;
        public static final int layout_toast = 2130903040 + 227;
    }

    public static final class string {
        public static final int bluetooth_close_connected = 2131165184 + 0;
        public static final int bluetooth_connect_fail = 2131165184 + 5;
        public static final int bluetooth_connect_lost = 2131165184 + 6;
        public static final int bluetooth_connect_success = 2131165184 + 7;
        public static final int bluetooth_connected = 2131165184 + 3;
        public static final int bluetooth_connecting = 2131165184 + 1;
        public static final int bluetooth_no_connected = 2131165184 + 4;
        public static final int bluetooth_no_search_device = 2131165184 + 2;
        public static final int bluetooth_reconnect = 2131165184 + 8;
        public static final int bluetooth_scan_end = 2131165184 + 11;
        public static final int bluetooth_scan_start = 2131165184 + 9;
        public static final int bluetooth_scaning = 2131165184 + 10;
        public static final int dialog_input_no_null = 2131165184 + 21;
        public static final int dialog_log_file_not_found = 2131165184 + 22;
        public static final int dialog_log_file_size_overflow = 2131165184 + 23;
        public static final int dialog_log_io_exception = 2131165184 + 24;
        public static final int dialog_no_picture = 2131165184 + 20;
        public static final int dialog_wait_content = 2131165184 + 19;
        public static final int dialog_wait_title = 2131165184 + 18;
        public static final int double_forced_exit_load = 2131165184 + 25;
        public static final int exit_hint = 2131165184 + 27;
        public static final int exit_wait_content = 2131165184 + 29;
        public static final int feedback = 2131165184 + 26;
        public static final int menu = 2131165184 + 28;
        public static final int no = 2131165184 + 14;
        public static final int retry = 2131165184 + 12;
        public static final int tv_paired = 2131165184 + 17;
        public static final int tv_unconnect = 2131165184 + 15;
        public static final int tv_unpair = 2131165184 + 16;
        public static final int yes = 2131165184 + 13;
    }

    public static final class style {
        public static final int DialogStyleMessageText = 2131361792 + 2;
        public static final int DiagnoseMessageDialogTheme = 2131361792;
        public static final int DialogStyleTitleText = 2131361792 + 1;
        public static final int DialogStyle_Button_grey = 2131361792 + 3;
    }
}
