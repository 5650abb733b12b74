package com.eldaren.pipcamera;

public final class R {
	private R() {
	}

	public static final class anim {
		private anim() {
		}

		public static int slide_in_left = 2130772066;
		public static int slide_in_left_galler_toggle = 2130772067;
		public static int slide_in_right = 2130772068;
		public static int slide_out_left = 2130772069;
		public static int slide_out_left_gallery_toggle = 2130772070;
		public static int slide_out_right = 2130772071;
	}

	public static final class color {
		private color() {
		}

		public static int pip_footer_button_color_normal = 2131100390;
		public static int pip_footer_button_color_pressed = 2131100391;
	}

	public static final class drawable {
		private drawable() {
		}

		public static int apple_glass_mask = 2131230849;
		public static int apple_glass_overlay = 2131230850;
		public static int apple_mask = 2131230851;
		public static int apple_overlay = 2131230852;
		public static int balloon_mask = 2131230855;
		public static int balloon_overlay = 2131230856;
		public static int bath_bubble = 2131230858;
		public static int bath_bubble_mask = 2131230859;
		public static int bottle_4_mask = 2131230871;
		public static int bottle_4_overlay = 2131230872;
		public static int bottle_mask = 2131230873;
		public static int bottle_overlay = 2131230874;
		public static int bubble3_mask = 2131230883;
		public static int bubble3_overlay = 2131230884;
		public static int bubble_color_mask = 2131230885;
		public static int bubble_color_overlay = 2131230886;
		public static int bubble_mask = 2131230887;
		public static int bubble_overlay = 2131230888;
		public static int bubbles_mask = 2131230889;
		public static int bubbles_overlay = 2131230890;
		public static int bulb_mask = 2131230891;
		public static int bulb_overlay = 2131230892;
		public static int drop_mask = 2131230904;
		public static int drop_overlay = 2131230905;
		public static int f1 = 2131230906;
		public static int f1m = 2131230907;
		public static int fishbowl_mask = 2131230912;
		public static int fishbowl_overlay = 2131230913;
		public static int foot_ball_mask = 2131230914;
		public static int football_overlay = 2131230915;
		public static int frame_mask = 2131230916;
		public static int frame_overlay = 2131230917;
		public static int frame_rope_mask = 2131230918;
		public static int frame_rope_overlay = 2131230919;
		public static int glass_crack_mask = 2131230922;
		public static int glass_crack_overlay = 2131230923;
		public static int glass_cup_mask = 2131230924;
		public static int glass_cup_overlay = 2131230925;
		public static int glass_plate_mask = 2131230926;
		public static int glass_plate_overlay = 2131230927;
		public static int heart_mask = 2131230933;
		public static int heart_overlay = 2131230934;
		public static int jar_mask = 2131230954;
		public static int jar_overlay = 2131230955;
		public static int lense_mask = 2131230957;
		public static int lense_overlay = 2131230958;
		public static int macbook_mask = 2131230972;
		public static int macbook_overlay = 2131230973;
		public static int open_book_mask = 2131231035;
		public static int open_book_overlay = 2131231036;
		public static int panel_mask = 2131231038;
		public static int panel_overlay = 2131231039;
		public static int phone2_mask = 2131231040;
		public static int phone2_overlay = 2131231041;
		public static int phone_mask = 2131231042;
		public static int phone_overlay = 2131231043;
		public static int pip_adjustment = 2131231044;
		public static int pip_footer_button = 2131231045;
		public static int pip_online_border = 2131231046;
		public static int pip_recylcer_ic_200 = 2131231047;
		public static int pip_recylcer_ic_201 = 2131231048;
		public static int pip_recylcer_ic_202 = 2131231049;
		public static int pip_recylcer_ic_203 = 2131231050;
		public static int pip_recylcer_ic_204 = 2131231051;
		public static int pip_recylcer_ic_205 = 2131231052;
		public static int pip_recylcer_ic_206 = 2131231053;
		public static int pip_recylcer_ic_207 = 2131231054;
		public static int pip_recylcer_ic_208 = 2131231055;
		public static int pip_recylcer_ic_209 = 2131231056;
		public static int pip_recylcer_ic_210 = 2131231057;
		public static int pip_recylcer_ic_211 = 2131231058;
		public static int pip_recylcer_ic_212 = 2131231059;
		public static int pip_recylcer_ic_213 = 2131231060;
		public static int pip_recylcer_ic_214 = 2131231061;
		public static int pip_recylcer_ic_215 = 2131231062;
		public static int pip_recylcer_ic_216 = 2131231063;
		public static int pip_recylcer_ic_217 = 2131231064;
		public static int pip_recylcer_ic_218 = 2131231065;
		public static int pip_recylcer_ic_219 = 2131231066;
		public static int pip_recylcer_ic_220 = 2131231067;
		public static int pip_recylcer_ic_221 = 2131231068;
		public static int pip_recylcer_ic_222 = 2131231069;
		public static int pip_recylcer_ic_223 = 2131231070;
		public static int pip_recylcer_ic_224 = 2131231071;
		public static int pip_recylcer_ic_225 = 2131231072;
		public static int pip_recylcer_ic_226 = 2131231073;
		public static int pip_recylcer_ic_227 = 2131231074;
		public static int pip_recylcer_ic_228 = 2131231075;
		public static int pip_recylcer_ic_229 = 2131231076;
		public static int pip_recylcer_ic_230 = 2131231077;
		public static int pip_recylcer_ic_231 = 2131231078;
		public static int pip_recylcer_ic_232 = 2131231079;
		public static int pip_recylcer_ic_233 = 2131231080;
		public static int pip_recylcer_ic_234 = 2131231081;
		public static int pip_recylcer_ic_235 = 2131231082;
		public static int pip_recylcer_ic_236 = 2131231083;
		public static int pip_recylcer_ic_237 = 2131231084;
		public static int pip_recylcer_ic_238 = 2131231085;
		public static int pip_recylcer_ic_239 = 2131231086;
		public static int pip_replace_icon = 2131231087;
		public static int pip_text_icon = 2131231088;
		public static int plaket_mask = 2131231089;
		public static int plaket_overlay = 2131231090;
		public static int pot_mask = 2131231093;
		public static int pot_overlay = 2131231094;
		public static int selector_pip_recycle = 2131231163;
		public static int shade_book_mask = 2131231164;
		public static int shade_book_ovlerlay = 2131231165;
		public static int shade_coffee_love = 2131231166;
		public static int shade_coffee_love_mask = 2131231167;
		public static int shade_empty_milk_bottle_overlay = 2131231168;
		public static int shade_empty_milk_bottle_overlay_mask = 2131231169;
		public static int shade_glass_water = 2131231170;
		public static int shade_glass_water_mask = 2131231171;
		public static int shade_steam_glass_mask = 2131231172;
		public static int shade_steam_glass_overlay = 2131231173;
		public static int shade_water_drop_mask = 2131231174;
		public static int shade_water_drop_overlay = 2131231175;
		public static int shade_water_heart__mask = 2131231176;
		public static int shade_water_heart_overlay = 2131231177;
		public static int show_0 = 2131231179;
		public static int show_1 = 2131231180;
		public static int show_2 = 2131231181;
		public static int six_zip_mask = 2131231183;
		public static int six_zip_overlay = 2131231184;
		public static int sticker_snap = 2131231185;
		public static int umbrella_mask = 2131231345;
		public static int umbrella_overlay = 2131231346;
		public static int window_mask = 2131231347;
		public static int window_overlay = 2131231348;
		public static int zip_mask = 2131231350;
		public static int zip_overlay = 2131231351;
	}

	public static final class id {
		private id() {
		}

		public static int btn_change_orientation = 2131296398;
		public static int btn_load = 2131296401;
		public static int btn_show = 2131296402;
		public static int button_pip = 2131296404;
		public static int button_pip_adj = 2131296405;
		public static int button_pip_fx_bg = 2131296406;
		public static int button_pip_fx_both = 2131296407;
		public static int button_pip_fx_fg = 2131296408;
		public static int button_pip_replace = 2131296409;
		public static int button_pip_sticker = 2131296410;
		public static int button_pip_text = 2131296411;
		public static int edit_apid = 2131296509;
		public static int feeds_button_group = 2131296531;
		public static int filter_menu = 2131296536;
		public static int frame_lot = 2131296553;
		public static int frame_txt = 2131296554;
		public static int imageHeadCover = 2131296580;
		public static int imagePic = 2131296583;
		public static int imageview_id = 2131296585;
		public static int is_ready = 2131296593;
		public static int iv_mov = 2131296602;
		public static int layoutHeadCover = 2131296616;
		public static int layoutItem = 2131296617;
		public static int layout_pip_main = 2131296622;
		public static int linearAd = 2131296631;
		public static int linearHome = 2131296643;
		public static int linearItem = 2131296644;
		public static int linearMenu = 2131296648;
		public static int linearPip = 2131296653;
		public static int linearPipCamera = 2131296654;
		public static int linearShare = 2131296661;
		public static int mFrameIv = 2131296682;
		public static int mRecyclerView = 2131296688;
		public static int pip_filter_container = 2131296805;
		public static int pip_filter_recycler_view = 2131296806;
		public static int pip_footer = 2131296807;
		public static int pip_online_open_lib = 2131296808;
		public static int pip_recycle_image_view = 2131296809;
		public static int pip_recyler = 2131296810;
		public static int pip_recyler_container = 2131296811;
		public static int pip_text_view_fragment_container = 2131296812;
		public static int pip_view_flipper = 2131296813;
		public static int rl = 2131296859;
		public static int square_footer_inner_container = 2131296933;
		public static int test_load_show = 2131296974;
		public static int textAdHint = 2131296978;
		public static int textName = 2131296988;
		public static int video_parent_view = 2131297085;
	}

	public static final class layout {
		private layout() {
		}

		public static int activity_pip = 2131492903;
		public static int activity_pip_camera = 2131492904;
		public static int activity_pip_camera_save = 2131492905;
		public static int activity_pipcamera_material = 2131492906;
		public static int patch_ad = 2131493020;
		public static int pip_camera_material_child = 2131493021;
		public static int pip_camera_material_group = 2131493022;
		public static int pip_recycler_view_item = 2131493023;
		public static int reward_video = 2131493047;
	}

	public static final class mipmap {
		private mipmap() {
		}

		public static int adbutton_mag_2_pip = 2131689472;
		public static int adbutton_mag_2_wantu = 2131689473;
		public static int icon_adview_bg = 2131689494;
		public static int icon_pause = 2131689503;
		public static int icon_pip_home = 2131689504;
		public static int icon_pip_share = 2131689505;
		public static int pip_icon = 2131689522;
		public static int pip_online_download_icon = 2131689523;
		public static int pip_replace_icon = 2131689524;
	}

	public static final class string {
		private string() {
		}

		public static int app_name = 2131886110;
	}

	public static final class style {
		private style() {
		}

		public static int pip_footer_imagebutton_style = 2131952778;
	}
}
