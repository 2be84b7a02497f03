/*
 * Presents the remote-control settings screen. It reads stored flags for the password, support
 * phone, remote enabling, device-admin status and Google Play services, renders them as labels and
 * button captions, and wires each button to a dialog or system request that changes them.
 * onActivityCreated runs a fixed order: find views, load settings and render them, attach
 * listeners, then decide whether the password login panel covers the page. After a dialog reports
 * a change, or on resume after the device-admin request, loadSetting and loadUIStatus run again so
 * the cached flags and the screen match stored state. A correct password hides the login panel and
 * records the SIM serial.
 */
package ir.syvovel.gooshy_yab.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import ir.syvovel.gooshy_yab.AuthenticationService;
import ir.syvovel.gooshy_yab.DeviceAdmin;
import ir.syvovel.gooshy_yab.R;
import ir.syvovel.gooshy_yab.Utility;
import ir.syvovel.gooshy_yab.dialog.PasswordDialog;
import ir.syvovel.gooshy_yab.dialog.SupportPhoneNumberDialog;
import ir.syvovel.gooshy_yab.model.Setting;
import ir.syvovel.gooshy_yab.ui.dialog.BuyProductDialog;

/**
 * responsible for capturing user event to change all remote control settings
 * for example: password, support phone number, enable remote administration...
 * 
 */
public class RemoteControlFragment extends Fragment {
	private FragmentActivity activity;
	private Button editPassword;
	private ImageView ads;
	private Button editSupportPhone;
	private Button setAdmin;
	private TextView passwordInfo;
	private TextView supportPhoneInfo;
	/**
	 * Cached copies of stored settings, refreshed only by loadSetting; the handlers read these
	 * fields rather than the store.
	 */
	private boolean isPasswordSet;
	private boolean isSupportPhoneSet;
	private boolean isSupportPhoneActive;
	private boolean isRemoteEnable;
	private boolean isAdmin;
	private CheckBox enableRemote;
	private TextView remoteState;
	private RelativeLayout relative;
	private Button loginEnterBt;
	private RelativeLayout loginFrame;
	private RelativeLayout mainFrame;
	private ImageView mainFrameOverImage;
	private Boolean isGooglePlayServiceNeeded;
	private boolean isGooglePlayServiceInstall;
	private TextView gPlayTV;
	private Button installGooglePlayBTN;
	private RelativeLayout seperator3;
	private ImageView numberImage4;
	private Button forgetPasswordBTN;
	private TextView adminState;
	private EditText loginPassText;
	private ImageButton helpButton;
	/**
	 * Set before the device-admin request so that onResume reloads state once on return, then
	 * cleared.
	 */
	private boolean mustLoadPageManually;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.remote_control_fragment,
				container, false);
		relative = (RelativeLayout) view
				.findViewById(R.id.remote_control_activity_relative);

		return view;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		// Views are found through the activity rather than the inflated view, which is why setup
		// runs here and not in onCreateView.
		initComponent();
		initComponentData();
		// Listeners attach after initComponentData, so its setChecked on the checkbox does not
		// fire the purchase check or save a setting.
		initComponentBehavior();
		checkCorrectAccess();
	}

	/**
	 * The login panel blocks the page only when a password exists and the support phone is active;
	 * otherwise the page is open without login.
	 */
	private void checkCorrectAccess() {
		if (isPasswordSet && isSupportPhoneActive) {
			loginFrame.setVisibility(View.VISIBLE);
		} else {
			loginFrame.setVisibility(View.GONE);
		}
	}

	private void initComponentData() {

		loadSetting();
		loadUIStatus();
		enableRemote.setChecked(isRemoteEnable);
	}

	/**
	 * Refreshes every cached flag from Setting, Utility and AuthenticationService; callers must
	 * follow it with loadUIStatus for the screen to change.
	 */
	private void loadSetting() {
		isPasswordSet = Setting.isPasswordSet(activity);
		isSupportPhoneSet = Setting.isSupportPhoneNumber(activity);
		isSupportPhoneActive = Setting.isSupportPhoneNumberActivated(activity);
		isRemoteEnable = Setting.isRemoteEnable(activity);
		isGooglePlayServiceInstall = Utility
				.isGooglePlayServiceInstalled(activity);
		isGooglePlayServiceNeeded = Utility
				.isGooglePlayServiceNeeded(activity);
		isAdmin = AuthenticationService.isAdmin(activity);

	}

	/**
	 * Renders the cached flags; any exception is printed and stops the remaining updates.
	 */
	private void loadUIStatus() {
		try {
			// if password is set then informs user
			if (isPasswordSet) {

				passwordInfo.setText(R.string.password_is_set);
				editPassword.setText(R.string.edit_remote_pass);
			} else {
				passwordInfo.setText(R.string.password_not_set);
				editPassword.setText(R.string.set_remote_pass);
			}
			// if phone given to system use as support phone informs user
			if (!isSupportPhoneSet) {// phone not set
				supportPhoneInfo.setText(R.string.support_phone_not_set);
				editSupportPhone.setText(R.string.set_phone_num);
			} else {
				// A support phone that is set but not yet active gets its own captions, asking the
				// user to activate it.
				if (!isSupportPhoneActive) {
					supportPhoneInfo.setText(R.string.support_phone_not_active);
					editSupportPhone.setText(R.string.active_phone_num);

				} else {
					supportPhoneInfo.setText(R.string.support_phone_active);
					editSupportPhone.setText(R.string.edit_phone_num);
				}
			}
			// if setting administration of device is set then informs user
			if (!isAdmin) {
				setAdmin.setText(R.string.make_admin);
				adminState.setText(R.string.not_yet_admin);
			} else {
				// Once admin rights are held, the request button is removed from the layout.
				setAdmin.setVisibility(View.GONE);
				adminState.setText(R.string.now_admin);
			}
			// shows whether remote control is fully active

			if (AuthenticationService.checkRemoteControlIsActive(activity)) {
				remoteState.setText(R.string.remote_enabled);
				remoteState.setTextColor(Color.parseColor("#28a607"));
			} else {
				remoteState.setText(R.string.remote_not_enabled);
				remoteState.setTextColor(Color.RED);

			}
			// The overlay image covers the settings while remote control is switched off.
			if (isRemoteEnable) {
				mainFrameOverImage.setVisibility(View.GONE);
			} else {
				mainFrameOverImage.setVisibility(View.VISIBLE);
			}
			// The four Google Play rows are revealed only when services are needed but not
			// installed.
			if (isGooglePlayServiceNeeded && !isGooglePlayServiceInstall) {
				gPlayTV.setVisibility(View.VISIBLE);
				seperator3.setVisibility(View.VISIBLE);
				numberImage4.setVisibility(View.VISIBLE);
				installGooglePlayBTN.setVisibility(View.VISIBLE);
				gPlayTV.setText(R.string.google_play_not_install);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponentBehavior() {
		enableRemote
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(final CompoundButton buttonView,
							final boolean isChecked) {

						// Without a purchase, checking the box opens the buy dialog and then
						// unchecks it. That uncheck re-enters this listener with false and returns
						// here too, so nothing is saved.
						if (!RemoteTabActivity.isBuyed) {
							if (isChecked) {
								BuyProductDialog buyDialog = new BuyProductDialog(
										activity, R.string.product_pass);
								buyDialog.show(
										activity.getSupportFragmentManager(),
										"ii");
								enableRemote.setChecked(false);
							}
							return;
						}
						// Only purchased users reach this point; the choice is saved on every
						// toggle.
						Setting.saveRemoteControl(activity, isChecked);
						if (isChecked) {
							// On enabling, the user is told either that control is active or that
							// the listed steps are still required.
							if (AuthenticationService
									.checkRemoteControlIsActive(activity)) {
								Utility.Toast(activity,
										R.string.remote_control_activated,
										Toast.LENGTH_SHORT).show();
							} else {
								Utility.Toast(activity,
										R.string.must_do_under_steps,
										Toast.LENGTH_LONG).show();
							}
							mainFrameOverImage.setVisibility(View.GONE);

						} else {
							Utility.Toast(activity,
									R.string.remote_control_deactivated,
									Toast.LENGTH_SHORT).show();
							mainFrameOverImage.setVisibility(View.VISIBLE);
						}
					}
				});
		editPassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// A password may be set only after the support phone is both set and activated;
				// each missing step gets its own error.
				if (!isSupportPhoneSet) {
					showError(R.string.support_phone_must_set);
				} else {
					if (!isSupportPhoneActive) {
						showError(R.string.support_phone_must_activate);

					} else {
						// settingChanged re-reads the stored flags and redraws, so the captions
						// reflect the new password.
						PasswordDialog dialog = new PasswordDialog(true) {

							@Override
							public void settingChanged() {
								loadSetting();
								loadUIStatus();
							}
						};
						dialog.show(activity.getSupportFragmentManager(),
								"dfdsf");
					}
				}
			}
		});
		editSupportPhone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// As with the password dialog, a change reloads the flags and redraws the
				// support-phone captions.
				SupportPhoneNumberDialog dialog = new SupportPhoneNumberDialog() {

					@Override
					public void settingChanged() {
						loadSetting();
						loadUIStatus();
					}
				};
				dialog.show(activity.getSupportFragmentManager(), "fff");

			}
		});

		setAdmin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {

				DevicePolicyManager devicePolicyManager = (DevicePolicyManager) activity
						.getSystemService(Context.DEVICE_POLICY_SERVICE);
				ComponentName compName = new ComponentName(activity,
						DeviceAdmin.class);
				// Asks the system to grant device-admin rights to DeviceAdmin, with an explanatory
				// string.
				Intent intent = new Intent(
						DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
				intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
						compName);
				intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
						getString(R.string.sepehr_need_admin));
				// The outcome shows only when this screen resumes, so onResume must reload the
				// admin status.
				mustLoadPageManually = true;
				startActivity(intent);
			}
		});
		loginEnterBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				login();
			}
		});
		forgetPasswordBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AuthenticationService.forgetPassword(getActivity());

			}
		});
		helpButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), HelpActivity.class);
				// HelpActivity reads this key as text mode, so it shows a single string page.
				intent.putExtra("help_strings",
						new int[] { R.string.remote_control_guid_full });
				startActivity(intent);
			}
		});
		// The keyboard action key is labelled and set to GO.
		loginPassText.setImeActionLabel(getString(R.string.enter),
				KeyEvent.KEYCODE_ENTER);
		loginPassText.setImeOptions(EditorInfo.IME_ACTION_GO);
		loginPassText.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning true consumes every editor action, so any action ID submits the login,
				// not only GO.
				login();
				return true;
			}
		});

		installGooglePlayBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utility.showGetGooglePlayServiceAlert(getActivity());
			}
		});
		ads.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens a store details page by URI; if no app handles the scheme, the exception
				// is printed and nothing opens.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("bazaar://details?id=ir.syvovel.rendezvous"));
				try {
					getActivity().startActivity(browserIntent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Compares the stored password, trimmed, with the typed text exactly as entered, so spaces the
	 * user types around it cause a mismatch. On success the keyboard and panel are hidden and the
	 * field is cleared.
	 */
	protected void login() {
		String oldPass = Setting.loadPasswordSetting(getActivity()).trim();
		if (oldPass.equals(loginPassText.getText().toString())) {
			hideKeyBoard();
			loginFrame.setVisibility(View.GONE);
			loginPassText.setText("");

			// remember the current SIM serial
			TelephonyManager telephoneMgr = (TelephonyManager) getActivity()
					.getSystemService(Context.TELEPHONY_SERVICE);
			// The serial is joined to an empty string, so a null serial is stored as the text
			// "null" under my_sim_serial in the private CommonPrefs file; commit writes it at
			// once.
			String simNumber = telephoneMgr.getSimSerialNumber();
			SharedPreferences prefs = getActivity().getSharedPreferences(
					"CommonPrefs", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("my_sim_serial", "" + simNumber);
			editor.commit();

		} else {
			Utility.Toast(getActivity(), R.string.wrong_pass, Toast.LENGTH_LONG)
					.show();
			// A wrong password only clears the field; the panel stays in place.
			loginPassText.setText("");
		}
	}

	/**
	 * used for showing error message for appropriate errors that some actions
	 * not is allowed
	 * 
	 * @param messageTextID
	 */
	protected void showError(final int messageTextID) {
		// The OK button has an empty handler, so pressing it just closes the dialog.
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.error)
				.setMessage(messageTextID)
				.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(final DialogInterface dialog,
									final int which) {
							}
						}).show();
	}

	private void initComponent() {
		editPassword = (Button) activity
				.findViewById(R.id.remote_edit_password_btn);
		ads = (ImageView) activity
				.findViewById(R.id.remote_control_ad);
		editSupportPhone = (Button) activity
				.findViewById(R.id.remote_edit_support_phone_btn);
		setAdmin = (Button) activity
				.findViewById(R.id.remote_enable_extra_setting_btn);
		passwordInfo = (TextView) activity
				.findViewById(R.id.remote_password_info_tv);
		supportPhoneInfo = (TextView) activity
				.findViewById(R.id.remote_support_phone_info_tv);
		enableRemote = (CheckBox) activity
				.findViewById(R.id.remote_enable_remote_facility_cb);
		remoteState = (TextView) activity.findViewById(R.id.remote_state_tv);
		adminState = (TextView) activity
				.findViewById(R.id.remote_admin_state_tv);
		loginFrame = (RelativeLayout) activity
				.findViewById(R.id.remote_control_login_panel);
		loginPassText = (EditText) activity
				.findViewById(R.id.remote_control_login_pass_edittext);
		loginEnterBt = (Button) activity
				.findViewById(R.id.remote_control_login_enter);
		forgetPasswordBTN = (Button) activity
				.findViewById(R.id.remote_control_login_forget_password);

		mainFrame = (RelativeLayout) activity
				.findViewById(R.id.remote_control_frame_panel);

		mainFrameOverImage = (ImageView) activity
				.findViewById(R.id.remote_control_over_panel);

		helpButton = (ImageButton) activity
				.findViewById(R.id.remote_control_helpButton);
		gPlayTV = (TextView) activity.findViewById(R.id.remote_gplay_info_tv);
		installGooglePlayBTN = (Button) activity
				.findViewById(R.id.remote_control_login_install_google_play);
		seperator3 = (RelativeLayout) activity
				.findViewById(R.id.remote_seperator3);
		numberImage4 = (ImageView) activity
				.findViewById(R.id.remote_number4);
		// When that flag on RemoteTabActivity is set, the ad's parent container is hidden but
		// still takes up layout space.
		if(RemoteTabActivity.comFromSepehr) {
			((View) ads.getParent()).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onResume() {
		// load settings
		if (mustLoadPageManually) {
			loadSetting();
			loadUIStatus();
			mustLoadPageManually = false;
		}
		super.onResume();
	}

	/**
	 * used for hiding key board used for entering login password
	 */
	public void hideKeyBoard() {
		// Any failure while hiding the keyboard is ignored.
		try {
			InputMethodManager imm = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(loginPassText.getWindowToken(), 0);
		} catch (Exception e) {
		}
	}
}
