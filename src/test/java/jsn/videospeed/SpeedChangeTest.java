/*
 * End-to-end tests of the speed change that run the real ffmpeg and ffprobe tools on generated
 * clips, so both tools must be on the PATH. open seeds the static Glob fields, builds
 * CommandExecution and fires its player's prepared callback. runToTheList taps OK, waits until the
 * run starts the output list, and returns the latest toast. ffprobe then measures each output's
 * length for comparison with the source; the last test checks VideoSliceSeekBar on its own.
 */
package jsn.videospeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SpeedChangeTest {
	private static File clip;

	/** A two-second clip with picture and sound, made with ffmpeg. */
	@BeforeClass
	public static void makeClip() throws Exception {
		// nanoTime in the name keeps repeated runs from sharing a file; deleteOnExit removes the
		// file when the JVM ends.
		clip = new File(System.getProperty("java.io.tmpdir"), "clip" + System.nanoTime() + ".mp4");
		clip.deleteOnExit();
		// The clip is a 2 s, 160x120 test pattern at 15 fps plus a sine tone; -shortest ends the
		// file with the shorter stream.
		exec("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=15", "-f", "lavfi",
				"-i", "sine=duration=2", "-c:v", "mpeg4", "-c:a", "aac", "-shortest", clip.getPath());
	}

	private static String exec(String... command) throws IOException, InterruptedException {
		// Merging stderr into stdout lets the assertion show the tool's messages as its failure
		// text when the exit code is not 0. Reading all the output before waitFor keeps a full
		// pipe from blocking the process.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(output, 0, process.waitFor());
		return output;
	}

	private static double seconds(File video) throws Exception {
		// Asks for the container duration alone, in CSV with no key, so the output is a single
		// number and a newline, which trim removes.
		return Double.parseDouble(exec("ffprobe", "-v", "error", "-show_entries", "format=duration",
				"-of", "csv=p=0", video.getPath()).trim());
	}

	/** Opens CommandExecution on a video, and plays the device's part: the player prepares it. */
	private static CommandExecution open(int position, String path, int duration) throws Exception {
		Glob.position = position;
		Glob.video_filepath = path;
		Glob.video_name = new File(path).getName();
		CommandExecution screen = Robolectric.buildActivity(CommandExecution.class).setup().get();
		// Registers a duration and a preparation delay of zero for this path, so the shadow player
		// can prepare it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(duration, 0));
		MediaPlayer player = new MediaPlayer();
		player.setDataSource(path);
		player.prepare();
		// The screen is handed a real prepared player; with the 2000 ms duration, the test below
		// expects labels of 00:00 and 00:02.
		shadowOf((VideoView) screen.findViewById(R.id.finalvideo)).getOnPreparedListener().onPrepared(player);
		return screen;
	}

	/** Taps OK and waits for the run to end in the output list; answers the status shown. */
	private static String runToTheList(CommandExecution screen) throws Exception {
		screen.findViewById(R.id.btnOK).performClick();
		Intent next = null;
		// Waits up to 1200 × 50 ms = 60 s for the run to start the next activity, idling the main
		// looper so that results posted from the run are handled.
		for (int i = 0; i < 1200 && next == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(screen).getNextStartedActivity();
		}
		assertEquals(Open_Output_Files.class.getName(), next.getComponent().getClassName());
		return ShadowToast.getTextOfLatestToast();
	}

	private static File runAndFindOutput(CommandExecution screen) throws Exception {
		assertEquals("Transcoding Status: Finished OK", runToTheList(screen));
		File[] outputs = new File(Environment.getExternalStorageDirectory(), "VideoSpeed")
				.listFiles((dir, name) -> name.endsWith("output.mp4"));
		// Exactly one result file is expected in the folder.
		assertEquals(1, outputs.length);
		return outputs[0];
	}

	@Test
	public void fastRunWritesAShorterVideo() throws Exception {
		CommandExecution screen = open(0, clip.getPath(), 2000);
		assertEquals("00:00", ((TextView) screen.findViewById(R.id.tvminduration)).getText().toString());
		assertEquals("00:02", ((TextView) screen.findViewById(R.id.tvmaxduration)).getText().toString());
		((Spinner) screen.findViewById(R.id.sp_fastvideo_speed)).setSelection(2);
		File output = runAndFindOutput(screen);
		assertTrue(output.getName().matches("Fast\\d+output.mp4"));
		// Position 0 selects the fast branch; the output must last under three quarters of the
		// source length.
		assertTrue(seconds(output) < seconds(clip) * 0.75);
	}

	@Test
	public void fastRunCutsTheChosenRangeOfANameWithSpaces() throws Exception {
		File named = new File(System.getProperty("java.io.tmpdir"), "my clip " + System.nanoTime() + ".mp4");
		named.deleteOnExit();
		exec("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=8:size=160x120:rate=15", "-f", "lavfi",
				"-i", "sine=duration=8", "-c:v", "mpeg4", "-c:a", "aac", "-shortest", named.getPath());
		CommandExecution screen = open(0, named.getPath(), 8000);
		((VideoSliceSeekBar) screen.findViewById(R.id.seek_bar)).setLeftProgress(4000);
		// On the 8 s clip, moving the left thumb to 4000 leaves a slice from 4000 to 8000 ms,
		// which is 4 s; the test expects about 2 s of output, within 0.5 s, from a source whose
		// name contains spaces.
		assertEquals(2, seconds(runAndFindOutput(screen)), 0.5);
	}

	@Test
	public void slowRunWritesALongerVideo() throws Exception {
		CommandExecution screen = open(1, clip.getPath(), 2000);
		((Spinner) screen.findViewById(R.id.sp_slowvideo_speed)).setSelection(1);
		File output = runAndFindOutput(screen);
		assertTrue(output.getName().matches("Slow\\d+output.mp4"));
		// Position 1 selects the slow branch; the result must last more than 2.5 times the source.
		assertTrue(seconds(output) > seconds(clip) * 2.5);
	}

	@Test
	public void failedRunPointsToTheLog() throws Exception {
		File silent = new File(System.getProperty("java.io.tmpdir"), "silent" + System.nanoTime() + ".mp4");
		silent.deleteOnExit();
		// This clip has no audio stream; the run is expected to fail, and the toast then names
		// vk.log in the app's files directory.
		exec("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=15", silent.getPath());
		CommandExecution screen = open(0, silent.getPath(), 1000);
		String log = screen.getFilesDir().getAbsolutePath() + "/vk.log";
		assertEquals("Check: " + log + " for more information.", runToTheList(screen));
	}

	@Test
	public void missingSourceRunsNothing() throws Exception {
		CommandExecution screen = open(0, "/nowhere/gone.mp4", 2000);
		screen.findViewById(R.id.btnOK).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The message names the file in the VideoSpeed folder rather than the given source path,
		// and no activity is started.
		String expected = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VideoSpeed/gone.mp4 not found";
		assertEquals(expected, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void sliceSeekBarKeepsThumbsInRangeApartAndStillWhileBlocked() {
		VideoSliceSeekBar bar = new VideoSliceSeekBar(RuntimeEnvironment.getApplication(), null);
		List<String> heard = new ArrayList<String>();
		// Records each notification as left-right, so the order of calls can be checked.
		bar.setSeekBarChangeListener((left, right) -> heard.add(left + "-" + right));
		bar.setMaxValue(10000);
		bar.setLeftProgress(0);
		bar.setRightProgress(10000);
		// Setting the min diff notifies nothing, so this call adds no entry.
		bar.setProgressMinDiff(1000);
		bar.setRightProgress(20000);
		bar.setLeftProgress(9500);
		assertEquals(9000, bar.getLeftProgress());
		bar.setLeftProgress(-5);
		bar.setRightProgress(300);
		// Trace: left 0 with right 0 gives 0-0; right 10000 follows; right 20000 clamps to the max
		// of 10000; left 9500 clamps to 10000 - 1000 = 9000; left -5 clamps to 0; right 300 rises
		// to 0 + 1000.
		assertEquals(List.of("0-0", "0-10000", "0-10000", "9000-10000", "0-10000", "0-1000"), heard);

		bar.setRightProgress(10000);
		// A width of 1040, minus a 20 px radius at each end, leaves 1000 px for 0..10000, so x 20
		// is value 0 and x 520 is 5000.
		bar.layout(0, 0, 1040, 48);
		// While the slice is blocked, a drag from the left thumb must move nothing.
		bar.setSliceBlocked(true);
		drag(bar, 20, 520);
		assertEquals(0, bar.getLeftProgress());
		bar.setSliceBlocked(false);
		drag(bar, 20, 520);
		assertEquals(5000, bar.getLeftProgress());
		assertEquals("5000-10000", heard.get(heard.size() - 1));
	}

	private static void drag(VideoSliceSeekBar bar, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			// Down lands at fromX to pick a thumb, while move and up use toX; y 24 is the middle
			// of the 48-high layout.
			float x = action == MotionEvent.ACTION_DOWN ? fromX : toX;
			bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 24, 0));
		}
	}
}
