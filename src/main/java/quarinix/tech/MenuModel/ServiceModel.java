/*
 * Holds one service entry (id, name, image URL) and downloads its image in the background, in the
 * same way as ServiceDetailModel. LoadImage stores the adapter and, for a non-empty Image, runs
 * ImageLoader. Its doInBackground fetches the Bitmap via getBitmapUrl, and onPostExecute, on the
 * main thread, saves it to ImgSrc and calls notifyDataSetChanged so the list re-reads getImagesrc.
 */
package quarinix.tech.MenuModel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import quarinix.tech.MenuAdapter.ServiceAdapter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ServiceModel 
{
	String ServiceId,Image,ServiceName;
	ServiceAdapter adapter;
	Bitmap ImgSrc;
	
	public ServiceModel(){}
	
	public ServiceModel(String serviceid,String servicename,String image)
	{
		this.ServiceId=serviceid;
		this.ServiceName=servicename;
		this.Image=image;
	}
	
	/**
	 * ServiceId stays null with this constructor.
	 */
	public ServiceModel(String servicename,String image)
	{
		this.ServiceName=servicename;
		this.Image=image;
	}
	
	public void setServiceId(String serviceid)
	{
		this.ServiceId=serviceid;
	}
	
	public String getServiceId()
	{
		return ServiceId;
	}
	
	public void setServiceName(String servicename)
	{
		this.ServiceName=servicename;
	}
	
	public String getServiceName()
	{
		return ServiceName;
	}
	
	public void setImage(String image)
	{
		this.Image=image;
	}
	
	public String getImage()
	{
		return Image;
	}
	
	public Bitmap getImagesrc()
	{
		return ImgSrc;
	}
	
	public void setAdapter(ServiceAdapter adf)
	{
		adapter=adf;
	}
	
	public ServiceAdapter getAdapter()
	{
		return adapter;
	}

	public void LoadImage(ServiceAdapter adap)
	{
		adapter=adap;
		// An empty or missing Image means no request is made; the adapter is still remembered.
		if(Image!=null && !Image.equals(""))
		{
			new ImageLoader().execute(Image);
		}
	}
	
	public static Bitmap getBitmapUrl(String src)
	{
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try
        {
        	URL url = new URL(src);
        	conn = (HttpURLConnection)url.openConnection();
        	conn.setDoInput(true);
        	conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        }
        catch(Exception e)
        {
        	// Any failure, such as a malformed URL or a connection error, yields null instead of
        	// an exception.
        	bitmap=null;
        }
        finally
        {
        	// Disconnect runs on success and on failure alike, but only once openConnection has
        	// returned.
        	if(conn!=null)
        	{
        		conn.disconnect();
        	}
        }
        return bitmap;
	}
	
	private class ImageLoader extends AsyncTask<String,String,Bitmap>
	{
		@Override
		protected void onPreExecute()
		{
		}
		@Override
		protected Bitmap doInBackground(String... args)
		{
			Bitmap bmp = null;
			try
			{
				bmp=ServiceModel.getBitmapUrl(args[0]);
			}
			catch(Exception e)
			{
				Log.e("Excep",e.toString());
				bmp= null;
			}
			return bmp;
		}
		
		@Override
		protected void onPostExecute(Bitmap res)
		{
			// A null result leaves ImgSrc and the list untouched and only logs.
			if(res!=null)
			{
				ImgSrc=res;
				if(adapter!=null)
				{
					adapter.notifyDataSetChanged();					
				}
			}
			else
			{
				Log.e("Error","Image not Loading");
			}
		}
	}
}
