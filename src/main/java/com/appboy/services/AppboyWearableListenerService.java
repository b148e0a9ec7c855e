/*
 * Receives data items sent from a wearable over the Google Play services Data API, turns each
 * changed item's DataMap into an SDK action, and deletes the item once it is handled. onCreate
 * builds and connects a GoogleApiClient and creates the action dispatcher. onDataChanged acts only
 * after that client reports the Wearable API connected, and onDestroy disconnects it. Most
 * platform and library calls go through a static wrapper that logs the call and runs it between
 * StartTimeStats start and stop measurements when DexBridge reports the owning SDK enabled. When
 * the SDK is disabled, the wrapper skips the call and returns null, zero or a DexBridge-generated
 * empty object.
 */
package com.appboy.services;

import android.content.Context;
import android.net.Uri;

import bo.app.ba;
import bo.app.be;
import bo.app.cg;
import bo.app.dw;
import bo.app.z;

import com.appboy.Appboy;
import com.appboy.support.AppboyLogger;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Iterator;

public class AppboyWearableListenerService extends WearableListenerService {
  /**
   * Assigned only in initStatics, so it stays null when the static initializer finds com.appboy
   * disabled.
   */
  private static String logTag;
  /**
   * Created in onCreateInternal from the application context, and it receives the cg actions that
   * doAppboySdkActionFromDataMap builds for type z.w.
   */
  private be<cg> actionDispatcher;
  /**
   * Null until onCreateInternal runs, and it stays null when onCreate returns early, which is why
   * onDestroy and googleApiClientHasConnectedApi check for null.
   */
  private GoogleApiClient googleApiClient;

  static {
    Logger.d("AppBoy|SafeDK: Execution> Lcom/appboy/services/AppboyWearableListenerService;-><clinit>()V");
    // initStatics runs only when com.appboy is enabled, timed between a start and a stop
    // measurement under the class initializer's signature.
    if (DexBridge.isSDKEnabled("com.appboy")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.appboy", "Lcom/appboy/services/AppboyWearableListenerService;-><clinit>()V");
      initStatics();
      instance.stopMeasure("Lcom/appboy/services/AppboyWearableListenerService;-><clinit>()V");
    }
  }

  public AppboyWearableListenerService() {
    // Chains to the private constructor so that beginConstruction runs as an argument expression
    // before super(), which Java otherwise requires to be the first statement.
    this(beginConstruction());
  }

  private AppboyWearableListenerService(StartTimeStats instance) {
    super();
    // Closes the measurement that beginConstruction opened, after the superclass constructor has
    // finished.
    instance.stopMeasure("Lcom/appboy/services/AppboyWearableListenerService;-><init>()V");
  }

  // Logs the construction and starts its measurement before the superclass constructor runs.
  private static StartTimeStats beginConstruction() {
    Logger.d("AppBoy|SafeDK: Execution> Lcom/appboy/services/AppboyWearableListenerService;-><init>()V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("AppBoy|SafeDK: Execution> Lcom/appboy/services/AppboyWearableListenerService;-><init>()V");
    // This call takes a single string that joins the SDK name and the constructor signature with a
    // pipe, and it starts the measurement only if that SDK is enabled.
    DexBridge.startMeasureIfSDKEnabled("com.appboy|Lcom/appboy/services/AppboyWearableListenerService;-><init>()V");
    return instance;
  }

  static void initStatics() {
    logTag = AppboyLogger.getAppboyLogTag(AppboyWearableListenerService.class);
  }

  @Override
  public void onCreate() {
    Logger.d("AppBoy|SafeDK: Execution> Lcom/appboy/services/AppboyWearableListenerService;->onCreate()V");
    // With com.appboy disabled, the superclass onCreate still runs before the service stops
    // itself, which leaves googleApiClient and actionDispatcher null.
    if (!DexBridge.isSDKEnabled("com.appboy")) {
      super.onCreate();
      stopSelf();
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.appboy", "Lcom/appboy/services/AppboyWearableListenerService;->onCreate()V");
    onCreateInternal();
    instance.stopMeasure("Lcom/appboy/services/AppboyWearableListenerService;->onCreate()V");
  }

  public void onCreateInternal() {
    // Runs the superclass onCreate, if the wearable SDK is enabled, before the client and
    // dispatcher are set up.
    serviceOnCreate(this);
    AppboyLogger.d(logTag, "AppboyWearableListenerService started via onCreate().");
    // Adds the Wearable API with an empty scope array through addApiIfAvailable, so building does
    // not depend on the API being present; onDataChanged checks hasConnectedApi for that case.
    this.googleApiClient = builderBuild(builderAddApiIfAvailable(new GoogleApiClient.Builder(this), Wearable.API, new Scope[0]));
    // connect() returns before the connection completes, so events that arrive before then fail
    // the hasConnectedApi check in onDataChanged.
    googleApiClientConnect(googleApiClient);
    actionDispatcher = new ba(serviceGetApplicationContext(this));
  }

  @Override
  public void onDestroy() {
    // The null check covers the early return in onCreate, where no client was built.
    if (googleApiClient != null) {
      googleApiClient.disconnect();
    }
    super.onDestroy();
  }

  @Override
  public void onDataChanged(DataEventBuffer dataEvents) {
    // If the client is null or the Wearable API is not connected, the whole buffer is ignored, and
    // nothing is dispatched or deleted.
    if (googleApiClientHasConnectedApi(this.googleApiClient, Wearable.API)) {
      Iterator<DataEvent> eventIterator = dataEventBufferIterator(dataEvents);
      while (eventIterator.hasNext()) {
        DataEvent event = eventIterator.next();
        // Only changed items are acted on. When the wearable SDK is disabled, dataEventGetType
        // returns 0, which is not TYPE_CHANGED, so such events are skipped too.
        if(dataEventGetType(event) == DataEvent.TYPE_CHANGED) {
          DataItem item = dataEventGetDataItem(event);
          DataMap dataMap = dataMapItemGetDataMap(dataMapItemFromDataItem(item));
          doAppboySdkActionFromDataMap(serviceGetApplicationContext(this), dataMap);
          // Deletes the item by its URI after its action has run; the returned PendingResult is
          // not awaited.
          dataApiDeleteDataItems(getWearableDataApi(), this.googleApiClient, dataItemGetUri(item));
        }
      }
    }
  }

  /**
   * This method directs sdk actions sent by Android Wear to the relevant Appboy methods.
   */
  public void doAppboySdkActionFromDataMap(Context context, DataMap data) {
    // The type is read first. z.w turns the map into a cg through dw.a and passes it to
    // actionDispatcher, while any other type is logged by name and handed, with the Appboy
    // instance for this context, to the two-argument dw.a.
    z sdkActionType = dw.b(data);
    if(sdkActionType == z.w) {
      cg sdkAction = dw.a(data);
      // A null cg is dropped here without any log entry.
      if(sdkAction != null) {
        actionDispatcher.a(sdkAction);
      }
    } else {
      AppboyLogger.i(logTag, "Received Wear sdk action of type: " + sdkActionType.name());
      dw.a(data, Appboy.getInstance(context));
    }
  }

  // Wrappers that log each call and run it only while the owning SDK is enabled.

  public static PendingResult<DataApi.DeleteDataItemsResult> dataApiDeleteDataItems(DataApi dataApi, GoogleApiClient client, Uri uri) {
    Logger.d("AndroidWear|SafeDK: Call> Lcom/google/android/gms/wearable/DataApi;->deleteDataItems(Lcom/google/android/gms/common/api/GoogleApiClient;Landroid/net/Uri;)Lcom/google/android/gms/common/api/PendingResult;");
    if (!DexBridge.isSDKEnabled("com.google.android.gms.wearable")) {
      // With the wearable SDK disabled, no deletion is requested and the caller receives null.
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.google.android.gms.wearable",
        "Lcom/google/android/gms/wearable/DataApi;->deleteDataItems(Lcom/google/android/gms/common/api/GoogleApiClient;Landroid/net/Uri;)Lcom/google/android/gms/common/api/PendingResult;");
    PendingResult<DataApi.DeleteDataItemsResult> result = dataApi.deleteDataItems(client, uri);
    instance.stopMeasure("Lcom/google/android/gms/wearable/DataApi;->deleteDataItems(Lcom/google/android/gms/common/api/GoogleApiClient;Landroid/net/Uri;)Lcom/google/android/gms/common/api/PendingResult;");
    return result;
  }

  @SuppressWarnings("unchecked")
  public static Iterator<DataEvent> dataEventBufferIterator(DataEventBuffer buffer) {
    Logger.d("AndroidWear|SafeDK: Call> Lcom/google/android/gms/wearable/DataEventBuffer;->iterator()Ljava/util/Iterator;");
    if (!DexBridge.isSDKEnabled("com.google.android.gms.wearable")) {
      // With the SDK disabled, the caller gets a DexBridge-generated empty Iterator instead of the
      // buffer's own iterator.
      return (Iterator<DataEvent>) DexBridge.generateEmptyObject("Ljava/util/Iterator;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.google.android.gms.wearable",
        "Lcom/google/android/gms/wearable/DataEventBuffer;->iterator()Ljava/util/Iterator;");
    Iterator<DataEvent> iterator = buffer.iterator();
    instance.stopMeasure("Lcom/google/android/gms/wearable/DataEventBuffer;->iterator()Ljava/util/Iterator;");
    return iterator;
  }

  public static DataItem dataEventGetDataItem(DataEvent event) {
    Logger.d("AndroidWear|SafeDK: Call> Lcom/google/android/gms/wearable/DataEvent;->getDataItem()Lcom/google/android/gms/wearable/DataItem;");
    if (!DexBridge.isSDKEnabled("com.google.android.gms.wearable")) {
      // Returns null rather than the item when the wearable SDK is disabled.
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.google.android.gms.wearable",
        "Lcom/google/android/gms/wearable/DataEvent;->getDataItem()Lcom/google/android/gms/wearable/DataItem;");
    DataItem dataItem = event.getDataItem();
    instance.stopMeasure("Lcom/google/android/gms/wearable/DataEvent;->getDataItem()Lcom/google/android/gms/wearable/DataItem;");
    return dataItem;
  }

  public static int dataEventGetType(DataEvent event) {
    Logger.d("AndroidWear|SafeDK: Call> Lcom/google/android/gms/wearable/DataEvent;->getType()I");
    if (!DexBridge.isSDKEnabled("com.google.android.gms.wearable")) {
      // 0 stands in for the event type when the SDK is disabled, and onDataChanged treats that as
      // not changed.
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.google.android.gms.wearable",
        "Lcom/google/android/gms/wearable/DataEvent;->getType()I");
    int type = event.getType();
    instance.stopMeasure("Lcom/google/android/gms/wearable/DataEvent;->getType()I");
    return type;
  }

  public static Uri dataItemGetUri(DataItem item) {
    Logger.d("AndroidWear|SafeDK: Call> Lcom/google/android/gms/wearable/DataItem;->getUri()Landroid/net/Uri;");
    if (!DexBridge.isSDKEnabled("com.google.android.gms.wearable")) {
      // With the SDK disabled, a DexBridge-generated empty Uri is returned instead of the item's
      // URI.
      return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.google.android.gms.wearable",
        "Lcom/google/android/gms/wearable/DataItem;->getUri()Landroid/net/Uri;");
    Uri uri = item.getUri();
    instance.stopMeasure("Lcom/google/android/gms/wearable/DataItem;->getUri()Landroid/net/Uri;");
    return uri;
  }

  public static DataMapItem dataMapItemFromDataItem(DataItem item) {
    Logger.d("AndroidWear|SafeDK: Call> Lcom/google/android/gms/wearable/DataMapItem;->fromDataItem(Lcom/google/android/gms/wearable/DataItem;)Lcom/google/android/gms/wearable/DataMapItem;");
    if (!DexBridge.isSDKEnabled("com.google.android.gms.wearable")) {
      // Returns null when the SDK is disabled, and onDataChanged passes the result straight to
      // dataMapItemGetDataMap.
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.google.android.gms.wearable",
        "Lcom/google/android/gms/wearable/DataMapItem;->fromDataItem(Lcom/google/android/gms/wearable/DataItem;)Lcom/google/android/gms/wearable/DataMapItem;");
    DataMapItem dataMapItem = DataMapItem.fromDataItem(item);
    instance.stopMeasure("Lcom/google/android/gms/wearable/DataMapItem;->fromDataItem(Lcom/google/android/gms/wearable/DataItem;)Lcom/google/android/gms/wearable/DataMapItem;");
    return dataMapItem;
  }

  public static DataMap dataMapItemGetDataMap(DataMapItem dataMapItem) {
    Logger.d("AndroidWear|SafeDK: Call> Lcom/google/android/gms/wearable/DataMapItem;->getDataMap()Lcom/google/android/gms/wearable/DataMap;");
    if (!DexBridge.isSDKEnabled("com.google.android.gms.wearable")) {
      // Returns null instead of the map when the wearable SDK is disabled.
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.google.android.gms.wearable",
        "Lcom/google/android/gms/wearable/DataMapItem;->getDataMap()Lcom/google/android/gms/wearable/DataMap;");
    DataMap dataMap = dataMapItem.getDataMap();
    instance.stopMeasure("Lcom/google/android/gms/wearable/DataMapItem;->getDataMap()Lcom/google/android/gms/wearable/DataMap;");
    return dataMap;
  }

  public static GoogleApiClient.Builder builderAddApiIfAvailable(GoogleApiClient.Builder builder,
      Api<? extends Api.ApiOptions.NotRequiredOptions> api, Scope[] scopes) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/google/android/gms/common/api/GoogleApiClient$Builder;->addApiIfAvailable(Lcom/google/android/gms/common/api/Api;[Lcom/google/android/gms/common/api/Scope;)Lcom/google/android/gms/common/api/GoogleApiClient$Builder;");
    // Unlike the wearable wrappers, this wrapper and the next three skip the SDK-enabled check and
    // take no measurement; they only log and pass a null input through.
    if (builder == null) {
      return null;
    }
    return builder.addApiIfAvailable(api, scopes);
  }

  public static GoogleApiClient builderBuild(GoogleApiClient.Builder builder) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/google/android/gms/common/api/GoogleApiClient$Builder;->build()Lcom/google/android/gms/common/api/GoogleApiClient;");
    if (builder == null) {
      return null;
    }
    // Returns null for a null builder, so a null from builderAddApiIfAvailable ends up as a null
    // googleApiClient.
    return builder.build();
  }

  public static void googleApiClientConnect(GoogleApiClient client) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/google/android/gms/common/api/GoogleApiClient;->connect()V");
    // A null client is left unconnected without error.
    if (client == null) {
      return;
    }
    client.connect();
  }

  public static boolean googleApiClientHasConnectedApi(GoogleApiClient client, Api<?> api) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/google/android/gms/common/api/GoogleApiClient;->hasConnectedApi(Lcom/google/android/gms/common/api/Api;)Z");
    // A null client reads as not connected, which makes onDataChanged ignore the buffer.
    if (client == null) {
      return false;
    }
    return client.hasConnectedApi(api);
  }

  public static Context serviceGetApplicationContext(WearableListenerService service) {
    Logger.d("AndroidWear|SafeDK: Call> Lcom/google/android/gms/wearable/WearableListenerService;->getApplicationContext()Landroid/content/Context;");
    if (!DexBridge.isSDKEnabled("com.google.android.gms.wearable")) {
      // With the SDK disabled, callers receive a DexBridge-generated empty Context, which
      // onCreateInternal then gives to the ba constructor.
      return (Context) DexBridge.generateEmptyObject("Landroid/content/Context;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.google.android.gms.wearable",
        "Lcom/google/android/gms/wearable/WearableListenerService;->getApplicationContext()Landroid/content/Context;");
    // Casts to this class to reach superGetApplicationContext, so any other
    // WearableListenerService passed in throws ClassCastException.
    Context applicationContext = ((AppboyWearableListenerService) service).superGetApplicationContext();
    instance.stopMeasure("Lcom/google/android/gms/wearable/WearableListenerService;->getApplicationContext()Landroid/content/Context;");
    return applicationContext;
  }

  public static void serviceOnCreate(WearableListenerService service) {
    Logger.d("AndroidWear|SafeDK: Call> Lcom/google/android/gms/wearable/WearableListenerService;->onCreate()V");
    if (!DexBridge.isSDKEnabled("com.google.android.gms.wearable")) {
      return;
    }
    // The superclass onCreate runs only on this path, so a disabled wearable SDK skips it
    // entirely.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.google.android.gms.wearable",
        "Lcom/google/android/gms/wearable/WearableListenerService;->onCreate()V");
    ((AppboyWearableListenerService) service).superOnCreate();
    instance.stopMeasure("Lcom/google/android/gms/wearable/WearableListenerService;->onCreate()V");
  }

  public static DataApi getWearableDataApi() {
    Logger.d("AndroidWear|SafeDK: SField> Lcom/google/android/gms/wearable/Wearable;->DataApi:Lcom/google/android/gms/wearable/DataApi;");
    if (!DexBridge.isSDKEnabled("com.google.android.gms.wearable")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.google.android.gms.wearable",
        "Lcom/google/android/gms/wearable/Wearable;->DataApi:Lcom/google/android/gms/wearable/DataApi;");
    // Reads the static Wearable.DataApi field, which onDataChanged uses to delete items.
    DataApi api = Wearable.DataApi;
    instance.stopMeasure("Lcom/google/android/gms/wearable/Wearable;->DataApi:Lcom/google/android/gms/wearable/DataApi;");
    return api;
  }

  /**
   * Exposes super.getApplicationContext to the static wrapper, because a static method cannot call
   * a superclass method through super.
   */
  private Context superGetApplicationContext() {
    return super.getApplicationContext();
  }

  /**
   * Exposes super.onCreate to serviceOnCreate for the same reason.
   */
  private void superOnCreate() {
    super.onCreate();
  }
}
