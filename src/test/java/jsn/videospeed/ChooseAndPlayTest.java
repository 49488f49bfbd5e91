/*
 * Robolectric tests for the video list and the editor screen. A fake provider stands in for the
 * media store. Each test drives an activity through clicks and player callbacks fired by hand,
 * then checks the static Glob fields and the next started activity. Glob fields are static and
 * shared between tests, so @Before resets stopsongstop.
 */
package jsn.videospeed;

import static jsn.videospeed.HomeAndExitTest.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Video.Media;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ChooseAndPlayTest {

	/** Plays the device's media store, which Robolectric lacks: two videos. */
	public static class VideoStore extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor rows = new MatrixCursor(projection);
			// Values fill the caller's projection columns by position, so each row must match the
			// column order that the query asks for.
			rows.addRow(new Object[] {1, "/sdcard/DCIM/beach.mp4", "beach.mp4", 5242880, 125400, 0});
			rows.addRow(new Object[] {2, "/sdcard/DCIM/party.mp4", "party.mp4", 1048576, 9000, 0});
			// A third row, whose file lies in the VideoSpeed folder; the list test expects it to
			// be counted but shown with an empty name.
			rows.addRow(new Object[] {3, "/sdcard/VideoSpeed/VideoSpeed1.mp4", "VideoSpeed1.mp4", 1, 1000, 0});
			return rows;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void registerMediaStore() {
		// Registers the fake under the media store's authority, so queries on EXTERNAL_CONTENT_URI
		// reach it.
		Robolectric.setupContentProvider(VideoStore.class, Media.EXTERNAL_CONTENT_URI.getAuthority());
		Glob.stopsongstop = 0;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void videoListShowsTheVideosAndOpensTheTappedOne() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.lv_video);
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("beach.mp4", text(row, R.id.tv_videoname));
		// 125400 ms is 125 whole seconds, which is 2 min 5 s; 5242880 bytes is 5 × 1048576, which
		// shows as 5.00MB.
		assertEquals("DURATION: 00:02:05", text(row, R.id.tv_videoduration));
		assertEquals("SIZE:5.00MB", text(row, R.id.tv_videosize));
		// Passing the first row's view as convertView checks that a reused row has its name
		// overwritten, here to empty for the VideoSpeed file.
		assertEquals("", text(list.getAdapter().getView(2, row, list), R.id.tv_videoname));
		// The banner container is expected to hold one child here; the offline test below expects
		// it hidden instead.
		assertEquals(1, ((ViewGroup) main.findViewById(R.id.adView)).getChildCount());

		shadowOf(list).performItemClick(1);
		assertEquals("party.mp4", Glob.video_name);
		assertEquals("/sdcard/DCIM/party.mp4", Glob.video_filepath);
		assertEquals(EditVideo.class.getName(), startedClass(main));
		assertTrue(main.isFinishing());
	}

	@Test
	public void videoListOfflineHidesTheBannerAndBackGoesHome() {
		HomeAndExitTest.setOffline();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
		main.onBackPressed();
		assertEquals(Splash.class.getName(), startedClass(main));
	}

	/**
	 * The path must be set before the activity is built, since the player's path is checked right
	 * after setup. Robolectric does not prepare the video itself, so the test sets the duration
	 * and fires the prepared callback by hand with a null player.
	 */
	private EditVideo playEditor() {
		Glob.video_filepath = "/sdcard/DCIM/beach.mp4";
		EditVideo edit = Robolectric.buildActivity(EditVideo.class).setup().get();
		ShadowVideoView player = shadowOf((VideoView) edit.findViewById(R.id.finalvideo));
		assertEquals("/sdcard/DCIM/beach.mp4", player.getVideoPath());
		player.setDuration(125400);
		player.getOnPreparedListener().onPrepared(null);
		return edit;
	}

	@Test
	public void editorPlaysPausesAndChoosesFastOrSlow() {
		EditVideo edit = playEditor();
		VideoView video = edit.findViewById(R.id.finalvideo);
		assertTrue(video.isPlaying());
		assertEquals("02:05", text(edit.getWindow().getDecorView(), R.id.end));
		// The seek bar's max is the video duration in milliseconds.
		assertEquals(125400, ((SeekBar) edit.findViewById(R.id.seekBarvideo)).getMax());

		View pausePlay = edit.findViewById(R.id.btnpuaseplay);
		pausePlay.performClick();
		assertFalse(video.isPlaying());
		assertEquals(R.drawable.con_play, shadowOf(pausePlay.getBackground()).getCreatedFromResId());
		pausePlay.performClick();
		assertTrue(video.isPlaying());
		assertEquals(R.drawable.con_pause, shadowOf(pausePlay.getBackground()).getCreatedFromResId());

		edit.findViewById(R.id.image_view1).performClick();
		assertEquals(0, Glob.position);
		assertEquals(CommandExecution.class.getName(), startedClass(edit));
		edit.findViewById(R.id.image_view2).performClick();
		assertEquals(1, Glob.position);
		assertEquals(CommandExecution.class.getName(), startedClass(edit));
	}

	@Test
	public void editorLoopsAnEndedVideoButNotAPausedOne() {
		EditVideo edit = playEditor();
		VideoView video = edit.findViewById(R.id.finalvideo);
		// Seeking to the end and stopping mimics a finished video; after one second of main-looper
		// time, the editor is expected to have restarted it from 0.
		video.seekTo(125400);
		video.stopPlayback();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(video.isPlaying());
		assertEquals(0, video.getCurrentPosition());

		edit.findViewById(R.id.btnpuaseplay).performClick();
		// A video paused by the user must stay stopped, even after three seconds of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(video.isPlaying());
	}
}
