/*
 * Encodes a Bitmap as PNG bytes; PNG is lossless, so the quality value 100 has no effect.
 */
package com.jaltanex.vipstore.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 数据转换
 */
public class ConvertUtil {

	/**
	 * Bitmap转为PNG格式的byte数组
	 */
	public static byte[] bitmapToByte(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
