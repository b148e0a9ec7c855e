/*
 * Downloads an image by URL through Glide on an AsyncTask, saves it in the app's external files
 * directory as JPEG or PNG, and reports the file or an error message to a DownloadListener.
 * downloadImage checks storage permission first. The background task then loads the bitmap, passes
 * it to getTempFile, and checks that a FileProvider URI can be built before calling
 * onDownloadSuccess. Every failure path ends in onDownloadFailure through the onException
 * overloads. convertFileToString is a separate helper that reads a text file into one string.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DownloadUtils
{
	private static final String TAG = DownloadUtils.class.getSimpleName();

	//**********************************************************************************************
	//***** CONSTANTS
	//**********************************************************************************************
	private static final String PNG = ".png";
	private static final String JPG = ".jpg";

	//**********************************************************************************************
	//***** PRIVATE METHODS
	//**********************************************************************************************
	private static File getTempFile(final Activity activity, String extension, final Bitmap bitmap, final DownloadListener downloadListener) {
		// Writes the bitmap at quality 100 to a new file named from the current time: JPEG when
		// the extension is JPG, PNG otherwise. On failure it reports to the listener itself and
		// returns null, so callers must not report again.
		File tempFile = null;
		FileOutputStream out = null;
		try {
			tempFile = new File(activity.getExternalFilesDir(null), "Garrolin_" + System.currentTimeMillis() + extension);
			out = new FileOutputStream(tempFile);
			if (extension.equals(JPG)) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			}
			else {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		catch (Exception e) {
			tempFile = null;
			onException(e, downloadListener);
		}
		finally {
			try {
				if (out != null) {
					out.close();
				}
			}
			catch (IOException e) {
				// A non-null tempFile means the write succeeded and nothing was reported yet, so
				// this check stops a close failure from sending a second onDownloadFailure.
				if (tempFile != null) {
					tempFile = null;
					onException(e, downloadListener);
				}
			}
		}

		return tempFile;
	}

	/**
	 * Used where no exception exists, so the message is EmptyUtils.DEFAULT_STRING.
	 */
	private static void onException(DownloadListener downloadListener) {
		JRGLog.log();
		downloadListener.onDownloadFailure(EmptyUtils.DEFAULT_STRING);
	}

	private static void onException(Exception e, DownloadListener downloadListener) {
		JRGLog.log();
		downloadListener.onDownloadFailure(e.getLocalizedMessage());
	}

	private static void onException(String message, DownloadListener downloadListener) {
		JRGLog.log();
		downloadListener.onDownloadFailure(message);
	}

	public static void downloadImage(final Activity activity, final String url, final DownloadListener downloadListener)
	{
		JRGLog.log(activity, url, downloadListener);

		// The check runs on the caller's thread, so a missing permission is reported synchronously
		// and no task starts.
		if (!PermissionUtils.checkSelfPermission(activity, PermissionUtils.Permission.READ_EXTERNAL_STORAGE, PermissionUtils.Permission.WRITE_EXTERNAL_STORAGE)) {
			JRGLog.d(TAG, "We need Storage Permission \ud83d\ude1e");
			onException(new Exception("We need Storage Permission \ud83d\ude1e"), downloadListener);
			return;
		}

		// Glide's submit().get() blocks until the image arrives, so it runs in doInBackground;
		// because of that, every listener callback below arrives on the background thread.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					Bitmap bitmap = Glide.with(activity)
						.asBitmap()
						.load(url)
						.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
						.get();

					if (bitmap != null) {
						// The format comes from a substring test on the whole URL:
						// "photo.jpg?size=2" gives JPG, while "photo.jpeg" gives PNG.
						File file = getTempFile(activity, url.contains(JPG) ? JPG : PNG, bitmap, downloadListener);
						if (file != null) {
							// authority of FileProvider must match what was specified in manifest
							Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
							// Only the file reaches the listener, so the URI serves only as a
							// check. If the provider does not cover the file, getUriForFile throws
							// and the catch below handles it.
							if (uri != null) {
								downloadListener.onDownloadSuccess(file);
							}
							else {
								JRGLog.d(TAG, "uri == null");
								onException(downloadListener);
							}
						}
						else {
							JRGLog.d(TAG, "file == null");
							// getTempFile has already reported the failure to the listener.
						}
					}
					else {
						JRGLog.d(TAG, "bitmap == null");
						onException(downloadListener);
					}
				}
				catch (Exception e) {
					e.printStackTrace();
					// Failures go to analytics unless the URL is null or "default.png"; the
					// listener is told in every case.
					if (url != null && !url.equals("default.png") && e != null) {
						EventHandler.getInstance().tagImageLoadingFailedEvent(url,
							e,
							GlideUtils.getImageLoadingFailedEventMetaData(DownloadUtils.class.getSimpleName(), null));
					}
					onException(e, downloadListener);
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Reads line by line and rejoins with "\n", so "a\r\nb\n" becomes "a\nb". Any failure, a null
	 * or missing file included, returns EmptyUtils.DEFAULT_STRING.
	 */
	public static String convertFileToString(File file){
		String result = EmptyUtils.DEFAULT_STRING;
		InputStream stream = null;
		try {
			stream = new FileInputStream(file);
			InputStreamReader inputStreamReader = new InputStreamReader(stream);
			BufferedReader reader = new BufferedReader(inputStreamReader);
			StringBuilder sb = new StringBuilder();
			Boolean firstLine = true;
			String line;
			while ((line = reader.readLine()) != null) {
				if (firstLine) {
					sb.append(line);
					firstLine = false;
				}
				else {
					sb.append("\n").append(line);
				}
			}
			reader.close();
			inputStreamReader.close();
			stream.close();
			result = sb.toString();
		}
		catch (Exception e) {}
		finally {
			try {
				if (stream != null) {
					stream.close();
				}
			}
			catch (IOException e) {}
		}
		return result;
	}

	//**********************************************************************************************
	//***** CALLBACKS
	//**********************************************************************************************
	public interface DownloadListener
	{
		void onDownloadSuccess(File file);

		/**
		 * The error is an exception's localized message, which may be null, or
		 * EmptyUtils.DEFAULT_STRING when no exception applies.
		 */
		void onDownloadFailure(String error);
	}
}
