package com.prinevex.anotations.free;

public final class R {

    public static final class color {
        public static int colorAccent = 2131034163;
        public static int colorBlack = 2131034164;
        public static int colorPrimary = 2131034165;
        public static int colorPrimaryDark = 2131034166;
        public static int colorTransper = 2131034167;
        public static int colorWhite = 2131034168;

        private color() {
        }
    }

    public static final class drawable {
        public static int cadastro_button_bg = 2131165317;
        public static int circle_background = 2131165318;
        public static int coroa = 2131165340;
        public static int dialog_feedback_round = 2131165346;
        public static int ic_baseline_done_outline_24 = 2131165350;
        public static int ic_baseline_more_vert_24 = 2131165353;
        public static int ic_baseline_zoom_in_24 = 2131165354;
        public static int ic_check_vector = 2131165361;
        public static int ic_color_yellow_24dp = 2131165365;
        public static int ic_delete_black_24dp = 2131165366;
        public static int ic_eraser_black_24dp = 2131165368;
        public static int ic_launcher_background = 2131165371;
        public static int ic_launcher_foreground = 2131165372;
        public static int ic_redo_black_24dp = 2131165380;
        public static int ic_save_vector = 2131165382;
        public static int ic_sticker_text_white_24dp = 2131165384;
        public static int ic_undo_black_24dp = 2131165385;
        public static int logo = 2131165388;
        public static int logo_pro = 2131165389;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_add = 2131230825;
        public static int btn_cancel = 2131230826;
        public static int btn_clear = 2131230827;
        public static int btn_color_picker = 2131230828;
        public static int btn_eraser = 2131230829;
        public static int btn_get_pro = 2131230830;
        public static int btn_go_app_pro = 2131230831;
        public static int btn_not_now_premium = 2131230832;
        public static int btn_not_now_pro = 2131230833;
        public static int btn_redo = 2131230834;
        public static int btn_save_file = 2131230835;
        public static int btn_text = 2131230836;
        public static int btn_undo = 2131230837;
        public static int btn_zoom = 2131230838;
        public static int change_background = 2131230853;
        public static int color_picker = 2131230867;
        public static int color_picker_bg = 2131230868;
        public static int container_canvas = 2131230873;
        public static int container_canvas_menu = 2131230874;
        public static int container_color_picker = 2131230875;
        public static int desc_app_pro = 2131230896;
        public static int edit_filename = 2131230924;
        public static int edit_txt_sticker = 2131230927;
        public static int img_logo = 2131230978;
        public static int img_logo_premium = 2131230979;
        public static int img_logo_pro = 2131230980;
        public static int layotAdMob = 2131230992;
        public static int main_holder = 2131231004;
        public static int menu_about = 2131231030;
        public static int menu_print = 2131231031;
        public static int menu_pro = 2131231032;
        public static int menu_save = 2131231033;
        public static int my_canvas = 2131231068;
        public static int open_cam = 2131231094;
        public static int open_gallery = 2131231095;
        public static int picker_text_color = 2131231124;
        public static int radio_bold = 2131231132;
        public static int radio_group_save = 2131231133;
        public static int radio_italic = 2131231134;
        public static int radio_jpg = 2131231135;
        public static int radio_pdf = 2131231136;
        public static int radio_png = 2131231137;
        public static int radio_sublime = 2131231138;
        public static int save_image_radio_png = 2131231149;
        public static int share = 2131231173;
        public static int stroke_width_bar = 2131231210;
        public static int stroke_width_preview = 2131231211;
        public static int style_font = 2131231212;
        public static int txt_app_payment = 2131231265;
        public static int txt_app_premium = 2131231266;
        public static int txt_app_version = 2131231267;
        public static int txt_copyright = 2131231268;
        public static int txt_filename = 2131231269;
        public static int txt_fun_pdf = 2131231270;
        public static int txt_fun_print = 2131231271;
        public static int txt_sticker = 2131231272;
        public static int view_color_picked_bg = 2131231279;
        public static int view_picked_color = 2131231281;
        public static int view_picked_text_color = 2131231282;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int dialog_about = 2131427376;
        public static int dialog_picker_color = 2131427377;
        public static int dialog_picker_color_bg = 2131427378;
        public static int dialog_premium = 2131427379;
        public static int dialog_pro = 2131427380;
        public static int dialog_save = 2131427381;
        public static int dialog_text_style = 2131427382;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static int add = 2131820571;
        public static int adquira_agora = 2131820572;
        public static int app_name = 2131820574;
        public static int app_pro_print = 2131820575;
        public static int app_pro_save_pdf = 2131820576;
        public static int app_version = 2131820577;
        public static int bold = 2131820579;
        public static int btn_cancel = 2131820586;
        public static int btn_continue = 2131820587;
        public static int cancel = 2131820595;
        public static int capturar_foto = 2131820596;
        public static int change_background_color = 2131820597;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820602;
        public static int compartilhar = 2131820621;
        public static int copyright = 2131820623;
        public static int default_web_client_id = 2131820624;
        public static int desc_app_pro = 2131820625;
        public static int desc_logo = 2131820626;
        public static int error_load_image = 2131820629;
        public static int error_saving_try_again = 2131820630;
        public static int field_mandatory = 2131820638;
        public static int file_creation_error = 2131820639;
        public static int file_name = 2131820640;
        public static int gcm_defaultSenderId = 2131820648;
        public static int get_app_pro = 2131820649;
        public static int go = 2131820650;
        public static int google_api_key = 2131820651;
        public static int google_app_id = 2131820652;
        public static int google_crash_reporting_api_key = 2131820653;
        public static int google_storage_bucket = 2131820654;
        public static int image_save_success = 2131820657;
        public static int italic = 2131820658;
        public static int msg_permission = 2131820698;
        public static int no_internet = 2131820764;
        public static int no_text_entered = 2131820765;
        public static int not_now = 2131820766;
        public static int ok = 2131820778;
        public static int open_file = 2131820779;
        public static int output_stream_error = 2131820780;
        public static int path = 2131820782;
        public static int path_storage = 2131820787;
        public static int pdf_save_error_message = 2131820788;
        public static int permission_camera = 2131820789;
        public static int permission_read = 2131820790;
        public static int print = 2131820791;
        public static int project_id = 2131820792;
        public static int quote_text = 2131820793;
        public static int required_permissions = 2131820794;
        public static int save = 2131820802;
        public static int save_pdf = 2131820803;
        public static int select_a_image = 2131820808;
        public static int share_img = 2131820809;
        public static int sobre = 2131820812;
        public static int text = 2131820814;
        public static int tools = 2131820815;
        public static int txt_payment_app = 2131820816;
        public static int underlined = 2131820817;
        public static int unexpected_error_try_again = 2131820818;
        public static int version_pro = 2131820819;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886091;
        public static int DialogAnimation = 2131886378;
        public static int SplashTheme = 2131886492;

        private style() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132017152;

        private xml() {
        }
    }

    private R() {
    }
}
