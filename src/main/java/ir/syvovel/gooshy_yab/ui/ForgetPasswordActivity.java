package ir.syvovel.gooshy_yab.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import ir.syvovel.gooshy_yab.AuthenticationService;
import ir.syvovel.gooshy_yab.R;
import ir.syvovel.gooshy_yab.Utility;

public class ForgetPasswordActivity extends FragmentActivity {
	
	private Button forgetPasswordBTN;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Utility.denySystemSleep(this);
		
		setContentView(R.layout.forget_password_activity);
		
		initComonent();
		
		initComponentBehavior();

	}

	private void initComponentBehavior() {
		forgetPasswordBTN.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				AuthenticationService.forgetPassword(ForgetPasswordActivity.this.getApplicationContext());
			}
			
		});
		
	}

	private void initComonent() {
		forgetPasswordBTN = (Button) findViewById(R.id.forget_password_activity_remember_btn);
	}
}
