/*
 * Plays the video at Glob.video_filepath in a looping player with a seek bar and elapsed and total
 * time labels. A one-second tick, posted on the seek bar, moves the bar and elapsed label and
 * reposts itself while the video plays. When playback ends, the tick restarts it from zero unless
 * Glob.stopsongstop is 1, which the pause button sets. Two image views set Glob.position to 0 or 1
 * and open CommandExecution. The static time formatter here is also used by MainActivity for its
 * duration labels.
 */
package jsn.videospeed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

public class EditVideo extends Activity {

	VideoView video_view;
	SeekBar seekbarvideo;
	TextView textViewLeft,textViewRight;
	ImageButton btnOK,btnpauseplay;
	ImageView image_view1,image_view2;
	GridView commandgrid;
	ImageView image_view3,image_view4,image_view5,image_view6,image_view7,image_view8;
	/**
	 * Each run updates the bar and elapsed label, then decides whether the chain goes on. It
	 * reposts only while playing or after restarting playback, so a user pause ends the chain
	 * after one more update.
	 */
	private Runnable onEverySecond = new Runnable() {
		@Override
		public void run() {
			if(seekbarvideo != null) {
				seekbarvideo.setProgress(video_view.getCurrentPosition());
				textViewLeft.setText(getTimeForTrackFormat(video_view.getCurrentPosition(), true));
			}
			// Positions and seek bar progress are both in milliseconds, because the maximum is set
			// to the duration in onPrepared.
			if(video_view.isPlaying()){
				seekbarvideo.postDelayed(onEverySecond, 1000);
			}else{
				// Loop from the start unless the user paused playback
				if(Glob.stopsongstop!=1)
				{
				video_view.seekTo(0);
				video_view.start();
				seekbarvideo.postDelayed(onEverySecond, 1000);
				}
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_video);
		// Glob.position starts at 1, the same value ClickMe stores for image_view2.
		Glob.position=1;
		
		image_view1=(ImageView)findViewById(R.id.image_view1);
		image_view2=(ImageView)findViewById(R.id.image_view2);
		video_view=(VideoView)findViewById(R.id.finalvideo);
		textViewLeft = (TextView)findViewById(R.id.start);
		textViewRight = (TextView)findViewById(R.id.end);
		
		seekbarvideo = (SeekBar)findViewById(R.id.seekBarvideo);
		btnpauseplay = (ImageButton) findViewById(R.id.btnpuaseplay);
		btnpauseplay.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				// Each tap starts one tick chain, so a pending tick is dropped first.
				seekbarvideo.removeCallbacks(onEverySecond);
				// The pause branch sets stopsongstop to 1 before pausing. The tick posted next
				// then sees a stopped video with the flag set, so it neither restarts nor reposts.
				if(video_view.isPlaying()){
					if(video_view!= null){
					Glob.stopsongstop=1;
					video_view.pause();
					seekbarvideo.postDelayed(onEverySecond, 1000);
					BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.con_play);
					btnpauseplay.setBackgroundDrawable(bg);	
				}}else{
				if(video_view != null){					
					// Clearing the flag lets the tick loop the video again when it reaches the
					// end.
					Glob.stopsongstop=0;
					video_view.start();					
					BitmapDrawable bg = (BitmapDrawable)getResources().getDrawable(R.drawable.con_pause);
					btnpauseplay.setBackgroundDrawable(bg);
					seekbarvideo.postDelayed(onEverySecond,1000);
				}}
			}
		});
		// The listener must be set before setVideoPath so it sees preparation finish. A freshly
		// prepared video is not playing, so the else branch starts it. The bar maximum becomes the
		// duration, so progress and seekTo share one millisecond scale.
		video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
		{
			@Override
			public void onPrepared(MediaPlayer mp) 
			{
				if(video_view.isPlaying()){
				
				video_view.pause();
				}else{					
					video_view.start();
				}
				seekbarvideo.setMax(video_view.getDuration());
				textViewRight.setText(getTimeForTrackFormat(video_view.getDuration(), true));
				seekbarvideo.postDelayed(onEverySecond, 1000);
			}
		});
		// MainActivity stores this path before opening the screen; setting it begins the
		// preparation that fires onPrepared.
		video_view.setVideoPath(Glob.video_filepath);
		seekbarvideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
		{
			 @Override
			    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			        // Only drags by the user seek. The tick's own setProgress calls report
			        // fromUser false, so they don't seek back into the video.
			        if(fromUser) video_view.seekTo(progress);
			    }

			    @Override
			    public void onStartTrackingTouch(SeekBar seekBar) {}

			    @Override
			    public void onStopTrackingTouch(SeekBar seekBar) {}
		});
	}
	/**
	 * For image_view1 it stores 0 and for image_view2 it stores 1 in Glob.position, then opens
	 * CommandExecution with FLAG_ACTIVITY_CLEAR_TOP. Any other view id does nothing.
	 */
	public void ClickMe(View v) 
	{
	
switch (v.getId())
{
			case R.id.image_view1:
			{
				Glob.position=0;
				Intent in1=new Intent(getApplicationContext(),CommandExecution.class);
				in1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in1);
				break;
			}
			case R.id.image_view2:
			{
				Glob.position=1;
				Intent in2=new Intent(getApplicationContext(),CommandExecution.class);
				in2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in2);
				break;
			}			
		}
}
	/**
	 * Splits milliseconds into whole minutes and leftover seconds, padding seconds, and minutes
	 * when asked, to two digits. Example: 125000 gives 2 minutes and (125000 - 120000) / 1000 = 5
	 * seconds, so "02:05", or "2:05" with the flag false. Minutes are not wrapped into hours:
	 * 3600000 gives "60:00".
	 */
	public static String getTimeForTrackFormat(int timeInMills, boolean display2DigitsInMinsSection){
  		String timeStr = "";
  		int minutes;
  		int seconds;
  
  		minutes = timeInMills / 60000;
  		seconds = (timeInMills - (minutes * 60 * 1000)) / 1000 ;
  
  		if( display2DigitsInMinsSection && minutes < 10 ){
  			timeStr += "0";
  		}
  		timeStr += (minutes+":");
  		if( seconds < 10 ){
  			timeStr += "0";
  		}
  		timeStr += seconds;
  		return timeStr;
  	}
	
	// The tick stops while the screen is hidden and starts again when it comes back.
	@Override
	protected void onStop() {
		super.onStop();
		seekbarvideo.removeCallbacks(onEverySecond);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// If the video is not playing and the user had not paused, the first tick after returning
		// seeks to 0 and starts playback again.
		seekbarvideo.postDelayed(onEverySecond, 1000);
	}

	 @SuppressLint("NewApi")
	public void onBackPressed() {
     	// Back finishes this screen and opens CommandExecution with FLAG_ACTIVITY_CLEAR_TOP, not
     	// the video list.
     	Intent i = new Intent(getApplicationContext(), CommandExecution.class);
     	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     	finish();
     	startActivity(i);
     	}
}
