/*
 * Keeps image bytes as files under vipstore/cache on external storage, named by the caller. Every
 * path goes through getCacheFile, which yields null when SDCardOperater reports no path. Writes
 * also record the time and name with DBOperater.insertCache so the entry can be cleaned up later.
 */
package com.jaltanex.vipstore.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jaltanex.vipstore.db.DBOperater;
import com.jaltanex.vipstore.utils.SDCardOperater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缓存：以文件形式保存在SD卡vipstore目录下的cache文件夹中，写入时登记到tb_cache，供两天后清理
 */
public class CacheManage {

	/**
	 * 返回缓存文件，SD卡不可用时返回null
	 */
	private static File getCacheFile(String name) {
		String path = SDCardOperater.getSDCardPath();
		if (path == null) {
			return null;
		}
		return new File(path + "/vipstore/cache/" + name);
	}

	/**
	 * 缓存中是否存在此文件
	 */
	public static boolean exists(String name) {
		File file = getCacheFile(name);
		return file != null && file.exists();
	}

	/**
	 * 读取缓存图片，不存在时返回null
	 */
	public static Bitmap getImageCacheFile(String name) {
		if (!exists(name)) {
			return null;
		}
		// decodeFile returns null when the file cannot be decoded, so callers must handle null
		// even when exists was true.
		return BitmapFactory.decodeFile(getCacheFile(name).getAbsolutePath());
	}

	/**
	 * 写入缓存文件并记录写入时间
	 */
	public static void writeCacheFile(Context context, String name, byte[] data)
			throws IOException {
		File file = getCacheFile(name);
		if (file == null) {
			throw new IOException("SD卡不可用");
		}
		// The mkdirs result is ignored; if the folder cannot be created, FileOutputStream throws
		// FileNotFoundException, which is an IOException.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// The finally block closes the stream even if write fails, and the database entry is added
		// only after a complete write.
		try {
			out.write(data);
		} finally {
			out.close();
		}
		DBOperater db = new DBOperater(context);
		db.insertCache(System.currentTimeMillis(), name);
		db.closeDB();
	}

	/**
	 * 删除缓存文件
	 */
	public static void deleteCacheFile(String name) {
		File file = getCacheFile(name);
		if (file != null) {
			// The boolean result is ignored, so a missing file and a failed delete both pass
			// silently.
			file.delete();
		}
	}
}
