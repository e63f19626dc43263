package com.example.ucancounnetbean;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f0200cf;
    }
    public static final class layout {
        public static final int activity_main=0x7f040026;
    }
    public static final class string {
        public static final int app_name=0x7f080034;
        public static final int hello_world=0x7f08005d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090003;
        public static final int AppTheme=0x7f090071;
    }
}
