package com.renvenix.wifiprinter;

public final class R {
    public static final class color {
        public static final int black = 0x7f080001;
        public static final int red = 0x7f080002;
    }
    public static final class drawable {
        public static final int printer_select_btn_blue = 0x7f020303;
        public static final int printer_select_btn_blueviolet = 0x7f020304;
        public static final int printer_select_btn_green = 0x7f020305;
        public static final int printer_select_btn_hui = 0x7f020306;
        public static final int printer_select_btn_red = 0x7f020307;
    }
    public static final class id {
        public static final int back = 0x7f0d0087;
        public static final int btnBmp = 0x7f0d0096;
        public static final int btnFind = 0x7f0d0099;
        public static final int btnHelp = 0x7f0d009a;
        public static final int btnSettin = 0x7f0d009c;
        public static final int btnWord = 0x7f0d0097;
        public static final int check = 0x7f0d009d;
        public static final int connectinfo = 0x7f0d0573;
        public static final int line2btn = 0x7f0d0574;
        public static final int linefind = 0x7f0d0575;
        public static final int show = 0x7f0d0576;
        public static final int tview = 0x7f0d0577;
        public static final int layout_fragment_contanier = 0x7f0d04fe;
    }
    public static final class layout {
        public static final int activity_help = 0x7f030022;
        public static final int activity_print_test = 0x7f030028;
        public static final int wifi_print_setting = 0x7f030138;
    }
    public static final class string {
        public static final int Communiterror = 0x7f070968;
        public static final int FindPrinter = 0x7f070969;
        public static final int FindPrinterFailed = 0x7f07096a;
        public static final int FindPrinterOK = 0x7f07096b;
        public static final int PrinterReady = 0x7f07096c;
        public static final int connetfailed = 0x7f07003c;
        public static final int curConnet1 = 0x7f070030;
        public static final int curnotConnet = 0x7f07003e;
        public static final int find_printer = 0x7f070049;
        public static final int helpPage1 = 0x7f07006b;
        public static final int helpPage2 = 0x7f07006c;
        public static final int helpPage3 = 0x7f07006d;
        public static final int helpPage4 = 0x7f07006e;
        public static final int print_Actuator_fault = 0x7f07096d;
        public static final int print_connect_printer = 0x7f070048;
        public static final int print_head_overheating = 0x7f070047;
        public static final int print_jam = 0x7f070043;
        public static final int print_no_paper = 0x7f070045;
        public static final int print_success = 0x7f070042;
        public static final int print_will_nopaper = 0x7f070044;
        public static final int retry = 0x7f07000c;
    }
    public static final class style {
        public static final int Printer_Blue = 0x7f0a0012;
        public static final int Printer_BlueViolet = 0x7f0a0013;
        public static final int Printer_Green = 0x7f0a0014;
        public static final int Printer_Red = 0x7f0a0011;
    }
}
