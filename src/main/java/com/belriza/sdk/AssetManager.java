/*
 * Downloads remote assets such as creative images, app icons and built-in static assets into a
 * cache directory, storing each under its asset key as the file name. fetchItem is the single
 * entry point: it joins a download already in progress for the same key, completes at once from a
 * fresh cached file, or starts a FetchTask. A cached file counts only if it is readable, younger
 * than 24 hours and has no ".incomplete" marker beside it; the task creates that marker before
 * downloading and deletes it only after the full body is written, so a partial file is discarded
 * on the next check. Listeners get byte-count progress and a final success flag.
 */
package com.belriza.sdk;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import com.belriza.api.model.AppIcon;
import com.belriza.api.model.CampaignInfo;
import com.belriza.util.LogHelper;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class AssetManager {
	private static final String TAG = AssetManager.class.getSimpleName();
	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000 ms, so a file modified 25 hours ago is downloaded again.
	 */
	private static final int ASSET_CACHE_PERIOD = 1000 * 60 * 60 * 24; /*milliseconds */
	
	/**
	 * Downloads in progress by key; touched only under this object's monitor, in fetchItem and
	 * FetchTask.onPostExecute.
	 */
	private Map<String, FetchItem> currentFetchItems;
	private File mCachePath;
	
	/**
	 * Throws FileNotFoundException if the directory cannot be created or is not writable.
	 */
	public AssetManager(File cachePath) throws FileNotFoundException {
		mCachePath = cachePath;
		currentFetchItems = new HashMap<String, FetchItem>();
		
		if (!mCachePath.exists()) {
			if (!mCachePath.mkdirs()) {
				throw new FileNotFoundException("Could not create cache path: " + cachePath);
			}
		}

		if (!mCachePath.canWrite()) {
			throw new FileNotFoundException("Cache path: " + cachePath + " is not writable");
		}
	}
	
	public void fetchStaticAssets() {
		for (StaticAsset asset : StaticAsset.values()) {
			fetchItem(asset.getAssetKey(), asset.getRemoteURL());
		}
	}
	
	public synchronized void fetchItem(String key, String url, FetchListener listener) {
		FetchItem fi = currentFetchItems.get(key);
		if (fi != null) {
			fi.addListener(listener);
		}
		else {
			fi = new FetchItem(key, url);
			fi.addListener(listener);
			// isCached also deletes a partial file and its marker, so this branch then downloads
			// it again.
			if (!fi.isCached()) {
		   		currentFetchItems.put(key, fi);
				new FetchTask(fi).execute();
			}
			else {
				// A cache hit is not tracked in currentFetchItems and its listener is called
				// synchronously on the caller's thread.
				fi.success = true;
				if (listener != null) {
					listener.onFetchComplete(true, fi);
				}
			}
		}
	}
	
	public void fetchItem(String key, String url) {
		fetchItem(key, url, null);
	}
	
	public void fetchCampaignCreative(CampaignInfo.Creative creative, FetchListener listener) {
		if (creative == null) {
			return;
		}
		fetchItem(creative.getAssetKey(), creative.getImageURL(), listener);
	}
	
	public void fetchAppIcon(AppIcon icon, FetchListener listener) {
		if (icon == null) {
			return;
		}
		fetchItem(icon.getAssetKey(), icon.getURL(), listener);
	}
	
	public void fetchStaticAsset(StaticAsset asset, FetchListener listener) {
		if (asset == null) {
			return;
		}
		fetchItem(asset.getAssetKey(), asset.getRemoteURL(), listener);
	}
	
	public interface FetchListener {
		public void onFetchComplete(boolean success, FetchItem item);
		public void onFetchProgress(FetchItem item, int progress, int estimatedTimeLeft);
	}
	
	public abstract static class SimpleFetchListener implements FetchListener {
		public void onFetchProgress(FetchItem item, int progress, int estimatedTimeLeft) {}
	}
	
	public class FetchItem {
		/**
		 * Null when no readable file existed at construction; FetchTask sets it once it writes the
		 * file.
		 */
		File path;
		String url;
		String key;
		boolean success;
		List<FetchListener> listeners;
		
		public FetchItem(String key, String url) {
			this.key = key;
			this.url = url;
			this.path = getCachedFile(getKey());
			listeners = Collections.synchronizedList(new ArrayList<FetchListener>());
		}
		
		public List<FetchListener> getListeners() {
			// Returns a copy so callers iterate without holding the synchronized list's lock while
			// other threads add listeners.
			return new ArrayList<AssetManager.FetchListener>(listeners);
		}
		
		public void addListener(FetchListener listener) {
			if (listener != null) {
				listeners.add(listener);
			}
		}
		
		public String getUrl() {
			return url;
		}
		
		public String getKey() {
			return key;
		}
		
		public File getPath() {
			return path;
		}
		
		public File getIncompleteFile() {
			return new File(mCachePath, getKey() + ".incomplete");
		}
		
		public boolean isCached() {
			boolean cached = false;

			File incomplete = getIncompleteFile();
			// A leftover marker means an interrupted download, so both files are deleted and the
			// item reports not cached.
			if (incomplete.exists() && path != null) {
				path.delete();
				incomplete.delete();
			}
			else if (path != null && path.exists() && (System.currentTimeMillis() - path.lastModified()) <= ASSET_CACHE_PERIOD) {
				cached = true;
			}
			return cached;
		}
		
		public boolean isSuccess() {
			return success;
		}
	}
	

	private class FetchTask extends AsyncTask<Void, Integer, FetchItem> {
		FetchItem item;
		int total;
		
		public FetchTask(FetchItem item) {
			this.item = item;
		}
		
		
		@Override
		protected FetchItem doInBackground(Void... nothing) {
			File cachedFile = getCachedFile(item.getKey());
			File incomplete = item.getIncompleteFile();
			// Checks the cache again on the background thread and returns success without any
			// network request.
			if (item.isCached()) {
				item.success = true;
				item.path = cachedFile;
				return item;
			}
			LogHelper.d(TAG, "Fetching item: " + item.getKey());
			try {
				// The marker must exist before writing starts so an interrupted download is
				// detectable; failure to create it is only logged.
				incomplete.createNewFile();
			}
			catch (IOException e) {
				LogHelper.e(TAG, "Could not write incompeteFile: " + incomplete.getAbsolutePath());
			}
			
			HttpClient client = VoxelSDK.getApiClient().getHttpClient();
            HttpResponse response = null;
            final HttpGet get = new HttpGet();
            get.setURI(URI.create(item.getUrl()));
            
        	// Each early return below leaves success false and the marker in place.
        	item.success = false;
        	
        	try {
        		response = client.execute(get);
            } catch (ClientProtocolException e) {
            	LogHelper.e(TAG, "Error fetching asset: " + item.getKey(), e);
            } catch (IOException e) {
            	LogHelper.e(TAG, "Error fetching asset: " + item.getKey(), e);
            }
            
            if (response == null) {
            	return item;
            }
            
            StatusLine status = response.getStatusLine();
            if (status.getStatusCode() != HttpStatus.SC_OK) {
            	return item;
            }
            
            HttpEntity entity = response.getEntity();
            if (entity == null) {
            	return item;
            }
            
            // Used only in the log message; HttpEntity reports a negative length when it is
            // unknown.
            total = (int) entity.getContentLength();
            InputStream instream = null;
            FileOutputStream outstream = null;
            
            try {
            	item.path = new File(mCachePath, item.key);
            	if (!item.path.exists()) {
            		item.path.createNewFile();
            	}
            	
	            instream = entity.getContent();
	            // Opened with append false, so any old content of the file is replaced.
	            outstream = new FileOutputStream(item.path, false);
	            int numRead = 0, read = 0;
	            byte[] buffer = new byte[2048];
	            while ((numRead = instream.read(buffer)) >= 0) {
	            	outstream.write(buffer, 0, numRead);
	            	read += numRead;
	            	// Publishes the running byte total, e.g. 6144 after three full 2048-byte
	            	// reads.
	            	publishProgress(read);
	            }
	            
	            instream.close();
	            outstream.close();
	            
	            // Resets the file's age so the 24-hour cache window starts from this download.
	            item.path.setLastModified(System.currentTimeMillis());
	            item.success = true;
	            // Deleted only after both streams closed without error, marking the file complete.
	            incomplete.delete();
	            LogHelper.d(TAG, String.format("Successfully fetched %s, size: %d", item.getKey(), total));
            }
            catch (IllegalStateException e) {
            	LogHelper.e(TAG, "Error saving asset: " + item.getKey(), e);
            }
            catch (IOException e) {
            	LogHelper.e(TAG, "Error saving asset: " + item.getKey(), e);
            }
            finally {
            	closeQuietly(instream);
            	closeQuietly(outstream);
            }
            
            return item;
		}
		
		/**
		 * Runs on the UI thread; every listener receives 0 as the estimated time left.
		 */
		protected void onProgressUpdate(Integer... progress) {
			for (FetchListener listener : item.getListeners()) {
				listener.onFetchProgress(item, progress[0], 0);
			}
		}
		
		/**
		 * Removing the key first lets a later fetchItem for the same key start a new download
		 * instead of joining this finished one.
		 */
		protected void onPostExecute(FetchItem item) {
			synchronized (AssetManager.this) {
				currentFetchItems.remove(item.getKey());
			}

			// An item that never got a file is reported as failed even if success was set.
			if (item.getPath() == null) {
				item.success = false;
			}
			for (FetchListener listener : item.getListeners()) {
				listener.onFetchComplete(item.isSuccess(), item);
			}
		}
	}
	
	/**
	 * Returns null for any file that cannot be read, including one that does not exist.
	 */
	private File getCachedFile(String key) {
		File item = new File(mCachePath, key);
		if (!item.canRead()) {
			item = null;
		}
		return item;
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			}
			catch (IOException e) {
				LogHelper.e(TAG, "Error closing stream", e);
			}
		}
	}

	public void cleanup(String assetKey) {
		File file = getCachedFile(assetKey);
		if (file != null && file.exists()) {
			// deleteOnExit only schedules deletion for when the VM exits, so the file stays on
			// disk until then.
			file.deleteOnExit();
		}
	}
}
