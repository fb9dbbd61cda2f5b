package peltania.eemcqs;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int categories = 2130903040;
        public static final int categoriesBySubCategory = 2130903041;
        public static final int correctOption = 2130903042;
        public static final int interview_answer = 2130903043;
        public static final int interview_questions = 2130903044;
        public static final int notes_topics = 2130903045;
        public static final int optionA = 2130903046;
        public static final int optionB = 2130903047;
        public static final int optionC = 2130903048;
        public static final int optionD = 2130903049;
        public static final int questionCategory = 2130903050;
        public static final int questionSubcategory = 2130903051;
        public static final int questions = 2130903052;
        public static final int subcategories = 2130903053;

        private array() {
        }
    }

    public static final class color {
        public static final int app_color = 2131099677;
        public static final int black = 2131099682;
        public static final int green = 2131099766;
        public static final int grey = 2131099767;
        public static final int grey2 = 2131099768;
        public static final int grey_20 = 2131099769;
        public static final int grey_90 = 2131099770;
        public static final int grey_text = 2131099771;
        public static final int light_grey = 2131099774;
        public static final int purple_200 = 2131100272;
        public static final int purple_500 = 2131100273;
        public static final int purple_700 = 2131100274;
        public static final int red = 2131100275;
        public static final int stroke_color = 2131100282;
        public static final int teal_200 = 2131100289;
        public static final int teal_700 = 2131100290;
        public static final int text_hint = 2131100291;
        public static final int white = 2131100294;
        public static final int yellow = 2131100295;

        private color() {
        }
    }

    public static final class drawable {
        public static final int background = 2131230838;
        public static final int background2 = 2131230839;
        public static final int bg_card = 2131230840;
        public static final int bg_green = 2131230841;
        public static final int circle_app = 2131230850;
        public static final int circle_background2 = 2131230851;
        public static final int circle_background_gray = 2131230852;
        public static final int circle_background_light_green = 2131230853;
        public static final int circle_background_red = 2131230854;
        public static final int circle_grey = 2131230855;
        public static final int circle_white = 2131230856;
        public static final int gallerygray = 2131230885;
        public static final int ic_arrow_back = 2131230890;
        public static final int ic_arrow_square_right = 2131230891;
        public static final int ic_basic_electrical_engineering = 2131230892;
        public static final int ic_book = 2131230893;
        public static final int ic_book2 = 2131230894;
        public static final int ic_card_close = 2131230895;
        public static final int ic_close = 2131230897;
        public static final int ic_dc_motor = 2131230898;
        public static final int ic_delete = 2131230899;
        public static final int ic_download = 2131230900;
        public static final int ic_exist = 2131230901;
        public static final int ic_exist_red = 2131230902;
        public static final int ic_formula_main = 2131230903;
        public static final int ic_generator_mcqs = 2131230904;
        public static final int ic_high_voltage_engineering = 2131230905;
        public static final int ic_home = 2131230906;
        public static final int ic_internet_network = 2131230907;
        public static final int ic_interview_main = 2131230908;
        public static final int ic_launcher_background = 2131230910;
        public static final int ic_launcher_foreground = 2131230911;
        public static final int ic_mcqs_main = 2131230915;
        public static final int ic_menu = 2131230916;
        public static final int ic_motor = 2131230917;
        public static final int ic_next = 2131230922;
        public static final int ic_play = 2131230923;
        public static final int ic_power = 2131230924;
        public static final int ic_power_electronics = 2131230925;
        public static final int ic_power_generation = 2131230926;
        public static final int ic_question = 2131230927;
        public static final int ic_search = 2131230928;
        public static final int ic_settings = 2131230929;
        public static final int ic_sychronous_motor = 2131230930;
        public static final int ic_tick = 2131230931;
        public static final int ic_timer = 2131230932;
        public static final int ic_timer_red = 2131230933;
        public static final int ic_transformer_mcqs_svg = 2131230934;
        public static final int ic_transmission_and_distribution = 2131230935;
        public static final int img_bg = 2131230936;
        public static final int img_bg2 = 2131230937;
        public static final int notes = 2131230994;
        public static final int ques_bg = 2131231007;
        public static final int round = 2131231008;
        public static final int round_red = 2131231009;
        public static final int stroke_bg = 2131231010;
        public static final int stroke_line2 = 2131231011;
        public static final int stroke_red = 2131231012;
        public static final int stroke_white_bg = 2131231013;
        public static final int text_bg = 2131231015;
        public static final int text_bg2 = 2131231016;
        public static final int timer = 2131231017;
        public static final int trophy = 2131231020;
        public static final int tv_app_background = 2131231021;
        public static final int tv_grey_background = 2131231022;
        public static final int tv_red_background = 2131231023;

        private drawable() {
        }
    }

    public static final class id {
        public static final int appbar_quiz_result = 2131296340;
        public static final int back_press = 2131296348;
        public static final int book_banner_adView = 2131296357;
        public static final int book_chap_banner_adView = 2131296358;
        public static final int btn_book_download = 2131296369;
        public static final int btn_cancel_download = 2131296370;
        public static final int btn_clearTimer = 2131296371;
        public static final int btn_coming_soon_ok = 2131296372;
        public static final int btn_continue_quiz_status_allert = 2131296373;
        public static final int btn_delete_book = 2131296374;
        public static final int btn_downloaded_books = 2131296375;
        public static final int btn_get_start = 2131296376;
        public static final int btn_leave_quiz_status_allert = 2131296377;
        public static final int btn_reward_Ad = 2131296378;
        public static final int btn_setTimer = 2131296379;
        public static final int cardView_optionA = 2131296385;
        public static final int cardView_optionB = 2131296386;
        public static final int cardView_optionC = 2131296387;
        public static final int cardView_optionD = 2131296388;
        public static final int cardView_questionNo_layout = 2131296389;
        public static final int category_banner_adView = 2131296391;
        public static final int category_img = 2131296392;
        public static final int ed_search_book = 2131296462;
        public static final int ed_search_book_chap = 2131296463;
        public static final int ed_search_category = 2131296464;
        public static final int ed_search_downloaded_book = 2131296465;
        public static final int ed_search_interview = 2131296466;
        public static final int ed_search_subcategory = 2131296467;
        public static final int image_book_rcy = 2131296520;
        public static final int image_book_rcy_downloaded = 2131296521;
        public static final int image_question_detail = 2131296522;
        public static final int img_btn_optionA_quiz = 2131296523;
        public static final int img_btn_optionA_quiz_result = 2131296524;
        public static final int img_btn_optionB_quiz = 2131296525;
        public static final int img_btn_optionB_quiz_result = 2131296526;
        public static final int img_btn_optionC_quiz = 2131296527;
        public static final int img_btn_optionC_quiz_result = 2131296528;
        public static final int img_btn_optionD_quiz = 2131296529;
        public static final int img_btn_optionD_quiz_result = 2131296530;
        public static final int img_interview_rcy = 2131296531;
        public static final int interview_banner_adView = 2131296536;
        public static final int layout_answer_detail = 2131296545;
        public static final int layout_books = 2131296546;
        public static final int layout_btn_next = 2131296547;
        public static final int layout_chap_rcy = 2131296548;
        public static final int layout_interview = 2131296549;
        public static final int layout_msqs = 2131296550;
        public static final int layout_question = 2131296551;
        public static final int layout_question_detail = 2131296552;
        public static final int layout_quiz_activity = 2131296553;
        public static final int layout_quiz_question = 2131296554;
        public static final int layout_read_chap_rcy = 2131296555;
        public static final int layout_read_rcy = 2131296556;
        public static final int layout_subcategory = 2131296557;
        public static final int layout_timer = 2131296558;
        public static final int menu_share = 2131296593;
        public static final int menu_timer = 2131296594;
        public static final int native_ads = 2131296630;
        public static final int pdfView = 2131296664;
        public static final int pdfView_read_book = 2131296665;
        public static final int question_detail_banner_adView = 2131296675;
        public static final int quiz_banner_adView = 2131296676;
        public static final int rcy_books = 2131296680;
        public static final int rcy_books_by_chap = 2131296681;
        public static final int rcy_category = 2131296682;
        public static final int rcy_downloaded_books = 2131296683;
        public static final int rcy_interview_qa = 2131296684;
        public static final int rcy_questionNo = 2131296685;
        public static final int rcy_quiz_result = 2131296686;
        public static final int rcy_sub_category = 2131296687;
        public static final int refresh_books = 2131296689;
        public static final int refresh_chapter = 2131296690;
        public static final int result_banner_adView = 2131296691;
        public static final int sp_min = 2131296739;
        public static final int sp_sec = 2131296740;
        public static final int splash_image = 2131296743;
        public static final int subCategory_banner_adView = 2131296763;
        public static final int subcategory_img = 2131296764;
        public static final int timer_banner_adView = 2131296799;
        public static final int toolbar_main = 2131296804;
        public static final int tv_A_quiz = 2131296816;
        public static final int tv_A_quiz_result = 2131296817;
        public static final int tv_B_quiz = 2131296818;
        public static final int tv_B_quiz_result = 2131296819;
        public static final int tv_C_quiz = 2131296820;
        public static final int tv_C_quiz_result = 2131296821;
        public static final int tv_D_quiz = 2131296822;
        public static final int tv_D_quiz_result = 2131296823;
        public static final int tv_answer_detail = 2131296824;
        public static final int tv_auther_book_rcy = 2131296825;
        public static final int tv_book_name = 2131296826;
        public static final int tv_book_name_byChap = 2131296827;
        public static final int tv_book_name_rcy_downloaded = 2131296828;
        public static final int tv_cancel_delete = 2131296829;
        public static final int tv_category_name = 2131296830;
        public static final int tv_chap_name_rcy_downloaded = 2131296831;
        public static final int tv_chap_no_chap_rcy = 2131296832;
        public static final int tv_chap_rcy = 2131296833;
        public static final int tv_correct_result = 2131296834;
        public static final int tv_currentTime = 2131296835;
        public static final int tv_description_book_rcy = 2131296836;
        public static final int tv_done_delete = 2131296837;
        public static final int tv_incorrect_result = 2131296838;
        public static final int tv_later_update_popup = 2131296839;
        public static final int tv_leave_app_no = 2131296840;
        public static final int tv_leave_app_yes = 2131296841;
        public static final int tv_leave_quiz_app_no = 2131296842;
        public static final int tv_leave_quiz_app_yes = 2131296843;
        public static final int tv_main_quiz_no = 2131296844;
        public static final int tv_main_quiz_ok = 2131296845;
        public static final int tv_name_book_chap_rcy = 2131296846;
        public static final int tv_name_book_rcy = 2131296847;
        public static final int tv_not_found = 2131296848;
        public static final int tv_optionA_quiz = 2131296849;
        public static final int tv_optionA_quiz_result = 2131296850;
        public static final int tv_optionB_quiz = 2131296851;
        public static final int tv_optionB_quiz_result = 2131296852;
        public static final int tv_optionC_quiz = 2131296853;
        public static final int tv_optionC_quiz_result = 2131296854;
        public static final int tv_optionD_quiz = 2131296855;
        public static final int tv_optionD_quiz_result = 2131296856;
        public static final int tv_or = 2131296857;
        public static final int tv_ques = 2131296858;
        public static final int tv_questionN0_quiz_result = 2131296859;
        public static final int tv_questionNo_interview_rcy = 2131296860;
        public static final int tv_question_detail = 2131296861;
        public static final int tv_question_interview_rcy = 2131296862;
        public static final int tv_question_no_layout = 2131296863;
        public static final int tv_question_quiz_result = 2131296864;
        public static final int tv_quiz_question = 2131296865;
        public static final int tv_quiz_time = 2131296866;
        public static final int tv_read_book = 2131296867;
        public static final int tv_search = 2131296868;
        public static final int tv_set_timer = 2131296869;
        public static final int tv_skip_question = 2131296870;
        public static final int tv_skip_question_count = 2131296871;
        public static final int tv_skipped_result = 2131296872;
        public static final int tv_start_update_popup = 2131296873;
        public static final int tv_subcategory_name = 2131296874;
        public static final int tv_time_over = 2131296875;
        public static final int tv_time_set_allert = 2131296876;
        public static final int tv_toolbar_subcate = 2131296877;
        public static final int tv_total_question = 2131296878;
        public static final int tv_type_book_rcy = 2131296879;
        public static final int tv_view_quiz_result = 2131296880;
        public static final int tv_view_quiz_skipped = 2131296881;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_books = 2131492892;
        public static final int activity_books_by_chapter = 2131492893;
        public static final int activity_downloaded = 2131492894;
        public static final int activity_interview_qa = 2131492895;
        public static final int activity_interview_question_detail = 2131492896;
        public static final int activity_main = 2131492897;
        public static final int activity_mcq_category = 2131492898;
        public static final int activity_pdf_reader = 2131492899;
        public static final int activity_quiz = 2131492900;
        public static final int activity_quiz_result = 2131492901;
        public static final int activity_read_book = 2131492902;
        public static final int activity_splash = 2131492903;
        public static final int activity_sub_category = 2131492904;
        public static final int activity_timer_set = 2131492905;
        public static final int custom_layout_book = 2131492910;
        public static final int custom_layout_book_chapter = 2131492911;
        public static final int custom_layout_category = 2131492912;
        public static final int custom_layout_downloaded = 2131492913;
        public static final int custom_layout_interview_qa = 2131492914;
        public static final int custom_layout_question_no = 2131492915;
        public static final int custom_layout_quiz_result = 2131492916;
        public static final int custom_layout_subcategory = 2131492917;
        public static final int layout_allert_coming_soon = 2131492935;
        public static final int layout_allert_delete = 2131492936;
        public static final int layout_allert_end_quiz = 2131492937;
        public static final int layout_allert_exit = 2131492938;
        public static final int layout_allert_leave_quiz = 2131492939;
        public static final int layout_allert_quiz_status = 2131492940;
        public static final int layout_allert_skip_back_press = 2131492941;
        public static final int layout_allert_time_over = 2131492942;
        public static final int layout_allert_timer_set = 2131492943;
        public static final int notes_layout = 2131492992;
        public static final int popup_app_update = 2131493008;
        public static final int popup_download = 2131493009;
        public static final int popup_internet = 2131493010;
        public static final int spinner_drop_down = 2131493014;
        public static final int spinner_timer = 2131493015;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;
        public static final int logo = 2131689474;
        public static final int roundlogo = 2131689475;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int ads_des = 2131820571;
        public static final int ads_des2 = 2131820572;
        public static final int app_name = 2131820574;
        public static final int app_update = 2131820575;
        public static final int banner_ad_id = 2131820577;
        public static final int intersititial_ad_id = 2131820617;
        public static final int later = 2131820619;
        public static final int native_ad_id = 2131820707;
        public static final int openApp_ad_id = 2131820718;
        public static final int reward_ad_id = 2131820724;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_AppBarOverlay = 2131886087;
        public static final int AppTheme_PopupOverlay = 2131886088;
        public static final int LoadingScreenTheme = 2131886355;
        public static final int Theme_ElectricalEngineering = 2131886601;

        private style() {
        }
    }
}
