package com.renvenix.bluetooth;

public final class R {
    public static final class drawable {
        public static final int ic_launcher = 2130837949;
    }

    public static final class string {
        public static final int bluetooth_connecting = 2131165185;
        public static final int bluetooth_close_connected = 2131165184;
        public static final int bluetooth_connect_fail = 2131165188 + 1;

        public static final int bluetooth_connected = 2131165184 + 3;
        public static final int bluetooth_connect_lost = 2131165184 + 6;
        public static final int bluetooth_connect_success = 2131165184 + 7;

        public static final int bluetooth_no_connected = 2131165184 + 4;
        public static final int bluetooth_no_search_device = 2131165184 + 2;
        public static final int bluetooth_reconnect = 2131165192;
        public static final int bluetooth_scan_end = 2131165194 + 1;
        public static final int bluetooth_scan_start = 2131165194 - 1;
        public static final int bluetooth_scaning = 2131165194;
    }
}
