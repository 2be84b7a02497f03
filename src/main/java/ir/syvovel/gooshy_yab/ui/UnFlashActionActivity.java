package ir.syvovel.gooshy_yab.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import ir.syvovel.gooshy_yab.R;
import ir.syvovel.gooshy_yab.Utility;
import ir.syvovel.gooshy_yab.action.FlasherAction;
import ir.syvovel.gooshy_yab.helper.SharedPreferenceHelper;

import java.util.Timer;
import java.util.TimerTask;

public class UnFlashActionActivity extends FragmentActivity {
	Camera camera;
	/**
	 * These are static, so cameraState and colorLight carry over into a new instance. Only
	 * firstTime is reset, in onCreate.
	 */
	private static boolean cameraState = false, colorLight = false, firstTime;
	private PowerManager.WakeLock mWakeLock;
	private PowerManager mPowerManager;
	private Camera.Parameters cameraParameters;
	/**
	 * This is the toggle period in milliseconds. 3000 gives one on/off cycle of the flash and
	 * screen every 6 seconds.
	 */
	private final int interval = 3000;
	private boolean isFinish;
	float dim = 0.01f, bright = 1.0f; // DIM VALUE


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This lets the first onStop pass without ending the action.
		firstTime = true;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Utility.denySystemSleep(this);
		setContentView(R.layout.un_flash_action_activity);
		final boolean hasFlash = getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
		mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = mPowerManager.newWakeLock(
				PowerManager.PARTIAL_WAKE_LOCK,
				this.getClass().getName());


		final WindowManager.LayoutParams lp = getWindow().getAttributes();

		// this method try to turn on and off flash and light every 3 seconds
		camera = Camera.open();
		cameraParameters = camera.getParameters();
		Handler mHandler = new Handler();
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// start at full brightness
				lp.screenBrightness = bright;
				getWindow().setAttributes(lp);

				final Handler handler = new Handler();
				final Timer t = new Timer();

				// This runs on the timer thread with no initial delay. Camera and window changes
				// are posted back to the handler created on the main thread.
				t.scheduleAtFixedRate(new TimerTask() {

					@Override
					public void run() {
						// isFinish is checked only at ticks, so the camera release and
						// FlasherAction.stop can come up to 3000 ms after finishing.
						if (isFinish) {
							t.cancel();
							turnCamera(camera, false);
							camera.release();
							FlasherAction.stop();

						} else {
							handler.post(new Runnable() {
								@Override
								public void run() {
									// toggle flash
									if (hasFlash) {
										// The flash toggles only when the device reports one,
										// while the screen brightness toggles on every tick.
										if (cameraState) {
											turnCamera(camera, false);
											cameraState = false;
										} else {

											turnCamera(camera, true);
											cameraState = true;
										}
									}
									// The flags are re-added on every tick so the window keeps
									// showing over the lock screen with the screen on.
									getWindow().addFlags(
											WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
									getWindow().addFlags(
											WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
									getWindow().addFlags(
											WindowManager.LayoutParams.FLAG_FULLSCREEN);
									Utility.denySystemSleep(UnFlashActionActivity.this);
									// Starting from colorLight false, the ticks at 0, 3 and 6
									// seconds set the brightness to bright, dim and bright.
									if (colorLight) {
										lp.screenBrightness = dim;
										getWindow().setAttributes(lp);
										colorLight = false;
									} else {
										lp.screenBrightness = bright;
										getWindow().setAttributes(lp);
										colorLight = true;
									}
								}
							});
						}
					}
				}, 0, interval);

			}
		});

		ImageButton unFlash = (ImageButton) findViewById(R.id.un_flash_action_activity_finish_btn);
		unFlash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishFlashAction();
			}
		});


	}

	/**
	 * This relies on cameraParameters already being fetched from the same camera.
	 */
	public void turnCamera(Camera camera, Boolean on) {

		if (!on) {
			cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(cameraParameters);
			camera.stopPreview();
		} else {
			cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(cameraParameters);
			camera.startPreview();
		}
	}

	/**
	 * Returning false without calling super skips the default key handling, so Back does not close
	 * this screen.
	 */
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

	public void finishFlashAction() {
		isFinish = true;
		 SharedPreferenceHelper.putCommandRunningState(
				 getApplicationContext(), "FLASHER_AND_SCREEN_SHARED_KEY", false);
		finish();
	}

	@Override
	protected void onStop() {
		// After the first stop, any later stop ends the action.
		if (firstTime) {
			firstTime = false;
		} else
			finishFlashAction();

		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// This stops the timer at its next tick even when finishFlashAction was not called, but
		// the stored running state is then left unchanged.
		isFinish = true;
		super.onDestroy();
	}
}
