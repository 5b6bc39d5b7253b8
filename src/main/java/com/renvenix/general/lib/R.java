package com.renvenix.general.lib;

public final class R {
    public static final class attr {
        public static final int imageIsCircle = 0x7f0100bf;
        public static final int imageCornerRadius = 0x7f0100c0;
        public static final int imageBorderOutSideColor = 0x7f0100c1;
        public static final int imageBorderInSideColor = 0x7f0100c2;
        public static final int imageBorderWidth = 0x7f0100c3;
        public static final int imageAlpha = 0x7f0100c4;
    }
    public static final class styleable {
        public static final int[] RoundAngleImageView = {
            0x7f0100bf, 0x7f0100c0, 0x7f0100c1, 0x7f0100c2, 0x7f0100c3, 0x7f0100c4
        };
        public static final int RoundAngleImageView_imageIsCircle = 0;
        public static final int RoundAngleImageView_imageCornerRadius = 1;
        public static final int RoundAngleImageView_imageBorderOutSideColor = 2;
        public static final int RoundAngleImageView_imageBorderInSideColor = 3;
        public static final int RoundAngleImageView_imageBorderWidth = 4;
        public static final int RoundAngleImageView_imageAlpha = 5;
    }
}
