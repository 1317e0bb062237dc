/*
 * Maps a ranking number to a fixed color from a table of 52 entries, and clamps out-of-range ranks
 * to the table's ends. Callers use the companion's get without creating an instance.
 */
package com.calretix.ember.presentation.ui.theme

import androidx.compose.ui.graphics.Color

class FlexRankingColors {
    companion object {
        /**
         * Keys run from 1 to 52 with no gaps, so a lookup misses only for ranks below 1 or above
         * 52. The table is built once, when the companion is first used, and never changes.
         */
        private val map: Map<Int, Color> = mapOf(
            1 to Color(0xff_ae_2a_30),
            2 to Color(0xff_b2_2d_32),
            3 to Color(0xff_b4_30_33),
            4 to Color(0xff_b7_32_35),
            5 to Color(0xff_b9_34_36),
            6 to Color(0xff_bc_36_37),
            7 to Color(0xff_be_38_39),
            8 to Color(0xff_c0_3a_3a),
            9 to Color(0xff_c3_3d_3b),
            10 to Color(0xff_c6_3f_3d),
            11 to Color(0xff_c8_41_3e),
            12 to Color(0xff_cb_44_40),
            13 to Color(0xff_cd_46_41),
            14 to Color(0xff_d0_48_42),
            15 to Color(0xff_d2_4a_43),
            16 to Color(0xff_d5_4c_45),
            17 to Color(0xff_d8_4f_46),
            18 to Color(0xff_da_51_47),
            19 to Color(0xff_dd_53_49),
            20 to Color(0xff_df_55_4a),
            21 to Color(0xff_e1_57_4b),
            22 to Color(0xff_e4_5a_4d),
            23 to Color(0xff_e6_5c_4e),
            24 to Color(0xff_e9_5e_4f),
            25 to Color(0xff_ec_60_51),
            26 to Color(0xff_ee_63_52),
            27 to Color(0xff_f1_65_53),
            28 to Color(0xff_f2_68_56),
            29 to Color(0xff_f3_6c_5b),
            30 to Color(0xff_f4_71_60),
            31 to Color(0xff_f4_75_65),
            32 to Color(0xff_f5_7a_6a),
            33 to Color(0xff_f5_7e_6f),
            34 to Color(0xff_f6_83_74),
            35 to Color(0xff_f6_87_79),
            36 to Color(0xff_f7_8c_7e),
            37 to Color(0xff_f7_90_83),
            38 to Color(0xff_f8_95_88),
            39 to Color(0xff_f8_99_8d),
            40 to Color(0xff_f9_9e_92),
            41 to Color(0xff_f9_a2_97),
            42 to Color(0xff_fa_a7_9c),
            43 to Color(0xff_fa_ab_a1),
            44 to Color(0xff_fb_b0_a6),
            45 to Color(0xff_fb_b4_ab),
            46 to Color(0xff_fc_b9_b0),
            47 to Color(0xff_fd_be_b5),
            48 to Color(0xff_fd_c2_ba),
            49 to Color(0xff_fe_c6_bf),
            50 to Color(0xff_fe_cb_c4),
            51 to Color(0xff_ff_d0_c9),
            52 to Color(0xff_ff_d5_cf)
        )

        // Ranks above the highest known rank use its color; anything else unknown falls back to the lowest rank's color.
        fun get(rank: Int): Color {
            // Worked cases: get(10) hits the map directly. get(60) misses, the largest key 52
            // passes takeIf because 60 > 52, and the color for 52 is returned. get(0) or get(-3)
            // fails takeIf, so the elvis falls through to the smallest key, 1. The !! calls cannot
            // throw because both keys are taken from the map itself, and max() and min() need the
            // map to be non-empty.
            return map[rank] ?: map.keys.max().takeIf {
                rank > it
            }?.let { map[it]!! } ?: map[map.keys.min()]!!
        }
    }
}
