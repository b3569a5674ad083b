/*
 * Holds view data in static fields shared by the whole process: the VIP store list, one goods list
 * and one picture list keyed by category ID, one goods detail keyed by goods ID, and the favorites
 * list. Goods and picture lists live in per-kind maps stored in whichMap under "goodsList" and
 * "ImageList". The static field map is reused as scratch space by both setters and getters. Each
 * setter except setVIPStoreList keeps only its latest entry, and destroyAll empties everything.
 */
package com.jaltanex.vipstore.cache;

import com.jaltanex.vipstore.model.GoodsDetailModel;
import com.jaltanex.vipstore.model.GoodsListModel;
import com.jaltanex.vipstore.model.ImageListModel;
import com.jaltanex.vipstore.model.VIPGoodsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 视图数据缓存类
 */
public class ViewDataCache {

	// 微店列表
	private static ArrayList<VIPGoodsModel> vipstoreList;
	// 行掌柜
	private static ArrayList<GoodsListModel> goodsList;
	// 图片列表
	private static ArrayList<ImageListModel> imageList;
	//商品详情
	private static GoodsDetailModel goodsDetailModel;
	// 存放图片列表与商品列表的hashmap
	private static HashMap<String, Object> map = new HashMap<String, Object>();
	//商品详情map
	private static HashMap<String,GoodsDetailModel> goodsDetailMap= new HashMap<String,GoodsDetailModel>();
	//收藏列表map
	private static HashMap<String,ArrayList<GoodsListModel>> favoriteMap= new HashMap<String, ArrayList<GoodsListModel>>();
	// 总的map
	private static Map<String, HashMap<String, Object>> whichMap = new HashMap<String, HashMap<String, Object>>();

	public static void setVIPStoreList(ArrayList<VIPGoodsModel> _vipstoreList) {
		vipstoreList = _vipstoreList;
	}

	public static ArrayList<VIPGoodsModel> getVIPStoreList() {
		return vipstoreList;
	}

	/**
	 * 向hashmap中存入数据
	 * 
	 * @param id	分类ID
	 * @param list	行老掌柜列表
	 */
	public static void setGoodsList(final String id,final ArrayList<GoodsListModel> list) {
		// setListData empties an existing inner map before the put. For example, setGoodsList("7",
		// a) followed by setGoodsList("9", b) leaves only "9", so getGoodsList("7") then returns
		// null.
		if (whichMap.get("goodsList") == null) {
			// a map of its own, not the one the picture lists may already use
			map=setListData(id, list, null);
		}else {
			map = whichMap.get("goodsList");
			map=setListData(id, list, map);
		}
		// Needed after the first branch, where a new map was created; in the else branch the same
		// object is stored again.
		whichMap.put("goodsList", map);
	}

	/**
	 * 向hashmap中存入数据
	 * 
	 * @param id	分类ID
	 * @param list	图片列表
	 */
	public static void setImageList(String id, ArrayList<ImageListModel> list) {		
		if (whichMap.get("ImageList") == null) {
			map=setListData(id, list, null);
		}else {
			map = whichMap.get("ImageList");
			map=setListData(id, list, map);
		}
		whichMap.put("ImageList", map);
	}

	/**
	 * 获取数据
	 * @param id 分类ID
	 * @return 列表
	 */
	public static ArrayList<GoodsListModel> getGoodsList(String id) {
		// Reset first so that a missing kind or id returns null rather than the list read last
		// time.
		goodsList = null;
		if ((map = whichMap.get("goodsList")) != null) {
			// Unchecked cast; the value is whatever setGoodsList stored for this id.
			goodsList = (ArrayList<GoodsListModel>) map.get(id);
		}
		return goodsList;
	}

	/**
	 * 获取数据
	 * @param id 分类ID
	 * @return 列表
	 */
	public static ArrayList<ImageListModel> getImageList(String id) {
		imageList = null;
		if ((map = whichMap.get("ImageList")) != null) {
			imageList = (ArrayList<ImageListModel>) map.get(id);
		}
		return imageList;
	}

	/**
	 * 根据goodID存入商品详情
	 * @param model	商品详情数据
	 */
	public static void setGoodsDetailModel(String id, GoodsDetailModel model) {
		// Storing a new id clears every other entry, so only one detail is held at a time; storing
		// the same id again replaces it.
		goodsDetailModel=goodsDetailMap.get(id);
		if (goodsDetailModel==null) {
			if (!goodsDetailMap.isEmpty()) {
				goodsDetailMap.clear();
			}
			goodsDetailMap.put(id, model);
		}else {
			goodsDetailModel=model;
			goodsDetailMap.put(id, model);
		}
	}

	/**
	 * 根据goodID获取商品详情
	 * @return 商品详情
	 */
	public static GoodsDetailModel getGoodsDetailModel(String id) {
		return goodsDetailMap.get(id);
	}

	/**
	 * 向收藏夹放数据
	 * @param list
	 */
	public static void setFavoriteList(ArrayList<GoodsListModel> list) {
		// Cleared first so that a null or empty list makes getFavoriteList return null rather than
		// the previous favorites.
		if (!favoriteMap.isEmpty()) {
			favoriteMap.clear();
		}
		if (list != null && list.size() > 0) {
			favoriteMap.put("favorite", list);
		}
	}

	/**
	 * 从收藏夹取数据
	 * @return 列表
	 */
	public static ArrayList<GoodsListModel> getFavoriteList() {
		goodsList = favoriteMap.get("favorite");
		return goodsList;
	}
	
	/**
	 * 将列表数据放到Map中
	 * @param id
	 * @param obj
	 * @param listMap
	 * @return
	 */
	private static HashMap<String, Object> setListData(String id,Object obj,HashMap<String, Object> listMap){
		// Serves both list kinds; an existing map is emptied and reused, so the object stored in
		// whichMap stays the same.
		if (listMap != null) {
			if (!listMap.isEmpty()) {
				listMap.clear();
			}
			listMap.put(id, obj);
		} else {
			listMap = new HashMap<String, Object>();
			listMap.put(id, obj);
		}
		return listMap;
	}
	
	/**
	 * 清除所有
	 */
	public static void destroyAll(){
		// Clears the list object in place, so a caller still holding the list passed to
		// setVIPStoreList sees it empty.
		clear(vipstoreList);
		// 置空而不只是清空，重新进入时店铺首页才会重新请求数据
		vipstoreList = null;
		clear(goodsList);
		clear(imageList);
		clear(map);
		clear(whichMap);
		clear(goodsDetailMap);
		clear(favoriteMap);
		goodsDetailModel=null;
		System.gc();
	}
	
	/**
	 * 清除数据
	 * @param obj 数据源
	 */
	private static void clear(Object obj){
		// Only ArrayList and HashMap are emptied; null and any other type are ignored.
		if (obj !=null) {
			if (obj instanceof ArrayList) {
				((ArrayList<?>)obj).clear();
			}else if(obj instanceof HashMap){
				((HashMap<?, ?>)obj).clear();
			}
		}
	}
}
