package com.evtetec.starwars.unitywrapper;

public final class R {
    private R() {
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int app_icon_round = 2131623936;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820603;
        public static final int game_view_content_description = 2131820769;
    }

    public static final class style {
        private style() {
        }

        public static final int BaseUnityTheme = 2131886504;
        public static final int UnityThemeSelector = 2131886816;
        public static final int UnityThemeSelector_Translucent = 2131886817;
    }
}
