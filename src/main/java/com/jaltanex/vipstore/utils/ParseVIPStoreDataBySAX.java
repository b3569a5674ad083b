/*
 * Fetches promotion, goods list, image list, goods detail, image show and favorite data over GET
 * endpoints, and parses each XML reply with its own SAX handler into model objects. All handlers
 * share the static tag and data fields: startElement records the element name and clears data,
 * characters appends text and writes it into the current model under that name through
 * CommonUtil.setModelFields, and endElement clears both. The parsing methods are synchronized on
 * the class, so two parses never interleave on those fields; favorite add and delete only build a
 * path and return CommonUtil.parseResultXML's map.
 */
package com.jaltanex.vipstore.utils;

import com.jaltanex.vipstore.model.GoodsDetailModel;
import com.jaltanex.vipstore.model.GoodsListModel;
import com.jaltanex.vipstore.model.GoodsSizeModel;
import com.jaltanex.vipstore.model.ImageListModel;
import com.jaltanex.vipstore.model.ImageShowModel;
import com.jaltanex.vipstore.model.VIPGoodsModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ParseVIPStoreDataBySAX {
	private static String data, tag;
	private static SAXParser parser;

	/**
	 * 获取促销商品 SAX 实现
	 * 
	 * @param postfixUrl
	 * @return
	 * @throws IOException
	 */
	public synchronized static ArrayList<VIPGoodsModel> getVIPGoods(String postfixUrl)
			throws IOException {
		InputStream inStream;
		// The parser is re-fetched from CommonUtil on every call and stored in the shared static
		// field, which the synchronized modifier guards.
		parser = CommonUtil.getSAXParser();
		inStream = CommonUtil.getStream(postfixUrl, "GET");
		VIPGoodsHandler handler = new VIPGoodsHandler();
		// A SAXException is printed and whatever the handler built so far is returned, which is
		// null if no list root was reached; IOException from opening the stream propagates.
		try {
			parser.parse(inStream, handler);
		} catch (SAXException e) {
			e.printStackTrace();
		}
		inStream.close();
		return handler.getData();
	}

	/**
	 * 获取商品列表数据 SAX 实现
	 * 
	 * @param categoryID
	 *            商品类型ID
	 * @throws IOException
	 */
	public static ArrayList<GoodsListModel> getGoodList(String categoryID)
			throws IOException {
		String postfixUrl = "goodshow/goodlist/id/" + categoryID
				+ "/Unionpay/1";
		// The cast holds because GoodListXMLHandler only ever creates an ArrayList; the fixed
		// Unionpay/1 segment is part of every list request.
		return (ArrayList<GoodsListModel>) parseGoodListXML(postfixUrl);
	}

	/**
	 * 获取商品图片列表 SAX实现
	 * 
	 * @param categoryID
	 *            商品类型ID
	 * @throws IOException
	 */
	public synchronized static ArrayList<ImageListModel> getImageList(String categoryID)
			throws IOException {
		InputStream inStream;
		parser = CommonUtil.getSAXParser();
		String postfixUrl = "goodshow/imagelist/id/" + categoryID;
		inStream = CommonUtil.getStream(postfixUrl, "GET");
		ImageListHandler handler = new ImageListHandler();
		try {
			parser.parse(inStream, handler);
		} catch (SAXException e) {
			e.printStackTrace();
		}
		inStream.close();
		return handler.getData();
	}

	/**
	 * 获取收藏商品
	 * 
	 * @param memberID
	 * @return
	 * @throws IOException
	 */
	public static List<GoodsListModel> getFavorites(String memberID)
			throws IOException {
		String postfixUrl = "member/myfavlist/memberid/" + memberID;
		// Favorites reuse the goods list parser, and their MyFavList root starts the list the same
		// way GoodList does.
		return parseGoodListXML(postfixUrl);
	}

	/**
	 * 收藏商品
	 * 
	 * @param memberID
	 *            会员ID
	 * @param goodsID
	 *            商品ID
	 * @return
	 * @throws IOException
	 */
	public static Map<String, String> addFavorite(String memberID, String goodsID)
			throws IOException {
		String postfixUrl = "member/addfav/memberid/" + memberID + "/goodsid/"
				+ goodsID;
		return CommonUtil.parseResultXML(postfixUrl);
	}

	/**
	 * 删除收藏商品
	 * 
	 * @param memberID
	 *            会员ID
	 * @param favID
	 *            收藏ID
	 * @return
	 * @throws IOException
	 */
	public static Map<String, String> deleteFavorite(String memberID,
			String favID) throws IOException {
		String postfixUrl = "member/delfav/memberid/" + memberID + "/favid/"
				+ favID;
		return CommonUtil.parseResultXML(postfixUrl);
	}

	/**
	 * 解析商品列表XML SAX实现
	 * 
	 * @param postfixUrl
	 * @return
	 * @throws IOException
	 */
	private synchronized static List<GoodsListModel> parseGoodListXML(String postfixUrl)
			throws IOException {
		// getGoodList and getFavorites are not synchronized themselves; they take the class lock
		// here.
		InputStream inStream;
		parser = CommonUtil.getSAXParser();
		inStream = CommonUtil.getStream(postfixUrl, "GET");
		GoodListXMLHandler handler = new GoodListXMLHandler();
		try {
			parser.parse(inStream, handler);
		} catch (SAXException e) {
			e.printStackTrace();
		}
		inStream.close();
		return handler.getData();
	}

	/**
	 * 获取特卖商品详。 SAX 实现
	 * 
	 * @param goodsID
	 *            商品ID
	 * @return
	 * @throws IOException
	 */
	public synchronized static GoodsDetailModel getSpecialGoods(String goodsID)
			throws IOException {
		parser = CommonUtil.getSAXParser();
		SpecialGoodsHandler handler = new SpecialGoodsHandler();
		InputStream inStream;
		// SAXException is caught around the block that opens the stream, so the detail model from
		// startDocument is returned even when parsing stops early; IOException still propagates.
		try {
			inStream = CommonUtil.getStream("goodshow/goodsdetail/id/"
					+ goodsID, "GET");
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}

	/**
	 * 获取商品图片
	 * 
	 * @param goodsID
	 *            商品ID
	 * @return
	 * @throws IOException
	 */
	public synchronized static List<ImageShowModel> getSpecialImageShow(String goodsID)
			throws IOException {
		parser = CommonUtil.getSAXParser();
		SpecialImageShowHandler handler = new SpecialImageShowHandler();
		InputStream inStream;
		try {
			inStream = CommonUtil.getStream("goodshow/imageshow/id/" + goodsID,
					"GET");
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}

	/**
	 * 解析商品列表SAX
	 */
	static class GoodListXMLHandler extends DefaultHandler {
		List<GoodsListModel> models = null;
		GoodsListModel model = null;

		List<GoodsListModel> getData() {
			return models;
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			// The list is created at the root element, not at startDocument, so getData stays null
			// until one of these roots is seen.
			if ("GoodList".equals(localName) || "MyFavList".equals(localName)) {
				models = new ArrayList<GoodsListModel>();
			} else if ("Item".equals(localName)) {
				model = new GoodsListModel();
			}
			tag = localName;
			data = "";
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			// Items without a non-empty GoodsName are not added; their model stays in place only
			// until the next Item start replaces it.
			if ("Item".equals(localName) && model.getGoodsName() != null
					&& !"".equals(model.getGoodsName())) {
				models.add(model);
				model = null;
			}
			tag = null;
			data = "";
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			data += new String(ch, start, length);
			if ("GoodsId".equals(tag) || "GoodsName".equals(tag)
					|| "VipstorePrice".equals(tag) || "MarketPrice".equals(tag)
					|| "Image".equals(tag) || "Number".equals(tag)
					|| "FavoritesId".equals(tag)) {
				if (model == null)
					return;
				CommonUtil.setModelFields(model, tag, String.class,
						CommonUtil.regString(data));
			}
		}

	}

	/**
	 * 获取商品图片列表 SAX
	 */
	static class ImageListHandler extends DefaultHandler {
		ArrayList<ImageListModel> models = null;
		ImageListModel model = null;

		ArrayList<ImageListModel> getData() {
			return models;
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			// This follows the goods list pattern: the list exists only after an ImageList root,
			// and every Item is added even when its fields are empty.
			if ("ImageList".equals(localName)) {
				models = new ArrayList<ImageListModel>();
			} else if ("Item".equals(localName)) {
				model = new ImageListModel();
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
			data += new String(ch, start, length);
			if ("Image".equals(tag) || "GoodsId".equals(tag)
					|| "Number".equals(tag)) {
				if (model == null)
					return;
				CommonUtil.setModelFields(model, tag, String.class,
						CommonUtil.regString(data));
			}
		}
	}

	/**
	 * SAX解析商品详情
	 */
	static class SpecialGoodsHandler extends DefaultHandler {

		GoodsDetailModel model = null;
		GoodsSizeModel size = null;
		List<GoodsSizeModel> sizes = null;

		GoodsDetailModel getData() {
			return model;
		}

		@Override
		public void startDocument() throws SAXException {
			// There is one detail model and one sizes list per document, and the model is returned
			// even when the reply carries no fields.
			model = new GoodsDetailModel();
			sizes = new ArrayList<GoodsSizeModel>();
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {

			// A size's ID comes from the value attribute, and its display text comes from the
			// element body, set in characters.
			if ("SizeId".equals(localName)) {
				size = new GoodsSizeModel();
				size.setSizeID(attributes.getValue("value"));
			}
			tag = localName;
			data = "";
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			// Closing Item hands the collected sizes list to the detail model.
			if ("Item".equals(localName)) {
				model.setSizes(sizes);
				sizes = null;
			}
			if ("SizeId".equals(localName)) {
				sizes.add(size);
				size = null;
			}
			tag = null;
			data = "";
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			data += new String(ch, start, length);
			// SizeId text goes only into the current size; the exclusion below keeps it out of the
			// detail model.
			if ("SizeId".equals(tag)) {
				if (size != null) {
					size.setSizeValue(CommonUtil.regString(data));
				}
			}
			// tag is null between a closing tag and the next opening one, so whitespace there is
			// not written into the previous field.
			if (model == null || tag == null)
				return;
			// Every element except the containers and SizeId is passed to setModelFields under its
			// own name, with no whitelist, unlike the list handlers.
			if (!"Item".equals(tag) && !"GoodsDetail".equals(tag)
					&& !"SizeId".equals(tag)) {
				CommonUtil.setModelFields(model, tag, String.class,
						CommonUtil.regString(data));
			}
		}
	}

	/**
	 * 获取特卖商品图片SAX 实现
	 */
	static class SpecialImageShowHandler extends DefaultHandler {
		List<ImageShowModel> images = null;

		List<ImageShowModel> getData() {
			return images;
		}

		@Override
		public void startDocument() throws SAXException {
			images = new ArrayList<ImageShowModel>();
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			tag = localName;
			data = "";
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			tag = null;
			data = "";
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			data += new String(ch, start, length);
			// Each characters call inside an Image element adds one entry holding
			// CommonUtil.splitImageUrlString of the text and the text itself.
			if ("Image".equals(tag)) {
				if (images == null)
					return;
				String imgName = CommonUtil.regString(data);
				images.add(new ImageShowModel(CommonUtil
						.splitImageUrlString(imgName), imgName));
			}
		}
	}

	/**
	 * 解析促销产品 SAX
	 */
	static class VIPGoodsHandler extends DefaultHandler {
		ArrayList<VIPGoodsModel> beans = null;
		VIPGoodsModel bean = null;

		ArrayList<VIPGoodsModel> getData() {
			return beans;
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			data += new String(ch, start, length);
			// Only these tags are copied into the bean; other child elements of an Item are read
			// and ignored.
			if ("TagId".equals(tag) || "Discount".equals(tag)
					|| "ActivityName".equals(tag)
					|| "EndTime".equals(tag)
					|| "Image_new".equals(tag)||"Banner_logo".equals(tag)) {
				if (bean == null)
					return;
				CommonUtil.setModelFields(bean, tag, String.class,
						CommonUtil.regString(data));
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			// Every Item is added with whichever listed tags it contained; missing ones stay unset
			// on the bean.
			if ("Item".equals(localName)) {
				beans.add(bean);
				bean = null;
			}
			data = "";
			tag = null;
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			// Either root starts a fresh list, so if a reply held both, items under the first
			// would be discarded when the second begins.
			if ("ActivityGoodsList".equals(localName) || "WillActivityGoodsList".equals(localName)) {
				beans = new ArrayList<VIPGoodsModel>();
			} else if ("Item".equals(localName)) {
				bean = new VIPGoodsModel();
			}
			tag = localName;
			data = "";
		}
	}
}
