package com.elmevel.SwearBoxFree;

public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class drawable {
        public static final int boxbackground=0x7f020000;
        public static final int button=0x7f020001;
        public static final int censored_button=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int elmevel_splash=0x7f020004;
        public static final int language_button=0x7f020005;
        public static final int left_button=0x7f020006;
        public static final int menu_preferences=0x7f020007;
        public static final int menu_website=0x7f020008;
        public static final int right_button=0x7f020009;
        public static final int splash_art=0x7f02000a;
        public static final int splash_background=0x7f02000b;
    }
    public static final class id {
        public static final int ad=0x7f07000c;
        public static final int art_layout=0x7f07000f;
        public static final int buttonLeft=0x7f070009;
        public static final int buttonRight=0x7f07000b;
        public static final int languageButton=0x7f07000a;
        public static final int primary_layout=0x7f070000;
        public static final int splash_art=0x7f070010;
        public static final int splash_title=0x7f07000e;
        public static final int swearButtonFive=0x7f070006;
        public static final int swearButtonFour=0x7f070005;
        public static final int swearButtonOne=0x7f070002;
        public static final int swearButtonSeven=0x7f070008;
        public static final int swearButtonSix=0x7f070007;
        public static final int swearButtonThree=0x7f070004;
        public static final int swearButtonTwo=0x7f070003;
        public static final int swearButtonZero=0x7f070001;
        public static final int title_layout_row=0x7f07000d;
        public static final int version_layout=0x7f070011;
        public static final int version_text=0x7f070012;
    }
    public static final class layout {
        public static final int company_splash=0x7f030000;
        public static final int main=0x7f030001;
        public static final int splash=0x7f030002;
    }
    public static final class raw {
        public static final int asshole=0x7f050000;
        public static final int batard=0x7f050001;
        public static final int bundun=0x7f050002;
        public static final int cao_ni_ma_ge_bi=0x7f050003;
        public static final int cho_biao_zi=0x7f050004;
        public static final int chu_sheng=0x7f050005;
        public static final int connard=0x7f050006;
        public static final int dickhead=0x7f050007;
        public static final int eat_shit=0x7f050008;
        public static final int fils_de_pute=0x7f050009;
        public static final int fuck_you=0x7f05000a;
        public static final int fuckin_jerk=0x7f05000b;
        public static final int german_asshole=0x7f05000c;
        public static final int german_fuck_you=0x7f05000d;
        public static final int german_fucked_up_shit=0x7f05000e;
        public static final int german_i_dont_fucking_care=0x7f05000f;
        public static final int german_lick_my_ass=0x7f050010;
        public static final int german_piss_off=0x7f050011;
        public static final int german_shit=0x7f050012;
        public static final int german_shut_your_mug=0x7f050013;
        public static final int gun_kai=0x7f050014;
        public static final int hun_dan=0x7f050015;
        public static final int ita_figliodiputt=0x7f050016;
        public static final int ita_fottiti=0x7f050017;
        public static final int ita_imbecille=0x7f050018;
        public static final int ita_pezzodimerda=0x7f050019;
        public static final int ita_porcatroia=0x7f05001a;
        public static final int ita_testadicazzo=0x7f05001b;
        public static final int ita_vaffanculo=0x7f05001c;
        public static final int ita_vaiafartifottere=0x7f05001d;
        public static final int elmevel=0x7f05001e;
        public static final int je_temmerde=0x7f05001f;
        public static final int kiss_my_ass=0x7f050020;
        public static final int motherfucker=0x7f050021;
        public static final int nique_ta_mere=0x7f050022;
        public static final int nor_asshole=0x7f050023;
        public static final int nor_brat=0x7f050024;
        public static final int nor_damn=0x7f050025;
        public static final int nor_fuck_your_mother=0x7f050026;
        public static final int nor_go_suck_a_horse=0x7f050027;
        public static final int nor_go_to_hell=0x7f050028;
        public static final int nor_kiss_my_ass=0x7f050029;
        public static final int nor_screw_that=0x7f05002a;
        public static final int oh_merde=0x7f05002b;
        public static final int petasse=0x7f05002c;
        public static final int pussy=0x7f05002d;
        public static final int qu_si=0x7f05002e;
        public static final int sha_bi=0x7f05002f;
        public static final int spanish_asshole=0x7f050030;
        public static final int spanish_bitch=0x7f050031;
        public static final int spanish_dont_bother_me=0x7f050032;
        public static final int spanish_fuck_your_mom=0x7f050033;
        public static final int spanish_give_a_damn=0x7f050034;
        public static final int spanish_kiss_my_ass=0x7f050035;
        public static final int spanish_mother_fucker=0x7f050036;
        public static final int spanish_son_of_bitch=0x7f050037;
        public static final int va_te_faire_foutre=0x7f050038;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int censored=0x7f060008;
        public static final int company_name=0x7f060003;
        public static final int preferences_censored_description=0x7f060005;
        public static final int preferences_censored_title=0x7f060004;
        public static final int preferences_intro_sound=0x7f060009;
        public static final int preferences_intro_sound_description=0x7f06000a;
        public static final int preferences_prevent_sleep_description=0x7f060007;
        public static final int preferences_prevent_sleep_title=0x7f060006;
        public static final int settings_title=0x7f060002;
        public static final int version_splash=0x7f060001;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView={ 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004 };
        public static final int com_admob_android_ads_AdView_backgroundColor=0;
        public static final int com_admob_android_ads_AdView_keywords=3;
        public static final int com_admob_android_ads_AdView_primaryTextColor=1;
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
    }
    public static final class xml {
        public static final int settings_preferences=0x7f040000;
    }
}
