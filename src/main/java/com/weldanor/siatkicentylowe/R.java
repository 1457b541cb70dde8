package com.weldanor.siatkicentylowe;

public final class R {

    public static final class array {
        public static final int navigation_drawer_elements = 2130903049;

        private array() {}
    }

    public static final class bool {
        public static final int has_db = 2131034118;
        public static final int quiet_update = 2131034120;
        public static final int refund_check = 2131034121;

        private bool() {}
    }

    public static final class color {
        public static final int black = 2131099698;
        public static final int blue = 2131099699;
        public static final int deep_grey = 2131099740;
        public static final int edge_green = 2131099746;
        public static final int error_red = 2131099749;
        public static final int green = 2131099763;
        public static final int grey = 2131099764;
        public static final int hint_grey = 2131099767;
        public static final int hint_grey_transparent = 2131099768;
        public static final int icon_color = 2131099769;
        public static final int line_green = 2131099792;
        public static final int menu_bg = 2131099807;
        public static final int menu_bg_subcolor = 2131099810;
        public static final int middle_green = 2131099813;
        public static final int red = 2131099830;
        public static final int sea_blue = 2131099834;
        public static final int sea_blue_transparent = 2131099835;
        public static final int transparent = 2131099852;
        public static final int white = 2131099853;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165267;
        public static final int birthday_list_text_size = 2131165269;
        public static final int main_list_text_size = 2131165297;
        public static final int menu_font_size = 2131165298;
        public static final int profile_picture_height = 2131165321;

        private dimen() {}
    }

    public static final class drawable {
        public static final int banner = 2131230804;
        public static final int blue_dot = 2131230805;
        public static final int bmi = 2131230806;
        public static final int centyle = 2131230818;
        public static final int checkbox_checked = 2131230819;
        public static final int checkbox_unchecked = 2131230820;
        public static final int chlopiec_odznaczone = 2131230821;
        public static final int chlopiec_zaznaczone = 2131230822;
        public static final int compare_children_icon = 2131230843;
        public static final int date_background = 2131230846;
        public static final int default_profile_picture = 2131230847;
        public static final int dodaj_wymiary = 2131230848;
        public static final int dodaj_zdjecie = 2131230849;
        public static final int dr_widget = 2131230850;
        public static final int dziewczynka_odznaczone = 2131230853;
        public static final int dziewczynka_zaznaczone = 2131230854;
        public static final int green_dot = 2131230858;
        public static final int head_circumference = 2131230859;
        public static final int height = 2131230860;
        public static final int ic_launcher = 2131230868;
        public static final int ic_launcher_splash = 2131230869;
        public static final int ic_settings = 2131230871;
        public static final int kosz = 2131230875;
        public static final int weldanor_logo = 2131230876;
        public static final int magenta_dot = 2131230878;
        public static final int obraz_galeria = 2131230897;
        public static final int obraz_zdjecie = 2131230898;
        public static final int plus = 2131230899;
        public static final int pytajnik2 = 2131230905;
        public static final int red_dot = 2131230920;
        public static final int scroll_profil = 2131230922;
        public static final int scroll_profil_dz = 2131230923;
        public static final int splash = 2131230927;
        public static final int stare_pomiary = 2131230928;
        public static final int submenu_button_background = 2131230930;
        public static final int weight = 2131230937;
        public static final int zdjecie = 2131230938;

        private drawable() {}
    }

    public static final class id {
        public static final int add_measurements_image_button = 2131296316;
        public static final int application_logo = 2131296327;
        public static final int authors_separator = 2131296329;
        public static final int bInfo = 2131296337;
        public static final int bOtherApps = 2131296339;
        public static final int bRate = 2131296340;
        public static final int bSettings = 2131296342;
        public static final int bUpdate = 2131296343;
        public static final int banner_image_view = 2131296345;
        public static final int bmiDate = 2131296348;
        public static final int bmi_chart = 2131296349;
        public static final int bmi_edit_text = 2131296350;
        public static final int bmi_image_view = 2131296351;
        public static final int bmi_text_view = 2131296352;
        public static final int boy_image_view = 2131296354;
        public static final int cancel_button = 2131296364;
        public static final int centyle_logo = 2131296369;
        public static final int childList = 2131296372;
        public static final int childListSeparator = 2131296373;
        public static final int child_age_text_view = 2131296374;
        public static final int children_list = 2131296375;
        public static final int choose_a_picture_image_button = 2131296376;
        public static final int compare_checkbox = 2131296379;
        public static final int compare_children = 2131296380;
        public static final int compare_children_text = 2131296381;
        public static final int compare_list_view = 2131296382;
        public static final int confirm_delete_linear_layout = 2131296383;
        public static final int content = 2131296384;
        public static final int content_scroll_view = 2131296389;
        public static final int date_of_birth_edit_text = 2131296393;
        public static final int date_of_birth_error_text_view = 2131296394;
        public static final int date_of_birth_error_text_view_line = 2131296395;
        public static final int date_of_birth_text_view = 2131296396;
        public static final int date_of_measurements_text_view = 2131296397;
        public static final int date_text_view = 2131296398;
        public static final int delete_button = 2131296403;
        public static final int delete_child_image_button = 2131296404;
        public static final int delete_child_view = 2131296405;
        public static final int delete_past_measurement_image_button = 2131296406;
        public static final int divider = 2131296409;
        public static final int drawer_layout = 2131296411;
        public static final int first = 2131296417;
        public static final int first_last_name_text_view = 2131296418;
        public static final int first_name_edit_text = 2131296419;
        public static final int first_name_error_text_view = 2131296420;
        public static final int first_name_error_text_view_line = 2131296421;
        public static final int fourthChild = 2131296424;
        public static final int fragment_container = 2131296425;
        public static final int girl_image_view = 2131296429;
        public static final int headCircLayout = 2131296431;
        public static final int headDate = 2131296432;
        public static final int head_circumference_chart = 2131296433;
        public static final int head_circumference_edit_text = 2131296434;
        public static final int head_circumference_image_view = 2131296435;
        public static final int head_circumference_text_view = 2131296436;
        public static final int height_chart = 2131296437;
        public static final int height_edit_text = 2131296438;
        public static final int height_image_view = 2131296439;
        public static final int height_text_view = 2131296440;
        public static final int heigthDate = 2131296441;
        public static final int horizontal_line_view = 2131296444;
        public static final int info_text_view = 2131296457;
        public static final int infos_separator = 2131296458;
        public static final int last_name_edit_text = 2131296463;
        public static final int last_update_text_view = 2131296464;
        public static final int left_drawer = 2131296466;
        public static final int weldanor_logo = 2131296467;
        public static final int main_menu_layout = 2131296477;
        public static final int measurements_linear_layout = 2131296478;
        public static final int measurements_text_view = 2131296479;
        public static final int name_text_view = 2131296484;
        public static final int name_text_view2 = 2131296485;
        public static final int name_text_view3 = 2131296486;
        public static final int name_text_view4 = 2131296487;
        public static final int navList = 2131296488;
        public static final int navigation_drawer = 2131296489;
        public static final int no_children = 2131296491;
        public static final int past_measurements = 2131296503;
        public static final int past_measurements_list_view = 2131296504;
        public static final int photo_image_view = 2131296506;
        public static final int pick_from_gallery = 2131296507;
        public static final int pick_from_gallery_btn = 2131296508;
        public static final int plus_image_view = 2131296509;
        public static final int profile_picture_image_view = 2131296513;
        public static final int profile_picture_image_view2 = 2131296514;
        public static final int profile_picture_image_view3 = 2131296515;
        public static final int profile_picture_image_view4 = 2131296516;
        public static final int pytajnikButton = 2131296520;
        public static final int rate_separator = 2131296522;
        public static final int regulation_separator = 2131296526;
        public static final int save_button = 2131296532;
        public static final int scroll_to_profile = 2131296539;
        public static final int second = 2131296551;
        public static final int secondVs = 2131296552;
        public static final int settings_layout = 2131296560;
        public static final int settings_separator = 2131296561;
        public static final int sex_image_view = 2131296563;
        public static final int splash = 2131296573;
        public static final int square = 2131296576;
        public static final int start_separator = 2131296581;
        public static final int take_a_picture = 2131296600;
        public static final int take_a_picture2 = 2131296601;
        public static final int take_a_picture_btn = 2131296602;
        public static final int thirdChild = 2131296607;
        public static final int thirdVs = 2131296608;
        public static final int top_line_layout = 2131296618;
        public static final int top_line_layout2 = 2131296619;
        public static final int version_text = 2131296632;
        public static final int viewPager = 2131296633;
        public static final int vsBanner = 2131296641;
        public static final int weight_chart = 2131296642;
        public static final int weight_edit_text = 2131296643;
        public static final int weight_image_view = 2131296644;
        public static final int weight_text_view = 2131296645;
        public static final int weigthDate = 2131296646;

        private id() {}
    }

    public static final class integer {
        public static final int max_column_count = 2131361800;

        private integer() {}
    }

    public static final class layout {
        public static final int activity_graph_profile_view_pager = 2131492893;
        public static final int activity_info = 2131492894;
        public static final int activity_main = 2131492895;
        public static final int activity_main_activity = 2131492896;
        public static final int activity_splash = 2131492898;
        public static final int add_photo_dialog = 2131492899;
        public static final int banner = 2131492902;
        public static final int fragment_add_child = 2131492913;
        public static final int fragment_add_measurements = 2131492914;
        public static final int fragment_child_profile = 2131492915;
        public static final int fragment_children_list = 2131492916;
        public static final int fragment_children_list_row = 2131492917;
        public static final int fragment_compare_children_list = 2131492918;
        public static final int fragment_compare_children_list_row = 2131492919;
        public static final int fragment_graph = 2131492920;
        public static final int fragment_graph_compare = 2131492921;
        public static final int fragment_information = 2131492922;
        public static final int fragment_past_measurements = 2131492923;
        public static final int fragment_past_measurements_row = 2131492924;
        public static final int fragment_past_measurements_row2 = 2131492925;
        public static final int menu_layout = 2131492933;
        public static final int navigation_drawer_element = 2131492934;

        private layout() {}
    }

    public static final class menu {
        public static final int action_bar_actions = 2131558400;
        public static final int menu_children_list = 2131558402;
        public static final int menu_main = 2131558403;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_background = 2131623937;
        public static final int ic_launcher_foreground = 2131623938;
        public static final int ic_launcher_round = 2131623939;

        private mipmap() {}
    }

    public static final class string {
        public static final int BMI = 2131755008;
        public static final int aboutCaption = 2131755044;
        public static final int add_a_child = 2131755054;
        public static final int add_measurements = 2131755055;
        public static final int age = 2131755059;
        public static final int app = 2131755061;
        public static final int app_ad_unit_id = 2131755066;
        public static final int app_firebase = 2131755068;
        public static final int app_name = 2131755073;
        public static final int app_name2 = 2131755074;
        public static final int application_logo = 2131755077;
        public static final int banner = 2131755083;
        public static final int banner_ad_unit_id = 2131755084;
        public static final int base_url = 2131755086;
        public static final int birthDate = 2131755088;
        public static final int birthDateFirst = 2131755089;
        public static final int blueDot = 2131755090;
        public static final int bmi = 2131755091;
        public static final int boy = 2131755092;
        public static final int cancel = 2131755097;
        public static final int centimeters = 2131755104;
        public static final int childrenList = 2131755111;
        public static final int children_choice = 2131755112;
        public static final int childsHaveToBeTheSameSex = 2131755113;
        public static final int choosePhoto = 2131755119;
        public static final int close = 2131755126;
        public static final int cm = 2131755127;
        public static final int compare = 2131755146;
        public static final int compareRys = 2131755147;
        public static final int data_section = 2131755156;
        public static final int date = 2131755161;
        public static final int dateBeforeChildBorn = 2131755162;
        public static final int dateLaterThanToday = 2131755163;
        public static final int dateOfBirthWithDate = 2131755164;
        public static final int date_format = 2131755165;
        public static final int date_of_birth = 2131755166;
        public static final int date_of_measurements = 2131755167;
        public static final int days = 2131755168;
        public static final int db_path = 2131755171;
        public static final int default_web_client_id = 2131755174;
        public static final int delete = 2131755175;
        public static final int drawer_close = 2131755200;
        public static final int drawer_open = 2131755201;
        public static final int exampleDateWNawiasach = 2131755222;
        public static final int exampleHigh = 2131755230;
        public static final int exampleNameWithSurname = 2131755237;
        public static final int exampleWeight = 2131755245;
        public static final int field_is_required = 2131755255;
        public static final int firebase_database_url = 2131755257;
        public static final int first_name = 2131755258;
        public static final int gcm_defaultSenderId = 2131755263;
        public static final int girl = 2131755269;
        public static final int google_api_key = 2131755272;
        public static final int google_app_id = 2131755273;
        public static final int google_crash_reporting_api_key = 2131755274;
        public static final int google_storage_bucket = 2131755275;
        public static final int green_dot = 2131755280;
        public static final int headCircuit = 2131755281;
        public static final int headCircumferenceInfo = 2131755282;
        public static final int headCircumferenceTitle = 2131755283;
        public static final int head_circumference = 2131755284;
        public static final int height = 2131755285;
        public static final int input = 2131755311;
        public static final int kg = 2131755323;
        public static final int kilograms = 2131755324;
        public static final int lastDataFrom = 2131755326;
        public static final int lastUpdate = 2131755327;
        public static final int last_name = 2131755328;
        public static final int weldanor = 2131755331;
        public static final int licence_weldanor_full_section = 2131755339;
        public static final int logoDescr = 2131755342;
        public static final int magentaDot = 2131755347;
        public static final int max4children = 2131755350;
        public static final int measureAdded = 2131755351;
        public static final int measurements = 2131755352;
        public static final int measurements_icon = 2131755353;
        public static final int milimeters = 2131755354;
        public static final int no_children = 2131755378;
        public static final int past = 2131755398;
        public static final int past_measurements = 2131755399;
        public static final int personal_info = 2131755405;
        public static final int photo_invisible = 2131755408;
        public static final int pick_from_gallery = 2131755409;
        public static final int picture = 2131755410;
        public static final int profile_picture = 2131755415;
        public static final int project_id = 2131755416;
        public static final int questionMark = 2131755417;
        public static final int reallyRemoveChild = 2131755427;
        public static final int red_dot = 2131755433;
        public static final int remove = 2131755440;
        public static final int removeTitle = 2131755441;
        public static final int remove_child = 2131755442;
        public static final int save = 2131755455;
        public static final int scroll = 2131755456;
        public static final int sex = 2131755465;
        public static final int sex_icon = 2131755466;
        public static final int splash = 2131755473;
        public static final int take_a_picture = 2131755480;
        public static final int updateDb = 2131755497;
        public static final int version_text = 2131755515;
        public static final int versus = 2131755516;
        public static final int weight = 2131755520;
        public static final int years = 2131755530;
        public static final int youAddedTodayMeasuresYet = 2131755532;
        public static final int youHaveToAddMinOneMeasure = 2131755533;
        public static final int youHaveToChooseTwoChildren = 2131755534;
        public static final int zero = 2131755535;

        private string() {}
    }

    public static final class style {
        public static final int AddChildBigTextViewStyle = 2131820544;
        public static final int AddChildEditTextStyle = 2131820545;
        public static final int AddChildErrorTextViewStyle = 2131820546;
        public static final int AddChildImageViewStyle = 2131820547;
        public static final int AddChildMeasurementTextView = 2131820548;
        public static final int AddChildTextView = 2131820549;
        public static final int AddChildrenMeasurementEditText = 2131820550;
        public static final int AddMeasurementButtonStyle = 2131820551;
        public static final int AddMeasurementEditTextStyle = 2131820552;
        public static final int AddMeasurementTextViewStyle = 2131820553;
        public static final int AddPhotoImageViewStyle = 2131820554;
        public static final int AddPhotoTextViewStyle = 2131820555;
        public static final int AppTheme = 2131820565;
        public static final int AppTheme_MenuButton_MenuStyle = 2131820571;
        public static final int AppTheme_MenuButton_Mystyle = 2131820572;
        public static final int AppTheme_MenuButton_SubMenuStyle = 2131820573;
        public static final int BigBlueLineStyle = 2131820743;
        public static final int BlueLineStyle = 2131820745;
        public static final int BlueLineStyleMargin = 2131820746;
        public static final int ChildrenListRowTextViewStyle = 2131820747;
        public static final int Custom_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131820748;
        public static final int DrawerImageViewStyle = 2131820754;
        public static final int DrawerRelativeLayoutStyle = 2131820755;
        public static final int DrawerViewStyle = 2131820756;
        public static final int FragmentContainerStyle = 2131820757;
        public static final int GreyLineStyle = 2131820758;
        public static final int LineStyle = 2131820764;
        public static final int MyActionBar = 2131820767;
        public static final int MyActionBarTitleText = 2131820769;
        public static final int NavigationDrawerStyle = 2131820770;
        public static final int ProfileCenterTextViewStyle = 2131820817;
        public static final int ProfileDateOfBirthTextViewStyle = 2131820818;
        public static final int ProfileFirstLastNameTextViewStyle = 2131820819;
        public static final int ProfileIconImageView = 2131820820;
        public static final int ProfileLeftTextView = 2131820821;
        public static final int ProfilePictureStyle = 2131820822;
        public static final int ProfileRightTextViewStyle = 2131820823;
        public static final int ViewStubStyle = 2131820937;

        private style() {}
    }

    public static final class xml {
        public static final int mybackupscheme = 2131951617;

        private xml() {}
    }

    private R() {}
}
