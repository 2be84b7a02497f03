package ir.syvovel.gooshy_yab.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ir.syvovel.gooshy_yab.AuthenticationService;
import ir.syvovel.gooshy_yab.R;
import ir.syvovel.gooshy_yab.Utility;
import ir.syvovel.gooshy_yab.action.DozdGirRingAction;
import ir.syvovel.gooshy_yab.helper.SharedPreferenceHelper;
import ir.syvovel.gooshy_yab.model.Setting;
import ir.syvovel.gooshy_yab.receiver.RingerModeChangeReciver;

public class DozdGirUnRingActivity extends FragmentActivity {


	private EditText passwordET;
	private Button unRingBTN;
	private Button forgetPasswordBTN;
	private TextView gomshedeTextTV;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		Utility.denySystemSleep(this);
		
		setContentView(R.layout.dozd_gir_un_ring_activity);
        
		initComonent();
        initComponentBehavior();

	}


	private void initComponentBehavior() {


		/*
		 * Stops the alarm only when the entered password
		 * matches the saved one.
		 */
		unRingBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String systemPass = Setting.loadPasswordSetting(DozdGirUnRingActivity.this);
				
				if ( passwordET.getText() == null || 
						passwordET.getText().toString().trim().equals("") ||
						!passwordET.getText().toString().equals(systemPass) ){
					Toast.makeText(DozdGirUnRingActivity.this, R.string.ramze_rahe_door_not_corect, Toast.LENGTH_SHORT).show();
				}else{
					/*
					 * change Ring State to Last
					 */
					
					RingerModeChangeReciver.unTrigger(DozdGirUnRingActivity.this.getApplication());
					DozdGirRingAction.ringPlayer.stop();
					// remove shared that show dozdgir ring is running
					SharedPreferenceHelper.putCommandRunningState(getApplicationContext(), "TURN_ON_DOZDGIR_SHARED_KEY", false);
					finish();
				}

			}
		});

		
		/*
		 * Show Forget password alert dialog
		 */
		forgetPasswordBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {		
				AuthenticationService.forgetPassword(DozdGirUnRingActivity.this);
			}
		});
	}


	private void initComonent() {
		passwordET = (EditText) findViewById(R.id.dozd_gir_un_ring_password_et);
		unRingBTN = (Button) findViewById(R.id.dozd_gir_un_ring_finish_btn);
		forgetPasswordBTN = (Button) findViewById(R.id.dozd_gir_un_ring_forget_password_btn);
		gomshedeTextTV = (TextView) findViewById(R.id.dozd_gir_un_ring_gomshede_text_tv);
		
		String phone = Setting.loadSupportPhoneNumberSetting(this);
		gomshedeTextTV.setText(getString(R.string.this_phone_is_gomshede)+" \n" + phone);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}


	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return false;
	}


	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}


	@Override
	public boolean onKeyShortcut(int keyCode, KeyEvent event) {
		return false;
	}


	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return false;
	}

}
