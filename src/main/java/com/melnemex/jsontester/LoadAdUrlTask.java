/*
 * Downloads one URL on an AsyncTask background thread and packs the response into JSON.
 * doInBackground opens an instrumented connection, gathers the response headers, reads the body as
 * text, and wraps both in an object of the form {"ads":[{"headers":[...],"payload":"..."}]}. Any
 * failure is caught and yields null, so callers such as JeffJson must treat null as no result.
 */
package com.melnemex.jsontester;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadAdUrlTask extends AsyncTask<String, Void, JSONObject> {


    /**
     * Uses only params[0]; with no argument the array access throws, which is caught and gives
     * null.
     */
    @Override
    protected JSONObject doInBackground( String... params )
    {
        JSONObject result = null;
        HttpURLConnection urlConnection = null;
        try
        {
            String adUrl = params[0];

            // Wrapping the connection with Firebase Performance records the request as a network
            // trace; the cast assumes an http or https URL.
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument( new URL(adUrl).openConnection());

            urlConnection.connect();

            JSONObject adPacket = new JSONObject();

            Set<Map.Entry<String, List<String>>> headers = urlConnection.getHeaderFields().entrySet();

            JSONArray headersArray = new JSONArray();

            for( Map.Entry<String, List<String>> entry : headers )
            {
                String headerName = entry.getKey();
                // HttpURLConnection reports the status line under a null key, so it is left out;
                // the values of one header are joined with no separator, so ["a","b"] becomes
                // {"Name":"ab"}.
                if( headerName != null ) {
                    List<String> values = entry.getValue();
                    StringBuilder headerValues = new StringBuilder();
                    for( String header : values )
                    {
                        headerValues.append( header );
                    }
                    JSONObject headerNode = new JSONObject();
                    headerNode.put( headerName, headerValues.toString() );
                    headersArray.put( headerNode );
                }
            }

            adPacket.put( "headers", headersArray );

            new BufferedInputStream( urlConnection.getInputStream() );
            BufferedInputStream inputStream = new BufferedInputStream( urlConnection.getInputStream() );
            BufferedInputStream bis = new BufferedInputStream( inputStream );

            StringBuilder stringBuilder = new StringBuilder();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8092];
            // read returns -1 at end of stream, which ends the loop; only the first n bytes of
            // each read are copied.
            for (int n = 0; (n = bis.read(buffer)) > 0;) {
                // The whole body is decoded once with the platform default charset.
                bytes.write(buffer, 0, n);
            }
            stringBuilder.append(bytes.toString());
            adPacket.put( "payload", stringBuilder.toString() );

            JSONArray ads = new JSONArray();
            ads.put( adPacket );

            result = new JSONObject();
            result.put( "ads", ads );

            bis.close();
            inputStream.close();
            urlConnection.disconnect();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if( urlConnection != null ) {
                urlConnection.disconnect();
            }
        }
        return result;
    }
}
