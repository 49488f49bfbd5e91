/*
 * Builds a tap-to-open list of the speed-changed videos in the VideoSpeed folder on external
 * storage. onCreate fills two parallel lists: full paths go in video_paths, and bare names go to
 * the grid's adapter, so one grid position indexes both. A tap stores the chosen path in the
 * static Glob.output_filepreview_name, which Preview then plays.
 */
package jsn.videospeed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the videos that CommandExecution wrote into the VideoSpeed folder; tapping one opens it
 * in Preview.
 */
public class Open_Output_Files extends Activity {
	GridView gv_godFrames;
	ArrayList<String> video_paths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.open_output_files);
		ArrayList<String> video_names = new ArrayList<String>();
		// listFiles returns null when the folder is missing or is not a directory; the check below
		// then leaves the grid empty.
		File[] files = new File(Environment.getExternalStorageDirectory(), "VideoSpeed").listFiles();
		if (files != null) {
			// File order compares pathnames, so Fast1output.mp4 lists before Slow2output.mp4.
			Arrays.sort(files);
			for (File file : files) {
				// The results are named Fast<ms>output.mp4 or Slow<ms>output.mp4.
				if (file.getName().endsWith("output.mp4")) {
					video_paths.add(file.getAbsolutePath());
					video_names.add(file.getName());
				}
			}
		}
		gv_godFrames = (GridView) findViewById(R.id.gv_godFrames);
		gv_godFrames.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, video_names));
		gv_godFrames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Glob.output_filepreview_name = video_paths.get(position);
				startActivity(new Intent(Open_Output_Files.this, Preview.class));
			}
		});
	}
}
