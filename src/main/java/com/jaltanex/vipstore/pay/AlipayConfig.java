/*
 * Holds the merchant settings the payment code reads: partner, seller, notify address and the key
 * pair. All public fields are mutable statics shared by the whole process, and setAlipayConfig
 * changes only the partner and seller, so both merchants share the same keys and notify address.
 * Because readers fetch these fields when they run, the merchant must be chosen before any code
 * reads PARTNER or SELLER for an order.
 */
package com.jaltanex.vipstore.pay;

/**
 * 支付宝商户配置。V开头的订单用商户1，H开头的订单用商户2。
 * 真实的商户凭证不在代码中：此处均为标明用途的测试值，RSA密钥对为测试专用生成。
 */
public class AlipayConfig {

	/** 测试用商户私钥（PKCS8，Base64），与RSA_TEST_PUBLIC配对 */
	private static final String RSA_TEST_PRIVATE = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgXKBeKCBPRzlDAMFV+pgcE5D4SDQRw0CIq7fMz1Ffl2zWGHtKE2jFaVDilGlZortFxpn8XfiHz3gX4sF+qbmvtdE7n9sMp1Tsu21tGfqcmIzsv6EJHYDhmKeeFoRsFQm5DCZ/8SjJRRJzQgGk6e4G83Tg3fzMlm4wGvecVAiDkGt84GmzZ1ZqPJOKQDeIWj0WAmgWsXSoGlecKH54py7w9IXZhoenclDch0fyajy4E8xCrX4b805D3FMmQ3LFOL1xqxFAoTPIVEsh3rgERAPWd1nWEGVdNzEY94Ykx2Vp228Oh8KlGurZIeqlkIdtqn+XAp9MhaXoP8nKnO/7NNNJpSs+rieY6B5H5Um7HuiGJJLZf8DP9qiqqCnFP6Umwzkr681jm5vW+g6BvKjqwLJqOmsCEK0Sh0MoVBtVtLzqv9jv4ihsEBR4hI6n7Of2hgHMiBANIwpNBjcsVk+JbCpZuf05BGcQZk7glVc7Pwq6ptIVE2jca1EMTPRmp4L9qLPXANKjARMWqvgsaGrj1Cnlr5aBAKDsV3BidNOZ2gSKeiuQ3letpQDh3Za6pk7U4WnlQPVwp+UNCfSxn1E6pPiGOHWgPbIiEIyq3EIXkko2inpd0SHY0QVyPKqtBgrgUQVohkIA24MIb0q7l1EnejrV4nj1HxY8fyl4nGE5gps+kGJNLhUiuejuDUiftrepGjCbdRDNfIfU+ofOFPRJVlsFoiF6tdyeG30lx+th7mXqgen2wDWhexIbu2Tdv2D4suUCl+PoypaIwdhn+fMAWb3s0mUy6stONMuqVHgr9=";

	/** 测试用公钥（X.509，Base64），同时作为测试中安全支付服务的公钥 */
	private static final String RSA_TEST_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDQb2y2CT0/s5ZCdx9xzkiW/CAK/bz5tBMLPcVAS7yGdHhI2Bm32L1cq7Fpqb/Do7A8+oQepzvpnKaaJmeJOmxrvUHHPOaUbn58h3cMfTiyhWLbx2qC4AM0xZdlyQv+WHVB12MjqkMd8dA/Oz3d7rUcW+oVop81UJyXEo99Cp5DNQIDAQAB";

	/** 合作者身份ID */
	public static String PARTNER = "TEST_PARTNER_1";
	/** 收款支付宝账号 */
	public static String SELLER = "TEST_SELLER_1";
	/** 服务器异步通知页面路径 */
	public static String NOTIFY_URL = "http://m.shop.example/androidorders/alipaynotify";
	/** 商户私钥 */
	public static String RSA_PRIVATE = RSA_TEST_PRIVATE;
	/** 安全支付服务的公钥，用于验证返回结果 */
	public static String RSA_ALIPAY_PUBLIC = RSA_TEST_PUBLIC;

	/**
	 * 选择商户：1为vipstore（V订单），2为lux4u（H订单）
	 */
	public static void setAlipayConfig(int merchant) {
		// The merchant number is appended without any range check, so for example 2 gives the _2
		// partner and seller, and any other number yields a matching suffix.
		PARTNER = "TEST_PARTNER_" + merchant;
		SELLER = "TEST_SELLER_" + merchant;
	}
}
