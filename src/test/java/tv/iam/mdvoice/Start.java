package tv.iam.mdvoice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowVideoView;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start (not a test: surefire runs only *Test classes): MainActivity in its host, Robolectric.
 * Robolectric's TabHost keeps the tabs but starts none, so this does that part of the host: it
 * prints the tabs, starts the one named by the first argument, then taps the controls whose texts
 * the further arguments name. After each step it prints the screen and saves it as a PNG in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	public static void main(String[] args) {
		// JUnitCore passes no arguments to the test, so they travel as one space-joined system
		// property.
		System.setProperty("start.args", String.join(" ", args));
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	private final Deque<Activity> screens = new ArrayDeque<>();
	private int step;

	@Test
	public void start() throws Exception {
		// Trimming first keeps leading whitespace from making an empty first word.
		String[] words = System.getProperty("start.args", "").trim().split("\\s+");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent content = null;
		TabHost.TabSpec spec;
		// Tags are walked from tab1 until one has no spec; if several labels equal words[0], the
		// last one wins.
		for (int i = 1; (spec = Shadows.shadowOf(main.getTabHost()).getSpecByTag("tab" + i)) != null; i++) {
			ShadowTabHost.ShadowTabSpec tab = Shadows.shadowOf(spec);
			System.out.println("tab " + tab.getIndicatorLabel() + ": " + tab.getContentAsIntent().getComponent().getShortClassName());
			if (tab.getIndicatorLabel().equals(words[0])) content = tab.getContentAsIntent();
		}
		if (content == null) {
			System.out.println("no tab " + words[0]);
			return;
		}
		open(content);
		// Stops early once every screen has finished; a word naming no control is reported and
		// skipped.
		for (int i = 1; i < words.length && !screens.isEmpty(); i++) {
			View control = null;
			for (View view : views(screens.peek().getWindow().getDecorView(), new ArrayList<View>())) {
				// Buttons are TextViews, so they match too; only visible views are searched, and
				// the last match in depth-first order wins.
				if (view instanceof TextView && ((TextView) view).getText().toString().equals(words[i])) control = view;
			}
			System.out.println("> " + words[i] + (control == null ? ": no such control on the screen" : ""));
			if (control != null) {
				control.performClick();
				follow();
			}
		}
	}

	/**
	 * Pushed before follow, so follow treats it as the top screen.
	 */
	private void open(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		screens.push(Robolectric.buildActivity(type, intent).setup().get());
		follow();
	}

	private void follow() throws Exception {
		// Runs posted work first, so the starts and finishes it queues are seen below.
		ShadowLooper.idleMainLooper();
		Activity screen = screens.peek();
		// Only one started intent is taken here; open recurses, so a chain of starts is followed
		// until a screen starts nothing.
		Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
		if (started != null) {
			open(started);
			return;
		}
		// Several finished screens in a row are all popped.
		while (!screens.isEmpty() && screens.peek().isFinishing()) {
			System.out.println(screens.pop().getClass().getSimpleName() + " finished");
		}
		if (screens.isEmpty()) return;
		screen = screens.peek();
		System.out.println("[" + screen.getClass().getSimpleName() + "]");
		View root = screen.getWindow().getDecorView();
		for (View view : views(root, new ArrayList<View>())) {
			if (view instanceof VideoView) {
				ShadowVideoView video = Shadows.shadowOf((VideoView) view);
				System.out.println("  VideoView: " + (video.getVideoPath() == null ? "plays nothing"
						: video.getVideoPath() + (video.getCurrentVideoState() == ShadowVideoView.START ? " (playing)" : "")));
			} else if (view instanceof TextView) {
				System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText()
						+ (view instanceof CompoundButton && ((CompoundButton) view).isChecked() ? " (checked)" : ""));
			}
		}
		// The root must be laid out: createBitmap throws on a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// step counts across the whole run: screen1.png, screen2.png and so on, overwriting files
		// of the same name.
		String png = "target/screen" + (++step) + ".png";
		// target/ must exist under the working directory, or opening the file throws.
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  saved " + png);
	}

	private static List<View> views(View view, List<View> found) {
		// An invisible or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) return found;
		found.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), found);
		}
		return found;
	}
}
