/*
 * Holds the ad offer kinds and a shared request code.
 */
package ir.syvovel.gooshy_yab.ads;

public class Constant {
	public enum OFFER_ADDVERTISEMENT_TYPE {
		FREE_FEATHER, INSTALL_APP;
	}

	public static int BAZAAR_FREE_CONT_REQUEST_CODE = 100;
}
