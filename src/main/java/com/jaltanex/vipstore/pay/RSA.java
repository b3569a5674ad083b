/*
 * Signs order strings with the merchant private key and verifies service replies with a public
 * key, both using SHA1withRSA over the UTF-8 bytes of the text. Keys and signatures travel as
 * Base64. Any failure, such as a malformed key or Base64 text, is printed and becomes null from
 * sign or false from doCheck; nothing is thrown.
 */
package com.jaltanex.vipstore.pay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * SHA1withRSA签名与验签，密钥与签名均为Base64
 */
public class RSA {

	private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

	/**
	 * 用商户私钥（PKCS8）签名，失败返回null
	 */
	public static String sign(String content, String privateKey) {
		try {
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
			Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
			signature.initSign(key);
			signature.update(content.getBytes("UTF-8"));
			// NO_WRAP keeps the signature on one line, with no line breaks inside the Base64 text.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 用公钥（X.509）验证签名
	 */
	public static boolean doCheck(String content, String sign, String publicKey) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
			signature.initVerify(key);
			signature.update(content.getBytes("UTF-8"));
			return signature.verify(Base64.decode(sign, Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
