package com.weldanor.libadmob;

public final class R {
    private R() {}

    public static final class string {
        public static final int noAdMobAdvertCode = 2131755362;
        public static final int noAdMobAppCode = 2131755363;

        private string() {}
    }
}
