/*
 * Robolectric tests that run MakeupSalon through its lifecycle and check its layout, window flags,
 * analytics and promotion calls, photo picking and Tapjoy coin awards. The stub SDKs only write
 * log lines, so calls are checked by counting those lines with logged(). Most tests start through
 * launch(), which has to report OpenGL ES 2.0 before the activity is built. Gallery stands in for
 * the phone's gallery, and its static fields carry what it saw back to the test.
 */
package com.g6677.android.dus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tapjoy.TapjoyConnect;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MakeupSalonTest {
	/** Creates, starts and resumes MakeupSalon on a device that reports OpenGL ES 2.0. */
	static ActivityController<MakeupSalon> launch() {
		ConfigurationInfo info = new ConfigurationInfo();
		// The upper 16 bits hold the major version and the lower 16 bits the minor, so 0x20000
		// means 2.0.
		info.reqGlEsVersion = 0x20000;
		// This must run before buildActivity, because the activity reads the GL version while it
		// is created; startsWithoutOpenGLES20 shows that without it no GL layout is built.
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
				.setDeviceConfigurationInfo(info);
		// setup() runs create, start, postCreate, resume and makes the activity visible.
		return Robolectric.buildActivity(MakeupSalon.class).setup();
	}

	/**
	 * The stubs log a call name followed by its arguments, so a prefix match counts calls whatever
	 * their arguments: "onStartSession KEY" counts as onStartSession.
	 */
	private static long logged(String tag, String call) {
		return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(call)).count();
	}

	@Test
	public void launchesAndStops() {
		ActivityController<MakeupSalon> controller = launch();
		MakeupSalon activity = controller.get();
		assertTrue(activity.findViewById(R.id.textField) instanceof Cocos2dxEditText);
		ViewGroup root = activity.findViewById(R.id.glContentLayout);
		RelativeLayout ads = activity.findViewById(R.id.adParentLayout);
		assertTrue(activity.findViewById(R.id.adContentLayout) instanceof LinearLayout);
		// The ad layout must come after the GL view in the same parent, so it is drawn on top of
		// the game.
		assertTrue(root.indexOfChild(ads) > root.indexOfChild(activity.findViewById(R.id.game_gl_surfaceview)));
		int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		// Masking keeps other window flags out of the comparison, so both bits must be set.
		assertEquals(flags, activity.getWindow().getAttributes().flags & flags);
		assertEquals(1, logged("FlurryAgent", "onStartSession"));
		// A single pause and stop must end the Flurry session exactly once.
		controller.pause().stop();
		assertEquals(1, logged("FlurryAgent", "onEndSession"));
	}

	@Test
	public void startsWithoutOpenGLES20() {
		// Robolectric's device reports OpenGL ES 0 unless launch() sets 2.0.
		MakeupSalon activity = Robolectric.buildActivity(MakeupSalon.class).setup().get();
		assertNull(activity.findViewById(R.id.glContentLayout));
	}

	@Test
	public void bringsTheAlertBackOnlyAfter30Seconds() {
		ActivityController<MakeupSalon> controller = launch().pause();
		// The last pause is set 29 seconds back, so this resume must not show the alert again.
		controller.get().prevTime = System.currentTimeMillis() - 29000;
		// Pausing again makes the next resume a new one, with prevTime set afresh below.
		controller.resume().pause();
		assertEquals(0, logged("SpreadApi", "showNormalAlertAgain"));
		// At 30 seconds back, the next resume must show the alert once.
		controller.get().prevTime = System.currentTimeMillis() - 30000;
		controller.resume();
		assertEquals(1, logged("SpreadApi", "showNormalAlertAgain"));
	}

	/** The phone's gallery for one picture; it notes each value read of its cursor and the thread that read it. */
	public static class Gallery extends ContentProvider {
		/**
		 * This holds 10 entries. Each getString call adds one, and add throws once the queue is
		 * full.
		 */
		static final BlockingQueue<String> reads = new ArrayBlockingQueue<>(10);
		/**
		 * This is counted so the test can tell that a cancelled pick never reaches the provider.
		 */
		static int queries;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			queries++;
			// A null projection falls back to all three columns.
			MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[] {"_id", "title", "_data"}) {
				@Override
				public String getString(int column) {
					String value = super.getString(column);
					// Each entry is the value, a space and the reading thread's name, so the test
					// can see which thread did the read.
					reads.add(value + " " + Thread.currentThread().getName());
					return value;
				}
			};
			// There is one row, and its _id 7 matches the URI the test passes in.
			cursor.newRow().add("_id", 7).add("title", "face").add("_data", "/sdcard/DCIM/face.jpg");
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	@Test
	public void aPickedPhotoPathGoesToTheGameOnTheGLThread() throws InterruptedException {
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		MakeupSalon activity = launch().get();
		activity.onActivityResult(MakeupSalon.REQUEST_SELECT_PHOTO, Activity.RESULT_CANCELED, null);
		// A cancelled result with no intent must not query the gallery.
		assertEquals(0, Gallery.queries);
		activity.onActivityResult(MakeupSalon.REQUEST_SELECT_PHOTO, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery/images/7")));
		// The read happens on another thread, so this waits up to 10 seconds. A timeout leaves
		// null, and the next line then fails.
		String read = Gallery.reads.poll(10, TimeUnit.SECONDS);
		// The first value read must be the _data path, read on the GL thread.
		assertTrue(read, read.startsWith("/sdcard/DCIM/face.jpg GLThread"));
	}

	@Test
	public void tapjoyPointsBecomeCoinsWithTheFreeCoinsDialog() {
		ActivityController<MakeupSalon> controller = launch().pause();
		// The points arrive while the activity is paused, so the resume must find them.
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(50);
		controller.resume();
		// The dialog is posted to the main looper, not shown during resume itself.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// idle() runs everything queued on the main looper, which includes the dialog.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Free Coins!", shadowOf(dialog).getTitle());
		assertEquals("Congratulations! You have earned 50 coins!", shadowOf(dialog).getMessage());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// The first award spent the balance down to 0, so this resume must not award coins or open
		// another dialog.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame("the balance was not spent", dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void noPointsOrNothingPendingGivesNoCoins() {
		MakeupSalon activity = launch().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Passing 0 points directly must give no coins.
		activity.getSpendPointsResponse("Coins", 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
