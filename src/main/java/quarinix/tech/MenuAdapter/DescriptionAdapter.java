/*
 * Shows product description rows, each with HTML text, a bitmap or placeholder logo, an enquiry
 * button, and a brochure button. Enquiry opens FragmentMaster with frgNo "13" and the product id.
 * The brochure button appears only when the item has a file name. Tapping it runs DownloadFile,
 * which shows a progress dialog and saves ProductPDF plus the encoded name into a "Broucher"
 * folder on external storage through FileDownloader. On success it calls showPdf, which opens the
 * file with ACTION_VIEW and a MIME type picked from the name's extension.
 */
package quarinix.tech.MenuAdapter;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import quarinix.database.mysql.FileDownloader;
import quarinix.database.mysql.JsonHelper;
import quarinix.tech.MenuModel.DescriptionModel;
import quarinix.tech.pulleycoupling.FragmentMaster;
import quarinix.tech.pulleycoupling.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class DescriptionAdapter extends BaseAdapter {
    Context cont;
    ArrayList<DescriptionModel> llist;
    DescriptionAdapter madap;
    JsonHelper Jobj;
    JSONObject obj = null;
    /**
     * A single field shared by every bind. Each getView call points it at the holder of the row
     * being bound.
     */
    UserHolder holder = null;
    int position = 0;
    String Id;

    public DescriptionAdapter(Context c, ArrayList<DescriptionModel> Mi) {
        cont = c;
        llist = Mi;

    }

    @Override
    public int getCount() {

        return llist.size();

    }

    @Override
    public Object getItem(int position) {

        return llist.get(position);

    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = LayoutInflater.from(cont).inflate(R.layout.descriptionlist, parent, false);

            // The holder is stored as the view's tag so a recycled view reuses its looked-up
            // widgets.
            holder = new UserHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (UserHolder) convertView.getTag();
        }

        // Category and image are looked up again on each bind. Category uses the textView1 id, not
        // the button1 id used in UserHolder.
        holder.category = (TextView) convertView
                .findViewById(R.id.textView1);
        holder.image = (ImageView) convertView
                .findViewById(R.id.imageView1);

        holder.category.setText(Html.fromHtml(llist.get(position)
                .getContent()));


        // Tags the button with its row position so the click handler can recover the row when the
        // button is tapped.
        holder.broucher.setTag(position);

        // An empty file name hides the brochure button (INVISIBLE keeps its space) and stretches
        // enquiry to MATCH_PARENT. Both branches set the width because recycled rows keep the
        // previous row's layout params.
        if (llist.get(position).getPDF().equals("")) {
            holder. broucher.setVisibility(View.INVISIBLE);
            holder.enquiry.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            holder.broucher.setVisibility(View.VISIBLE);
            holder.enquiry.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.broucher.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       // Reads the row index from the button tag at click
                                                       // time, not from the loop variable at bind time.
                                                       holder.id= (Integer) v.getTag();

                                                       showDownload(llist.get(holder.id).getPDF());

                                                   }
                                               }

            );
        }
        // The listener is replaced on every bind and captures this call's position, so the enquiry
        // matches the row currently shown.
        holder.enquiry.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Toast.makeText(cont, "Enquiry", 1000).show();
                Intent i = new Intent(cont, FragmentMaster.class);
                // FragmentMaster reads "frgNo" and "proid" from the extras; "13" is passed as a
                // string.
                i.putExtra("frgNo", "13");
                i.putExtra("proid", llist.get(position).getDescriptionId());
                cont.startActivity(i);
            }
        });

        // Both branches set the image so a recycled row never keeps the previous row's bitmap.
        if (llist.get(position).getImagesrc() != null) {
            holder.image.setImageBitmap(llist.get(position).getImagesrc());
        } else {
            holder.image.setImageResource(R.drawable.mlogo);
        }

        return convertView;
    }

    /**
     * Caches the widgets of one inflated row. The id field receives the position of the last
     * tapped brochure button.
     */
    static class UserHolder {
        TextView category;
        ImageView image;
        Button enquiry;
        Button broucher;
        int id;

        public UserHolder(View view) {
            image = (ImageView) view.findViewById(R.id.imageView1);
            category = (TextView) view.findViewById(R.id.button1);
            enquiry = (Button) view.findViewById(R.id.enquiry);
            broucher = (Button) view.findViewById(R.id.broucher);
        }
    }


    public void showPdf(String pathstr) {
        File pdfFile = new File(Environment.getExternalStorageDirectory()
                + "/Broucher/" + pathstr);
        Log.e("pdf name is:", pathstr);
        Uri path = Uri.fromFile(pdfFile);

        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        // for ms doc files
        if (pathstr.contains(".doc") || path.toString().contains(".docx")) {
            // Word document
            pdfIntent.setDataAndType(path, "application/msword");
        }
        else if (pathstr.contains(".pdf")) {
            // PDF file
            pdfIntent.setDataAndType(path, "application/pdf");
        } else if (pathstr.contains(".ppt")
                || pathstr.contains(".pptx")) {
            // Powerpoint file
            pdfIntent.setDataAndType(path, "application/vnd.ms-powerpoint");
        } else if (pathstr.contains(".xls")
                || pathstr.contains(".xlsx")) {
            // Excel file
            pdfIntent.setDataAndType(path, "application/vnd.ms-excel");
        } else if (pathstr.contains(".wav")
                || pathstr.contains(".mp3")) {
            // WAV/MP3 audio file
            pdfIntent.setDataAndType(path, "audio/x-wav");
        } else if (pathstr.contains(".gif")) {
            // GIF file
            pdfIntent.setDataAndType(path, "image/gif");
        } else if (pathstr.contains(".jpg")
                || pathstr.contains(".jpeg")
                || pathstr.contains(".bmp")
                || pathstr.contains(".png")) {
            // JPG file
            pdfIntent.setDataAndType(path, "image/jpeg");
        } else if (pathstr.contains(".txt")) {
            // Text file
            pdfIntent.setDataAndType(path, "text/plain");
        } else if (pathstr.contains(".3gp")) {
            // Video files
            pdfIntent.setDataAndType(path, "video/*");
        } else if (pathstr.contains(".mpg")
                || pathstr.contains(".mpeg")
                || pathstr.contains(".mpe") || pathstr.contains(".mp4")
                || pathstr.contains(".avi")) {
            // Video files
            pdfIntent.setDataAndType(path, "video/*");
        } else {
            // unknown extension: Android will show all installed applications
            // so the user can choose which one to use
            pdfIntent.setDataAndType(path, "*/*");
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context.
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // If no installed app handles the type, ActivityNotFoundException is caught and a
            // toast is shown instead.
            cont.startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(cont, "No Application available to view PDF",
                    Toast.LENGTH_SHORT).show();
        }
    }


    public void showDownload(String pathstr) {
        // Only the URL copy of the name is encoded. "a b.pdf" is requested as ProductPDF +
        // "a%20b.pdf" but saved locally as "a b.pdf".
        new DownloadFile().execute(JsonHelper.ProductPDF + Uri.encode(pathstr), pathstr);
        Log.e("url is:", JsonHelper.ProductPDF + pathstr);
    }

    /**
     * Download task that takes two arguments in this order: the full file URL, then the local file
     * name. It returns null on success and Boolean.FALSE on failure.
     */
    private class DownloadFile extends AsyncTask<String, Void, Boolean> {

        /**
         * The dialog is built when the task object is constructed, which here happens in the click
         * handler on the UI thread.
         */
        ProgressDialog dialog = new ProgressDialog(cont);
        String fileName;

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Downloading Broucher. Please wait..");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            String fileUrl = strings[0];
            fileName = strings[1];

            String extStorageDirectory = Environment.getExternalStorageDirectory()
                    .toString();
            File folder = new File(extStorageDirectory, "Broucher");
            // Creates the folder if it is missing; if it already exists, this does nothing.
            folder.mkdirs();
            File pdfFile = new File(folder, fileName);
            // Rejects names that resolve outside the folder, such as "../x.pdf", before anything
            // is written.
            if (!isInsideFolder(folder, pdfFile)) {
                return Boolean.FALSE;
            }
            FileDownloader fileDownloader = new FileDownloader();
            fileDownloader.downloadFilePDF(fileUrl, pdfFile);
            // Success means the file exists after the download. That returns null, which
            // onPostExecute reads as success.
            return pdfFile.exists() ? null : Boolean.FALSE;
        }

        private boolean isInsideFolder(File folder, File file) {
            try {
                // The trailing separator stops a sibling folder such as "Broucher2" from passing
                // the prefix test.
                String base = folder.getCanonicalPath() + File.separator;
                return file.getCanonicalPath().startsWith(base);
            } catch (IOException e) {
                // If canonical paths cannot be worked out, the file is treated as outside the
                // folder and the download is skipped.
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The dialog is dismissed before either outcome is reported, so it never stays open
            // after the task ends.
            dialog.dismiss();
            // A non-null result is the failure flag, so the toast reads "Download error: false". A
            // null result opens the downloaded file.
            if (result != null) {
                Toast.makeText(cont, "Download error: " + result, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(cont, "File downloaded", Toast.LENGTH_SHORT).show();
                showPdf(fileName);
            }
        }
    }
}
