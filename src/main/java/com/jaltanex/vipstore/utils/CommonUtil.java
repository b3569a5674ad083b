/*
 * Gathers the static helpers the app's screens share: XML status replies turned into maps, image
 * download and caching, countdown and time formatting, login and registration checks, and common
 * dialogs and string tools. A request goes from parseResult or parseResultXML to
 * ConnectionReadStream for a stream, then through a parser from getSAXParser into
 * ResultXMLHandler, which returns a flat map of known tag values. An image request in
 * asyncDownloadImage is served from CacheManage when the file exists; otherwise a worker thread
 * downloads it, scales it with createScaledBitmap and posts it to a Handler on the caller's
 * thread. That Handler writes the cache and displays the image through refreshBitmap. The input
 * checks report each failure in a dialog from commonDialog. The only mutable shared state is the
 * stacks set; nested classes hold string constants for tab ids, screen ids and intent flags.
 */
package com.jaltanex.vipstore.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltanex.vipstore.activity.R;
import com.jaltanex.vipstore.cache.CacheManage;
import com.jaltanex.vipstore.model.TabStack;
import com.jaltanex.vipstore.net.ConnectionReadStream;
import com.jaltanex.vipstore.uicontrol.GroupControl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParser;

public class CommonUtil {

	public static final float TARGET_HEAP_UTILIZATION = 0.75f;

	/** 首次使用标记文件名 */
	public static final String FIRST_USE = ".sdgasfw4t3fg";

	/** key值销售渠道Android_APP */
	public final static String FROM_SITE = "Android_APP";

	/**
	 * Base prefix for the relative path that checkIsFirstUse builds; the two are joined with no
	 * separator added.
	 */
	public static final String PREURL = "http://m.shop.example/android";

	/** 全局存放TabStack实例的set集合 */
	private static Set<TabStack> stacks = new HashSet<TabStack>();

	/**
	 * 添加TabStack实例到集合
	 * 
	 * @param stack
	 *            对象
	 */
	public static void setStack(TabStack stack) {
		// Only this method touches the private stacks set, and nothing here ever removes from it.
		// Because it is a HashSet, adding a stack that is already present, by its equals and
		// hashCode, changes nothing.
		stacks.add(stack);
	}

	/**
	 * 反射请求结果给各个对应的model集合类的属性赋值
	 * 
	 * @param methodPostfixName
	 *            as：message（调用setmessage）
	 * @param clz
	 *            as：String.class
	 * @param param
	 *            as：message
	 */
	public static void setModelFields(Object receiver, String methodPostfixName,
			Class<?> clz, String param) {
		Class<?> receiverClass = receiver.getClass();

		try {
			// The setter is found by name "set" plus the postfix, with exactly one parameter of
			// type clz. For example, postfix "Message" with String.class calls setMessage(String).
			// getMethod sees only public methods, inherited ones included. param is always passed
			// as a String, so clz must accept a String or invoke fails. Every failure is only
			// printed and the receiver is left unchanged.
			Method method = receiverClass.getMethod(
					"set" + methodPostfixName, clz);
			method.invoke(receiver, param);

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 首字母转为大写
	 */
	public static String changeFirstToUpper(String param) {
		// Upper-cases only the first character, so "message" becomes "Message". param must be at
		// least one character long, because substring(0, 1) throws on an empty string.
		return new StringBuilder(String.valueOf(param.substring(0, 1)
				.toUpperCase())).append(param.substring(1)).toString();
	}

	/**
	 * 获取自带xmlpull解析器
	 */
	public static XmlPullParser getParser() {
		return Xml.newPullParser();
	}

	/**
	 * 获取SAXParser解析器
	 */
	public static SAXParser getSAXParser() {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// Namespace awareness makes the parser fill in localName, which ResultXMLHandler uses as
		// the tag key.
		spf.setNamespaceAware(true);
		try {
			// 禁止解析外部实体
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// If the factory rejects either feature, the exception is ignored and the parser keeps
			// its default entity handling.
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			// 解析器不支持时沿用默认设置
		}
		// Stays null when the factory cannot build a parser; callers receive that null.
		SAXParser parser = null;
		try {
			parser = spf.newSAXParser();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return parser;
	}

	/**
	 * 返回请求流，参数为要连接的URL地址拼接部分与请求方式
	 * 
	 * @param appendUrl
	 * @throws IOException
	 */
	public static InputStream getStream(String appendUrl, String method)
			throws IOException {
		return ConnectionReadStream.getRequestStream(appendUrl, method);
	}

	/**
	 * 由ＷＳ返回的结果开始解析xml数据，返回一个map集合，map集合中保存的是各个TAG的具体值
	 * 
	 * @throws IOException
	 */
	public static Map<String, String> parseResult(String urlStr, String param)
			throws IOException {

		printOut("urlStr: " + urlStr + " param: " + param);

		SAXParser parser = getSAXParser();
		ResultXMLHandler handler = new ResultXMLHandler();
		// The reply is read from a POST with param as the request data; an IOException from the
		// connection propagates to the caller.
		InputStream is = ConnectionReadStream.getStream(urlStr, "POST", param);

		try {
			// A SAXException is only printed. The handler's map is still returned, holding
			// whatever was collected before parsing stopped.
			parser.parse(is, handler);
			is.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getResult();
	}

	/**
	 * 解析由接口请求回来的XML格式返回值，返回具体的结果集合Map。
	 * 
	 * @param appendUrl
	 * @throws IOException
	 */
	public static Map<String, String> parseResultXML(String appendUrl)
			throws IOException {
		SAXParser parser = CommonUtil.getSAXParser();
		ResultXMLHandler handler = new ResultXMLHandler();
		// Same flow as parseResult, but the stream comes from a URL fragment sent as POST with no
		// separate parameter string.
		InputStream is = CommonUtil.getStream(appendUrl, "POST");

		try {
			parser.parse(is, handler);
			is.close();
		} catch (SAXException e) {
			e.printStackTrace();
		}

		return handler.getResult();
	}

	/**
	 * 把秒数转换为时间字符串
	 * 
	 * @param times
	 *            要处理的时间秒数
	 * @param contain
	 *            传入要处理的时间是否包含天
	 */
	public static String dealTime(long times, boolean contain) {
		// Splits whole seconds into days, hours, minutes and seconds. For example, 90061 gives 1
		// day, with remainder 3661, which is 1 hour, 1 minute and 1 second. With contain true that
		// yields "1 天 ,01:01:01".
		long day = times / 86400;
		long hours = times % 86400 / 3600;
		long minutes = times % 86400 % 3600 / 60;
		long second = times % 86400 % 3600 % 60;
		String dayStr = String.valueOf(day);
		String hoursStr = String.valueOf(hours);
		String minutesStr = String.valueOf(minutes);
		String secondStr = String.valueOf(second);
		// Hours, minutes and seconds are always below 100 here, so padding single digits to two
		// gives fixed-width fields. The day count is left unpadded.
		hoursStr = timeStrFormat(hoursStr);
		minutesStr = timeStrFormat(minutesStr);
		secondStr = timeStrFormat(secondStr);

		String returnString = "";
		if (contain) {
			returnString = dayStr + " 天 ," + hoursStr + ":" + minutesStr + ":" + secondStr;
		} else {
			returnString = hoursStr + ":" + minutesStr + ":" + secondStr;
		}
		return returnString;
	}

	/**
	 * 把一个数字转换为正常的时间格式00:01:23
	 * 
	 * @param timeStr
	 */
	private static String timeStrFormat(String timeStr) {
		// 长度处理，如果为1前面添加0
		int len = timeStr.length();
		// Only a single character gets a leading zero, so "7" becomes "07"; longer strings are
		// returned unchanged.
		switch (len) {
		case 1:
			timeStr = "0" + timeStr;
			break;
		default:
			break;
		}
		return timeStr;
	}

	/**
	 * 网络连接判断
	 * 
	 * @param context
	 * @return 有可用网络返回1，否则返回0
	 */
	public static int isConnected(Context context) {
		ConnectivityManager connection = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connection.getActiveNetworkInfo();
		// Returns 1 only when an active network exists and reports itself available; no active
		// network gives 0.
		return network != null && network.isAvailable() ? 1 : 0;

	}

	/**
	 * 根据传入的字符串使用MD5加密成32位的密文返回
	 * 
	 * @param str
	 */
	public static String md5Encode(String str) {
		StringBuffer sb = new StringBuffer();
		try {
			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so the digest depends on that encoding
			// for non-ASCII input.
			algorithm.update(str.getBytes());
			byte[] messageDigest = algorithm.digest();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF stops negative bytes from sign-extending into eight hex
				// digits.
				String temp = Integer.toHexString(0xFF & messageDigest[i]);
				// Bytes below 0x10 give one hex digit, so a zero is prepended. All 16 digest bytes
				// then give exactly 32 characters.
				if (temp.length() == 1) {
					sb.append("0");
				}
				sb.append(temp);
			}
		} catch (Exception ex) {
		}

		// If the digest algorithm throws, the exception is swallowed and whatever was built so far
		// is returned.
		return sb.toString();
	}

	/**
	 * 把输入流转换为byte数组
	 * 
	 * @param is
	 */
	public static byte[] streamToByte(InputStream is) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		byte[] temp = new byte[1024];
		try {
			int len = 0;
			// Reads in 1 KB chunks until read returns -1. The stream is not closed here; that is
			// left to the caller.
			while ((len = is.read(temp)) != -1) {
				baos.write(temp, 0, len);
			}
		} catch (IOException e) {
			// On a read error the bytes collected before the failure are still returned.
			printException(e);
		}
		return baos.toByteArray();
	}

	/**
	 * 倒计时文本设置。
	 * 
	 * @param chro
	 * @param timeLong
	 * @param currentTime
	 */
	public static void setCalculagraph(final Chronometer chro, long timeLong,
			long currentTime) {
		// The base is the end moment in epoch seconds: currentTime is in milliseconds and timeLong
		// in seconds. For example, currentTime 1,000,000 ms with timeLong 3600 gives base 4600.
		chro.setBase(currentTime / 1000 + timeLong);
		chro.start();
		chro.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
			@Override
			public void onChronometerTick(Chronometer chronometer) {
				// The listener overwrites the chronometer's own text on every tick. Continuing the
				// example, at 1,600,000 ms the remaining time is 4600 − 1600 = 3000 s, shown as "0
				// 天 ,00:50:00".
				long remaining = chronometer.getBase() - System.currentTimeMillis() / 1000;
				// Once the end moment is reached or passed, a fixed zero string is shown instead
				// of a negative time.
				if (remaining <= 0) {
					// 时间到,正常拼接输出结果
					chro.setText("0 天 , 00:00:00");
				} else {
					chro.setText("" + CommonUtil.dealTime(remaining, true));
				}
			}
		});
	}

	/**
	 * 构造中线TextView
	 */
	public static void setMiddleLine(TextView textView) {
		// setFlags replaces the whole paint flag set with only the strike-through flag, rather
		// than adding it to the existing flags.
		textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
	}

	/**
	 * 当异步加载图片成功的时候调用此方法，改变ivew控件中的图片值
	 * 
	 * @param adapter
	 *            传入adapter变量做判断，如果不为空则调用此变量的notifyDataSetChanged
	 * @param view
	 *            传入要改变背景的view
	 * @param loadingbar
	 *            传入要隐藏的loadingbar
	 * @param bitmap
	 *            传入要设置的图片
	 */
	public synchronized static void refreshBitmap(BaseAdapter adapter,
			ImageView view, ProgressBar loadingbar, Bitmap bitmap) {

		// The progress bar is optional; callers that show a cached image without one pass null.
		if (loadingbar != null) {
			loadingbar.setVisibility(View.GONE);
		}

		// The image view is made visible before the bitmap is set, because callers may have hidden
		// it while loading.
		view.setVisibility(View.VISIBLE);
		view.setImageBitmap(bitmap);

		// The adapter is optional. When one is given, the whole list is asked to rebuild its
		// views.
		if (adapter != null) {
			// 通知适配器更新数据,整体重新生成view使用
			adapter.notifyDataSetChanged();
		}
	}

	/** 使用线程池异步下载图片 */
	public static void poolAsyncDownloadImage(BaseAdapter adapter,
			ImageView view, ProgressBar loadingbar, String fileName,
			String imageUrl, Handler handler) {
		// The download runs on the shared executor from ThreadPoolUtil; DownloadThreadUtil
		// receives the URL, file name, bar, view and handler.
		ThreadPoolUtil.getExecutor().execute(new DownloadThreadUtil(imageUrl, fileName,
				loadingbar, view, handler));
	}

	public static void asyncDownloadImage(final Context context,
			final String fileName, final ImageView view,
			final ProgressBar bar, final String imageUrl,
			final int defaultSourceID) {

		System.gc();
		// 图片控件记住当前等待的图片，被复用的行不显示之前那一项迟到的图片
		view.setTag(fileName);

		// 创建一个Handler
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The check is made once and reused, so both hiding the bar and showing the image
				// depend on the view still waiting for this file.
				boolean current = fileName.equals(view.getTag());
				if (current) {
					bar.setVisibility(View.GONE);
				}

				if (msg != null) {
					// The failure paths send an empty message, whose obj is null. Such a message
					// only hides the bar.
					Bitmap bitmap = (Bitmap) msg.obj;

					// 下载成功时缓存并显示图片
					if (bitmap != null) {
						// 下载的图片缓存到sd卡
						try {
							// The image is written to the cache even when the view has moved on,
							// so a later request for the same file finds it.
							CacheManage.writeCacheFile(context,
									fileName, ConvertUtil.bitmapToByte(bitmap));
						} catch (IOException e) {
							printException(e);
						}

						if (current) {
							// The bitmap is shown by reading it back from the cache rather than
							// using the downloaded object directly.
							refreshBitmap(null, view, null, CacheManage.getImageCacheFile(fileName));
						}
					}
				}
			}
		};

		// 判断sd卡是否存在此图片，存在则不进行联网加载
		if (CacheManage.exists(fileName)) {
			// A cache hit skips the network and the Handler entirely and hides the bar straight
			// away.
			CommonUtil.refreshBitmap(null, view, bar, CacheManage.getImageCacheFile(fileName));
		} else {
			new Thread(new Runnable() {
				@Override
				public void run() {
					
					try {
						InputStream is = ConnectionReadStream
								.getImageStream(imageUrl);
						// A stream that cannot be decoded gives a null bitmap, which is reported
						// like an I/O failure.
						Bitmap bitmap = BitmapFactory.decodeStream(is);
						is.close();
						if (bitmap == null) {
							handler.sendEmptyMessage(0);
						} else {
							// Scaling happens on the worker thread, so the Handler only receives
							// the final-size bitmap.
							bitmap = CommonUtil.createScaledBitmap(bitmap, defaultSourceID);
							Message msg = new Message();
							msg.obj = bitmap;
							handler.sendMessage(msg);
						}
					} catch (IOException e) {
						handler.sendEmptyMessage(0);
					}

				}
			}).start();

		}

	}

	public static Bitmap createScaledBitmap(Bitmap bitmap, int defaultSourceID) {
		Bitmap outbmp = null;
		// The placeholder drawable id picks the target size. For example, product_info_mainview
		// scales to 250×320 with filtering.
		switch (defaultSourceID) {
		case R.drawable.product_info_bigimage:
			outbmp = Bitmap.createScaledBitmap(bitmap, 350, 448, true);
			break;

		case R.drawable.product_info_mainview:
			outbmp = Bitmap.createScaledBitmap(bitmap, 250, 320, true);
			break;

		case R.drawable.productlist_imageshow_background:
			outbmp = Bitmap.createScaledBitmap(bitmap, 70, 85, true);
			break;

		case R.drawable.goods_background:
			outbmp = Bitmap.createScaledBitmap(bitmap, 320, 75, true);
			break;

		default:
			// Any other id returns the original bitmap unscaled.
			outbmp = bitmap;
			break;
		}
		return outbmp;
	}

	/**
	 * 提示用户尚未登录，点击登录跳转到帐户页
	 */
	public static void showDialog(Context context, boolean cancelable) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("提示").setMessage("您还没有登录").setPositiveButton("登录",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Pressing the login button switches the tab group to the account tab.
						GroupControl.setCheckedRadio(TabID.TAB_ACCOUNT);
					}
				}).setCancelable(cancelable);
		dialog.show();
	}

	public static void commonDialog(Context context, String title,
			String msg, String button, String negativeTagName) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Each null argument falls back to a default: the title becomes "提示", the message becomes
		// a generic failure text, and the button text becomes "确定".
		if (title != null) {
			builder.setTitle(title);
		} else {
			builder.setTitle("提示");
		}
		if (msg != null) {
			builder.setMessage(msg);
		} else {
			builder.setMessage("提交失败，请重试！");
		}
		if (button != null) {
			// The listeners are empty, so pressing either button only dismisses the dialog.
			builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
				}
			});
		} else {
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
				}
			});
		}
		// The negative button is added only when a label is given.
		if (negativeTagName != null) {
			builder.setNegativeButton(negativeTagName,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
		}
		builder.show();
	}

	/**
	 * 发送邮件去分享商品
	 * 
	 * @param context
	 */
	public static void sendEmail(Context context) {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		// A chooser is used, so the user picks which app sends the share text from the string
		// resources.
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "一起来优选网看看吧");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, context
				.getResources().getString(R.string.shareContent));
		context.startActivity(Intent.createChooser(emailIntent,
				"Sending mail..."));
	}

	/**
	 * 公共异步信息提示框，可自定义标题与消息提示内容
	 * 
	 * @param context
	 *            当前Activity的Context
	 * @param msg
	 *            提示框的消息内容
	 */
	public static ProgressDialog commonProgressDialog(Context context,
			String title, String msg, boolean cancelable) {
		ProgressDialog dialog = new ProgressDialog(context);
		if (title != null) {
			dialog.setTitle(title);
		}
		if (msg != null) {
			dialog.setMessage(msg);
		} else {
			dialog.setMessage("请稍候...");
		}
		dialog.setCancelable(cancelable);
		// The dialog is returned without being shown; the caller must show and dismiss it.
		return dialog;
	}

	/**
	 * 检测登录信息
	 * 
	 * @param context
	 */
	public static boolean checkLogin(final Context context, String UserName,
			String Password) {
		boolean flag = false;
		// The user-name check runs first, and && skips the password check when it fails. At most
		// one failure dialog appears. Passing false skips the confirmation comparison.
		if (checkUser(context, UserName) &&
				checkPassword(context, Password, "", false)) {
			flag = true;
		}
		return flag;
	}
	
	/**
	 * 注册信息验证
	 * 
	 * @param context
	 */
	public static boolean checkRegister(final Context context, 
			String UserName, String Password, String ConfirmPassword) {
		boolean flag = false;
		// The empty case must be tested before isNumber, because isNumber("") returns true.
		if ("".equals(UserName)) {
			commonDialog(context, "提示", "请输入手机号！",
					"确定", null);
		} else if (!isNumber(UserName)) {
			commonDialog(context, "提示", "请输入正确的手机号码注册！",
					"确定", null);
		} else {
			flag = checkPassword(context, Password, ConfirmPassword, true);
		}
		return flag;
	}

	/**
	 * 检测用户名合法性
	 * 
	 * @param context
	 */
	private static boolean checkUser(Context context, String UserName) {
		boolean flag = false;
		if ("".equals(UserName)) {
			commonDialog(context, "提示", "请输入用户名！",
					"确定", null);
		} else{
			flag = true;
		}
		return flag;
	}

	/**
	 * 检测密码合法性
	 * 
	 * @param context
	 * @param isCheckConfirm
	 *            是否包含确认密码的判断，登录与重设密码时使用直接传入false即可
	 */
	public static boolean checkPassword(final Context context,
			String Password, String ConfirmPassword, boolean isCheckConfirm) {
		// Checks run in a fixed order and stop at the first failure, which shows its own dialog.
		// For example, "abc" passes the character check but fails the six-character minimum.
		// Password must be non-null, since the later checks call methods on it.
		boolean flag = false;
		// 密码不为空验证
		if ("".equals(Password)) {
			commonDialog(context, "提示", "请输入密码！",
					"确定", null);
		}
		// 密码字母数字组合正则表达式
		else if (!dealSpecialChar(Password)) {
			commonDialog(context, "密码输入不合法", "请输入数字与字母组合！",
					"确定", null);
		}
		// 密码位数判断
		else if (Password.length() < 6) {
			commonDialog(context, "提示", "请输入6 位以上密码！",
					"确定", null);
		} else if (isCheckConfirm && !Password.equals(ConfirmPassword)) {
			commonDialog(context, "提示", "密码两次输入不一致，请重新输入！",
					"确定", null);
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * 用于显示不合法信息等信息提示
	 * 
	 * @param context
	 * @param Msg
	 */
	public static void showToast(Context context, String Msg) {
		Toast toast = Toast.makeText(context, Msg, Toast.LENGTH_SHORT);
		// Shown near the top of the screen, offset 380 pixels down.
		toast.setGravity(Gravity.TOP, 0, 380);
		toast.show();
	}

	/**
	 * 处理密码合法获取，未通过的返回false，用于登录密码判断
	 * 
	 * @param inString
	 */
	private static boolean dealSpecialChar(String inString) {
		// Every ASCII letter or digit matches one of the classes, so repeated replacement removes
		// them all. Only other characters remain. The result is true for any mix of letters and
		// digits, including only one kind, and for an empty string.
		String str = inString.replaceAll("[a-z]*[A-Z]*[0-9]*", "");
		boolean is = false;
		if (str.length() == 0) {
			is = true;
		}
		return is;
	}

	/**
	 * 判断是否是纯数字组成
	 */
	public static boolean isNumber(String inString) {
		// Deleting every digit leaves nothing only for an all-digit string. An empty string also
		// returns true.
		String str = inString.replaceAll("[0-9]*", "");
		boolean is = false;
		if (str.length() == 0) {
			is = true;
		}
		return is;
	}

	/**
	 * 去除字符串中的*号、制表符和换行符
	 * 
	 * @param time
	 */
	public static String regString(String time) {
		Pattern p = Pattern.compile("\\*|\r|\t|\n");
		// Removes every asterisk, carriage return, tab and newline.
		return p.matcher(time).replaceAll("");
	}

	/**
	 * 截取图片拼接字符串
	 * 
	 * @param urlString
	 */
	public static String splitImageUrlString(String urlString) {
		// All slashes are removed first, so the number is cut out of one joined string.
		urlString = urlString.replaceAll("/", "");// 过滤"/"
		int i = urlString.indexOf("goods");
		// Skips the five characters of "goods". For example, "/images/goods/12345/middle.jpg"
		// becomes "imagesgoods12345middle.jpg"; "goods" starts at 6, so the cut runs from 11 up to
		// "middle.jpg" at 16, giving "12345".
		int parsingGoodsNum = i + 5;
		String GoodsNum = urlString.substring(parsingGoodsNum,
				urlString.indexOf("middle.jpg"));
		return GoodsNum;
	}

	/**
	 * 处理为null的字符串
	 * 
	 * @param value
	 */
	public static String dealNullStr(String value) {
		return value == null ? "" : value;
	}

	/**
	 * Ids for the tabs in the tab group; TAB_ACCOUNT is the id showDialog selects.
	 */
	public final class TabID {

		/** 店铺主页 */
		public static final String TAB_VIPSTORE = "tabVIPStore";

		/** 即将销售 */
		public static final String TAB_COMINGSOON = "tabComingSoon";

		/** 收藏夹 */
		public static final String TAB_FAVORATE = "tabFavorate";

		/** 购物袋 */
		public static final String TAB_SHOPBAG = "tabShopBag";

		/** 我的帐户-个人中心 */
		public static final String TAB_ACCOUNT = "tabAccount";
	}

	/**
	 * String ids for screens; only their distinct values matter to the code that uses them.
	 */
	public final class ScreenID {

		/** 用户中心主页 */
		public static final String USER_CENTER_ACTIVITY = "userCenterActivity";

		/** 代金券页面 */
		public static final String USE_ACTIVITY = "useActivity";

		/** 发票信息页 */
		public static final String USE_INVOICES_ACTIVITY = "useInvoicesActivity";

		/** 送礼卡页 */
		public static final String GIFT_CARD_ACTIVITY = "giftCardActivity";

		/** 联系方式页 */
		public static final String CONTACT_LIST_ACTIVITY = "contactListActivit";

		/** 更多详情页 */
		public static final String MORE_DETAILS_ACTIVITY = "moreDetailsActivity";

		/** 退货页 */
		public static final String RETURN_PRODUCTS_ACTIVITY = "returnproductsActivity";

		/** 送货地址页 */
		public static final String DISTRIBUTION_ACTIVITY = "distributionActivity";

		/** 个人信息页 */
		public static final String USER_INFORMATION_ACTIVITY = "userInformationActivity";

		/** 收货人页 */
		public static final String CONSIGNEE_ACTIVITY = "consigneeActivity";

		/** 修改登录密码页 */
		public static final String SET_NEW_PASSWORD_ACTIVITY = "setnewaasswordActivity";
		
		/** 注册成功，验证手机 */
		public static final String PRESSENT_VERIFICATION_ACTIVITY = "pressentverificationActivity";
		
		/** 我的订单 */
		public static final String ORDER_INFORMATION_ACTIVITY = "orderInformationActivity";
		
		/** 订单详细页面 */
		public static final String ORDER_DETAILS_ACTIVITY = "orderDetailsActivity";
		
		/** 即将销售 */
		public static final String COMINGSOON_ACTIVITY = "comingSoonActivity";

		/** 注册 */
		public static final String REGISTER_VIPSTORE_ACTIVITY = "registervipstoreActivity";

		/** 分享到类型选择页 */
		public static final String SHARE_SELECT_ACTIVITY = "shareSelectActivity";

		/** 检测支付手机 */
		public static final String CHECK_PASS_ACTIVITY = "checkpassActivity";

		/** 帐户消息 */
		public static final String ACCOUNT_MESSAGE_ACTIVITY = "accountmessageActivity";

		/** 帐户信息 */
		public static final String ACCOUNT_INFORMATION_ACTIVITY = "accountinformationActivity";

		/** 支付宝类型 */
		public static final String ALIPAY_ACTIVITY = "alipayActivity";

		/** 代销券页 */
		public static final String GIFT_VOUCHERS_ACTIVITY = "giftVouchersActivity";

		/** 发票信息页 */
		public static final String INVOICES_ACTIVITY = "invoicesActivity";

		/** 我的订单页 */
		public static final String MY_ORDER_ACTIVITY = "myOrderActivity";

		/** 付款方式信息页 */
		public static final String PAYMENT_ACTIVITY = "paymentActivity";

		/** 发送Email 页 */
		public static final String SEND_EMAIL_ACTIVITY = "sendEmailActivity";

		/** 收藏页 */
		public static final String FAVORITE_ACTIVITY = "favoriteActivity";

		public static final String TRADE_DESCRIPTION_ACTIVITY = "tradedescriptionsActivity";

		/** 商品大图页 */
		public static final String BIG_IMAGE_ACTIVITY = "bigImageActivity";

		/** 商品详情页 */
		public static final String PRODUCT_DETAILS_ACTIVITY = "productDetailsActivity";
		
		/** 闪购 */
		public static final String SPECIAL_PRODUCT_ACTIVITY = "specialProductActivity";
		
		/** 店铺主页 */
		public static final String VIP_STORE_ACTIVITY = "vipStoreActivity";
		
		/** 购物袋页 */
		public static final String SHOP_BAG_ACTIVITY = "shopBagActivity";
		
		/** 活动 */
		public static final String SITE_DETAILS_ACTIVITY = "siteDetailsActivity";
		
		/** 更多 - 活动 */
		public static final String SITE_INFORMATION_ACTIVITY = "siteInformationActivity";
		
		/** 更多 - 关于 */
		public static final String ABOUT_VIPSTORE_ACTIVITY = "aboutVipStoreActivity";
		
		/** 更多 - 发短信 */
		public static final String SEND_SMS_ACTIVITY = "sendSmsActivity";
		
		/** 更多 - 发信息 */
		public static final String SEND_MESSAGE_ACTIVITY = "sendmessageActivity";

	}

	/**
	 * Collects the text of a fixed list of reply tags into a map. The map is created in
	 * startDocument, so getResult returns null until parsing has begun.
	 */
	private static class ResultXMLHandler extends DefaultHandler {

		String tag = null;

		String data = null;

		HashMap<String, String> param = null;

		public HashMap<String, String> getResult() {
			return param;
		}

		public void startDocument() throws SAXException {
			param = new HashMap<String, String>();
		}

		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			// Each new element resets the buffer, so text from a previous element never carries
			// over.
			this.tag = localName;
			this.data = "";
		}

		public void characters(char[] ch, int start, int length)
				throws SAXException {
			// The parser may deliver one element's text in several pieces. The buffer accumulates
			// them and each call overwrites the map entry, so the last put holds the full, cleaned
			// text.
			data += new String(ch, start, length);
			data = regString(data);

			// Only these exact, case-sensitive names are stored. A tag that repeats in the reply
			// keeps its last value.
			if ("status".equals(tag)) {
				
				param.put(tag, data);
				
			} else if ("message".equals(tag)) {
			
				param.put(tag, data);
				
			} else if ("statusCode".equals(tag)) {
			
				param.put(tag, data);
			
			} else if ("description".equals(tag)) {
			
				param.put(tag, data);
			
			} else if ("Message".equals(tag)) {
			
				param.put(tag, data);
			
			} else if ("StatusCode".equals(tag)) {
			
				param.put(tag, data);
			
			} else if ("descrtiption".equals(tag)) {
			
				param.put(tag, data);
			
			} else if ("StatusNumber".equals(tag)) {
			
				param.put(tag, data);
			
			} else if ("OrderId".equals(tag)) {
			
				param.put(tag, data);
			
			} else if ("OrderPay".equals(tag)) {
			
				param.put(tag, data);
			
			} else if ("InitCreditTrue".equals(tag)) {
			
				param.put(tag, data);
			
			} else if ("MemberRed".equals(tag)) {
			
				param.put(tag, data);
			
			} else if ("Paid_all".equals(tag)) {
			
				param.put(tag, data);
			
			} else if ("Paid_ness".equals(tag)) {
			
				param.put(tag, data);
			}

		}

		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			// Clearing the tag means whitespace between a closing tag and the next opening tag is
			// never stored.
			tag = null;
			data = "";
		}
	}

	/**
	 * 跳转标示常量
	 */
	public static class IntentFlags {
		/**
		 * Flag strings passed between screens to mark the registration, retrieval and binding
		 * flows.
		 */
		public static final String FLAG_REGIST = "regist";
		public static final String FLAG_RETREIVE = "retrieve";
		public static final String FLAG_BIND = "bind";
	}

	/**
	 * 异常输出，当前不做处理
	 * 
	 * @param e
	 */
	public static void printException(Exception e) {
	}

	/**
	 * 调试输出，当前不做处理
	 * 
	 * @param object
	 */
	public static void printOut(Object object) {
	}

	/**
	 * 第一次使用判断
	 */
	public static void checkIsFirstUse(Context context) {
		// The path's key is the MD5 hex of FROM_SITE joined with a fixed suffix, computed through
		// md5Encode.
		String urlStr = "member/togtherloading/togther/" + FROM_SITE + "/key/"
				+ CommonUtil.md5Encode(FROM_SITE + "shop.example.togther");

		// The request is made only while the marker file is absent.
		if (!SDCardOperater.getFileExists(CommonUtil.FIRST_USE)) {// 判断本地有没有输出文件
			try {
				URL url = new URL(PREURL + urlStr);
				HttpURLConnection conn;
				conn = (HttpURLConnection) url.openConnection();
				// Only the connect time is limited, to 5 seconds; reading has no timeout set here.
				conn.setConnectTimeout(5000);// 设置超时间时间
				conn.setRequestProperty("Charset", "UTF-8");
				conn.setRequestMethod("GET");
				// The marker is created only on HTTP 200, so a failed or non-OK request is
				// repeated on the next call.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					SDCardOperater.createFile(CommonUtil.FIRST_USE);
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
}
