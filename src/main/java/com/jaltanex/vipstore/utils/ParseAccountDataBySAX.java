/*
 * Builds REST-style request paths for the store's account, address, order, site-message,
 * password-recovery and voucher endpoints, sends them through CommonUtil, and turns the XML
 * replies into models, maps or lists. Most fetch methods follow one sequence: take a SAX parser
 * from CommonUtil, create a dedicated DefaultHandler, open the stream, parse, close it, and return
 * whatever the handler built. All handlers read and write the static tag and data fields, so every
 * method that parses is synchronized on the class, which keeps two parses from interleaving that
 * state. A SAXException is only printed, so callers may get a partly filled result or null, while
 * IOException propagates to them.
 */
package com.jaltanex.vipstore.utils;

import com.jaltanex.vipstore.model.AddressAddModel;
import com.jaltanex.vipstore.model.AddressGetModel;
import com.jaltanex.vipstore.model.LoginAndRegisterModel;
import com.jaltanex.vipstore.model.MyOrderModel;
import com.jaltanex.vipstore.model.OrderDetailsModel;
import com.jaltanex.vipstore.model.OrderInformationModel;
import com.jaltanex.vipstore.model.ProductModel;
import com.jaltanex.vipstore.model.RegionModel;
import com.jaltanex.vipstore.model.SiteDetailsModel;
import com.jaltanex.vipstore.model.SiteModel;
import com.jaltanex.vipstore.model.UserInfoModel;
import com.jaltanex.vipstore.model.VouchersModel;
import com.jaltanex.vipstore.net.ConnectionReadStream;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ParseAccountDataBySAX {
	/**
	 * Name of the element whose text is being read. Every handler sets it on an opening tag and
	 * clears it to null on a closing tag, so text that arrives between elements matches no field
	 * name.
	 */
	private static String tag;
	/**
	 * Text gathered for the current element. SAX may split one text node across several
	 * characters() calls, so handlers append to it and write the whole accumulated value again
	 * each time; the last call leaves the complete text in the target.
	 */
	private static String data;
	/**
	 * Replaced with a fresh parser from CommonUtil at the start of each parsing method and used
	 * only within that synchronized call.
	 */
	private static SAXParser parser;
	
	/** 用户登陆或注册相关接口函数 */
	/**
	 * 注册或登陆成功的用户取得相关信息
	 * @param userName
	 * @param password
	 * @param email
	 * @param method
	 * @return
	 * @throws IOException
	 */
	public synchronized static LoginAndRegisterModel registerOrLogin(String userName, String password, String email, String method) throws IOException {
		// Stays empty when method is neither POST nor GET, and the request is then made with an
		// empty path.
		String postfixUrl = "";
		if ("POST".equals(method)) {
			// An empty email is sent as it is; any other value is URL-encoded, so characters such
			// as @ become %40 and cannot split the path segment.
			String str = !"".equals(email) ? URLEncoder.encode(email) : email;
			// POST means registration: the encoded name, password and email sit between fixed
			// segments, followed by CommonUtil.FROM_SITE as the together value. For example, name
			// a, password b and an empty email give
			// member/commonregistry/reg_name/a/reg_pass/b/reg_mail//together/ followed by
			// FROM_SITE.
			postfixUrl += new StringBuilder("member/commonregistry/reg_name/").append(URLEncoder.encode(userName))
						.append("/reg_pass/").append(URLEncoder.encode(password)).append("/reg_mail/")
						.append(str).append("/together/").append(CommonUtil.FROM_SITE).toString();
		} else if ("GET".equals(method)) {
			// GET means login, and only the encoded name and password go into the path.
			postfixUrl += new StringBuilder("member/login/username/").append(URLEncoder.encode(userName))
						.append("/password/").append(URLEncoder.encode(password)).toString();
		}
		parser = CommonUtil.getSAXParser();
		RegisterOrLoginHandler handler = new RegisterOrLoginHandler();
		try {
			InputStream inStream = CommonUtil.getStream(postfixUrl, method);
			// The handler fills its model while the stream is read; if the reply holds no Registry
			// or LoginInfo element, the result stays null.
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}
	
	/**
	 * 注册或登陆返回信息Handler，遇到Registry或LoginInfo标签时新建model
	 */
	static class RegisterOrLoginHandler extends DefaultHandler {
		/**
		 * Created only when a Registry or LoginInfo element opens; a second such element would
		 * replace the first and lose its fields.
		 */
		LoginAndRegisterModel model = null;
		LoginAndRegisterModel getData() {
			return model;
		}
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			tag = localName;
			data = "";
			if ("Registry".equals(tag) || "LoginInfo".equals(tag)) {
				model = new LoginAndRegisterModel();
			}
		}
		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			tag = null;
			data = "";
		}
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			data += new String(ch, start, length);
			if (tag != null) {
				// Text directly under the two container tags is skipped. For every other tag, the
				// accumulated text is passed through regString and handed to setModelFields with
				// the tag name as the field name. Nothing is written before the model exists.
				if (model != null && !"Registry".equals(tag) && !"LoginInfo".equals(tag)) {
					CommonUtil.setModelFields(model, tag, String.class, CommonUtil.regString(data));
				}
			}
		}
	}
	
	/**
	 * 上送当前手机IMEI号
	 * @param aImei
	 */
	public static void UpdateImei(String aImei) throws IOException{
		// The member id segment is left empty, so only the IMEI and FROM_SITE travel in the path.
		// The reply stream is closed without being read.
		String postfixUrl = new StringBuilder("member/getiemi/memberid//iemi/").append(aImei)
								.append("/fromwhere/").append(CommonUtil.FROM_SITE).toString(); 
		InputStream inStream = CommonUtil.getStream(postfixUrl, "POST");
		inStream.close();
	}
	
	/**
	 * 获取Android最新版本信息 
	 * @param aUrl
	 */
	public synchronized static String GetVersions(String aUrl) throws IOException{
		// aUrl is used directly as the request path, and the request always goes out as POST.
		parser = CommonUtil.getSAXParser();
		VersionsInfoHandler handler = new VersionsInfoHandler();
		try {
			InputStream inStream = CommonUtil.getStream(aUrl, "POST");
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}
	
	/**
	 * 版本信息Handler，返回最后读取的文本内容
	 */
	static class VersionsInfoHandler extends DefaultHandler {
		/**
		 * Returns the shared static data rather than a field of its own, so the result is the
		 * cleaned text gathered since the last opening tag of the parse. endElement does not clear
		 * data, so text that follows a closing tag is appended as well.
		 */
		String getData() {
			return data;
		}
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			tag = localName;
			data = "";
		}
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			data += new String(ch, start, length);
			// The running text is passed through regString after every chunk, so data always holds
			// the processed form of everything read so far.
			data = CommonUtil.regString(data);
		}
		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			tag = null;
		}
	}

	/** 
	 * 个人中心 个人信息
	 */
	static class UserCenterInfoHandler extends DefaultHandler {
		/**
		 * Created when CenterInfo opens and stays null if the reply lacks that element.
		 */
		Map<String, String> params = null;
		Map<String, String> getData(){
			return params;
		}
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			if ("CenterInfo".equals(localName)) {
				params = new HashMap<String, String>();
			}
			tag = localName;
			data = "";
		}
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			data += new String(ch, start, length);
			data = CommonUtil.regString(data);
			// Only two tags are kept, under the keys callers read: username is stored as userName
			// and shopingbag as shopingBag.
			if ("username".equals(tag)) {
				params.put("userName", data);
			} else if ("shopingbag".equals(tag)) {
				params.put("shopingBag", data);
			}
		}
		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			tag = null;
			data = "";
		}
	}
	
	/**
	 * 个人中心，获得个人信息数据
	 * @param memberID	用户ID
	 * @return
	 * @throws IOException
	 */
	public synchronized static Map<String, String> getUserCenterInfo(String memberID) throws IOException {
		parser = CommonUtil.getSAXParser();
		UserCenterInfoHandler handler = new UserCenterInfoHandler();
		try {
			// memberID is concatenated into the path without encoding.
			InputStream inStream = CommonUtil.getStream("member/center/memberid/" + memberID, "GET");
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}
	
	/** 个人中心 地区信息Handler，由getRegion()使用 */
	static class RegionHandler extends DefaultHandler {
		/**
		 * Replaced by a new list whenever a ProvinceList, CityList or AreaList opens, so a reply
		 * with several such lists yields only the items of the last one.
		 */
		List<RegionModel> models = null;
		RegionModel model = null;
		List<RegionModel> getData(){
			return models;
		}
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			if ("ProvinceList".equals(localName) || "CityList".equals(localName) || "AreaList".equals(localName)) {
				models = new ArrayList<RegionModel>();
			} else if ("Item".equals(localName)) {
				model = new RegionModel();
			}
			tag = localName;
			data = "";
		}
		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			// Each finished Item is appended and the slot is cleared, so region tags met before
			// the next Item opens have no model to write to.
			if ("Item".equals(localName)) {
				models.add(model);
				model = null;
			}
			tag = null;
			data = "";
		}
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			data += new String(ch, start, length);
			// Only the three region fields are copied; any other tag inside an Item is ignored.
			if ("region_id".equals(tag) || "parent_id".equals(tag) || "region_name".equals(tag)) {
				if (model != null) {
					CommonUtil.setModelFields(model, tag, String.class, CommonUtil.regString(data));
				}
			}
		}
	}

	/**
	 *  获得地区信息
	 * @param parentID	父ID
	 * @param type 地区类别（省 province, 市city, 地址 area）
	 * @return
	 * @throws IOException
	 */
	public synchronized static List<RegionModel> getRegion(String parentID, String type) throws IOException {
		String postfixUrl = "";
		// type picks the endpoint. province needs no parent, city takes a province id and area
		// takes a city id; any other type leaves the path empty.
		if ("province".equals(type)) {
			postfixUrl = "member/getprovince";
		} else if ("city".equals(type)) {
			postfixUrl = "member/getcity/province_id/" + parentID;
		} else if ("area".equals(type)) {
			postfixUrl = "member/getarea/city_id/" + parentID;
		}
		parser = CommonUtil.getSAXParser();
		RegionHandler handler = new RegionHandler();
		try {
			InputStream inStream = CommonUtil.getStream(postfixUrl, "GET");
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}
	
	/** 个人中心 用户信息Handler */
	static class UserInfoHandler extends DefaultHandler {
		/**
		 * Created when MyInfo opens; the address list is attached to it only when addresslist
		 * closes.
		 */
		UserInfoModel userInfo = null;
		List<AddressGetModel> models = null;
		AddressGetModel address = null;
		UserInfoModel getData(){
			return userInfo;
		}
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			if ("MyInfo".equals(localName)) {	// 用户自身信息 + 地址信息
				userInfo = new UserInfoModel();
			} else if ("addresslist".equals(localName)) {
				models = new ArrayList<AddressGetModel>();
			} else if ("Item".equals(localName)) {
				address = new AddressGetModel();
			}
			tag = localName;
			data = "";
		}
		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			if ("Item".equals(localName)) {
				// An Item whose id never arrived is not added; its object is not cleared here and
				// is simply replaced when the next Item opens.
				if (address.getAddressID() != null) {
					models.add(address);
					address = null;
				}
			} else if ("addresslist".equals(localName)) {
				// An empty addresslist is not attached, so setAddressesList is called only with at
				// least one address in the list.
				if (models.size() > 0) {
					userInfo.setAddressesList(models);
					models = null;
				}
			}
			tag = null;
			data = "";
		}
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			data += new String(ch, start, length);
			data = CommonUtil.regString(data);
			// Personal tags go to the user model and address tags to the current address. Address
			// tags count only while a list and an Item are both open, so an id or address tag
			// outside an addresslist Item writes nothing.
			if ("username".equals(tag) || "useremail".equals(tag) || "usermobile".equals(tag) || "usersex".equals(tag) || "userbirth".equals(tag)) {
				if (userInfo != null) {
					CommonUtil.setModelFields(userInfo, tag, String.class, data);
				}
			} else if ("id".equals(tag) || "contact".equals(tag) || "area".equals(tag) || "address".equals(tag) || "mobile".equals(tag)) {
				if (models != null && address != null) {
					CommonUtil.setModelFields(address, tag, String.class, data);
				}
			}
		}
	}

	/**
	 * 获得用户个人信息，包括地址信息
	 * @param memberID
	 * @return
	 * @throws IOException
	 */
	public synchronized static UserInfoModel getUserInfo(String memberID) throws IOException {
		parser = CommonUtil.getSAXParser();
		UserInfoHandler handler = new UserInfoHandler();
		try {
			InputStream inStream = CommonUtil.getStream("member/myinfo/memberid/" + memberID, "GET");
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}

	/**
	 * 用户添加新的地址
	 * @param memberID	用户ID
	 * @param model	新地址信息
	 * @return
	 */
	public static Map<String, String> addAddress(String memberID, AddressAddModel model) throws IOException {
		String postfixUrl = new StringBuilder("member/addaddr/memberid/")
				.append(memberID).append("/contact/").append(URLEncoder.encode(model.getContact()))
				.append("/areaid/").append(model.getAreaID()).append("/pname/").append(URLEncoder.encode(model.getProvinceName()))
				.append("/cname/").append(URLEncoder.encode(model.getCityName())).append("/aname/").append(URLEncoder.encode(model.getAreaName()))
				.append("/address/").append(URLEncoder.encode(model.getAddress())).append("/code/").append(model.getPostalCode())
				.append("/mobile/").append(model.getMobile()).append("/tel/").append(model.getTel())
				.append("/email/").append(URLEncoder.encode(model.getEmail().replace(".", "&"))).toString();
		// The finished path goes to CommonUtil.parseResultXML, and its map is returned unchanged.
		return CommonUtil.parseResultXML(postfixUrl);
	}
	
	/**
	 * 用户删除本地某个地址
	 * @param memberID
	 * @param addressID
	 */
	public static Map<String, String> deleteAddress(String memberID, String addressID) throws IOException {
		// Both ids are appended without encoding.
		String postfixUrl = new StringBuilder("member/deladdr/memberid/")
				.append(memberID).append("/addrid/").append(addressID).toString();
		return CommonUtil.parseResultXML(postfixUrl);
	}

	/**
	 * 向服务器发送确认码
	 * @param memberID
	 * @param confirmCode
	 */
	public static Map<String, String> phoneConfirm(String memberID, String confirmCode) throws IOException {
		// The confirmation code is appended raw after the member id.
		String postfixUrl = new StringBuilder("member/activetel/memberid/")
							.append(memberID).append("/tel_active/").append(confirmCode).toString();
		return CommonUtil.parseResultXML(postfixUrl);
	}
	
	
	
	/**
	 * 购物车接口
	 * @throws IOException 
	 */
	public static Map<String, String> addOrderAddress(String memberID, int addressId) throws IOException {
		// addressId is an int and is appended in decimal form.
		String postfixUrl = new StringBuilder("orders/getaddress/member_id/")
							.append(memberID).append("/address_id/").append(addressId).toString();
		return CommonUtil.parseResultXML(postfixUrl);
	}

	public static Map<String, String> addOrderInvoice(String memberID, String invoice_id, String invoice_header, String invoice_type) throws IOException{
		// The invoice flag is fixed at 1 in the path; header and type are encoded, while the
		// invoice id is not.
		String postfixUrl = new StringBuilder("orders/setinvoice/invoice/1/member_id/")
								.append(memberID).append("/invoice_id/").append(invoice_id).append("/invoice_header/")
								.append(URLEncoder.encode(invoice_header)).append("/invoice_type/")
								.append(URLEncoder.encode(invoice_type)).toString();
		return CommonUtil.parseResultXML(postfixUrl);
	}
	
	public static Map<String, String> addInvoiceUse(String memberID, String gift, String user, String receiver, String content) throws IOException {
		// All four text values are URL-encoded, so spaces become + and slashes cannot add extra
		// path segments.
		String postfixUrl = new StringBuilder("orders/invoiceusefor/member_id/")
								.append(memberID).append("/gift/").append(URLEncoder.encode(gift))
								.append("/user/").append(URLEncoder.encode(user))
								.append("/receiver/").append(URLEncoder.encode(receiver))
								.append("/content/").append(URLEncoder.encode(content)).toString();
		return CommonUtil.parseResultXML(postfixUrl);
	}
	public static Map<String, String> addDistribution(String memberID, String time, String remark) throws IOException {
		// Both the delivery time and its remark are encoded, because free text may hold spaces or
		// slashes.
		String postfixUrl = new StringBuilder("orders/setshippingtime/member_id/")
								.append(memberID).append("/shipping_time/").append(URLEncoder.encode(time))
								.append("/shipping_time_remark/").append(URLEncoder.encode(remark)).toString();
		return CommonUtil.parseResultXML(postfixUrl);
	}

	/** 我的订单Tab Handler */
	static class MyOrderXMLHandler extends DefaultHandler {
		/**
		 * Created when MyOrder opens; each Item opens a fresh MyOrderModel.
		 */
		List<MyOrderModel> models = null;
		MyOrderModel model = null;
		List<MyOrderModel> getData(){
			return models;
		}
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			if ("MyOrder".equals(localName)) {
				models = new ArrayList<MyOrderModel>();
			} else if ("Item".equals(localName)) {
				model = new MyOrderModel();
			}
			tag = localName;
			data = "";
		}
		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			// An Item is kept only when its order id is present and not empty; for example, an
			// Item whose OrderId text is "" is dropped. A dropped model is not cleared and is
			// replaced when the next Item opens.
			if ("Item".equals(localName) && !"".equals(model.getOrderId()) && model.getOrderId() != null) {
				models.add(model);
				model = null;
			}
			tag = null;
			data = "";
		}
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			data += new String(ch, start, length);
			// The text of every tag except the Item and MyOrder containers goes to the current
			// order model under the tag's name, and only while an Item is open.
			if (!"Item".equals(tag) && !"MyOrder".equals(tag) && tag != null) {
				if (model != null) {
					CommonUtil.setModelFields(model, tag, String.class, CommonUtil.regString(data));
				}
			}
			
		}
	}

	/** 获得我的订单
	 * @param postfixUrl
	 * @return
	 * @throws IOException
	 */
	public synchronized static List<MyOrderModel> parseMyOrderXML(String postfixUrl) throws IOException {
		parser = CommonUtil.getSAXParser();
		MyOrderXMLHandler handler = new MyOrderXMLHandler();
		try {
			InputStream inStream = CommonUtil.getStream(postfixUrl, "GET");
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}
	
	/**
	 * 删除某一我的订单
	 * @param memberID
	 * @param orderID
	 * @return
	 */
	public static Map<String, String> deleteMyOrder(String memberID, String orderID, String code) throws IOException {
		// The caller supplies the code segment; unlike getOrderDetails, this method computes no
		// hash itself.
		String postfixUrl = new StringBuilder("usercenter/cancleorder/")
								.append("user_id/").append(memberID).append("/order_id/").append(orderID)
								.append("/code/").append(code).toString();
		return CommonUtil.parseResultXML(postfixUrl);
	}
	
	/** 订单详情页面Handler */
	static class OrderDetailsHandler extends DefaultHandler {
		/**
		 * Created when OrderShow opens; its product list is filled between Items and its closing
		 * tag.
		 */
		OrderDetailsModel orderDetails = null;
		List<ProductModel> models = null;
		ProductModel product = null;
		OrderDetailsModel getData(){
			return orderDetails;
		}
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			if ("OrderShow".equals(localName)) {			// 订单相关信息
				orderDetails = new OrderDetailsModel();
			} else if ("Items".equals(localName)) {
				models = new ArrayList<ProductModel>();
			} else if ("Item".equals(localName)) {
				product = new ProductModel();
			}
			tag = localName;
			data = "";
		}
		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			// Finished products join the list, and the whole list is handed to the order when
			// Items closes.
			if ("Item".equals(localName)) {
				models.add(product);
				product = null;
			} else if ("Items".equals(localName)) {
				orderDetails.setItems(models);
				models = null;
			}
			tag = null;
			data = "";
		}
		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			data += new String(ch, start, length);
			data = CommonUtil.regString(data);
			// Order-level tags go to orderDetails and product tags go to the current product;
			// product tags outside an open Items list and Item are ignored.
			if ("OrderId".equals(tag) || "Status".equals(tag) || "CheckStatus".equals(tag) ||"InvoiceHeader".equals(tag) ||
				"InvoiceType".equals(tag) || "Gift".equals(tag) || "GiftContent".equals(tag) || "PaidStatus".equals(tag) ||
				"PayStatus".equals(tag) || "ReceiveName".equals(tag) || "ReceiveArea".equals(tag) || "ReceivePost".equals(tag) ||
				"ReceivePhone".equals(tag) || "ReceiveMobile".equals(tag) || "PayName".equals(tag) || "ShippingTime".equals(tag) ||
				"PriceShipping".equals(tag) || "PaidAll".equals(tag) || "PaidNess".equals(tag)) {
				if (orderDetails != null) {
					CommonUtil.setModelFields(orderDetails, tag, String.class, data);
				}
			} else if ("GoodsId".equals(tag) || "GoodsImage".equals(tag) || "GoodsName".equals(tag) || "GoodsPrice".equals(tag) ||
					   "GoodsColor".equals(tag) || "GoodsSize".equals(tag) || "GoodsNumber".equals(tag) || "SinglePrice".equals(tag)) {
				if (models != null && product != null) {
					CommonUtil.setModelFields(product, tag, String.class, data);
				}
			}
		}
	}
	
	/**
	 * 我的订单页，点击某一订单时获取该订单明细信息
	 * @param memberID
	 * @param orderID
	 * @return
	 * @throws IOException
	 */
	public synchronized static OrderDetailsModel getOrderDetails(String memberID, String orderID) throws IOException {
		parser = CommonUtil.getSAXParser();
		OrderDetailsHandler handler = new OrderDetailsHandler();
		try {
			// code is the md5Encode of orderID, then memberID, then a fixed suffix, in that order.
			// For order 100 and member 7 the hashed string starts with 1007, so swapping the two
			// ids would give a different code.
			InputStream inStream = CommonUtil.getStream("usercenter/orderdisplay/user_id/" + memberID + 
					"/order_id/" + orderID + "/code/" + CommonUtil.md5Encode(orderID + memberID + "SIGN_SALT_PLACEHOLDER"), "GET");
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}
	
	/**
	 * 我的购物袋添加最终确认订单
	 * @param memberID
	 * @param from
	 * @param visualpay
	 * @param payID
	 * @param giftCardUsed
	 * @return
	 * @throws IOException
	 */
	public synchronized static Map<String, String> addOrder(String memberID, String from, String visualpay, int payID, String giftCardUsed) throws IOException {
		Map<String, String> params = null;
		// payID 1 and 5 use the shared result parser. Both branches sign with md5Encode of
		// memberID, then visualpay, then a fixed suffix, and send Android_APP as together and
		// giftCardUsed as redStatus.
		if (payID == 5 || payID == 1) {
			String postfixUrl = new StringBuilder("orders/confirm/member_id/")
					.append(memberID).append("/from/")
					.append(from).append("/visualpay/")
					.append(visualpay).append("/code/")
					.append(CommonUtil.md5Encode(memberID + visualpay + "SIGN_SALT_PLACEHOLDER"))
					.append("/together/Android_APP/redStatus/")
					.append(giftCardUsed).toString();
			params = CommonUtil.parseResultXML(postfixUrl);
		} else if (payID == 12) {
			params = new HashMap<String, String>();
			String postfixUrl = new StringBuilder("orders/confirm/member_id/")
					.append(memberID).append("/from/")
					.append(from).append("/visualpay/")
					.append(visualpay).append("/code/")
					.append(CommonUtil.md5Encode(memberID + visualpay + "SIGN_SALT_PLACEHOLDER"))
					.append("/together/Android_APP/redStatus/")
					.append(giftCardUsed).toString();
			InputStream inStream = CommonUtil.getStream(postfixUrl, "POST");
			// new String(byte[]) decodes with the platform default charset.
			String resultString = new String(CommonUtil.streamToByte(inStream));
			CommonUtil.printOut("resultString:  " +resultString);
			// A key whose closing tag is missing from the reply is left out of the map rather than
			// stored as null.
			setHashMap(params, "statusCode", getParamStr(resultString, "statusCode"));
			setHashMap(params, "Message", getParamStr(resultString, "Message"));
			setHashMap(params, "OrderId", getParamStr(resultString, "OrderId"));
			setHashMap(params, "OrderPay", getParamStr(resultString, "OrderPay"));
			setHashMap(params, "Paid_all", getParamStr(resultString, "Paid_all"));
			setHashMap(params, "Paid_ness", getParamStr(resultString, "Paid_ness"));
			setHashMap(params, "backinfo", getParamStr(resultString, "backinfo"));
		}
		// Null for any payID other than 1, 5 or 12.
		return params;
	}
	
	// 从返回的XML字符串中截取指定标签内的文本，找不到结束标签时返回null
	static synchronized private String getParamStr(String xml, String indexStr) {
		String value = null;
		// The text starts right after the opening tag, whose length is the name plus 2 for the
		// angle brackets. For OrderId in <OrderId>42</OrderId>, the start is 0 + 7 + 2 = 9, the
		// end is 11, and the result is 42.
		int startIndex = xml.indexOf("<" + indexStr + ">") + indexStr.length() + 2;
		int endIndex = xml.indexOf("</" + indexStr + ">");
		if (endIndex != -1) {
			value = xml.substring(startIndex, endIndex);
		}
		return value;
	}
	

	/**
	 * Skips null values, so the map never holds a null entry and a missing tag shows up as an
	 * absent key.
	 */
	static private void setHashMap(Map<String, String> params, String key, String value) {
		if (value != null) {
			params.put(key, value);
		}
	}
	
	
	
	
	/** 站内信息Handler，由parseSiteXML()使用 */
	static class SiteXMLHandler extends DefaultHandler {
		/**
		 * Created when NoteList opens; each Item adds one SiteModel to it.
		 */
		List<SiteModel> models = null;
		SiteModel model = null;
		List<SiteModel> getData(){
			return models;
		}
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			if ("NoteList".equals(localName)) {
				models = new ArrayList<SiteModel>();
			} else if ("Item".equals(localName)) {
				model = new SiteModel();
			}
			tag = localName;
			data = "";
		}
		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			if ("Item".equals(localName)) {
				models.add(model);
				model = null;
			}
			tag = null;
			data = "";
		}
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			data += new String(ch, start, length);
			// Only the note id, sender name and time are copied, matching the list view, which
			// carries no message body.
			if ("note_id".equals(tag) || "note_from_member_name".equals(tag) || "note_time".equals(tag)) {
				if (model != null) {
					CommonUtil.setModelFields(model, tag, String.class, CommonUtil.regString(data));
				}
			}
		}
	}
	
	/**
	 * 站内信接口部分，用于获得所有站内信息(不包含发件人全部信息)
	 * @param postfixUrl
	 * @return
	 * @throws IOException
	 */
	public synchronized static List<SiteModel> parseSiteXML(String postfixUrl) throws IOException {
		parser = CommonUtil.getSAXParser();
		SiteXMLHandler handler = new SiteXMLHandler();
		try {
			InputStream inStream = CommonUtil.getStream(postfixUrl, "GET");
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}
	
	/** 站内信详情Handler */
	static class SiteDetailsHandler extends DefaultHandler {
		SiteDetailsModel model = null;
		SiteDetailsModel getData() {
			return model;
		}
		@Override
		public void startDocument() throws SAXException {
			// Created before any element is read, so a reply with none of the expected tags still
			// yields an empty model rather than null.
			model = new SiteDetailsModel();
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
		public void characters(char[] ch, int start, int length)throws SAXException {
			data += new String(ch, start, length);
			// Besides the sender and content, text read under ShowNote is also passed to
			// setModelFields under that name.
			if ("note_from_member_name".equals(tag) || "note_content".equals(tag) || "ShowNote".equals(tag)) {
				if (model != null) {
					CommonUtil.setModelFields(model, tag, String.class, CommonUtil.regString(data));
				}
			}
		}
	}
	
	/**
	 * 站内信接口，用于点击某一站内信时，获取全部信息与全部详情内容
	 * @param noteID
	 * @return
	 * @throws IOException
	 */
	public synchronized static SiteDetailsModel getSiteDetails(String noteID) throws IOException {
		parser = CommonUtil.getSAXParser();
		SiteDetailsHandler handler = new SiteDetailsHandler();
		try {
			// code is the md5Encode of noteID followed by a fixed suffix; the note id also appears
			// unencoded in the path.
			InputStream inStream = CommonUtil.getStream(
					new StringBuilder("member/shownote/noteid/").append(noteID).append("/code/")
					.append(CommonUtil.md5Encode(noteID + "SIGN_SALT_PLACEHOLDER")).toString(), "GET");
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}
	
	/** 我的购物袋 订单确认页面顶部信息Handler */
	static class OrderInformationHandler extends DefaultHandler {
		OrderInformationModel model = null;
		OrderInformationModel getData() {
			return model;
		}
		@Override
		public void startDocument() throws SAXException {
			// Created at document start, so the page header always gets a model even when the
			// reply has none of the listed tags.
			model = new OrderInformationModel();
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
			// Only these tags are copied, each to the model field of the same name; any other tag
			// in the reply is ignored.
			if ("MemberId".equals(tag) || "Contact".equals(tag) || "Address".equals(tag) ||
				"Tel".equals(tag) || "Mobile".equals(tag) || "Payment".equals(tag) ||
				"InvoiceId".equals(tag) || "InvoiceHeader".equals(tag) || "InvoiceCompanyName".equals(tag) || 
				"InvoiceContent".equals(tag) || "Gift".equals(tag) || "GiftContent".equals(tag) ||
				"DeliveryTime".equals(tag) || "DeliveryRemark".equals(tag) || "TotalPrice".equals(tag) ||
				"VisualPayTotal".equals(tag) || "CouponId".equals(tag) || "CouponAccount".equals(tag) ||
				"GiftCard".equals(tag) || "VisualPay".equals(tag)) {
				if (model != null) {
					CommonUtil.setModelFields(model, tag, String.class, CommonUtil.regString(data));
				}
			}
		}
	}
	
	/** 
	 * 我的购物袋，获得页面顶部信息
	 */
	public synchronized static OrderInformationModel getOrderInformation(String memberID, String from) throws IOException {
		parser = CommonUtil.getSAXParser();
		OrderInformationHandler handler = new OrderInformationHandler();
		try {
			InputStream inStream = CommonUtil.getStream("orders/ordershow/member_id/" + memberID + "/from/" + from, "GET");
			// Prints the stream object's own description, not the reply body, so parsing still
			// starts from the beginning of the stream.
			System.out.println(inStream.toString());
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}
	
	
	
	
	/** 登陆忘记密码找回 接口相关Handler */
	static class FindPasswordHandler extends DefaultHandler {
		Map<String, String> param = null;
		Map<String, String> getData() {
			return param;
		}
		@Override
		public void startDocument() throws SAXException {
			// Made new at the start of every parse, so each of the three recovery calls returns a
			// map holding only its own reply's keys.
			param = new HashMap<String, String>();
		}
		@Override
		public void startElement(String uri, String localName, String qName,Attributes attributes) throws SAXException {
			tag = localName;
			data = "";
		}
		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			tag = null;
			data = "";
		}
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			data += new String(ch, start, length);
			// Values are stored under the raw tag name, such as statusCode or description. If a
			// tag repeats, the later text overwrites the earlier one.
			if ("GetPass".equals(tag) || "statusCode".equals(tag) || "description".equals(tag) ||
				"memberid".equals(tag) || "activecode".equals(tag) || "code".equals(tag) ||
				"GetPassCheck".equals(tag) || "PassReset".equals(tag)) {
				if (param != null) {
					param.put(tag, CommonUtil.regString(data));
				}
			}
		}
	}
	
	/**
	 * 忘记密码，点击发送按钮，发送手机号码
	 * @param phoneNumber
	 * @param findType
	 * @return
	 * @throws IOException
	 */
	public synchronized static Map<String, String> sendPhoneNum(String phoneNumber, String findType) throws IOException {
		parser = CommonUtil.getSAXParser();
		FindPasswordHandler handler = new FindPasswordHandler();
		try {
			// The phone number and find type are concatenated into the path without encoding.
			InputStream inStream = CommonUtil.getStream("member/getpassbytel/login_name/" + phoneNumber + "/type/" + findType, "GET");
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}
	
	/**
	 * 忘记密码，确认验证码
	 * @param checkCode
	 * @param memberID
	 * @return
	 * @throws IOException
	 */
	public synchronized static Map<String, String> submitCode(String checkCode, String memberID) throws IOException {
		parser = CommonUtil.getSAXParser();
		FindPasswordHandler handler = new FindPasswordHandler();
		try {
			InputStream inStream = CommonUtil.getStream("member/getpassbytelcheck/check_code/" + checkCode + "/member_id/" + memberID, "GET");
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}
	
	/**
	 * 重置密码
	 * @param code			密钥
	 * @param memberID		用户ID
	 * @param findType		找回类型
	 * @param password		新密码
	 * @return
	 * @throws IOException
	 */
	public synchronized static Map<String, String> passReset(String code, String memberID, String findType, String password) throws IOException {
		parser = CommonUtil.getSAXParser();
		FindPasswordHandler handler = new FindPasswordHandler();
		try {
			// Only the new password is URL-encoded; code, member id and type go in as given.
			InputStream inStream = CommonUtil.getStream("member/passreset/code/" + code + "/id/" + memberID + "/type/" + findType + "/pass/" + URLEncoder.encode(password), "GET");
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getData();
	}

	
	public static Map<String, String> isValidate(String memberID) throws IOException {
		// Only the member id is sent, and the result map comes from the shared result parser.
		String postfixUrl = new StringBuilder("member/checktelact/member_id/")
			.append(memberID).toString();
		return CommonUtil.parseResultXML(postfixUrl);
	}
	
	public static Map<String, String> sendValidateRequest(String phoneNumber, String memberID) throws IOException {
		// key is the md5Encode of memberID, then the phone number, then a fixed suffix; the same
		// two values also appear raw in the path.
		String postfixUrl = new StringBuilder("member/getcheckcode/member_id/").append(memberID)
			.append("/member_tel/").append(phoneNumber).append("/key/")
			.append(CommonUtil.md5Encode(memberID + phoneNumber + "KEY_SALT_PLACEHOLDER")).toString();
		return CommonUtil.parseResultXML(postfixUrl);
	}
	
	// 请求参数后附加 sign = md5(参数 + 接口密钥)
	public static Map<String, String> activeGiftCard(String memberID, String cardNo, String password, long time) throws IOException {
		// sign is the md5Encode of the exact parameter string followed by a fixed key. For member
		// 7, card C1, code P and time 123, the signed text starts with
		// active_code=P&active_no=C1&member_id=7&time=123. Values are not encoded, so the signed
		// string matches the one sent.
		String param = "active_code=" + password + "&active_no=" + cardNo + "&member_id=" + memberID + "&time=" + time;
		return CommonUtil.parseResult("http://user.shop.example/interface/activegiftcard", param + "&sign=" + CommonUtil.md5Encode(param + "INTERFACE_KEY_PLACEHOLDER"));
	}
	
	public static Map<String, String> activeVoucher(String memberID, String cardNo, String password, long time) throws IOException {
		// Same signing scheme as gift card activation, sent to the coupon activation interface.
		String param = "active_code=" + password + "&active_no=" + cardNo + "&member_id=" + memberID + "&time=" + time;
		return CommonUtil.parseResult("http://user.shop.example/interface/activecoupon", param + "&sign=" + CommonUtil.md5Encode(param + "INTERFACE_KEY_PLACEHOLDER"));
	}
	
	/** 代金券列表Handler */
	static class VoucherModelHandler extends DefaultHandler {
		/**
		 * Set when the reply carries a message element; its presence decides what getVoucherList
		 * returns.
		 */
		String message = null;
		List<VouchersModel> lists = null;
		VouchersModel voucherModel = null;
		/**
		 * Returns the message string when one was read; otherwise returns the list, which is empty
		 * but not null when the reply has no items.
		 */
		private Object getVoucherList() {
			return message != null ? message : lists;
		}
		@Override
		public void startDocument() throws SAXException {
			lists = new ArrayList<VouchersModel>();
		}
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			tag = localName;
			data = "";
			// A voucher object starts at its cid element rather than at Item, so tags that come
			// before cid inside an Item find no model and are not recorded.
			if (localName.equals("cid")) {
				voucherModel = new VouchersModel();
			}
		}
		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			// Closing an Item adds the current voucher and clears the slot for the next cid.
			if (localName.equals("Item")) {
				lists.add(voucherModel);
				voucherModel = null;
			}
			tag = null;
			data = "";
		}
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			data += new String(ch, start, length);
			// The Interface, Item and status tags are skipped, and message is captured separately.
			// Every other tag is written to the voucher using the name returned by
			// changeFirstToUpper for that tag.
			if ((tag != null) && (!tag.equals("Interface")) && (!tag.equals("Item")) && (!tag.equals("status"))) {
				if (tag.equals("message")) {
					message = CommonUtil.regString(data);
				} else if (voucherModel != null) {
					CommonUtil.setModelFields(voucherModel, CommonUtil.changeFirstToUpper(tag), String.class, CommonUtil.regString(data));
				}
			}
		}
	}

	// 返回错误信息字符串，或优惠券列表
	public synchronized static Object getVoucherList(String memberID, long time) throws IOException {
		// Signed the same way as the activation calls: md5Encode of the parameter string followed
		// by a fixed key, appended as sign.
		String param = "member_id=" + memberID + "&time=" + time;
		parser = CommonUtil.getSAXParser();
		VoucherModelHandler handler = new VoucherModelHandler();
		// Opened outside the try block and by ConnectionReadStream with a full interface address,
		// so an IOException while connecting reaches the caller before parsing starts.
		InputStream inStream = ConnectionReadStream.getStream("http://user.shop.example/interface/getlist-Coupon", "POST", param + "&sign=" + CommonUtil.md5Encode(param + "INTERFACE_KEY_PLACEHOLDER"));
		try {
			parser.parse(inStream, handler);
			inStream.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		// Callers must check the runtime type: a String means the server sent a message, and a
		// List means the parsed vouchers.
		return handler.getVoucherList();
	}
	
	public static Map<String, String> cancelVoucher(String memberID) throws IOException {
		// The body carries only member_id, posted to CommonUtil.PREURL followed by the coupon
		// release path.
		return CommonUtil.parseResult(CommonUtil.PREURL + "orders/unusecoupon", "member_id=" + memberID);
	}
	
	public static Map<String, String> saveVoucher(String voucherID, String totalPrice, String memberID, String from) throws IOException {
		// Coupon id, order total, member id and from code are sent as an unencoded form body in
		// that order.
		return CommonUtil.parseResult(CommonUtil.PREURL + "orders/setcoupon", ("coupon_id=" + voucherID + "&total=" + totalPrice + "&member_id=" + memberID + "&fromcode=" + from));
	}
}
