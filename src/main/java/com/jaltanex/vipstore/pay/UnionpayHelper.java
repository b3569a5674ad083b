/*
 * Reads the UnionPay plugin's XML reply and returns the text of the first respCode element. The
 * pull parser walks events until it reaches that start tag or the end of the document; a parse
 * error, or a respCode holding child elements, ends in null.
 */
package com.jaltanex.vipstore.pay;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;

/**
 * 解析银联支付插件返回的XML
 */
public class UnionpayHelper {

	/**
	 * 返回respCode，没有或无法解析时返回null
	 */
	public String parseUnionpayData(byte[] xml) {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new ByteArrayInputStream(xml), "UTF-8");
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG && "respCode".equals(parser.getName())) {
					return parser.nextText();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
