package com.eldaren.pipcamera.pipcameralib;

import com.eldaren.pipcamera.R;
import com.eldaren.pipcamera.entity.PipEntity;

/**
 * @desc: PIP 工具类
 */

public class UtilityPip {
    // 内置相框：偏移量 dx、dy，遮罩图、覆盖图和图标
    public static final PipEntity[] pipEntityArray = new PipEntity[]{
            new PipEntity(88, 72, R.drawable.bath_bubble_mask, R.drawable.bath_bubble, R.drawable.pip_recylcer_ic_210),
            new PipEntity(125, 60, R.drawable.glass_crack_mask, R.drawable.glass_crack_overlay, R.drawable.pip_recylcer_ic_237),
            new PipEntity(53, 139, R.drawable.fishbowl_mask, R.drawable.fishbowl_overlay, R.drawable.pip_recylcer_ic_205),
            new PipEntity(289, 15, R.drawable.bottle_mask, R.drawable.bottle_overlay, R.drawable.pip_recylcer_ic_201),
            new PipEntity(77, 92, R.drawable.bubbles_mask, R.drawable.bubbles_overlay, R.drawable.pip_recylcer_ic_232),
            new PipEntity(0, 0, R.drawable.zip_mask, R.drawable.zip_overlay, R.drawable.pip_recylcer_ic_236),
            new PipEntity(165, 35, R.drawable.shade_coffee_love_mask, R.drawable.shade_coffee_love, R.drawable.pip_recylcer_ic_223),
            new PipEntity(103, 129, R.drawable.six_zip_mask, R.drawable.six_zip_overlay, R.drawable.pip_recylcer_ic_233),
            new PipEntity(68, 175, R.drawable.apple_glass_mask, R.drawable.apple_glass_overlay, R.drawable.pip_recylcer_ic_234),
            new PipEntity(134, 87, R.drawable.phone2_mask, R.drawable.phone2_overlay, R.drawable.pip_recylcer_ic_228),
            new PipEntity(154, 205, R.drawable.glass_cup_mask, R.drawable.glass_cup_overlay, R.drawable.pip_recylcer_ic_231),
            new PipEntity(83, 204, R.drawable.bottle_4_mask, R.drawable.bottle_4_overlay, R.drawable.pip_recylcer_ic_211),
            new PipEntity(68, 69, R.drawable.panel_mask, R.drawable.panel_overlay, R.drawable.pip_recylcer_ic_213),
            new PipEntity(183, 139, R.drawable.jar_mask, R.drawable.jar_overlay, R.drawable.pip_recylcer_ic_208),
            new PipEntity(40, 44, R.drawable.heart_mask, R.drawable.heart_overlay, R.drawable.pip_recylcer_ic_207),
            new PipEntity(0, 111, R.drawable.shade_book_mask, R.drawable.shade_book_ovlerlay, R.drawable.pip_recylcer_ic_222),
            new PipEntity(430, 5, R.drawable.drop_mask, R.drawable.drop_overlay, R.drawable.pip_recylcer_ic_204),
            new PipEntity(20, 251, R.drawable.umbrella_mask, R.drawable.umbrella_overlay, R.drawable.pip_recylcer_ic_238),
            new PipEntity(178, 175, R.drawable.foot_ball_mask, R.drawable.football_overlay, R.drawable.pip_recylcer_ic_227),
            new PipEntity(86, 201, R.drawable.apple_mask, R.drawable.apple_overlay, R.drawable.pip_recylcer_ic_212),
            new PipEntity(62, 238, R.drawable.frame_rope_mask, R.drawable.frame_rope_overlay, R.drawable.pip_recylcer_ic_215),
            new PipEntity(262, 208, R.drawable.balloon_mask, R.drawable.balloon_overlay, R.drawable.pip_recylcer_ic_200),
            new PipEntity(116, 194, R.drawable.glass_plate_mask, R.drawable.glass_plate_overlay, R.drawable.pip_recylcer_ic_230),
            new PipEntity(323, 0, R.drawable.window_mask, R.drawable.window_overlay, R.drawable.pip_recylcer_ic_239),
            new PipEntity(16, 114, R.drawable.open_book_mask, R.drawable.open_book_overlay, R.drawable.pip_recylcer_ic_235),
            new PipEntity(30, 21, R.drawable.shade_empty_milk_bottle_overlay_mask, R.drawable.shade_empty_milk_bottle_overlay, R.drawable.pip_recylcer_ic_226),
            new PipEntity(49, 131, R.drawable.bubble_mask, R.drawable.bubble_overlay, R.drawable.pip_recylcer_ic_202),
            new PipEntity(245, 10, R.drawable.bulb_mask, R.drawable.bulb_overlay, R.drawable.pip_recylcer_ic_203),
            new PipEntity(74, 16, R.drawable.frame_mask, R.drawable.frame_overlay, R.drawable.pip_recylcer_ic_206),
            new PipEntity(83, 59, R.drawable.plaket_mask, R.drawable.plaket_overlay, R.drawable.pip_recylcer_ic_218),
            new PipEntity(51, 312, R.drawable.pot_mask, R.drawable.pot_overlay, R.drawable.pip_recylcer_ic_229),
            new PipEntity(86, 110, R.drawable.shade_water_heart__mask, R.drawable.shade_water_heart_overlay, R.drawable.pip_recylcer_ic_217),
            new PipEntity(236, 147, R.drawable.lense_mask, R.drawable.lense_overlay, R.drawable.pip_recylcer_ic_209),
            new PipEntity(359, 105, R.drawable.phone_mask, R.drawable.phone_overlay, R.drawable.pip_recylcer_ic_216),
            new PipEntity(223, 222, R.drawable.bubble_color_mask, R.drawable.bubble_color_overlay, R.drawable.pip_recylcer_ic_220),
            new PipEntity(19, 221, R.drawable.shade_water_drop_mask, R.drawable.shade_water_drop_overlay, R.drawable.pip_recylcer_ic_225),
            new PipEntity(125, 105, R.drawable.macbook_mask, R.drawable.macbook_overlay, R.drawable.pip_recylcer_ic_219),
            new PipEntity(146, 215, R.drawable.shade_glass_water_mask, R.drawable.shade_glass_water, R.drawable.pip_recylcer_ic_221),
            new PipEntity(11, 0, R.drawable.shade_steam_glass_mask, R.drawable.shade_steam_glass_overlay, R.drawable.pip_recylcer_ic_224),
    };


}
