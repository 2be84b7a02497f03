package ir.syvovel.gooshy_yab.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import ir.syvovel.gooshy_yab.AuthenticationService;
import ir.syvovel.gooshy_yab.R;
import ir.syvovel.gooshy_yab.UpdateRateUtility;
import ir.syvovel.gooshy_yab.Utility;
import ir.syvovel.gooshy_yab.helper.DBHelper;
import ir.syvovel.gooshy_yab.model.Setting;

/**
 * The static flags keep their last values across instances and are reassigned by initApp on every
 * onCreate.
 */
public class RemoteTabActivity extends FragmentActivity {
	public static boolean isBuyed = false, comFromSepehr;
	// TODO remove this static var from here
	public static Class storActivityClass;
	private ImageView menuButton;
	private PopupMenu mainMenuPopupMenu;
	private UpdateRateUtility updateRateUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.remote_tab_activity);
		// initApp must run first because it sets comFromSepehr. initComponents must run before
		// initMenu because the popup anchors to menuButton.
		initApp();
		initComponents();

		// When comFromSepehr is set, mainMenuPopupMenu stays null. The button's parent is hidden
		// so the click listener that shows the popup cannot be reached.
		if (!comFromSepehr)
			initMenu();
		else
			((View) menuButton.getParent()).setVisibility(View.INVISIBLE);

		// init fragment
		RemoteTabsFragment fragment = (RemoteTabsFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_tab);

		// init remote control AUSS
		AuthenticationService
				.checkRemoteControlIsActive(getApplicationContext());

		// increase the stored app use count
		Utility.appRunTime = Setting.loadAppUseTime(this);
		// Every onCreate adds one, including when the activity is recreated after a configuration
		// change.
		Setting.saveAppUseTime(this, Utility.appRunTime + 1);

		// init updateRateUtil
		updateRateUtil = new UpdateRateUtility(getApplicationContext());
	}

	private void initApp() {
		Intent intent = getIntent();
		// Only the presence of this extra counts, not its value. If pass_is_bought is missing,
		// isBuyed becomes false. Without the extra, isBuyed is true.
		if (intent.hasExtra("comming_from_sepehr")) {
			comFromSepehr = true;
			isBuyed = intent.getBooleanExtra("pass_is_bought", false);
		} else {
			isBuyed = true;
			comFromSepehr = false;
		}
		DBHelper.creatInstance(this);

	}

	private void initComponents() {
		menuButton = (ImageView) findViewById(R.id.remote_menu_btn);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mainMenuPopupMenu.show();
			}
		});

	}

	private void initMenu() {
		mainMenuPopupMenu = new PopupMenu(this, menuButton);
		// The item ids 1, 2 and 10 must match the case labels in the listener below.
		mainMenuPopupMenu.getMenu().add(0, 1, 0, getString(R.string.help));
		mainMenuPopupMenu.getMenu().add(0, 2, 0,
				getString(R.string.menu_share));
		mainMenuPopupMenu.getMenu().add(0, 10, 0,
				getString(R.string.menu_about_us));
		mainMenuPopupMenu
				.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						switch (item.getItemId()) {
						case 1:
							Intent intent = new Intent(RemoteTabActivity.this,
									HelpActivity.class);
							intent.putExtra("help_strings",
									new int[] { R.string.remote_control_guid_full });
							startActivity(intent);
							break;
						case 2:
							Intent shareIntent = new Intent(
									android.content.Intent.ACTION_SEND);
							shareIntent.setType("text/plain");
							shareIntent.putExtra(
									android.content.Intent.EXTRA_TEXT,
									getString(R.string.share_text));
							startActivity(Intent.createChooser(shareIntent,
									getString(R.string.select_share_by)));
							break;
						case 10:
							// This assigns the intent declared in case 1, which is in scope for
							// the whole switch block.
							intent = new Intent(RemoteTabActivity.this,
									AboutUsActivity.class);
							startActivity(intent);
							break;
						default:
							break;
						}
						// Returning true consumes every click, including ids that no case matches.
						return true;
					}
				});
	}


	public static void setStoreActivityClass(Class storeClass) {
		storActivityClass = storeClass;
	}

	@Override
	public void onBackPressed() {
		// Back does not call super, so the activity closes only through the exit button.
		AlertDialog.Builder builder = new AlertDialog.Builder(RemoteTabActivity.this);
		builder.setTitle(getString(R.string.exit_title)).setMessage(R.string.exit_msg)
				.setPositiveButton(R.string.exit_btn, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				})
				.setNegativeButton(R.string.rate_btn, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent browserIntent = new Intent(Intent.ACTION_EDIT,
								Uri.parse("bazaar://details?id=ir.syvovel.gooshy_yab"));
						// If no app handles this URI, the exception is logged and the dialog just
						// closes.
						try {
							startActivity(browserIntent);
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					}
				})
				.show();
	}

}
