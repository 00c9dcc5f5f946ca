/*
 * Lets the user take a photo with the camera or pick one from the gallery, shows it in a preview
 * with an upload button, and keeps the file ready for upload. onCreate copies the intent extras
 * into params, builds the file name from user_id and media_id, and starts either the capture
 * activity (request 1) or the content picker (request 2). onActivityResult shrinks the image to
 * the screen width, builds the preview, and for gallery picks writes the shown bitmap to
 * videoSavePath. It then wraps that file in imageData and stores its Base64 text in the static
 * imageBase64. A cancelled or failed result closes the activity.
 */
package com.jalvirex.mobile.account.activitys.assist;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.mobile.account.media.listeners.CameraListenerController;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.entity.mime.content.FileBody;

/**
 * 照片拍摄或者选择控制类
 */
public class CameraActivity extends BasicActivity {
	
	/**
	 * Set only when a camera image was shrunk, and cleared again once the preview is shown, so it
	 * is false between results.
	 */
	private boolean scaling = false;
    private String photoType;
    private String photoFileName;
    private TextView uploadButton = null;
    /**
     * Stays null until a successful result has been handled.
     */
    private FileBody imageData = null;
	private Parameter params = null;

	/**
	 * 最近一次选定的照片的Base64内容, 上传成功后随结果交给页面
	 */
	public static String imageBase64 = null;

	/**
	 * 上传参数
	 */
	public Parameter getParameter() {
		return params;
	}

	/**
	 * 待上传的照片
	 */
	public FileBody getImageData() {
		return imageData;
	}
    
	/**
	 * Worked out once when the class loads; both the capture target and every later read of the
	 * photo use this folder.
	 */
	private static final String videoSavePath = Environment.getExternalStorageDirectory() + ConfigStore.getConfigValue("business", "VIDEO_SAVE_PATH");

	private LinearLayout container;
	
	/**
	 * 密度转换
	 * @param dps
	 */
	private int dpToPx(final float dps) {
		// Adding 0.5 before the cast rounds to the nearest pixel, e.g. 10 dp at density 1.5 gives
		// 15.5, which becomes 15.
		return (int) (dps * getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 按屏幕大小缩放Bitmap
	 * @param srcBmp 源图
	 * @param dstWidth 目标宽度
	 * @param dstHeight 目标高度
	 */
	private static Bitmap scaleBitmap(Bitmap srcBmp, float dstWidth, float dstHeight){
		 
		// Each scale factor is target size divided by source size, e.g. 2160x3840 to 1080x1920
		// gives 0.5 on both axes; true turns on filtering while resampling.
		int w = srcBmp.getWidth();
		int h = srcBmp.getHeight();
		Matrix mtx = new Matrix();
		float scaleX = dstWidth/w;
		float scaleY = dstHeight/h;
		mtx.postScale(scaleX, scaleY);
		
		return Bitmap.createBitmap(srcBmp, 0, 0, w, h, mtx, true);
	}
	
	/**
	 * 展示拍照后的图片
	 * @param bitmap 要展示的图片
	 */
	private void showPreview(Bitmap bitmap){
		// Builds a new layout on each call and makes it the whole content view, replacing whatever
		// was shown before.
		this.container = new LinearLayout(this);
		this.container.setBackgroundColor(Color.parseColor("#fefefe"));
		this.container.setOrientation(LinearLayout.VERTICAL);
		this.container.setPadding(dpToPx(10), 0, dpToPx(10), dpToPx(50));
		
		TextView camera_tips = new TextView(this);
		LinearLayout.LayoutParams camera_tips_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, dpToPx(65));
		camera_tips_params.setMargins(dpToPx(5), 0, dpToPx(5), dpToPx(10));
		camera_tips.setLayoutParams(camera_tips_params);
		camera_tips.setText(photoType);
		camera_tips.setId(135004162);
		camera_tips.setTextSize(24);
		camera_tips.setTextColor(Color.parseColor("#555555"));
		camera_tips.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		camera_tips.setCompoundDrawablesWithIntrinsicBounds(Utilities.getResourceID(this, "drawable", "back"),0,0,0);
		
		ImageView imageView = new ImageView(this);
		LinearLayout.LayoutParams imageView_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		imageView_params.weight = 1.0f;
		imageView_params.setMargins(0, 0, 0, dpToPx(20));
		imageView.setLayoutParams(imageView_params);
		imageView.setScaleType(ScaleType.CENTER);
        imageView.setImageBitmap(bitmap);
		
		uploadButton = new TextView(this);
		LinearLayout.LayoutParams uploadButton_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, dpToPx(50));
		uploadButton.setLayoutParams(uploadButton_params);
		uploadButton.setText("上传照片");
		uploadButton.setId(135004163);
		uploadButton.setTextSize(20);
		uploadButton.setTextColor(Color.parseColor("#f6f6f6"));
		uploadButton.setGravity(Gravity.CENTER);
		uploadButton.setBackgroundColor(Color.parseColor("#FF8700"));
		// The photo type rides on the button as its tag as well as being shown as the header text.
		uploadButton.setTag(photoType);
		
		CameraListenerController listener = new CameraListenerController();
		// The header and the upload button share one listener object and the same event code.
		registerListener(7974913, camera_tips, listener);		
		registerListener(7974913, uploadButton, listener);
		
		this.container.addView(camera_tips);
		this.container.addView(imageView);
		this.container.addView(uploadButton);
		setContentView(this.container);
	}
	
	/**
	 * 保存照片
	 * @param bmp 图片
	 */
	private void saveBitmap(Bitmap bmp){	
		String targetFilePath =  videoSavePath ;
		// The bitmap is written as PNG even though the name ends in .jpg; PNG ignores the quality
		// value 90.
		File file = new File(targetFilePath, this.photoFileName);

		File destFile = file.getParentFile();
		// mkdir creates only the last folder level, not missing parents.
		if (!destFile.exists()) {
			destFile.mkdir();
		}
		
		try{
			if (!file.exists()) {
				file.createNewFile();
			}
			
			FileOutputStream fos = new FileOutputStream(file);
			bmp.compress(CompressFormat.PNG, 90, fos);
			fos.flush();
			fos.close();   
		} catch (FileNotFoundException e) {
			// Write errors are only logged; the caller still goes on to read whatever file is
			// present.
			Logger.info(this.getClass(),"CameraActivity中图片保存文件错误",e);
		} catch (IOException e) {
			Logger.info(this.getClass(),"CameraActivity中图片保存磁盘错误",e);
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap = null;
		// Any result other than RESULT_OK, including a cancel, closes this activity.
		if(resultCode == Activity.RESULT_OK){
			
	        switch (requestCode) {
			case 1: {
				// Reads the file the camera wrote through EXTRA_OUTPUT. This branch never calls
				// saveBitmap, so the uploaded file stays the full-size capture and only the
				// preview is shrunk.
				Bitmap source = BitmapFactory.decodeFile(videoSavePath+"/"+this.photoFileName);
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				// times is source width over screen width; a 3000 px photo on a 1080 px screen
				// gives about 2.78, so the preview is 1080 px wide with the height divided by the
				// same factor. Images no wider than the screen are used as they are.
				float times = ((float)source.getWidth()) / (float)dm.widthPixels;
	            if( times > 1 ){
	            	bitmap = scaleBitmap(source,source.getWidth()/times,source.getHeight()/times);
	            	source.recycle();
	                scaling = true;
	            }
	            if(scaling){
	            	showPreview(bitmap);
	            	scaling = false;
	            } else {
	            	showPreview(source);
	            }
			}
				break;
			case 2: {
	            ContentResolver resolver = getContentResolver();
	            // The picked image has no file in videoSavePath yet, so saveBitmap below writes
	            // the shown bitmap there.
	            Uri originalUri = data.getData();

	            float times = 1;
	            try {
	                Bitmap source = MediaStore.Images.Media.getBitmap(resolver, originalUri);
	                // 按照显示屏大小来调整比例
	                DisplayMetrics dm = new DisplayMetrics();
	                getWindowManager().getDefaultDisplay().getMetrics(dm);
	                times = ((float)source.getWidth()) / (float)dm.widthPixels;
	                if( times > 1 ){
		                bitmap = scaleBitmap(source,source.getWidth()/times,source.getHeight()/times);
		                source.recycle();
			                scaling = true;
	                }
	                
	                if( times > 1 ){
	                	showPreview(bitmap);
	                	scaling = false;
	                	saveBitmap(bitmap);
	                } else {
	                	showPreview(source);
	                	saveBitmap(source);
	                }
	            } catch (Exception e) {
	            	// Any failure here is logged with an empty message, and the code still goes on
	            	// to read the photo file below.
	            	Logger.info(this.getClass(), "");
	            }
			}
				break;
			}
	        File photo = new File(videoSavePath, this.photoFileName);
	        // imageData is set even if the file is missing.
	        imageData = new FileBody(photo);
	        try {
	        	// The buffer is sized from the file length. The loop repeats because read may
	        	// return fewer bytes than asked, and it stops at end of stream. A missing file
	        	// makes the stream constructor throw, which is logged and leaves imageBase64
	        	// unchanged.
	        	byte[] bytes = new byte[(int) photo.length()];
	        	java.io.FileInputStream in = new java.io.FileInputStream(photo);
	        	try {
	        		int off = 0;
	        		while (off < bytes.length) {
	        			int n = in.read(bytes, off, bytes.length - off);
	        			if (n < 0) {
	        				break;
	        			}
	        			off += n;
	        		}
	        	} finally {
	        		in.close();
	        	}
	        	// NO_WRAP keeps the Base64 text on one line with no line breaks.
	        	imageBase64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
	        } catch (IOException e) {
	        	Logger.info(this.getClass(), "CameraActivity中读取图片错误", e);
	        }
        } else {
        	finish();
        }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.photoType = getIntent().getStringExtra("PHOTO_TYPE");
		// When the extra is missing, the default value selects the camera branch.
		int camera_type = getIntent().getIntExtra("CAMERA_TYPE", 8437760);
		
		this.params = new Parameter();
		params.addParameter("uuid", getIntent().getStringExtra("uuid"));
		// The plug-ins send the user id as "user_id".
		params.addParameter("user_id", getIntent().getStringExtra("user_id"));
		// The extra "rodam" is stored under "r" and "md5" under "signMsg".
		params.addParameter("r", getIntent().getStringExtra("rodam"));
		params.addParameter("signMsg", getIntent().getStringExtra("md5"));
		// The plug-ins send the kind of image as "img_type"; it names the photo file.
		params.addParameter("media_id", getIntent().getStringExtra("img_type"));
		params.addParameter("img_type", getIntent().getStringExtra("img_type"));
		params.addParameter("url", getIntent().getStringExtra("url"));
		params.addParameter("funcNo", getIntent().getStringExtra("funcNo"));
		params.addParameter("jsessionid", getIntent().getStringExtra("jsessionid"));
		params.addParameter("clientinfo", getIntent().getStringExtra("clientinfo"));
		// For example, user_id "u1" and img_type "3" give "u1_3.jpg". Capture, save and read all
		// use this same name.
		this.photoFileName = this.params.getString("user_id")+"_"+this.params.getString("media_id")+".jpg";
		
		// Any other camera type matches neither case, so no picker starts and no content view is
		// set.
		switch( camera_type ){
		case 8437760:{
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			File file = new File(videoSavePath, this.photoFileName);
			File destFile = file.getParentFile();
			if (!destFile.exists()) {
				destFile.mkdir();
			}
			Uri uri = Uri.fromFile(file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			// The result comes back to onActivityResult as request 1; the picker below uses
			// request 2.
			startActivityForResult(intent, 1);
		}
			break;
		case 8437761:{
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent, 2);
		}
			break;
		}
	}
}
