package com.weldanor.libroundedimageview;

public final class R {

    public static final class color {
        public static final int white = 2131099853;

        private color() {}
    }

    public static final class string {
        public static final int app_name = 2131755073;

        private string() {}
    }

    private R() {}
}
