package tv.iam.mdvoice;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

/**
 * The Home tab: the clip number chosen in radioGroup (0 when none is checked) is saved as the
 * "MOUVIE" preference, and the player whose button is tapped starts and plays that clip.
 */
public class Sub1 extends Activity {
	RadioGroup radioGroup;
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sub1);

		radioGroup = findViewById(R.id.radioGroup);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Sub1.this);
		play(R.id.tata, Move1.class);
		play(R.id.oruw, Move2.class);
		play(R.id.tata_shogatu, Move1_shogatu.class);
		play(R.id.olwer_shogatu, Move2_shogatu.class);
		play(R.id.ruta_shogatu, Move3_shogatu.class);
	}

	/**
	 * The clip number is read when the button is tapped, not in onCreate, and every player gets
	 * the same number.
	 */
	private void play(int id, final Class<? extends Activity> player) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// n番目のボタンがクリップ n、何も選ばれていなければ 0
				int mvnumber = radioGroup.indexOfChild(findViewById(radioGroup.getCheckedRadioButtonId())) + 1;
				editor = sharedPreferences.edit();
				editor.putInt("MOUVIE", mvnumber);
				// commit writes before returning, so the number is stored before the player
				// starts.
				editor.commit();
				startActivity(new Intent(Sub1.this, player));
			}
		});
	}
}
