package com.renvenix.golomessagemodule;

public final class R {
    public static final class drawable {
        public static final int video_thumb_logo = 0x7f0203d1;
    }
    public static final class id {
        public static final int confirm_message = 0x7f0d0571;
        public static final int confirm_ok = 0x7f0d0572;
    }
    public static final class layout {
        public static final int dialog_notify = 0x7f03004d;
    }
    public static final class raw {
        public static final int mime = 0x7f060002;
    }
    public static final class string {
        public static final int afternoon = 0x7f070960;
        public static final int amount_month = 0x7f070961;
        public static final int amount_years = 0x7f070962;
        public static final int before_dawn = 0x7f070963;
        public static final int day = 0x7f0700af;
        public static final int morning = 0x7f070964;
        public static final int new_face = 0x7f071b05;
        public static final int night = 0x7f070965;
        public static final int nightfall = 0x7f070966;
        public static final int noon = 0x7f070967;
        public static final int yesterday2 = 0x7f0700b6;
    }
    public static final class style {
        public static final int dialog_normal = 0x7f0a0016;
    }
}
