/*
 * Shows mobile data used since boot against the monthly plan, the plan's restart day and the
 * first-run date kept in the small_setting preferences, with a button that opens Setting. All
 * values are read in onResume rather than onCreate, so coming back from Setting shows changed
 * preferences without recreating the activity.
 */
package com.cydanex.small;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Bundle;
import android.widget.TextView;

import com.data.securite.data.R;

/**
 * Data-traffic monitor: mobile data used since boot against the monthly plan that the launchers
 * record in "small_setting".
 */
public class Monitor extends Activity {

	/**
	 * Bytes in one MB; integer division truncates, so 12.9 MB of traffic shows as 12.
	 */
	private static final long MB = 1024 * 1024;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.monitor);

		findViewById(R.id.btn_settings).setOnClickListener(
				v -> startActivity(new Intent(this, Setting.class)));
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences prefs = getSharedPreferences("small_setting", Context.MODE_PRIVATE);
		// usertraffic is the monthly plan in MB.
		long plan = prefs.getInt("usertraffic", 30);
		// Received plus sent bytes since boot; e.g. 8 MiB in and 4 MiB out give 12, and with the
		// default plan of 30 the left line shows 18.
		long used = (TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes()) / MB;

		setText(R.id.txt_used, getString(R.string.traffic_used, used));
		setText(R.id.txt_plan, getString(R.string.traffic_plan, plan));
		setText(R.id.txt_left, getString(R.string.traffic_left, plan - used));
		setText(R.id.txt_overday, getString(R.string.traffic_overday, prefs.getInt("overday", 1)));
		setText(R.id.txt_first_day, getString(R.string.traffic_first_day,
				prefs.getInt("year", 0), prefs.getInt("mouth", 0), prefs.getInt("day", 0)));
	}

	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}
}
