/*
 * Starts the system camera for a photo or a video and points its output at a file on external
 * storage named by the current time. openCamera names a .jpg in the storage root and keeps the
 * file and its Uri in static fields, which the caller reads back through tempFile or getUri when
 * the result with code PHOTO_REQUEST_CAREMA arrives. startToVideo gets an .mp4 path under
 * Movies/CameraVideos from createMediaFile. Below API 24 the output is a file Uri, and from API 24
 * on a MediaStore row is inserted for the path and its content Uri is passed instead.
 */
package com.test.cheng.practice.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.test.cheng.practice.App;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述: 调起摄像机拍照工具类
 */

public class CameraUtil {
	public static final int PHOTO_REQUEST_CAREMA = 5;
	public static final int CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE = 6;
	/**
	 * Each openCamera call with storage mounted overwrites this field and mUri, so only the latest
	 * photo is tracked.
	 */
	public static File tempFile;
	public static Uri mUri;

	public static void openCamera(Activity activity) {
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		// 调用系统的拍照功能
		Intent intent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// 判断存储卡是否可用，存储照片文件
		if (hasSdcard()) {
			SimpleDateFormat timeStampFormat = new SimpleDateFormat(
					"yyyy_MM_dd_HH_mm_ss");
			String filename = timeStampFormat.format(new Date());
			tempFile = new File(Environment.getExternalStorageDirectory(),
					filename + ".jpg");
			if (currentapiVersion < 24){
				mUri = Uri.fromFile(tempFile);
				// 直接使用，没有缩小
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
			} else {
				ContentValues contentValues = new ContentValues(1);
				contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
				mUri = App.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
			}
		}

		// This runs even without mounted storage, in which case no EXTRA_OUTPUT is set and mUri
		// keeps its previous value.
		activity.startActivityForResult(intent,
				PHOTO_REQUEST_CAREMA);
	}
	public static Uri getUri(){
		return mUri;
	}

	public static void startToVideo(Activity activity){
		File mFile = null;
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		Uri fileUri = null;
		Intent mIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		try {
			mFile = CameraUtil.createMediaFile();
			if (mFile != null){
				fileUri = Uri.fromFile(mFile);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Below API 24, fileUri is still null when no file path could be made, and that null is
		// what gets put as the output.
		if (currentapiVersion < 24){
			mIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
			// A quality value of 1 asks the camera app for high quality video.
			mIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		} else if (mFile != null) {
			ContentValues contentValues = new ContentValues(1);
			contentValues.put(MediaStore.Video.Media.DATA, mFile.getAbsolutePath());
			// Here the resolver comes from the activity's application, while openCamera uses
			// App.getApplication().
			Uri uri = activity.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
			mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		}
		activity.startActivityForResult(mIntent,
				CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE);
	}

	public static boolean hasSdcard() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns null when storage isn't mounted or the folder can't be made, and it only builds the
	 * path without creating the file.
	 */
	public static File createMediaFile() throws IOException{
		File file = null;
		if (hasSdcard()){
			File mediaFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "CameraVideos");
			if (mediaFile.exists() || mediaFile.mkdirs()){
				String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
						.format(new Date());
				String imageFileName = "VID_" + timeStamp;
				String suffix = ".mp4";
				file = new File(mediaFile + File.separator + imageFileName + suffix);
			}
		}
		return file;
	}
}
