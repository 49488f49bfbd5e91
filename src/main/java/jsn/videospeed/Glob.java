/*
 * Process-wide static state that screens use to hand values to each other. It holds ad unit ids,
 * app details and the selected video's name and path: one activity writes a field, and the next
 * activity it opens reads it.
 */
package jsn.videospeed;

import android.graphics.Bitmap;

public class Glob 
{
public static Bitmap bitmap;	
/**
 * Ad unit ids read by MainActivity for its banner and interstitial ads.
 */
public static String Banner="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
public static String Interstitial="ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
public static String package_name="https://play.google.com/store/apps/details?id=jsn.videospeed";
public static String app_name="Video Speed";


	public static String video_name="";
	/**
	 * MainActivity fills this from the MediaStore DATA column; EditVideo plays it.
	 */
	public static String video_filepath="";	
	public static String output_trim_video_filepath="";
	/**
	 * EditVideo writes 0 or 1 here before opening CommandExecution.
	 */
	public static int position=0;	
	public static String output_video_filepath="";
	public static String output_audio_filepath="";
	public static String output_audio_filename="";
	public static String video_format="";
	public static String video_seconds="";
	public static String video_rotate_by_angle="";
	public static String video_size="";
	public static String video_resize;
	public static String watermark_imagepath="";
	public static String slowvideo_speed;
	public static String fastvideo_speed;
	public static String video_parts="";
	public static String output_filepreview_name="";
	/**
	 * Set to 1 when the user pauses in EditVideo and 0 when they resume. While it is 1, the player
	 * does not loop.
	 */
	public static int stopsongstop;
	public static int videowidth;
	public static int videoheight; 
	public static int leftMargin;
	public static int rightMargin;
	public static int topMargin;
	public static int difference;
	public static int slideshow=1;

}
