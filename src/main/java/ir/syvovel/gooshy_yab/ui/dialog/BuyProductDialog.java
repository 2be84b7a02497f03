/*
 * Shows a dialog saying which product is needed, with optional extra text. Confirming opens the
 * store activity and closes the host activity, and cancelling only dismisses. Both string resource
 * ids come in through a constructor and are kept in the saved state, so they survive the fragment
 * being recreated.
 */
package ir.syvovel.gooshy_yab.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ir.syvovel.gooshy_yab.R;
import ir.syvovel.gooshy_yab.ui.RemoteTabActivity;

public class BuyProductDialog extends DialogFragment {
	private TextView neededText;
	private TextView textTextView;
	private Button okButton;
	private Button cancelButton;
	private int productStringId;
	/**
	 * Zero means no custom text, so the layout's default text in the text view stays.
	 */
	private int textStringId = 0;
	private FragmentActivity activity;

	public BuyProductDialog() {
	}

	public BuyProductDialog(FragmentActivity activity, int productStringId) {
		super();
		this.activity = activity;
		this.productStringId = productStringId;
		this.textStringId = 0;
	}

	public BuyProductDialog(FragmentActivity activity, int productStringId, int textStringId) {
		super();
		this.activity = activity;
		this.productStringId = productStringId;
		this.textStringId = textStringId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the fields come from the bundle written in onSaveInstanceState, and the
		// activity from getActivity.
		if (savedInstanceState != null) {
			activity = getActivity();
			productStringId = savedInstanceState.getInt("productStringId");
			textStringId = savedInstanceState.getInt("textStringId");
		}
		View layout = inflater.inflate(R.layout.buy_product_dialog, container);
		Dialog dialog = getDialog();
		// A window feature has to be requested before the window gets content, so the title is
		// dropped while the view is being built.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		okButton = (Button) layout.findViewById(R.id.buy_product_dialog_ok);
		cancelButton = (Button) layout.findViewById(R.id.buy_product_dialog_cancel);
		textTextView = (TextView) layout.findViewById(R.id.buy_product_dialog_text);
		neededText = (TextView) layout.findViewById(R.id.buy_product_dialog_needed);
		neededText.setText(productStringId);
		if (textStringId != 0)
			textTextView.setText(textStringId);

		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, RemoteTabActivity.storActivityClass);
				// This flag marks the store as opened from inside the app.
				intent.putExtra("store_came_from_app", true);
				startActivity(intent);
				dismiss();
				// Finishing the host removes it from the back stack, so leaving the store does not
				// return to it.
				activity.finish();
			}
		});
		return layout;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read in onCreateView.
		outState.putInt("productStringId", productStringId);
		outState.putInt("textStringId", textStringId);
	}
}
