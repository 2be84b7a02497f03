package ir.syvovel.gooshy_yab;

import android.content.Context;

public class UpdateRateUtility {
	private Context context;

	public UpdateRateUtility(Context context) {
		this.context = context;
	}
}
