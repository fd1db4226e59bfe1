/*
 * Holds one service detail record (ids, name, content text and image URL) and fetches its image as
 * a Bitmap only when asked. LoadImage records the list adapter and starts a background
 * ImageLoader. The loader downloads through getBitmapUrl off the main thread, then on the main
 * thread stores the result in ImgSrc and asks the adapter to redraw. Until a download succeeds,
 * getImagesrc returns null. The adapter field is shared by setAdapter, LoadImage and the loader's
 * callback.
 */
package quarinix.tech.MenuModel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import quarinix.tech.MenuAdapter.ServiceDetailAdapter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ServiceDetailModel
{
	String ServiceDetailId,Image,ServiceDetailName,CatId,Content;
	ServiceDetailAdapter adapter;
	/**
	 * Decoded image; stays null until a download succeeds, and a failed download leaves any
	 * earlier value in place.
	 */
	Bitmap ImgSrc;
	
	public ServiceDetailModel(){}
	
	public ServiceDetailModel(String servicedetailid,String catId,String servicedetailname,String content,String image)
	{
		this.ServiceDetailId=servicedetailid;
		this.CatId=catId;
		this.ServiceDetailName=servicedetailname;
		this.Content=content;
		this.Image=image;
	}
	
	/**
	 * Leaves ServiceDetailId null; set it later with setServiceDetailId if needed.
	 */
	public ServiceDetailModel(String catid,String servicedetailname,String content,String image)
	{
		this.CatId=catid;
		this.ServiceDetailName=servicedetailname;
		this.Content=content;
		this.Image=image;
	}
	
	public void setServiceDetailId(String servicedetailid)
	{
		this.ServiceDetailId=servicedetailid;
	}
	
	public String getServiceDetailId()
	{
		return ServiceDetailId;
	}
	
	public void setCatId(String catid)
	{
		this.CatId=catid;
	}
	
	public String getCatId()
	{
		return CatId;
	}
	
	public void setServiceDetailName(String servicedetailname)
	{
		this.ServiceDetailName=servicedetailname;
	}
	
	public String getServiceDetailName()
	{
		return ServiceDetailName;
	}
	
	public void setContent(String content)
	{
		this.Content=content;
	}
	
	public String getContent()
	{
		return Content;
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
	
	public void setAdapter(ServiceDetailAdapter adf)
	{
		adapter=adf;
	}
	
	public ServiceDetailAdapter getAdapter()
	{
		return adapter;
	}

	/**
	 * Starts no download for a null or empty Image, so ImgSrc stays as it was; the adapter is
	 * stored either way.
	 */
	public void LoadImage(ServiceDetailAdapter adap)
	{
		adapter=adap;
		if(Image!=null && !Image.equals(""))
		{
			new ImageLoader().execute(Image);
		}
	}
	
	/**
	 * Blocks on the network and returns null on any exception while connecting or reading, or when
	 * the stream cannot be decoded; ImageLoader calls it from a background thread.
	 */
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
        	bitmap=null;
        }
        finally
        {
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
				bmp=ServiceDetailModel.getBitmapUrl(args[0]);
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
