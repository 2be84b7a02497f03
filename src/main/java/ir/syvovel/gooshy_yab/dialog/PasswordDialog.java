package ir.syvovel.gooshy_yab.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ir.syvovel.gooshy_yab.AuthenticationService;
import ir.syvovel.gooshy_yab.R;
import ir.syvovel.gooshy_yab.Utility;
import ir.syvovel.gooshy_yab.model.Setting;

public class PasswordDialog extends DialogFragment {

	private EditText oldPasswordET;
	private EditText newPassword;
	private EditText confirmNewPassword;
	private Button ok;
	private Button cancel;
	private View layout;
	private Button forgetPasswordBTN;
	private boolean isEditPassDialog;
	private boolean correctAccess;
	private String oldPass;

	public PasswordDialog(){
	}
	
	public PasswordDialog(boolean isEditPassDialog){
		this.isEditPassDialog = isEditPassDialog;
	}
	 
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null)
			isEditPassDialog = savedInstanceState.getBoolean("isEditPassDialog");
		layout = inflater.inflate(R.layout.password_dialog, container);
		Dialog dialog = getDialog();
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		initComponent(layout);
		initComponentData();
		initComponentBehavior();
		return layout;
	}

	private void initComponentBehavior() {
		ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(oldPass.equals("") == false && oldPasswordET.getText().toString().equals(oldPass) == false){
					Utility.Toast(getActivity(), R.string.wrong_pass, Toast.LENGTH_SHORT).show();
					return;
				}
				if(isEditPassDialog==false){
					correctAccess = true;
					dismiss();
				}else{
					//edit pass dialog
					if(newPassword.getText()==null || newPassword.getText().toString().trim().length()<6){
						Utility.Toast(getActivity(), R.string.pass_min_length, Toast.LENGTH_SHORT).show();
						return;
					}
					if(confirmNewPassword.getText()==null || confirmNewPassword.getText().toString().trim().equals("")){
						Utility.Toast(getActivity(), R.string.pass2_not_match, Toast.LENGTH_SHORT).show();
						return;
					}
					if(newPassword.getText().toString().equals(confirmNewPassword.getText().toString())==false){
						Utility.Toast(getActivity(), R.string.pass2_not_match, Toast.LENGTH_SHORT).show();
						return;
					}
					
					Setting.savePasswordSetting(getActivity(), newPassword.getText().toString());
					Utility.Toast(getActivity(), R.string.pass_changed, Toast.LENGTH_SHORT).show();
					settingChanged();
					dismiss();
				}
				
			}
		});

		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isEditPassDialog)
					accessDenied();
				dismiss();
			}
		});
		
		forgetPasswordBTN.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AuthenticationService.forgetPassword(getActivity());
			}
		});
		

	}

	private void initComponentData() {
		if(isEditPassDialog==false){
			//hide new password
			newPassword.setVisibility(View.GONE);
			confirmNewPassword.setVisibility(View.GONE);
			((TextView)layout.findViewById(R.id.password_dialog_new_pass)).setVisibility(View.GONE);
			((TextView)layout.findViewById(R.id.password_dialog_new_pass2)).setVisibility(View.GONE);
		}
		oldPass = Setting.loadPasswordSetting(getActivity()).trim();
		if(oldPass.equals("")){
			oldPasswordET.setVisibility(View.GONE);
			forgetPasswordBTN.setVisibility(View.GONE);
			((TextView)layout.findViewById(R.id.password_dialog_current_pass)).setVisibility(View.GONE);
		}else
			forgetPasswordBTN.setVisibility(View.VISIBLE);
	}

	
	private void initComponent(View layout) {
		oldPasswordET = ((EditText) layout.findViewById(R.id.password_dialog_old_pass_et));
		newPassword = ((EditText) layout.findViewById(R.id.password_dialog_new_pass_et));
		confirmNewPassword = ((EditText) layout.findViewById(R.id.password_dialog_new_pass_repeat_et));
		ok = ((Button) layout.findViewById(R.id.password_dialog_ok_btn));
		cancel = ((Button) layout.findViewById(R.id.password_dialog_cancel_btn));
		forgetPasswordBTN = (Button) layout.findViewById(R.id.password_dialog_forget_password_btn);
	}
	
	public void settingChanged() {
	}
	public void accessDenied(){}


	@Override
	public void onDismiss(DialogInterface dialog) {
		if(isEditPassDialog==false){
			if (correctAccess) {
				super.onDismiss(dialog);
			} else {
				accessDenied();
				super.onDismiss(dialog);
			}
		} else
			super.onDismiss(dialog);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("isEditPassDialog", isEditPassDialog);
	}


}
