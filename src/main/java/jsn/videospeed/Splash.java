/*
 * Home screen that sends its two buttons and Back to other activities, and finishes itself when an
 * ACTION_CLOSE broadcast arrives. The receiver is registered in onCreate and unregistered in
 * onDestroy, so it is active for the activity's whole life.
 */
package jsn.videospeed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Home screen: Start opens the video list, My Album the output list, and Back the exit prompt.
 */
public class Splash extends Activity {
	Button btn_start, btn_myalbum;
	// Exit's Yes sends "ACTION_CLOSE" so that this screen closes with it.
	private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		registerReceiver(closeReceiver, new IntentFilter("ACTION_CLOSE"));
		btn_start = (Button) findViewById(R.id.btn_start);
		btn_myalbum = (Button) findViewById(R.id.btn_myalbum);
		btn_start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Splash.this, MainActivity.class));
			}
		});
		btn_myalbum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Splash.this, Open_Output_Files.class));
			}
		});
	}

	/**
	 * This does not call super, so Back never finishes this screen directly; the screen closes
	 * only when Exit's broadcast arrives.
	 */
	public void onBackPressed() {
		startActivity(new Intent(Splash.this, Exit.class));
	}

	@Override
	protected void onDestroy() {
		// This pairs with the registration in onCreate; a receiver left registered would leak past
		// the activity.
		unregisterReceiver(closeReceiver);
		super.onDestroy();
	}
}
