/*
 * Previews an image chosen through the intent's data URI and hands its path back to the caller.
 * onCreate reads the screen size and wires the button, then init resolves the URI to a file path,
 * reads the EXIF rotation, decodes the file at the screen size, rotates it, caches the result
 * against the file and shows it. It shows an error toast when the path or the bitmap is missing.
 * Pressing the button returns the path as the result data, or cancels when no path was resolved,
 * and closes the activity.
 */
package com.renvenix.x431pro.activity.golo.function;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.renvenix.golo3.control.BaseActivity;
import com.renvenix.golo3.tools.BitmapTool;
import com.renvenix.im.task.WorkTask;
import com.renvenix.padII.R;

import java.io.File;
import java.io.IOException;

public class PicturePreviewActivity extends BaseActivity implements
		View.OnClickListener {

	private Bitmap bitmap;
	Button send;
	private ProgressDialog dialog;
	private String path;
	/**
	 * Screen pixel size, passed to BitmapTool.decodeBitmap as the target size for the preview.
	 */
	private int width, height;
	/**
	 * Set when the intent carries a "bg" extra, which also changes the button text.
	 */
	private boolean isBackgroud = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.im_picture_preview);
		showDialog();
		DisplayMetrics dm = new DisplayMetrics();
		// 获取屏幕宽度
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		// 获取屏幕高度
		height = dm.heightPixels;
		// init() uses the button, so it must be looked up first
		send = (Button) findViewById(R.id.im_picture_preview_button);
		send.setOnClickListener(this);
		init();
	}

	/**
	 * 初始化页面
	 */
	protected void init() {
		path = WorkTask.uriToPath(this, getIntent().getData());
		Log.e("Sanda", path + "--");
		if (getIntent().getStringExtra("bg") != null) {
			isBackgroud = true;
			send.setText("bg_setting_string");
		}
		// A null path skips decoding and only shows the uri error.
		if (path != null) {
			int degree = readPictureDegree(path);
			bitmap = BitmapTool.decodeBitmap(path, width, height);
			// The EXIF degree is applied to the decoded bitmap so rotated photos display upright.
			Bitmap bitmap_rota = rotaingImageView(degree, bitmap);
			try {
				// A caching failure is only logged; the preview is still shown.
				WorkTask.cache(new File(path), bitmap_rota);
			} catch (Exception e1) {
				Log.e("Sanda", "Private");
				e1.printStackTrace();
			}
			if (bitmap_rota != null) {
				hideDialog();
				ImageView preview = (ImageView) findViewById(R.id.im_picture_preview_image);
				preview.setImageBitmap(bitmap_rota);
			} else {
				showError("not a image");
				Log.e("Sanda", "not a image");
			}
		} else {
			Log.e("Sanda", "uri error");
			showError("uri error");
		}
	}

	protected void showError(String aInfo) {
		Toast.makeText(this, aInfo, Toast.LENGTH_LONG).show();
	}

	protected void showDialog() {
		// The first call only creates the dialog without showing it; later calls show it if it is
		// hidden.
		if (dialog == null) {
			dialog = new ProgressDialog(this);
		} else if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	protected void hideDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.im_picture_preview_button:
			Log.i("Sanda", "click");
			// The resolved file path, not the original URI, is returned, parsed as a Uri.
			if (path != null) {
				Intent data = new Intent();
				data.setData(Uri.parse(path));
				setResult(RESULT_OK, data);
			} else {
				setResult(RESULT_CANCELED);
			}
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Only the decoded source bitmap is recycled here.
		if (bitmap != null && bitmap.isRecycled() == false) {
			bitmap.recycle();
		}
		// Dismissing before super.onDestroy keeps the dialog from outliving the activity's window.
		hideDialog();
		super.onDestroy();
	}

	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		// 旋转图片 动作
		Bitmap resizedBitmap = null;
		// A null input yields null, so a failed decode passes straight through; with angle 90 a
		// 400x300 bitmap becomes 300x400.
		if (bitmap != null) {
			// 创建操作图片用的matrix对象
			Matrix matrix = new Matrix();
			// 执行图片的旋转动作
			matrix.postRotate(angle);
			// 创建新图片
			resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		}
		return resizedBitmap;
	}

	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			// 读取图片中相机方向信息
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three rotate orientations map to degrees; normal, flipped, transposed or
			// missing tags leave 0, and an IOException while reading the file also returns 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
}
