package ir.syvovel.gooshy_yab.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import ir.syvovel.gooshy_yab.R;

public class AboutUsActivity extends FragmentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_us);
		super.onCreate(savedInstanceState);
		
	}
}
