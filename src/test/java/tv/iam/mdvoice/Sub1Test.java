package tv.iam.mdvoice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class Sub1Test {
	private static final int[] BUTTONS = {R.id.tata, R.id.oruw, R.id.tata_shogatu, R.id.olwer_shogatu, R.id.ruta_shogatu};
	private static final String[] CLIPS = {"tata", "oruw", "tata_shogatu", "olwer_shogatu", "ruta_shogatu"};
	private static final Class<?>[] PLAYERS = {Move1.class, Move2.class, Move1_shogatu.class, Move2_shogatu.class, Move3_shogatu.class};

	/** Taps Home's button for player p, with clip number n (0: none), and starts the player it asks for. */
	private Activity play(int p, int n) {
		Sub1 home = Robolectric.buildActivity(Sub1.class).setup().get();
		// Radio buttons are numbered from 1, so clip n is child n - 1.
		if (n > 0) home.radioGroup.getChildAt(n - 1).performClick();
		home.findViewById(BUTTONS[p]).performClick();
		// The default of -1 tells a missing preference apart from a stored 0.
		assertEquals(n, PreferenceManager.getDefaultSharedPreferences(home).getInt("MOUVIE", -1));
		Intent started = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(PLAYERS[p].getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(PLAYERS[p].asSubclass(Activity.class), started).setup().get();
	}

	@Test
	public void eachPlayerPlaysTheChosenClipAndClosesWhenItEnds() throws Exception {
		for (int p = 0; p < PLAYERS.length; p++) {
			// Every player with every number from 1 to 5: 25 runs, each on a new Home.
			for (int n = 1; n <= 5; n++) {
				Activity player = play(p, n);
				// For example, p = 1 and n = 3 expect oruw3_1.mp4.
				String clip = CLIPS[p] + n + "_1.mp4";
				File copy = new File(player.getFilesDir(), clip);
				// The copy in the player's files directory must equal the raw resource byte for
				// byte; the path is relative to the working directory.
				assertArrayEquals(clip, Files.readAllBytes(Paths.get("src/main/res/raw", clip)), Files.readAllBytes(copy.toPath()));
				ShadowVideoView video = Shadows.shadowOf((VideoView) player.findViewById(R.id.videoview));
				assertEquals(copy.getPath(), video.getVideoPath());
				assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
				// Playback is ended by hand; the player must then finish itself.
				video.getOnCompletionListener().onCompletion(null);
				assertTrue(player.isFinishing());
			}
		}
	}

	@Test
	public void withNoNumberThePlayerPlaysNothingAndCloseClosesIt() {
		// Player 0 with nothing checked, so MOUVIE is 0.
		Activity player = play(0, 0);
		assertNull(Shadows.shadowOf((VideoView) player.findViewById(R.id.videoview)).getVideoPath());
		player.findViewById(R.id.btn1).performClick();
		assertTrue(player.isFinishing());
	}
}
