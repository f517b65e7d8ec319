/*
 * Prepares photos for upload. decodeBitmapWithOrientationMax reads the image size, picks a
 * power-of-two sample and decodes. It then rotates by the EXIF angle and scales down to fit the
 * limits in one createBitmap call. saveToFile2 writes a bitmap as a JPEG named by a timestamp.
 */
package com.jalvevex.yuan_tai.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理(上传前压缩)
 */
public class ImageUtils {

	/**
	 * 按最大宽高解码图片,并按EXIF方向旋转
	 */
	public static Bitmap decodeBitmapWithOrientationMax(String path, int maxWidth, int maxHeight) {
		// 先只读尺寸
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int degree = getDegree(path);
		// 旋转90/270度时宽高互换
		boolean swap = degree == 90 || degree == 270;
		// Width and height are taken as they will be after rotation, so the limits apply to the
		// upright image.
		int width = swap ? options.outHeight : options.outWidth;
		int height = swap ? options.outWidth : options.outHeight;
		int sampleSize = 1;
		// The sample doubles while halving once more would still reach a limit. For a 4000x3000
		// image with limits 1280x720: at 1, 2000 ≥ 1280 gives 2; at 2, 750 ≥ 720 gives 4; at 4,
		// both 500 and 375 fall short, so decoding gives 1000x750.
		while (width / (sampleSize * 2) >= maxWidth || height / (sampleSize * 2) >= maxHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		// A failed decode, as for a missing or unreadable file, returns null before any rotation.
		if (bitmap == null) {
			return null;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		int w = swap ? bitmap.getHeight() : bitmap.getWidth();
		int h = swap ? bitmap.getWidth() : bitmap.getHeight();
		// Capped at 1 so small images are never enlarged. Continuing the example, 1000x750 gives
		// min(1.28, 0.96) = 0.96, an upright 960x720.
		float scale = Math.min(1f, Math.min((float) maxWidth / w, (float) maxHeight / h));
		matrix.postScale(scale, scale);
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		// createBitmap can return the source itself when nothing changes, so the source is
		// recycled only when a new bitmap was made.
		if (result != bitmap) {
			bitmap.recycle();
		}
		return result;
	}

	/**
	 * 读取EXIF中的旋转角度
	 */
	private static int getDegree(String path) {
		try {
			int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
				default:
					return 0;
			}
		} catch (IOException e) {
			// An unreadable EXIF block is treated as no rotation.
			return 0;
		}
	}

	/**
	 * 以JPEG(质量90)保存到dir下,文件名为当前时间
	 */
	public static File saveToFile2(String dir, boolean recycle, Bitmap bitmap) throws IOException {
		File folder = new File(dir);
		folder.mkdirs();
		File file = new File(folder, System.currentTimeMillis() + ".jpg");
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			// The stream is closed even when compress throws. The bitmap is recycled only after
			// the write completes, and only when recycle is true.
			out.close();
		}
		if (recycle) {
			bitmap.recycle();
		}
		return file;
	}
}
