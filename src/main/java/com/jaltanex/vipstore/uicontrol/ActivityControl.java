/*
 * Static entry point between the screens and the data layers, covering store, account, cart,
 * order, address and voucher calls. Most methods pass their arguments to the SAX parsers
 * (ParseVIPStoreDataBySAX, ParseAccountDataBySAX, ParseShopBagDataBySAX) or to
 * CommonUtil.parseResultXML, which take a relative server path and return model lists or key/value
 * result maps. Some methods build that path themselves, and several add a signature segment: the
 * MD5 of an ID joined to a fixed suffix. The remaining methods manage the logged-in user.
 * SharedPreferences keep memberID and nickName as a quick copy, and the DBOperater user row is the
 * fallback that refills them when they are missing. The expiry helpers take the current time from
 * the caller and work out their cut-offs from it.
 */
package com.jaltanex.vipstore.uicontrol;

import android.content.Context;
import android.database.Cursor;

import com.jaltanex.vipstore.cache.CacheManage;
import com.jaltanex.vipstore.db.DBOperater;
import com.jaltanex.vipstore.model.AddressAddModel;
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
import com.jaltanex.vipstore.model.SiteDetailsModel;
import com.jaltanex.vipstore.model.SiteModel;
import com.jaltanex.vipstore.model.UserInfoModel;
import com.jaltanex.vipstore.model.VIPGoodsModel;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.ParseAccountDataBySAX;
import com.jaltanex.vipstore.utils.ParseShopBagDataBySAX;
import com.jaltanex.vipstore.utils.ParseVIPStoreDataBySAX;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 逻辑模块
 *
 */
public class ActivityControl {
	
	
	/**	
	 * 获取VIP促销商品
	 * @return
	 * @throws IOException
	 */
	public static ArrayList<VIPGoodsModel> getVIPGoods() throws IOException{
		// Uses the same parser as getComingSoon; the two methods differ only in the relative path
		// they pass.
		return	ParseVIPStoreDataBySAX.getVIPGoods("goodshow/activitygoods/Unionpay/1");
	}
	/**	
	 * 获取即将同步商品
	 * @return
	 * @throws IOException
	 */
	public static ArrayList<VIPGoodsModel> getComingSoon() throws IOException{
		return	ParseVIPStoreDataBySAX.getVIPGoods("goodshow/willactivitygoods");
	}
	
	/**
	 * 由品牌ID获取品牌列表
	 * @param aBrandCode 品牌ID
	 * @return
	 */
	public static ArrayList<GoodsListModel> getGoodList(String aBrandCode)throws IOException{
		return ParseVIPStoreDataBySAX.getGoodList(aBrandCode);
		
	}

	/**
	 * 由品牌ID取得图片
	 * @param aBrandCode 品牌ID
	 * @return
	 */
	public static ArrayList<ImageListModel> getImageList(String aBrandCode) throws IOException {
		return ParseVIPStoreDataBySAX.getImageList(aBrandCode);
	}
	/**
	 * 由商品ID获取商品详情
	 * @param aGoodsID 商品ID
	 * @return
	 */
	public static GoodsDetailModel getSpecialGoods(String aGoodsID) throws IOException {
		return ParseVIPStoreDataBySAX.getSpecialGoods(aGoodsID);
	}
	
	
	/**
	 * 由商品ID获取商品展示图片
	 * @param aGoodsID 商品ID
	 * @return
	 */
	public static ArrayList<ImageShowModel> getSpecialImageShow(String aGoodsID) throws IOException {
		return (ArrayList<ImageShowModel>) ParseVIPStoreDataBySAX.getSpecialImageShow(aGoodsID);
	}
	
	/**
	 * 注册
	 * @param aUserName
	 * @param aPassword
	 * @param aEmail
	 * @return
	 * @throws IOException
	 */
	public static LoginAndRegisterModel register(String aUserName, String aPassword, String aEmail ) throws IOException{
		
		if(aEmail == null || "".equals(aEmail)){
			aEmail = "";
		} else{
			aEmail = aEmail.replace(".", "&");
		}
		
		// Registration and login share one parser call; "POST" here and "GET" in login decide
		// which operation it performs.
		return ParseAccountDataBySAX.registerOrLogin(aUserName, aPassword, aEmail, "POST");
	}
	
	/**
	 * 注册时，更新IMEI到服务器
	 * @param aImei
	 */
	public static void UpdateImei(String aImei)
	{
		// A failure is only printed, so the caller never learns whether the IMEI update succeeded.
		try {
			ParseAccountDataBySAX.UpdateImei(aImei);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 通过再版本地址得到版本信息
	 * @param aUrl 更新地址
	 * @return
	 */
	public static String GetVersions(String aUrl)
	{
		// Stays null when the request throws, so callers must treat null as "no version
		// information".
		String tempStr = null;
		try {
			tempStr = ParseAccountDataBySAX.GetVersions(aUrl);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return  tempStr;
	}
	
	/**
	 * 登录
	 * @param aUserName
	 * @param aPassword
	 * @return
	 * @throws IOException
	 */
	public static LoginAndRegisterModel login(String aUserName, String aPassword) throws IOException{
		// Applies the same dot-to-ampersand substitution that register applies to the email. A
		// null user name throws NullPointerException here, before any request, and login always
		// sends an empty email.
		aUserName = aUserName.replace(".", "&");
		return ParseAccountDataBySAX.registerOrLogin(aUserName, aPassword, "", "GET");
	}
	
	/**
	 * 获取账户中心信息
	 * @param aMemberID 会员ID
	 * @return
	 */
	public static HashMap<String, String> getUserCenterInfo(String aMemberID) throws IOException{
		return (HashMap<String, String>) ParseAccountDataBySAX.getUserCenterInfo(aMemberID);
	}

	/**
	 * 获取区域信息
	 * @param aParentID  上级区域ID
	 * @param aLayer 级别
	 * @return
	 */
	public static ArrayList<RegionModel> getRegion(String aParentID, String aLayer) throws IOException{
		return (ArrayList<RegionModel>) ParseAccountDataBySAX.getRegion(aParentID, aLayer);
	}
	/**
	 * 添加地址
	 * @param aMemberID 会员ID
	 * @return
	 */
	public static HashMap<String, String> addAddress(String aMemberID, AddressAddModel aModel) throws IOException{
		return (HashMap<String, String>) ParseAccountDataBySAX.addAddress(aMemberID, aModel);

	}
	
	/**
	 * 获取用户基本信息
	 * @param aMemberID 会员ID
	 * @return
	 */
	public static UserInfoModel getUserInfo(String aMemberID) throws IOException{
		return ParseAccountDataBySAX.getUserInfo(aMemberID);
	}
	
	/**
	 * 删除地址
	 * @param aMemberID 会员ID
	 * @param aAddressID 地址ID
	 * @return
	 */
	public static HashMap<String, String> deleteAddress(String aMemberID, String aAddressID) throws IOException{
		return (HashMap<String, String>) ParseAccountDataBySAX.deleteAddress(aMemberID, aAddressID);
	}
	
	/**
	 * 获取收藏品牌
	 * @param aMemberID 会员ID
	 * @return
	 */
	public static ArrayList<GoodsListModel> getFavorites(String aMemberID) throws IOException{
		return (ArrayList<GoodsListModel>) ParseVIPStoreDataBySAX.getFavorites(aMemberID);
		
	}
	
	/**
	 * 添加收藏品牌
	 * @param aMemberID 会员ID
	 * @param aGoodsId 商品ID
	 */
	public static HashMap<String, String> addFavorite(String aMemberID, String aGoodsId) throws IOException{
		return (HashMap<String, String>) ParseVIPStoreDataBySAX.addFavorite(aMemberID, aGoodsId);
	}
	
	/**
	 * 删除收藏
	 * @param aMemberID 会员ID
	 * @param aFavId 收藏ID
	 */
	public static HashMap<String, String> deleteFavorite(String aMemberID, String aFavId) throws IOException{
		return (HashMap<String, String>) ParseVIPStoreDataBySAX.deleteFavorite(aMemberID, aFavId);
	}
	
	/**
	 * 用户手机验证接口
	 * @param aMemberID 会员ID
	 * @param aConfirmCode 验证码
	 */
	public static HashMap<String, String> phoneConfirm(String aMemberID, String aConfirmCode) throws IOException{
		return (HashMap<String, String>) ParseAccountDataBySAX.phoneConfirm(aMemberID, aConfirmCode);
	}
	
	/**
	 * 判断用户是否手机验证
	 * @param aMemberID 会员ID
	 */
	public static HashMap<String, String> isValidate(String aMemberID) throws IOException{
		return (HashMap<String, String>) ParseAccountDataBySAX.isValidate(aMemberID);
	}
	
	/**
	 * 获取验证码
	 * @param aPhoneNumber 手机号码
	 * @param aMemberID 会员ID
	 * 
	 */
	public static HashMap<String, String> sendValidateRequest(String aPhoneNumber,String aMemberID) throws IOException{
		return (HashMap<String, String>) ParseAccountDataBySAX.sendValidateRequest(aPhoneNumber, aMemberID);
	}
	
	/**
	 * 取回密码，手机号码验证
	 * @param aPhoneNumber 手机号码
	 * 
	 */
	public static HashMap<String, String> sendPhoneNum(String aPhoneNumber) throws IOException{
		// Passes the fixed "tel" argument, which resetNewPassword also passes, so both steps of
		// the recovery flow call the parser the same way.
		return (HashMap<String, String>) ParseAccountDataBySAX.sendPhoneNum(aPhoneNumber, "tel");
	}
	
	/**
	 * 取回密码，验证验证码
	 * @param aCheckCode 验证码
	 * @param aMemberID 会员ID
	 * 
	 */
	public static HashMap<String, String> submitCode(String aCheckCode, String aMemberID) throws IOException{
		return (HashMap<String, String>) ParseAccountDataBySAX.submitCode(aCheckCode, aMemberID);
	}
	
	/**
	 * 取回密码，设置新密码
	 * @param aCheckCode 验证码
	 * @param aMemberID 会员ID
	 * @param aPassword 设置密码
	 * 
	 */
	public static HashMap<String, String> resetNewPassword(String aCheckCode, String aMemberID, String aPassword) throws IOException{
		return (HashMap<String, String>) ParseAccountDataBySAX.passReset(aCheckCode, aMemberID, "tel", aPassword);
	}
	/**
	 * 设置用户地址
	 * @param aMemberID 会员ID
	 * @param address_id 地址ID
	 * 
	 */
	public static HashMap<String, String> addOrderAddress(String aMemberID, int address_id) throws IOException{
		return (HashMap<String, String>) ParseAccountDataBySAX.addOrderAddress(aMemberID, address_id);
	}
	/**
	 * 设置发票信息
	 * @param aMemberID 会员ID
	 * @param invoice_id 发票ID
	 * @param invoice_header 发票抬头
	 * @param invoice_type 发票类型
	 * 
	 */
	public static HashMap<String, String> addOrderInvoice(String aMemberID, String invoice_id, String invoice_header, String invoice_type) throws IOException{
		return (HashMap<String, String>) ParseAccountDataBySAX.addOrderInvoice(aMemberID, invoice_id, invoice_header, invoice_type);
	}
	
	
	/**
	 * 发票备注信息
	 * @param aMemberID 会员ID
	 * @param isGift 是否作为赠品
	 * @param user 用户
	 * @param receiver 收件人
	 * @param content 内容
	 * 
	 */
	public static HashMap<String, String> addInvoiceUse(String aMemberID, String isGift, String user, String receiver, String content) throws IOException{
		return (HashMap<String, String>) ParseAccountDataBySAX.addInvoiceUse(aMemberID, isGift, user, receiver, content);
	}
	
	/**
	 * 送货时间，备注信息
	 * @param aMemberID 会员ID
	 * @param time 送货时间
	 * @param remark 订单备注
	 * 
	 */
	public static HashMap<String, String> addDistribution(String aMemberID, String time, String remark) throws IOException{
		return (HashMap<String, String>) ParseAccountDataBySAX.addDistribution(aMemberID, time, remark);
	}
	
	/**
	 * 获取购物车信息
	 * @param aMemberID 会员ID
	 * 
	 */
	public static ArrayList<CartGoodsModel> getShopBag(String aMemberID) throws IOException{
		// The member ID is joined into the path unchanged, so a null ID produces the path
		// "buyflow/showcart/id/null".
		String url = "buyflow/showcart/id/"+aMemberID;
		return (ArrayList<CartGoodsModel>) ParseShopBagDataBySAX.parseShopBagXML(url);
	}
	
	/**
	 * 删除购物车中的信息
	 * @param memberID 会员ID
	 * @param colorID 颜色ID
	 * @param goodsID 商品ID
	 * @param goodsnumber 购买商品的数量 
	 * @param sizeID 尺码ID
	 * @param id 购物车记录ID
	 * @throws IOException
	 */
	public static HashMap<String, String> deleteShopBag(String memberID, String colorID, String goodsID, String goodsnumber, String sizeID, String id) throws IOException{
		return (HashMap<String, String>) ParseShopBagDataBySAX.deleteShopBag(memberID, colorID, goodsID, goodsnumber, sizeID, id);
	}
	/**
	 * 获取当前登录用户
	 * @param context 数据库参数
	 * @return
	 */
	public static HashMap<String, String>  getUser(Context context){    
		// Returns a map of five columns from the stored user row, or null when the table is empty,
		// so callers must test for null before reading keys. The cursor and the database are
		// closed on both paths.
		DBOperater db= new DBOperater(context);    
		Cursor cursor = db.getUser();    
		HashMap<String, String> ret = null;
		if(cursor.getCount()>=1){
			// The cursor starts before the first row, so this single move lands on the first row;
			// any later rows are ignored.
			cursor.moveToNext();
			ret = new HashMap<String, String>();        
			ret.put("userName", cursor.getString(cursor.getColumnIndex("userName")));                
			ret.put("nickName", cursor.getString(cursor.getColumnIndex("nickName")));        
			ret.put("password", cursor.getString(cursor.getColumnIndex("password")));        
			ret.put("putInTime", cursor.getString(cursor.getColumnIndex("putInTime")));
			ret.put("memberID", cursor.getString(cursor.getColumnIndex("memberID")));
			
		}    
		cursor.close();    
		db.closeDB();    
		return ret;
	}
	
	
	/**
	 * 获取会员编号
	 * @param context 数据库参数
	 * @return
	 */
	public static String getMemberID(Context context){
		
		// Preferences are checked first. On a miss, the stored member ID is cleared and the
		// database row is read instead; a non-null ID found there is written back, so the next
		// call is answered from preferences. Returns null when neither source has an ID.
		String memberID = SharePreferenceUtil.getShareStringValue(context, "memberID", null);
		if(memberID == null){
			SharePreferenceUtil.clearShareMemberID(context);
			HashMap<String, String> user = ActivityControl.getUser(context);
			if(user != null){
				memberID = user.get("memberID");
				if(memberID != null){
					SharePreferenceUtil.setShareStringValue(context, "memberID", memberID);
				}
			}
		}
		
		
		
		return memberID;
	}
	
	
	/**
	 * 设置昵称
	 * 
	 */
	public static void setNickName(Context context,String name,String memberID){
		// The database nickname is updated only when the stored row belongs to the given memberID.
		// The preference is written in every case, so getNickName returns the new name even when
		// the row is absent or belongs to another member.
		HashMap<String, String> user = ActivityControl.getUser(context);
		if(user != null){
			String member_Id = user.get("memberID");
			if(member_Id != null){
				if(member_Id.equals(memberID)){
					DBOperater db= new DBOperater(context);
					db.updateNickName(name,memberID);
					db.closeDB(); 
				}
			}
		}
		SharePreferenceUtil.setShareStringValue(context, "nickName", name);
	}
	
	/**
	 * 获取昵称
	 * @param context 数据库参数
	 * @return 昵称
	 */
	public static String getNickName(Context context){
		
		String nickName = SharePreferenceUtil.getShareStringValue(context, "nickName", null);
		// An empty string counts as missing and triggers the database fallback. If the row has no
		// nickname, the value read from preferences (null or "") is returned as it is.
		if(nickName == null || "".equals(nickName)){
			HashMap<String, String> user = ActivityControl.getUser(context);
			if(user != null){
				nickName = user.get("nickName");
				if(nickName != null){
					SharePreferenceUtil.setShareStringValue(context, "nickName", nickName);
				}
			}
		}
		return nickName;
	}
	
	
	/**
	 * 删除当前用户
	 * @param context 数据库参数
	 */
	public static void deleteUser(Context context){
		// Removes the database row and the memberID preference; the nickName preference is left
		// untouched.
		DBOperater db= new DBOperater(context);   
		db.deleteUser();      
		db.closeDB();
		SharePreferenceUtil.clearShareMemberID(context);
	}
	
	/**
	 * 设置用户
	 * 
	 */
	public static void setUser(Context context,String userName,String password,String member_Id,long putInTime,boolean isWriteToDB){
		
		// The memberID preference is always written. The database row is written only when
		// isWriteToDB is true, and its nickname is then stored as an empty string.
		SharePreferenceUtil.setShareStringValue(context, "memberID", member_Id);
		
		
		if(isWriteToDB){

		DBOperater db= new DBOperater(context); 
		db.setUser(userName, "", password,member_Id,putInTime);    
		db.closeDB(); 

		}
		
	}
	
	/**
	 * 超两天的数据内容删除
	 * 
	 */
	public static void deleteCacheByOverTwoDays(Context context, long putInTime){
		
		// The cut-off is 48 hours before putInTime, in milliseconds: 48*60*60*1000 = 172,800,000.
		// For example, putInTime 200,000,000 gives before = 27,200,000. The int product is below
		// 2^31 and then widens to long.
		long before = putInTime - 48*60*60*1000;
		
		DBOperater db = new DBOperater(context);
		Cursor cursor = db.getOverTwoDaysCache(before);
		// The cache file for each expired row's cache_id is deleted first, while the rows still
		// exist to be read; the rows themselves are removed afterwards.
		if(cursor != null && cursor.getCount() > 0){
			while(cursor.moveToNext()){
				CacheManage.deleteCacheFile(cursor.getString(cursor.getColumnIndex("cache_id")));
			}
		}
		
		db.deleteOverTwoDaysCache(before);
		cursor.close();
		db.closeDB();
		
	}
	
	/**
	 * 三十分钟的内容，支付信息删除
	 * 
	 */
	public static void deletePayInfoByOverAHalf(Context context,long putInTime){
		
		// Thirty minutes is 30*60*1000 = 1,800,000 ms, so pay-info rows older than putInTime minus
		// that amount are deleted.
		long before = putInTime - 30*60*1000;
		DBOperater db = new DBOperater(context);
		db.deleteOverAHalfPayInfo(before);
		db.closeDB();
		
	}
	
	/**
	 * 获取我的订单列表
	 */
	public static ArrayList<MyOrderModel> getMyOrder(String memberID) throws IOException{
		String url = "usercenter/myorder/member_id/"+memberID;
		return (ArrayList<MyOrderModel>) ParseAccountDataBySAX.parseMyOrderXML(url);
	}
	
	/**
	 * 删除我的订单列表
	 */
	public static HashMap<String, String> deleteMyOrder(String memberID, String back_id, String key) throws IOException{
		return (HashMap<String, String>) ParseAccountDataBySAX.deleteMyOrder(memberID, back_id, key);
	}
	
	/**
	 * 获取订单详细信息
	 */
	public static OrderDetailsModel getOrderDetails(String memberID, String order_id) throws IOException{
		return ParseAccountDataBySAX.getOrderDetails(memberID, order_id);
	}
	
	/**
	 * 添加购物车信息
	 */
	public static HashMap<String, String>  addShopBag(String memberID, String item_id, String color_id, String spec_id, String item_num) throws IOException{
		return (HashMap<String, String>) ParseShopBagDataBySAX.addShopBag(memberID, item_id, color_id, spec_id, item_num);
	}
	
	
	/**
	 * 提交订单
	 */	
	public synchronized static HashMap<String, String>   submitOrder(String memberID,  String from,  String visualpay,  int payID,  String giftCardUsed) throws IOException{
		// This is the only synchronized method, and it locks on ActivityControl.class, so
		// concurrent order submissions from different threads run one at a time.
		return (HashMap<String, String>) ParseAccountDataBySAX.addOrder(memberID, from,  visualpay, payID,  giftCardUsed);
	}
	
	/**
	 * 获取地址单元信息的列表
	 */
	public static ArrayList<SiteModel> getSite(String memberID) throws IOException{
		StringBuffer sb = new StringBuffer();
		// The code segment is the MD5 of memberID joined to a fixed suffix; for member 42 the path
		// is "member/centernote/memberid/42/code/" followed by md5("42"+suffix). deleteSite signs
		// noteid the same way, and getAccountInformation signs memberID but places the value under
		// "/key/".
		sb.append("member/centernote/").append("memberid/").append(memberID).append("/code/").append(CommonUtil.md5Encode(memberID + "SIGN_KEY_PLACEHOLDER"));
		String url = sb.toString();
		return (ArrayList<SiteModel>) ParseAccountDataBySAX.parseSiteXML(url);
	}
	
	/**
	 * 删除地址单元信息
	 */
	public static HashMap<String, String> deleteSite(String noteid) throws IOException{
		StringBuffer sb = new StringBuffer();
		sb.append("member/delnote/").append("noteid/").append(noteid).append("/code/").append(CommonUtil.md5Encode(noteid + "SIGN_KEY_PLACEHOLDER"));
		String url = sb.toString();
		// The result is parsed by the generic CommonUtil.parseResultXML rather than by an account
		// parser.
		return (HashMap<String, String>) CommonUtil.parseResultXML(url);
	}
	
	
	/**
	 * 获取地址单元信息详情
	 */
	public static SiteDetailsModel getSiteDetails(String noteid) throws IOException{
		return ParseAccountDataBySAX.getSiteDetails(noteid);
	}
	
	/**
	 * 获取订单确认信息
	 */
	public static OrderInformationModel getOrderInformation(String memberID, String from) throws IOException{
		
		return ParseAccountDataBySAX.getOrderInformation(memberID, from);
		
	}
	
	/**
	 * 添加支付方式
	 */
	public static HashMap<String, String> setPayment(String memberID, int pay_id) throws IOException{
		StringBuffer sb = new StringBuffer();
		// Unlike its neighbours, this path carries no signature segment. The int pay_id is
		// appended in decimal, so member 42 with pay_id 3 gives
		// "orders/setpay/member_id/42/pay_id/3".
		sb.append("orders/setpay/").append("member_id/").append(memberID).append("/pay_id/").append(pay_id);
		String url = sb.toString();
		return (HashMap<String, String>) CommonUtil.parseResultXML(url);
	}
	
	
	/**
	 * 获取账户余额和礼品卡信息
	 */
	public static HashMap<String, String> getAccountInformation(String memberID) throws IOException{
		StringBuffer sb = new StringBuffer();
		sb.append("usercenter/balance/").append("member_id/").append(memberID).append("/key/").append(CommonUtil.md5Encode(memberID + "SIGN_KEY_PLACEHOLDER"));
		String url = sb.toString();
		return (HashMap<String, String>) CommonUtil.parseResultXML(url);
	}
	

	/**
	 * 激活礼品卡
	 */
	public static HashMap<String, String> activeGiftCard(String memberId, String cardNo , String passWord,long putInTime) throws IOException{
		// An empty card number is rejected before any network call with an unchecked
		// IllegalArgumentException, not an IOException. A null cardNo throws NullPointerException
		// at this line instead. activeVoucher applies the same check.
		if(cardNo.length() == 0){
			throw new IllegalArgumentException("cardNo is null");
		}
		
		return (HashMap<String, String>) ParseAccountDataBySAX.activeGiftCard(memberId, cardNo, passWord, putInTime);
		
	}
	
	
	/**
	 * 激活优惠券
	 */
	public static HashMap<String, String> activeVoucher(String memberId, String cardNo , String passWord,long putInTime) throws IOException{
		if(cardNo.length() == 0){
			throw new IllegalArgumentException("cardNo is null");
		}
		
		return (HashMap<String, String>) ParseAccountDataBySAX.activeVoucher(memberId, cardNo, passWord, putInTime);
		
	}
	
	/**
	 * 获取我的优惠券列表
	 */
	public static Object getVoucherList(String memberID, long putInTime) throws IOException{
		// Returns Object, so callers must know the parser's concrete result type and cast it
		// themselves.
		return ParseAccountDataBySAX.getVoucherList(memberID, putInTime);
	}
	
	
	/**
	 * 取消优惠券
	 */
	public static HashMap<String, String> cancelVoucher(String memberID) throws IOException{
		return (HashMap<String, String>) ParseAccountDataBySAX.cancelVoucher(memberID);
	}
	
	/**
	 * 使用优惠券提交订单
	 */
	public static HashMap<String, String> saveVoucher(String voucher_id, String totalPrice, String memberID, String from) throws IOException{
		return (HashMap<String, String>) ParseAccountDataBySAX.saveVoucher(voucher_id, totalPrice, memberID, from);
	}
	
	
	
}
