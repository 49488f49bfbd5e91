/*
 * Replacement for the ffmpeg4android library, which no open registry serves: thrown by
 * LoadJNI.run for a command line that is not an ffmpeg command.
 */
package com.netcompss.ffmpeg4android;

public class CommandValidationException extends Exception {
	public CommandValidationException(String message) {
		super(message);
	}
}
