/*
 * Each request reaches handle, which reads the host, the raw path and the form body and asks the
 * synchronized answer method for an XML reply. A null reply means the path is no app action, and a
 * generated PNG is served instead; a RuntimeException becomes a 500 carrying its text. Calls to
 * /interface/ on user.shop.example go to userInterface. Paths of the form
 * /android<module>/<action>/key/value, merged with the form fields, go to the catalogue cases or
 * to memberAction. memberAction finds the member from memberid, member_id, user_id or id, and
 * drops expired bag lines before its member switch. All state lives in the maps filled by load, so
 * each instance starts from the seed file.
 */
package shopstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the shop's servers (m.shop.example, user.shop.example and the picture host), which
 * can't be had here. A small working replacement: it keeps the shop's state in memory, seeded from
 * stubs/server/shop-data.xml, and answers the app's requests in the shapes its parsers read
 * (shared/SERVER-API.md). It listens on 127.0.0.1 and the app reaches it through the JVM's
 * http.proxyHost / http.proxyPort settings ({@link #useAsProxy()}), with no change to the app.
 * Text messages (verification codes) are printed and kept in {@link #lastTextTo(String)}.
 * The md5 code / key / sign values are not checked: their salts are hidden in the app.
 */
public class ShopServer {

	public static final String DATA = "stubs/server/shop-data.xml";

	private static final String[] PAY_NAMES = {"", "货到付款", "", "", "", "支付宝", "", "", "", "", "", "", "银联在线支付"};

	private final HttpServer server;
	private final long started = System.currentTimeMillis();
	private final Random random = new Random();
	private int nextId = 5000;
	private String version;
	private long reserveMillis;
	private String imei;

	private final Map<String, Sale> sales = new LinkedHashMap<>();
	private final List<Sale> coming = new ArrayList<>();
	private final Map<String, Goods> goods = new LinkedHashMap<>();
	private final List<Region> regions = new ArrayList<>();
	private final Map<String, Member> members = new LinkedHashMap<>();
	private final Map<String, String[]> giftCards = new HashMap<>();
	private final Map<String, Coupon> coupons = new HashMap<>();
	private final Map<String, String> texts = new HashMap<>();
	private final Map<String, String> resetTokens = new HashMap<>();

	static class Sale {
		String id, name, discount, store;
		long end;
		List<Goods> goods = new ArrayList<>();
	}

	static class Goods {
		String id, name, brand, price, market, colorId, color, descript;
		int stock, buy, images;
		Sale sale;
		Map<String, String> sizes = new LinkedHashMap<>();
	}

	static class Region {
		String id, parent, name, layer;
	}

	static class Address {
		String id, contact, area, address, mobile, post;
	}

	static class Line {
		String id, size;
		Goods goods;
		int num;
		long added, deadline;

		double total() {
			return Double.parseDouble(goods.price) * num;
		}
	}

	static class Order {
		String id, status, paidStatus, checkStatus, payId, invoiceHeader = "", invoiceType = "", gift = "0", giftContent = "",
				shippingTime = "";
		Address address;
		double total, paid;
		List<Line> lines = new ArrayList<>();
	}

	static class Coupon {
		String no, password, cid, rule, account, limit, valid;
		boolean used;
	}

	static class Member {
		String id, phone, password, name, email, sex, birth, code, invoiceHeader = "", invoiceContent = "",
				gift = "0", giftContent = "", deliveryTime = "工作日休息日假日均可送货", deliveryRemark = "", couponId = "00000";
		boolean verified;
		double credit, red;
		int payId;
		Address chosen;
		List<Address> addresses = new ArrayList<>();
		Map<String, Goods> favourites = new LinkedHashMap<>();
		List<Line> cart = new ArrayList<>();
		List<Order> orders = new ArrayList<>();
		List<String[]> notes = new ArrayList<>();
		List<Coupon> coupons = new ArrayList<>();
	}

	private ShopServer(File data) throws Exception {
		load(data);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
			Thread thread = new Thread(runnable, "shop-server");
			thread.setDaemon(true);
			return thread;
		}));
		server.start();
	}

	/** Starts the stand-in on a free port with the seed data. */
	public static ShopServer start() {
		try {
			return new ShopServer(new File(DATA));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Points the JVM's HTTP connections (the app's) at this server. */
	public ShopServer useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/** The last text message sent to a phone number, or null. */
	public synchronized String lastTextTo(String phone) {
		return texts.get(phone);
	}

	/** Changes the version the server announces. */
	public synchronized void setVersion(String version) {
		this.version = version;
	}

	/** The device id last reported by the app. */
	public synchronized String reportedDeviceId() {
		return imei;
	}

	// ------------------------------------------------------------------ seed data

	private void load(File data) throws Exception {
		Element shop = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(data).getDocumentElement();
		version = shop.getAttribute("version");
		reserveMillis = Long.parseLong(shop.getAttribute("reserveMinutes")) * 60000;
		for (Element s : children(shop, "sale")) {
			Sale sale = sale(s);
			sale.store = s.getAttribute("store");
			sales.put(sale.id, sale);
			for (Element g : children(s, "goods")) {
				Goods item = new Goods();
				item.id = g.getAttribute("id");
				item.name = g.getAttribute("name");
				item.brand = g.getAttribute("brand");
				item.price = g.getAttribute("price");
				item.market = g.getAttribute("market");
				item.colorId = g.getAttribute("colorId");
				item.color = g.getAttribute("color");
				item.descript = g.getAttribute("descript");
				item.stock = Integer.parseInt(g.getAttribute("stock"));
				item.buy = Integer.parseInt(g.getAttribute("buy"));
				item.images = Integer.parseInt(g.getAttribute("images"));
				item.sale = sale;
				for (Element size : children(g, "size")) {
					item.sizes.put(size.getAttribute("id"), size.getTextContent());
				}
				sale.goods.add(item);
				goods.put(item.id, item);
			}
		}
		for (Element c : children(shop, "coming")) {
			coming.add(sale(c));
		}
		for (Element p : children(shop, "province")) {
			Region province = region(p, "0", "1");
			for (Element c : children(p, "city")) {
				region(c, province.id, "2");
				for (Element a : children(c, "area")) {
					region(a, c.getAttribute("id"), "3");
				}
			}
		}
		for (Element m : children(shop, "member")) {
			Member member = new Member();
			member.id = m.getAttribute("id");
			member.phone = m.getAttribute("phone");
			member.password = m.getAttribute("password");
			member.name = m.getAttribute("name");
			member.email = m.getAttribute("email");
			member.sex = m.getAttribute("sex");
			member.birth = m.getAttribute("birth");
			member.verified = "1".equals(m.getAttribute("verified"));
			member.credit = Double.parseDouble(m.getAttribute("credit"));
			member.red = Double.parseDouble(m.getAttribute("red"));
			for (Element a : children(m, "address")) {
				Address address = new Address();
				address.id = a.getAttribute("id");
				address.contact = a.getAttribute("contact");
				address.area = a.getAttribute("area");
				address.address = a.getAttribute("address");
				address.mobile = a.getAttribute("mobile");
				address.post = a.getAttribute("post");
				member.addresses.add(address);
			}
			for (Element o : children(m, "order")) {
				Order order = new Order();
				order.id = o.getAttribute("id");
				order.status = o.getAttribute("status");
				order.paidStatus = o.getAttribute("paidStatus");
				order.checkStatus = o.getAttribute("checkStatus");
				order.payId = o.getAttribute("payId");
				order.paid = Double.parseDouble(o.getAttribute("paid"));
				order.address = member.addresses.get(0);
				for (Element l : children(o, "line")) {
					Line line = new Line();
					line.goods = goods.get(l.getAttribute("goods"));
					line.size = l.getAttribute("size");
					line.num = Integer.parseInt(l.getAttribute("num"));
					order.lines.add(line);
					order.total += line.total();
				}
				member.orders.add(order);
			}
			for (Element n : children(m, "note")) {
				member.notes.add(new String[] {n.getAttribute("id"), n.getAttribute("from"), n.getAttribute("time"),
						n.getAttribute("content")});
			}
			members.put(member.id, member);
		}
		for (Element g : children(shop, "giftcard")) {
			giftCards.put(g.getAttribute("no"), new String[] {g.getAttribute("password"), g.getAttribute("amount")});
		}
		for (Element c : children(shop, "coupon")) {
			Coupon coupon = new Coupon();
			coupon.no = c.getAttribute("no");
			coupon.password = c.getAttribute("password");
			coupon.cid = c.getAttribute("cid");
			coupon.rule = c.getAttribute("rule");
			coupon.account = c.getAttribute("account");
			coupon.limit = c.getAttribute("limit");
			coupon.valid = c.getAttribute("valid");
			coupons.put(coupon.no, coupon);
		}
	}

	private Sale sale(Element e) {
		Sale sale = new Sale();
		sale.id = e.getAttribute("id");
		sale.name = e.getAttribute("name");
		sale.discount = e.getAttribute("discount");
		sale.end = started + Long.parseLong(e.getAttribute("hours")) * 3600000;
		return sale;
	}

	private Region region(Element e, String parent, String layer) {
		Region region = new Region();
		region.id = e.getAttribute("id");
		region.name = e.getAttribute("name");
		region.parent = parent;
		region.layer = layer;
		regions.add(region);
		return region;
	}

	private static List<Element> children(Element parent, String name) {
		List<Element> list = new ArrayList<>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i) instanceof Element && name.equals(nodes.item(i).getNodeName())) {
				list.add((Element) nodes.item(i));
			}
		}
		return list;
	}

	// ------------------------------------------------------------------ HTTP

	private void handle(HttpExchange exchange) throws IOException {
		byte[] body;
		String type = "text/xml; charset=UTF-8";
		try {
			URI uri = exchange.getRequestURI();
			String host = uri.getHost() == null ? exchange.getRequestHeaders().getFirst("Host") : uri.getHost();
			String path = uri.getRawPath();
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String answer = answer(host, path, form);
			if (answer == null) {
				body = picture(path);
				type = "image/png";
			} else {
				body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + answer).getBytes(StandardCharsets.UTF_8);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			body = e.toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(500, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		exchange.close();
	}

	/** A small picture of one solid colour, chosen by its path. */
	private static byte[] picture(String path) throws IOException {
		BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 30; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** key/value pairs after /android&lt;module&gt;/&lt;action&gt;, decoded; '&amp;' in them stands for '.'. */
	private static Map<String, String> pathParams(String[] parts) {
		Map<String, String> params = new HashMap<>();
		for (int i = 3; i < parts.length; i += 2) {
			String value = i + 1 < parts.length ? parts[i + 1] : "";
			params.put(parts[i], URLDecoder.decode(value, StandardCharsets.UTF_8).replace('&', '.'));
		}
		return params;
	}

	private static Map<String, String> formParams(String form) {
		Map<String, String> params = new HashMap<>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		return params;
	}

	private synchronized String answer(String host, String path, String form) {
		String[] parts = path.split("/", -1);
		if ("user.shop.example".equals(host) && path.startsWith("/interface/")) {
			return userInterface(parts[2], formParams(form));
		}
		if (parts.length < 3 || !parts[1].startsWith("android")) {
			return null;
		}
		String action = parts[1].substring("android".length()) + "/" + parts[2];
		Map<String, String> p = pathParams(parts);
		p.putAll(formParams(form));
		switch (action) {
		case "goodshow/activitygoods":
			return sales("ActivityGoodsList", new ArrayList<>(sales.values()));
		case "goodshow/willactivitygoods":
			return sales("WillActivityGoodsList", coming);
		case "goodshow/goodlist":
			return goodsList("GoodList", sales.get(p.get("id")).goods, null);
		case "goodshow/imagelist":
			return imageList(sales.get(p.get("id")).goods);
		case "goodshow/goodsdetail":
			return goodsDetail(goods.get(p.get("id")));
		case "goodshow/imageshow":
			return imageShow(goods.get(p.get("id")));
		case "member/togtherloading":
			return result("status", "1");
		case "member/getiemi":
			imei = p.get("iemi");
			return result("status", "1");
		case "member/getversions":
			return "<Versions>\n<Version>" + version + "</Version>\n</Versions>";
		default:
			return memberAction(action, p);
		}
	}

	private String memberAction(String action, Map<String, String> p) {
		switch (action) {
		case "member/commonregistry":
			return register(p.get("reg_name"), p.get("reg_pass"));
		case "member/login":
			return login(p.get("username"), p.get("password"));
		case "member/getprovince":
			return regions("ProvinceList", "1", null);
		case "member/getcity":
			return regions("CityList", "2", p.get("province_id"));
		case "member/getarea":
			return regions("AreaList", "3", p.get("city_id"));
		case "member/getpassbytel":
			return forgotPassword(p.get("login_name"));
		case "member/getpassbytelcheck":
			return checkResetCode(p.get("member_id"), p.get("check_code"));
		case "member/passreset":
			return resetPassword(p.get("id"), p.get("code"), p.get("pass"));
		case "member/shownote":
			return showNote(p.get("noteid"));
		case "member/delnote":
			return deleteNote(p.get("noteid"));
		default:
			String id = p.containsKey("memberid") ? p.get("memberid")
					: p.containsKey("member_id") ? p.get("member_id") : p.containsKey("user_id") ? p.get("user_id") : p.get("id");
			Member member = members.get(id);
			if (member == null) {
				return result("statusCode", "0", "description", "会员不存在", "Message", "会员不存在", "StatusCode", "0",
						"StatusNumber", "0", "status", "0", "message", "会员不存在");
			}
			return memberAction(action, member, p);
		}
	}

	private String memberAction(String action, Member m, Map<String, String> p) {
		expireLines(m);
		switch (action) {
		case "member/center":
			return element("CenterInfo", "username", m.name, "shopingbag", String.valueOf(m.cart.size()));
		case "member/myinfo":
			return myInfo(m);
		case "member/checktelact":
			return result("status", m.verified ? "1" : "-1");
		case "member/getcheckcode":
			sendCode(m, p.get("member_tel"));
			return result("status", "1", "message", "验证码已发送到" + p.get("member_tel"));
		case "member/activetel":
			if (m.code != null && m.code.equals(p.get("tel_active"))) {
				m.verified = true;
				m.code = null;
				return result("statusCode", "1", "description", "验证成功");
			}
			return result("statusCode", "0", "description", "验证码错误");
		case "member/myfavlist":
			return goodsList("MyFavList", new ArrayList<>(m.favourites.values()), m);
		case "member/addfav":
			return addFavourite(m, goods.get(p.get("goodsid")));
		case "member/delfav":
			return m.favourites.remove(p.get("favid")) != null ? result("statusCode", "1", "description", "删除成功")
					: result("statusCode", "-2", "description", "该收藏不存在");
		case "member/addaddr":
			return addAddress(m, p);
		case "member/deladdr":
			return m.addresses.removeIf(a -> a.id.equals(p.get("addrid"))) ? result("statusCode", "1", "description", "删除成功")
					: result("statusCode", "0", "description", "该地址不存在");
		case "member/centernote":
			return notes(m);
		case "buyflow/showcart":
			return cart(m);
		case "buyflow/addtocart":
			return addToCart(m, goods.get(p.get("goods_id")), p.get("size_id"), p.get("num"));
		case "buyflow/del":
			return deleteLine(m, p.get("id"));
		case "orders/getaddress":
			return chooseAddress(m, p.get("address_id"));
		case "orders/ordershow":
			return orderShow(m, p.get("from"));
		case "orders/setpay":
			m.payId = Integer.parseInt(p.get("pay_id"));
			return result("statusCode", "1", "Message", "支付方式已设置为" + PAY_NAMES[m.payId]);
		case "orders/setinvoice":
			m.invoiceHeader = p.get("invoice_header");
			m.invoiceContent = p.get("invoice_type");
			return result("StatusCode", "1", "Message", "发票信息已保存");
		case "orders/invoiceusefor":
			m.gift = p.get("gift");
			m.giftContent = p.get("content");
			return result("StatusCode", "1", "Message", "用途信息已保存");
		case "orders/setshippingtime":
			m.deliveryTime = p.get("shipping_time");
			m.deliveryRemark = p.get("shipping_time_remark");
			return result("statusCode", "1", "Message", "配送时间已保存");
		case "orders/confirm":
			return confirm(m, p.get("from"), p.get("visualpay"), "1".equals(p.get("redStatus")));
		case "orders/setcoupon":
			return applyCoupon(m, p.get("coupon_id"), p.get("fromcode"));
		case "orders/unusecoupon":
			m.couponId = "00000";
			return result("statusCode", "1", "Message", "已取消使用礼金券");
		case "usercenter/myorder":
			return myOrders(m);
		case "usercenter/orderdisplay":
			return orderDisplay(order(m, p.get("order_id")));
		case "usercenter/cancleorder":
			return cancel(order(m, p.get("order_id")));
		case "usercenter/balance":
			return result("statusCode", "1", "InitCreditTrue", money(m.credit), "MemberRed", money(m.red));
		default:
			throw new IllegalArgumentException("unknown request " + action);
		}
	}

	private String userInterface(String action, Map<String, String> p) {
		Member m = members.get(p.get("member_id"));
		if (m == null) {
			return result("status", "0", "message", "会员不存在");
		}
		switch (action) {
		case "activegiftcard":
			String[] card = giftCards.get(p.get("active_no"));
			if (card == null || !card[0].equals(p.get("active_code"))) {
				return result("status", "0", "message", "卡号或密码错误");
			}
			giftCards.remove(p.get("active_no"));
			m.red += Double.parseDouble(card[1]);
			return result("status", "1", "message", "礼品卡激活成功，充值" + card[1] + "元");
		case "activecoupon":
			Coupon coupon = coupons.get(p.get("active_no"));
			if (coupon == null || !coupon.password.equals(p.get("active_code"))) {
				return result("status", "0", "message", "券号或密码错误");
			}
			coupons.remove(coupon.no);
			m.coupons.add(coupon);
			return result("status", "1", "message", "礼金券激活成功");
		case "getlist-Coupon":
			StringBuilder xml = new StringBuilder("<Interface>\n<status>1</status>\n");
			for (Coupon c : m.coupons) {
				if (!c.used) {
					xml.append(element("Item", "cid", c.cid, "coupon_rule_code", c.rule, "account", c.account, "limit_type",
							c.limit, "valid_time", c.valid));
				}
			}
			return xml.append("</Interface>").toString();
		default:
			throw new IllegalArgumentException("unknown request " + action);
		}
	}

	// ------------------------------------------------------------------ answers

	/** An element with children, each on its own line; values are escaped. */
	private static String element(String name, String... children) {
		StringBuilder xml = new StringBuilder("<" + name + ">\n");
		for (int i = 0; i < children.length; i += 2) {
			xml.append('<').append(children[i]).append('>').append(escape(children[i + 1])).append("</")
					.append(children[i]).append(">\n");
		}
		return xml.append("</").append(name).append(">\n").toString();
	}

	private static String result(String... children) {
		return element("Result", children);
	}

	private static String escape(String value) {
		return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String money(double value) {
		return String.format("%.2f", value);
	}

	private String picture(String kind, String id, int n) {
		return "http://m.shop.example/img/" + kind + "/" + id + "/" + n + "_middle.jpg";
	}

	private String sales(String root, List<Sale> list) {
		StringBuilder xml = new StringBuilder("<" + root + ">\n");
		long now = System.currentTimeMillis();
		for (Sale s : list) {
			xml.append(element("Item", "TagId", s.id, "Discount", s.discount, "ActivityName", s.name, "EndTime",
					String.valueOf(Math.max(0, (s.end - now) / 1000)), "Image_new",
					"http://m.shop.example/img/sale/" + s.id + "/banner.jpg", "Banner_logo",
					"http://m.shop.example/img/sale/" + s.id + "/logo.png"));
		}
		return xml.append("</").append(root).append(">").toString();
	}

	private String goodsList(String root, List<Goods> list, Member favouritesOf) {
		StringBuilder xml = new StringBuilder("<" + root + ">\n");
		for (Goods g : list) {
			String favId = "";
			if (favouritesOf != null) {
				for (Map.Entry<String, Goods> e : favouritesOf.favourites.entrySet()) {
					favId = e.getValue() == g ? e.getKey() : favId;
				}
			}
			xml.append(element("Item", "GoodsId", g.id, "GoodsName", g.name, "VipstorePrice", g.price, "MarketPrice", g.market,
					"Image", picture("goods", g.id, 1), "Number", String.valueOf(g.stock), "FavoritesId", favId));
		}
		return xml.append("</").append(root).append(">").toString();
	}

	private String imageList(List<Goods> list) {
		StringBuilder xml = new StringBuilder("<ImageList>\n");
		for (Goods g : list) {
			xml.append(element("Item", "Image", picture("goods", g.id, 1), "GoodsId", g.id, "Number", String.valueOf(g.stock)));
		}
		return xml.append("</ImageList>").toString();
	}

	private String goodsDetail(Goods g) {
		String item = element("Item", "GoodsId", g.id, "GoodsName", g.name, "BrandName", g.brand, "VipstorePrice", g.price,
				"MarketPrice", g.market, "Diff", money(Double.parseDouble(g.market) - Double.parseDouble(g.price)), "Descript",
				g.descript, "ColorId", g.colorId, "Color", g.color, "Number", String.valueOf(g.stock), "BuyNumber",
				String.valueOf(g.buy), "EndTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(g.sale.end)),
				"Image", picture("goods", g.id, 1));
		StringBuilder sizes = new StringBuilder();
		for (Map.Entry<String, String> size : g.sizes.entrySet()) {
			sizes.append("<SizeId value=\"").append(size.getKey()).append("\">").append(escape(size.getValue())).append("</SizeId>\n");
		}
		return "<GoodsDetail>\n" + item.replace("</Item>", sizes + "</Item>") + "</GoodsDetail>";
	}

	private String imageShow(Goods g) {
		StringBuilder xml = new StringBuilder("<ImageShow>\n");
		for (int i = 1; i <= g.images; i++) {
			xml.append("<Image>").append(picture("goods", g.id, i)).append("</Image>\n");
		}
		return xml.append("</ImageShow>").toString();
	}

	private String regions(String root, String layer, String parent) {
		StringBuilder xml = new StringBuilder("<" + root + ">\n");
		for (Region r : regions) {
			if (r.layer.equals(layer) && (parent == null || r.parent.equals(parent))) {
				xml.append(element("Item", "region_id", r.id, "parent_id", r.parent, "region_name", r.name));
			}
		}
		return xml.append("</").append(root).append(">").toString();
	}

	private String loginInfo(String root, String statusCode, String description, String memberId) {
		return "<" + root + "><statusCode>" + statusCode + "</statusCode><description>" + description
				+ "</description><memberid>" + memberId + "</memberid></" + root + ">";
	}

	private Member byPhone(String phone) {
		for (Member m : members.values()) {
			if (m.phone.equals(phone)) {
				return m;
			}
		}
		return null;
	}

	private void sendCode(Member m, String phone) {
		m.code = String.valueOf(100000 + random.nextInt(900000));
		texts.put(phone, m.code);
		System.out.println("[shop server] text to " + phone + ": your code is " + m.code);
	}

	private String register(String phone, String password) {
		if (byPhone(phone) != null) {
			return loginInfo("Registry", "2", "该手机号已被注册", "");
		}
		Member m = new Member();
		m.id = String.valueOf(nextId++);
		m.phone = phone;
		m.password = password;
		m.name = phone;
		m.email = "";
		m.sex = "0";
		// No birth date is asked at registration: the unset date, in the seed members' yyyy-MM-dd form.
		m.birth = "0000-00-00";
		members.put(m.id, m);
		sendCode(m, phone);
		return loginInfo("Registry", "6", "注册成功，验证码已发送到您的手机", m.id);
	}

	private String login(String name, String password) {
		for (Member m : members.values()) {
			if ((m.phone.equals(name) || m.email.equals(name)) && m.password.equals(password)) {
				return loginInfo("LoginInfo", "1", "登录成功", m.id);
			}
		}
		return loginInfo("LoginInfo", "0", "用户名或密码错误", "");
	}

	private String forgotPassword(String phone) {
		Member m = byPhone(phone);
		if (m == null) {
			return element("GetPass", "statusCode", "0", "description", "该手机号尚未注册");
		}
		sendCode(m, phone);
		return element("GetPass", "statusCode", "1", "description", "验证码已发送到您的手机", "memberid", m.id);
	}

	private String checkResetCode(String memberId, String code) {
		Member m = members.get(memberId);
		if (m == null || m.code == null || !m.code.equals(code)) {
			return element("GetPassCheck", "statusCode", "0", "description", "验证码错误");
		}
		m.code = null;
		String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
		resetTokens.put(token, m.id);
		return element("GetPassCheck", "statusCode", "1", "description", "验证成功，请设置新密码", "memberid", m.id, "code", token);
	}

	private String resetPassword(String memberId, String token, String password) {
		if (token == null || !memberId.equals(resetTokens.remove(token))) {
			return result("statusCode", "0", "description", "修改失败，请重新获取验证码");
		}
		members.get(memberId).password = password;
		return result("statusCode", "1", "description", "密码修改成功，请重新登录");
	}

	private String myInfo(Member m) {
		StringBuilder list = new StringBuilder("<addresslist>\n");
		for (Address a : m.addresses) {
			list.append(element("Item", "id", a.id, "contact", a.contact, "area", a.area, "address", a.address, "mobile", a.mobile));
		}
		list.append("</addresslist>\n");
		return element("MyInfo", "username", m.name, "useremail", m.email, "usermobile", m.phone, "usersex", m.sex,
				"userbirth", m.birth).replace("</MyInfo>", list + "</MyInfo>");
	}

	private String addFavourite(Member m, Goods g) {
		if (g == null) {
			return result("statusCode", "0", "description", "商品不存在");
		}
		if (m.favourites.containsValue(g)) {
			return result("statusCode", "0", "description", "该商品已在收藏夹中");
		}
		m.favourites.put(String.valueOf(nextId++), g);
		return result("statusCode", "1", "description", "收藏成功");
	}

	private String addAddress(Member m, Map<String, String> p) {
		Address a = new Address();
		a.id = String.valueOf(nextId++);
		a.contact = p.get("contact");
		a.area = (p.get("pname") + " " + p.get("cname") + " " + p.get("aname")).trim();
		a.address = p.get("address");
		a.mobile = p.get("mobile");
		a.post = p.get("code");
		m.addresses.add(a);
		return result("statusCode", "1", "description", "收货地址添加成功");
	}

	private String notes(Member m) {
		StringBuilder xml = new StringBuilder("<NoteList>\n");
		for (String[] n : m.notes) {
			xml.append(element("Item", "note_id", n[0], "note_from_member_name", n[1], "note_time", n[2]));
		}
		return xml.append("</NoteList>").toString();
	}

	private String[] note(String id) {
		for (Member m : members.values()) {
			for (String[] n : m.notes) {
				if (n[0].equals(id)) {
					return n;
				}
			}
		}
		return null;
	}

	private String showNote(String id) {
		String[] n = note(id);
		return n == null ? element("ShowNote") : element("ShowNote", "note_from_member_name", n[1], "note_content", n[3]);
	}

	private String deleteNote(String id) {
		for (Member m : members.values()) {
			if (m.notes.removeIf(n -> n[0].equals(id))) {
				return result("statusCode", "1", "description", "删除成功", "status", "1", "message", "删除成功");
			}
		}
		return result("statusCode", "0", "description", "站内信不存在", "status", "0", "message", "站内信不存在");
	}

	/** Lines whose reservation ran out leave the bag and give their stock back. */
	private void expireLines(Member m) {
		long now = System.currentTimeMillis();
		for (Line line : new ArrayList<>(m.cart)) {
			if (line.deadline <= now) {
				m.cart.remove(line);
				line.goods.stock += line.num;
			}
		}
	}

	private String cart(Member m) {
		StringBuilder xml = new StringBuilder("<CartList>\n");
		long now = System.currentTimeMillis();
		for (Line l : m.cart) {
			xml.append(element("Item", "Id", l.id, "GoodsId", l.goods.id, "GoodsName", l.goods.name, "JiaPinPrice", l.goods.price,
					"GoodsNumber", String.valueOf(l.num), "SizeId", l.size, "ColorId", l.goods.colorId, "ColorName",
					l.goods.color, "AddTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(l.added)), "Image",
					picture("goods", l.goods.id, 1), "TotalPrice", money(l.total()), "From", l.goods.sale.store, "RemainTime",
					String.valueOf((l.deadline - now) / 1000)));
		}
		return xml.append("</CartList>").toString();
	}

	private String addToCart(Member m, Goods g, String size, String num) {
		int n = Integer.parseInt(num);
		if (g == null || !g.sizes.containsKey(size)) {
			return result("StatusNumber", "0", "Message", "商品或尺码不存在");
		}
		if (n < 1 || n > g.buy) {
			return result("StatusNumber", "0", "Message", "每人限购" + g.buy + "件");
		}
		if (g.stock < n) {
			return result("StatusNumber", "0", "Message", "库存不足");
		}
		Line line = new Line();
		line.id = String.valueOf(nextId++);
		line.goods = g;
		line.size = size;
		line.num = n;
		line.added = System.currentTimeMillis();
		line.deadline = Math.min(line.added + reserveMillis, g.sale.end);
		g.stock -= n;
		m.cart.add(line);
		return result("StatusNumber", "1", "Message", "商品已成功加入购物袋");
	}

	private String deleteLine(Member m, String id) {
		for (Line line : m.cart) {
			if (line.id.equals(id)) {
				m.cart.remove(line);
				line.goods.stock += line.num;
				return result("StatusCode", "1");
			}
		}
		return result("StatusCode", "0");
	}

	private String chooseAddress(Member m, String id) {
		for (Address a : m.addresses) {
			if (a.id.equals(id)) {
				m.chosen = a;
				return result("statusCode", "1", "description", "地址设置成功");
			}
		}
		return result("statusCode", "0", "description", "该地址不存在");
	}

	private static String store(String from) {
		return "lux4u".equals(from) ? "hk" : "vs";
	}

	private List<Line> group(Member m, String from) {
		List<Line> lines = new ArrayList<>();
		for (Line l : m.cart) {
			if (l.goods.sale.store.equals(store(from))) {
				lines.add(l);
			}
		}
		return lines;
	}

	private static double total(List<Line> lines) {
		double total = 0;
		for (Line l : lines) {
			total += l.total();
		}
		return total;
	}

	/** A voucher fits one group's orders: 佳品网专用 the vipstore group's (vs), 尊尚网专用 the lux4u group's (hk). */
	private static boolean fits(Coupon c, String store) {
		return c.limit.contains("vs".equals(store) ? "佳品" : "尊尚");
	}

	private Coupon appliedCoupon(Member m, String from) {
		for (Coupon c : m.coupons) {
			if (c.cid.equals(m.couponId) && !c.used && fits(c, store(from))) {
				return c;
			}
		}
		return null;
	}

	private String orderShow(Member m, String from) {
		Address a = m.chosen;
		Coupon coupon = appliedCoupon(m, from);
		return element("OrderShow", "MemberId", m.id, "Contact", a == null ? "" : a.contact, "Address",
				a == null ? "" : a.area + " " + a.address, "Tel", "", "Mobile", a == null ? "" : a.mobile, "Payment",
				PAY_NAMES[m.payId], "InvoiceId", "1", "InvoiceHeader", m.invoiceHeader, "InvoiceCompanyName", m.invoiceHeader,
				"InvoiceContent", m.invoiceContent, "Gift", m.gift, "GiftContent", m.giftContent, "DeliveryTime", m.deliveryTime,
				"DeliveryRemark", m.deliveryRemark, "TotalPrice", money(total(group(m, from))), "VisualPayTotal", money(m.credit),
				"CouponId", coupon == null ? "00000" : coupon.cid, "CouponAccount", coupon == null ? "0.00" : coupon.account,
				"GiftCard", money(m.red), "VisualPay", money(m.credit));
	}

	private String applyCoupon(Member m, String cid, String fromCode) {
		for (Coupon c : m.coupons) {
			if (c.cid.equals(cid) && !c.used) {
				if (!fits(c, "V".equals(fromCode) ? "vs" : "hk")) {
					return result("statusCode", "0", "Message", "当前订单不能使用该礼金券");
				}
				m.couponId = cid;
				return result("statusCode", "1", "Message", "礼金券使用成功");
			}
		}
		return result("statusCode", "0", "Message", "礼金券不存在");
	}

	private String confirm(Member m, String from, String visualPay, boolean useGiftCard) {
		List<Line> lines = group(m, from);
		if (lines.isEmpty()) {
			return result("statusCode", "0", "Message", "购物袋中没有可结算的商品");
		}
		if (m.chosen == null || m.payId == 0) {
			return result("statusCode", "0", "Message", "请填写收货人信息并选择支付方式");
		}
		Order o = new Order();
		o.id = ("lux4u".equals(from) ? "H" : "V") + (20260000 + nextId++);
		o.status = "0";
		o.checkStatus = "0";
		o.payId = String.valueOf(m.payId);
		o.address = m.chosen;
		o.invoiceHeader = m.invoiceHeader;
		o.invoiceType = m.invoiceContent;
		o.gift = m.gift;
		o.giftContent = m.giftContent;
		o.shippingTime = m.deliveryTime;
		o.lines.addAll(lines);
		o.total = total(lines);
		Coupon coupon = appliedCoupon(m, from);
		double due = o.total;
		if (coupon != null) {
			coupon.used = true;
			m.couponId = "00000";
			due -= Double.parseDouble(coupon.account);
		}
		double credit = Math.min(Math.min(Double.parseDouble(visualPay), m.credit), Math.max(0, due));
		m.credit -= credit;
		due -= credit;
		if (useGiftCard) {
			double red = Math.min(m.red, Math.max(0, due));
			m.red -= red;
			due -= red;
		}
		due = Math.max(0, due);
		o.paid = o.total - due;
		o.paidStatus = due == 0 ? "1" : o.paid > 0 ? "2" : "0";
		m.orders.add(o);
		m.cart.removeAll(lines);
		String answer = result("statusCode", "1", "Message", "订单提交成功", "OrderId", o.id, "OrderPay", money(o.total),
				"Paid_all", money(o.paid), "Paid_ness", money(due));
		if (m.payId == 12) {
			answer = answer.replace("</Result>", "<backinfo><upomp application=\"SubmitOrder.Req\"><merchantId>TEST_MERCHANT</merchantId>"
					+ "<merchantOrderId>" + o.id + "</merchantOrderId><merchantOrderAmt>" + Math.round(due * 100)
					+ "</merchantOrderAmt></upomp></backinfo>\n</Result>");
		}
		return answer;
	}

	private Order order(Member m, String id) {
		for (Order o : m.orders) {
			if (o.id.equals(id)) {
				return o;
			}
		}
		throw new IllegalArgumentException("no order " + id);
	}

	private String myOrders(Member m) {
		StringBuilder xml = new StringBuilder("<MyOrder>\n");
		for (Order o : m.orders) {
			int count = 0;
			for (Line l : o.lines) {
				count += l.num;
			}
			xml.append(element("Item", "OrderId", o.id, "Status", o.status, "PaidStatus", o.paidStatus, "CheckStatus",
					o.checkStatus, "PayName", o.payId, "GoodsNumber", String.valueOf(count), "PriceAll", money(o.total),
					"PaidNess", money(o.total - o.paid)));
		}
		return xml.append("</MyOrder>").toString();
	}

	private String orderDisplay(Order o) {
		StringBuilder items = new StringBuilder("<Items>\n");
		for (Line l : o.lines) {
			items.append(element("Item", "GoodsId", l.goods.id, "GoodsImage", picture("goods", l.goods.id, 1), "GoodsName",
					l.goods.name, "GoodsPrice", money(l.total()), "GoodsColor", l.goods.color, "GoodsSize",
					l.goods.sizes.get(l.size), "GoodsNumber", String.valueOf(l.num), "SinglePrice", l.goods.price));
		}
		items.append("</Items>\n");
		return element("OrderShow", "OrderId", o.id, "Status", o.status, "CheckStatus", o.checkStatus, "InvoiceHeader",
				o.invoiceHeader, "InvoiceType", o.invoiceType, "Gift", o.gift, "GiftContent", o.giftContent, "PaidStatus",
				o.paidStatus, "PayStatus", o.paidStatus, "ReceiveName", o.address.contact, "ReceiveArea", o.address.area,
				"ReceivePost", o.address.post, "ReceivePhone", "", "ReceiveMobile", o.address.mobile, "PayName",
				PAY_NAMES[Integer.parseInt(o.payId)], "ShippingTime", o.shippingTime, "PriceShipping", "0.00", "PaidAll",
				money(o.paid), "PaidNess", money(o.total - o.paid)).replace("</OrderShow>", items + "</OrderShow>");
	}

	private String cancel(Order o) {
		if (!"0".equals(o.status) || !"0".equals(o.paidStatus)) {
			return result("statusCode", "0", "descrtiption", "该订单不能撤销");
		}
		o.status = "-1";
		for (Line l : o.lines) {
			l.goods.stock += l.num;
		}
		return result("statusCode", "1", "descrtiption", "订单已撤销");
	}
}
