package ir.syvovel.gooshy_yab.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import ir.syvovel.gooshy_yab.R;
import ir.syvovel.gooshy_yab.Utility;
import ir.syvovel.gooshy_yab.action.RemoteAction;
import ir.syvovel.gooshy_yab.dao.PhoneContactDAO;
import ir.syvovel.gooshy_yab.model.PhoneContact;
import ir.syvovel.gooshy_yab.sms.SendSMSService;

public class RemoteActionDialog extends DialogFragment {

	private EditText phoneNumET;
	private ImageButton fromContactBTN;
	private EditText extraDataET;
	private TextView extraDataTV;
	private Button ok;
	private Button cancel;
	private EditText passwordET;
	private RemoteAction action;
	private int extraDataLabel;

	public RemoteActionDialog() {
	}

	public RemoteActionDialog(RemoteAction action) {
		this.action = action;
		this.extraDataLabel = R.string.remote_partner_new_pass;
	}

	public RemoteActionDialog(RemoteAction action, int extraDataLabel) {
		this.action = action;
		this.extraDataLabel = extraDataLabel;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			action = RemoteAction.getActionList().get(savedInstanceState.getInt("action"));
			extraDataLabel = savedInstanceState.getInt("extraDataLabel");
		}
		View layout = inflater.inflate(R.layout.remote_action_dialog, container);
		Dialog dialog = getDialog();
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		initComponent(layout);
		initComponentData();
		initComponentBehavior();
		return layout;
	}

	private void initComponentData() {
		if (action.hasExtraData()) {
			extraDataET.setVisibility(View.VISIBLE);
			extraDataTV.setVisibility(View.VISIBLE);
		} else {
			extraDataET.setVisibility(View.INVISIBLE);
			extraDataTV.setVisibility(View.INVISIBLE);
		}

	}

	private void initComponentBehavior() {
		fromContactBTN.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
				startActivityForResult(it,10);
			}
		});

		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				//validate phoneNumET
				if (phoneNumET.getText() == null
						|| phoneNumET.getText().toString().trim().equals("")) {
					Utility.Toast(getActivity(),R.string.phone_num_can_not_empty, Toast.LENGTH_SHORT).show();
					return;
				}
				//validate passwordET
				if (passwordET.getText() == null
						|| passwordET.getText().toString().trim().equals("")) {
					Utility.Toast(getActivity(),R.string.password_can_not_empty, Toast.LENGTH_SHORT).show();
					return;
				}
				//validate extraDataET
				if (action.hasExtraData()) {
					if (extraDataET.getText() == null
							|| extraDataET.getText().toString().trim()
									.equals("")) {
						Utility.Toast(getActivity(),R.string.extra_data_can_not_empty, Toast.LENGTH_SHORT).show();
						return;
					}
				}
				//valide ok
			
				String command = passwordET.getText().toString() + "#"
						+ action.getCommandString(extraDataET.getText() == null ? null : extraDataET.getText().toString());
				
				SendSMSService.sendTextMessage(getActivity(), phoneNumET.getText().toString(), command);
				Utility.Toast(getActivity(), R.string.command_sent, Toast.LENGTH_SHORT).show();
				
				dismiss();
			}
		});

		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	private void initComponent(View layout) {
		phoneNumET = ((EditText) layout.findViewById(R.id.remote_action_dialog_phone_num_et));
		fromContactBTN = ((ImageButton) layout.findViewById(R.id.remote_action_dialog_from_contact_btn));
		extraDataET = ((EditText) layout.findViewById(R.id.remote_action_dialog_value_et));
		extraDataTV = ((TextView) layout.findViewById(R.id.remote_action_dialog_value_tv));
		ok = ((Button) layout.findViewById(R.id.remote_action_dialog_ok_btn));
		cancel = ((Button) layout.findViewById(R.id.remote_action_dialog_cancel_btn));
		passwordET = ((EditText) layout.findViewById(R.id.remote_action_dialog_password_et));
		extraDataTV.setText(extraDataLabel);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("action", action.getCode());
		outState.putInt("extraDataLabel", extraDataLabel);
	}

	//resul for pick contact number 
	@Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
            	final PhoneContact c =PhoneContactDAO.getContactPhoneNumbers(getActivity(), data.getData());
            	int numsSize = c.getPhoneNumbers().size();
            	if(numsSize>1){
            		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("select one num of : "+c.getName());
                    final CharSequence[] cs = new String[numsSize] ;
                    for(int i=0;i<numsSize;i++)cs[i]=c.getPhoneNumbers().get(i);
                    builder.setItems(cs, new DialogInterface.OnClickListener() {
                    	public void onClick(DialogInterface dialog, int which) {
                    		c.setSelectedPhoneNumber(c.getPhoneNumbers().get(which));
                    		phoneNumET.setText(c.getSelectedPhoneNumber());
                    	}
                    });
                    builder.show();
            	}else if(numsSize==1){
            		c.setSelectedPhoneNumber(c.getPhoneNumbers().get(0));
            		phoneNumET.setText(c.getSelectedPhoneNumber());
            	}else if(numsSize==0){
            		c.setSelectedPhoneNumber(null);

            		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            		 
					alert.setMessage(getString(R.string.contact_has_not_any_number));
            		alert.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();						}
					});
            		alert.show();
            	}
            	
                
            }
        }
    }

	
	
}
