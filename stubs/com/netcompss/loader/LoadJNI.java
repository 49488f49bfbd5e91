/*
 * Replacement for the ffmpeg4android library, which no open registry serves: instead of a
 * bundled native ffmpeg it hands the command to the ffmpeg program installed on the host
 * (Debian's package ffmpeg), and writes what it prints and its exit code to workFolder + "vk.log".
 */
package com.netcompss.loader;

import android.content.Context;

import com.netcompss.ffmpeg4android.CommandValidationException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class LoadJNI {

	public void run(String[] command, String workFolder, Context ctx) throws CommandValidationException {
		if (command.length == 0 || !command[0].equals("ffmpeg")) {
			throw new CommandValidationException("not an ffmpeg command");
		}
		File log = new File(workFolder, "vk.log");
		int exitCode;
		try {
			Process process = new ProcessBuilder(command).redirectErrorStream(true)
					.redirectOutput(log).start();
			process.getOutputStream().close();
			exitCode = process.waitFor();
		} catch (IOException | InterruptedException e) {
			exitCode = -1;
		}
		// GeneralUtils.getReturnCodeFromLog reads this last line back.
		try (PrintWriter out = new PrintWriter(new FileWriter(log, true))) {
			out.println("ffmpeg exit code: " + exitCode);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
