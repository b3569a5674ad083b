/*
 * Reads, adds to and deletes from the shopping cart through the shop's GET endpoints. The cart
 * list is parsed by a SAX handler that writes into the static tag and data fields, which is why
 * parseShopBagXML is synchronized; the add and delete calls only build a path and return
 * CommonUtil.parseResultXML's result map.
 */
package com.jaltanex.vipstore.utils;

import com.jaltanex.vipstore.model.CartGoodsModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ParseShopBagDataBySAX {
	private static String tag, data;
	private static SAXParser parser;

	/**
	 * 获取购物车数据
	 * 
	 * @param postfixUrl
	 * @return
	 * @throws IOException
	 */
	public synchronized static List<CartGoodsModel> parseShopBagXML(String postfixUrl)
			throws IOException {
		InputStream inStream;
		parser = CommonUtil.getSAXParser();
		ShopBagXMLHandler handler = new ShopBagXMLHandler();
		// Only SAXException is caught, and the handler's list is then returned with whatever items
		// were finished before the error. IOException from the request propagates to the caller.
		try {
			inStream = CommonUtil.getStream(postfixUrl, "GET");
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}

	/**
	 * 删除购物车中商品
	 * 
	 * @param memberID
	 * @param colorID
	 * @param goodsID
	 * @param num
	 * @param sizeID
	 * @param id
	 * @return
	 * @throws IOException
	 */
	public static Map<String, String> deleteShopBag(String memberID,
			String colorID, String goodsID, String num, String sizeID,
			String id) throws IOException {
		String postfixUrl = "buyflow/del/member_id/" + memberID + "/color_id/"
				+ colorID + "/goods_id/" + goodsID + "/num/" + num
				+ "/size_id/" + sizeID + "/id/" + id;
		return CommonUtil.parseResultXML(postfixUrl);
	}

	/**
	 * 将商品加入购物车
	 * 
	 * @param memberID
	 * @param goodsID
	 * @param colorID
	 * @param sizeID
	 * @param number
	 * @return
	 * @throws IOException
	 */
	public static Map<String, String> addShopBag(String memberID,
			String goodsID, String colorID, String sizeID, String number)
			throws IOException {
		// The signature hashes the same five values sent in the path, joined without separators in
		// this order and followed by a fixed suffix, so changing the order or any value changes
		// the code.
		String code = CommonUtil.md5Encode(memberID + goodsID + colorID
				+ sizeID + number + "SIGN_SALT_PLACEHOLDER");
		String postfixUrl = "buyflow/addtocart/member_id/" + memberID
				+ "/goods_id/" + goodsID + "/color_id/" + colorID + "/size_id/"
				+ sizeID + "/num/" + number + "/code/" + code;
		return CommonUtil.parseResultXML(postfixUrl);
	}

	/**
	 * 获取购物车信息SAX实现
	 * 
	 */
	static class ShopBagXMLHandler extends DefaultHandler {
		List<CartGoodsModel> models = null;
		CartGoodsModel model = null;

		List<CartGoodsModel> getData() {
			return models;
		}

		@Override
		public void startDocument() throws SAXException {
			// A new list is made per document, so a reply with no Item elements returns an empty
			// list rather than null.
			models = new ArrayList<CartGoodsModel>();
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			if ("Item".equals(localName)) {
				model = new CartGoodsModel();
			}
			tag = localName;
			data = "";
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			if ("Item".equals(localName)) {
				models.add(model);
				model = null;
			}
			tag = null;
			data = "";
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			// SAX may split one element's text across several calls, so the text is accumulated in
			// data and the field is rewritten each time; the last call leaves the whole value.
			data += new String(ch, start, length);
			if ("Id".equals(tag) || "GoodsId".equals(tag)
					|| "GoodsName".equals(tag) || "JiaPinPrice".equals(tag)
					|| "GoodsNumber".equals(tag) || "SizeId".equals(tag)
					|| "ColorId".equals(tag) || "ColorName".equals(tag)
					|| "AddTime".equals(tag) || "Image".equals(tag)
					|| "TotalPrice".equals(tag) || "From".equals(tag)
					|| "RemainTime".equals(tag)) {
				// Text of a listed tag outside an Item has no model to go into and is dropped.
				if (model == null)
					return;
				CommonUtil.setModelFields(model, tag, String.class,
						CommonUtil.regString(data));
			}
		}
	}
}
