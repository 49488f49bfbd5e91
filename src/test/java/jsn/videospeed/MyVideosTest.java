/*
 * Robolectric tests for the output list and the Preview player. @Before writes four one-byte files
 * into the VideoSpeed folder, two of them named like results, so the list's filter and order can
 * be checked. None of the files is real video, so Preview's player is prepared by hand.
 * openPreview keeps the activity controller in a field so that a test can drive its lifecycle.
 */
package jsn.videospeed;

import static jsn.videospeed.HomeAndExitTest.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {
	private File folder;

	@Before
	public void makeOutputs() throws Exception {
		folder = new File(Environment.getExternalStorageDirectory(), "VideoSpeed");
		folder.mkdirs();
		// Only names ending in output.mp4 count, so vk.log and beach.mp4 must be left out, which
		// gives two items.
		for (String name : new String[] {"Slow2output.mp4", "Fast1output.mp4", "vk.log", "beach.mp4"}) {
			Files.write(new File(folder, name).toPath(), new byte[] {1});
		}
		Glob.stopsongstop = 0;
	}

	@Test
	public void outputListShowsTheResultsAndOpensTheTappedOne() {
		Open_Output_Files list = Robolectric.buildActivity(Open_Output_Files.class).setup().get();
		GridView grid = list.findViewById(R.id.gv_godFrames);
		assertEquals(2, grid.getAdapter().getCount());
		// Sorted by path, Fast1output.mp4 comes first, so item 1 is the Slow file.
		assertEquals("Fast1output.mp4", grid.getAdapter().getItem(0));
		shadowOf(grid).performItemClick(1);
		assertEquals(new File(folder, "Slow2output.mp4").getAbsolutePath(), Glob.output_filepreview_name);
		assertEquals(Preview.class.getName(), startedClass(list));
	}

	private ActivityController<Preview> screen;

	private Preview openPreview() {
		// This must be set before the activity is built, since Preview plays the path this field
		// holds.
		Glob.output_filepreview_name = new File(folder, "Fast1output.mp4").getPath();
		screen = Robolectric.buildActivity(Preview.class).setup();
		Preview preview = screen.get();
		ShadowVideoView player = shadowOf((VideoView) preview.findViewById(R.id.finalvideo));
		assertEquals(Glob.output_filepreview_name, player.getVideoPath());
		// 60000 ms gives the 01:00 end label checked below.
		player.setDuration(60000);
		player.getOnPreparedListener().onPrepared(null);
		return preview;
	}

	@Test
	public void previewPlaysSkipsWithinTheVideoAndDeletes() {
		Preview preview = openPreview();
		VideoView video = preview.findViewById(R.id.finalvideo);
		assertTrue(video.isPlaying());
		assertEquals("01:00", ((TextView) preview.findViewById(R.id.end)).getText().toString());
		preview.findViewById(R.id.btnpuaseplay).performClick();
		assertFalse(video.isPlaying());

		video.seekTo(10000);
		// Forward skips 5 s, so 10000 becomes 15000, while 58000 stops at the 60000 end. Back from
		// 3000 stops at 0 rather than going negative, and the seek bar follows.
		preview.findViewById(R.id.btnforword).performClick();
		assertEquals(15000, video.getCurrentPosition());
		video.seekTo(58000);
		preview.findViewById(R.id.btnforword).performClick();
		assertEquals(60000, video.getCurrentPosition());
		video.seekTo(3000);
		preview.findViewById(R.id.btnbackword).performClick();
		assertEquals(0, video.getCurrentPosition());
		assertEquals(0, ((SeekBar) preview.findViewById(R.id.seekBarvideo)).getProgress());

		// Delete removes the previewed file itself; Back then finishes Preview and reopens the
		// list.
		preview.findViewById(R.id.btndelete).performClick();
		assertFalse(new File(Glob.output_filepreview_name).exists());
		preview.onBackPressed();
		assertTrue(preview.isFinishing());
		assertEquals(Open_Output_Files.class.getName(), startedClass(preview));
	}

	@Test
	public void previewStopsLoopingWhenLeftAndLoopsAgainOnReturn() {
		Preview preview = openPreview();
		VideoView video = preview.findViewById(R.id.finalvideo);
		// Pausing and stopping the activity must halt the replay, so the stopped video stays still
		// through three seconds of looper time; resuming brings playback back within one second.
		screen.pause().stop();
		video.stopPlayback();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(video.isPlaying());
		screen.restart().start().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(video.isPlaying());
	}

	@Test
	public void previewDialogsSetVolumeAndBrightness() {
		Preview preview = openPreview();
		preview.findViewById(R.id.btnvolume).performClick();
		SeekBar volume = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.seekBar12);
		// Volume follows the bar as it moves: progress 3 sets the music stream to 3 without the
		// bar being released.
		volume.setProgress(3);
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		Settings.System.putInt(preview.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
		preview.findViewById(R.id.btnbri).performClick();
		SeekBar untouched = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.seekBar12);
		// Releasing a bar that was never moved must leave the stored brightness of 120 unchanged.
		shadowOf(untouched).getOnSeekBarChangeListener().onStopTrackingTouch(untouched);
		assertEquals(120, Settings.System.getInt(preview.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
		preview.findViewById(R.id.btnbri).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		SeekBar brightness = dialog.findViewById(R.id.seekBar12);
		// The brightness bar spans 0..255; releasing it at 200 writes 200 to the system setting
		// and closes the dialog.
		assertEquals(255, brightness.getMax());
		brightness.setProgress(200);
		shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);
		assertEquals(200, Settings.System.getInt(preview.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void previewTouchTogglesTheBarsAndHomeGoesToSplash() {
		Preview preview = openPreview();
		View video = preview.findViewById(R.id.finalvideo);
		// The video view is expected to be measured to the full screen height.
		assertEquals(preview.getResources().getDisplayMetrics().heightPixels, video.getMeasuredHeight());
		long now = SystemClock.uptimeMillis();
		// A tap on the video hides both the top and bottom bars, and a second tap shows them
		// again.
		video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.GONE, preview.findViewById(R.id.top).getVisibility());
		assertEquals(View.GONE, preview.findViewById(R.id.bottum).getVisibility());
		video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.VISIBLE, preview.findViewById(R.id.top).getVisibility());
		preview.findViewById(R.id.btnhome).performClick();
		assertEquals(Splash.class.getName(), startedClass(preview));
	}
}
