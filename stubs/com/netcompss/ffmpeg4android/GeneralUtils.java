/*
 * Replacement for the ffmpeg4android library, which no open registry serves: the file helpers
 * that CommandExecution calls, and the reading of the log that LoadJNI writes.
 */
package com.netcompss.ffmpeg4android;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

public class GeneralUtils {
	private static final String LICENSE_FILE = "ffmpeglicense.lic";

	public static String getReturnCodeFromLog(String logPath) {
		try {
			List<String> lines = Files.readAllLines(new File(logPath).toPath());
			if (!lines.isEmpty() && lines.get(lines.size() - 1).equals("ffmpeg exit code: 0")) {
				return "Transcoding Status: Finished OK";
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "Transcoding Status: Failed";
	}

	public static boolean copyFileToFolder(String filePath, String folderPath) {
		File source = new File(filePath);
		try {
			Files.copy(source.toPath(), new File(folderPath, source.getName()).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean checkIfFileExistAndNotEmpty(String path) {
		File file = new File(path);
		return file.exists() && file.length() > 0;
	}

	public static boolean deleteFileUtil(String path) {
		return new File(path).delete();
	}

	public static void copyLicenseFromAssetsToSDIfNeeded(Context context, String workFolder) {
		File target = new File(workFolder, LICENSE_FILE);
		if (target.exists()) {
			return;
		}
		try (InputStream in = context.getAssets().open(LICENSE_FILE)) {
			Files.copy(in, target.toPath());
		} catch (IOException e) {
			// No licence file among the assets: nothing to copy.
		}
	}
}
