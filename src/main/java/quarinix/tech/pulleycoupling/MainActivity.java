package quarinix.tech.pulleycoupling;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Splash screen that plays intro animations, waits about 3.5 seconds, then opens UserLogin when no
 * user id is stored yet, or FragmentMaster for a user who has logged in.
 */
public class MainActivity extends Activity {
	Thread splashTread;
	String Id;

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A 32-bit window format keeps the splash gradients and animations from showing colour
		// banding.
		this.getWindow().setFormat(PixelFormat.RGBA_8888);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fullscreen flag must be set before setContentView to apply to the splash layout.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		SharedPreferences sharedpreferences = getApplicationContext()
		        .getSharedPreferences("PulleySession", MODE_PRIVATE);
		// "NA" is the default when no user id has been stored in the session yet.
		Id = sharedpreferences.getString("UId","NA");
		Log.e("HIII", Id);
		StartAnimations();
		
	}

	private void StartAnimations() {
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
		anim.reset();
		RelativeLayout l = (RelativeLayout) findViewById(R.id.linlay);
		l.clearAnimation();
		l.startAnimation(anim);

		anim = AnimationUtils.loadAnimation(this, R.anim.translate);
		anim.reset();
		ImageView view = (ImageView) findViewById(R.id.imageView1);
		ImageView view1 = (ImageView) findViewById(R.id.imageView2);
		TextView view2 = (TextView) findViewById(R.id.textView1);
		view.startAnimation(anim);
		view1.startAnimation(anim);
		view2.startAnimation(anim);
	
		
		splashTread = new Thread() {
			@Override
			public void run() {
				try {
				
					int waited = 0;
					// Sleeps in 100 ms steps up to 3500 ms in total, 35 steps.
					while (waited < 3500) {
						sleep(100);
						waited += 100;
					}

				} catch (InterruptedException e) {
					// do nothing
				} finally {
					Log.e("HIII", Id);
					// Nothing opens once the user has left the splash; else it gives way to the
					// next screen, so back does not return to it.
					if (!isFinishing()) {
						Intent i = new Intent(getApplicationContext(),
								Id.equals("NA") ? UserLogin.class : FragmentMaster.class);
						i.putExtra("frgNo", "0");
						startActivity(i);
						finish();
					}
				}
			}
		};
		splashTread.start();

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
