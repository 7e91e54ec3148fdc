package com.renlenia.najd;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_launcher_background = 2131034118;
        public static int ic_launcher_foreground = 2131034119;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131296256;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131361794;
        public static int tagline = 2131361915;
        public static int region_label = 2131361900;
        public static int region_najd = 2131361901;

        public static int agricultural_benefit = 2131361792;
        public static int app_name_en = 2131361795;
        public static int associated_crops = 2131361796;
        public static int astronomical_desc = 2131361797;
        public static int critical_periods = 2131361807;
        public static int current_manzila = 2131361808;
        public static int day_x_of_y = 2131361809;
        public static int direction = 2131361812;
        public static int enable_notifications = 2131361814;
        public static int error_loading = 2131361815;
        public static int glossary_title = 2131361816;
        public static int harvest_date = 2131361817;
        public static int loading = 2131361820;
        public static int manzila_duration = 2131361877;
        public static int nav_all_manazil = 2131361878;
        public static int nav_calendar = 2131361879;
        public static int nav_critical = 2131361880;
        public static int nav_glossary = 2131361881;
        public static int nav_home = 2131361882;
        public static int nav_settings = 2131361883;
        public static int new_manzila_body = 2131361885;
        public static int new_manzila_title = 2131361886;
        public static int no_current_manzila = 2131361887;
        public static int northern = 2131361888;
        public static int notification_channel_desc = 2131361890;
        public static int notification_channel_name = 2131361891;
        public static int period_description = 2131361894;
        public static int period_duration = 2131361895;
        public static int planting_date = 2131361896;
        public static int popular_proverbs = 2131361897;
        public static int remaining_days = 2131361902;
        public static int retry = 2131361903;
        public static int season = 2131361904;
        public static int settings_title = 2131361906;
        public static int sources = 2131361907;
        public static int southern = 2131361908;
        public static int star_count = 2131361909;
        public static int start_date = 2131361910;
        public static int summer_crops = 2131361912;
        public static int weather_condition = 2131361919;
        public static int winter_crops = 2131361920;

        private string() {}
    }

    public static final class color {
        public static int black = 2130903044;
        public static int white = 2130903073;
        public static int gold = 2130903050;
        public static int navy = 2130903052;
        public static int green_dark = 2130903051;
        public static int beige = 2130903043;

        public static int primary = 2130903064;
        public static int on_primary = 2130903057;
        public static int primary_container = 2130903065;
        public static int on_primary_container = 2130903058;

        public static int secondary = 2130903066;
        public static int on_secondary = 2130903059;
        public static int secondary_container = 2130903067;
        public static int on_secondary_container = 2130903060;

        public static int tertiary = 2130903070;
        public static int on_tertiary = 2130903063;

        public static int background = 2130903042;
        public static int on_background = 2130903055;
        public static int surface = 2130903068;
        public static int on_surface = 2130903061;
        public static int surface_variant = 2130903069;
        public static int on_surface_variant = 2130903062;

        public static int error = 2130903049;
        public static int on_error = 2130903056;

        public static int card_north = 2130903047;
        public static int card_south = 2130903048;

        private color() {}
    }

    public static final class style {
        public static int Theme_RenleniaNajd = 2131427336;

        private style() {}
    }
}
