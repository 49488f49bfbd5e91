/*
 * Lists the device's videos from MediaStore in a ListView with name, duration, size and thumbnail,
 * and adds a banner ad when a network is up. One cursor, queried once, serves both the adapter and
 * the click listener, and each moves it to the row's position before reading. Tapping a row
 * requests an interstitial, stores the video's name and path in Glob, opens EditVideo and
 * finishes. Rows whose name starts with "VideoSpeed" are shown as empty rows.
 */
package jsn.videospeed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity  {
	ListView lv_video;
	/**
	 * Cursor row count, cached at setup and returned by the adapter. It includes the rows shown
	 * empty.
	 */
	int count;
	Bitmap bmThumbnail;
	 protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_main);
	        // Online, a smart banner is added into the adView container and loaded; offline, the
	        // container is hidden.
	        if(isOnline()){	
			AdView  adview = new AdView(this);
			// Set the ad size and ad unit ID for the banner.
			adview.setAdSize(AdSize.SMART_BANNER);
			adview.setAdUnitId(Glob.Banner);
			// Find the RelativeLayout in your Activity's XML layout and add the banner.
			RelativeLayout layout = (RelativeLayout)findViewById(R.id.adView);
			layout.addView(adview);
			// Initiate a generic request to load it with an ad.
			AdRequest adRequest = new AdRequest.Builder().build();
			adview.loadAd(adRequest);
        }else{
			RelativeLayout layout = (RelativeLayout)findViewById(R.id.adView);
			layout.setVisibility(View.GONE);
		}
	        init_phone_video_grid();
	 }
	
	/**
	 * managedQuery leaves this cursor's lifecycle to the activity. Its row order is whatever the
	 * provider returns, since no sort order is given.
	 */
	private Cursor videocursor;
	/**
	 * Scratch field, reassigned from a column name before each read.
	 */
	private int video_column_index;
	private void init_phone_video_grid()
	{
		 System.gc();
        String[] proj = {MediaStore.Video.Media._ID,MediaStore.Video.Media.DATA,MediaStore.Video.Media.DISPLAY_NAME,MediaStore.Video.Media.SIZE,MediaStore.Video.Media.DURATION,MediaStore.Video.Media.DATE_ADDED};
        videocursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, null, null, null);
		count = videocursor.getCount();
		lv_video = (ListView) findViewById(R.id.lv_video);
		lv_video.setAdapter(new VideoAdapter(getApplicationContext()));
		lv_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Ad loading is asynchronous, so the check right after loadAd usually fails; the
				// listener set next shows the ad when onAdLoaded fires.
				InterstitialAd interstitialAd = new InterstitialAd(MainActivity.this);
				interstitialAd.setAdUnitId(Glob.Interstitial);
				AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				// All  emulators will receive test ads
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
				// An example of a real device.
				.build();
				//Load Interstitial Ads
				interstitialAd.loadAd(adRequest);
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();

				}
				// Show the ad once it has loaded
				interstitialAd.setAdListener(new AdListener() {
					public void onAdLoaded() {
						if (interstitialAd.isLoaded()) {
							interstitialAd.show();

						}
					}
					
					public void onAdFailedToLoad(int errorCode) {
					}
				});

				System.gc();
				// Name and path come from the same cursor row as the tapped position. EditVideo
				// plays the path.
				video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
				videocursor.moveToPosition(position);
				Glob.video_name=videocursor.getString(video_column_index);
				
				video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
				videocursor.moveToPosition(position);
				Glob.video_filepath=videocursor.getString(video_column_index);
				
				
				// This screen finishes, so Back in EditVideo leads to CommandExecution, not back
				// here.
				Intent i = new Intent(MainActivity.this, EditVideo.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
	}
	 /**
	  * Rows map one to one onto cursor positions, so getItem and getItemId just return the
	  * position.
	  */
	 class VideoAdapter extends BaseAdapter 
	  {
			Context vContext ;
			LayoutInflater inflater;
			TextView tv1,tv2;
			ImageView imgicon;
			public VideoAdapter(Context c) 
			{
				vContext = c;
				inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}
			@Override
			public int getCount() {

				return count;
			}
			@Override
			public Object getItem(int arg0) {

				return arg0;
			}
			@Override
			public long getItemId(int arg0) {

				return arg0;
			}
			
			private int getInt(Cursor cursor, String columnName) {
				int columnIndex = cursor.getColumnIndexOrThrow(columnName);
				return cursor.getInt(columnIndex);
			}
			private String getString(Cursor cursor, String columnName) {
				int columnIndex = cursor.getColumnIndexOrThrow(columnName);
				return cursor.getString(columnIndex);
			}
			/**
			 * Reads the column as integer milliseconds and formats it. Example: 95000 gives
			 * "01:35", which the duration label prefixes with "00:" to show "DURATION: 00:01:35".
			 */
			private String getTime(Cursor cursor, String columnName) {
				int duration = getInt(cursor, columnName);
				return EditVideo.getTimeForTrackFormat(duration, true);
			}
			@Override
			public View getView(int position, View view, ViewGroup viewgroup) 
			{
				View myview;
				// A recycled row is reused only here; the skip branch below always inflates a new
				// one.
				if (view == null) 
				{
					myview = inflater.inflate(R.layout.video_image_view, null);
				} 
				else 
				{
					myview = view;
				}

			
				video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
				videocursor.moveToPosition(position);
				final String videoname = videocursor.getString(video_column_index);
			// Skip the app's own output videos
			if(!videoname.startsWith("VideoSpeed"))
			{
				TextView txtname=(TextView)myview.findViewById(R.id.tv_videoname);
				txtname.setText(videoname);					   
			    video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
				videocursor.moveToPosition(position);
				
				TextView txtdura = (TextView)myview.findViewById(R.id.tv_videoduration);
				txtdura.setText("DURATION: 00:"+ getTime(videocursor,MediaStore.Video.Media.DURATION));
				
				video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
				videocursor.moveToPosition(position);
				String videosize = videocursor.getString(video_column_index);
				// Bytes divided by 1048576. Example: 5242880 shows "SIZE:5.00MB". String.format
				// uses the default locale, so the decimal mark may be a comma.
				float f = (Float.parseFloat(videosize)/(1024*1024));
				TextView txtsize = (TextView)myview.findViewById(R.id.tv_videosize);
				txtsize.setText("SIZE:"+String.format("%.2f",f)+"MB");
				
				video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
				videocursor.moveToPosition(position);
				String videopath = videocursor.getString(video_column_index);
				
				ImageView iv=(ImageView)myview.findViewById(R.id.iv_img_video);
				// The micro thumbnail is decoded on the UI thread for each row shown.
				// createVideoThumbnail returns null when it fails, which leaves the image empty.
				bmThumbnail = ThumbnailUtils.createVideoThumbnail(videopath,MediaStore.Video.Thumbnails.MICRO_KIND);
				iv.setImageBitmap(bmThumbnail);
			}
			else
			{
				// A recycled row would still show another video, so an empty one is used.
				myview = inflater.inflate(R.layout.video_image_view, null);
			}
				return myview;
			}
	  }
	/**
	 * Same test as in Exit: false when there is no active network.
	 */
	public boolean isOnline() 
	{
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) 
        {
                return true;
        }
        return false;
	}
	
	
	@SuppressLint("NewApi")
	public void onBackPressed() 
		{		
			// Back opens Splash with FLAG_ACTIVITY_CLEAR_TOP and a custom slide animation. This
			// activity is not finished here.
			Intent i=new Intent(getApplicationContext(), Splash.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Bundle options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.top_slide_down, R.anim.slide_down).toBundle();
			startActivity(i,options);	
		}
}
