/*
 * Plays the video file at Glob.output_filepreview_name full-screen, with top and bottom control
 * bars that slide in or out when the video is touched. A one-second Runnable keeps the seek bar
 * and elapsed-time label in step with playback. When the video stops on its own, that same
 * Runnable restarts it from the start. It is started in onPrepared, restarted by play/pause and
 * onRestart, and removed in onStop. Glob.stopsongstop is shared between the play/pause button and
 * the tick, and marks a user pause so the tick does not restart playback. Other controls skip 5 s
 * either way, set music volume and screen brightness in dialogs, delete the file, and navigate
 * away.
 */
package jsn.videospeed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;

public class Preview extends Activity {
	ImageButton btnpauseplay, btnforward, btnbackward, btnvolume, btnbrigthness, btnhome, btnzoom;
	private AudioManager audio;
	SeekBar seekbarvideo;
	/**
	 * Skip steps in milliseconds. Forward at 12000 ms of a 60000 ms video lands on 17000. Backward
	 * is clamped at 0.
	 */
	private int seekForwardTime = 5000;
	private int seekBackwardTime = 5000;
	View view1;
	LayoutInflater inflater;
	AlertDialog alertDialogvolume, alertDialogbrithness;
	VideoView videoview;
	LinearLayout top;
	LinearLayout bottum;
	TextView txtName, textViewLeft, textViewRight, tvmin, tvmax;
	ImageButton btndelete;
	Button btn;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview);
		btnpauseplay = (ImageButton) findViewById(R.id.btnpuaseplay);
		btnforward = (ImageButton) findViewById(R.id.btnforword);
		btnbackward = (ImageButton) findViewById(R.id.btnbackword);
		btnvolume = (ImageButton) findViewById(R.id.btnvolume);
		btnbrigthness = (ImageButton) findViewById(R.id.btnbri);
		btnhome = (ImageButton) findViewById(R.id.btnhome);
		top = (LinearLayout) findViewById(R.id.top);
		bottum = (LinearLayout) findViewById(R.id.bottum);
		videoview = (CustomVideoView) findViewById(R.id.finalvideo);
		// The display's pixel size is measured here and passed to the custom view, so the video is
		// sized to the whole screen.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		int width = dm.widthPixels;
		((CustomVideoView) videoview).setFixedVideoSize(width, height);
		textViewLeft = (TextView) findViewById(R.id.start);
		textViewRight = (TextView) findViewById(R.id.end);
		seekbarvideo = (SeekBar) findViewById(R.id.seekBarvideo);
		txtName = (TextView) findViewById(R.id.txtName);
		btndelete = (ImageButton) findViewById(R.id.btndelete);

		if (Glob.video_name != "") {
			txtName.setText(Glob.video_name);
		} else {
			txtName.setText("");
		}

		videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Starts playback once the file is ready. It then sets up the seek bar and
				// total-time label and begins the tick chain that keeps them updated.
				if (videoview.isPlaying()) {
					videoview.pause();
				} else {
					videoview.start();
				}
				// The seek bar range is the duration in milliseconds, so getCurrentPosition values
				// go straight to setProgress and progress values straight to seekTo.
				seekbarvideo.setMax(videoview.getDuration());
				textViewRight.setText(getTimeForTrackFormat(videoview.getDuration(), true));
				seekbarvideo.postDelayed(onEverySecond, 1000);
			}

		});

		// The prepared listener is set before the path, so it is in place when preparation
		// completes.
		videoview.setVideoPath(Glob.output_filepreview_name);
		videoview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Glob.slideshow only picks which animation pair runs, and flips between 0 and 1
				// on each call. Both branches toggle visibility the same way, so the two bars stay
				// in step if they start alike.
				if (Glob.slideshow == 0) {
					Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
					bottum.startAnimation(slide_up);
					if (bottum.getVisibility() == View.VISIBLE) {
						bottum.setVisibility(View.GONE);
					} else {
						bottum.setVisibility(View.VISIBLE);
					}
					Animation slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
							R.anim.top_slide_down);
					top.startAnimation(slide_down);
					if (top.getVisibility() == View.VISIBLE) {
						top.setVisibility(View.GONE);
					} else {
						top.setVisibility(View.VISIBLE);
					}
					Glob.slideshow = 1;
				} else {
					Animation slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
					bottum.startAnimation(slide_down);
					if (bottum.getVisibility() == View.VISIBLE) {
						bottum.setVisibility(View.GONE);
					} else {
						bottum.setVisibility(View.VISIBLE);
					}
					Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_slide_up);
					top.startAnimation(slide_up);
					if (top.getVisibility() == View.VISIBLE) {
						top.setVisibility(View.GONE);
					} else {
						top.setVisibility(View.VISIBLE);
					}
					Glob.slideshow = 0;
				}
				// Returning false leaves the event unconsumed.
				return false;
			}
		});

		seekbarvideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only drags by the user seek. setProgress calls from the tick and skip buttons
				// arrive with fromUser false, so they do not seek the video again.
				if (fromUser) {
					videoview.seekTo(progress);
				}
			}
		});

		btnpauseplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap starts one tick chain, so a pending tick is dropped first.
				seekbarvideo.removeCallbacks(onEverySecond);
				if (videoview.isPlaying()) {
					if (videoview != null) {
						// Flag 1 tells the tick this pause was chosen by the user. The tick posted
						// next updates the labels once, sees no playback and the flag set, and
						// ends the chain.
						Glob.stopsongstop = 1;
						videoview.pause();
						seekbarvideo.postDelayed(onEverySecond, 1000);
						BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.play);
						btnpauseplay.setBackgroundDrawable(bg);
					}
				} else {
					if (videoview != null) {
						// Clearing the flag lets the tick loop the video back to 0 when it reaches
						// the end.
						Glob.stopsongstop = 0;
						videoview.start();
						BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.pause);
						btnpauseplay.setBackgroundDrawable(bg);
						seekbarvideo.postDelayed(onEverySecond, 1000);
					}
				}
			}

		});
		// forword
		btnforward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int currentPosition = videoview.getCurrentPosition();
				// Near the end the step is clamped: at 58000 of 60000 ms, 63000 exceeds the
				// duration, so both the video and the bar go to 60000.
				if (currentPosition + seekForwardTime <= videoview.getDuration()) {
					videoview.seekTo(currentPosition + seekForwardTime);
					seekbarvideo.setProgress(currentPosition + seekForwardTime);
				} else {
					videoview.seekTo(videoview.getDuration());
					seekbarvideo.setProgress(videoview.getDuration());
				}
			}
		});
		btnbackward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int currentPosition = videoview.getCurrentPosition();
				// check if seekBackward time is greater than 0 sec

				if (currentPosition - seekBackwardTime >= 0) {
					videoview.seekTo(currentPosition - seekBackwardTime);
					seekbarvideo.setProgress(currentPosition - seekBackwardTime);
				} else {
					// backward to starting position
					videoview.seekTo(0);
					seekbarvideo.setProgress(0);
				}
			}
		});

		// volume
		btnvolume.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap inflates a new view and builds a new dialog. The bar runs from 0 to the
				// music stream's highest volume index and starts at the current index.
				inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				view1 = inflater.inflate(R.layout.volume_xml, null);
				android.app.AlertDialog.Builder builder = new AlertDialog.Builder(Preview.this);
				builder.setView(view1);
				SeekBar sb = (SeekBar) view1.findViewById(R.id.seekBar12);
				audio = (AudioManager) getSystemService(Activity.AUDIO_SERVICE);
				int maxvolu = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				sb.setMax(maxvolu);
				int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
				sb.setProgress(currentVolume);
				sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// Releasing the thumb closes the dialog. The field is already set, because
						// create() runs before the dialog is shown.
						alertDialogvolume.dismiss();
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
						// Each move applies the volume at once. Flags 0 request no system volume
						// panel or sound.
						audio.setStreamVolume(AudioManager.STREAM_MUSIC, progresValue, 0);

					}
				});
				alertDialogvolume = builder.create();
				alertDialogvolume.show();
			}
		});

		btnhome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Preview.this, Splash.class);
				// CLEAR_TOP closes the activities above an existing Splash in the task and brings
				// it forward, rather than stacking another copy.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		// brightness_change
		btnbrigthness.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				view1 = inflater.inflate(R.layout.brithness_xml, null);
				android.app.AlertDialog.Builder builder = new AlertDialog.Builder(Preview.this);
				builder.setView(view1);
				SeekBar sb = (SeekBar) view1.findViewById(R.id.seekBar12);
				// If the brightness setting cannot be read, the bar starts at 0. Its range comes
				// from the layout, since no max is set here.
				int curBrightnessValue = 0;
				try {
					curBrightnessValue = Settings.System.getInt(getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS);
				} catch (Settings.SettingNotFoundException e) {
					e.printStackTrace();
				}
				final int screen_brightness = curBrightnessValue;
				sb.setProgress(screen_brightness);
				sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					// Starts at the current brightness, because the listener is attached after the
					// initial setProgress.
					int progress = screen_brightness;

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

						// The brightness is written only when the thumb is released, using the
						// last value seen in onProgressChanged. Dragging alone changes nothing.
						Settings.System.putInt(getContentResolver(),
								Settings.System.SCREEN_BRIGHTNESS, progress);
						alertDialogbrithness.dismiss();
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
						progress = progresValue;
					}

				});

				alertDialogbrithness = builder.create();
				alertDialogbrithness.show();
			}
		});

		btndelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				File file = new File(Glob.output_filepreview_name);
				// The toast reports the boolean from File.delete, so a missing file also shows the
				// failure text.
				Toast.makeText(getApplicationContext(), file.delete() ? "Successfullydeleted" : "Delete failed", Toast.LENGTH_LONG).show();
			}
		});
	}

	// Updates the seek bar every second and restarts playback when it ends unless paused
	private Runnable onEverySecond = new Runnable() {
		@Override
		public void run() {
			// Runs on the UI thread through the seek bar's postDelayed. It is re-posted while the
			// video plays.
			if (seekbarvideo != null) {
				seekbarvideo.setProgress(videoview.getCurrentPosition());
				textViewLeft.setText(getTimeForTrackFormat(videoview.getCurrentPosition(), true));
			}
			if (videoview.isPlaying()) {

				seekbarvideo.postDelayed(onEverySecond, 1000);
			} else {
				// Not playing with the flag unset means playback ended without the pause button.
				// In that case the video is restarted from 0 and the chain continues. With the
				// flag at 1 the chain stops until play is tapped or the activity restarts.
				if (Glob.stopsongstop != 1) {
					videoview.seekTo(0);
					videoview.start();
					seekbarvideo.postDelayed(onEverySecond, 1000);
				}
			}
		}
	};

	public static String getTimeForTrackFormat(int timeInMills, boolean display2DigitsInMinsSection) {
		String finalTimerString = "";
		String minutesString = "";
		// Formats milliseconds as minutes:seconds. 125500 ms gives 2 minutes and (125500 - 120000)
		// / 1000 = 5 seconds, so "02:05". With the flag false it gives "2:05".
		int minutes = timeInMills / (1000 * 60);
		int seconds = (timeInMills - (minutes * 60 * 1000)) / 1000;
		// Minutes are not wrapped into hours: 3725000 ms gives "62:05". Seconds are always padded
		// to two digits.
		if (display2DigitsInMinsSection && minutes < 10) {
			minutesString = "0" + minutes;
		} else {
			minutesString = "" + minutes;
		}

		finalTimerString = finalTimerString + minutesString + ":";

		if (seconds < 10) {
			finalTimerString = finalTimerString + "0" + seconds;
		} else {
			finalTimerString = finalTimerString + seconds;
		}
		// Return timer string
		return finalTimerString;
	}

	// The tick stops while the screen is hidden and starts again when it comes back.
	@Override
	protected void onStop() {
		super.onStop();
		// Removing by reference drops any pending tick, so none runs while the activity is
		// stopped.
		seekbarvideo.removeCallbacks(onEverySecond);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// If the user had paused, this tick updates the labels once and ends, because the flag is
		// still 1.
		seekbarvideo.postDelayed(onEverySecond, 1000);
	}

	/**
	 * Suppresses the lint NewApi check for this method only.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// Goes back to Open_Output_Files. CLEAR_TOP closes the activities above an existing
		// instance, and finish removes this screen from the back stack.
		Intent i = new Intent(getApplicationContext(), Open_Output_Files.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		startActivity(i);
	}
}
