package ir.syvovel.gooshy_yab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.View;

import ir.syvovel.gooshy_yab.ui.AboutUsActivity;
import ir.syvovel.gooshy_yab.ui.HelpActivity;
import ir.syvovel.gooshy_yab.ui.RemoteTabActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuAndScreensTest extends AppTestCase {

	@Test
	public void menuOffersHelpShareAndAboutUs() throws Exception {
		RemoteTabActivity main = startMain();
		click(screen(main), R.id.remote_menu_btn);
		Field popupField = RemoteTabActivity.class.getDeclaredField("mainMenuPopupMenu");
		popupField.setAccessible(true);
		PopupMenu popup = (PopupMenu) popupField.get(main);

		popup.getMenu().performIdentifierAction(1, 0);
		Intent help = nextStarted();
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		assertArrayEquals(new int[] { R.string.remote_control_guid_full }, help.getIntArrayExtra("help_strings"));

		popup.getMenu().performIdentifierAction(2, 0);
		Intent share = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals(string(R.string.share_text), ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

		popup.getMenu().performIdentifierAction(10, 0);
		Intent about = nextStarted();
		assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
		Robolectric.buildActivity(AboutUsActivity.class, about).setup();
	}

	@Test
	public void helpPagesGoNextAndBackThenDismiss() {
		Intent intent = new Intent(app, HelpActivity.class).putExtra("help_strings", new int[] { R.string.ok, R.string.help, R.string.error });
		Activity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		View screen = screen(help);
		assertEquals(string(R.string.ok), text(screen, R.id.help_edittext));
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.map_help_prev).getVisibility());
		click(screen, R.id.map_help_next);
		click(screen, R.id.map_help_next);
		assertEquals(string(R.string.error), text(screen, R.id.help_edittext));
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.map_help_next).getVisibility());
		click(screen, R.id.map_help_prev);
		assertEquals(string(R.string.help), text(screen, R.id.help_edittext));
		click(screen, R.id.map_help_dissmiss);
		assertTrue(help.isFinishing());
	}

	@Test
	public void backAsksToExitOrRateAndAdOpensItsStorePage() {
		RemoteTabActivity main = startMain();
		click(screen(main), R.id.remote_control_ad);
		assertEquals("bazaar://details?id=ir.syvovel.rendezvous", nextStarted().getDataString());

		main.onBackPressed();
		clickAlert(AlertDialog.BUTTON_NEGATIVE);
		Intent rate = nextStarted();
		assertEquals(Intent.ACTION_EDIT, rate.getAction());
		assertEquals("bazaar://details?id=ir.syvovel.gooshy_yab", rate.getDataString());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		clickAlert(AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}
}
