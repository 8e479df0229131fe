/*
 * Declares 447 public int constants, one per name, each set to a hex value whose upper 16 bits are
 * 0x7f0d while the lower 16 bits count up by one from 0x0000 to 0x01be in declaration order, so no
 * two fields share a value. Code reads a field by name and passes the number on; the class holds
 * no other state and runs no logic. Each field is static final with a constant initializer, so
 * Java copies the number into every class that uses it, and a changed value reaches those callers
 * only after they are recompiled.
 */
package cn.lansatec.smartbusiness;

/**
 * Final, so it cannot be subclassed; with no constructor declared, Java supplies a public
 * no-argument one, though every member is static and no instance is needed to read any of them.
 */
public final class R$string {

    /**
     * Base of the sequence: its lower half is 0x0000, and each later field's value is this base
     * plus the number of fields declared above it. The int itself is 0x7f0d0000, not zero, so it
     * never equals the default value of an unset int field.
     */
    public static final int abc_action_bar_home_description = 0x7f0d0000;

    /**
     * Exactly one above the field before it; the two names differ only in home versus up, and each
     * maps to its own number, so swapping one for the other silently changes which entry a caller
     * gets.
     */
    public static final int abc_action_bar_up_description = 0x7f0d0001;

    public static final int abc_action_menu_overflow_description = 0x7f0d0002;

    public static final int abc_action_mode_done = 0x7f0d0003;

    public static final int abc_activity_chooser_view_see_all = 0x7f0d0004;

    public static final int abc_activitychooserview_choose_application = 0x7f0d0005;

    public static final int abc_capital_off = 0x7f0d0006;

    public static final int abc_capital_on = 0x7f0d0007;

    /**
     * Twelve abc_font_family_* fields follow in an unbroken run from 0x7f0d0008 through
     * 0x7f0d0013; 0x13 minus 0x08 plus one gives the count of 12.
     */
    public static final int abc_font_family_body_1_material = 0x7f0d0008;

    public static final int abc_font_family_body_2_material = 0x7f0d0009;

    public static final int abc_font_family_button_material = 0x7f0d000a;

    public static final int abc_font_family_caption_material = 0x7f0d000b;

    public static final int abc_font_family_display_1_material = 0x7f0d000c;

    public static final int abc_font_family_display_2_material = 0x7f0d000d;

    public static final int abc_font_family_display_3_material = 0x7f0d000e;

    public static final int abc_font_family_display_4_material = 0x7f0d000f;

    public static final int abc_font_family_headline_material = 0x7f0d0010;

    public static final int abc_font_family_menu_material = 0x7f0d0011;

    public static final int abc_font_family_subhead_material = 0x7f0d0012;

    public static final int abc_font_family_title_material = 0x7f0d0013;

    /**
     * abc_search_hint and the five abc_searchview_description_* fields after it form a run from
     * 0x7f0d0014 to 0x7f0d0019; inserting any field above them would push each of these values up
     * by one, which inlined copies in callers that were not recompiled would not pick up.
     */
    public static final int abc_search_hint = 0x7f0d0014;

    public static final int abc_searchview_description_clear = 0x7f0d0015;

    public static final int abc_searchview_description_query = 0x7f0d0016;

    public static final int abc_searchview_description_search = 0x7f0d0017;

    public static final int abc_searchview_description_submit = 0x7f0d0018;

    public static final int abc_searchview_description_voice = 0x7f0d0019;

    public static final int abc_shareactionprovider_share_with = 0x7f0d001a;

    public static final int abc_shareactionprovider_share_with_application = 0x7f0d001b;

    public static final int abc_toolbar_collapse_description = 0x7f0d001c;

    /**
     * Worked check of the numbering: 29 fields are declared above aboutUs, and its offset 0x1d is
     * 29 in decimal, so its value is 0x7f0d0000 + 29.
     */
    public static final int aboutUs = 0x7f0d001d;

    public static final int account_login = 0x7f0d001e;

    public static final int acquaDetail = 0x7f0d001f;

    public static final int acqua_isvip_tips = 0x7f0d0020;

    public static final int action_fail = 0x7f0d0021;

    public static final int add_care_product = 0x7f0d0022;

    public static final int add_label = 0x7f0d0023;

    public static final int add_label_fail = 0x7f0d0024;

    public static final int add_product_fail = 0x7f0d0025;

    public static final int add_success = 0x7f0d0026;

    public static final int age_sex_tips = 0x7f0d0027;

    public static final int alarmTime = 0x7f0d0028;

    /**
     * Offset 0x29, which is 41 in decimal, matching the 41 fields declared above it; a short name
     * like this is still only a key, and its number reflects its position in the list.
     */
    public static final int all = 0x7f0d0029;

    public static final int all_branch_store = 0x7f0d002a;

    public static final int all_news_mark_read = 0x7f0d002b;

    public static final int appDetail = 0x7f0d002c;

    public static final int app_name = 0x7f0d002d;

    public static final int appbar_scrolling_view_behavior = 0x7f0d002e;

    public static final int application = 0x7f0d002f;

    public static final int arrive_detail = 0x7f0d0030;

    public static final int arrive_store_count = 0x7f0d0031;

    public static final int arrive_time = 0x7f0d0032;

    public static final int back_info = 0x7f0d0033;

    public static final int base_info = 0x7f0d0034;

    public static final int belong_store = 0x7f0d0035;

    public static final int birth = 0x7f0d0036;

    /**
     * The four blacklist fields hold consecutive lower halves 0x37, 0x38, 0x39 and 0x3a, so their
     * values depend on where they sit in the list, not on anything in the names.
     */
    public static final int blacklist = 0x7f0d0037;

    public static final int blacklistDetail = 0x7f0d0038;

    public static final int blacklistName = 0x7f0d0039;

    public static final int blacklistType = 0x7f0d003a;

    public static final int bottomBar = 0x7f0d003b;

    public static final int bottom_sheet_behavior = 0x7f0d003c;

    public static final int brvah_app_name = 0x7f0d003d;

    public static final int brvah_load_end = 0x7f0d003e;

    public static final int brvah_load_failed = 0x7f0d003f;

    public static final int brvah_loading = 0x7f0d0040;

    public static final int business_protocol = 0x7f0d0041;

    /**
     * by_day, by_month and by_week are 0x42, 0x43 and 0x44; reaching one from another by adding 1
     * holds only while no field is declared between them, since any insertion shifts every later
     * value.
     */
    public static final int by_day = 0x7f0d0042;

    public static final int by_month = 0x7f0d0043;

    public static final int by_week = 0x7f0d0044;

    public static final int calendar = 0x7f0d0045;

    public static final int call = 0x7f0d0046;

    public static final int camera = 0x7f0d0047;

    public static final int cameraAddress = 0x7f0d0048;

    public static final int cameraLocation = 0x7f0d0049;

    public static final int cameraName = 0x7f0d004a;

    public static final int cameraTime = 0x7f0d004b;

    /**
     * As a compile-time constant, this field, like every other here, can be used as a case label
     * in a switch on an int, which a non-final or computed field could not.
     */
    public static final int cancel = 0x7f0d004c;

    public static final int carbon_copy = 0x7f0d004d;

    public static final int carbon_copy_force = 0x7f0d004e;

    public static final int change_name = 0x7f0d004f;

    public static final int character_counter_pattern = 0x7f0d0050;

    public static final int checkTip1 = 0x7f0d0051;

    public static final int checkTip2 = 0x7f0d0052;

    public static final int check_phone_number_tips = 0x7f0d0053;

    public static final int check_picture_tips = 0x7f0d0054;

    public static final int check_store_tips = 0x7f0d0055;

    public static final int check_video = 0x7f0d0056;

    public static final int check_vip_code_tips = 0x7f0d0057;

    public static final int choose_image = 0x7f0d0058;

    public static final int choose_store_get_info = 0x7f0d0059;

    public static final int clear = 0x7f0d005a;

    public static final int clear_all_message = 0x7f0d005b;

    public static final int clear_all_news_tips = 0x7f0d005c;

    public static final int click_add = 0x7f0d005d;

    public static final int click_add_photo = 0x7f0d005e;

    public static final int click_edit_picture = 0x7f0d005f;

    public static final int click_to_change_photo = 0x7f0d0060;

    public static final int clip_photo = 0x7f0d0061;

    public static final int clip_picture = 0x7f0d0062;

    public static final int code = 0x7f0d0063;

    public static final int colleague = 0x7f0d0064;

    public static final int come_firstly = 0x7f0d0065;

    public static final int come_recently = 0x7f0d0066;

    /**
     * confirm (0x7f0d0067), str_confirm (0x7f0d0149) and ok (0x7f0d00ed) are three separate fields
     * with three separate values; using one where another is expected looks up a different entry.
     */
    public static final int confirm = 0x7f0d0067;

    public static final int confirmModify = 0x7f0d0068;

    public static final int confirmPassword = 0x7f0d0069;

    public static final int confirm_info = 0x7f0d006a;

    public static final int confirm_password_tips = 0x7f0d006b;

    public static final int confirm_photo = 0x7f0d006c;

    public static final int confirm_success = 0x7f0d006d;

    public static final int contentNotEqual = 0x7f0d006e;

    public static final int contentNull = 0x7f0d006f;

    public static final int copyright = 0x7f0d0070;

    public static final int copyright2 = 0x7f0d0071;

    public static final int cross_count = 0x7f0d0072;

    public static final int customer = 0x7f0d0073;

    public static final int data_cleaned = 0x7f0d0074;

    public static final int dateChoose = 0x7f0d0075;

    public static final int day = 0x7f0d0076;

    /**
     * Unlike the by_* trio, the *Compare fields are far apart: dayCompare is 0x77, monthCompare
     * 0xd5 and weekCompare 0x1bb in the lower half, so no offset arithmetic links them.
     */
    public static final int dayCompare = 0x7f0d0077;

    public static final int default_template = 0x7f0d0078;

    public static final int delete = 0x7f0d0079;

    public static final int delete_frequent = 0x7f0d007a;

    public static final int delete_frequent_tips = 0x7f0d007b;

    public static final int delete_news_tips = 0x7f0d007c;

    public static final int delete_vip = 0x7f0d007d;

    public static final int delete_vip_tips = 0x7f0d007e;

    public static final int device_list = 0x7f0d007f;

    public static final int device_offline = 0x7f0d0080;

    public static final int device_online = 0x7f0d0081;

    public static final int downloading = 0x7f0d0082;

    public static final int edit = 0x7f0d0083;

    public static final int edit_care_product = 0x7f0d0084;

    public static final int error_format_for_phone = 0x7f0d0085;

    public static final int error_sms_code_tips = 0x7f0d0086;

    public static final int evaluation_template = 0x7f0d0087;

    public static final int exitLogin = 0x7f0d0088;

    public static final int faceInfoError = 0x7f0d0089;

    /**
     * female (0x8a) and male (0xca) are distinct from woman (0x1bc) and man (0xcb); each of the
     * four names carries its own value, so the pairs are not interchangeable.
     */
    public static final int female = 0x7f0d008a;

    /**
     * fifteen_days sits at 0x8b (139), while seven_days is at 0x134 (308) and thirty_days at 0x194
     * (404); the day-range fields are scattered through the list rather than grouped.
     */
    public static final int fifteen_days = 0x7f0d008b;

    public static final int filter_description = 0x7f0d008c;

    public static final int filter_edit_description = 0x7f0d008d;

    public static final int finish = 0x7f0d008e;

    public static final int flow_count = 0x7f0d008f;

    public static final int flow_guest = 0x7f0d0090;

    public static final int flow_position = 0x7f0d0091;

    public static final int flow_statistics = 0x7f0d0092;

    public static final int forgetPassword = 0x7f0d0093;

    public static final int formPage = 0x7f0d0094;

    public static final int fragmentation_stack_help = 0x7f0d0095;

    public static final int fragmentation_stack_view = 0x7f0d0096;

    public static final int frequent = 0x7f0d0097;

    public static final int frequent_arrive = 0x7f0d0098;

    public static final int frequent_increase = 0x7f0d0099;

    public static final int frequent_total = 0x7f0d009a;

    public static final int frequent_visitor_total = 0x7f0d009b;

    public static final int fromAlbum = 0x7f0d009c;

    public static final int fromCamera = 0x7f0d009d;

    public static final int general_customer = 0x7f0d009e;

    public static final int get_code_again = 0x7f0d009f;

    public static final int get_verify_code = 0x7f0d00a0;

    /**
     * gravity_center, gravity_left and gravity_right take the consecutive lower halves 0xa1, 0xa2
     * and 0xa3.
     */
    public static final int gravity_center = 0x7f0d00a1;

    public static final int gravity_left = 0x7f0d00a2;

    public static final int gravity_right = 0x7f0d00a3;

    public static final int group_analysis = 0x7f0d00a4;

    /**
     * Start of a run of 14 hint_* fields, 0xa5 through 0xb2; note that hint_input_name (0xa8) and
     * hint_name_input (0xab) are different fields, and both differ from input_name_tips (0xb7),
     * str_hint_name (0x158) and str_input_name (0x15c).
     */
    public static final int hint_birth_date_input = 0x7f0d00a5;

    public static final int hint_check_password = 0x7f0d00a6;

    public static final int hint_default_birth_date = 0x7f0d00a7;

    public static final int hint_input_name = 0x7f0d00a8;

    public static final int hint_input_phone_number = 0x7f0d00a9;

    public static final int hint_input_verify_code = 0x7f0d00aa;

    public static final int hint_name_input = 0x7f0d00ab;

    public static final int hint_new_password = 0x7f0d00ac;

    public static final int hint_ori_password = 0x7f0d00ad;

    public static final int hint_password = 0x7f0d00ae;

    public static final int hint_phone_input = 0x7f0d00af;

    public static final int hint_store_choose = 0x7f0d00b0;

    public static final int hint_store_search_name = 0x7f0d00b1;

    public static final int hint_user = 0x7f0d00b2;

    public static final int home_error = 0x7f0d00b3;

    public static final int ijkplayer_dummy = 0x7f0d00b4;

    public static final int input_contact_tips = 0x7f0d00b5;

    public static final int input_description_tips = 0x7f0d00b6;

    public static final int input_name_tips = 0x7f0d00b7;

    public static final int input_org_name = 0x7f0d00b8;

    public static final int input_phone_number_tips = 0x7f0d00b9;

    public static final int interest_product = 0x7f0d00ba;

    public static final int isMe = 0x7f0d00bb;

    public static final int isNotme = 0x7f0d00bc;

    public static final int item_visit_time = 0x7f0d00bd;

    public static final int job = 0x7f0d00be;

    public static final int last_arrive_store_name = 0x7f0d00bf;

    public static final int latent = 0x7f0d00c0;

    public static final int loading = 0x7f0d00c1;

    public static final int login = 0x7f0d00c2;

    /**
     * loginName (0xc3) and loginRemember (0xc4) come before login_error (0xc5), consistent with
     * ordering by character code, where 'N' (0x4e) and 'R' (0x52) precede '_' (0x5f).
     */
    public static final int loginName = 0x7f0d00c3;

    public static final int loginRemember = 0x7f0d00c4;

    public static final int login_error = 0x7f0d00c5;

    public static final int login_error_ac_or_pass = 0x7f0d00c6;

    public static final int login_no_account = 0x7f0d00c7;

    public static final int login_no_password = 0x7f0d00c8;

    public static final int looking = 0x7f0d00c9;

    public static final int male = 0x7f0d00ca;

    public static final int man = 0x7f0d00cb;

    public static final int mark_all_news_tips = 0x7f0d00cc;

    public static final int message = 0x7f0d00cd;

    public static final int modifyError = 0x7f0d00ce;

    public static final int modifyPassword = 0x7f0d00cf;

    public static final int modifySetPassWord = 0x7f0d00d0;

    public static final int modifySuccess = 0x7f0d00d1;

    public static final int modifyTip = 0x7f0d00d2;

    public static final int modify_outtime = 0x7f0d00d3;

    public static final int month = 0x7f0d00d4;

    public static final int monthCompare = 0x7f0d00d5;

    public static final int my = 0x7f0d00d6;

    public static final int name = 0x7f0d00d7;

    public static final int newPassword = 0x7f0d00d8;

    public static final int news_center = 0x7f0d00d9;

    public static final int next = 0x7f0d00da;

    /**
     * The six no* camelCase fields, noAcquaData through noVipData, occupy 0xdb to 0xe0 and precede
     * no_camera_data at 0xe1, again consistent with uppercase letters sorting before '_'.
     */
    public static final int noAcquaData = 0x7f0d00db;

    public static final int noBlackListData = 0x7f0d00dc;

    public static final int noLatentCrossData = 0x7f0d00dd;

    public static final int noLatentData = 0x7f0d00de;

    public static final int noStoreRankData = 0x7f0d00df;

    public static final int noVipData = 0x7f0d00e0;

    public static final int no_camera_data = 0x7f0d00e1;

    public static final int no_description = 0x7f0d00e2;

    public static final int no_device = 0x7f0d00e3;

    public static final int no_people_data = 0x7f0d00e4;

    public static final int no_picture = 0x7f0d00e5;

    public static final int no_screent_shot = 0x7f0d00e6;

    public static final int no_search_info = 0x7f0d00e7;

    public static final int no_video = 0x7f0d00e8;

    public static final int no_video_data = 0x7f0d00e9;

    public static final int no_vip_search_result = 0x7f0d00ea;

    public static final int no_vistor_data = 0x7f0d00eb;

    public static final int not_support_tips = 0x7f0d00ec;

    public static final int ok = 0x7f0d00ed;

    public static final int optional_label = 0x7f0d00ee;

    public static final int originalPassword = 0x7f0d00ef;

    public static final int out_time = 0x7f0d00f0;

    /**
     * passNotEqual (0xf1), password_not_match (0xf4) and contentNotEqual (0x6e) are three
     * independent fields; a caller must pick the exact name it means, as each yields a different
     * number.
     */
    public static final int passNotEqual = 0x7f0d00f1;

    public static final int passenger_hot_store = 0x7f0d00f2;

    public static final int passwordTooShort = 0x7f0d00f3;

    public static final int password_not_match = 0x7f0d00f4;

    public static final int password_same = 0x7f0d00f5;

    public static final int password_same_with_account = 0x7f0d00f6;

    public static final int password_toggle_content_description = 0x7f0d00f7;

    public static final int password_uncorrect = 0x7f0d00f8;

    /**
     * The four path_password_* fields take 0xf9 through 0xfc in the lower half, one apart each.
     */
    public static final int path_password_eye = 0x7f0d00f9;

    public static final int path_password_eye_mask_strike_through = 0x7f0d00fa;

    public static final int path_password_eye_mask_visible = 0x7f0d00fb;

    public static final int path_password_strike_through = 0x7f0d00fc;

    public static final int people_flow = 0x7f0d00fd;

    public static final int percent = 0x7f0d00fe;

    public static final int permission = 0x7f0d00ff;

    /**
     * Here the lower half passes from 0x00ff (permission) to 0x0100 without touching the upper
     * 0x7f0d, since the counter has a full 16 bits; that leaves room for 65,536 values, of which
     * 447 are used, and every value stays below 0x7fffffff, so each is a positive int.
     */
    public static final int person = 0x7f0d0100;

    public static final int person_analysis = 0x7f0d0101;

    public static final int phone = 0x7f0d0102;

    public static final int phoneNumber = 0x7f0d0103;

    public static final int play_error = 0x7f0d0104;

    public static final int posibleBlacklist = 0x7f0d0105;

    public static final int position = 0x7f0d0106;

    public static final int previous = 0x7f0d0107;

    /**
     * Five push_* fields run consecutively from 0x108 to 0x10c in the lower half.
     */
    public static final int push_acquaError = 0x7f0d0108;

    public static final int push_blacklistError = 0x7f0d0109;

    public static final int push_blacklist_detail_error = 0x7f0d010a;

    public static final int push_vipError = 0x7f0d010b;

    public static final int push_vip_detail_error = 0x7f0d010c;

    public static final int question_select = 0x7f0d010d;

    public static final int question_select_force = 0x7f0d010e;

    public static final int rationale_ask = 0x7f0d010f;

    public static final int rationale_ask_again = 0x7f0d0110;

    public static final int receive_count = 0x7f0d0111;

    public static final int receive_ratio = 0x7f0d0112;

    public static final int receive_vip_failure = 0x7f0d0113;

    public static final int receive_vip_success = 0x7f0d0114;

    public static final int received = 0x7f0d0115;

    public static final int recog_photo = 0x7f0d0116;

    public static final int rectification_person = 0x7f0d0117;

    public static final int rectification_person_force = 0x7f0d0118;

    public static final int rectify_yes_or_not = 0x7f0d0119;

    public static final int register_count = 0x7f0d011a;

    public static final int register_picture = 0x7f0d011b;

    public static final int register_time = 0x7f0d011c;

    public static final int remarks = 0x7f0d011d;

    public static final int reset_password = 0x7f0d011e;

    public static final int role = 0x7f0d011f;

    public static final int save = 0x7f0d0120;

    public static final int save_picture = 0x7f0d0121;

    public static final int save_success = 0x7f0d0122;

    public static final int screenshot_edit = 0x7f0d0123;

    public static final int screenshot_test = 0x7f0d0124;

    public static final int search = 0x7f0d0125;

    public static final int search_menu_title = 0x7f0d0126;

    public static final int select_carbon_copy = 0x7f0d0127;

    public static final int select_photo = 0x7f0d0128;

    public static final int select_rectify = 0x7f0d0129;

    public static final int select_sex_tips = 0x7f0d012a;

    public static final int select_vip_birthday_tips = 0x7f0d012b;

    public static final int selected_label = 0x7f0d012c;

    public static final int setPasswordTip = 0x7f0d012d;

    public static final int set_new_password = 0x7f0d012e;

    public static final int setting_password_error = 0x7f0d012f;

    public static final int setting_password_success = 0x7f0d0130;

    public static final int settings = 0x7f0d0131;

    public static final int settings_clean = 0x7f0d0132;

    public static final int settings_tip_show = 0x7f0d0133;

    public static final int seven_days = 0x7f0d0134;

    public static final int shop_person = 0x7f0d0135;

    public static final int show_photo = 0x7f0d0136;

    public static final int simple_chainese = 0x7f0d0137;

    public static final int sms_code_valid_tips = 0x7f0d0138;

    public static final int statistic_tip = 0x7f0d0139;

    public static final int status_bar_notification_info_overflow = 0x7f0d013a;

    public static final int storeManage = 0x7f0d013b;

    public static final int store_count = 0x7f0d013c;

    public static final int store_name = 0x7f0d013d;

    public static final int store_rank = 0x7f0d013e;

    public static final int store_vip_received = 0x7f0d013f;

    public static final int store_vip_register = 0x7f0d0140;

    /**
     * Java names are case-sensitive, so str_Camera (0x141) is a field apart from camera (0x47); it
     * also comes before str_add_label (0x142), consistent with 'C' (0x43) sorting ahead of 'a'
     * (0x61).
     */
    public static final int str_Camera = 0x7f0d0141;

    public static final int str_add_label = 0x7f0d0142;

    public static final int str_add_picture = 0x7f0d0143;

    public static final int str_add_product = 0x7f0d0144;

    public static final int str_age = 0x7f0d0145;

    public static final int str_age_sex = 0x7f0d0146;

    public static final int str_birth_date = 0x7f0d0147;

    public static final int str_check_new_version = 0x7f0d0148;

    public static final int str_confirm = 0x7f0d0149;

    public static final int str_cross_record = 0x7f0d014a;

    public static final int str_delete_success = 0x7f0d014b;

    public static final int str_device_manage = 0x7f0d014c;

    public static final int str_dynamic_modify_ip = 0x7f0d014d;

    public static final int str_english = 0x7f0d014e;

    public static final int str_exit_tips = 0x7f0d014f;

    public static final int str_get_fail = 0x7f0d0150;

    public static final int str_get_info_error = 0x7f0d0151;

    public static final int str_get_message = 0x7f0d0152;

    public static final int str_group_branch = 0x7f0d0153;

    public static final int str_group_distribution = 0x7f0d0154;

    public static final int str_have_received = 0x7f0d0155;

    public static final int str_hint_choose_protocol = 0x7f0d0156;

    public static final int str_hint_default_phone_number = 0x7f0d0157;

    public static final int str_hint_name = 0x7f0d0158;

    public static final int str_hint_protocol = 0x7f0d0159;

    public static final int str_hint_vip_code = 0x7f0d015a;

    public static final int str_input_message = 0x7f0d015b;

    public static final int str_input_name = 0x7f0d015c;

    public static final int str_input_phone_number_wrong = 0x7f0d015d;

    public static final int str_input_vip_code_tips = 0x7f0d015e;

    public static final int str_json_parse_error = 0x7f0d015f;

    public static final int str_label = 0x7f0d0160;

    public static final int str_label_num_limit_tips = 0x7f0d0161;

    public static final int str_language = 0x7f0d0162;

    public static final int str_last_time = 0x7f0d0163;

    public static final int str_logining = 0x7f0d0164;

    public static final int str_max_num_picture = 0x7f0d0165;

    public static final int str_message_send = 0x7f0d0166;

    public static final int str_message_wrong = 0x7f0d0167;

    public static final int str_nerver_online = 0x7f0d0168;

    public static final int str_network_exception = 0x7f0d0169;

    /**
     * str_noSearchData (0x16a) is not the same field as no_search_info (0xe7); it sits just before
     * str_no_new_version because 'S' (0x53) sorts ahead of '_' (0x5f).
     */
    public static final int str_noSearchData = 0x7f0d016a;

    public static final int str_no_new_version = 0x7f0d016b;

    /**
     * str_no_user_Info, one below, is a distinct field at 0x16d; this shorter name, a prefix of
     * that one, takes the lower value 0x16c.
     */
    public static final int str_no_user = 0x7f0d016c;

    public static final int str_no_user_Info = 0x7f0d016d;

    public static final int str_not_receive = 0x7f0d016e;

    public static final int str_permission_change = 0x7f0d016f;

    public static final int str_person = 0x7f0d0170;

    public static final int str_phone_number_verified = 0x7f0d0171;

    public static final int str_picture = 0x7f0d0172;

    public static final int str_picture_choose_tips = 0x7f0d0173;

    public static final int str_picture_label_hint = 0x7f0d0174;

    public static final int str_protocol = 0x7f0d0175;

    public static final int str_protocol_title = 0x7f0d0176;

    public static final int str_questing = 0x7f0d0177;

    public static final int str_register = 0x7f0d0178;

    public static final int str_register_success = 0x7f0d0179;

    public static final int str_register_vip = 0x7f0d017a;

    public static final int str_register_vip_failure = 0x7f0d017b;

    public static final int str_salesman_performance = 0x7f0d017c;

    public static final int str_session_expired = 0x7f0d017d;

    public static final int str_set_storage_tips = 0x7f0d017e;

    public static final int str_sex = 0x7f0d017f;

    public static final int str_sex_age = 0x7f0d0180;

    public static final int str_someone_else = 0x7f0d0181;

    public static final int str_store = 0x7f0d0182;

    public static final int str_store_tips = 0x7f0d0183;

    public static final int str_time_age = 0x7f0d0184;

    public static final int str_time_sex = 0x7f0d0185;

    public static final int str_value_settings = 0x7f0d0186;

    /**
     * str_vip_code (0x187) differs from str_hint_vip_code (0x15a), str_input_vip_code_tips (0x15e)
     * and check_vip_code_tips (0x57); the shared vip_code wording does not make them aliases.
     */
    public static final int str_vip_code = 0x7f0d0187;

    public static final int str_vip_name = 0x7f0d0188;

    /**
     * Five received-style fields exist with five values: str_vip_received (0x189), vip_received
     * (0x1b6), store_vip_received (0x13f), str_have_received (0x155) and received (0x115).
     */
    public static final int str_vip_received = 0x7f0d0189;

    public static final int str_vip_says = 0x7f0d018a;

    public static final int str_vip_search = 0x7f0d018b;

    public static final int str_vip_update_error = 0x7f0d018c;

    public static final int str_vip_visit = 0x7f0d018d;

    public static final int str_visit_record = 0x7f0d018e;

    public static final int str_visit_record_monthly = 0x7f0d018f;

    public static final int stranger = 0x7f0d0190;

    public static final int submit = 0x7f0d0191;

    public static final int take_photo_or_up = 0x7f0d0192;

    public static final int thief = 0x7f0d0193;

    public static final int thirty_days = 0x7f0d0194;

    /**
     * this_day, this_month and this_week hold the consecutive lower halves 0x195, 0x196 and 0x197.
     */
    public static final int this_day = 0x7f0d0195;

    public static final int this_month = 0x7f0d0196;

    public static final int this_week = 0x7f0d0197;

    public static final int time = 0x7f0d0198;

    public static final int times = 0x7f0d0199;

    public static final int title_settings_dialog = 0x7f0d019a;

    public static final int total_frequent = 0x7f0d019b;

    public static final int total_person = 0x7f0d019c;

    public static final int transfer_filter = 0x7f0d019d;

    public static final int transfer_to_filter_success = 0x7f0d019e;

    public static final int type = 0x7f0d019f;

    public static final int unLogined = 0x7f0d01a0;

    public static final int un_read_news_tips = 0x7f0d01a1;

    /**
     * update_later and update_now are 0x1a2 and 0x1a3, followed directly by update_password
     * (0x1a4) and update_success (0x1a5).
     */
    public static final int update_later = 0x7f0d01a2;

    public static final int update_now = 0x7f0d01a3;

    public static final int update_password = 0x7f0d01a4;

    public static final int update_success = 0x7f0d01a5;

    public static final int userManage = 0x7f0d01a6;

    public static final int user_info = 0x7f0d01a7;

    public static final int user_label = 0x7f0d01a8;

    public static final int version = 0x7f0d01a9;

    public static final int video_patrol_shop = 0x7f0d01aa;

    public static final int vip = 0x7f0d01ab;

    public static final int vipDetail = 0x7f0d01ac;

    public static final int vipPortrait = 0x7f0d01ad;

    public static final int vipRegister = 0x7f0d01ae;

    public static final int vipUpdate = 0x7f0d01af;

    /**
     * vip_name (0x1b0), str_vip_name (0x188) and plain name (0xd7) are three different fields,
     * each with its own number.
     */
    public static final int vip_name = 0x7f0d01b0;

    public static final int vip_number_read_only = 0x7f0d01b1;

    public static final int vip_phone = 0x7f0d01b2;

    public static final int vip_push = 0x7f0d01b3;

    public static final int vip_receive = 0x7f0d01b4;

    public static final int vip_receive_count = 0x7f0d01b5;

    public static final int vip_received = 0x7f0d01b6;

    public static final int vip_register_count = 0x7f0d01b7;

    public static final int vip_says = 0x7f0d01b8;

    public static final int wait_for_photo = 0x7f0d01b9;

    public static final int week = 0x7f0d01ba;

    public static final int weekCompare = 0x7f0d01bb;

    public static final int woman = 0x7f0d01bc;

    public static final int workDetail = 0x7f0d01bd;

    /**
     * Highest value in the class: 0x1be is 446 in decimal, so the lower halves span 0 to 446, one
     * for each of the 447 fields.
     */
    public static final int yesterday = 0x7f0d01be;
}
