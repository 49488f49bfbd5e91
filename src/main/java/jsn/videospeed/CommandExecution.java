/*
 * Lets the user pick a speed factor and, for the fast mode, a trim range on a seek bar. It then
 * runs an ffmpeg command on a background task that writes a faster or slower copy of the video
 * into the VideoSpeed folder on external storage. Glob.position, set before this activity starts,
 * chooses both the layout built in onCreate and the command built in doInBackground. The spinner
 * and seek-bar listeners copy the user's choices into Glob fields. A Handler polls the preview
 * every 50 ms and stops it at the right thumb. After the run, the status read from the log is
 * shown and the output-files screen opens; a picked image can also be decoded at reduced size and
 * saved as watermark.png.
 */
package jsn.videospeed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.netcompss.ffmpeg4android.CommandValidationException;
import com.netcompss.ffmpeg4android.GeneralUtils;
import com.netcompss.loader.LoadJNI;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class CommandExecution extends Activity {
	
	/**
	 * Request code for the image picker; onActivityResult handles only this code and logs a
	 * warning for any other.
	 */
	public static final int SELECT_PICTURE = 0;

	/**
	 * Private app files directory with a trailing slash; the native run uses it as its working
	 * folder and vk.log is written there.
	 */
	String workFolder = null;
	String demoVideoFolder = null;
	String demoVideoPath = null;
	String vkLogPath = null;
	
	public String[] complexCommand;
	String[] command;
	
	ProgressDialog progressDialog;
	
	Bitmap b,bitmap;
	String imagepath,str;

	public int counter = 0;
	/**
	 * Reset in onPreExecute, set on the worker thread when the command fails validation, and read
	 * in onPostExecute to choose the status text.
	 */
	private boolean commandValidationFailedFlag = false;
	
	Spinner sp_fastvideo_speed, sp_slowvideo_speed, sp_video_resize,
			sp_video_parts, sp_video_rotate, sp_video_size, sp_video_to_image,sp_video_format;
	LinearLayout lv_height_width;
	Button btn_addwatermark;
	public static ImageView img_watermark;
	/**
	 * Play/pause toggle state: 0 while the play icon shows, 1 while the pause icon shows;
	 * StateObserver sets it back to 0 when playback stops on its own.
	 */
	int j=0;
	TextView textViewLeft;
	TextView textViewRight;
	String str1;
	Dialog dia;
	VideoView video_view;
	ImageButton btnpauseplay, btnOK;
	ViewGroup inclusionViewGroup;
	public static RelativeLayout rlVideo;
	VideoSliceSeekBar videoSliceSeekBar;
	/**
	 * Created with the no-argument Handler constructor while the activity is built, so its
	 * messages and polling run on the main thread.
	 */
	private StateObserver videoStateObserver = new StateObserver();
	Uri FileUri,ImageUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Creates the output folder if it is absent; mkdir makes only this one level under the
		// storage root.
		File folder = new File(android.os.Environment.getExternalStorageDirectory()+"/VideoSpeed");
		if(!folder.exists()){
			folder.mkdir();
		}
		
		// The trailing slash matters because demoVideoPath and the output paths are built by plain
		// string concatenation.
		demoVideoFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VideoSpeed/";
		demoVideoPath = demoVideoFolder + Glob.video_name;
		
		workFolder = getApplicationContext().getFilesDir().getAbsolutePath() + "/";
		vkLogPath = workFolder + "vk.log";
		
		// The command reads demoVideoPath, the folder plus Glob.video_name, rather than
		// Glob.video_filepath, so that file must exist in this folder; the OK button checks it
		// before starting.
		GeneralUtils.copyFileToFolder(Glob.video_filepath, demoVideoFolder);
		GeneralUtils.copyLicenseFromAssetsToSDIfNeeded(this, workFolder);

		// Only positions 0 and 1 set a layout here; the views looked up after the switch must
		// exist under the same ids in both layouts.
		switch (Glob.position) {
		case 0:
			setContentView(R.layout.fast_video_video_ce);
			sp_fastvideo_speed = (Spinner) findViewById(R.id.sp_fastvideo_speed);
			ArrayAdapter<CharSequence> fastSpeedAdapter = ArrayAdapter
					.createFromResource(this, R.array.fast_videospeed,
							android.R.layout.simple_spinner_item);
			fastSpeedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_fastvideo_speed.setAdapter(fastSpeedAdapter);
			sp_fastvideo_speed
					.setOnItemSelectedListener(new OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							// Stored in Glob for other code; doInBackground reads the spinner
							// again itself rather than this field.
							Glob.fastvideo_speed = sp_fastvideo_speed
									.getSelectedItem().toString();
							Toast.makeText(getApplicationContext(),
									Glob.fastvideo_speed, Toast.LENGTH_LONG)
									.show();
						}
						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						}
					});
			break;

		case 1:
			setContentView(R.layout.slow_video_video_ce);
			sp_slowvideo_speed = (Spinner) findViewById(R.id.sp_slowvideo_speed);
			ArrayAdapter<CharSequence> slowSpeedAdapter = ArrayAdapter
					.createFromResource(this, R.array.slow_videospeed,
							android.R.layout.simple_spinner_item);
			slowSpeedAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_slowvideo_speed.setAdapter(slowSpeedAdapter);
			sp_slowvideo_speed
					.setOnItemSelectedListener(new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0,
								View arg1, int arg2, long arg3) {
							Glob.slowvideo_speed = sp_slowvideo_speed
									.getSelectedItem().toString();

						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {

						}
					});
			break;
		}
		videoSliceSeekBar = (VideoSliceSeekBar) findViewById(R.id.seek_bar);
		video_view = (VideoView) findViewById(R.id.finalvideo);
		textViewLeft = (TextView) findViewById(R.id.tvminduration);
		textViewRight = (TextView) findViewById(R.id.tvmaxduration);
		btnpauseplay = (ImageButton) findViewById(R.id.btnpuaseplay);
		btnOK = (ImageButton)findViewById(R.id.btnOK);
		btnOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts the background run only when the input file exists and is non-empty;
				// otherwise it shows the missing path in a toast.
				if (GeneralUtils.checkIfFileExistAndNotEmpty(demoVideoPath)) {
					new 
					TranscodingBackground(CommandExecution.this).execute();
				} else {
					Toast.makeText(
							getApplicationContext(),
							demoVideoPath + " not found", Toast.LENGTH_LONG)
							.show();
				}
			}
		});
		video_view.setOnPreparedListener(new OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Video dimensions are only known once the player is prepared, so they are stored
				// in Glob from here.
				Glob.videoheight = mp.getVideoHeight();
				Glob.videowidth = mp.getVideoWidth();
				videoSliceSeekBar
						.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
							@Override
							public void SeekBarValueChanged(int leftThumb,
									int rightThumb) {
								// Glob.difference holds the selected length in milliseconds, which
								// doInBackground formats as the -t value; with thumbs at 5000 and
								// 20000 it is 15000, shown as 00:15.
								Glob.difference = rightThumb - leftThumb;
								textViewLeft
										.setText(getTimeForTrackFormat(
												leftThumb, true));
								textViewRight
										.setText(getTimeForTrackFormat(
												rightThumb, true));
							}
						});
				// The seek bar works in the player's milliseconds; both thumbs start at the ends
				// of the clip, and the minimum difference is a tenth of the duration, such as 6000
				// ms for a 60000 ms video.
				videoSliceSeekBar.setMaxValue(mp.getDuration());
				videoSliceSeekBar.setLeftProgress(0);
				videoSliceSeekBar.setRightProgress(mp.getDuration());
				videoSliceSeekBar.setProgressMinDiff(mp.getDuration() / 10);
				// The play/pause handler is attached only once the video is prepared, so taps
				// before that do nothing.
				btnpauseplay.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (j == 0) {
							btnpauseplay.setBackgroundResource(R.drawable.con_pause);
							j = 1;
							performVideoViewClick();
						}
						else {
							j = 0;
							btnpauseplay.setBackgroundResource(R.drawable.con_play);
							performVideoViewClick();
						}
					}
				});
			}
		});
		video_view.setVideoPath(Glob.video_filepath);
	}
	
	/**
	 * Toggles playback. Starting always seeks back to the left thumb rather than resuming where it
	 * paused, and it starts the StateObserver loop that stops playback at the right thumb.
	 */
	private void performVideoViewClick() {
		if (video_view.isPlaying()) {
			video_view.pause();
			videoSliceSeekBar.setSliceBlocked(false);
			videoSliceSeekBar.removeVideoStatusThumb();
		} else {
			video_view.seekTo(videoSliceSeekBar.getLeftProgress());
			video_view.start();
			videoSliceSeekBar.setSliceBlocked(true);
			videoSliceSeekBar.videoPlayingProgress(videoSliceSeekBar
					.getLeftProgress());
			videoStateObserver.startVideoProgressObserving();
		}
	}
	/**
	 * Formats milliseconds as minutes:seconds and drops any part under a second. 125400 gives
	 * minutes 2 and seconds 5, so "02:05" with padding on. Minutes of 10 or more are never padded,
	 * so 605000 gives "10:05". The same text serves the labels and ffmpeg's -ss and -t.
	 */
	public static String getTimeForTrackFormat(int timeInMills,
			boolean display2DigitsInMinsSection) {
		String result = "";
		int minutes = timeInMills / (1000 * 60);
		int seconds = (timeInMills - minutes * 1000 * 60) / 1000;
		result += ((display2DigitsInMinsSection && minutes < 10) ? "0"
				+ minutes : minutes) + ":";
		result += seconds < 10 ? "0" + seconds : "" + seconds;
		return result;
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case SELECT_PICTURE:
				try {
					ImageUri = data.getData();
					// The first pass with inJustDecodeBounds only fills outWidth and outHeight, so
					// the sample size is chosen before any pixels are decoded.
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					try {
						BitmapFactory.decodeFile(getRealPathFromURI(ImageUri),options);
						Display display = getWindowManager().getDefaultDisplay();
						// Integer ratio of image width to screen width: 3000 px on a 1080 px
						// screen gives 2, so the image decodes at half width. Anything narrower
						// than twice the screen gives 0 or 1 and is clamped to 1.
						options.inSampleSize = Math.round(options.outWidth / display.getWidth());
						if (options.inSampleSize <= 1) {
							options.inSampleSize = 1;
						}
						options.inJustDecodeBounds = false; // Now we can decode it!
						// The second pass decodes from the content stream rather than the
						// looked-up path, with the sample size applied.
						Glob.bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(ImageUri),null, options);
						BitmapDrawable bd= new BitmapDrawable(Glob.bitmap);
						img_watermark.setImageDrawable(bd);
						// The drawing cache is enabled here because saveImg reads the bitmap from
						// it and turns it off after writing.
						img_watermark.setDrawingCacheEnabled(true);
						saveImg();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
			    }
				break;
			default:
				Log.w("ActivityHome","got strange request code from activity: " + requestCode);
				break;
			}
		}
	}
	
	/**
	 * Writes the current watermark view contents to VideoSpeed/watermark.png, replacing any
	 * earlier file, then asks the media scanner to index it.
	 */
	private void saveImg() {
		Bitmap bitmap = img_watermark.getDrawingCache();
		File myDir = new File("/sdcard/VideoSpeed/");
		myDir.mkdirs();
		File file = new File(myDir, "watermark.png");
		Toast.makeText(getApplicationContext(),"Saved Successfully", Toast.LENGTH_SHORT).show();
		if (file.exists())
			file.delete();
		try {
			if (!file.exists())
				file.createNewFile();

			FileOutputStream ostream = new FileOutputStream(file);
			// PNG is lossless, so the quality argument has no effect on the output.
			bitmap.compress(CompressFormat.PNG, 10, ostream);
			ostream.close();
			img_watermark.setDrawingCacheEnabled(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		sendBroadcast(mediaScanIntent);

   }  
	
	/**
	 * Looks up the file path column for a content URI. On success the path is also kept in
	 * Glob.watermark_imagepath. When the provider has no such column, it returns the text "null"
	 * and leaves that field unchanged.
	 */
	private String getRealPathFromURI(Uri contentURI) {
		Cursor cursor = getContentResolver().query(contentURI, null, null,null, null);
		cursor.moveToFirst();
		int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
		System.out.println("idx = " + idx);
		if (idx == -1) {
			cursor.close();
			return "null";
		} else {
			Glob.watermark_imagepath = cursor.getString(idx);
			cursor.close();
			return Glob.watermark_imagepath;
		}	
	}
	 @SuppressLint("NewApi")
	@Override
	    public void onBackPressed() {
	        
	    	// FLAG_ACTIVITY_CLEAR_TOP brings back an existing EditVideo in the back stack and
	    	// removes the activities above it, instead of stacking a new copy.
	    	Intent i = new Intent(getApplicationContext(), EditVideo.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
			startActivity(i);
        
	    }
	 
	/**
	 * Polling loop on the main thread. Each message updates the status thumb, then reposts itself
	 * after 50 ms while the video plays and has not reached the right thumb. alreadyStarted keeps
	 * a second start from running two loops at once. handleMessage clears it so the delayed
	 * Runnable can send the next message.
	 */
	private class StateObserver extends Handler {
		private boolean alreadyStarted = false;

		private void startVideoProgressObserving() {
			if (!alreadyStarted) {
				alreadyStarted = true;
				sendEmptyMessage(0);
			}
		}

		@Override
		public void handleMessage(Message msg) {
			alreadyStarted = false;
			videoSliceSeekBar.videoPlayingProgress(video_view
					.getCurrentPosition());
			if (video_view.isPlaying()
					&& video_view.getCurrentPosition() < videoSliceSeekBar
							.getRightProgress()) {
				postDelayed(observerWork, 50);
			} else {
				// Reaching the right thumb, or any stop, ends the loop: pause, unblock the slice
				// and reset the button to play, matching j = 0.
				if (video_view.isPlaying()) {
					video_view.pause();
				}
				videoSliceSeekBar.setSliceBlocked(false);
				videoSliceSeekBar.removeVideoStatusThumb();
				j = 0;
				btnpauseplay.setBackgroundResource(R.drawable.con_play);
			}
		}

		private Runnable observerWork = new Runnable() {
			public void run() {
				startVideoProgressObserving();
			}
		};
	}
	
	/**
	 * Runs the ffmpeg command off the main thread behind a progress dialog; the outer activity's
	 * fields carry the command, flag and dialog between its steps.
	 */
	public class TranscodingBackground extends AsyncTask <String, Integer, Integer>{

		Activity _act;
		
		public TranscodingBackground(Activity act){
			_act = act;
		}
		
		@Override
		protected void onPreExecute() {
			// Reset on each run so that a validation failure from an earlier run does not set this
			// run's status.
			commandValidationFailedFlag = false;
			progressDialog = new ProgressDialog(_act);
			progressDialog.setMessage("Processing Video Wait For A Minute...");
			progressDialog.setIndeterminate(true); 
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
		}
		
		
		@Override
		protected Integer doInBackground(String... paths) {
			Log.i("ffmpeg4android", "doInBackground started...");
			// The old log is removed first so that the status read afterwards comes from this run
			// only.
			GeneralUtils.deleteFileUtil(workFolder + "/vk.log");
			PowerManager powerManager = (PowerManager)_act.getSystemService(Context.POWER_SERVICE);
	        // A partial wake lock keeps the CPU running during a long encode even with the screen
	        // off; the finally block releases it on every exit path.
	        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VK_LOCK");
	        Log.d("ffmpeg4android", "Acquire wake lock");
	        wakeLock.acquire();
			// Position 0 trims and speeds up; position 1 below slows the whole clip without -ss or
			// -t.
			if (Glob.position == 0) {
				String fastvideo_speed = sp_fastvideo_speed.getSelectedItem().toString();
				String startTime = textViewLeft.getText().toString();
				String duration = getTimeForTrackFormat(Glob.difference, true);
				String outputName = ("Fast" + System.currentTimeMillis());
				// Speed-up command: the trim is taken from the seek bar, with -ss as the left
				// thumb text and -t as the selected length, both formatted mm:ss and given before
				// -i, so they cut the source before its speed changes. The output name
				// carries the current time in milliseconds, so each run writes a new file.
				String[] s = {"ffmpeg", "-y", "-ss", startTime, "-t", duration, "-i", demoVideoPath,
						"-strict", "experimental", "-filter_complex",
						"[0:v]setpts=0.5*PTS[v];[0:a]atempo=2.0[a]", "-map",
						"[v]", "-map", "[a]", "-b", "2097k", "-r", "60",
						"-vcodec", "mpeg4",
						android.os.Environment.getExternalStorageDirectory()
								.getPath()
								+ "/VideoSpeed/" + outputName + "output.mp4" };
				// The tokens go to ffmpeg as they are, so a path may hold spaces or commas.
				str1 = s[11];
				// The speed is patched in as text on the filter: "0.5" becomes the new factor.
				// For "4", setpts=0.5*PTS becomes setpts=0.25*PTS, while atempo stays at 2.0.
				if (fastvideo_speed.equals("3")) {
					str1 = str1.replace("0.5", "0.33");
				} else if (fastvideo_speed.equals("4")) {
					str1 = str1.replace("0.5", "0.25");
				} else if (fastvideo_speed.equals("5")) {
					str1 = str1.replace("0.5", "0.2");
				} else if (fastvideo_speed.equals("6")) {
					str1 = str1.replace("0.5", "0.1667");
				} else if (fastvideo_speed.equals("7")) {
					str1 = str1.replace("0.5", "0.1428");
				} else if (fastvideo_speed.equals("8")) {
					str1 = str1.replace("0.5", "0.125");
				} else if (fastvideo_speed.equals("9")) {
					str1 = str1.replace("0.5", "0.111");
				} else if (fastvideo_speed.equals("10")) {
					str1 = str1.replace("0.5", "0.1");
				}
				// Any spinner text outside 3 to 10, such as "2", leaves the filter at
				// setpts=0.5*PTS, which is twice the speed.
				s[11] = str1;
				command = s;
			}
			if (Glob.position == 1) {
				String slowvideo_speed = sp_slowvideo_speed.getSelectedItem().toString();
				// Slow-down command: setpts=PTS*2 doubles each frame's timestamp for half speed,
				// and atempo=0.5 halves the audio tempo. The spinner text picks the multiplier by
				// text replacement, so "1/3" turns PTS*2 into PTS*3 while atempo stays at 0.5; any
				// text not listed keeps the factor of 2.
				String outputName = ("Slow" + System.currentTimeMillis());
				String[] s = {"ffmpeg","-y","-i",
						demoVideoPath,
						"-strict","experimental",
						"-filter_complex",
						"[0:v]setpts=PTS*2[v];[0:a]atempo=0.5[a]",
						"-map","[v]","-map","[a]",
						"-b","2097k","-r","60","-vcodec","mpeg4",
						android.os.Environment.getExternalStorageDirectory().getPath()+"/VideoSpeed/"+
						outputName+"output.mp4" };
				str1 = s[7];
				if (slowvideo_speed.equals("1/3")) {
					str1 = str1.replace("PTS*2", "PTS*3");
				} else if (slowvideo_speed.equals("1/4")) {
					str1 = str1.replace("PTS*2", "PTS*4");
				} else if (slowvideo_speed.equals("1/5")) {
					str1 = str1.replace("PTS*2", "PTS*5");
				} else if (slowvideo_speed.equals("1/6")) {
					str1 = str1.replace("PTS*2", "PTS*6");
				} else if (slowvideo_speed.equals("1/7")) {
					str1 = str1.replace("PTS*2", "PTS*7");
				} else if (slowvideo_speed.equals("1/8")) {
					str1 = str1.replace("PTS*2", "PTS*8");
				} else if (slowvideo_speed.equals("1/9")) {
					str1 = str1.replace("PTS*2", "PTS*9");
				} else if (slowvideo_speed.equals("1/10")) {
					str1 = str1.replace("PTS*2", "PTS*10");
				}
				s[7] = str1;
				command = s;
			}

			LoadJNI vk = new LoadJNI();
			try {
				// Positions 8, 9 and 10 run the prepared complexCommand array. Every other
				// position runs command, which is set only for positions 0 and 1.
				if (Glob.position != 8 && Glob.position != 9
						&& Glob.position != 10) {
					vk.run(command,
							workFolder, getApplicationContext());
				}
				else {
		        	vk.run(complexCommand, workFolder, getApplicationContext());
		        }
               	// The log is copied to the shared folder only after a run that did not throw,
               	// since the copy sits inside the try.
               	GeneralUtils.copyFileToFolder(vkLogPath, demoVideoFolder);
			} catch (CommandValidationException e) {
				Log.e("ffmpeg4android", "vk run exeption.", e);
				commandValidationFailedFlag = true;
			} catch (Throwable e) {
				Log.e("ffmpeg4android", "vk run exeption.", e);
			}
			finally {
				if (wakeLock.isHeld()) {
	                wakeLock.release();
				} else{
					Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
				}
			}
			Log.i("ffmpeg4android", "doInBackground finished");
			// The result value is fixed; onPostExecute takes its status from the flag and the log,
			// not from this number.
			return 0;
		}
		
		@Override
		protected void onProgressUpdate(Integer... progress) {
		}
		
		@Override
		protected void onCancelled() {
			Log.i("ffmpeg4android", "onCancelled");
			progressDialog.show();
			super.onCancelled();
		}

		/**
		 * Picks the status text, then on the UI thread shows it, dismisses the dialog and opens
		 * Open_Output_Files whatever the outcome.
		 */
		@Override
		protected void onPostExecute(Integer result) {
			Log.i("ffmpeg4android", "onPostExecute");
			progressDialog.show();
			super.onPostExecute(result);
			String status = "";
			if (commandValidationFailedFlag) {
				status = "Command Vaidation Failed";
			}
			else {
				status = GeneralUtils.getReturnCodeFromLog(vkLogPath);
			}
			final String status1 = status;
			CommandExecution.this.runOnUiThread(new Runnable() {
		            public void run() {
		            	Toast.makeText(CommandExecution.this, status1, Toast.LENGTH_LONG).show();
		            	// to dismiss the progressDialog
		            	progressDialog.dismiss();
		            	Intent i = new Intent(CommandExecution.this,Open_Output_Files.class);
		            	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    			startActivity(i);
		            	// Only this exact status string gets the extra toast that points at the
		            	// log file.
		            	if (status1.equals("Transcoding Status: Failed")){
		            		Toast.makeText(CommandExecution.this, "Check: " + vkLogPath +" for more information.", Toast.LENGTH_LONG).show();
		            	}
		            }
		        });
			
		}
		
	}
}
