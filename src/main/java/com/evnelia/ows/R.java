package com.evnelia.ows;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int blue = 2131034146;
        public static final int brown = 2131034153;
        public static final int colorAccent = 2131034162;
        public static final int colorPrimary = 2131034163;
        public static final int colorPrimaryDark = 2131034164;
        public static final int gopay_blue = 2131034211;
        public static final int green = 2131034212;
        public static final int grey = 2131034213;
        public static final int grey_back = 2131034214;
        public static final int orange = 2131034914;
        public static final int purple_200 = 2131034924;
        public static final int purple_500 = 2131034925;
        public static final int purple_700 = 2131034926;
        public static final int red = 2131034927;
        public static final int teal_200 = 2131034940;
        public static final int teal_700 = 2131034941;
        public static final int white = 2131034944;
        public static final int yellow = 2131034945;

        private color() {
        }
    }

    public static final class layout {
        public static final int activity_change_pwd = 2131492892;
        public static final int activity_create_customer = 2131492893;
        public static final int activity_create_meter = 2131492894;
        public static final int activity_create_meter_reading2 = 2131492895;
        public static final int activity_customer = 2131492896;
        public static final int activity_customer_endless_list = 2131492897;
        public static final int activity_customer_list = 2131492898;
        public static final int activity_customer_profile = 2131492899;
        public static final int activity_customer_profile_list = 2131492900;
        public static final int activity_edit_customer = 2131492901;
        public static final int activity_edit_meter = 2131492902;
        public static final int activity_edit_meter_reading = 2131492903;
        public static final int activity_forgot_password = 2131492904;
        public static final int activity_info = 2131492905;
        public static final int activity_invoices = 2131492906;
        public static final int activity_meter_reading = 2131492907;
        public static final int activity_meter_readings = 2131492908;
        public static final int activity_meters = 2131492909;
        public static final int activity_sales_invoice = 2131492910;
        public static final int activity_sign_in = 2131492911;
        public static final int activity_statement = 2131492912;
        public static final int activity_stats = 2131492913;
        public static final int activity_verify_password = 2131492914;
        public static final int app_bar_customer_endless_list = 2131492915;
        public static final int content_customer_endless_list = 2131492916;
        public static final int content_dashboard = 2131492917;
        public static final int customer_model = 2131492919;
        public static final int customer_profile_model = 2131492920;
        public static final int fragment_first = 2131492937;
        public static final int fragment_reflow = 2131492938;
        public static final int fragment_second = 2131492939;
        public static final int fragment_settings = 2131492940;
        public static final int fragment_slideshow = 2131492941;
        public static final int fragment_transform = 2131492942;
        public static final int invoices_model = 2131492946;
        public static final int item_transform = 2131492947;
        public static final int launcher = 2131492948;
        public static final int load_state_item = 2131492949;
        public static final int meter_model = 2131492985;
        public static final int meter_readings_model = 2131492986;
        public static final int settings_activity = 2131493044;
        public static final int statement_model = 2131493045;
        public static final int statistics_model = 2131493046;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;
        public static final int ic_water = 2131689474;
        public static final int ic_water_foreground = 2131689475;
        public static final int ic_water_round = 2131689476;

        private mipmap() {
        }
    }

    public static final class drawable {
        public static final int avatar_1 = 2131165304;
        public static final int avatar_10 = 2131165305;
        public static final int avatar_11 = 2131165306;
        public static final int avatar_12 = 2131165307;
        public static final int avatar_13 = 2131165308;
        public static final int avatar_14 = 2131165309;
        public static final int avatar_15 = 2131165310;
        public static final int avatar_16 = 2131165311;
        public static final int avatar_2 = 2131165312;
        public static final int avatar_3 = 2131165313;
        public static final int avatar_4 = 2131165314;
        public static final int avatar_5 = 2131165315;
        public static final int avatar_6 = 2131165316;
        public static final int avatar_7 = 2131165317;
        public static final int avatar_8 = 2131165318;
        public static final int avatar_9 = 2131165319;
        public static final int baseline_bar_chart_24 = 2131165322;
        public static final int bg = 2131165323;
        public static final int ic_access_time_black_24dp = 2131165337;
        public static final int ic_add_white_24dp = 2131165338;
        public static final int ic_arrow_back_black_24dp = 2131165340;
        public static final int ic_attach_money_black_24dp = 2131165342;
        public static final int ic_baseline_check_circle_24 = 2131165343;
        public static final int ic_baseline_computer_24 = 2131165344;
        public static final int ic_baseline_contact_phone_24 = 2131165345;
        public static final int ic_baseline_dashboard_24 = 2131165346;
        public static final int ic_baseline_dialpad_24 = 2131165347;
        public static final int ic_baseline_group_24 = 2131165348;
        public static final int ic_baseline_house_siding_24 = 2131165349;
        public static final int ic_baseline_login_24 = 2131165350;
        public static final int ic_baseline_looks_3_24 = 2131165351;
        public static final int ic_baseline_looks_one_24 = 2131165352;
        public static final int ic_baseline_looks_two_24 = 2131165353;
        public static final int ic_baseline_menu_book_24 = 2131165354;
        public static final int ic_baseline_notes_24 = 2131165355;
        public static final int ic_baseline_person_24 = 2131165356;
        public static final int ic_baseline_person_add_alt_1_24 = 2131165357;
        public static final int ic_baseline_speed_24 = 2131165358;
        public static final int ic_baseline_supervisor_account_24 = 2131165359;
        public static final int ic_baseline_sync_alt_24 = 2131165360;
        public static final int ic_baseline_wash_24 = 2131165361;
        public static final int ic_baseline_waves_24 = 2131165362;
        public static final int ic_business_black_24dp = 2131165363;
        public static final int ic_camera_black_24dp = 2131165370;
        public static final int ic_computer_black_24dp = 2131165373;
        public static final int ic_gallery_black_24dp = 2131165374;
        public static final int ic_launcher_background = 2131165376;
        public static final int ic_launcher_foreground = 2131165377;
        public static final int ic_more_vert_black_24dp = 2131165381;
        public static final int ic_phone_android_black_24dp = 2131165386;
        public static final int ic_settings_black_24dp = 2131165388;
        public static final int ic_slideshow_black_24dp = 2131165389;
        public static final int ic_water_background = 2131165390;
        public static final int ic_water_playstore = 2131165391;
        public static final int img = 2131165392;
        public static final int invoices = 2131165394;
        public static final int meter = 2131165423;
        public static final int payments = 2131165475;
        public static final int placeholder = 2131165476;
        public static final int products = 2131165478;
        public static final int side_nav_bar = 2131165479;
        public static final int statements = 2131165480;

        private drawable() {
        }
    }

    public static final class string {
        public static final int action_abandon = 2131951643;
        public static final int action_change_pwd = 2131951644;
        public static final int action_delete = 2131951645;
        public static final int action_download = 2131951646;
        public static final int action_info = 2131951647;
        public static final int action_pay_cash = 2131951648;
        public static final int action_send = 2131951649;
        public static final int action_settings = 2131951650;
        public static final int action_sign_in = 2131951651;
        public static final int action_sign_in_short = 2131951652;
        public static final int action_sign_out = 2131951653;
        public static final int action_submit = 2131951654;
        public static final int app_name = 2131951656;
        public static final int billedmessage = 2131951658;
        public static final int billmessage = 2131951659;
        public static final int channel_description = 2131951673;
        public static final int channel_name = 2131951674;
        public static final int customers = 2131951680;
        public static final int fab_content_description = 2131951686;
        public static final int first_fragment_label = 2131951689;
        public static final int hello_first_fragment = 2131951690;
        public static final int hello_second_fragment = 2131951691;
        public static final int host_server = 2131951693;
        public static final int image_view_item_transform_content_description = 2131951695;
        public static final int label_login = 2131951697;
        public static final int limit = 2131951698;
        public static final int lorem_ipsum = 2131951699;
        public static final int lorem_ipsum_title = 2131951700;
        public static final int lst_servers = 2131951701;
        public static final int menu_reflow = 2131951780;
        public static final int menu_settings = 2131951781;
        public static final int menu_slideshow = 2131951782;
        public static final int menu_transform = 2131951783;
        public static final int nav_header_desc = 2131951848;
        public static final int nav_header_subtitle = 2131951849;
        public static final int nav_header_title = 2131951850;
        public static final int navigation_drawer_close = 2131951851;
        public static final int navigation_drawer_open = 2131951852;
        public static final int next = 2131951853;
        public static final int previous = 2131951861;
        public static final int prompt_confirm_password = 2131951862;
        public static final int prompt_newpassword = 2131951863;
        public static final int second_fragment_label = 2131951868;
        public static final int server_header = 2131951869;
        public static final int title_activity_customer_endless_list = 2131951874;
        public static final int title_activity_main = 2131951875;
        public static final int title_activity_settings = 2131951876;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017163;
        public static final int AppTheme_NoActionBar = 2132017164;
        public static final int Divider = 2132017445;
        public static final int Dropdown_TextView = 2132017446;
        public static final int FormIcon = 2132017447;
        public static final int FormRow = 2132017448;
        public static final int ListItemText = 2132017449;
        public static final int Theme_BillingSystem = 2132017736;
        public static final int Theme_BillingSystem_AppBarOverlay = 2132017737;
        public static final int Theme_BillingSystem_NoActionBar = 2132017738;
        public static final int Theme_BillingSystem_PopupOverlay = 2132017739;

        private style() {
        }
    }

    public static final class raw {
        public static final int config = 2131886080;
        public static final int servers = 2131886081;

        private raw() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099729;
        public static final int activity_vertical_margin = 2131099730;
        public static final int app_bar_height = 2131099731;
        public static final int card_min_height = 2131099733;
        public static final int color_swatch_large = 2131099738;
        public static final int color_swatch_margins_large = 2131099739;
        public static final int color_swatch_margins_small = 2131099740;
        public static final int color_swatch_small = 2131099741;
        public static final int dialog_padding = 2131099798;
        public static final int edge_padding = 2131099801;
        public static final int elevation_default = 2131099802;
        public static final int fab_margin = 2131099803;
        public static final int form_row_bottom_margin = 2131099807;
        public static final int fragment_horizontal_margin = 2131099808;
        public static final int hint_margin = 2131099814;
        public static final int item_big_padding = 2131099817;
        public static final int item_transform_image_length = 2131099821;
        public static final int layout_padding_8dp = 2131099822;
        public static final int list_min_height = 2131099823;
        public static final int nav_header_height = 2131100504;
        public static final int nav_header_vertical_spacing = 2131100505;
        public static final int passcode_btn = 2131100521;
        public static final int passcode_btn_margin = 2131100522;
        public static final int product_grid_reveal_height = 2131100530;
        public static final int reflow_text_block_horizontal_gap = 2131100531;
        public static final int reflow_text_block_max_percent = 2131100532;
        public static final int reflow_text_description_size = 2131100533;
        public static final int reflow_text_title_size = 2131100534;
        public static final int strip_width = 2131100536;
        public static final int text_margin = 2131100537;
        public static final int text_size_medium = 2131100538;
        public static final int toolbar_progress_height = 2131100539;
        public static final int widget_margin = 2131100548;

        private dimen() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131755008;
        public static final int nav_graph = 2131755009;
        public static final int nav_graph2 = 2131755010;
        public static final int nav_graph3 = 2131755011;

        private navigation() {
        }
    }

    public static final class menu {
        public static final int menu_customer_crud = 2131623936;
        public static final int menu_customer_list = 2131623937;
        public static final int menu_customer_profile = 2131623938;
        public static final int menu_customer_profile_det = 2131623939;
        public static final int menu_invoices_list = 2131623940;
        public static final int menu_main = 2131623941;
        public static final int menu_meter_crud = 2131623942;
        public static final int menu_meter_reading_crud = 2131623943;
        public static final int menu_meter_readings_list = 2131623944;
        public static final int menu_sales_invoice = 2131623945;

        private menu() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int header_preferences = 2132148226;
        public static final int provider_paths = 2132148227;
        public static final int server_preferences = 2132148228;

        private xml() {
        }
    }

    public static final class id {
        public static final int FirstFragment = 2131296261;
        public static final int SecondFragment = 2131296269;
        public static final int Server = 2131296270;
        public static final int action_FirstFragment_to_SecondFragment = 2131296307;
        public static final int action_SecondFragment_to_FirstFragment = 2131296308;
        public static final int action_bill = 2131296316;
        public static final int action_change_pwd = 2131296317;
        public static final int action_delete = 2131296320;
        public static final int action_edit = 2131296322;
        public static final int action_info = 2131296324;
        public static final int action_log_out = 2131296325;
        public static final int action_search = 2131296331;
        public static final int action_settings = 2131296332;
        public static final int action_view_readings = 2131296334;
        public static final int addressTextView = 2131296338;
        public static final int autoBill = 2131296350;
        public static final int btnForgotPwd = 2131296361;
        public static final int btnSubmit = 2131296362;
        public static final int btnVerify = 2131296363;
        public static final int buttonSignIn = 2131296365;
        public static final int buttonSignUp = 2131296366;
        public static final int buttonSubmit = 2131296367;
        public static final int button_first = 2131296368;
        public static final int button_second = 2131296369;
        public static final int card_view_customers = 2131296371;
        public static final int card_view_invoices = 2131296372;
        public static final int card_view_statement = 2131296373;
        public static final int card_view_statistics = 2131296374;
        public static final int container = 2131296393;
        public static final int content_customer_endless_list = 2131296396;
        public static final int coordinator_layout = 2131296399;
        public static final int customerImageView = 2131296405;
        public static final int divider3 = 2131296426;
        public static final int editTextConfirmPassword = 2131296438;
        public static final int editTextLogin = 2131296439;
        public static final int editTextNewPassword = 2131296440;
        public static final int editTextPassword = 2131296441;
        public static final int editTextToken = 2131296442;
        public static final int editTextUserName = 2131296443;
        public static final int edtAddress = 2131296446;
        public static final int edtCurrentReading = 2131296447;
        public static final int edtCustomer = 2131296448;
        public static final int edtEmail = 2131296449;
        public static final int edtInvoice = 2131296450;
        public static final int edtLocation = 2131296451;
        public static final int edtMeterNo = 2131296452;
        public static final int edtPhone = 2131296453;
        public static final int edtPrevReadings = 2131296454;
        public static final int edtRate = 2131296455;
        public static final int errorMsg = 2131296462;
        public static final int fNameLayoutForgot = 2131296467;
        public static final int fNameLayoutLogin = 2131296468;
        public static final int fNameLayoutPassword = 2131296469;
        public static final int fNameLayoutToken = 2131296470;
        public static final int fab = 2131296471;
        public static final int imagePaymentType = 2131296508;
        public static final int imageView4 = 2131296509;
        public static final int image_view_item_transform = 2131296510;
        public static final int info_form = 2131296513;
        public static final int lin = 2131296525;
        public static final int lin1 = 2131296526;
        public static final int lin2 = 2131296527;
        public static final int lin3 = 2131296528;
        public static final int linPayment = 2131296529;
        public static final int locationTextView = 2131296536;
        public static final int mListView = 2131296539;
        public static final int mProgressBar = 2131296540;
        public static final int mView = 2131296541;
        public static final int mainGrid = 2131296542;
        public static final int menu_sales_invoice_abandon = 2131296597;
        public static final int menu_sales_invoice_download = 2131296598;
        public static final int menu_sales_invoice_pay = 2131296599;
        public static final int menu_sales_invoice_send = 2131296600;
        public static final int menu_send_sms = 2131296601;
        public static final int meter = 2131296603;
        public static final int meternoTextView = 2131296604;
        public static final int mobile_navigation = 2131296607;
        public static final int nameTextView = 2131296639;
        public static final int nav_graph = 2131296641;
        public static final int nav_graph2 = 2131296642;
        public static final int nav_graph3 = 2131296643;
        public static final int nav_host_fragment_content_customer_endless_list = 2131296645;
        public static final int nav_reflow = 2131296646;
        public static final int nav_settings = 2131296647;
        public static final int nav_slideshow = 2131296648;
        public static final int nav_transform = 2131296649;
        public static final int options_menu = 2131296682;
        public static final int phoneTextView = 2131296696;
        public static final int progressBar = 2131296704;
        public static final int recycler_view = 2131296710;
        public static final int recyclerview_transform = 2131296711;
        public static final int refTextView = 2131296712;
        public static final int rel = 2131296713;
        public static final int rel2 = 2131296714;
        public static final int rel4 = 2131296715;
        public static final int retryButton = 2131296717;
        public static final int scrollView1 = 2131296735;
        public static final int settings = 2131296752;
        public static final int simpleProgressBar = 2131296757;
        public static final int spinnerAccounts = 2131296770;
        public static final int spinnerCustomers = 2131296771;
        public static final int spinnerPaymentMethods = 2131296772;
        public static final int spinnerProducts = 2131296773;
        public static final int text_reflow = 2131296819;
        public static final int text_settings = 2131296820;
        public static final int text_slideshow = 2131296821;
        public static final int text_view_item_transform = 2131296822;
        public static final int textview_first = 2131296829;
        public static final int textview_second = 2131296830;
        public static final int title_view = 2131296835;
        public static final int tlBalances = 2131296836;
        public static final int toolbar = 2131296838;
        public static final int total_amount = 2131296841;
        public static final int trAddress = 2131296843;
        public static final int trAmount = 2131296844;
        public static final int trBankAccount = 2131296845;
        public static final int trCustomer = 2131296846;
        public static final int trEmail = 2131296847;
        public static final int trInvoice = 2131296848;
        public static final int trLocation = 2131296849;
        public static final int trMeterNo = 2131296850;
        public static final int trOutstanding = 2131296851;
        public static final int trPaid = 2131296852;
        public static final int trPaymentMethod = 2131296853;
        public static final int trPayments = 2131296854;
        public static final int trPhone = 2131296855;
        public static final int trProduct = 2131296856;
        public static final int trRef = 2131296857;
        public static final int transfer_date = 2131296858;
        public static final int transfer_form = 2131296859;
        public static final int transfer_from = 2131296860;
        public static final int transfer_mr1 = 2131296861;
        public static final int transfer_mr2 = 2131296862;
        public static final int transfer_time = 2131296863;
        public static final int trsoc = 2131296875;
        public static final int tvAmount = 2131296876;
        public static final int tvAmountPaid = 2131296877;
        public static final int tvAmountRemaining = 2131296878;
        public static final int tvCurrent = 2131296879;
        public static final int tvCustomer = 2131296880;
        public static final int tvInvoiceDate = 2131296881;
        public static final int tvLabel = 2131296882;
        public static final int tvLogin = 2131296883;
        public static final int tvMeters = 2131296884;
        public static final int tvOutstandingAmount = 2131296885;
        public static final int tvOutstandingInvoices = 2131296886;
        public static final int tvPaid = 2131296887;
        public static final int tvPaymentDate = 2131296888;
        public static final int tvPaymentRef = 2131296889;
        public static final int tvPayments = 2131296890;
        public static final int tvPrev = 2131296891;
        public static final int tvQty = 2131296892;
        public static final int tvReadingDate = 2131296893;
        public static final int tvRef = 2131296894;
        public static final int tvServer = 2131296895;
        public static final int tvStatus = 2131296896;
        public static final int tv_first_name = 2131296897;
        public static final int tv_groups = 2131296898;
        public static final int tv_last_name = 2131296899;
        public static final int tv_version = 2131296900;
        public static final int user_login = 2131296906;

        private id() {
        }
    }
}
