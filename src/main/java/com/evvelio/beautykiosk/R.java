package com.evvelio.beautykiosk;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 0x7f050021;
        public static int dark_brown = 0x7f050030;
        public static int error_red = 0x7f05005d;
        public static int gold = 0x7f050060;
        public static int gray_dark = 0x7f050061;
        public static int gray_light = 0x7f050062;
        public static int gray_medium = 0x7f050063;
        public static int ivory = 0x7f050066;
        public static int overlay = 0x7f0502f4;
        public static int parchment = 0x7f0502f5;
        public static int success_green = 0x7f050304;
        public static int transparent = 0x7f05030d;
        public static int warning_orange = 0x7f05030e;
        public static int white = 0x7f05030f;
    }

    public static final class dimen {
        private dimen() {}

        public static int button_height = 0x7f060052;
        public static int card_corner_radius = 0x7f060053;
        public static int card_elevation = 0x7f060054;
        public static int input_height = 0x7f06009d;
        public static int logo_height = 0x7f0600a1;
        public static int logo_width = 0x7f0600a2;
        public static int pin_digit_size = 0x7f06031a;
        public static int pin_digit_text_size = 0x7f06031b;
        public static int spacing_large = 0x7f06031c;
        public static int spacing_medium = 0x7f06031d;
        public static int spacing_small = 0x7f06031e;
        public static int spacing_tiny = 0x7f06031f;
        public static int spacing_xlarge = 0x7f060320;
        public static int spacing_xxlarge = 0x7f060321;
        public static int text_size_large = 0x7f060322;
        public static int text_size_medium = 0x7f060323;
        public static int text_size_normal = 0x7f060324;
        public static int text_size_small = 0x7f060325;
        public static int text_size_xlarge = 0x7f060326;
        public static int text_size_xxlarge = 0x7f060327;
    }

    public static final class drawable {
        private drawable() {}

        public static int logo = 0x7f070098;
        public static int pin_input_bg = 0x7f0700e1;
    }

    public static final class id {
        private id() {}

        public static int btnCancel = 0x7f080062;
        public static int btnLogin = 0x7f080063;
        public static int btnLogout = 0x7f080064;
        public static int btnSubmit = 0x7f080065;
        public static int chipPartnerType = 0x7f080075;
        public static int etConfirmPin1 = 0x7f0800b8;
        public static int etConfirmPin2 = 0x7f0800b9;
        public static int etConfirmPin3 = 0x7f0800ba;
        public static int etConfirmPin4 = 0x7f0800bb;
        public static int etPassword = 0x7f0800bc;
        public static int etPin1 = 0x7f0800bd;
        public static int etPin2 = 0x7f0800be;
        public static int etPin3 = 0x7f0800bf;
        public static int etPin4 = 0x7f0800c0;
        public static int etUsername = 0x7f0800c1;
        public static int ivLogo = 0x7f0800f4;
        public static int llConfirmPin = 0x7f080101;
        public static int progressBar = 0x7f080174;
        public static int rvBusinessUnits = 0x7f080182;
        public static int tilPassword = 0x7f0801de;
        public static int tilUsername = 0x7f0801df;
        public static int toolbar = 0x7f0801e5;
        public static int tvAttempts = 0x7f0801f1;
        public static int tvBusinessUnitName = 0x7f0801f2;
        public static int tvConfirmPin = 0x7f0801f3;
        public static int tvEmpty = 0x7f0801f4;
        public static int tvError = 0x7f0801f5;
        public static int tvTitle = 0x7f0801f6;
        public static int webView = 0x7f080205;
    }

    public static final class layout {
        private layout() {}

        public static int activity_business_unit_select = 0x7f0b001c;
        public static int activity_kiosk = 0x7f0b001d;
        public static int activity_login = 0x7f0b001e;
        public static int activity_main = 0x7f0b001f;
        public static int dialog_pin_setup = 0x7f0b0030;
        public static int dialog_pin_unlock = 0x7f0b0031;
        public static int item_business_unit = 0x7f0b0034;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f0f001c;
        public static int cancel = 0x7f0f002b;
        public static int confirm = 0x7f0f0030;
        public static int confirm_pin = 0x7f0f0031;
        public static int enter_pin = 0x7f0f0032;
        public static int error_generic = 0x7f0f0034;
        public static int error_loading_data = 0x7f0f0036;
        public static int error_login = 0x7f0f0037;
        public static int error_network = 0x7f0f0038;
        public static int error_webview = 0x7f0f0039;
        public static int loading = 0x7f0f0040;
        public static int login_button = 0x7f0f0041;
        public static int login_title = 0x7f0f0042;
        public static int logout = 0x7f0f0043;
        public static int my_salons = 0x7f0f00a8;
        public static int no_business_units = 0x7f0f00a9;
        public static int ok = 0x7f0f00aa;
        public static int partner_full_booking = 0x7f0f00ab;
        public static int partner_network = 0x7f0f00ac;
        public static int partner_qr_only = 0x7f0f00ad;
        public static int password_hint = 0x7f0f00ae;
        public static int pin_attempts_remaining = 0x7f0f00b4;
        public static int pin_incorrect = 0x7f0f00b5;
        public static int pin_mismatch = 0x7f0f00b6;
        public static int select_business_unit = 0x7f0f00bb;
        public static int setup_pin = 0x7f0f00bc;
        public static int setup_pin_desc = 0x7f0f00bd;
        public static int submit = 0x7f0f00c1;
        public static int username_hint = 0x7f0f00c2;
    }

    public static final class style {
        private style() {}

        public static int Button_Primary = 0x7f10011f;
        public static int Button_Secondary = 0x7f100120;
        public static int Card_Default = 0x7f100121;
        public static int EditText_Default = 0x7f100125;
        public static int Text = 0x7f100197;
        public static int Text_Body = 0x7f100198;
        public static int Text_Error = 0x7f100199;
        public static int Text_Subtitle = 0x7f10019a;
        public static int Text_Title = 0x7f10019b;
        public static int Theme_BeautyKiosk = 0x7f10022a;
        public static int Theme_BeautyKiosk_Fullscreen = 0x7f10022b;
        public static int Theme_BeautyKiosk_NoActionBar = 0x7f10022c;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120001;
    }
}
