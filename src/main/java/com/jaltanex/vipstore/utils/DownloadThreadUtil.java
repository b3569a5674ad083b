/*
 * Downloads one image on a worker thread, decodes it to a Bitmap and hands the result to the
 * main-thread Handler as a HashMap in Message.obj. The receiver tells success from failure by
 * whether the map holds a "bitmap" key: every outcome carries the progress bar, and only a decoded
 * image adds bitmap, fileName and imageView.
 */
package com.jaltanex.vipstore.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jaltanex.vipstore.net.ConnectionReadStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * 下载图片线程实现类
 * 
 */
public class DownloadThreadUtil implements Runnable {
	/** 图片地址 */
	private String imageUrl;
	/** 图片缓存文件名 */
	private String fileName;
	/** 加载进度条 */
	private ProgressBar bar;
	/** 显示图片 */
	private ImageView imageView;
	/**
	 * 处理 主线程将图片显示
	 */
	private Handler handler;

	public DownloadThreadUtil(String imageUrl, String fileName,
			ProgressBar bar, ImageView imageView, Handler handler) {
		this.imageUrl = imageUrl;
		this.fileName = fileName;
		this.bar = bar;
		this.handler = handler;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		InputStream inputStream;
		Bitmap bitmap = null;
		HashMap<String, Object> message = new HashMap<String, Object>();
		Message msg = new Message();
		// An IOException from fetching or closing triggers exactly one retry with the same URL; if
		// that fails too, a bar-only message is still sent, so the caller can hide the progress
		// bar.
		try {
			inputStream = ConnectionReadStream.getImageStream(imageUrl);
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			// decodeStream returns null for data it cannot decode, and that case sends the same
			// bar-only map as a network failure.
			if (bitmap != null) {
				message.put("bitmap", bitmap);
				message.put("fileName", fileName);
				message.put("bar", bar);
				message.put("imageView", imageView);
			} else {
				message.put("bar", bar);
			}
			msg.obj = message;
			handler.sendMessage(msg);
		} catch (IOException e) {
			// 失败后重试一次
			try {
				inputStream = ConnectionReadStream.getImageStream(imageUrl);
				bitmap = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
				if (bitmap != null) {
					message.put("bitmap", bitmap);
					message.put("fileName", fileName);
					message.put("bar", bar);
					message.put("imageView", imageView);
				} else {
					message.put("bar", bar);
				}
				msg.obj = message;
				handler.sendMessage(msg);
			} catch (IOException e1) {
				message.put("bar", bar);
				msg.obj = message;
				handler.sendMessage(msg);
			}
		}
	}

}
