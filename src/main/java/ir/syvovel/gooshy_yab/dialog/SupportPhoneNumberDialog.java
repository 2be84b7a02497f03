package ir.syvovel.gooshy_yab.dialog;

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

import ir.syvovel.gooshy_yab.R;
import ir.syvovel.gooshy_yab.Utility;
import ir.syvovel.gooshy_yab.model.Setting;
import ir.syvovel.gooshy_yab.sms.SendSMSService;

import java.util.Random;

public class SupportPhoneNumberDialog extends DialogFragment {

	private EditText phoneNumberET;
	private TextView activationCodeTV;
	private EditText activationCodeET;
	private Button ok;
	private Button cancel;
	private String oldPhoneNumber;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View layout = inflater.inflate(R.layout.support_phone_number_dialog, container);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		initComponent(layout);
		initComponentData();
		initComponentBehavior();
		return layout;
	}

	private void initComponent(View layout) {
		phoneNumberET = (EditText) layout.findViewById(R.id.support_phone_number_dialog_phone_et);
		activationCodeTV = (TextView) layout.findViewById(R.id.support_phone_number_dialog_code_tv);
		activationCodeET = (EditText) layout.findViewById(R.id.support_phone_number_dialog_code_et);
		ok = (Button) layout.findViewById(R.id.support_phone_number_dialog_ok_btn);
		cancel = (Button) layout.findViewById(R.id.support_phone_number_dialog_cancel_btn);
	}

	private void initComponentData() {
		oldPhoneNumber = Setting.loadSupportPhoneNumberSetting(getActivity());
		phoneNumberET.setText(oldPhoneNumber);
		// the activation code is asked only while the number is set but not active
		if (oldPhoneNumber.equals("") || Setting.isSupportPhoneNumberActivated(getActivity())) {
			activationCodeTV.setVisibility(View.GONE);
			activationCodeET.setVisibility(View.GONE);
		}
	}

	private void initComponentBehavior() {
		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String phoneNumber = phoneNumberET.getText().toString().trim();
				if (phoneNumber.equals("")) {
					Utility.Toast(getActivity(), R.string.phone_num_can_not_empty, Toast.LENGTH_SHORT).show();
					return;
				}
				if (!phoneNumber.equals(oldPhoneNumber)) {
					// a new number: send it a new activation code
					String code = String.valueOf(1000 + new Random().nextInt(9000));
					Setting.saveSupportPhoneNumberSetting(getActivity(), phoneNumber);
					Setting.saveSupportPhoneNumberActivated(getActivity(), false);
					Setting.saveActivationCode(getActivity(), code);
					SendSMSService.sendTextMessage(getActivity(), phoneNumber, getString(R.string.activation_code_sms, code));
					Utility.Toast(getActivity(), R.string.activation_code_sent, Toast.LENGTH_LONG).show();
				} else if (!Setting.isSupportPhoneNumberActivated(getActivity())) {
					if (!activationCodeET.getText().toString().trim().equals(Setting.loadActivationCode(getActivity()))) {
						Utility.Toast(getActivity(), R.string.wrong_activation_code, Toast.LENGTH_SHORT).show();
						return;
					}
					Setting.saveSupportPhoneNumberActivated(getActivity(), true);
					Utility.Toast(getActivity(), R.string.support_phone_activated, Toast.LENGTH_SHORT).show();
				}
				settingChanged();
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

	public void settingChanged() {
	}
}
