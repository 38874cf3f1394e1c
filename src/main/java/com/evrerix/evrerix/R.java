package com.evrerix.evrerix;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int tabDark=0x7f040001;
        public static final int tabMedium=0x7f040000;
        public static final int tabTransparent=0x7f040002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int corner_radius=0x7f050002;
        public static final int tab_space=0x7f050004;
        public static final int tab_space_bottom_line=0x7f050006;
        public static final int tab_space_plus1=0x7f050005;
        public static final int tab_space_top=0x7f050003;
        public static final int tab_space_unselected_top=0x7f050007;
    }
    public static final class drawable {
        public static final int app_background=0x7f020000;
        public static final int around=0x7f020001;
        public static final int around_normal=0x7f020002;
        public static final int around_selected=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int ico_status1=0x7f020005;
        public static final int ico_status2=0x7f020006;
        public static final int ico_status3=0x7f020007;
        public static final int location=0x7f020008;
        public static final int location_normal=0x7f020009;
        public static final int location_pressed=0x7f02000a;
        public static final int nav_finish=0x7f02000b;
        public static final int nav_normal=0x7f02000c;
        public static final int nav_pressed=0x7f02000d;
        public static final int navigation=0x7f02000e;
        public static final int navigation_normal=0x7f02000f;
        public static final int navigation_pressed=0x7f020010;
        public static final int parking=0x7f020011;
        public static final int popbox=0x7f020012;
        public static final int recommend=0x7f020013;
        public static final int recommend_normal=0x7f020014;
        public static final int recommend_pressed=0x7f020015;
        public static final int refresh=0x7f020016;
        public static final int refresh_normal=0x7f020017;
        public static final int refresh_pressed=0x7f020018;
        public static final int search=0x7f020019;
        public static final int search_normal=0x7f02001a;
        public static final int search_selected=0x7f02001b;
        public static final int setting=0x7f02001c;
        public static final int setting_normal=0x7f02001d;
        public static final int setting_selected=0x7f02001e;
        public static final int tab_focus=0x7f02001f;
        public static final int tab_indicator=0x7f020020;
        public static final int tab_press=0x7f020021;
        public static final int tab_selected=0x7f020022;
        public static final int tab_unselected=0x7f020023;
    }
    public static final class id {
        public static final int butFinish=0x7f070001;
        public static final int butLocation=0x7f070003;
        public static final int butNavigation=0x7f07000d;
        public static final int butRecommend=0x7f070002;
        public static final int butRefresh=0x7f070004;
        public static final int butSearch=0x7f070007;
        public static final int icon=0x7f07000a;
        public static final int listParking=0x7f070009;
        public static final int mapView=0x7f070000;
        public static final int title=0x7f07000b;
        public static final int txtInfo=0x7f070005;
        public static final int txtKey=0x7f070006;
        public static final int txtName=0x7f07000c;
        public static final int txtRelust=0x7f070008;
    }
    public static final class layout {
        public static final int activity_around=0x7f030000;
        public static final int activity_detail=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_search=0x7f030003;
        public static final int activity_setting=0x7f030004;
        public static final int tab_indicator=0x7f030005;
        public static final int view_popbox=0x7f030006;
    }
    public static final class string {
        public static final int act_more=0x7f060003;
        public static final int act_search=0x7f060004;
        public static final int act_upgrade=0x7f060005;
        public static final int app_full_name=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int app_version=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        /** Application theme. */
        public static final int AppTheme=0x7f080001;
    }
}
