/*
 * Plays one of five bundled olwer_shogatu videos according to the integer stored under "MOUVIE" in
 * the default shared preferences. onCreate reads the number and uses in2file to copy the matching
 * raw resource into the app's private files directory. It then hands that path to the VideoView
 * and starts it. The copy runs in full before playback begins. The activity finishes on a btn1 tap
 * or on video completion.
 */
package tv.iam.mdvoice;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.InputStream;
import java.io.OutputStream;

public class Move2_shogatu extends Activity {
	Button btn1;
	private VideoView videoView;
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Must precede setContentView, since Android throws when a window feature is requested
		// after content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Shares the move1 layout, which provides the videoview and btn1 ids used below.
		setContentView(R.layout.move1);
		 // ボリュームボタンで MUSIC ボリュームを操作できるようにする
	    setVolumeControlStream(AudioManager.STREAM_MUSIC);

		videoView = findViewById( R.id.videoview);
		videoView.setMediaController( new MediaController(this));
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Move2_shogatu.this);
		// Gives 0 when no value has been saved. Only 1 to 5 have cases, so 0 or anything else
		// leaves the screen without a video and with only btn1 working.
		int mvnumber = sharedPreferences.getInt("MOUVIE", 0);

	  		switch(mvnumber){
	  		case 1:
				try {
		            Resources resources = this.getResources();
		            InputStream is = resources.openRawResource(R.raw.olwer_shogatu1_1);
		            in2file(this, is, "olwer_shogatu1_1.mp4");
		            videoView.setVideoPath( getFilesDir() + "/olwer_shogatu1_1.mp4" );
		     		videoView.start();
				} catch (Exception e) {
		            Log.e("", e.toString());
				}
	  		break;
	  		case 2:
				try {
		            Resources resources = this.getResources();
		            InputStream is = resources.openRawResource(R.raw.olwer_shogatu2_1);
		            in2file(this, is, "olwer_shogatu2_1.mp4");
		            videoView.setVideoPath( getFilesDir() + "/olwer_shogatu2_1.mp4" );
		     		videoView.start();
				} catch (Exception e) {
		            Log.e("", e.toString());
				}
	  		break;
	  		case 3:
				try {
		            Resources resources = this.getResources();
		            InputStream is = resources.openRawResource(R.raw.olwer_shogatu3_1);
		            in2file(this, is, "olwer_shogatu3_1.mp4");
		            videoView.setVideoPath( getFilesDir() + "/olwer_shogatu3_1.mp4" );
		     		videoView.start();
				} catch (Exception e) {
		            Log.e("", e.toString());
				}
	  		break;
	  		case 4:
				try {
		            Resources resources = this.getResources();
		            InputStream is = resources.openRawResource(R.raw.olwer_shogatu4_1);
		            // Value 4 copies R.raw.olwer_shogatu4_1 to getFilesDir()/olwer_shogatu4_1.mp4,
		            // overwriting any older copy. The next line must play the same file name.
		            in2file(this, is, "olwer_shogatu4_1.mp4");
		            videoView.setVideoPath( getFilesDir() + "/olwer_shogatu4_1.mp4" );
		     		videoView.start();
				} catch (Exception e) {
		            // Any exception raised while copying or loading is logged with an empty tag,
		            // and playback never starts.
		            Log.e("", e.toString());
				}
	  		break;
	  		case 5:
				try {
		            Resources resources = this.getResources();
		            InputStream is = resources.openRawResource(R.raw.olwer_shogatu5_1);
		            in2file(this, is, "olwer_shogatu5_1.mp4");
		            videoView.setVideoPath( getFilesDir() + "/olwer_shogatu5_1.mp4" );
		     		videoView.start();
				} catch (Exception e) {
		            Log.e("", e.toString());
				}
	  		break;
	  		}

	    btn1 = findViewById(R.id.btn1);
	    btn1.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) {
                finish();

	        }

	    });

	  // When the video ends, the player is stopped, which releases it, and the activity finishes.
	  videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

	        @Override

	        public void onCompletion(MediaPlayer mp) {
	            videoView.stopPlayback();
	            finish();


	        }

	    });

	}
    // input-->outputデータコピー
	private void in2file(Context context, InputStream is, String output_file_path) throws Exception {
        // Writes the entire stream into a private file using a 1024-byte buffer and closes both
        // streams on every path. A 1500-byte resource is read as 1024 then 476 bytes, after which
        // -1 ends the loop.
        byte[] readBuff = new byte[1024];

        OutputStream out = null;

        try {
            out = context.openFileOutput(output_file_path, Context.MODE_WORLD_READABLE);
            while(true) {
                int read = is.read(readBuff);
                if(read <= 0) break;
                out.write(readBuff, 0, read);
            }

            out.close();
            is.close();
        }
        catch (Exception e) {
            try {
                if(is != null) is.close();
                if(out != null) out.close();
            }
            catch (Exception e2) {}

            // With both streams closed and close failures ignored, the original exception is
            // passed back so the caller's catch can log it.
            throw e;
        }
    }

}
