package com.cydadex.ad;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int download_confirm_dialog_slide_right_in = 2130772010;
        public static int download_confirm_dialog_slide_up = 2130772011;
    }

    public static final class color {
        private color() {}

        public static int ad_white = 2131099676;
        public static int translucent = 2131100508;
    }

    public static final class drawable {
        private drawable() {}

        public static int download_confirm_background_confirm = 2131230901;
        public static int download_confirm_background_landscape = 2131230902;
        public static int download_confirm_background_portrait = 2131230903;
        public static int ic_download_confirm_close = 2131230939;
        public static int ks_ad_logo = 2131230956;
        public static int native_item_btn_bg = 2131231021;
        public static int test_app_default_icon = 2131231186;
        public static int test_dislike_gray = 2131231187;
    }

    public static final class id {
        private id() {}

        public static int banner_image = 2131296375;
        public static int change_orientation_button = 2131296427;
        public static int download_confirm_close = 2131296486;
        public static int download_confirm_confirm = 2131296487;
        public static int download_confirm_content = 2131296488;
        public static int download_confirm_holder = 2131296489;
        public static int download_confirm_progress_bar = 2131296490;
        public static int download_confirm_reload_button = 2131296491;
        public static int download_confirm_root = 2131296492;
        public static int id_spinner = 2131296574;
        public static int layoutAdBody = 2131296612;
        public static int load_ad_button = 2131296672;
        public static int position_id = 2131296816;
        public static int show_ad_button = 2131296914;
        public static int show_ad_button_activity = 2131296915;
        public static int textTitle = 2131296997;
        public static int volume_on_checkbox = 2131297095;
    }

    public static final class layout {
        private layout() {}

        public static int activity_reward_video = 2131492909;
        public static int banner_ad_item = 2131492914;
        public static int download_confirm_dialog = 2131492938;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131886110;
    }

    public static final class style {
        private style() {}

        public static int AdTheme = 2131951618;
        public static int DownloadConfirmDialogAnimationRight = 2131951917;
        public static int DownloadConfirmDialogAnimationUp = 2131951918;
        public static int DownloadConfirmDialogFullScreen = 2131951919;
    }

    public static final class xml {
        private xml() {}

        public static int ad_file_paths = 2132082688;
    }
}
