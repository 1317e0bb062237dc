package com.calretix.ember;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black = 2131034114;

    public static final int coral = 2131034132;

    public static final int ic_launcher_background = 2131034140;

    public static final int white = 2131034148;

    private color() {
    }
  }

  public static final class drawable {
    public static final int bg = 2131165184;

    public static final int home_primary_img_preview = 2131165289;

    public static final int ic_add = 2131165290;

    public static final int ic_alert = 2131165291;

    public static final int ic_arrow_down = 2131165292;

    public static final int ic_arrow_left = 2131165293;

    public static final int ic_arrow_right = 2131165294;

    public static final int ic_arrow_up = 2131165295;

    public static final int ic_beach = 2131165296;

    public static final int ic_beach_palm = 2131165297;

    public static final int ic_bed_outline = 2131165298;

    public static final int ic_bed_solid = 2131165299;

    public static final int ic_calendar = 2131165300;

    public static final int ic_calendar_new = 2131165301;

    public static final int ic_call = 2131165302;

    public static final int ic_camera = 2131165309;

    public static final int ic_check = 2131165310;

    public static final int ic_chevron_down = 2131165311;

    public static final int ic_chevron_left = 2131165312;

    public static final int ic_chevron_right = 2131165313;

    public static final int ic_chevron_up = 2131165314;

    public static final int ic_circle_check = 2131165315;

    public static final int ic_clock = 2131165316;

    public static final int ic_close = 2131165317;

    public static final int ic_copy = 2131165318;

    public static final int ic_document_text = 2131165319;

    public static final int ic_done = 2131165376;

    public static final int ic_edit = 2131165320;

    public static final int ic_email = 2131165377;

    public static final int ic_ember_icon_black = 2131165321;

    public static final int ic_ember_logo = 2131165378;

    public static final int ic_ember_primary_black = 2131165322;

    public static final int ic_ember_primary_color = 2131165323;

    public static final int ic_ember_primary_white_small = 2131165324;

    public static final int ic_ember_shorthand_color = 2131165325;

    public static final int ic_ember_shorthand_splash = 2131165326;

    public static final int ic_eye_close = 2131165327;

    public static final int ic_eye_open = 2131165328;

    public static final int ic_file_rotate = 2131165329;

    public static final int ic_gallery = 2131165330;

    public static final int ic_gym = 2131165331;

    public static final int ic_high_five = 2131165332;

    public static final int ic_holiday = 2131165333;

    public static final int ic_home_outline = 2131165334;

    public static final int ic_home_solid = 2131165335;

    public static final int ic_hotel_double_bed = 2131165336;

    public static final int ic_house_graphic = 2131165337;

    public static final int ic_house_with_dollar = 2131165338;

    public static final int ic_info_circle = 2131165339;

    public static final int ic_launcher_background = 2131165340;

    public static final int ic_launcher_foreground = 2131165341;

    public static final int ic_launcher_monochrome = 2131165342;

    public static final int ic_location = 2131165343;

    public static final int ic_lock = 2131165344;

    public static final int ic_lock_solid = 2131165345;

    public static final int ic_login = 2131165346;

    public static final int ic_logout_outline = 2131165347;

    public static final int ic_logout_solid = 2131165348;

    public static final int ic_magic_wand = 2131165349;

    public static final int ic_map_fold = 2131165350;

    public static final int ic_map_outline = 2131165351;

    public static final int ic_message_chat = 2131165352;

    public static final int ic_message_outline = 2131165353;

    public static final int ic_message_solid = 2131165354;

    public static final int ic_no_internet = 2131165355;

    public static final int ic_note = 2131165356;

    public static final int ic_notification = 2131165357;

    public static final int ic_overlapping_check = 2131165359;

    public static final int ic_pet = 2131165362;

    public static final int ic_photo_changed_filter = 2131165363;

    public static final int ic_play = 2131165364;

    public static final int ic_play_circle = 2131165365;

    public static final int ic_radio_check = 2131165366;

    public static final int ic_radio_in_active = 2131165367;

    public static final int ic_right = 2131165379;

    public static final int ic_round_close_24 = 2131165380;

    public static final int ic_search = 2131165368;

    public static final int ic_shield_tick = 2131165369;

    public static final int ic_star = 2131165370;

    public static final int ic_star_filled = 2131165371;

    public static final int ic_user_outline = 2131165372;

    public static final int ic_user_solid = 2131165373;

    public static final int ic_video = 2131165374;

    public static final int ic_wifi = 2131165375;

    public static final int ic_xmark = 2131165381;

    public static final int info_outline_24px = 2131165382;

    public static final int lock = 2131165383;

    public static final int map = 2131165384;

    private drawable() {
    }
  }

  public static final class font {
    public static final int suisse_intl_black = 2131230721;

    public static final int suisse_intl_black_italic = 2131230722;

    public static final int suisse_intl_bold = 2131230723;

    public static final int suisse_intl_bold_italic = 2131230724;

    public static final int suisse_intl_book = 2131230725;

    public static final int suisse_intl_book_italic = 2131230726;

    public static final int suisse_intl_light = 2131230727;

    public static final int suisse_intl_light_italic = 2131230728;

    public static final int suisse_intl_medium = 2131230729;

    public static final int suisse_intl_medium_italic = 2131230730;

    public static final int suisse_intl_regular = 2131230731;

    public static final int suisse_intl_regular_italic = 2131230732;

    public static final int suisse_intl_semi_bold = 2131230733;

    public static final int suisse_intl_semi_bold_italic = 2131230734;

    public static final int suisse_intl_thin = 2131230735;

    public static final int suisse_intl_thin_italic = 2131230736;

    public static final int suisse_intl_ultra_light = 2131230737;

    public static final int suisse_intl_ultra_light_italic = 2131230738;

    private font() {
    }
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131492864;

    public static final int ic_launcher_foreground = 2131492865;

    public static final int ic_launcher_round = 2131492866;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int app_name = 2131689475;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131689485;

    public static final int default_notification_category_id = 2131689506;

    public static final int default_notification_category_name = 2131689507;

    public static final int default_web_client_id = 2131689509;

    public static final int gcm_defaultSenderId = 2131689567;

    public static final int google_api_key = 2131689568;

    public static final int google_app_id = 2131689569;

    public static final int google_crash_reporting_api_key = 2131689570;

    public static final int google_storage_bucket = 2131689571;

    public static final int project_id = 2131689578;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_Ember = 2131755060;

    public static final int Theme_Ember_Splash = 2131755061;

    private style() {
    }
  }

  public static final class xml {
    public static final int network_security_config = 2131886082;

    private xml() {
    }
  }
}
