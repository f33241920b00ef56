/*
 * Starts MakeupSalon through MakeupSalonTest.launch, which reports OpenGL ES 2.0, and prints the
 * view tree under glContentLayout. It then runs the activity through to destroy. print walks the
 * tree depth first and indents two spaces per level.
 */
package com.g6677.android.dus;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android does and prints its screen and what the stand-ins logged; asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		// Every ShadowLog entry, including the stubs' call logs, goes to standard output.
		ShadowLog.stream = System.out;
		ActivityController<MakeupSalon> controller = MakeupSalonTest.launch();
		print(controller.get().findViewById(R.id.glContentLayout), "");
		controller.pause().stop().destroy();
	}

	private static void print(View view, String indent) {
		// getResourceEntryName throws for an id it cannot find, so every view in the tree needs a
		// resource id.
		System.out.println(indent + view.getClass().getName() + " @id/" + view.getResources().getResourceEntryName(view.getId()));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
