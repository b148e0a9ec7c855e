/*
 * Decides whether the SDK can reach its servers by listening for Android connectivity broadcasts,
 * initializing with the server on a background task, and timing native latency probes against the
 * test machines the server returns. startMonitoring registers the receiver and calls
 * checkConnectivity, which moves to the main thread, starts CheckConnectivityTask and records the
 * network type on the API client. That task refetches test machines when none are cached or the
 * cache has expired, then calls startLatencyTest. Results come back through onLatencyTestComplete,
 * which ranks datacenters by average latency, updates isConnectable and reports the averages
 * through PostTestCompletionTask.
 */
package com.belriza.sdk;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.belriza.api.model.CampaignInfo;
import com.belriza.api.model.DeviceInfo;
import com.belriza.api.model.InitResponse;
import com.belriza.util.LogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@TargetApi(8)
public class ConnectionMonitor {

	private static final String TAG = ConnectionMonitor.class.getSimpleName();
	/**
	 * Milliseconds, so machines fetched more than five minutes before (per testMachinesFetchTime)
	 * are fetched again on the next check.
	 */
	private static final int TEST_MACHINES_CACHE_TIME = 300000;
	/**
	 * Datacenters whose average latency is above this are left out of bestDatacenters.
	 */
	private static final int MAX_ALLOWED_LATENCY = 150;
	/**
	 * Before this many milliseconds have passed since startTime, a result ends the test only if
	 * every machine has reported.
	 */
	private static final int MIN_TEST_TIME = 250;

	/**
	 * Datacenter names ordered by ascending average latency, rebuilt on each finished test; the
	 * getter returns this same list object.
	 */
	protected List<String> bestDatacenters;
	protected int minimumLatency;
	protected List<InitResponse.TestMachine> testMachines;

	protected boolean isChecking;
	protected boolean isConnectable;
	/**
	 * Zero forces a refetch on the next check; it is reset to zero when a test ends unconnectable.
	 */
	protected long testMachinesFetchTime;
	protected boolean isRunningBackgroundTask;
	protected boolean firstOnline;

	private Handler handler;
	private Context monitoringContext;
	/**
	 * Native tester ids, guarded by their own lock because startLatencyTest and the destroy
	 * runnable both modify the list.
	 */
	private List<Integer> latencyTesters;
	private long startTime;
	/**
	 * Counts every test machine, including those whose native tester could not be created.
	 */
	private int numTestsTotal;
	private int numTestsCompleted;

	public ConnectionMonitor() {
		testMachinesFetchTime = 0;
		bestDatacenters = new ArrayList<String>();
		isChecking = false;
		isConnectable = false;
		latencyTesters = new ArrayList<Integer>();
		// Bound to the main looper, so posted checks, the test timeout and tester cleanup all run
		// on the main thread.
		handler = new Handler(Looper.getMainLooper());
	}

	public void startMonitoring(Context context) {
		// Repeat calls skip registration but still trigger a fresh check; the application context
		// is kept so the receiver does not hold the caller's Activity.
		if (monitoringContext == null) {
			monitoringContext = context.getApplicationContext();
			monitoringContext.registerReceiver(networkChangeReceiver,
					new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
		checkConnectivity();
	}

	public void stopMonitoring() {
		if (monitoringContext != null) {
			monitoringContext.unregisterReceiver(networkChangeReceiver);
			monitoringContext = null;
		}
	}

	public boolean isConnectable() {
		return isConnectable;
	}

	public List<String> getBestDatacenters() {
		return bestDatacenters;
	}

	public int getMinimumLatency() {
		return minimumLatency;
	}

	private BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
				final ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
				// A check runs now and another 100 ms later; removeCallbacks keeps at most one
				// delayed check queued when broadcasts arrive in bursts.
				if (networkInfo != null && networkInfo.isConnected()) {
					LogHelper.i(TAG, "Network changed, connectable");
					handler.removeCallbacks(checkConnectivityRunnable);
					handler.postDelayed(checkConnectivityRunnable, 100);
					checkConnectivity();
				} else {
					LogHelper.i(TAG, "Network disconnected");
					// Disconnection marks the client unreachable at once, without a server round
					// trip.
					setConnectable(false);
				}
			}
		}
	};

	private Runnable checkConnectivityRunnable = new Runnable() {
		@Override
		public void run() {
			checkConnectivity();
		}
	};

	protected void setConnectable(boolean isConnectable) {
		// The broadcast goes out only on a transition, so false followed by false sends nothing.
		// isChecking is cleared on every call, which ends any running latency test so later
		// results are ignored.
		boolean wasConnectable = this.isConnectable;
		this.isConnectable = isConnectable;
		isChecking = false;

		if (isConnectable != wasConnectable) {
			Intent intent = new Intent();
			intent.setAction("com.belriza.action.CONNECTIVITY_CHANGED");
			VoxelSDK.getAppContext().sendBroadcast(intent);
		}
	}

	protected void checkConnectivity() {
		// Off the main thread the call is re-posted to the main looper, so the AsyncTask is always
		// started from the main thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					checkConnectivity();
				}
			});
			return;
		}

		isRunningBackgroundTask = true;
		new CheckConnectivityTask().execute();

		ConnectivityManager cm = (ConnectivityManager) VoxelSDK.getAppContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				String type = info.getTypeName();
				// The fixed English locale keeps the lowercasing independent of the device
				// language, e.g. "WIFI" becomes "wifi".
				VoxelSDK.getApiClient().setConnectivity(type.toLowerCase(Locale.ENGLISH));
			}
		} catch (SecurityException e) {
			// don't have ACCESS_NETWORK_STATE permission, just continue
		}
	}

	protected void startLatencyTest() {
		// Only one test runs at a time, and nothing is tested until machines have been fetched.
		if (isChecking || testMachines == null) {
			return;
		}
		isChecking = true;
		startTime = System.currentTimeMillis();
		numTestsCompleted = 0;
		numTestsTotal = testMachines.size();

		synchronized (latencyTesters) {
			latencyTesters.clear();
			for (InitResponse.TestMachine testMachine : testMachines) {
				// Zeroing the latency marks the machine as having no result, which excludes it
				// from the averages below.
				testMachine.setLatency(0);
				int latencyTester = native_cm_latency_test(testMachine.getDatacenter(),
						testMachine.getHost(), testMachine.getPort());
				// Only nonzero ids are kept, since only those are destroyed afterwards.
				if (latencyTester != 0) {
					latencyTesters.add(latencyTester);
				}
			}
			// Timeout: after 500 ms a call with a null host forces a summary of whatever results
			// have arrived.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					onLatencyTestComplete(null, null, 0);
				}
			}, 500);
		}
	}

	// a null host means the test timeout fired rather than a single result
	public void onLatencyTestComplete(String datacenter, String host, int latency) {
		if (!isChecking) {
			return;
		}

		InitResponse.TestMachine machine = null;
		// With a null host equals returns false for every machine, so machine stays null and the
		// timeout path falls through to the summary.
		for (InitResponse.TestMachine testMachine : testMachines) {
			if (testMachine.getHost().equals(host)) {
				machine = testMachine;
				break;
			}
		}

		if (machine != null) {
			++numTestsCompleted;
			machine.setLatency(latency);
		} else if (host != null) {
			LogHelper.e(TAG, "Could not find machine for host: " + host + ", dc: " + datacenter);
			LogHelper.i(TAG, "All machines: " + testMachines);
			return;
		}

		// For example, 3 of 4 results after 120 ms keeps waiting, while 1 result after 300 ms
		// finishes the test.
		if (System.currentTimeMillis() - startTime < MIN_TEST_TIME && numTestsCompleted < numTestsTotal) {
			return;
		}

		// Stays at Integer.MAX_VALUE if no machine reported a latency.
		int minimumLatency = Integer.MAX_VALUE;
		Set<String> datacenters = new HashSet<String>();

		for (InitResponse.TestMachine testMachine : testMachines) {
			datacenters.add(testMachine.getDatacenter());
		}

		// add up the latencies we got for each datacenter and store them in these arrays
		List<String> sortedDatacenters = new ArrayList<String>(datacenters);
		// Both arrays are indexed by each datacenter's position in sortedDatacenters.
		int[] latencies = new int[sortedDatacenters.size()];
		int[] divisors = new int[sortedDatacenters.size()];

		for (InitResponse.TestMachine testMachine : testMachines) {
			if (testMachine.getLatency() == 0) {
				// machine has no result, no need to include it within datacenter average
				continue;
			}

			int index = sortedDatacenters.indexOf(testMachine.getDatacenter());
			latencies[index] += testMachine.getLatency();
			divisors[index]++;

			minimumLatency = (testMachine.getLatency() < minimumLatency)
					? testMachine.getLatency()
					: minimumLatency;
		}

		// collect datacenters within the allowed average latency so we can sort by latency
		List<LatencyEntry> latencyDatacenter = new ArrayList<LatencyEntry>();
		for (int i = 0; i < sortedDatacenters.size(); ++i) {
			if (divisors[i] == 0 || latencies[i] == 0) {
				continue;
			}
			// For example, a datacenter with machines at 80 and 120 averages 200 / 2 = 100 and is
			// kept, while one with a single machine at 160 is dropped.
			int averageLatency = latencies[i] / divisors[i];
			if (averageLatency <= MAX_ALLOWED_LATENCY) {
				LatencyEntry entry = new LatencyEntry();
				entry.datacenter = sortedDatacenters.get(i);
				entry.latency = averageLatency;
				latencyDatacenter.add(entry);
			}
		}

		Collections.sort(latencyDatacenter);

		bestDatacenters.clear();
		// Holds the same kept datacenters and their averages for the report sent to the server.
		Map<String, Integer> datacenterLatencies = new HashMap<String, Integer>();
		for (LatencyEntry e : latencyDatacenter) {
			bestDatacenters.add(e.datacenter);
			datacenterLatencies.put(e.datacenter, e.latency);
		}

		this.minimumLatency = minimumLatency;

		LogHelper.v(TAG, "preferred datacenters: " + bestDatacenters);
		// Connectable only if at least one datacenter averaged within the limit; this also clears
		// isChecking, so later native results are ignored.
		setConnectable(!bestDatacenters.isEmpty());

		if (!isConnectable) {
			testMachinesFetchTime = 0;
		}

		// destroy the native latency testers
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Locks the same list that startLatencyTest fills, so ids are not destroyed while
				// a new test adds them.
				synchronized (latencyTesters) {
					for (int testerId : latencyTesters) {
						native_cm_latency_destroy(testerId);
					}
					latencyTesters.clear();
				}
			}
		});

		// Reporting runs off the main thread because the API call does network I/O.
		new PostTestCompletionTask().execute(datacenterLatencies);
	}

	private native int native_cm_latency_test(String dc, String host, int port);
	private native void native_cm_latency_destroy(int tester);

	static class LatencyEntry implements Comparable<LatencyEntry> {
		String datacenter;
		int latency;
		@Override
		public int compareTo(LatencyEntry another) {
			// Lower latency sorts first; equal latencies fall back to datacenter name, so (A, 90)
			// precedes (B, 90) and the order is deterministic.
			return latency == another.latency
					? datacenter.compareTo(another.datacenter)
					: latency < another.latency ? -1 : 1;
		}
	}

	private class CheckConnectivityTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Fetches machines when none are cached or the cache is older than
			// TEST_MACHINES_CACHE_TIME; otherwise the cached list is tested again.
			if (testMachines == null || System.currentTimeMillis() - testMachinesFetchTime > TEST_MACHINES_CACHE_TIME) {
				// Initialize with the server and fetch the machines to test latency against.
				InitResponse initResponse;
				try {
					// Any exception from the init call marks the client unreachable and ends this
					// check.
					initResponse = VoxelSDK.getApiClient().init(DeviceInfo.getCurrentDevice(VoxelSDK.getAppContext()),
							"2.3.3", DeviceInfo.getCurrentOrientation(VoxelSDK.getAppContext()));
				} catch (IOException e) {
					setConnectable(false);
					LogHelper.v(TAG, "Could not initialize");
					return null;
				} catch (Exception e) {
					setConnectable(false);
					LogHelper.v(TAG, "Could not initialize", e);
					return null;
				}

				if (!initResponse.isSuccess()) {
					// An unsuccessful response schedules another check 10000 ms later.
					handler.postDelayed(checkConnectivityRunnable, 10000);
					setConnectable(false);
					LogHelper.v(TAG, "Server failed, checking later");
					return null;
				}

				// These flags are copied before the enabled check, so a disabled response still
				// updates them.
				VoxelSDK.blurEnabled = initResponse.isBlurEnabled();
				VoxelSDK.serverEnabled = initResponse.isEnabled();
				VoxelSDK.fetchAds = initResponse.isAdFetchingEnabled();

				if (!initResponse.isEnabled()) {
					setConnectable(false);
					LogHelper.v(TAG, "Server disabled client");
					return null;
				}

				VoxelSDK.getAdManager().setDisabledCampaigns(initResponse.getDisabledCampaigns());
				for (CampaignInfo campaign : initResponse.getCampaigns()) {
					VoxelSDK.getAdManager().addCampaign(campaign);
				}

				List<InitResponse.TestMachine> initResponseTestMachines = initResponse.getTestMachines();
				// Set before the branches below, so a skipped test or an empty machine list still
				// counts as a fresh fetch until the cache expires.
				testMachinesFetchTime = System.currentTimeMillis();

				// When the server skips latency testing, the client is marked connectable
				// directly.
				if (!initResponse.shouldTestLatency()) {
					setConnectable(true);
					LogHelper.d(TAG, "Server indicates latency test should be skipped");
					return null;
				} else if (initResponseTestMachines == null || initResponseTestMachines.size() == 0) {
					setConnectable(false);
					LogHelper.d(TAG, "Server did not return any test machines");
					return null;
				}

				testMachines = initResponseTestMachines;
			}
			// startLatencyTest runs on this background thread, but its timeout and cleanup are
			// posted to the main handler.
			if (testMachines != null) {
				startLatencyTest();
				isRunningBackgroundTask = false;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Cleared here too for the early-return paths, which never reach the assignment above.
			isRunningBackgroundTask = false;
		}
	}

	private class PostTestCompletionTask extends AsyncTask<Map<String, Integer>, Void, Void> {
		@Override
		protected Void doInBackground(Map<String, Integer>... params) {
			Map<String, Integer> results = params[0];
			if (results != null) {
				try {
					// Sends the current connectable state along with the per-datacenter averages.
					VoxelSDK.getApiClient().latencyComplete(isConnectable, results);
				} catch (IOException e) {
					// failures to report latency are ignored
				}
			}
			return null;
		}
	}
}
