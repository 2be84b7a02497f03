/*
 * Shows a paged help screen that holds either a series of drawable images or a series of string
 * resources, chosen by the int array passed in the launching intent's extras. onCreate binds the
 * views, picks the mode and hides the view that mode does not use, then wires the buttons and
 * shows the first page. updateKeys runs after each page change to show or hide the previous and
 * next buttons from the shared page index.
 */
package ir.syvovel.gooshy_yab.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import ir.syvovel.gooshy_yab.R;

/**
 * used in all parts of application to show help for intended task to user
 * 
 */
public class HelpActivity extends FragmentActivity {

	private ImageView helpImageView;
	/**
	 * Drawable resource IDs, set only in image mode.
	 */
	private int[] helpImagesIDs;
	/**
	 * String resource IDs, set only in text mode; each is passed to setText as a resource ID.
	 */
	private int[] helpTextesIDs;
	private Button helpNextBt;
	private Button helpPrevBt;
	private Button helpDissmissBt;
	private static final int TEXT_MODE = 1;
	private static final int IMAGE_MODE = 2;
	private EditText helpEditText;
	/**
	 * Zero-based index of the current page in whichever array is active.
	 */
	private int helpCurrentImageID = 0;
	/**
	 * Holds TEXT_MODE or IMAGE_MODE; stays 0 when no usable extra arrives, and then neither button
	 * handler changes a page.
	 */
	private int state;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help_activity);
		initComponent();

		if (getIntent().getExtras() != null) {
			// An image array takes precedence: the string array is read only when no images are
			// passed.
			if (getIntent().getExtras().getIntArray("help_images") != null) {
				try {
					helpImagesIDs = getIntent().getExtras().getIntArray(
							"help_images");
					helpEditText.setVisibility(View.GONE);
					state = IMAGE_MODE;
				} catch (Exception e) {
				}
			} else if (getIntent().getExtras().getIntArray("help_strings") != null) {
				try {
					helpTextesIDs = getIntent().getExtras().getIntArray(
							"help_strings");
					helpImageView.setVisibility(View.GONE);

					state = TEXT_MODE;
				} catch (Exception e) {
				}
			}
		}
		// Must run after the mode is chosen, because it shows the first entry of whichever array
		// was set.
		initComponentBehavior();
		updateKeys();
	}

	/**
	 * Hides the previous button on the first page and the next button on the last: with 3 pages
	 * and index 2, 2 >= 3 - 1 hides next. With no mode set the length is 0, so 0 <= 0 and 0 >= -1
	 * hide both buttons.
	 */
	private void updateKeys() {
		int helpLength = 0;
		switch (state) {
		case TEXT_MODE:
			helpLength = helpTextesIDs.length;
			break;
		case IMAGE_MODE:
			helpLength = helpImagesIDs.length;

			break;
		default:
			break;
		}
		if (helpCurrentImageID <= 0) {
			helpPrevBt.setVisibility(View.INVISIBLE);
		} else {
			helpPrevBt.setVisibility(View.VISIBLE);
		}
		if (helpCurrentImageID >= helpLength - 1) {
			helpNextBt.setVisibility(View.INVISIBLE);
		} else {
			helpNextBt.setVisibility(View.VISIBLE);
		}

	}

	private void initComponent() {
		helpImageView = (ImageView) findViewById(R.id.map_help_imageview);
		helpEditText = (EditText) findViewById(R.id.help_edittext);
		helpNextBt = (Button) findViewById(R.id.map_help_next);
		helpPrevBt = (Button) findViewById(R.id.map_help_prev);
		helpDissmissBt = (Button) findViewById(R.id.map_help_dissmiss);
	}

	private void initComponentBehavior() {
		helpNextBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {

				// Pre-increments the shared index before the lookup, and the modulo keeps the
				// lookup inside the array: length 3 and index 1 gives 2 % 3 = 2. Because next is
				// hidden on the last page, the index normally stays below the length.
				if (state == IMAGE_MODE) {
					helpImageView.setImageResource(helpImagesIDs[++helpCurrentImageID
							% helpImagesIDs.length]);
				}
				if (state == TEXT_MODE) {
					helpEditText.setText(helpTextesIDs[++helpCurrentImageID
							% helpTextesIDs.length]);
				}
				updateKeys();
			}
		});
		helpPrevBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				if (state == IMAGE_MODE) {

					// At index 0 the last entry is shown without moving the index.
					if (helpCurrentImageID == 0) {
						helpImageView
								.setImageResource(helpImagesIDs[helpImagesIDs.length - 1]);
					} else {
						helpImageView
								.setImageResource(helpImagesIDs[--helpCurrentImageID
										% helpImagesIDs.length]);
					}
				}
				if (state == TEXT_MODE) {

					if (helpCurrentImageID == 0) {
						helpEditText
								.setText(helpTextesIDs[helpTextesIDs.length - 1]);
					} else {
						helpEditText.setText(helpTextesIDs[--helpCurrentImageID
								% helpTextesIDs.length]);

					}
				}
				updateKeys();
			}
		});
		helpDissmissBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Sets RESULT_OK for the caller, then closes the screen.
				setResult(RESULT_OK);
				finish();
			}
		});

		// Shows the first page; an empty array leaves the view at its layout default.
		if (helpImagesIDs != null && helpImagesIDs.length > 0) {
			helpImageView.setImageResource(helpImagesIDs[0]);
		}
		if (helpTextesIDs != null && helpTextesIDs.length > 0) {
			helpEditText.setText(helpTextesIDs[0]);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	};
}
