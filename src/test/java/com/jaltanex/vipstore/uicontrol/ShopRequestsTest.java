/*
 * Calls ActivityControl's static request methods directly against the running shop server, so each
 * assertion covers both the request the app builds and how its parser reads the answer.
 * PhoneWithShop starts a new server for every test, loaded again from the seed file. Each test
 * therefore begins from the same state, and its counts, ids and prices come from that data. Tests
 * that change state (favourites, bag, orders, vouchers) repeat the change to see the server refuse
 * the second attempt.
 */
package com.jaltanex.vipstore.uicontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jaltanex.vipstore.host.PhoneWithShop;
import com.jaltanex.vipstore.model.CartGoodsModel;
import com.jaltanex.vipstore.model.GoodsDetailModel;
import com.jaltanex.vipstore.model.GoodsListModel;
import com.jaltanex.vipstore.model.ImageListModel;
import com.jaltanex.vipstore.model.ImageShowModel;
import com.jaltanex.vipstore.model.LoginAndRegisterModel;
import com.jaltanex.vipstore.model.MyOrderModel;
import com.jaltanex.vipstore.model.OrderDetailsModel;
import com.jaltanex.vipstore.model.OrderInformationModel;
import com.jaltanex.vipstore.model.RegionModel;
import com.jaltanex.vipstore.model.SiteModel;
import com.jaltanex.vipstore.model.UserInfoModel;
import com.jaltanex.vipstore.model.VIPGoodsModel;
import com.jaltanex.vipstore.model.VouchersModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The app's own requests (ActivityControl and the parsers) against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopRequestsTest extends PhoneWithShop {

	/**
	 * The seed member every test acts as; the login test confirms it is the id the server gives
	 * for 13800000001.
	 */
	private static final String MEMBER = "1001";

	@Test
	public void catalogueParsesIntoTheScreensModels() throws Exception {
		ArrayList<VIPGoodsModel> sales = ActivityControl.getVIPGoods();
		assertEquals(2, sales.size());
		assertEquals("11", sales.get(0).getCategoryID());
		assertEquals("秋冬男装专场", sales.get(0).getTitle());
		// EndTime is the number of seconds left before the sale ends, counted from the server's
		// start, so this checks that the first sale has more than 49 hours to run.
		assertTrue(Long.valueOf(sales.get(0).getEndTime()) > 49 * 3600);
		assertTrue(sales.get(0).getImageUrl().startsWith("http://m.shop.example/"));
		assertEquals(3, ActivityControl.getComingSoon().size());

		ArrayList<GoodsListModel> goods = ActivityControl.getGoodList("11");
		assertEquals(3, goods.size());
		// Number carries the stock, and the second goods of sale 11 starts with none.
		assertEquals("0", goods.get(1).getNumber());
		ArrayList<ImageListModel> pictures = ActivityControl.getImageList("11");
		assertEquals("1026", pictures.get(2).getGoodsId());

		GoodsDetailModel detail = ActivityControl.getSpecialGoods("1024");
		assertEquals("纯棉T恤", detail.getGoodsName());
		// BuyNumber is the per-member limit; the bag test below is refused when it asks for 4 of
		// this goods.
		assertEquals("3", detail.getBuyNumber());
		assertEquals("<p>100%纯棉</p>", detail.getDescript());
		assertEquals(2, detail.getSizes().size());
		assertEquals("32", detail.getSizes().get(1).getSizeID());
		assertEquals("L", detail.getSizes().get(1).getSizeValue());

		ArrayList<ImageShowModel> big = ActivityControl.getSpecialImageShow("1024");
		assertEquals(3, big.size());
		// The three pictures come from the goods' image count. The id matches what
		// CommonUtil.splitImageUrlString gives for picture 2 of goods 1024.
		assertEquals("10242_", big.get(1).getImageID());
	}

	@Test
	public void accountAnswersParse() throws Exception {
		// A wrong password gives statusCode 0.
		assertEquals("0", ActivityControl.login("13800000001", "wrong1").getStatusCode());
		LoginAndRegisterModel login = ActivityControl.login("13800000001", "abc123");
		assertEquals("1", login.getStatusCode());
		assertEquals(MEMBER, login.getMemberId());
		// Registering a phone that is already taken gives 2. A new phone gives 6, and the new
		// member can log in at once with the slash in its password intact.
		assertEquals("2", ActivityControl.register("13800000001", "abc123", "").getStatusCode());
		assertEquals("6", ActivityControl.register("13900000009", "ab/c12", "").getStatusCode());
		assertEquals("1", ActivityControl.login("13900000009", "ab/c12").getStatusCode());

		// The bag count is 0 because the seed members start with empty bags.
		HashMap<String, String> centre = ActivityControl.getUserCenterInfo(MEMBER);
		assertEquals("小王", centre.get("userName"));
		assertEquals("0", centre.get("shopingBag"));
		UserInfoModel info = ActivityControl.getUserInfo(MEMBER);
		assertEquals("13800000001", info.getUserMobile());
		assertEquals("科技园1号", info.getAddressesList().get(0).getAddress());

		// Regions are fetched by parent: province 1 has two cities, and the first area of city 11
		// is 南山区.
		List<RegionModel> cities = ActivityControl.getRegion("1", "city");
		assertEquals(2, cities.size());
		assertEquals("南山区", ActivityControl.getRegion("11", "area").get(0).getRegionName());

		// Balances come with two decimals, so the seed credit reads 80.00.
		assertEquals("80.00", ActivityControl.getAccountInformation(MEMBER).get("InitCreditTrue"));
		ArrayList<SiteModel> notes = ActivityControl.getSite(MEMBER);
		assertEquals("优选网客服", notes.get(0).getNote_from_member_name());
		assertEquals("欢迎加入优选网，新会员下单立享优惠。", ActivityControl.getSiteDetails("1").getnote_content());

		ArrayList<MyOrderModel> orders = ActivityControl.getMyOrder(MEMBER);
		assertEquals(4, orders.size());
		assertEquals("2", orders.get(1).getPaidStatus());
		// Details are looked up by member and order id. The receiver's name and post code come
		// from the member's first address, which every seed order uses.
		OrderDetailsModel details = ActivityControl.getOrderDetails(MEMBER, "V20261201");
		assertEquals("王先生", details.getReceiveName());
		assertEquals("518057", details.getReceivePost());
		assertEquals("纯棉T恤", details.getItems().get(0).getGoodsName());
	}

	@Test
	public void favouriteAddedListedAndDeleted() throws Exception {
		// Adding the same goods a second time is refused with 0. The favourite id is the server's
		// own key, so the test reads it from the list before deleting.
		assertEquals("1", ActivityControl.addFavorite(MEMBER, "2048").get("statusCode"));
		assertEquals("0", ActivityControl.addFavorite(MEMBER, "2048").get("statusCode"));
		ArrayList<GoodsListModel> favourites = ActivityControl.getFavorites(MEMBER);
		assertEquals("机械手表", favourites.get(0).getGoodsName());
		String favId = favourites.get(0).getFavoritesID();
		assertEquals("1", ActivityControl.deleteFavorite(MEMBER, favId).get("statusCode"));
		// Deleting an id that is already gone gives -2, not 0.
		assertEquals("-2", ActivityControl.deleteFavorite(MEMBER, favId).get("statusCode"));
	}

	@Test
	public void cartLineAddedListedAndDeleted() throws Exception {
		// Four is above the goods' limit of 3, so nothing is added. Two are accepted and are taken
		// from stock.
		assertEquals("0", ActivityControl.addShopBag(MEMBER, "1024", "7", "31", "4").get("StatusNumber"));
		assertEquals("1", ActivityControl.addShopBag(MEMBER, "1024", "7", "31", "2").get("StatusNumber"));
		ArrayList<CartGoodsModel> bag = ActivityControl.getShopBag(MEMBER);
		// One line only, because the refused request added nothing.
		assertEquals(1, bag.size());
		CartGoodsModel line = bag.get(0);
		assertEquals("vs", line.getFrom());
		// TotalPrice is the unit price times the quantity: two at 99.00 make 198.00.
		assertEquals("198.00", line.getTotalPrice());
		// RemainTime is the seconds left until the reservation ends, which is the earlier of the
		// reservation period and the sale's end; just after adding, it is more than 1000.
		assertTrue(Integer.parseInt(line.getRemainTime()) > 1000);
		// A second delete of the same line finds nothing and gives 0.
		assertEquals("1", ActivityControl.deleteShopBag(MEMBER, "7", "1024", "2", "31", line.getId()).get("StatusCode"));
		assertEquals("0", ActivityControl.deleteShopBag(MEMBER, "7", "1024", "2", "31", line.getId()).get("StatusCode"));
		assertEquals(0, ActivityControl.getShopBag(MEMBER).size());
	}

	@Test
	public void orderConfirmedListedAndCancelled() throws Exception {
		// An address and a payment must be set before confirming, otherwise the server refuses the
		// order; payment 1 reads back as 货到付款.
		ActivityControl.addShopBag(MEMBER, "1026", "9", "52", "1");
		ActivityControl.addOrderAddress(MEMBER, 1);
		ActivityControl.setPayment(MEMBER, 1);
		OrderInformationModel summary = ActivityControl.getOrderInformation(MEMBER, "vipstore");
		assertEquals("219.00", summary.getTotalPrice());
		assertEquals("货到付款", summary.getPayment());
		// 00000 means that no voucher is applied.
		assertEquals("00000", summary.getCouponId());

		// Paid_ness is the amount still due. The full 219.00 means nothing was paid from credit or
		// gift card, and the confirmed line leaves the bag.
		HashMap<String, String> confirm = ActivityControl.submitOrder(MEMBER, "vipstore", "0", 1, "0");
		assertEquals("1", confirm.get("statusCode"));
		String orderId = confirm.get("OrderId");
		// Orders from the vipstore group get ids starting with V, and lux4u orders get ids
		// starting with H.
		assertTrue(orderId.startsWith("V"));
		assertEquals("219.00", confirm.get("Paid_ness"));
		assertEquals(0, ActivityControl.getShopBag(MEMBER).size());

		ArrayList<MyOrderModel> orders = ActivityControl.getMyOrder(MEMBER);
		// The new order is added after the seed orders, so it is the last one.
		MyOrderModel order = orders.get(orders.size() - 1);
		assertEquals(orderId, order.getOrderId());
		// PayName carries the payment id, not its name.
		assertEquals("1", order.getPayName());
		// Cancelling works only for an unpaid order still at status 0. The second try is refused,
		// and the order stays listed with status -1.
		assertEquals("1", ActivityControl.deleteMyOrder(MEMBER, orderId, "x").get("statusCode"));
		assertEquals("0", ActivityControl.deleteMyOrder(MEMBER, orderId, "x").get("statusCode"));
		orders = ActivityControl.getMyOrder(MEMBER);
		assertEquals("-1", orders.get(orders.size() - 1).getStatus());
	}

	@Test
	public void unionpayConfirmCarriesThePluginRequest() throws Exception {
		// Goods 2049 belongs to the lux4u group. Confirming from lux4u with payment 12 gives an H
		// order whose backinfo holds the plug-in request naming that order.
		ActivityControl.addShopBag(MEMBER, "2049", "4", "71", "1");
		ActivityControl.addOrderAddress(MEMBER, 1);
		ActivityControl.setPayment(MEMBER, 12);
		HashMap<String, String> confirm = ActivityControl.submitOrder(MEMBER, "lux4u", "0", 12, "0");
		assertTrue(confirm.get("OrderId").startsWith("H"));
		assertTrue(confirm.get("backinfo").contains("<merchantOrderId>" + confirm.get("OrderId") + "</merchantOrderId>"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void voucherActivatedThenListed() throws Exception {
		// The member starts with no vouchers. A wrong password is refused, and the right one moves
		// the voucher to the member.
		assertEquals(0, ((List<VouchersModel>) ActivityControl.getVoucherList(MEMBER, 1L)).size());
		assertEquals("0", ActivityControl.activeVoucher(MEMBER, "CP20260001", "000000", 1L).get("status"));
		assertEquals("1", ActivityControl.activeVoucher(MEMBER, "CP20260001", "654321", 1L).get("status"));
		List<VouchersModel> vouchers = (List<VouchersModel>) ActivityControl.getVoucherList(MEMBER, 1L);
		assertEquals("501", vouchers.get(0).getCid());
		// This limit type ties the voucher to the vipstore group's orders.
		assertEquals("佳品网专用", vouchers.get(0).getLimit_type());
		assertEquals("1", ActivityControl.activeGiftCard(MEMBER, "GC20260001", "123456", 1L).get("status"));
		// The gift card's amount is added to the member's gift-card balance, which reads back as
		// 200.00. An unknown member's answer has no MemberRed, hence null.
		assertEquals("200.00", ActivityControl.getAccountInformation(MEMBER).get("MemberRed"));
		assertNull(ActivityControl.getAccountInformation("9999").get("MemberRed"));
	}
}
