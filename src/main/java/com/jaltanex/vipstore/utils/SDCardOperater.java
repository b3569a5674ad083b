package com.jaltanex.vipstore.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import com.jaltanex.vipstore.cache.CacheManage;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Helpers for the "vipstore" folder on external storage.
 */
public class SDCardOperater {
	
	/**
	 * 检测SDCard是否存在
	 * @return boolean  true存在，false 不存在
	 */
	public static boolean isMounted(){
		//1.检测SDcard是否存在
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);//检测存在，return true
	}
	
	/**
	 * 返回SDCard默认路径
	 * @return String 默认路径
	 */
	public static String getSDCardPath(){
		// Stays null unless storage is mounted and its root is writable.
		String sPath = null ;
		//1、check sdcard exists
		//2.检测可写权限
		if(isMounted() && Environment.getExternalStorageDirectory().canWrite()){
			sPath = Environment.getExternalStorageDirectory().getPath() ;
		}
		return sPath ;
	}
	
	/**
	 * 返回SDCard  default Path 剩余空间
	 * @param path sdcard's path
	 * @return KB
	 */
	public static long getAvailableStore(String path){
		// Result is in KB. For example, 1000 available blocks of 4096 bytes give 4096000 / 1024 =
		// 4000 KB.
		StatFs sf = new StatFs(path) ;
		
		//2.检测sdcard可用空间大小
		long blockSize = sf.getBlockSize();
		long blockCount = sf.getBlockCount();
		long availableBlocks = sf.getAvailableBlocks();
		
		return (availableBlocks * blockSize) / 1024 ;
	}

	/**
	 * 创建图片文件到SDCard
	 * @param name filename
	 * @return 0 : 存在同名文件，无需下载	1、创建成功	 -1 创建失败	 2 无足够空间创建文件
	 */
	public static int saveVipstore(Context cxt,String name) throws IOException{
			// -1 is also returned when storage is not mounted or not writable, the same as a
			// missing cached bitmap.
			int saveState = -1 ;
			if(SDCardOperater.getSDCardPath() != null){
				String path = SDCardOperater.getSDCardPath() +"/vipstore";
				
				//2.创建目录
				File fileVIPStore = new File(path) ;
				if(!fileVIPStore.exists()){
					//create dir
					fileVIPStore.mkdir() ;
				}
				
				//3.检验有无空间
				if(SDCardOperater.getAvailableStore(SDCardOperater.getSDCardPath()) > 2048){
					Bitmap bitmap = CacheManage.getImageCacheFile(name);
					if(bitmap != null){
						//4.转换为字符数组
						byte[] buffer = ConvertUtil.bitmapToByte(bitmap) ;
						
						//5.写文件
						File localFile = new File(path+"/"+name+".jpg") ;
						// An existing file gives 0 and is neither rewritten nor registered in the
						// gallery.
						if(!localFile.exists()){
							//create file
							saveSysGallery(cxt,localFile.getAbsolutePath()) ;//保存至系统相册
							RandomAccessFile localRandomAccessFile = new RandomAccessFile(localFile, "rw");
							localRandomAccessFile.write(buffer);
							localRandomAccessFile.close() ;
							saveState = 1 ;//创建成功
						}else{
							saveState = 0 ;
						}
					}else{
						saveState = -1 ;//创建失败
					}
				}else{
					saveState = 2 ;//无足够空间创建文件
				}
			}
			return saveState ;
	}
	
	
	/**
	 * 将图片登记到系统相册
	 * @param cxt
	 * @param fileName
	 */
	private static void saveSysGallery(Context cxt, String fileName){
		// The path is cut to start at "/sdcard/" when that segment is present. For example,
		// "/mnt/sdcard/vipstore/a.jpg" becomes "/sdcard/vipstore/a.jpg". Otherwise the full path
		// is stored as both name and data.
		int sdcardIndex = fileName.indexOf("/sdcard/") ;
		String tempfilepath = sdcardIndex >= 0 ? fileName.substring(sdcardIndex) : fileName ;
		Uri STORAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentValues values = new ContentValues(7);
		values.put(MediaStore.MediaColumns.TITLE, "vipstore");
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, tempfilepath);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
		values.put(MediaStore.MediaColumns.DATA, tempfilepath);
		cxt.getContentResolver().insert(STORAGE_URI, values);
	}
	
	/**
	 * 创建文件夹和文件
	 * @param fileName
	 * @throws IOException
	 */
	public static void createFile(String fileName) throws IOException{
		//1.创建目录
		File fileVIPStore = new File(getSDCardPath()+"/vipstore") ;
		if(!fileVIPStore.exists()){
			//create dir
			fileVIPStore.mkdir() ;
		}
		
		//2.创建文件
		if(fileVIPStore.exists()){
			File file = new File(fileVIPStore.getAbsolutePath()+"/"+fileName) ;
			if(!file.exists()){
				file.createNewFile() ;
			}
		}
	}
	
	
	
	/**
	 * 在指定目录下检测文件是否存在
	 * @param fileName
	 * @return true 存在	false 不存在
	 */
	public static boolean getFileExists(String fileName){
		boolean result = false ;
		String sPath = getSDCardPath() ;
		// Only tests the path. It does not check itself whether storage is mounted.
		File file = new File(sPath+"/vipstore/"+fileName) ;
		if(file.exists()){
			result = true ;
		}
		return result ;
	}
}
