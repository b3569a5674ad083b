package com.jaltanex.vipstore.activity;

public final class R {
	public static final class aboutvipstore {
		public static final int back = 0x7f0c0000;
		public static final int title = 0x7f0c0001;
	}

	public static final class accountInformation {
		public static final int about = 0x7f0d000a;
		public static final int aboutvipstore = 0x7f0d0009;
		public static final int explain = 0x7f0d0006;
		public static final int label1 = 0x7f0d0007;
		public static final int label2 = 0x7f0d000b;
		public static final int login = 0x7f0d0004;
		public static final int register = 0x7f0d0003;
		public static final int relative2 = 0x7f0d0001;
		public static final int relativelayout = 0x7f0d0008;
		public static final int returnproducts = 0x7f0d0005;
		public static final int tip = 0x7f0d0002;
		public static final int title = 0x7f0d0000;
	}

	public static final class accountMessage {
		public static final int back = 0x7f0e0000;
		public static final int initCreditTrue = 0x7f0e0003;
		public static final int memberRed = 0x7f0e0005;
		public static final int relative1 = 0x7f0e0002;
		public static final int relative2 = 0x7f0e0004;
		public static final int title = 0x7f0e0001;
	}

	public static final class anim {
		public static final int scale_add_shopbag = 0x7f040000;
		public static final int scale_cancel_shopbag = 0x7f040001;
		public static final int scale_to_big = 0x7f040002;
		public static final int scale_to_cancel = 0x7f040003;
		public static final int scale_to_down = 0x7f040004;
		public static final int scale_to_share = 0x7f040005;
		public static final int scale_to_small = 0x7f040006;
		public static final int scale_to_up = 0x7f040007;
		public static final int slide_in_left = 0x7f040008;
		public static final int slide_in_right = 0x7f040009;
		public static final int slide_out_left = 0x7f04000a;
		public static final int slide_out_right = 0x7f04000b;
		public static final int zoomin = 0x7f04000c;
		public static final int zoomout = 0x7f04000d;
	}

	public static final class attr {
	}

	public static final class big {
		public static final int bigImageLogo = 0x7f0f0002;
		public static final int bigImageRelative = 0x7f0f0001;
		public static final int hiddleLinear = 0x7f0f0000;
		public static final int point = 0x7f0f0005;
		public static final int progressBar = 0x7f0f0003;
		public static final int save = 0x7f0f0004;
	}

	public static final class checkPass {
		public static final int back = 0x7f100000;
		public static final int check = 0x7f100004;
		public static final int close = 0x7f100002;
		public static final int sure = 0x7f100005;
		public static final int text1 = 0x7f100003;
		public static final int title = 0x7f100001;
	}

	public static final class color {
		public static final int black = 0x7f0b0006;
		public static final int blue = 0x7f0b0005;
		public static final int gray = 0x7f0b0004;
		public static final int lightBrown = 0x7f0b0001;
		public static final int orange = 0x7f0b0002;
		public static final int red = 0x7f0b0003;
		public static final int transparent = 0x7f0b0007;
		public static final int white = 0x7f0b0000;
	}

	public static final class comingSoon {
		public static final int downImage = 0x7f110003;
		public static final int productImmediately = 0x7f110000;
		public static final int progressBar = 0x7f110001;
		public static final int readError = 0x7f110002;
		public static final int title = 0x7f110004;
	}

	public static final class consignee {
		public static final int add = 0x7f12001e;
		public static final int addLayout = 0x7f12001d;
		public static final int address = 0x7f12000f;
		public static final int addressLayout = 0x7f12000d;
		public static final int addressTextView = 0x7f12000e;
		public static final int areaSpinner = 0x7f120025;
		public static final int cancel = 0x7f120022;
		public static final int citySpinner = 0x7f120024;
		public static final int commit = 0x7f120021;
		public static final int commitLayout = 0x7f120020;
		public static final int email = 0x7f12001b;
		public static final int emailLayout = 0x7f120019;
		public static final int emailTextView = 0x7f12001a;
		public static final int harvestAddress = 0x7f120004;
		public static final int mobilePhone = 0x7f120015;
		public static final int mobilePhoneLayout = 0x7f120013;
		public static final int mobilePhoneTextView = 0x7f120014;
		public static final int orderInformation = 0x7f120001;
		public static final int people = 0x7f120009;
		public static final int peopleLayout = 0x7f120007;
		public static final int peopleTextView = 0x7f120008;
		public static final int province = 0x7f12000c;
		public static final int provinceLayout = 0x7f12000a;
		public static final int provinceSpinner = 0x7f120023;
		public static final int provinceTextView = 0x7f12000b;
		public static final int radioGroup = 0x7f120005;
		public static final int save = 0x7f120002;
		public static final int spinnerLayout = 0x7f12001f;
		public static final int spinnertextview = 0x7f120026;
		public static final int telephone = 0x7f120018;
		public static final int telephoneLayout = 0x7f120016;
		public static final int telephoneTextView = 0x7f120017;
		public static final int textView1 = 0x7f120006;
		public static final int textView2 = 0x7f12001c;
		public static final int titleRelative = 0x7f120000;
		public static final int useflAddress = 0x7f120003;
		public static final int zipCode = 0x7f120012;
		public static final int zipCodeLayout = 0x7f120010;
		public static final int zipCodeTextView = 0x7f120011;
	}

	public static final class contact {
		public static final int cancel = 0x7f130002;
		public static final int contactList = 0x7f130004;
		public static final int contactSelect = 0x7f130000;
		public static final int search = 0x7f130003;
		public static final int title = 0x7f130001;
	}

	public static final class dimen {
		public static final int back_size = 0x7f06004e;
		public static final int bottom_layout_height = 0x7f060044;
		public static final int bottom_layout_marginRight = 0x7f060046;
		public static final int bottom_layout_width = 0x7f060045;
		public static final int bottom_tab_font_size = 0x7f060037;
		public static final int bottom_tab_padding_drawable = 0x7f060039;
		public static final int bottom_tab_padding_up = 0x7f060038;
		public static final int button_height = 0x7f060036;
		public static final int new_blog_size = 0x7f060043;
		public static final int price_text_size = 0x7f060047;
		public static final int product_list_image_height = 0x7f06004c;
		public static final int product_list_image_width = 0x7f06004b;
		public static final int product_list_title_size = 0x7f060049;
		public static final int read_net_progress_size = 0x7f06004d;
		public static final int sta_height = 0x7f06003c;
		public static final int switch_logo_bottom_padding = 0x7f06003a;
		public static final int title_button_text_size = 0x7f06004a;
		public static final int title_height = 0x7f060042;
		public static final int title_text_size = 0x7f060048;
		public static final int upomp_lthj_bottom_tab_font_size = 0x7f060001;
		public static final int upomp_lthj_bottom_tab_padding_drawable = 0x7f060003;
		public static final int upomp_lthj_bottom_tab_padding_up = 0x7f060002;
		public static final int upomp_lthj_button_gap_horizontal = 0x7f060016;
		public static final int upomp_lthj_button_single_font_size = 0x7f06000e;
		public static final int upomp_lthj_button_single_h = 0x7f060010;
		public static final int upomp_lthj_button_single_w = 0x7f06000f;
		public static final int upomp_lthj_buttons_tab_font_size = 0x7f060006;
		public static final int upomp_lthj_buttons_tab_h = 0x7f060009;
		public static final int upomp_lthj_buttons_tab_pad_left = 0x7f06000b;
		public static final int upomp_lthj_buttons_tab_pad_right = 0x7f06000c;
		public static final int upomp_lthj_buttons_tab_pad_top = 0x7f06000a;
		public static final int upomp_lthj_common_dialog_padding = 0x7f060031;
		public static final int upomp_lthj_edittext_font_size = 0x7f060008;
		public static final int upomp_lthj_edittext_height = 0x7f060000;
		public static final int upomp_lthj_imgViewCheck_height = 0x7f060024;
		public static final int upomp_lthj_imgViewCheck_width = 0x7f060023;
		public static final int upomp_lthj_key_letter_btn_width = 0x7f060034;
		public static final int upomp_lthj_keyboard_fontsize = 0x7f060032;
		public static final int upomp_lthj_keyboard_padding = 0x7f060035;
		public static final int upomp_lthj_mainTitle_padd_Right = 0x7f060018;
		public static final int upomp_lthj_major_textview_padd_left = 0x7f060017;
		public static final int upomp_lthj_middle_edittext = 0x7f060028;
		public static final int upomp_lthj_month_width = 0x7f06002b;
		public static final int upomp_lthj_num_sign_keyboard_padding = 0x7f060033;
		public static final int upomp_lthj_ok_button_rightMargin = 0x7f060029;
		public static final int upomp_lthj_pay_money_marginBottom = 0x7f06002a;
		public static final int upomp_lthj_progressBar_size = 0x7f060025;
		public static final int upomp_lthj_prompt_hint_margin_bottom = 0x7f060020;
		public static final int upomp_lthj_prompt_hint_margin_left = 0x7f060021;
		public static final int upomp_lthj_prompt_hint_margin_right = 0x7f060022;
		public static final int upomp_lthj_prompt_hint_margin_top = 0x7f06001f;
		public static final int upomp_lthj_prompt_layout_margin_left = 0x7f06001a;
		public static final int upomp_lthj_prompt_layout_margin_right = 0x7f06001b;
		public static final int upomp_lthj_prompt_layout_margin_top = 0x7f060019;
		public static final int upomp_lthj_prompt_title_margin_left = 0x7f06001d;
		public static final int upomp_lthj_prompt_title_margin_right = 0x7f06001e;
		public static final int upomp_lthj_prompt_title_margin_top = 0x7f06001c;
		public static final int upomp_lthj_radio_margin_right = 0x7f060026;
		public static final int upomp_lthj_sign_textview_marginBottom = 0x7f06002e;
		public static final int upomp_lthj_sign_textview_marginLeft = 0x7f06002f;
		public static final int upomp_lthj_sign_textview_marginRight = 0x7f060030;
		public static final int upomp_lthj_sign_textview_marginTop = 0x7f06002d;
		public static final int upomp_lthj_tableLayout_pad_bottom = 0x7f060014;
		public static final int upomp_lthj_tableLayout_pad_left = 0x7f060011;
		public static final int upomp_lthj_tableLayout_pad_right = 0x7f060012;
		public static final int upomp_lthj_tableLayout_pad_top = 0x7f060013;
		public static final int upomp_lthj_textView_bold_font_size = 0x7f06000d;
		public static final int upomp_lthj_textview_font_size = 0x7f060007;
		public static final int upomp_lthj_textview_margin_right = 0x7f060027;
		public static final int upomp_lthj_title_bar_pb_h = 0x7f060005;
		public static final int upomp_lthj_title_bar_pb_w = 0x7f060004;
		public static final int upomp_lthj_view_gap_horizontal = 0x7f060015;
		public static final int upomp_lthj_year_width = 0x7f06002c;
		public static final int widget_content_margin_left = 0x7f060040;
		public static final int widget_content_margin_top = 0x7f06003f;
		public static final int widget_height = 0x7f06003b;
		public static final int widget_logo_size = 0x7f060041;
		public static final int widget_write_margin_left = 0x7f06003e;
		public static final int widget_write_margin_top = 0x7f06003d;
	}

	public static final class distribution {
		public static final int all = 0x7f150008;
		public static final int cnacel = 0x7f150001;
		public static final int deliverytime = 0x7f150004;
		public static final int holiday = 0x7f15000a;
		public static final int mode = 0x7f15000d;
		public static final int night = 0x7f15000b;
		public static final int radioGroup = 0x7f150007;
		public static final int radiogroup = 0x7f150006;
		public static final int remarks = 0x7f150010;
		public static final int remarksTextView = 0x7f15000f;
		public static final int save = 0x7f150002;
		public static final int textLayout = 0x7f150003;
		public static final int textview = 0x7f15000c;
		public static final int textview1 = 0x7f15000e;
		public static final int time = 0x7f150005;
		public static final int titleRelative = 0x7f150000;
		public static final int work = 0x7f150009;
	}

	public static final class drawable {
		public static final int account_radio_background = 0x7f020000;
		public static final int add_contact = 0x7f020001;
		public static final int alipay = 0x7f020002;
		public static final int alipay_large = 0x7f020003;
		public static final int arrow_down = 0x7f020004;
		public static final int arrow_right = 0x7f020005;
		public static final int back_change_goods = 0x7f020006;
		public static final int background = 0x7f020007;
		public static final int black_line = 0x7f020008;
		public static final int blue_topbar = 0x7f020009;
		public static final int button_big_black = 0x7f02000a;
		public static final int button_big_red = 0x7f02000b;
		public static final int button_blue = 0x7f02000c;
		public static final int button_small_black = 0x7f02000d;
		public static final int button_small_red = 0x7f02000e;
		public static final int button_top = 0x7f02000f;
		public static final int category = 0x7f020010;
		public static final int checkbox_normal = 0x7f020011;
		public static final int checkbox_selected = 0x7f020012;
		public static final int circul_button = 0x7f020013;
		public static final int collection = 0x7f020014;
		public static final int comingsoon_background = 0x7f020015;
		public static final int comingsoon_radio_background = 0x7f020016;
		public static final int confirm_normal = 0x7f020017;
		public static final int confirm_selected = 0x7f020018;
		public static final int default90_34 = 0x7f020019;
		public static final int favorate_radio_background = 0x7f02001a;
		public static final int goods_background = 0x7f02001b;
		public static final int info_blue = 0x7f02001c;
		public static final int info_white = 0x7f02001d;
		public static final int lakala = 0x7f02001e;
		public static final int list_image_show = 0x7f02001f;
		public static final int list_info_show = 0x7f020020;
		public static final int listview_background_color = 0x7f020021;
		public static final int logo = 0x7f020022;
		public static final int magnifier = 0x7f020023;
		public static final int mainbar = 0x7f020024;
		public static final int maintab_account_normal = 0x7f020025;
		public static final int maintab_account_selected = 0x7f020026;
		public static final int maintab_comingsoon_normal = 0x7f020027;
		public static final int maintab_comingsoon_selected = 0x7f020028;
		public static final int maintab_favorate_normal = 0x7f020029;
		public static final int maintab_favorate_selected = 0x7f02002a;
		public static final int maintab_shopbag_normal = 0x7f02002b;
		public static final int maintab_shopbag_selected = 0x7f02002c;
		public static final int maintab_vipstore_normal = 0x7f02002d;
		public static final int maintab_vipstore_selected = 0x7f02002e;
		public static final int payment_dialog_background = 0x7f02002f;
		public static final int payment_radio_style = 0x7f020030;
		public static final int point_gray = 0x7f020031;
		public static final int point_white = 0x7f020032;
		public static final int product_info_background = 0x7f020033;
		public static final int product_info_bigimage = 0x7f020034;
		public static final int product_info_mainview = 0x7f020035;
		public static final int productlist_imageshow_background = 0x7f020036;
		public static final int productlist_listshow_background = 0x7f020037;
		public static final int radio_normal = 0x7f020038;
		public static final int radio_selected = 0x7f020039;
		public static final int radiobox_background = 0x7f02003a;
		public static final int rectangle_button = 0x7f02003b;
		public static final int rectangle_red_button = 0x7f02003c;
		public static final int register_checkbox_background = 0x7f02003d;
		public static final int save_big_image = 0x7f02003e;
		public static final int shape_background = 0x7f02003f;
		public static final int shape_edittext_background = 0x7f020040;
		public static final int shopbag_num = 0x7f020041;
		public static final int shopbag_radio_background = 0x7f020042;
		public static final int sold_out = 0x7f020043;
		public static final int special_topbar = 0x7f020044;
		public static final int sppiner_background_gray = 0x7f020045;
		public static final int sppiner_gray = 0x7f020046;
		public static final int start = 0x7f020047;
		public static final int tel = 0x7f020048;
		public static final int time = 0x7f020049;
		public static final int topbar = 0x7f02004a;
		public static final int topbar_goback = 0x7f02004b;
		public static final int topbar_share_button = 0x7f02004c;
		public static final int topbar_two_button = 0x7f02004d;
		public static final int unionpay = 0x7f02004e;
		public static final int upomp_lthj_account = 0x7f02004f;
		public static final int upomp_lthj_account_radiobutton = 0x7f020050;
		public static final int upomp_lthj_account_select = 0x7f020051;
		public static final int upomp_lthj_add = 0x7f020052;
		public static final int upomp_lthj_addbank = 0x7f020053;
		public static final int upomp_lthj_bank = 0x7f020054;
		public static final int upomp_lthj_bank_radiobutton = 0x7f020055;
		public static final int upomp_lthj_bank_select = 0x7f020056;
		public static final int upomp_lthj_bg_main = 0x7f020057;
		public static final int upomp_lthj_bgfocus = 0x7f0200a5;
		public static final int upomp_lthj_bglist = 0x7f020098;
		public static final int upomp_lthj_bgnofocus = 0x7f0200a4;
		public static final int upomp_lthj_black = 0x7f02009a;
		public static final int upomp_lthj_blue = 0x7f0200a0;
		public static final int upomp_lthj_cancel = 0x7f020058;
		public static final int upomp_lthj_card_img = 0x7f020059;
		public static final int upomp_lthj_common_radionbutton = 0x7f02005a;
		public static final int upomp_lthj_corner_round = 0x7f02005b;
		public static final int upomp_lthj_corner_round_all = 0x7f02005c;
		public static final int upomp_lthj_corner_round_bottom = 0x7f02005d;
		public static final int upomp_lthj_corner_round_bottom_gray = 0x7f02005e;
		public static final int upomp_lthj_corner_round_top_blue = 0x7f02005f;
		public static final int upomp_lthj_corner_round_top_gray = 0x7f020060;
		public static final int upomp_lthj_corner_round_top_white = 0x7f020061;
		public static final int upomp_lthj_corner_round_while = 0x7f020062;
		public static final int upomp_lthj_cyan = 0x7f0200a3;
		public static final int upomp_lthj_darkgray = 0x7f020099;
		public static final int upomp_lthj_divider = 0x7f0200a8;
		public static final int upomp_lthj_edittext_filled_box = 0x7f020063;
		public static final int upomp_lthj_exit = 0x7f020064;
		public static final int upomp_lthj_exit_radiobutton = 0x7f020065;
		public static final int upomp_lthj_exit_select = 0x7f020066;
		public static final int upomp_lthj_fg_button_unselect = 0x7f0200a9;
		public static final int upomp_lthj_filled_box = 0x7f020067;
		public static final int upomp_lthj_firstsplash = 0x7f020068;
		public static final int upomp_lthj_friend_tip = 0x7f020069;
		public static final int upomp_lthj_gray = 0x7f0200a1;
		public static final int upomp_lthj_green = 0x7f02009c;
		public static final int upomp_lthj_icon = 0x7f02006a;
		public static final int upomp_lthj_keyboard = 0x7f02006b;
		public static final int upomp_lthj_keybtn = 0x7f02006c;
		public static final int upomp_lthj_keybtn1 = 0x7f02006d;
		public static final int upomp_lthj_keybtn_enlarge = 0x7f02006e;
		public static final int upomp_lthj_keybtn_enlarge_1 = 0x7f02006f;
		public static final int upomp_lthj_keypad_back = 0x7f0200ab;
		public static final int upomp_lthj_layout_bg = 0x7f020070;
		public static final int upomp_lthj_lightgray = 0x7f02009d;
		public static final int upomp_lthj_line = 0x7f020071;
		public static final int upomp_lthj_listcom = 0x7f0200a7;
		public static final int upomp_lthj_logo_bar = 0x7f020072;
		public static final int upomp_lthj_lselecttab = 0x7f020073;
		public static final int upomp_lthj_ltab = 0x7f020074;
		public static final int upomp_lthj_mac_btn = 0x7f020075;
		public static final int upomp_lthj_magenta = 0x7f0200a2;
		public static final int upomp_lthj_maintab_toolbar_bg = 0x7f020076;
		public static final int upomp_lthj_mselecttab = 0x7f020077;
		public static final int upomp_lthj_mtab = 0x7f020078;
		public static final int upomp_lthj_ok = 0x7f020079;
		public static final int upomp_lthj_progress_bg = 0x7f02007a;
		public static final int upomp_lthj_progressbar = 0x7f02007b;
		public static final int upomp_lthj_radio = 0x7f02007c;
		public static final int upomp_lthj_radio_select = 0x7f02007d;
		public static final int upomp_lthj_red = 0x7f02009b;
		public static final int upomp_lthj_refresh = 0x7f02007e;
		public static final int upomp_lthj_rselecttab = 0x7f02007f;
		public static final int upomp_lthj_rtab = 0x7f020080;
		public static final int upomp_lthj_small_bluebtn = 0x7f020081;
		public static final int upomp_lthj_small_whitebtn = 0x7f020082;
		public static final int upomp_lthj_smsbtn = 0x7f020083;
		public static final int upomp_lthj_tip = 0x7f020084;
		public static final int upomp_lthj_title_button_group_left = 0x7f020085;
		public static final int upomp_lthj_title_button_group_middle = 0x7f020086;
		public static final int upomp_lthj_title_button_group_right = 0x7f020087;
		public static final int upomp_lthj_top_back_button = 0x7f020088;
		public static final int upomp_lthj_trade = 0x7f020089;
		public static final int upomp_lthj_trade_radiobutton = 0x7f02008a;
		public static final int upomp_lthj_trade_select = 0x7f02008b;
		public static final int upomp_lthj_transparencelightgray = 0x7f0200a6;
		public static final int upomp_lthj_transparent = 0x7f0200aa;
		public static final int upomp_lthj_usedate_month = 0x7f02008c;
		public static final int upomp_lthj_usedate_year = 0x7f02008d;
		public static final int upomp_lthj_wheel_bg = 0x7f02008e;
		public static final int upomp_lthj_wheel_val = 0x7f02008f;
		public static final int upomp_lthj_white = 0x7f02009e;
		public static final int upomp_lthj_yellow = 0x7f02009f;
		public static final int use_radio_style = 0x7f020090;
		public static final int vip_background = 0x7f020091;
		public static final int vip_background_nologo = 0x7f020092;
		public static final int vipstore_radio_background = 0x7f020093;
		public static final int vipstore_top_bar = 0x7f020094;
		public static final int viptopcell = 0x7f020095;
		public static final int warnning_white = 0x7f020096;
		public static final int white_line = 0x7f020097;
	}

	public static final class favAdapter {
		public static final int costPrice = 0x7f170003;
		public static final int imageRight = 0x7f170005;
		public static final int productBar = 0x7f170001;
		public static final int productImage = 0x7f170000;
		public static final int productName = 0x7f170002;
		public static final int salePrice = 0x7f170004;
	}

	public static final class favorite {
		public static final int favoriteList = 0x7f160000;
		public static final int progressBar = 0x7f160001;
		public static final int readError = 0x7f160002;
		public static final int retry = 0x7f160003;
	}

	public static final class flipper {
		public static final int flipperGroup = 0x7f1b0000;
	}

	public static final class gallery {
		public static final int imageBig = 0x7f180000;
		public static final int progressBar = 0x7f180001;
	}

	public static final class giftCard {
		public static final int back = 0x7f190000;
		public static final int cardMoney = 0x7f190001;
		public static final int number = 0x7f190002;
		public static final int password = 0x7f190003;
		public static final int rechargeMoney = 0x7f190004;
	}

	public static final class giftVouchers {
		public static final int activation = 0x7f1a000d;
		public static final int back = 0x7f1a0005;
		public static final int cardNo = 0x7f1a000b;
		public static final int checkBox = 0x7f1a0000;
		public static final int listLayout = 0x7f1a0007;
		public static final int listView = 0x7f1a0008;
		public static final int noData = 0x7f1a000a;
		public static final int password = 0x7f1a000c;
		public static final int progressBar = 0x7f1a0009;
		public static final int save = 0x7f1a0006;
		public static final int validityTime = 0x7f1a0004;
		public static final int voucherNo = 0x7f1a0001;
		public static final int voucherPrice = 0x7f1a0002;
		public static final int voucherUseConstrain = 0x7f1a0003;
	}

	public static final class id {
		public static final int checkBoxLayout = 0x7f0700c9;
		public static final int immediatalyHeader = 0x7f0700c5;
		public static final int list_header_title = 0x7f0700c7;
		public static final int radioGroup = 0x7f0700c8;
		public static final int relativeLayout1 = 0x7f0700cb;
		public static final int share_msg = 0x7f0700ca;
		public static final int tvInformation = 0x7f0700c6;
		public static final int upomp_lthj_accountcontent = 0x7f07005c;
		public static final int upomp_lthj_accounttitle = 0x7f07000e;
		public static final int upomp_lthj_addBankButton = 0x7f070077;
		public static final int upomp_lthj_backBankInfo = 0x7f0700bd;
		public static final int upomp_lthj_bandcardtile = 0x7f0700b3;
		public static final int upomp_lthj_bankListContentTextView = 0x7f0700b0;
		public static final int upomp_lthj_bankListTextView = 0x7f0700ae;
		public static final int upomp_lthj_bankListView = 0x7f070078;
		public static final int upomp_lthj_bankManageMessageTextView = 0x7f0700af;
		public static final int upomp_lthj_bankNewButton = 0x7f0700b2;
		public static final int upomp_lthj_bankNewListView = 0x7f0700b1;
		public static final int upomp_lthj_bindbankcard_back = 0x7f070085;
		public static final int upomp_lthj_bindbankcard_verify = 0x7f070084;
		public static final int upomp_lthj_button_backlist = 0x7f070083;
		public static final int upomp_lthj_button_cancel = 0x7f070062;
		public static final int upomp_lthj_button_common_pay = 0x7f070063;
		public static final int upomp_lthj_button_leavesearch = 0x7f070082;
		public static final int upomp_lthj_button_loginin = 0x7f070055;
		public static final int upomp_lthj_button_ok = 0x7f070061;
		public static final int upomp_lthj_button_passwordloginin = 0x7f07005b;
		public static final int upomp_lthj_button_quick_pay = 0x7f070064;
		public static final int upomp_lthj_button_saveCard_pay = 0x7f070065;
		public static final int upomp_lthj_button_titlechangephonenum = 0x7f07005f;
		public static final int upomp_lthj_button_titlechangpassword = 0x7f07005d;
		public static final int upomp_lthj_button_titleregistermessage = 0x7f07005e;
		public static final int upomp_lthj_cardRadioGroup = 0x7f07006f;
		public static final int upomp_lthj_cardUseTableRow = 0x7f070075;
		public static final int upomp_lthj_carkUseDateEditText = 0x7f070073;
		public static final int upomp_lthj_carkUseDateTip = 0x7f07007d;
		public static final int upomp_lthj_changepassword_button = 0x7f070099;
		public static final int upomp_lthj_changephonenum_button = 0x7f07009a;
		public static final int upomp_lthj_checkBox_agreedeal = 0x7f070056;
		public static final int upomp_lthj_cnv2EditText = 0x7f070072;
		public static final int upomp_lthj_cnv2TableRow = 0x7f070076;
		public static final int upomp_lthj_commonTip = 0x7f0700a1;
		public static final int upomp_lthj_creditcardRadio = 0x7f070071;
		public static final int upomp_lthj_cvn2Tip = 0x7f07007c;
		public static final int upomp_lthj_cvn2line = 0x7f0700b9;
		public static final int upomp_lthj_debitcardRadio = 0x7f070070;
		public static final int upomp_lthj_defaultBankTextView = 0x7f07008c;
		public static final int upomp_lthj_defaultPanTextView = 0x7f07008d;
		public static final int upomp_lthj_edit_safe_answer = 0x7f070059;
		public static final int upomp_lthj_email_edittext = 0x7f070090;
		public static final int upomp_lthj_email_textview = 0x7f070097;
		public static final int upomp_lthj_imageview_bankmessage = 0x7f07007f;
		public static final int upomp_lthj_imgview_checkword = 0x7f07008e;
		public static final int upomp_lthj_isdefault_CheckBox = 0x7f07009c;
		public static final int upomp_lthj_keyboardButtonNum = 0x7f07001d;
		public static final int upomp_lthj_keyboard_button0 = 0x7f070019;
		public static final int upomp_lthj_keyboard_button1 = 0x7f070010;
		public static final int upomp_lthj_keyboard_button2 = 0x7f070011;
		public static final int upomp_lthj_keyboard_button3 = 0x7f070012;
		public static final int upomp_lthj_keyboard_button4 = 0x7f070013;
		public static final int upomp_lthj_keyboard_button5 = 0x7f070014;
		public static final int upomp_lthj_keyboard_button6 = 0x7f070015;
		public static final int upomp_lthj_keyboard_button7 = 0x7f070016;
		public static final int upomp_lthj_keyboard_button8 = 0x7f070017;
		public static final int upomp_lthj_keyboard_button9 = 0x7f070018;
		public static final int upomp_lthj_keyboard_buttonC = 0x7f07001a;
		public static final int upomp_lthj_keyboard_buttonLetter = 0x7f07001e;
		public static final int upomp_lthj_keyboard_buttonOK = 0x7f07001b;
		public static final int upomp_lthj_keyboard_buttonSign = 0x7f07001f;
		public static final int upomp_lthj_keyboard_button_a = 0x7f070020;
		public static final int upomp_lthj_keyboard_button_b = 0x7f070021;
		public static final int upomp_lthj_keyboard_button_c = 0x7f070022;
		public static final int upomp_lthj_keyboard_button_d = 0x7f070023;
		public static final int upomp_lthj_keyboard_button_e = 0x7f070024;
		public static final int upomp_lthj_keyboard_button_f = 0x7f070025;
		public static final int upomp_lthj_keyboard_button_g = 0x7f070026;
		public static final int upomp_lthj_keyboard_button_h = 0x7f070027;
		public static final int upomp_lthj_keyboard_button_i = 0x7f070028;
		public static final int upomp_lthj_keyboard_button_j = 0x7f070029;
		public static final int upomp_lthj_keyboard_button_k = 0x7f07002a;
		public static final int upomp_lthj_keyboard_button_l = 0x7f07002b;
		public static final int upomp_lthj_keyboard_button_m = 0x7f07002c;
		public static final int upomp_lthj_keyboard_button_n = 0x7f07002d;
		public static final int upomp_lthj_keyboard_button_o = 0x7f07002e;
		public static final int upomp_lthj_keyboard_button_p = 0x7f07002f;
		public static final int upomp_lthj_keyboard_button_q = 0x7f070030;
		public static final int upomp_lthj_keyboard_button_r = 0x7f070031;
		public static final int upomp_lthj_keyboard_button_s = 0x7f070032;
		public static final int upomp_lthj_keyboard_button_shift = 0x7f07003a;
		public static final int upomp_lthj_keyboard_button_sign1 = 0x7f07003b;
		public static final int upomp_lthj_keyboard_button_sign10 = 0x7f070044;
		public static final int upomp_lthj_keyboard_button_sign11 = 0x7f070045;
		public static final int upomp_lthj_keyboard_button_sign12 = 0x7f070046;
		public static final int upomp_lthj_keyboard_button_sign13 = 0x7f070047;
		public static final int upomp_lthj_keyboard_button_sign14 = 0x7f070048;
		public static final int upomp_lthj_keyboard_button_sign15 = 0x7f070049;
		public static final int upomp_lthj_keyboard_button_sign16 = 0x7f07004a;
		public static final int upomp_lthj_keyboard_button_sign17 = 0x7f07004b;
		public static final int upomp_lthj_keyboard_button_sign18 = 0x7f07004c;
		public static final int upomp_lthj_keyboard_button_sign19 = 0x7f07004d;
		public static final int upomp_lthj_keyboard_button_sign2 = 0x7f07003c;
		public static final int upomp_lthj_keyboard_button_sign20 = 0x7f07004e;
		public static final int upomp_lthj_keyboard_button_sign21 = 0x7f07004f;
		public static final int upomp_lthj_keyboard_button_sign22 = 0x7f070050;
		public static final int upomp_lthj_keyboard_button_sign23 = 0x7f070051;
		public static final int upomp_lthj_keyboard_button_sign24 = 0x7f070052;
		public static final int upomp_lthj_keyboard_button_sign25 = 0x7f070053;
		public static final int upomp_lthj_keyboard_button_sign3 = 0x7f07003d;
		public static final int upomp_lthj_keyboard_button_sign4 = 0x7f07003e;
		public static final int upomp_lthj_keyboard_button_sign5 = 0x7f07003f;
		public static final int upomp_lthj_keyboard_button_sign6 = 0x7f070040;
		public static final int upomp_lthj_keyboard_button_sign7 = 0x7f070041;
		public static final int upomp_lthj_keyboard_button_sign8 = 0x7f070042;
		public static final int upomp_lthj_keyboard_button_sign9 = 0x7f070043;
		public static final int upomp_lthj_keyboard_button_t = 0x7f070033;
		public static final int upomp_lthj_keyboard_button_u = 0x7f070034;
		public static final int upomp_lthj_keyboard_button_v = 0x7f070035;
		public static final int upomp_lthj_keyboard_button_w = 0x7f070036;
		public static final int upomp_lthj_keyboard_button_x = 0x7f070037;
		public static final int upomp_lthj_keyboard_button_y = 0x7f070038;
		public static final int upomp_lthj_keyboard_button_z = 0x7f070039;
		public static final int upomp_lthj_keyboard_editText = 0x7f07001c;
		public static final int upomp_lthj_keyboard_layoutRight = 0x7f07000f;
		public static final int upomp_lthj_keyboard_view = 0x7f0700bf;
		public static final int upomp_lthj_leavesearchBtn = 0x7f0700b6;
		public static final int upomp_lthj_leavesearchResultBtn = 0x7f0700b7;
		public static final int upomp_lthj_linearloginin = 0x7f07000c;
		public static final int upomp_lthj_listview = 0x7f0700a9;
		public static final int upomp_lthj_listview_bankmessage = 0x7f0700a3;
		public static final int upomp_lthj_loginName_textview = 0x7f07009e;
		public static final int upomp_lthj_login_edittext = 0x7f070086;
		public static final int upomp_lthj_logincontent = 0x7f070054;
		public static final int upomp_lthj_lyTitleBar = 0x7f070002;
		public static final int upomp_lthj_mainLayout = 0x7f0700a4;
		public static final int upomp_lthj_main_radio = 0x7f070000;
		public static final int upomp_lthj_mainbackbutton = 0x7f0700b8;
		public static final int upomp_lthj_maintabhost = 0x7f070007;
		public static final int upomp_lthj_maintitle = 0x7f070001;
		public static final int upomp_lthj_merchantDesc = 0x7f0700a6;
		public static final int upomp_lthj_merchantName = 0x7f0700a8;
		public static final int upomp_lthj_merchantOrderId = 0x7f0700a7;
		public static final int upomp_lthj_mobileMacButton = 0x7f07006d;
		public static final int upomp_lthj_mobileMacEditText = 0x7f07006c;
		public static final int upomp_lthj_mobileNumEditText = 0x7f07006b;
		public static final int upomp_lthj_mobileNumTip = 0x7f07007b;
		public static final int upomp_lthj_monthEditText = 0x7f0700aa;
		public static final int upomp_lthj_monthWheelView = 0x7f0700c1;
		public static final int upomp_lthj_newphonenum_edittext = 0x7f070096;
		public static final int upomp_lthj_nextButton = 0x7f070079;
		public static final int upomp_lthj_oldpassword_edittext = 0x7f070087;
		public static final int upomp_lthj_oldphonenum_edittext = 0x7f070095;
		public static final int upomp_lthj_orderTime = 0x7f0700a5;
		public static final int upomp_lthj_otherBankButton = 0x7f07007a;
		public static final int upomp_lthj_panBankSpinner = 0x7f070068;
		public static final int upomp_lthj_panNumEditText = 0x7f070069;
		public static final int upomp_lthj_panPinEditText = 0x7f07006a;
		public static final int upomp_lthj_pan_textview = 0x7f07009d;
		public static final int upomp_lthj_password_edittext = 0x7f070088;
		public static final int upomp_lthj_password_edittext_rewrite = 0x7f070089;
		public static final int upomp_lthj_pay_content = 0x7f070066;
		public static final int upomp_lthj_pay_money_tv = 0x7f070067;
		public static final int upomp_lthj_payinfo = 0x7f0700bb;
		public static final int upomp_lthj_payinfotitle = 0x7f0700bc;
		public static final int upomp_lthj_payresult = 0x7f0700ba;
		public static final int upomp_lthj_phoneTableRow = 0x7f0700c3;
		public static final int upomp_lthj_phonenum_textview = 0x7f070094;
		public static final int upomp_lthj_pinTableRow = 0x7f070074;
		public static final int upomp_lthj_progress = 0x7f0700a0;
		public static final int upomp_lthj_progressMobileMac = 0x7f0700be;
		public static final int upomp_lthj_radio_button0 = 0x7f070008;
		public static final int upomp_lthj_radio_button1 = 0x7f070009;
		public static final int upomp_lthj_radio_button2 = 0x7f07000a;
		public static final int upomp_lthj_radio_button3 = 0x7f07000b;
		public static final int upomp_lthj_refreshBtn = 0x7f0700c2;
		public static final int upomp_lthj_register_button = 0x7f070092;
		public static final int upomp_lthj_register_name_textview = 0x7f070093;
		public static final int upomp_lthj_removebindBtn = 0x7f0700b4;
		public static final int upomp_lthj_resetpassword_button = 0x7f07008f;
		public static final int upomp_lthj_rlProgressBar = 0x7f070006;
		public static final int upomp_lthj_setthiscarddefaultBtn = 0x7f0700b5;
		public static final int upomp_lthj_spinner_askbutton = 0x7f07008b;
		public static final int upomp_lthj_spinner_askedittext = 0x7f07008a;
		public static final int upomp_lthj_tabCheckWord = 0x7f07000d;
		public static final int upomp_lthj_textView_finddeal = 0x7f070057;
		public static final int upomp_lthj_textview01 = 0x7f0700ac;
		public static final int upomp_lthj_textview02 = 0x7f0700ad;
		public static final int upomp_lthj_textview_bankmessage = 0x7f07007e;
		public static final int upomp_lthj_textview_dialogcontent = 0x7f070081;
		public static final int upomp_lthj_textview_dialogtitle = 0x7f070080;
		public static final int upomp_lthj_textview_forgetpassword = 0x7f07005a;
		public static final int upomp_lthj_textview_pro = 0x7f0700a2;
		public static final int upomp_lthj_textview_safe_ask_message = 0x7f070058;
		public static final int upomp_lthj_titlefindpassword = 0x7f070005;
		public static final int upomp_lthj_titleloginin = 0x7f070003;
		public static final int upomp_lthj_titleregister = 0x7f070004;
		public static final int upomp_lthj_trade_info_textview = 0x7f070060;
		public static final int upomp_lthj_updateBgTableRow = 0x7f0700c4;
		public static final int upomp_lthj_user_repeat_textview = 0x7f07009b;
		public static final int upomp_lthj_validateCodeEditText = 0x7f07006e;
		public static final int upomp_lthj_wecomeLinearLayout = 0x7f07009f;
		public static final int upomp_lthj_wecome_textview = 0x7f070098;
		public static final int upomp_lthj_welcome_word_edittext = 0x7f070091;
		public static final int upomp_lthj_yearEditText = 0x7f0700ab;
		public static final int upomp_lthj_yearWheelView = 0x7f0700c0;
	}

	public static final class integer {
		public static final int upomp_lthj_check_version_interval = 0x7f080002;
		public static final int upomp_lthj_emotion_colnum = 0x7f080001;
		public static final int upomp_lthj_speed_test_interval = 0x7f080003;
		public static final int upomp_lthj_title_bar_pb_h = 0x7f080005;
		public static final int upomp_lthj_title_bar_pb_w = 0x7f080004;
		public static final int upomp_lthj_widget_content_max_lines = 0x7f080000;
	}

	public static final class invoices {
		public static final int cancel = 0x7f1c0001;
		public static final int content = 0x7f1c0009;
		public static final int editLayout = 0x7f1c000a;
		public static final int invoicesLayout = 0x7f1c0003;
		public static final int invoicesTextView = 0x7f1c0004;
		public static final int personal = 0x7f1c0006;
		public static final int radioGroup = 0x7f1c0005;
		public static final int rise = 0x7f1c000b;
		public static final int save = 0x7f1c0002;
		public static final int spinnerLayout = 0x7f1c0008;
		public static final int titleRelative = 0x7f1c0000;
		public static final int unit = 0x7f1c0007;
	}

	public static final class layout {
		public static final int aboutvipstore = 0x7f030000;
		public static final int account_information = 0x7f030001;
		public static final int accountmessage = 0x7f030002;
		public static final int big_image = 0x7f030003;
		public static final int check_pass = 0x7f030004;
		public static final int comingsoon = 0x7f030005;
		public static final int comingsoon_adapter = 0x7f030006;
		public static final int consignee = 0x7f030007;
		public static final int consignee_adapter = 0x7f030008;
		public static final int contact_list = 0x7f030009;
		public static final int distribution = 0x7f03000a;
		public static final int favorite = 0x7f03000b;
		public static final int favorite_adapter = 0x7f03000c;
		public static final int gallery_adapter = 0x7f03000d;
		public static final int gift_card = 0x7f03000e;
		public static final int gift_voucher_adapter = 0x7f03000f;
		public static final int gift_vouchers = 0x7f030010;
		public static final int group = 0x7f030011;
		public static final int invoices = 0x7f030012;
		public static final int list_header_image = 0x7f030013;
		public static final int main = 0x7f030014;
		public static final int myorder = 0x7f030015;
		public static final int myorder_adapter = 0x7f030016;
		public static final int orderdetails = 0x7f030017;
		public static final int orderinformation = 0x7f030018;
		public static final int orderinformation_dialog = 0x7f030019;
		public static final int orderitem = 0x7f03001a;
		public static final int payment = 0x7f03001b;
		public static final int payment_dialog = 0x7f03001c;
		public static final int pressentverification = 0x7f03001d;
		public static final int product_details = 0x7f03001e;
		public static final int product_more_details = 0x7f03001f;
		public static final int register_vipstore = 0x7f030020;
		public static final int returnproducts = 0x7f030021;
		public static final int send_sms = 0x7f030022;
		public static final int sendmessage = 0x7f030023;
		public static final int setnewpassword = 0x7f030024;
		public static final int share = 0x7f030025;
		public static final int share_select = 0x7f030026;
		public static final int shopbag = 0x7f030027;
		public static final int shopbag_adapter = 0x7f030028;
		public static final int shopbag_adater_footer = 0x7f030029;
		public static final int sina_weibo = 0x7f03002a;
		public static final int sitedetails = 0x7f03002b;
		public static final int siteinformation = 0x7f03002c;
		public static final int siteinformation_adapter = 0x7f03002d;
		public static final int special_products = 0x7f03002e;
		public static final int specialproducts_grid_adaper = 0x7f03002f;
		public static final int specialproducts_list_adapter = 0x7f030030;
		public static final int spinner_size = 0x7f030031;
		public static final int start = 0x7f030032;
		public static final int upomp_lthj_account = 0x7f030033;
		public static final int upomp_lthj_addbankcard = 0x7f030034;
		public static final int upomp_lthj_bankinfo = 0x7f030035;
		public static final int upomp_lthj_bankitem = 0x7f030036;
		public static final int upomp_lthj_bankleftsearch = 0x7f030037;
		public static final int upomp_lthj_bankleftsearchresult = 0x7f030038;
		public static final int upomp_lthj_bankmanagernew = 0x7f030039;
		public static final int upomp_lthj_bankmessagelist = 0x7f03003a;
		public static final int upomp_lthj_beforelogin = 0x7f03003b;
		public static final int upomp_lthj_bind_fail = 0x7f03003c;
		public static final int upomp_lthj_bind_success = 0x7f03003d;
		public static final int upomp_lthj_bindbankcard = 0x7f03003e;
		public static final int upomp_lthj_card_pay = 0x7f03003f;
		public static final int upomp_lthj_cardinfo_tip = 0x7f030040;
		public static final int upomp_lthj_changepassword = 0x7f030041;
		public static final int upomp_lthj_changephonenum = 0x7f030042;
		public static final int upomp_lthj_common_pay = 0x7f030043;
		public static final int upomp_lthj_common_pay_confirm = 0x7f030044;
		public static final int upomp_lthj_common_progress = 0x7f030045;
		public static final int upomp_lthj_common_progressonebtn = 0x7f030046;
		public static final int upomp_lthj_common_progresstwobtn = 0x7f030047;
		public static final int upomp_lthj_dialogtextview = 0x7f030048;
		public static final int upomp_lthj_firstsplashland = 0x7f030049;
		public static final int upomp_lthj_init_progress = 0x7f03004a;
		public static final int upomp_lthj_item = 0x7f03004b;
		public static final int upomp_lthj_keyboard = 0x7f03004c;
		public static final int upomp_lthj_keyboard_letter = 0x7f03004d;
		public static final int upomp_lthj_keyboard_num = 0x7f03004e;
		public static final int upomp_lthj_keyboard_sign = 0x7f03004f;
		public static final int upomp_lthj_login = 0x7f030050;
		public static final int upomp_lthj_main = 0x7f030051;
		public static final int upomp_lthj_main_menu = 0x7f030052;
		public static final int upomp_lthj_main_pay = 0x7f030053;
		public static final int upomp_lthj_mobilenum_tip = 0x7f030054;
		public static final int upomp_lthj_month = 0x7f030055;
		public static final int upomp_lthj_myspinner = 0x7f030056;
		public static final int upomp_lthj_passwordloginin = 0x7f030057;
		public static final int upomp_lthj_passwordreset = 0x7f030058;
		public static final int upomp_lthj_pay_index = 0x7f030059;
		public static final int upomp_lthj_protocol_info = 0x7f03005a;
		public static final int upomp_lthj_quick_pay_confirm = 0x7f03005b;
		public static final int upomp_lthj_quick_pay_login = 0x7f03005c;
		public static final int upomp_lthj_quick_pay_nocard = 0x7f03005d;
		public static final int upomp_lthj_quick_pay_nocard_confirm = 0x7f03005e;
		public static final int upomp_lthj_register = 0x7f03005f;
		public static final int upomp_lthj_registermessage = 0x7f030060;
		public static final int upomp_lthj_time_layout = 0x7f030061;
		public static final int upomp_lthj_trade_main = 0x7f030062;
		public static final int upomp_lthj_trade_result = 0x7f030063;
		public static final int upomp_lthj_userprotocal = 0x7f030064;
		public static final int upomp_lthj_userprotocal_item = 0x7f030065;
		public static final int use = 0x7f030066;
		public static final int useinvoices = 0x7f030067;
		public static final int usercenter = 0x7f030068;
		public static final int userinformation = 0x7f030069;
		public static final int userinformation_adapter = 0x7f03006a;
		public static final int userinformation_adapter_header = 0x7f03006b;
		public static final int vip_store = 0x7f03006c;
		public static final int vip_store_adapter = 0x7f03006d;
		public static final int vip_store_adapter1 = 0x7f03006e;
	}

	public static final class more {
		public static final int addShopBag = 0x7f260010;
		public static final int backs = 0x7f260001;
		public static final int brand = 0x7f26000c;
		public static final int cancel = 0x7f26001e;
		public static final int clock = 0x7f260006;
		public static final int color = 0x7f260015;
		public static final int detailsIntro = 0x7f260008;
		public static final int endDate = 0x7f260005;
		public static final int endTime = 0x7f260007;
		public static final int favorite = 0x7f260003;
		public static final int hiddle = 0x7f26001a;
		public static final int imageRight = 0x7f260002;
		public static final int marketPrice = 0x7f26000d;
		public static final int moreDetailsImage = 0x7f260009;
		public static final int moreDetailsName = 0x7f26000b;
		public static final int productContent = 0x7f260013;
		public static final int productDeatils = 0x7f260012;
		public static final int progressBar = 0x7f26000a;
		public static final int sendBlog = 0x7f26001d;
		public static final int sendEmail = 0x7f26001c;
		public static final int sendSms = 0x7f26001b;
		public static final int share = 0x7f260004;
		public static final int spinnerNumber = 0x7f260017;
		public static final int spinnerSize = 0x7f260016;
		public static final int styleCancel = 0x7f260019;
		public static final int styleSelect = 0x7f260014;
		public static final int styleSure = 0x7f260018;
		public static final int tel = 0x7f260011;
		public static final int title = 0x7f260000;
		public static final int vipStore = 0x7f26000e;
		public static final int vipStorePrice = 0x7f26000f;
	}

	public static final class myOrder {
		public static final int cancel = 0x7f1f0001;
		public static final int checkStatus = 0x7f1f0005;
		public static final int number = 0x7f1f0006;
		public static final int order = 0x7f1f0002;
		public static final int orderStatus = 0x7f1f0008;
		public static final int orderno = 0x7f1f0004;
		public static final int progressBar = 0x7f1f0003;
		public static final int titleRelative = 0x7f1f0000;
		public static final int total = 0x7f1f0007;
	}

	public static final class orderDetails {
		public static final int address = 0x7f200009;
		public static final int cancel = 0x7f200001;
		public static final int invoiceInformation = 0x7f20000b;
		public static final int invoiceTitle = 0x7f20000c;
		public static final int number = 0x7f200006;
		public static final int orderNo = 0x7f200002;
		public static final int payment = 0x7f20000a;
		public static final int product = 0x7f200008;
		public static final int status = 0x7f200003;
		public static final int text1 = 0x7f200004;
		public static final int text3 = 0x7f200005;
		public static final int time = 0x7f20000d;
		public static final int titleRelative = 0x7f200000;
		public static final int total = 0x7f200007;
	}

	public static final class orderInformation {
		public static final int amounts = 0x7f21001b;
		public static final int completePay = 0x7f21001a;
		public static final int computeLayout = 0x7f21000f;
		public static final int consigneeImage = 0x7f210004;
		public static final int consigneeLayout = 0x7f210002;
		public static final int consigneeTextView = 0x7f210003;
		public static final int courier = 0x7f21001f;
		public static final int deliveryImage = 0x7f21000e;
		public static final int deliveryLayout = 0x7f21000b;
		public static final int dialog = 0x7f21001d;
		public static final int giftCards = 0x7f210014;
		public static final int giftCardsNext = 0x7f210016;
		public static final int giftCardsPrice = 0x7f210015;
		public static final int giftVouchers = 0x7f210011;
		public static final int giftVouchersNext = 0x7f210013;
		public static final int giftVouchersPrice = 0x7f210012;
		public static final int invoiceContent = 0x7f210009;
		public static final int invoiceTitle = 0x7f210008;
		public static final int onlinePayment = 0x7f210020;
		public static final int orderNO = 0x7f21001e;
		public static final int payment = 0x7f210006;
		public static final int paymentImage = 0x7f210007;
		public static final int paymentLayout = 0x7f210005;
		public static final int price = 0x7f210010;
		public static final int remarks = 0x7f21000d;
		public static final int returnbut = 0x7f210001;
		public static final int submit = 0x7f21001c;
		public static final int sumPrice = 0x7f210019;
		public static final int time = 0x7f21000c;
		public static final int useImage = 0x7f21000a;
		public static final int useLayout = 0x7f210000;
		public static final int virtual = 0x7f210017;
		public static final int virtualPrice = 0x7f210018;
	}

	public static final class payment {
		public static final int bank = 0x7f220006;
		public static final int cod = 0x7f220004;
		public static final int lakala = 0x7f220007;
		public static final int online = 0x7f220005;
		public static final int orderInformation = 0x7f220001;
		public static final int radioGroup = 0x7f220003;
		public static final int save = 0x7f220002;
		public static final int titleRelative = 0x7f220000;
	}

	public static final class paymentDialog {
		public static final int alipay = 0x7f230004;
		public static final int bankPayLayout = 0x7f230007;
		public static final int cmb = 0x7f23000a;
		public static final int cmbc = 0x7f230009;
		public static final int dialog = 0x7f230000;
		public static final int lakala = 0x7f230006;
		public static final int lakalaPayLayout = 0x7f230005;
		public static final int onlinePayLayout = 0x7f230001;
		public static final int post = 0x7f23000b;
		public static final int radioGroupBank = 0x7f230008;
		public static final int radioGroupOnline = 0x7f230002;
		public static final int unionpay = 0x7f230003;
	}

	public static final class pressentVerification {
		public static final int back = 0x7f240000;
		public static final int linearLayout = 0x7f240002;
		public static final int number = 0x7f240003;
		public static final int send = 0x7f240004;
		public static final int text2 = 0x7f240005;
		public static final int title = 0x7f240001;
	}

	public static final class product {
		public static final int addShopBag = 0x7f250010;
		public static final int backs = 0x7f250002;
		public static final int cancel = 0x7f25001b;
		public static final int color = 0x7f250012;
		public static final int favorite = 0x7f250004;
		public static final int hiddle = 0x7f250017;
		public static final int imageLogo = 0x7f250008;
		public static final int imageRight = 0x7f250003;
		public static final int loupImage = 0x7f25000a;
		public static final int marketPrice = 0x7f25000d;
		public static final int moreDetails = 0x7f25000f;
		public static final int price = 0x7f25000c;
		public static final int priceText = 0x7f25000b;
		public static final int productName = 0x7f250006;
		public static final int progressBar = 0x7f250009;
		public static final int relativeImage = 0x7f250007;
		public static final int sendBlog = 0x7f25001a;
		public static final int sendEmail = 0x7f250019;
		public static final int sendSms = 0x7f250018;
		public static final int share = 0x7f250005;
		public static final int spinnerNumber = 0x7f250014;
		public static final int spinnerSize = 0x7f250013;
		public static final int styleCancel = 0x7f250016;
		public static final int styleSelect = 0x7f250011;
		public static final int styleSure = 0x7f250015;
		public static final int title = 0x7f250001;
		public static final int topAbsolute = 0x7f250000;
		public static final int vipStorePrice = 0x7f25000e;
	}

	public static final class raw {
		public static final int upomp_lthj_keyclick_sound = 0x7f050000;
		public static final int upomp_lthj_register_protocol = 0x7f050001;
		public static final int upomp_lthj_resource_key = 0x7f050002;
	}

	public static final class registerVipStore {
		public static final int about = 0x7f270017;
		public static final int back = 0x7f27000d;
		public static final int forget = 0x7f270015;
		public static final int framelayout = 0x7f270000;
		public static final int login = 0x7f27000c;
		public static final int logined = 0x7f270016;
		public static final int loginregister = 0x7f27000f;
		public static final int membername = 0x7f270011;
		public static final int password = 0x7f270013;
		public static final int relaxedlogin = 0x7f270014;
		public static final int showpassword = 0x7f27000a;
		public static final int surepassword = 0x7f270009;
		public static final int text2 = 0x7f270006;
		public static final int text3 = 0x7f270008;
		public static final int text4 = 0x7f270010;
		public static final int text5 = 0x7f270012;
		public static final int title = 0x7f27000e;
		public static final int userback = 0x7f270002;
		public static final int userlogin = 0x7f270004;
		public static final int usernumber = 0x7f270005;
		public static final int userpassword = 0x7f270007;
		public static final int userregister = 0x7f270001;
		public static final int userregistered = 0x7f27000b;
		public static final int usertitle = 0x7f270003;
	}

	public static final class returnProducts {
		public static final int back = 0x7f280000;
		public static final int title = 0x7f280001;
	}

	public static final class sendMessage {
		public static final int back = 0x7f290000;
		public static final int number = 0x7f290003;
		public static final int send = 0x7f290004;
		public static final int text1 = 0x7f290002;
		public static final int title = 0x7f290001;
	}

	public static final class setNewPassword {
		public static final int back = 0x7f2a0000;
		public static final int newpassword = 0x7f2a0003;
		public static final int sure = 0x7f2a0006;
		public static final int surenewpassword = 0x7f2a0005;
		public static final int text1 = 0x7f2a0002;
		public static final int text2 = 0x7f2a0004;
		public static final int title = 0x7f2a0001;
	}

	public static final class shareSelect {
		public static final int cancel = 0x7f2b0000;
		public static final int radioGroup = 0x7f2b0002;
		public static final int shareBlog = 0x7f2b0006;
		public static final int shareContent = 0x7f2b0001;
		public static final int sinaBlog = 0x7f2b0003;
		public static final int tencentBlog = 0x7f2b0004;
		public static final int wangyiBlog = 0x7f2b0005;
	}

	public static final class shopBag {
		public static final int allPrice = 0x7f1e000e;
		public static final int clock = 0x7f1e000a;
		public static final int compute = 0x7f1e000d;
		public static final int computeLayout = 0x7f1e000c;
		public static final int leftImage = 0x7f1e0005;
		public static final int name = 0x7f1e0007;
		public static final int number = 0x7f1e0009;
		public static final int price = 0x7f1e0008;
		public static final int progressBar = 0x7f1e0002;
		public static final int progressbar = 0x7f1e0006;
		public static final int readError = 0x7f1e0003;
		public static final int retry = 0x7f1e0004;
		public static final int rightImage = 0x7f1e000b;
		public static final int settlement = 0x7f1e000f;
		public static final int shopBagList = 0x7f1e0001;
		public static final int shopbag_num = 0x7f1e0000;
	}

	public static final class sina {
		public static final int back = 0x7f2c0001;
		public static final int sina_webview = 0x7f2c0002;
		public static final int titleLayout = 0x7f2c0000;
		public static final int webview_pro = 0x7f2c0003;
	}

	public static final class siteDetails {
		public static final int cnacel = 0x7f2d0001;
		public static final int delete = 0x7f2d0002;
		public static final int details = 0x7f2d0003;
		public static final int titleRelative = 0x7f2d0000;
	}

	public static final class siteInformation {
		public static final int cnacel = 0x7f2e0001;
		public static final int content = 0x7f2e0006;
		public static final int imagview = 0x7f2e0005;
		public static final int listView = 0x7f2e0002;
		public static final int progressBar = 0x7f2e0003;
		public static final int readError = 0x7f2e0004;
		public static final int search = 0x7f2e0007;
		public static final int titleRelative = 0x7f2e0000;
	}

	public static final class sms {
		public static final int addContact = 0x7f140006;
		public static final int cancel = 0x7f140002;
		public static final int group = 0x7f140000;
		public static final int send = 0x7f140003;
		public static final int sendName = 0x7f140005;
		public static final int smsContext = 0x7f140004;
		public static final int title = 0x7f140001;
	}

	public static final class specialProducts {
		public static final int all_products = 0x7f2f0001;
		public static final int gridSoldOut = 0x7f2f0010;
		public static final int listSoldOut = 0x7f2f0017;
		public static final int productsTitle = 0x7f2f0013;
		public static final int products_grid = 0x7f2f000b;
		public static final int products_gridimage = 0x7f2f000e;
		public static final int products_gridprogressbar = 0x7f2f000f;
		public static final int products_icon = 0x7f2f0016;
		public static final int products_information = 0x7f2f0002;
		public static final int products_list = 0x7f2f0007;
		public static final int products_listimage = 0x7f2f0011;
		public static final int products_newprice = 0x7f2f0015;
		public static final int products_news = 0x7f2f0004;
		public static final int products_oldprice = 0x7f2f0014;
		public static final int progressGirdBar = 0x7f2f000c;
		public static final int progressListBar = 0x7f2f0008;
		public static final int progressbar_list = 0x7f2f0012;
		public static final int readGridError = 0x7f2f000d;
		public static final int readListError = 0x7f2f0009;
		public static final int relativeGrid = 0x7f2f000a;
		public static final int relativeList = 0x7f2f0006;
		public static final int relativelayout = 0x7f2f0005;
		public static final int rotation = 0x7f2f0003;
		public static final int specialProductAnim = 0x7f2f0000;
	}

	public static final class spinner {
		public static final int size = 0x7f300000;
	}

	public static final class start {
		public static final int startBackground = 0x7f310000;
	}

	public static final class string {
		public static final int account = 0x7f0900e6;
		public static final int accountInformation = 0x7f09012d;
		public static final int addShopBag = 0x7f090112;
		public static final int all = 0x7f090109;
		public static final int allContactsPerson = 0x7f090144;
		public static final int app_name = 0x7f0900e0;
		public static final int back = 0x7f0900ea;
		public static final int bank = 0x7f0900f5;
		public static final int bankInfo = 0x7f090153;
		public static final int bodyHint = 0x7f09015f;
		public static final int cancel = 0x7f090117;
		public static final int charsetHint = 0x7f090162;
		public static final int checkPerson = 0x7f090145;
		public static final int checkSignFailed = 0x7f090166;
		public static final int close = 0x7f0900ec;
		public static final int cmb = 0x7f090155;
		public static final int cmbInfo = 0x7f090158;
		public static final int cmbc = 0x7f090154;
		public static final int cmbcInfo = 0x7f090157;
		public static final int cod = 0x7f0900f3;
		public static final int collection = 0x7f0900e4;
		public static final int color = 0x7f090113;
		public static final int confirmInstall = 0x7f090165;
		public static final int confirmInstallHint = 0x7f090164;
		public static final int confirmPassword = 0x7f09014b;
		public static final int contacts = 0x7f09016b;
		public static final int content = 0x7f090140;
		public static final int delete = 0x7f0900e9;
		public static final int deliveryAddress = 0x7f090125;
		public static final int deliverymode = 0x7f09010d;
		public static final int deliverytime = 0x7f090108;
		public static final int distribution = 0x7f090105;
		public static final int edit = 0x7f0900e7;
		public static final int emailTitle = 0x7f090142;
		public static final int endTimeText = 0x7f0900e5;
		public static final int favoriteTitle = 0x7f0900e8;
		public static final int friendPhone = 0x7f090169;
		public static final int gift = 0x7f0900fa;
		public static final int giver = 0x7f0900fb;
		public static final int holiday = 0x7f09010b;
		public static final int immediately = 0x7f0900e2;
		public static final int invoicecontent = 0x7f090104;
		public static final int invoices = 0x7f0900fe;
		public static final int lakala = 0x7f0900f6;
		public static final int lakalaInfo = 0x7f090152;
		public static final int login = 0x7f090100;
		public static final int loginTitle = 0x7f090148;
		public static final int lookVipStore = 0x7f09013f;
		public static final int loving = 0x7f090128;
		public static final int marketPrice = 0x7f09012f;
		public static final int memberName = 0x7f090149;
		public static final int moreDetails = 0x7f090111;
		public static final int newSms = 0x7f090131;
		public static final int night = 0x7f09010c;
		public static final int notify_urlHint = 0x7f090161;
		public static final int number = 0x7f090115;
		public static final int online = 0x7f0900f4;
		public static final int onlinePayment = 0x7f090139;
		public static final int orderDescription = 0x7f0900ed;
		public static final int orderDetails = 0x7f090137;
		public static final int orderInformation = 0x7f0900ee;
		public static final int orderNo = 0x7f090133;
		public static final int orderNumber = 0x7f0900ef;
		public static final int orderuse = 0x7f0900f8;
		public static final int out_trade_noHint = 0x7f09015d;
		public static final int own = 0x7f0900f9;
		public static final int partnerHint = 0x7f09015b;
		public static final int password = 0x7f09014a;
		public static final int payAmounts = 0x7f0900f1;
		public static final int payFailure = 0x7f090167;
		public static final int payment = 0x7f0900f2;
		public static final int personal = 0x7f0900ff;
		public static final int personalInformation = 0x7f09011d;
		public static final int phoneNumber = 0x7f09014c;
		public static final int pieces = 0x7f090134;
		public static final int post = 0x7f090156;
		public static final int postInfo = 0x7f090159;
		public static final int postscript = 0x7f0900fd;
		public static final int productDetails = 0x7f090110;
		public static final int productName = 0x7f0900f0;
		public static final int readErrorMsg = 0x7f09013a;
		public static final int receivePersonNmae = 0x7f09013d;
		public static final int recipient = 0x7f0900fc;
		public static final int register = 0x7f090101;
		public static final int remarks = 0x7f09010e;
		public static final int remote_call_failed = 0x7f09015a;
		public static final int retry = 0x7f090147;
		public static final int rise = 0x7f090103;
		public static final int save = 0x7f0900eb;
		public static final int search = 0x7f090143;
		public static final int selectPhone = 0x7f09016a;
		public static final int sellerHint = 0x7f09015c;
		public static final int send = 0x7f09013c;
		public static final int sendBlog = 0x7f09011b;
		public static final int sendEmail = 0x7f09011a;
		public static final int sendPerson = 0x7f090132;
		public static final int sendSms = 0x7f090119;
		public static final int share = 0x7f090118;
		public static final int shareBlog = 0x7f090151;
		public static final int shareContent = 0x7f090141;
		public static final int shareTitle = 0x7f09014d;
		public static final int shopBag = 0x7f0900e3;
		public static final int shopBagTotalBegin = 0x7f090129;
		public static final int shopBagTotalEnd = 0x7f09012a;
		public static final int sign = 0x7f090127;
		public static final int signTypeHint = 0x7f090163;
		public static final int sinaBlog = 0x7f09014e;
		public static final int site = 0x7f09012e;
		public static final int size = 0x7f090114;
		public static final int snedContent = 0x7f090168;
		public static final int statement = 0x7f09010f;
		public static final int status = 0x7f090138;
		public static final int store = 0x7f0900e1;
		public static final int subjectHint = 0x7f09015e;
		public static final int sure = 0x7f090116;
		public static final int tencentBlog = 0x7f09014f;
		public static final int tips = 0x7f090106;
		public static final int tipscontent = 0x7f090107;
		public static final int title = 0x7f09013e;
		public static final int total = 0x7f090135;
		public static final int totalAmount = 0x7f09011c;
		public static final int total_feeHint = 0x7f090160;
		public static final int unit = 0x7f090102;
		public static final int upomp_lthj_BindPanGetmost_prompt = 0x7f0900cd;
		public static final int upomp_lthj_RetrievePasswordLose = 0x7f0900af;
		public static final int upomp_lthj_RetrievePasswordSuccess = 0x7f0900ae;
		public static final int upomp_lthj_accountmessage_confirm = 0x7f09005a;
		public static final int upomp_lthj_action_cmd_Empty_prompt = 0x7f09008d;
		public static final int upomp_lthj_action_cmd_Same_prompt = 0x7f09008e;
		public static final int upomp_lthj_addpanlose = 0x7f0900d2;
		public static final int upomp_lthj_addpansuccess = 0x7f0900cf;
		public static final int upomp_lthj_after_getmobilemacAgain = 0x7f0900a9;
		public static final int upomp_lthj_agreedeal = 0x7f090021;
		public static final int upomp_lthj_app_name = 0x7f090001;
		public static final int upomp_lthj_app_quitNotice_msg = 0x7f09001e;
		public static final int upomp_lthj_back = 0x7f090044;
		public static final int upomp_lthj_back_login = 0x7f0900a6;
		public static final int upomp_lthj_backlist = 0x7f090040;
		public static final int upomp_lthj_balance_is = 0x7f0900d8;
		public static final int upomp_lthj_balance_query_lose = 0x7f0900d9;
		public static final int upomp_lthj_balance_query_success = 0x7f0900d7;
		public static final int upomp_lthj_bankCardUsefulDate = 0x7f09003b;
		public static final int upomp_lthj_bankPassword_hint = 0x7f090069;
		public static final int upomp_lthj_bankcardbindfail = 0x7f090055;
		public static final int upomp_lthj_bankcardbindsuccess = 0x7f090054;
		public static final int upomp_lthj_bankcardfind = 0x7f090050;
		public static final int upomp_lthj_bankcardnum = 0x7f09003e;
		public static final int upomp_lthj_bankcardpassword = 0x7f09003f;
		public static final int upomp_lthj_bankmanage_prompt = 0x7f090060;
		public static final int upomp_lthj_bindMobileNum_lengthempty = 0x7f0900bd;
		public static final int upomp_lthj_bindbankcard = 0x7f09004f;
		public static final int upomp_lthj_binduser = 0x7f090041;
		public static final int upomp_lthj_changeMobileLose = 0x7f0900b7;
		public static final int upomp_lthj_changeMobileNum = 0x7f0900bc;
		public static final int upomp_lthj_changeMobileSuccess = 0x7f0900b6;
		public static final int upomp_lthj_changePasswordLose = 0x7f0900b5;
		public static final int upomp_lthj_changePasswordSuccess = 0x7f0900b4;
		public static final int upomp_lthj_change_password = 0x7f090019;
		public static final int upomp_lthj_changephonenum = 0x7f090057;
		public static final int upomp_lthj_changephonenum_prompt = 0x7f09005f;
		public static final int upomp_lthj_checkUserDuplication = 0x7f0900b9;
		public static final int upomp_lthj_checkUserLose = 0x7f0900bb;
		public static final int upomp_lthj_checkUserNotFind = 0x7f0900ba;
		public static final int upomp_lthj_checkUserSuccess = 0x7f0900b8;
		public static final int upomp_lthj_clear_input = 0x7f09001b;
		public static final int upomp_lthj_click_getmobilemac = 0x7f0900a8;
		public static final int upomp_lthj_close = 0x7f090048;
		public static final int upomp_lthj_cnv2 = 0x7f09003c;
		public static final int upomp_lthj_cnv2_hint = 0x7f09006a;
		public static final int upomp_lthj_common_pay_title = 0x7f09002f;
		public static final int upomp_lthj_company = 0x7f09006b;
		public static final int upomp_lthj_confirm_back = 0x7f090049;
		public static final int upomp_lthj_continuebindcard = 0x7f090056;
		public static final int upomp_lthj_creditcard = 0x7f09003a;
		public static final int upomp_lthj_custom_answer_item = 0x7f0900dc;
		public static final int upomp_lthj_debitcard = 0x7f090039;
		public static final int upomp_lthj_defaultBank = 0x7f090046;
		public static final int upomp_lthj_defaultPan = 0x7f0900ce;
		public static final int upomp_lthj_defaultcardchange = 0x7f090053;
		public static final int upomp_lthj_delete = 0x7f09002b;
		public static final int upomp_lthj_email = 0x7f09000f;
		public static final int upomp_lthj_emailError_Format_prompt = 0x7f0900a4;
		public static final int upomp_lthj_exit_login = 0x7f0900a7;
		public static final int upomp_lthj_find = 0x7f0900d0;
		public static final int upomp_lthj_finddeal = 0x7f090022;
		public static final int upomp_lthj_forget_password = 0x7f090016;
		public static final int upomp_lthj_getMaclose = 0x7f0900ac;
		public static final int upomp_lthj_getSafeQuestionlose = 0x7f0900ad;
		public static final int upomp_lthj_getmessage_checknum = 0x7f090012;
		public static final int upomp_lthj_hello = 0x7f090000;
		public static final int upomp_lthj_keyboard_title = 0x7f090027;
		public static final int upomp_lthj_leavesearch = 0x7f09003d;
		public static final int upomp_lthj_leavesearch_prompt = 0x7f090061;
		public static final int upomp_lthj_letter = 0x7f090029;
		public static final int upomp_lthj_login_prompt = 0x7f09005e;
		public static final int upomp_lthj_loginsuccess_nopan = 0x7f0900ab;
		public static final int upomp_lthj_losereason = 0x7f0900c5;
		public static final int upomp_lthj_main_accountManage = 0x7f090004;
		public static final int upomp_lthj_main_bankManage = 0x7f090005;
		public static final int upomp_lthj_main_loginin = 0x7f090007;
		public static final int upomp_lthj_main_register = 0x7f090008;
		public static final int upomp_lthj_main_title_longin = 0x7f090023;
		public static final int upomp_lthj_main_title_register = 0x7f090024;
		public static final int upomp_lthj_main_tradeManage = 0x7f090003;
		public static final int upomp_lthj_menu_exitPay = 0x7f090006;
		public static final int upomp_lthj_merchantId_Empty_prompt = 0x7f090090;
		public static final int upomp_lthj_merchantId_Length_prompt = 0x7f090091;
		public static final int upomp_lthj_merchantName_Empty_prompt = 0x7f090092;
		public static final int upomp_lthj_merchantOrderAmt_Digits_prompt = 0x7f090095;
		public static final int upomp_lthj_merchantOrderAmt_Empty_prompt = 0x7f090094;
		public static final int upomp_lthj_merchantOrderId_Empty_prompt = 0x7f090093;
		public static final int upomp_lthj_merchantOrderTime_Empty_prompt = 0x7f090096;
		public static final int upomp_lthj_merchantOrderTime_error_prompt = 0x7f090097;
		public static final int upomp_lthj_merchantPackageName_Empty_prompt = 0x7f09008c;
		public static final int upomp_lthj_merchantXml_Format_prompt = 0x7f090098;
		public static final int upomp_lthj_merchantXml_HashFormat_prompt = 0x7f09009a;
		public static final int upomp_lthj_merchantXml_MD5Error_prompt = 0x7f09009b;
		public static final int upomp_lthj_merchantXml_ReadError_prompt = 0x7f090099;
		public static final int upomp_lthj_merchant_data_Same_prompt = 0x7f09008f;
		public static final int upomp_lthj_message_checknum = 0x7f090011;
		public static final int upomp_lthj_mobileMacError_Length_prompt = 0x7f0900a3;
		public static final int upomp_lthj_mobileMac_hint = 0x7f090067;
		public static final int upomp_lthj_mobileNum = 0x7f090037;
		public static final int upomp_lthj_multiple_user_login_tip = 0x7f0900de;
		public static final int upomp_lthj_new_password = 0x7f090014;
		public static final int upomp_lthj_newphonenum = 0x7f090059;
		public static final int upomp_lthj_next = 0x7f090045;
		public static final int upomp_lthj_num = 0x7f090028;
		public static final int upomp_lthj_old_password = 0x7f090013;
		public static final int upomp_lthj_oldpan_is = 0x7f0900ca;
		public static final int upomp_lthj_oldphonenum = 0x7f090058;
		public static final int upomp_lthj_ordernumber = 0x7f0900bf;
		public static final int upomp_lthj_otherBank = 0x7f090047;
		public static final int upomp_lthj_panBank = 0x7f090034;
		public static final int upomp_lthj_panNum = 0x7f090035;
		public static final int upomp_lthj_pan_empty = 0x7f0900c7;
		public static final int upomp_lthj_pan_isdefault = 0x7f0900c9;
		public static final int upomp_lthj_pan_type_same = 0x7f0900da;
		public static final int upomp_lthj_panlist_empty = 0x7f0900c8;
		public static final int upomp_lthj_password_change = 0x7f09005b;
		public static final int upomp_lthj_password_hint = 0x7f090065;
		public static final int upomp_lthj_password_reset = 0x7f090017;
		public static final int upomp_lthj_pay = 0x7f0900d1;
		public static final int upomp_lthj_pay_money = 0x7f090032;
		public static final int upomp_lthj_paylose = 0x7f0900c4;
		public static final int upomp_lthj_paymoney = 0x7f0900c1;
		public static final int upomp_lthj_paysuccess = 0x7f0900c2;
		public static final int upomp_lthj_phoneNum_hint = 0x7f090066;
		public static final int upomp_lthj_phone_num = 0x7f090010;
		public static final int upomp_lthj_pin = 0x7f090036;
		public static final int upomp_lthj_pin_hint = 0x7f090068;
		public static final int upomp_lthj_prompt_message = 0x7f090026;
		public static final int upomp_lthj_prompt_message_title = 0x7f090025;
		public static final int upomp_lthj_quick_pay_title = 0x7f090030;
		public static final int upomp_lthj_recheck_password = 0x7f09000b;
		public static final int upomp_lthj_registerLose = 0x7f0900b3;
		public static final int upomp_lthj_registerSuccess = 0x7f0900b2;
		public static final int upomp_lthj_register_button_name = 0x7f09001d;
		public static final int upomp_lthj_register_message = 0x7f090018;
		public static final int upomp_lthj_register_name = 0x7f090009;
		public static final int upomp_lthj_register_password = 0x7f09000a;
		public static final int upomp_lthj_removeBindPan = 0x7f0900cc;
		public static final int upomp_lthj_removePan_lose = 0x7f0900d6;
		public static final int upomp_lthj_removePan_success = 0x7f0900d5;
		public static final int upomp_lthj_removebind = 0x7f090052;
		public static final int upomp_lthj_safe_answer = 0x7f09000e;
		public static final int upomp_lthj_safe_ask = 0x7f09000d;
		public static final int upomp_lthj_saveCard_pay_title = 0x7f090031;
		public static final int upomp_lthj_savecard_pan = 0x7f09004c;
		public static final int upomp_lthj_savecard_pin = 0x7f09004d;
		public static final int upomp_lthj_savecard_type = 0x7f09004b;
		public static final int upomp_lthj_selectPan = 0x7f0900c6;
		public static final int upomp_lthj_selectSaveCardType = 0x7f0900be;
		public static final int upomp_lthj_select_card = 0x7f090033;
		public static final int upomp_lthj_selectcardtype = 0x7f090042;
		public static final int upomp_lthj_selectpanBank = 0x7f09004e;
		public static final int upomp_lthj_sendMessageLose = 0x7f0900b1;
		public static final int upomp_lthj_sendMessageSuccess = 0x7f0900b0;
		public static final int upomp_lthj_server_respond_error = 0x7f0900aa;
		public static final int upomp_lthj_session_timeout_tip = 0x7f0900dd;
		public static final int upomp_lthj_setDefaultPan_lose = 0x7f0900d4;
		public static final int upomp_lthj_setDefaultPan_success = 0x7f0900d3;
		public static final int upomp_lthj_setdefaultbankcard = 0x7f090043;
		public static final int upomp_lthj_setdefaultpan = 0x7f0900cb;
		public static final int upomp_lthj_setthiscarddefault = 0x7f090051;
		public static final int upomp_lthj_sign = 0x7f09002a;
		public static final int upomp_lthj_str_no = 0x7f090020;
		public static final int upomp_lthj_str_ok = 0x7f09001f;
		public static final int upomp_lthj_time = 0x7f09006c;
		public static final int upomp_lthj_trade2_prompt = 0x7f09005d;
		public static final int upomp_lthj_trade_button_cancel = 0x7f09002d;
		public static final int upomp_lthj_trade_button_ok = 0x7f09002c;
		public static final int upomp_lthj_trade_prompt = 0x7f09005c;
		public static final int upomp_lthj_trade_result = 0x7f09004a;
		public static final int upomp_lthj_trade_title = 0x7f09002e;
		public static final int upomp_lthj_tradetime = 0x7f0900c0;
		public static final int upomp_lthj_transaction = 0x7f0900c3;
		public static final int upomp_lthj_update_warn_msg = 0x7f0900db;
		public static final int upomp_lthj_user_repeat = 0x7f09006d;
		public static final int upomp_lthj_username_hint = 0x7f090064;
		public static final int upomp_lthj_validateBankPassWord_Length_prompt = 0x7f090076;
		public static final int upomp_lthj_validateCVN2_Empty_prompt = 0x7f090085;
		public static final int upomp_lthj_validateCVN2_Format_prompt = 0x7f090086;
		public static final int upomp_lthj_validateCardPanPassword_Empty_prompt = 0x7f09008b;
		public static final int upomp_lthj_validateCardPan_Empty_prompt = 0x7f09008a;
		public static final int upomp_lthj_validateChars_Format_prompt = 0x7f09009e;
		public static final int upomp_lthj_validateChars_Format_prompt2 = 0x7f09009f;
		public static final int upomp_lthj_validateCode = 0x7f090038;
		public static final int upomp_lthj_validateEmail_Empty_prompt = 0x7f09007d;
		public static final int upomp_lthj_validateEmail_Format_prompt = 0x7f09007e;
		public static final int upomp_lthj_validateExpiryMonth_Empty_prompt = 0x7f090083;
		public static final int upomp_lthj_validateExpiryYear_Empty_prompt = 0x7f090084;
		public static final int upomp_lthj_validateImageCode_Empty_prompt = 0x7f09007c;
		public static final int upomp_lthj_validateMobileMac_Empty_prompt = 0x7f09006e;
		public static final int upomp_lthj_validateMobileMac_Length_prompt = 0x7f09006f;
		public static final int upomp_lthj_validateMobileMac_Same_prompt = 0x7f090070;
		public static final int upomp_lthj_validateMobileNum_LengthEmpty_prompt = 0x7f090071;
		public static final int upomp_lthj_validateNewMobileNum_Empty_prompt = 0x7f09009d;
		public static final int upomp_lthj_validateNewPassWord_Empty_prompt = 0x7f090079;
		public static final int upomp_lthj_validateNewPassWord_Length_prompt = 0x7f09007a;
		public static final int upomp_lthj_validateNewPassword_Same_prompt = 0x7f0900a1;
		public static final int upomp_lthj_validateNum_Length_prompt = 0x7f0900a2;
		public static final int upomp_lthj_validateOldMobileNum_Empty_prompt = 0x7f09009c;
		public static final int upomp_lthj_validateOldPassWord_Empty_prompt = 0x7f090077;
		public static final int upomp_lthj_validateOldPassWord_Length_prompt = 0x7f090078;
		public static final int upomp_lthj_validatePanPassword_Empty_prompt = 0x7f090088;
		public static final int upomp_lthj_validatePanPassword_Length_prompt = 0x7f090089;
		public static final int upomp_lthj_validatePan_Empty_prompt = 0x7f090087;
		public static final int upomp_lthj_validatePassWord_Empty_prompt = 0x7f090074;
		public static final int upomp_lthj_validatePassWord_Length_prompt = 0x7f090075;
		public static final int upomp_lthj_validatePassWord_Same_prompt = 0x7f09007b;
		public static final int upomp_lthj_validatePassword_complex_prompt = 0x7f0900a0;
		public static final int upomp_lthj_validatePassword_complex_prompt_kind = 0x7f0900df;
		public static final int upomp_lthj_validateSafeAnswer_Empty_prompt = 0x7f090081;
		public static final int upomp_lthj_validateSafeQuestion_Empty_prompt = 0x7f090080;
		public static final int upomp_lthj_validateUserConcert_Empty_prompt = 0x7f090082;
		public static final int upomp_lthj_validateUserName_Empty_prompt = 0x7f090072;
		public static final int upomp_lthj_validateUserName_Length_prompt = 0x7f090073;
		public static final int upomp_lthj_validateWelcomeWord_Empty_prompt = 0x7f09007f;
		public static final int upomp_lthj_verify = 0x7f09001c;
		public static final int upomp_lthj_verify_change = 0x7f09001a;
		public static final int upomp_lthj_verify_new_password = 0x7f090015;
		public static final int upomp_lthj_version = 0x7f090002;
		public static final int upomp_lthj_wecome_color = 0x7f090063;
		public static final int upomp_lthj_wecome_fix = 0x7f090062;
		public static final int upomp_lthj_welcome_word = 0x7f09000c;
		public static final int upomp_lthj_welcome_wordError_Length_prompt = 0x7f0900a5;
		public static final int useinvoices = 0x7f0900f7;
		public static final int userAddress = 0x7f090122;
		public static final int userBirthday = 0x7f090124;
		public static final int userEmail = 0x7f090120;
		public static final int userGender = 0x7f090123;
		public static final int userInformation = 0x7f09011e;
		public static final int userName = 0x7f09011f;
		public static final int userOrder = 0x7f09012b;
		public static final int userPhone = 0x7f090121;
		public static final int usercenter = 0x7f090126;
		public static final int userinformation = 0x7f09012c;
		public static final int view = 0x7f09013b;
		public static final int vipStorePrice = 0x7f090130;
		public static final int wangyiBlog = 0x7f090150;
		public static final int wordLength = 0x7f090146;
		public static final int work = 0x7f09010a;
		public static final int yuan = 0x7f090136;
	}

	public static final class style {
		public static final int account_tab_bottom = 0x7f0a001f;
		public static final int arrow_right_style = 0x7f0a002e;
		public static final int back_button_style = 0x7f0a0028;
		public static final int comingsoon_tab_bottom = 0x7f0a001c;
		public static final int favorate_tab_bottom = 0x7f0a001e;
		public static final int order_info_amount_style = 0x7f0a0030;
		public static final int order_info_text_style = 0x7f0a002f;
		public static final int payment_dialog_bank_radio_style = 0x7f0a0033;
		public static final int payment_dialog_style = 0x7f0a0034;
		public static final int price_text_style = 0x7f0a0020;
		public static final int product_list_image_style = 0x7f0a0023;
		public static final int product_list_price_text_style = 0x7f0a0025;
		public static final int product_list_title_style = 0x7f0a0024;
		public static final int read_net_failure_message = 0x7f0a0026;
		public static final int read_net_progressbar = 0x7f0a0027;
		public static final int retry_style = 0x7f0a002d;
		public static final int save_button_style = 0x7f0a0029;
		public static final int share_hidden_view_style = 0x7f0a002c;
		public static final int shopbag_tab_bottom = 0x7f0a001d;
		public static final int text_size13_color_black = 0x7f0a0032;
		public static final int text_size15_color_black_bold = 0x7f0a0031;
		public static final int text_size16_color_black = 0x7f0a002a;
		public static final int text_size16_color_gray = 0x7f0a002b;
		public static final int top_title_button_style = 0x7f0a0022;
		public static final int top_title_style = 0x7f0a0021;
		public static final int upomp_lthj_button_cancle_single = 0x7f0a000b;
		public static final int upomp_lthj_button_ok_single = 0x7f0a000a;
		public static final int upomp_lthj_button_single = 0x7f0a0009;
		public static final int upomp_lthj_button_twice = 0x7f0a000c;
		public static final int upomp_lthj_buttons_tab_layout = 0x7f0a0005;
		public static final int upomp_lthj_buttons_tab_left = 0x7f0a0006;
		public static final int upomp_lthj_buttons_tab_mid = 0x7f0a0007;
		public static final int upomp_lthj_buttons_tab_right = 0x7f0a0008;
		public static final int upomp_lthj_common_dialog = 0x7f0a0015;
		public static final int upomp_lthj_editTextLeft = 0x7f0a0012;
		public static final int upomp_lthj_editTextRight = 0x7f0a0010;
		public static final int upomp_lthj_keyboard_dialog = 0x7f0a0014;
		public static final int upomp_lthj_layout_width_height_ff = 0x7f0a0000;
		public static final int upomp_lthj_layout_width_height_fw = 0x7f0a0001;
		public static final int upomp_lthj_layout_width_height_wf = 0x7f0a0003;
		public static final int upomp_lthj_layout_width_height_ww = 0x7f0a0002;
		public static final int upomp_lthj_main_tab_bottom = 0x7f0a0004;
		public static final int upomp_lthj_mySpinnerStyle = 0x7f0a0019;
		public static final int upomp_lthj_other_bankcard_dialog = 0x7f0a0016;
		public static final int upomp_lthj_radioRight = 0x7f0a0011;
		public static final int upomp_lthj_tablerow = 0x7f0a001a;
		public static final int upomp_lthj_textView_addbank = 0x7f0a0013;
		public static final int upomp_lthj_textView_bold = 0x7f0a000d;
		public static final int upomp_lthj_textView_info = 0x7f0a000e;
		public static final int upomp_lthj_textView_major_left = 0x7f0a0018;
		public static final int upomp_lthj_textView_title = 0x7f0a000f;
		public static final int upomp_lthj_textView_title_left = 0x7f0a0017;
		public static final int vipstore_tab_bottom = 0x7f0a001b;
	}

	public static final class tab {
		public static final int accountUI = 0x7f1d0004;
		public static final int comingSoonUI = 0x7f1d0001;
		public static final int favorateUI = 0x7f1d0003;
		public static final int shopBagUI = 0x7f1d0002;
		public static final int vipstoreUI = 0x7f1d0000;
	}

	public static final class use {
		public static final int cnacel = 0x7f320001;
		public static final int editLayout = 0x7f320008;
		public static final int gift = 0x7f320007;
		public static final int giver = 0x7f320009;
		public static final int own = 0x7f320006;
		public static final int postscript = 0x7f32000b;
		public static final int radioGroup = 0x7f320005;
		public static final int recipient = 0x7f32000a;
		public static final int save = 0x7f320002;
		public static final int titleRelative = 0x7f320000;
		public static final int useLayout = 0x7f320003;
		public static final int useTextView = 0x7f320004;
	}

	public static final class useinvoices {
		public static final int cancel = 0x7f330001;
		public static final int invoiceContent = 0x7f330005;
		public static final int invoiceLayout = 0x7f330003;
		public static final int invoiceTitle = 0x7f330004;
		public static final int save = 0x7f330002;
		public static final int titleRelative = 0x7f330000;
	}

	public static final class userCenter {
		public static final int account = 0x7f34000a;
		public static final int accountText = 0x7f34000b;
		public static final int name = 0x7f340002;
		public static final int order = 0x7f340006;
		public static final int orderText = 0x7f340007;
		public static final int shopBag = 0x7f340003;
		public static final int shopBagLayout = 0x7f340001;
		public static final int sign = 0x7f340004;
		public static final int site = 0x7f34000c;
		public static final int siteText = 0x7f34000d;
		public static final int textView2 = 0x7f340005;
		public static final int titleRelative = 0x7f340000;
		public static final int user = 0x7f340008;
		public static final int userText = 0x7f340009;
	}

	public static final class userInformation {
		public static final int address = 0x7f350004;
		public static final int addressList = 0x7f350002;
		public static final int cancel = 0x7f350001;
		public static final int editLayout = 0x7f35000f;
		public static final int isValidate = 0x7f35000a;
		public static final int progressBar = 0x7f350003;
		public static final int textView = 0x7f35000e;
		public static final int titleRelative = 0x7f350000;
		public static final int user = 0x7f350005;
		public static final int userAddress = 0x7f35000b;
		public static final int userBirthday = 0x7f35000d;
		public static final int userEmail = 0x7f350008;
		public static final int userGender = 0x7f35000c;
		public static final int userLayout = 0x7f350006;
		public static final int userName = 0x7f350007;
		public static final int userPhone = 0x7f350009;
	}

	public static final class vipStore {
		public static final int categoryID = 0x7f360007;
		public static final int cellbg = 0x7f360011;
		public static final int endTime = 0x7f360009;
		public static final int end_time_title = 0x7f360008;
		public static final int icon = 0x7f36000f;
		public static final int left_content = 0x7f36000a;
		public static final int pictures = 0x7f36000b;
		public static final int productCategoryList = 0x7f360001;
		public static final int productHeader = 0x7f360000;
		public static final int progressBar = 0x7f360002;
		public static final int progressbar = 0x7f36000c;
		public static final int readError = 0x7f360003;
		public static final int retry = 0x7f360004;
		public static final int right_content = 0x7f360005;
		public static final int right_pictures = 0x7f360006;
		public static final int right_pictures1 = 0x7f36000d;
		public static final int right_pictures2 = 0x7f36000e;
		public static final int title = 0x7f360010;
	}
}
