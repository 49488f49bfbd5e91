/*
 * Confirms leaving the app and, when a network is up, shows a grid of app entries fetched as JSON.
 * A background task fills a shared list of name, link and icon maps; only after it finishes is the
 * adapter attached, with Picasso loading each icon. Tapping a cell opens that entry's link.
 * Without a network the grid is hidden and ll_exit is shown instead. Yes broadcasts ACTION_CLOSE
 * and finishes, No returns to Splash, and Back does nothing.
 */
package jsn.videospeed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Exit extends Activity {
	Button btnyes,btnno;
	ImageView iv1;
	/**
	 * GetAppList writes to this list on its worker thread. The adapter and the click listener read
	 * it only after onPostExecute attaches the adapter.
	 */
	ArrayList<HashMap<String, String>> Data_List;
	
	private ProgressDialog pDialog;
	private String url = "http://www.appvendor.example/json_data/jsn_e2.php";
	/**
	 * TAG_POST names the array in the response object. The other three keys are both the JSON
	 * field names and the keys of each map in Data_List.
	 */
	String TAG_POST = "post", TAG_NAME = "app_name",
			TAG_LINK = "app_link",TAG_IMAGES = "app_icon";
	
	
	JSONArray apps = null;
	
	
	Gv_Adapter adapter1;	
	GridView gv;
	LinearLayout ll_exit;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_exit_layout);
		Data_List = new ArrayList<HashMap<String, String>>();
		btnyes = (Button) findViewById(R.id.btnyes);
		btnno = (Button) findViewById(R.id.btnno);
		iv1 = (ImageView) findViewById(R.id.iv_exit);
		ll_exit = (LinearLayout) findViewById(R.id.ll_exit);
		
		gv = (GridView) findViewById(R.id.gridView2);
		
		Animation animation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.blink);
		btnyes.startAnimation(animation);
		btnno.startAnimation(animation);
		
		// Only the online path starts the fetch; offline the grid stays empty and hidden.
		if (isOnline()) {
			new GetAppList().execute();
			ll_exit.setVisibility(View.GONE);
		}else{
			ll_exit.setVisibility(View.VISIBLE);
			gv.setVisibility(View.GONE);
		}
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				try {
					// Position indexes Data_List in adapter order. A bad link, or no app to handle
					// it, throws, and the exception is swallowed so the tap does nothing.
					Uri uri = Uri.parse(Data_List.get(position).get(TAG_LINK));
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} catch (Exception e) {
				}
			}
		});
		

		btnyes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Any receiver registered for the ACTION_CLOSE action gets this before the screen
				// finishes.
				sendBroadcast(new Intent("ACTION_CLOSE"));
				finish();				
			}
		});
		btnno.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// Calling finish before startActivity still launches Splash;
				// FLAG_ACTIVITY_CLEAR_TOP drops activities above an existing Splash.
				Intent i = new Intent(getApplicationContext(), Splash.class);
				finish();				
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
				startActivity(i);
			}
			
		});
		
		
	}

	/**
	 * Downloads the list from url off the UI thread, parses it into Data_List, then attaches the
	 * grid adapter on the UI thread.
	 */
	private class GetAppList extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Exit.this);
		}
		@Override
		protected Void doInBackground(Void... arg0) {
			Service service = new Service();
			// A null response is only logged. Data_List stays empty, so the grid later shows no
			// cells.
			String jsonStr = service.makeServiceCall(url, 1);
			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);

					apps = jsonObj.getJSONArray(TAG_POST);

					// Every element needs all three string fields. A missing one throws
					// JSONException, which ends the loop and keeps the entries already added.
					for (int i = 0; i < apps.length(); i++) {
						JSONObject c = apps.getJSONObject(i);

						HashMap<String, String> app = new HashMap<String, String>();

						app.put(TAG_NAME, c.getString(TAG_NAME));
						app.put(TAG_LINK, c.getString(TAG_LINK));
						app.put(TAG_IMAGES, c.getString(TAG_IMAGES));
					
						Data_List.add(app);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pDialog.dismiss();
			try {
				// Adapter creation runs after doInBackground has finished, so the list is
				// complete. Any exception is swallowed and leaves the grid without an adapter.
				adapter1 = new Gv_Adapter(Exit.this, Data_List);
				gv.setAdapter(adapter1);

			} catch (Exception e) {

			}
		}

	}

	/**
	 * Row count is the list size. getItem returns null and getItemId returns 0, so callers must
	 * read data by position, as the grid click listener does.
	 */
	public class Gv_Adapter extends BaseAdapter {
		Context context;
		LayoutInflater inflater;
		ArrayList<HashMap<String, String>> data;
		HashMap<String, String> resultp = new HashMap<String, String>();
		HashMap<String, String> more = new HashMap<String, String>();

		public Gv_Adapter(Context context,
				ArrayList<HashMap<String, String>> arraylist) {
			this.context = context;
			data = arraylist;

		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// convertView is ignored, so every call inflates a new cell.
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View itemView = inflater.inflate(R.layout.ad_start_exit_list,
					parent, false);
			try {
				resultp = data.get(position);
				more = data.get(0);
				String imageUrl = resultp.get(TAG_IMAGES);
				
				TextView title = (TextView) itemView.findViewById(R.id.appname1);
				ImageView img = (ImageView) itemView.findViewById(R.id.appicon1);
				title.setText(resultp.get(TAG_NAME));

				// Picasso fetches the icon URL asynchronously and sets it on the cell when it
				// arrives.
				Picasso.with(getApplicationContext()).load(imageUrl)
						.into(img);

				
			} catch (Exception e) {

			}

			return itemView;

		}

	}

	/**
	 * True only when there is an active network that is connected or connecting. With no active
	 * network, getActiveNetworkInfo returns null and the method returns false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	 // Back is ignored; the user has to answer yes or no
	 public void onBackPressed() {
	      }
	
}
