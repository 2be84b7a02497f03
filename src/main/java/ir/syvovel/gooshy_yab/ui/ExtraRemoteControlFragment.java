package ir.syvovel.gooshy_yab.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import ir.syvovel.gooshy_yab.R;
import ir.syvovel.gooshy_yab.Utility;
import ir.syvovel.gooshy_yab.action.RemoteAction;
import ir.syvovel.gooshy_yab.dialog.RemoteActionDialog;

public class ExtraRemoteControlFragment extends Fragment {

	private Button lockBTN;
	private TextView lockTV;
	private Button unLockBTN;
	private TextView unLockTV;
	private Button ringBTN;
	private TextView ringTV;
	private Button wipeBTN;
	private ImageButton wipeHelpBTN;
	private TextView wipeTV;
	private Button flasherBTN;
	private TextView flasherTV;
	private Button charjBTN;
	private TextView charjTV;
	private ImageButton charjHelpBTN;
	private Button unSilentBTN;
	private TextView unSilentTV;
	private Button callMeBTN;
	private TextView callMeTV;
	private Button sendStatusBTN;
	private TextView sendStatusTV;
	private Button smsDivertBTN;
	private TextView smsDivertTV;
	private Button smsUnDivertBTN;
	private Button callDivertBTN;
	private TextView callDivertTV;
	private Button callUnDivertBTN;
	private TextView callUnDivertTV;
	private TextView smsUnDivertTV;
	private Button dozdgirBTN;
	private TextView dozdgirTV;
	private Button sendLocBTN;
	private TextView sendLocTV;
	private FragmentActivity activity;
	private ImageButton dozdgirHelpBTN;
	private ImageButton helpButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.extra_remote_control_fragment,
				container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// get hosting activity
		activity = getActivity();

		initComponent();

		initComponentBehavior();
	}

	private void initComponentBehavior() {

		// lock action
		lockBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// create dialog for show to user in window
				RemoteActionDialog dialog = new RemoteActionDialog(
						RemoteAction.getActionList().get(1));
				dialog.show(activity.getSupportFragmentManager(), "");

			}
		});

		// unlock action
		unLockBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// create dialog for show to user in window
				RemoteActionDialog dialog = new RemoteActionDialog(
						RemoteAction.getActionList().get(2));
				dialog.show(activity.getSupportFragmentManager(), "");

			}
		});

		// ring action
		ringBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// create dialog for show to user in window
				RemoteActionDialog dialog = new RemoteActionDialog(
						RemoteAction.getActionList().get(3));
				dialog.show(activity.getSupportFragmentManager(), "");
			}
		});
		
		// dozd_gir action
		dozdgirBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// create dialog for show to user in window
				RemoteActionDialog dialog = new RemoteActionDialog(
						RemoteAction.getActionList().get(13));
				dialog.show(activity.getSupportFragmentManager(), "");

			}
		});

		// dozd_gir help
		dozdgirHelpBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// show help dialog
				new AlertDialog.Builder(activity)
						.setTitle(R.string.help)
						.setMessage(R.string.ex_remote_dozdgir_help)
						.setPositiveButton(R.string.i_know,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// do nothing
									}
								}).show();

			}
		});
		
		
		
		// flasher action
		flasherBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// create dialog for show to user in window
				RemoteActionDialog dialog = new RemoteActionDialog(
						RemoteAction.getActionList().get(5));
				dialog.show(activity.getSupportFragmentManager(), "");
			}
		});

		// charj action
		charjBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// create dialog for show to user in window
				RemoteActionDialog dialog = new RemoteActionDialog(
						RemoteAction.getActionList().get(6),R.string.charj_code_full);
				dialog.show(activity.getSupportFragmentManager(), "");
			}
		});

		// charj help
		charjHelpBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// show help dialog
				new AlertDialog.Builder(activity)
						.setTitle(R.string.help)
						.setMessage(R.string.ex_remote_charj_help)
						.setPositiveButton(R.string.i_know,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// do nothing
									}
								}).show();

			}
		});

		// unsilent action
		unSilentBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// create dialog for show to user in window
				RemoteActionDialog dialog = new RemoteActionDialog(
						RemoteAction.getActionList().get(7));
				dialog.show(activity.getSupportFragmentManager(), "");
			}
		});

		// call to me action
		callMeBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// create dialog for show to user in window
				RemoteActionDialog dialog = new RemoteActionDialog(
						RemoteAction.getActionList().get(8));
				dialog.show(activity.getSupportFragmentManager(), "");
			}
		});

		// send status action
		sendStatusBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ExtraRemoteControlFragment.this.notAvailableInThisVersion();
			}
		});

		// send sms divert action
		smsDivertBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// create dialog for show to user in window
				RemoteActionDialog dialog = new RemoteActionDialog(
						RemoteAction.getActionList()
								.get(10),
						R.string.divert_dest_num);
				dialog.show(activity.getSupportFragmentManager(), "");
			}
		});

		// send sms un divert action
		smsUnDivertBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// create dialog for show to user in window
				RemoteActionDialog dialog = new RemoteActionDialog(RemoteAction
						.getActionList()
						.get(20));
				dialog.show(activity.getSupportFragmentManager(), "");
			}
		});

		// send call divert action
		callDivertBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// create dialog for show to user in window
				RemoteActionDialog dialog = new RemoteActionDialog(
						RemoteAction.getActionList().get(11),
						R.string.divert_dest_num);
				dialog.show(activity.getSupportFragmentManager(), "");
			}
		});

		// send call un divert action
		callUnDivertBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// create dialog for show to user in window
				RemoteActionDialog dialog = new RemoteActionDialog(
						RemoteAction.getActionList().get(21));
				dialog.show(activity.getSupportFragmentManager(), "");
			}
		});

		// wipe action
		wipeBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// create dialog for show to user in window
				RemoteActionDialog dialog = new RemoteActionDialog(
						RemoteAction.getActionList().get(4));
				dialog.show(activity.getSupportFragmentManager(), "");
			}
		});

		// wipe help
		wipeHelpBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// show help dialog
				new AlertDialog.Builder(activity)
						.setTitle(R.string.warning)
						.setMessage(R.string.ex_remote_wipe_help)
						.setPositiveButton(R.string.i_know,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// do nothing
									}
								}).show();

			}
		});

		helpButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						ExtraRemoteControlFragment.this.getActivity(),
						HelpActivity.class);
				intent.putExtra("help_strings", new int[] {
						R.string.extra_remote_control_guid_full,
						});
				ExtraRemoteControlFragment.this.startActivity(intent);
			}
		});

		// send location action
		sendLocBTN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// create dialog for show to user in window
				RemoteActionDialog dialog = new RemoteActionDialog(
						RemoteAction.getActionList().get(0));
				dialog.show(activity.getSupportFragmentManager(), "");
			}
		});
	}

	protected void notAvailableInThisVersion() {
		Utility.Toast(getActivity(), R.string.not_available_in_this_v,
				Toast.LENGTH_LONG).show();
	}

	private void initComponent() {

		// lock action
		lockTV = (TextView) activity
				.findViewById(R.id.extra_remote_lock_action_tv);
		lockBTN = (Button) activity
				.findViewById(R.id.extra_remote_lock_action_btn);

		// unlock action
		unLockTV = (TextView) activity
				.findViewById(R.id.extra_remote_un_lock_action_tv);
		unLockBTN = (Button) activity
				.findViewById(R.id.extra_remote_un_lock_action_btn);

		// ring action
		ringTV = (TextView) activity
				.findViewById(R.id.extra_remote_ring_action_tv);
		ringBTN = (Button) activity
				.findViewById(R.id.extra_remote_ring_action_btn);

		// wipe action
		wipeTV = (TextView) activity
				.findViewById(R.id.extra_remote_wipe_all_data_tv);
		wipeBTN = (Button) activity
				.findViewById(R.id.extra_remote_wipe_all_data_btn);

		// wipe help
		wipeHelpBTN = (ImageButton) activity
				.findViewById(R.id.extra_remote_wipe_all_data_helpbutton);

		// flasher action
		flasherTV = (TextView) activity
				.findViewById(R.id.extra_remote_flasher_tv);
		flasherBTN = (Button) activity
				.findViewById(R.id.extra_remote_flasher_btn);

		// charj action
		charjTV = (TextView) activity
				.findViewById(R.id.extra_remote_charj_tv);
		charjBTN = (Button) activity
				.findViewById(R.id.extra_remote_charj_btn);

		// charj help
		charjHelpBTN = (ImageButton) activity
				.findViewById(R.id.extra_remote_charj_helpButton);

		// unsilent action
		unSilentTV = (TextView) activity
				.findViewById(R.id.extra_remote_un_silent_tv);
		unSilentBTN = (Button) activity
				.findViewById(R.id.extra_remote_un_silent_btn);

		// call me action
		callMeTV = (TextView) activity
				.findViewById(R.id.extra_remote_call_me_tv);
		callMeBTN = (Button) activity
				.findViewById(R.id.extra_remote_call_me_btn);

		// send status action
		sendStatusTV = (TextView) activity
				.findViewById(R.id.extra_remote_send_status_tv);
		sendStatusBTN = (Button) activity
				.findViewById(R.id.extra_remote_send_status_btn);

		// send sms divert action
		smsDivertTV = (TextView) activity
				.findViewById(R.id.extra_remote_send_divert_sms_tv);
		smsDivertBTN = (Button) activity
				.findViewById(R.id.extra_remote_send_divert_sms_btn);

		// send sms un divert action
		smsUnDivertTV = (TextView) activity
				.findViewById(R.id.extra_remote_send_un_divert_sms_tv);
		smsUnDivertBTN = (Button) activity
				.findViewById(R.id.extra_remote_send_un_divert_sms_btn);

		// send call divert action
		callDivertTV = (TextView) activity
				.findViewById(R.id.extra_remote_send_divert_call_tv);
		callDivertBTN = (Button) activity
				.findViewById(R.id.extra_remote_send_divert_call_btn);

		// send call un divert action
		callUnDivertTV = (TextView) activity
				.findViewById(R.id.extra_remote_send_un_divert_call_tv);
		callUnDivertBTN = (Button) activity
				.findViewById(R.id.extra_remote_send_un_divert_call_btn);

		// dozd gir action
		dozdgirTV = (TextView) activity
				.findViewById(R.id.extra_remote_dozdgir_tv);
		dozdgirBTN = (Button) activity
				.findViewById(R.id.extra_remote_dozdgir_btn);
		
		// dozd_gir help
		dozdgirHelpBTN = (ImageButton) activity
				.findViewById(R.id.extra_remote_dozdgir_helpButton);

		// send location action
		sendLocTV = (TextView) activity
				.findViewById(R.id.extra_remote_send_location_tv);
		sendLocBTN = (Button) activity
				.findViewById(R.id.extra_remote_send_location_btn);

		helpButton = (ImageButton) activity
				.findViewById(R.id.ex_remote_helpButton);

		// lock action
		lockTV.setText(activity
				.getString(R.string.extra_remote_commands_desc)
				+ 1
				+ "#"
				+ activity.getString(R.string.new_pass));

		// unlock action
		unLockTV.setText(activity
				.getString(R.string.extra_remote_commands_desc)
				+ 2);

		// ring action
		ringTV.setText(activity.getString(R.string.extra_remote_commands_desc)
				+ 3);

		// un silent action
		unSilentTV.setText(activity
				.getString(R.string.extra_remote_commands_desc)
				+ 7);

		// wipe action
		wipeTV.setText(activity
				.getString(R.string.extra_remote_commands_desc)
				+ 4);

		// flasher action
		flasherTV.setText(activity
				.getString(R.string.extra_remote_commands_desc)
				+ 5);

		// charj action
		charjTV.setText(activity
				.getString(R.string.extra_remote_commands_desc)
				+ 6 + "#"+activity.getString(R.string.charj_code));

		// call me action
		callMeTV.setText(activity
				.getString(R.string.extra_remote_commands_desc)
				+ 8);

		//dozd gir action
		dozdgirTV.setText(activity
				.getString(R.string.extra_remote_commands_desc)
				+ 13 + "#" + activity.getString(R.string.new_pass));
				

		// send loc action
		sendLocTV.setText(activity
				.getString(R.string.extra_remote_commands_desc)
				+ 0);

		// send status action
		sendStatusTV.setText(activity
				.getString(R.string.extra_remote_commands_desc)
				+ 9);

		// call divert action
		callDivertTV.setText(activity
				.getString(R.string.extra_remote_commands_desc)
				+ 11
				+ "#" + activity.getString(R.string.dest_num));

		// call un divert action
		callUnDivertTV.setText(activity
				.getString(R.string.extra_remote_commands_desc)
				+ 21);

		// sms divert action
		smsDivertTV.setText(activity
				.getString(R.string.extra_remote_commands_desc)
				+ 10
				+ "#" + activity.getString(R.string.dest_num));

		// sms un divert action
		smsUnDivertTV.setText(activity
				.getString(R.string.extra_remote_commands_desc)
				+ 20);
	}

}
