package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.wellebex.winner.crash.StringUtils;

/**
 * Shows a sales department on the map. Stand-in for the map SDK screen: the coordinates ("lat",
 * "lon") and the place name ("coordinate_name") are handed to the device's map application.
 */
public class SalesDepartmentMapActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String lat = intent.getStringExtra("lat");
		String lon = intent.getStringExtra("lon");
		String name = intent.getStringExtra("coordinate_name");
		String query = lat + "," + lon + (name == null ? "" : "(" + name + ")");
		Uri uri = Uri.parse("geo:" + lat + "," + lon + "?q=" + Uri.encode(query));
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (ActivityNotFoundException e) {
			StringUtils.showToast("没有可用的地图程序");
		}
		finish();
	}
}
