/*
 * Sends HTTP requests to a fixed server path and turns the response body into a JSONObject.
 * MakeJsonCall picks POST (parameters sent as a form body) or GET (parameters added as a query
 * string) and prefixes the relative path with fullUrl. It reads the body as UTF-8 text into
 * jsonRes and parses that text into JObj. Both fields live on the instance, so a reused helper
 * carries the last text and object into its next call. The public constants are base paths that
 * callers join with server-supplied file names, as AboutAdapter does with banner images and
 * DescriptionAdapter does with brochures.
 */
package quarinix.database.mysql;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
	
	static String response = null; 
    /**
     * Raw text of the most recent response body. It is overwritten only when a response entity
     * arrives, so a failed request leaves the previous text in place for parsing.
     */
    String jsonRes = "";
	/**
	 * Base paths for asset files. A caller appends a file name taken from the JSON, for example
	 * ImgUrlBanner + the "img" value of a banner record.
	 */
	public static final String ImgUrlBanner       = "http://catalog.example/pulley/banner/";
	public static final String ImgUrlCat          = "http://catalog.example/pulley/cms/popular_cat/";
	public static final String ImgUrlSubCat       = "http://catalog.example/pulley/cms/subcategory/";
	public static final String ImgUrlProduct      = "http://catalog.example/pulley/cms/product/";
	public static final String ProductColor       = "http://catalog.example/pulley/cms/color/";
	public static final String ProductPDF         = "http://catalog.example/pulley/cms/broucher/";
	public static final String Productgallery      = "http://catalog.example/pulley/cms/gallery/";
	public static final String MultiplePDF        ="http://catalog.example/pulley/cms/multiplepdf/";
	/**
	 * Prefix for every relative path passed to MakeJsonCall, so a call with "selectbanner.php"
	 * requests fullUrl + "selectbanner.php".
	 */
	public static final String fullUrl              = "http://catalog.example/pulley/cms/";
	/**
	 * Method selectors. Only POST is tested for, so any other value takes the GET branch.
	 */
	public static final int GET = 1;
    public static final int POST = 2;
    /**
     * The object that is returned. It starts empty and is replaced only when parsing succeeds, so
     * a parse failure returns the earlier object.
     */
    public JSONObject JObj = new JSONObject();
    
    /**
     * Sends the request with no parameters by passing null to the full overload.
     */
    public JSONObject MakeJsonCall(String Url,int method)
    {
    	return  this.MakeJsonCall(Url, method,null);
    }
	
	/**
	 * Runs the request synchronously on the calling thread and blocks until the body is read.
	 * Callers in this code run it from AsyncTask.doInBackground.
	 */
	public JSONObject MakeJsonCall(String Url,int method,List<NameValuePair> params)
	{
		HttpResponse httprespo;
	    HttpEntity httpentity = null;
	    

	    
	    // A new client is made for each call and is shut down in the finally block, so connections
	    // are not shared between calls.
	    DefaultHttpClient HttpClient = new DefaultHttpClient();
	    try{
	        
	        
	        if(method==POST)
	        {
	            HttpPost httppost = new HttpPost(fullUrl+Url);
	            
	            // When params is null, the POST is sent with no body.
	            if(params!=null)
	            httppost.setEntity(new UrlEncodedFormEntity(params));
	            
	            httprespo = HttpClient.execute(httppost);
	            
	        } else {
	        	
	            if(params!=null){
	                // URLEncodedUtils form-encodes the pairs. For example, name="a b" and id=3
	                // become "name=a+b&id=3", and the request goes to fullUrl + Url +
	                // "?name=a+b&id=3".
	                String paramString = URLEncodedUtils.format(params, "UTF-8");
	                Url += "?" + paramString;
	            }
	            
	            HttpGet httpget = new HttpGet(fullUrl+Url);
	            httprespo = HttpClient.execute(httpget);
	        	
	        }
	        
	        httpentity = httprespo.getEntity();
	        
	        // Reading the response content

	        
	        if(httpentity!=null)
	        {
		        InputStream is = httpentity.getContent();
		        // Decodes the stream as UTF-8 and reads it line by line through an 8-character
		        // buffer.
		        BufferedReader buffer = new BufferedReader(new InputStreamReader(is,"UTF-8"),8);
		        StringBuilder Sb = new StringBuilder();
		        String Line = null;
		        
		        while((Line=buffer.readLine())!=null)    Sb.append(Line+"\n");
		        
		        
		        // The content stream is closed before the finally block shuts down the connection
		        // manager.
		        is.close();
		        jsonRes = Sb.toString();	
	        }
	          
	        
	    } catch (UnsupportedEncodingException e) {
	            // The exception text is built but not kept, and execution goes on to parse
	            // whatever jsonRes already holds.
	            e.toString();
	    } catch (ClientProtocolException e) {
	            e.toString();
	    } catch (IOException e) {
	            e.toString();
	    } finally {
	    	// Runs on success and on each caught exception, releasing the client's connections.
	    	HttpClient.getConnectionManager().shutdown();
	    }
	    
	    try {
	    	// Parses the full body text. If the text is not a valid JSON object, the catch below
	    	// leaves JObj unchanged.
	    	JObj = new JSONObject(jsonRes); // Converting the string into JSONobject
	    	// Logs the raw body at error level under the tag "Data".
	    	Log.e("Data",jsonRes);	
	    	
	    	} 
	    catch (JSONException e) {
	            e.printStackTrace();
	        }

	    
	    return JObj;
	
	}
}
