/*
 * Opens HTTP connections for the app and hands back the response body as a stream. Both
 * convenience methods funnel into getStream, which applies the same ten-second connect and read
 * timeouts and posts an optional UTF-8 form body. The caller owns the returned stream and must
 * close it.
 */
package com.jaltanex.vipstore.net;

import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求：打开接口地址并返回响应流
 */
public class ConnectionReadStream {

	private static final int TIMEOUT = 10000;

	/**
	 * 请求接口，地址为CommonUtil.PREURL与拼接部分直接相连
	 * 
	 * @param appendUrl
	 *            如 goodshow/activitygoods
	 * @param method
	 *            GET或POST
	 */
	public static InputStream getRequestStream(String appendUrl, String method)
			throws IOException {
		return getStream(CommonUtil.PREURL + appendUrl, method, null);
	}

	/**
	 * 请求完整地址，param不为空时作为表单内容提交
	 */
	public static InputStream getStream(String urlStr, String method,
			String param) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(urlStr)
				.openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setRequestMethod(method);
		conn.setRequestProperty("Charset", "UTF-8");
		if (param != null) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(param.getBytes("UTF-8"));
			out.close();
		}
		// Any status other than 200 raises an IOException carrying the code and the URL, so
		// callers see one failure type for both network errors and unwanted responses.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + conn.getResponseCode() + " " + urlStr);
		}
		return conn.getInputStream();
	}

	/**
	 * 获取图片流
	 */
	public static InputStream getImageStream(String imageUrl) throws IOException {
		return getStream(imageUrl, "GET", null);
	}
}
